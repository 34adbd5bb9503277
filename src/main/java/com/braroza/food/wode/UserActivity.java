/*
 * Builds the user profile screen and fills it from the shared user held in Global. onCreate
 * inflates the layout, checks twenty-two required child views in a fixed order, stores twelve of
 * them in the binding, installs an insets listener, registers an activity-result launcher and then
 * calls bindSimpleUser. bindSimpleUser loads the avatar with Glide, sets the display name, shows
 * the full or the masked name depending on showFullName, and reveals an admin row with a title
 * picked from the vip value. Click handlers for eight views are attached only when a user exists;
 * a missing view makes onCreate throw a NullPointerException naming it.
 */
package com.braroza.food.wode;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.FundPoolBinding;
import app.databinding.ActivityUserBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import app.mine.SrgbInsetsHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;

import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;

import java.util.WeakHashMap;

import app.mine.UserMenuClickListener;

import androidx.core.view.ViewCompat;

public final class UserActivity extends BaseActivity {
   public static final int DEFAULT_FLAG = 0;
   public ActivityUserBinding binding;
   /**
    * Set once in onCreate, where it is registered with a CallbackDispatcher built from code 28 and
    * this activity.
    */
   public ActivityResultLauncher resultLauncher;
   /**
    * Chooses between the full name and the masked name in bindSimpleUser; Java's default of false
    * means the masked form is used unless something sets it.
    */
   public boolean showFullName;
   public final String TAG = "UserActivity";

   /**
    * Reads the user from Global on every call, so calling it again redraws the views from the
    * current state. It needs binding to be set, so it is valid only after onCreate has built it.
    * With no user it finishes the activity and returns without touching any view.
    */
   public final void bindSimpleUser() {
      Global global = Global.INSTANCE;
      if (global.getSimpleUser() == null) {
         this.finish();
         return;
      }
      ActivityUserBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // The user is read a second time from Global and null-checked again before its fields are
      // used.
      SimpleUser simpleUser = global.getSimpleUser();
      if (simpleUser != null) {
         // The avatar is requested only when the image string is non-empty. The request from
         // ImageLoader.load for Global's object address and the image gets Global's request
         // options and is loaded into avatarImage. An empty image leaves the avatar view as it
         // was.
         if (simpleUser.getImage().length() > 0) {
            RequestManager requestManager = Glide.with(this);
            ImageLoader.load(global.getObjectAddress(), simpleUser.getImage(), requestManager)
                  .apply(global.getImageRequestOption()).into((ImageView) currentBinding.avatarImage);
         }

         ((TextView) currentBinding.displayNameText).setText(simpleUser.getDisplayName());
         String nameText;
         // The two buttons swap. In full mode the hide button is visible and the show button
         // invisible, and masked mode is the reverse. Visibility 4 is INVISIBLE, so the hidden
         // button still keeps its space in the layout.
         if (this.showFullName) {
            ((TextView) currentBinding.nameText).setText(simpleUser.getName());
            ((ImageView) currentBinding.hideNameButton).setVisibility(0);
            ((ImageView) currentBinding.showNameButton).setVisibility(4);
         } else {
            ((ImageView) currentBinding.showNameButton).setVisibility(0);
            ((ImageView) currentBinding.hideNameButton).setVisibility(4);
            // Names shorter than 11 characters are shown unmasked; from 11 on, an 11-character
            // name such as abcdefghijk becomes abc*****ijk.
            if (simpleUser.getName().length() < 11) {
               nameText = simpleUser.getName();
            } else {
               // keep only the first and last three characters visible
               nameText = StringsKt.take(simpleUser.getName(), 3) + "*****"
                     + StringsKt.takeLast(simpleUser.getName(), 3);
            }

            ((TextView) currentBinding.nameText).setText(nameText);
         }

         // admin level is kept in the high bits of vip
         int adminLevel = simpleUser.getVip() & 240;
         // Masking with 240 keeps bits 4 to 7, so adminLevel is 0 or a multiple of 16 up to 240,
         // and any nonzero value reaches one of the branches below. The checks go from the highest
         // bit down, so the top set bit decides the title. For example, vip 83 gives 80, which
         // passes the 64 test and gets the second title. The admin row is only ever made visible
         // here; nothing in this method hides it again.
         if (adminLevel > 0) {
            String adminTitle = "";
            if (adminLevel >= 128) {
               adminTitle = "超级管理员";
            } else if (adminLevel >= 64) {
               adminTitle = "高级管理员";
            } else if (adminLevel >= 32) {
               adminTitle = "中级管理员";
            } else if (adminLevel >= 16) {
               adminTitle = "初级管理员";
            }

            ((TextView) currentBinding.adminLevelText).setText(adminTitle);
            ((ConstraintLayout) currentBinding.adminLayout).setVisibility(0);
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      View root = this.getLayoutInflater().inflate(2131427386, null, false);
      // id reported when a required view is missing
      int missingId = 2131230889;
      ConstraintLayout firstRow = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131230889);
      if (firstRow != null) {
         missingId = 2131230890;
         // Each lookup first moves missingId to the id it is about to check. When a lookup returns
         // null, the nested ifs fall through with that id and the exception at the end names the
         // first absent view. Views that are only checked, like this image, are not kept.
         if ((ImageView) ViewBindings.findChildViewById(root, 2131230890) != null) {
            missingId = 2131231065;
            ConstraintLayout secondRow = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131231065);
            if (secondRow != null) {
               missingId = 2131231090;
               TextView displayNameText = (TextView) ViewBindings.findChildViewById(root, 2131231090);
               if (displayNameText != null) {
                  missingId = 2131231091;
                  ConstraintLayout thirdRow = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131231091);
                  if (thirdRow != null) {
                     missingId = 2131231092;
                     if ((ImageView) ViewBindings.findChildViewById(root, 2131231092) != null) {
                        missingId = 2131231096;
                        if ((TextView) ViewBindings.findChildViewById(root, 2131231096) != null) {
                           missingId = 2131231230;
                           ImageView hideNameButton = (ImageView) ViewBindings.findChildViewById(root, 2131231230);
                           if (hideNameButton != null) {
                              missingId = 2131231363;
                              ConstraintLayout fourthRow = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131231363);
                              if (fourthRow != null) {
                                 // The root itself is cast to ConstraintLayout and becomes the
                                 // content view; ten of the checked child views are never stored.
                                 ConstraintLayout rootLayout = (ConstraintLayout) root;
                                 missingId = 2131231373;
                                 ConstraintLayout adminLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131231373);
                                 if (adminLayout != null) {
                                    missingId = 2131231374;
                                    if ((ImageView) ViewBindings.findChildViewById(root, 2131231374) != null) {
                                       missingId = 2131231375;
                                       TextView adminLevelText = (TextView) ViewBindings.findChildViewById(root, 2131231375);
                                       if (adminLevelText != null) {
                                          missingId = 2131231376;
                                          if ((TextView) ViewBindings.findChildViewById(root, 2131231376) != null) {
                                             missingId = 2131231470;
                                             if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131231470) != null) {
                                                missingId = 2131231666;
                                                if ((ScrollView) ViewBindings.findChildViewById(root, 2131231666) != null) {
                                                   missingId = 2131231691;
                                                   if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131231691) != null) {
                                                      missingId = 2131231711;
                                                      ImageView showNameButton = (ImageView) ViewBindings.findChildViewById(root, 2131231711);
                                                      if (showNameButton != null) {
                                                         missingId = 2131231840;
                                                         ConstraintLayout fifthRow = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131231840);
                                                         if (fifthRow != null) {
                                                            missingId = 2131231841;
                                                            if ((ImageView) ViewBindings.findChildViewById(root, 2131231841) != null) {
                                                               missingId = 2131231898;
                                                               ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, 2131231898);
                                                               if (avatarImage != null) {
                                                                  missingId = 2131231899;
                                                                  if ((CardView) ViewBindings.findChildViewById(root, 2131231899) != null) {
                                                                     missingId = 2131231907;
                                                                     TextView nameText = (TextView) ViewBindings.findChildViewById(root, 2131231907);
                                                                     if (nameText != null) {
                                                                        // Fields are filled one by one on an empty binding;
                                                                        // every field read by bindSimpleUser and the
                                                                        // listener block is set here.
                                                                        ActivityUserBinding newBinding = new ActivityUserBinding();
                                                                        newBinding.firstRow = firstRow;
                                                                        newBinding.secondRow = secondRow;
                                                                        newBinding.displayNameText = displayNameText;
                                                                        newBinding.thirdRow = thirdRow;
                                                                        newBinding.hideNameButton = hideNameButton;
                                                                        newBinding.fourthRow = fourthRow;
                                                                        newBinding.adminLayout = adminLayout;
                                                                        newBinding.adminLevelText = adminLevelText;
                                                                        newBinding.showNameButton = showNameButton;
                                                                        newBinding.fifthRow = fifthRow;
                                                                        newBinding.avatarImage = avatarImage;
                                                                        newBinding.nameText = nameText;
                                                                        // binding must be assigned before bindSimpleUser
                                                                        // runs, because that method reads it and throws
                                                                        // while it is still null.
                                                                        this.binding = newBinding;
                                                                        this.setContentView(rootLayout);
                                                                        View mainView = this.findViewById(2131231365);
                                                                        SrgbInsetsHandler insetsHandler = new SrgbInsetsHandler(3);
                                                                        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsHandler);
                                                                        // AndroidX requires registerForActivityResult to be
                                                                        // called before the activity reaches STARTED;
                                                                        // calling it in onCreate meets that rule.
                                                                        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                                              (ActivityResultCallback) new CallbackDispatcher(28, this));
                                                                        // Fills the views now. When there is no user it
                                                                        // calls finish, and the listener block below is then
                                                                        // skipped by its own user check.
                                                                        this.bindSimpleUser();
                                                                        ActivityUserBinding currentBinding = this.binding;
                                                                        if (currentBinding == null) {
                                                                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                           throw null;
                                                                        }
                                                                        // Each view gets its own UserMenuClickListener
                                                                        // holding this activity and a distinct index from 0
                                                                        // to 7; with no user, none are attached.
                                                                        if (Global.INSTANCE.getSimpleUser() != null) {
                                                                           ((ConstraintLayout) currentBinding.fifthRow).setOnClickListener(new UserMenuClickListener(this, 0));
                                                                           ((ImageView) currentBinding.showNameButton).setOnClickListener(new UserMenuClickListener(this, 1));
                                                                           ((ImageView) currentBinding.hideNameButton).setOnClickListener(new UserMenuClickListener(this, 2));
                                                                           ((ConstraintLayout) currentBinding.thirdRow).setOnClickListener(new UserMenuClickListener(this, 3));
                                                                           ((ConstraintLayout) currentBinding.firstRow).setOnClickListener(new UserMenuClickListener(this, 4));
                                                                           ((ConstraintLayout) currentBinding.fourthRow).setOnClickListener(new UserMenuClickListener(this, 5));
                                                                           ((ConstraintLayout) currentBinding.secondRow).setOnClickListener(new UserMenuClickListener(this, 6));
                                                                           ((ConstraintLayout) currentBinding.adminLayout).setOnClickListener(new UserMenuClickListener(this, 7));
                                                                        }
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
         }
      }

      // Reached only when a lookup failed; the exception text carries the resource name of
      // missingId.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
