/*
 * Handles clicks for the account-setting fragment, with the action chosen at construction. Action
 * 0 asks the fragment's listener to close it, action 1 submits the chosen account, and any other
 * value only calls clearRecyclerFocus. Submitting is gated by the fragment's submitEnabled flag.
 * The flag is cleared on entry, so further taps are ignored until a dialog listener or
 * ConnectFailRunnable sets it back. If the selected account has already withdrawn, a confirmation
 * dialog is shown instead, and its listeners decide whether submitAccount runs.
 */
package account.ui;

import android.view.View;

import app.adcard.ui.AdCardCallback;

import com.braroza.food.dataandtool.Alipay;
import com.braroza.food.dataandtool.RelateAccountListener;
import com.braroza.food.dataandtool.WeiChat;

import androidx.appcompat.app.AlertDialog;

public final class RelateAccountClickListener
implements View.OnClickListener {
    public final int action;
    public final AccountSetFragment fragment;

    public RelateAccountClickListener(AccountSetFragment accountSetFragment, int action) {
        this.action = action;
        this.fragment = accountSetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // With a null listener the click does nothing.
                RelateAccountListener listener = this.fragment.listener;
                if (listener != null) {
                    listener.closeRelateAccountFragment();
                }
                return;
            }
            case 1: {
                AccountSetFragment accountSetFragment = this.fragment;
                if (accountSetFragment.submitEnabled) {
                    // The flag is cleared before any other work, so a second tap while the dialog
                    // is open fails the check above. DialogClickListener, DialogCancelListener and
                    // ConnectFailRunnable set it back to true.
                    accountSetFragment.submitEnabled = false;
                    accountSetFragment.clearRecyclerFocus();
                    int accountType = accountSetFragment.accountType;
                    boolean withdrawn = false;
                    // Type 0 and type 1 each read the draw flag of the object that the fragment
                    // holds for that type. Any other type, or a null object, leaves withdrawn
                    // false, and the account is submitted directly.
                    if (accountType == 0) {
                        WeiChat chat = accountSetFragment.wechat;
                        withdrawn = chat != null && chat.getWeichatDraw();
                    } else if (accountType == 1) {
                        Alipay alipay = accountSetFragment.alipay;
                        withdrawn = alipay != null && alipay.getAlipayDraw();
                    }
                    if (withdrawn) {
                        // An account that has already withdrawn needs confirmation before it is changed
                        AdCardCallback builder = new AdCardCallback(accountSetFragment.requireContext());
                        // The dialog builder is taken from the callback's values field. The cast
                        // throws if that field does not hold an AlertDialog.Builder.
                        AlertDialog.Builder params = (AlertDialog.Builder) builder.values;
                        params.setTitle("\u63d0\u9192");
                        params.setMessage("\u4fee\u6539\u5df2\u6210\u529f\u63d0\u73b0\u8fc7\u7684\u5173\u8054\u8d26\u53f7\uff0c\u9700\u652f\u4ed810000\u91d1\u8c46\u6216\u91d1\u5e01\uff0c\u662f\u5426\u4fee\u6539");
                        // Confirm goes to action 0, which runs the balance check and then submits.
                        // Cancel goes to action 1, which only reopens the gate.
                        DialogClickListener confirmListener = new DialogClickListener(0, accountSetFragment);
                        params.setPositiveButton("\u786e\u5b9a", confirmListener);
                        DialogClickListener cancelListener = new DialogClickListener(1, accountSetFragment);
                        params.setNegativeButton("\u53d6\u6d88", cancelListener);
                        params.setOnCancelListener(new DialogCancelListener(accountSetFragment));
                        builder.buildDialog().show();
                        return;
                    }
                    accountSetFragment.submitAccount();
                }
                return;
            }
            default: {
                this.fragment.clearRecyclerFocus();
                return;
            }
        }
    }
}
