/*
 * Continuation for a suspending RecorderFragment call. invokeSuspend records the resumed result,
 * sets the sign bit of label, then calls restoreRecordingState(0) on the owner and completes with
 * Unit.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControlResumeContinuation extends ContinuationImpl {
    public Object cameraControl;
    public final RecorderFragment owner;
    public Object result;
    public RecorderFragment value;
    public int label;

    public ControlResumeContinuation(RecorderFragment cameraFragment, Continuation continuation) {
        super(continuation);
        this.owner = cameraFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        owner.restoreRecordingState(0);
        return kotlin.Unit.INSTANCE;
    }
}
