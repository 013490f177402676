// Stands in for gRPC's ConnectivityState (obfuscated name).
package D5;

public enum t_2 {
  CONNECTING,
  READY,
  TRANSIENT_FAILURE,
  IDLE,
  SHUTDOWN
}
