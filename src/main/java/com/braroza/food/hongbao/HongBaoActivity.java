/*
 * Shows a screen with two option panels and a link text, and changes what it shows depending on
 * whether a user is logged in. onCreate inflates the layout, checks each required child view,
 * builds the binding and attaches one HongBaoWithdrawListener to each of the three controls.
 * onResume uses the binding that onCreate stored and chooses between the option panels and a login
 * prompt based on Global's current simple user. onResume therefore relies on onCreate having
 * finished; if it did not, the binding is null and a Kotlin uninitialized-property exception is
 * thrown.
 */
package com.braroza.food.hongbao;

import app.response.ActivityInsetsHandler;

import app.databinding.ActivityHongBaoBinding;

import app.hongbao.listeners.HongBaoWithdrawListener;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class HongBaoActivity extends BaseActivity {
    public static final int $stable;
    public static final int DEFAULT_INDEX = 0;

    public final String TAG;

    /**
     * Assigned only in onCreate, and only after every required view was found; it stays null if
     * onCreate threw, and onResume then throws Kotlin's uninitialized-property exception.
     */
    public ActivityHongBaoBinding binding;

    static {
        $stable = 0;
    }

    public HongBaoActivity() {
        this.TAG = "HongBaoActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated with a null parent and attachToRoot false, so the tree stays detached until
        // setContentView installs it further down.
        View root = this.getLayoutInflater().inflate(2131427367, null, false);
        // Every view of the layout is required; the first one missing is reported below.
        int missingId = 2131230779;
        // missingId is updated just before each lookup, so a null result falls through the nesting
        // to the throw with that view's id still stored. For example, if the first two views exist
        // and the third does not, the third id is the one reported.
        if (ViewBindings.findChildViewById(root, 2131230779) != null) {
            missingId = 2131230846;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(root, 2131230846);
            if (constraintLayout != null) {
                missingId = 2131230853;
                if (ViewBindings.findChildViewById(root, 2131230853) != null) {
                    missingId = 2131230859;
                    TextView textView = ViewBindings.findChildViewById(root, 2131230859);
                    if (textView != null) {
                        missingId = 2131231134;
                        TextView textView2 = ViewBindings.findChildViewById(root, 2131231134);
                        if (textView2 != null) {
                            missingId = 2131231359;
                            TextView textView3 = ViewBindings.findChildViewById(root, 2131231359);
                            if (textView3 != null) {
                                missingId = 2131231360;
                                if (ViewBindings.findChildViewById(root, 2131231360) != null) {
                                    missingId = 2131231361;
                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(root, 2131231361);
                                    if (constraintLayout2 != null) {
                                        // Cast only after the earlier lookups succeeded; if the
                                        // layout's root were not a ConstraintLayout this would
                                        // throw ClassCastException.
                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                        missingId = 2131231946;
                                        ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(root, 2131231946);
                                        if (constraintLayout3 != null) {
                                            missingId = 2131231947;
                                            if (ViewBindings.findChildViewById(root, 2131231947) != null) {
                                                this.binding = new ActivityHongBaoBinding(rootLayout, constraintLayout, textView,
                                                        textView2, textView3, constraintLayout2, constraintLayout3);
                                                this.setContentView(rootLayout);
                                                // Runs after setContentView because the activity's
                                                // findViewById searches the installed content view
                                                // and would return null before it.
                                                ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(2131231365),
                                                        new ActivityInsetsHandler(7));
                                                this.setLightStatusBarStyle(false);
                                                ActivityHongBaoBinding viewBinding = this.binding;
                                                if(viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((ConstraintLayout)viewBinding.primaryOptionLayout).setOnClickListener(new HongBaoWithdrawListener(this, 0));
                                                ((ConstraintLayout)viewBinding.secondaryOptionLayout).setOnClickListener(new HongBaoWithdrawListener(this, 1));
                                                ((TextView)viewBinding.linkText).setOnClickListener(new HongBaoWithdrawListener(this, 2));
                                                // Returning here skips the missing-view throw. Each
                                                // listener receives this activity plus a distinct
                                                // index, 0, 1 or 2, one per control.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package-qualified resource name, so the message
        // names the view instead of a bare number; it throws Resources.NotFoundException for an id
        // that is not a resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHongBaoBinding viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView)viewBinding.amountText).setText(new DecimalFormat("0.#").format(Float.valueOf(0.0f)));
        // Checked on each resume, so a change to the stored user since the last resume is
        // reflected. With no user, the option panels and logged-in text become INVISIBLE (4),
        // which keeps their layout space, and the login prompt becomes VISIBLE (0). The logged-in
        // branch below reverses all four.
        if(Global.INSTANCE.getSimpleUser() == null) {
            ((ConstraintLayout)viewBinding.primaryOptionLayout).setVisibility(4);
            ((ConstraintLayout)viewBinding.secondaryOptionLayout).setVisibility(4);
            ((TextView)viewBinding.loggedInText).setVisibility(4);
            ((ConstraintLayout)viewBinding.loginPromptLayout).setVisibility(0);
            return;
        }
        ((ConstraintLayout)viewBinding.primaryOptionLayout).setVisibility(0);
        ((ConstraintLayout)viewBinding.secondaryOptionLayout).setVisibility(0);
        ((TextView)viewBinding.loggedInText).setVisibility(0);
        ((ConstraintLayout)viewBinding.loginPromptLayout).setVisibility(4);
    }
}
