/*
 * Builds a media source for a Uri inside a coroutine, as a two-argument suspend lambda bound to a
 * LibraryFragment. invoke creates a fresh copy with the given continuation and runs invokeSuspend
 * with Unit. That returns what PlaybackUtils.createMediaSource2 gives for the fragment's activity
 * and the stored Uri.
 */
package app.ui3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.download2.PlaybackUtils;


public final class OpenUriSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryFragment fragment;
    public final Uri uri;

    public OpenUriSuspendLambda(LibraryFragment libraryFragment, Uri uri2, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.fragment = libraryFragment;
        this.uri = uri2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; the copy keeps the same fragment and Uri.
        return new OpenUriSuspendLambda(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenUriSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when this runs.
        FragmentActivity fragmentActivityRequireActivity = this.fragment.requireActivity();
        return PlaybackUtils.createMediaSource2(fragmentActivityRequireActivity, this.uri);
    }
}
