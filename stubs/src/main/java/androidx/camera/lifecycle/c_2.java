// Stands in for CameraX's ProcessCameraProvider (obfuscated): f is the shared provider, a the
// lock, b the future of its initialisation and field c that of its last shutdown. There is no
// camera service here: a binds the use cases to a stand-in camera of the selector's lens, c()
// unbinds them all.
package androidx.camera.lifecycle;

import C.H_2;
import C.k_2;
import C.p_2;
import E.N_2;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
  public static final c_2 f = new c_2();
  public final Object a = new Object();
  public ListenableFuture<?> b;
  public ListenableFuture<Void> c = Futures.immediateFuture(null);
  private final List<H_2> bound = new ArrayList<>();

  public k_2 a(LifecycleOwner owner, p_2 selector, Object... useCases) {
    int lensFacing = 1;
    for (N_2 filter : selector.a) lensFacing = filter.a;
    k_2 camera = new k_2(lensFacing);
    for (Object useCase : useCases) {
      if (useCase instanceof H_2) {
        ((H_2) useCase).camera = camera;
        bound.add((H_2) useCase);
      }
    }
    return camera;
  }

  public void c() {
    for (H_2 capture : bound) capture.camera = null;
    bound.clear();
  }
}
