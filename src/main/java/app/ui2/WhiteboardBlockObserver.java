package app.ui2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import coroutines.SuspendBlock;

import kotlin.jvm.functions.Function2;
import intrinsics.SuspendState;

import observers.LambdaObserver;

import results.UnitValue;

import scopes.TaskScope;

import kotlin.jvm.internal.Intrinsics;
/**
 * Coroutine body that subscribes the gallery fragment's two list observers to its whiteboard and
 * block LiveData. It runs to completion without suspending.
 */
public final class WhiteboardBlockObserver extends SuspendBlock implements Function2 {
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
        // Each call builds a fresh instance through create, so each run has its own continuation.
        // The result is always Unit.
        WhiteboardBlockObserver observer = (WhiteboardBlockObserver) create((TaskScope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        GalleryFragment galleryFragment = this.fragment;
        LiveData liveData = galleryFragment.whiteboardData;
        // Both LiveData fields must be set before this runs. If only the block field is missing,
        // the whiteboard observer is already registered when the exception is thrown.
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("whiteboardLD");
            throw null;
        }
        // Observing with the view lifecycle owner ties both subscriptions to the fragment's view,
        // so this must run while that view exists.
        LifecycleOwner viewLifecycleOwner = galleryFragment.getViewLifecycleOwner();
        GalleryListObserver whiteboardObserver = new GalleryListObserver(galleryFragment, 0);
        liveData.observe(viewLifecycleOwner, new LambdaObserver(12, whiteboardObserver));
        LiveData liveData2 = galleryFragment.blockData;
        if (liveData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blockLD");
            throw null;
        }
        LifecycleOwner viewLifecycleOwner2 = galleryFragment.getViewLifecycleOwner();
        GalleryListObserver blockObserver = new GalleryListObserver(galleryFragment, 1);
        liveData2.observe(viewLifecycleOwner2, new LambdaObserver(12, blockObserver));
        return UnitValue.INSTANCE;
    }
}
