package app.layout2;

import app.measure.MeasureResult;
import app.widget.Measurer;

public abstract class LayoutBase extends ConstraintGroup {
    public int topPadding = 0, bottomPadding = 0, startMargin = 0, endMargin = 0, startPadding = 0, endPadding = 0;
    public boolean hasChildren = false;
    public int measuredWidth = 0, measuredHeight = 0;
    public final MeasureResult measureBuffer = new MeasureResult();
    public Measurer measurer = null;


    @Override
    public final void invalidateChildren() {
        // Null slots below childCount are skipped.
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget child = children[i];

            if (child != null) child.dirty = true;
        }
    }


    public abstract void measureSelf(int widthMode, int widthSize, int heightMode, int heightSize);


    /**
     * The single measureBuffer is overwritten on every call, so its fields hold only the latest
     * widget's result.
     */
    public final void measureWidget(int left, int top, int right, int bottom, ConstraintWidget widget) {
        // Take the measurer from the parent container while none is set
        while (measurer == null && parent != null)
            measurer = ((ConstraintContainer) parent).measurer;

        // Fill in the request and apply the measurer
        MeasureResult measureBuffer = this.measureBuffer;
        measureBuffer.left = left;
        measureBuffer.right = right;
        measureBuffer.top = top;
        measureBuffer.bottom = bottom;
        measurer.measure(widget, measureBuffer);
        // Size is applied before the baseline so both come from the same measure call.
        widget.setWidth(measureBuffer.width);
        widget.setHeight(measureBuffer.height);

        // Copy the baseline information to the widget
        widget.hasBaseline = measureBuffer.hasBaseline;
        widget.setBaselineDistance(measureBuffer.baseline);
    }
}
