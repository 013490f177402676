// Stands in for CameraX's image output config check (obfuscated): b checks a preview config
// before use; a config built here has no conflicting options.
package E;

public final class J_2 {
  private J_2() {}

  public static void b(X_2 config) {
    if (config == null) throw new IllegalArgumentException("config");
  }
}
