package com.google.firebase.database;

/**
 * Stand-in (see FirebaseDatabase): the value of a location at one moment; a node's value is a Map.
 */
public class DataSnapshot {

    private final DatabaseReference mRef;
    private final Object mValue;

    DataSnapshot(DatabaseReference ref, Object value) {
        mRef = ref;
        mValue = value;
    }

    public String getKey() {
        return mRef.getKey();
    }

    public Object getValue() {
        // Values come back as stored; the real SDK returns integers as Long.
        return mValue;
    }

    public DatabaseReference getRef() {
        return mRef;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + mValue + " }";
    }
}
