// Stands in for ML Kit's ImageLabeling: a client with the options' confidence threshold (ML Kit's default
// 0.5 when the options give none); see ImageLabeler for what it finds.
package com.google.mlkit.vision.label;

import app.detector.base.DetectorOptionsBase;

public class ImageLabeling {
  private ImageLabeling() {}

  public static ImageLabeler getClient(Object options) {
    if (options instanceof DetectorOptionsBase) {
      return new ImageLabeler(((DetectorOptionsBase) options).confidenceThreshold);
    }
    return new ImageLabeler();
  }
}
