// Stands in for iText's PdfDocument, on PDFBox's PDDocument: read from a PdfReader (a wrong or
// missing password throws BadPasswordException), written to a PdfWriter when it closes, or both.
// As the app's minified iText names them: J = getNumberOfPages, K = getPage, c = addNewPage(size),
// d = addPage, k = checkClosingStatus, a = the default page size, e0 = the xref table.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.exceptions.BadPasswordException;
import com.itextpdf.kernel.exceptions.PdfException;
import com.itextpdf.kernel.geom.PageSize;
import java.io.Closeable;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

public class PdfDocument implements Closeable {
  public final PdfXrefTable e0 = new PdfXrefTable();
  public PageSize a = PageSize.e;
  public final PDDocument document;
  private final PdfWriter writer;
  private boolean closed;

  public PdfDocument(PdfReader reader) {
    this(reader, null);
  }

  public PdfDocument(PdfWriter writer) {
    this.document = new PDDocument();
    this.writer = writer;
  }

  public PdfDocument(PdfReader reader, PdfWriter writer) {
    try {
      this.document = Loader.loadPDF(reader.bytes, reader.password);
    } catch (InvalidPasswordException e) {
      throw new BadPasswordException("Bad user password", e);
    } catch (IOException e) {
      throw new PdfException("The PDF could not be read", e);
    }
    this.writer = writer;
    e0.c = true;
    reader.Y = this;
  }

  public int J() {
    return document.getNumberOfPages();
  }

  public PdfPage K(int pageNumber) {
    return new PdfPage(document.getPage(pageNumber - 1));
  }

  public PdfPage c(PageSize pageSize) {
    PDPage page = new PDPage(new PDRectangle(pageSize.a, pageSize.b, pageSize.c, pageSize.d));
    document.addPage(page);
    return new PdfPage(page);
  }

  public PdfPage d(PdfPage page) {
    document.addPage(page.page);
    return page;
  }

  public void k() {
    if (closed) throw new PdfException("Document was closed. It is impossible to execute action.");
  }

  public PageSize getDefaultPageSize() {
    return a;
  }

  public PdfDocumentInfo getDocumentInfo() {
    return new PdfDocumentInfo(document.getDocumentInformation());
  }

  public void dispatchEvent(PdfDocumentEvent event) {}

  /** Saves to the writer, if any, with its encryption; closing again does nothing. */
  @Override
  public void close() {
    if (closed) return;
    closed = true;
    try {
      if (writer != null) {
        document.setAllSecurityToBeRemoved(true);
        WriterProperties properties = writer.properties;
        if (properties.userPassword != null) {
          StandardProtectionPolicy policy = new StandardProtectionPolicy(
              properties.ownerPassword, properties.userPassword, new AccessPermission());
          policy.setEncryptionKeyLength(256);
          document.protect(policy);
        }
        try {
          document.save(writer.out);
        } finally {
          writer.out.close();
        }
      }
      document.close();
    } catch (IOException e) {
      throw new PdfException("The PDF could not be written", e);
    }
  }
}
