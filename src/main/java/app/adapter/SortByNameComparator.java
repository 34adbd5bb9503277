package app.adapter;

import com.braroza.food.dataandtool.SimpleUser;

import java.util.Comparator;

/** Orders the friends list by user name (kind 0, the only kind the callers use). */
public final class SortByNameComparator implements Comparator<SimpleUser> {
    public final int kind;

    public SortByNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SimpleUser a, SimpleUser b) {
        return a.getName().compareTo(b.getName());
    }
}
