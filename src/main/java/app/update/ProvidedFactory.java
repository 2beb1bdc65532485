/*
 * Chooses what zza builds by providerId: 0 gives a new AppUpdateListenerRegistry, 1 returns the
 * delegate's AppUpdateManager, and any other id gives a new FileSizeCalculator.
 */
package app.update;

import android.content.Context;

public final class ProvidedFactory implements x3.c {
    public final x3.c delegate;
    public final int providerId;

    public ProvidedFactory(x3.c delegate, int providerId) {
        this.providerId = providerId;
        this.delegate = delegate;
    }

    @Override
    public final Object zza() {
        int id = this.providerId;
        x3.c provider = this.delegate;
        // Case 0 and the default case cast the delegate to ApplicationContextProvider, so any
        // other delegate type fails with ClassCastException. Both of these cases create a new
        // instance on every call.
        switch (id) {
            case 0:
                Context context = ((ApplicationContextProvider) provider).appContextHolder.b;
                if (context != null) {
                    return new AppUpdateListenerRegistry(context);
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            case 1:
                // Case 1 requires the delegate's zza to yield an AppUpdateManager; a null result
                // becomes a NullPointerException.
                AppUpdateManager appUpdateManager = (AppUpdateManager) provider.zza();
                if (appUpdateManager != null) {
                    return appUpdateManager;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                Context context2 = ((ApplicationContextProvider) provider).appContextHolder.b;
                if (context2 != null) {
                    return new FileSizeCalculator(context2);
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
