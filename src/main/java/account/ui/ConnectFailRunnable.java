/*
 * Shows a short toast with a fixed message on the fragment's activity. The action chosen at
 * construction decides whether the fragment's submitEnabled flag is also turned back on.
 */
package account.ui;

import android.widget.Toast;

public final class ConnectFailRunnable
implements Runnable {
    public final int action;
    public final AccountSetFragment fragment;

    public ConnectFailRunnable(AccountSetFragment accountSetFragment, int action) {
        this.action = action;
        this.fragment = accountSetFragment;
    }

    @Override
    public final void run() {
        // Action 0 only shows the toast. Any other value also sets submitEnabled back to true,
        // which reopens the gate that RelateAccountClickListener action 1 checks before it
        // submits.
        switch (this.action) {
            case 0: {
                Toast.makeText(this.fragment.getActivity(), "\u670d\u52a1\u5668\u8fde\u7ebf\u5931\u8d25", 0).show();
                return;
            }
            default: {
                AccountSetFragment accountSetFragment = this.fragment;
                Toast.makeText(accountSetFragment.getActivity(), "\u670d\u52a1\u5668\u8fde\u7ebf\u5931\u8d25", 0).show();
                accountSetFragment.submitEnabled = true;
                return;
            }
        }
    }
}
