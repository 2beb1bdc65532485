// Replacement for the Firebase Realtime Database client (firebase-database is not served here):
// the value of one location of the in-memory tree at the moment of an event.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    @NonNull
    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        return new DataSnapshot(ref.child(path), LocalTree.valueAt(value, path));
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return out;
    }

    /** Long, Double, Boolean, String, a Map, a List (for keys 0, 1, …) or null. */
    @Nullable
    public Object getValue() {
        return ValueMapper.toPlain(value);
    }

    /** The value converted to {@code type}: a boxed or primitive scalar, String, Map, List or a model class. */
    @Nullable
    public <T> T getValue(@NonNull Class<T> type) {
        return ValueMapper.convert(value, type);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
