/*
 * Holds the id of a saved whiteboard, parcelable so it can travel between Android components.
 */
package com.garlato.snipbackai.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class WhiteboardSaveData(
    @SerializedName("whiteboardId") val whiteboardId: Int? = null
): Parcelable
