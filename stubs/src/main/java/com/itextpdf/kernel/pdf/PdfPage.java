// Stands in for iText's PdfPage: one page of a PdfDocument, on PDFBox's PDPage.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.exceptions.PdfException;
import com.itextpdf.kernel.geom.PageSize;
import java.io.IOException;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.multipdf.PDFCloneUtility;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfPage {
  final PDPage page;

  PdfPage(PDPage page) {
    this.page = page;
  }

  public PdfPage(PdfDictionary dictionary) {
    this(new PDPage(dictionary.dictionary));
  }

  public PdfPage(PdfDocument document, PageSize pageSize) {
    this(new PDPage(new PDRectangle(pageSize.a, pageSize.b, pageSize.c, pageSize.d)));
  }

  /** Copies the page, with its inherited resources, size and rotation, for target to add. */
  public PdfPage copyTo(PdfDocument target) {
    try {
      COSDictionary source = new COSDictionary(page.getCOSObject());
      source.removeItem(COSName.PARENT);
      source.setItem(COSName.RESOURCES, page.getResources());
      source.setItem(COSName.MEDIA_BOX, page.getMediaBox());
      source.setInt(COSName.ROTATE, page.getRotation());
      COSDictionary copy = new PDFCloneUtility(target.document) {}.cloneForNewDocument(source);
      return new PdfPage(new PDPage(copy));
    } catch (IOException e) {
      throw new PdfException("Page copy failed", e);
    }
  }
}
