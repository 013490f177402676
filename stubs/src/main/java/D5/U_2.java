// Stands in for gRPC's SubchannelStateListener (obfuscated name): a = onSubchannelState.
package D5;

public interface U_2 {
  void a(u_2 stateInfo);
}
