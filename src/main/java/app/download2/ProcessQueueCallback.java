/*
 * Handles the end of an FFmpeg run by logging the outcome. On success with startAfter set, it also
 * launches a follow-up coroutine on the default dispatcher using the processor and context.
 */
package app.download2;

import android.content.Context;
import android.util.Log;

import com.arthenica.mobileffmpeg.ExecuteCallback;

public final class ProcessQueueCallback implements ExecuteCallback {
    public final VideoProcessor owner;
    public final boolean startAfter;
    public final Context context;

    public ProcessQueueCallback(VideoProcessor owner, boolean startAfter, Context context) {
        this.owner = owner;
        this.startAfter = startAfter;
        this.context = context;
    }

    @Override // com.arthenica.mobileffmpeg.ExecuteCallback
    public final void apply(long executionId, int returnCode) {
        VideoProcessor videoProcessor = this.owner;
        // These checks throw if the captured processor or context is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoProcessor, "this$0");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        String logTag = videoProcessor.getLogTag();
        // Return code 0 means success and 255 means the run was cancelled; any other value is
        // logged as a failure.
        if (returnCode == 0) {
            Log.d(logTag, "processQueue onSuccess: success");
            if (this.startAfter) {
                // The coroutine starts in a fresh scope, so the job is not tied to any caller's
                // lifecycle and the callback returns at once.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExposureGamesReceiver(videoProcessor, context, null));
                return;
            }
            return;
        }
        if (returnCode == 255) {
            Log.d(logTag, "frame extraction cancelled");
        } else {
            Log.d(logTag, "frame extraction failed");
        }
    }
}
