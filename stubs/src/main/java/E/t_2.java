// Stands in for CameraX's CameraStateRegistry.CameraRegistration (obfuscated name): a = the
// camera's last state.
package E;

public final class t_2 {
  public r_2 a;

  public t_2(r_2 state) {
    this.a = state;
  }
}
