/*
 * Immutable value that ties an item and a string tag to the span from start to end, with equality
 * over all four fields; the constructor rejects reversed spans.
 */
package text.range;

import app.layout2.DurationFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotatedRange {
    
    public final Object item;
    
    public final int start;
    
    public final int end;
    
    public final String tag;
    
    public AnnotatedRange(final Object item, final int start, final int end, final String tag) {
        super();
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // start == end is allowed and gives an empty range; only start > end throws, for example
        // start 4 with end 2.
        if (start > end) {
            throw new IllegalArgumentException("Reversed range is not supported");
        }
    }
    
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotatedRange)) {
            return false;
        }
        final AnnotatedRange range = (AnnotatedRange)other;
        if (!Intrinsics.areEqual(this.item, range.item)) {
            return false;
        }
        if (this.start != range.start) {
            return false;
        }
        if (this.end != range.end) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, range.tag)) {
            return false;
        }
        return true;
    }
    
    
    @Override
    public int hashCode() {
        // Folds item, start and end into one hash with multiplier 31, then adds tag.hashCode(), so
        // hashing requires a non-null tag.
        final Object item = this.item;
        final int itemHash = (item == null ? 0 : item.hashCode()) * 31;
        final int startHash = DurationFormatter.hashStep(this.start, itemHash, 31);
        final int endHash = DurationFormatter.hashStep(this.end, startHash, 31);
        return this.tag.hashCode() + endHash;
    }
    
    @Override
    public String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }
    
}
