/*
 * Pairs a required maxZoom with a switchLevel that defaults to zero.
 */
package com.garlato.snipbackai.data

data class RemoteCameraZoomParams(val maxZoom: Double, val switchLevel: Double = 0.0)
