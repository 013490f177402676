package app.detector;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Holds the confidence threshold used by detector options.
 */
public final class ConfidenceOptions {
  /**
   * The constructor replaces -1 with 0.5.
   */
  public float threshold = -1;

  /** Configures a {@link ConfidenceOptions} with default settings. */
  public ConfidenceOptions() {
    setThreshold(0.5f);
  }

  /**
   * Set a value in range [0.0f, 1.0f] for detection threshold. Default value is 0.5f.
   */
  public final void setThreshold(float threshold) {
    // Float.compare orders NaN above 1, so NaN is rejected along with values outside [0, 1].
    Preconditions.checkArgument(
        Float.compare(threshold, 0f) >= 0 && Float.compare(threshold, 1f) <= 0,
        "Confidence Threshold should be in range [0.0f, 1.0f].");
    this.threshold = threshold;
  }
}
