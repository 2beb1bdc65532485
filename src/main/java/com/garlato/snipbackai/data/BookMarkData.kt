/*
 * Carries the bookmark items together with the Paging object read beside them; either is null when
 * its JSON key is absent.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class BookMarkData(
	@field:SerializedName("bookmarks")
	val bookmarks: List<BookmarksItem>? = null,
	@field:SerializedName("paging")
	val paging: Paging? = null
)
