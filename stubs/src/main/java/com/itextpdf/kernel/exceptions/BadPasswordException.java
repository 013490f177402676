// Stands in for iText's BadPasswordException: the PDF needs another password.
package com.itextpdf.kernel.exceptions;

public class BadPasswordException extends PdfException {
  public BadPasswordException(String message, Throwable cause) {
    super(message, cause);
  }
}
