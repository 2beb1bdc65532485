/*
 * Deferred task whose execute() branches on taskId. Id 0 casts target to SessionController and
 * updates the session, then records elapsed time on the app's SessionTracker. Any other id casts
 * target to UploadTask and starts an upload. The target's class must match the id, or the cast
 * throws ClassCastException.
 */
package app.analytics;

import android.os.SystemClock;

import app.core.ServiceComponent;

public final class DelayedTask extends DeleteClickListener {
    /**
     * Only 0 selects the session branch; every other value goes to the upload branch.
     */
    public final int taskId;
    public final Object target;

    public DelayedTask(Object target, MeasurementApp measurementApp, int taskId) {
        super(measurementApp);
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void execute() {
        int taskId = this.taskId;
        Object target = this.target;
        switch (taskId) {
            case 0:
                SessionController sessionController = (SessionController) target;
                // Must run on the measurement worker thread before the session is touched.
                sessionController.owner.checkOnWorkerThread();
                ServiceComponent owner = sessionController.owner;
                ((MeasurementApp) owner.app).clock.getClass();
                // elapsedRealtime counts from boot and does not move when the wall clock is
                // changed.
                sessionController.updateSession(SystemClock.elapsedRealtime(), false, false);
                SessionTracker sessionTracker = ((MeasurementApp) owner.app).getSessionTracker();
                ((MeasurementApp) owner.app).clock.getClass();
                sessionTracker.recordElapsedTime(SystemClock.elapsedRealtime());
                break;
            default:
                // Reached for every taskId except 0.
                UploadTask uploadTask = (UploadTask) target;
                uploadTask.cancelScheduled();
                AppLogger appLogger = ((MeasurementApp) uploadTask.app).logger;
                // Makes sure the logger is initialized before it is used on the next line.
                MeasurementApp.checkInitialized(appLogger);
                appLogger.verbose.log("Starting upload from DelayedRunnable");
                uploadTask.uploader.startUpload();
                break;
        }
    }
}
