/*
 * Picks one snip to upload and hands its id to UploadSnipsService.sendToAws. It reads the game of
 * the snip named in the intent to choose between the low-quality pending list and the regular
 * pending list. It then rebuilds the service's shared pendingItems set from the snips whose local
 * files pass isLargeFile. From the snips that remain pending and are not in transferIds, it
 * uploads the one with the smallest id. Only when pendingItems ends up empty does it upload the
 * intent's snip instead.
 */
package app.upload

import android.content.Intent
import android.os.Environment
import android.util.Log
import app.download2.isLargeFile
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.services.UploadSnipsService
import java.io.File
import java.nio.file.Files
import java.nio.file.NoSuchFileException
import java.nio.file.attribute.BasicFileAttributes

/**
 * Collects the pending snips whose local files are present and uploads the earliest one.
 * If nothing is pending, the snip passed in the intent is uploaded instead.
 */
class PendingSnipsUploader(
    private val intent: Intent?,
    private val service: UploadSnipsService
) {

    fun upload() {
        val localSnipId = intent?.getStringExtra("snip_to_upload")

        val snipsRepo = UploadSnipsService.getDbRepository(service)
        // A missing extra is looked up as "0"; if no snip is found, the game id falls back to 0.
        val localSnipItem = snipsRepo.getSnipBySnipId(localSnipId ?: "0")
        val localGameId = localSnipItem?.gameId ?: 0
        val gameItem = service.dbRepository.value.getGameById(localGameId)

        // The game's isLiveBroadcasting value of 2 selects the low-quality list here and the
        // lqFileName further down, so both choices always agree.
        val snipList = if (gameItem?.isLiveBroadcasting == 2)
            service.dbRepository.value.getLqSnipsPendingUpload() as ArrayList<SnipsItem>
        else
            service.dbRepository.value.getSnipsPendingUpload() as ArrayList<SnipsItem>

        val pendingSnips = service.pendingItems
        // pendingItems lives on the service and is rebuilt from scratch on every call, so ids from
        // an earlier run never carry over.
        pendingSnips.clear()

        // Sorting gives a copy in id order, and the contains check means a repeated id is added
        // only once.
        snipList.sortedBy { it.id }
            .forEach { i ->
                if (!pendingSnips.contains(i.id)) {
                    val directory =
                        "${service.dataDir.absolutePath}${File.separator}SnipBackVirtual"
                    val name = service.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                    val path2 = name?.absolutePath
                    val movieDirPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                            ?.absolutePath
                    val picturesDirPath =
                        service.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                    val documentsDirPath =
                        service.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                    val downLoadsPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

                    val fileName = if (gameItem?.isLiveBroadcasting == 2) i.lqFileName else i.filename
                    val localSnipFilePath = "$directory${File.separator}$fileName"
                    val file = File(localSnipFilePath)
                    // Only snips whose local file passes isLargeFile count as pending; the rest
                    // stay out of pendingItems and are dropped from snipList below.
                    if (file.isLargeFile())
                        pendingSnips.add(i.id)
                }
            }

        // Removes entries from the repository's list in place, keeping only pending snips that are
        // not already in transferIds. Example: ids 7, 3 and 5 all pass the file check, and 5 is in
        // transferIds; pendingItems becomes {3, 5, 7}, snipList keeps 3 and 7, and firstId is 3.
        val snipItemIterator: MutableListIterator<SnipsItem> = snipList.listIterator()
        while (snipItemIterator.hasNext()) {
            val item = snipItemIterator.next()
            if (!pendingSnips.contains(item.id) || service.transferIds.contains(item.id))
                snipItemIterator.remove()
        }

        Log.d(
            service.logTag,
            "onStartCommand: pendingSnips: $pendingSnips, localSnipId: $localSnipId"
        )

        if (pendingSnips.isNotEmpty()) {
            // This is the smallest queued id not already in transferIds, or null if there is none.
            val firstId = snipList.minByOrNull { it.id }?.id
            // firstId is null when every pending snip is already in transferIds; then nothing is
            // uploaded, and the intent's snip is not used either.
            if (firstId != null) {
                val game = service.dbRepository.value.getGameById(localGameId)
                // This is the snip whose id is firstId.
                val firstPendingSnip = snipList.minByOrNull { it.id }
                val firstPendingSnipFileName =
                    if (game?.isLiveBroadcasting == 2)
                        firstPendingSnip?.lqFileName ?: ""
                    else
                        firstPendingSnip?.filename ?: ""

                // An empty or null file name skips the upload and leaves firstId in pendingItems.
                if (firstPendingSnipFileName.isNotEmpty()) {
                    val directory =
                        "${service.dataDir.absolutePath}${File.separator}SnipBackVirtual"
                    val name = service.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                    val path2 = name?.absolutePath
                    val movieDirPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                            ?.absolutePath
                    val picturesDirPath =
                        service.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                    val documentsDirPath =
                        service.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                    val downLoadsPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

                    val localFirstPendingSnipPath = "$directory${File.separator}$firstPendingSnipFileName"

                    try {
                        val file = File(localFirstPendingSnipPath)
                        // readAttributes throws NoSuchFileException when the path is absent, so
                        // sendToAws runs only after the file is seen on disk.
                        val attr: BasicFileAttributes = Files.readAttributes(file.toPath(),
                            BasicFileAttributes::class.java)
                        attr.lastModifiedTime()

                        UploadSnipsService.sendToAws(service, firstId)
                    } catch (e: NoSuchFileException) {
                        Log.d(service.logTag, "onStartCommand: ", e)
                        // A vanished file removes its id from the shared pending set, so that set
                        // no longer lists it.
                        pendingSnips.remove(firstId)
                    } catch (e: RuntimeException) {
                        // Other runtime failures are only logged, and firstId stays in
                        // pendingItems.
                        Log.d(service.logTag, "onStartCommand: ", e)
                    }
                }
            }
        } else {
            // No pending snips: upload the snip passed in the intent, if any
            if (!localSnipId.isNullOrEmpty()) {
                Log.d(
                    service.logTag,
                    "onStartCommand: pending snips is empty and localSnipId is $localSnipId, sending to aws"
                )
                // This runs only when no snip passed the file check; a missing or empty extra
                // uploads nothing.
                UploadSnipsService.sendToAws(service, localSnipId)
            }
        }
    }
}
