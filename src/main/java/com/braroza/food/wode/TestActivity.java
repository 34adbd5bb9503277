/*
 * Shows the qianDaoRecord string held in Global's detail object in a single text view, followed by
 * its decoded form from Tool. The layout needs only that one child view; if it is missing,
 * onCreate throws a NullPointerException naming it.
 */
package com.braroza.food.wode;

import app.callback.MultiCallback;
import app.databinding.ActivityTestBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.mine.SrgbInsetsHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.Tool;

import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;

public final class TestActivity extends BaseActivity {
   public static final int DEFAULT_FLAG = 0;
   public ActivityTestBinding binding;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      View root = this.getLayoutInflater().inflate(2131427384, null, false);
      // The root is cast straight to ConstraintLayout before the child lookup.
      ConstraintLayout layout = (ConstraintLayout) root;
      TextView recordText = (TextView) ViewBindings.findChildViewById(root, 2131231795);
      if (recordText == null) {
         String resourceName = root.getResources().getResourceName(2131231795);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      this.binding = new ActivityTestBinding(layout, recordText);
      this.setContentView(layout);
      View mainView = this.findViewById(2131231365);
      SrgbInsetsHandler insetsHandler = new SrgbInsetsHandler(2);
      ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsHandler);
      DetailInfo detail = Global.INSTANCE.getDetail();
      // With no detail or no record, the text view keeps whatever text the layout gives it.
      if (detail != null) {
         String qianDaoRecord = detail.getQianDaoRecord();
         if (qianDaoRecord != null) {
            ActivityTestBinding callback = this.binding;
            if (callback == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // The raw record goes on the first line and the decoded string after a line break; the
            // decoding itself is done by Tool.
            String text = qianDaoRecord + "\n" + Tool.Companion.decodeQianDaoRecordStrToString(qianDaoRecord);
            ((TextView) callback.holder).setText(text);
         }
      }
   }
}
