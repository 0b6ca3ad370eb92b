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
    private final List<Registration> mRegistrations = new ArrayList<>();
    private long mLastPushId;

    /**
     * One listener at one location, hearing of its whole value or of its children.
     */
    private static class Registration {
        final DatabaseReference mRef;
        final Object mListener;
        final boolean mValue;

        Registration(DatabaseReference ref, Object listener, boolean value) {
            mRef = ref;
            mListener = listener;
            mValue = value;
        }
    }

    /**
     * No FirebaseApp is needed here, whereas the real getInstance throws when the default app was
     * never initialized.
     */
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

    /**
     * The listener hears now of what is there, then of every change.
     */
    void addListener(DatabaseReference ref, Object listener, boolean value) {
        Registration registration = new Registration(ref, listener, value);
        mRegistrations.add(registration);
        tell(registration, null, valueAt(ref.mPath));
    }

    void removeListener(Object listener, boolean value) {
        mRegistrations.removeIf(registration -> registration.mListener == listener && registration.mValue == value);
    }

    /**
     * Stores each value under its key at the path (null removes it), then tells the listeners
     * whose location changed.
     */
    void updateChildren(String path, Map<String, Object> values) {
        List<Registration> registrations = new ArrayList<>(mRegistrations);
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            before.add(valueAt(registration.mRef.mPath));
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
        for (int i = 0; i < registrations.size(); i++) {
            Object after = valueAt(registrations.get(i).mRef.mPath);
            if (!Objects.equals(before.get(i), after)) {
                tell(registrations.get(i), before.get(i), after);
            }
        }
    }

    private static void tell(Registration registration, Object before, Object after) {
        if (registration.mValue) {
            ((ValueEventListener) registration.mListener).onDataChange(new DataSnapshot(registration.mRef, after));
        } else {
            tellChildren(registration.mRef, (ChildEventListener) registration.mListener, children(before), children(after));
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
