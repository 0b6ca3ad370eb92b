package com.google.firebase.database;

import java.util.Map;

/**
 * Stand-in (see FirebaseDatabase): a reference to one location of the in-process tree.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(mDatabase, mPath.isEmpty() ? key : mPath + "/" + key);
    }

    /**
     * A new child location under a unique key that sorts after every earlier one.
     */
    public DatabaseReference push() {
        // Keys here are 17-digit numbers; the real push() makes 20-character time-based keys.
        return child(mDatabase.nextPushKey());
    }

    /**
     * The last part of the path; null at the root.
     */
    public String getKey() {
        return mPath.isEmpty() ? null : mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    /**
     * Stores each value under its key here, a null value removing that child.
     */
    public void updateChildren(Map<String, Object> values) {
        mDatabase.updateChildren(mPath, values);
    }
}
