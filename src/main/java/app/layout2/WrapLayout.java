/*
 * Sizes a helper widget around its first child plus padding and, when solving, centres that child
 * inside it. measureSelf reads the child's current width and height, so the child must already be
 * measured; any further children are ignored in both size and constraints.
 */
package app.layout2;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class WrapLayout extends LayoutBase {
    @Override
    public final void measureSelf(int widthMode, int widthSize, int heightMode, int heightSize) {
        int resolvedWidth;
        int contentWidth = this.startPadding + this.endPadding;
        int resolvedHeight = this.topPadding + this.bottomPadding;
        if (this.mWidgetsCount > 0) {

            contentWidth += this.mWidgets[0].getWidth();
            resolvedHeight += this.mWidgets[0].getHeight();
        }
        // The content size never drops below the minimum size; e.g. padding 8 + 8 and a child 100
        // wide with mMinWidth 0 give a wrapped width of 116.
        int wrappedWidth = Math.max(this.mMinWidth, contentWidth);
        int wrappedHeight = Math.max(this.mMinHeight, resolvedHeight);
        // A mode of 1073741824 keeps the given size; Integer.MIN_VALUE caps the wrapped size at
        // it, so the 116 above becomes 100 for a size of 100; mode 0 takes the wrapped size and
        // any other mode gives 0.
        if (widthMode != 1073741824) {
            if (widthMode == Integer.MIN_VALUE) {
                resolvedWidth = Math.min(wrappedWidth, widthSize);
            }
            else if (widthMode == 0) {
                resolvedWidth = wrappedWidth;
            }
            else {
                resolvedWidth = 0;
            }
            widthSize = resolvedWidth;
        }
        if (heightMode != 1073741824) {
            if (heightMode == Integer.MIN_VALUE) {
                heightSize = Math.min(wrappedHeight, heightSize);
            }
            else if (heightMode != 0) {
                heightSize = 0;
            }
            else {
                heightSize = wrappedHeight;
            }
        }
        this.measuredWidth = widthSize;
        this.measuredHeight = heightSize;
        this.setWidth(widthSize);
        this.setHeight(this.measuredHeight);
        // hasChildren is true only when at least one child slot exists at measuring time.
        this.hasChildren = this.mWidgetsCount > 0;
    }

    @Override
    public final void addToSolver(LinearSystem settleConfig, boolean flag) {
        super.addToSolver(settleConfig, flag);
        if (this.mWidgetsCount > 0) {
            ConstraintWidget firstChild = mWidgets[0];
            // Clears the child's earlier connections first, so each solver pass starts from only
            // the four links below.
            firstChild.resetAllConstraints();

            // Center the first child inside this layout
            firstChild.setHorizontalBiasPercent(0.5f);
            firstChild.setVerticalBiasPercent(0.5f);

            // The child's left, right, top and bottom anchors go to the same anchors of this layout
            // with zero margin.
            firstChild.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT, 0);
            firstChild.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT, 0);
            firstChild.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP, 0);
            firstChild.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM, 0);
        }
    }
}
