/*
 * Shows one picture full screen: the path comes from the "image" extra and is loaded into the
 * layout's ImageView through ImageLoader and Glide. onCreate first checks that both the image view
 * and the card container exist. It builds the binding from the root and the image view only, then
 * sets the content, the insets handling and the status bar style before loading.
 */
package com.braroza.food.friends;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;

import app.callback.ImageLoader;
import app.callback.MultiCallback;
import app.databinding.ActivityFriendImageBinding;

import app.response.ActivityInsetsHandler;

import androidx.viewbinding.ViewBindings;

public final class FriendImageActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    public ActivityFriendImageBinding binding;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);

        final View layout = getLayoutInflater().inflate(R.layout.activity_friend_image, null, false);
        final int imageViewId = R.id.imageView;
        // Holds the id currently being checked, so the exception at the end names whichever view
        // was found missing first.
        int failedViewId = imageViewId;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(layout, imageViewId);
        if (imageView != null) {
            final int contentLayoutId = R.id.contentLayout;
            failedViewId = contentLayoutId;
            final CardView cardView = (CardView) ViewBindings.findChildViewById(layout, contentLayoutId);
            if (cardView != null) {
                // The CardView is only checked for presence; the binding keeps just the root and
                // the image view.
                binding = new ActivityFriendImageBinding((ConstraintLayout) layout, imageView);

                setContentView(layout);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsHandler(5));

                // 0 != 0 is false, so the status bar is given the non-light style.
                setLightStatusBarStyle(INITIAL_VALUE != 0);

                final String imageUrl = getIntent().getStringExtra("image");
                // A missing or empty extra makes no Glide request at all.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    RequestManager requestManager = Glide.with(this);
                    RequestBuilder<?> glideRequest = ImageLoader.load(Global.INSTANCE.getObjectAddress(), imageUrl, requestManager);
                    glideRequest.apply(Global.INSTANCE.getImageRequestOption()).into(binding.imageView);
                }
                // Returning here keeps the successful path away from the exception below, which is
                // reached only when a lookup returned null.
                return;
            }
        }

        final String missingId = layout.getResources().getResourceName(failedViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
