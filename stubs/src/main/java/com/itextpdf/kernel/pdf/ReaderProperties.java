// Stands in for iText's ReaderProperties: the password a PDF is opened with.
package com.itextpdf.kernel.pdf;

import java.nio.charset.StandardCharsets;

public class ReaderProperties {
  String password = "";

  public ReaderProperties setPassword(byte[] password) {
    this.password = password == null ? "" : new String(password, StandardCharsets.UTF_8);
    return this;
  }
}
