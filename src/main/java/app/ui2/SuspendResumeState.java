package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of VideoPlayerFragment.runPlaybackLoop.
public final class SuspendResumeState extends ContinuationImpl {
    public VideoPlayerFragment L$0;
    public String L$1;
    public Object result;
    public int flags;
    public final VideoPlayerFragment this$0;

    public SuspendResumeState(VideoPlayerFragment playbackHost, Continuation continuation) {
        super(continuation);
        this.this$0 = playbackHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags on every resume and passes this same object, holding L$0 and
        // L$1, back to runPlaybackLoop.
        this.flags |= Integer.MIN_VALUE;
        return this.this$0.runProgressLoop(this);
    }
}
