// Replacement for the Firebase Realtime Database client (firebase-database is not served here).
// The data of one FirebaseDatabase: a tree of sorted maps whose leaves are Long, Double, Boolean
// or String, changed copy-on-write so that a snapshot keeps the value it was made with. Every
// write compares each listened location before and after and posts the events that follow to the
// main thread, the way the client calls its listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class LocalTree {
    /** Keys that are whole numbers sort first, by value; then the others, as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = asIndex(a), y = asIndex(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static final class Registration {
        final DatabaseReference ref;
        final Object listener;
        volatile boolean active = true;

        Registration(DatabaseReference ref, Object listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    static Long asIndex(String key) {
        if (key.isEmpty() || key.length() > 10 || !key.matches("-?[0-9]+")) return null;
        if (key.length() > 1 && (key.startsWith("0") || key.startsWith("-0"))) return null;
        return Long.parseLong(key);
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    static String join(String base, String relative) {
        List<String> all = segments(base);
        all.addAll(segments(relative));
        return String.join("/", all);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    static Object valueAt(Object node, String path) {
        for (String key : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object putAt(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        Object child = putAt(copy.get(keys.get(index)), keys, index + 1, value);
        if (child == null) copy.remove(keys.get(index));
        else copy.put(keys.get(index), child);
        return copy.isEmpty() ? null : copy;
    }

    /** What a value becomes in the tree: numbers as Long or Double, lists as maps keyed 0, 1, … */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0e15) return (long) d;
            return d;
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Character) return value.toString();
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = normalize(e.getValue());
                if (v != null) map.put(String.valueOf(e.getKey()), v);
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                Object v = normalize(item);
                if (v != null) map.put(String.valueOf(i), v);
                i++;
            }
        } else {
            throw new DatabaseException("Can't store a value of " + value.getClass().getName());
        }
        return map.isEmpty() ? null : map;
    }

    private static void post(List<Runnable> events) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable event : events) main.post(event);
    }

    void write(String path, Map<String, Object> changes) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Object before = root;
            Object after = root;
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                after = putAt(after, segments(join(path, change.getKey())), 0, normalize(change.getValue()));
            }
            root = after;
            for (Registration reg : registrations) {
                if (changes.keySet().stream().anyMatch(k -> related(reg.ref.path, join(path, k)))) {
                    collectEvents(reg, valueAt(before, reg.ref.path), valueAt(after, reg.ref.path), events);
                }
            }
        }
        post(events);
    }

    private void collectEvents(Registration reg, Object before, Object after, List<Runnable> events) {
        if (Objects.equals(before, after)) return;
        if (reg.listener instanceof ValueEventListener) {
            DataSnapshot snapshot = new DataSnapshot(reg.ref, after);
            events.add(() -> {
                if (reg.active) ((ValueEventListener) reg.listener).onDataChange(snapshot);
            });
            return;
        }
        ChildEventListener listener = (ChildEventListener) reg.listener;
        Map<String, Object> old = children(before), now = children(after);
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(reg.ref.child(e.getKey()), e.getValue());
                events.add(() -> {
                    if (reg.active) listener.onChildRemoved(snapshot);
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : now.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(reg.ref.child(e.getKey()), e.getValue());
            String prev = previous;
            if (!old.containsKey(e.getKey())) {
                events.add(() -> {
                    if (reg.active) listener.onChildAdded(snapshot, prev);
                });
            } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                events.add(() -> {
                    if (reg.active) listener.onChildChanged(snapshot, prev);
                });
            }
            previous = e.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    /** Reports the current data at once (posted), then every change if {@code keep}. */
    void addListener(DatabaseReference ref, Object listener, boolean keep) {
        List<Runnable> events = new ArrayList<>();
        Registration reg = new Registration(ref, listener);
        synchronized (this) {
            Object current = valueAt(root, ref.path);
            if (listener instanceof ValueEventListener) {
                DataSnapshot snapshot = new DataSnapshot(ref, current);
                events.add(() -> {
                    if (reg.active) ((ValueEventListener) listener).onDataChange(snapshot);
                });
            } else {
                collectEvents(reg, null, current, events);
            }
            if (keep) registrations.add(reg);
        }
        post(events);
    }

    synchronized void removeListener(String path, Object listener) {
        registrations.removeIf(reg -> {
            boolean match = reg.listener == listener && reg.ref.path.equals(path);
            if (match) reg.active = false;
            return match;
        });
    }
}
