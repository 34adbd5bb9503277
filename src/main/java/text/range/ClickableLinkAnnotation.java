/*
 * Link annotation made of a tag and an optional SpanStyle; two instances are equal when both
 * fields are equal, and toString shows only the tag.
 */
package text.range;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkAnnotation extends LinkAnnotation {
    
    public final String tag;
    
    public final SpanStyle style;
    
    public ClickableLinkAnnotation(final String tag, final SpanStyle style) {
        super();
        this.tag = tag;
        this.style = style;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickableLinkAnnotation)) {
            return false;
        }
        final ClickableLinkAnnotation annotation = (ClickableLinkAnnotation)other;
        if (!Intrinsics.areEqual(this.tag, annotation.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, annotation.style)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final SpanStyle style = this.style;
        // A null style adds 0, and the sum is multiplied by 31 once more; a tag hashing to 2 with
        // no style gives (2*31+0)*31 = 1922; tag must be non-null.
        return (this.tag.hashCode() * 31 + (style != null ? style.hashCode() : 0)) * 31;
    }
    
    @Override
    public String toString() {
        return "LinkAnnotation.Clickable(tag=" + this.tag + ')';
    }
}
