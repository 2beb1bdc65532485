/*
 * Routes each broadcast to the branch selected by the integer kind given at construction, and
 * casts target to the screen or service that this kind expects. Kinds 2 to 15 each read their own
 * intent extras. They update dialogs, tag lists, a web view or team lists, or they drive the snip
 * upload services. Any other kind refreshes the tag list of a snip collection dashboard. A target
 * that does not match its kind throws ClassCastException on the first broadcast. Kinds 14 and 15
 * keep no state of their own: they read and change the collections held on the service, and they
 * may unregister receivers and stop that service.
 */
package app.broadcast

import app.ui2.AddTagDialogFragment
import app.config2.ApiConfig
import app.controller.SnipCollectionDashboardFragment
import app.download2.isLargeFile
import app.download2.showToastAsync
import app.stats.ScreenType
import app.stats.SessionAction

import app.ui.DialogHelper
import app.ui.PageWebViewClient
import app.ui.CustomTagFragment
import app.ui2.CustomTagsDashboardFragment2
import app.ui2.LiveVideoPlayerFragment
import app.ui2.TeamsFragment
import app.ui2.WebpageFragment
import app.ui2.GameOptionsFragment
import app.ui4.CustomTagDashboardAdapter
import app.ui4.GameAdapter
import app.upload.SnipsComparator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlato.snipbackai.activity.ActivityRegister
import com.garlato.snipbackai.activity.ActivityRegistrationOTP
import com.garlato.snipbackai.activity.ActivitySignIn
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.CustomTagListData
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.ResendPendingLanService
import com.garlato.snipbackai.services.UploadPendingSnipService
import com.garlato.snipbackai.services.UploadSnipsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

/**
 * The receiver holds a strong reference to target for as long as it stays registered, and it uses
 * kind only to pick the branch in onReceive.
 */
class DispatchReceiver(
    val target: Any,
    val kind: Int,
) : BroadcastReceiver() {

    companion object {
        /**
         * onReceive has no branch for 0, so a receiver built with this kind takes the else branch
         * and runs handleCustomTagInfo.
         */
        const val DEFAULT_KIND: Int = 0
    }


    /**
     * Refreshes the dashboard adapter when the broadcast tag belongs to the selected collection.
     * It returns silently if the extra is missing, if no collection is selected, if the collection
     * has no tagIds, or if the lookup finds no tags.
     */
    private fun handleCustomTagInfo(context: Context, intent: Intent) {
        val fragment = target as SnipCollectionDashboardFragment

        // as? yields null when the parcelable is some other type, and in that case the method
        // returns before it touches the fragment.
        val tag = intent.getParcelableExtra<Parcelable>("custom_tag_info_extra") as? CustomTag ?: return
        val collection = fragment.selectedCollection ?: return

        val tagIds = collection.tagIds ?: return
        // The tag rows are fetched by the collection's tagIds string, through the repository held
        // in dbRepositoryHolder.
        val tagList = (fragment.dbRepositoryHolder.value as DBRepository).getCustomTagByIds(tagIds)
        if (tagList.isNullOrEmpty()) {
            return
        }

        val tagIdsList = tagList.map { it.id }
        // When the broadcast tag is not in the collection, the adapter is left unchanged, but the
        // empty-state view below is still hidden.
        if (tagIdsList.contains(tag.id)) {
            fragment.adapter?.let { adapter ->
                val orgTags = tagList.filter { t -> t.organizationId == fragment.organizationId4 }
                // Only tags of organizationId4 are kept, sorted by name. For example, org tags "b"
                // and "a" plus one tag from another org give ["a", "b"].
                CustomTagDashboardAdapter.updateItems(adapter, orgTags.sortedBy { t -> t.name })
            }
        }
        // binding is forced non-null here, so the fragment view must still exist when the
        // broadcast arrives.
        fragment.binding!!.noMemberData.visibility = View.GONE
    }


    /**
     * Each branch casts target on its own, so only the branch for this kind depends on the
     * target's type.
     */
    override fun onReceive(context: Context, intent: Intent) {

        when (kind) {
            // Kinds 0 and 1 were Play Core's update-listener receiver merged into this class; the
            // served app-update library has its own, so they are not kept here.
            2 -> {
                val activity = target as ActivityRegister
                // A new update dialog is built only when none exists or the current one is not
                // showing, so repeated broadcasts do not stack dialogs. dismissDialog runs before
                // the new dialog is created.
                if (activity.alertDialog == null || activity.alertDialog?.isShowing != true) {
                    activity.dismissDialog()
                    activity.alertDialog = DialogHelper.createUpdateDialog(activity)
                    activity.alertDialog?.show()
                }
            }
            3 -> {
                val activity = target as ActivityRegistrationOTP
                val message = intent.getStringExtra("result_message")
                val resultCode = intent.getIntExtra("result_code", 0)
                // result_code defaults to 0 when absent, so only an explicit 1 registers the user.
                // Each of the four stored strings is forced non-null, so all of them must be set
                // before this broadcast.
                if (resultCode == 1) {
                    (activity.`dialogHelper2$delegate`.value as RestClientController).registerUser(
                        (activity.`otpHelper$delegate`.value as String?)!!,
                        (activity.`email$delegate`.value as String?)!!,
                        (activity.`exitHelper$delegate`.value as String?)!!,
                        false,
                        (activity.`resultHelper$delegate`.value as String?)!!
                    )
                } else {
                    activity.dialogHelper?.dismiss()
                }
                // The message is toasted whatever the result code was, but only if the extra is
                // present.
                message?.let { showToastAsync(activity, it, false) }
            }

            4 -> {
                val activity = target as ActivitySignIn
                // This uses the same guard as kind 2, but it dismisses the activity's progress
                // dialog before it shows the update dialog.
                if (activity.dialog == null || activity.dialog?.isShowing != true) {
                    activity.progressDialog?.dismiss()
                    activity.dialog = DialogHelper.createUpdateDialog(activity)
                    activity.dialog?.show()
                }
            }

            5 -> {
                // When the game item extra is missing, nothing is launched.
                val item = intent.getParcelableExtra<GameItem>("game_item_extra")
                item?.let { (target as GameAdapter).launchRecorder(context, it) }
            }

            6 -> {
                // The default of true means that a broadcast without the extra is treated as
                // failed and ignored.
                val requestFailed = intent.getBooleanExtra("request_failed", true)

                if (!requestFailed) {
                    val fragment = target as CustomTagFragment
                    // The starting list comes from getAllCustomTags, and a null result becomes an
                    // empty list.
                    var customTagList: List<CustomTag> =
                        fragment.getDbRepository().getAllCustomTags() ?: emptyList()

                    // The observer writes into customTagList and replaces the list read above with
                    // the non-null tags it receives. It is tied to the fragment's view lifecycle.
                    fragment.getDbRepository().getAllLiveTags()?.observe(
                        fragment.viewLifecycleOwner,
                        Observer { result ->
                            customTagList = result?.filterNotNull() ?: emptyList()
                        }
                    )
                    val emptyView = fragment.binding.emptyText
                    // With no tags, only the empty text is shown and the adapter keeps its old
                    // items.
                    if (customTagList.isEmpty()) {
                        emptyView.visibility = View.VISIBLE
                    } else {
                        // Tags are first limited to the fragment's organization.
                        val customTagList2 =
                            customTagList.filter { it.organizationId == fragment.getOrganizationId2() }
                        var list = customTagList2
                        // With a collection set, the list is narrowed to tags whose id, as a
                        // string, appears in the comma-split tagIds. For example, "3,7" with tags
                        // 3, 5 and 7 keeps 3 and 7. No trimming is done, so "3, 7" would keep only
                        // 3.
                        fragment.collectionItem?.let {
                            val tagIds1 = it.tagIds?.split(",") ?: emptyList()
                            var tagList1 = arrayListOf<CustomTag>()
                            for (item2 in customTagList2) {
                                if (tagIds1.contains(item2.id.toString())) {
                                    tagList1.add(item2)
                                }
                            }
                            list = tagList1
                        }

                        // The selected position is the collection's id, or 0 when there is no
                        // collection.
                        fragment.adapter.selectedPosition = fragment.collectionItem?.id ?: 0
                        fragment.adapter.submitTags(
                            fragment.requireActivity(),
                            list,
                            true,
                            null
                        )
                        // The empty text is hidden even when the narrowing above leaves the list
                        // empty.
                        emptyView.visibility = View.GONE
                    }
                }
            }

            7 -> {
                // As with kind 6, a missing request_failed extra counts as failure. Here the tags
                // come from the broadcast parcel, not from the database.
                val requestFailed = intent.getBooleanExtra("request_failed", true)
                if (!requestFailed) {
                    val temp =
                        intent.getParcelableExtra<CustomTagListData>("custom_tag_list_extra")?.customTags

                    val fragment = target as AddTagDialogFragment
                    val emptyView = fragment.binding!!.emptyText
                    // A null or empty parcel list shows the empty text and leaves the adapter
                    // unchanged.
                    if (temp.isNullOrEmpty()) {
                        emptyView.visibility = View.VISIBLE
                    } else {
                        // The tags are filtered by organization first, then by the collection's
                        // tagIds, in the same way as kind 6.
                        var customTagList = temp.filter {
                            it.organizationId == fragment.currentOrganizationId
                        }
                        if (fragment.collection != null) {
                            val tagList = arrayListOf<CustomTag>()
                            for (item in customTagList) {
                                val tagIds1 = fragment.collection?.tagIds?.split(",") ?: emptyList()
                                if (tagIds1.contains(item.id.toString())) {
                                    tagList.add(item)
                                }
                            }
                            customTagList = tagList
                        }

                        // If adapter is null, nothing is submitted, but the empty text is still
                        // hidden.
                        fragment.adapter?.submitTags(
                            fragment.requireActivity(),
                            customTagList,
                            true,
                            null
                        )
                        emptyView.visibility = View.GONE
                    }
                }
            }

            8 -> {

                // Kind 8 follows handleCustomTagInfo, but for CustomTagsDashboardFragment2. It
                // uses the collection adapter's selected tag collection and
                // currentOrganizationId().
                val customTag =
                    intent.getParcelableExtra<Parcelable>("custom_tag_info_extra") as? CustomTag ?: return
                val fragment = target as CustomTagsDashboardFragment2

                // With no selected tag collection, the branch returns before anything is updated.
                val tagCollectionItem = fragment.collectionAdapter?.selectedTag ?: return

                val tagIds = tagCollectionItem.tagIds ?: return
                val tagList = (fragment.dbRepository.value as DBRepository).getCustomTagByIds(tagIds)
                if (tagList.isNullOrEmpty()) {
                    return
                }

                val tagIdsList = tagList.map { it.id }
                // If the tag is not among the fetched ids, only the empty-state view is changed,
                // as in handleCustomTagInfo.
                if (tagIdsList.contains(customTag.id)) {
                    fragment.tagAdapter?.let { adapter ->
                        val orgTags = tagList.filter { t ->
                            t.organizationId == fragment.currentOrganizationId()
                        }
                        CustomTagDashboardAdapter.updateItems(
                            adapter,
                            orgTags.sortedBy { t -> t.name }
                        )
                    }
                }
                fragment.binding!!.noMemberData.visibility = View.GONE
            }

            9 -> {
                // The status defaults to 0 when absent, so only a status of 1 starts playback.
                val record_status = intent.getIntExtra("recording_status_extra", 0)
                if (record_status == 1) {
                    val fragment = target as LiveVideoPlayerFragment
                    // Playback starts with the first pending session together with the fragment's
                    // currentUrl. The emptiness check keeps first() from throwing.
                    if (!fragment.pendingItems.isEmpty()) {
                        val session = fragment.pendingItems.first()
                        val gameIdProvided = fragment.currentUrl
                        fragment.playSessionUrl(session, gameIdProvided)
                    }
                }
            }

            10 -> {
                // The token may be null. It is used only for tiles other than the webpage tile.
                val tokenParams = intent.getStringExtra("web_token_data_extra")

                val fragment = target as WebpageFragment
                val binding = fragment.binding
                (binding.player as WebView).webViewClient = PageWebViewClient(fragment, 1)
                val preferences = fragment.secondaryLazy.value as android.content.SharedPreferences
                // A missing username gives an empty string, which is still formatted into the user
                // page URL.
                val username = preferences.getString("unique_username", "")
                // The dashboard tile decides the page. The webpage tile loads the user page (MY
                // PUBLIC PAGE, home organization) or the team page (TEAM WEBPAGE). Any other tile
                // loads the auth URL with the token.
                if (fragment.dashboardTileCode == ScreenType.WEBPAGE.code) {
                    // Only the webpage tile reaches this choice: the home organization gets the
                    // user page, and any other organization gets the team page built from
                    // teamUniqueNumber.
                    if (fragment.isHomeOrg) {
                        val binding = fragment.binding
                        (binding.player as WebView).loadUrl(
                            java.lang.String.format(
                                ApiConfig.urlFormat,
                                username
                            )
                        )
                        // The logged URL is the same formatted string that was loaded.
                        Log.d(
                            "WEB_LOAD_URL", String.format(
                                ApiConfig.urlFormat,
                                username
                            )
                        )
                    } else {
                        val binding = fragment.binding
                        (binding.player as WebView).loadUrl(
                            java.lang.String.format(
                                ApiConfig.teamUrl,
                                fragment.teamUniqueNumber
                            )
                        )
                        Log.d(
                            "WEB_LOAD_URL", String.format(
                                ApiConfig.teamUrl,
                                fragment.teamUniqueNumber
                            )
                        )
                    }


                } else {
                    // Every tile other than the webpage tile formats the token into authUrl.
                    // java.lang.String.format writes a null token as the text "null".
                    val binding = fragment.binding
                    (binding.player as WebView).loadUrl(
                        java.lang.String.format(
                            ApiConfig.authUrl,
                            tokenParams
                        )
                    )
                    // The token is left out of the log
                    Log.d("WEB_LOAD_URL", ApiConfig.authUrl)
                }
            }

            11 -> {
                val fragment = target as GameOptionsFragment

                // The score control is refreshed from the database first, whatever the response.
                fragment.getScoreControl().updateToLatestFromDb()

                Log.d(fragment.TAG, "onReceive: ${intent.getIntExtra("response_code", 345)}")

                // A missing response_code also reads as 0, so result_message is toasted in that
                // case too.
                if (intent.getIntExtra("response_code", 0) == 0) {
                    val message = intent.getStringExtra("result_message")
                    message?.let { showToastAsync(context, it, false) }
                }
                // request_failed defaults to false here. When both checks match, the message can
                // be toasted twice, for example when response_code is 0, request_failed is true
                // and the message is "X".
                val requestFailsed = intent.getBooleanExtra("request_failed", false)
                if (requestFailsed) {
                    val response = intent.getStringExtra("result_message")
                    showToastAsync(context, response ?: "Request failed", false)
                }
            }

            12 -> {
                val requestFailed = intent.getBooleanExtra("request_failed", true)
                if (!requestFailed) {
                    // -1 marks an absent team id, and in that case nothing is refetched.
                    val teamId = intent.getIntExtra("team_id_extra", -1)
                    if (teamId != -1) {
                        val fragment = target as TeamsFragment
                        (fragment.teamList.value as RestClientController).getTeams(fragment.preferences.getInt(
                            "user_id",
                            -1
                        ), 1)
                        // The team list is refetched for the stored user_id before the
                        // confirmation toast is shown.
                        showToastAsync(fragment.requireActivity(), "Team updated", false)
                    }
                }
            }

            13 -> {
                val success = intent.getBooleanExtra("lan_transfer_success_extra", false)
                val fragment = target as ResendPendingLanService

                // The service's resend receiver is unregistered on every result, whether it
                // succeeded or failed, so each registration handles one reply.
                LocalBroadcastManager.getInstance(fragment).apply {
                    unregisterReceiver(fragment.resendReceiver.value as BroadcastReceiver)
                }
                if (success) {
                    Log.d(fragment.logTag, "onReceive: Transfer to master success")
                    // The status updates run in a new IO coroutine and walk the service's
                    // queuedUploads, so database writes stay off the thread that called onReceive.
                    CoroutineScope(Dispatchers.IO).launch {
                        for (item in fragment.queuedUploads) {
                            (fragment.dbRepository.value as DBRepository).updateSnipLanTransferStatusTwo(item.id)
                        }
                    }
                } else {
                    Log.d(fragment.logTag, "onReceive: sending to master failed")
                }
            }

            14 -> {
                // Kind 14 rebuilds the pending upload list on each result broadcast, drops snips
                // known to have failed or completed, and then either finishes the session and the
                // service, or starts the next upload.
                val fragment = target as UploadPendingSnipService

                val listOfPendingItems = fragment.getPendingFilesForUpload()

                // distinctBy keeps the first row for each id. The filter then drops rows whose
                // status is 1.
                val pendingItemsWithNoDuplicates1 = listOfPendingItems.distinctBy { item -> item.id }
                val pendingItemsWithNoDuplicates = pendingItemsWithNoDuplicates1.filterTo(ArrayList()) { item -> item.status == null || item.status != 1 }

                val item1 = pendingItemsWithNoDuplicates.firstOrNull()
                val singleItemSessionId = item1?.sessionId?.toInt()
                val uploadResultExtra = intent.getBooleanExtra("s3_upload_status", false)
                // On failure, the failed snip id joins queuedUploads, and every queued id is
                // removed from this pass's list so that a failed snip is not picked again.
                if (!uploadResultExtra) {
                    val failedUploadSnipId = intent.getStringExtra("failed_snip_id")
                    failedUploadSnipId?.let { fragment.queuedUploads.add(it) }
                    for (uploadSnipId in fragment.queuedUploads) {
                        pendingItemsWithNoDuplicates.removeIf { item -> item.id.equals(uploadSnipId) }
                    }
                } else {
                    // A success broadcast for an id already in completedUploads ends handling at
                    // once, so duplicate completions change nothing.
                    if (fragment.completedUploads.contains(intent.getStringExtra("LOCAL_ID_EXTRA"))) {
                        return
                    }
                    val id = intent.getStringExtra("LOCAL_ID_EXTRA")
                    id?.let { fragment.completedUploads.add(it) }
                }
                // Once any upload has completed, all completed ids are removed. Before that, only
                // the broadcast's LOCAL_ID_EXTRA id is removed, and that id may be absent on a
                // failure broadcast.
                if (fragment.completedUploads.isNotEmpty()) {
                    pendingItemsWithNoDuplicates.removeIf { item ->
                        fragment.completedUploads.any { item2 ->
                            item.id.equals(item2)
                        }
                    }
                } else {
                    val snipId = intent.getStringExtra("LOCAL_ID_EXTRA")
                    pendingItemsWithNoDuplicates.removeIf { item -> item.id.equals(snipId) }
                }

                fragment.pendingCount = pendingItemsWithNoDuplicates.size
                if (fragment.pendingCount == 0) {
                    // monitoredSessionId is static on the service and is set below when the last
                    // pending snip belongs to a stopped session. A value above 0 lets this pass
                    // close that session on the server.
                    val pendingSnipId = UploadPendingSnipService.monitoredSessionId
                    if (pendingSnipId > 0) {
                        val sessionItem = fragment.dbRepository.getSessionById(pendingSnipId)
                        if (sessionItem?.status == SessionAction.STOP_SESSION.code) {
                            // The session is reported as stopped with the highest snip of its
                            // game, where a missing gameId is treated as 0. The monitored id is
                            // then cleared and the device table is updated for the selected game.
                            val maxSnip = fragment.dbRepository
                                .getMaxSnipByGameId(sessionItem.gameId ?: 0)
                            (fragment.restClient.value as RestClientController).updateSession(
                                UploadPendingSnipService.monitoredSessionId,
                                maxSnip,
                                SessionAction.STOP_SESSION.code
                            )
                            UploadPendingSnipService.monitoredSessionId = 0
                            FirebaseUtil.updateGameToDeviceTable(
                                WeakReference(fragment), fragment.preferences.getInt("selected_game_id", 0), 0
                            )
                        }
                    }

                    // When nothing is left pending, the service shows a toast, sends
                    // s3_video_upload_complete_result to other local listeners, releases its wake
                    // lock if held, unregisters this receiver and stops.
                    Toast.makeText(context, "Upload Completed", Toast.LENGTH_SHORT).show()
                    val completeExtra = Intent("s3_video_upload_complete_result")
                    LocalBroadcastManager.getInstance(fragment).sendBroadcast(completeExtra)
                    if (fragment.wakeLock?.isHeld == true) {
                        fragment.wakeLock?.release()
                    }
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(fragment.getReceiver())
                    fragment.stopSelf()

                } else {
                    val isEnd = UploadPendingSnipService.endRequested
                    // With an end request, the service unregisters this receiver and calls
                    // stopSelf. The selection below still runs in the same call.
                    if (isEnd) {
                        Log.d(fragment.logTag, "onReceive: terminating service")
                        LocalBroadcastManager.getInstance(context).unregisterReceiver(fragment.getReceiver())
                        fragment.stopSelf()
                    }
                    // Low-quality uploads come first: the first snip in SnipsComparator(2) order
                    // that has an lq file and lowQualityUploaded equal to 0.
                    val lqSnip = pendingItemsWithNoDuplicates.sortedWith(SnipsComparator(2)).find { item ->
                        item.lqFileName != null && item.lowQualityUploaded != null && item.lowQualityUploaded == 0
                    }
                    // Only when no low-quality upload is waiting is the first snip with a file and
                    // highQualityUploaded equal to 0 taken, in SnipsComparator(3) order.
                    val nextItem =
                        lqSnip ?: pendingItemsWithNoDuplicates.sortedWith(SnipsComparator(3)).find { item ->
                            item.filename != null && item.highQualityUploaded != null && item.highQualityUploaded == 0
                        }
                    if (nextItem != null) {
                        fragment.resumeUploading(nextItem)
                    }
                    // With exactly one snip left, its session is recorded when that session is
                    // stopped, so the pass that brings the count to 0 can close it. A null session
                    // id is looked up as 0.
                    if (fragment.pendingCount == 1) {
                        val singleItemSessionId = pendingItemsWithNoDuplicates.first().sessionId

                        val sessionItem =
                            fragment.dbRepository.getSessionById(singleItemSessionId ?: 0)
                        if (sessionItem?.status == SessionAction.STOP_SESSION.code) {
                            val idToMonitor = sessionItem.id
                            // A session without an id resets the monitor to 0, which turns off the
                            // close-out step above.
                            if (idToMonitor != null) {
                                UploadPendingSnipService.monitoredSessionId = idToMonitor
                            } else {
                                UploadPendingSnipService.monitoredSessionId = 0
                            }
                        }
                    }
                }
            }

            15 -> {
                // Kind 15 handles only successful uploads, and failure broadcasts fall through
                // with no effect.
                val uploadStatus = intent.getBooleanExtra("s3_upload_status", false)

                if (uploadStatus) {
                    val uploadedSnipId = intent.getStringExtra("LOCAL_ID_EXTRA")
                    val fragment = target as UploadSnipsService
                    Log.d(fragment.logTag, "onReceive: upload was successful, uploadedSnipId: $uploadedSnipId")

                    // A missing snip id is looked up as "0", and a missing snip or gameId gives
                    // game 0.
                    val snipToBeProcessed = fragment.dbRepository.value.getSnipBySnipId(uploadedSnipId ?: "0")
                    val processedItemGameId = snipToBeProcessed?.gameId ?: 0


                    var gameItem: GameItem? = fragment.dbRepository.value.getGameById(processedItemGameId)

                    val listOfPendingItems: ArrayList<SnipsItem>
                    // For a game whose isLiveBroadcasting is 2, only snips with a pending
                    // low-quality upload are considered. Otherwise all snips pending upload are
                    // considered.
                    if (gameItem != null && gameItem.isLiveBroadcasting == 2) {
                        listOfPendingItems =
                            fragment.dbRepository.value.getLqSnipsPendingUpload() as ArrayList<SnipsItem>
                    } else {
                        listOfPendingItems =
                            fragment.dbRepository.value.getSnipsPendingUpload() as ArrayList<SnipsItem>
                    }


                    // pendingItems is rebuilt from scratch on every broadcast.
                    fragment.pendingItems.clear()
                    val results = listOfPendingItems.sortedWith(SnipsComparator(5)).distinctBy { it.id }
                    for (item in results) {
                        if (fragment.pendingItems.contains(item.id)) {
                            continue
                        }
                        val path = File.separator
                        // Each snip's file is looked for under dataDir/SnipBackVirtual/filename,
                        // and only files that pass isLargeFile are added to pendingItems.
                        val filePath = "${fragment.dataDir.absolutePath}${path}SnipBackVirtual"
                        fragment.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
                        fragment.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                        fragment.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

                        val fileName = "$filePath$path${item.filename}"
                        val file : File = File(fileName)
                        if (file.isLargeFile()) {
                            fragment.pendingItems.add(item.id)
                        }
                    }
                    if (!uploadedSnipId.isNullOrEmpty()) {
                        try {
                            // The snip that was just uploaded is taken out of the rebuilt set, so
                            // it is not resent.
                            fragment.pendingItems.remove(uploadedSnipId)
                        } catch (e: Exception) {
                            Log.d(fragment.logTag, "onReceive: ", e)
                        }
                    }
                    // transferIds records each uploaded id once, and it lives across broadcasts,
                    // unlike pendingItems.
                    uploadedSnipId?.let {
                        if (!fragment.transferIds.contains(it)) {
                            fragment.transferIds.add(it)
                        }
                    }
                    // resultReceiver is unregistered on each success, before the next upload is
                    // chosen.
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(fragment.resultReceiver.value)

                    if (fragment.pendingItems.isNotEmpty()) {

                        // The smallest pending id not yet transferred is resent next. If every
                        // pending id was already transferred, nothing is started and the service
                        // stops.
                        val selectedId = fragment.pendingItems.filterNot { transferId ->
                            fragment.transferIds.contains(transferId)
                        }.minOrNull()
                        selectedId?.let {
                            // The resend runs on the IO dispatcher, away from the thread that
                            // called onReceive.
                            CoroutineScope(Dispatchers.IO).launch {
                                fragment.resendPendingUpload(it)
                            }
                        } ?: fragment.stopSelf()
                    } else {
                        Log.d(fragment.logTag, "onReceive: no more pending snips, stopping service")
                        // With nothing pending, an active upload job is cancelled and cleared
                        // before the service stops.
                        if (fragment.uploadJob?.isActive == true) {
                            fragment.uploadJob?.cancel(null)
                        }
                        fragment.uploadJob = null
                        fragment.stopSelf()
                    }
                }
            }

            else -> this.handleCustomTagInfo(context, intent)
        }

    }
}
