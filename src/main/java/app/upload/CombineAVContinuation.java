/*
 * Holds the suspended state of CombineAVService.Companion.muxAudioVideo and re-enters that
 * function when resumed.
 */
package app.upload;

import com.garlato.snipbackai.services.CombineAVService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CombineAVContinuation extends ContinuationImpl {
    public MuxCompletionCallback callback;
    public String name;
    public Object result;
    public int label;

    public final CombineAVService service;

    public CombineAVContinuation(CombineAVService combineAVService, Continuation continuation) {
        super(continuation);
        this.service = combineAVService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the high bit of label marks this as a resumption before muxAudioVideo is called
        // again, with this continuation as its last argument.
        this.label |= Integer.MIN_VALUE;
        return CombineAVService.Companion.muxAudioVideo(this.service, null, null, null, 0, 0, null, 0L, false, this);
    }
}
