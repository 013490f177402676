// Stands in for gRPC's SynchronizationContext.ManagedRunnable (obfuscated name): b = cancelled.
package D5;

public final class E0_2 implements Runnable {
  public final Runnable a;
  public boolean b;

  public E0_2(Runnable task) {
    this.a = task;
  }

  @Override
  public void run() {
    if (!b) {
      a.run();
    }
  }
}
