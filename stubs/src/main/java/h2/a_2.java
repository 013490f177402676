// Stands in for Moshi's JsonUtf8Writer (obfuscated name): e = the escapes of the ASCII characters
// in a JSON string (null where none is needed).
package h2;

public final class a_2 {
  public static final String[] e = new String[128];

  static {
    for (int c = 0; c <= 0x1f; c++) {
      e[c] = String.format("\\u%04x", c);
    }
    e['"'] = "\\\"";
    e['\\'] = "\\\\";
    e['\t'] = "\\t";
    e['\b'] = "\\b";
    e['\n'] = "\\n";
    e['\r'] = "\\r";
    e['\f'] = "\\f";
  }

  private a_2() {
  }
}
