/*
 * Wraps the Mine tab's inflated layout and keeps direct references to its user row, avatar, name
 * texts, sign-in badge and the rows below them, so callers can set texts and listeners without
 * repeated lookups. The only way to get an instance is inflate, which inflates the layout and
 * hands its root to the private constructor. Every field is final, so the references stay fixed
 * for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.R;

/** View binding of the Mine tab (layout fragment_mine), as ViewBinding would generate it. */
public final class FragmentMineBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout mineUserRow;
    public final ImageView mineAvatar;
    public final TextView mineDisplayName;
    public final TextView mineName;
    public final ConstraintLayout mineLoginRow;
    public final ConstraintLayout mineQianDaoRow;
    public final TextView mineQianDaoBadge;
    public final ConstraintLayout mineHongBaoRow;
    public final ConstraintLayout mineQrRow;
    public final ConstraintLayout mineScanRow;
    public final ConstraintLayout mineFriendsRow;
    public final ConstraintLayout mineAboutRow;
    public final ConstraintLayout mineAgreementRow;
    public final ConstraintLayout minePrivacyRow;

    /**
     * Each lookup calls findViewById over the whole inflated tree and no result is checked, so an
     * ID absent from the layout leaves its field null instead of failing here. Only the first cast
     * fails at once, with ClassCastException, when the layout's top view is not a
     * ConstraintLayout.
     */
    private FragmentMineBinding(View v) {
        root = (ConstraintLayout) v;
        mineUserRow = v.findViewById(R.id.mineUserRow);
        mineAvatar = v.findViewById(R.id.mineAvatar);
        mineDisplayName = v.findViewById(R.id.mineDisplayName);
        mineName = v.findViewById(R.id.mineName);
        mineLoginRow = v.findViewById(R.id.mineLoginRow);
        mineQianDaoRow = v.findViewById(R.id.mineQianDaoRow);
        mineQianDaoBadge = v.findViewById(R.id.mineQianDaoBadge);
        mineHongBaoRow = v.findViewById(R.id.mineHongBaoRow);
        mineQrRow = v.findViewById(R.id.mineQrRow);
        mineScanRow = v.findViewById(R.id.mineScanRow);
        mineFriendsRow = v.findViewById(R.id.mineFriendsRow);
        mineAboutRow = v.findViewById(R.id.mineAboutRow);
        mineAgreementRow = v.findViewById(R.id.mineAgreementRow);
        minePrivacyRow = v.findViewById(R.id.minePrivacyRow);
    }

    /**
     * attachToRoot is false, so parent only supplies layout params; the caller must add getRoot()
     * to a container itself.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentMineBinding(inflater.inflate(R.layout.fragment_mine, parent, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
