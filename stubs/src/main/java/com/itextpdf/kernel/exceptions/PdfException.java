// Stands in for iText's PdfException (iText is not used here): a PDF error.
package com.itextpdf.kernel.exceptions;

public class PdfException extends RuntimeException {
  public PdfException(String message) {
    super(message);
  }

  public PdfException(String message, Throwable cause) {
    super(message, cause);
  }
}
