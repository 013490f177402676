// Stand-in for Firebase Auth's PhoneAuthProvider: "sends" a code at once (no SMS); any code typed
// for that verification id gives a credential for the number.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";
    private static final String PREFIX = "verification:";

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (callbacks == null) return;
        if (options.phoneNumber == null || options.phoneNumber.isEmpty()) {
            FirebaseAuth.post(() -> callbacks.onVerificationFailed(new FirebaseException("No phone number")));
        } else {
            FirebaseAuth.post(() -> callbacks.onCodeSent(PREFIX + options.phoneNumber, new ForceResendingToken()));
        }
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        String phone = verificationId.startsWith(PREFIX) ? verificationId.substring(PREFIX.length()) : verificationId;
        return new PhoneAuthCredential(phone, smsCode);
    }
}
