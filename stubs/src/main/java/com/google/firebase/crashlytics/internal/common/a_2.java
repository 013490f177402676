// Stands in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator as the
// merged dispatcher uses it: b(coordinator, task) is the continuation of sendReports, handing on to
// the coordinator's private onReportSendComplete(task).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.metadata.LogFileManager;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import java.lang.reflect.Method;

public class a_2 extends SessionReportingCoordinator {
    a_2(CrashlyticsReportDataCapture dataCapture, CrashlyticsReportPersistence reportPersistence,
            DataTransportCrashlyticsReportSender reportsSender, LogFileManager logFileManager,
            UserMetadata reportMetadata, IdManager idManager, CrashlyticsWorkers crashlyticsWorkers) {
        super(dataCapture, reportPersistence, reportsSender, logFileManager, reportMetadata, idManager, crashlyticsWorkers);
    }

    public static boolean b(SessionReportingCoordinator coordinator, Task<?> task) {
        try {
            Method method = SessionReportingCoordinator.class.getDeclaredMethod("onReportSendComplete", Task.class);
            method.setAccessible(true);
            return (Boolean) method.invoke(coordinator, task);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
