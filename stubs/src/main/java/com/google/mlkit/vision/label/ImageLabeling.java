// Stands in for ML Kit's ImageLabeling (image-labeling is not served and can't run off a
// device): the labeler finds no label in any image.
package com.google.mlkit.vision.label;

public class ImageLabeling {
  private ImageLabeling() {}

  public static ImageLabeler getClient(Object options) {
    return new ImageLabeler();
  }
}
