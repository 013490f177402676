// Stands in for CameraX's CameraInternal.State (obfuscated name).
package E;

public enum r_2 {
  PENDING_OPEN,
  OPENING,
  OPEN,
  CONFIGURED,
  CLOSING,
  CLOSED,
  RELEASING,
  RELEASED
}
