/*
 * Base for helper widgets in the constraint layout core that size themselves in measureSelf and
 * measure children through measureWidget. measureWidget borrows the parent container's measurer
 * the first time it is needed. It writes the request into one shared Measure object, then copies
 * the returned size and baseline onto the measured widget.
 */
package app.layout2;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

public abstract class LayoutBase extends HelperWidget {
    public int topPadding = 0, bottomPadding = 0, startMargin = 0, endMargin = 0, startPadding = 0, endPadding = 0;
    public boolean hasChildren = false;
    public int measuredWidth = 0, measuredHeight = 0;
    public final BasicMeasure.Measure measureBuffer = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measurer = null;


    /**
     * Flags each non-null child as laid out by this virtual layout; empty slots in mWidgets are
     * skipped.
     */
    public final void invalidateChildren() {
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget child = mWidgets[i];

            if (child != null) child.setInVirtualLayout(true);
        }
    }


    public abstract void measureSelf(int widthMode, int widthSize, int heightMode, int heightSize);


    /**
     * left and top give the horizontal behaviour and dimension, right and bottom the vertical
     * ones; the result is written onto the widget itself, not returned.
     */
    public final void measureWidget(ConstraintWidget.DimensionBehaviour left, int top, ConstraintWidget.DimensionBehaviour right, int bottom, ConstraintWidget widget) {
        // Take the measurer from the parent container while none is set
        while (measurer == null && mParent != null)
            measurer = ((ConstraintWidgetContainer) mParent).getMeasurer();

        // Fill in the request and apply the measurer
        BasicMeasure.Measure measureBuffer = this.measureBuffer;
        measureBuffer.horizontalBehavior = left;
        measureBuffer.verticalBehavior = right;
        measureBuffer.horizontalDimension = top;
        measureBuffer.verticalDimension = bottom;
        measurer.measure(widget, measureBuffer);
        widget.setWidth(measureBuffer.measuredWidth);
        widget.setHeight(measureBuffer.measuredHeight);

        // Copy the baseline information to the widget
        widget.setHasBaseline(measureBuffer.measuredHasBaseline);
        widget.setBaselineDistance(measureBuffer.measuredBaseline);
    }
}
