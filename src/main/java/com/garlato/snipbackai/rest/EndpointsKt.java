/*
 * Gathers the server paths, environment base URLs and two int values that the rest client code
 * refers to by name, all as public static final constants. The api and report paths carry no
 * scheme or host, so each becomes a full address only once joined to a base URL from the lower
 * block. Because every field is a compile-time constant, javac copies its value into each class
 * that references it, so changing a value here takes effect only after those classes are
 * recompiled.
 */
package com.garlato.snipbackai.rest;

/**
 * Holds no state and no methods, only static fields, so nothing needs an instance of it.
 */
public final class EndpointsKt {
   /**
    * Most paths have no leading slash. Resolved as an RFC 3986 relative reference against a base
    * ending in '/', such a path is appended to the base's path: with a base path of /v1/, this one
    * becomes /v1/api/login.
    */
   public static final String LOGIN = "api/login";
   public static final String REGISTER_USER = "api/register";
   public static final String LOG_OUT_USER = "api/logout";
   public static final String CREATE_WEB_ACCESS_TOKEN = "api/createWebsiteAccessToken";
   public static final String UPDATE_DEVICE_NAME = "api/updateDeviceMappingTable";
   public static final String FORGOT_PASSWORD = "api/forgotPasswordV1";
   public static final String FACILITY_AUTO_LOGIN = "api/facilityLogin";
   public static final String FACILITY_FB_AUTOLOGIN_ENTRY = "api/facilitycam/manageFacilityCameraFirebaseEntry";
   public static final String SHOTS_LIST = "api/getShots";
   public static final String SNIPS_LIST = "api/getSnips";
   public static final String SESSIONS_LIST = "api/getAllSessions";
   public static final String PLAYER_LIST = "api/getAllPlayers";
   public static final String AWS_CREDENTIALS = "api/getAwsDetails";
   public static final String ALL_USERS = "api/getAllUsersV2";
   public static final String REMOVE_USER_ACCOUNT = "api/deleteUserAccount";
   public static final String UPDATE_PASSWORD = "api/changePassword";
   public static final String UPDATE_PROFILE = "api/updateUser";
   public static final String ADD_PLAYER = "api/addUser";
   public static final String SEARCH_PLAYER = "api/searchUser";
   public static final String GET_SIGNUP_OTP = "api/generateSignupOtp";
   public static final String VERIFY_SIGNUP_OTP = "api/verifySignupOtp";
   public static final String ADD_ORGANIZATION = "api/organization/create";
   public static final String UPDATE_ORGANIZATION = "api/organization/update";
   public static final String ORGANIZATION_LIST = "api/getUsersOrganization";
   public static final String ORGANIZATION_LISTBY_ID = "api/organization/listV2";
   public static final String LEAVE_ORGANIZATION = "api/organization/leave";
   public static final String REMOVE_USER_FROM_ORGANIZATION = "api/removeUserFromOrganization";
   public static final String GET_ACTIVE_SESSIONS = "api/getActiveSessionStatusV2";
   public static final String INSERT_SESSION = "api/insertSession";
   public static final String PROCESS_SESSION = "api/reprocessSnips";
   public static final String UPDATE_SESSION = "api/updateSession";
   public static final String UPDATE_SESSION_STATUS = "api/updateSessionStatus";
   public static final String DELETE_SESSION = "api/deleteSession";
   public static final String DELETE_WHITEBOARD = "api/whiteboard/delete";
   public static final String UPDATE_WHITEBOARD = "api/whiteboard/update";
   public static final String SAVE_WHITEBOARD = "api/whiteboard/save";
   public static final String WHITEBOARD_LIST = "api/whiteboard/listBoards";
   public static final String CHECK_STAT_ELIGIBILITY = "api/checkSnipbackStatEligibility";
   public static final String REQUEST_ASSISTED_STATS = "api/notifySnipbackStatAssistant";
   public static final String COPY_STAT_BOOKMARKS = "api/copyStatSnipToMysnipOrStaffSnip";
   /**
    * GAMES_LIST and GAMES_LIST_V2 are distinct server paths, not aliases, and the same holds for
    * the other plain and V2 pairs such as the stat report ones, so moving a caller from one to the
    * other changes which endpoint answers.
    */
   public static final String GAMES_LIST = "api/game/listGames";
   public static final String GAMES_LIST_V2 = "api/game/listGamesV2";
   public static final String GAME_CATEGORIES_LIST = "api/game/listGameCategories";
   public static final String CREATE_GAME = "api/game/saveGame";
   public static final String GET_GAME = "api/getGame";
   public static final String SHARE_GAME = "api/shareGame";
   public static final String DELETE_GAME = "api/deleteGame";
   public static final String LIKE_GAME_VIDEO = "api/addFavouriteVideo";
   public static final String GET_LIKED_VIDEOS = "api/getMyFavouriteVideos";
   public static final String DELETE_LIKED_VIDEOS = "api/deleteFavouriteVideo";
   public static final String INSERT_OFFLINE_BOOKMARKS = "api/insertOfflineBookmarks";
   public static final String INSERT_ROASTER = "api/insertBookmarkRoster";
   /**
    * LIST_ROASTER further down holds this exact string too; they are separate fields, so editing
    * one leaves code that uses the other on the old path.
    */
   public static final String LIST_BOOKMARK_ROSTERS = "api/listBookmarkRosters";
   public static final String BOOKMARK_LIST = "api/getBookmarksV2";
   public static final String UPDATE_BOOKMARK = "api/updateBookmark";
   public static final String DELETE_BOOKMARK = "api/deleteBookmark";
   public static final String DOWNLOAD_BOOKMARKS = "api/downloadSingleSessionFrame";
   public static final String INSERT_BOOKMARK = "api/insertBookmark";
   public static final String INSERT_TAGS_COLLECTION = "api/insertCustomTagList";
   public static final String UPDATE_TAGS_COLLECTION = "api/updateCustomTagList";
   public static final String LIST_TAGS_COLLECTIONS = "api/listCustomTagListsV2";
   public static final String UPDATE_CUSTOM_TAG = "api/updateBookmarkCustomTagV2";
   public static final String DELETE_CUSTOM_TAG = "api/deleteCustomTagsV2";
   public static final String DELETE_CUSTOM_TAG_COLLECTION = "api/deleteCustomTagList";
   public static final String INSERT_CUSTOM_TAG = "api/insertBookmarkCustomTag";
   public static final String LIST_CUSTOM_TAG = "api/listCustomTagsNew";
   /**
    * Starts with '/', unlike most paths here, and as a relative reference that replaces the base's
    * whole path: with a base path of /v1/ it resolves to /api/team/duplicateTeam, not
    * /v1/api/team/duplicateTeam. Against a base whose path is just '/', both forms end up at the
    * same address.
    */
   public static final String DUPLICATE_TEAM = "/api/team/duplicateTeam";
   public static final String GET_TEAM_BYID = "api/team/teamDetailsWithTeamId";
   /**
    * Another leading-slash path; the rule described at DUPLICATE_TEAM applies here and likewise to
    * the tennis, football and volleyball home-and-away paths, the three schedule paths and
    * UPDATE_SESSION_WIDESCREEN.
    */
   public static final String LIST_DEFAULT_SETTINGS = "/api/team/listDefaultSettings";
   public static final String SAVE_TEAM_DEFAULTS = "api/team/saveDefaultSettings";
   public static final String UPDATE_TEAM_DEFAULTS = "api/team/updateDefaultSettings";
   public static final String LIST_PLAYERS_FOLLOWED_RECRUITERS = "api/recruiter/listPlayersFollowedByRecruiter";
   public static final String LIST_PLAYERS_FOR_RECRUITERS = "api/recruiter/getTeamMembersForRecruiters";
   /**
    * Everything after recruiter/ is lower case here, unlike its neighbours; URL paths are
    * case-sensitive under RFC 3986, so spellings like this one and uploadfiles must be kept
    * exactly as written.
    */
   public static final String LIST_PLAYERS_RECRITER_FILMS = "api/recruiter/getplayerrecruitfilms";
   public static final String LIST_PLAYERS_RECRUITER_SNIPREELS = "api/recruiter/getplayerpublicreels";
   public static final String SAVE_PLAYER_STIAL_FOR_RECRUITERS = "api/recruiter/saveRecruiterPlayerStial";
   public static final String PLAYERS_PROFILE_RECRUITER = "api/recruiter/getMemberProfileForRecruiters";
   public static final String LIST_TEAM_FOR_RECRUITERS = "api/recruiter/list/listTeamForRecruiters";
   public static final String GET_STAT_CUSTOMTAGS = "api/listStatCustomTags";
   public static final String GET_SNIPREEL_LIST = "api/listSnipReel";
   public static final String INSERT_SNIPREEL = "api/saveSnipReel";
   public static final String UPDATE_SNIPREEL = "api/updateSnipReel";
   public static final String LIST_SNIPREEL_SHARE_DETAILS = "api/listSnipReelShareDetails";
   public static final String SAVE_TENNIS_GAME_SCORE_DETAILS = "api/tennis/saveTennisGameScoreDetails";
   public static final String UPDATE_TENNIS_GAME_SCORECARD = "api/tennis/updateTennisGameScoreCard";
   public static final String SAVE_TENNIS_GAME_MAPPING = "api/tennis/saveTennisGameMapping";
   public static final String UPDATE_TENNIS_GAME_MAPPING = "api/tennis/updateTennisGameMapping";
   public static final String LIST_TENNIS_GAME_SCORES_BY_GAME_ID = "api/tennis/listTennisGameScoresByGameId";
   public static final String LIST_TENNIS_STAT_HOME_AND_AWAY_TEAMS = "/api/tennis/listHomeAndAwayPlayers";
   public static final String SAVE_VOLLEYBALL_SCORE_DETAILS = "api/volleyball/saveVolleyballScoreDetails";
   public static final String UPDATE_VOLLEYBALL_GAME_MAPPING = "api/volleyball/updateVolleyballGameMapping";
   public static final String SAVE_VOLLEYBALL_GAME_MAPPING = "api/volleyball/saveVolleyballGameMapping";
   public static final String VOLLEYBALL_SCORES_BY_GAME_ID = "api/volleyball/listVolleyballScoresByGameId";
   public static final String LIST_ORG_CUSTOM_TAG_COLLECTION_MAPPING = "api/listOrganizationCustomTagListMapping";
   public static final String UPDATE_WEIGHT_LIFTING_SCORE = "api/updateWeightLiftScorecardDetails";
   public static final String SAVE_WEIGHT_LIFTING_SCORE = "api/saveWeightLiftScorecardDetails";
   public static final String GET_WEIGHT_LIFTING_SCORE = "api/listWeightLiftScoresByGameId";
   public static final String UPDATE_FOOTBALL_SCORECARD = "api/football/updateFootballScoreCard";
   public static final String SAVE_FOOTBALL_SCORE_DETAILS = "api/football/saveFootballScoreDetails";
   public static final String UPDATE_FOOTBALL_GAME_MAPPING = "api/football/updateFootballGameMapping";
   public static final String SAVE_FOOTBALL_GAME_MAPPING = "api/football/saveFootballGameMapping";
   public static final String SAVE_BASE_BALL_SCORE_DETAILS = "api/saveBaseBallScoreDetails";
   public static final String SAVE_BASKETBALL_SCORE_DETAILS = "api/saveBasketBallScoreDetails";
   public static final String SAVE_DEFAULT_SCORE_DETAILS = "api/defaultgame/saveDefaultGameScoreDetails";
   public static final String UPDATE_DEFAULT_GAME_MAPPING = "api/defaultgame/updateDefaultGameMapping";
   public static final String DEFAULT_GAME_MAPPING = "api/defaultgame/saveDefaultGameMapping";
   public static final String DEFAULT_SCORE_BY_GAME_ID = "api/defaultgame/listDefaultGameScoresByGameId";
   public static final String INSERT_GAME_STAT_SETTINGS = "api/insertGameStatSettings";
   public static final String LIST_GAME_STAT_SETTINGS = "api/listGameStatSettings";
   public static final String SAVE_ORG_CUSTOM_TAG_COLLECTION_MAPPING = "api/saveOrganizationCustomTagListMapping";
   public static final String LIST_TAGS_WITH_ORG_CUSTOM_COLLECTION_MAPPING = "api/listTagsAssociatedWithOrganizationCustomTagListMapping";
   public static final String BASKETBALL_SCORE_BY_GAME_ID = "api/listBasketballScoresByGameId";
   public static final String UPDATE_BASKETBALL_GAME_MAPPING = "api/updateBasketballGameMapping";
   public static final String SAVE_BASKETBALL_GAME_MAPPING = "api/saveBasketballGameMapping";
   public static final String EDIT_GAME_STAT_SETTINGS = "api/editGameStatSettings";
   public static final String EDIT_HIGHLIGHT_REEL = "api/editHighlightReel";
   public static final String SHARE_HIGHLIGHT_REEL = "api/shareHighlightReel";
   public static final String DELETE_HIGHLIGHT_REEL = "api/deleteHighlightReel";
   /**
    * Report paths end in '/' where the api paths do not, so text concatenated after one forms the
    * next segment: appending 42 gives reports/weightLifting/json/42. Each of the six sports has a
    * json and a pdf form that differ only in that segment.
    */
   public static final String WEIGHT_LIFTING_REPORT = "reports/weightLifting/json/";
   public static final String WEIGHT_LIFTING_REPORT_PDF = "reports/weightLifting/pdf/";
   public static final String FOOTBALL_REPORT = "reports/football/json/";
   public static final String FOOTBALL_REPORT_PDF = "reports/football/pdf/";
   public static final String VOLLEYBALL_REPORT = "reports/volleyball/json/";
   public static final String VOLLEYBALL_REPORT_PDF = "reports/volleyball/pdf/";
   public static final String BASEBALL_REPORT = "reports/baseball/json/";
   public static final String BASEBALL_REPORT_PDF = "reports/baseball/pdf/";
   public static final String BASKETBALL_REPORT = "reports/basketball/json/";
   public static final String BASKETBALL_REPORT_PDF = "reports/basketball/pdf/";
   public static final String TENNIS_REPORT = "reports/tennis/json/";
   public static final String TENNIS_REPORT_PDF = "reports/tennis/pdf/";
   /**
    * A String.format template rather than a finished path: its two %s slots take arguments in
    * order, so format(DOWNLOAD_SNIPBACK_STAT, "a", "b") yields generateStatPDF/a/b. Too few
    * arguments throw MissingFormatArgumentException, while extra ones are ignored.
    */
   public static final String DOWNLOAD_SNIPBACK_STAT = "generateStatPDF/%s/%s";
   public static final String GET_STAT_REPORT = "api/getStatReport";
   public static final String GET_STAT_REPORTV2 = "api/getStatReportV2";
   /**
    * UPDATE_GAME_INFO and UPDATE_GAME_STATISTICS_URL hold the same path, so both reach one
    * endpoint; UPDATE_GAME_TAGLIST below is a different path, api/updateGame, without the game
    * segment.
    */
   public static final String UPDATE_GAME_INFO = "api/game/updateGame";
   public static final String UPDATE_GAME_STATISTICS_URL = "api/game/updateGame";
   public static final String EXPOSURE_GAME_LIST = "api/game/listExposureGames";
   public static final String GETPOOL = "api/getPool";
   public static final String POOLGAMEMAPPING = "api/poolGameMapping";
   public static final String CREATE_ENCODED_TOKEN_FOR_WEB = "api/createEncodedTokenforWeb";
   /**
    * Despite the URL in its name, this is a relative path like the api ones and needs a base in
    * front of it.
    */
   public static final String STRIPE_PAYMENT_URL_FOR_WEB = "api/stripePayments/isGamePaid";
   public static final String CHECK_GAME_PAID = "api/checkGameIsPaidorNot";
   public static final String UPDATE_GAME_TAGLIST = "api/updateGame";
   public static final String GET_USER_PROFILE = "api/getUserProfile";
   public static final String GET_PLAYER_STIAL_FOR_RECRUITERS = "api/recruiter/getPlayerStialForRecruiters";
   public static final String GET_USER_RECRUITER_PROFILE = "api/recruiter/getUserProfileForRecruiters";
   public static final String GET_MULTI_STAT_GAME_LIST = "api/listGamesForMutiStatReportV2";
   public static final String LIST_SHARED_STAT_BOOKMARKS = "api/listSharedStatisticsBookmark";
   public static final String SHARED_GAME_LIST = "api/listSharedGames";
   public static final String LIBRARY_WHITEBOARD_LIST = "api/library/whiteboardlistV2";
   public static final String LIBRARY_HIGHLIGHTREEL_LIST = "api/library/highlightreellistV2";
   public static final String EDIT_STAT_GAME_TEAM_MAPPING = "api/editStatGameTeamMapping";
   public static final String FOLLOW_PLAYERS = "api/recruiter/recruiterFollow";
   public static final String UNFOLLOW_PLAYERS = "api/recruiter/recruiterUnFollow";
   public static final String GET_GAME_LIST_FOR_CAMERAS = "api/facilitycam/getgamesbycams";
   public static final String LIST_MOUNT_POSITIONS = "api/facilitycam/getMountPositions";
   public static final String SAVE_MOUNT_POSITION = "api/facilitycam/saveMountPositions";
   public static final String DELETE_MOUNT_POSITION = "api/facilitycam/deleteMountPositions";
   public static final String GET_FACILITY_ROOM_LIST = "api/facilitycam/roomlist";
   public static final String CREATE_TEAM = "api/team/create";
   public static final String LIST_TEAMS_BY_TEAMIDS = "api/team/list/listTeamByTeamIds";
   public static final String UPDATE_TEAM = "api/team/update";
   public static final String DELETE_TEAM = "api/team/delete";
   public static final String JOIN_TEAM_BY_SHARECODE = "api/joinTeamUsingSharecode";
   public static final String LIST_ROASTER = "api/listBookmarkRosters";
   public static final String TEAM_LIST = "api/team/list/myteamsV2";
   public static final String SEARCH_TEAM_FOR_STAT = "api/searchTeamForStatistics";
   public static final String LIST_ALL_USERS_BY_TEAMIDS = "api/getAllUsersWithTeamId";
   public static final String LIST_FOOTBALL_SCORES_BY_GAME_ID = "api/football/listFootballScoresByGameId";
   public static final String LIST_STAT_HOME_AND_AWAY_TEAMS = "api/listStatHomeAndAwayTeams";
   public static final String SAVE_STAT_GAME_TEAM_MAPPING = "api/saveStatGameTeamMapping";
   public static final String LIST_FOOTBALL_STAT_HOME_AND_AWAY_TEAMS = "/api/football/listFootballHomeAndAwayTeams";
   public static final String LIST_VOLLEYBALL_STAT_HOME_AND_AWAY_TEAMS = "/api/volleyball/listVolleyStatHomeAndAwayTeams";
   public static final String LIST_PUBLIC_GAMES = "api/listPublicGames";
   public static final String SEARCH_TEAM_OR_ORGANIZATION = "api/searchTeamOrOrganization";
   /**
    * Uses the wss scheme, WebSocket over TLS, and carries its own host, so it is a complete
    * endpoint on its own and not a base for the https paths above.
    */
   public static final String JANUS_SERVER_URI = "wss://janus.sports-video.example/websocket";
   /**
    * Both web-play bases end in '/', so an appended segment joins without an extra separator.
    */
   public static final String WEB_PLAY_BASE_URL = "https://cloud.sports-video.example/watchvideo/";
   public static final String WEB_PLAY_GAME_URL = "https://cloud.sports-video.example/viewmapvideojs/";
   /**
    * Path-style S3 addresses: the bucket is the first path segment and is followed by '/', so an
    * object key appended to it names an object in that bucket.
    */
   public static final String USER_DP_UPLOAD_BASE_URL = "https://s3.us-east-1.amazonaws.com/app-user-images/";
   public static final String WHITEBOARD_UPLOAD_BASE_URL = "https://s3.us-east-1.amazonaws.com/app-whiteboards/";
   /**
    * An rtmps address, not HTTP, with the port written out; it ends in '/' so a further segment
    * can be appended directly.
    */
   public static final String LIVE_BROADCAST_BASE_URL = "rtmps://live.cloudflare.com:443/live/";
   public static final String LIVE_STREAM_BASE_URL = "https://cloud.sports-video.example/streaming/";
   /**
    * Already names a single PNG file instead of serving as a base for other paths.
    */
   public static final String WATERMARK = "https://input-videos.sports-video.example/Logo.png";
   /**
    * Each of these three base URLs has only the root path and a trailing '/', so against them the
    * slashed and slash-less api paths resolve to the same address, and plain concatenation leaves
    * exactly one '/' at the join.
    */
   public static final String BASE_URL_UAT = "https://cloud.sports-video.example/";
   public static final String BASE_URL_STAGE = "https://api-stage.sports-video.example/";
   public static final String BASE_URL_QA = "https://web-qa.sports-video.example/";
   /**
    * Unlike most bases it ends without '/'. RFC 3986 resolution still works, since an empty base
    * path merges as '/', but plain concatenation with a slash-less path would need a separator
    * inserted.
    */
   public static final String WEB_VIEW_BASE_URL_UAT = "https://sports-video.example";
   /**
    * Same string as BASE_URL_QA, and the two QA payment bases below hold it too; each is its own
    * field, so changing one does not move the others.
    */
   public static final String WEB_VIEW_BASE_URL_QA = "https://web-qa.sports-video.example/";
   /**
    * Report bases end in '/' and the report paths above start without one, so concatenating a base
    * with one of them leaves a single slash at the join.
    */
   public static final String UAT_STAT_REPORT_BASE_URL = "https://reports.sports-video.example/";
   public static final String QA_STAT_REPORT_BASE_URL = "https://reports-qa.sports-video.example/";
   /**
    * UAT_PAYMENT_BASE_URL and UAT_WEB_PAYMENT_BASE_URL are equal strings and differ from
    * WEB_VIEW_BASE_URL_UAT only by the trailing '/'.
    */
   public static final String UAT_PAYMENT_BASE_URL = "https://sports-video.example/";
   public static final String QA_PAYMENT_BASE_URL = "https://web-qa.sports-video.example/";
   public static final String UAT_WEB_PAYMENT_BASE_URL = "https://sports-video.example/";
   public static final String QA_WEB_PAYMENT_BASE_URL = "https://web-qa.sports-video.example/";
   /**
    * Has no trailing '/', like WEB_VIEW_BASE_URL_UAT, so the same joining rule applies to the
    * api/v2 playbook paths further down.
    */
   public static final String PLAYBOOK_BASE_URL = "https://firstdown.playbooktech.com";
   public static final String GET_SESSION_DETAILS = "api/checkSessionSnipCount";
   public static final String LIST_SCHEDULE = "/api/game/listGameSchedule";
   public static final String ADD_SCHEDULE = "/api/game/saveGameSchedule";
   public static final String DELETE_SCHEDULE = "/api/game/deleteGameSchedule";
   public static final String MISSED_SNIPS_LIST = "api/listMissedSnips";
   public static final String SAVE_BASEBALL_GAME_MAPPING = "api/saveBaseballGameMapping";
   public static final String UPDATE_BASEBALL_GAME_MAPPING = "api/updateBaseballGameMapping";
   public static final String BASEBALL_SCORES_BY_GAME_ID = "api/listBaseballScoresByGameId";
   /**
    * Starts with '@', so it carries only the domain half of an email address together with its
    * separator.
    */
   public static final String ORG_EMAIL_DOMAIN = "@mail.sports-video.example";
   /**
    * An int compile-time constant, so like the strings it is inlined into referencing classes;
    * GAMES_PAGE_LIMIT below is a separate value, 50 rather than 400.
    */
   public static final int PAGE_LIMIT = 400;
   public static final int GAMES_PAGE_LIMIT = 50;
   public static final String UPDATE_SESSION_WIDESCREEN = "/api/updateSessionWideScreen";
   public static final String UPDATE_UPLOAD_FILES = "api/uploadfiles";
   public static final String BLOCK_LIST = "api/listBlocks";
   public static final String GET_PLAY_BOOK_DATA = "api/playbook/getAllPlayBookData";
   public static final String GET_PLAY_BOOK_DATA_V2 = "api/playbook/getAllPlayBookDataV2";
   public static final String SAVE_PLAY_BOOK_DATA = "api/playbook/savePlaybook";
   /**
    * Of the api/v2 playbook paths only this one lacks a trailing '/'; the four after it end in
    * '/', so an appended segment becomes the last path element, e.g. plays/ plus 7 gives
    * api/v2/plays/7.
    */
   public static final String GET_PLAY_BOOK_DATA_FROM_PLAYBOOK = "api/v2/playbooks";
   public static final String GET_SINGLE_PLAY_BOOK_DATA_FROM_PLAYBOOK = "api/v2/playbooks/";
   public static final String GET_SINGLE_PLAY_BOOK_PLAYS_FROM_PLAYBOOK = "api/v2/plays/";
   public static final String GET_SINGLE_PLAY_BOOK_SESSION_FROM_PLAYBOOK = "api/v2/playbook-sections/";
   public static final String GET_SINGLE_PLAY_BOOK_GRID_FROM_PLAYBOOK = "api/v2/play-grids/";
   public static final String GET_PLAY_BOOK_USER_TOKEN = "api/playbook/getPlayBookUserToken";
   public static final String CHECK_HIGHLIGHT_REEL_EXISTS = "api/checkHighlightReelsExists";
   public static final String TUTORIAL_GAME_LIST = "api/listTutorialGames";
   public static final String CUST_BOOKMARK_MERGE_RESPONSE = "api/callCustBookmarkMerge";
   public static final String LIST_CUST_BOOKMARK_MERGE_RESPONSE = "api/listHighlightReels";
}
