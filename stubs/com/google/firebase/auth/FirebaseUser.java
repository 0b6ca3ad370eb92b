/*
 * Keeps the display name and photo URI given at construction and returns them unchanged.
 */
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in (see FirebaseAuth): the signed-in user.
 */
public class FirebaseUser {

    private final String mDisplayName;
    private final Uri mPhotoUrl;

    FirebaseUser(String displayName, Uri photoUrl) {
        mDisplayName = displayName;
        mPhotoUrl = photoUrl;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Uri getPhotoUrl() {
        return mPhotoUrl;
    }
}
