package com.braroza.food.wode;

import app.callback.ComponentStore;

import app.response.ActivityInsetsHandler;

import checks.PropertyChecks;

import app.ui.actions.ActionClickListener;

import views.ViewFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.BaseActivity;

import java.util.WeakHashMap;

import insets.ViewInsets;
import insets.WindowInsetsHolder;

/**
 * Screen that shows the app version text and attaches a click listener to the first text view.
 */
public final class AboutActivity extends BaseActivity {
   public static final int DEFAULT_FLAG = 0;
   public ComponentStore binding;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      // Inflated without a parent so the root can go straight to setContentView. The root itself
      // is cast to ConstraintLayout below.
      View root = this.getLayoutInflater().inflate(2131427356, null, false);
      // id reported when a required view is missing
      int missingId = 2131230725;
      // Views are checked in a fixed order. missingId always holds the id being checked, so the
      // exception at the end names the first missing view.
      TextView firstText = (TextView) ViewFinder.find(root, 2131230725);
      if (firstText != null) {
         missingId = 2131231013;
         if ((TextView) ViewFinder.find(root, 2131231013) != null) {
            missingId = 2131231362;
            if ((ImageView) ViewFinder.find(root, 2131231362) != null) {
               ConstraintLayout layout = (ConstraintLayout) root;
               TextView versionText = (TextView) ViewFinder.find(root, 2131231912);
               if (versionText != null) {
                  this.binding = new ComponentStore(layout, firstText, versionText);
                  this.setContentView(layout);
                  View mainView = this.findViewById(2131231365);
                  ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(29);
                  WeakHashMap viewMap = WindowInsetsHolder.viewMap;
                  ViewInsets.setInsetsListener(mainView, insetsHandler);
                  ComponentStore store = this.binding;
                  // binding was assigned just above, so this branch cannot run here. It only
                  // guards the nullable field.
                  if (store == null) {
                     PropertyChecks.throwUninitialized("binding");
                     throw null;
                  }
                  ((TextView) store.secondView).setText("版本：1.0");
                  ComponentStore currentStore = this.binding;
                  if (currentStore == null) {
                     PropertyChecks.throwUninitialized("binding");
                     throw null;
                  }
                  ActionClickListener clickListener = new ActionClickListener(8, this);
                  ((TextView) currentStore.firstView).setOnClickListener(clickListener);
                  return;
               }
               // Set after the lookup fails rather than before it, but the error still names this
               // view.
               missingId = 2131231912;
            }
         }
      }

      // Reached only when a required view is absent, because every successful path returns
      // earlier.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
