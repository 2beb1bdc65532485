/*
 * Carries the paused state of CustomTagSelectionFragment.buildTagPlayerMapping across suspensions:
 * the L$ fields keep values that method needs again later, result holds the value it is resumed
 * with, and label records where it resumes.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildTagPlayersContinuation extends ContinuationImpl {
    public CustomTagSelectionFragment L$0;
    public ArrayList L$1;
    public Iterator L$2;
    public String L$3;
    public Object result;
    public int label;
    public final CustomTagSelectionFragment this$0;

    public BuildTagPlayersContinuation(CustomTagSelectionFragment customTagSelectionFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = customTagSelectionFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption. buildTagPlayerMapping is
        // then re-entered with this object and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildTagPlayerMapping(null, this);
    }
}
