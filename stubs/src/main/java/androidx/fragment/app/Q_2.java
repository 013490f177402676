// Stands in for the activity-result contracts chosen by an int: 2 = RequestPermission (its
// Boolean answered as RESULT_OK or RESULT_CANCELED), 3 = StartActivityForResult,
// 4 = StartIntentSenderForResult. Each kind hands on to the served contract.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class Q_2 extends ActivityResultContract<Object, ActivityResult> {
    public final int a;

    public Q_2(int kind) {
        this.a = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        switch (a) {
            case 2:
                return new ActivityResultContracts.RequestPermission().createIntent(context, (String) input);
            case 4:
                return new ActivityResultContracts.StartIntentSenderForResult().createIntent(context, (IntentSenderRequest) input);
            // Any kind other than 2 and 4 comes here, not only 3, and its input is cast to an
            // Intent.
            default:
                return new ActivityResultContracts.StartActivityForResult().createIntent(context, (Intent) input);
        }
    }

    @Override
    public SynchronousResult<ActivityResult> getSynchronousResult(Context context, Object input) {
        if (a != 2) return null;
        SynchronousResult<Boolean> r = new ActivityResultContracts.RequestPermission().getSynchronousResult(context, (String) input);
        return r == null ? null : new SynchronousResult<>(granted(r.getValue()));
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        if (a == 2) return granted(new ActivityResultContracts.RequestPermission().parseResult(resultCode, intent));
        return new ActivityResult(resultCode, intent);
    }

    private static ActivityResult granted(boolean granted) {
        return new ActivityResult(granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }
}
