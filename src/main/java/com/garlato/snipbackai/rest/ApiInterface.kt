/*
 * Declares the Retrofit contract for the app's backend, one method per HTTP request, which
 * Retrofit turns into a working client when the interface is handed to a configured Retrofit
 * instance. Each method fixes an endpoint path, how its arguments travel (form fields, a
 * converter-serialized body, a path segment or a query string) and the class the reply is parsed
 * into through that instance's converter. Most methods are form-encoded POSTs; the GET methods
 * carry their inputs only in the path or the query. The interface holds no state and imposes no
 * order between calls. Several endpoints are reachable through more than one method that differ in
 * argument shape or in the response class.
 */
package com.garlato.snipbackai.rest

import com.garlato.snipbackai.aws.AwsResponse
import com.garlato.snipbackai.data.ActiveSessionsResponse
import com.garlato.snipbackai.data.AddPlayerResponse
import com.garlato.snipbackai.data.AddTagCollectionMappingResponse
import com.garlato.snipbackai.data.AllPlayersResponse
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.BaseballMappingResponse
import com.garlato.snipbackai.data.BaseballScoreListResponse
import com.garlato.snipbackai.data.BasketballMappingResponse
import com.garlato.snipbackai.data.BasketballScoreListResponse
import com.garlato.snipbackai.data.BasketballStatReportResponse
import com.garlato.snipbackai.data.BlockListResponse
import com.garlato.snipbackai.data.BookMarksResponse
import com.garlato.snipbackai.data.CheckHighlightReelExistsResponse
import com.garlato.snipbackai.data.CheckStatEligibilityResponse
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
import com.garlato.snipbackai.data.GamePaidOrNotResponse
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
import com.garlato.snipbackai.data.MoundPositionListResponse
import com.garlato.snipbackai.data.MultiStatReadyListResponse
import com.garlato.snipbackai.data.OrganizationItemResponse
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
import com.garlato.snipbackai.data.RegisterResponse
import com.garlato.snipbackai.data.SaveScheduleResponse
import com.garlato.snipbackai.data.SaveTeamDefaultsParam
import com.garlato.snipbackai.data.SearchTeamResponse
import com.garlato.snipbackai.data.SearchUserResponse
import com.garlato.snipbackai.data.SessionDetailsResponse
import com.garlato.snipbackai.data.SessionsListResponse
import com.garlato.snipbackai.data.SharedGameSnipReelsDetailsResponse
import com.garlato.snipbackai.data.ShotsListResponse
import com.garlato.snipbackai.data.SnipsListResponse
import com.garlato.snipbackai.data.StatCustomTagListResponse
import com.garlato.snipbackai.data.StatGameTeamMappingResponse
import com.garlato.snipbackai.data.StatSnipCopyResponse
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
import com.garlato.snipbackai.data.snip_collection.CreateEncodedTokenforWebResponse
import com.garlato.snipbackai.rest.ApiParamsModel.AddSchedule
import com.garlato.snipbackai.rest.ApiParamsModel.AddUser
import com.garlato.snipbackai.rest.ApiParamsModel.CreateTeamParams
import com.garlato.snipbackai.rest.ApiParamsModel.GetMultiStatGamesParams
import com.garlato.snipbackai.rest.ApiParamsModel.ListScheduleParams
import com.garlato.snipbackai.rest.ApiParamsModel.OfflineBookmarksParams
import com.garlato.snipbackai.rest.ApiParamsModel.RequestParams
import com.garlato.snipbackai.rest.ApiParamsModel.SaveStialParams
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateTeamParams
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateUser

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit turns each method into a Call that does nothing until execute() or enqueue(). A Call
 * runs only once, so a retry needs clone(). Kotlin fills in the default arguments below at the
 * call site, so Java callers must pass every argument. A path without a leading slash is resolved
 * under the base URL's path; a path starting with "/" is resolved from the host root instead.
 */
// @FieldMap Map<String, Any> must reach Retrofit without a wildcard (Map<String, ?> is refused)
@JvmSuppressWildcards
interface ApiInterface {


    /**
     * Posts nine form fields, every one non-null, so all nine are always present in the body.
     * deviceID and DeviceID are distinct keys because form field names are case-sensitive, so the
     * server receives both even when the caller passes the same string twice. isSocialLogin is an
     * Int and goes as its decimal text, for example 1 becomes "1".
     */
    @FormUrlEncoded
    @POST("api/register")
    fun registerUser(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("enc_password") enc_password: String,
        @Field("deviceID") deviceID: String,
        @Field("DeviceID") DeviceID: String,
        @Field("isSocialLogin") isSocialLogin: Int,
        @Field("sharecode_Id") sharecode_Id: String,
        @Field("username") username: String,
        @Field("appleid") appleid: String
    ): Call<RegisterResponse>


    @POST("api/addUser")
    fun addPlayer(@Body addUser: AddUser): Call<AddPlayerResponse>

    @FormUrlEncoded
    @POST("api/addUser")
    fun addPlayer(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("enc_createdby") enc_createdby: String,
        @Field("organization_id") organization_id: String,
        @Field("enc_roleId") enc_roleId: Int,
        @Field("enc_teamList") enc_teamList: String,
        @Field("avatar") avatar: String
    ): Call<AddPlayerResponse>


    /**
     * Sends only email and username; the reply is read as the generic BaseResponse, so any
     * OTP-specific data must fit that class.
     */
    @FormUrlEncoded
    @POST("api/generateSignupOtp")
    fun requestRegisterOTP(
        @Field("email") email: String,
        @Field("username") username: String
    ): Call<BaseResponse>

    /**
     * otp is a String rather than an Int, so leading zeros survive: "0042" is posted as "0042",
     * whereas an Int of 42 would have gone as "42".
     */
    @FormUrlEncoded
    @POST("api/verifySignupOtp")
    fun requestVerifyOTP(
        @Field("email") email: String,
        @Field("otp") otp: String
    ): Call<BaseResponse>

    /**
     * timestamp is a Long and is written as plain decimal digits with no grouping, so a
     * millisecond epoch value passes through at full width.
     */
    @FormUrlEncoded
    @POST("api/facilityLogin")
    fun facilityAutoLogin(
        @Field("enc_unique_id") enc_unique_id: String,
        @Field("timestamp") timestamp: Long
    ): Call<LoginResponse>

    /**
     * The two trailing parameters have defaults, so a call with only the id posts login=true and
     * type=2. Booleans are turned into text with toString, so login=false is sent as the word
     * "false", not as 0.
     */
    @FormUrlEncoded
    @POST("api/facilitycam/manageFacilityCameraFirebaseEntry")
    fun facilityFbAutoLoginEntry(
        @Field("enc_unique_id") enc_unique_id: String,
        @Field("login") login: Boolean = true,
        @Field("type") type: Int = 2,
    ): Call<BaseResponse>

    /**
     * Posts five non-null fields, including both deviceID spellings as separate keys, and parses
     * the reply as LoginResponse, the same class facilityAutoLogin returns.
     */
    @FormUrlEncoded
    @POST("api/login")
    fun login(
        @Field("email") email: String,
        @Field("deviceID") deviceID: String,
        @Field("DeviceID") DeviceID: String,
        @Field("password") password: String,
        @Field("timeZone") timeZone: String
    ): Call<LoginResponse>


    @POST("api/logout")
    fun logOut(): Call<BaseResponse>

    /**
     * The RequestParams object is serialized whole by the converter as the body; which fields
     * reach the server depends entirely on that class and the converter's handling of its nulls.
     */
    @POST("api/forgotPasswordV1")
    fun recoverPassword(@Body requestParams: RequestParams): Call<BaseResponse>

    /**
     * First of three updateProfile overloads on the same endpoint; this one serializes an
     * UpdateUser as the body. Overloads are chosen at compile time by the static type of the
     * argument.
     */
    @POST("api/updateUser")
    fun updateProfile(@Body updateProfile: UpdateUser): Call<UpdateProfileResponse>

    /**
     * Same endpoint and response as the UpdateUser overload, but serializes UpdateProfileParams
     * instead; passing an object of neither type will not compile against either body overload.
     */
    @POST("api/updateUser")
    fun updateProfile(@Body updateProfileParams: UpdateProfileParams): Call<UpdateProfileResponse>

    /**
     * Each map entry becomes one form field, with the value stringified, so only the keys the
     * caller puts in the map are sent and the request can update a subset of the profile. Retrofit
     * throws IllegalArgumentException when the request is built if any key or value is null.
     */
    @FormUrlEncoded
    @POST("api/updateUser")
    fun updateProfile(
        @FieldMap params: Map<String, Any>
    ): Call<UpdateProfileResponse>

    /**
     * Posts exactly two fields, the user id and the new password value, and expects only the
     * generic BaseResponse back.
     */
    @FormUrlEncoded
    @POST("api/changePassword")
    fun updatePassword(
        @Field("enc_id") enc_id: String,
        @Field("enc_password") enc_password: String
    ): Call<BaseResponse>

    @FormUrlEncoded
    @POST("api/deleteUserAccount")
    fun removeUserAccount(
        @FieldMap params: Map<String, Any>?
    ): Call<BaseResponse>

    /**
     * Same rule as removeUserAccount: a null map, null key or null value makes Retrofit throw
     * while building the request rather than sending anything.
     */
    @FormUrlEncoded
    @POST("api/removeUserFromOrganization")
    fun removeUserFromOrganisation(
        @FieldMap params: Map<String, Any>?
    ): Call<BaseResponse>

    /**
     * Uses POST with a single form field even though it only reads data, so the id travels in the
     * body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("api/getUserProfile")
    fun getUserProfile(@Field("enc_userId") enc_userId: String): Call<UserProfileResponse>


    /**
     * The Kotlin parameter named playerId fills the enc_user_id field; the timestamp is a Long
     * sent as decimal text.
     */
    @FormUrlEncoded
    @POST("api/listBlocks")
    fun getBlocks(@Field("enc_user_id") playerId: String, @Field("timestamp") timestamp: Long): Call<BlockListResponse>

    /**
     * playerId here fills enc_userId, a different key spelling from getBlocks, so the two cannot
     * share a field-name constant.
     */
    @FormUrlEncoded
    @POST("api/getAllPlayers")
    fun getAllPlayers(@Field("enc_userId") playerId: String, @Field("timestamp") timestamp: Long): Call<UserListResponse>

    /**
     * Paged listing: page and count are Ints sent as given, and the organisation id narrows the
     * result; all five fields are always present.
     */
    @FormUrlEncoded
    @POST("api/getAllUsersV2")
    fun getAllUsers(
        @Field("enc_user_id") enc_user_id: String,
        @Field("page") page: Int,
        @Field("count") count: Int,
        @Field("timestamp") timestamp: Long,
        @Field("enc_organization_id") enc_organization_id: String,
    ): Call<AllPlayersResponse>

    /**
     * Sends one field, search, holding the raw text; form encoding escapes characters like "&" and
     * "=" so the text stays one value.
     */
    @FormUrlEncoded
    @POST("api/searchUser")
    fun searchPlayer(@Field("search") search: String): Call<SearchUserResponse>

    /**
     * One-argument overload of searchTeams hitting searchTeamOrOrganization with key searchTeam;
     * the three-argument overload below goes to a different endpoint with different keys, yet both
     * parse into SearchTeamResponse.
     */
    @FormUrlEncoded
    @POST("api/searchTeamOrOrganization")
    fun searchTeams(@Field("searchTeam") searchTeam: String): Call<SearchTeamResponse>

    /**
     * Three-argument overload: sends search, the home organisation id and is_home as an Int,
     * against the statistics search endpoint rather than the general one.
     */
    @FormUrlEncoded
    @POST("api/searchTeamForStatistics")
    fun searchTeams(
        @Field("search") search: String,
        @Field("enc_home_org_id") enc_home_org_id: String,
        @Field("is_home") is_home: Int
    ): Call<SearchTeamResponse>

    /**
     * Posts the team id under enc_team_id and parses the reply as GetTeamResponse.
     */
    @FormUrlEncoded
    @POST("api/team/teamDetailsWithTeamId")
    fun getTeamById(@Field("enc_team_id") enc_team_id: String): Call<GetTeamResponse>

    /**
     * CreateTeamParams is serialized whole as the body, so adding a field to that class changes
     * the request without touching this method.
     */
    @POST("api/team/create")
    fun createTeam(@Body createTeamParams: CreateTeamParams): Call<CreateTeamResponse>

    /**
     * JSON-style body update of a team; addToTeam posts form fields to the same path, so the
     * server sees two content types on one endpoint.
     */
    @POST("api/team/update")
    fun updateTeam(@Body updateTeamParams: UpdateTeamParams): Call<UpdateTeamResponse>

    /**
     * Free-form map of fields; Retrofit forbids null keys and values, so each entry must be
     * non-null when the request is built.
     */
    @FormUrlEncoded
    @POST("api/team/delete")
    fun deleteTeam(
        @FieldMap params: Map<String, Any>
    ): Call<BaseResponse>

    /**
     * Same paging shape as getAllUsers (page, count, timestamp, organisation id) but keyed on the
     * teams endpoint and parsed as TeamsListResponse.
     */
    @FormUrlEncoded
    @POST("api/team/list/myteamsV2")
    fun getTeams(
        @Field("enc_user_id") enc_user_id: String,
        @Field("page") page: Int,
        @Field("count") count: Int,
        @Field("timestamp") timestamp: Long,
        @Field("enc_organization_id") enc_organization_id: String
    ): Call<TeamsListResponse>

    /**
     * The leading slash makes this path resolve from the host root: with a base URL whose path is
     * /v1/, it posts to /api/team/duplicateTeam, while a path written without the slash would post
     * to /v1/api/team/....
     */
    @FormUrlEncoded
    @POST("/api/team/duplicateTeam")
    fun duplicateTeam(
        @Field("enc_team_id") enc_team_id: String,
        @Field("name") name: String
    ): Call<DuplicateTeamResponse>

    /**
     * page defaults to 1 but precedes count, which has no default, so Kotlin callers skip page
     * only by naming count: getPool(user, org, count = 20) posts page=1&count=20.
     */
    @FormUrlEncoded
    @POST("api/getPool")
    fun getPool(
        @Field("enc_user_id") enc_user_id: String,
        @Field("enc_organization_id") enc_organization_id: String,
        @Field("page") page: Int = 1,
        @Field("count") count: Int
    ): Call<PoolListResponse>

    /**
     * encoded = false is Retrofit's default and means the value is form-encoded, so a key
     * containing "&" or "=" is escaped and stays a single field.
     */
    @FormUrlEncoded
    @POST("api/uploadfiles")
    fun updateUploaFiles(@Field(value = "key", encoded = false) key: String): Call<BaseResponse>

    /**
     * Sends only the game id and parses the reply as ActiveSessionsResponse.
     */
    @FormUrlEncoded
    @POST("api/getActiveSessionStatusV2")
    fun getActiveSession(@Field("enc_game_id") enc_game_id: String): Call<ActiveSessionsResponse>


    /**
     * Despite the name, posts the game id to checkSessionSnipCount; encoded = false lets Retrofit
     * escape reserved characters in the id.
     */
    @FormUrlEncoded
    @POST("api/checkSessionSnipCount")
    fun getSessionDetails(@Field(value = "enc_game_id", encoded = false) enc_game_id: String): Call<SessionDetailsResponse>


    /**
     * Shares its endpoint with searchPublicGamesList; this variant sends timestamp and no search.
     * Retrofit writes form fields in parameter order, so the body reads count, page, timestamp.
     */
    @FormUrlEncoded
    @POST("api/listPublicGames")
    fun getPublicGamesList(
        @Field("count") count: Int,
        @Field("page") page: Int,
        @Field("timestamp") timestamp: Long
    ): Call<GamesListResponse>

    /**
     * Older game listing keyed by enc_userId with paging and timestamp; getGamesListV2 adds
     * organisation, team and search fields on a separate endpoint.
     */
    @FormUrlEncoded
    @POST("api/game/listGames")
    fun getGamesList(
        @Field("enc_userId") enc_userId: String,
        @Field("page") page: Int,
        @Field("count") count: Int,
        @Field("timestamp") timestamp: Long
    ): Call<GamesListResponse>

    /**
     * searchString has a default but sits before timestamp, which has none, so a Kotlin caller
     * that omits the search must name timestamp, for example getGamesListV2(u, 1, 20, org, team,
     * timestamp = ts).
     */
    @FormUrlEncoded
    @POST("api/game/listGamesV2")
    fun getGamesListV2(
        @Field("enc_userId") enc_userId: String,
        @Field("page") page: Int,
        @Field("count") count: Int,
        @Field("enc_organization_id") enc_organization_id: String,
        @Field("enc_team_id") enc_team_id: String,
        @Field("search") searchString: String = "",
        @Field("timestamp") timestamp: Long
    ): Call<GamesListResponse>

    /**
     * playerId fills enc_user_id; the reply uses the same GamesListResponse class as the other
     * game lists, so one adapter can handle all of them.
     */
    @FormUrlEncoded
    @POST("api/listSharedGames")
    fun getSharedGamesList(
        @Field("enc_user_id") playerId: String,
        @Field("page") page: Int,
        @Field("count") count: Int,
        @Field("timestamp") timestamp: Long
    ): Call<GamesListResponse>


    /**
     * The plural key enc_unique_ids takes a single String, so several camera ids must already be
     * combined into that one value before the call.
     */
    @FormUrlEncoded
    @POST("api/facilitycam/getgamesbycams")
    fun getFacilityGameListForCams(
        @Field("enc_unique_ids") encUniqueId: String,
        @Field("page") page: Int,
        @Field("count") count: Int,
    ): Call<GamesListResponse>

    /**
     * The Kotlin parameter named encUniqueId actually fills enc_organization_id; the trailing
     * comma after count is only syntax.
     */
    @FormUrlEncoded
    @POST("api/facilitycam/roomlist")
    fun getFacilityRoomList(
        @Field("enc_organization_id") encUniqueId: String,
        @Field("page") page: Int,
        @Field("count") count: Int,
    ): Call<FacilityRoomListResponse>

    @FormUrlEncoded
    @POST("api/organization/create")
    fun addOrganisation(
        @Field("enc_user_id") enc_user_id: String,
        @Field("name") name: String,
        @Field("bookmark_duration") bookmark_duration: Int? = null,
        @Field("pretagstatus") pretagstatus: Int? = null
    ): Call<CreateOrganisationResponse>

    /**
     * Posts a single id under enc_id and parses the reply as OrganizationItemResponse.
     */
    @FormUrlEncoded
    @POST("api/organization/listV2")
    fun getOrganizationByOrgId(@Field("enc_id") enc_id: String): Call<OrganizationItemResponse>

    /**
     * Paged list of the organisations linked to a user, with the same page, count and timestamp
     * trio used across the listing calls.
     */
    @FormUrlEncoded
    @POST("api/getUsersOrganization")
    fun getOrganizations(
        @Field("enc_user_id") enc_user_id: String,
        @Field("page") page: Int,
        @Field("count") count: Int,
        @Field("timestamp") timestamp: Long
    ): Call<UserOrganizationResponse>

    /**
     * Map-driven form post; the map decides which fields the server sees, and it must contain no
     * null keys or values.
     */
    @FormUrlEncoded
    @POST("api/organization/leave")
    fun leaveOrganization(
        @FieldMap params: Map<String, Any>
    ): Call<BaseResponse>

    /**
     * Sends the user id and the share code under sharecode_Id, the same key spelling registerUser
     * uses.
     */
    @FormUrlEncoded
    @POST("api/joinTeamUsingSharecode")
    fun joinTeamByShareCode(
        @Field("enc_user_id") enc_user_id: String,
        @Field("sharecode_Id") sharecode_Id: String
    ): Call<BaseResponse>

    /**
     * Map-driven form post whose reply parses into DeviceNameUpdateResponse rather than the
     * generic BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/updateDeviceMappingTable")
    fun updateDeviceName(@FieldMap params: Map<String, Any>): Call<DeviceNameUpdateResponse>


    @POST("api/whiteboard/save")
    fun createWhiteboard(@Body body: RequestBody): Call<WhiteboardSaveResponse>

    /**
     * Form update through a map, unlike creation above, which takes a prebuilt body; the map needs
     * at least the keys the server uses to find the board.
     */
    @FormUrlEncoded
    @POST("api/whiteboard/update")
    fun updateWhiteboard(@FieldMap params: Map<String, Any>): Call<WhiteboardUpdateResponse>

    /**
     * playerId fills enc_user_id; timestamp is a Long sent as decimal text.
     */
    @FormUrlEncoded
    @POST("api/whiteboard/listBoards")
    fun getWhiteBoards(@Field("enc_user_id") playerId: String, @Field("timestamp") timestamp: Long): Call<WhiteBoardListResponse>

    /**
     * Map-driven delete; each entry becomes a form field, and null entries make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("api/whiteboard/delete")
    fun deleteWhiteBoardById(@FieldMap params: Map<String, Any>): Call<BaseResponse>

    /**
     * page defaults to 1 and timestamp to 0, with count between them lacking a default, so
     * getLibraryHighlightreelList(u, t, o, count = 20) posts page=1, count=20 and timestamp=0.
     */
    @FormUrlEncoded
    @POST("api/library/highlightreellistV2")
    fun getLibraryHighlightreelList(
        @Field("enc_user_id") enc_user_id: String,
        @Field("enc_team_id") enc_team_id: String,
        @Field("enc_organization_id") enc_organization_id: String,
        @Field("page") page: Int = 1,
        @Field("count") count: Int,
        @Field("timestamp") timestamp: Long = 0L
    ): Call<LibraryHighlightReelListResponse>

    /**
     * Same argument layout and defaults as the highlight-reel library call, but posts to the
     * whiteboard list endpoint and parses into LibraryWhiteBoardListResponse.
     */
    @FormUrlEncoded
    @POST("api/library/whiteboardlistV2")
    fun getLibraryWhiteboardList(
        @Field("enc_user_id") enc_user_id: String,
        @Field("enc_team_id") enc_team_id: String,
        @Field("enc_organization_id") enc_organization_id: String,
        @Field("page") page: Int = 1,
        @Field("count") count: Int,
        @Field("timestamp") timestamp: Long = 0L
    ): Call<LibraryWhiteBoardListResponse>

    /**
     * The Kotlin names playerId, orgId and gameId map to enc_userId, enc_orgId and enc_gameId; all
     * four fields are always sent.
     */
    @FormUrlEncoded
    @POST("api/getAllSessions")
    fun getSessions(
        @Field("enc_userId") playerId: String,
        @Field("enc_orgId") orgId: String,
        @Field("enc_gameId") gameId: String,
        @Field("timestamp") timestamp: Long
    ): Call<SessionsListResponse>

    /**
     * OfflineBookmarksParams is serialized whole as the body, so a batch of offline bookmarks goes
     * in one request and one reply.
     */
    @POST("api/insertOfflineBookmarks")
    fun insertOfflineBookmarks(@Body offlineBookmarksParams: OfflineBookmarksParams): Call<InsertOfflineBookmarkResponse>

    /**
     * Paged bookmark listing; note the keys enc_user_id and enc_game_id use underscores while
     * enc_orgId is camel-cased, and each must match exactly.
     */
    @FormUrlEncoded
    @POST("api/getBookmarksV2")
    fun getBookMarks(
        @Field("enc_user_id") playerId: String,
        @Field("enc_orgId") orgId: String,
        @Field("enc_game_id") game_id: String,
        @Field("timestamp") timestamp: Long,
        @Field("page") page: Int,
        @Field("count") count: Int
    ): Call<BookMarksResponse>

    /**
     * First of three methods posting to api/updateBookmark with a free-form map; they differ only
     * in name, and the map contents alone decide what the server updates.
     */
    @FormUrlEncoded
    @POST("api/updateBookmark")
    fun updateBookmarks(@FieldMap params: Map<String, Any>): Call<InsertBookmarkResponse>

    /**
     * Identical request shape and response to updateBookmarks; only the keys the caller places in
     * the map distinguish a tag update.
     */
    @FormUrlEncoded
    @POST("api/updateBookmark")
    fun updateBookmarkTags(@FieldMap params: Map<String, Any>): Call<InsertBookmarkResponse>

    /**
     * Third alias of the same endpoint; the map must carry whatever keys select the preferred
     * view, and no null values.
     */
    @FormUrlEncoded
    @POST("api/updateBookmark")
    fun updateBookmarkPrefferedview(@FieldMap params: Map<String, Any>): Call<InsertBookmarkResponse>

    /**
     * Map-driven delete whose reply is the generic BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/deleteBookmark")
    fun deleteBookmark(@FieldMap params: Map<String, Any>): Call<BaseResponse>

    /**
     * clip_from_time is a String, so the caller controls its exact formatting; the value is
     * form-encoded as given.
     */
    @FormUrlEncoded
    @POST("api/downloadSingleSessionFrame")
    fun downloadBookmark(
        @Field("enc_session_id") enc_session_id: String,
        @Field("enc_bookmark_id") enc_bookmark_id: String,
        @Field("clip_from_time") clip_from_time: String
    ): Call<BaseResponse>

    /**
     * playerId fills enc_user_id; the trailing comma after timestamp is only syntax.
     */
    @FormUrlEncoded
    @POST("api/getSnips")
    fun getSnips(
        @Field("enc_user_id") playerId: String,
        @Field("enc_game_id") enc_game_id: String,
        @Field("timestamp") timestamp: Long,
    ): Call<SnipsListResponse>

    /**
     * Sends a page number but no count, so page size is whatever the server applies.
     */
    @FormUrlEncoded
    @POST("api/getShots")
    fun getShotsList(
        @Field("enc_user_id") playerId: String,
        @Field("enc_game_id") enc_game_id: String,
        @Field("timestamp") timestamp: Long,
        @Field("page") page: Int
    ): Call<ShotsListResponse>

    /**
     * Two fields, game id then user id; the reply type sits on the continuation line.
     */
    @FormUrlEncoded
    @POST("api/listSnipReel")
    fun getSnipreels(@Field("enc_game_id") encGameId: String, @Field("enc_user_id") playerId: String):
            Call<ListSnipreelResponse>

    /**
     * user_id parameter fills enc_user_id; paged with page and count, and the reply reuses
     * GamesListResponse.
     */
    @FormUrlEncoded
    @POST("api/getMyFavouriteVideos")
    fun getFavoriteVideos(
        @Field("enc_user_id") user_id: String,
        @Field("page") page: Int,
        @Field("count") count: Int
    ): Call<GamesListResponse>

    /**
     * Posts game id and user id; the Kotlin name playerId fills enc_user_id.
     */
    @FormUrlEncoded
    @POST("api/addFavouriteVideo")
    fun likeGameVideo(
        @Field("enc_game_id") encGameId: String,
        @Field("enc_user_id") playerId: String
    ): Call<BaseResponse>

    /**
     * Map-driven removal; null keys or values cause Retrofit to throw while building the request.
     */
    @FormUrlEncoded
    @POST("api/deleteFavouriteVideo")
    fun deleteFavoriteVideos(
        @FieldMap params: Map<String, Any>
    ): Call<BaseResponse>

    /**
     * Two fields; the reply parses into SharedGameSnipReelsDetailsResponse.
     */
    @FormUrlEncoded
    @POST("api/listSnipReelShareDetails")
    fun getShareGameSnipreelsDetails(
        @Field("enc_user_id") enc_user_id: String,
        @Field("enc_game_id") enc_game_id: String
    ): Call<SharedGameSnipReelsDetailsResponse>


    /**
     * Shares its endpoint with listCustomTag, but sends a single Int under user_id, while
     * listCustomTag sends enc_user_id as a String plus paging; the parameter named encUserId holds
     * that Int.
     */
    @FormUrlEncoded
    @POST("api/listCustomTagsNew")
    fun listCustomBookmarkTags(
        @Field("user_id") encUserId: Int
    ): Call<ListCustomTagResponse>

    /**
     * The Kotlin parameter named encUserId fills the name field, not a user field; tag_category is
     * an Int sent as digits.
     */
    @FormUrlEncoded
    @POST("api/insertBookmarkCustomTag")
    fun insertCustomBookmarkTag(
        @Field("name") encUserId: String,
        @Field("enc_team_id") enc_team_id: String,
        @Field("enc_organization_id") enc_organization_id: String,
        @Field("color_code") color_code: String,
        @Field("enc_created_by") enc_created_by: String,
        @Field("tag_category") tag_category: Int
    ): Call<InsertCustomTagResponse>

    /**
     * Map-driven delete returning DeleteTagResponse.
     */
    @FormUrlEncoded
    @POST("api/deleteCustomTagsV2")
    fun deleteCustomTags(
        @FieldMap params: Map<String, Any>
    ): Call<DeleteTagResponse>

    /**
     * bookmarkIds and uniqueIds are single strings, so any list must be combined by the caller
     * before the call.
     */
    @FormUrlEncoded
    @POST("api/checkHighlightReelsExists")
    fun checkHighlightReelExists(
        @Field("enc_game_id") encGameId: String,
        @Field("enc_user_id") encUserId: String,
        @Field("bookmarkIds") bookmarkIds: String,
        @Field("uniqueIds") uniqueIds: String
    ): Call<CheckHighlightReelExistsResponse>

    @FormUrlEncoded
    @POST("api/callCustBookmarkMerge")
    fun customMergeBookmarks(
        @Field("enc_user_id") enc_user_id: String,
        @Field("enc_game_id") enc_game_id: String,
        @Field("uniqueIds") uniqueIds: String,
        @Field("bookmarkIds") bookmarkIds: String,
        @Field("highlight_reel_name") highlight_reel_name: String?,
        @Field("visibility_type") visibility_type: Int?,
        @Field("snip_block_type") snip_block_type: Int?
    ): Call<CustBookmarkMergeResponse>

    /**
     * Posts user and game ids and parses the reply as ListCustBookmarkMergeResponse.
     */
    @FormUrlEncoded
    @POST("api/listHighlightReels")
    fun listCustomMergeBookmarks(
        @Field("enc_user_id") enc_user_id: String,
        @Field("enc_game_id") enc_game_id: String
    ): Call<ListCustBookmarkMergeResponse>

    /**
     * Map-driven delete returning DeleteResponse.
     */
    @FormUrlEncoded
    @POST("api/deleteHighlightReel")
    fun deleteHighlightReels(
        @FieldMap params: Map<String, Any>
    ): Call<DeleteResponse>

    /**
     * Unlike customMergeBookmarks, the name and visibility type are non-null here, so every edit
     * sends all three fields.
     */
    @FormUrlEncoded
    @POST("api/editHighlightReel")
    fun editHighlightReels(
        @Field("enc_id") enc_id: String,
        @Field("highlight_reel_name") highlight_reel_name: String,
        @Field("visibility_type") visibility_type: Int
    ): Call<UpdateCustBookmarkMergeResponse>


    /**
     * Three fields: the merged-bookmark id, the team and the user.
     */
    @FormUrlEncoded
    @POST("api/shareHighlightReel")
    fun shareHighlightReel(
        @Field("enc_mergebookmark_id") encMergebookmarkId: String,
        @Field("enc_team_id") encTeamId: String,
        @Field("enc_user_id") encUserId: String
    ): Call<BaseResponse>

    /**
     * snip_type is an Int sent as digits; it and the old bookmark id decide where the copy goes.
     */
    @FormUrlEncoded
    @POST("api/copyStatSnipToMysnipOrStaffSnip")
    fun copyStatBookmark(
        @Field("enc_old_bookmark_id") enc_old_bookmark_id: String,
        @Field("snip_type") snip_type: Int,
        @Field("enc_user_id") encUserId: String
    ): Call<StatSnipCopyResponse>

    /**
     * playerId fills enc_user_id; the trailing comma is only syntax.
     */
    @FormUrlEncoded
    @POST("api/listMissedSnips")
    fun getMissedSnips(
        @Field("enc_user_id") playerId: String,
        @Field("enc_game_id") enc_game_id: String,
        @Field("timestamp") timestamp: Long,
    ): Call<MissedSnipsResponse>

    /**
     * timestamp is a Double, and Retrofit's built-in string conversion uses toString, so
     * 1700000000.0 would be posted as "1.7E9" rather than as plain digits.
     */
    @FormUrlEncoded
    @POST("api/team/list/listTeamByTeamIds")
    fun listTeamsByTeamIds(
        @Field("enc_userId") enc_userId: String,
        @Field("enc_teamIds") enc_teamIds: String,
        @Field("timestamp") timestamp: Double
    ): Call<TeamsListResponse>

    /**
     * Same Double timestamp as listTeamsByTeamIds, turned into text by toString; team ids go as
     * one string.
     */
    @FormUrlEncoded
    @POST("api/getAllUsersWithTeamId")
    fun listAllUserByTeamIds(
        @Field("enc_userId") enc_userId: String,
        @Field("enc_teamIds") enc_teamIds: String,
        @Field("timestamp") timestamp: Double
    ): Call<AllPlayersResponse>

    /**
     * Two fields; the reply parses into CheckStatEligibilityResponse.
     */
    @FormUrlEncoded
    @POST("api/checkSnipbackStatEligibility")
    fun checkStatEligibility(
        @Field("enc_game_id") encGameId: String,
        @Field("enc_user_id") encUserId: String
    ): Call<CheckStatEligibilityResponse>

    /**
     * link is form-encoded, so characters such as "?", "&" and "/" inside it are escaped and the
     * whole URL arrives as one field.
     */
    @FormUrlEncoded
    @POST("api/notifySnipbackStatAssistant")
    fun requestAssistedStats(
        @Field("enc_game_id") encGameId: String,
        @Field("enc_user_id") encUserId: String,
        @Field("link") link: String
    ): Call<BaseResponse>

    /**
     * Paged listing with no user id; reuses GamesListResponse.
     */
    @FormUrlEncoded
    @POST("api/listTutorialGames")
    fun getTutorialGamesList(
        @Field("page") page: Int,
        @Field("count") count: Int,
        @Field("timestamp") timestamp: Long
    ): Call<GamesListResponse>

    /**
     * Same endpoint as getPublicGamesList, but adds search and omits timestamp; body order follows
     * the parameters: search, count, page.
     */
    @FormUrlEncoded
    @POST("api/listPublicGames")
    fun searchPublicGamesList(
        @Field("search") search: String, @Field("count") count: Int, @Field("page") page: Int
    ): Call<GamesListResponse>

    /**
     * Body order follows the parameters: count, game id, then page; the reply reuses
     * BookMarksResponse.
     */
    @FormUrlEncoded
    @POST("api/listSharedStatisticsBookmark")
    fun getSharedStatBookMarksList(
        @Field("count") count: Int,
        @Field("enc_game_id") enc_game_id: String,
        @Field("page") page: Int
    ): Call<BookMarksResponse>

    /**
     * CreateGameParams is serialized whole as the body; the reply class CreateGameResponse is also
     * what the updateGame variants return.
     */
    @POST("api/game/saveGame")
    fun createNewGame(@Body createGameParams: CreateGameParams): Call<CreateGameResponse>

    /**
     * Leading slash: resolves from the host root, ignoring any path in the base URL.
     */
    @POST("/api/game/saveGameSchedule")
    fun addSchedule(@Body addSchedule: AddSchedule): Call<SaveScheduleResponse>


    /**
     * Listing through a serialized body rather than form fields, and also rooted at the host by
     * its leading slash.
     */
    @POST("/api/game/listGameSchedule")
    fun listSchedule(@Body params: ListScheduleParams): Call<ListScheduleResponse>

    /**
     * Rooted at the host; the map supplies the fields, and none may be null.
     */
    @FormUrlEncoded
    @POST("/api/game/deleteGameSchedule")
    fun deleteSchedule(@FieldMap params: Map<String, Any>): Call<BaseResponse>

    /**
     * Map-driven delete; note this path is api/deleteGame, outside the api/game/ prefix used by
     * saveGame.
     */
    @FormUrlEncoded
    @POST("api/deleteGame")
    fun deleteGameById(@FieldMap params: Map<String, Any>): Call<DeleteResponse>

    /**
     * GetMultiStatGamesParams is serialized as the body; the reply parses into
     * MultiStatReadyListResponse.
     */
    @POST("api/listGamesForMutiStatReportV2")
    fun getMultiStatGameList(@Body getMultiStatGamesParams: GetMultiStatGamesParams): Call<MultiStatReadyListResponse>

    @FormUrlEncoded
    @POST("api/insertSession")
    fun insertSessions(
        @Field("enc_game_id") enc_game_id: String,
        @Field("enc_user_id") enc_user_id: String,
        @Field("enc_unique_id") enc_unique_id: String,
        @Field("status") status: Int,
        @Field("lowQualityStatus") lowQualityStatus: Int,
        @Field("created_at") created_at: Long,
        @Field("device_type") device_type: Int,
        @Field("count") count: Int,
        @Field("orientation") orientation: String,
        @Field("fileDuration") fileDuration: Int
    ): Call<InsertSessionResponse>

    /**
     * Body overload of insertSessions; Kotlin chooses it when an InsertSessionParams is passed,
     * and the server receives a serialized body rather than form fields.
     */
    @POST("api/insertSession")
    fun insertSessions(@Body params: InsertSessionParams): Call<InsertSessionResponse>

    /**
     * Map-driven delete of a session; entries must be non-null.
     */
    @FormUrlEncoded
    @POST("api/deleteSession")
    fun deleteSession(
        @FieldMap params: Map<String, Any>
    ): Call<BaseResponse>

    /**
     * Shares api/updateSession with updateSessionName; this one parses the reply as
     * UpdateSessionResponse.
     */
    @FormUrlEncoded
    @POST("api/updateSession")
    fun updateSessions(@FieldMap params: Map<String, Any>): Call<UpdateSessionResponse>

    /**
     * Same request shape as updateSessions, but the reply is read only as BaseResponse, so session
     * fields in it are not parsed.
     */
    @FormUrlEncoded
    @POST("api/updateSession")
    fun updateSessionName(@FieldMap params: Map<String, Any>): Call<BaseResponse>

    /**
     * Map-driven post parsing into UpdateSessionResponse, the same class updateSessions uses.
     */
    @FormUrlEncoded
    @POST("api/updateSessionStatus")
    fun updateSessionStatus(@FieldMap params: Map<String, Any>): Call<UpdateSessionResponse>

    /**
     * Host-rooted path; the reply parses into SessionsListResponse, the class the session list
     * call uses.
     */
    @FormUrlEncoded
    @POST("/api/updateSessionWideScreen")
    fun updateSessionWidescreen(@FieldMap params: Map<String, Any>): Call<SessionsListResponse>

    /**
     * Nine non-null fields; list-like values such as the players list and colors go as single
     * strings, and the three flags are Ints.
     */
    @FormUrlEncoded
    @POST("api/saveSnipReel")
    fun insertSnipreels(
        @Field("enc_game_id") encGameId: String,
        @Field("enc_user_id") playerId: String,
        @Field("name") snipReelName: String,
        @Field("enc_playersList") encPlayersList: String,
        @Field("enc_custom_tag_id") encCustomTagId: String,
        @Field("audio_selected") audioSelected: Int,
        @Field("colors") colors: String,
        @Field("isglobal") isglobal: Int,
        @Field("is_home") is_home: Int
    ): Call<InsertSnipReelResponse>

    /**
     * Map-driven update of a snip reel; same response class as insertion.
     */
    @FormUrlEncoded
    @POST("api/updateSnipReel")
    fun updateSnipreels(@FieldMap params: Map<String, Any>): Call<InsertSnipReelResponse>


    /**
     * Eight fields, three of them Int flags; snipReel is a single string.
     */
    @FormUrlEncoded
    @POST("api/shareGame")
    fun shareGames(
        @Field("enc_game_id") encGameId: String,
        @Field("enc_user_id") encUserId: String,
        @Field("enc_team_id") encTeamId: String,
        @Field("is_shared") isShared: Int,
        @Field("enc_shared_by") encSharedBy: String,
        @Field("snipReel") snipReel: String,
        @Field("is_public") isPublic: Int,
        @Field("share_stat") shareStat: Int
    ): Call<BaseResponse>

    /**
     * Form-encoded post to the same path as updateTeam's body version, so the server gets field
     * pairs here instead of a serialized object.
     */
    @FormUrlEncoded
    @POST("api/team/update")
    fun addToTeam(@FieldMap params: Map<String, Any>): Call<UpdateTeamResponse>

    /**
     * Posts only the session id; the Kotlin name processSession differs from the reprocessSnips
     * path.
     */
    @FormUrlEncoded
    @POST("api/reprocessSnips")
    fun processSession(
        @Field("enc_session_id") enc_session_id: String
    ): Call<BaseResponse>

    /**
     * count defaults to 400 and follows page, so getGameCategories(ts, 1) posts page=1 and
     * count=400.
     */
    @FormUrlEncoded
    @POST("api/game/listGameCategories")
    fun getGameCategories(
        @Field("timestamp") timestamp: Long,
        @Field("page") page: Int,
        @Field("count") count: Int = 400
    ): Call<GameCategoryResponse>


    /**
     * listType defaults to 1 and comes last, so a four-argument call posts list_type=1.
     */
    @FormUrlEncoded
    @POST("api/insertCustomTagList")
    fun insertCustomTagCollection(
        @Field("enc_user_id") encUserId: String,
        @Field("enc_organization_id") encOrganizationId: String,
        @Field("list_name") listName: String,
        @Field("enc_tag_ids") encTagIds: String,
        @Field("list_type") listType: Int = 1
    ): Call<CreateTagCollectionResponse>

    /**
     * Map-driven update; reply parses into the same class the creation call uses.
     */
    @FormUrlEncoded
    @POST("api/updateCustomTagList")
    fun updateCustomTagCollection(
        @FieldMap params: Map<String, Any>
    ): Call<CreateTagCollectionResponse>

    /**
     * Map-driven delete; null keys or values make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("api/deleteCustomTagList")
    fun deleteCustomTagCollection(
        @FieldMap params: Map<String, Any>
    ): Call<BaseResponse>

    /**
     * Paged listing of tag collections keyed by user id.
     */
    @FormUrlEncoded
    @POST("api/listCustomTagListsV2")
    fun getTagCollections(
        @Field("enc_user_id") encUserId: String, @Field("page") page: Int, @Field("count") count: Int
    ): Call<ListTagCollectionsResponse>

    /**
     * Map-driven update returning UpdateCustomTagResponse.
     */
    @FormUrlEncoded
    @POST("api/updateBookmarkCustomTagV2")
    fun updateCustomTags(
        @FieldMap params: Map<String, Any>
    ): Call<UpdateCustomTagResponse>

    /**
     * Sends enc_user_id with count, page and timestamp to the endpoint listCustomBookmarkTags also
     * uses with a different key set.
     */
    @FormUrlEncoded
    @POST("api/listCustomTagsNew")
    fun listCustomTag(
        @Field("enc_user_id") encUserId: String,
        @Field("count") count: Int,
        @Field("page") page: Int,
        @Field("timestamp") timestamp: Long
    ): Call<ListCustomTagResponse>


    /**
     * Four fields identifying recruiter, player, team and organisation; unFollowPlayers posts the
     * identical set to its own endpoint.
     */
    @FormUrlEncoded
    @POST("api/recruiter/recruiterFollow")
    fun followPlayers(
        @Field("enc_recruiter_id") encRecruiterId: String,
        @Field("enc_player_id") encPlayerId: String,
        @Field("enc_team_id") encTeamId: String,
        @Field("enc_organization_id") enc_organization_id: String

    ): Call<BaseResponse>

    /**
     * Mirrors followPlayers field for field, differing only in the path.
     */
    @FormUrlEncoded
    @POST("api/recruiter/recruiterUnFollow")
    fun unFollowPlayers(
        @Field("enc_recruiter_id") encRecruiterId: String,
        @Field("enc_player_id") encPlayerId: String,
        @Field("enc_team_id") encTeamId: String,
        @Field("enc_organization_id") enc_organization_id: String

    ): Call<BaseResponse>

    /**
     * encoded = false is the default and asks Retrofit to escape the id's reserved characters.
     */
    @FormUrlEncoded
    @POST("api/recruiter/getUserProfileForRecruiters")
    fun getUserRecruiterProfile(
        @Field(value = "enc_userId", encoded = false) enc_userId: String
    ): Call<UserRecruiterProfileResponse>

    /**
     * Team id and recruiter id, both form-escaped.
     */
    @FormUrlEncoded
    @POST("api/recruiter/getTeamMembersForRecruiters")
    fun listPlayersForRecruiters(
        @Field(value = "enc_teamId", encoded = false) enc_teamId: String,
        @Field(value = "enc_recruiterId", encoded = false) enc_recruiterId: String,
    ): Call<RecruiterPlayerListResponse>

    /**
     * The Kotlin parameter named enc_userId fills enc_recruiterId; member and team ids follow.
     */
    @FormUrlEncoded
    @POST("api/recruiter/getMemberProfileForRecruiters")
    fun getPlayerProfileRecruiter(
        @Field(value = "enc_recruiterId", encoded = false) enc_userId: String,
        @Field(value = "enc_memberId", encoded = false) enc_memberId: String,
        @Field(value = "enc_teamId", encoded = false) enc_teamId: String,
    ): Call<PlayerProfileResponse>

    /**
     * Same argument layout as getPlayerProfileRecruiter, with the second value keyed enc_playerId.
     */
    @FormUrlEncoded
    @POST("api/recruiter/getPlayerStialForRecruiters")
    fun getPlayerStialForRecruiters(
        @Field(value = "enc_recruiterId", encoded = false) enc_userId: String,
        @Field(value = "enc_playerId", encoded = false) enc_memberId: String,
        @Field(value = "enc_teamId", encoded = false) enc_teamId: String,
    ): Call<PlayerStialResponse>

    /**
     * SaveStialParams is serialized as the body; the reply uses the same class as the matching get
     * call.
     */
    @POST("api/recruiter/saveRecruiterPlayerStial")
    fun savePlayerStialForRecruiters(@Body params: SaveStialParams): Call<PlayerStialResponse>

    /**
     * Body order follows the parameters: user id, count, then page.
     */
    @FormUrlEncoded
    @POST("api/recruiter/getplayerrecruitfilms")
    fun getPlayersRecriterFilms(
        @Field(value = "enc_user_id", encoded = false) enc_userId: String,
        @Field(value = "count", encoded = false) count: Int,
        @Field(value = "page", encoded = false) page: Int,
    ): Call<PlayerFilmResponse>

    /**
     * Adds the team id to the film call's shape; count again precedes page.
     */
    @FormUrlEncoded
    @POST("api/recruiter/getplayerpublicreels")
    fun getPlayersRecruiterSnipreels(
        @Field(value = "enc_user_id", encoded = false) enc_userId: String,
        @Field(value = "enc_team_id", encoded = false) enc_team_id: String,
        @Field(value = "count", encoded = false) count: Int,
        @Field(value = "page", encoded = false) page: Int,
    ): Call<PlayerHighlightResponse>

    /**
     * The Kotlin parameter named enc_userId fills enc_orgId.
     */
    @FormUrlEncoded
    @POST("api/recruiter/list/listTeamForRecruiters")
    fun listTeamForRecruiters(
        @Field("enc_orgId") enc_userId: String,
        @Field("enc_recruiterId") enc_recruiterId: String
    ): Call<RecruiterTeamListResponse>


    /**
     * Five non-null fields; updateDefaultGameMapping sends the same keys to a separate endpoint.
     */
    @FormUrlEncoded
    @POST("api/defaultgame/saveDefaultGameMapping")
    fun saveDefaultGameMapping(
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String,
        @Field("enc_game_id") encGameId: String
    ): Call<DefaultGameMappingResponse>

    /**
     * Same keys and response class as the save call; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/defaultgame/updateDefaultGameMapping")
    fun updateDefaultGameMapping(
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String,
        @Field("enc_game_id") encGameId: String
    ): Call<DefaultGameMappingResponse>

    /**
     * Two Int scores sent as digits along with the game id.
     */
    @FormUrlEncoded
    @POST("api/defaultgame/saveDefaultGameScoreDetails")
    fun saveDefaultGameScoreDetails(
        @Field("enc_game_id") encGameId: String,
        @Field("away_team_score") awayTeamScore: Int,
        @Field("home_team_score") homeTeamScore: Int,
    ): Call<DefaultGameScoreListResponse>

//    Football Apis

    @FormUrlEncoded
    @POST("api/football/saveFootballGameMapping")
    fun saveFootballMapping(
        @Field("enc_game_id") encGameId: String,
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String
    ): Call<FootballMappingResponse>


    /**
     * Same five keys as the football save, posted to the update endpoint.
     */
    @FormUrlEncoded
    @POST("api/football/updateFootballGameMapping")
    fun updateFootballMapping(
        @Field("enc_game_id") encGameId: String,
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String
    ): Call<FootballMappingResponse>

    /**
     * Six fields, all but the game id Ints sent as digits.
     */
    @FormUrlEncoded
    @POST("api/football/saveFootballScoreDetails")
    fun saveFootballScoreDetails(
        @Field("enc_game_id") encGameId: String,
        @Field("away_team_score") awayTeamScore: Int,
        @Field("home_team_score") homeTeamScore: Int,
        @Field("home_team_foul") home_team_foul: Int,
        @Field("away_team_foul") away_team_foul: Int,
        @Field("period") period: Int
    ): Call<FootballScoreListResponse>


//    Basketball Apis

    @FormUrlEncoded
    @POST("api/saveBasketballGameMapping")
    fun saveBasketballMapping(
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String,
        @Field("enc_game_id") encGameId: String
    ): Call<BasketballMappingResponse>

    /**
     * Same keys as the basketball save; the reply parses into BasketballMappingResponse.
     */
    @FormUrlEncoded
    @POST("api/updateBasketballGameMapping")
    fun updateBasketballMapping(
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String,
        @Field("enc_game_id") encGameId: String
    ): Call<BasketballMappingResponse>

    /**
     * Six fields, with the period carried as current_period_frequency rather than the football
     * call's period key.
     */
    @FormUrlEncoded
    @POST("api/saveBasketBallScoreDetails")
    fun saveBasketBallScoreDetails(
        @Field("enc_game_id") encGameId: String,
        @Field("away_team_score") awayTeamScore: Int,
        @Field("home_team_score") homeTeamScore: Int,
        @Field("home_team_foul") home_team_foul: Int,
        @Field("away_team_foul") away_team_foul: Int,
        @Field("current_period_frequency") current_period_frequency: Int
    ): Call<BasketballScoreListResponse>

//    Volleyball apis

    @FormUrlEncoded
    @POST("api/volleyball/saveVolleyballGameMapping")
    fun saveVolleyballMapping(
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String,
        @Field("enc_game_id") encGameId: String
    ): Call<VolleyballMappingResponse>

    /**
     * Same keys as the volleyball save, posted to the update endpoint.
     */
    @FormUrlEncoded
    @POST("api/volleyball/updateVolleyballGameMapping")
    fun updateVolleyballMapping(
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String,
        @Field("enc_game_id") encGameId: String
    ): Call<VolleyballMappingResponse>

    /**
     * Same field set as the basketball score call, but the reply parses into
     * VolleyballScoreListResponse.
     */
    @FormUrlEncoded
    @POST("api/volleyball/saveVolleyballScoreDetails")
    fun saveVolleyScoreDetails(
        @Field("enc_game_id") encGameId: String,
        @Field("away_team_score") awayTeamScore: Int,
        @Field("home_team_score") homeTeamScore: Int,
        @Field("home_team_foul") home_team_foul: Int,
        @Field("away_team_foul") away_team_foul: Int,
        @Field("current_period_frequency") current_period_frequency: Int
    ): Call<VolleyballScoreListResponse>

    //    Baseball Apis

    @FormUrlEncoded
    @POST("api/saveBaseballGameMapping")
    fun saveBaseballMapping(
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String,
        @Field("enc_game_id") encGameId: String
    ): Call<BaseballMappingResponse>

    /**
     * Same keys as the baseball save, posted to the update endpoint.
     */
    @FormUrlEncoded
    @POST("api/updateBaseballGameMapping")
    fun updateBaseballMapping(
        @Field("home_logo") homeLogo: String,
        @Field("home_code_name") homeCodeName: String,
        @Field("away_logo") awayLogo: String,
        @Field("away_code_name") awayCodeName: String,
        @Field("enc_game_id") encGameId: String
    ): Call<BaseballMappingResponse>

    /**
     * Ten fields; scoring_time is a Double turned into text with toString, so 12.5 goes as "12.5".
     */
    @FormUrlEncoded
    @POST("api/saveBaseBallScoreDetails")
    fun saveBaseBallScoreDetails(
        @Field("enc_game_id") encGameId: String,
        @Field("pitcher") pitcher: Int,
        @Field("no_balls") no_balls: Int,
        @Field("no_innings") no_innings: Int,
        @Field("is_top") is_top: Int,
        @Field("no_strikes") no_strikes: Int,
        @Field("away_team_score") away_team_score: Int,
        @Field("home_team_score") home_team_score: Int,
        @Field("no_out") no_out: Int,
        @Field("scoring_time") scoring_time: Double,
    ): Call<BaseballScoreListResponse>

    /**
     * timestamp is an Int here, unlike the Long timestamps of the listing calls, so it only holds
     * values within the Int range.
     */
    @FormUrlEncoded
    @POST("api/listBaseballScoresByGameId")
    fun getBaseballScoresByGameId(
        @Field("enc_game_id") encGameId: String,
        @Field("page") page: Int,
        @Field("is_last_file") is_last_file: Int,
        @Field("timestamp") timestamp: Int,
    ): Call<BaseballScoreListResponse>


    /**
     * Same four-field shape as the baseball score listing, parsed into
     * BasketballScoreListResponse.
     */
    @FormUrlEncoded
    @POST("api/listBasketballScoresByGameId")
    fun getBasketballScoresByGameId(
        @Field("enc_game_id") encGameId: String,
        @Field("page") page: Int,
        @Field("is_last_file") is_last_file: Int,
        @Field("timestamp") timestamp: Int,
    ): Call<BasketballScoreListResponse>


    /**
     * Same shape again, under the volleyball path.
     */
    @FormUrlEncoded
    @POST("api/volleyball/listVolleyballScoresByGameId")
    fun getVolleyballScoresByGameId(
        @Field("enc_game_id") encGameId: String,
        @Field("page") page: Int,
        @Field("is_last_file") is_last_file: Int,
        @Field("timestamp") timestamp: Int,
    ): Call<VolleyballScoreListResponse>

    /**
     * Same shape, under the football path.
     */
    @FormUrlEncoded
    @POST("api/football/listFootballScoresByGameId")
    fun getFootballScoresByGameId(
        @Field("enc_game_id") encGameId: String,
        @Field("page") page: Int,
        @Field("is_last_file") is_last_file: Int,
        @Field("timestamp") timestamp: Int,
    ): Call<FootballScoreListResponse>


    /**
     * Same shape, under the default-game path.
     */
    @FormUrlEncoded
    @POST("api/defaultgame/listDefaultGameScoresByGameId")
    fun getDefaultGameScoresByGameId(
        @Field("enc_game_id") encGameId: String,
        @Field("page") page: Int,
        @Field("is_last_file") is_last_file: Int,
        @Field("timestamp") timestamp: Int,
    ): Call<DefaultGameScoreListResponse>

//    Volleyball Json stat report api call

    @GET("reports/volleyball/json/{game_id}")
    fun getVolleyballStatReport(@Path(encoded = false, value = "game_id") id: String):
            Call<VolleyballJsonStatReportResponse>


// Tennis APIs

    @FormUrlEncoded
    @POST("api/tennis/saveTennisGameMapping")
    fun saveTennisMapping(
        @Field("enc_game_id") encGameId: String,
        @Field("home_player_logo") homePlayerLogo: String,
        @Field("home_player_name") homePlayerName: String,
        @Field("away_player_logo") awayPlayerLogo: String,
        @Field("away_player_name") awayPlayerName: String
    ): Call<TennisMappingResponse>

    /**
     * Tennis mappings use player logo and name keys instead of the team code-name keys used by the
     * other sports.
     */
    @FormUrlEncoded
    @POST("api/tennis/updateTennisGameMapping")
    fun updateTennisMapping(
        @Field("enc_game_id") encGameId: String,
        @Field("home_player_logo") homePlayerLogo: String,
        @Field("home_player_name") homePlayerName: String,
        @Field("away_player_logo") awayPlayerLogo: String,
        @Field("away_player_name") awayPlayerName: String
    ): Call<TennisMappingResponse>

    /**
     * organization_id is an Int sent as digits, not an encoded id string.
     */
    @FormUrlEncoded
    @POST("api/playbook/getPlayBookUserToken")
    fun checkPlayBookToken(
        @Field("organization_id") organization_id: Int,
    ): Call<PlayBookTokenResponse>


    /**
     * Parameterless GET; Retrofit sends no body and no query string.
     */
    @GET("api/playbook/getAllPlayBookData")
    fun getPlayBookData(
    ): Call<PlayBookListResponse>

    /**
     * POST with one Int field, unlike the parameterless GET above.
     */
    @FormUrlEncoded
    @POST("api/playbook/getAllPlayBookDataV2")
    fun getPlayBookDataByOrgId(
        @Field("organization_id") organization_id: Int,
    ): Call<PlayBookListResponse>


    /**
     * Parameterless GET; its Kotlin name is overloaded with the one-argument version below.
     */
    @GET("api/v2/playbooks")
    fun getPlayBookDataFromPlaybook(
    ): Call<GetPlaybookResponse>

    /**
     * The Int is placed into the {playbook_id} segment, so 12 yields api/v2/playbooks/12.
     */
    @GET("api/v2/playbooks/{playbook_id}")
    fun getPlayBookDataFromPlaybook(
        @Path(value = "playbook_id", encoded = false) playbook_id: Int, ): Call<PlaybookResponseItem>

    /**
     * Same placeholder name as the other playbook paths, but under the sections prefix; the reply
     * reuses PlaybookResponseItem.
     */
    @GET("api/v2/playbook-sections/{playbook_id}")
    fun getPlayBookSessionsDataFromPlaybook(
        @Path(value = "playbook_id", encoded = false) playbook_id: Int,
    ): Call<PlaybookResponseItem>

    /**
     * Int placed into the play-grids path segment; the reply is parsed with the same
     * PlaybookResponseItem class.
     */
    @GET("api/v2/play-grids/{playbook_id}")
    fun getPlayBookGridDataFromPlaybook(
        @Path(
            value = "playbook_id",
            encoded = false
        ) playbook_id: Int,
    ): Call<PlaybookResponseItem>

    /**
     * Int placed into the plays path segment; again parsed as PlaybookResponseItem.
     */
    @GET("api/v2/plays/{playbook_id}")
    fun getPlayBookPlayDataFromPlaybook(
        @Path(
            value = "playbook_id",
            encoded = false
        ) playbook_id: Int,
    ): Call<PlaybookResponseItem>

    /**
     * SavePlaybookItem is serialized whole as the body.
     */
    @POST("api/playbook/savePlaybook")
    fun savePlayBook(
        @Body save_playbook: SavePlaybookItem,
    ): Call<SavePlayBookResponse>


    /**
     * Ten fields identifying the game by enc_game_id; scoring_time is a Double turned into text
     * with toString.
     */
    @FormUrlEncoded
    @POST("api/tennis/saveTennisGameScoreDetails")
    fun saveTennisScoreDetails(
        @Field("enc_game_id") encGameId: String,
        @Field("scoring_time") scoring_time: Double,
        @Field("is_deuce") is_deuce: Int,
        @Field("serveby") serveby: Int,
        @Field("set_score_away") set_score_away: Int,
        @Field("away_player_score") away_player_score: Int,
        @Field("set_score_home") set_score_home: Int,
        @Field("home_player_score") home_player_score: Int,
        @Field("set_number") set_number: Int,
        @Field("advantage_player_id") advantage_player_id: Int,
    ): Call<TennisScoreListResponse>

    /**
     * Unlike the save call, identifies the game by an Int under game_id; the Kotlin parameter is
     * still named encGameId.
     */
    @FormUrlEncoded
    @POST("api/tennis/updateTennisGameScoreCard")
    fun updateTennisScoreDetails(
        @Field("game_id") encGameId: Int,
        @Field("scoring_time") scoring_time: Double,
        @Field("is_deuce") is_deuce: Int,
        @Field("serveby") serveby: Int,
        @Field("set_score_away") set_score_away: Int,
        @Field("away_player_score") away_player_score: Int,
        @Field("set_score_home") set_score_home: Int,
        @Field("home_player_score") home_player_score: Int,
        @Field("set_number") set_number: Int,
        @Field("advantage_player_id") advantage_player_id: Int,
    ): Call<TennisScoreListResponse>

    /**
     * Same four-field shape as the other score listings, parsed into TennisScoreListResponse.
     */
    @FormUrlEncoded
    @POST("api/tennis/listTennisGameScoresByGameId")
    fun getTennisScoresByGameId(
        @Field("enc_game_id") encGameId: String,
        @Field("page") page: Int,
        @Field("is_last_file") is_last_file: Int,
        @Field("timestamp") timestamp: Int,
    ): Call<TennisScoreListResponse>

    /**
     * With encoded = false Retrofit percent-encodes the id, including any "/", so the value fills
     * exactly one path segment.
     */
    @GET("reports/tennis/json/{game_id}")
    fun getTennisStatReport(
        @Path(
            encoded = false, value = "game_id"
        ) gameId: String
    ): Call<TennisJsonStatReportResponse>

    //    Basket Ball Json stat report api call
    @FormUrlEncoded
    @POST("api/getStatReportV2")
    fun getStatReport(@Field(value = "enc_game_id", encoded = false) enc_game_id: String,
                      @Field(value = "enc_user_id", encoded = false) enc_user_id: String,):
            Call<BasketballStatReportResponse>


    /**
     * The plaintext value is form-escaped before sending.
     */
    @FormUrlEncoded
    @POST("api/createEncodedTokenforWeb")
    fun createEncodedTokenForWeb(
        @Field("plaintext", encoded = false) plainText: String,
    ): Call<CreateEncodedTokenforWebResponse>

    //    web and mobile app token
    @FormUrlEncoded
    @POST("api/createWebsiteAccessToken")
    fun getWebAccessToken(@Field("enc_user_id") enc_user_id: String,
                          @Field("user_login") userlogin: Int = 1,
                          @Field("redirect_url") redirect_url: String,
                          @Field("enc_orgId") enc_orgId: String,
                          @Field("selected_tab") selected_tab: String,
                          @Field("timestamp") timestamp: Long,
                          @Field("access_token") access_token: String,
                          @Field("deviceType") deviceType: String): Call<WebTokenResponse>

    /**
     * Eleven non-null fields; bookmark_date is a Long and the flags are Ints, all sent as text.
     */
    @FormUrlEncoded
    @POST("api/insertBookmark")
    fun insertBookmark(@Field("enc_user_id") enc_user_id: String,
                       @Field("enc_unique_id") enc_unique_id: String,
                       @Field("enc_game_id") enc_game_id: String,
                       @Field("bookmark_date") bookmark_date: Long,
                       @Field("duration") duration: Int,
                       @Field("audio_url") audio_url: String,
                       @Field("color_code") color_code: String,
                       @Field("custom_tag_id") custom_tag_id: String,
                       @Field("preferred_view") preferred_view: Int,
                       @Field("is_team_snip") is_team_snip: Int,
                       @Field("snipType") snipType: Int,
    ): Call<InsertBookmarkResponse>

    /**
     * Single user-id field; the reply parses into ListTagCollectionMappingResponse.
     */
    @FormUrlEncoded
    @POST("api/listOrganizationCustomTagListMapping")
    fun listOrgCustomTagCollectionMapping(
        @Field("enc_user_id") enc_user_id: String,
    )
            : Call<ListTagCollectionMappingResponse>

    /**
     * Single user-id field, against the endpoint that lists tags under those mappings.
     */
    @FormUrlEncoded
    @POST("api/listTagsAssociatedWithOrganizationCustomTagListMapping")
    fun listTagsWithOrgCustomCollectionMapping(
        @Field("enc_user_id") enc_user_id: String, )
            : Call<ListTagsWithOrgCustomCollectionMappingResponse>

    /**
     * Both ids are Ints sent as digits, not encoded id strings.
     */
    @FormUrlEncoded
    @POST("api/saveOrganizationCustomTagListMapping")
    fun addOrgCustomTagCollectionMapping(
        @Field("organization_id") organization_id: Int,
        @Field("customtag_list_id") customtag_list_id: Int,
    )
            : Call<AddTagCollectionMappingResponse>

    /**
     * Two string fields: bookmark id and the custom-tag-to-user mapping.
     */
    @FormUrlEncoded
    @POST("api/insertBookmarkRoster")
    fun insertBookmarkRoaster(@Field("enc_bookmark_id") enc_bookmark_id: String,
                              @Field("enc_customTag_user_mapping") enc_customTag_user_mapping: String,
    ): Call<InsertBookmarkRoasterResponse>

    /**
     * Shares its endpoint with listRosterMapping; the same request is parsed into a different
     * response class depending on which method is called.
     */
    @FormUrlEncoded
    @POST("api/listBookmarkRosters")
    fun listBookmarkRoaster(
        @Field("enc_game_id") enc_game_id: String,
    ): Call<ListBookmarkRoasterResponse>

    /**
     * Same request as listBookmarkRoaster, parsed into ListBookmarkRostersResponse.
     */
    @FormUrlEncoded
    @POST("api/listBookmarkRosters")
    fun listRosterMapping(
        @Field("enc_game_id") enc_game_id: String,
    ): Call<ListBookmarkRostersResponse>

    /**
     * Parameterless GET for stat custom tags.
     */
    @GET("api/listStatCustomTags")
    fun listStatCustomTag(): Call<StatCustomTagListResponse>

    // Add game stat settings api
    @FormUrlEncoded
    @POST("api/insertGameStatSettings")
    fun insertGameStatSettings(@Field("enc_game_id") enc_game_id: String,
                               @Field("enc_user_id") enc_user_id: String,
                               @Field("period_type") period_type: String,
                               @Field("period_frequency") period_frequency: Int,
                               @Field("period_length") period_length: Int,
                               @Field("fouls_allowed") fouls_allowed: Int,
    ): Call<InsertGameStatSettingsResponse>

//    Add Stat home and away team
    @FormUrlEncoded
    @POST("api/saveStatGameTeamMapping")
    fun saveStatGameTeamMapping(
        @Field("oppo_color_code") oppo_color_code: String,
        @Field("enc_game_id") enc_game_id: String,
        @Field("enc_oppo_team_id") enc_oppo_team_id: String,
        @Field("enc_myteam_id") enc_myteam_id: String,
        @Field("venue_type") venue_type: Int,
        @Field("myteam_color_code") myteam_color_code: String,
    ): Call<StatGameTeamMappingResponse>

    //    Edit Stat home and away team
    @FormUrlEncoded
    @POST("api/editStatGameTeamMapping")
    fun editStatGameTeamMapping(
        @Field("enc_myteam_id") enc_myteam_id: String,
        @Field("enc_oppo_team_id") enc_oppo_team_id: String,
        @Field("venue_type") venue_type: Int,
        @Field("home_color_code") home_color_code: String,
        @Field("away_color_code") away_color_code: String,
        @Field("home_team_type") home_team_type: Int,
        @Field("away_team_type") away_team_type: Int,
        @Field("enc_id") enc_id: String,
    ): Call<StatGameTeamMappingResponse>

    //    List Stat home and away team
    @FormUrlEncoded
    @POST("api/listStatHomeAndAwayTeams")
    fun listStatHomeAndAwayTeams(
        @Field("enc_game_id") enc_game_id: String,
    ): Call<ListStatHomeAndAwayTeamsResponse>

    //    Edit game stats setting
    @FormUrlEncoded
    @POST("api/editGameStatSettings")
    fun editGameStatSettings(
        @Field("enc_settings_id") enc_settings_id: String,
        @Field("enc_game_id") enc_game_id: String,
        @Field("enc_user_id") enc_user_id: String,
        @Field("period_type") period_type: String,
        @Field("period_frequency") period_frequency: Int,
        @Field("period_length") period_length: Int,
        @Field("fouls_allowed") fouls_allowed: Int,
    ): Call<InsertGameStatSettingsResponse>

    /**
     * Reuses InsertGameStatSettingsResponse, the class the insert and edit calls return.
     */
    @FormUrlEncoded
    @POST("api/listGameStatSettings")
    fun listGameStatSettings(
        @Field("enc_game_id") enc_game_id: String,
    ): Call<InsertGameStatSettingsResponse>

    /**
     * Host-rooted path; the reply parses into DefaultTeamSettings.
     */
    @FormUrlEncoded
    @POST("/api/team/listDefaultSettings")
    fun listDefaultSettings(
        @Field("enc_team_id") enc_team_id: String,
    ): Call<DefaultTeamSettings>

    /**
     * SaveTeamDefaultsParam is serialized as the body; updateTeamDefaults sends the same class to
     * another path.
     */
    @POST("api/team/saveDefaultSettings")
    fun saveTeamDefaults(
        @Body params: SaveTeamDefaultsParam,
    ): Call<DefaultTeamSettings>

    /**
     * Same body and response classes as saveTeamDefaults, different endpoint.
     */
    @POST("api/team/updateDefaultSettings")
    fun updateTeamDefaults(
        @Body params: SaveTeamDefaultsParam,
    ): Call<DefaultTeamSettings>

    //    Stripe apis
    @FormUrlEncoded
    @POST("api/stripePayments/isGamePaid")
    fun stripePaymentUrlForweb(
        @Field(value = "game_id", encoded = false) game_id: Int,
        @Field(value = "service", encoded = false) service: String,
        @Field(value = "user_id", encoded = false) timestamp: Int,
    ): Call<GamePurchaseResponse>

    /**
     * Two string fields, both form-escaped.
     */
    @FormUrlEncoded
    @POST("api/checkGameIsPaidorNot")
    fun checkGamePaid(
        @Field(value = "enc_game_id", encoded = false) enc_game_id: String,
        @Field(value = "enc_user_id", encoded = false) enc_user_id: String,
    ): Call<GamePaidOrNotResponse>

    @GET("success")
    fun getPaymentData(
        @Query("session_id") sessionId: String,
        @Query("andronid_token") andronidToken: String,
    ): Call<PayamentResponse>

    //    Exposure game list api
    @FormUrlEncoded
    @POST("api/game/listExposureGames")
    fun getExposureGameList(
        @Field("enc_userId") enc_userId: String,
        @Field("app") app: String,
        @Field("enc_organization_id") enc_organization_id: String,
        @Field("timestamp") timestamp: Long
    ): Call<ExposureGameListResponse>

    /**
     * Parameterless GET; the reply parses into AwsResponse.
     */
    @GET("api/getAwsDetails")
    fun getAwsCredentials(): Call<AwsResponse>

    /**
     * game_id is an Int; pool_ids is one string, so several pool ids must be combined by the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/poolGameMapping")
    fun poolGameMapping(
        @Field("game_id") gameId: Int,
        @Field("pool_ids") poolIds: String,
        @Field("enc_created_by") encCreatedBy: String,
    ): Call<BaseResponse>

    /**
     * Single id field; the reply parses into GetGameResponse.
     */
    @FormUrlEncoded
    @POST("api/getGame")
    fun getGame(
        @Field("enc_id") enc_id: String,
    ): Call<GetGameResponse>

    /**
     * Body overload of updateGame; the map overload and updateGameStatisticsUrl post form fields
     * to the same path.
     */
    @POST("api/game/updateGame")
    fun updateGame(@Body updateGame: UpdateGameParams): Call<CreateGameResponse>

    /**
     * Map overload selected when a Map is passed; entries must be non-null.
     */
    @FormUrlEncoded
    @POST("api/game/updateGame")
    fun updateGame(@FieldMap params: Map<String, Any>): Call<CreateGameResponse>

    /**
     * Posts to api/updateGame, a different path from api/game/updateGame, and parses into
     * UpdateGameTagListResponse.
     */
    @FormUrlEncoded
    @POST("api/updateGame")
    fun updateGameTagList(@FieldMap params: Map<String, Any>): Call<UpdateGameTagListResponse>

    /**
     * Fixed four-field form post to the same endpoint as updateGame; the ids are Ints.
     */
    @FormUrlEncoded
    @POST("api/game/updateGame")
    fun updateGameStatisticsUrl(
        @Field("user_id") userId: Int,
        @Field("id") gameid: Int,
        @Field("statistics_url") statisticsUrl: String,
        @Field("organization_id") organization_id: Int,
        ): Call<CreateGameResponse>

    /**
     * First of three map-driven methods on organization/update; only the map contents differ
     * between them.
     */
    @FormUrlEncoded
    @POST("api/organization/update")
    fun updateOrganization(@FieldMap params: Map<String, Any>): Call<UpdateOrganizationResponse>

    /**
     * Same endpoint and response as updateOrganization; the map's keys decide what changes.
     */
    @FormUrlEncoded
    @POST("api/organization/update")
    fun updateOrganizationBookmarkDuration(
        @FieldMap fields: Map<String, Any>
    ): Call<UpdateOrganizationResponse>

    /**
     * Third alias of organization/update; the map must hold no null keys or values.
     */
    @FormUrlEncoded
    @POST("api/organization/update")
    fun updateOrganizationPretag(@FieldMap params: Map<String, Any>): Call<UpdateOrganizationResponse>

    //    score Weightlifting api call
    @FormUrlEncoded
    @POST("api/listWeightLiftScoresByGameId")
    fun getWeightLiftingScore(
        @Field("enc_game_id") enc_game_id: String,
        @Field("page") page: Int,
        @Field("count") count: Int = 400
    ): Call<ListWeightLiftingResponse>

    /**
     * Seven fields; the Doubles are turned into text with toString.
     */
    @FormUrlEncoded
    @POST("api/saveWeightLiftScorecardDetails")
    fun saveWeightLiftingScorecard(
        @Field("enc_game_id") enc_game_id: String,
        @Field("score") score: Int,
        @Field("type") type: Int,
        @Field("weight") weight: Double,
        @Field("score_from_time") score_from_time: Double,
        @Field("score_to_time") score_to_time: Double,
        @Field("enc_created_by") enc_created_by: String
    ): Call<ListWeightLiftingResponse>

    /**
     * Every field after enc_id defaults to null, and null fields are omitted, so
     * updateWeightLiftingScorecard(id, weight = 82.5) posts only enc_id and weight=82.5.
     */
    @FormUrlEncoded
    @POST("api/updateWeightLiftScorecardDetails")
    fun updateWeightLiftingScorecard(
        @Field("enc_id") enc_id: String,
        @Field("score") score: Int? = null,
        @Field("type") type: Int? = null,
        @Field("weight") weight: Double? = null,
        @Field("score_from_time") score_from_time: Double? = null,
        @Field("score_to_time") score_to_time: Double? = null,
    ): Call<ListWeightLiftingResponse>


    //    Mountpositin api call
    @FormUrlEncoded
    @POST("api/facilitycam/getMountPositions")
    fun listMountPositions(
        @Field("unique_id") unique_id: Int
    ): Call<MoundPositionListResponse>

    /**
     * Both values are Ints sent as digits.
     */
    @FormUrlEncoded
    @POST("api/facilitycam/deleteMountPositions")
    fun deleteMountPositions(
        @Field("unique_id") unique_id: Int,
        @Field("position") position: Int,
    ): Call<MoundPositionListResponse>

    /**
     * zoom_level is a Double turned into text with toString, so 1.5 goes as "1.5".
     */
    @FormUrlEncoded
    @POST("api/facilitycam/saveMountPositions")
    fun saveMountPositions(
        @Field("unique_id") unique_id: Int,
        @Field("name") name: String,
        @Field("position") position: Int,
        @Field("zoom_level") zoom_level: Double,
    ): Call<MoundPositionListResponse>

}
