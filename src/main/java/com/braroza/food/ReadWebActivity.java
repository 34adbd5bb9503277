/*
 * Shows a web page full screen. It turns on edge-to-edge drawing, inflates the layout and requires
 * its WebView, and attaches an insets handler to the content view. It then enables JavaScript and
 * installs a plain WebViewClient. Finally it loads the "url" intent extra if one is present and
 * asks for dark status bar icons.
 */
package com.braroza.food;

import app.callback.MultiCallback;
import app.databinding.ActivityReadWebBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.response.ActivityInsetsHandler;

import androidx.viewbinding.ViewBindings;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.BaseActivity;

import java.util.WeakHashMap;

public final class ReadWebActivity extends BaseActivity {
    public static final int DEFAULT = 0;
    public ActivityReadWebBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is turned on before the content view is set, so the layout draws under the
        // system bars from the start. The insets handler below is then attached to the content
        // view.
        EdgeToEdge.enable(this);

        View root = getLayoutInflater().inflate(R.layout.activity_read_web, null, false);
        ConstraintLayout constraintLayoutRoot = (ConstraintLayout) root;
        int webViewId = R.id.web_view;
        WebView webView = (WebView) ViewBindings.findChildViewById(root, webViewId);
        // Without the web view the activity cannot work, so creation stops with the missing view's
        // resource name.
        if (webView == null) {
            String resourceName = root.getResources().getResourceName(webViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = new ActivityReadWebBinding(constraintLayoutRoot, webView);
        setContentView(constraintLayoutRoot);

        // This view is looked up in the activity's window after setContentView, not in the
        // inflated root directly. The insets listener receives the window insets for it.
        View contentView = findViewById(R.id.read_web_view);
        ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(1);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsHandler);

        ActivityReadWebBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        WebView webViewCurrent = (WebView) currentBinding.holder;
        WebSettings settings = webViewCurrent.getSettings();
        // JavaScript is off by default in a WebView; pages that need scripts render only after
        // this is set.
        settings.setJavaScriptEnabled(true);

        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        WebView webViewWithClient = (WebView) currentBinding.holder;
        // With a default WebViewClient set, links clicked in the page load inside this WebView
        // instead of being handed to another app.
        WebViewClient webViewClient = new WebViewClient();
        webViewWithClient.setWebViewClient(webViewClient);

        // With no url extra, or an extra whose value is null, nothing is loaded and the web view
        // stays empty.
        if (getIntent().hasExtra("url")) {
            String url = getIntent().getStringExtra("url");
            if (url != null) {
                currentBinding = binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((WebView) currentBinding.holder).loadUrl(url);
            }
        }

        Window window = this.getWindow();
        View decorView = window.getDecorView();

        WindowInsetsControllerCompat insetsController;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerCompat controller30 = new WindowInsetsControllerCompat(window, decorView);
            insetsController = controller30;
        } else {
            insetsController = new WindowInsetsControllerCompat(window, decorView);
        }

        // Requests dark status bar icons, suited to a light background drawn behind the
        // now-transparent bar.
        insetsController.setAppearanceLightStatusBars(true);
    }
}
