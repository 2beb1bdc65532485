/*
 * Declares the operations of a loader that works on SessionSaveListener resources. One call
 * applies a transformation, and another merges two results using options. A third transforms and
 * decodes a resource from a source, a cache key and a TransformCallback. The rest report whether
 * it is enabled and return its key and target.
 */
package app.render;

import app.bridge.CallbackAdapter;
import app.cache.CacheKey;
import app.model.ItemClickListener;
import app.model.RemoteFetcher;
import app.model.SessionSaveListener;
import app.model.SourceData;

import com.bumptech.glide.g_2;

public interface DrawableLoader {
    SessionSaveListener applyTransform(final SessionSaveListener resource, final RemoteFetcher transformation);

    boolean isEnabled();

    SessionSaveListener mergeResults(final SessionSaveListener first, final SessionSaveListener second, final g_2 options);

    /**
     * The TransformCallback passed here is the hook that receives the target, the resource and a
     * from-cache flag.
     */
    SessionSaveListener transformAndDecode(final SessionSaveListener resource, final SourceData source, final RemoteFetcher transformation, final CacheKey key, TransformCallback transformCallback, g_2 options);

    CallbackAdapter getKey();

    ItemClickListener getTarget();
}
