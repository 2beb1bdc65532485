package app.ui2;

import android.net.Uri;

/**
 * Opens an input stream for the uri and returns it as the coroutine result. Whoever receives it
 * must close it.
 */
public final class OpenStreamCoroutine extends f8.h_2 implements m8.p_2 {
    public final UpdateProfileFragment fragment;
    public final Uri uri;

    public OpenStreamCoroutine(UpdateProfileFragment updateProfileFragment, Uri uri, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = updateProfileFragment;
        this.uri = uri;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new OpenStreamCoroutine(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OpenStreamCoroutine) create(obj, (d8.e_2) continuation)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
            b4.k_2.B(obj);
            // requireContext throws IllegalStateException when detached. openInputStream throws
            // FileNotFoundException for a uri it cannot open. Both go out unchecked.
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
