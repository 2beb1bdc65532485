/*
 * Handles a breadcrumb event by ignoring it and only logging that no handler could be registered.
 */
package app.logging;

import android.util.Log;

import w4.BreadcrumbEvent;

public final class LogBreadcrumbRegistrar implements BreadcrumbHandler {
    @Override // app.logging.BreadcrumbHandler
    public final void register(BreadcrumbEvent breadcrumbEvent) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
