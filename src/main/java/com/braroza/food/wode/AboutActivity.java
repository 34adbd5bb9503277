/*
 * Builds the about screen: it inflates the layout, confirms in a fixed order that each required
 * child view exists, then shows the layout, attaches an insets listener to the main view, sets the
 * version label and gives the first text view a click handler. If a required view is absent,
 * onCreate throws a NullPointerException naming the first view it could not find.
 */
package com.braroza.food.wode;

import app.callback.ComponentStore;
import app.databinding.ActivityAboutBinding;

import app.response.ActivityInsetsHandler;

import kotlin.jvm.internal.Intrinsics;

import app.ui.actions.ActionClickListener;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.BaseActivity;

import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;

public final class AboutActivity extends BaseActivity {
   public static final int DEFAULT_FLAG = 0;
   public static final int Companion = 0;
   public ActivityAboutBinding binding;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      View root = this.getLayoutInflater().inflate(2131427356, null, false);
      // id reported when a required view is missing
      int missingId = 2131230725;
      // Views are checked in a fixed order, and missingId is moved to the next id before each
      // check. So the id left in it when a check fails is the one reported at the end.
      TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131230725);
      if (firstText != null) {
         missingId = 2131231013;
         if ((TextView) ViewBindings.findChildViewById(root, 2131231013) != null) {
            missingId = 2131231362;
            if ((ImageView) ViewBindings.findChildViewById(root, 2131231362) != null) {
               // The root is cast to ConstraintLayout without a lookup; a root of another type
               // would fail here with ClassCastException.
               ConstraintLayout layout = (ConstraintLayout) root;
               TextView versionText = (TextView) ViewBindings.findChildViewById(root, 2131231912);
               if (versionText != null) {
                  // Only the first text view and the version text are kept in the binding; the
                  // other two views are checked for presence only.
                  this.binding = new ActivityAboutBinding(layout, firstText, versionText);
                  this.setContentView(layout);
                  View mainView = this.findViewById(2131231365);
                  ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(29);
                  ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsHandler);
                  // Each use re-reads the binding field and null-checks it; the Kotlin helper
                  // throws UninitializedPropertyAccessException, so the throw null after it is
                  // never reached.
                  ActivityAboutBinding store = this.binding;
                  if (store == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ((TextView) store.secondView).setText("版本：1.0");
                  ActivityAboutBinding currentStore = this.binding;
                  if (currentStore == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ActionClickListener clickListener = new ActionClickListener(8, this);
                  ((TextView) currentStore.firstView).setOnClickListener(clickListener);
                  return;
               }
               missingId = 2131231912;
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the id into its resource
      // name for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
