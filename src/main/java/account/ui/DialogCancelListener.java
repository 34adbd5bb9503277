/*
 * Sets the fragment's submitEnabled flag back to true when the dialog is cancelled, for example by
 * the back key or an outside touch, so a later submit tap is accepted.
 */
package account.ui;

import android.content.DialogInterface;

public final class DialogCancelListener
implements DialogInterface.OnCancelListener {
    public final AccountSetFragment fragment;

    public DialogCancelListener(AccountSetFragment accountSetFragment) {
        this.fragment = accountSetFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.submitEnabled = true;
    }
}
