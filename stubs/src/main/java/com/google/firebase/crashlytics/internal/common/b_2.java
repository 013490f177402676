// Stands in for com.google.firebase.crashlytics.internal.common.Utils' private
// lambda$awaitEvenIfOnMainThread$0 (obfuscated name b): the awaited task finished, so the latch is
// released.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public final class b_2 {
    private b_2() {}

    public static Object b(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
