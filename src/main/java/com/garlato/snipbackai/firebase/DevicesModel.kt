/*
 * Parcelable game id and timestamp strings, so instances can travel in Android Bundles.
 */
package com.garlato.snipbackai.firebase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DevicesModel(val gameId: String? = null, val timestamp: String? = null) : Parcelable
