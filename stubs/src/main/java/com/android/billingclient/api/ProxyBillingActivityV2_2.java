// Stands in for com.android.billingclient.api.ProxyBillingActivityV2 where the app's copy of its
// result callback reads it: d is the activity's private result receiver for the external offer
// dialog (zzd), read from the served activity.
package com.android.billingclient.api;

import android.os.ResultReceiver;
import java.lang.reflect.Field;

public class ProxyBillingActivityV2_2 extends ProxyBillingActivityV2 {
    public ResultReceiver getD() {
        try {
            Field field = ProxyBillingActivityV2.class.getDeclaredField("zzd");
            field.setAccessible(true);
            return (ResultReceiver) field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
