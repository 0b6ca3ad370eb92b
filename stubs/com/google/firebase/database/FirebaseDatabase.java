package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database, which is not served here: one tree of values held in
 * this process. A node is a map from child keys, in key order, to values or nodes; listeners hear
 * of every change under their location, on the thread that made it.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;

    private final TreeMap<String, Object> mRoot = new TreeMap<>();
    private final List<Object[]> mChildListeners = new ArrayList<>();
    private final List<Object[]> mValueListeners = new ArrayList<>();
    private long mLastPushId;

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * Unique and in time order: the current time in microseconds, or one past the last key.
     */
    synchronized String nextPushKey() {
        mLastPushId = Math.max(System.currentTimeMillis() * 1000, mLastPushId + 1);
        return String.format(Locale.ROOT, "%017d", mLastPushId);
    }

    /**
     * The value at a path: a copy of its node as a map, a leaf value, or null where nothing is
     * stored (an empty node counts as nothing).
     */
    synchronized Object valueAt(String path) {
        Object value = mRoot;
        for (String key : keys(path)) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        if (value instanceof Map && ((Map<?, ?>) value).isEmpty()) {
            return null;
        }
        return copy(value);
    }

    void addChildListener(DatabaseReference ref, ChildEventListener listener) {
        mChildListeners.add(new Object[]{ref, listener});
        String previous = null;
        for (Map.Entry<String, Object> child : children(valueAt(ref.mPath)).entrySet()) {
            listener.onChildAdded(new DataSnapshot(ref.child(child.getKey()), child.getValue()), previous);
            previous = child.getKey();
        }
    }

    void addValueListener(DatabaseReference ref, ValueEventListener listener) {
        mValueListeners.add(new Object[]{ref, listener});
        listener.onDataChange(new DataSnapshot(ref, valueAt(ref.mPath)));
    }

    void removeListener(List<Object[]> listeners, Object listener) {
        listeners.removeIf(registration -> registration[1] == listener);
    }

    List<Object[]> childListeners() {
        return mChildListeners;
    }

    List<Object[]> valueListeners() {
        return mValueListeners;
    }

    /**
     * Stores each value under its key at the path (null removes it), then tells the listeners
     * whose location changed.
     */
    void updateChildren(String path, Map<String, Object> values) {
        List<Object[]> childListeners = new ArrayList<>(mChildListeners);
        List<Object[]> valueListeners = new ArrayList<>(mValueListeners);
        List<Object> childrenBefore = new ArrayList<>();
        for (Object[] registration : childListeners) {
            childrenBefore.add(valueAt(((DatabaseReference) registration[0]).mPath));
        }
        List<Object> valuesBefore = new ArrayList<>();
        for (Object[] registration : valueListeners) {
            valuesBefore.add(valueAt(((DatabaseReference) registration[0]).mPath));
        }
        synchronized (this) {
            Map<String, Object> node = mRoot;
            for (String key : keys(path)) {
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    node.put(key, child);
                }
                node = (Map<String, Object>) child;
            }
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (entry.getValue() == null) {
                    node.remove(entry.getKey());
                } else {
                    node.put(entry.getKey(), copy(entry.getValue()));
                }
            }
        }
        for (int i = 0; i < childListeners.size(); i++) {
            DatabaseReference ref = (DatabaseReference) childListeners.get(i)[0];
            tellChildren(ref, (ChildEventListener) childListeners.get(i)[1],
                    children(childrenBefore.get(i)), children(valueAt(ref.mPath)));
        }
        for (int i = 0; i < valueListeners.size(); i++) {
            DatabaseReference ref = (DatabaseReference) valueListeners.get(i)[0];
            Object after = valueAt(ref.mPath);
            if (!Objects.equals(valuesBefore.get(i), after)) {
                ((ValueEventListener) valueListeners.get(i)[1]).onDataChange(new DataSnapshot(ref, after));
            }
        }
    }

    private static void tellChildren(DatabaseReference ref, ChildEventListener listener,
                                     Map<String, Object> before, Map<String, Object> after) {
        for (Map.Entry<String, Object> child : before.entrySet()) {
            if (!after.containsKey(child.getKey())) {
                listener.onChildRemoved(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> child : after.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(ref.child(child.getKey()), child.getValue());
            if (!before.containsKey(child.getKey())) {
                listener.onChildAdded(snapshot, previous);
            } else if (!before.get(child.getKey()).equals(child.getValue())) {
                listener.onChildChanged(snapshot, previous);
            }
            previous = child.getKey();
        }
    }

    private static Map<String, Object> children(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new TreeMap<>();
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put(entry.getKey().toString(), copy(entry.getValue()));
        }
        return copy;
    }
}
