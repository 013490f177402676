// Stand-in for Firestore's internal AsyncQueue: the step the code's dispatcher names (run, keep the
// failure, release the waiting caller).
package com.google.firebase.firestore.util;

import java.util.concurrent.Semaphore;

public class AsyncQueue {
    public static void b(Runnable task, Throwable[] failure, Semaphore done) {
        try {
            task.run();
        } catch (Throwable t) {
            failure[0] = t;
        }
        done.release();
    }
}
