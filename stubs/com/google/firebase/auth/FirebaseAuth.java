package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for FirebaseAuth, a sign-in service that is not rebuilt here: nobody is signed in until
 * a run or a test signs a user in through signIn.
 */
public class FirebaseAuth {

    private static final FirebaseAuth sInstance = new FirebaseAuth();

    private FirebaseUser mCurrentUser;

    public static FirebaseAuth getInstance() {
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * Signs in a user with a display name and, where photoUrl is not null, a picture.
     */
    public void signIn(String displayName, Uri photoUrl) {
        // Public FirebaseAuth has no such call; it signs users in with credentials instead.
        mCurrentUser = new FirebaseUser(displayName, photoUrl);
    }

    public void signOut() {
        mCurrentUser = null;
    }
}
