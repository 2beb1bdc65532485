package com.garlato.snipbackai.data

/** A game session with the device log that Firebase holds for it (null while none is stored). */
data class DeviceSessionLogInfo(
    val session: SessionsItem?,
    val logItem: DeviceSessionLogs?
)
