/*
 * Builds and sends the app's backend REST requests. Most methods gather ids from their arguments
 * or the app preferences, run them through Utils.encryptWithPublicKey, and then either enqueue the
 * Retrofit call with an ApiCallbacks handler or return the unsent Call for the caller to run.
 * Lazily built proxies from separate RetrofitInstance factories split the traffic, and the default
 * one carries most calls. Sync-style reads ask DBRepository for a stored sync value so the server
 * can send only newer rows. refreshAll and refreshDB fan many requests out at once, and their
 * replies come back in no fixed order. Some methods overwrite fields of the parameter objects they
 * are given.
 */
package com.garlato.snipbackai.rest

import app.download2.truncateToTenDigits
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import com.garlato.snipbackai.aws.AwsResponse
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CreateGameResponse
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.DeleteTagResponse
import com.garlato.snipbackai.data.ExposureGameListResponse
import com.garlato.snipbackai.data.FacilityRoomListResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GamePaidOrNotResponse
import com.garlato.snipbackai.data.GetGameResponse
import com.garlato.snipbackai.data.InsertCustomTagResponse
import com.garlato.snipbackai.data.InsertGameStatSettingsResponse
import com.garlato.snipbackai.data.ListCustBookmarkMergeResponse
import com.garlato.snipbackai.data.ListSnipreelResponse
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse
import com.garlato.snipbackai.data.MoundPositionListResponse
import com.garlato.snipbackai.data.Paging
import com.garlato.snipbackai.data.PayamentResponse
import com.garlato.snipbackai.data.PaymentResponses.GamePurchaseResponse
import com.garlato.snipbackai.data.PlayBook.GetPlaybookResponse
import com.garlato.snipbackai.data.PlayBook.PlayBookListResponse
import com.garlato.snipbackai.data.PlayBook.PlayBookTokenResponse
import com.garlato.snipbackai.data.PlayBook.PlaybookResponseItem
import com.garlato.snipbackai.data.PlayBook.SavePlayBookResponse
import com.garlato.snipbackai.data.PlayBook.SavePlaybookItem
import com.garlato.snipbackai.data.Pool.PoolListResponse
import com.garlato.snipbackai.data.Recruiter.PlayerFilmResponse
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightResponse
import com.garlato.snipbackai.data.Recruiter.PlayerProfileResponse
import com.garlato.snipbackai.data.Recruiter.PlayerStialResponse
import com.garlato.snipbackai.data.Recruiter.RecruiterPlayerListResponse
import com.garlato.snipbackai.data.Recruiter.RecruiterTeamListResponse
import com.garlato.snipbackai.data.Recruiter.UserRecruiterProfileResponse
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.SaveTeamDefaultsParam
import com.garlato.snipbackai.data.SearchTeamResponse
import com.garlato.snipbackai.data.SearchUserResponse
import com.garlato.snipbackai.data.SessionDetailsResponse
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.StatSnipCopyResponse
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.snip_collection.CreateEncodedTokenforWebResponse
import com.garlato.snipbackai.rest.ApiParamsModel.AddSchedule
import com.garlato.snipbackai.rest.ApiParamsModel.AddUser
import com.garlato.snipbackai.rest.ApiParamsModel.CreateTeamParams
import com.garlato.snipbackai.rest.ApiParamsModel.GetMultiStatGamesParams
import com.garlato.snipbackai.rest.ApiParamsModel.ListScheduleParams
import com.garlato.snipbackai.rest.ApiParamsModel.OfflineBookmarksItem
import com.garlato.snipbackai.rest.ApiParamsModel.OfflineBookmarksParams
import com.garlato.snipbackai.rest.ApiParamsModel.RequestParams
import com.garlato.snipbackai.rest.ApiParamsModel.SaveStialParams
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateTeamParams
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateUser
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.download2.applyInsertCustomTagResult
import app.download2.getAppPreferences
import app.stats.NavigationSection
import app.ui.FullScreenProgressDialog
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds only the Context. Every other member is derived from it lazily, so a new instance does no
 * work until a method first touches a service proxy, the preferences or the database.
 */
class RestClientController(val context: Context) {

    /**
     * Log tag for the few log lines below (master assignment, auto login and bookmark timestamps).
     */
    val TAG = RestClientController::class.java.canonicalName

    /**
     * Default service proxy, used by nearly every method here. It is built on first use and then
     * shared by all later calls on this instance.
     */
    private val retrofit by lazy {
        RetrofitInstance.getRetrofitInstance(context).create(ApiInterface::class.java)
    }

    /**
     * Separate proxy from the payment factory. It is used only by getPaymentData.
     */
    private val paymentRetrofit by lazy {
        RetrofitInstance.getPaymentRetrofitInstance(context).create(ApiInterface::class.java)
    }

    /**
     * Proxy from the stat-report factory. Only the tennis and volleyball stat report calls go
     * through it.
     */
    private val retrofitForStatReport by lazy {
        RetrofitInstance.getRetrofitInstanceForStatReport(context).create(ApiInterface::class.java)
    }

    private val retrofitTest by lazy {
        RetrofitInstance.getRetrofitInstanceTest(context).create(ApiInterface::class.java)
    }
    
    /**
     * Proxy from the playbook factory. It backs the five getPlayBook…FromPlaybook reads, while
     * checkPlayBookToken, the org-scoped list and savePlayBook stay on the default proxy.
     */
    private val retrofitPlaybook by lazy {
        RetrofitInstance.getPlayBookRetrofitInstance(context).create(ApiInterface::class.java)
    }

    /**
     * App preferences from getAppPreferences. Many methods read org_id, user_id, unique_id and
     * tokens from here at call time.
     */
    private val pref by lazy {
        getAppPreferences(context)
    }

    /**
     * Read once, on first access, and then kept for the life of this instance. A later login or
     * logout that changes user_id is not seen through this field, while methods that call
     * pref.getInt("user_id", 0) themselves see the current value. The value is 0 when no user is
     * stored.
     */
    private val currentUserId by lazy {
        pref.getInt("user_id", 0)
    }

    /**
     * Local repository. Its sync-value getters decide how much each list request asks for, and it
     * also stores the tag created in insertCustomTagAndAddToCollection.
     */
    private val db by lazy {
        DBRepository(context)
    }

    /**
     * Sends the stored org_id as a plain integer, or 0 when none is stored. The caller runs the
     * returned call.
     */
    fun checkPlayBookToken(): Call<PlayBookTokenResponse> {
        val orgId = getAppPreferences(context).getInt("org_id", 0)
        return retrofit.checkPlayBookToken(orgId)
    }

    fun getPlayBookData(): Call<PlayBookListResponse> {
        return retrofit.getPlayBookData()
    }

    /**
     * Like checkPlayBookToken, the org id travels as a plain integer, not in wrapped form.
     */
    fun getPlayBookDataByOrgId(): Call<PlayBookListResponse> {
        val orgId = getAppPreferences(context).getInt("org_id", 0)
        Utils.encryptWithPublicKey(context, orgId.toString())
        return retrofit.getPlayBookDataByOrgId(orgId)
    }

    /**
     * The five playbook reads below only build calls on the playbook proxy. Whoever calls them
     * chooses enqueue or execute and handles the reply.
     */
    fun getPlayBookDataFromPlaybook(): Call<GetPlaybookResponse> {
        return retrofitPlaybook.getPlayBookDataFromPlaybook()
    }

    fun getPlayBookDataFromPlaybook(gameId: Int): Call<PlaybookResponseItem> {
        return retrofitPlaybook.getPlayBookDataFromPlaybook(gameId)
    }

    fun getPlayBookSessionsDataFromPlaybook(gameId:Int): Call<PlaybookResponseItem> {
        return retrofitPlaybook.getPlayBookSessionsDataFromPlaybook(gameId)
    }

    fun getPlayBookPlayDataFromPlaybook(playId:Int): Call<PlaybookResponseItem> {
        return retrofitPlaybook.getPlayBookPlayDataFromPlaybook(playId)
    }

    fun getPlayBookGridDataFromPlaybook(playId:Int): Call<PlaybookResponseItem> {
        return retrofitPlaybook.getPlayBookGridDataFromPlaybook(playId)
    }

    /**
     * Saving goes through the default proxy, not the playbook proxy that serves the reads above.
     */
    fun savePlayBook(savePlayBookItem: SavePlaybookItem): Call<SavePlayBookResponse> {
        return retrofit.savePlayBook(savePlayBookItem)
    }


    /**
     * Enqueues every sync request at once. Each reply is handled by its own ApiCallbacks handler,
     * in whatever order the replies arrive. Only the first page of each paged list is requested
     * here. The user id comes from the cached currentUserId and the org id from a fresh preference
     * read, so the first two calls fetch the user's organization list and then the current
     * organization alone.
     */
    fun refreshAll() {
        getUserOrganizations(currentUserId, 1)
        // This overload takes a single org id, not a user id and page, and fetches just that
        // organization.
        getUserOrganizations(pref.getInt("org_id", 0))
        getGameCategories(1)
        getSharedGamesList(currentUserId, 1)
        getLikedGames(currentUserId, 1, 400)
        getUserProfile(currentUserId)
        getAllUsers(currentUserId, 1)
        getTeams(currentUserId, 1)

        listCustomTag(currentUserId, 1)
        getTagCollections(currentUserId, 1)
        listOrgCustomTagCollectionMapping()
        listTagsWithOrgCustomCollectionMapping()
        listStatCustomTag()

        getWhiteBoards(currentUserId)
        getBlocksList(currentUserId)
        getTutorialGamesList(1)
    }

    /**
     * Runs the same requests as refreshAll, grouped by section, and SYNC_ALL turns on every group.
     * The groups overlap, so one pass can enqueue a request more than once. With GAMES and
     * SHARED_GAMES both selected, getGameCategories, getLikedGames and getTutorialGamesList each
     * go out twice. With SYNC_ALL, getLikedGames goes out three times.
     */
    fun refreshDB(selectedOptions: Set<NavigationSection>) {
        // An empty selection sends nothing.
        if (selectedOptions.isEmpty()) {
            return
        }

        if (selectedOptions.contains(NavigationSection.ORGANIZATION) || selectedOptions.contains(
                NavigationSection.SYNC_ALL)
        ) {
            getUserOrganizations(currentUserId, 1)
            getUserOrganizations(pref.getInt("org_id", 0))
        }
        if (selectedOptions.contains(NavigationSection.GAMES) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            getGameCategories(1)
            getLikedGames(currentUserId, 1, 400)
            getTutorialGamesList(1)
        }
        if (selectedOptions.contains(NavigationSection.SHARED_GAMES) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            getGameCategories(1)
            getLikedGames(currentUserId, 1, 400)
            getSharedGamesList(currentUserId, 1)
            getTutorialGamesList(1)
        }
        // The public-games section only refreshes the liked list here; the public game list itself
        // is fetched through getPublicGamesList.
        if (selectedOptions.contains(NavigationSection.PUBLIC_GAMES) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            getLikedGames(currentUserId, 1, 400)
        }
        if (selectedOptions.contains(NavigationSection.USERS) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            getUserProfile(currentUserId)
            getAllUsers(currentUserId, 1)

        }
        if (selectedOptions.contains(NavigationSection.TEAMS) || selectedOptions.contains(NavigationSection.SYNC_ALL)) {
            getTeams(currentUserId, 1)

        }
        if (selectedOptions.contains(NavigationSection.CUSTOM_TAGS) || selectedOptions.contains(
                NavigationSection.SYNC_ALL)
        ) {
            listCustomTag(currentUserId, 1)
            getTagCollections(currentUserId, 1)
            listOrgCustomTagCollectionMapping()
            listTagsWithOrgCustomCollectionMapping()
            listStatCustomTag()
        }
        if (selectedOptions.contains(NavigationSection.WHITEBOARDS) || selectedOptions.contains(
                NavigationSection.SYNC_ALL)
        ) {
            getWhiteBoards(currentUserId)
        }
        if (selectedOptions.contains(NavigationSection.BLOCKS) || selectedOptions.contains(
                NavigationSection.SYNC_ALL)
        ) {
            getBlocksList(currentUserId)
        }
    }

    /**
     * Email and username go in plain. The ApiCallbacks handler reacts to the outcome.
     */
    fun requestRegisterOTP(email: String, username: String) {
        retrofit.requestRegisterOTP(
            email, username
        ).enqueue(ApiCallbacks.registerOtpResponseCallback(context))
    }

    /**
     * Sends the email and the code the user typed, both in plain, for the server to check.
     */
    fun requestVerifyOTP(email: String, otp: String) {
        retrofit.requestVerifyOTP(
            email, otp
        ).enqueue(ApiCallbacks.verifyOtpResponseCallback(context))
    }

    /**
     * The password is the only argument run through encryptWithPublicKey. The stored uuid fills
     * both device slots, isParent becomes 1 or 0, and the stored sharecode_id goes along with the
     * request. The !! operators throw if a preference read gives null. isParent is passed to the
     * callback as well.
     */
    fun registerUser(
        name: String, email: String, password: String, isParent: Boolean = false, username: String, appleId: String = ""
    ) {
        retrofit.registerUser(
            name,
            email,
            Utils.encryptWithPublicKey(context, password),
            pref.getString("uuid", "")!!,
            pref.getString("uuid", "")!!,
            if (isParent) 1 else 0,
            pref.getString("sharecode_id", "")!!,
            username, appleId
        ).enqueue(ApiCallbacks.registerResponseCallback(context, isParent))
    }

    /**
     * The params object is sent as given.
     */
    fun recoverPassword(params: RequestParams) {
        retrofit.recoverPassword(params)
            .enqueue(ApiCallbacks.recoverPasswordCallback(context))
    }

    /**
     * A missing uuid becomes an empty string through toString. Here the password is sent as given,
     * unlike in registerUser, together with the device's time zone id.
     */
    fun loginUser(userEmail: String, password: String) {
        val uuId =
            pref.getString("uuid", "").toString()
        retrofit.login(userEmail, uuId, uuId, password, Utils.getTimeZoneId())
            .enqueue(ApiCallbacks.loginResponseCallback(context))
    }

    /**
     * Overwrites fields of the caller's AddUser with their wrapped values, so passing the same
     * object twice would wrap them twice. A null field is turned into the text "null" by toString
     * before wrapping.
     */
    fun addPlayer(addParams: AddUser) {
        addParams.apply {
            this.enc_createdby =
                Utils.encryptWithPublicKey(context, this.enc_createdby.toString())
            this.enc_organization_id =
                Utils.encryptWithPublicKey(context, this.enc_organization_id.toString())
        }

        // The team list is wrapped only when it holds real text. null, an empty string and the
        // literal text "null" all become an empty string. For example, a list left at "null" by an
        // earlier toString is sent as "".
        addParams.enc_teamList =
            if (addParams.enc_teamList != "null" && !addParams.enc_teamList.isNullOrEmpty()) Utils.encryptWithPublicKey(
                context, addParams.enc_teamList.toString()
            ) else ""

        // The callback gets the jersey number as text, which reads "null" when the field is null.
        retrofit.addPlayer(addParams).enqueue(
            ApiCallbacks.addUserCallback(
                context, addParams.jerseyNumber.toString()
            )
        )
    }

    /**
     * The profile id is wrapped before sending, and the reply is handled by
     * getUserProfileCallback.
     */
    fun getUserProfile(playerId: Int) {
        retrofit.getUserProfile(Utils.encryptWithPublicKey(context, playerId.toString()))
            .enqueue(ApiCallbacks.getUserProfileCallback(context))
    }

    /**
     * Wraps three fields of the caller's UpdateUser in place, then hands that same, now wrapped,
     * object to the callback with the edit flag set to true. Don't reuse the object for a second
     * request.
     */
    fun updateProfile(updateParams: UpdateUser) {
        updateParams.apply {
            this.enc_id =
                Utils.encryptWithPublicKey(context, this.enc_id)
            this.enc_teamList =
                Utils.encryptWithPublicKey(context, this.enc_teamList)
            this.enc_organization_id =
                Utils.encryptWithPublicKey(context, this.enc_organization_id)
        }
        retrofit.updateProfile(updateParams)
            .enqueue(ApiCallbacks.updateProfileDetailsCallback(context, true, updateParams))
    }

    /**
     * The user id travels as the single map entry enc_user_id.
     */
    fun removeUserAccount(userId: Int) {
        val encId = Utils.encryptWithPublicKey(context, userId.toString())
        val map = HashMap<String, Any>()
        map["enc_user_id"] = encId
        retrofit.removeUserAccount(map)
            .enqueue(ApiCallbacks.removeUserAccountCallBack(context))
    }

    /**
     * This overload sends UpdateProfileParams untouched and gives the callback no params object,
     * with the edit flag set to false.
     */
    fun updateProfile(params: UpdateProfileParams) {
        retrofit.updateProfile(params)
            .enqueue(ApiCallbacks.updateProfileDetailsCallback(context, false, null))
    }

    /**
     * A sync value of 0L asks for the full category list, 400 to a page. The callback stores the
     * result.
     */
    fun getGameCategories(pageNumber: Int = 1) {
        retrofit.getGameCategories(
                0L, pageNumber, 400
        ).enqueue(ApiCallbacks.getGameCategoryCallback(context))
    }

    /**
     * Returns the unsent call. The page number is turned into text and wrapped like the ids, and
     * the fixed literal travels alongside. With the defaults, page 0 and sync value 0 are sent.
     */
    fun getExposureGamesListCallback(userId: Int, page:Int=0, lastSync:Long=0): Call<ExposureGameListResponse> {
        return retrofit.getExposureGameList(
            Utils.encryptWithPublicKey(context, userId.toString()),
            "Snipback",Utils.encryptWithPublicKey(context,page.toString()),lastSync
        )
    }
    
    /**
     * Enqueued variant for the current user. It wraps an empty string in the page slot and sends
     * 0L as the sync value.
     */
    fun getExposureGamesList() {
        retrofit.getExposureGameList(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            "Snipback",Utils.encryptWithPublicKey(context,""),
            0L
        ).enqueue(ApiCallbacks.exposureGamesListCallback(context))
    }


    /**
     * Reads user_id afresh rather than using the cached field. Both the roster id and the user id
     * are wrapped.
     */
    fun getSnipreels(roasterId: Int) {
        val userId = getAppPreferences(context).getInt("user_id", 0)
        retrofit.getSnipreels(Utils.encryptWithPublicKey(context, roasterId.toString()), Utils.encryptWithPublicKey(context, userId.toString())).enqueue(
            ApiCallbacks.getSnipreelsCallback(
                context
            )
        )
    }

    /**
     * Same request as getSnipreels, returned unsent for the caller to run.
     */
    fun getSnipreelsCallBack(roasterId: Int): Call<ListSnipreelResponse> {
        val userId = getAppPreferences(context).getInt("user_id", 0)
        return retrofit.getSnipreels(Utils.encryptWithPublicKey(context, roasterId.toString()),Utils.encryptWithPublicKey(context, userId.toString()))

    }

    /**
     * Reply handled by awsCredentialCallback.
     */
    fun getAwsCredentials() {
        retrofit.getAwsCredentials()
            .enqueue(ApiCallbacks.awsCredentialCallback(context))
    }

    /**
     * Same request, with the reply going to a callback the caller supplies.
     */
    fun getAwsCredentials(callback:Callback<AwsResponse>) {
        retrofit.getAwsCredentials()
            .enqueue(callback)
    }

    /**
     * The creator is the user_id stored at call time. The players list and tag ids are wrapped as
     * whole strings, while name, audio flag, colors, global flag and positive offset go in plain.
     */
    fun insertSnipreels(
        rosterId: Int,
        name: String, playersList: String, custom_tag_id: String,
        audioSelected: Int, colors: String, isGlobal: Int, offsetPositive: Int
    ) {
        val createrId = getAppPreferences(context).getInt("user_id", 0)
        retrofit.insertSnipreels(
            Utils.encryptWithPublicKey(context, rosterId.toString()),
            Utils.encryptWithPublicKey(context, createrId.toString()),
            name,
            Utils.encryptWithPublicKey(context, playersList),
            Utils.encryptWithPublicKey(context, custom_tag_id), audioSelected, colors, isGlobal, offsetPositive
        ).enqueue(
            ApiCallbacks.saveSnipreelsCallback(
                context, false
            )
        )
    }
    
    /**
     * Sends a field map rather than positional fields. The roster id is filed under enc_game_id,
     * and unlike insertSnipreels no offset is sent. The callback flag is true for an update.
     */
    fun updateSnipreels(
        rosterId: Int, snipreelId:Int,
        name: String, playersList: String, custom_tag_id: String,
        audioSelected: Int, colors: String, isGlobal: Int
    ) {
        val userId = getAppPreferences(context).getInt("user_id", 0)
        val map = HashMap<String, Any>()
        map["enc_game_id"] = Utils.encryptWithPublicKey(context, rosterId.toString())
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, userId.toString())
        map["enc_id"] = Utils.encryptWithPublicKey(context, snipreelId.toString())
        map["enc_playersList"] = Utils.encryptWithPublicKey(context, playersList)
        map["name"] = name
        map["enc_custom_tag_id"] = Utils.encryptWithPublicKey(context, custom_tag_id)
        map["audio_selected"] = audioSelected
        map["colors"] = colors
        map["isglobal"] = isGlobal
        retrofit.updateSnipreels(map).enqueue(
            ApiCallbacks.saveSnipreelsCallback(
                context, true
            )
        )
    }

    /**
     * The params object is sent as given.
     */
    fun insertSession(
        insertSessionParams: InsertSessionParams
    ) {
        retrofit.insertSessions(
            insertSessionParams
        ).enqueue(
            ApiCallbacks.insertSessionsCallback(
                context
            )
        )
    }

    /**
     * The creator's id is filed as enc_user_id and the bookmark id as enc_id. Dates, duration,
     * color, audio, comment and snip flags travel in plain.
     */
    fun editBookmark(
        entityId: Int,
        bookmarkDate: Double,
        duration: Double,
        colorCode:Int,
        audioUrl:String,
        bookmark_comment:String,
        isTeamSnip:Int,
        snipType:Int,
        createdBy: Int

    ) {
        val params = HashMap<String, Any>()
        params["enc_user_id"] = Utils.encryptWithPublicKey(context, createdBy.toString())
        params["enc_id"] = Utils.encryptWithPublicKey(context, entityId.toString())
        params["bookmark_date"] = bookmarkDate
        params["duration"] = duration
        params["color_code"] = colorCode
        params["audio_url"] = audioUrl
        params["bookmark_comment"] = bookmark_comment
        params["is_team_snip"] = isTeamSnip
        params["snipType"] = snipType


        retrofit.updateBookmarks(
            params
        ).enqueue(
            ApiCallbacks.updateBookmarkCallback(
                context
            )
        )
    }

    /**
     * The creator is the user_id stored at call time. The unique ids and bookmark ids strings go
     * in plain, header URL and duration may be null, and isAutoBookMarkDuration only reaches the
     * callback.
     */
    fun customMergeBookmark(
        entityId: Int,
        bookmarkIds: String,
        unique_ids: String,
        isAutoBookMarkDuration: Boolean,
        headerUrl:String?, snipVideoDuration:Int?, snipVideoPosition: Int
    ) {
        val createrId = getAppPreferences(context).getInt("user_id", 0)
        retrofit.customMergeBookmarks(
            Utils.encryptWithPublicKey(context, createrId.toString()),
            Utils.encryptWithPublicKey(context, entityId.toString()),
            unique_ids,
            bookmarkIds,headerUrl,
            snipVideoDuration, snipVideoPosition
        ).enqueue(
            ApiCallbacks.mergeBookmarkCallback(
                context, isAutoBookMarkDuration
            )
        )
    }

    /**
     * Only game and user ids are wrapped. Every raw argument, plus the user id read here, is
     * handed to the callback.
     */
    fun checkHighlightReelAvailable(
        gameId: Int,
        bookmarkIds: String,
        uniqueIds: String,
        headerUrl: String?, snipVideoDuration: Int?
    ) {
        val userId = getAppPreferences(context).getInt("user_id", 0)
        retrofit.checkHighlightReelExists(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            Utils.encryptWithPublicKey(context, userId.toString()),
            bookmarkIds,
            uniqueIds
        ).enqueue(
            ApiCallbacks.highlightReelAvailableCallback(
                context, gameId, userId, bookmarkIds, uniqueIds, headerUrl, snipVideoDuration
            )
        )
    }

    /**
     * Both the bookmark id and the whole mapping string are wrapped before sending.
     */
    fun insertBookmarkRoaster(
        entityId: Int,
        customTag_user_mapping: String

    ) {

        retrofit.insertBookmarkRoaster(
            Utils.encryptWithPublicKey(context, entityId.toString()),
            Utils.encryptWithPublicKey(context, customTag_user_mapping)
        )
            .enqueue(ApiCallbacks.insertBookmarkRoasterCallback(context))
    }

    /**
     * The bookmark id is wrapped, and the reply is handled by listBookmarkRoasterCallback.
     */
    fun listBookmarkRoaster(bookmarkId: Int) {
        retrofit.listBookmarkRoaster(
            Utils.encryptWithPublicKey(context, bookmarkId.toString())
        ).enqueue(ApiCallbacks.listBookmarkRoasterCallback(context))
    }

    /**
     * The name, colour and organization id go in plain, while the entity, list and creator ids are
     * wrapped. The dialog, which may be null, is passed to the callback.
     */
    fun insertCustomBookmarkTag(
        name: String,
        entityId: Int,
        list_id: Int,
        colourCode: String,
        createdByUserId: Int, organizationId: Int, progressDialog: AlertDialog?
    ) {
        retrofit.insertCustomBookmarkTag(
            name,
            Utils.encryptWithPublicKey(context, entityId.toString()),
            Utils.encryptWithPublicKey(context, list_id.toString()),
            colourCode,
            Utils.encryptWithPublicKey(context, createdByUserId.toString()),
            organizationId
        ).enqueue(
            ApiCallbacks.insertCustomBookmarkTagCallback(
                context, progressDialog
            )
        )
    }

    /**
     * Creates a tag with the same request as insertCustomBookmarkTag, then, on a 200 that carries
     * a tag, stores it locally, broadcasts it on insert_custom_tag_receiver and sends an update
     * that appends its id to the given collection. Failure or any other response ends with one
     * broadcast and a dismissed dialog. The collection's existing tags come from the local
     * database, so the sent id list is only as complete as that store.
     */
    fun insertCustomTagAndAddToCollection(
        name: String,
        entityId: Int,
        list_id: Int,
        colourCode: String,
        createdByUserId: Int,
        tagCollection: TagCollectionListItem,
        organizationId: Int,
        progressBarDialog: AlertDialog?
    ) {
        retrofit.insertCustomBookmarkTag(
            name,
            Utils.encryptWithPublicKey(context, entityId.toString()),
            Utils.encryptWithPublicKey(context, list_id.toString()),
            colourCode,
            Utils.encryptWithPublicKey(context, createdByUserId.toString()),
            organizationId
        ).enqueue(object : Callback<InsertCustomTagResponse> {
            override fun onFailure(call: Call<InsertCustomTagResponse>, t: Throwable) {
                // Packs the call and throwable into an intent for the same action that success
                // uses, so one receiver sees both outcomes.
                val errorIntent = AppHelpers.buildErrorIntent(
                    call,
                    "call",
                    t,
                    "t",
                    "insert_custom_tag_receiver",
                    t
                )
                // The dialog goes away before the error is broadcast.
                progressBarDialog?.dismiss()
                LocalBroadcastManager.getInstance(context).sendBroadcast(errorIntent)
            }

            override fun onResponse(
                call: Call<InsertCustomTagResponse>,
                response: Response<InsertCustomTagResponse>
            ) {
                // applyInsertCustomTagResult fills this intent from the response before any branch
                // below decides whether to broadcast it.
                val insertCustomTagIntent = Intent("insert_custom_tag_receiver")
                applyInsertCustomTagResult(
                    insertCustomTagIntent,
                    response
                )
                // With no body the template yields the text "null", so a missing body triggers the
                // token handling only through a 401 code. The flow then continues into the checks
                // below.
                if ("${response.body()?.message}" == "Invalid Token" || response.code() == 401) {
                    Utils.handleInvalidToken(context, "${response.body()?.message}")
                }
                // Only a 200 that carries a tag in its body goes on. Any other response dismisses
                // the dialog and broadcasts the result intent after the token check.
                if (response.code() != 200 || response.body()?.data?.customTag == null) {
                    // When the tag is missing or the code isn't 200, this is the only broadcast
                    // and nothing more is sent.
                    progressBarDialog?.dismiss()
                    LocalBroadcastManager.getInstance(context).sendBroadcast(insertCustomTagIntent)
                }
                // From here on the response is a 200 with a tag, so the !! reads below cannot
                // fail.
                if (response.code() == 200) {
                    response.body()?.data?.customTag?.let {
                        val dbRepository = DBRepository(context)
                        val customTag2 = response.body()!!.data!!.customTag!!
                        // Store the new tag locally off the main thread
                        CoroutineScope(Dispatchers.IO).launch {
                            dbRepository.insertCustomTag(customTag2)
                        }
                        // The insert is still running in the background when the broadcast goes
                        // out, so receivers should take the tag from this extra rather than read
                        // it back from the database straight away.
                        insertCustomTagIntent.putExtra(
                            "custom_tag_info_extra",
                            customTag2
                        )
                        // Success gets its own broadcast, now carrying the tag.
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(insertCustomTagIntent)
                        progressBarDialog?.dismiss()
                        // A collection with no tagIds is looked up as an empty id string.
                        val tagsList = tagCollection.tagIds
                        // Runs on whichever thread delivers this callback. The lookup uses only
                        // the collection's stored ids, so it never returns the new tag, whose
                        // local insert may not have finished yet.
                        val customTagsList1 = dbRepository.getCustomTagByIds(tagsList ?: "")
                        // The list is used only if it really is an ArrayList. Any other list type,
                        // or a null result, falls into the else branch.
                        val customTagsList = customTagsList1 as? ArrayList<CustomTag>
                        if (customTagsList != null) {
                            // For example, stored tags 3 and 8 plus new tag 12 give "3,8,12", the
                            // stored tags in the order the repository returns them.
                            customTagsList.add(customTag2)
                            val tempTagIds = ArrayList<Int>(customTagsList.size)
                            // Throws if any stored tag has a null id.
                            tempTagIds.addAll(customTagsList.map { it.id!! })
                            val tagIds = tempTagIds.joinToString(",")
                            // The dialog dismissed a moment ago is shown again for the update
                            // request, and it is passed to updateCustomTagCollection.
                            progressBarDialog?.show()
                            updateCustomTagCollection(
                                tagCollection.id!!,
                                tagCollection.listName!!,
                                tagIds,progressBarDialog
                            )

                        } else {
                            // The else branch sends an id list made only from the new tag, such as
                            // "12".
                            val customTagIds = arrayListOf<CustomTag>()
                            customTagIds.add(customTag2)
                            val tempTagIds = ArrayList<Int>(customTagIds.size)
                            tempTagIds.addAll(customTagIds.map { it.id!! })
                            val tagIds = tempTagIds.joinToString(",")
                            progressBarDialog?.show()
                            updateCustomTagCollection(
                                tagCollection.id!!,
                                tagCollection.listName!!,
                                tagIds,progressBarDialog
                            )
                        }
                    }
                }
            }
        })

    }

    /**
     * Lists the game's merged bookmarks for the stored user. customTagId is not sent and only goes
     * to the callback.
     */
    fun listCustomMergeBookmark(entityId: Int, customTagId: Int) {

        retrofit.listCustomMergeBookmarks(
            Utils.encryptWithPublicKey(context, pref.getInt("user_id", 0).toString()),
            Utils.encryptWithPublicKey(context, entityId.toString()),
        ).enqueue(
            ApiCallbacks.listmergeBookmarkCallback(
                context, customTagId
            )
        )
    }

    // Its callers (the share dialogs) pass the user and then the game: the game is the one listed.
    fun listCustomMergeBookmarkCallBack(userId: Int, gameId: Int): Call<ListCustBookmarkMergeResponse> {
       return retrofit.listCustomMergeBookmarks(
            Utils.encryptWithPublicKey(context, pref.getInt("user_id", 0).toString()),
            Utils.encryptWithPublicKey(context, gameId.toString()),
        )
    }


    /**
     * The three list requests are started from one background thread, so their argument wrapping
     * and the sessions' database read happen off the caller's thread. Each only enqueues, so
     * replies still arrive in any order.
     */
    fun getGameData(gameId: Int) {
        val executor= Executors.newSingleThreadExecutor()
        executor?.execute {
            getSessionsList(gameId)
            getSnipsList(gameId)
            getShotsList(1, gameId)
        }
        // shutdown lets the one queued task finish and then ends the thread. No other work can be
        // submitted.
        executor?.shutdown()

    }

    /**
     * The same single-use background thread as getGameData, here for one game fetch that its
     * callback handles.
     */
    fun getGameDataById(gameId: Int) {
        val executor=Executors.newSingleThreadExecutor()
        executor?.execute {
            retrofit.getGame(
                Utils.encryptWithPublicKey(context, gameId.toString())
            ).enqueue(ApiCallbacks.getSingleGameCallback(context))
        }
        executor?.shutdown()

    }

    /**
     * Same request as getGameDataById, returned unsent for the caller to run and handle.
     */
    fun getGame(gameId: Int): Call<GetGameResponse> {
        return retrofit.getGame(
            Utils.encryptWithPublicKey(context, gameId.toString())
        )
    }

    /**
     * The session id is wrapped, and the unsent call is returned.
     */
    fun getSessionDetails(sessionId: Int): Call<SessionDetailsResponse> {
        return retrofit.getSessionDetails(
            Utils.encryptWithPublicKey(context, sessionId.toString())
        )
    }

    /**
     * All three ids are wrapped, and they reach the interface in player, team, org order, which is
     * not the parameter order.
     */
    fun getPlayerProfileRecruiter(
        playerId: Int, teamId: Int, orgId: Int
    ): Call<PlayerProfileResponse> {
        val encOrgId = Utils.encryptWithPublicKey(context, orgId.toString())
        val encTeamId = Utils.encryptWithPublicKey(context, teamId.toString())
        val encPlayerId = Utils.encryptWithPublicKey(context, playerId.toString())
        return retrofit.getPlayerProfileRecruiter(encPlayerId, encTeamId, encOrgId)
    }

    /**
     * The viewer is the user_id stored at call time. It is sent first, then the player, then the
     * team.
     */
    fun getPlayerStialForRecruiters(playerId: Int, teamId: Int): Call<PlayerStialResponse> {
        val encTeamId = Utils.encryptWithPublicKey(context, teamId.toString())
        val encPlayerId = Utils.encryptWithPublicKey(context, playerId.toString())
        val encUserId = Utils.encryptWithPublicKey(context, pref.getInt("user_id", 0).toString())
        return retrofit.getPlayerStialForRecruiters(encUserId, encPlayerId, encTeamId)
    }

    fun savePlayerStialForRecruiters(params: SaveStialParams): Call<PlayerStialResponse> {
        return retrofit.savePlayerStialForRecruiters(params)
    }

    /**
     * Only the player and team are wrapped. Page and creator id go as plain integers, with page
     * before creator.
     */
    fun getPlayersRecruiterSnipreels(playerId: Int, teamId: Int, creatorId: Int, page: Int): Call<PlayerHighlightResponse> {
        val encPlayerId = Utils.encryptWithPublicKey(context, playerId.toString())
        val encTeamId = Utils.encryptWithPublicKey(context, teamId.toString())
        return retrofit.getPlayersRecruiterSnipreels(encPlayerId, encTeamId, page, creatorId)
    }

    /**
     * Only the first argument is wrapped. Team id and page are plain and are sent in that order.
     */
    fun getPlayersRecriterFilms(filmId: Int, pageNo : Int, teamId : Int): Call<PlayerFilmResponse> {
        val encPlayerId = Utils.encryptWithPublicKey(context, filmId.toString())
        return retrofit.getPlayersRecriterFilms(encPlayerId, teamId, pageNo)
    }

    /**
     * The user and org come from the preferences, with a page size of 400.
     */
    fun getPool(page: Int): Call<PoolListResponse> {
        val encUserId = Utils.encryptWithPublicKey(context, pref.getInt("user_id", 0).toString())
        val encOrgId = Utils.encryptWithPublicKey(context, pref.getInt("org_id", 0).toString())
        return retrofit.getPool(encUserId, encOrgId, page, 400)
    }

    /**
     * The game id and pool ids string go in plain. Only the user is wrapped.
     */
    fun poolGameMapping(gameId: Int, poolIds: String): Call<BaseResponse> {
        val encUserId = Utils.encryptWithPublicKey(context, pref.getInt("user_id", 0).toString())
        return retrofit.poolGameMapping(gameId, poolIds, encUserId)
    }

    /**
     * Always sends 0L, so every snip of the game is returned rather than only changes.
     */
    fun getSnipsList(
        gameId: Int
    ) {
        retrofit.getSnips(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            Utils.encryptWithPublicKey(context, gameId.toString()),
            0L
        ).enqueue(ApiCallbacks.getSnipsListCallback(context, gameId))
    }

    /**
     * The stored sync value for organization lets the server limit the reply. The callback also
     * gets the raw user id.
     */
    fun getUserOrganizations(userId: Int, pageNumber: Int) {
        val lastSync = db.getSyncTime("organization")
        retrofit.getOrganizations(
            Utils.encryptWithPublicKey(context, userId.toString()),
            pageNumber,
            400,
            lastSync
        ).enqueue(ApiCallbacks.getOrganizationsCallback(context, userId))
    }

    fun getUserOrganizations(orgId: Int) {
        retrofit.getOrganizationByOrgId(
            Utils.encryptWithPublicKey(context, orgId.toString())
        ).enqueue(ApiCallbacks.getOrganizationsItemCallback(context))
    }

    /**
     * The new organization takes the stored bookmark duration, 7 when none is stored, and the
     * pre-tagging switch as 1 or 0.
     */
    fun addOrganisation(userId: Int, name: String) {
        val bookmarkDuration =
            pref.getInt("pref_bookmark_duration", 7)
        val isPreTaggingEnabled = pref.getBoolean("pref_pre_tagging", false)
        retrofit.addOrganisation(
            Utils.encryptWithPublicKey(context, userId.toString()),
            name,
            bookmarkDuration,
            if (isPreTaggingEnabled) 1 else 0
        ).enqueue(ApiCallbacks.addOrganisationCallback(context))
    }

    /**
     * Both ids are wrapped into a map. The unsent call is returned.
     */
    fun leaveFromOrganization(userId: Int, organizationId: Int): Call<BaseResponse> {
        val map = HashMap<String, Any>()
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, userId.toString())
        map["enc_organization_id"] = Utils.encryptWithPublicKey(context, organizationId.toString())
        return retrofit.leaveOrganization(map)
    }

    /**
     * Same request as the next overload, but the caller's callback handles the reply.
     */
    fun listGameStatSettings(organizationId: Int, callback: Callback<InsertGameStatSettingsResponse>) {
        retrofit.listGameStatSettings(
            Utils.encryptWithPublicKey(context, organizationId.toString())
        ).enqueue(callback)
    }

    fun listGameStatSettings(organizationId: Int) {
        retrofit.listGameStatSettings(
            Utils.encryptWithPublicKey(context, organizationId.toString())
        ).enqueue(
            ApiCallbacks.listGameStatSettingsCallback(
                context
            )
        )
    }

    /**
     * Ids are wrapped. The period type, period count, game time and break time go in plain.
     */
    fun insertGameStatSettings(
        organizationId: Int, gameId: Int, periodType: String, period: Int, game_time: Int,
        break_time: Int
    ) {
        retrofit.insertGameStatSettings(
            Utils.encryptWithPublicKey(context, organizationId.toString()),
            Utils.encryptWithPublicKey(context, gameId.toString()),
            periodType,
            period,
            game_time,
            break_time
        ).enqueue(ApiCallbacks.insertGameStatSettingsCallback(context))
    }

    /**
     * Uses the same callback as insert, so both save paths end in one handler. The record id, game
     * id and org id are wrapped, in that order.
     */
    fun editGameStatSettings(
        id: Int, gameId : Int, organizationId:Int, periodType: String, period: Int, game_time: Int,
        break_time: Int
    ) {
        retrofit.editGameStatSettings(
            Utils.encryptWithPublicKey(context, id.toString()),
            Utils.encryptWithPublicKey(context, gameId.toString()),Utils.encryptWithPublicKey(context, organizationId.toString()),
            periodType,
            period,
            game_time,
            break_time
        ).enqueue(ApiCallbacks.insertGameStatSettingsCallback(context))
    }

    /**
     * The team comes from pref_selected_team, and any missing preference is sent as a wrapped 0.
     * The request asks for 400 per page with a sync value of 0L, meaning a full list.
     */
    fun getLibraryHighlightreelList(
        pageNumber :Int = 1
    ) {
        val sharedPreferences = getAppPreferences(context)
        val organizationId = sharedPreferences.getInt("org_id", 0)
        val userId = sharedPreferences.getInt("user_id", 0)
        val teamId = sharedPreferences.getInt("pref_selected_team", 0)

        retrofit.getLibraryHighlightreelList(
            Utils.encryptWithPublicKey(context,userId.toString()),
            Utils.encryptWithPublicKey(context,teamId.toString()),
            Utils.encryptWithPublicKey(context,organizationId.toString()),
            pageNumber,
            400,
            0L
        ).enqueue(
            ApiCallbacks.getLibraryHighlightreelListCallback(
                context
            )
        )
    }

    /**
     * Same shape as the highlight-reel list. The callback also gets 0L.
     */
    fun getLibraryWhiteboardList(
         pageNumber :Int = 1

    ) {
        val sharedPreferences = getAppPreferences(context)
        val organizationId = sharedPreferences.getInt("org_id", 0)
        val userId = sharedPreferences.getInt("user_id", 0)
        val teamId = sharedPreferences.getInt("pref_selected_team", 0)

        retrofit.getLibraryWhiteboardList(
            Utils.encryptWithPublicKey(context,userId.toString()),
            Utils.encryptWithPublicKey(context,teamId.toString()),
            Utils.encryptWithPublicKey(context,organizationId.toString()),
            pageNumber,
            400,
            0L
        ).enqueue(
            ApiCallbacks.getLibraryWhiteBoardCallback(
                context,
                0L
            )
        )
    }

    /**
     * requestTime is taken before the request is sent, so it predates anything in the reply. It
     * goes to the callback with the user id and the caller's success action.
     */
    fun getGamesList(
        userId: Int, pageNumber: Int,
        onSuccessAction: (ArrayList<GameItem>?) -> Unit
    ) {
        val requestTime = System.currentTimeMillis()
        val lastSync = db.getSyncTime("game_list")
        retrofit.getGamesList(
            Utils.encryptWithPublicKey(context, userId.toString()),
            pageNumber,
            400,
            lastSync
        ).enqueue(
            ApiCallbacks.getGameListCallback(
                context, requestTime, userId, onSuccessAction
            )
        )
    }

    /**
     * Unlike the other list calls this one asks for 50 per page and reads the team from team_id,
     * not pref_selected_team. The active flag is turned into text and wrapped. The search term
     * goes in plain, and both the sync value and the active flag are handed to the callback.
     */
    fun getGamesListV2(
        isActiveGame: Int,
        pageNumber: Int,
        lastSync: Long = 0,
        lastSearchedTerm : String,
        onSuccessAction: (Paging?) -> Unit
    ) {
        val organizationId = pref.getInt("org_id", 0)
        val teamId = pref.getInt("team_id", 0)
        retrofit.getGamesListV2(
            Utils.encryptWithPublicKey(context, isActiveGame.toString()),
            pageNumber,
            50,
            Utils.encryptWithPublicKey(context, organizationId.toString()),
            Utils.encryptWithPublicKey(context, teamId.toString()),
            lastSearchedTerm,
            lastSync
        ).enqueue(
            ApiCallbacks.getGameListCallbackV2(
                context, lastSync, isActiveGame, onSuccessAction
            )
        )
    }

    /**
     * Uses the shared_games sync value, 400 per page, and gives the callback the request time and
     * user id.
     */
    fun getSharedGamesList(userId: Int, pageNumber: Int) {
        val requestTime = System.currentTimeMillis()
        val lastSync = db.getSyncTime("shared_games")
        retrofit.getSharedGamesList(
            Utils.encryptWithPublicKey(context, userId.toString()),
            pageNumber,
            400,
            lastSync
        ).enqueue(ApiCallbacks.getSharedGameListCallback(context, requestTime, userId))
    }

    /**
     * reset forces a sync value of 0L, which makes the server resend the whole public list.
     * Otherwise the stored public_game value is used. The page size is 100.
     */
    fun getPublicGamesList(userId: Int, pageNumber: Int, reset: Boolean = false) {
        val requestTime = System.currentTimeMillis()
        val lastSync = if (reset) 0L else db.getSyncTime("public_game")
        retrofit.getPublicGamesList(
            100,
            pageNumber,
            lastSync
        ).enqueue(ApiCallbacks.getPublicGameListCallback(context, requestTime, userId))
    }

    /**
     * Has no sync value, so each search returns whatever matches, with 100 per page and page 1 by
     * default.
     */
    fun searchPublicGames(searchText: String, pageSize:Int=100, page:Int=1) {
        val requestTime = System.currentTimeMillis()
        retrofit.searchPublicGamesList(
             searchText,pageSize, page).enqueue(
        ApiCallbacks.getPublicGameSearchListCallback(
        context
        )
        )
    }


    /**
     * Always sends 0L as the sync value, so the full tutorial list comes back on every call.
     */
    fun getTutorialGamesList(pageNumber: Int) {
        val requestTime = System.currentTimeMillis()
        val lastSync = db.getSyncTime("game_list")
        retrofit.getTutorialGamesList(
            pageNumber,
            400,
            0L
        ).enqueue(ApiCallbacks.getTutorialGameListCallback(context, requestTime))
    }

    /**
     * Only the userId argument is sent. The callback is given the cached currentUserId along with
     * the current time.
     */
    fun getLikedGames(userId: Int, pageNumber: Int, pageSize: Int) {
        retrofit.getFavoriteVideos(
            Utils.encryptWithPublicKey(context, userId.toString()),
            pageNumber,
            pageSize
        ).enqueue(
            ApiCallbacks.getLikedGameListCallback(
                context, System.currentTimeMillis(), currentUserId
            )
        )
    }

    /**
     * Removes a like for the cached current user. The callback gets the raw game id.
     */
    fun deleteLikedGame(gameId: Int) {
        val map = HashMap<String, Any>()
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, currentUserId.toString())
        map["enc_game_id"] = Utils.encryptWithPublicKey(context, gameId.toString())
        retrofit.deleteFavoriteVideos(map)
            .enqueue(ApiCallbacks.deleteFavoriteGameCallback(context, gameId))
    }

    /**
     * The trailing argument is a wrapped "0". The callback gets the raw user id and the request
     * time.
     */
    fun getAllUsers(userId: Int, pageNumber: Int) {
        val requestTime = System.currentTimeMillis()
        val lastSync = db.getSyncTime("all_users")
        retrofit.getAllUsers(
            Utils.encryptWithPublicKey(context, userId.toString()),
            pageNumber,
            400,
            lastSync,
            Utils.encryptWithPublicKey(context, "0")
        ).enqueue(ApiCallbacks.getAllUsersCallback(context, userId, requestTime))
    }
    
    /**
     * The sync value here is kept per user by getLastSyncTime rather than under a named key.
     */
    fun getUsers() {
        val lastSync = db.getLastSyncTime(currentUserId)
        retrofit.getAllPlayers(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            lastSync
        )
            .enqueue(ApiCallbacks.getUsersCallback(context))
    }
    
    /**
     * The search key goes in plain, and the unsent call is returned.
     */
    fun searchPlayer( searchKey: String):
            Call<SearchUserResponse>  {
        return retrofit.searchPlayer(searchKey)
    }

    /**
     * Both the filter and the user id are turned into text and wrapped.
     */
    fun listPlayersForRecruiters(userId: Int, filter:Int):
            Call<RecruiterPlayerListResponse>  {
        val filterEnc=Utils.encryptWithPublicKey(context, filter.toString())
        val userIdEnc = Utils.encryptWithPublicKey(context, userId.toString())
        return retrofit.listPlayersForRecruiters(filterEnc, userIdEnc)
    }

    fun getUserRecruiterProfile(userId:Int):
            Call<UserRecruiterProfileResponse>  {
        val userEnc=Utils.encryptWithPublicKey(context, userId.toString())
        return retrofit.getUserRecruiterProfile(userEnc)
    }
    
    fun searchTeams( searchKey: String):
            Call<SearchTeamResponse>  {
        return retrofit.searchTeams(searchKey)
    }

    /**
     * Searches teams within the stored organization. The trailing 0 is sent as a plain integer.
     */
    fun searchAwayTeams(searchText: String, callback: Callback<SearchTeamResponse>) {
        retrofit.searchTeams(
            searchText,
            Utils.encryptWithPublicKey(context, pref.getInt("org_id", 0).toString()),
            0
        ).enqueue(callback)
    }

    /**
     * Sends a sync value of 0.0, asking for every user of the given teams, and reuses the
     * all-users callback so replies land in the same place.
     */
    fun listAllUsersByTeamIds(userId: Int, team_id:String) {
        val requestTime = System.currentTimeMillis()
        val lastSync = 0.0
        retrofit.listAllUserByTeamIds(
            Utils.encryptWithPublicKey(context, userId.toString()),
            Utils.encryptWithPublicKey(context, team_id),
            lastSync
        ).enqueue(ApiCallbacks.getAllUsersCallback(context, userId, requestTime))
    }

    /**
     * The team ids string is wrapped whole. A 0.0 sync value asks for the full list.
     */
    fun listTeamsByTeamIds(userId: Int, team_id: String) {
        val requestTime = System.currentTimeMillis()
        retrofit.listTeamsByTeamIds(
            Utils.encryptWithPublicKey(context, userId.toString()),
            Utils.encryptWithPublicKey(context, team_id),
            0.0
        ).enqueue(ApiCallbacks.getTeamsCallback(context, requestTime))
    }
    
    /**
     * Only a null preference skips the request. An empty stored share code is still sent.
     */
    fun joinTeamUsingShareCode(
        user_id: Int
    ) {
       val shareCodeId= pref.getString("sharecode_id" , "")
        if (shareCodeId!=null)
        {
            retrofit.joinTeamByShareCode(Utils.encryptWithPublicKey(context,user_id.toString()),shareCodeId).enqueue(ApiCallbacks.joinTeamByShareCodeCallBack(context))

        }

    }

    /**
     * The organization id is wrapped, and the reply goes to listRosterMappingCallback.
     */
    fun listRosters(organizationId: Int) {
        retrofit.listRosterMapping(
            Utils.encryptWithPublicKey(context, organizationId.toString())
        ).enqueue(ApiCallbacks.listRosterMappingCallback(context))
    }


    /**
     * The org id is read straight from the ai_preferences file instead of through
     * getAppPreferences. 0L asks for every bookmark, 400 per page.
     */
    fun getBookMarksList(
        gameId: Int, pageNumber: Int = 1
    ) {
        val organizationId = context.getSharedPreferences(
            "ai_preferences", Context.MODE_PRIVATE
        ).getInt("org_id", 0)
        retrofit.getBookMarks(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            Utils.encryptWithPublicKey(context, organizationId.toString()),
            Utils.encryptWithPublicKey(context, gameId.toString()),
            0L,
            pageNumber,
            400
        ).enqueue(ApiCallbacks.getBookMarksListCallback(context, gameId))
    }

    /**
     * The page number comes last, after a fixed sync value of 0L.
     */
    fun getShotsList(
        pageNumber: Int, gameId: Int
    ) {
        retrofit.getShotsList(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            Utils.encryptWithPublicKey(context, gameId.toString()),
            0L,
            pageNumber
        ).enqueue(ApiCallbacks.getShotsListCallback(context, gameId))
    }

    /**
     * Like getSnipsList, a sync value of 0L asks for every missed snip of the game.
     */
    fun getMissedSnipsList(gameId: Int) {
        retrofit.getMissedSnips(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            Utils.encryptWithPublicKey(context, gameId.toString()),
            0L
        ).enqueue(ApiCallbacks.getMissedSnipsListCallback(context, gameId))
    }

    /**
     * Fetches the game's sessions newer than the stored value for that game. The callback gets a
     * share folder path built from the public Movies directory plus a fixed folder name and
     * shares. overwrite defaults to true.
     */
    fun getSessionsList(gameId: Int, overwrite:Boolean=true) {
        val rootPath =
            context.getDataDir().absolutePath + File.separator

        val moviesPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        val moviesPath2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath

        // If the public directory is null, the template inserts the text "null", and the path
        // still gets built.
        val mockExportFolderPath = "$moviesPath2" + File.separator +  "Snipback"

        val imagesPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        val documentsPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        val downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

        val mockExportFolderPathForShare = "$mockExportFolderPath" + File.separator +  "shares"


        val organizationId = context.getSharedPreferences(
            "ai_preferences", Context.MODE_PRIVATE
        ).getInt("org_id", 0)
        // The sync value is kept per game, so each game's sessions are synced on their own.
        val lastSync = db.getLastSessionsSyncTime(gameId)

        val apiCall = retrofit.getSessions(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            Utils.encryptWithPublicKey(context, organizationId.toString()),
            Utils.encryptWithPublicKey(context, gameId.toString()),
            lastSync
        )

        apiCall.enqueue(
            ApiCallbacks.getSessionsListCallback(
                context, currentUserId, gameId, mockExportFolderPathForShare,overwrite
            )
        )
    }

    /**
     * Sends a wrapped "0" in place of the org and 0L as the sync value, so the whole session list
     * for the game comes back. action is handed to the callback.
     */
    fun getSessionsForRecorder(gameId: Int, action: () -> Unit) {
        retrofit.getSessions(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            Utils.encryptWithPublicKey(context, "0"),
            Utils.encryptWithPublicKey(context, gameId.toString()),
            0L
        ).enqueue(ApiCallbacks.getSessionInfoForRecorder(context, action))
    }

    /**
     * The same params object is sent and also handed to the callback.
     */
    fun listSchedule(listScheduleParams: ListScheduleParams) {
        retrofit.listSchedule(listScheduleParams).enqueue(
            ApiCallbacks.getScheduleListCallback(context, listScheduleParams)
        )
    }
    
    /**
     * The schedule object is sent as given, and the reply goes to getAddScheduleCallback.
     */
    fun addSchedule(addSchedule: AddSchedule) {
        retrofit.addSchedule(addSchedule).enqueue(
            ApiCallbacks.getAddScheduleCallback(context)
        )
    }

    /**
     * The flag is sent in plain next to the wrapped id, and the callback gets both raw values.
     */
    fun deleteGame(gameId: Int, deleteFlag: Int) {
        val encGameId = Utils.encryptWithPublicKey(context, gameId.toString())
        val map = HashMap<String, Any>()
        map["enc_id"] = encGameId
        map["deleteGameFlag"] = deleteFlag
        retrofit.deleteGameById(map).enqueue(
            ApiCallbacks.deleteGameCallback(
                context, gameId, deleteFlag
            )
        )
    }

    /**
     * The game id, players list and deleted players are wrapped. The role ids and jersey numbers
     * strings go in plain. The callback gets no default settings.
     */
    fun addToTeam(gameId: Int, name: String, playersList: String, roleIds: String, playerJerseyNumbers:String, deletedPlayers: String) {

        val encGameId = Utils.encryptWithPublicKey(context, gameId.toString())
        val encPlayerList  = Utils.encryptWithPublicKey(context, playersList)
        val encdeletedPlayers  = Utils.encryptWithPublicKey(context, deletedPlayers)
        val map = HashMap<String, Any>()
        map["enc_id"] = encGameId
        map["name"] = name
        map["enc_playersList"] = encPlayerList
        map["playersRole"] = roleIds
        map["playerJerseyNumbers"] = playerJerseyNumbers
        map["enc_deletedPlayers"] = encdeletedPlayers
        retrofit.addToTeam(map).enqueue(
            ApiCallbacks.updateTeamCallback(
                context, gameId, null, null
            )
        )
    }
    
    /**
     * The id is filed under enc_session_id.
     */
    fun deleteSession(sessionId: Int) {
        val encGameId = Utils.encryptWithPublicKey(context, sessionId.toString())
        val map = HashMap<String, Any>()
        map["enc_session_id"] = encGameId
        retrofit.deleteSession(map).enqueue(
            ApiCallbacks.deleteSessionsCallback(context, sessionId)
        )
    }
    
    /**
     * Returns the unsent call. The schedule id is filed under enc_game_id.
     */
    fun deleteSchedule(scheduleId: Int, userId: Int): Call<BaseResponse>  {

        val encGameId = Utils.encryptWithPublicKey(context, scheduleId.toString())
        val encUserId  = Utils.encryptWithPublicKey(context, userId.toString())
        val map = HashMap<String, Any>()
        map["enc_game_id"] = encGameId
        map["enc_user_id"] = encUserId
        return retrofit.deleteSchedule(map)
    }

    /**
     * Returns the unsent call. The team id is filed under enc_id.
     */
    fun deleteTeam(gameId: Int):
            Call<BaseResponse>  {

        val encGameId = Utils.encryptWithPublicKey(context, gameId.toString())
        val map = HashMap<String, Any>()
        map["enc_id"] = encGameId

        return retrofit.deleteTeam(map)
    }

    /**
     * The new name goes in plain beside the wrapped source team id.
     */
    fun duplicateTeam(teamId: Int, name: String) {
        retrofit.duplicateTeam(
            Utils.encryptWithPublicKey(context, teamId.toString()),
            name
        ).enqueue(ApiCallbacks.getDuplicateTeamsCallback(context))
    }

    /**
     * The callback gets the raw bookmark id.
     */
    fun deleteBookmark(bookmarkId: Int) {
        val map = HashMap<String, Any>()
        map["enc_id"] = Utils.encryptWithPublicKey(context, bookmarkId.toString())
        retrofit.deleteBookmark(map)
            .enqueue(ApiCallbacks.deleteBookmarkCallback(context, bookmarkId))
    }


    /**
     * The session id is wrapped, and the unsent call is returned.
     */
    fun processSession(sessionId: Int): Call<BaseResponse> {
        return retrofit.processSession(
            Utils.encryptWithPublicKey(context, sessionId.toString())
        )
    }

    /**
     * The context parameter shadows the field. Wrapping uses the one passed in, while the
     * preference reads go through the field-based pref. Unique id, user and org all come from
     * preferences.
     */
    fun setAsMasterForGame(context: Context, gameId: Int) {
        val generated_unique_id = pref.getInt("unique_id", 0)
        val userId = pref.getInt("user_id", 0)
        val organizationId = pref.getInt("org_id", 0)

        retrofit.updateGame(
            hashMapOf<String, Any>(
                "enc_id" to Utils.encryptWithPublicKey(context, gameId.toString()),
                "enc_unique_id" to Utils.encryptWithPublicKey(
                    context, generated_unique_id.toString()
                ),
                "enc_user_id" to Utils.encryptWithPublicKey(context, userId.toString()),
                "enc_organization_id" to Utils.encryptWithPublicKey(
                    context, organizationId.toString()
                )
            )
        )
            .enqueue(object : Callback<CreateGameResponse> {
                // The reply is only logged. Nothing is stored or broadcast, so callers learn
                // nothing about the outcome.
                override fun onResponse(
                    call: Call<CreateGameResponse>,
                    response: Response<CreateGameResponse>
                ) {
                    Log.d(TAG, "setAsMasterForGame: response code ${response.code()}")
                }

                override fun onFailure(call: Call<CreateGameResponse>, t: Throwable) {
                    Log.e(TAG, "setAsMasterForGame: request failed", t)
                }
            })
    }

    /**
     * The positional overload. Name, email, organization id and avatar go in plain, role, creator
     * and team list are wrapped, and the jersey number only reaches the callback.
     */
    fun addPlayer(
        name: String,
        email: String,
        roleId: Int,
        createdBy: Int,
        organizationId: Int,
        teamList: String,
        avatar: String,
        jerseyNumber: String
    ) {
        retrofit.addPlayer(
            name,
            email,
            Utils.encryptWithPublicKey(context, roleId.toString()),
            Utils.encryptWithPublicKey(context, createdBy.toString()),
            organizationId,
            Utils.encryptWithPublicKey(context, teamList),
            avatar
        ).enqueue(ApiCallbacks.addUserCallback(context, jerseyNumber))
    }


    /**
     * The org id comes from the ai_preferences file. The role is sent plain as newrole, while the
     * ids and the team list are wrapped. isEdit only goes to the callback.
     */
    fun updateProfile(
        profileId: Int,
        avatar: String,
        name: String,
        createdBy: Int,
        roleId: Int,
        teamList: String,
        isEdit: Boolean,
        username: String
    ) {
        val organizationId = context.getSharedPreferences(
            "ai_preferences", Context.MODE_PRIVATE
        ).getInt("org_id", 0)
        val id = Utils.encryptWithPublicKey(context, profileId.toString())
        val encTeams = Utils.encryptWithPublicKey(context, teamList)
        val encCreatedBy = Utils.encryptWithPublicKey(context, createdBy.toString())
        val encOrganizationId = Utils.encryptWithPublicKey(context, organizationId.toString())


        retrofit.updateProfile(hashMapOf<String, Any>(
            "enc_id" to id,
            "avatar" to avatar,
            "name" to name,
            "newrole" to roleId,
            "enc_teamList" to encTeams,
            "enc_createdby" to encCreatedBy,
            "enc_organization_id" to encOrganizationId,
            "username" to username
        ))
            .enqueue(ApiCallbacks.updateProfileDetailsCallback(context, isEdit, null))
    }

    /**
     * With now true the request runs on the calling thread and blocks it (see send), so that path
     * needs a background caller. The user id is sent plain.
     */
    fun editHighlightReel(snipId: Int, name: String, loggedInUserId:Int, now: Boolean = false) {
        retrofit.editHighlightReels(
            Utils.encryptWithPublicKey(context, snipId.toString()),
            name, loggedInUserId
        ).send(ApiCallbacks.editHighlightReelCallback(context), now)
    }

    /**
     * The body is an empty JSON object, "{}", sent as application/json.
     */
    fun createWhiteboard(userId: Int) {
        val requestBody = JsonObject().toString().toRequestBody(("application/json").toMediaType())
        retrofit.createWhiteboard(
            requestBody
        ).enqueue(ApiCallbacks.createWhiteboardCallback(context))
    }

    /**
     * Can run synchronously like editHighlightReel. The callback gets the raw id.
     */
    fun deleteHighlightReel(snipId: Int, now: Boolean = false) {
        val map = HashMap<String, Any>()
        map["enc_id"] = Utils.encryptWithPublicKey(context, snipId.toString())
        retrofit.deleteHighlightReels(map)
            .send(ApiCallbacks.deleteHighlightReelCallback(context, snipId), now)
    }

    /**
     * All three strings are wrapped whole. The unsent call is returned.
     */
    fun shareHighlightReel(highlightId: String, teamIds: String, userIds: String): Call<BaseResponse> {
        return retrofit.shareHighlightReel(
            Utils.encryptWithPublicKey(context, highlightId),
            Utils.encryptWithPublicKey(context, teamIds),
            Utils.encryptWithPublicKey(context, userIds)
        )
    }

    /**
     * The role id is wrapped into the last slot, after user, player and manager.
     */
    fun followPlayer(userId: Int, id_manager: Int, id_player: Int, roleId: Int) : Call<BaseResponse>  {
        val encId    = Utils.encryptWithPublicKey(context, roleId.toString())
        val encIdManager = Utils.encryptWithPublicKey(context, id_manager.toString())
        val encPlayerId = Utils.encryptWithPublicKey(context, id_player.toString())
        val encUserId = Utils.encryptWithPublicKey(context, userId.toString())
        return retrofit.followPlayers(
            encUserId,
            encPlayerId,
            encIdManager,
            encId
        )
    }

    /**
     * Mirror of followPlayer with the same argument order.
     */
    fun unFollowPlayer(userId: Int, id_manager: Int, id_player: Int, roleId: Int) : Call<BaseResponse>  {
        val encId    = Utils.encryptWithPublicKey(context, roleId.toString())
        val encIdManager = Utils.encryptWithPublicKey(context, id_manager.toString())
        val encPlayerId = Utils.encryptWithPublicKey(context, id_player.toString())
        val encUserId = Utils.encryptWithPublicKey(context, userId.toString())
        return retrofit.unFollowPlayers(
            encUserId,
            encPlayerId,
            encIdManager,
            encId
        )
    }

    /**
     * The timestamp is whole seconds since the epoch, for example 1234567890 rather than a
     * millisecond value, and the reply goes to the same handler as loginUser.
     */
    fun autoLoginWithUniqueId(context: Context, uniqueId: Int) {
        val uniqueIdEnc = Utils.encryptWithPublicKey(context, uniqueId.toString())

        val currentTime = System.currentTimeMillis() / 1000

        Log.d(TAG, "autoLoginWithUniqueId: auto login timestamp: $currentTime")

        retrofit.facilityAutoLogin(uniqueIdEnc, currentTime)
            .enqueue(ApiCallbacks.loginResponseCallback(context))
    }

    /**
     * A null listOfTags becomes the text "null" through toString before wrapping. The list colour
     * defaults to 1.
     */
    fun createCustomTagCollection(
        entityId: Int,
        tagName: String,
        listOfTags: String?,
        listColor: Int = 1
    ) {
        retrofit.insertCustomTagCollection(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            Utils.encryptWithPublicKey(context, entityId.toString()),
            tagName,
            Utils.encryptWithPublicKey(context, listOfTags.toString()),
            listColor
        ).enqueue(
            ApiCallbacks.createCustomTagCollectionCallback(
                context
            )
        )
    }

    /**
     * Joins the raw stored token, user id, seconds since the epoch, a fixed word and the tag id
     * with commas. Token "abc", user 7, time 100 and tag "5" give "abc,7,100,snipcollection,5".
     */
    fun createEncodedTokenForWeb(tagId: String): Call<CreateEncodedTokenforWebResponse> {
        val token = pref.getString("user_token", "") + "," + pref.getInt("user_id", 0) + "," +
                System.currentTimeMillis() / 1000 + ",snipcollection," + tagId
        return retrofit.createEncodedTokenForWeb(token)
    }

    /**
     * Uses the teams sync value and 400 per page. The trailing argument is a wrapped "0".
     */
    fun getTeams(userId: Int, page: Int) {
        val requestTime = System.currentTimeMillis()
        val lastSync = db.getSyncTime("teams")
        retrofit.getTeams(
            Utils.encryptWithPublicKey(context, userId.toString()),
            page,
            400,
            lastSync,
            Utils.encryptWithPublicKey(context, "0")
        ).enqueue(ApiCallbacks.getTeamsCallback(context, requestTime))
    }
    
    /**
     * The team id is wrapped, and the reply goes to getTeamByIdCallback.
     */
    fun getTeamById(teamId: Int) {
        retrofit.getTeamById(Utils.encryptWithPublicKey(context, teamId.toString()))
            .enqueue(ApiCallbacks.getTeamByIdCallback(context))
    }

    /**
     * Wraps three fields of the caller's CreateTeamParams in place, with null fields turned into
     * "null" first. The two default settings reach only the callback.
     */
    fun createTeam(
        createTeamParams: CreateTeamParams, createdById:TeamDefaultSetting?, updateById:TeamDefaultSetting?
    ) {
        createTeamParams.apply {
            this.enc_created_by = Utils.encryptWithPublicKey(context, this.enc_created_by.toString())
            this.enc_organization_id = Utils.encryptWithPublicKey(context, this.enc_organization_id.toString())
            this.enc_playersList = Utils.encryptWithPublicKey(context, this.enc_playersList.toString())
        }
        retrofit.createTeam(createTeamParams)
            .enqueue(ApiCallbacks.createTeamCallback(context, createdById, updateById))
    }

    /**
     * Keyed by the cached current user, not by org.
     */
    fun listOrgCustomTagCollectionMapping() {
        retrofit.listOrgCustomTagCollectionMapping(
            Utils.encryptWithPublicKey(context, currentUserId.toString())
        )
            .enqueue(ApiCallbacks.listOrgCustomTagCollectionMappingCallback(context))
    }

    /**
     * Both the stored org id and the collection id are sent as plain integers.
     */
    fun addOrgCustomTagCollectionMapping(collectionId: Int) {
        val orgId = pref.getInt("org_id", 0)
        retrofit.addOrgCustomTagCollectionMapping(orgId, collectionId)
            .enqueue(ApiCallbacks.addOrgCustomTagCollectionMappingCallback(context))
    }

    fun listStatCustomTag() {
        retrofit.listStatCustomTag()
            .enqueue(ApiCallbacks.listStatCustomTagCallback(context))
    }

    fun listTagsWithOrgCustomCollectionMapping() {
        retrofit.listTagsWithOrgCustomCollectionMapping(
            Utils.encryptWithPublicKey(context, currentUserId.toString())
        )
            .enqueue(ApiCallbacks.listTagsWithOrgCustomCollectionMappingCallback(context))
    }

    /**
     * The collection id is wrapped and sent as enc_id.
     */
    fun deleteCustomTagCollection(collectionId: Int) {
        val tagCollectionId = Utils.encryptWithPublicKey(context, collectionId.toString())
        val map = HashMap<String, Any>()
        map["enc_id"] = tagCollectionId
        retrofit.deleteCustomTagCollection(map)
            .enqueue(ApiCallbacks.deleteCustomTagCollectionCallback(context))
    }

    /**
     * The list id goes as enc_id and the tag id as enc_customtaglist_id. The unsent call is
     * returned.
     */
    fun deleteCustomTagsCallBAck(listId: Int, customTagId: Int): Call<DeleteTagResponse> {
        val encListId = Utils.encryptWithPublicKey(context, listId.toString())
        val encTagId = Utils.encryptWithPublicKey(context, customTagId.toString())
        val map = HashMap<String, Any>()
        map["enc_id"] = encListId
        map["enc_customtaglist_id"] = encTagId
        
        return retrofit.deleteCustomTags(map)
    }

    /**
     * Only the collection id is wrapped. The name and tag_ids go in plain, and a null tag list is
     * sent as an empty string. The dialog goes to the callback.
     */
    fun updateCustomTagCollection(id: Int, collectionName: String, updatedTags: String?, progressDialog: AlertDialog?) {
        val encId = Utils.encryptWithPublicKey(context, id.toString())
        Utils.encryptWithPublicKey(context, updatedTags.toString())
        val map = HashMap<String, Any>()
        map["enc_id"] = encId
        map["list_name"] = collectionName
        map["tag_ids"] = updatedTags ?: ""
        retrofit.updateCustomTagCollection(map)
            .enqueue(ApiCallbacks.updateCustomTagCollectionCallback(context, progressDialog))
    }

    /**
     * The owner, team and organization come from currentTag, and a null field becomes "null"
     * before wrapping. A null colour is also sent as the text "null".
     */
    fun updateCustomTags(
        tagId: Int, listId: Int, name: String, colorCode: String?, progressDialog: AlertDialog?,
        currentTag: CustomTag, tagCategory: Int
    ) {
        val map = HashMap<String, Any>()
        map["enc_id"] = Utils.encryptWithPublicKey(context, tagId.toString())
        map["enc_customtaglist_id"] = Utils.encryptWithPublicKey(context, listId.toString())
        map["name"] = name
        map["color_code"] = colorCode.toString()
        map["tag_category"] = tagCategory
        map["enc_created_by"] = Utils.encryptWithPublicKey(context, currentTag.createdBy.toString())
        map["enc_team_id"] = Utils.encryptWithPublicKey(context, currentTag.teamId.toString())
        map["enc_organization_id"] = Utils.encryptWithPublicKey(context, currentTag.organizationId.toString())
        retrofit.updateCustomTags(map)
            .enqueue(ApiCallbacks.updateCustomBookmarkTagCallback(context, progressDialog))
    }

    /**
     * Note the order of the arguments: the page size of 400 comes before the page number here. The
     * sync value for custom_tags limits the reply.
     */
    fun listCustomTag(userId: Int, page: Int) {
        val lastSync = db.getSyncTime("custom_tags")
        retrofit.listCustomTag(
            Utils.encryptWithPublicKey(context, userId.toString()),
            400, page, lastSync
        )

            .enqueue(ApiCallbacks.listCustomTagCallback(context, userId))
    }

    /**
     * No sync value is sent, so every call returns the full collection pages, with the page number
     * before the size here.
     */
    fun getTagCollections(userId: Int, page: Int) {
        retrofit.getTagCollections(
            Utils.encryptWithPublicKey(context, userId.toString()),
            page, 400
        ).enqueue(ApiCallbacks.getTagCollectionsCallback(context, userId))
    }

    /**
     * The white_board sync value and the request time bound the reply and go to the callback.
     */
    fun getWhiteBoards(userId: Int) {
        val requestTime = System.currentTimeMillis()
        val lastSync = db.getSyncTime("white_board")
        retrofit.getWhiteBoards(
            Utils.encryptWithPublicKey(context, userId.toString()), lastSync
        ).enqueue(ApiCallbacks.getWhiteBoardCallback(context, requestTime))
    }

    /**
     * Same pattern as getWhiteBoards, using the blocks sync value.
     */
    fun getBlocksList(userId: Int) {
        val requestTime = System.currentTimeMillis()
        val lastSync = db.getSyncTime("blocks")
        retrofit.getBlocks(
            Utils.encryptWithPublicKey(context, userId.toString()), lastSync
        ).enqueue(ApiCallbacks.getBlockListCallback(context, requestTime))
    }

    /**
     * Can run synchronously through send. The callback gets the raw whiteboard id.
     */
    fun deleteWhiteBoard(entityId: Int, now: Boolean = false) {
        val map = HashMap<String, Any>()
        map["enc_id"] = Utils.encryptWithPublicKey(context, entityId.toString())
        retrofit.deleteWhiteBoardById(map)
            .send(ApiCallbacks.deleteWhiteBoardCallback(context, entityId), now)
    }

    /**
     * The cached current user is the editor. Name, global flag, URL and status go in plain. Can
     * run synchronously through send.
     */
    fun updateWhiteboard(
        gameId: Int, whiteboardId: Int, whiteboardName: String, isGlobal: Int, videoUrl: String, status: Int,
        now: Boolean = false
    ) {
        val map = HashMap<String, Any>()
        map["enc_game_id"] = Utils.encryptWithPublicKey(context, gameId.toString())
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, currentUserId.toString())
        map["enc_id"] = Utils.encryptWithPublicKey(context, whiteboardId.toString())
        map["whiteboard_name"] = whiteboardName
        map["isglobal"] = isGlobal
        map["url"] = videoUrl
        map["status"] = status
        retrofit.updateWhiteboard(map)
            .send(ApiCallbacks.updateWhiteboardCallback(context), now)
    }

    /**
     * Enqueued, or with now sent on the caller's (background) thread, its reply (or the failure)
     * handed to the same callback, so whatever the caller does next sees the backend changed.
     */
    private fun <T> Call<T>.send(callback: Callback<T>, now: Boolean) {
        // enqueue returns Unit, so returning its result simply ends the function on the
        // asynchronous path.
        if (!now) return enqueue(callback)
        // execute blocks until the reply arrives. Only IOException becomes onFailure; any other
        // exception propagates to the caller.
        val response = try {
            execute()
        } catch (e: IOException) {
            callback.onFailure(this, e)
            return
        }
        // A non-2xx reply still arrives as a Response, just as with enqueue, so the same callback
        // code handles both paths. On this path it runs on the calling thread.
        callback.onResponse(this, response)
    }

    /**
     * The stored org id is wrapped, and the request asks for 100 rooms per page.
     */
    fun getFacilityRoomList(pageNum: Int = 1) {
        val organizationId = getAppPreferences(context)
            .getInt("org_id", 0)
        retrofit.getFacilityRoomList(
            Utils.encryptWithPublicKey(context, organizationId.toString()),
            pageNum,
            100
        )
            .enqueue(ApiCallbacks.getFacilityRoomDetailsCallback(context))
    }

    fun getFacilityRoomList(pageNum: Int = 1, callback: Callback<FacilityRoomListResponse>) {
        val organizationId = getAppPreferences(context)
            .getInt("org_id", 0)
        retrofit.getFacilityRoomList(
            Utils.encryptWithPublicKey(context, organizationId.toString()),
            pageNum, 100
        ).enqueue(callback)
    }

    /**
     * The camera ids string is wrapped whole, and the callback gets it raw.
     */
    fun getGamesForSelectedCameras(cameraIds: String, pageNum: Int = 1) {
        val userId = getAppPreferences(context).getInt("user_id", 0)
        retrofit.getFacilityGameListForCams(
            Utils.encryptWithPublicKey(context, cameraIds), pageNum, 100
        )
            .enqueue(ApiCallbacks.getGameListForCamerasCallback(context, cameraIds))
    }

    /**
     * The snip id and parameter are wrapped, and the snip type goes in plain.
     */
    fun copyStatBookmark(snipId: Int, currentSnipType: Int, parameterName :Int): Call<StatSnipCopyResponse> {
        return retrofit.copyStatBookmark(
            Utils.encryptWithPublicKey(context, snipId.toString()),
            currentSnipType,
            Utils.encryptWithPublicKey(context, parameterName.toString())
        )
        
    }
    
    /**
     * The page number is also turned into text and wrapped, not just the game id.
     */
    fun checkGamePaid(gameId:Int, pageNo:Int  ): Call<GamePaidOrNotResponse>{
      return  retrofit.checkGamePaid(Utils.encryptWithPublicKey(context, gameId.toString()), Utils.encryptWithPublicKey(context, pageNo.toString()))

    }

    /**
     * The game id and stored user id go as plain integers. The payment type defaults to
     * game_purchase.
     */
    fun stripePaymentUrlForweb(gameId: Int, paymentType: String = "game_purchase"): Call<GamePurchaseResponse> {
        val userId = pref.getInt("user_id", 0)
        return retrofit.stripePaymentUrlForweb(gameId, paymentType, userId)
    }
    
    /**
     * Both the filter and the user id are turned into text and wrapped.
     */
    fun listTeamForRecruiters(userId: Int, filter:Int):
            Call<RecruiterTeamListResponse>  {
        val filterEnc= Utils.encryptWithPublicKey(context, filter.toString())
        val userIdEnc = Utils.encryptWithPublicKey(context, userId.toString())
        return retrofit.listTeamForRecruiters(filterEnc, userIdEnc)
    }

    /**
     * The roster id is sent before the game id, and the third field is always an empty string.
     */
    fun requestAssistedStats(gameId: Int, roasterId: Int) {
        retrofit.requestAssistedStats(
            Utils.encryptWithPublicKey(context, roasterId.toString()),
            Utils.encryptWithPublicKey(context, gameId.toString()), ""
        )
            .enqueue(
                ApiCallbacks.requestAssistedStatsCallback(
                    context
                )
            )
    }


    /**
     * The page size of 400 comes first, then the wrapped game id, then the page.
     */
    fun getSharedStatBookMarksList(
        gameId: Int, pageNumber: Int = 1
    ) {
        retrofit.getSharedStatBookMarksList(
            400,
            Utils.encryptWithPublicKey(context, gameId.toString()),
            pageNumber
        )
            .enqueue(ApiCallbacks.getSharedStatBookMarksListCallback(context, gameId))
    }

    /**
     * The session and bookmark strings are wrapped, and the start time goes in plain.
     */
    fun downloadBookmark(session_id: String, bookmarkId: String, snipStartTime: String): Call<BaseResponse> {
        return retrofit.downloadBookmark(
            Utils.encryptWithPublicKey(context, session_id),
                Utils.encryptWithPublicKey(context, bookmarkId), snipStartTime
        )
    }

    /**
     * Sends the stored unique_id, wrapped, with a true flag.
     */
    fun saveFirebaseEntry(context :Context) {
        val uniqueId =  getAppPreferences(context)
            .getInt("unique_id", 0)
        retrofit.facilityFbAutoLoginEntry(Utils.encryptWithPublicKey(context, uniqueId.toString()), true)
            .enqueue(ApiCallbacks.saveUniqueIdMappingCallback(context))
    }

    /**
     * Remembers the raw id before wrapping it in place on the caller's object, so the callback
     * receives it as an integer. For example "15" gives 15, while null or non-numeric text gives
     * 0.
     */
    fun updateTeam(
        updateTeamParams: UpdateTeamParams, defaultNowPlay: TeamDefaultSetting?,
        defaultNextPlay: TeamDefaultSetting?
    ) {
        val encId = updateTeamParams.enc_id
        updateTeamParams.enc_id = Utils.encryptWithPublicKey(context, updateTeamParams.enc_id.toString())
        retrofit.updateTeam(updateTeamParams)
            .enqueue(
                ApiCallbacks.updateTeamCallback(
                    context, encId?.toIntOrNull() ?: 0, defaultNowPlay, defaultNextPlay
                )
            )
    }

    /**
     * The same handler serves the list, save and update requests for default settings.
     */
    fun listDefaultSettings(organizationId: Int) {
        retrofit.listDefaultSettings(
            Utils.encryptWithPublicKey(context, organizationId.toString())
        ).enqueue(
            ApiCallbacks.listDefaultSettings(
                context
            )
        )
    }


    /**
     * Wraps the caller's team id in place, then routes the reply to the list handler.
     */
    fun saveTeamDefaults(defaultsParam: SaveTeamDefaultsParam) {
        defaultsParam.apply {
            this.encTeamId= Utils.encryptWithPublicKey(context, this.encTeamId.toString())
        }

        retrofit.saveTeamDefaults(defaultsParam).enqueue(
            ApiCallbacks.listDefaultSettings(
                context
            )
        )
    }

    /**
     * Same in-place wrapping and the same handler as saveTeamDefaults.
     */
    fun updateTeamDefaults(defaultsParam: SaveTeamDefaultsParam) {
        defaultsParam.apply {
            this.encTeamId= Utils.encryptWithPublicKey(context, this.encTeamId.toString())
        }

        retrofit.updateTeamDefaults(defaultsParam).enqueue(
            ApiCallbacks.listDefaultSettings(
                context
            )
        )
    }
    
    /**
     * The organization id is wrapped, and the reply goes to the caller's callback.
     */
    fun listStatHomeAndAwayTeams(organizationId: Int, callback: Callback<ListStatHomeAndAwayTeamsResponse>) {
        retrofit.listStatHomeAndAwayTeams(
            Utils.encryptWithPublicKey(context, organizationId.toString())
        ).enqueue(callback)
    }

    /**
     * The away colour is sent first and the home colour last, with the wrapped ids in between.
     */
    fun saveStatGameTeamMapping(
        gameId: Int, awayTeamId: Int, homeTeamId: Int, venueType: Int, awayTeamColor: String,
        homeTeamColor: String
    ) {
        retrofit.saveStatGameTeamMapping(
            awayTeamColor,
            Utils.encryptWithPublicKey(context, gameId.toString()),
            Utils.encryptWithPublicKey(context, awayTeamId.toString()),
            Utils.encryptWithPublicKey(context, homeTeamId.toString()),
            venueType,
            homeTeamColor
        ).enqueue(ApiCallbacks.saveStatGameTeamMappingCallback(context))
    }

    /**
     * The mapping id is wrapped into the last slot. The mapping types travel in plain.
     */
    fun editStatGameTeamMapping(
        mappingId: Int, homeTeamId: Int, awayTeamId: Int, venueType: Int, homeTeamColor: String,
        awayTeamColor: String, homeTeamMappingType: Int, awayTeamMappingType: Int
    ) {
        retrofit.editStatGameTeamMapping(
            Utils.encryptWithPublicKey(context, homeTeamId.toString()),
            Utils.encryptWithPublicKey(context, awayTeamId.toString()),
            venueType,
            homeTeamColor,
            awayTeamColor,
            homeTeamMappingType,
            awayTeamMappingType,
            Utils.encryptWithPublicKey(context, mappingId.toString())
        ).enqueue(ApiCallbacks.editStatGameTeamMappingCallback(context))
    }


    /**
     * Volleyball, baseball, basketball and default-game mappings all send logo before code name,
     * home before away, with the wrapped game id last. Their save and update variants share one
     * callback per sport.
     */
    fun saveVolleyballMapping(
        homeCodeName: String, homeLogo: String, awayCodeName: String, awayLogo: String,
        gameID: Int
    ) {
        retrofit.saveVolleyballMapping(
            homeLogo, homeCodeName, awayLogo, awayCodeName,
            Utils.encryptWithPublicKey(context, gameID.toString())
        )
            .enqueue(ApiCallbacks.saveVolleyballMappingCallback(context, gameID))
    }

    fun updateVolleyballMapping(
        homeCodeName: String, homeLogo: String, awayCodeName: String, awayLogo: String,
        gameID: Int
    ) {
        retrofit.updateVolleyballMapping(
            homeLogo, homeCodeName, awayLogo, awayCodeName,
            Utils.encryptWithPublicKey(context, gameID.toString())
        )
            .enqueue(ApiCallbacks.saveVolleyballMappingCallback(context, gameID))
    }

    fun saveBaseballMapping(
        homeCodeName: String, homeLogo: String, awayCodeName: String, awayLogo: String,
        gameID: Int
    ) {
        retrofit.saveBaseballMapping(
            homeLogo, homeCodeName, awayLogo, awayCodeName,
            Utils.encryptWithPublicKey(context, gameID.toString())
        )
            .enqueue(ApiCallbacks.saveBaseballMappingCallback(context, gameID))
    }

    fun updateBaseballMapping(
        homeCodeName: String, homeLogo: String, awayCodeName: String, awayLogo: String,
        gameID: Int
    ) {
        retrofit.updateBaseballMapping(
            homeLogo, homeCodeName, awayLogo, awayCodeName,
            Utils.encryptWithPublicKey(context, gameID.toString())
        )
            .enqueue(ApiCallbacks.saveBaseballMappingCallback(context, gameID))
    }

    /**
     * The parameter order differs from the volleyball and baseball methods: game id first, then
     * both code names, then both logos. Named arguments keep callers from mixing them up.
     */
    fun saveBasketballMapping(
        gameID: Int, homeCodeName: String, awayCodeName: String, homeLogo: String,
        awayLogo: String
    ) {

        retrofit.saveBasketballMapping(
            homeLogo, homeCodeName, awayLogo, awayCodeName,
            Utils.encryptWithPublicKey(
                context,
                gameID.toString()
            )
        )
            .enqueue(ApiCallbacks.saveBasketballMappingCallback(context, gameID))
    }

    fun updateBasketballMapping(
        gameID: Int, homeCodeName: String, awayCodeName: String, homeLogo: String,
        awayLogo: String
    ) {
        retrofit.updateBasketballMapping(
            homeLogo, homeCodeName, awayLogo, awayCodeName,
            Utils.encryptWithPublicKey(context, gameID.toString())
        )
            .enqueue(ApiCallbacks.saveBasketballMappingCallback(context, gameID))
    }

    /**
     * Football and tennis put the wrapped game id first, then home logo, home name, away logo and
     * away name.
     */
    fun saveFootballMapping(
        gameId: Int, homeCodeName: String, awayCodeName: String, homeLogo: String,
        awayLogo: String
    ) {
        retrofit.saveFootballMapping(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            homeLogo,
            homeCodeName,
            awayLogo,
            awayCodeName
        )
            .enqueue(ApiCallbacks.saveFootballMappingCallback(context, gameId))
    }

    fun updateFootballMapping(
        gameId: Int, homeCodeName: String, awayCodeName: String, homeLogo: String,
        awayLogo: String
    ) {
        retrofit.updateFootballMapping(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            homeLogo,
            homeCodeName,
            awayLogo,
            awayCodeName
        )
            .enqueue(ApiCallbacks.saveFootballMappingCallback(context, gameId))
    }

    fun saveTennisMapping(
        gameId: Int, homePlayerName: String, homeLogo: String,
        awayPlayerName: String, awayLogo: String
    ) {
        retrofit.saveTennisMapping(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            homeLogo,
            homePlayerName,
            awayLogo,
            awayPlayerName
        )
            .enqueue(ApiCallbacks.saveTennisMappingCallback(context, gameId))
    }

    fun updateTennisMapping(
        gameId: Int, homePlayerName: String, homeLogo: String,
        awayPlayerName: String, awayLogo: String
    ) {
        retrofit.updateTennisMapping(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            homeLogo,
            homePlayerName,
            awayLogo,
            awayPlayerName
        )
            .enqueue(ApiCallbacks.saveTennisMappingCallback(context, gameId))
    }

    fun saveDefaultGameMapping(
        gameId: Int, homeCodeName: String, awayCodeName: String, homeLogo: String,
        awayLogo: String
    ) {
        retrofit.saveDefaultGameMapping(
            homeLogo,
            homeCodeName,
            awayLogo,
            awayCodeName,
            Utils.encryptWithPublicKey(context, gameId.toString())
        )
            .enqueue(ApiCallbacks.saveDefaultGameMappingCallback(context, gameId))
    }

    fun updateDefaultGameMapping(
        gameId: Int, homeCodeName: String, awayCodeName: String, homeLogo: String,
        awayLogo: String
    ) {
        retrofit.updateDefaultGameMapping(
            homeLogo,
            homeCodeName,
            awayLogo,
            awayCodeName,
            Utils.encryptWithPublicKey(context, gameId.toString())
        )
            .enqueue(ApiCallbacks.saveDefaultGameMappingCallback(context, gameId))
    }

    /**
     * The opponent score is sent before the caller's team score. The three context values follow
     * in order.
     */
    fun saveFootballScoreDetails(
        gameId: Int, myTeamScore: Int, opponentTeamScore: Int, firstHalfContext: Int,
        secondHalfContext: Int, thirdHalfContext: Int
    ) {
        retrofit.saveFootballScoreDetails(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            opponentTeamScore,
            myTeamScore,
            firstHalfContext,
            secondHalfContext,
            thirdHalfContext
        )
            .enqueue(ApiCallbacks.getFootballScorecardListCallback(context, gameId))
    }

    /**
     * The caller's score is a Double while every other score is an Int. playingNow goes last.
     */
    fun saveTennisScoreDetails(
        gameId: Int, myPlayerScore: Double, opponentPlayerScore: Int,
        firstSetMyPlayerScore: Int, firstSetOpponentPlayerScore: Int,
        secondSetMyPlayerScore: Int, secondSetOpponentPlayerScore: Int,
        thirdSetMyPlayerScore: Int, thirdSetOpponentPlayerScore: Int,
        playingNow: Int
    ) {
        retrofit.saveTennisScoreDetails(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            myPlayerScore,
            opponentPlayerScore,
            firstSetMyPlayerScore,
            firstSetOpponentPlayerScore,
            secondSetMyPlayerScore,
            secondSetOpponentPlayerScore,
            thirdSetMyPlayerScore,
            thirdSetOpponentPlayerScore,
            playingNow
        )
            .enqueue(ApiCallbacks.getTennisScorecardListCallback(context, gameId))
    }

    /**
     * Like football, the opponent score precedes the team score.
     */
    fun saveBasketBallScoreDetails(
        gameId: Int, myTeamScore: Int, opponentTeamScore: Int, firstQuarterScore: Int,
        secondQuarterScore: Int, thirdQuarterScore: Int
    ) {
        retrofit.saveBasketBallScoreDetails(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            opponentTeamScore,
            myTeamScore,
            firstQuarterScore,
            secondQuarterScore,
            thirdQuarterScore
        )
            .enqueue(ApiCallbacks.getBasketballScorecardListCallback(context, gameId))
    }

    /**
     * Same layout as basketball, sent to the volleyball endpoint.
     */
    fun saveVolleyBallScoreDetails(
        gameId: Int, myTeamScore: Int, opponentTeamScore: Int, firstQuarterScore: Int,
        secondQuarterScore: Int, thirdQuarterScore: Int
    ) {
        retrofit.saveVolleyScoreDetails(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            opponentTeamScore,
            myTeamScore,
            firstQuarterScore,
            secondQuarterScore,
            thirdQuarterScore
        )
            .enqueue(ApiCallbacks.getVolleyballScorecardListCallback(context, gameId))
    }

    /**
     * All four of the team's inning values are sent before all four of the opponent's, followed by
     * the Double playingNow.
     */
    fun saveBaseballScoreDetails(
        gameId: Int, rMyTeamScore1: Int, rMyTeamScore2: Int, rMyTeamScore3: Int,
        rMyTeamScore4: Int, rOpponentTeamScore1: Int, rOpponentTeamScore2: Int,
        rOpponentTeamScore3: Int, rOpponentTeamScore4: Int, playingNow: Double
    ) {

        retrofit.saveBaseBallScoreDetails(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            rMyTeamScore1,
            rMyTeamScore2,
            rMyTeamScore3,
            rMyTeamScore4,
            rOpponentTeamScore1,
            rOpponentTeamScore2,
            rOpponentTeamScore3,
            rOpponentTeamScore4,
            playingNow
        )
            .enqueue(ApiCallbacks.getBaseballScorecardListCallback(context, gameId))
    }

    /**
     * rawScore2 is sent before rawScore1.
     */
    fun saveDefaultGameScoreDetails(gameId: Int, rawScore1: Int, rawScore2: Int) {
        retrofit.saveDefaultGameScoreDetails(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            rawScore2,
            rawScore1
        )
            .enqueue(ApiCallbacks.getDefaultGameScorecardListCallback(context, gameId))
    }

    /**
     * The scorecard reads share one shape: wrapped game id, pageType defaulting to 1, a fixed 0,
     * and isPlayingNow defaulting to 0. Each reuses the handler of the matching save call.
     */
    fun getBasketballScorecardList(gameId: Int, pageType: Int = 1, isPlayingNow: Int = 0) {
        retrofit.getBasketballScoresByGameId(
            Utils.encryptWithPublicKey(context, gameId.toString()), pageType, 0, isPlayingNow
        )
            .enqueue(ApiCallbacks.getBasketballScorecardListCallback(context, gameId))
    }

    fun getBaseballScorecardList(gameId: Int, pageType: Int = 1, isPlayingNow: Int = 0) {
        retrofit.getBaseballScoresByGameId(
            Utils.encryptWithPublicKey(context, gameId.toString()), pageType, 0, isPlayingNow
        )
            .enqueue(ApiCallbacks.getBaseballScorecardListCallback(context, gameId))
    }

    fun getFootballScorecardList(gameId: Int, pageType: Int = 1, isPlayingNow: Int = 0) {
        retrofit.getFootballScoresByGameId(
            Utils.encryptWithPublicKey(context, gameId.toString()), pageType, 0, isPlayingNow
        )
            .enqueue(ApiCallbacks.getFootballScorecardListCallback(context, gameId))
    }

    fun getVolleyballScorecardList(gameId: Int, pageType: Int = 1, isPlayingNow: Int = 0) {
        retrofit.getVolleyballScoresByGameId(
            Utils.encryptWithPublicKey(context, gameId.toString()), pageType, 0, isPlayingNow
        )
            .enqueue(ApiCallbacks.getVolleyballScorecardListCallback(context, gameId))
    }

    fun getDefaultGameScorecardList(gameId: Int, pageType: Int = 1, isPlayingNow: Int = 0) {
        retrofit.getDefaultGameScoresByGameId(
            Utils.encryptWithPublicKey(context, gameId.toString()), pageType, 0, isPlayingNow
        )
            .enqueue(ApiCallbacks.getDefaultGameScorecardListCallback(context, gameId))
    }

    fun getTennisScorecardList(gameId: Int, pageType: Int = 1, isPlayingNow: Int = 0) {
        retrofit.getTennisScoresByGameId(
            Utils.encryptWithPublicKey(context, gameId.toString()), pageType, 0, isPlayingNow
        )
            .enqueue(ApiCallbacks.getTennisScorecardListCallback(context, gameId))
    }

    /**
     * Shows the dialog before the request and passes it to the callback.
     */
    fun getTennisStatReport(context: Context, gameId: Int, progressDialog: FullScreenProgressDialog) {
        progressDialog.show()
        val token = getAppPreferences(context).getString("user_token", "")
        // Keeps only the text before the first "|". For example, token "t1|x" and game 42 give
        // "42_t1", which is wrapped as one string.
        val tokenToSend = token?.split("|")?.get(0)

        val gameIdAndToken =
      "$gameId" + "_" + "$tokenToSend".trim()
        retrofitForStatReport.getTennisStatReport(Utils.encryptWithPublicKey(context, gameIdAndToken))
            .enqueue(ApiCallbacks.getTennisJsonStatReportCallback(context, gameId, progressDialog))
    }

    /**
     * Builds the same game and token string as the tennis report, but without trim and without a
     * dialog.
     */
    fun getVolleyballStatReport(context: Context, gameId: Int) {
        val token = getAppPreferences(context).getString("user_token", "")
        val tokenToSend = token?.split("|")?.get(0)

        val gameIdAndToken = "$gameId" + "_$tokenToSend"
        retrofitForStatReport.getVolleyballStatReport(Utils.encryptWithPublicKey(context, gameIdAndToken))
            .enqueue(ApiCallbacks.getVolleyballJsonStatReportCallback(context, gameId))
    }

    /**
     * The game id is sent as a plain integer and defaults to 1.
     */
    fun getMountPositionList(gameId: Int = 1, callback: Callback<MoundPositionListResponse>) {
        val encryptWithPublicKey = Utils.encryptWithPublicKey(context, gameId.toString())
        retrofit.listMountPositions(gameId)
            .enqueue(callback)
    }

    /**
     * Name, position and duration go in plain with the raw game id.
     */
    fun saveMountPositions(
        gameId: Int = 1, name: String, position: Int, duration: Double,
        callback: Callback<MoundPositionListResponse>
    ) {
        val encryptWithPublicKey = Utils.encryptWithPublicKey(context, gameId.toString())

        retrofit.saveMountPositions(
            gameId, name, position, duration
        )
            .enqueue(callback)
    }

    /**
     * Sends the raw game id and position id.
     */
    fun deleteMountPostions(gameId: Int = 1, postnId: Int, callback: Callback<MoundPositionListResponse>) {
        val encryptWithPublicKey = Utils.encryptWithPublicKey(context, gameId.toString())

        retrofit.deleteMountPositions(gameId, postnId)
            .enqueue(callback)
    }

    /**
     * The game id is wrapped, and pageType defaults to 1.
     */
    fun getWeightLiftingScores(
        gameId: Int, pageType: Int = 1
    ) {
        retrofit.getWeightLiftingScore(
            Utils.encryptWithPublicKey(context, gameId.toString()), pageType
        )
            .enqueue(ApiCallbacks.getWeightLiftingScoreCallback(context, gameId))
    }

    /**
     * The lift values go in plain, and the cached current user is wrapped into the last slot.
     */
    fun saveWeightLiftingScorecard(
        gameId: Int,
        squat: Int,
        bench: Int,
        deadlift: Double,
        bestlift: Double,
        bestMax: Double
    ) {
        retrofit.saveWeightLiftingScorecard(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            squat,
            bench,
            deadlift,
            bestlift,
            bestMax,
            Utils.encryptWithPublicKey(context, currentUserId.toString())
        )
            .enqueue(ApiCallbacks.saveWeightLiftingScorecardCallback(context))
    }

    /**
     * Same values as the save call, but no user id is sent.
     */
    fun updateWeightLiftingScorecard(
        gameId: Int,
        squat: Int,
        bench: Int,
        deadlift: Double,
        bestlift: Double,
        bestMax: Double
    ) {
        retrofit.updateWeightLiftingScorecard(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            squat,
            bench,
            deadlift,
            bestlift,
            bestMax
        )
            .enqueue(ApiCallbacks.saveWeightLiftingScorecardCallback(context))
    }


    /**
     * The program and game come from unique_id and selected_game_id in the preferences. The
     * timestamp is cut to 10 digits before sending.
     */
    fun setMyBookmark(
        playerId: Int, time: Long, color_code: String, audioUrl: String,
        isTeamSnip: Boolean, custom_tag_id: String, snipType: Int, perspective: Int, period: Int,
    ) {
        val programId = pref.getInt("unique_id", 0)
        val mGameId = pref.getInt("selected_game_id", 0)

        // If the player, program or game is 0, nothing is sent and the caller is not told.
        if (playerId == 0 || programId == 0 || mGameId == 0) {

            return
        }

        val stackTrace = Thread.currentThread().stackTrace
        stackTrace.forEach {
            if (it.className.contains("BookmarkerFragment") || it.className.contains(
                    "BookmarkerFragment"
                ) || it.className.contains(
                    "VideoStatsFragment"
                ) || it.className.contains("StatsAggregationFragment") || it.className.contains(
                    "TabletVideoPlayerFragment"
                )
            ) {
                if (it.className.contains("RecorderFragment") || it.className.contains(
                        "BookmarkerFragment"
                    ) || it.className.contains(
                        "VideoStatsFragment"
                    ) || it.className.contains("StatsAggregationFragment") || it.className.contains(
                        "TabletVideoPlayerFragment"
                    )
                ) {

                } else if (it.className.endsWith(".")) {

                }

            }

        }
        // For example, 1234567890123 becomes 1234567890, while a 10-digit value passes through
        // unchanged.
        val syncTimeStamp = makeTimeStamp10Digits(time)

        Log.d(TAG, "addBookmark: $syncTimeStamp")

        retrofit.insertBookmark(
            Utils.encryptWithPublicKey(context, playerId.toString()),
            Utils.encryptWithPublicKey(context, programId.toString()),
            Utils.encryptWithPublicKey(context, mGameId.toString()),
            syncTimeStamp, 0,
            audioUrl,
            color_code, custom_tag_id, snipType, perspective, period
        ).enqueue(ApiCallbacks.setBookmarkCallback(context, isTeamSnip))
    }

    // Reduces a timestamp with more than 10 digits (e.g. milliseconds) to its leading 10 digits
    private fun makeTimeStamp10Digits(time: Long): Long {
        var count = 0
        var timestamp = time
        // Counts decimal digits by repeated division: 1234567890123 gives 13. Zero gives 0 and
        // comes back as is.
        while (timestamp != 0L) {
            timestamp /= 10
            ++count
        }
        // With 13 digits the value is divided by 10^3. The division runs in Double and is cut back
        // to Long.
        return if (count > 10) {
            (time / 10.0.pow((count - 10).toDouble())).toLong()
        } else {
            time
        }
    }

    /**
     * The game id and program id are wrapped, and the stored unique_id counts as the program.
     * period takes the fifth slot and the custom tag is always empty.
     */
    fun addBookmark(
        gameId: Int, playerId: Int, time: Long, color_code: String, audioUrl: String,
        isTeamSnip: Boolean, shred: Int, snipType: Int, perspective: Int, period: Int
    ) {
        val programId = pref.getInt("unique_id", 0)

        // Returns without sending when the game, program or player is 0.
        if (gameId == 0 || programId == 0 || playerId == 0) {

            return
        }
        val stackTrace = Thread.currentThread().stackTrace
        stackTrace.forEach {
            if (it.className.contains("ScoreManagerActivity") || it.className.contains(
                    "VideoStatsFragment"
                ) || it.className.contains("StatsAggregationFragment") || it.className.contains(
                    "TabletVideoPlayerFragment"
                )
            ) {
                if (it.className.contains("ScoreManagerActivity") || it.className.contains(
                        "VideoStatsFragment"
                    ) || it.className.contains("StatsAggregationFragment") || it.className.contains(
                        "TabletVideoPlayerFragment"
                    )
                ) {

                } else if (it.className.endsWith(".")) {

                }

            }

        }

        // Uses truncateToTenDigits, not makeTimeStamp10Digits.
        val syncTimeStamp = truncateToTenDigits(time)

        // The wrapped ids go in game, program, player order.
        retrofit.insertBookmark(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            Utils.encryptWithPublicKey(context, programId.toString()),
            Utils.encryptWithPublicKey(context, playerId.toString()),
            syncTimeStamp, period, audioUrl,
            color_code, "", shred, snipType, perspective
        ).enqueue(ApiCallbacks.insertBookmarkCallback(context,isTeamSnip))
    }

    /**
     * Uploads locally stored bookmarks in one request. An empty list sends nothing.
     */
    fun syncOfflineBookmarks(offlineBookmarksList: List<BookmarksItem>) {
        if (offlineBookmarksList.isEmpty()) {
            return
        }
        // Works on copies with id cleared, so the local items keep their ids. Those originals are
        // what the callback receives.
        val bookmarks = offlineBookmarksList.map { it.copy(id = null) }
        for (item in bookmarks) {
            // A missing tag id becomes an empty string, which is turned into null again when the
            // item is built below.
            if (item.customTagId == null) {
                item.customTagId = ""
            }
            // The isGlobal value sets the snip flags. 3 gives a team snip of type 0, 4 a team snip
            // of type 1, and anything else a non-team snip of type 0.
            when (item.isGlobal) {
                3 -> {
                    item.isTeamSnip = 1
                    item.snipType = 0
                }
                4 -> {
                    item.isTeamSnip = 1
                    item.snipType = 1
                }
                else -> {
                    item.isTeamSnip = 0
                    item.snipType = 0
                }
            }
        }
        // Empty created-at, job-status-code and tag-id strings become null, and the bookmark date
        // is cut to a Long. For example, a tag id that was null or "" is sent as null.
        val offlineItems = bookmarks.map { item ->
            OfflineBookmarksItem(
                item.id,
                Utils.encryptWithPublicKey(context, item.uniqueId.toString()),
                Utils.encryptWithPublicKey(context, item.userId.toString()),
                Utils.encryptWithPublicKey(context, item.organizationId.toString()),
                Utils.encryptWithPublicKey(context, item.gameId.toString()),
                item.jobStatus,
                item.createdAt?.takeIf { it.isNotEmpty() },
                item.duration,
                item.bookmarkDate?.toLong(),
                item.isDeleted,
                item.updatedAt,
                item.jobId,
                Utils.encryptWithPublicKey(context, item.preferred_view.toString()),
                item.isPublic,
                item.audioUrl,
                item.audio,
                item.isGlobal,
                item.generatedBy,
                item.jobStatusCode?.takeIf { it.isNotEmpty() },
                item.colorCode,
                item.status,
                item.isOffline,
                item.customTagId?.takeIf { it.isNotEmpty() },
                item.syncTime,
                item.bookmark_comment
            ).apply {
                // These two flags are set after construction rather than in the constructor call.
                isTeamSnip = item.isTeamSnip
                snipType = item.snipType
            }
        }
        // The items are wrapped in an ArrayList inside the request params. The callback gets the
        // original list, ids intact.
        retrofit.insertOfflineBookmarks(OfflineBookmarksParams(ArrayList(offlineItems)))
            .enqueue(ApiCallbacks.syncOfflineBookmarksCallback(context, offlineBookmarksList))
    }

    /**
     * The preferred view is turned into text and wrapped. The AI-view flag goes in plain.
     */
    fun updateBookmarkPreferredView(userId: Int, gameId: Int, bookmarkId: Int, preferredView: Int, isAiView: Int) {
        val map = HashMap<String, Any>()
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, userId.toString())
        map["enc_id"] = Utils.encryptWithPublicKey(context, bookmarkId.toString())
        map["enc_game_id"] = Utils.encryptWithPublicKey(context, gameId.toString())
        map["enc_preferred_view"] = Utils.encryptWithPublicKey(context, preferredView.toString())
        map["is_aiview"] = isAiView
        retrofit.updateBookmarkPrefferedview(map)
            .enqueue(ApiCallbacks.updateBookmarkPrefferedViewCallback(context))
    }

    /**
     * Uses the same callback as editBookmark. The tag id string is wrapped whole.
     */
    fun updateBookmarkTag(
        userId: Int, gameId: Int, bookmarkId: Int, colorCode: String, audioUrl: String,
        custom_tag_id: String, isTeamSnip: Int, snipType: Int
    ) {
        val map = HashMap<String, Any>()
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, userId.toString())
        map["enc_id"] = Utils.encryptWithPublicKey(context, bookmarkId.toString())
        map["enc_game_id"] = Utils.encryptWithPublicKey(context, gameId.toString())
        map["audio_url"] = audioUrl
        map["color_code"] = colorCode
        map["enc_custom_tag_id"] = Utils.encryptWithPublicKey(context, custom_tag_id)
        map["is_team_snip"] = isTeamSnip
        map["snipType"] = snipType
        retrofit.updateBookmarkTags(map)
            .enqueue(ApiCallbacks.updateBookmarkCallback(context))
    }

    /**
     * The URL and token are passed unchanged to the payment proxy.
     */
    fun getPaymentData(url: String, andronid_token: String): Call<PayamentResponse> {
        return paymentRetrofit.getPaymentData(url, andronid_token)
    }

    /**
     * The redemption status is turned into text and wrapped like the id.
     */
    fun getShareGameSnipreelsDetails(snipreelId: Int, redemptionStatus: Int) {
        retrofit.getShareGameSnipreelsDetails(
            Utils.encryptWithPublicKey(context, snipreelId.toString()),
            Utils.encryptWithPublicKey(context, redemptionStatus.toString())
        )
            .enqueue(ApiCallbacks.shareGameSnipreelsDetailsCallback(context))
    }

    /**
     * The sharer is the user_id stored at call time. The trailing empty string and two zeros are
     * fixed.
     */
    fun shareGame(gameId: Int, user_id: String, team_id: String, shareType: Int) {
        val requestTime = System.currentTimeMillis()
        retrofit.shareGames(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            Utils.encryptWithPublicKey(context, user_id),
            Utils.encryptWithPublicKey(context, team_id),
            shareType,
            Utils.encryptWithPublicKey(context, pref.getInt("user_id", 0).toString()),
            "",
            0,
            0
        ).enqueue(ApiCallbacks.sharedGameListCallback(context, requestTime))
    }

    /**
     * The org id is wrapped and bundled with a page size of 400, the page and the multi_stat_games
     * sync value.
     */
    fun getMultiStatsGamesList(pageNo: Int = 1) {
        val organizationId =
            pref.getInt("org_id", 0)
        val encOrgId = Utils.encryptWithPublicKey(context, organizationId.toString())

        val lastSync = db.getSyncTime("multi_stat_games")
        val params = GetMultiStatGamesParams(
            encOrgId, 400, pageNo, lastSync
        )
        retrofit.getMultiStatGameList(params)
            .enqueue(ApiCallbacks.getMultiStatGameListCallback(context))
    }

    /**
     * The like status is also turned into text and wrapped.
     */
    fun likeGameVideo(videoId: Int, changeStatus: Int): Call<BaseResponse> {
        return retrofit.likeGameVideo(
            Utils.encryptWithPublicKey(context, videoId.toString()),
            Utils.encryptWithPublicKey(context, changeStatus.toString())
        )
    }

    /**
     * Without a selected game in the preferences, nothing is sent.
     */
    fun getActiveSessions() {
        val gameId = pref.getInt("selected_game_id", 0)
        if (gameId == 0)
            return
        retrofit.getActiveSession(Utils.encryptWithPublicKey(context, gameId.toString()))
            .enqueue(ApiCallbacks.activeSessionsCallback(context))
    }

    /**
     * isLibrary picks the text user or team. The raw stored token, seconds since the epoch and the
     * platform string all go into the same request.
     */
    fun getWebAccessToken(isLibrary: Boolean) {
        val organizationId = pref.getInt("org_id", 0)
        retrofit.getWebAccessToken(
            Utils.encryptWithPublicKey(context, currentUserId.toString()),
            1,
            "listUserTeam",
            Utils.encryptWithPublicKey(context, organizationId.toString()),
            if (isLibrary) "user" else "team",
            System.currentTimeMillis() / 1000,
            pref.getString("user_token", "")!!,
            "android"
        ).enqueue(ApiCallbacks.getWebAccessTokenCallback(context))
    }

    /**
     * Turns the picker selections into comma-joined strings and then creates or updates a reel
     * through a second controller instance.
     */
    fun createSnipsReels(
        name: String, existingSnipReel: SnipReelItem?, isUpdate: Boolean,
        isShareAsLink: Boolean, teamId: Int, selectedTags: List<BookmarkTagMapping?>,
        selectedTaggedPlayer: List<RoasterUserMapping?>, selectedColor: List<String>,
        isGlobal: Int, offsetPositive: Int,

        ) {
        // A fresh instance has its own lazy fields. insert and update read user_id directly, so
        // they still act for the current user.
        val snipReelsController = RestClientController(context)
        // A null tag or tag id shows up as the text "null", so tags with ids 4 and null give
        // "4,null".
        val selectedTagsList = selectedTags.map { tag -> tag?.customTagId }.joinToString(",")

        // A value of 3 selects players by their roster key instead of their user id
        val selectedUsersList = if (isGlobal == 3) {
            selectedTaggedPlayer.map { player -> player?.userKey }.joinToString(",")
        } else {
            selectedTaggedPlayer.map { player -> player?.userId }.joinToString(",")
        }
        val selectedColorsList = selectedColor.joinToString(",")
        // On update the reel keeps existingSnipReel's name, and the name argument is not sent. A
        // null existing reel gives id 0 and the name "null". The share-as-link flag travels in the
        // audioSelected position.
        if (isUpdate) {
            snipReelsController.updateSnipreels(
                teamId,
                existingSnipReel?.id ?: 0,
                existingSnipReel?.name.toString(),
                selectedUsersList,
                selectedTagsList,
                if (isShareAsLink) 1 else 0,
                selectedColorsList,
                isGlobal
            )
        } else {
            snipReelsController.insertSnipreels(
                teamId,
                name,
                selectedUsersList,
                selectedTagsList,
                if (isShareAsLink) 1 else 0,
                selectedColorsList,
              isGlobal, offsetPositive
            )
        }

    }

    /**
     * The session id is wrapped, and the new name goes in plain under the name key.
     */
    fun updateDeviceName(sessionId: Int, name: String) {
        val map = HashMap<String, Any>()
        map["enc_id"] = Utils.encryptWithPublicKey(context, sessionId.toString())
        map["name"] = name
        retrofit.updateDeviceName(map)
            .enqueue(ApiCallbacks.updateDeviceNameCallback(context, sessionId))
    }

    /**
     * Wraps every id, including the selected team string, into UpdateGameParams. Several ids also
     * reach the callback raw, together with onSuccessAction.
     */
    fun updateGame(
        gameId: Int, gameName: String, gameDate: Long, categoryId: Int, isPublic: Int, gameStatus: Int,
        selectedTeam: String, homeScore: Int, awayScore: Int, sportType: Int, homeTeamId: Int,
        awayTeamId: Int, rosterId: Int, customTagListId: Int, statType: Int, isLive: Int,
        organizationId: Int, duration: Double, endTime: Long?, poolId: Int? = 0, venue: String? = null,
        scheduleId: Long? = null, isStatGame: Int = 0, onSuccessAction: (Any?) -> Unit
    ) {
        pref.getInt("org_id", 0)
        pref.getInt("user_id", 0)
        // scheduleId.toInt() keeps only the low 32 bits, so a schedule id above Int.MAX_VALUE
        // would arrive changed.
        val params = UpdateGameParams(
            Utils.encryptWithPublicKey(context, gameId.toString()),
            gameName,
            gameDate,
            categoryId,
            isPublic,
            gameStatus,
            sportType,
            Utils.encryptWithPublicKey(context, selectedTeam),
            homeScore,
            awayScore,
            Utils.encryptWithPublicKey(context, homeTeamId.toString()),
            Utils.encryptWithPublicKey(context, awayTeamId.toString()),
            Utils.encryptWithPublicKey(context, rosterId.toString()),
            Utils.encryptWithPublicKey(context, customTagListId.toString()),
            statType,
            isLive,
            Utils.encryptWithPublicKey(context, organizationId.toString()),
            duration,
            endTime,
            poolId,
            venue,
            scheduleId?.toInt(),
            isStatGame
        )
        // isStatGame is handed to the callback as a Boolean, true only for 1.
        retrofit.updateGame(params)
            .enqueue(
                ApiCallbacks.updateGameInfoCallback(
                    context, statType, rosterId, customTagListId, homeTeamId, awayTeamId,
                    isStatGame == 1, onSuccessAction
                )
            )
    }

    /**
     * Only the id and category go in the map. The unsent call is returned.
     */
    fun updateGameCategory(gameId: Int, categoryId: Int): Call<CreateGameResponse> {
        val map = HashMap<String, Any>()
        map["enc_id"] = Utils.encryptWithPublicKey(context, gameId.toString())
        map["enc_category"] = Utils.encryptWithPublicKey(context, categoryId.toString())
        return retrofit.updateGame(map)
    }

    /**
     * The context parameter shadows the field and is used for the wrapping and the paths.
     */
    fun updateGamePreferredView(context: Context, sessionId: Int, gameId: Int, enableAiPreferView: Int) {
        val encSessionId = Utils.encryptWithPublicKey(context, sessionId.toString())
        val encGameId = Utils.encryptWithPublicKey(context, gameId.toString())
        val map = HashMap<String, Any>()
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, currentUserId.toString())
        map["enc_session_id"] = encSessionId
        map["enc_game_id"] = encGameId
        map["enable_ai_prefer_view"] = enableAiPreferView
        val apiCall = retrofit.updateSessionWidescreen(map)

        val rootPath =
            context.getDataDir().absolutePath + File.separator

        val moviesPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        val moviesPath2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath

        val mockExportFolderPath = "$moviesPath2" + File.separator +  "Snipback"

        val imagesPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        val documentsPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        val downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

        val mockExportFolderPathForShare = "$mockExportFolderPath" + File.separator +  "shares"

        // The reply is handled by the sessions-list callback with overwrite set to false, using
        // the same share path as getSessionsList.
        apiCall.enqueue(
            ApiCallbacks.getSessionsListCallback(
                context, currentUserId, gameId, mockExportFolderPathForShare, false
            )
        )
    }

    /**
     * Team id, game id, URL and stat type go in plain, team first. The callback gets fixed values
     * and an empty success action.
     */
    fun updateGameStatisticsUrl(gameId: Int, teamId: Int, url: String, statType: Int) {
        retrofit.updateGameStatisticsUrl(teamId, gameId, url, statType)
            .enqueue(
                ApiCallbacks.updateGameInfoCallback(
                    context, 1, 0, 0, 0, 0, false
                ) { }
            )
    }

    /**
     * The tag list id and game id are wrapped. The callback gets both raw values.
     */
    fun updateGameTagList(gameId: Int, tagListId: Int) {
        val map = HashMap<String, Any>()
        map["enc_customtaglist_id"] = Utils.encryptWithPublicKey(context, tagListId.toString())
        map["enc_id"] = Utils.encryptWithPublicKey(context, gameId.toString())
        retrofit.updateGameTagList(map)
            .enqueue(ApiCallbacks.updateGameCustomTaglistCallback(context, gameId, tagListId))
    }

    /**
     * A null name is sent as the text "null".
     */
    fun updateOrganization(userId: Int, organizationId: Int, name: String?) {
        val map = HashMap<String, Any>()
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, userId.toString())
        map["enc_id"] = Utils.encryptWithPublicKey(context, organizationId.toString())
        map["name"] = name.toString()
        retrofit.updateOrganization(map)
            .enqueue(ApiCallbacks.updateOrganizationCallBack(context))
    }

    /**
     * The recruiter switch goes through the same endpoint as the bookmark duration, under its own
     * enable_recruiter key.
     */
    fun updateOrganizationRecruiterSettings(userId: Int, organizationId: Int, enableRecruiter: Int) {
        val map = HashMap<String, Any>()
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, userId.toString())
        map["enc_id"] = Utils.encryptWithPublicKey(context, organizationId.toString())
        map["enable_recruiter"] = enableRecruiter
        retrofit.updateOrganizationBookmarkDuration(map)
            .enqueue(ApiCallbacks.updateOrganizationCallBack(context))
    }

    /**
     * Values come from the preferences, not from arguments, so the new setting must be saved
     * before calling. isPreTagging picks which one of the two settings is sent.
     */
    fun updateOrganizationSettings(userId: Int, organizationId: Int, isPreTagging: Boolean) {
        val bookmarkDuration = pref.getInt("pref_bookmark_duration", 7)
        val preTagStatus = if (pref.getBoolean("pref_pre_tagging", false)) 1 else 0
        val map = HashMap<String, Any>()
        map["enc_user_id"] = Utils.encryptWithPublicKey(context, userId.toString())
        map["enc_id"] = Utils.encryptWithPublicKey(context, organizationId.toString())
        if (isPreTagging) {
            map["pretagstatus"] = preTagStatus
            retrofit.updateOrganizationPretag(map)
                .enqueue(ApiCallbacks.updateOrganizationCallBack(context))
        } else {
            map["bookmark_duration"] = bookmarkDuration
            retrofit.updateOrganizationBookmarkDuration(map)
                .enqueue(ApiCallbacks.updateOrganizationCallBack(context))
        }
    }

    /**
     * count defaults to 0 and is sent with the status in plain.
     */
    fun updateSession(sessionId: Int, count: Int = 0, status: Int) {
        val map = HashMap<String, Any>()
        map["enc_id"] = Utils.encryptWithPublicKey(context, sessionId.toString())
        map["count"] = count
        map["status"] = status
        retrofit.updateSessions(map)
            .enqueue(ApiCallbacks.updateSessionsCallback(context))
    }

    /**
     * The new name is filed as device_name, and the unsent call is returned.
     */
    fun updateSessionName(sessionId: Int, sessionName: String): Call<BaseResponse> {
        val map = HashMap<String, Any>()
        map["enc_id"] = Utils.encryptWithPublicKey(context, sessionId.toString())
        map["device_name"] = sessionName
        return retrofit.updateSessionName(map)
    }

    /**
     * Shares updateSessionsCallback with updateSession.
     */
    fun updateSessionStatus(status: Int, sessionId: Int) {
        val map = HashMap<String, Any>()
        map["status"] = status
        map["enc_id"] = Utils.encryptWithPublicKey(context, sessionId.toString())
        retrofit.updateSessionStatus(map)
            .enqueue(ApiCallbacks.updateSessionsCallback(context))
    }

    /**
     * The key goes as given, and the unsent call is returned.
     */
    fun updateUploaFiles(key: String): Call<BaseResponse> {
        return retrofit.updateUploaFiles(key)
    }
}
