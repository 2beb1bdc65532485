/*
 * Coroutine body that captures a preview frame from a source into a file and lets a callback
 * update the tile. LiveSessionAdapter passes the session's stream URL as name, the target .bmp
 * file and the row's binding, and launches the body on the main dispatcher.
 */
package app.ui4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import app.download2.VideoProcessor;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.TeamSearchBinding;

import java.io.File;

public final class PreviewTileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecyclerView.ViewHolder holder;
    public final String name;
    public final File file;
    public final TeamSearchBinding binding;

    public PreviewTileLoader(RecyclerView.ViewHolder holder, String name, File file, TeamSearchBinding teamSearchBinding, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.name = name;
        this.file = file;
        this.binding = teamSearchBinding;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PreviewTileLoader previewTileLoader = new PreviewTileLoader(this.holder, this.name, this.file, this.binding, completion);
        return previewTileLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the given continuation and runs its body with Unit, as
        // launch expects of a two-argument block.
        PreviewTileLoader create = (PreviewTileLoader) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of starting normally.
        ResultKt.throwOnFailure(obj);
        VideoProcessor videoProcessor = new VideoProcessor(new FileImageLoadCallback(this.binding, this.file, 0));
        // The holder's view supplies the Context, so no context field is needed.
        Context context = this.holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        String absolutePath = this.file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        // captureThumbnail is called as an ordinary function, so the body has no suspension point
        // and finishes in a single step on the launching dispatcher.
        videoProcessor.captureThumbnail(context, this.name, absolutePath);
        return Unit.INSTANCE;
    }
}
