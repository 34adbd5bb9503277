package app.mine;

import androidx.activity.result.ActivityResultCallback;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;
import app.databinding.FragmentMineBinding;
import app.net.MultiHandler;
import app.response.UnreadBroadcastHandler;

import com.bumptech.glide.Glide;
import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleBroadcastReceiver;
import com.braroza.food.dataandtool.SimpleUser;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The Mine tab: the signed-in user (avatar, display name, name) or the sign-in row, and the menu entries that
 * MineMenuClickListener handles (0 profile, 1 About, 2 red packet, 3 avatar, 4 QR card, 5 scanner, 6 sign-in,
 * 7 friends, 8 check-in area, 9 agreement, 10 privacy policy).
 */
public final class MineFragment extends BaseFragment {
    public final String TAG = "MineFragment";
    public FragmentMineBinding binding;
    /** Screens opened for a result (profile, avatar, sign-in); an OK result refreshes the user part. */
    public final ActivityResultLauncher<Intent> userLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new CallbackDispatcher(25, this));
    /** Unread inside messages: the badge on the check-in row follows each count change (UnreadBroadcastHandler 15). */
    private final SimpleBroadcastReceiver unreadReceiver = new SimpleBroadcastReceiver(new UnreadBroadcastHandler(15, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextCompat.registerReceiver(requireContext(), unreadReceiver,
                new IntentFilter("com.braroza.food.UNREAD_INSIDEMESSAGE_COUNT_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireContext().unregisterReceiver(unreadReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container);
        binding.mineUserRow.setOnClickListener(new MineMenuClickListener(this, 0));
        binding.mineAboutRow.setOnClickListener(new MineMenuClickListener(this, 1));
        binding.mineHongBaoRow.setOnClickListener(new MineMenuClickListener(this, 2));
        binding.mineAvatar.setOnClickListener(new MineMenuClickListener(this, 3));
        binding.mineQrRow.setOnClickListener(new MineMenuClickListener(this, 4));
        binding.mineScanRow.setOnClickListener(new MineMenuClickListener(this, 5));
        binding.mineLoginRow.setOnClickListener(new MineMenuClickListener(this, 6));
        binding.mineFriendsRow.setOnClickListener(new MineMenuClickListener(this, 7));
        binding.mineQianDaoRow.setOnClickListener(new MineMenuClickListener(this, 8));
        binding.mineAgreementRow.setOnClickListener(new MineMenuClickListener(this, 9));
        binding.minePrivacyRow.setOnClickListener(new MineMenuClickListener(this, 10));
        updateUserInfo();
        updateUnreadBadge();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
        updateUnreadBadge();
        // A friend may have activated the account since sign-in: ask the server (the reply goes to ResponseRunnable).
        SimpleUser user = Global.INSTANCE.getSimpleUser();
        if (user != null && !user.getActivateQianDao()) {
            HttpUtil.INSTANCE.post(Global.SERVER_URL + "/checkActivateQianDao", MapsKt.mapOf(new Pair("name", user.getName()),
                    new Pair("loggedKey", ImageLoader.loggedKeyOf(user))), new MultiHandler(18, this));
        }
    }

    /** Shows the count of unread inside messages on the check-in row; none hides the badge. */
    public void updateUnreadBadge() {
        if (binding == null) {
            return;
        }
        int count = Global.INSTANCE.getSimpleUser() == null ? 0 : Global.INSTANCE.getUnreadInsideMessageCount();
        binding.mineQianDaoBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        binding.mineQianDaoBadge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows the signed-in user, or the sign-in row when nobody is signed in. */
    public void updateUserInfo() {
        if (binding == null) {
            return;
        }
        SimpleUser user = Global.INSTANCE.getSimpleUser();
        if (user == null) {
            binding.mineUserRow.setVisibility(View.GONE);
            binding.mineLoginRow.setVisibility(View.VISIBLE);
            return;
        }
        binding.mineUserRow.setVisibility(View.VISIBLE);
        binding.mineLoginRow.setVisibility(View.GONE);
        binding.mineDisplayName.setText(user.getDisplayName());
        binding.mineName.setText(user.getName());
        if (user.getImage().length() > 0) {
            ImageLoader.load(Global.INSTANCE.getObjectAddress(), user.getImage(), Glide.with(this))
                    .apply(Global.INSTANCE.getImageRequestOption()).into(binding.mineAvatar);
        }
    }
}
