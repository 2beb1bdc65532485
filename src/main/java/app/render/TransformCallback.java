/*
 * A single-method hook that turns a resource into another for a target, told whether the resource
 * came from cache.
 */
package app.render;

import app.model.ItemClickListener;
import app.model.SessionsAdapter;

public interface TransformCallback {
    SessionsAdapter transform(final ItemClickListener target, final SessionsAdapter resource, final boolean isFromCache);
}
