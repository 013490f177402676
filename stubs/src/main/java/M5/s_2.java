// Stands in for gRPC's pick-first load balancer (obfuscated name): d holds the subchannels by
// address group, c is the helper (j = refreshNameResolution), h = updateBalancingState, g gives a
// subchannel's data, whose a is its last state.
package M5;

import java.util.HashMap;
import java.util.Map;

public abstract class s_2 {
  public final Map<D5.C_2, D5.T_2> d = new HashMap<>();
  public final Helper c;
  private static final Map<D5.T_2, SubchannelData> data = new java.util.WeakHashMap<>();

  protected s_2(Helper helper) {
    this.c = helper;
  }

  public interface Helper {
    void j();
  }

  public static final class SubchannelData {
    public Object a = new D5.u_2(D5.t_2.IDLE, null);
  }

  public static SubchannelData g(D5.T_2 subchannel) {
    synchronized (data) {
      SubchannelData entry = data.get(subchannel);
      if (entry == null) {
        entry = new SubchannelData();
        data.put(subchannel, entry);
      }
      return entry;
    }
  }

  public abstract void h();
}
