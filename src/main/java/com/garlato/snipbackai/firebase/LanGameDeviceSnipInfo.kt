/*
 * Lists one device's snips for a LAN game, and toString prints a multi-line block that nests each
 * snip's own text.
 */
package com.garlato.snipbackai.firebase

data class LanGameDeviceSnipInfo(
    var deviceId: Int = 0,
    var deviceName: String = "",
    val snipInfo: ArrayList<LanGameSnipModel> = ArrayList()
) {
    override fun toString(): String {
        return "{\n\tDeviceId: $deviceId, \n\tDeviceName: $deviceName, \n\tSnipInfo: $snipInfo\n}"
    }
}
