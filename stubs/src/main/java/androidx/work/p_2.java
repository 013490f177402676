// Stands in for ListenableWorker.Result's factory: b = success().
package androidx.work;

public final class p_2 {
    private p_2() {
    }

    public static ListenableWorker.Result b() {
        return ListenableWorker.Result.success();
    }
}
