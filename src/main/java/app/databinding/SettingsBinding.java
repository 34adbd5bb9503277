/*
 * Holds view references for three layouts in seventeen final fields. Each constructor assigns the
 * fields by matching name, but the widget behind a View- or ViewGroup-typed field differs by
 * constructor; for example, containerGroup is a ConstraintLayout in two of them and a FrameLayout
 * in the third. Callers must know which constructor was used before casting.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SettingsBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout headerLayout;

    public final ImageView avatarImage;

    public final ConstraintLayout bodyLayout;

    public final TextView nameText;

    /**
     * View-typed because it holds a ConstraintLayout in two constructors and a TextView in the
     * third.
     */
    public final View toggleView;

    public final View leftPanel;

    public final View detailLayout;

    /**
     * ViewGroup is the narrowest type shared by ConstraintLayout and FrameLayout, so every
     * constructor can fill this field.
     */
    public final ViewGroup containerGroup;

    public final ImageView iconImage;

    /**
     * Holds an EditText, a ConstraintLayout or a SwipeRefreshLayout, depending on the constructor.
     */
    public final View dividerView;

    /**
     * Receives an EditText in the first constructor, which still fits because EditText extends
     * TextView.
     */
    public final TextView captionText;

    public final View actionLayout;

    public final TextView dateText;

    public final View footerLayout;

    public final TextView summaryText;

    public final View rightPanel;

    /**
     * Takes Buttons for leftPanel and rightPanel, EditTexts for dividerView and captionText, and
     * an ImageView for footerLayout.
     */
    public SettingsBinding(ConstraintLayout root, ConstraintLayout rootLayout,
            ConstraintLayout headerLayout, ImageView avatarImage, EditText dividerView,
            ConstraintLayout bodyLayout, TextView nameText, ConstraintLayout toggleView,
            Button leftPanel, ConstraintLayout detailLayout, ConstraintLayout containerGroup,
            ImageView iconImage, EditText captionText, ConstraintLayout actionLayout,
            Button rightPanel, ImageView footerLayout, TextView summaryText, TextView dateText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.bodyLayout = bodyLayout;
        this.nameText = nameText;
        this.toggleView = toggleView;
        this.leftPanel = leftPanel;
        this.detailLayout = detailLayout;
        this.containerGroup = containerGroup;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.actionLayout = actionLayout;
        this.rightPanel = rightPanel;
        this.footerLayout = footerLayout;
        this.summaryText = summaryText;
        this.dateText = dateText;
    }

    /**
     * Every View-typed slot here, including both panels, dividerView and footerLayout, receives a
     * ConstraintLayout.
     */
    public SettingsBinding(ConstraintLayout rootLayout, ImageView avatarImage,
            TextView nameText, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
            ConstraintLayout toggleView, ConstraintLayout detailLayout,
            ConstraintLayout containerGroup, TextView summaryText, ConstraintLayout actionLayout,
            TextView dateText, ConstraintLayout footerLayout, ImageView iconImage,
            ConstraintLayout dividerView, TextView captionText, ConstraintLayout leftPanel,
            ConstraintLayout rightPanel) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.toggleView = toggleView;
        this.detailLayout = detailLayout;
        this.containerGroup = containerGroup;
        this.summaryText = summaryText;
        this.actionLayout = actionLayout;
        this.dateText = dateText;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.captionText = captionText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    /**
     * Uses TextViews for toggleView, detailLayout, actionLayout and both panels, a FrameLayout for
     * containerGroup, a SwipeRefreshLayout for dividerView and an ImageView for footerLayout.
     */
    public SettingsBinding(ConstraintLayout rootLayout, ConstraintLayout headerLayout,
            TextView nameText, ImageView avatarImage, TextView summaryText, TextView dateText,
            TextView toggleView, TextView detailLayout, FrameLayout containerGroup,
            TextView actionLayout, SwipeRefreshLayout dividerView, TextView captionText,
            ImageView iconImage, TextView leftPanel, ImageView footerLayout,
            TextView rightPanel, ConstraintLayout bodyLayout) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.summaryText = summaryText;
        this.dateText = dateText;
        this.toggleView = toggleView;
        this.detailLayout = detailLayout;
        this.containerGroup = containerGroup;
        this.actionLayout = actionLayout;
        this.dividerView = dividerView;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.footerLayout = footerLayout;
        this.rightPanel = rightPanel;
        this.bodyLayout = bodyLayout;
    }
}
