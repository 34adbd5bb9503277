/*
 * Shows one managed user's profile to the signed-in user and drives two request forms and three
 * collapsible sections on that screen. onCreate builds the view binding by looking up every view,
 * posts the viewer's name, logged key and the searched name, and attaches text, selection, touch
 * and click handlers. The static helpers take the activity as an argument: bindUserDetail fills
 * the profile from managedUserDetail, updateButtonStates enables the form buttons from field
 * contents and the gettingCode flag, and clearInputs resets both forms. The flag is kept in
 * gettingCodeStore and is reached through the one-element delegatedProperties array.
 */
package com.braroza.food.management.user;


import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import app.databinding.ManagedUserDetailBinding;

import companions.TaxPoolCompanion;

import androidx.viewbinding.ViewBindings;

import app.zendetro.listeners.MultiTextWatcher;

import kotlin.reflect.KProperty;

import app.ui.handlers.ManagedUserTouchListener;
import app.ui.handlers.ManagedUserRequestCallback;
import app.ui.handlers.ManagedUserClickListener;
import app.ui.handlers.ManagedUserItemSelectedListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.ManageUserDetail;
import com.braroza.food.dataandtool.ManagedUser;
import com.braroza.food.dataandtool.SimpleUser;

import app.callback.ImageLoader;

import app.response.ActivityInsetsHandler;

import app.fund.actions.ActivityFlagProperty;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.core.view.ViewCompat;

/**
 * Each instance owns one binding, built in onCreate. The static helpers take the activity as a
 * parameter instead of using this, so callers outside the instance can pass the screen they want
 * refreshed.
 */
public final class ManagedUserDetailActivity extends BaseActivity {
    /**
     * Holds one entry, the property reference for gettingCode, built in the static block. Index 0
     * is the key that updateButtonStates and setGettingCode pass to gettingCodeStore, so both
     * sides of the flag must keep using the same slot.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Built once, when the class is first loaded, in the static block below. Every instance of the
     * screen shares it.
     */
    public static final TaxPoolCompanion requestLimiter;
    /**
     * Null until onCreate has found every view. Each method here that reads it, except
     * showLoading, checks it first and throws Kotlin's uninitialized-property exception naming
     * "binding" instead of failing later with a plain null dereference.
     */
    public ManagedUserDetailBinding binding;
    /**
     * While this is null, bindUserDetail hides the content area and returns, and updateVipLevel
     * returns without touching any view. Both methods read it again on each call, so a newly set
     * value takes effect on the next call.
     */
    public ManageUserDetail managedUserDetail;
    public final String logTag = "ManagedUserDetailActivity";
    /** The same tag under the name that the Kotlin reply task reads. */
    public final String TAG = logTag;
    /**
     * Used as the Glide context in bindUserDetail, so the image load is tied to this activity
     * rather than to the application.
     */
    public final ManagedUserDetailActivity activity = this;
    /**
     * The property reference in the static block carries this name and getter signature.
     * updateButtonStates and setGettingCode read and write the flag through gettingCodeStore.
     */
    public boolean gettingCode = true;
    /**
     * Items of the reward type spinner, in order. Entry 0 is the empty string, so selection 0
     * means no reward type: the rule in updateButtonStates then requires an empty reward amount,
     * and clearInputs returns the spinner to this entry.
     */
    public final String[] rewardTypes = {"", "\u91d1\u5e01", "\u5e7f\u544a\u5361"};
    /**
     * Final and assigned in the constructor with this activity as owner. It stores the flag that
     * updateButtonStates reads and setGettingCode writes, each time keyed by
     * delegatedProperties[0].
     */
    public final ActivityFlagProperty gettingCodeStore;

    static {
        // The descriptor getGettingCode()Z is a JVM method signature whose return type is boolean.
        // The final argument 0 is passed through to the reference unchanged.
        MutablePropertyReference1Impl gettingCodeProperty = new MutablePropertyReference1Impl(ManagedUserDetailActivity.class, "gettingCode", "getGettingCode()Z", 0);
        // The value returned here is not kept; the array below holds the reference created on the
        // line above.
        Reflection.mutableProperty1(gettingCodeProperty);
        KProperty[] properties = {gettingCodeProperty};
        delegatedProperties = properties;
        requestLimiter = new TaxPoolCompanion(11);
    }

    /**
     * Sets up the flag store before any method can run. The field is final, so this is its only
     * assignment, and updateButtonStates depends on it being non-null.
     */
    public ManagedUserDetailActivity() {
        ActivityFlagProperty gettingCodeStore = new ActivityFlagProperty(this);
        this.gettingCodeStore = gettingCodeStore;
    }

    /**
     * Recomputes the enabled state of the four form buttons from the current field contents, the
     * reward rule and the gettingCode flag. It only reads state and sets enabled flags, so it can
     * be called after any change to a field, the spinner or the flag.
     */
    public static final void updateButtonStates(ManagedUserDetailActivity activity) {
        ManagedUserDetailBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each result comes from the shared ImageLoader.isEmpty helper, called on one field
        // together with the label of the getter it reads. The five results that feed the rules
        // below are read once per call.
        boolean firstInputEmpty = ImageLoader.isEmpty(binding.firstFormInput, "getText(...)");
        boolean firstCodeEmpty = ImageLoader.isEmpty(binding.firstFormCodeInput, "getText(...)");
        boolean secondInputEmpty = ImageLoader.isEmpty(binding.secondFormInput, "getText(...)");
        Spinner spinner = binding.rewardTypeSpinner;
        // Starts false and becomes true only when the reward rule below holds. Example: type entry
        // 1 selected with an amount of "" fails both clauses, so flag stays false and both
        // second-form buttons stay disabled.
        boolean flag = false;
        // A reward amount must be given exactly when a reward type is selected
        if (spinner.getSelectedItem().toString().length() > 0 && !ImageLoader.isEmpty(binding.rewardAmountInput, "getText(...)") || spinner.getSelectedItem().toString().length() == 0 && ImageLoader.isEmpty(binding.rewardAmountInput, "getText(...)")) {
            flag = true;
        }
        boolean secondExtraEmpty = ImageLoader.isEmpty(binding.secondFormExtraInput, "getText(...)");
        boolean secondCodeEmpty = ImageLoader.isEmpty(binding.secondFormCodeInput, "getText(...)");
        KProperty[] properties = delegatedProperties;
        ActivityFlagProperty delegate = activity.gettingCodeStore;
        // Both reads go through the same delegate and key. Example: first input filled and the
        // flag true gives false, so the first code button stays disabled while a code request is
        // in progress.
        boolean firstCodeEnabled = !firstInputEmpty && !((Boolean) delegate.getValue(activity, properties[0])).booleanValue();
        binding.firstFormCodeButton.setEnabled(firstCodeEnabled);
        // Submit needs the first input and its code field to be filled, but it does not depend on
        // the gettingCode flag, so submitting stays possible while a code request is pending.
        boolean firstSubmitEnabled = !firstInputEmpty && !firstCodeEmpty;
        binding.firstFormSubmitButton.setEnabled(firstSubmitEnabled);
        // The second code button needs the second input, a valid reward pairing, the extra field
        // and the flag to be false. Example: all fields filled, type entry 2 with amount "5", flag
        // false gives true; with the flag true the button is disabled.
        boolean secondCodeEnabled = !secondInputEmpty && flag && !secondExtraEmpty && !((Boolean) delegate.getValue(activity, properties[0])).booleanValue();
        binding.secondFormCodeButton.setEnabled(secondCodeEnabled);
        // Same conditions as the second code button, except that a filled second code field takes
        // the place of the flag check.
        boolean secondSubmitEnabled = !secondInputEmpty && flag && !secondExtraEmpty && !secondCodeEmpty;
        binding.secondFormSubmitButton.setEnabled(secondSubmitEnabled);
    }

    /**
     * Empties the six form fields in both forms and resets the reward type. The list holds the
     * same six fields that onCreate gives text watchers, in the same order.
     */
    public static final void clearInputs(ManagedUserDetailActivity activity) {
        ManagedUserDetailBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText[] texts = new EditText[6];
        EditText uInput = binding.secondFormInput;
        EditText cInput = binding.rewardAmountInput;
        texts[0] = binding.firstFormInput;
        texts[1] = binding.firstFormCodeInput;
        texts[2] = uInput;
        texts[3] = cInput;
        texts[4] = binding.secondFormExtraInput;
        texts[5] = binding.secondFormCodeInput;
        // Setting each text through setText makes Android call the text-change listeners attached
        // in onCreate, once per field.
        for (EditText text : (List<EditText>) CollectionsKt.listOf(texts)) {
            text.setText("");
        }
        // Index 0 is the empty reward entry, which pairs with the reward amount field that was
        // just cleared, so the reward rule in updateButtonStates holds after the reset.
        binding.rewardTypeSpinner.setSelection(0);
    }

    /**
     * Copies the managed user's profile from managedUserDetail into the views. It also shows the
     * lock marker and the two sections that are limited by the viewer's level, and it refreshes
     * the level selector through updateVipLevel.
     */
    public static final void bindUserDetail(ManagedUserDetailActivity activity) {
        ManagedUserDetailBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Global global = Global.INSTANCE;
        // The content is hidden with INVISIBLE (4) rather than GONE, so it keeps its space while
        // no signed-in user or no detail is present. Nothing else on the screen is changed on this
        // path.
        if (global.getSimpleUser() == null || activity.managedUserDetail == null) {
            binding.contentLayout.setVisibility(4);
            return;
        }
        ManageUserDetail detail = activity.managedUserDetail;
        ManagedUser managedUser = detail.getManagedUser();
        // The load is skipped only when the image field equals "" exactly. Any other value,
        // including a value that Intrinsics.areEqual finds not equal to "", reaches the loader.
        if (!Intrinsics.areEqual(managedUser.getImage(), "")) {
            ManagedUserDetailActivity hostActivity = activity.activity;
            RequestManager requestManager = Glide.with(hostActivity);
            String objectAddress = global.getObjectAddress();
            String imageUrl = managedUser.getImage();
            // The request is built from the shared object address, the image value and this
            // activity's Glide manager. The shared image request options are applied to it before
            // the result is drawn into avatarImage.
            ImageLoader.load(objectAddress, imageUrl, requestManager).apply(global.getImageRequestOption()).into(binding.avatarImage);
        }
        binding.displayNameText.setText(managedUser.getDisplayName());
        TextView nameText = binding.nameIdText;
        // Joins the name and the id in full-width parentheses. Example: name "abc" with id 7 gives
        // "abc（7）".
        String nameAndId = managedUser.getName() + "（" + managedUser.getId() + "）";
        nameText.setText(nameAndId);
        binding.licenseText.setText(managedUser.getLicense());
        TextView levelText = binding.levelText;
        String levelValue = String.valueOf(managedUser.getLevel());
        levelText.setText(levelValue);
        TextView promotionText = binding.promotionText;
        String promotionValue = String.valueOf(managedUser.getPromotion());
        promotionText.setText(promotionValue);
        TextView followButton = binding.followText;
        // The label depends only on isFriend, so the same view shows one of two labels according
        // to the current relation.
        String followLabel = detail.isFriend() ? "取消关注" : "关注";
        followButton.setText(followLabel);
        // Runs after the text fields are set. It repeats its own null checks, which pass here
        // because this method returned earlier if either value was null.
        activity.updateVipLevel();
        ConstraintLayout lockImage = binding.lockedLayout;
        boolean lockVisible = detail.getLocked();
        // Android visibility values: 0 is VISIBLE and 8 is GONE. The lock marker is shown only
        // while the detail reports the user as locked.
        int lockVisibility = lockVisible ? 0 : 8;
        lockImage.setVisibility(lockVisibility);
        ConstraintLayout pinButton = binding.secondSectionHeader;
        SimpleUser simpleUser = global.getSimpleUser();
        Intrinsics.checkNotNull(simpleUser);
        // Uses the viewer's level, not the managed user's. Example: a viewer level of 63 hides
        // both the second and the third section headers, and 64 shows both.
        boolean allowPin = simpleUser.getVip() >= 64;
        int pinVisibility = allowPin ? 0 : 8;
        pinButton.setVisibility(pinVisibility);
        ConstraintLayout unpinButton = binding.thirdSectionHeader;
        SimpleUser simpleUser1 = global.getSimpleUser();
        Intrinsics.checkNotNull(simpleUser1);
        // Same threshold as the second header, so the second and third section headers always
        // appear and disappear together.
        boolean allowUnpin = simpleUser1.getVip() >= 64;
        int unpinVisibility = allowUnpin ? 0 : 8;
        unpinButton.setVisibility(unpinVisibility);
        binding.detailText.setText(detail.getDetail());
    }

    /**
     * Marks a code request as in progress and posts the viewer's name and logged key. Setting the
     * flag does not refresh the buttons by itself; they reflect it the next time
     * updateButtonStates runs.
     */
    public final void requestManagementCode() {
        setGettingCode(true);
        Global global = Global.INSTANCE;
        SimpleUser simpleUser = global.getSimpleUser();
        // Falls back to "" when no user is signed in or the name is null, so the posted map never
        // holds a null value.
        String name = "";
        if (simpleUser != null) {
            String name2 = simpleUser.getName();
            if (name2 != null) {
                name = name2;
            }
        }
        Pair nameValuePair = new Pair("name", name);
        String loggedKey = "";
        SimpleUser simpleUser2 = global.getSimpleUser();
        if (simpleUser2 != null) {
            // The logged key is derived from the signed-in user by the ImageLoader helper. A
            // missing user or a null result leaves "" in the map.
            String loggedKeyValue = ImageLoader.getLoggedKey(simpleUser2);
            if (loggedKeyValue != null) {
                loggedKey = loggedKeyValue;
            }
        }
        Pair[] pairArray = {nameValuePair, new Pair("loggedKey", loggedKey)};
        Map map = MapsKt.mapOf(pairArray);
        // The reply goes to a callback created with this activity and the index 2. Any handling of
        // the response, including clearing the flag, happens there.
        HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getManagementCode", map, new ManagedUserRequestCallback(this, 2));
    }

    /**
     * Sets the managed user's level label and checks one of the five level options. It also shows
     * or hides the three admin options according to the viewer's own level. Returns early while no
     * user is signed in or no detail is loaded.
     */
    public final void updateVipLevel() {
        Global global = Global.INSTANCE;
        if (global.getSimpleUser() == null) {
            return;
        }
        if (this.managedUserDetail == null) {
            return;
        }
        SimpleUser simpleUser = global.getSimpleUser();
        Intrinsics.checkNotNull(simpleUser);
        int vip = simpleUser.getVip();
        ManageUserDetail detail = this.managedUserDetail;
        Intrinsics.checkNotNull(detail);
        int managedVip = detail.getVip();
        ManagedUserDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String levelText;
        // The thresholds are checked from the highest down, so the first one matched wins.
        // Example: a managed level of 40 fails 128 and 64 and matches 32, which selects the third
        // admin label; 1 falls through to the last label.
        if (managedVip >= 128) {
            levelText = "超级管理员";
        } else if (managedVip >= 64) {
            levelText = "高级管理员";
        } else if (managedVip >= 32) {
            levelText = "中级管理员";
        } else if (managedVip >= 16) {
            levelText = "初级管理员";
        } else if (managedVip >= 2) {
            levelText = "高级用户";
        } else {
            levelText = "普通用户";
        }
        binding.vipLevelText.setText(levelText);
        // Index of the level option that gets the checked image
        int starIndex = managedVip >= 64 ? 4 : managedVip >= 32 ? 3 : managedVip >= 16 ? 2 : managedVip >= 2 ? 1 : 0;
        ManagedUserDetailBinding levelBinding = this.binding;
        if (levelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The list order matches starIndex: 0 normal user, 1 senior user, 2 junior admin, 3 middle
        // admin, 4 senior admin. Levels 64 and 128 both reach index 4, so they share a checked
        // option while their labels differ. Example: 200 checks index 4.
        ImageView[] views = {levelBinding.normalUserCheck, levelBinding.seniorUserCheck, levelBinding.juniorAdminCheck, levelBinding.middleAdminCheck, levelBinding.seniorAdminCheck};
        List<ImageView> starViews = CollectionsKt.listOf(views);
        int size = starViews.size();
        for (int i = 0; i < size; i++) {
            ImageView starView = starViews.get(i);
            // Exactly one view gets the first drawable resource, the one at starIndex, and the
            // other four get the second one. Every view is reset on each call, so an earlier check
            // does not linger.
            int lightDrawable = i == starIndex ? 2131165485 : 2131165484;
            starView.setImageResource(lightDrawable);
        }
        // These options are gated by the viewer's level, not the managed user's. Example: a viewer
        // level of 64 shows the junior and middle admin options and hides the senior one. The
        // normal and senior user options are not changed here.
        boolean lightVip = vip >= 32;
        int lightVisibility = lightVip ? 0 : 8;
        binding.juniorAdminOption.setVisibility(lightVisibility);
        boolean fireVip = vip >= 64;
        int fireVisibility = fireVip ? 0 : 8;
        binding.middleAdminOption.setVisibility(fireVisibility);
        boolean crownVip = vip >= 128;
        int crownVisibility = crownVip ? 0 : 8;
        binding.seniorAdminOption.setVisibility(crownVisibility);
    }

    /** Shows the profile again once a request that hid it ends. */
    public final void showLoading(boolean loading) {
        // true maps to INVISIBLE and false to VISIBLE, so a hidden profile keeps its space, as in
        // bindUserDetail's early return.
        binding.contentLayout.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Writes the flag through the delegate with the same key that updateButtonStates reads. The
     * boolean is boxed because the delegate works with objects.
     */
    public final void setGettingCode(boolean value) {
        KProperty property = delegatedProperties[0];
        Boolean valueOf = value;
        gettingCodeStore.setValue(this, property, valueOf);
    }

    /**
     * Works as an accordion over the three section panels: a header click opens or closes its own
     * panel and closes the other two. Nothing happens when toggle is false.
     */
    public final void showSelectedLayout(int viewId, boolean toggle) {
        int index = 0;
        if (toggle) {
            ManagedUserDetailBinding sectionBinding = this.binding;
            if (sectionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Maps the clicked header to a panel index. The first header keeps the default of 0,
            // and any id that matches no header also gives 0, so an unknown view toggles the first
            // panel.
            if (viewId != sectionBinding.firstSectionHeader.getId()) {
                if (viewId == sectionBinding.secondSectionHeader.getId()) {
                    index = 1;
                } else if (viewId == sectionBinding.thirdSectionHeader.getId()) {
                    index = 2;
                } else {
                    index = 0;
                }
            }
            ConstraintLayout[] views = {sectionBinding.firstSectionPanel, sectionBinding.secondSectionPanel, sectionBinding.thirdSectionPanel};
            List<ConstraintLayout> layouts = CollectionsKt.listOf(views);
            int size = layouts.size();
            // Only the chosen panel can end up visible. Example: with the second panel visible,
            // clicking the second header gives index 1 and hides it, so all three are closed. A
            // panel that is INVISIBLE is treated as open here and becomes GONE.
            for (int i2 = 0; i2 < size; i2 = i2 + 1) {
                if (i2 == index) {
                    if (layouts.get(i2).getVisibility() == 8) {
                        layouts.get(i2).setVisibility(0);
                    } else {
                        layouts.get(i2).setVisibility(8);
                    }
                } else {
                    layouts.get(i2).setVisibility(8);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String name2;
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the window draws behind the system bars and the insets
        // listener below receives the bar sizes.
        EdgeToEdge.enable(this);
        // Inflated without a parent and not attached; the root view becomes the content later
        // through setContentView.
        View inflated = getLayoutInflater().inflate(2131427372, null, false);
        // Every view of the layout must exist; a missing one aborts with its resource name
        int id = 2131230827;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
        if (headerLayout != null) {
            id = 2131230828;
            TextView followText = (TextView) ViewBindings.findChildViewById(inflated, id);
            if (followText != null) {
                id = 2131230876;
                EditText rewardAmountInput = (EditText) ViewBindings.findChildViewById(inflated, id);
                if (rewardAmountInput != null) {
                    id = 2131230877;
                    // Some views are only checked for presence and are not kept; the binding
                    // constructor below receives only the views that were stored in variables.
                    if ((TextView) ViewBindings.findChildViewById(inflated, id) != null) {
                        id = 2131230878;
                        Spinner rewardTypeSpinner = (Spinner) ViewBindings.findChildViewById(inflated, id);
                        if (rewardTypeSpinner != null) {
                            id = 2131230969;
                            if ((Guideline) ViewBindings.findChildViewById(inflated, id) != null) {
                                id = 2131231077;
                                TextView detailText = (TextView) ViewBindings.findChildViewById(inflated, id);
                                if (detailText != null) {
                                    id = 2131231078;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflated, id) != null) {
                                        id = 2131231080;
                                        if ((TextView) ViewBindings.findChildViewById(inflated, id) != null) {
                                            id = 2131231090;
                                            TextView displayNameText = (TextView) ViewBindings.findChildViewById(inflated, id);
                                            if (displayNameText != null) {
                                                id = 2131231332;
                                                if ((ImageView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                    id = 2131231341;
                                                    TextView levelText = (TextView) ViewBindings.findChildViewById(inflated, id);
                                                    if (levelText != null) {
                                                        id = 2131231342;
                                                        TextView licenseText = (TextView) ViewBindings.findChildViewById(inflated, id);
                                                        if (licenseText != null) {
                                                            // The root of the inflated layout must be a
                                                            // ConstraintLayout, otherwise this cast throws a
                                                            // ClassCastException before any further lookups run.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) inflated;
                                                            id = 2131231367;
                                                            ConstraintLayout juniorAdminOption = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                            if (juniorAdminOption != null) {
                                                                id = 2131231366;
                                                                ImageView juniorAdminCheck = (ImageView) ViewBindings.findChildViewById(inflated, id);
                                                                if (juniorAdminCheck != null) {
                                                                    id = 2131231369;
                                                                    ConstraintLayout middleAdminOption = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                    if (middleAdminOption != null) {
                                                                        id = 2131231368;
                                                                        ImageView middleAdminCheck = (ImageView) ViewBindings.findChildViewById(inflated, id);
                                                                        if (middleAdminCheck != null) {
                                                                            id = 2131231371;
                                                                            ConstraintLayout seniorAdminOption = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                            if (seniorAdminOption != null) {
                                                                                id = 2131231370;
                                                                                ImageView seniorAdminCheck = (ImageView) ViewBindings.findChildViewById(inflated, id);
                                                                                if (seniorAdminCheck != null) {
                                                                                    id = 2131231372;
                                                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                    if (contentLayout != null) {
                                                                                        id = 2131231406;
                                                                                        ConstraintLayout thirdSectionHeader = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                        if (thirdSectionHeader != null) {
                                                                                            id = 2131231408;
                                                                                            if ((TextView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                id = 2131231409;
                                                                                                if ((Guideline) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                    id = 2131231410;
                                                                                                    EditText secondFormCodeInput = (EditText) ViewBindings.findChildViewById(inflated, id);
                                                                                                    if (secondFormCodeInput != null) {
                                                                                                        id = 2131231411;
                                                                                                        if ((TextView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                            id = 2131231412;
                                                                                                            EditText secondFormExtraInput = (EditText) ViewBindings.findChildViewById(inflated, id);
                                                                                                            if (secondFormExtraInput != null) {
                                                                                                                id = 2131231413;
                                                                                                                Button secondFormCodeButton = (Button) ViewBindings.findChildViewById(inflated, id);
                                                                                                                if (secondFormCodeButton != null) {
                                                                                                                    id = 2131231414;
                                                                                                                    Button secondFormSubmitButton = (Button) ViewBindings.findChildViewById(inflated, id);
                                                                                                                    if (secondFormSubmitButton != null) {
                                                                                                                        id = 2131231415;
                                                                                                                        if ((TextView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                                            id = 2131231416;
                                                                                                                            EditText secondFormInput = (EditText) ViewBindings.findChildViewById(inflated, id);
                                                                                                                            if (secondFormInput != null) {
                                                                                                                                id = 2131231417;
                                                                                                                                if ((TextView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                                                    id = 2131231435;
                                                                                                                                    ConstraintLayout secondSectionHeader = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                    if (secondSectionHeader != null) {
                                                                                                                                        id = 2131231436;
                                                                                                                                        EditText firstFormCodeInput = (EditText) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                        if (firstFormCodeInput != null) {
                                                                                                                                            id = 2131231437;
                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                                                                id = 2131231438;
                                                                                                                                                Button firstFormCodeButton = (Button) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                if (firstFormCodeButton != null) {
                                                                                                                                                    id = 2131231439;
                                                                                                                                                    Button firstFormSubmitButton = (Button) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                    if (firstFormSubmitButton != null) {
                                                                                                                                                        id = 2131231440;
                                                                                                                                                        EditText firstFormInput = (EditText) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                        if (firstFormInput != null) {
                                                                                                                                                            id = 2131231441;
                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                                                                                id = 2131231442;
                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                                                                                    id = 2131231443;
                                                                                                                                                                    ConstraintLayout secondSectionPanel = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                    if (secondSectionPanel != null) {
                                                                                                                                                                        id = 2131231468;
                                                                                                                                                                        TextView nameIdText = (TextView) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                        if (nameIdText != null) {
                                                                                                                                                                            id = 2131231569;
                                                                                                                                                                            if ((ImageView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                                                                                                id = 2131231577;
                                                                                                                                                                                TextView promotionText = (TextView) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                if (promotionText != null) {
                                                                                                                                                                                    id = 2131231666;
                                                                                                                                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                    if (scrollView != null) {
                                                                                                                                                                                        id = 2131231690;
                                                                                                                                                                                        ConstraintLayout thirdSectionPanel = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                        if (thirdSectionPanel != null) {
                                                                                                                                                                                            id = 2131231863;
                                                                                                                                                                                            ConstraintLayout lockedLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                            if (lockedLayout != null) {
                                                                                                                                                                                                id = 2131231890;
                                                                                                                                                                                                ConstraintLayout normalUserOption = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                                if (normalUserOption != null) {
                                                                                                                                                                                                    id = 2131231889;
                                                                                                                                                                                                    ImageView normalUserCheck = (ImageView) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                                    if (normalUserCheck != null) {
                                                                                                                                                                                                        id = 2131231892;
                                                                                                                                                                                                        ConstraintLayout seniorUserOption = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                                        if (seniorUserOption != null) {
                                                                                                                                                                                                            id = 2131231891;
                                                                                                                                                                                                            ImageView seniorUserCheck = (ImageView) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                                            if (seniorUserCheck != null) {
                                                                                                                                                                                                                id = 2131231893;
                                                                                                                                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                                                                                                                                    id = 2131231898;
                                                                                                                                                                                                                    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                                                    if (avatarImage != null) {
                                                                                                                                                                                                                        id = 2131231899;
                                                                                                                                                                                                                        if ((CardView) ViewBindings.findChildViewById(inflated, id) != null) {
                                                                                                                                                                                                                            id = 2131231923;
                                                                                                                                                                                                                            ConstraintLayout firstSectionHeader = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                                                            if (firstSectionHeader != null) {
                                                                                                                                                                                                                                id = 2131231925;
                                                                                                                                                                                                                                TextView vipLevelText = (TextView) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                                                                if (vipLevelText != null) {
                                                                                                                                                                                                                                    id = 2131231926;
                                                                                                                                                                                                                                    ConstraintLayout firstSectionPanel = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);
                                                                                                                                                                                                                                    if (firstSectionPanel != null) {
                                                                                                                                                                                                                                        // Receives the stored views in a fixed argument
                                                                                                                                                                                                                                        // order that must match the binding constructor's
                                                                                                                                                                                                                                        // parameters. From here on, every method that checks
                                                                                                                                                                                                                                        // binding for null gets past that check.
                                                                                                                                                                                                                                        this.binding = new ManagedUserDetailBinding(rootLayout, headerLayout, followText, rewardAmountInput, rewardTypeSpinner, detailText, displayNameText, levelText, licenseText, juniorAdminOption, juniorAdminCheck, middleAdminOption, middleAdminCheck, seniorAdminOption, seniorAdminCheck, contentLayout, thirdSectionHeader, secondFormCodeInput, secondFormExtraInput, secondFormCodeButton, secondFormSubmitButton, secondFormInput, secondSectionHeader, firstFormCodeInput, firstFormCodeButton, firstFormSubmitButton, firstFormInput, secondSectionPanel, nameIdText, promotionText, scrollView, thirdSectionPanel, lockedLayout, normalUserOption, normalUserCheck, seniorUserOption, seniorUserCheck, avatarImage, firstSectionHeader, vipLevelText, firstSectionPanel);
                                                                                                                                                                                                                                        setContentView(rootLayout);
                                                                                                                                                                                                                                        // The listener is created with the value 24 and
                                                                                                                                                                                                                                        // attached to the view found by the resource id
                                                                                                                                                                                                                                        // below, which is looked up after setContentView so
                                                                                                                                                                                                                                        // that it can be found in the activity's layout.
                                                                                                                                                                                                                                        ActivityInsetsHandler insetsMapping = new ActivityInsetsHandler(24);
                                                                                                                                                                                                                                        View insetsView = findViewById(2131231365);
                                                                                                                                                                                                                                        ViewCompat.setOnApplyWindowInsetsListener(insetsView, insetsMapping);
                                                                                                                                                                                                                                        // The name of the user to display comes from the
                                                                                                                                                                                                                                        // intent extra. A missing extra leaves "", which is
                                                                                                                                                                                                                                        // then posted as searchName.
                                                                                                                                                                                                                                        String managedUserName = getIntent().getStringExtra("managedUserName");
                                                                                                                                                                                                                                        // Despite its name, this holds the fallback for the
                                                                                                                                                                                                                                        // searched managed user's name, not the signed-in
                                                                                                                                                                                                                                        // user's name.
                                                                                                                                                                                                                                        String simpleUserName = "";
                                                                                                                                                                                                                                        Global global = Global.INSTANCE;
                                                                                                                                                                                                                                        SimpleUser simpleUser = global.getSimpleUser();
                                                                                                                                                                                                                                        if (simpleUser != null) {
                                                                                                                                                                                                                                            // The same fallback as in requestManagementCode: no
                                                                                                                                                                                                                                            // signed-in user or a null name gives "" for the
                                                                                                                                                                                                                                            // name pair.
                                                                                                                                                                                                                                            String name = simpleUser.getName();
                                                                                                                                                                                                                                            if (name != null) {
                                                                                                                                                                                                                                                name2 = name;
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                name2 = "";
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            name2 = "";
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        Pair nameValuePair = new Pair("name", name2);
                                                                                                                                                                                                                                        String loggedKey = "";
                                                                                                                                                                                                                                        SimpleUser simpleUser2 = global.getSimpleUser();
                                                                                                                                                                                                                                        if (simpleUser2 != null) {
                                                                                                                                                                                                                                            String loggedKey2 = ImageLoader.getLoggedKey(simpleUser2);
                                                                                                                                                                                                                                            if (loggedKey2 != null) {
                                                                                                                                                                                                                                                loggedKey = loggedKey2;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        Pair loggedKeyPair = new Pair("loggedKey", loggedKey);
                                                                                                                                                                                                                                        if (managedUserName != null) {
                                                                                                                                                                                                                                            simpleUserName = managedUserName;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        Pair searchNamePair = new Pair("searchName", simpleUserName);
                                                                                                                                                                                                                                        Pair[] params = {nameValuePair, loggedKeyPair, searchNamePair};
                                                                                                                                                                                                                                        Map map = MapsKt.mapOf(params);
                                                                                                                                                                                                                                        // Posts the viewer's name, logged key and the
                                                                                                                                                                                                                                        // searched name. The reply goes to the callback
                                                                                                                                                                                                                                        // created with index 1; this method does not wait
                                                                                                                                                                                                                                        // for it and does not call bindUserDetail itself.
                                                                                                                                                                                                                                        HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getManagedUserDetail", map, new ManagedUserRequestCallback(this, 1));
                                                                                                                                                                                                                                        // Items come from rewardTypes, so the first entry
                                                                                                                                                                                                                                        // shown is the empty one. The two layout resources
                                                                                                                                                                                                                                        // set the closed and the dropdown item views.
                                                                                                                                                                                                                                        ArrayAdapter adapter = new ArrayAdapter(this, 2131427518, this.rewardTypes);
                                                                                                                                                                                                                                        adapter.setDropDownViewResource(2131427517);
                                                                                                                                                                                                                                        ManagedUserDetailBinding spinnerBinding = this.binding;
                                                                                                                                                                                                                                        if (spinnerBinding != null) {
                                                                                                                                                                                                                                            spinnerBinding.rewardTypeSpinner.setAdapter(adapter);
                                                                                                                                                                                                                                            ManagedUserDetailBinding listenerBinding = this.binding;
                                                                                                                                                                                                                                            if (listenerBinding != null) {
                                                                                                                                                                                                                                                // Each of the six fields gets its own watcher
                                                                                                                                                                                                                                                // instance, built with the same arguments, 3 and
                                                                                                                                                                                                                                                // this activity. These are the same six fields that
                                                                                                                                                                                                                                                // clearInputs empties.
                                                                                                                                                                                                                                                EditText[] inputFields = {listenerBinding.firstFormInput, listenerBinding.firstFormCodeInput, listenerBinding.secondFormInput, listenerBinding.rewardAmountInput, listenerBinding.secondFormExtraInput, listenerBinding.secondFormCodeInput};
                                                                                                                                                                                                                                                List<EditText> editTexts = CollectionsKt.listOf(inputFields);
                                                                                                                                                                                                                                                for (EditText field : editTexts) {
                                                                                                                                                                                                                                                    field.addTextChangedListener(new MultiTextWatcher(3, this));
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                // Selection changes on the reward type spinner go to
                                                                                                                                                                                                                                                // this listener, created with index 0 and this
                                                                                                                                                                                                                                                // activity.
                                                                                                                                                                                                                                                ManagedUserItemSelectedListener selectionListener = new ManagedUserItemSelectedListener(0, this);
                                                                                                                                                                                                                                                listenerBinding.rewardTypeSpinner.setOnItemSelectedListener(selectionListener);
                                                                                                                                                                                                                                                // The spinner and the scroll view each get a touch
                                                                                                                                                                                                                                                // listener built with this activity and a different
                                                                                                                                                                                                                                                // index, 0 and 1.
                                                                                                                                                                                                                                                ManagedUserTouchListener touchHandler = new ManagedUserTouchListener(this, 0);
                                                                                                                                                                                                                                                listenerBinding.rewardTypeSpinner.setOnTouchListener(touchHandler);
                                                                                                                                                                                                                                                ManagedUserTouchListener touchHandler3 = new ManagedUserTouchListener(this, 1);
                                                                                                                                                                                                                                                listenerBinding.scrollView.setOnTouchListener(touchHandler3);
                                                                                                                                                                                                                                                // Each click listener is built with this activity
                                                                                                                                                                                                                                                // and an integer, and every integer from 0 to 12 is
                                                                                                                                                                                                                                                // used. The avatar gets 12 and the header layout
                                                                                                                                                                                                                                                // gets 0.
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener12 = new ManagedUserClickListener(this, 12);
                                                                                                                                                                                                                                                listenerBinding.avatarImage.setOnClickListener(clickListener12);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener0 = new ManagedUserClickListener(this, 0);
                                                                                                                                                                                                                                                listenerBinding.headerLayout.setOnClickListener(clickListener0);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener1 = new ManagedUserClickListener(this, 1);
                                                                                                                                                                                                                                                listenerBinding.firstSectionHeader.setOnClickListener(clickListener1);
                                                                                                                                                                                                                                                ConstraintLayout[] starLayouts = {listenerBinding.normalUserOption, listenerBinding.seniorUserOption, listenerBinding.juniorAdminOption, listenerBinding.middleAdminOption, listenerBinding.seniorAdminOption};
                                                                                                                                                                                                                                                List<ConstraintLayout> layouts = CollectionsKt.listOf(starLayouts);
                                                                                                                                                                                                                                                // All five level options share the index 2, each
                                                                                                                                                                                                                                                // with its own listener instance.
                                                                                                                                                                                                                                                for (ConstraintLayout layout : layouts) {
                                                                                                                                                                                                                                                    ManagedUserClickListener clickListener2 = new ManagedUserClickListener(this, 2);
                                                                                                                                                                                                                                                    layout.setOnClickListener(clickListener2);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                // The lock marker, both section headers and panels,
                                                                                                                                                                                                                                                // and the four form buttons each get their own
                                                                                                                                                                                                                                                // index, from 3 to 11 in this order.
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener3 = new ManagedUserClickListener(this, 3);
                                                                                                                                                                                                                                                listenerBinding.lockedLayout.setOnClickListener(clickListener3);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener4 = new ManagedUserClickListener(this, 4);
                                                                                                                                                                                                                                                listenerBinding.secondSectionHeader.setOnClickListener(clickListener4);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener5 = new ManagedUserClickListener(this, 5);
                                                                                                                                                                                                                                                listenerBinding.secondSectionPanel.setOnClickListener(clickListener5);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener6 = new ManagedUserClickListener(this, 6);
                                                                                                                                                                                                                                                listenerBinding.firstFormCodeButton.setOnClickListener(clickListener6);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener7 = new ManagedUserClickListener(this, 7);
                                                                                                                                                                                                                                                listenerBinding.firstFormSubmitButton.setOnClickListener(clickListener7);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener8 = new ManagedUserClickListener(this, 8);
                                                                                                                                                                                                                                                listenerBinding.thirdSectionHeader.setOnClickListener(clickListener8);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener9 = new ManagedUserClickListener(this, 9);
                                                                                                                                                                                                                                                listenerBinding.thirdSectionPanel.setOnClickListener(clickListener9);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener10 = new ManagedUserClickListener(this, 10);
                                                                                                                                                                                                                                                listenerBinding.secondFormCodeButton.setOnClickListener(clickListener10);
                                                                                                                                                                                                                                                ManagedUserClickListener clickListener11 = new ManagedUserClickListener(this, 11);
                                                                                                                                                                                                                                                listenerBinding.secondFormSubmitButton.setOnClickListener(clickListener11);
                                                                                                                                                                                                                                                // Returning here skips the exception below, which is
                                                                                                                                                                                                                                                // reached only when some view lookup failed or a
                                                                                                                                                                                                                                                // binding check failed.
                                                                                                                                                                                                                                                return;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                        throw null;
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
        // id still holds the last resource id that was looked up, which is the one whose view was
        // missing, so the message names that view's resource.
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
