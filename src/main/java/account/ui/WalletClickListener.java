/*
 * Handles clicks for WalletFragment's entries, with the action set at construction. Action 0
 * starts ZendetroActivity, and any value other than 0 to 2 starts AdCardActivity, both from the
 * fragment's context. Actions 1 and 2 use the child fragment manager to put a new
 * AccountSetFragment into the binding's container FrameLayout, passing relatedAccountType 0 or 1.
 * Those two cases read the fragment's binding, so they must run while its view exists; after
 * onDestroyView the binding is null and checkNotNull throws.
 */
package account.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.SettingsBinding;

import com.braroza.food.inside.Zendetro.ZendetroActivity;
import com.braroza.food.inside.adcard.AdCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final WalletFragment fragment;

    public WalletClickListener(WalletFragment walletFragment, int action) {
        this.action = action;
        this.fragment = walletFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletFragment walletFragment = this.fragment;
        switch (this.action) {
            // Action 0 opens ZendetroActivity from the fragment's context. requireContext throws if
            // the fragment is not attached.
            case 0: {
                int firstIndex = ZendetroActivity.FIRST_INDEX;
                Context context = walletFragment.requireContext();
                context.startActivity(new Intent(context, ZendetroActivity.class));
                return;
            }
            case 1: {
                // The child fragment manager keeps the account fragment nested in the wallet
                // fragment. WalletFragment.onBack and closeRelateAccountFragment later look it up
                // through the same manager and the same container id.
                FragmentManager fragmentManager = walletFragment.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                SettingsBinding binding = walletFragment.binding;
                Intrinsics.checkNotNull(binding);
                int containerId = ((FrameLayout) binding.containerGroup).getId();
                Fragment accountFragment = new AccountSetFragment();
                Bundle arguments = new Bundle();
                // This argument value, 0 here and 1 in case 2, is the only difference between the
                // two cases.
                arguments.putInt("relatedAccountType", 0);
                accountFragment.setArguments(arguments);
                // The zero id check runs before replace, so a container without an id fails with
                // this message instead of adding the fragment.
                if (containerId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                transaction.replace(containerId, accountFragment);
                // replace removes any fragment already in the container, so repeated taps leave
                // one account fragment there. commit runs later on the main thread and throws if
                // the fragment manager's state has already been saved.
                transaction.commit();
                return;
            }
            case 2: {
                FragmentManager fragmentManager = walletFragment.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                SettingsBinding binding = walletFragment.binding;
                Intrinsics.checkNotNull(binding);
                int containerId = ((FrameLayout) binding.containerGroup).getId();
                Fragment accountFragment = new AccountSetFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("relatedAccountType", 1);
                accountFragment.setArguments(arguments);
                if (containerId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                transaction.replace(containerId, accountFragment);
                transaction.commit();
                return;
            }
            default: {
                int zero = AdCardActivity.ZERO;
                Context context = walletFragment.requireContext();
                context.startActivity(new Intent(context, AdCardActivity.class));
                return;
            }
        }
    }
}
