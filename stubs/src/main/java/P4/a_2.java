// Stands in for ML Kit's TextRecognizerOptions (obfuscated name): `c` is DEFAULT_OPTIONS.
package P4;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class a_2 {
    private a_2() {
    }

    public static final TextRecognizerOptions c = TextRecognizerOptions.DEFAULT_OPTIONS;
}
