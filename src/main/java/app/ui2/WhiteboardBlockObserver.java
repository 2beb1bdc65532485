package app.ui2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import continuations.Continuation2;

import coroutines.SuspendBlock;

import functions.BinaryFunction;

import intrinsics.SuspendState;

import observers.LambdaObserver;

import results.UnitValue;

import scopes.TaskScope;

import support.RuntimeChecks;

/**
 * Coroutine body that subscribes the gallery fragment's two list observers to its whiteboard and
 * block LiveData. It runs to completion without suspending.
 */
public final class WhiteboardBlockObserver extends SuspendBlock implements BinaryFunction {
    public final GalleryFragment fragment;

    public WhiteboardBlockObserver(GalleryFragment galleryFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = galleryFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new WhiteboardBlockObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so each run has its own continuation.
        // The result is always Unit.
        WhiteboardBlockObserver observer = (WhiteboardBlockObserver) create((TaskScope) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        RuntimeChecks.throwOnFailure(obj);
        GalleryFragment galleryFragment = this.fragment;
        LiveData liveData = galleryFragment.whiteboardData;
        // Both LiveData fields must be set before this runs. If only the block field is missing,
        // the whiteboard observer is already registered when the exception is thrown.
        if (liveData == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("whiteboardLD");
            throw null;
        }
        // Observing with the view lifecycle owner ties both subscriptions to the fragment's view,
        // so this must run while that view exists.
        LifecycleOwner viewLifecycleOwner = galleryFragment.getViewLifecycleOwner();
        GalleryListObserver whiteboardObserver = new GalleryListObserver(galleryFragment, 0);
        liveData.observe(viewLifecycleOwner, new LambdaObserver(12, whiteboardObserver));
        LiveData liveData2 = galleryFragment.blockData;
        if (liveData2 == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("blockLD");
            throw null;
        }
        LifecycleOwner viewLifecycleOwner2 = galleryFragment.getViewLifecycleOwner();
        GalleryListObserver blockObserver = new GalleryListObserver(galleryFragment, 1);
        liveData2.observe(viewLifecycleOwner2, new LambdaObserver(12, blockObserver));
        return UnitValue.INSTANCE;
    }
}
