/*
 * Creates or refreshes the stored session log for a snip after its files are uploaded, writing
 * through uploader.repo.insertDeviceSessionLog. A null or empty list builds a new record from the
 * snip. Otherwise only the list's first record is updated in place and written back.
 */
package com.garlato.snipbackai.aws

import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.SnipsItem

internal fun saveDeviceSessionLog(
    deviceSessionLog: List<DeviceSessionLogs>?,
    uploader: AmazonUploader,
    snip: SnipsItem,
    fileCount: Int
) {
    // Null and empty lists take the same path: a new record whose two time fields are both the
    // current time in whole seconds, so 5000 ms becomes 5. A null sessionId is stored as 0.
    if (deviceSessionLog == null) {
        uploader.repo.insertDeviceSessionLog(
            DeviceSessionLogs(
                snip.sessionId ?: 0,
                snip.gameId,
                snip.uniqueId,
                System.currentTimeMillis() / 1000,
                System.currentTimeMillis() / 1000,
                fileCount
            )
        )
    } else {
        if (deviceSessionLog.isEmpty()) {
            uploader.repo.insertDeviceSessionLog(
                DeviceSessionLogs(
                    snip.sessionId ?: 0,
                    snip.gameId,
                    snip.uniqueId,
                    System.currentTimeMillis() / 1000,
                    System.currentTimeMillis() / 1000,
                    fileCount
                )
            )
        } else {
            // This mutates the caller's object; any records after the first are left as they are.
            deviceSessionLog.first().apply {
                this.lastuploadedTime = System.currentTimeMillis() / 1000
            }
            deviceSessionLog.first().apply {
                // The file count is replaced, not added to.
                this.numberOfFiles = fileCount
            }
            uploader.repo.insertDeviceSessionLog(
                deviceSessionLog.first()
            )
        }
    }
}
