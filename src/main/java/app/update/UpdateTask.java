/*
 * One runnable class covers three jobs chosen by taskType. Type 0 asks the remote service for
 * update info, type 1 asks it to complete an update, and any other value registers the completion
 * source with the connection manager and then runs a nested task. AppUpdateManager posts a type-2
 * task whose argument is a type-0 task, so registration comes before the request. A
 * RemoteException in either remote branch fails the Task with a RuntimeException wrapper.
 */
package app.update;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import x3.r_2;

public final class UpdateTask extends x3.l_2 {
    /**
     * An UpdateService for types 0 and 1; the connection manager for any other type.
     */
    public final Object owner;
    public final int taskType;
    public final TaskCompletionSource completionSource;
    /**
     * The package name for type 0, and the nested task for the binding type.
     */
    public final Object argument;

    /**
     * Fixes taskType at 0. The first source goes to the base class; the second is the one the
     * remote callback settles.
     */
    public UpdateTask(UpdateService updateService, TaskCompletionSource taskCompletionSource, String packageName, TaskCompletionSource taskCompletionSource2) {
        super(taskCompletionSource);
        this.taskType = 0;
        this.owner = updateService;
        this.argument = packageName;
        this.completionSource = taskCompletionSource2;
    }

    @Override
    public final void a() {
        switch (this.taskType) {
            case 0:
                TaskCompletionSource taskCompletionSource = this.completionSource;
                UpdateService updateService = (UpdateService) this.owner;
                String packageName = (String) this.argument;
                try {
                    IInterface iInterface = updateService.manager.m;
                    // Sends the service's own package name together with parameters built for the
                    // requested package, plus a callback that settles the same source.
                    UpdateService updateService2 = (UpdateService) this.owner;
                    ((x3.h_2) iInterface).j(updateService2.packageName, UpdateService.buildRequestInfoParams(updateService2, packageName), new RequestInfoCallback(updateService2, taskCompletionSource, packageName));
                    return;
                } catch (RemoteException e) {
                    UpdateService.logger.b("requestUpdateInfo(%s)", e, packageName);
                    taskCompletionSource.trySetException(new RuntimeException(e));
                    return;
                }
            case 1:
                TaskCompletionSource taskCompletionSource2 = this.completionSource;
                UpdateService updateService3 = (UpdateService) this.owner;
                // The call needs no argument; argument appears only in the error log, cast to
                // String.
                try {
                    ((x3.h_2) updateService3.manager.m).m(updateService3.packageName, UpdateService.buildCompleteUpdateParams(), new OnCompleteUpdateCallback(updateService3, taskCompletionSource2));
                    return;
                } catch (RemoteException e2) {
                    UpdateService.logger.b("completeUpdate(%s)", e2, (String) this.argument);
                    taskCompletionSource2.trySetException(new RuntimeException(e2));
                    return;
                }
            default:
                // The source is added to e and given its completion listener inside one locked
                // block, so the listener is in place before the nested task can finish it.
                synchronized (((r_2) this.owner).f) {
                    r_2 connectionManager = (r_2) this.owner;
                    TaskCompletionSource taskCompletionSource3 = this.completionSource;
                    connectionManager.e.add(taskCompletionSource3);
                    taskCompletionSource3.getTask().addOnCompleteListener(new x3.m_2(connectionManager, taskCompletionSource3, 0));
                    // Each binding run increments k; a previous value above 0 only adds a log
                    // line, and the nested task runs either way.
                    if (((r_2) this.owner).k.getAndIncrement() > 0) {
                        ((r_2) this.owner).b.c("Already connected to the service.");
                    }
                    // argument must be an x3.l_2 here; a String argument would throw
                    // ClassCastException.
                    r_2.b((r_2) this.owner, (x3.l_2) this.argument);
                }
                return;
        }
    }

    /**
     * The general form, used for the binding type; unlike the first constructor, the two sources
     * may differ.
     */
    public UpdateTask(Object obj, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, Object obj2, int i) {
        super(taskCompletionSource);
        this.taskType = i;
        this.owner = obj;
        this.completionSource = taskCompletionSource2;
        this.argument = obj2;
    }
}
