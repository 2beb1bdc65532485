/*
 * Hands out the Context read from the wrapped holder through zza, and throws NullPointerException
 * rather than returning null, so callers never receive a null context.
 */
package app.update;

import android.content.Context;

public final class ApplicationContextProvider implements x3.c {
    public final n.j_2 appContextHolder;

    public ApplicationContextProvider(n.j_2 appContextHolder) {
        this.appContextHolder = appContextHolder;
    }

    @Override
    public final Object zza() {
        Context context = this.appContextHolder.b;
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
