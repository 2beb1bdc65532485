/*
 * Room table holding one sync time per API name, the primary key.
 */
package com.garlato.snipbackai.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity (tableName = "ApiSync")
data class ApiSync(
    @PrimaryKey var api_name: String = "",
    var SyncTime: Long? = null
)
