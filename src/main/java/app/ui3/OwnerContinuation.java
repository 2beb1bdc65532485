/*
 * Resumes LibraryFragment.observeLibrary by storing the delivered result and re-entering the call
 * with this continuation.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;


// Holds the state of a suspended observeLibrary call
public final class OwnerContinuation extends ContinuationImpl {
    public LibraryFragment fragment;
    public Object result;
    public int label;
    public final LibraryFragment owner;

    public OwnerContinuation(LibraryFragment libraryFragment, Continuation continuation) {
        super(continuation);
        this.owner = libraryFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label intact, so the stored value survives
        // while being flagged.
        this.label |= Integer.MIN_VALUE;
        // Passing this same object back lets observeLibrary reach the stored result and label.
        return this.owner.observeLibrary(this);
    }
}
