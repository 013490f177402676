// Stands in for a small helper class of vision-common (obfuscated): string building and
// interpolation helpers, and q, which sets an int entry of a PDF dictionary.
package com.google.android.gms.internal.mlkit_vision_common;

import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfNumber;

public final class a_2 {
  private a_2() {}

  /** Returns (a - b) * c + d. */
  public static float c(float a, float b, float c, float d) {
    return (a - b) * c + d;
  }

  /** Returns prefix followed by value. */
  public static String k(int value, String prefix) {
    return prefix + value;
  }

  /** Returns a builder holding prefix, value and suffix. */
  public static StringBuilder m(int value, String prefix, String suffix) {
    StringBuilder builder = new StringBuilder(prefix);
    builder.append(value);
    builder.append(suffix);
    return builder;
  }

  /** Puts value under key in dictionary. */
  public static void q(int value, PdfDictionary dictionary, PdfName key) {
    dictionary.put(key, new PdfNumber(value));
  }
}
