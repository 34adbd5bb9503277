/*
 * Shows the user's avatar, names, the counters from Global's detail and the two linked-account
 * labels. It also hosts a nested account-setting fragment in its container. onCreateView inflates
 * and binds the layout and starts a detail fetch, and onViewCreated attaches the
 * WalletClickListener actions and a refresh listener. onResume, and each removal of the nested
 * fragment, call refreshUserInfo to repaint from Global. The binding is shared by all of these and
 * exists only between onCreateView and onDestroyView.
 */
package account.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;
import app.databinding.SettingsBinding;
import kotlin.text.StringsKt;
import app.response.UnreadBroadcastHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.RelateAccountListener;
import com.braroza.food.dataandtool.SimpleUser;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * As a RelateAccountListener, this fragment can receive closeRelateAccountFragment when
 * RelateAccountClickListener action 0 fires in the nested fragment.
 */
public final class WalletFragment
extends BaseFragment
implements RelateAccountListener {
    /**
     * The binding is null before onCreateView and after onDestroyView. Every reader checks it with
     * checkNotNull, which throws when it is null, so callers must run while the view exists.
     * WalletClickListener also reads this field.
     */
    public SettingsBinding binding;
    /**
     * Log tag used by the debug line in onCreateView.
     */
    public final String tag = "QianBaoFragment";

    /**
     * Repaints the bound views from Global's simple user and detail. If either one is null, its
     * views keep their old text instead of being cleared. The Glide request is tied to
     * requireContext, which throws if this runs while the fragment is detached.
     */
    public final void refreshUserInfo() {
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Global global = Global.INSTANCE;
        SimpleUser simpleUser = global.getSimpleUser();
        // Name masking example: an 11-character name "abcdefghijk" shows as "abc*****ijk". A
        // 10-character name is shown unchanged.
        if (simpleUser != null) {
            // An empty image path skips the load, so the icon keeps its current drawable.
            if (simpleUser.getImage().length() > 0) {
                RequestManager requestManager = Glide.with(this.requireContext());
                // The image location is built from Global's object address and the user's image
                // path. Global's shared request options are applied before loading into iconImage.
                ImageLoader.load(global.getObjectAddress(), simpleUser.getImage(), requestManager).apply(global.getImageRequestOption()).into(binding.iconImage);
            }
            ((TextView) binding.detailLayout).setText(simpleUser.getDisplayName());
            // Long names are masked, keeping only the first and last three characters
            String shownName = simpleUser.getName().length() >= 11
                    ? StringsKt.take(simpleUser.getName(), 3) + "*****" + StringsKt.takeLast(simpleUser.getName(), 3)
                    : simpleUser.getName();
            ((TextView) binding.leftPanel).setText(shownName);
        }
        DetailInfo detail = global.getDetail();
        if (detail != null) {
            // Each counter is turned into text with String.valueOf, so a zero count shows as "0",
            // not as an empty label.
            String level = String.valueOf(detail.getLevel());
            ((TextView) binding.actionLayout).setText(level);
            String promotion = String.valueOf(detail.getPromotion());
            binding.captionText.setText(promotion);
            String coins = String.valueOf(detail.getCoins());
            ((TextView) binding.toggleView).setText(coins);
            String bean = String.valueOf(detail.getBean());
            binding.dateText.setText(bean);
            String adProp = String.valueOf(detail.getAdProp());
            binding.nameText.setText(adProp);
            // An empty linked-account string is replaced by a fixed placeholder label. A non-empty
            // one is shown as it is. The same rule applies to the second account string below.
            String weiChat = detail.getWeiChatStr().length() == 0 ? "\u672a\u5173\u8054" : detail.getWeiChatStr();
            ((TextView) binding.rightPanel).setText(weiChat);
            String alipay = detail.getAlipayStr().length() == 0 ? "\u672a\u5173\u8054" : detail.getAlipayStr();
            binding.summaryText.setText(alipay);
        }
    }

    /**
     * Removes whatever fragment is in the container and then rereads Global into the labels. If
     * the container is empty, nothing happens, not even a refresh.
     */
    @Override
    public final void closeRelateAccountFragment() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Fragment fragment = childFragmentManager.findFragmentById(((FrameLayout) binding.containerGroup).getId());
        if (fragment != null) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            // commit runs later, so the removal may still be pending when refreshUserInfo runs.
            // The refresh reads only Global and the binding, not the nested fragment.
            transaction.commit();
            this.refreshUserInfo();
        }
    }

    /**
     * Returns true whenever a nested fragment exists, whether that fragment handled back itself or
     * was removed here. Returns false when the container is empty, so the host handles back. The
     * cast throws if the nested fragment is not a BaseFragment.
     */
    @Override
    public final boolean onBack() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Fragment current = childFragmentManager.findFragmentById(((FrameLayout) binding.containerGroup).getId());
        if (current != null) {
            BaseFragment fragment = (BaseFragment) current;
            // A nested fragment that returns false from onBack is removed and the labels are
            // refreshed. One that returns true stays in place.
            if (!fragment.onBack()) {
                FragmentManager fragmentManager = this.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
                this.refreshUserInfo();
            }
            return true;
        }
        return false;
    }

    // Binds the layout's views; a missing required view fails with its resource name.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to group
        // itself.
        View view = inflater.inflate(2131427418, group, false);
        // missingId is set before each lookup. When a lookup returns null, the nested ifs end with
        // missingId holding that view's id, which the error below reports. Only some found views
        // are kept in locals and passed to SettingsBinding; the rest are only checked to exist.
        int missingId = 2131230771;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230771) != null) {
        missingId = 2131230774;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131230774) != null) {
        missingId = 2131230777;
        if ((TextView) ViewBindings.findChildViewById(view, 2131230777) != null) {
        missingId = 2131230778;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131230778) != null) {
        missingId = 2131230805;
        ConstraintLayout groupLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131230805);
        if (groupLayout != null) {
        missingId = 2131230806;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131230806) != null) {
        missingId = 2131230807;
        if ((TextView) ViewBindings.findChildViewById(view, 2131230807) != null) {
        missingId = 2131230808;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131230808);
        if (firstText != null) {
        missingId = 2131230846;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230846) != null) {
        missingId = 2131230851;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131230851);
        if (firstImage != null) {
        missingId = 2131230852;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131230852) != null) {
        missingId = 2131230854;
        TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131230854);
        if (secondText != null) {
        missingId = 2131230855;
        if ((TextView) ViewBindings.findChildViewById(view, 2131230855) != null) {
        missingId = 2131230894;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230894) != null) {
        missingId = 2131230895;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131230895) != null) {
        missingId = 2131230901;
        if ((TextView) ViewBindings.findChildViewById(view, 2131230901) != null) {
        missingId = 2131230904;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131230904);
        if (thirdText != null) {
        missingId = 2131230997;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230997) != null) {
        missingId = 2131230998;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131230998) != null) {
        missingId = 2131231004;
        if ((TextView) ViewBindings.findChildViewById(view, 2131231004) != null) {
        missingId = 2131231006;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131231006);
        if (fourthText != null) {
        missingId = 2131231090;
        TextView fifthText = (TextView) ViewBindings.findChildViewById(view, 2131231090);
        if (fifthText != null) {
        missingId = 2131231160;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, 2131231160);
        if (container != null) {
        missingId = 2131231330;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231330) != null) {
        missingId = 2131231338;
        if ((TextView) ViewBindings.findChildViewById(view, 2131231338) != null) {
        // The inflated root itself must be a ConstraintLayout or this cast throws. It becomes the
        // binding's root and the view that is returned.
        ConstraintLayout root = (ConstraintLayout) view;
        missingId = 2131231596;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231596) != null) {
        missingId = 2131231598;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131231598) != null) {
        missingId = 2131231600;
        TextView sixthText = (TextView) ViewBindings.findChildViewById(view, 2131231600);
        if (sixthText != null) {
        missingId = 2131231601;
        if ((TextView) ViewBindings.findChildViewById(view, 2131231601) != null) {
        missingId = 2131231769;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131231769);
        if (refreshLayout != null) {
        missingId = 2131231853;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231853) != null) {
        missingId = 2131231854;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131231854) != null) {
        missingId = 2131231855;
        TextView seventhText = (TextView) ViewBindings.findChildViewById(view, 2131231855);
        if (seventhText != null) {
        missingId = 2131231856;
        if ((TextView) ViewBindings.findChildViewById(view, 2131231856) != null) {
        missingId = 2131231893;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231893) != null) {
        missingId = 2131231898;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131231898);
        if (secondImage != null) {
        missingId = 2131231899;
        if ((CardView) ViewBindings.findChildViewById(view, 2131231899) != null) {
        missingId = 2131231900;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231900) != null) {
        missingId = 2131231906;
        if ((TextView) ViewBindings.findChildViewById(view, 2131231906) != null) {
        missingId = 2131231907;
        TextView eighthText = (TextView) ViewBindings.findChildViewById(view, 2131231907);
        if (eighthText != null) {
        missingId = 2131231936;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231936) != null) {
        missingId = 2131231941;
        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, 2131231941);
        if (thirdImage != null) {
        missingId = 2131231942;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131231942) != null) {
        missingId = 2131231943;
        TextView ninthText = (TextView) ViewBindings.findChildViewById(view, 2131231943);
        if (ninthText != null) {
        missingId = 2131231944;
        if ((TextView) ViewBindings.findChildViewById(view, 2131231944) != null) {
        missingId = 2131231967;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231967) != null) {
        missingId = 2131231968;
        if ((TextView) ViewBindings.findChildViewById(view, 2131231968) != null) {
        missingId = 2131231969;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131231969) != null) {
        missingId = 2131231984;
        ConstraintLayout lastGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231984);
        if (lastGroup != null) {
        missingId = 2131231985;
        if ((TextView) ViewBindings.findChildViewById(view, 2131231985) != null) {
        missingId = 2131231986;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131231986) != null) {
            // The binding is built only after every lookup above found its view. The order of the
            // arguments must match SettingsBinding's constructor.
            this.binding = new SettingsBinding(root, groupLayout, firstText, firstImage,
                    secondText, thirdText, fourthText, fifthText, container,
                    sixthText, refreshLayout, seventhText, secondImage, eighthText,
                    thirdImage, ninthText, lastGroup);
            Log.d(this.tag, "refreshDetail()");
            // Starts a detail fetch through Global, with an UnreadBroadcastHandler of action 7
            // that holds this fragment as the callback.
            Global.INSTANCE.getDetailInfo((kotlin.jvm.functions.Function1) new UnreadBroadcastHandler(7, this));
            SettingsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ConstraintLayout rootLayout = binding.rootLayout;
            return rootLayout;
        }}}}}}}}}}
        }}}}}}}}}}
        }}}}}}}}}}
        }}}}}}}}}}
        }}}}}}}}}}
        }
        // This is reached only when a lookup returned null. getResourceName turns missingId into
        // the view's resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clearing the binding stops this fragment from holding views after they are destroyed. From
     * then on, any binding use through checkNotNull throws.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Repaints on every resume, so values that changed in Global while another screen was shown
     * appear on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.refreshUserInfo();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // onCreateView has set the binding by the time this runs, so this check passes.
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The action indexes here must match the cases in WalletClickListener: 0 is Zendetro, 1 is
        // relatedAccountType 0, 2 is relatedAccountType 1, and 3 is the ad card.
        WalletClickListener zendetroListener = new WalletClickListener(this, 0);
        binding.bodyLayout.setOnClickListener(zendetroListener);
        WalletClickListener weiChatListener = new WalletClickListener(this, 1);
        ((ImageView) binding.footerLayout).setOnClickListener(weiChatListener);
        WalletClickListener alipayListener = new WalletClickListener(this, 2);
        binding.avatarImage.setOnClickListener(alipayListener);
        WalletClickListener adCardListener = new WalletClickListener(this, 3);
        binding.headerLayout.setOnClickListener(adCardListener);
        // Pull-to-refresh goes to a CallbackDispatcher with action 13 and this fragment.
        CallbackDispatcher refreshListener = new CallbackDispatcher(13, this);
        ((SwipeRefreshLayout) binding.dividerView).setOnRefreshListener(refreshListener);
    }
}
