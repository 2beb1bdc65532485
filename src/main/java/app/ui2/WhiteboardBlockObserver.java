/*
 * Coroutine body that subscribes a gallery fragment to its whiteboard and block LiveData. invoke
 * creates a fresh copy through create and runs invokeSuspend on it. invokeSuspend registers one
 * TeamListObserver per source: mode 0 for the whiteboard data and mode 1 for blocks. Both
 * observers are bound to the fragment's view lifecycle owner, so LiveData stops delivering to them
 * once the view is destroyed.
 */
package app.ui2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.garlato.snipbackai.data.BlockItem;
import com.garlato.snipbackai.data.WhiteboardItem;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
public final class WhiteboardBlockObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryFragment fragment;

    public WhiteboardBlockObserver(GalleryFragment galleryFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = galleryFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WhiteboardBlockObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WhiteboardBlockObserver observer = (WhiteboardBlockObserver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any observer is added.
        kotlin.ResultKt.throwOnFailure(obj);
        GalleryFragment galleryFragment = this.fragment;
        LiveData liveData = galleryFragment.getWhiteboardData();
        // Both LiveData sources must be initialized before this runs. A missing one throws an
        // uninitialized-property exception, and the block source is checked only after the
        // whiteboard observer is already registered.
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("whiteboardLD");
            throw null;
        }
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run while the view exists.
        LifecycleOwner viewLifecycleOwner = galleryFragment.getViewLifecycleOwner();
        TeamListObserver whiteboardObserver = new TeamListObserver(galleryFragment, 0);
        liveData.observe(viewLifecycleOwner, whiteboardObserver::invoke);
        LiveData liveData2 = galleryFragment.blockLD;
        if (liveData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blockLD");
            throw null;
        }
        LifecycleOwner viewLifecycleOwner2 = galleryFragment.getViewLifecycleOwner();
        TeamListObserver blockObserver = new TeamListObserver(galleryFragment, 1);
        liveData2.observe(viewLifecycleOwner2, blockObserver::invoke);
        return Unit.INSTANCE;
    }
}
