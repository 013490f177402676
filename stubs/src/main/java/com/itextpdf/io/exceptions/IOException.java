// Stands in for iText's io IOException: a PDF that can't be read (not java.io.IOException).
package com.itextpdf.io.exceptions;

public class IOException extends RuntimeException {
  public IOException(String message, Throwable cause) {
    super(message, cause);
  }
}
