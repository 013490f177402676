// Stands in for ML Kit text recognition's options interface (obfuscated name): b() names the
// library that serves the recognizer.
package N4;

public interface g_2 {
    String b();
}
