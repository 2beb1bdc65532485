/*
 * Runnable that branches on taskId. Id 0 builds app info on the worker thread and passes an m1_2
 * request, carrying the callback, to measurementManager.runOnService. Any other id reports the
 * app's upload-enabled flag to the callback through the uploadDispatcher.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzq;

public final class ServiceTask implements Runnable {
    public final int taskId;

    public ServiceTask(AppMeasurementDynamiteService service, zzcf callback, int taskId) {
        this.taskId = taskId;
        this.service = service;
        this.callback = callback;
    }

    public final AppMeasurementDynamiteService service;
    public final zzcf callback;

    @Override
    public final void run() {
        int taskId = this.taskId;
        AppMeasurementDynamiteService service = this.service;
        zzcf callback = this.callback;
        // Default flag value, used in place of a null uploadEnabled.
        boolean enabled = false;
        switch (taskId) {
            case 0:
                MeasurementManager measurementManager = service.a.getMeasurementManager();
                measurementManager.checkOnWorkerThread();
                // Both checks pass before any app info is built.
                measurementManager.checkActive();
                zzq appInfo = measurementManager.createAppInfo(false);
                measurementManager.runOnService(new com.google.android.gms.common.api.internal.m1_2(measurementManager, appInfo, callback, 9));
                break;
            default:
                UploadDispatcher uploadDispatcher = service.a.uploadDispatcher;
                MeasurementApp.checkComponentInitialized(uploadDispatcher);
                MeasurementApp measurementApp = service.a;
                // A null uploadEnabled counts as false. For example, null gives false,
                // Boolean.FALSE gives false and Boolean.TRUE gives true.
                uploadDispatcher.dispatch(callback, measurementApp.uploadEnabled != null && measurementApp.uploadEnabled.booleanValue() ? true : enabled);
                break;
        }
    }
}
