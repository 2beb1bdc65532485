/*
 * Pairs a numeric device id with a name, and both have defaults.
 */
package com.garlato.snipbackai.firebase

data class KioskDevice(val deviceId: Int = 0, val deviceName: String = "")
