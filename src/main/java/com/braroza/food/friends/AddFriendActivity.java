/*
 * Shows another user's profile with a button whose label depends on the follow state. onCreate
 * builds the binding and trims the incoming user id. It then either asks the server for that user
 * through /getUserInfo or draws the screen at once through updateViews. updateViews reads the
 * shared login in Global together with targetUser and isFollowing to choose which groups are
 * visible and what they show. The click listeners set up at the end of onCreate receive this
 * activity and the trimmed id, which may be null.
 */
package com.braroza.food.friends;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;

import app.callback.ImageLoader;

import app.databinding.NavigationBinding;

import app.response.ActivityInsetsHandler;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import app.adapter.AddFriendCallback;
import app.adapter.FriendAddClickListener;
import app.adapter.FriendClickListener;

import androidx.viewbinding.ViewBindings;

public final class AddFriendActivity extends BaseActivity {
    /**
     * Zero; the flags below compare it with zero to get their starting values, and it is passed as
     * the 0 argument of two of the click listeners.
     */
    public static final int INITIAL_VALUE = 0;
    public SimpleUser targetUser;
    public NavigationBinding binding;
    public final String logTag = "AddFriendActivity";
    /**
     * Starts false, since 0 != 0 is false; updateViews reads it for the button label, so until it
     * is changed the label is the follow text rather than the cancel text.
     */
    public boolean isFollowing = INITIAL_VALUE != 0;
    /**
     * Starts true, as the negation of 0 != 0; isVisible below starts the same way.
     */
    public boolean canFollow = !(INITIAL_VALUE != 0);
    public boolean isVisible = !(INITIAL_VALUE != 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Every view is looked up through requireView, so a layout lacking any of these ids stops
        // onCreate with a NullPointerException that names the missing resource.
        View view = getLayoutInflater().inflate(2131427358, null, false);
        ConstraintLayout firstLayout = (ConstraintLayout) requireView(view, 2131230827);
        TextView firstText = (TextView) requireView(view, 2131230828);
        TextView secondText = (TextView) requireView(view, 2131231090);
        ConstraintLayout secondLayout = (ConstraintLayout) requireView(view, 2131231147);
        TextView thirdText = (TextView) requireView(view, 2131231148);
        TextView fourthText = (TextView) requireView(view, 2131231256);
        TextView fifthText = (TextView) requireView(view, 2131231257);
        TextView sixthText = (TextView) requireView(view, 2131231359);
        // The result is dropped, as in the two bare calls further down; each call still makes
        // onCreate fail if that view is absent from the layout.
        requireView(view, 2131231360);
        ConstraintLayout thirdLayout = (ConstraintLayout) requireView(view, 2131231361);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        TextView seventhText = (TextView) requireView(view, 2131231503);
        ConstraintLayout fourthLayout = (ConstraintLayout) requireView(view, 2131231596);
        ConstraintLayout fifthLayout = (ConstraintLayout) requireView(view, 2131231893);
        ImageView imageView = (ImageView) requireView(view, R.id.imageView);
        requireView(view, R.id.contentLayout);
        requireView(view, 2131231906);
        TextView eighthText = (TextView) requireView(view, 2131231907);
        // The constructor takes the root and the looked-up views by position, so their order here
        // must match its parameter order.
        binding = new NavigationBinding(rootLayout, firstLayout, firstText, secondText, secondLayout, thirdText,
                fourthText, fifthText, sixthText, thirdLayout, seventhText, fourthLayout, fifthLayout, imageView,
                eighthText);

        setContentView(rootLayout);
        // Runs after setContentView because findViewById searches the current content, so the view
        // with id main can only be found once the root is set.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsHandler(3));

        checkInsideActivity();

        // An extra of "u42::abc" becomes "u42", one without "::" is kept whole, and a missing or
        // empty extra becomes null.
        String targetUserId = getIntent().getStringExtra("userId");
        if (targetUserId != null && !targetUserId.isEmpty()) {
            // Only the part before "::" is the user id
            int colonIndex = targetUserId.indexOf("::");
            if (colonIndex != -1) {
                targetUserId = targetUserId.substring(0, colonIndex);
            }
        } else {
            targetUserId = null;
        }

        final String finalTargetUserId = targetUserId;

        // The request needs both a login and an id. Otherwise updateViews runs at once: with no
        // login it shows panelLayout, and with a login but no targetUser it shows footerLayout.
        if (Global.INSTANCE.getSimpleUser() != null && finalTargetUserId != null) {
            Map<String, String> params = MapsKt.mapOf(
                    new Pair<>("name", Global.INSTANCE.getSimpleUser().getName()),
                    new Pair<>("loggedKey", String.valueOf(Global.INSTANCE.getSimpleUser().getLoggedKey())),
                    new Pair<>("findUserId", finalTargetUserId)
            );

            // loggedKey is sent as text through String.valueOf. The reply goes to
            // AddFriendCallback with second argument 2, and updateViews is not called directly on
            // this path.
            HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getUserInfo", params, new AddFriendCallback(this, 2));
        } else {
            updateViews();
        }
        // Both FriendAddClickListener instances get the possibly null id, contentLayout with 0 and
        // bodyLayout with 1. The image and rowTwo use FriendClickListener with 0 and 1.
        binding.contentLayout.setOnClickListener(new FriendAddClickListener(this, finalTargetUserId, INITIAL_VALUE));
        binding.bodyLayout.setOnClickListener(new FriendAddClickListener(this, finalTargetUserId, 1));
        binding.imageView.setOnClickListener(new FriendClickListener(this, INITIAL_VALUE));
        binding.rowTwo.setOnClickListener(new FriendClickListener(this, 1));
    }

    // Looks up a view of the layout and fails with its resource name when it is missing
    private static View requireView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    /**
     * Chooses one of three states. No login shows panelLayout and hides middleView and
     * sectionLayout. A login without targetUser shows footerLayout. A login with targetUser shows
     * header, content and body filled from that user.
     */
    public final void updateViews() {
        if (Global.INSTANCE.getSimpleUser() == null) {
            binding.middleView.setVisibility(View.INVISIBLE);
            binding.sectionLayout.setVisibility(View.INVISIBLE);
            binding.panelLayout.setVisibility(View.VISIBLE);
        } else {
            binding.middleView.setVisibility(View.VISIBLE);
            binding.sectionLayout.setVisibility(View.VISIBLE);
            binding.panelLayout.setVisibility(View.INVISIBLE);

            if (targetUser == null) {
                binding.headerView.setVisibility(View.INVISIBLE);
                binding.contentLayout.setVisibility(View.INVISIBLE);
                binding.bodyLayout.setVisibility(View.INVISIBLE);
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.headerView.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.bodyLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.INVISIBLE);

                if (targetUser != null) {
                    // With an empty image string no Glide request is made, so imageView keeps what
                    // it showed before. Otherwise the path goes to ImageLoader with the object
                    // address and is loaded with the shared request options.
                    if (targetUser.getImage().length() > 0) {
                        RequestManager requestManager = Glide.with(this);
                        RequestBuilder<?> glideRequest = ImageLoader.load(Global.INSTANCE.getObjectAddress(), targetUser.getImage(), requestManager);
                        glideRequest.apply(Global.INSTANCE.getImageRequestOption()).into((ImageView) binding.imageView);
                    }

                    ((TextView) binding.topView).setText(targetUser.getDisplayName());
                    ((TextView) binding.trailerView).setText(targetUser.getName());

                    // The id is shown only to a user with QianDao active, for a user without it
                    if (!targetUser.getActivateQianDao() && Global.INSTANCE.getSimpleUser() != null && Global.INSTANCE.getSimpleUser().getActivateQianDao()) {
                        // This overrides the VISIBLE set on bodyLayout above, so bodyLayout ends
                        // up shown only when the id row is shown.
                        binding.bodyLayout.setVisibility(View.VISIBLE);
                        binding.bottomView.setVisibility(View.VISIBLE);
                        ((TextView) binding.rowOne).setText(targetUser.getId());
                    } else {
                        binding.bodyLayout.setVisibility(View.INVISIBLE);
                        binding.bottomView.setVisibility(View.INVISIBLE);
                        ((TextView) binding.rowOne).setText("");
                    }
                }

                // isFollowing picks the label; with its starting value of false, the button shows
                // the follow text.
                String label = isFollowing ? "取消关注" : "关  注";
                binding.labelView.setText(label);
            }
        }
    }
}
