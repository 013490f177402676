// Stands in for gRPC's ConnectivityStateInfo (obfuscated name): a = the state.
package D5;

public final class u_2 {
  public final t_2 a;
  public final Throwable b;

  public u_2(t_2 state, Throwable status) {
    this.a = state;
    this.b = status;
  }
}
