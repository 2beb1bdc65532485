/*
 * Holds a mutable integer type and a name, both changeable after construction.
 */
package com.garlato.snipbackai.data.AudioOut

data class AudioDevice(
    var type: Int,
    var name: String
)
