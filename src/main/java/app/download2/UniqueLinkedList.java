package app.download2;

import java.util.LinkedList;

public final class UniqueLinkedList extends LinkedList<Integer> {
    // Ignores values that are already in the list
    @Override // java.util.LinkedList, java.util.List, java.util.AbstractList, java.util.Deque, java.util.AbstractSequentialList, java.util.Queue, java.util.Collection
    public final boolean add(Integer num) {
        // A linear scan. Only this overload deduplicates, since other insertion methods are not
        // overridden here.
        if (contains(num)) {
            return false;
        }
        return super.add(num);
    }
}
