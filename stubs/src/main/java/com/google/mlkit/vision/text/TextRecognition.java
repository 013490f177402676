// Stands in for ML Kit's TextRecognition (play-services-mlkit-text-recognition-common 19.1.0):
// its recognizer needs Play services on a device, so the client hands the image to Tesseract
// (tess4j, with the system's tesseract-ocr and its English data).
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import net.sourceforge.tess4j.Tesseract;

public class TextRecognition {
  private TextRecognition() {}

  public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
    return new Recognizer();
  }

  static String tessdata() {
    String prefix = System.getenv("TESSDATA_PREFIX");
    if (prefix != null && new File(prefix, "eng.traineddata").exists()) return prefix;
    for (String dir : new String[] {"/usr/share/tesseract-ocr/5/tessdata", "/usr/share/tesseract-ocr/4.00/tessdata", "/usr/share/tessdata"}) {
      if (new File(dir, "eng.traineddata").exists()) return dir;
    }
    return "/usr/share/tesseract-ocr/5/tessdata";
  }

  static final class Recognizer implements TextRecognizer {
    @Override
    public Task<Text> process(InputImage image) {
      return process(image.getBitmapInternal(), image.getRotationDegrees());
    }

    @Override
    public Task<Text> process(Bitmap bitmap, int rotationDegrees) {
      try {
        if (rotationDegrees != 0) {
          Matrix matrix = new Matrix();
          matrix.postRotate(rotationDegrees);
          bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage buffered = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        buffered.setRGB(0, 0, w, h, pixels, 0, w);
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(tessdata());
        tesseract.setLanguage("eng");
        String text = tesseract.doOCR(buffered);
        return Tasks.forResult(new Text(text == null ? "" : text.trim(), new ArrayList<>()));
      } catch (Exception | LinkageError e) {
        return Tasks.forException(new Exception("Text recognition failed: " + e.getMessage(), e));
      }
    }

    @Override
    public Task<Text> process(MlImage image) {
      return Tasks.forException(new UnsupportedOperationException("MlImage"));
    }

    @Override
    public Task<Text> process(Image image, int rotationDegrees) {
      return Tasks.forException(new UnsupportedOperationException("media Image"));
    }

    @Override
    public Task<Text> process(Image image, int rotationDegrees, Matrix matrix) {
      return Tasks.forException(new UnsupportedOperationException("media Image"));
    }

    @Override
    public Task<Text> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
      return Tasks.forException(new UnsupportedOperationException("byte buffer"));
    }

    @Override
    public int getDetectorType() {
      return TYPE_TEXT_RECOGNITION;
    }

    @Override
    public Feature[] getOptionalFeatures() {
      return new Feature[0];
    }

    @Override
    public void close() {}
  }
}
