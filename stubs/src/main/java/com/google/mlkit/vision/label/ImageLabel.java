// Stands in for ML Kit's ImageLabel: a label's text.
package com.google.mlkit.vision.label;

public class ImageLabel {
  private final String text;

  public ImageLabel(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
