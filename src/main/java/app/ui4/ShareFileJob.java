/*
 * Coroutine body that captures a thumbnail for a video file shown in a list row. It passes the
 * row's context, the file name and the file's absolute path to VideoProcessor, which delivers its
 * result to a FileImageLoadCallback in mode 1 built from the same binding and file.
 */
package app.ui4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import java.io.File;

import app.binding.BookmarkHolder;
import app.download2.VideoProcessor;
import androidx.recyclerview.widget.RecyclerView;

public final class ShareFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecyclerView.ViewHolder holder;
    public final String fileName;
    public final File file;
    public final BookmarkHolder binding;

    public ShareFileJob(RecyclerView.ViewHolder toolbarViewHolder, String fileName, File file, BookmarkHolder binding, Continuation continuation) {
        super(2, continuation);
        this.holder = toolbarViewHolder;
        this.fileName = fileName;
        this.file = file;
        this.binding = binding;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The context is taken from holder.itemView when the job runs, not stored when the job is
        // created.
        new VideoProcessor(new FileImageLoadCallback(this.binding, this.file, 1)).captureThumbnail(this.holder.itemView.getContext(), this.fileName, this.file.getAbsolutePath());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShareFileJob(this.holder, this.fileName, this.file, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke makes a fresh instance through create with the four captured values, runs its
        // body immediately and returns Unit.
        final ShareFileJob shareFileJob = (ShareFileJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        shareFileJob.invokeSuspend(unit);
        return unit;
    }
}
