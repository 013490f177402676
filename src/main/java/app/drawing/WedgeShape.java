/*
 * Appends a wedge edge to a DocumentDao: a reset at (0, cornerRadius·segmentRadius) with 180 and
 * 90, then one line.
 */
package app.drawing;

import app.drawing.CornerPath;

public final class WedgeShape extends CornerPath {

  @Override
  public final void appendWedge(DocumentDao builder, float cornerRadius, float segmentRadius) {
    float startAngle = 180.0f;
    float sweepAngle = 90.0f;

    builder.reset(0.0f, cornerRadius * segmentRadius, startAngle, sweepAngle);

    // sin 90° is 1 and sin 0° is 0, so the line ends at (cornerRadius·segmentRadius, 0). For 4 and
    // 0.5 it runs from (0, 2) to (2, 0).
    double sinSweepRadians = Math.sin(Math.toRadians(sweepAngle));
    float topX = (float) (sinSweepRadians * segmentRadius * cornerRadius);

    double sinStartRadians = Math.sin(Math.toRadians(0.0f));
    float topY = (float) (sinStartRadians * segmentRadius * cornerRadius);

    builder.lineTo(topX, topY);
  }
}
