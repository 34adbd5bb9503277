/*
 * Provides shared empty arrays and binary searches over the first i elements of a sorted int or
 * long array.
 */
package collection.util;

public abstract class ArrayUtils {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];

    /**
     * Searches array[0..i-1] for i2, and that range must be in ascending order. It returns a
     * matching index, or the complement of the insertion point. In [1,3,5] with i equal to 3, a
     * search for 4 ends with low at 2 and returns ~2, which is -3.
     */
    public static final int binarySearchInt(int i, int i2, int[] array) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
        int i3 = i - 1;
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift halves the sum correctly even when the sum overflows int.
            int i5 = i3 + i4 >>> 1;
            int i6 = array[i5];
            if (i6 < i2) {
                i4 = i5 + 1;
            } else if (i6 <= i2) {
                return i5;
            } else {
                i3 = i5 - 1;
            }
        }
        return ~i4;
    }

    /**
     * Works the same way as binarySearchInt, but over long values, with the length as the middle
     * argument.
     */
    public static final int binarySearchLong(long[] array, int i, long element) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = i2 + i3 >>> 1;
            long j = array[i4];
            if (j < element) {
                i3 = i4 + 1;
            } else if (j <= element) {
                return i4;
            } else {
                i2 = i4 - 1;
            }
        }
        return ~i3;
    }
}
