// Stands in for com.google.firebase.FirebaseCommonRegistrar's private context lambdas (obfuscated
// names a, b, c, d for lambda$getComponents$0..3: target SDK, min SDK, platform, installer), handing
// on to the served registrar's own lambdas.
package com.google.firebase;

import android.content.Context;
import java.lang.reflect.Method;

public final class a_2 {
    private a_2() {}

    public static String a(Context context) {
        return lambda(0, context);
    }

    public static String b(Context context) {
        return lambda(1, context);
    }

    public static String c(Context context) {
        return lambda(2, context);
    }

    public static String d(Context context) {
        return lambda(3, context);
    }

    private static String lambda(int index, Context context) {
        try {
            Method method = FirebaseCommonRegistrar.class.getDeclaredMethod("lambda$getComponents$" + index, Context.class);
            method.setAccessible(true);
            return (String) method.invoke(null, context);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
