package com.google.firebase.database;

/**
 * Stand-in (see FirebaseDatabase): a location in the in-process tree that listeners follow.
 */
public class Query {

    final FirebaseDatabase mDatabase;
    final String mPath;

    Query(FirebaseDatabase database, String path) {
        mDatabase = database;
        mPath = path;
    }

    /**
     * Tells the listener of each child already there, in key order, then of every later change.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        mDatabase.addListener(getRef(), listener, false);
        return listener;
    }

    /**
     * Tells the listener of the value now, then whenever it changes.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        mDatabase.addListener(getRef(), listener, true);
        return listener;
    }

    /**
     * This removes the listener from every location, whereas the real SDK removes it only from
     * this query.
     */
    public void removeEventListener(ChildEventListener listener) {
        mDatabase.removeListener(listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        mDatabase.removeListener(listener, true);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(mDatabase, mPath);
    }
}
