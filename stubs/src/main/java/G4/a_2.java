// Stands in for ML Kit's InputImage factory (obfuscated name): a() is InputImage.fromBitmap(bitmap, 0).
package G4;

import android.graphics.Bitmap;
import com.google.mlkit.vision.common.InputImage;

public final class a_2 {
    private a_2() {
    }

    public static InputImage a(Bitmap bitmap) {
        return InputImage.fromBitmap(bitmap, 0);
    }
}
