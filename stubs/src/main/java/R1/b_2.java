// Stands in for CameraX's ImageCapture.OutputFileOptions (obfuscated): a is the file to write.
package R1;

import java.io.File;

public class b_2 {
  public final File a;

  public b_2(File file) {
    this.a = file;
  }

  /** The (kind, flag) form: an empty holder, with no file (DelegateHolder's asset role keeps one). */
  public b_2(int kind, boolean flag) {
    this.a = null;
  }
}
