/*
 * Builds a pointed three-point outline around a center x through a DocumentDao. The constructor
 * stores a slightly reduced radius, and drawLine emits one reset followed by two line segments
 * derived from that radius.
 */
package app.drawing;

public final class CornerShape extends ShapeFactory {
  public final float radius;

  /**
   * Stores radius minus 0.001 (mult is 1) and passes kind 0 up to ShapeFactory.
   */
  public CornerShape(float radius) {

    super(0);
    float argh = 1.0E-3f;
    float mult = 1.0f;
    this.radius = radius * mult - argh;
  }

  @Override
  public final void drawLine(float length, float center, float interpolation, DocumentDao builder) {
    // With r as the stored radius, offset and sqrt both come to r/√2. For r = 10 the points are
    // (center−7.071, 2.929), (center, −4.142) and (center+7.071, 2.929).
    double pi = Math.sqrt(2.0d);
    double radiusPow = Math.pow(this.radius, 2.0d);
    float offset = (float) (this.radius * pi / 2.0f);
    double startAngle = Math.pow(offset, 2.0d);
    float sqrt = (float) Math.sqrt(radiusPow - startAngle);
    double sweepAngle = this.radius * pi - this.radius;
    float yVar = (float) -sweepAngle + sqrt;
    builder.reset(center - offset, yVar, 270.0f, 0.0f);
    builder.lineTo(center, (float) (-((Math.sqrt(2.0d) * this.radius) - this.radius)));
    builder.lineTo(
        center + offset, (float) (-((Math.sqrt(2.0d) * this.radius) - this.radius)) + sqrt);
  }
}
