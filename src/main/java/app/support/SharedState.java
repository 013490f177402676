package app.support;

import android.graphics.Path;
import android.graphics.PathMeasure;

/** The measure and scratch paths that trimming reuses. */
public class SharedState {
    public final PathMeasure pathMeasure = new PathMeasure();
    public final Path tempPath = new Path();
    public final Path tempPath2 = new Path();
}
