// Stands in for Play Billing's internal BillingHelper as the app's copy names it (zzb, obfuscated):
// zze reads the billing result an intent carries (RESPONSE_CODE and DEBUG_MESSAGE extras; a null
// intent is an internal error), zzk logs a warning.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import k2.h_2;

public final class zzb_2 {
    private zzb_2() {}

    public static h_2 zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return new h_2(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new h_2(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : code instanceof Long ? (int) (long) (Long) code : 6;
        String message = extras.getString("DEBUG_MESSAGE");
        return new h_2(responseCode, message == null ? "" : message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
