package com.braroza.food.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.databinding.ActivityLoginBinding;
import app.mine.LoginClickListener;
import app.mine.SrgbInsetsHandler;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;

/**
 * Sign-in by SMS code: the code button (secondValue) asks the server for a code, the login button (firstValue)
 * signs in with phone and code; LoginClickListener, LoginHttpCallback and LoginResultTask do the work.
 */
public final class LoginActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public ActivityLoginBinding binding;
    /** The code button takes taps only while this is true (cleared while a request or its countdown runs). */
    public boolean codeEnabled = true;
    public final String tag = "LoginActivity";
    public final String logTag = "LoginActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        binding = new ActivityLoginBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.loginButton),
                (ConstraintLayout) root.findViewById(R.id.getCodeLayout),
                (TextView) root.findViewById(R.id.countText),
                (TextView) root.findViewById(R.id.loginMessage),
                (EditText) root.findViewById(R.id.phoneEdit),
                (EditText) root.findViewById(R.id.codeEdit));
        setContentView(root);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SrgbInsetsHandler(0));
        binding.firstValue.setOnClickListener(new LoginClickListener(this, 0));
        binding.secondValue.setOnClickListener(new LoginClickListener(this, 1));
    }
}
