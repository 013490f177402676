package app.detector.base;

import app.detector.ConfidenceOptions;

/** Base of the detector options: keeps the confidence threshold its ConfidenceOptions held. */
public class DetectorOptionsBase {
    public final float confidenceThreshold;

    public DetectorOptionsBase(ConfidenceOptions options) {
        this.confidenceThreshold = options.threshold;
    }
}
