/*
 * Dispatches clicks on the friend detail screen by the mode fixed at construction. Some modes only
 * show or hide panels of the activity's SettingsBinding. Others read the logged-in user from
 * Global and post a request whose reply goes to FriendDetailCallback: sending a message uses
 * callback mode 2, giving ad cards mode 1 and deleting the friend mode 0. Most of them show the
 * activity's dialog first. The binding and friend fields are read again at each use and throw an
 * uninitialized-property error when null. When no user is logged in, the request branches close
 * the activity instead of sending.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.friends.FriendDetailActivity;
import com.braroza.food.friends.FriendImageActivity;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.SettingsBinding;
import account.ui.DialogClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class FriendDetailClickListener implements View.OnClickListener {
    public final FriendDetailActivity activity;
    public final int mode;

    /**
     * The mode comes first here. Modes 0 to 6 have their own branches, and any other value shows
     * the message panel or the first-message notice.
     */
    public FriendDetailClickListener(int mode, FriendDetailActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FriendDetailActivity friendDetailActivity = this.activity;
        switch (this.mode) {
            case 0: {
                SettingsBinding binding = friendDetailActivity.binding;
                if (binding != null) {
                    ((ConstraintLayout) binding.containerGroup).setVisibility(4);
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; the same pairing follows every binding and friend
                    // read below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                SettingsBinding binding = friendDetailActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((EditText) binding.captionText).getText().length() > 0) {
                    SettingsBinding buttonBinding = friendDetailActivity.binding;
                    if (buttonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) buttonBinding.rightPanel).setEnabled(false);
                    SettingsBinding textBinding = friendDetailActivity.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The text is copied before the container is hidden, and the field itself is
                    // not cleared here.
                    String content = ((EditText) textBinding.captionText).getText().toString();
                    SettingsBinding panelBinding = friendDetailActivity.binding;
                    if (panelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ConstraintLayout) panelBinding.containerGroup).setVisibility(4);
                    Global global = Global.INSTANCE;
                    if (global.getSimpleUser() != null) {
                        // dialogShow runs only after the logged-in check passes; without a user
                        // the activity finishes without a dialog.
                        friendDetailActivity.dialogShow(friendDetailActivity.TAG);
                        SimpleUser simpleUser = global.getSimpleUser();
                        Intrinsics.checkNotNull(simpleUser);
                        String name = simpleUser.getName();
                        SimpleUser loggedUser = global.getSimpleUser();
                        Intrinsics.checkNotNull(loggedUser);
                        String loggedKey = String.valueOf(loggedUser.getLoggedKey());
                        SimpleUser friend = friendDetailActivity.friend;
                        if (friend != null) {
                            // The recipient is sent as the friend's name under "to", together with
                            // the sender's name and loggedKey.
                            Map params = MapsKt.mapOf(new Pair<>("name", name), new Pair<>("loggedKey", loggedKey), new Pair<>("to", friend.getName()), new Pair<>("content", content));
                            // Callback mode 2 identifies the message reply.
                            HttpUtil.INSTANCE.post(Global.SERVER_URL + "/sendFriendMessage", params, new FriendDetailCallback(2, friendDetailActivity));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("friend");
                        throw null;
                    }
                    friendDetailActivity.finish();
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                SettingsBinding binding = friendDetailActivity.binding;
                if (binding != null) {
                    // detail may be null, and then StringBuilder.append(Object) writes "null"
                    // after the label instead of a count.
                    DetailInfo detail = Global.INSTANCE.getDetail();
                    StringBuilder sb = new StringBuilder("现有广告卡：");
                    sb.append(detail != null ? Integer.valueOf(detail.getAdProp()) : null);
                    // The ad-card count is written first, and headerLayout is made visible
                    // afterwards (0 is View.VISIBLE).
                    binding.dateText.setText(sb.toString());
                    SettingsBinding headerBinding = friendDetailActivity.binding;
                    if (headerBinding != null) {
                        headerBinding.headerLayout.setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 3: {
                SettingsBinding binding = friendDetailActivity.binding;
                if (binding != null) {
                    // Hides the ad-card panel that mode 2 shows.
                    binding.headerLayout.setVisibility(4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                SettingsBinding binding = friendDetailActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // toIntOrNull returns null for empty text, non-numeric text and values outside the
                // Int range, and each of these makes the click a no-op.
                Number number = kotlin.text.StringsKt.toIntOrNull(((EditText) binding.dividerView).getText().toString());
                if (number != null) {
                    int intValue = number.intValue();
                    // Zero and negative amounts are dropped without any feedback.
                    if (intValue > 0) {
                        Global global = Global.INSTANCE;
                        DetailInfo detail = global.getDetail();
                        // The amount must not exceed the stored adProp count, and isServiceTime()
                        // must be true. A null detail counts as 0, so every amount is refused.
                        // Example: with adProp 5, "3" is sent and "7" is ignored.
                        if (intValue <= (detail != null ? detail.getAdProp() : 0) && friendDetailActivity.isServiceTime()) {
                            SettingsBinding buttonBinding = friendDetailActivity.binding;
                            if (buttonBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Button) buttonBinding.leftPanel).setEnabled(false);
                            if (global.getSimpleUser() != null) {
                                friendDetailActivity.dialogShow(friendDetailActivity.TAG);
                                SimpleUser simpleUser = global.getSimpleUser();
                                Intrinsics.checkNotNull(simpleUser);
                                String name = simpleUser.getName();
                                SimpleUser loggedUser = global.getSimpleUser();
                                Intrinsics.checkNotNull(loggedUser);
                                String loggedKey = String.valueOf(loggedUser.getLoggedKey());
                                // The checked amount is re-rendered as a decimal string, so input
                                // "007" is sent as "7".
                                String adCard = String.valueOf(intValue);
                                SimpleUser friend = friendDetailActivity.friend;
                                if (friend != null) {
                                    Map params = MapsKt.mapOf(new Pair<>("name", name), new Pair<>("loggedKey", loggedKey), new Pair<>("adCard", adCard), new Pair<>("targetUserName", friend.getName()));
                                    // Callback mode 1 identifies the ad-card reply; here the
                                    // friend is named by targetUserName rather than by "to".
                                    HttpUtil.INSTANCE.post(Global.SERVER_URL + "/gaveAdCardByMessage", params, new FriendDetailCallback(1, friendDetailActivity));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("friend");
                                throw null;
                            }
                            friendDetailActivity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                // enabled is cleared before the request, so repeated taps cannot delete twice.
                // This branch sends without calling dialogShow.
                if (friendDetailActivity.enabled) {
                    friendDetailActivity.enabled = false;
                    Global global = Global.INSTANCE;
                    if (global.getSimpleUser() != null) {
                        SimpleUser simpleUser = global.getSimpleUser();
                        Intrinsics.checkNotNull(simpleUser);
                        String name = simpleUser.getName();
                        SimpleUser loggedUser = global.getSimpleUser();
                        Intrinsics.checkNotNull(loggedUser);
                        String loggedKey = String.valueOf(loggedUser.getLoggedKey());
                        SimpleUser friend = friendDetailActivity.friend;
                        if (friend != null) {
                            Map params = MapsKt.mapOf(new Pair<>("name", name), new Pair<>("loggedKey", loggedKey), new Pair<>("friendName", friend.getName()));
                            // Callback mode 0 identifies the delete reply.
                            HttpUtil.INSTANCE.post(Global.SERVER_URL + "/deleteFriend", params, new FriendDetailCallback(0, friendDetailActivity));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("friend");
                        throw null;
                    }
                    friendDetailActivity.finish();
                    return;
                }
                return;
            }
            case 6: {
                SimpleUser friend = friendDetailActivity.friend;
                if (friend != null) {
                    // This branch opens FriendImageActivity only for a non-empty image string; an
                    // empty one makes the click do nothing.
                    if (friend.getImage().length() > 0) {
                        // friend is read a second time and checked again before use.
                        SimpleUser currentFriend = friendDetailActivity.friend;
                        if (currentFriend != null) {
                            String image = currentFriend.getImage();
                            Intrinsics.checkNotNullParameter(image, "image");
                            Intent intent = new Intent(friendDetailActivity, FriendImageActivity.class);
                            intent.putExtra("image", image);
                            friendDetailActivity.startActivity(intent);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("friend");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("friend");
                throw null;
            }
            default: {
                int defaultValue = FriendDetailActivity.DEFAULT_VALUE;
                Global global = Global.INSTANCE;
                // While getFirstSendMessage() is true, the click shows a notice dialog instead of
                // the message panel. Its confirm button is handled by DialogClickListener mode 2,
                // and the cancel button only closes the dialog.
                if (global.getFirstSendMessage()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(friendDetailActivity);
                    builder.setTitle("提醒");
                    builder.setMessage("当前版本仅支持简单的文字留言，并非实时消息，对方登录后可以看到你的留言");
                    DialogClickListener dialogClickListener = new DialogClickListener(2, friendDetailActivity);
                    builder.setPositiveButton("确定", dialogClickListener);
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                } else {
                    SettingsBinding binding = friendDetailActivity.binding;
                    if (binding != null) {
                        ((ConstraintLayout) binding.containerGroup).setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }
}
