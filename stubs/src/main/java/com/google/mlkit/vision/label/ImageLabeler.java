// Stands in for ML Kit's ImageLabeler. ML Kit's on-device model can't run here, so the stand-in knows one
// label: "Paper", for a photo of a page. Its confidence is the share of bright, unsaturated pixels (a white
// or grey sheet), and, as in ML Kit, labels below the options' confidence threshold are left out.
package com.google.mlkit.vision.label;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;
import java.util.List;

public class ImageLabeler {
  private final float threshold;

  public ImageLabeler() {
    this(0.5f);
  }

  ImageLabeler(float threshold) {
    this.threshold = threshold;
  }

  public Task<List<ImageLabel>> process(InputImage image) {
    Bitmap bitmap = image.getBitmapInternal();
    if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
      return Tasks.forResult(Collections.<ImageLabel>emptyList());
    }
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    int paper = 0;
    for (int p : pixels) {
      int r = (p >> 16) & 0xff;
      int g = (p >> 8) & 0xff;
      int b = p & 0xff;
      int min = Math.min(r, Math.min(g, b));
      int max = Math.max(r, Math.max(g, b));
      if (min >= 160 && max - min <= 40) paper++;
    }
    float confidence = paper / (float) pixels.length;
    return Tasks.forResult(confidence >= threshold
        ? Collections.singletonList(new ImageLabel("Paper", confidence))
        : Collections.<ImageLabel>emptyList());
  }

  public void close() {}
}
