// Stands in for the document scanner client (GmsDocumentScanning.getClient(options), obfuscated):
// the scanner needs Play services on a device, so starting a scan always ends cancelled.
package J4;

import android.app.Activity;
import android.content.IntentSender;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class b_2 {
  public final I4.b_2 options;

  public b_2(I4.b_2 options) {
    this.options = options;
  }

  public Task<IntentSender> a(Activity activity) {
    return Tasks.forCanceled();
  }
}
