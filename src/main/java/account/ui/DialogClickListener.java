/*
 * Handles dialog button clicks, with the action set at construction and target cast to whatever
 * type that action expects. A target of the wrong type throws ClassCastException. Action 0 is the
 * confirm button that RelateAccountClickListener sets up: it submits the account only when the
 * global balance is high enough. Action 1 is that dialog's cancel button. Any other action shows
 * the FriendDetailActivity container group and clears the global first-send-message flag.
 */
package account.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SettingsBinding;

import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.friends.FriendDetailActivity;

public final class DialogClickListener
implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                Global global = Global.INSTANCE;
                DetailInfo detail = global.getDetail();
                // A missing detail counts as 0 for both bean and coins. For example, bean 6000
                // plus coins 4000 gives 10000, which is not above the limit, so the change is
                // refused. With 4001 coins the total is 10001 and the account is submitted.
                int bean = detail != null ? detail.getBean() : 0;
                DetailInfo detailAgain = global.getDetail();
                int balance = bean + (detailAgain != null ? detailAgain.getCoins() : 0);
                AccountSetFragment accountSetFragment = (AccountSetFragment) this.target;
                if (balance > 10000) {
                    accountSetFragment.submitAccount();
                } else {
                    // After a refused change, submitEnabled is turned back on.
                    accountSetFragment.submitEnabled = true;
                    Toast.makeText(accountSetFragment.getActivity(), "\u4f59\u989d\u4e0d\u8db3\uff0c\u65e0\u6cd5\u4fee\u6539", 0)
                            .show();
                }
                return;
            }
            // Cancel only reopens the submit gate, so the fragment can take another submit tap.
            case 1: {
                ((AccountSetFragment) this.target).submitEnabled = true;
                return;
            }
            default: {
                SettingsBinding binding = ((FriendDetailActivity) this.target).binding;
                ((ConstraintLayout) binding.containerGroup).setVisibility(0);
                Global.INSTANCE.setFirstSendMessage(false);
                return;
            }
        }
    }
}
