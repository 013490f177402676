// Stands in for iText's WriterProperties as the app's minified iText names it: a(user, owner)
// sets standard encryption (PDFBox's AES-256) with these passwords.
package com.itextpdf.kernel.pdf;

import java.nio.charset.StandardCharsets;

public class WriterProperties {
  String userPassword;
  String ownerPassword;

  public WriterProperties a(byte[] userPassword, byte[] ownerPassword) {
    this.userPassword = userPassword == null ? "" : new String(userPassword, StandardCharsets.UTF_8);
    this.ownerPassword = ownerPassword == null ? "" : new String(ownerPassword, StandardCharsets.UTF_8);
    return this;
  }
}
