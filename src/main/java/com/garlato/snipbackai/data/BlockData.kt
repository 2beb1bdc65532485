/*
 * Holds the BlockItem list read from the "block" key, which is null rather than empty when the key
 * is missing.
 */
package com.garlato.snipbackai.data

import com.google.gson.annotations.SerializedName

data class BlockData(

	@field:SerializedName("block")
	val block: List<BlockItem>? = null
)
