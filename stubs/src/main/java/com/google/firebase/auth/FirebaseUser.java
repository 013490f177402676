// Stand-in for Firebase Auth's FirebaseUser: the account as the caller gave it at sign-in.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Unlike Firebase Auth's abstract FirebaseUser, its profile is fixed at sign-in, with no
 * getIdToken, reload or updateProfile.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String phoneNumber;
    private final MultiFactor multiFactor = new MultiFactor(this);

    FirebaseUser(String uid, String email, String displayName, Uri photoUrl, String phoneNumber) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    @androidx.annotation.Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public MultiFactor getMultiFactor() {
        return multiFactor;
    }
}
