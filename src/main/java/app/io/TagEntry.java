/*
 * An immutable holder pairing a name with a tag number and a type, plus an index; the
 * three-argument constructor leaves index at -1.
 */
package app.io;

public final class TagEntry {
    public final String name;
    public final int tag;
    public final int type;
    public final int index;

    public TagEntry(String name, int tag, int type) {
        this.name = name;
        this.tag = tag;
        this.type = type;
        this.index = -1;
    }

    public TagEntry(int tag, int type, int index, String name) {
        this.name = name;
        this.tag = tag;
        this.type = type;
        this.index = index;
    }
}
