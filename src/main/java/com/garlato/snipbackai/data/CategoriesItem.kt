/*
 * Room entity stored in table GameCategory and read by Gson from the category_name and id keys; id
 * is the primary key.
 */
package com.garlato.snipbackai.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "GameCategory")
data class CategoriesItem(
    @SerializedName("category_name")
    val categoryName: String = "",

    @SerializedName("id")
    @PrimaryKey
    val id: Int = 0
)
