/*
 * Holds detector options built from a ConfidenceOptions, which is passed to the superclass
 * unchanged.
 */
package app.detector;

import app.detector.base.DetectorOptionsBase;

/**
 * Detector options built from a {@link ConfidenceOptions}.
 */
public final class DefaultDetectorOptions extends DetectorOptionsBase {

    public DefaultDetectorOptions(ConfidenceOptions defaultOptions) {
        super(defaultOptions);
    }

    static {
        // Runs once on class load with a ConfidenceOptions at its 0.5 default threshold.
        ConfidenceOptions defaultOptionsBuilder = new ConfidenceOptions();
        new DefaultDetectorOptions(defaultOptionsBuilder);
    }

}
