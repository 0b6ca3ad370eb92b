package com.google.firebase.database;

/**
 * Stand-in (see FirebaseDatabase): hears of the whole value of a location.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
