/*
 * Captures the generic type List<? extends BookmarkPlaylistInfoItem> so Gson can parse JSON into
 * that list type.
 */
package app.upload;

import com.google.gson.reflect.TypeToken;
import com.garlato.snipbackai.data.BookmarkPlaylistInfoItem;

import java.util.List;

public final class BookmarkPlaylistTypeToken extends TypeToken<List<? extends BookmarkPlaylistInfoItem>> {
}
