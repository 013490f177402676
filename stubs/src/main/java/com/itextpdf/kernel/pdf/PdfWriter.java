// Stands in for iText's PdfWriter: the file a PdfDocument is saved to when it closes, with the
// encryption its WriterProperties ask for.
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PdfWriter {
  public static final Object k0 = new Object();
  final OutputStream out;
  final WriterProperties properties;

  public PdfWriter(File file) throws FileNotFoundException {
    this.out = new FileOutputStream(file);
    this.properties = new WriterProperties();
  }

  public PdfWriter(String filename, WriterProperties properties) throws FileNotFoundException {
    this.out = new FileOutputStream(filename);
    this.properties = properties;
  }

  public void close() throws IOException {
    out.close();
  }
}
