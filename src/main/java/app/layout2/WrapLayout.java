package app.layout2;

import app.pool.SettleConfig;

public final class WrapLayout extends LayoutBase {
    @Override
    public final void measureSelf(int widthMode, int widthSize, int heightMode, int heightSize) {
        int resolvedWidth;
        int contentWidth = this.startPadding + this.endPadding;
        int resolvedHeight = this.topPadding + this.bottomPadding;
        if (this.childCount > 0) {

            contentWidth += this.children[0].getWidth();
            resolvedHeight += this.children[0].getHeight();
        }
        // Example: padding 8 + 8 and a child 100 wide give 116, raised to 120 when minWidth is
        // 120.
        int wrappedWidth = Math.max(this.minWidth, contentWidth);
        int wrappedHeight = Math.max(this.minHeight, resolvedHeight);
        // With mode 1073741824 the given size is kept as is; any other mode replaces it.
        if (widthMode != 1073741824) {
            // Integer.MIN_VALUE caps the wrapped size, so 120 with widthSize 100 becomes 100.
            if (widthMode == Integer.MIN_VALUE) {
                resolvedWidth = Math.min(wrappedWidth, widthSize);
            }
            else if (widthMode == 0) {
                resolvedWidth = wrappedWidth;
            }
            else {
                // A mode that matches none of the three yields a width of 0.
                resolvedWidth = 0;
            }
            widthSize = resolvedWidth;
        }
        // Same rules as the width; only the order of the branches differs.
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
        this.hasChildren = this.childCount > 0;
    }

    @Override
    public final void applyConstraints(SettleConfig settleConfig, boolean flag) {
        super.applyConstraints(settleConfig, flag);
        if (this.childCount > 0) {
            ConstraintWidget firstChild = children[0];
            // Reset first so earlier connections and biases don't stay on the child.
            firstChild.reset();

            // Center the first child inside this layout
            firstChild.horizontalBias = 0.5f;
            firstChild.verticalBias = 0.5f;

            // Anchors 2 through 5 of the child go to the same anchors of this layout with zero
            // margin.
            firstChild.connect(2, this, 2, 0);
            firstChild.connect(4, this, 4, 0);
            firstChild.connect(3, this, 3, 0);
            firstChild.connect(5, this, 5, 0);
        }
    }
}
