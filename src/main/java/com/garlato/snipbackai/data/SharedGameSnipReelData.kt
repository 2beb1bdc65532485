/*
 * Groups the four lists of a shared game snip reel reply: bookmarks, custom tags, players under
 * the "user" key, and snip reel items. A list is null rather than empty when the JSON omits its
 * key.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class SharedGameSnipReelData(@SerializedName("bookmarks")
                                  val bookmarks: List<BookmarksItem>? = null,

                                  @SerializedName("customTag")
                                  val customTag: List<CustomTag>? = null,

                                  @SerializedName("user")
                                  val user: List<Players>? = null,

                                  @SerializedName("snipReel")
                                  val snipReel: List<SnipReelItem>? = null,
)
