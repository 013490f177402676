// Stands in for gRPC's EquivalentAddressGroup (obfuscated name): a = the addresses, b = the
// attributes.
package D5;

import java.net.SocketAddress;
import java.util.List;

public final class C_2 {
  public final List<SocketAddress> a;
  public final b_2 b;

  public C_2(List<SocketAddress> addresses, b_2 attributes) {
    this.a = addresses;
    this.b = attributes;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof C_2 && a.equals(((C_2) other).a) && b.equals(((C_2) other).b);
  }

  @Override
  public int hashCode() {
    return a.hashCode() * 31 + b.hashCode();
  }
}
