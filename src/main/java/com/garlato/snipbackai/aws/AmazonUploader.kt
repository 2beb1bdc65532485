/*
 * Moves the app's files between the device and S3 through the AWS TransferUtility: snip videos and
 * their low-quality copies, database exports, audio notes, whiteboards, images, PDFs and game
 * video downloads. The upload methods first check that their local file exists. Each transfer
 * method then reads a fresh client from the client getter, builds a TransferUtility on it and
 * starts one transfer under a key built by a small key helper. A listener then reports progress or
 * the end state. Bucket names come per environment from native-lib, and fall back to one resource
 * bucket when that library is absent. Progress for concurrent transfers lives in companion lists
 * shared by every instance and is averaged on each callback, while downloadQueue rejects a second
 * identical download until the first completes or fails.
 */
package com.garlato.snipbackai.aws

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log

import app.analytics.NoopHelper
import app.config2.ApiConfig
import app.config2.DeploymentEnvironment
import app.download2.showToastAsync
import app.log.LogLevel

import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import kotlin.jvm.internal.Ref
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.util.Base64
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Takes the Context that every SDK builder, preference read, resource lookup and broadcast here
 * uses; the repository, REST controller and preferences are lazy, so none of them is created until
 * a method first needs it.
 */
class AmazonUploader(val context: Context) {
    /**
     * Holds the TransferUtility most recently built by uploadImage, uploadTeamImage, the download
     * methods and the other single-file uploads, so cancelUpload can reuse it; it is replaced on
     * each of those calls.
     */
    private var transferUtility: TransferUtility? = null
    private var aws3Client: AmazonS3Client? = null
    /**
     * Log tag taken from the class's canonical name; the download and snapshot listeners use their
     * own literal tags instead.
     */
    internal val TAG = this::class.java.canonicalName
    /**
     * Private preferences file holding the AWS keys, the endpoint override, the selected game, the
     * unique id and the upload-key flag; values are read at each call, so a change applies to the
     * next transfer started.
     */
    internal val pref: SharedPreferences by lazy {
        context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
    }
    internal val repo: DBRepository by lazy {
        DBRepository(context)
    }
    internal val rest: RestClientController by lazy {
        RestClientController(context)
    }
    /**
     * Transfer ids handed to cancelUpload; the low-quality upload listener ignores every state
     * change for an id found here.
     */
    internal var cancelledIds = mutableListOf<Int>()

    /**
     * Cancels each id through the stored transferUtility field. That field holds whichever
     * instance was last assigned to it. uploadDb, uploadVideo and uploadLqVideo build local
     * instances and never store them there. When the field is null, a fresh instance is built
     * for the cancel.
     */
    fun cancelUpload(id: List<Int>) {
        // Ids are recorded before cancelling so that state changes reported for them afterwards
        // are dropped by the low-quality upload listener rather than broadcast as failures or
        // successes.
        cancelledIds.addAll(id)
        // With no stored utility, a new one on a fresh client is built just to issue the cancel
        // calls.
        val utility = transferUtility ?: TransferUtility.builder()
            .s3Client(client)
            .context(context).build()
        id.forEach { key ->
            utility.cancel(key)
            // Removes the cancelled transfer's progress entry so it stops counting toward the
            // averaged upload progress that uploadLqVideo broadcasts.
            fileUploadStatusList.removeIf {
                Log.d(TAG, "cancelUpload: canceling upload with id = $key")
                it.second == key
            }
            // Broadcasts 100 once per id, so the progress display reads complete after a cancel
            // even though the transfer did not finish.
            progressUpdateBroadcast(100)
        }
    }

    /**
     * Perform pre check for keys availability before upload/download.
     * @return decoded AWS keys, null if either key is missing
     */
    private fun preCheck(): Pair<ByteArray, ByteArray>? {
        // Both keys default to an empty string, which the blank check below handles the same way
        // as a missing key.
        val accessKey = pref.getString("ai_aws_key", "")
        val secretKey = pref.getString("ai_aws_sec", "")
        Log.d(TAG, "preCheck: Performing pre-check")
        if (accessKey.isNullOrBlank() || secretKey.isNullOrBlank()) {
            Log.e(TAG, "preCheck: AWS Keys are null")
            return null
        }
        Log.d(TAG, "preCheck: Keys are available")
        // The stored keys are Base64; the client getter turns the decoded bytes back into strings
        // for BasicAWSCredentials.
        return Pair(Base64.decode(accessKey), Base64.decode(secretKey))
    }

    /**
     * Builds the object key as game, session and file name joined by the file separator; for
     * example game 12, session 34 and file a.mp4 give 12/34/a.mp4.
     */
    internal fun getKey(item: SnipsItem): String {
        val key = "${item.gameId}${File.separator}${item.sessionId}${File.separator}${item.filename}"
        Log.d(TAG, "getKey: key = $key")
        return key
    }

    /**
     * Same key as getKey(item) but with every snipbackvideo in it replaced; a file
     * snipbackvideo_5.mp4 in game 12, session 34 becomes 12/34/snipbackvideo_upload_5.mp4.
     * uploadVideo uses it whenever the ai_aws_upload_video_key preference is set.
     */
    internal fun getUploadedKey(item: SnipsItem): String {
        val key = "${item.gameId}${File.separator}${item.sessionId}${File.separator}${item.filename}"
        Log.d(TAG, "getKey: key = $key")
        return key.replace("snipbackvideo", "snipbackvideo_upload")
    }

    /**
     * Puts the low-quality copy under a lowQuality folder of the session and strips the -lq
     * suffix, so clip-lq.mp4 in game 12, session 34 becomes 12/34/lowQuality/clip.mp4.
     */
    private fun getLqKey(item: SnipsItem): String {
        val key =
            "${item.gameId}${File.separator}${item.sessionId}${File.separator}lowQuality${File.separator}${
                item.lqFileName?.replace(
                    "-lq.mp4",
                    ".mp4"
                )
            }"
        Log.d(TAG, "getKey: key = $key")
        return key
    }

    /**
     * Keeps only the last path segment under the prefix, so prefix 7 and path /a/b/note.m4a give
     * 7/note.m4a; a null or empty path yields an empty key.
     */
    private fun getKey(prefix: String, path: String?): String {
        var key = ""
        if (!path.isNullOrEmpty()) {
            val splits = path.split("/".toRegex()).toTypedArray()
            key = prefix + File.separator + splits.last()
        }
        Log.d(TAG, "getKey: key for audio upload = $key")
        return key
    }

    /**
     * Prefixes the file's last path segment with the whiteboard id under the game folder, so game
     * 7, whiteboard wb1 and /x/board.png give 7/wb1_board.png; an empty file path yields an empty
     * key.
     */
    private fun getWhiteBoardKey(
        path: String,
        whiteboardId: String,
        filePath: String?
    ): String {
        var key = ""
        if (!filePath.isNullOrEmpty()) {
            val splits = filePath.split("/".toRegex()).toTypedArray()
            key = path + File.separator + whiteboardId + "_" + splits.last()
        }
        Log.d(TAG, "getWhiteBoardKey: key for whiteboard upload = $key")
        return key
    }

    /**
     * Cuts the path at its first slash and puts the rest under the game id, so game 5 and
     * /data/db/g.db give 5/data/db/g.db; a path without a slash is kept whole.
     */
    private fun getDbKey(path: Int, localDbPath: String): String {
        var key = "$path" + File.separator + localDbPath.substringAfter("/")
        Log.d(TAG, "getDbKey: key = $key")
        return key
    }

    /**
     * Names the snapshot by the device's unique_id preference, for example snapshots/42.jpg; when
     * that preference is unset the key is snapshots/0.jpg.
     */
    private fun getRemoteSnapshotKey(): String {
        val key = "snapshots" + File.separator + pref.getInt("unique_id", 0) + ".jpg"
        Log.d(TAG, "getRemoteSnapshotKey: key = $key")
        return key
    }

    /**
     * Uploads to the profile bucket with the bare file name as the key and broadcasts the local
     * absolute path on completion; a missing file is only written to the database log, and errors
     * are only logged.
     */
    fun uploadImage(image: File) {
        if (image.exists()) {
            // Creates the SDK's network-loss handler, which pauses transfers when connectivity
            // drops and resumes them when it returns.
            TransferNetworkLossHandler.getInstance(context)
            val s3Client = client
            val transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(context).build()
            // Stored in the field so a later cancelUpload can reach this transfer.
            this@AmazonUploader.transferUtility = transferUtility
            this@AmazonUploader.transferUtility?.upload(profileBucketName!!, image.name, image)
                ?.setTransferListener(
                    object : TransferListener {
                        override fun onStateChanged(id: Int, state: TransferState) {
                            if (state == TransferState.COMPLETED) {
                                successImageStatusBroadcast(image.absolutePath)
                            }
                        }

                        override fun onProgressChanged(id: Int, current: Long, total: Long) {}
                        override fun onError(id: Int, ex: Exception) {
                            Log.e(TAG, "onError: UploadID = $id", ex)
                            ex.printStackTrace()
                        }
                    })
        } else {
            NoopHelper.logToDatabase(
                context,
                "uploadImage",
                LogLevel.ERROR,
                "Image file does not exist"
            )
        }
    }

    /**
     * A getter rather than a stored value: each read builds a new AmazonS3Client, so options one
     * method sets on its client do not carry over to another method's client.
     */
    private val client: AmazonS3Client
        private get() {
            // The static keys from ai_aws_key / ai_aws_sec come first; the Cognito pool only
            // without them. The endpoint setting (pref ai_aws_endpoint, else system property
            // snipback.s3, else R.string.aws_s3_endpoint) points the client at another S3 server.
            val keys = preCheck()
            val endpoint = endpoint
            val s3Client = if (keys != null || endpoint != null) {
                // Without keys, a set endpoint gets unsigned requests rather than the Cognito pool
                val credentials = if (keys != null) BasicAWSCredentials(String(keys.first), String(keys.second)) else AnonymousAWSCredentials()
                // Both branches use the us-east-1 region; a set endpoint replaces the host derived
                // from it below.
                AmazonS3Client(credentials, RegionUtils.getRegion(Regions.US_EAST_1.getName()))
            } else {
                val cognitoCredentialsProvider = CognitoCredentialsProvider(
                    "us-east-1:00000000-0000-0000-0000-000000000000",  // Identity pool ID
                    Regions.US_EAST_1 // Region
                )

                AmazonS3Client(cognitoCredentialsProvider, RegionUtils.getRegion(Regions.US_EAST_1.getName()))
            }
            // Applied after construction so it overrides the regional host for static, anonymous
            // and Cognito clients alike.
            endpoint?.let { s3Client.setEndpoint(it) }
            return s3Client
        }

    /**
     * Where an image uploadImage stored is read back: with an S3 server set (the endpoint setting),
     * its profile bucket there; otherwise the given address.
     */
    fun profileImageUrl(name: String, default: String): String =
        endpoint?.let { "${it.trimEnd('/')}/$profileBucketName/$name" } ?: default

    /**
     * Checks the preference, then the system property, then the resource, treating an empty string
     * at each level as unset; when all three are empty the result is null and the SDK's default S3
     * host is used.
     */
    private val endpoint: String?
        get() = pref.getString("ai_aws_endpoint", null)?.ifEmpty { null }
            ?: System.getProperty("snipback.s3")?.ifEmpty { null }
            ?: context.getString(R.string.aws_s3_endpoint).ifEmpty { null }

    // Accelerate mode sends requests to AWS's accelerate host, past a set endpoint
    private val accelerate: Boolean
        get() = endpoint == null

    // Bucket names come from native-lib. Without it, the bucket named in the settings
    // (R.string.aws_s3_bucket) is used.
    private fun bucket(name: () -> String): String = try {
        name()
    } catch (e: UnsatisfiedLinkError) {
        context.getString(R.string.aws_s3_bucket)
    }

    // Bucket names differ per build environment and come from the native library
    internal val bucketName: String
        get() = bucket { when (ApiConfig.environment) {
            DeploymentEnvironment.QA -> qaBucketName()
            DeploymentEnvironment.STAGE -> stageBucketName()
            DeploymentEnvironment.UAT -> uatBucketName()
        } }

    /**
     * QA and STAGE share one database bucket, so only UAT exports go to a separate one.
     */
    internal val dbBucketName: String
        get() = bucket { when (ApiConfig.environment) {
            DeploymentEnvironment.QA, DeploymentEnvironment.STAGE -> qaDbBucketName()
            DeploymentEnvironment.UAT -> uatDbBucketName()
        } }

    internal val downloadBucketName: String
        get() = bucket { when (ApiConfig.environment) {
            DeploymentEnvironment.QA -> qaDownloadBucketName()
            DeploymentEnvironment.STAGE -> stageDownloadBucketName()
            DeploymentEnvironment.UAT -> uatDownloadBucketName()
        } }

    internal val profileBucketName: String
        get() = bucket { when (ApiConfig.environment) {
            DeploymentEnvironment.QA -> qaProfileBucketName()
            DeploymentEnvironment.STAGE -> stageProfileBucketName()
            DeploymentEnvironment.UAT -> uatProfileBucketName()
        } }

    /**
     * uploadStatisticsPdfFile uses this value as a key prefix inside the profile bucket, not as a
     * bucket of its own.
     */
    internal val statisticsBucketName: String
        get() = bucket { when (ApiConfig.environment) {
            DeploymentEnvironment.QA -> qaStatisticsBucketName()
            DeploymentEnvironment.STAGE -> stageStatisticsBucketName()
            DeploymentEnvironment.UAT -> uatStatisticsBucketName()
        } }

    internal val whiteboardBucketName: String
        get() = bucket { when (ApiConfig.environment) {
            DeploymentEnvironment.QA -> qaWhiteboardBucketName()
            DeploymentEnvironment.STAGE -> stageWhiteboardBucketName()
            DeploymentEnvironment.UAT -> uatWhiteboardBucketName()
        } }

    /**
     * Works like uploadImage but passes isGlide on to the completion broadcast; a missing file and
     * transfer errors produce no log or broadcast.
     */
    fun uploadTeamImage(image: File, isGlide: Boolean) {
        if (image.exists()) {
            TransferNetworkLossHandler.getInstance(context)
            val s3Client = client
            val transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(context).build()
            this@AmazonUploader.transferUtility = transferUtility
            this@AmazonUploader.transferUtility?.upload(profileBucketName!!, image.name, image)
                ?.setTransferListener(
                    object : TransferListener {
                        override fun onStateChanged(id: Int, state: TransferState) {
                            if (state == TransferState.COMPLETED) {
                                successImageStatusBroadcast(image.absolutePath, isGlide)
                            }
                        }

                        override fun onProgressChanged(id: Int, current: Long, total: Long) {}
                        override fun onError(id: Int, ex: Exception) {}
                    })
        }
    }

    /**
     * Downloads into outputPath from the download bucket, using the game video's path name to tag
     * its progress with the session id; success, failure and the averaged game progress go out as
     * broadcasts.
     */
    fun downloadMp4File(url: String, outputPath: String) {
        val urlPathPair = Pair(url, outputPath)
        Log.d(TAG, "downloadMp4File: launched download for $outputPath\n")
        // The same url and path pair stays in downloadQueue until completion or error, so a repeat
        // call meanwhile is dropped rather than starting a second transfer into the same file.
        if (downloadQueue.contains(urlPathPair)) {
            Log.d(TAG, "downloadMp4File: reject download for $outputPath")
            return
        }
        downloadQueue.add(urlPathPair)
        TransferNetworkLossHandler.getInstance(context)
        // Acceleration is on only when no custom endpoint is set, since an accelerate host would
        // bypass that endpoint.
        val s3Client = client.apply {
            setS3ClientOptions(
                S3ClientOptions.builder()
                    .setAccelerateModeEnabled(accelerate).build()
            )
        }
        val SNIPBACK = context.dataDir.absolutePath + File.separator + "SnipBackDownloads"
        // resolving the storage directories also creates the app-specific ones
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        // Expects the name after the base directory as game-session-user-type; for example
        // /12-34-56-video.mp4 gives game 12, session 34, user 56 and type v. The name must hold at
        // least three dashes, or split[3] throws before any transfer starts.
        val substringAfterPath = outputPath.substringAfter(SNIPBACK)
        val split = substringAfterPath.split("-")
        val gameId = split[0].substringAfter('/')
        val sessionId = split[1]
        val userId = split[2]
        val type = split[3].let {
            if (it.isEmpty()) "" else it[0].toString()
        }
        Log.d(
            TAG,
            "downloadMp4File: split info => gameId = $gameId, sessionId = $sessionId, userId = $userId, type = $type"
        )
        // The key is everything after the first .com/ in the url, so a url on a .com host followed
        // by 12/34/a.mp4 gives the key 12/34/a.mp4; a url without .com/ is used whole.
        val KEY = url.substringAfter(".com/")
        Log.d(
            TAG,
            "downloadMp4File: \nbucket = $downloadBucketName, \nurl = $url, \nkey = $KEY"
        )
        // Replaces the stored utility, so cancelUpload afterwards acts through the one made for
        // this download.
        transferUtility = TransferUtility.builder()
            .s3Client(s3Client)
            .context(context).build()
        val start = System.currentTimeMillis()
        transferUtility?.download(downloadBucketName, KEY, File(outputPath))
            ?.setTransferListener(object : TransferListener {
                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // Percentage of this transfer; 50 of 200 bytes gives 25.0, stored below
                    // truncated to 25.
                    val overallProgress: Float = (bytesCurrent / bytesTotal.toFloat()) * 100
                    // Each transfer id keeps one entry, added on its first callback and replaced
                    // in place afterwards.
                    if (fileDownloadStatusList.none { it.second == id }) {
                        fileDownloadStatusList.add(
                            Triple(sessionId.toIntOrNull() ?: 0, id, overallProgress.toInt())
                        )
                        Log.d(
                            TAG,
                            "onProgressChanged: srcList size = ${fileDownloadStatusList.size}"
                        )
                    } else {
                        val elementToReplace = fileDownloadStatusList.first { it.second == id }
                        val indexToReplace = fileDownloadStatusList.indexOf(elementToReplace)
                        fileDownloadStatusList[indexToReplace] =
                            Triple(sessionId.toIntOrNull() ?: 0, id, overallProgress.toInt())
                    }
                    // Averages all entries with integer division, so transfers at 25 and 50 give
                    // 37; the list always holds the entry just written, so the size is never zero.
                    val overallGameProgress = fileDownloadStatusList
                        .sumOf { it.third }
                        .let { total -> total / fileDownloadStatusList.size }
                    progressGameDownloadUpdateBroadcast(overallGameProgress.toFloat())
                }

                // Removing the pair lets a later call retry the same url and path.
                override fun onError(id: Int, ex: Exception) {
                    ex.printStackTrace()
                    Log.d(TAG, "download MP4 exp :,", ex)
                    failedDownloadStatusBroadcast(outputPath)
                    downloadQueue.remove(urlPathPair)
                }

                override fun onStateChanged(id: Int, state: TransferState) {
                    Log.d("onStateChanged", state.name)
                    // The elapsed time is measured from when this method started the transfer, so
                    // it includes any time spent waiting or paused.
                    if (state == TransferState.COMPLETED) {
                        val end = System.currentTimeMillis()
                        Log.d(TAG, "onStateChanged: download time = ${end - start}")
                        downloadQueue.remove(urlPathPair)
                        successDownloadStatusBroadcast(outputPath)
                    }
                }
            })
    }

    /**
     * Like downloadMp4File but reads from the main bucket, with the key taken from after the
     * bucket name in the url; progress entries are tagged with the game id, and completion only
     * clears the queue entry and logs the time, without a success broadcast.
     */
    fun downloadMp4Snip(url: String, outputPath: String) {
        val urlPathPair = Pair(url, outputPath)
        if (downloadQueue.contains(urlPathPair)) return
        downloadQueue.add(urlPathPair)
        TransferNetworkLossHandler.getInstance(context)
        val s3Client = client.apply {
            setS3ClientOptions(
                S3ClientOptions.builder()
                    .setAccelerateModeEnabled(accelerate).build()
            )
        }
        context.dataDir.absolutePath
        // resolving the storage directories also creates the app-specific ones
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        // A url ending in bucket/12/34/a.mp4 gives the key 12/34/a.mp4 and the game id 12; a
        // non-numeric game id is tagged as 0 below.
        val KEY = url.substringAfter(bucketName + "/")
        val gameId = KEY.substringBefore('/')
        Log.d(
            TAG,
            "downloadMp4File: \nbucket = $bucketName, \nurl = $url, \nkey = $KEY, \ngameId = $gameId"
        )
        transferUtility = TransferUtility.builder()
            .s3Client(s3Client)
            .context(context).build()
        val start = System.currentTimeMillis()
        transferUtility?.download(bucketName, KEY, File(outputPath))
            ?.setTransferListener(object : TransferListener {
                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    val overallProgress: Float = (bytesCurrent / bytesTotal.toFloat()) * 100
                    // These entries share fileDownloadStatusList with downloadMp4File, so the
                    // broadcast game progress averages across both kinds of download.
                    if (fileDownloadStatusList.none { it.second == id }) {
                        fileDownloadStatusList.add(
                            Triple(gameId.toIntOrNull() ?: 0, id, overallProgress.toInt())
                        )
                    } else {
                        val elementToReplace = fileDownloadStatusList.first { it.second == id }
                        val indexToReplace = fileDownloadStatusList.indexOf(elementToReplace)
                        fileDownloadStatusList[indexToReplace] =
                            Triple(gameId.toIntOrNull() ?: 0, id, overallProgress.toInt())
                    }
                    val overallGameProgress = fileDownloadStatusList
                        .sumOf { it.third }
                        .let { total -> total / fileDownloadStatusList.size }
                    progressGameDownloadUpdateBroadcast(overallGameProgress.toFloat())
                }

                override fun onError(id: Int, ex: Exception) {
                    ex.printStackTrace()
                    Log.d(TAG, "download MP4 exp :,", ex)
                    failedDownloadStatusBroadcast(outputPath)
                    downloadQueue.remove(urlPathPair)
                }

                override fun onStateChanged(id: Int, state: TransferState) {
                    Log.d("onStateChanged", state.name)
                    if (state == TransferState.COMPLETED) {
                        val end = System.currentTimeMillis()
                        Log.d(TAG, "onStateChanged: download time = ${end - start}")
                        downloadQueue.remove(urlPathPair)
                    }
                }
            })
    }

    /**
     * UPLOAD DB FILE TO AWS
     */
    fun uploadDb(gameId: Int, dbFilePath: String) {
        // The same path serves as the local file and, through getDbKey, as the object key below
        // the game id.
        val dbFile = File(dbFilePath)
        if (!dbFile.exists()) {
            Log.e(TAG, "uploadDb: db file for upload not generated")
            return
        }
        TransferNetworkLossHandler.getInstance(context)
        val s3Client = client
        // Database exports always go without acceleration, whatever the endpoint setting is.
        s3Client.setS3ClientOptions(
            S3ClientOptions.builder().setAccelerateModeEnabled(false).build()
        )
        val transferUtility = TransferUtility.builder()
            .s3Client(s3Client)
            .context(context)
            .build()
        val key = getDbKey(gameId, dbFilePath)
        val observer = transferUtility.upload(
            dbBucketName!!,
            key,
            dbFile
        )
        // DbTransferListener reports the export as completed (Firebase) and clears is_db_export_on_going
        observer.setTransferListener(DbTransferListener(s3Client, this, key))
    }

    /**
     * UPLOAD VIDEO TO AWS
     */

    fun uploadVideo(localSnipId: String) {
        // Uploads a snip's full-quality video from the local SnipBackVirtual folder to the main
        // bucket; the listener takes over bookkeeping from there, and a missing snip or file is
        // broadcast as a failure.
        Log.d(TAG, "uploadVideo: ")
        val start = System.currentTimeMillis()
        var progressUpdate = 0
        // The snip, selected game and maximum snip number are read before any check; the maximum
        // only feeds the log line below.
        val snipItem = repo.getSnipByLocalId(localSnipId)
        val selectedGameId = pref.getInt("selected_game_id", 0)
        val maxSnipNoOfTheGame =
            repo.getMaxSnipByGameId(selectedGameId)
        // A non-empty value switches the object key to the getUploadedKey naming.
        val uploadedKey = pref.getString("ai_aws_upload_video_key", "")
        if (snipItem != null) {
            // Elvis binds tighter than the comparison, so a null session id counts as 0 and stops
            // the upload just as a non-positive one does, without a failure broadcast.
            if (snipItem.sessionId ?: 0 <= 0) {
                Log.e(TAG, "uploadVideo: Session id is ${snipItem.sessionId}, possible offline snip")
                NoopHelper.logToDatabase(
                    context, "uploadVideo", LogLevel.ERROR,
                    "uploadVideo: Session id is ${snipItem.sessionId}, possible offline snip"
                )
                return
            }
            val sessionLogs =
                snipItem.sessionId?.let { repo.getDeviceSessionLogBySessionId(it) }
            // Runs only the log line on the IO dispatcher; the session logs were already read on
            // the calling thread.
            CoroutineScope(Dispatchers.IO).launch {
                Log.d(
                    TAG,
                    "uploadVideo: session logs = ${sessionLogs?.size}, snip = ${snipItem.id}, max snip = $maxSnipNoOfTheGame"
                )
            }
            // Status 2 is written before the URL check below, so it is set even when the method
            // returns there.
            repo.updateSnipStatus(snipItem.id, 2)
            if (snipItem.actualUrl == null) {
                //if actual URL == null, it means upload can't be performed
                showToastAsync(context, "Unable to upload.", false)
                Log.e(TAG, "uploadVideo:Unable to upload since actual Url is null")
                return
            }
            val SNIPBACK = context.dataDir.absolutePath + File.separator + "SnipBackVirtual"
            // resolving the storage directories also creates the app-specific ones
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
            // Only the last segment of actualUrl is used: a url ending /clip.mp4 maps to
            // dataDir/SnipBackVirtual/clip.mp4, and that local copy is what gets uploaded.
            val path = SNIPBACK + File.separator +
                    snipItem.actualUrl?.substringAfterLast("/")
            val actualFile = File(path)
            if (actualFile.exists()) {
                TransferNetworkLossHandler.getInstance(context)
                val s3Client = client
                s3Client.setS3ClientOptions(
                    S3ClientOptions.builder().setAccelerateModeEnabled(accelerate).build()
                )
                val transferUtility = TransferUtility.builder()
                    .s3Client(s3Client)
                    .context(context)
                    .build()
                var key = getKey(snipItem)
                // The value assigned just above is replaced here by one of the two namings, chosen
                // by the preference.
                key = if (!uploadedKey.isNullOrEmpty()) {
                    getUploadedKey(snipItem)
                } else {
                    getKey(snipItem)
                }
                // The key is also handed to the listener in a mutable reference together with a
                // progress counter starting at 0, so the listener can change them during the
                // transfer.
                val observer = transferUtility.upload(
                    bucketName!!,
                    key,
                    actualFile
                )
                // The snip's listener marks it uploaded (its S3 location, the session log) and
                // tells the backend of an upload it was waiting for.
                observer.setTransferListener(
                    UploadVideoListener(
                        this, localSnipId, start, snipItem, uploadedKey, s3Client,
                        Ref.ObjectRef<String?>().apply { element = key }, sessionLogs, actualFile,
                        Ref.BooleanRef(), selectedGameId, Ref.IntRef().apply { element = progressUpdate }
                    )
                )
            } else {
                Log.e(TAG, "uploadVideo: Video file ${actualFile.name} does not exist")
                NoopHelper.logToDatabase(
                    context, "uploadVideo", LogLevel.ERROR,
                    "Video file ${actualFile.name} does not exist"
                )
                failedSnipStatusBroadcast(localSnipId)
            }
        } else {
            Log.e(TAG, "uploadVideo: Snip was null")
            failedSnipStatusBroadcast(localSnipId)
        }
    }

    /**
     * Uploads the low-quality copy under the lowQuality key; unlike uploadVideo it writes no snip
     * status, and its own listener tracks progress, cancellation and the result.
     */
    fun uploadLqVideo(localSnipId: String) {
        Log.d(TAG, "uploadLqVideo: ")
        val snipItem = repo.getSnipByLocalId(localSnipId)
        val selectedGameId = pref.getInt("selected_game_id", 0)
        val maxSnipNoOfTheGame = repo.getMaxSnipByGameId(selectedGameId)
        if (snipItem != null) {
            if (snipItem.sessionId ?: 0 <= 0) {
                Log.e(
                    TAG,
                    "uploadLqVideo: Session id is ${snipItem.sessionId}, possible offline snip"
                )
                NoopHelper.logToDatabase(
                    context, "uploadLqVideo", LogLevel.ERROR,
                    "uploadLqVideo: Session id is ${snipItem.sessionId}, possible offline snip"
                )
                return
            }
            val sessionLogs = snipItem.sessionId?.let { repo.getDeviceSessionLogBySessionId(it) }
            CoroutineScope(Dispatchers.IO).launch {
                Log.d(
                    TAG,
                    "uploadLqVideo: session logs = ${sessionLogs?.size}, snip = ${snipItem.id}, max snip = $maxSnipNoOfTheGame"
                )
            }
            if (snipItem.lowQualityUrl == null) {
                //if lq Url == null, it means upload can't be performed
                showToastAsync(context, "Unable to upload.", false)
                Log.e(TAG, "uploadLqVideo: Unable to upload since low quality Url is null")
                return
            }
            val SNIPBACK = context.dataDir.absolutePath + File.separator + "SnipBackVirtual"
            // resolving the storage directories also creates the app-specific ones
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
            val path = SNIPBACK + File.separator + snipItem.lqFileName
            val actualFile = File(path)
            // A directory at that path is rejected along with a missing file, and both are
            // broadcast as a failure.
            if (actualFile.exists() && !actualFile.isDirectory) {
                TransferNetworkLossHandler.getInstance(context)
                val s3Client = client
                s3Client.setS3ClientOptions(
                    S3ClientOptions.builder().setAccelerateModeEnabled(accelerate).build()
                )
                val transferUtility = TransferUtility.builder()
                    .s3Client(s3Client)
                    .context(context)
                    .build()
                // The local name keeps its -lq suffix while the object key drops it.
                val key = getLqKey(snipItem)
                val observer = transferUtility.upload(
                    bucketName!!,
                    key,
                    actualFile
                )
                observer.setTransferListener(object : TransferListener {
                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                        // 30 of 120 bytes gives 25.0; each entry is tagged with the selected game
                        // and replaced in place by transfer id.
                        val overallProgress: Float = (bytesCurrent / bytesTotal.toFloat()) * 100
                        if (fileUploadStatusList.none { it.second == id }) {
                            fileUploadStatusList.add(
                                Triple(selectedGameId, id, overallProgress.toInt())
                            )
                        } else {
                            val filter = fileUploadStatusList.first { it.second == id }
                            fileUploadStatusList[fileUploadStatusList.indexOf(filter)] =
                                Triple(selectedGameId, id, overallProgress.toInt())
                        }
                        // Integer average over all upload entries, including those of other
                        // concurrent low-quality uploads; entries at 40 and 61 give 50.
                        val overallGameProgress = fileUploadStatusList
                            .sumOf { it.third }
                            .let { total -> total / fileUploadStatusList.size }
                        progressUpdateBroadcast(overallGameProgress)
                    }

                    override fun onStateChanged(id: Int, state: TransferState) {
                        Log.d(TAG, "onStateChanged: 2 = $state")
                        // Checked before FAILED, so a cancelled transfer produces neither a
                        // failure nor a success broadcast.
                        if (cancelledIds.contains(id)) return
                        if (state == TransferState.FAILED) {
                            failedSnipStatusBroadcast(localSnipId)
                            return
                        }
                        if (state == TransferState.COMPLETED) {
                            Log.d(TAG, "onStateChanged: low quality upload ended")
                            // The object key is broadcast as the uploaded location for this local
                            // snip.
                            successSnipStatusBroadcast(key, localSnipId)
                        }
                    }

                    override fun onError(id: Int, ex: java.lang.Exception) {
                        ex.printStackTrace()
                        Log.e(TAG, "onError: Uploadid = $id", ex)
                        failedSnipStatusBroadcast(localSnipId)
                    }
                })
            } else {
                Log.e(TAG, "uploadLqVideo: Video file does not exist")
                NoopHelper.logToDatabase(
                    context, "uploadLqVideo", LogLevel.ERROR,
                    "Video file does not exist"
                )
                failedSnipStatusBroadcast(localSnipId)
            }
        } else {
            Log.e(TAG, "uploadVideo: Snip was null")
            failedSnipStatusBroadcast(localSnipId)
        }
    }

    /**
     * Uploads a snip's first frame to the profile bucket as snipId.jpg; completion is not reported
     * and errors are only logged.
     */
    fun uploadFirstSnipFrame(snipId: String, image: File) {
        if (image.exists()) {
            TransferNetworkLossHandler.getInstance(context)
            val s3Client = client
            transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(context).build()
            transferUtility?.upload(profileBucketName!!, "${snipId}.jpg", image)
                ?.setTransferListener(
                    object : TransferListener {
                        override fun onStateChanged(id: Int, state: TransferState) {}
                        override fun onProgressChanged(id: Int, current: Long, total: Long) {}
                        override fun onError(id: Int, ex: Exception) {
                            Log.e("uploadImagePath", "onError: ", ex)
                            ex.printStackTrace()
                        }
                    })
        }
    }

    /**
     * The context parameter shadows the class's context, and the TransferUtility is built on its
     * application context; an empty filePath returns without any log.
     */
    fun uploadAudio(context: Context, gameId: String, filePath: String) {
        if (filePath.isNotEmpty()) {
            val audioFile = File(filePath)
            if (audioFile.exists()) {
                val s3Client = client
                transferUtility = TransferUtility.builder()
                    .s3Client(s3Client)
                    .context(context.applicationContext).build()
                // Game 7 and /a/b/note.m4a give the key 7/note.m4a in the main bucket.
                val key = getKey(gameId, filePath)
                transferUtility?.upload(bucketName!!, key, audioFile)
                    ?.setTransferListener(
                        object : TransferListener {
                            // A new AudioTransferListener is built for each state change and
                            // handed the call, so nothing it keeps carries from one change to the
                            // next.
                            override fun onStateChanged(id: Int, state: TransferState) {
                                Log.d("onStateChanged", state.name)
                                // The uploaded note's URL goes to the tagging screens (s3_audio_url_result).
                                AudioTransferListener(s3Client, this@AmazonUploader, key, context).onStateChanged(id, state)
                            }

                            override fun onProgressChanged(id: Int, current: Long, total: Long) {
                            }

                            override fun onError(id: Int, ex: Exception) {
                                ex.printStackTrace()
                                Log.d("onError", ex.toString())
                            }
                        })
            } else {
                Log.e(TAG, "uploadAudio: Audio file does not exist")
                NoopHelper.logToDatabase(
                    context, "uploadAudio", LogLevel.ERROR,
                    "Audio file does not exist"
                )
            }
        }
    }

    /**
     * fileName is a full local path; it serves as the file to upload and as the id in the success
     * and failure broadcasts.
     */
    fun uploadWhiteBoard(gameId: String, whiteboardId: String, fileName: String) {
        val file = File(fileName)
        if (file.exists()) {
            TransferNetworkLossHandler.getInstance(context)
            val s3Client = client
            transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(context).build()
            // Game 7, whiteboard wb1 and /x/board.png give the key 7/wb1_board.png in the
            // whiteboard bucket.
            val key = getWhiteBoardKey(gameId, whiteboardId, fileName)
            transferUtility?.upload(whiteboardBucketName!!, key, file)
                ?.setTransferListener(
                    object : TransferListener {
                        override fun onStateChanged(id: Int, state: TransferState) {
                            Log.d("onStateChanged", state.name)

                            if (state == TransferState.FAILED) {
                                failedSnipStatusBroadcast(fileName)
                                return
                            }
                            if (state == TransferState.COMPLETED) {
                                successImageStatusBroadcast(fileName)
                            }
                        }

                        override fun onProgressChanged(id: Int, current: Long, total: Long) {
                            // Progress is this single transfer's percentage as a float, not an
                            // average over a list.
                            val percentDonef = current.toFloat() / total.toFloat() * 100
                            progressDownloadUpdateBroadcast(percentDonef)
                        }

                        override fun onError(id: Int, ex: Exception) {
                            Log.e("uploadImagePath", "onError: ", ex)
                            ex.printStackTrace()
                            failedSnipStatusBroadcast(fileName)
                        }
                    })
        } else {
            Log.e(TAG, "uploadWhiteBoard: Video file does not exist")
            NoopHelper.logToDatabase(
                context, "uploadWhiteBoard", LogLevel.ERROR,
                "Video file does not exist"
            )
            failedSnipStatusBroadcast(fileName)
        }
    }

    /**
     * Stores the PDF in the profile bucket under the statistics name as a folder, for example that
     * name followed by /report.pdf, and broadcasts the local path on completion; errors only go to
     * the database log.
     */
    fun uploadStatisticsPdfFile(pdfDocument: File) {
        if (pdfDocument.exists()) {
            TransferNetworkLossHandler.getInstance(context)
            val s3Client = client
            transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(context).build()
            transferUtility?.upload(
                profileBucketName!!,
                "${statisticsBucketName}/${pdfDocument.name}",
                pdfDocument
            )
                ?.setTransferListener(object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState) {
                        if (state == TransferState.COMPLETED) {
                            successPdfStatusBroadcast(pdfDocument.absolutePath)
                        }
                    }

                    override fun onProgressChanged(id: Int, current: Long, total: Long) {
                    }

                    override fun onError(id: Int, ex: java.lang.Exception) {
                        ex.printStackTrace()
                        Log.e(TAG, "onError: UploadID = $id", ex)
                        NoopHelper.logToDatabase(
                            context, "uploadStatisticsPdfFile", LogLevel.ERROR,
                            ex.localizedMessage ?: ""
                        )
                    }
                })
        } else {
            Log.e(TAG, "uploadStatisticsPdfFile: document does not exist")
            NoopHelper.logToDatabase(
                context, "uploadStatisticsPdfFile", LogLevel.ERROR,
                "document does not exist"
            )
        }
    }

    @Throws(IOException::class)
    fun uploadRemoteSnapshotImage(image: File) {
        // A missing or empty file is only logged to the database; an image that cannot be decoded,
        // or decodes to zero size, returns before any upload.
        if (image.exists() && image.length() > 0) {
            val bitmap = BitmapFactory.decodeFile(image.absolutePath)
            if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) {
                Log.e(TAG, "uploadRemoteSnapshotImage: bitmap is null")
                return
            }
            // Scales to a width of 480 with the aspect ratio kept, so a 1920 by 1080 image becomes
            // 480 by 270.
            val newWidth = 480
            val newHeight: Int = ((newWidth * 1.0 / bitmap.width) * bitmap.height).toInt()
            val scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            // The scaled JPEG at quality 60 goes to a temporary file; if writing fails the file is
            // deleted and the exception rethrown, which together with createTempFile is why the
            // method declares IOException.
            val copyBitmap = File.createTempFile("scaled", ".jpg")
            try {
                FileOutputStream(copyBitmap).use { out ->
                    scaled.compress(Bitmap.CompressFormat.JPEG, 60, out)
                    out.flush()
                }
            } catch (e: Exception) {
                copyBitmap.delete()
                throw e
            }
            TransferNetworkLossHandler.getInstance(context)
            val s3Client = client
            transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(context).build()
            // The same key is used again in the completion callback to build the S3 address of the
            // uploaded copy.
            val key = getRemoteSnapshotKey()
            transferUtility?.upload(profileBucketName!!, key, copyBitmap)
                ?.setTransferListener(
                    object : TransferListener {
                        override fun onStateChanged(id: Int, state: TransferState) {
                            Log.d("uploadImagePath", "onStateChanged: id = $id, state = ${state.name}")
                            if (state == TransferState.COMPLETED) {
                                // The broadcast carries the uploaded copy's S3 address, which the
                                // device node names for the controllers.
                                successRemoteSnapshotStatusBroadcast(s3Client.getResourceUrl(profileBucketName, key))
                                // The temporary copy is deleted here, once the upload has
                                // completed.
                                copyBitmap.delete()
                            }
                        }

                        override fun onProgressChanged(id: Int, current: Long, total: Long) {
                            val percentDonef = current.toFloat() / total.toFloat() * 100
                            progressDownloadUpdateBroadcast(percentDonef)
                            Log.d("uploadImagePath", "$key: $percentDonef%")
                        }

                        override fun onError(id: Int, ex: Exception) {
                            Log.e("uploadImagePath", "onError: ", ex)
                            ex.printStackTrace()
                            // The failure is reported under the original image's path, not the
                            // temporary copy's.
                            failedSnipStatusBroadcast(image.absolutePath)
                        }
                    })
        } else {
            NoopHelper.logToDatabase(
                context, "uploadRemoteSnapshotImage", LogLevel.ERROR,
                "Image file does not exist"
            )
        }
    }

    /**
     * The results go out as the LocalBroadcast actions the app's receivers listen for (the
     * sibling files of this package); the others are those extension functions themselves.
     */
    internal fun successImageStatusBroadcast(path: String?, isGlide: Boolean) =
        sendImageStatusBroadcast(path, isGlide, this)

    internal fun successPdfStatusBroadcast(path: String) = sendPdfStatusBroadcast(path, this)

    internal fun successRemoteSnapshotStatusBroadcast(path: String?) =
        sendRemoteSnapshotStatusBroadcast(path, this)

    internal fun successSnipStatusBroadcast(uploadedLocation: String?, localSnipId: String) =
        sendSnipStatusBroadcast(uploadedLocation, localSnipId, this)

    /**
     * Each external function returns a bucket name from native-lib and is called only through
     * bucket(), which supplies the fallback when the library is absent.
     */
    private external fun qaBucketName(): String

    private external fun qaDbBucketName(): String

    private external fun qaDownloadBucketName(): String

    private external fun qaProfileBucketName(): String

    private external fun qaStatisticsBucketName(): String

    private external fun qaWhiteboardBucketName(): String

    private external fun stageBucketName(): String

    private external fun stageDownloadBucketName(): String

    private external fun stageProfileBucketName(): String

    private external fun stageStatisticsBucketName(): String

    private external fun stageWhiteboardBucketName(): String

    private external fun uatBucketName(): String

    private external fun uatDbBucketName(): String

    private external fun uatDownloadBucketName(): String

    private external fun uatProfileBucketName(): String

    private external fun uatStatisticsBucketName(): String

    private external fun uatWhiteboardBucketName(): String

    /**
     * State kept on the class rather than on an instance, so separately created uploaders share
     * the same progress lists and download queue.
     */
    companion object {
        /**
         * Each entry is a group id, a transfer id and a whole-number percentage; the group is the
         * selected game for uploads, and the session or game id for downloads.
         */
        var fileUploadStatusList: MutableList<Triple<Int, Int, Int>> = ArrayList()
        var fileDownloadStatusList: MutableList<Triple<Int, Int, Int>> = ArrayList()
        /**
         * Url and output path pairs for downloads in flight, compared by value to reject
         * duplicates.
         */
        var downloadQueue: MutableList<Pair<String, String>> = ArrayList()

        init {
            try {
                // Loaded once when the class is first used; a failure is only logged, and bucket()
                // then falls back to the resource bucket.
                System.loadLibrary("native-lib")
            } catch (e: UnsatisfiedLinkError) {
                Log.e("AmazonUploader", "native-lib is missing", e)
            }
        }
    }
}
