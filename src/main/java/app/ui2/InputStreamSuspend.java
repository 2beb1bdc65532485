package app.ui2;

import android.net.Uri;

import app.continuation.Continuation2;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambdas.SuspendLambda;
import app.runtime.RuntimeChecks;
import app.unit.Unit;

/**
 * Coroutine body that opens the content stream for uri through the fragment's context. The stream
 * returned belongs to the caller, who must close it.
 */
public final class InputStreamSuspend extends SuspendLambda implements Function2 {
    public final AddPlayerFragment owner;
    public final Uri uri;

    public InputStreamSuspend(AddPlayerFragment addPlayerFragment, Uri uri, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = addPlayerFragment;
        this.uri = uri;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new InputStreamSuspend(this.owner, this.uri, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InputStreamSuspend) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows before any I/O if the coroutine was resumed with a failure.
            RuntimeChecks.throwOnFailure(obj);
            // requireContext throws if the fragment is detached when this runs.
            return this.owner.requireContext().getContentResolver().openInputStream(this.uri);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
