package app.databinding;

import android.view.View;

/**
 * View binding of the profile screen (layout activity_user, 2131427386). UserActivity fills the fields after it
 * has found each view.
 */
public final class ActivityUserBinding {
    public View firstRow;
    public View secondRow;
    public View displayNameText;
    public View thirdRow;
    public View hideNameButton;
    public View fourthRow;
    public View adminLayout;
    public View adminLevelText;
    public View showNameButton;
    public View fifthRow;
    public View avatarImage;
    public View nameText;
}
