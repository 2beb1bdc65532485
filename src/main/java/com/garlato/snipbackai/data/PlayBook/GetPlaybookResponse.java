/*
 * A list of PlaybookResponseItem values that adds typed overloads of contains, indexOf,
 * lastIndexOf and remove, plus getSize and removeAt. Each overridden Object-typed method checks
 * the argument's type and hands it to its typed overload, which calls the ArrayList implementation
 * through super.
 */
package com.garlato.snipbackai.data.PlayBook;

import java.util.ArrayList;

public final class GetPlaybookResponse extends ArrayList<PlaybookResponseItem> {

    public boolean contains(PlaybookResponseItem item) {
        return super.contains(item);
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not PlaybookResponseItem, null included since instanceof is false for
        // null, give false without searching the list.
        if (obj instanceof PlaybookResponseItem) {
            return contains((PlaybookResponseItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(PlaybookResponseItem item) {
        return super.indexOf(item);
    }

    @Override
    public final int indexOf(Object obj) {
        // Null or a value of another type gives -1, the same result ArrayList gives when nothing
        // matches.
        if (obj instanceof PlaybookResponseItem) {
            return indexOf((PlaybookResponseItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(PlaybookResponseItem item) {
        return super.lastIndexOf(item);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof PlaybookResponseItem) {
            return lastIndexOf((PlaybookResponseItem) obj);
        }
        return -1;
    }

    public boolean remove(PlaybookResponseItem item) {
        return super.remove(item);
    }

    public PlaybookResponseItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof PlaybookResponseItem) {
            return remove((PlaybookResponseItem) obj);
        }
        return false;
    }

    /**
     * Index removal goes through removeAt, which calls super.remove(int) directly, so the two
     * never call each other in a loop.
     */
    @Override
    public final PlaybookResponseItem remove(int i) {
        return removeAt(i);
    }

    /**
     * getSize calls super.size(), so routing size through it cannot recurse.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
