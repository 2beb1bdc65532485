/*
 * Reconciles locally stored offline bookmarks with the bookmark list the server returned. Offline
 * bookmarks the server list matches are deleted along with their offline tag mappings, then the
 * server bookmarks and their custom tag mappings are stored. A local broadcast of the given intent
 * notifies listeners, and a toast confirms the upload when the server list is non-empty.
 */
package com.garlato.snipbackai.rest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.download2.showToastAsync

import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTagMappingItem
import com.garlato.snipbackai.room.DBRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("LongLogTag")
internal suspend fun syncOfflineBookmarks(
    offlineBookmarksList: List<BookmarksItem>,
    db: DBRepository,
    bookmarkList: List<BookmarksItem>,
    context: Context,
    result: Intent
) {
    // An offline bookmark is removed once the server list holds a matching one
    for (offlineBookmark in offlineBookmarksList) {
        var isExist = false
        for (serverBookmark in bookmarkList) {
            // A match needs all four fields equal; dates are compared after toLong(), and a null
            // date on both sides counts as equal because null == null.
            if (serverBookmark.gameId == offlineBookmark.gameId &&
                serverBookmark.bookmarkDate?.toLong() == offlineBookmark.bookmarkDate?.toLong() &&
                serverBookmark.uniqueId == offlineBookmark.uniqueId &&
                serverBookmark.preferred_view == offlineBookmark.preferred_view
            ) {
                isExist = true
                break
            }
        }
        if (isExist) {
            db.deleteOfflineBookmark(offlineBookmark)
            Log.d(
                ApiCallbacks.TAG,
                "onResponse: deleted offline bookmark ${offlineBookmark.id}"
            )
            // Offline tag mappings are keyed by an Int bookmark id, so a bookmark with a null id
            // keeps its mappings.
            offlineBookmark.id?.toInt()?.let {
                db.deleteOfflineTagMappingByBookmarkId(it)
            }
        }
    }
    db.insertBookMarks(bookmarkList)
    val customTagList = mutableListOf<CustomTagMappingItem>()
    for (bookmark in bookmarkList) {
        val mapping: List<CustomTagMappingItem>? = bookmark.customTagMapping
        if (mapping != null) {
            for (tag in mapping) {
                // Each server tag mapping is stamped with its bookmark's gameId before it is
                // stored.
                tag.game_Id = bookmark.gameId
                customTagList.add(tag)
            }
        }
        db.insertCustomTagRosterMappingList(customTagList)
    }

    Log.d(
        ApiCallbacks.TAG,
        "onResponse: inserted ${bookmarkList.size} bookmarks"
    )
    // The broadcast goes out even when the server list is empty; only the toast depends on there
    // being bookmarks.
    LocalBroadcastManager.getInstance(context).sendBroadcast(result)
    if (bookmarkList.isNotEmpty()) {
        // Toasts need the main thread, so this switches away from the caller's dispatcher.
        withContext(Dispatchers.Main) {
            showToastAsync(context, "Offline Snips Uploaded", false)
        }
    }
}
