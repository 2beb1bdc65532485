/*
 * Coroutine body that opens an InputStream for a content Uri through the owning
 * CreateTeamFragment's ContentResolver and returns the stream for the caller to read and close.
 */
package app.ui2;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
public final class InputStreamSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateTeamFragment owner;
    public final Uri uri;

    public InputStreamSuspend(CreateTeamFragment addPlayerFragment, Uri uri, Continuation continuation2) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation2);
        this.owner = addPlayerFragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start gets a fresh instance bound to the new continuation, carrying the same
        // fragment and Uri.
        return new InputStreamSuspend(this.owner, this.uri, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InputStreamSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Nothing here suspends; requireContext throws if the fragment is detached, and any
            // thrown exception propagates unchanged.
            kotlin.ResultKt.throwOnFailure(obj);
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
