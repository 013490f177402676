// Stands in for iText's ImageDataFactory: reads an image file's size (javax.imageio).
package com.itextpdf.io.image;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class ImageDataFactory {
  private ImageDataFactory() {}

  public static ImageData create(String path) throws IOException {
    try (ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
      Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
      if (readers == null || !readers.hasNext()) {
        throw new IOException("Image format not recognised: " + path);
      }
      ImageReader reader = readers.next();
      try {
        reader.setInput(in);
        // Reads only the first image's size, unlike iText, whose ImageData also holds the image
        // bytes.
        return new ImageData(path, reader.getWidth(0), reader.getHeight(0));
      } finally {
        reader.dispose();
      }
    }
  }
}
