/*
 * Base class for remote-result callbacks tied to one TaskCompletionSource. Both hooks undo what
 * the binding branch of UpdateTask set up: they remove the source from e under the f lock, post an
 * x3.o_2 runnable through a(), and log which hook fired. The subclass shown calls super first and
 * then settles the Task.
 */
package app.update;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import x3.r_2;

public abstract class UpdateCallback extends x3.i_2 {
    public final TaskCompletionSource completionSource;
    public final com.google.android.gms.auth.api.identity.h_2 logger;
    public final UpdateService updateManager;

    public UpdateCallback(UpdateService updateService, com.google.android.gms.auth.api.identity.h_2 logger, TaskCompletionSource taskCompletionSource) {
        this.updateManager = updateService;
        this.logger = logger;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public void n(Bundle bundle) {
        r_2 connectionManager = this.updateManager.manager;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        // This is the same lock UpdateTask holds when it adds the source, so the add and the
        // remove cannot interleave.
        synchronized (connectionManager.f) {
            connectionManager.e.remove(taskCompletionSource);
        }
        // Posted after the removal, so the runnable runs with the source already gone.
        x3.o_2 connectionRunnable = new x3.o_2(connectionManager, 0);
        connectionManager.a().post(connectionRunnable);
        this.logger.c("onRequestInfo", new Object[0]);
    }

    @Override
    public void o(Bundle bundle) {
        r_2 connectionManager = this.updateManager.manager;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        synchronized (connectionManager.f) {
            connectionManager.e.remove(taskCompletionSource);
        }
        x3.o_2 connectionRunnable = new x3.o_2(connectionManager, 0);
        connectionManager.a().post(connectionRunnable);
        // n and o differ only in the tag they log.
        this.logger.c("onCompleteUpdate", new Object[0]);
    }
}
