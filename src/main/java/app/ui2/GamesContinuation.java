/*
 * Continuation for VideoPlayerFragment2.runPlaybackLoop: when resumed, it records the result and
 * calls runPlaybackLoop again with itself, so the values held in these fields carry over.
 */
package app.ui2;

public final class GamesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VideoPlayerFragment2 helper;
    public String searchText;
    public Object result;
    public int label;
    public final VideoPlayerFragment2 this$0;

    public GamesContinuation(VideoPlayerFragment2 videoPlayerFragment2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = videoPlayerFragment2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps any value already in the lower 31 bits of label and only adds the top bit.
        this.label |= 0x80000000;
        return this.this$0.runPlaybackLoop(this);
    }
}
