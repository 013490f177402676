// Stands in for iText's layout Document, on PDFBox: add draws an image on the last page, fitted
// within the margins (36pt; r0 sets them to 0) and turned by its rotation. Closing it closes
// the PdfDocument.
package com.itextpdf.layout;

import com.itextpdf.kernel.exceptions.PdfException;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Image;
import java.io.Closeable;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.util.Matrix;

/**
 * Draws each image at the same top-left spot of the last page, so a second image overlaps the
 * first, unlike iText's Document, which lays elements out one after another and starts new pages
 * as the area fills.
 */
public class Document implements Closeable {
  private final PdfDocument pdfDocument;
  private final PageSize pageSize;
  private float margin = 36;

  public Document(PdfDocument pdfDocument, PageSize pageSize) {
    this.pdfDocument = pdfDocument;
    this.pageSize = pageSize;
    pdfDocument.a = pageSize;
  }

  public void r0() {
    margin = 0;
  }

  public Document add(Image image) {
    PDDocument document = pdfDocument.document;
    try {
      if (document.getNumberOfPages() == 0) pdfDocument.c(pageSize);
      PDPage page = document.getPage(document.getNumberOfPages() - 1);
      PDRectangle box = page.getMediaBox();
      float areaW = box.getWidth() - 2 * margin;
      float areaH = box.getHeight() - 2 * margin;
      boolean quarterTurn = Math.abs(Math.sin(image.rotation)) > 0.5;
      float shownW = quarterTurn ? image.d.c : image.d.b;
      float shownH = quarterTurn ? image.d.b : image.d.c;
      float scale = Math.min(1f, Math.min(areaW / shownW, areaH / shownH));
      float drawW = image.d.b * scale;
      float drawH = image.d.c * scale;
      float cx = box.getLowerLeftX() + margin + shownW * scale / 2;
      float cy = box.getUpperRightY() - margin - shownH * scale / 2;
      PDImageXObject xObject = PDImageXObject.createFromFile(image.d.path, document);
      try (PDPageContentStream content =
          new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true)) {
        content.transform(Matrix.getTranslateInstance(cx, cy));
        content.transform(Matrix.getRotateInstance(image.rotation, 0, 0));
        content.drawImage(xObject, -drawW / 2, -drawH / 2, drawW, drawH);
      }
    } catch (IOException e) {
      throw new PdfException("The image could not be added", e);
    }
    return this;
  }

  @Override
  public void close() {
    pdfDocument.close();
  }
}
