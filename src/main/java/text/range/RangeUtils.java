/*
 * Cuts a list of AnnotatedRange values down to a window and rebases their offsets to the window's
 * start, with overlaps deciding which ranges survive.
 */
package text.range;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class RangeUtils {
    static {
        // Builds one AnnotatedText at class load and discards it, so that constructor runs once
        // before any helper here.
        new AnnotatedText("", null, null, null);
    }


    
    /**
     * Returns null both for a null list and when nothing overlaps, never an empty list; for
     * example window 5..10 turns range 3..8 into 0..3 and range 8..12 into 3..5.
     */
    public static final ArrayList slice(final List textRangeList, final int start, final int end) {
        if (start > end) {
            throw new IllegalArgumentException(("start (" + start + ") should be less than or equal to end (" + end + ')').toString());
        }
        if (textRangeList != null) {
            final List rangeList = new ArrayList(textRangeList.size());
            final Iterator iterator = textRangeList.iterator();
            while (iterator.hasNext()) {
                final Object object = iterator.next();
                final AnnotatedRange range = (AnnotatedRange)object;
                if (overlaps(start, end, range.start, range.end)) {
                    rangeList.add(object);
                }
            }
            final Iterable filteredRanges = rangeList;
            final Collection slicedRanges = new ArrayList(rangeList.size());
            
            final Iterator iterator2 = filteredRanges.iterator();
            while (iterator2.hasNext()) {
                final Object element = iterator2.next();
                final AnnotatedRange source = (AnnotatedRange)element;
                slicedRanges.add(new AnnotatedRange(source.item, Math.max(start, source.start)
                        - start, Math.min(end, source.end) - start, source.tag));
            }
            final List rangeList2 = (List)slicedRanges;
            return rangeList2.isEmpty() ^ true ? (ArrayList)rangeList2 : null;
        }
        return null;
    }
    
    /**
     * True when the spans share positive length, or when one contains the other, with an extra
     * rule for empty spans: with window 2..5, the empty span 2..2 counts but 5..5 does not.
     */
    public static final boolean overlaps(final int l1, final int r1, final int l2, final int r2) {
        return Math.max(l1, l2) < Math.min(r1, r2) ||
                (l1 <= l2 && r2 <= r1 && (r1 != r2 || l2 == r2 == (l1 == r1))) || (l2 <= l1 && r1 <= r2 && (r2 != r1 ||
                l1 == r1 == (l2 == r2)));
    }
}
