package app.ui4;

import android.content.Context;

import app.download2.VideoProcessor;
import app.viewholder.RowViewHolder;
import app.views.TeamSearchBinding;

import java.io.File;

/**
 * Background job that captures a thumbnail from the stream named by name into file. It then hands
 * the result to the binding through the image callback.
 */
public final class PreviewTileLoader extends f8.h_2 implements m8.p_2 {
    public final RowViewHolder holder;
    public final String name;
    public final File file;
    public final TeamSearchBinding binding;

    public PreviewTileLoader(RowViewHolder holder, String name, File file, TeamSearchBinding teamSearchBinding, d8.e_2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.name = name;
        this.file = file;
        this.binding = teamSearchBinding;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 completion) {
        PreviewTileLoader previewTileLoader = new PreviewTileLoader(this.holder, this.name, this.file, this.binding, completion);
        return previewTileLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body on a fresh copy made by create, so each launch has its own continuation.
        PreviewTileLoader create = (PreviewTileLoader) create((w8.a0_2) p1, (d8.e_2) p2);
        z7.j_2 unit = z7.j_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        VideoProcessor videoProcessor = new VideoProcessor(new FileImageLoadCallback(this.binding, this.file, 0));
        Context context = this.holder.itemView.getContext();
        b4.k_2.i(context, "getContext(...)");
        String absolutePath = this.file.getAbsolutePath();
        b4.k_2.i(absolutePath, "getAbsolutePath(...)");
        // The holder's item view supplies the context, and the frame is written to the absolute
        // path of file.
        videoProcessor.captureThumbnail(context, this.name, absolutePath);
        return z7.j_2.a;
    }
}
