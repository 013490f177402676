/*
 * Copies the result of a ListenableFuture into the owning future when run: it acts only while the
 * owner's value field still holds this task, and completes the owner only if its own
 * compare-and-set swaps that value for the fetched result.
 */
package app.concurrent.future;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionTask implements Runnable {
    public final AbstractFuture owner;
    public final ListenableFuture listenable;

    public FutureCompletionTask(AbstractFuture abstractFuture, ListenableFuture listenableFuture) {
        this.owner = abstractFuture;
        this.listenable = listenableFuture;
    }

    @Override
    public final void run() {
        if (this.owner.value == this) {
            Object futureValue = AbstractFuture.getFutureValue(this.listenable);
            if (AbstractFuture.atomicHelper.casValue(this.owner, this, futureValue)) {
                AbstractFuture.complete(this.owner);
            }
        }
    }
}
