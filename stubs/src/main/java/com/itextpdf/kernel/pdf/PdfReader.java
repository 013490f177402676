// Stands in for iText's PdfReader: the bytes of a PDF and the password to open it with, for
// PdfDocument to load through PDFBox. As the app's minified iText names them, a is "unethical
// reading" (open despite owner-password restrictions, which PDFBox does anyway) and Y is the
// document that read it.
package com.itextpdf.kernel.pdf;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class PdfReader implements Closeable {
  public boolean a;
  public PdfDocument Y;
  final byte[] bytes;
  final String password;

  public PdfReader(File file) throws IOException {
    this.bytes = Files.readAllBytes(file.toPath());
    this.password = "";
  }

  public PdfReader(InputStream stream) throws IOException {
    this(stream, new ReaderProperties());
  }

  public PdfReader(InputStream stream, ReaderProperties properties) throws IOException {
    this.bytes = stream.readAllBytes();
    this.password = properties.password;
  }

  public PdfReader setUnethicalReading(boolean unethicalReading) {
    this.a = unethicalReading;
    return this;
  }

  @Override
  public void close() {}
}
