/*
 * Holds a dashboard entry's name, icon int and target screen type.
 */
package com.garlato.snipbackai.data

import app.stats.ScreenType

data class DashBoardItem(
    var name: String,
    var icon: Int,
    var itemCode: ScreenType
)
