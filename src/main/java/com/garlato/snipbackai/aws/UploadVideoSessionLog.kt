/*
 * Records the device session log after an upload, as an extension on AmazonUploader using its
 * repo. A null or empty list inserts a new DeviceSessionLogs built from the snip, with both
 * timestamps set to the current epoch seconds and sessionId defaulting to 0. Otherwise the list's
 * last entry is updated in place and inserted again.
 */
package com.garlato.snipbackai.aws

import com.garlato.snipbackai.data.DeviceSessionLogs
import com.garlato.snipbackai.data.SnipsItem

fun AmazonUploader.uploadVideoSessionLog(
	deviceSessionLog: List<DeviceSessionLogs>?,
	snip: SnipsItem,
	fileCount: Int
) {
	if (deviceSessionLog != null) {
		if (deviceSessionLog.isEmpty()) {
			repo.insertDeviceSessionLog(
				DeviceSessionLogs(
					snip.sessionId ?: 0,
					snip.gameId,
					snip.uniqueId,
					(System.currentTimeMillis() / 1000),
					(System.currentTimeMillis() / 1000),
					fileCount
				)
			)
		} else {
			// This mutates the caller's last element, so the caller's list also sees the new time
			// and file count.
			deviceSessionLog.last().lastuploadedTime = (System.currentTimeMillis() / 1000)
			deviceSessionLog.last().numberOfFiles = fileCount
			repo.insertDeviceSessionLog(deviceSessionLog.last())
		}
	} else {
		repo.insertDeviceSessionLog(
			DeviceSessionLogs(
				snip.sessionId ?: 0,
				snip.gameId,
				snip.uniqueId,
				(System.currentTimeMillis() / 1000),
				(System.currentTimeMillis() / 1000),
				fileCount
			)
		)
	}
}
