/*
 * Opens an InputStream on a content Uri through the fragment's ContentResolver, run as a coroutine
 * body. The stream is returned open, so the caller owns it and must close it. Any failure,
 * including checked exceptions such as FileNotFoundException, is rethrown unchanged through
 * rethrow.
 */
package app.ui2;

import android.net.Uri;

public final class OpenStreamCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UpdateProfileFragment fragment;
    public final Uri uri;

    public OpenStreamCoroutine(UpdateProfileFragment updateProfileFragment, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = updateProfileFragment;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenStreamCoroutine(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OpenStreamCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this must run while the fragment has a context.
            return this.fragment.requireContext().getContentResolver().openInputStream(this.uri);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
