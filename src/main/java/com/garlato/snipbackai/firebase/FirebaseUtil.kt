/*
 * Wraps the Firebase Realtime Database and Auth singletons for the app. It builds node references
 * under table names taken from ApiConfig, writes device, game, session and kiosk state with
 * setValue or updateChildren, and attaches listeners whose handlers are separate listener classes.
 * Devices control each other through the devices table: one device writes captureTriggeredAt,
 * zoomPercentage or snapshotUrl on another device's node, and each device watches its own node,
 * found through the "unique_id" preference, to react. Attached listeners are kept in this object's
 * private fields or per-device maps, so the matching remove call can detach the same instance.
 * Removal rebuilds the reference from its arguments or from preferences, so a remove call only
 * matches when those values equal the ones used to attach.
 */
package com.garlato.snipbackai.firebase

import app.analytics.NoopHelper
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.garlato.snipbackai.data.KioskSchedule
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.config2.ApiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.stats.LanSnipStatus
import app.stats.LogCategory
import app.download2.getAppPreferences
import app.download2.toEpochSeconds
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds at most one instance in each single-listener field. Calling a set method again replaces
 * the stored instance, so the matching remove call detaches only the most recent one.
 */
object FirebaseUtil {
    const val TAG = "FirebaseUtil"

    /**
     * Keyed by device unique id. An entry exists only while a snapshot listener for that device is
     * attached, which lets listenForDeviceSnapshotUpdates skip ids that are already watched.
     */
    private var deviceSnapshotUpdateListener: HashMap<Int, ValueEventListener>? = null
    /**
     * Keyed by the first Int passed to setFirebaseDeviceSessionLogListener. A later call with the
     * same key overwrites the stored entry.
     */
    private var heartbeatDataListenerList: HashMap<Int, ValueEventListener>? = null
    private var firebaseEventListener: ChildEventListener? = null
    private var FirebaseGameSessionStatusListener: ChildEventListener? = null
    private var firebaseSnipsListener: ChildEventListener? = null
    private var firebaseGameToUserListener: ChildEventListener? = null
    /**
     * Battery listeners keyed by device unique id. An id gets a listener only when it has no
     * entry, and unregisterDeviceListener drops the entry after detaching it.
     */
    private var firebaseDeviceBatteryListener: HashMap<Int, ValueEventListener>? = null
    private var snapshotCaptureValueListener: ValueEventListener? = null
    private var zoomValueListener: ValueEventListener? = null
    private var autoLoginEventListener: ValueEventListener? = null
    private var firebaseGameToDeviceListener: ValueEventListener? = null
    private var firebaseDeviceListener: ValueEventListener? = null
    private var firebaseLiveSessionListener: ValueEventListener? = null
    private var firebaseExportDbChildListener: ChildEventListener? = null
    /**
     * The exact reference the export listener was attached to, so removal does not depend on the
     * current "unique_id" value.
     */
    private var exportDbListenedReference: DatabaseReference? = null
    private var firebaseGameTableListener: ChildEventListener? = null
    private var firebaseGameUploadStatusListener: ChildEventListener? = null
    private var firebaseGameMergeBookmarkListener: ChildEventListener? = null
    private var firebaseBaseBallScoreCardListener: ChildEventListener? = null
    private var firebaseBasketBallScoreCardListener: ChildEventListener? = null
    private var firebaseFootBallScoreCardListener: ChildEventListener? = null
    private var firebaseTennisScoreCardListener: ChildEventListener? = null
    private var firebaseVolleyBallScoreCardListener: ChildEventListener? = null
    private var firebaseWeightLiftingScoreCardListener: ChildEventListener? = null
    private var firebaseDefaultScoreCardListener: ChildEventListener? = null
    private var playbookTokenListener: ChildEventListener? = null
    private var kioskGameScheduleListener: ChildEventListener? = null


    /**
     * Watches this device's captureTriggeredAt child, which captureCameraSnapshot stamps on remote
     * devices. The device node comes from the "unique_id" preference and is node "0" when that
     * preference is unset. A value listener fires once with the current value when attached and
     * again on every change.
     */
    fun remoteCaptureListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        val snapshotUrlReference = getFirebaseDeviceReference(sharedPreferences.getInt("unique_id", 0).toString()).child("captureTriggeredAt")
        snapshotCaptureValueListener =
            RemoteCaptureListener(sharedPreferences, contextRef)
        snapshotUrlReference.addValueEventListener(snapshotCaptureValueListener!!)
    }

    /**
     * Listens on the auto-login node of the given id. removeAutoLoginListener must receive the
     * same id to detach this listener.
     */
    fun setAutoLoginListener(contextRef: WeakReference<Context?>, deviceId: String) {
        contextRef.get() ?: return
        val loginReference = getAutoLoginReference(deviceId)
        autoLoginEventListener =
            AutoLoginListener(
                getAppPreferences(
                    contextRef.get()!!
                ), contextRef
            )
        loginReference.addValueEventListener(autoLoginEventListener!!)
    }

    fun removeAutoLoginListener(deviceId: String) {
        if (autoLoginEventListener != null) {
            val loginReference = getAutoLoginReference(deviceId)
            loginReference.removeEventListener(autoLoginEventListener!!)
        }
    }

    /**
     * Merges login=value into the auto-login node keyed by the "uuid" preference with
     * updateChildren, so the node's other children are left unchanged.
     */
    fun setAutoLogin(contextRef: WeakReference<Context?>, value: Boolean) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        val uuid = sharedPreferences.getString("uuid", "")
        val loginReference = getAutoLoginReference(uuid ?: "")
        val valueDict = HashMap<String, Any>()
        valueDict["login"] = value
        loginReference.updateChildren(valueDict)
    }

    /**
     * Counterpart of remoteCaptureListener for the zoomPercentage child of this device's node.
     * updateZoomLevel and updateZoomPercentage write that child.
     */
    fun remoteZoomListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        val zoomPercentageReference = getFirebaseDeviceReference(sharedPreferences.getInt("unique_id", 0).toString()).child("zoomPercentage")
        zoomValueListener =
            RemoteZoomListener(contextRef)
        zoomPercentageReference.addValueEventListener(zoomValueListener!!)
    }

    /**
     * Rebuilds the reference from the current "unique_id", so detaching works only while that
     * value still matches the one used in remoteZoomListener. The field keeps the instance after
     * removal.
     */
    fun removeZoomLevelListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        if (zoomValueListener != null) {
            val context = contextRef.get()!!
            val sharedPreferences = getAppPreferences(context)
            val reference = getFirebaseDeviceReference(sharedPreferences.getInt("unique_id", 0).toString()).child("zoomPercentage")
            reference.removeEventListener(zoomValueListener!!)
        }
    }

    /**
     * Same pattern as removeZoomLevelListener, for the captureTriggeredAt child watched by
     * remoteCaptureListener.
     */
    fun removeSnapshotListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        if (snapshotCaptureValueListener != null) {
            val context = contextRef.get()!!
            val sharedPreferences = getAppPreferences(context)
            val snapshotUrlReference = getFirebaseDeviceReference(sharedPreferences.getInt("unique_id", 0).toString()).child("captureTriggeredAt")
            snapshotUrlReference.removeEventListener(snapshotCaptureValueListener!!)
        }
    }

    private fun getAutoLoginReference(userId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.autoLoginTable).child(userId)
    }

    fun getAILoginReference(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    /**
     * Path cameraMountTable/deviceId/Current_Game, which updateCameraMountDevice writes.
     */
    fun getFirebaseCameraMountReference(deviceId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.cameraMountTable).child(deviceId).child("Current_Game")
    }

    fun getFirebaseCameraMountDeviceReference(deviceId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.cameraMountTable).child(deviceId)
    }

    /**
     * Overload that adds a second segment under the same table. The first segment is named gameId
     * here, while the single-argument overload puts a device id at that level.
     */
    fun getFirebaseCameraMountDeviceReference(gameId: String, deviceId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.cameraMountTable).child(gameId).child(deviceId)
    }

    fun getFirebaseCameraMountMappingDeviceReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.cameraMountMappingTable).child(gameId)
    }

    fun getFirebaseCameraMountMappingDeviceReference(gameId: String, deviceId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.cameraMountMappingTable).child(gameId).child(deviceId)
    }


    /**
     * Root of one device's node. Most writes in this object merge fields into it with
     * updateChildren, and several listeners watch it whole.
     */
    fun getFirebaseDeviceReference(deviceId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.devicesTable).child(deviceId)
    }

    /**
     * Path devicesSessionLogsTable/deviceId/gameId, holding the per-game session data that
     * updateDeviceSessionLogs merges in.
     */
    private fun getFirebaseDeviceSessionLogReference(deviceId: String, gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.devicesSessionLogsTable).child(deviceId).child(gameId)
    }

    private fun getFirebaseDefaultScoreCardReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.defaultScoreCardTable).child(gameId)
    }

    private fun getFirebaseBaseBallScoreCardReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.baseballScoreCardTable).child(gameId)
    }

    private fun getFirebaseFootBallScoreCardReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.footballScoreCardTable).child(gameId)
    }

    private fun getFirebaseBasketBallScoreCardReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.basketballScoreCardTable).child(gameId)
    }

    private fun getFirebaseTennisScoreCardReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.tennisScoreCardTable).child(gameId)
    }

    private fun getFirebaseVolleyBallScoreCardReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.volleyballScoreCardTable).child(gameId)
    }

    private fun getFirebaseWeightLiftingScoreCardReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.weightliftScoreCardTable).child(gameId)
    }

    private fun getFirebaseExportDbReference(): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.exportDbTable)
    }

    private fun getFirebaseGameSessionReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.gameSessionStatusTable).child(gameId)
    }

    /**
     * Resolves to the same node as getFirebaseGameSessionReference for the matching id, because
     * the Int is written as its decimal string, e.g. 42 becomes "42".
     */
    private fun getFirebaseGameSessionStatusReference(gameId: Int): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.gameSessionStatusTable).child(gameId.toString())
    }

    private fun getFirebaseGameStatusReference(): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.gameStatusTable)
    }

    private fun getFirebaseGamesReference(): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.gamesTable)
    }

    private fun getFirebaseGametoUserReference(userId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.gameToUserTable).child(userId)
    }

    /**
     * Fixed test path that addTestTBLEGame writes under.
     */
    private fun getaddTestTBLEGameReference(): DatabaseReference {
        return getAIReference().reference.child("TEST_FOR_ANRDOID").child("ANDROID")
    }

    /**
     * getFirebaseSessionLiveStatusReference returns the parent of this node.
     */
    private fun getFirebaseLiveSessionStatusReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.sessionLiveStatusTable).child(gameId)
    }

    private fun getFirebaseSnipsReference(): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.snipsTable)
    }

    private fun getFirebaseSessionLiveStatusReference(): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.sessionLiveStatusTable)
    }

    /**
     * Public per-game overload. The private no-argument overload below returns the table root that
     * updateGameToDeviceTable builds on.
     */
    fun getFirebaseGameToDeviceReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.gameToDeviceTable).child(gameId)
    }

    private fun getFirebaseGameToDeviceReference(): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.gameToDeviceTable)
    }

    private fun getFirebaseKioskDevicesReference(gameId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.kioskDevicesTable).child(gameId)
    }

    private fun getFirebaseKioskGameScheduleReference(uniqueDeviceId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.kioskGamesTable).child(uniqueDeviceId)
    }

    private fun getFirebaseOrganizationReference(): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.organizationsTable)
    }

    /**
     * Points straight at the enable_recruiter flag of one organization rather than at the
     * organization node.
     */
    fun getFirebaseOrganizationReferenceForCurrentOrganization(organizationID: Int): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.organizationsTable).child(organizationID.toString()).child("enable_recruiter")
    }

    fun getFirebaseLanGamesReference(): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.lanGamesTable)
    }

    /**
     * org_id is converted with toString, so a null org_id produces the child "null".
     */
    fun getFirebaseMergeBookmarkReference(gameId: String, org_id: Int?): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.gameMergeBookmarkTable).child(gameId)
            .child(org_id.toString())
    }

    fun getFirebaseSessionFrameDownloadReference(bookmarkId: String): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.sessionFrameDownloadTable).child(bookmarkId)
    }

    fun getFirebasePlaybookTokenReference(organizationID: Int): DatabaseReference {
        return getAIReference().reference.child(ApiConfig.playbookTable).child(organizationID.toString())
    }

    /**
     * Every reference getter goes through here, so all paths share the default FirebaseDatabase
     * instance.
     */
    fun getAIReference(): FirebaseDatabase {
        return FirebaseDatabase.getInstance()
    }

    /**
     * Acts only when both arguments are present and the update is for the tracked bookmark id.
     * Progress up to 100 is sent to local receivers of video_download_progress_receiver. From 95
     * on, the package-level updateHighlightTable also runs on the IO dispatcher. Example: progress
     * 97 sends 97.0 and launches the update; progress 40 only sends; a missing progress counts as
     * 0 in both checks.
     */
    internal fun updateHighlightTable(weakContext: WeakReference<Context?>, progress: BookmarkMerge?, mergeBookmarkId: Int?) {
        weakContext.get() ?: return
        if (progress != null && mergeBookmarkId != null) {
            if (mergeBookmarkId == progress.id) {
                if ((progress.progress ?: 0) <= 100) {
                    val dIntent = Intent("video_download_progress_receiver")
                    dIntent.putExtra("progress", progress.progress?.toFloat())
                    LocalBroadcastManager.getInstance(weakContext.get()!!).sendBroadcast(dIntent)
                }
                if (((progress.progress ?: 0) >= 95 || (progress.progress
                        ?: 0) == 100)
                ) {
                    // A new CoroutineScope is created on each call and not stored, so nothing here
                    // holds or cancels the launched job.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Names the package-level function explicitly, keeping it distinct from
                        // this member of the same name.
                        com.garlato.snipbackai.firebase.updateHighlightTable(weakContext, progress)
                    }
                }
            }
        }
    }

    /**
     * Watches the whole games table as children are added, changed or removed. The listener's
     * DBRepository and RestClientController are built on the application context rather than on
     * the passed context.
     */
    fun setFirebaseGameTableListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val gameTableReference = getFirebaseGamesReference()
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        firebaseGameTableListener =
            GameTableListener(contextRef, dbRepository, RestClientController(contextRef.get()!!.applicationContext))
        gameTableReference.addChildEventListener(firebaseGameTableListener!!)
    }

    /**
     * Fetches one game through the REST client asynchronously, and GameCallback handles the
     * response. When game_id is null, the repository and client are still built but no request is
     * made.
     */
    internal fun getGame(
        game_id: Int?,
        weakContext: WeakReference<Context?>
    ) {
        weakContext.get() ?: return
        val dbRepository = DBRepository(weakContext.get()!!.applicationContext)
        val restClientController = RestClientController(weakContext.get()!!)
        if (game_id != null) {
            restClientController.getGame(game_id)
                .enqueue(GameCallback(weakContext, game_id, dbRepository))
        }
    }

    /**
     * Copies the upload, stream, AI and tag-list status fields from a GameUploadStatus onto the
     * locally stored game, mapping each null field to 0, and saves the game. The
     * game_update_receiver broadcast is sent even when no local game has that id.
     */
    internal fun updateGameData(
        weakContext: WeakReference<Context?>,
        gameId: Int,
        accept: GameUploadStatus
    ) {
        weakContext.get() ?: return
        val dbRepository = DBRepository(weakContext.get()!!.applicationContext)
        val game = dbRepository.getGameById(gameId)
        if (game != null) {
            game.uploadStatus = accept.upload_status ?: 0
            game.streamStatus = accept.stream_status ?: 0
            game.aiStatus = accept.ai_status ?: 0
            game.customtaglist_id = accept.customtaglist_id ?: 0
            game.stream_status_low = accept.stream_status_low ?: 0
            game.upload_status_low = accept.upload_status_low ?: 0
            dbRepository.updateGame(game)
        }
        val dIntent = Intent("game_update_receiver")
        LocalBroadcastManager.getInstance(weakContext.get()!!).sendBroadcast(dIntent)
    }

    /**
     * Watches every child of the game status table with GameUploadStatusListener.
     */
    fun setFirebaseGameUploadStatusListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val gameStatusReference = getFirebaseGameStatusReference()
        firebaseGameUploadStatusListener = GameUploadStatusListener(contextRef)
        gameStatusReference.addChildEventListener(firebaseGameUploadStatusListener!!)
    }

    /**
     * Attaches GameMergeBookmarkListener, which is given bookmarkId, to the node
     * gameMergeBookmarkTable/<org_id>/<bookmarkId>. A null bookmarkId becomes the segment "null".
     */
    fun setFirebaseGameMergeBookmarkListener(contextRef: WeakReference<Context?>, org_id: Int, bookmarkId: Int?) {
        contextRef.get() ?: return
        val gameMergeBookmarkReference = getFirebaseMergeBookmarkReference(org_id.toString(), bookmarkId)
        firebaseGameMergeBookmarkListener =
            GameMergeBookmarkListener(contextRef, bookmarkId)
        gameMergeBookmarkReference.addChildEventListener(firebaseGameMergeBookmarkListener!!)
    }

    /**
     * Each sport's set and remove pair below follows one pattern. A single listener per sport is
     * kept and attached to that sport's table under gameId. Removal rebuilds the reference from
     * the gameId passed in, which must equal the one used when setting.
     */
    fun setFirebaseBaseBallScoreCardListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val scoreCardReference = getFirebaseBaseBallScoreCardReference(gameId)
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        firebaseBaseBallScoreCardListener =
            BaseballScoreCardListener(dbRepository, gameId, contextRef)
        scoreCardReference.addChildEventListener(firebaseBaseBallScoreCardListener!!)
    }

    /**
     * Does nothing when no baseball listener has been set. The field keeps the instance after
     * removal, so a second remove call targets it again.
     */
    fun removeFirebaseBaseBallScoreCardListener(gameId: String) {
        if (firebaseBaseBallScoreCardListener != null) {
            val scoreCardReference = getFirebaseBaseBallScoreCardReference(gameId)
            scoreCardReference.removeEventListener(firebaseBaseBallScoreCardListener!!)
        }
    }

    fun setFirebaseVolleyBallScoreCardListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val scoreCardReference = getFirebaseVolleyBallScoreCardReference(gameId)
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        firebaseVolleyBallScoreCardListener =
            VolleyBallScoreCardListener(dbRepository, gameId, contextRef)
        scoreCardReference.addChildEventListener(firebaseVolleyBallScoreCardListener!!)
    }

    fun removeFirebaseVolleyBallScoreCardListener(gameId: String) {
        if (firebaseVolleyBallScoreCardListener != null) {
            val scoreCardReference = getFirebaseVolleyBallScoreCardReference(gameId)
            scoreCardReference.removeEventListener(firebaseVolleyBallScoreCardListener!!)
        }
    }

    fun setFirebaseTennisScoreCardListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val scoreCardReference = getFirebaseTennisScoreCardReference(gameId)
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        firebaseTennisScoreCardListener =
            TennisScoreCardChildListener(dbRepository, gameId, contextRef)
        scoreCardReference.addChildEventListener(firebaseTennisScoreCardListener!!)
    }

    fun removeFirebaseTennisScoreCardListener(gameId: String) {
        if (firebaseTennisScoreCardListener != null) {
            val scoreCardReference = getFirebaseTennisScoreCardReference(gameId)
            scoreCardReference.removeEventListener(firebaseTennisScoreCardListener!!)
        }
    }

    /**
     * Unlike the other sport listeners, WeightLiftingScoreCardListener is not given gameId; only
     * the reference path contains it.
     */
    fun setFirebaseWeightLiftingScoreCardListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val scoreCardReference = getFirebaseWeightLiftingScoreCardReference(gameId)
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        firebaseWeightLiftingScoreCardListener =
            WeightLiftingScoreCardListener(dbRepository, contextRef)
        scoreCardReference.addChildEventListener(firebaseWeightLiftingScoreCardListener!!)
    }

    fun removeFirebaseWeightLiftingScoreCardListener(gameId: String) {
        if (firebaseWeightLiftingScoreCardListener != null) {
            val scoreCardReference = getFirebaseWeightLiftingScoreCardReference(gameId)
            scoreCardReference.removeEventListener(firebaseWeightLiftingScoreCardListener!!)
        }
    }

    fun setFirebaseFootBallScoreCardListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val scoreCardReference = getFirebaseFootBallScoreCardReference(gameId)
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        firebaseFootBallScoreCardListener =
            FootBallScoreCardListener(dbRepository, gameId, contextRef)
        scoreCardReference.addChildEventListener(firebaseFootBallScoreCardListener!!)
    }

    fun removeFirebaseFootballScoreCardListener(gameId: String) {
        if (firebaseFootBallScoreCardListener != null) {
            val scoreCardReference = getFirebaseFootBallScoreCardReference(gameId)
            scoreCardReference.removeEventListener(firebaseFootBallScoreCardListener!!)
        }
    }


    fun setFirebaseDefaultScoreCardListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val scoreCardReference = getFirebaseDefaultScoreCardReference(gameId)
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        firebaseDefaultScoreCardListener =
            DefaultScoreCardListener(dbRepository, gameId, contextRef)
        scoreCardReference.addChildEventListener(firebaseDefaultScoreCardListener!!)
    }

    fun removeFirebaseDefaultScoreCardListener(gameId: String) {
        if (firebaseDefaultScoreCardListener != null) {
            val scoreCardReference = getFirebaseDefaultScoreCardReference(gameId)
            scoreCardReference.removeEventListener(firebaseDefaultScoreCardListener!!)
        }
    }

    fun setFirebaseBasketBallScoreCardListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val scoreCardReference = getFirebaseBasketBallScoreCardReference(gameId)
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        firebaseBasketBallScoreCardListener =
            BasketballScoreCardListener(dbRepository, gameId, contextRef)
        scoreCardReference.addChildEventListener(firebaseBasketBallScoreCardListener!!)
    }

    fun removeFirebaseBasketBallScoreCardListener(gameId: String) {
        if (firebaseBasketBallScoreCardListener != null) {
            val scoreCardReference = getFirebaseBasketBallScoreCardReference(gameId)
            scoreCardReference.removeEventListener(firebaseBasketBallScoreCardListener!!)
        }
    }

    /**
     * Each call hands GameToDeviceListener its own new empty list, so listeners from earlier calls
     * never share one.
     */
    fun setFirebaseGameToDeviceListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val gameToDeviceReference = getFirebaseGameToDeviceReference(gameId)
        val deviceModelList = ArrayList<GameToDeviceModel>()
        firebaseGameToDeviceListener =
            GameToDeviceListener(deviceModelList, contextRef)
        gameToDeviceReference.addValueEventListener(firebaseGameToDeviceListener!!)
    }

    fun removeFirebaseGameToDeviceListener(gameId: String) {
        if (firebaseGameToDeviceListener != null) {
            val gameToDeviceReference = getFirebaseGameToDeviceReference(gameId)
            gameToDeviceReference.removeEventListener(firebaseGameToDeviceListener!!)
        }
    }

    /**
     * Value listener on sessionLiveStatus/gameId, the node that updateSessionLiveStatus
     * overwrites.
     */
    fun setFirebaseLiveSessionStatusListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val gameSessionStatusReference = getFirebaseLiveSessionStatusReference(gameId)
        firebaseLiveSessionListener =
            LiveSessionStatusListener(contextRef)
        gameSessionStatusReference.addValueEventListener(firebaseLiveSessionListener!!)
    }

    /**
     * The argument is named gameId but is used as the user-id segment of the game-to-user path.
     */
    fun setFirebaseGameToUserListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val gametoUserReference = getFirebaseGametoUserReference(gameId)
        firebaseGameToUserListener =
            GameToUserListener(contextRef)
        gametoUserReference.addChildEventListener(firebaseGameToUserListener!!)
    }

    /**
     * Replaces the whole sessionLiveStatus/gameId node with setValue, so any children not listed
     * here are deleted. Timestamps in this object are whole seconds from integer division, e.g.
     * 12,345 ms becomes 12.
     */
    fun updateSessionLiveStatus(contextRef: WeakReference<Context?>, gameId: Int, gameState: Int) {
        contextRef.get() ?: return
        val sessionStatusReference =
            getFirebaseSessionLiveStatusReference().child(gameId.toString())
        val valueDict = HashMap<String, Any>()
        valueDict["gameId"] = gameId
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        valueDict["status"] = gameState
        sessionStatusReference.setValue(valueDict)
    }

    /**
     * Child listener on the game session node, stored in firebaseEventListener;
     * removeFirebaseGameSessionListener detaches it.
     */
    fun setFirebaseGameSessionListener(contextRef: WeakReference<Context?>, gameId: String) {
        contextRef.get() ?: return
        val gameSessionReference = getFirebaseGameSessionReference(gameId)
        firebaseEventListener =
            GameSessionListener(contextRef, gameId)
        gameSessionReference.addChildEventListener(firebaseEventListener!!)
    }

    fun removeFirebaseGameSessionListener(gameId: String) {
        if (firebaseEventListener != null) {
            val gameReference = getFirebaseGameSessionReference(gameId)
            gameReference.removeEventListener(firebaseEventListener!!)
        }
    }

    /**
     * Overwrites the game session node with setValue. The key is "Status" with a capital S, unlike
     * the lowercase "status" used by the other writes in this object.
     */
    fun updateGameSessionStatus(gameId: String, status: Int) {
        val gameSessionReference = getFirebaseGameSessionReference(gameId)
        val valueDict = HashMap<String, Any>()
        valueDict["Status"] = status
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        gameSessionReference.setValue(valueDict)
    }

    /**
     * Attaches a caller-supplied listener to any device's node, and the caller keeps that
     * listener. The removal overload that takes a listener targets the node of the "unique_id"
     * preference, so it matches only when deviceId is this device's own id.
     */
    fun setFirebaseDeviceListener(contextRef: WeakReference<Context?>, deviceId: Int, listener: ValueEventListener) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        getAppPreferences(context)
        val deviceReference = getFirebaseDeviceReference(deviceId.toString())
        deviceReference.addValueEventListener(listener)

    }

    fun setFirebaseDeviceListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        val deviceReference = getFirebaseDeviceReference(sharedPreferences.getInt("unique_id", 0).toString())
        // removeFirebaseDeviceListener(contextRef) detaches this listener from the device node.
        firebaseDeviceListener =
            DeviceListener(sharedPreferences, contextRef)
        deviceReference.addValueEventListener(firebaseDeviceListener!!)
    }

    /**
     * Watches the session-status node of the game in the "selected_game_id" preference; game 0 is
     * used when none is selected.
     */
    fun setFirebaseGameSessionStatusListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        val gameSessionUserReference = getFirebaseGameSessionStatusReference(
            sharedPreferences.getInt(
                "selected_game_id", 0
            )
        )
        FirebaseGameSessionStatusListener =
            GameSessionStatusListener(sharedPreferences, contextRef)
        gameSessionUserReference.addChildEventListener(FirebaseGameSessionStatusListener!!)
    }

    /**
     * Rebuilds the reference from "selected_game_id", so it must run before that preference
     * changes for the listener to be found.
     */
    fun removeFirebaseGameSessionStatusListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        if (FirebaseGameSessionStatusListener != null) {
            val context = contextRef.get()!!
            val sharedPreferences = getAppPreferences(context)
            val gameSessionUserReference = getFirebaseGameSessionStatusReference(
                sharedPreferences.getInt(
                    "selected_game_id", 0
                )
            )
            gameSessionUserReference.removeEventListener(FirebaseGameSessionStatusListener!!)
        }
    }

    /**
     * Detaches firebaseDeviceListener from the node of the current "unique_id". The field is not
     * cleared afterwards.
     */
    fun removeFirebaseDeviceListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        if (firebaseDeviceListener != null) {
            val context = contextRef.get()!!
            val sharedPreferences = getAppPreferences(context)
            val gameIdDeviceIdRemoveReference = getFirebaseDeviceReference(
                sharedPreferences.getInt(
                    "unique_id", 0
                ).toString()
            )
            gameIdDeviceIdRemoveReference.removeEventListener(firebaseDeviceListener!!)
        }
    }

    fun removeFirebaseDeviceListener(contextRef: WeakReference<Context?>, valueEventListener: ValueEventListener) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        val gameIdDeviceIdRemoveReference = getFirebaseDeviceReference(
            sharedPreferences.getInt(
                "unique_id", 0
            ).toString()
        )
        gameIdDeviceIdRemoveReference.removeEventListener(valueEventListener)
    }


    fun removeFirebaseLiveSessionListener(gameId: String) {
        if (firebaseLiveSessionListener != null) {
            val liveSessionStatusReference = getFirebaseLiveSessionStatusReference(gameId)
            liveSessionStatusReference.removeEventListener(firebaseLiveSessionListener!!)
        }
    }

    /**
     * Merges the selected game id, battery level, zoom limits and a timestamp into this device's
     * node.
     */
    fun updateBatteryStatus(contextRef: WeakReference<Context?>) {
        val context = contextRef.get() ?: return
        val sharedPreferences = getAppPreferences(context)
        val gameIdDeviceIdReference = getFirebaseDeviceReference(
            sharedPreferences.getInt(
                "unique_id", 0
            ).toString()
        )
        val valueDict = HashMap<String, Any>()
        val bm = contextRef.get()!!.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        valueDict["gameId"] = sharedPreferences.getInt(
            "selected_game_id",
            0
        )
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        val percentage = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // A reading of zero or below is not written, so the node keeps its last stored battery
        // value.
        if (percentage > 0) valueDict["batteryPercentage"] = percentage
        // -1 is written when max_camera_zoom was never stored.
        valueDict["maxZoomLevel"] = sharedPreferences.getFloat("max_camera_zoom", -1f)
        var lensSwitchLevel = 0f
        // SharedPreferences.getFloat throws ClassCastException when the key holds another type;
        // the value then stays 0.
        try {
            lensSwitchLevel = sharedPreferences.getFloat("lens_switch_level", 0f)
        } catch (e: Exception) {
        }
        valueDict["lensSwitchLevel"] = lensSwitchLevel
        gameIdDeviceIdReference.updateChildren(valueDict)
    }

    /**
     * Writes a Double to one device, while updateZoomLevel writes a Float to many, so the stored
     * number comes from whichever ran last.
     */
    fun updateZoomPercentage(contextRef: WeakReference<Context?>, deviceId : String, zoomLevel: Double) {
        contextRef.get() ?: return
        val zoomLevelReference = getFirebaseDeviceReference(deviceId)
        val valueDict = HashMap<String, Any>()
        valueDict["zoomPercentage"] = zoomLevel
        zoomLevelReference.updateChildren(valueDict)
    }

    /**
     * Merges zoomPercentage into each listed device's node, which that device watches through
     * remoteZoomListener. An empty list writes nothing.
     */
    fun updateZoomLevel(contextRef: WeakReference<Context?>, deviceIdList: List<Int>, zoomLevel: Float) {
        contextRef.get() ?: return
        deviceIdList.forEach { key ->
            val context = contextRef.get()!!
            getAppPreferences(context)
            val zoomLevelReference = getFirebaseDeviceReference(key.toString())
            val valueDict = HashMap<String, Any>()
            valueDict["zoomPercentage"] = zoomLevel
            zoomLevelReference.updateChildren(valueDict)
        }
    }

    /**
     * Merges the new deviceName together with a fresh timestamp; other children of the device node
     * stay as they are.
     */
    fun updateDeviceName(contextRef: WeakReference<Context?>, deviceId: String, name : String) {
        contextRef.get() ?: return
        val deviceNameUpdateReference = getFirebaseDeviceReference(deviceId)
        val valueDict = HashMap<String, Any>()
        valueDict["deviceName"] = name
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        deviceNameUpdateReference.updateChildren(valueDict)
    }

    /**
     * Merges only a fresh timestamp into the given device's node.
     */
    fun updateDeviceOnlineStatus(contextRef: WeakReference<Context?>, deviceId: String) {
        contextRef.get() ?: return
        val deviceReference = getFirebaseDeviceReference(deviceId)
        val valueDict = HashMap<String, Any>()
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        deviceReference.updateChildren(valueDict)
    }

    /**
     * Merges this device's data for one game into devicesSessionLogsTable/<unique_id>/<game_id>,
     * with both times converted by toEpochSeconds. numberOfFiles is written only when file_cnt is
     * given, so a null count leaves any earlier stored count in place.
     */
    fun updateDeviceSessionLogs(
        contextRef: WeakReference<Context?>,
        game_id: Int, session_id: Int, recordedTime: Long, uploadTime: Long, file_cnt: Int?
    ) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        val gameIdDeviceIdReference =
            getFirebaseDeviceSessionLogReference(
                sharedPreferences.getInt("unique_id", 0).toString(),
                game_id.toString()
            )
        val valueDict = HashMap<String, Any?>()
        valueDict["gameId"] = game_id
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        valueDict["lastRecordedTime"] =
            recordedTime.toEpochSeconds()
        valueDict["lastuploadedTime"] =
            uploadTime.toEpochSeconds()
        valueDict["session_id"] = session_id
        if(file_cnt != null){
            valueDict["numberOfFiles"] = file_cnt
        }
        gameIdDeviceIdReference.updateChildren(valueDict)
    }

    /**
     * One-shot read: the listener is called once with the current session log and is not kept
     * attached.
     */
    fun checkFirebaseDeviceSessionLog(contextRef: WeakReference<Context?>, deviceId: Int, gameId: Int, listener: ValueEventListener) {
        contextRef.get() ?: return
        val sessionLogReference =
            getFirebaseDeviceSessionLogReference(deviceId.toString(), gameId.toString())
        sessionLogReference.addListenerForSingleValueEvent(listener)
    }

    /**
     * The node is devicesSessionLogsTable/<gameId>/<listenerId>, and the listener is stored in the
     * map under gameId, replacing any earlier entry with that key.
     */
    fun setFirebaseDeviceSessionLogListener(contextRef: WeakReference<Context?>, gameId: Int, listenerId: Int) {
        contextRef.get() ?: return
        val gameIdDeviceIdReference =
            getFirebaseDeviceSessionLogReference(gameId.toString(), listenerId.toString())
        if (heartbeatDataListenerList == null) { heartbeatDataListenerList = HashMap() }
        heartbeatDataListenerList!![gameId] = DeviceSessionLogListener(contextRef, gameId)
        gameIdDeviceIdReference.addValueEventListener(heartbeatDataListenerList!![gameId] as ValueEventListener)
    }

    /**
     * For each id in deviceList, looks up the stored listener under that id and detaches it from
     * devicesSessionLogsTable/<id>/<gameId>. The map entries stay in place after detaching.
     */
    fun removeDeviceSessionLogListener(gameId: Int, deviceList: List<Int>) {
        deviceList.forEach { session_id ->
            val gameIdDeviceIdReference =
                getFirebaseDeviceSessionLogReference(session_id.toString(), gameId.toString())
            // When the map is null or empty, this return leaves the whole function rather than
            // skipping one item, because forEach is inline.
            if (!heartbeatDataListenerList.isNullOrEmpty()) {
                val listener = heartbeatDataListenerList!![session_id]
                if (listener != null) {
                    gameIdDeviceIdReference.removeEventListener(listener)
                }
            } else return
        }
    }


    /**
     * Reads the ai_preferences file directly instead of using getAppPreferences. Both set and
     * remove use the same fixed organization id, so the two always address the same node.
     */
    fun setFirebasePlaybookTokenListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val sharedPref = contextRef.get()!!.getSharedPreferences(
            "ai_preferences",
            Context.MODE_PRIVATE
        )
        val playbookTokenUrlReference = getFirebasePlaybookTokenReference(177)
        playbookTokenListener = PlaybookTokenListener(sharedPref, contextRef, playbookTokenUrlReference)
        playbookTokenUrlReference.addChildEventListener(playbookTokenListener!!)
    }

    fun removePlaybookTokenListener(weakReference: WeakReference<Context?>) {
        // Also removes the listener once the context has been collected.
        if (playbookTokenListener != null) {
            val playbookTokenReference = getFirebasePlaybookTokenReference(177)
            playbookTokenReference.removeEventListener(playbookTokenListener!!)
            // Clearing the field means a repeated remove call does nothing, and the next set call
            // starts fresh.
            playbookTokenListener = null
        }else return
    }

    /**
     * Loads the user's organizations from the local database once, when the listener is attached,
     * and passes that list in; organizations stored later are not in it.
     */
    fun setFirebaseOrganizationListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val sharedPref = contextRef.get()!!.getSharedPreferences(
            "ai_preferences",
            Context.MODE_PRIVATE
        )
        val organizationUrlReference = getFirebaseOrganizationReference()
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        val orgList = dbRepository.getOrganizationListByUserId(
            sharedPref.getInt("user_id", 0)
        )
        firebaseSnipsListener =
            OrganizationListener(orgList, dbRepository, sharedPref)
        organizationUrlReference.addChildEventListener(firebaseSnipsListener!!)
    }

    /**
     * Same setup as setFirebaseOrganizationListener, but on the snips table with
     * SnipsChildListener, which also receives the context reference.
     */
    fun setFirebaseSnipsListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val sharedPref = contextRef.get()!!.getSharedPreferences(
            "ai_preferences",
            Context.MODE_PRIVATE
        )
        val snipsUrlReference = getFirebaseSnipsReference()
        val dbRepository = DBRepository(contextRef.get()!!.applicationContext)
        val orgList = dbRepository.getOrganizationListByUserId(
            sharedPref.getInt("user_id", 0)
        )
        firebaseSnipsListener =
            SnipsChildListener(orgList, dbRepository, sharedPref, contextRef)
        snipsUrlReference.addChildEventListener(firebaseSnipsListener!!)
    }

    /**
     * setValue(null) deletes the game's entire game-to-device node, including every device entry
     * under it.
     */
    fun updateDevicesStatus(contextRef: WeakReference<Context?>, gameId: Int) {
        contextRef.get() ?: return
        val gameToDeviceReference = getFirebaseGameToDeviceReference(gameId.toString())
        gameToDeviceReference.setValue(null)
    }

    /**
     * Merges status=false into this device's export node, so the node's other children remain.
     */
    fun setDbExportCompleted(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        val exportDbReference = getFirebaseExportDbReference().child(
            sharedPreferences.getInt(
                "unique_id", 0
            ).toString()
        )
        val valueMap = HashMap<String, Any>()
        valueMap["status"] = false
        exportDbReference.updateChildren(valueMap)
    }

    /**
     * Prefers the exact reference saved when the listener was attached, and falls back to the
     * table root when none was saved.
     */
    fun removeFirebaseExportDbListener() {
        if (firebaseExportDbChildListener != null) {
            val reference = exportDbListenedReference ?: getFirebaseExportDbReference()
            reference.removeEventListener(firebaseExportDbChildListener!!)
        }
    }

    fun setFirebaseExportDbListener(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        // Detaches any earlier export listener first, so at most one stays attached however often
        // this runs.
        removeFirebaseExportDbListener()
        val exportDbReference = getFirebaseExportDbReference().child(
            sharedPreferences.getInt(
                "unique_id",
                0
            ).toString()
        )
        firebaseExportDbChildListener =
            ExportDbListener(sharedPreferences, contextRef)
        exportDbReference.addChildEventListener(firebaseExportDbChildListener!!)
        // Saved only after attaching, so removeFirebaseExportDbListener later uses exactly this
        // node.
        exportDbListenedReference = exportDbReference
    }

    fun addTestTBLEGame(contextRef: WeakReference<Context?>) {
        contextRef.get() ?: return
        val testGameTBLEReference = getaddTestTBLEGameReference()
        val valueDict = HashMap<String, Any>()
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        // each call writes under a newly generated push key
        testGameTBLEReference.push().updateChildren(valueDict)
    }

    /**
     * Merges this device's name into its entry under lanGames/gameId, then merges status and
     * timestamp into that entry's snipId child, and logs the call. The name falls back to
     * Utils.getDeviceName when no device_name preference is stored.
     */
    fun updateLanGameStatus(contextRef: WeakReference<Context?>, gameId: String, snipId: String, status: LanSnipStatus) {
        val context = contextRef.get() ?: return
        val sharedPreferences = getAppPreferences(context)
        val deviceId = sharedPreferences.getInt("unique_id", 0)
        val lanGamesReference = getFirebaseLanGamesReference().child(gameId).child(deviceId.toString())
        val valueDict = HashMap<String, Any>()
        val deviceName = sharedPreferences.getString("device_name", Utils.getDeviceName(contextRef.get()!!))!!
        valueDict["name"] = deviceName
        lanGamesReference.updateChildren(valueDict)
        val snipsReference = lanGamesReference.child(snipId)
        val snipsDict = HashMap<String, Any>()
        snipsDict["status"] = status.value
        snipsDict["timestamp"] = System.currentTimeMillis() / 1000
        snipsReference.updateChildren(snipsDict)
        NoopHelper.logToDatabase(
            contextRef.get()!!,
            "updateLanGameStatus",
            LogCategory.DEBUG,
            "gameId: $gameId, snipId: $snipId, status: $status ${status.value}"
        )
    }


    /**
     * Under the selected game and the given device in the mapping table, merges a timestamp and
     * this device's "unique_id" as mount_unique_id.
     */
    fun updateCameraMountMapping(contextRef: WeakReference<Context?>, deviceId: String) {
        contextRef.get() ?: return
        val sharedPreferences = getAppPreferences(contextRef.get()!!)
        val mappingReference = getFirebaseCameraMountMappingDeviceReference(sharedPreferences.getInt("selected_game_id", 0).toString(), deviceId)
        val valueDict = HashMap<String, Any>()
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        valueDict["mount_unique_id"] = sharedPreferences.getInt("unique_id", 0)
        mappingReference.updateChildren(valueDict)
    }

    /**
     * Replaces this device's entry under the game with status and timestamp. updateDevicesStatus,
     * by contrast, deletes the whole game node.
     */
    fun updateGameToDeviceTable(contextRef: WeakReference<Context?>, gameId: Int, status: Int) {
        contextRef.get() ?: return
        val sharedPreferences = getAppPreferences(contextRef.get()!!)
        val gameToDevicesReference = getFirebaseGameToDeviceReference().child(gameId.toString())
            .child(sharedPreferences.getInt("unique_id", 0).toString())
        val valueDict = HashMap<String, Any>()
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        valueDict["status"] = status
        gameToDevicesReference.setValue(valueDict)
    }

    /**
     * One-shot read of the game's kiosk device list; the listener is called once and not kept.
     */
    fun getKioskDevices(gameId: String, listener: ValueEventListener) {
        val kioskDevicesReference = getFirebaseKioskDevicesReference(gameId)
        kioskDevicesReference.addListenerForSingleValueEvent(listener)
    }

    fun getKioskGameSchedule(deviceId : Int, listener: ValueEventListener) {
        val gameScheduleReference = getFirebaseKioskGameScheduleReference(deviceId.toString())
        gameScheduleReference.addListenerForSingleValueEvent(listener)
    }

    /**
     * Adds a DeviceSnapshotUpdateListener to each listed device's node unless that id already has
     * one, so overlapping calls do not attach twice. Example: ids [3,5] and then [5,7] attach for
     * 3, 5 and 7 exactly once each.
     */
    fun listenForDeviceSnapshotUpdates(contextRef: WeakReference<Context?>, deviceId: List<Int>) {
        contextRef.get() ?: return
        if (deviceSnapshotUpdateListener == null) { deviceSnapshotUpdateListener = HashMap() }
        deviceId.forEach { key ->
            if (deviceSnapshotUpdateListener!!.containsKey(key)) {return@forEach}
            val snapshotUrlReference = getFirebaseDeviceReference(key.toString())
            deviceSnapshotUpdateListener!![key] = DeviceSnapshotUpdateListener(key, contextRef)
            snapshotUrlReference.addValueEventListener(deviceSnapshotUpdateListener!![key]!!)
        }
    }

    /**
     * Detaches each listed id's listener and removes its map entry, so the id can be watched again
     * later. Ids without a listener are skipped, and a null map ends the call at once.
     */
    fun removeSnapshotUrlListener(deviceId: List<Int>) {
        deviceId.forEach { key ->
            if (deviceSnapshotUpdateListener != null) {
                val listener = deviceSnapshotUpdateListener!![key]
                if (listener != null) {
                    val snapshotUrlReference = getFirebaseDeviceReference(key.toString())
                    snapshotUrlReference.removeEventListener(listener)
                    deviceSnapshotUpdateListener?.remove(key)
                }
            } else return
        }
    }

    /**
     * Publishes a new snapshot location on this device's node. timestamp and snapshotUpdatedTime
     * come from one reading, so they are always equal.
     */
    fun updateDeviceSnapshotUrl(contextRef: WeakReference<Context?>, location: String) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        val sharedPreferences = getAppPreferences(context)
        val snapshotUrlReference = getFirebaseDeviceReference(
            sharedPreferences.getInt(
                "unique_id",
                0
            ).toString()
        )
        val valueDict = HashMap<String, Any>()
        val refreshTime = System.currentTimeMillis() / 1000
        valueDict["timestamp"] = refreshTime
        valueDict["snapshotUrl"] = location
        valueDict["deviceName"] = sharedPreferences.getString(
            "device_name",
            ""
        ).toString()
        valueDict["snapshotUpdatedTime"] = refreshTime
        snapshotUrlReference.updateChildren(valueDict)
    }

    /**
     * Stamps captureTriggeredAt on each listed device's node. A device whose own node is watched
     * by remoteCaptureListener receives this change.
     */
    fun captureCameraSnapshot(contextRef: WeakReference<Context?>, deviceIdList: List<Int>) {
        contextRef.get() ?: return
        deviceIdList.forEach { key ->
            val context = contextRef.get()!!
            getAppPreferences(context)
            val captureReference = getFirebaseDeviceReference(key.toString())
            val valueDict = HashMap<String, Any>()
            valueDict["captureTriggeredAt"] = System.currentTimeMillis() / 1000
            captureReference.updateChildren(valueDict)
        }
    }

    /**
     * Attaches a DeviceBatteryListener to each listed device's node, but only for ids without a
     * map entry, so repeated calls never add a second listener for the same device.
     */
    fun setFirebaseDeviceListener(contextRef: WeakReference<Context?>, deviceIdList: List<Int>) {
        contextRef.get() ?: return
        //to listen battery status of the device
        val context = contextRef.get()!!
        getAppPreferences(context)

        if (firebaseDeviceBatteryListener == null) { firebaseDeviceBatteryListener = HashMap() }
        deviceIdList.forEach { key ->
            val gameIdDeviceIdReference = getFirebaseDeviceReference(key.toString())
            if(firebaseDeviceBatteryListener!![key] == null) {
                firebaseDeviceBatteryListener!![key] = DeviceBatteryListener(contextRef, key)
                gameIdDeviceIdReference.addValueEventListener(firebaseDeviceBatteryListener!![key] as ValueEventListener)
            }
        }

    }

    /**
     * Detaches and forgets the battery listeners for the given ids. Ids that were never
     * registered, or a map that was never created, are ignored.
     */
    fun unregisterDeviceListener(deviceIds: List<Int>) {

        firebaseDeviceBatteryListener?.let {
            deviceIds.forEach { uniqueId ->
                val listener = it[uniqueId]
                listener?.let { valueEventListener ->
                    val gameIdDeviceIdReference = getFirebaseDeviceReference(uniqueId.toString())
                    gameIdDeviceIdReference.removeEventListener(valueEventListener)
                    it.remove(uniqueId)
                }
            }
        }
    }

    /**
     * For each listed device, merges the game id, a timestamp, and the name and battery level of
     * the device running this code into the listed device's node. A null deviceId writes to node
     * "0".
     */
    fun updateGameDevices(contextRef: WeakReference<Context?>, gameId: Int, oldDevices: List<GameToDeviceModel>) {
        contextRef.get() ?: return
        oldDevices.forEach { gameDevice ->
            val gameIdDeviceIdReference = getFirebaseDeviceReference(gameDevice.deviceId ?: "0")
            val valueDict = HashMap<String, Any>()
            val appPref = getAppPreferences(contextRef.get()!!)
            val bm = contextRef.get()!!.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

            valueDict["gameId"] = gameId
            valueDict["timestamp"] = System.currentTimeMillis() / 1000
            valueDict["deviceName"] = appPref.getString("device_name", "").toString()
            valueDict["batteryPercentage"] = bm.getIntProperty(
                BatteryManager.BATTERY_PROPERTY_CAPACITY
            )

            gameIdDeviceIdReference.updateChildren(valueDict)
        }
    }


    /**
     * Same write as the list overload, but only for this device's own node and without deviceName.
     */
    fun updateGameDevices(contextRef: WeakReference<Context?>, gameId: Int) {
        contextRef.get() ?: return
        val gameIdDeviceIdReference = getFirebaseDeviceReference(
            getAppPreferences(contextRef.get()!!).getInt("unique_id", 0).toString()
        )
        val valueDict = HashMap<String, Any>()
        val bm = contextRef.get()!!.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        valueDict["gameId"] = gameId
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        valueDict["batteryPercentage"] = bm.getIntProperty(
            BatteryManager.BATTERY_PROPERTY_CAPACITY
        )
        gameIdDeviceIdReference.updateChildren(valueDict)
    }

    /**
     * Listens on this device's kiosk schedule node. KioskGameListener receives the resolved
     * context, not the weak reference.
     */
    fun setFirebaseKioskGameListener(contextRef: WeakReference<Context?>) {
        val context = contextRef.get() ?: return
        val sharedPreferences = getAppPreferences(context)
        val dbRepository = DBRepository(context.applicationContext)
        val kioskGameScheduleUrlReference = getFirebaseKioskGameScheduleReference(sharedPreferences.getInt("unique_id", 0).toString())
        kioskGameScheduleListener =
            KioskGameListener(dbRepository, context)
        kioskGameScheduleUrlReference.addChildEventListener(kioskGameScheduleListener!!)

    }

    /**
     * Reads "unique_id" before checking for a listener, and removal targets the schedule node of
     * that current id.
     */
    fun removeFirebaseKioskGameListener(weakReference: WeakReference<Context?>) {
        val context = weakReference.get() ?: return
        val sharedPreferences = getAppPreferences(context)
        val uniqueId = sharedPreferences.getInt("unique_id", 0)
        if (kioskGameScheduleListener != null) {
            val gameSessionUserReference = getFirebaseKioskGameScheduleReference(uniqueId.toString())
            gameSessionUserReference.removeEventListener(kioskGameScheduleListener!!)
        }
    }

    /**
     * One-shot read of one device's kiosk schedule. Each call passes a new empty list to
     * ScheduledGamesListener together with the callback and the device id.
     */
    fun getScheduledGamesForUniqueId(deviceId : Int, listener: ScheduleListener) {
        val deviceKioskSchedule = getFirebaseKioskGameScheduleReference(deviceId.toString())
        val scheduledList = arrayListOf<KioskSchedule>()
        deviceKioskSchedule.addListenerForSingleValueEvent(ScheduledGamesListener(scheduledList, listener, deviceId))
    }

    /**
     * Writes the same schedule under kioskGames/<device>/<gameId> for every listed device. Values
     * are nullable, and a null time passed to updateChildren deletes that child.
     */
    fun addKioskGameSchedule(contextRef: WeakReference<Context?>, uniqueIds: List<Int>, schedule: KioskGames) {
        contextRef.get() ?: return
        uniqueIds.forEach { uniqueId ->
            val updateGameSchedule = getFirebaseKioskGameScheduleReference(uniqueId.toString()).child(schedule.gameId.toString())
            val valueDict = HashMap<String, Any?>()
            valueDict["scheduledStartTime"] = schedule.scheduledStartTime
            valueDict["scheduledEndTime"] = schedule.scheduledEndTime
            valueDict["timestamp"] = System.currentTimeMillis() / 1000
            updateGameSchedule.updateChildren(valueDict)
        }
    }

    /**
     * Removes the link in both directions: the game from the device's schedule and the device from
     * the game's kiosk device list.
     */
    fun removeKioskDevice(uniqueDeviceId: Int, gameId: String) {
        val updateGameSchedule = getFirebaseKioskGameScheduleReference(uniqueDeviceId.toString()).child(gameId)
        val removeDevice = getFirebaseKioskDevicesReference(gameId).child(uniqueDeviceId.toString())
        updateGameSchedule.setValue(null)
        removeDevice.setValue(null)
    }

    /**
     * Clears only the game's device list; the devices' own schedule entries stay.
     */
    fun removeKioskDevicesFromGame(gameId: String, deviceUniqueIds: List<Int>) {
        val removeDevice = getFirebaseKioskDevicesReference(gameId)
        deviceUniqueIds.forEach { deviceId ->
            removeDevice.child(deviceId.toString()).setValue(null)
        }
    }

    /**
     * Merges each device's name into kioskDevices/gameId/deviceId; other children of those nodes
     * remain.
     */
    fun addKioskDevicesToGame(contextRef: WeakReference<Context?>, gameId: String, devices: List<KioskDevice>) {
        contextRef.get() ?: return
        val addDeviceToGame = getFirebaseKioskDevicesReference(gameId)
        devices.forEach { device ->
            val deviceReference = addDeviceToGame.child(device.deviceId.toString())
            val valueDict = HashMap<String, Any?>()
            valueDict["deviceName"] = device.deviceName
            deviceReference.updateChildren(valueDict)
        }
    }

    /**
     * Merges action, game id, status and timestamp into the Current_Game child of the given device
     * under the camera mount table.
     */
    fun updateCameraMountDevice(contextRef: WeakReference<Context?>, action: String, gameId: String, deviceId: String, status: Int) {
        contextRef.get() ?: return
        val context = contextRef.get()!!
        getAppPreferences(context)
        val cameraMountReference = getFirebaseCameraMountReference(deviceId)
        val valueDict = HashMap<String, Any>()
        valueDict["timestamp"] = System.currentTimeMillis() / 1000
        valueDict["action"] = action
        valueDict["game_id"] = gameId
        valueDict["status"] = status
        cameraMountReference.updateChildren(valueDict)
    }

}
