// Stands in for CameraX's ImmutableImageInfo (obfuscated name): d = getTimestamp.
package O;

public class d_2 {
  public final Object a;
  public final E.l0_2 b;
  public final long c;

  public d_2(Object transform, E.l0_2 tagBundle, long timestamp) {
    this.a = transform;
    this.b = tagBundle;
    this.c = timestamp;
  }

  public long d() {
    return c;
  }
}
