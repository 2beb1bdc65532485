/*
 * Gson payload of paging info plus a category list whose entries may themselves be null.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class GameCategoryData(

	@field:SerializedName("paging")
	val paging: Paging? = null,

	@field:SerializedName("categories")
	val categories: List<CategoriesItem?>? = null
)
