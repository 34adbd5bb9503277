/*
 * Builds the screen for editing the current user's display name: it inflates the layout, verifies
 * five required child views in order, shows the layout and installs an insets listener. It then
 * reads the shared user from Global. With no user it finishes the activity; otherwise it logs the
 * user's display name and prefills the text field with it. A click handler is attached to the
 * confirm image in both cases, and a missing view ends onCreate with a NullPointerException naming
 * it.
 */
package com.braroza.food.wode;

import app.core.ObjectHolder;
import app.databinding.ActivitySetDisplayNameBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.actions.ActionClickListener;

import androidx.viewbinding.ViewBindings;

import app.mine.SrgbInsetsHandler;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;

import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;



public final class SetDisplayNameActivity extends BaseActivity {
   public static final int DEFAULT_FLAG = 0;
   public ActivitySetDisplayNameBinding binding;
   public final String TAG = "SetDisplayNameActivity";

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      View root = this.getLayoutInflater().inflate(2131427380, null, false);
      // id reported when a required view is missing
      int missingId = 2131231027;
      // missingId always holds the id being checked, so the exception at the end names the first
      // absent view. The first and fourth views are only checked and are not stored.
      if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131231027) != null) {
         missingId = 2131231097;
         EditText nameEdit = (EditText) ViewBindings.findChildViewById(root, 2131231097);
         if (nameEdit != null) {
            // The root is cast without a check and becomes the content view.
            ConstraintLayout layout = (ConstraintLayout) root;
            missingId = 2131231764;
            ImageView confirmImage = (ImageView) ViewBindings.findChildViewById(root, 2131231764);
            if (confirmImage != null) {
               missingId = 2131231820;
               if ((TextView) ViewBindings.findChildViewById(root, 2131231820) != null) {
                  missingId = 2131231931;
                  TextView lastText = (TextView) ViewBindings.findChildViewById(root, 2131231931);
                  if (lastText != null) {
                     // The binding keeps the root, the name field, the confirm image and the last
                     // text view; every later read goes through this field.
                     this.binding = new ActivitySetDisplayNameBinding(layout, nameEdit, confirmImage, lastText);
                     this.setContentView(layout);
                     View mainView = this.findViewById(2131231365);
                     SrgbInsetsHandler insetsHandler = new SrgbInsetsHandler(1);
                     ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsHandler);
                     Global global = Global.INSTANCE;
                     // finish() only asks for the activity to close and does not leave onCreate,
                     // so the listener setup after this branch still runs.
                     if (global.getSimpleUser() == null) {
                        this.finish();
                     } else {
                        ActivitySetDisplayNameBinding holder = this.binding;
                        if (holder == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        // The user is read again from Global and null-checked a second time before
                        // its display name is logged and written into the field.
                        SimpleUser simpleUser = global.getSimpleUser();
                        if (simpleUser != null) {
                           String message = Intrinsics.stringPlus("simpleUser.displayName: ", simpleUser.getDisplayName());
                           Log.d(this.TAG, message);
                           ((EditText) holder.primary).setText(simpleUser.getDisplayName());
                        }
                     }

                     ActivitySetDisplayNameBinding holder = this.binding;
                     if (holder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }
                     // Attached after the user branch, so the confirm image gets its handler
                     // whether or not a user was present.
                     ActionClickListener clickListener = new ActionClickListener(9, this);
                     ((ImageView) holder.secondary).setOnClickListener(clickListener);
                     return;
                  }
               }
            }
         }
      }

      // Reached only when a lookup failed; the message carries the resource name of missingId.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
