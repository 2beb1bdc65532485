/*
 * Builds the Retrofit response callbacks that the REST layer hands to its requests, and holds a
 * few helpers those flows share. Each factory method returns a new Callback object made from its
 * arguments, so no callback instance or its captured values are shared between requests. How a
 * response is handled is decided by the returned class, not by this object. Beside the factories,
 * clearGameData broadcasts a cancel for one game's uploads and then runs a cleanup on an IO
 * coroutine. saveUserInfo writes the logged-in user into app preferences and then saves the
 * Firebase entry. updateSyncTime records sync times in the database, and invalidToken hands token
 * failures to Utils.
 */
package com.garlato.snipbackai.rest

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download2.getAppPreferences
import app.ui.FullScreenProgressDialog
import com.garlato.snipbackai.aws.AwsResponse
import com.garlato.snipbackai.data.ActiveSessionsResponse
import com.garlato.snipbackai.data.AddPlayerResponse
import com.garlato.snipbackai.data.AddTagCollectionMappingResponse
import com.garlato.snipbackai.data.AllPlayersResponse
import com.garlato.snipbackai.data.ApiSync
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.Paging
import com.garlato.snipbackai.data.BaseballMappingResponse
import com.garlato.snipbackai.data.BaseballScoreListResponse
import com.garlato.snipbackai.data.BasketballMappingResponse
import com.garlato.snipbackai.data.BasketballScoreListResponse
import com.garlato.snipbackai.data.BlockListResponse
import com.garlato.snipbackai.data.BookMarksResponse
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CheckHighlightReelExistsResponse
import com.garlato.snipbackai.data.CreateGameResponse
import com.garlato.snipbackai.data.CreateOrganisationResponse
import com.garlato.snipbackai.data.CreateTagCollectionResponse
import com.garlato.snipbackai.data.CreateTeamResponse
import com.garlato.snipbackai.data.CustBookmarkMergeResponse
import com.garlato.snipbackai.data.DefaultGameMappingResponse
import com.garlato.snipbackai.data.DefaultGameScoreListResponse
import com.garlato.snipbackai.data.DefaultTeamSettings
import com.garlato.snipbackai.data.DeleteResponse
import com.garlato.snipbackai.data.DeleteTagResponse
import com.garlato.snipbackai.data.DeviceNameUpdateResponse
import com.garlato.snipbackai.data.DuplicateTeamResponse
import com.garlato.snipbackai.data.ExposureGameListResponse
import com.garlato.snipbackai.data.FacilityRoomListResponse
import com.garlato.snipbackai.data.FootballMappingResponse
import com.garlato.snipbackai.data.FootballScoreListResponse
import com.garlato.snipbackai.data.GameCategoryResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GamesListResponse
import com.garlato.snipbackai.data.GetGameResponse
import com.garlato.snipbackai.data.GetTeamResponse
import com.garlato.snipbackai.data.InsertBookmarkResponse
import com.garlato.snipbackai.data.InsertBookmarkRoasterResponse
import com.garlato.snipbackai.data.InsertCustomTagResponse
import com.garlato.snipbackai.data.InsertGameStatSettingsResponse
import com.garlato.snipbackai.data.InsertOfflineBookmarkResponse
import com.garlato.snipbackai.data.InsertSessionResponse
import com.garlato.snipbackai.data.InsertSnipReelResponse
import com.garlato.snipbackai.data.LibraryResponse.LibraryHighlightReelListResponse
import com.garlato.snipbackai.data.LibraryResponse.LibraryWhiteBoardListResponse
import com.garlato.snipbackai.data.ListBookmarkRoasterResponse
import com.garlato.snipbackai.data.ListBookmarkRostersResponse
import com.garlato.snipbackai.data.ListCustBookmarkMergeResponse
import com.garlato.snipbackai.data.ListCustomTagResponse
import com.garlato.snipbackai.data.ListScheduleResponse
import com.garlato.snipbackai.data.ListSnipreelResponse
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse
import com.garlato.snipbackai.data.ListTagCollectionMappingResponse
import com.garlato.snipbackai.data.ListTagCollectionsResponse
import com.garlato.snipbackai.data.ListTagsWithOrgCustomCollectionMappingResponse
import com.garlato.snipbackai.data.ListWeightLiftingResponse
import com.garlato.snipbackai.data.LoginResponse
import com.garlato.snipbackai.data.MissedSnipsResponse
import com.garlato.snipbackai.data.MultiStatReadyListResponse
import com.garlato.snipbackai.data.OrganizationItemResponse
import com.garlato.snipbackai.data.RegisterResponse
import com.garlato.snipbackai.data.SaveScheduleResponse
import com.garlato.snipbackai.data.SessionDetailsResponse
import com.garlato.snipbackai.data.SessionsListResponse
import com.garlato.snipbackai.data.SharedGameSnipReelsDetailsResponse
import com.garlato.snipbackai.data.ShotsListResponse
import com.garlato.snipbackai.data.SnipsListResponse
import com.garlato.snipbackai.data.StatCustomTagListResponse
import com.garlato.snipbackai.data.StatGameTeamMappingResponse
import com.garlato.snipbackai.data.TeamsListResponse
import com.garlato.snipbackai.data.TennisJsonStatReportResponse
import com.garlato.snipbackai.data.TennisMappingResponse
import com.garlato.snipbackai.data.TennisScoreListResponse
import com.garlato.snipbackai.data.UpdateCustBookmarkMergeResponse
import com.garlato.snipbackai.data.UpdateCustomTagResponse
import com.garlato.snipbackai.data.UpdateGameTagListResponse
import com.garlato.snipbackai.data.UpdateOrganizationResponse
import com.garlato.snipbackai.data.UpdateProfileResponse
import com.garlato.snipbackai.data.UpdateSessionResponse
import com.garlato.snipbackai.data.UpdateTeamResponse
import com.garlato.snipbackai.data.User
import com.garlato.snipbackai.data.UserListResponse
import com.garlato.snipbackai.data.UserOrganizationResponse
import com.garlato.snipbackai.data.UserProfileResponse
import com.garlato.snipbackai.data.VolleyballJsonStatReportResponse
import com.garlato.snipbackai.data.VolleyballMappingResponse
import com.garlato.snipbackai.data.VolleyballScoreListResponse
import com.garlato.snipbackai.data.WebTokenResponse
import com.garlato.snipbackai.data.WhiteBoardListResponse
import com.garlato.snipbackai.data.WhiteboardSaveResponse
import com.garlato.snipbackai.data.WhiteboardUpdateResponse
import com.garlato.snipbackai.firebase.KioskDevice
import com.garlato.snipbackai.rest.ApiParamsModel.ListScheduleParams
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateUser
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import retrofit2.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Stateless holder of factories and helpers. Apart from TAG it keeps no fields, so its methods
 * need no setup or call order. Each factory constructs a fresh Callback rather than returning a
 * cached one.
 */
object ApiCallbacks {
    /**
     * Fully qualified name of this object's class, usable as a log tag. It is computed once, when
     * the object is first accessed.
     */
    val TAG: String = ApiCallbacks::class.java.canonicalName

    /**
     * Each call builds a separate RegisterResponseCallback, so two registration requests get two
     * independent handlers.
     */
    fun registerResponseCallback(context: Context, fromSignUp: Boolean): Callback<RegisterResponse> {
        return RegisterResponseCallback(context)
    }

    /**
     * Captures the bookmark id in the callback so the handler has it when the delete response
     * arrives.
     */
    fun deleteHighlightReelCallback(context: Context, bookmarkId: Int): Callback<DeleteResponse> {
        return DeleteHighlightReelCallback(context, bookmarkId)
    }

    fun listStatCustomTagCallback(context: Context): Callback<StatCustomTagListResponse> {
        return ListStatCustomTagCallback(context)
    }

    /**
     * The sport id is stored in the callback next to the context, so the handler knows which sport
     * the tag list was requested for.
     */
    fun listCustomTagCallback(context: Context, sportId: Int): Callback<ListCustomTagResponse> {
        return ListCustomTagCallback(context, sportId)
    }

    fun awsCredentialCallback(context: Context): Callback<AwsResponse> {
        return AwsCredentialCallback(context)
    }

    fun saveUniqueIdMappingCallback(context: Context): Callback<BaseResponse> {
        return SaveUniqueIdMappingCallback(context)
    }

    fun sharedGameListCallback(context: Context, flag: Long): Callback<BaseResponse> {
        return ShareGameCallback(context)
    }

    /**
     * The type argument is nullable, so the callback is declared for a response whose body may be
     * null.
     */
    fun joinTeamByShareCodeCallBack(context: Context): Callback<BaseResponse?> {
        return JoinTeamByShareCodeCallback(context)
    }

    fun exposureGamesListCallback(context: Context): Callback<ExposureGameListResponse> {
        return ExposureGamesListCallback(context)
    }

    /**
     * teamId is a Long here, while some other factories, such as getTagCollectionsCallback and
     * deleteGameCallback, take an Int team id. Callers must convert to match.
     */
    fun getSharedGameListCallback(
        context: Context, teamId: Long, gameId: Int
    ): Callback<GamesListResponse?> {
        return SharedGameListCallback(context, teamId, gameId)
    }

    fun getAllUsersCallback(context: Context, gameId: Int, teamId: Long): Callback<AllPlayersResponse> {
        // The constructor takes teamId before gameId, the reverse of this method's own parameter
        // order. Keep the positional order if either signature changes, because both are numeric
        // and a swap would still compile whenever the types line up.
        return AllUsersCallback(context, teamId, gameId)
    }

    fun addUserCallback(context: Context, jerseyNumber: String): Callback<AddPlayerResponse> {
        return AddUserCallback(context, jerseyNumber)
    }

    fun updateTeamCallback(
        context: Context, teamId: Int, homeTeam: TeamDefaultSetting?, awayTeam: TeamDefaultSetting?
    ): Callback<UpdateTeamResponse?> {
        // teamId goes last to the constructor, after the two team settings, although it comes
        // first among this method's ids.
        return UpdateTeamCallback(context, homeTeam, awayTeam,teamId)
    }

    fun updateProfileDetailsCallback(
        context: Context, logout: Boolean, updateUser: UpdateUser?
    ): Callback<UpdateProfileResponse?> {
        // Both the logout flag and the pending UpdateUser are handed over. updateUser may be null,
        // so the callback must cope with a missing update.
        return UpdateProfileDetailsCallback(context, logout, updateUser)
    }

    fun updateGameInfoCallback(
        context: Context,
        gameId: Int,
        sports: Int,
        gameType: Int,
        events: Int,
        gameStatus: Int,
        isOffline: Boolean,
        onSuccessAction: (Any?) -> Unit
    ): Callback<CreateGameResponse> {
        // The arguments are reordered for the constructor: gameType, sports, gameStatus, events,
        // then gameId. All of them are Int, so a wrong position compiles silently and sends the
        // wrong value to the handler.
        return UpdateGameInfoCallback(
            context,
            gameType,
            sports,
            gameStatus,
            events,
            gameId,
            onSuccessAction
        )
    }

    /**
     * Starts the removal of one game's data. The same id is first sent out in a local broadcast
     * and then handed to the background cleanup.
     */
    fun clearGameData(context: Context, id: Int) {
        // The repository is created on the calling thread and then used inside the IO coroutine
        // below.
        val dpRepo = DBRepository(context)
        val separator = File.separator
        context.dataDir.absolutePath
        val thumb1 = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        // Built by string interpolation, so a null public Movies directory would appear as the
        // text null at the start of this path.
        val thumb2 =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath}${separator}Snipback"
        val thumb3 = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        val thumb4 = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        val thumb5 =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        // The shares folder under the Snipback movies folder. This path and thumb7 are the two
        // folders handed to the cleanup below.
        val thumb6 = "$thumb2${separator}shares"
        // A folder inside the app's private data directory, which does not depend on external
        // storage being mounted.
        val thumb7 = "${context.dataDir.absolutePath}${separator}SnipBackVirtual"
        val thumb8 = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
        val thumb9 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
        val thumb10 = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        val thumb11 = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        val thumb12 =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        // Sent before the cleanup starts, carrying the game id under game_id_extra, so a receiver
        // registered for cancel_upload_receiver can stop work for this game. LocalBroadcastManager
        // only reaches receivers inside this app's process.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("cancel_upload_receiver").apply { putExtra(
                "game_id_extra", id) })
        // The cleanup runs in a new IO scope that is not tied to any lifecycle, and its Job is not
        // kept. This method therefore returns at once, and callers cannot wait for the cleanup or
        // cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            // This resolves to the five-argument clearGameData overload, not a recursive call to
            // this two-argument method.
            clearGameData(context, dpRepo, id, thumb6, thumb7)
        }

    }

    fun updateGameCustomTaglistCallback(
        context: Context, sportCategoryId: Int, gameId: Int
    ): Callback<UpdateGameTagListResponse> {
        // The constructor takes gameId before sportCategoryId, the opposite of this method's
        // order. Both are Int, so a swap would compile unnoticed.
        return UpdateGameCustomTaglistCallback(context, gameId, sportCategoryId)
    }

    fun saveSnipreelsCallback(context: Context, saveSnipreels: Boolean): Callback<InsertSnipReelResponse> {
        // The saveSnipreels flag is stored in the callback alongside the context.
        return SaveSnipreelsCallback(context,saveSnipreels)
    }

    fun getSnipreelsCallback(context: Context): Callback<ListSnipreelResponse> {
        return SnipreelsCallback(context)
    }

    fun getSingleGameCallback(context: Context): Callback<GetGameResponse> {
        return SingleGameCallback(context)
    }

    fun getTeamByIdCallback(context: Context): Callback<GetTeamResponse> {
        return TeamByIdCallback(context)
    }

    fun setBookmarkCallback(context: Context, flag: Boolean): Callback<InsertBookmarkResponse> {
        return SetBookmarkCallback(context)
    }

    fun updateBookmarkPrefferedViewCallback(context: Context): Callback<InsertBookmarkResponse?> {
        return UpdateBookmarkPrefferedViewCallback(context)
    }

    fun updateBookmarkCallback(context: Context): Callback<InsertBookmarkResponse?> {
        return UpdateBookmarkCallback(context)
    }

    fun getLibraryHighlightreelListCallback(context: Context): Callback<LibraryHighlightReelListResponse> {
        return LibraryHighlightReelListCallback(context)
    }

    fun getLibraryWhiteBoardCallback(
        context: Context, flag: Long
    ): Callback<LibraryWhiteBoardListResponse> {
        // The Long flag is passed on as the callback's second argument.
        return WhiteBoardCallback(context, flag)
    }


    fun getSharedStatBookMarksListCallback(
        context: Context, gameId: Int
    ): Callback<BookMarksResponse> {
        return SharedStatBookMarksListCallback(context, gameId)
    }

    fun getPublicGameListCallback(context: Context, flag: Long, gameId: Int): Callback<GamesListResponse> {
        return PublicGameListCallback(context, flag)
    }

    fun getGameListCallbackV2(
        context: Context, teamId: Long, requestId: Int, onSuccessAction: (Paging?) -> Unit
    ): Callback<GamesListResponse> {
        // Here the success action receives the Paging block of the response, or null, not the game
        // list itself as in getGameListCallback.
        return GameListV2Callback(context, teamId, onSuccessAction)
    }

    fun getGameListForCamerasCallback(
        context: Context, camList: String
    ): Callback<GamesListResponse> {
        // The camera list string is passed on as is; it is neither parsed nor checked here.
        return GameListForCamerasCallback(context, camList)
    }

    /**
     * Each sport's scorecard list factory follows this shape: the game id travels with the
     * callback next to the context, and only the response type differs.
     */
    fun getBaseballScorecardListCallback(
        context: Context, gameId: Int
    ): Callback<BaseballScoreListResponse> {
        return BaseballScorecardListCallback(context, gameId)
    }

    fun sessionDetailsCallback(context: Context, sessionId: Int): Callback<SessionDetailsResponse> {
        return SessionDetailsCallback(context)
    }

    fun activeSessionsCallback(context: Context): Callback<ActiveSessionsResponse> {
        return ActiveSessionsCallback(context)
    }

    fun insertSessionsCallback(context: Context): Callback<InsertSessionResponse?> {
        return InsertSessionsCallback(context)
    }

    fun updateSessionsCallback(context: Context): Callback<UpdateSessionResponse?> {
        return UpdateSessionsCallback(context)
    }

    /**
     * The mapping id is stored in the callback. The volleyball, basketball, baseball, football and
     * default game mapping factories follow the same shape with their own response types.
     */
    fun saveTennisMappingCallback(context: Context, id: Int): Callback<TennisMappingResponse> {
        return SaveTennisMappingCallback(context,id)
    }

    fun saveVolleyballMappingCallback(context: Context, i: Int) : Callback<VolleyballMappingResponse> {
        return SaveVolleyballMappingCallback(context,i)
    }

    fun saveBasketballMappingCallback(context: Context, i: Int) : Callback<BasketballMappingResponse> {
        return SaveBasketballMappingCallback(context,i)
    }

    fun saveBaseballMappingCallback(context: Context, i: Int) : Callback<BaseballMappingResponse> {
        return SaveBaseballMappingCallback(context,i)
    }

    fun saveFootballMappingCallback(context: Context, i: Int) : Callback<FootballMappingResponse> {
        return SaveFootballMappingCallback(context,i)
    }

    fun getVolleyballJsonStatReportCallback(context: Context,id: Int): Callback<VolleyballJsonStatReportResponse?> {
        return GetVolleyballJsonStatReportCallback(context)
    }

    /**
     * The caller's progress dialog is handed to the callback as its second argument, so the
     * dialog's later handling belongs to that class.
     */
    fun getTennisJsonStatReportCallback(context: Context,id: Int,progressDialog: FullScreenProgressDialog): Callback<TennisJsonStatReportResponse> {
        return TennisJsonStatReportCallback(context,progressDialog)
    }

    fun insertGameStatSettingsCallback(context: Context): Callback<InsertGameStatSettingsResponse?> {
        return InsertGameStatSettingsCallback(context)
    }

    /**
     * Returns a callback for the home and away teams list response that carries the game id. No
     * request is made here; it must still be passed to a call.
     */
    fun insertGenericTeamsIfEmpty(context: Context, gameId: Int): Callback<ListStatHomeAndAwayTeamsResponse?> {
        return InsertGenericTeamsCallback(context, gameId)
    }

    fun getMissedSnipsListCallback(context: Context, gameId: Int): Callback<MissedSnipsResponse> {
        return MissedSnipsListCallback(context, gameId)
    }

    fun getSessionsListCallback(context: Context, gameId: Int, offset: Int, path: String, is4vod: Boolean): Callback<SessionsListResponse?> {
        // The constructor order is offset, is4vod, path, then gameId, which differs from this
        // method's order. Offset and gameId are both Int, so swapping them compiles.
        return SessionsListCallback(context, offset, is4vod, path, gameId)
    }

    fun getSessionInfoForRecorder(context: Context, continueWith: () -> Unit): Callback<SessionsListResponse> {
        // continueWith is passed through, so the recorder flow resumes only when the callback
        // invokes it.
        return SessionInfoCallback(context, continueWith)
    }

    fun getShotsListCallback(context: Context, sessionId: Int): Callback<ShotsListResponse> {
        return ShotsListCallback(context, sessionId)
    }

    fun getUsersCallback(context: Context): Callback<UserListResponse?> {
        return GetUsersCallback(context)
    }

    fun getBasketballScorecardListCallback(
        context: Context, gameId: Int
    ): Callback<BasketballScoreListResponse?> {
        return BasketballScorecardListCallback(context, gameId)
    }

    fun getTutorialGameListCallback(context: Context, flag: Long): Callback<GamesListResponse> {
        return TutorialGameListCallback(context, flag)
    }

    fun getVolleyballScorecardListCallback(
        context: Context, gameId: Int
    ): Callback<VolleyballScoreListResponse?> {
        return GetVolleyballScorecardListCallback(context, gameId)
    }

    fun saveDefaultGameMappingCallback(
        context: Context, id: Int
    ): Callback<DefaultGameMappingResponse> {
        return SaveDefaultGameMappingCallback(context, id)
    }

    fun getTennisScorecardListCallback(
        context: Context, gameId: Int
    ): Callback<TennisScoreListResponse> {
        return TennisScorecardListCallback(context, gameId)
    }

    fun getDefaultGameScorecardListCallback(
        context: Context, gameId: Int
    ): Callback<DefaultGameScoreListResponse> {
        return DefaultGameScorecardListCallback(context, gameId)
    }

    fun getFootballScorecardListCallback(
        context: Context, gameId: Int
    ): Callback<FootballScoreListResponse> {
        return FootballScorecardListCallback(context, gameId)
    }

    fun createCustomTagCollectionCallback(context: Context): Callback<CreateTagCollectionResponse> {
        return CreateCustomTagCollectionCallback(context)
    }
    fun createWhiteboardCallback(context: Context): Callback<WhiteboardSaveResponse> {
        return CreateWhiteboardCallback(context)
    }

    fun getTagCollectionsCallback(
        context: Context, teamId: Int
    ): Callback<ListTagCollectionsResponse> {
        // The team id is an Int here, unlike the Long team ids taken by getTeamsCallback and
        // getGameListCallbackV2.
        return TagCollectionsCallback(context, teamId)
    }

    fun addOrgCustomTagCollectionMappingCallback(
        context: Context
    ): Callback<AddTagCollectionMappingResponse> {
        return AddOrgCustomTagCollectionMappingCallback(context)
    }

    fun listOrgCustomTagCollectionMappingCallback(context: Context): Callback<ListTagCollectionMappingResponse> {
        return ListOrgCustomTagCollectionMappingCallback(context)
    }

    fun requestAssistedStatsCallback(
        context: Context
    ): Callback<BaseResponse> {
        return RequestAssistedStatsCallback(context)
    }

    fun listDefaultSettings(
        context: Context
    ): Callback<DefaultTeamSettings?> {
        return ListDefaultSettingsCallback(context)
    }

    fun listGameStatSettingsCallback(context: Context): Callback<InsertGameStatSettingsResponse> {
        return ListGameStatSettingsCallback(context)
    }

    fun listTagsWithOrgCustomCollectionMappingCallback(context: Context): Callback<ListTagsWithOrgCustomCollectionMappingResponse> {
        return ListTagsWithOrgCustomCollectionMappingCallback(context)

    }

    fun updateWhiteboardCallback(context: Context): Callback<WhiteboardUpdateResponse> {
        return UpdateWhiteboardCallback(context)
    }

    fun updateCustomTagCollectionCallback(
        context: Context, showToast: AlertDialog?
    ): Callback<CreateTagCollectionResponse> {
        // The AlertDialog named showToast is passed on as is and may be null.
        return UpdateCustomTagCollectionCallback(context, showToast)
    }

    fun saveWeightLiftingScorecardCallback(context: Context): Callback<ListWeightLiftingResponse> {
        return SaveWeightLiftingScorecardCallback(context)
    }

    fun getWeightLiftingScoreCallback(
        context: Context, id: Int
    ): Callback<ListWeightLiftingResponse?> {
        // The nullable response type means the callback must handle a missing body.
        return GetWeightLiftingScoreCallback(context, id)
    }

    fun saveStatGameTeamMappingCallback(context: Context): Callback<StatGameTeamMappingResponse> {
        return SaveStatGameTeamMappingCallback(context)
    }

    fun editStatGameTeamMappingCallback(context: Context): Callback<StatGameTeamMappingResponse> {
        return EditStatGameTeamMappingCallback(context)
    }

    fun getWhiteBoardCallback(context: Context, flag: Long): Callback<WhiteBoardListResponse?> {
        // The Long flag is stored in the callback next to the context.
        return GetWhiteBoardCallback(context, flag)
    }


    fun getDuplicateTeamsCallback(context: Context): Callback<DuplicateTeamResponse> {
        return DuplicateTeamsCallback(context)
    }

    fun getWebAccessTokenCallback(context: Context): Callback<WebTokenResponse?> {
        return GetWebAccessTokenCallback(context)
    }

    fun highlightReelAvailableCallback(
        context: Context,
        gameId: Int,
        teamId: Int,
        bookmarkIds: String,
        uniqueIds: String,
        anImport: String?,
        trim: Int?
    ): Callback<CheckHighlightReelExistsResponse?> {
        // All seven values go to the constructor in the same order as this method's parameters.
        // anImport and trim may be null.
        return HighlightReelAvailableCallback(
            context,
            gameId,
            teamId,
            bookmarkIds,
            uniqueIds,
            anImport,
            trim
        )
    }

    fun deleteFavoriteGameCallback(context: Context, gameId: Int): Callback<BaseResponse> {
        return DeleteFavoriteGameCallback(context, gameId)
    }

    fun getFacilityRoomDetailsCallback(
        context: Context
    ): Callback<FacilityRoomListResponse> {
        return FacilityRoomDetailsCallback(context)
    }

    fun getGameCategoryCallback(
        context: Context
    ): Callback<GameCategoryResponse> {
        return GameCategoryCallback(context)
    }

    fun getGameListCallback(
        context: Context, teamId: Long, sportId: Int, onSuccessAction: (ArrayList<GameItem>?) -> Unit
    ): Callback<GamesListResponse> {
        // The success action receives the list of games, or null, rather than paging data.
        return GameListCallback(context, teamId, onSuccessAction)
    }

    fun getLikedGameListCallback(
        context: Context, flag: Long, gameId: Int
    ): Callback<GamesListResponse> {
        // Both the flag and the game id are captured by the callback.
        return LikedGameListCallback(context, flag, gameId)
    }

    fun addOrganisationCallback(context: Context): Callback<CreateOrganisationResponse> {
        return AddOrganisationCallback(context)
    }

    fun getSnipsListCallback(context: Context, gameId: Int): Callback<SnipsListResponse> {
        return SnipsListCallback(context, gameId)
    }

    fun listmergeBookmarkCallback(
        context: Context, id: Int
    ): Callback<ListCustBookmarkMergeResponse> {
        return ListmergeBookmarkCallback(context, id)
    }

    fun updateCustomBookmarkTagCallback(
        context: Context, id: AlertDialog?
    ): Callback<UpdateCustomTagResponse?> {
        // The AlertDialog parameter named id goes first and the context second, the reverse of the
        // neighbouring insertCustomBookmarkTagCallback.
        return UpdateCustomBookmarkTagCallback(id, context)
    }

    fun insertCustomBookmarkTagCallback(
        context: Context, id: AlertDialog?
    ): Callback<InsertCustomTagResponse?> {
        // Here the context goes first and the AlertDialog named id second.
        return InsertCustomBookmarkTagCallback(context, id)
    }

    fun listCustomBookmarkTagsCallback(context: Context): Callback<ListCustomTagResponse> {
        return ListCustomBookmarkTagsCallback(context)
    }

    fun getPublicGameSearchListCallback(context: Context): Callback<GamesListResponse> {
        return PublicGameSearchListCallback(context)
    }

    fun updateDeviceNameCallback(context: Context, deviceId: Int): Callback<DeviceNameUpdateResponse> {
        // The device id is stored in the callback so the handler has it when the response arrives.
        return UpdateDeviceNameCallback(context, deviceId)
    }

    fun registerOtpResponseCallback(
        context: Context,
    ): Callback<BaseResponse> {
        return RegisterOtpResponseCallback(context)
    }

    fun verifyOtpResponseCallback(
        context: Context,
    ): Callback<BaseResponse> {
        return VerifyOtpResponseCallback(context)
    }

    fun loginResponseCallback(context: Context): Callback<LoginResponse> {
        return LoginResponseCallback(context)
    }

    fun deleteWhiteBoardCallback(context: Context, whiteboardId: Int): Callback<BaseResponse> {
        // The whiteboard id is captured by the callback alongside the context.
        return DeleteWhiteBoardCallback(context, whiteboardId)
    }

    fun recoverPasswordCallback(context: Context): Callback<BaseResponse> {
        return RecoverPasswordCallback(context)
    }

    fun getTeamsCallback(context: Context,teamId: Long): Callback<TeamsListResponse> {
        // The team id is a Long here and is passed on as the callback's second argument.
        return TeamsCallback(context, teamId)
    }

    fun createTeamCallback(
        context: Context,homeTeam: TeamDefaultSetting?, awayTeam: TeamDefaultSetting?
    ): Callback<CreateTeamResponse> {
        // Both team settings may be null and are passed on in home, then away, order.
        return CreateTeamCallback(context, homeTeam, awayTeam)
    }


    fun updateOrganizationCallBack(context: Context): Callback<UpdateOrganizationResponse> {
        return UpdateOrganizationCallBack(context)
    }


    fun removeUserAccountCallBack(context: Context): Callback<BaseResponse> {
        return RemoveUserAccountCallBack(context)
    }

    fun deleteCustomTagCollectionCallback(context: Context): Callback<BaseResponse> {
        return DeleteCustomTagCollectionCallback(context)
    }

    fun deleteCustomTagsCallback(context: Context): Callback<DeleteTagResponse> {
        return DeleteCustomTagsCallback(context)
    }

    fun deleteSessionsCallback(context: Context, sessionId: Int): Callback<BaseResponse> {
        // The session id is captured by the callback alongside the context.
        return DeleteSessionsCallback(context, sessionId)
    }

    fun getAddScheduleCallback(
        context: Context,
    ): Callback<SaveScheduleResponse> {
        return GetAddScheduleCallback(context)
    }

    fun editHighlightReelCallback(
        context: Context
    ): Callback<UpdateCustBookmarkMergeResponse> {
        return EditHighlightReelCallback(context)
    }

    fun deleteBookmarkCallback(
        context: Context, bookmarkId: Int,
    ): Callback<BaseResponse> {
        // The bookmark id is captured by the callback alongside the context.
        return DeleteBookmarkCallback(context, bookmarkId)
    }

    fun mergeBookmarkCallback(
        context: Context,
        b: Boolean
    ): Callback<CustBookmarkMergeResponse> {
        // The Boolean b is passed through as the callback's second argument.
        return MergeBookmarkCallback(context, b)
    }

    fun insertBookmarkRoasterCallback(context: Context): Callback<InsertBookmarkRoasterResponse?> {
        return InsertBookmarkRoasterCallback(context)
    }

    fun listBookmarkRoasterCallback(context: Context): Callback<ListBookmarkRoasterResponse?> {
        return ListBookmarkRoasterCallback(context)
    }

    fun listRosterMappingCallback(context: Context): Callback<ListBookmarkRostersResponse> {
        return ListRosterMappingCallback(context)
    }

    fun insertBookmarkCallback(
        context: Context, b: Boolean
    ): Callback<InsertBookmarkResponse?> {
        return InsertBookmarkCallback(context)
    }

    fun syncOfflineBookmarksCallback(
        context: Context,
        offlineBookmarksList: List<BookmarksItem>
    ): Callback<InsertOfflineBookmarkResponse?> {
        // The callback receives a reference to the caller's list, not a copy, so later changes to
        // that list are visible to the handler.
        return SyncOfflineBookmarksCallback(context, offlineBookmarksList)
    }

    fun listStatHomeAndAwayTeamsCallback(context: Context): Callback<ListStatHomeAndAwayTeamsResponse> {
        return ListStatHomeAndAwayTeamsCallback(context)
    }
    fun getBookMarksListCallback(context: Context, type: Int): Callback<BookMarksResponse?> {
        // The type value is stored in the callback next to the context.
        return BookMarksListCallback(context, type)
    }

    fun getScheduleListCallback(
        context: Context, listScheduleParams: ListScheduleParams
    ): Callback<ListScheduleResponse> {
        // The schedule parameter object is handed over whole, so the callback has the same values
        // the request was built from.
        return ScheduleListCallback(context, listScheduleParams)
    }

    fun getOrganizationsCallback(
        context: Context,
        userId: Int
    ): Callback<UserOrganizationResponse> {
        // The user id is captured by the callback alongside the context.
        return OrganizationsCallback(context, userId)
    }

    fun getOrganizationsItemCallback(
        context: Context,
    ): Callback<OrganizationItemResponse> {
        return OrganizationItemCallback(context)
    }


    fun getUserProfileCallback(context: Context): Callback<UserProfileResponse> {
        return UserProfileCallback(context)
    }

    fun shareGameSnipreelsDetailsCallback(context: Context): Callback<SharedGameSnipReelsDetailsResponse> {
        return ShareGameSnipreelsDetailsCallback(context)
    }

    fun getMultiStatGameListCallback(
        context: Context
    ): Callback<MultiStatReadyListResponse> {
        return MultiStatGameListCallback(context)
    }

    fun deleteGameCallback(context: Context, teamId: Int, gameId: Int):Callback<DeleteResponse>  {
        // The constructor takes gameId before teamId, while this method declares teamId first.
        // Both are Int, so a wrong order still compiles.
        return DeleteGameCallback(context, gameId, teamId)
    }


    private fun updateGameSchedule(context: Context,result: GameItem, showErrorMessage: Boolean) {
        if(result.facilityCamUniqueIds.isNotEmpty() && result.facilityCamDuration != 0L) {
            val devices = ArrayList<KioskDevice>()
            RestClientController(context).getFacilityRoomList(1,UpdateGameScheduleCallback(context, showErrorMessage, devices, result))
        }
    }

    fun getBlockListCallback(context: Context, timeStamp:Long): Callback<BlockListResponse?>  {
        // The timestamp is stored in the callback next to the context.
        return BlockListCallback(context, timeStamp)
    }

    /**
     * Persists the signed-in user to app preferences in two edits, then saves the Firebase entry.
     * The identity keys are written only when the sports data did not change, while profile, token
     * and role keys are written on every call.
     */
    internal fun saveUserInfo(
        context: Context,
        user: User,
        isSportsDataChanged: Boolean
    ) {
        val prefs = context.getAppPreferences()
        // When sports data changed, the existing user_id, unique_id and unique_username are kept,
        // so a refresh cannot replace the stored identity.
        if (!isSportsDataChanged) {
            prefs.edit {
                // Null ids are stored as 0. A user with no id therefore reads back as 0, not as a
                // missing key.
                putInt("user_id", user.id ?: 0)
                putInt("unique_id", user.uniqueId ?: 0)
                putString("unique_username", user.username)
            }
        }
        // The core-ktx edit block commits with apply by default. The new values are visible in
        // memory at once and reach disk later.
        prefs.edit {
            putString("user_name", user.name)
            putString("user_email", user.email)
            putString("user_token", user.token)
            putString("device_name", user.device_name)
            // Both keys hold the same value, computed from the user's organisation roles.
            putBoolean("user_type", isUserCoach(user))
            putBoolean("is_coach", isUserCoach(user))
            // Clears any earlier invalid-token marker, so a fresh login resets that state.
            putBoolean("invalid_token", false)
            // Only an exact value of 1 counts as accepted. For example, null or 0 both store
            // false.
            putBoolean(
                "is_policy_accepted",
                if (user.is_terms_accepted == 1) true else false
            )
        }
        // Runs after both preference edits are applied in memory, so the new token and profile
        // values are already in place.
        RestClientController(context).saveFirebaseEntry(context)
    }

    // True as soon as one organisation entry is missing or has a role other than 2.
    private fun isUserCoach(user: User): Boolean {
        // A null organisation list gives null, and an empty list gives false, so both count as not
        // a coach. For example, roles [2, 3] give true and [2] gives false.
        return user.organization?.any { it?.roleId != 2 } == true
    }

    /**
     * Stores the current sync time for the given type through the database repository.
     */
    fun updateSyncTime(context: Context, type: String) {
        val dbRepository = DBRepository(context)
        // The timestamp is in whole seconds: milliseconds divided by 1000 with integer division.
        // For example, 1700000000999 ms becomes 1700000000.
        dbRepository.insertSyncTime(ApiSync(type,System.currentTimeMillis()/1000))
    }

    /**
     * Delegates to Utils.handleInvalidToken with the caller's message.
     */
    fun invalidToken(context: Context, message: String) {
        Utils.handleInvalidToken(context, message)
    }
}
