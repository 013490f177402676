// Stands in for CameraX's pending capture request (obfuscated name): g is the tag key, h the
// capture stage ids tagged onto the next image.
package D;

import java.util.List;

public class l_2 {
  public final String g;
  public final List<Object> h;

  public l_2(String tagKey, List<Object> stageIds) {
    this.g = tagKey;
    this.h = stageIds;
  }
}
