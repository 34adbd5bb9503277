/*
 * Hosts a four-tab management screen. onCreate inflates the layout, checks that every required
 * view exists and builds a ManagementBinding from them. It then creates one fragment per tab and
 * gives each tab a TabClickListener with an index from 0 to 3. showTab repaints the tab bar for a
 * given fragment: it hides every indicator and greys every icon, then highlights the tab whose
 * fragment type matches. All view access goes through the binding field, which is assigned only in
 * onCreate, so showTab must not run before onCreate has finished binding.
 */
package com.braroza.food.management;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ManagementBinding;

import androidx.viewbinding.ViewBindings;

import app.management.listeners.TabClickListener;

import app.fund.actions.FundOverviewFragment;

import app.dailyreport.DailyReportFragment;

import app.settlement.SettleFragment;

import app.ui.handlers.ManagedUserFragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.response.ActivityInsetsHandler;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.BaseFragment;

import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class ManagementActivity extends BaseActivity {
    /**
     * Set once in onCreate, after every view lookup has succeeded. Each access re-checks it and
     * throws UninitializedPropertyAccessException while it is still null.
     */
    public ManagementBinding binding;
    /**
     * The four fragment fields are created in onCreate, one per tab. showTab tells them apart only
     * by their runtime class.
     */
    public FundOverviewFragment homeFragment;
    public SettleFragment dataFragment;
    public DailyReportFragment subFragment;
    public ManagedUserFragment messageFragment;
    /**
     * Index given to the listener that onCreate runs once at its end. 0 is also the index given to
     * fundTab's listener, so this value must keep matching the view passed alongside it.
     */
    public static final int START_TAB = 0;

    public final String tag = "ManagementActivity";

    /**
     * Resets all four tabs to the unselected look, then marks the tab whose fragment class matches
     * baseFragment. A fragment of none of the four classes leaves every tab unselected, and since
     * each matching branch returns, at most one tab is marked.
     */
    public final void showTab(BaseFragment baseFragment) {
        ManagementBinding managementBinding = this.binding;
        if (managementBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visibility 4 is View.INVISIBLE, so the indicators keep their space and the tab layout
        // does not shift when the selection moves.
        managementBinding.userIndicator.setVisibility(4);
        managementBinding.reportIndicator.setVisibility(4);
        managementBinding.settleIndicator.setVisibility(4);
        managementBinding.fundIndicator.setVisibility(4);
        ManagementBinding managementBinding2 = this.binding;
        if (managementBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every icon gets the secondary text colour first, so the previously selected tab loses
        // its highlight without the method needing to know which tab it was.
        managementBinding2.userIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.textSecondary)));
        ManagementBinding managementBinding3 = this.binding;
        if (managementBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        managementBinding3.reportIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.textSecondary)));
        ManagementBinding managementBinding4 = this.binding;
        if (managementBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        managementBinding4.settleIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.textSecondary)));
        ManagementBinding managementBinding5 = this.binding;
        if (managementBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        managementBinding5.fundIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.textSecondary)));
        // The tab is chosen by instanceof on the argument, so a subclass of one of these fragments
        // marks that fragment's tab.
        if (baseFragment instanceof ManagedUserFragment) {
            ManagementBinding managementBinding6 = this.binding;
            if (managementBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Visibility 0 is View.VISIBLE; the selected tab gets its indicator shown and its icon
            // tinted with tabIconSelected.
            managementBinding6.userIndicator.setVisibility(0);
            ManagementBinding managementBinding7 = this.binding;
            if (managementBinding7 != null) {
                managementBinding7.userIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.tabIconSelected)));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The same pattern applies to the report tab: indicator shown, icon tinted, then return.
        if (baseFragment instanceof DailyReportFragment) {
            ManagementBinding managementBinding8 = this.binding;
            if (managementBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            managementBinding8.reportIndicator.setVisibility(0);
            ManagementBinding managementBinding9 = this.binding;
            if (managementBinding9 != null) {
                managementBinding9.reportIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.tabIconSelected)));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (baseFragment instanceof SettleFragment) {
            ManagementBinding managementBinding10 = this.binding;
            if (managementBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            managementBinding10.settleIndicator.setVisibility(0);
            ManagementBinding managementBinding11 = this.binding;
            if (managementBinding11 != null) {
                managementBinding11.settleIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.tabIconSelected)));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The fund branch comes last and needs no return of its own, because nothing follows it.
        if (baseFragment instanceof FundOverviewFragment) {
            ManagementBinding managementBinding12 = this.binding;
            if (managementBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            managementBinding12.fundIndicator.setVisibility(0);
            ManagementBinding managementBinding13 = this.binding;
            if (managementBinding13 != null) {
                managementBinding13.fundIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.tabIconSelected)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Builds the view hierarchy, creates the tab fragments and wires the tab listeners. If any
     * required view is absent from the inflated layout, it throws a NullPointerException naming
     * that view's resource instead of starting with a partial binding.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // Inflated with a null parent and attachToRoot false, so the view is attached only when
        // setContentView runs below.
        View view = getLayoutInflater().inflate(2131427373, null, false);
        int missingId;
        // Looks up every view of the layout; leaves the block with the id of the first one that is missing.
        bind:
        {
            missingId = 2131231160;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131231160);
            if (fragmentContainer == null) break bind;
            missingId = 2131231171;
            ConstraintLayout fundTab = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231171);
            if (fundTab == null) break bind;
            missingId = 2131231173;
            ImageView fundIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231173);
            if (fundIcon == null) break bind;
            missingId = 2131231179;
            // Some views, like this one and the guidelines, are looked up only to check that they
            // exist and are not kept in the binding. Removing them from the layout still makes
            // onCreate fail.
            if ((TextView) ViewBindings.findChildViewById(view, 2131231179) == null) break bind;
            missingId = 2131231218;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231218) == null) break bind;
            missingId = 2131231233;
            ImageView fundIndicator = (ImageView) ViewBindings.findChildViewById(view, 2131231233);
            if (fundIndicator == null) break bind;
            missingId = 2131231237;
            ImageView reportIndicator = (ImageView) ViewBindings.findChildViewById(view, 2131231237);
            if (reportIndicator == null) break bind;
            missingId = 2131231238;
            ImageView settleIndicator = (ImageView) ViewBindings.findChildViewById(view, 2131231238);
            if (settleIndicator == null) break bind;
            missingId = 2131231241;
            ImageView userIndicator = (ImageView) ViewBindings.findChildViewById(view, 2131231241);
            if (userIndicator == null) break bind;
            missingId = 2131231345;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131231345) == null) break bind;
            missingId = 2131231346;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131231346) == null) break bind;
            missingId = 2131231347;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131231347) == null) break bind;
            missingId = 2131231348;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131231348) == null) break bind;
            // The inflated view itself becomes the binding's root. This cast is not guarded, so
            // the layout's top element must be a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131231499;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231499) == null) break bind;
            missingId = 2131231626;
            ConstraintLayout reportTab = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231626);
            if (reportTab == null) break bind;
            missingId = 2131231629;
            ImageView reportIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231629);
            if (reportIcon == null) break bind;
            missingId = 2131231630;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231630) == null) break bind;
            missingId = 2131231693;
            ConstraintLayout settleTab = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231693);
            if (settleTab == null) break bind;
            missingId = 2131231694;
            ImageView settleIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231694);
            if (settleIcon == null) break bind;
            missingId = 2131231695;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231695) == null) break bind;
            missingId = 2131231888;
            ConstraintLayout userTab = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231888);
            if (userTab == null) break bind;
            missingId = 2131231898;
            ImageView userIcon = (ImageView) ViewBindings.findChildViewById(view, 2131231898);
            if (userIcon == null) break bind;
            missingId = 2131231905;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231905) == null) break bind;
            // Only the fourteen kept views go into the binding. The field is assigned only at the
            // end of a fully successful lookup, so it is never half-filled.
            this.binding = new ManagementBinding(root, fragmentContainer, fundTab, fundIcon,
                    fundIndicator, reportIndicator, settleIndicator, userIndicator, reportTab,
                    reportIcon, settleTab, settleIcon, userTab, userIcon);
            setContentView(root);
            // Looked up through the activity after setContentView; before that call the content is
            // not in the window and the lookup would find nothing.
            View host = findViewById(R.id.managementViewHost);
            ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(17);
            ViewCompat.setOnApplyWindowInsetsListener(host, insetsHandler);
            // New fragment instances are created on every onCreate, including when the activity is
            // recreated.
            this.homeFragment = new FundOverviewFragment();
            this.dataFragment = new SettleFragment();
            this.subFragment = new DailyReportFragment();
            this.messageFragment = new ManagedUserFragment();
            ManagementBinding managementBinding2 = this.binding;
            if (managementBinding2 != null) {
                // Each tab gets its own listener, carrying the activity, the binding and a fixed
                // index: fund 0, settle 1, report 2, user 3.
                managementBinding2.fundTab.setOnClickListener(new TabClickListener(this, managementBinding2, 0));
                managementBinding2.settleTab.setOnClickListener(new TabClickListener(this, managementBinding2, 1));
                managementBinding2.reportTab.setOnClickListener(new TabClickListener(this, managementBinding2, 2));
                managementBinding2.userTab.setOnClickListener(new TabClickListener(this, managementBinding2, 3));
                // Runs the start-tab listener directly instead of waiting for a tap. With
                // START_TAB at 0 and fundTab as the view, this runs the same code as a tap on the
                // fund tab.
                new TabClickListener(this, managementBinding2, START_TAB).onClick(managementBinding2.fundTab);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached only by a break out of the lookup block. missingId still holds the id of the
        // view that was not found, and its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
