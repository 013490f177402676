/*
 * Trims a Path in place to a fractional span of its length, shifted by an offset and wrapped round
 * its end. Each call locks on the static shared object, whose PathMeasure and two scratch paths it
 * reuses.
 */
package app.paths;

import android.graphics.Path;
import android.graphics.PathMeasure;

import app.support.SharedState;

public final class ConfirmDialog {
    public static final SharedState shared = new SharedState();

    /**
     * Keeps only the part of path between start and end (fractions of its length), moved along by
     * offset (a fraction of a turn); a part that passes the path's end wraps round to its start.
     */
    public static void applyTrim(Path path, float start, float end, float offset) {
        synchronized (shared) {
            PathMeasure pathMeasure = shared.pathMeasure;
            pathMeasure.setPath(path, false);
            float length = pathMeasure.getLength();
            if (start == 1f && end == 0f) {
                return;
            }
            // A path shorter than one unit, or a span within .01 of the whole length, stays as it
            // is.
            if (length < 1f || Math.abs(end - start - 1f) < .01f) {
                return;
            }
            float newStart = Math.min(start, end) * length + offset * length;
            float newEnd = Math.max(start, end) * length + offset * length;
            // With length 100, span .5 to .9 and offset .6, the ends are 110 and 150, both past
            // the end, so they wrap to 10 and 50.
            if (newStart >= length && newEnd >= length) {
                newStart = floorMod(newStart, length);
                newEnd = floorMod(newEnd, length);
            }
            if (newStart < 0) {
                newStart = floorMod(newStart, length);
            }
            if (newEnd < 0) {
                newEnd = floorMod(newEnd, length);
            }
            if (newStart == newEnd) {
                path.reset();
                return;
            }
            // With length 100, span .2 to .5 and offset -.3, the ends are -10 and 20. The -10
            // wraps to 90, which passes 20, so it is moved back to -10, and the part from 90 to
            // 100 is added below.
            if (newStart >= newEnd) {
                newStart -= length;
            }
            Path tempPath = shared.tempPath;
            tempPath.reset();
            pathMeasure.getSegment(newStart, newEnd, tempPath, true);
            Path tempPath2 = shared.tempPath2;
            // getSegment clamps to 0..length, so the part past the end is taken again from the
            // path's start.
            if (newEnd > length) {
                tempPath2.reset();
                pathMeasure.getSegment(0, newEnd % length, tempPath2, true);
                tempPath.addPath(tempPath2);
            } else if (newStart < 0) {
                tempPath2.reset();
                pathMeasure.getSegment(length + newStart, length, tempPath2, true);
                tempPath.addPath(tempPath2);
            }
            path.set(tempPath);
        }
    }

    private static float floorMod(float x, float y) {
        return x - y * (float) Math.floor(x / y);
    }
}
