/*
 * Runs on the main thread to show the next buffered frame for one endpoint. When no frame can be
 * shown, it may switch the view to a placeholder and mark the endpoint inactive. It reads and
 * writes the launching checker's tickCount and the shared previewActive map, and it takes frames
 * from the front of the endpoint's list.
 */
package app.download2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.garlato.snipbackai.R;

import java.util.ArrayList;

public final class PreviewFrameUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList $it;
    public final ImageView $imageView;
    public final PayloadCheckerRunnable this$0;
    public final String $endpointId;

    public PreviewFrameUpdater(ArrayList arrayList, ImageView imageView, PayloadCheckerRunnable payloadCheckerRunnable, String endpointId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$it = arrayList;
        this.$imageView = imageView;
        this.this$0 = payloadCheckerRunnable;
        this.$endpointId = endpointId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PreviewFrameUpdater(this.$it, this.$imageView, this.this$0, this.$endpointId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PreviewFrameUpdater) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // A frame is shown only if the list has one and the view is in a window. A detached view
        // leaves its frames buffered and takes the idle path.
        if (!this.$it.isEmpty() && this.$imageView.isAttachedToWindow()) {
            // The scale type acts as a flag: FIT_CENTER means frames are already showing, so the
            // start message is logged only when switching away from the placeholder.
            if (this.$imageView.getScaleType() != ImageView.ScaleType.FIT_CENTER) {
                Log.d(this.this$0.logTag, "run: starting to show preview frames for endpoint " + this.$endpointId);
                this.$imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // remove(0) takes the oldest frame, so frames play in arrival order and each is shown
            // once.
            this.$imageView.setImageBitmap((Bitmap) this.$it.remove(0));
            // Only an explicit FALSE becomes TRUE; an endpoint with no entry stays absent.
            if (kotlin.jvm.internal.Intrinsics.areEqual(PayloadCheckerRunnable.previewActive.get(this.$endpointId), Boolean.FALSE)) {
                PayloadCheckerRunnable.previewActive.put(this.$endpointId, Boolean.TRUE);
            }
        } else {
            // The placeholder needs an empty list and a tickCount that is a multiple of 3600, read
            // before the increment below. The first idle call, at tickCount 0, sets it.
            if (this.$it.isEmpty() && this.this$0.tickCount % 3600 == 0) {
                Log.d(this.this$0.logTag, "run: payload is empty or imageview is not attached to window");
                Context context = this.$imageView.getContext();
                this.$imageView.setScaleType(ImageView.ScaleType.CENTER);
                this.$imageView.setImageDrawable(AppUtilKt.getThemeDrawable(R.drawable.facility_cam_icon, context));
            }
            // The post-increment means the check uses the old value, so idle calls at 0, 150 and
            // 300 mark the endpoint inactive. The count rises only on idle calls and is shared by
            // all endpoints.
            if (this.this$0.tickCount++ % 150 == 0) {
                String message = "run: no payload available for endpoint " + this.$endpointId;
                Log.d(this.this$0.logTag, message);
                PayloadCheckerRunnable.previewActive.put(this.$endpointId, false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
