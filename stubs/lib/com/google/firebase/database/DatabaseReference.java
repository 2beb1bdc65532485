// Replacement for the Firebase Realtime Database client (firebase-database is not served here):
// a path into the process's in-memory tree (LocalTree).
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.Random;

public class DatabaseReference {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static int pushCounter;

    final LocalTree tree;
    final String path;

    DatabaseReference(LocalTree tree, String path) {
        this.tree = tree;
        this.path = path;
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        String joined = LocalTree.join(path, pathString);
        for (String segment : LocalTree.segments(joined)) {
            if (segment.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid path: " + pathString);
            }
        }
        return new DatabaseReference(tree, joined);
    }

    /** A child under a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        StringBuilder key = new StringBuilder();
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            for (int i = 7; i >= 0; i--) {
                key.append(PUSH_CHARS.charAt((int) ((now >>> (6 * i)) & 63)));
            }
            key.append(PUSH_CHARS.charAt(pushCounter & 63));
            for (int i = 0; i < 11; i++) {
                key.append(PUSH_CHARS.charAt(RANDOM.nextInt(64)));
            }
        }
        return child(key.toString());
    }

    @Nullable
    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    @Nullable
    public DatabaseReference getParent() {
        if (path.isEmpty()) return null;
        int slash = path.lastIndexOf('/');
        return new DatabaseReference(tree, slash < 0 ? "" : path.substring(0, slash));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(tree, "");
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        tree.write(path, Collections.singletonMap("", value));
        return Tasks.forResult(null);
    }

    /** Each key is a path under this location; a null value deletes what is there. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        tree.write(path, update);
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.addListener(this, listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        tree.addListener(this, listener, false);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        tree.addListener(this, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        tree.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        tree.removeListener(path, listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).path.equals(path)
                && ((DatabaseReference) other).tree == tree;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "local:/" + path;
    }
}
