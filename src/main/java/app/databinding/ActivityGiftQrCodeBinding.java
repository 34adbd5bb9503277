/*
 * Inflates the gift card QR layout and resolves every view it names up front, so the screen gets
 * either a fully populated set of typed fields or an exception. inflate builds the tree with no
 * parent, and the private constructor runs one lookup per field through find. getRoot then hands
 * the tree to the caller to display. Once built, the fields never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.braroza.food.R;

/** View binding of the gift card QR screen (GiftQRCodeActivity, layout activity_gift_qr_code). */
public final class ActivityGiftQrCodeBinding {
    public final LinearLayout root;
    public final CompoundButton switchPassword;
    public final LinearLayout linearLayoutAction;
    public final LinearLayout linearLayoutShare;
    public final LinearLayout linearLayoutEmpty;
    public final LinearLayout linearLayoutContent;
    public final LinearLayout linearLayoutDownInside;
    public final LinearLayout linearLayoutQrCode;
    public final LinearLayout linearLayoutReceived;
    public final ImageView imageHead;
    public final ImageView imageQrCode;
    public final ImageView imageViewAvatarReceive;
    public final EditText editTextPassword;
    public final TextView textViewMsgObjName;
    public final TextView textViewGiftName;
    public final TextView textViewGiftTitle;
    public final TextView textViewGiftCount;
    public final TextView textViewPostscript;
    public final TextView textViewReceiveTime;
    public final TextView textViewReceiveUserName;

    /**
     * Only inflate calls this. Lookups run in field order, so if several views are absent, the
     * exception names the first one in this list.
     */
    private ActivityGiftQrCodeBinding(LinearLayout root) {
        this.root = root;
        this.switchPassword = find(root, R.id.switchPassword);
        this.linearLayoutAction = find(root, R.id.linearLayoutAction);
        this.linearLayoutShare = find(root, R.id.linearLayoutShare);
        this.linearLayoutEmpty = find(root, R.id.linearLayoutEmpty);
        this.linearLayoutContent = find(root, R.id.linearLayoutContent);
        this.linearLayoutDownInside = find(root, R.id.linearLayoutDownInside);
        this.linearLayoutQrCode = find(root, R.id.linearLayoutQrCode);
        this.linearLayoutReceived = find(root, R.id.linearLayoutReceived);
        this.imageHead = find(root, R.id.imageHead);
        this.imageQrCode = find(root, R.id.imageQrCode);
        this.imageViewAvatarReceive = find(root, R.id.imageViewAvatarReceive);
        this.editTextPassword = find(root, R.id.editTextPassword);
        this.textViewMsgObjName = find(root, R.id.textViewMsgObjName);
        this.textViewGiftName = find(root, R.id.textViewGiftName);
        this.textViewGiftTitle = find(root, R.id.textViewGiftTitle);
        this.textViewGiftCount = find(root, R.id.textViewGiftCount);
        this.textViewPostscript = find(root, R.id.textViewPostscript);
        this.textViewReceiveTime = find(root, R.id.textViewReceiveTime);
        this.textViewReceiveUserName = find(root, R.id.textViewReceiveUserName);
    }

    /**
     * T is inferred from the field being assigned. If a view with that id has another type, the
     * failure is a ClassCastException at the assignment, not here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // A missing view stops construction with an exception naming the resource in the form
        // package:id/name, instead of leaving a null field.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ActivityGiftQrCodeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached root without parent layout
        // params. The cast requires the layout's root to be a LinearLayout.
        return new ActivityGiftQrCodeBinding((LinearLayout) inflater.inflate(R.layout.activity_gift_qr_code, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
