/*
 * Routes a click to one of fifteen behaviours chosen by the int kind given at construction,
 * casting the shared target to the type that behaviour needs. Callers pair a kind with a matching
 * target, as CaiPuFragment does with kind 0 and itself; a mismatched pair fails with
 * ClassCastException only when the click happens. The behaviours include starting screens,
 * clearing focus, picking images, validating and posting a display name, clearing a text field and
 * toggling password masking. Every kind outside 0 to 13 falls to the password toggle.
 */
package app.ui.actions;

import app.adcard.ui.RecordAdapter;
import app.core.ObjectHolder;
import app.databinding.ActivitySetDisplayNameBinding;
import app.databinding.ActivityUserImageBinding;
import app.fund.actions.DrawListAdapter;
import kotlin.text.StringsKt;
import app.callback.ImageLoader;
import app.net.MultiHandler;

import companions.TaxPoolCompanion;

import androidx.core.content.ContextCompat;

import app.sub.AdCardHost;

import kotlin.jvm.internal.Intrinsics;

import app.fund.FundPoolCompanion;

import app.settle.SettleCompanion;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.R;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.inside.Zendetro.TixianActivity;
import com.braroza.food.inside.Zendetro.ZendetroActivity;
import com.braroza.food.management.fund.FundPoolActivity;
import com.braroza.food.management.fund.TaxPoolActivity;
import com.braroza.food.scan.ScanActivity;
import com.braroza.food.search.SearchActivity;
import com.braroza.food.wode.AboutActivity;
import com.braroza.food.wode.SetDisplayNameActivity;
import com.braroza.food.wode.UserImageActivity;
import datepicker.DatePickerAction;

import androidx.activity.result.PickVisualMediaRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

import textfield.ClearTextDelegate;
import textfield.DropdownDelegate;
import textfield.PasswordToggleDelegate;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and stays fixed for the listener's lifetime.
     */
    public final int kind;
    /**
     * The object each action works on; its required runtime type depends on kind, so it is held as
     * Object and cast per branch.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Shared by the photo-picker branches, kinds 7 and 10, to limit the picker to images.
        ActivityResultContracts.PickVisualMedia.ImageOnly resultConsumer = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Object searchCompanion = SearchActivity.Companion;
                Context contextRequireContext = ((CaiPuFragment) target).requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                // Starts the settle flow with code 2 from the fragment's context; requireContext
                // throws if the fragment is no longer attached, so a late click fails here.
                SettleCompanion.start(2, contextRequireContext, null);
                return;
            case 1:
                int zendetroCompanion = ZendetroActivity.Companion;
                int tixianCompanion = TixianActivity.Companion;
                // Hands the activity itself to FundPoolCompanion.start with code 1.
                FundPoolCompanion.start((ZendetroActivity) target, 1);
                return;
            case 2:
                int scanCompanion = ScanActivity.Companion;
                Context contextRequireContext2 = ((AdCardHost) target).requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                // Explicit intent to ScanActivity, started from the host fragment's context.
                contextRequireContext2.startActivity(new Intent(contextRequireContext2, ScanActivity.class));
                return;
            case 3:
                ((RecordAdapter) target).clearFocusExcept(null);
                return;
            case 4:
                FundPoolCompanion fundPoolCompanion = FundPoolActivity.DELEGATE_HELPER;
                ((FundPoolActivity) target).clearRecyclerFocus();
                return;
            case 5:
                TaxPoolCompanion taxPoolCompanion = TaxPoolActivity.Companion;
                ((TaxPoolActivity) target).clearRecyclerFocus();
                return;
            case 6:
                DrawListAdapter drawListAdapter = (DrawListAdapter) target;
                // Both conditions must hold: for example, filterType 32 with pendingFlag true does
                // nothing, while filterType 64 with pendingFlag true resumes.
                if (drawListAdapter.filterType >= 64 && drawListAdapter.pendingFlag) {
                    drawListAdapter.resumePending();
                }
                return;
            case 7:
                int scanCompanion2 = ScanActivity.Companion;
                ScanActivity scanActivity = (ScanActivity) target;
                // API 30 and up use the AndroidX photo picker, which needs no storage permission;
                // older versions go through the permission check below.
                if (Build.VERSION.SDK_INT >= 30) {
                    PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                    request.setMediaType(resultConsumer);
                    scanActivity.pickImageLauncher.launch(request.build());
                } else {
                    // A result other than 0 (PERMISSION_GRANTED) means storage access is missing,
                    // so the tips layout is shown (0 is View.VISIBLE) and the permission is
                    // requested; no picker opens on this click.
                    if (ContextCompat.checkSelfPermission(scanActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        ConstraintLayout parentView = (ConstraintLayout) scanActivity.findViewById(R.id.tips_camera_permission);
                        Intrinsics.checkNotNullExpressionValue(parentView, "findViewById(...)");
                        parentView.setVisibility(0);
                        scanActivity.permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                    } else {
                        // Permission is already granted, so the generic content picker opens,
                        // filtered to image MIME types.
                        scanActivity.contentLauncher.launch("image/*");
                    }
                }
                return;
            case 8:
                int aboutCompanion = AboutActivity.Companion;
                AboutActivity aboutActivity = (AboutActivity) target;
                // Opens a fixed web page with ACTION_VIEW, leaving the choice of handling app to
                // the system.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn/"));
                aboutActivity.startActivity(intent);
                return;
            case 9:
                SetDisplayNameActivity setDisplayNameActivity = (SetDisplayNameActivity) target;
                ActivitySetDisplayNameBinding binding = setDisplayNameActivity.binding;
                // throwUninitializedPropertyAccessException always throws when binding was never
                // set, so the throw null after it is never reached; the same pattern repeats
                // below.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = ((EditText) binding.primary).getText().toString();
                // Both checks run on the raw text: empty text or more than 10 characters shows an
                // error in the tertiary view and nothing is sent; for example 11 characters is
                // rejected and exactly 10 passes.
                if (string.length() == 0) {
                    ActivitySetDisplayNameBinding binding2 = setDisplayNameActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding2.tertiary).setText("不能为空");
                } else if (string.length() > 10) {
                    ActivitySetDisplayNameBinding binding3 = setDisplayNameActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding3.tertiary).setText("长度不得超过10个字符");
                } else {
                    Global global = Global.INSTANCE;
                    SimpleUser simpleUser = global.getSimpleUser();
                    String loggedKey = "";
                    String name;
                    // A missing user or missing name becomes an empty string, so the request map
                    // holds no null values.
                    if (simpleUser == null || (name = simpleUser.getName()) == null) {
                        name = "";
                    }
                    Pair name3 = new Pair("name", name);
                    SimpleUser simpleUser2 = global.getSimpleUser();
                    if (simpleUser2 != null) {
                        // The key comes from ImageLoader.getLoggedKey; a null result keeps the
                        // empty default set above.
                        String str2 = ImageLoader.getLoggedKey(simpleUser2);
                        if (str2 != null) {
                            loggedKey = str2;
                        }
                    }
                    Pair loggedKeyPair = new Pair("loggedKey", loggedKey);
                    ActivitySetDisplayNameBinding binding4 = setDisplayNameActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The display name is passed through StringsKt.trim before sending, but
                    // the length check above did not use it.
                    Map map = MapsKt.mapOf(
                            name3,
                            loggedKeyPair,
                            new Pair("displayName", StringsKt.trim((CharSequence) ((EditText) binding4.primary).getText().toString()).toString()));
                    // Posts the three fields to the server's setdisplayName path; the reply goes
                    // to MultiHandler kind 15, which holds this activity.
                    HttpUtil.INSTANCE.post(Global.SERVER_URL + "/setdisplayName", map, new MultiHandler(15, setDisplayNameActivity));
                }
                return;
            case 10:
                int userImageCompanion = UserImageActivity.Companion;
                UserImageActivity userImageActivity = (UserImageActivity) target;
                // Same version split as kind 7, except the tips view comes from the activity's
                // binding, which must already be set or the check below throws.
                if (Build.VERSION.SDK_INT >= 30) {
                    PickVisualMediaRequest.Builder request2 = new PickVisualMediaRequest.Builder();
                    request2.setMediaType(resultConsumer);
                    userImageActivity.pickImageLauncher.launch(request2.build());
                } else {
                    if (ContextCompat.checkSelfPermission(userImageActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        ActivityUserImageBinding binding5 = userImageActivity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ConstraintLayout) binding5.secondary).setVisibility(0);
                        userImageActivity.takePhotoLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                    } else {
                        userImageActivity.requestPermissionLauncher.launch("image/*");
                    }
                }
                return;
            case 11:
                ((DatePickerAction) target).i();
                throw null;
            case 12:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) target;
                EditText edittext = clearTextDelegate.editText;
                // With no attached EditText nothing happens; otherwise the text is cleared and
                // then the icon state is refreshed to match the now-empty field.
                if (edittext != null) {
                    Editable editable = edittext.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearTextDelegate.refreshIconState();
                }
                return;
            case 13:
                ((DropdownDelegate) target).onEndIconClick();
                return;
            default:
                // Any kind not handled above, including 14, toggles password masking on the
                // delegate's text field.
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) target;
                TextView passwordInput = passwordDelegate.editText;
                if (passwordInput != null) {
                    // The cursor is read before the transformation method changes and restored
                    // afterwards; for example a cursor at 5 is set back to 5, while -1, meaning no
                    // selection, is left alone.
                    int selectionEnd = passwordInput.getSelectionEnd();
                    TextView passwordInput2 = passwordDelegate.editText;
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text; any other state, including none, gets masking applied.
                    if (passwordInput2 != null && passwordInput2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    // Runs after the toggle so the delegate sees the new masked or visible state.
                    passwordDelegate.refreshIconState();
                }
                return;
        }
    }
}
