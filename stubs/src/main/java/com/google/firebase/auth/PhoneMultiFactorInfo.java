// Stand-in for Firebase Auth's PhoneMultiFactorInfo: an enrolled phone second factor.
package com.google.firebase.auth;

public class PhoneMultiFactorInfo extends MultiFactorInfo {
    private final String phoneNumber;

    PhoneMultiFactorInfo(String uid, String displayName, String phoneNumber) {
        super(uid, displayName, System.currentTimeMillis() / 1000);
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getFactorId() {
        return PhoneMultiFactorGenerator.FACTOR_ID;
    }
}
