/*
 * Holds direct references to the views of several related layouts so callers can reach them
 * without repeated lookups. Four constructors take different mixes of widget types and map them
 * onto the same fourteen final fields. Most fields are typed as plain View, so a TextView in one
 * layout and a ConstraintLayout or RecyclerView in another can fill the same slot; only
 * contentLayout and labelView have narrower types. Code that reads a View-typed field must know
 * which constructor built the instance before casting it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NavigationBinding {
    /**
     * Every field is final, so each constructor must assign all fourteen exactly once; the
     * compiler rejects a constructor that leaves one unset.
     */
    public final View headerView;

    public final View imageView;

    public final View topView;

    public final View middleView;

    public final View bottomView;

    public final ConstraintLayout contentLayout;

    public final View rowOne;

    public final View sectionLayout;

    public final View rowTwo;

    public final View panelLayout;

    public final View footerLayout;

    public final TextView labelView;

    public final View bodyLayout;

    public final View trailerView;

    /**
     * Arguments are stored by position rather than by matching name. contentLayout receives the
     * sectionLayout argument, sectionLayout receives bottomView, imageView receives the ImageView
     * called footerLayout, and headerView receives trailerView. Keep this mapping when adding or
     * reordering parameters.
     */
    public NavigationBinding(ConstraintLayout contentLayout, ConstraintLayout sectionLayout,
            TextView labelView, TextView topView, ConstraintLayout bottomView,
            TextView middleView, TextView bodyLayout, TextView panelLayout,
            TextView imageView, ConstraintLayout headerView, TextView headerView2,
            ConstraintLayout label2View, ConstraintLayout trailerView, ImageView footerLayout,
            TextView rowTwo) {
        this.contentLayout = sectionLayout;
        this.labelView = labelView;
        this.topView = topView;
        this.sectionLayout = bottomView;
        this.middleView = middleView;
        this.bottomView = bodyLayout;
        this.rowOne = panelLayout;
        this.rowTwo = imageView;
        this.panelLayout = headerView;
        this.footerLayout = headerView2;
        this.bodyLayout = label2View;
        this.headerView = trailerView;
        this.imageView = footerLayout;
        this.trailerView = rowTwo;
    }

    /**
     * Each parameter goes into the field of the same name, and every view except the root is a
     * TextView, so any View-typed field built this way can be cast to TextView.
     */
    public NavigationBinding(ConstraintLayout contentLayout, TextView labelView,
            TextView topView, TextView middleView, TextView bottomView,
            TextView rowOne, TextView rowTwo, TextView footerLayout, TextView trailerView,
            TextView sectionLayout, TextView panelLayout, TextView bodyLayout,
            TextView headerView, TextView imageView) {
        this.contentLayout = contentLayout;
        this.labelView = labelView;
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.footerLayout = footerLayout;
        this.trailerView = trailerView;
        this.sectionLayout = sectionLayout;
        this.panelLayout = panelLayout;
        this.bodyLayout = bodyLayout;
        this.headerView = headerView;
        this.imageView = imageView;
    }

    /**
     * Most names match, but topView takes the bottomView TextView, bottomView takes an ImageView,
     * and bodyLayout takes scrollContent. rowOne holds a RecyclerView and rowTwo a
     * SwipeRefreshLayout, so casts on these fields differ from those for the other constructors.
     */
    public NavigationBinding(ConstraintLayout contentLayout, ConstraintLayout sectionLayout,
            TextView labelView, ImageView imageView, ConstraintLayout panelLayout,
            TextView bottomView, ImageView labelView88, TextView bodyLayout,
            ConstraintLayout scrollContent, RecyclerView rowOne,
            SwipeRefreshLayout rowTwo, ConstraintLayout headerView, ImageView footerLayout,
            ConstraintLayout trailerView) {
        this.contentLayout = contentLayout;
        this.sectionLayout = sectionLayout;
        this.labelView = labelView;
        this.imageView = imageView;
        this.panelLayout = panelLayout;
        this.topView = bottomView;
        this.bottomView = labelView88;
        this.middleView = bodyLayout;
        this.bodyLayout = scrollContent;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.headerView = headerView;
        this.footerLayout = footerLayout;
        this.trailerView = trailerView;
    }

    /**
     * contentLayout is filled from the label layout, labelView from the TextView named rowTwo, and
     * headerView from a FrameLayout. Eight of the fourteen slots hold ImageViews here.
     */
    public NavigationBinding(ConstraintLayout contentLayout, FrameLayout headerView,
            ImageView imageView, ImageView topView, ImageView middleView,
            ImageView bottomView, ConstraintLayout label, ImageView rowOneImage,
            ConstraintLayout bodyLayout, ImageView panelLayout, ConstraintLayout labelInput,
            ImageView rowOne, TextView rowTwo, ConstraintLayout footerLayout,
            ImageView trailerView) {
        this.headerView = headerView;
        this.imageView = imageView;
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.contentLayout = label;
        this.rowOne = rowOneImage;
        this.sectionLayout = bodyLayout;
        this.rowTwo = panelLayout;
        this.panelLayout = labelInput;
        this.footerLayout = rowOne;
        this.labelView = rowTwo;
        this.bodyLayout = footerLayout;
        this.trailerView = trailerView;
    }
}
