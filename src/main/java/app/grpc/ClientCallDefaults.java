/*
 * Holds a shared CallStatus constant created once at class load, after the static block reads the
 * GRPC_CLIENT_CALL_REJECT_RUNNABLE environment variable.
 */
package app.grpc;

import app.adapter2.CallStatus;
import app.adapter2.StringChecks;

import java.util.logging.Logger;

public abstract class ClientCallDefaults {

    public static final CallStatus internalStubType;

    static {
        Logger.getLogger(ClientCallDefaults.class.getName());

        String rejectRunnableOption = System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE");

        // The option is parsed when set, but its value is not kept
        if (!StringChecks.isNullOrEmpty(rejectRunnableOption)) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }

        // Built only after the environment read, with code 5 and the label given here.
        internalStubType = new CallStatus(5, "internal-stub-type", null);
    }

}
