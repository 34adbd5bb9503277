/*
 * Exposes twelve attribute ids in one public array, filled once in a static initializer. Entries
 * keep the order listed here, and the field is final, but its elements can still be written.
 */
package ui.attr;

public abstract class StyleableIds {
    public static final int[] attributeIds;

    static {
        attributeIds = new int[]{
                16842948,
                16842987,
                16842993,
                2130903529,
                2130903530,
                2130903531,
                2130903532,
                2130903533,
                2130903692,
                2130904009,
                2130904072,
                2130904083
        };
    }

}
