/*
 * Stores a bookmark locally while offline, then tells the user. It reads the user's ids from
 * preferences, takes the next offline id from the repository, inserts the item and shows the
 * offline toast on the main dispatcher.
 */
package app.ui2

import com.garlato.snipbackai.data.BookmarksItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

                suspend fun VideoPlayerFragment.insertOfflineBookmark(score : Ref.DoubleRef) {
                    // With no preferences, nothing is stored or shown; without a repository, the
                    // insert is skipped but the toast still appears.
                    getPreferences()?.let {
                        if (getRepository() != null) {
                            // A null id from the repository falls back to 0, as do missing
                            // unique_id and user_id.
                            var bookmarkId = getRepository()?.getNextOfflineBookmarkId() ?: 0
                            getRepository()!!.insertBookMarkItem(
                                BookmarksItem(
                                    id = bookmarkId,
                                    uniqueId = it.getInt("unique_id", 0),
                                    userId = it.getInt("user_id", 0),
                                    gameId = gameId,
                                    duration = 0.0,
                                    bookmarkDate = score.element,
                                    preferred_view = currentCameraId,
                                    isGlobal = when(getPreferences()?.getInt("tag_type", 0)){
                                        // tag_type values 1 to 3 map to isGlobal by adding 2, so
                                        // tag_type 2 gives 4; a missing or other value gives 1.
                                        1-> 3
                                        2-> 4
                                        3-> 5
                                        else -> 1
                                    },
                                    status = 0,
                                    colorCode = "0",
                                    isOffline = 1
                                )
                            )
                        }
                        withContext(Dispatchers.Main, ShowOfflineToastSuspend(this@insertOfflineBookmark, null) as suspend CoroutineScope.() -> Any?)
                    }
                }
