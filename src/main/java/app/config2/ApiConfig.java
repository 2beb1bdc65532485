/*
 * Picks, once at class initialization, the backend hosts, URL format templates and table names for
 * one deployment target chosen by the environment constant. A single static block runs one switch
 * per value and assigns each result to a public static final field, so nothing changes after the
 * class loads. Most table names are the bare name for UAT and the same name with a -qa or -stage
 * suffix otherwise. The snipback.server property, read in the same pass, replaces the computed
 * hosts and URL templates but leaves every table name untouched.
 */
package app.config2;

import kotlin.NoWhenBranchMatchedException;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and
 * acts purely as a holder of constants.
 */
public abstract class ApiConfig {

    /**
     * Base for API requests. Each built-in value ends with a slash, so callers can append a path
     * directly.
     */
    public static final String apiBaseUrl;

    /**
     * Format template with one %s. For a site base S, String.format(authUrl, "x") yields S +
     * "authentication/x".
     */
    public static final String authUrl;

    /**
     * Same name in every environment, assigned together with exportDbTable.
     */
    public static final String autoLoginTable;

    public static final String baseballScoreCardTable;

    public static final String basketballScoreCardTable;

    public static final String cameraMountMappingTable;

    public static final String cameraMountTable;

    public static final String courtToGameTable;

    public static final String defaultScoreCardTable;

    public static final String devicesSessionLogsTable;

    public static final String devicesTable;

    /**
     * The single point that retargets every environment-dependent value at once. For example,
     * changing it to STAGE turns gamesTable into Games-stage and webBaseUrl into the staging web
     * host. It is initialized before the static block runs because static initializers execute in
     * textual order.
     */
    public static final DeploymentEnvironment environment = DeploymentEnvironment.UAT;

    public static final String exportDbTable;

    public static final String facilityCameraTable;

    public static final String footballScoreCardTable;

    public static final String gameMergeBookmarkTable;

    public static final String gameSessionStatusTable;

    public static final String gameStatusTable;

    public static final String gameToDeviceTable;

    public static final String gameToUserTable;

    public static final String gamesTable;

    public static final String kioskDevicesTable;

    public static final String kioskGamesTable;

    public static final String lanGamesTable;

    public static final String organizationsTable;

    public static final String playbookTable;

    /**
     * Base for reports requests. QA and STAGE share one host here, and UAT has its own.
     */
    public static final String reportsBaseUrl;

    public static final String sessionFrameDownloadTable;

    public static final String sessionLiveStatusTable;

    public static final String snipsTable;

    /**
     * Format template with one %s appended after team/ on the site base.
     */
    public static final String teamUrl;

    public static final String tennisScoreCardTable;

    /**
     * Format template that is just the site base followed by %s, so the value substituted in is
     * the whole path.
     */
    public static final String urlFormat;

    public static final String volleyballScoreCardTable;

    /**
     * Base for web pages. QA and STAGE share a host, and UAT has a separate one.
     */
    public static final String webBaseUrl;

    public static final String weightliftScoreCardTable;

    /**
     * Base URL of a backend on this machine (system property snipback.server, e.g.
     * http://127.0.0.1:8080/). When set, it replaces the api, reports, web and playbook hosts below.
     */
    public static final String serverOverride = System.getProperty("snipback.server");

    static {
        // Each section assigns a local inside a switch and then sets one blank final field. The
        // throwing default branches are what make the local definitely assigned for the compiler.
        // Without them the field assignment below would not compile.
        String apiBase;
        switch (environment) {
            case QA:
                apiBase = "https://web-staging.example/";
                break;
            case UAT:
                apiBase = "https://api.example/";
                break;
            case STAGE:
                apiBase = "https://api-staging.example/";
                break;
            default:
                // Unreachable while all three constants are listed. A constant added to
                // DeploymentEnvironment without a case here makes class initialization throw. The first use
                // of ApiConfig then fails with ExceptionInInitializerError.
                throw new NoWhenBranchMatchedException();
        }
        // The override is used as given, with no slash added. Anything concatenated onto
        // apiBaseUrl later therefore needs the override itself to end with a slash.
        apiBaseUrl = serverOverride != null ? serverOverride : apiBase;

        // QA and STAGE fall through to the same reports host, so only UAT differs.
        String reportsBase;
        switch (environment) {
            case QA:
            case STAGE:
                reportsBase = "https://reports-qa.example/";
                break;
            case UAT:
                reportsBase = "https://reports.example/";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The property is read only once, when the class initializes. Setting snipback.server
        // after the first use of ApiConfig has no effect on these values.
        reportsBaseUrl = serverOverride != null ? serverOverride : reportsBase;

        switch (environment) {
            case QA:
            case UAT:
            case STAGE:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Mirrors the reports mapping: QA and STAGE share one value and UAT gets its own.
        String webBase;
        switch (environment) {
            case QA:
            case STAGE:
                webBase = "https://web-staging.example/";
                break;
            case UAT:
                webBase = "https://www.example/";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // webBaseUrl is replaced by the same override value as the API and reports bases. A local
        // backend therefore serves all three roles.
        webBaseUrl = serverOverride != null ? serverOverride : webBase;

        // Starts at the staging host, which the empty QA and STAGE cases keep. Only UAT replaces
        // it.
        String siteBase = "https://web-staging.example/";
        switch (environment) {
            case QA:
            case STAGE:
                break;
            case UAT:
                siteBase = "https://www.example/";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Applied before the three templates are built, so authUrl, urlFormat and teamUrl all
        // point at the override server when it is set.
        if (serverOverride != null) siteBase = serverOverride;
        // All three templates share siteBase. For example, with base S, teamUrl is S + "team/%s"
        // and urlFormat is S + "%s".
        authUrl = siteBase + "authentication/%s";
        urlFormat = siteBase + "%s";
        teamUrl = siteBase + "team/%s";

        // A single local is reused by every table switch below. Each result is copied into its
        // field before the next switch overwrites it, so the order of these pairs matters only in
        // that each assignment must directly follow its switch.
        String table;
        // Usual naming rule: QA appends -qa, STAGE appends -stage, and UAT uses the bare name.
        // Here the three results are GameSessionStatus-qa, GameSessionStatus and
        // GameSessionStatus-stage.
        switch (environment) {
            case QA:
                table = "GameSessionStatus-qa";
                break;
            case UAT:
                table = "GameSessionStatus";
                break;
            case STAGE:
                table = "GameSessionStatus-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Table names never pass through serverOverride. A local backend still receives the
        // environment-specific names chosen here.
        gameSessionStatusTable = table;

        switch (environment) {
            case QA:
                table = "GameToDevice-qa";
                break;
            case UAT:
                table = "GameToDevice";
                break;
            case STAGE:
                table = "GameToDevice-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        gameToDeviceTable = table;

        switch (environment) {
            case QA:
                table = "Devices-qa";
                break;
            case UAT:
                table = "Devices";
                break;
            case STAGE:
                table = "Devices-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        devicesTable = table;

        switch (environment) {
            case QA:
                table = "Games-qa";
                break;
            case UAT:
                table = "Games";
                break;
            case STAGE:
                table = "Games-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        gamesTable = table;

        switch (environment) {
            case QA:
            case UAT:
            case STAGE:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        switch (environment) {
            case QA:
                table = "SnipsTable-qa";
                break;
            case UAT:
                table = "SnipsTable";
                break;
            case STAGE:
                table = "SnipsTable-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        snipsTable = table;

        switch (environment) {
            case QA:
                table = "GameStatus-qa";
                break;
            case UAT:
                table = "GameStatus";
                break;
            case STAGE:
                table = "GameStatus-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        gameStatusTable = table;

        switch (environment) {
            case QA:
                table = "sessionLiveStatus-qa";
                break;
            case UAT:
                table = "sessionLiveStatus";
                break;
            case STAGE:
                table = "sessionLiveStatus-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        sessionLiveStatusTable = table;

        switch (environment) {
            case QA:
                table = "CourtToGame-qa";
                break;
            case UAT:
                table = "CourtToGame";
                break;
            case STAGE:
                table = "CourtToGame-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        courtToGameTable = table;

        switch (environment) {
            case QA:
                table = "DevicesSessionLogs-qa";
                break;
            case UAT:
                table = "DevicesSessionLogs";
                break;
            case STAGE:
                table = "DevicesSessionLogs-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        devicesSessionLogsTable = table;

        switch (environment) {
            case QA:
                table = "GameMergeBookmark-qa";
                break;
            case UAT:
                table = "GameMergeBookmark";
                break;
            case STAGE:
                table = "GameMergeBookmark-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        gameMergeBookmarkTable = table;

        switch (environment) {
            case QA:
                table = "GameToUser-qa";
                break;
            case UAT:
                table = "GameToUser";
                break;
            case STAGE:
                table = "GameToUser-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        gameToUserTable = table;

        switch (environment) {
            case QA:
                table = "WeightliftScoreCard-qa";
                break;
            case UAT:
                table = "WeightliftScoreCard";
                break;
            case STAGE:
                table = "WeightliftScoreCard-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        weightliftScoreCardTable = table;

        // The sport score card names keep their own casing per sport (baseBall, basketBall,
        // volleyball). Each string is assigned verbatim, with only the suffix varying.
        switch (environment) {
            case QA:
                table = "baseBallScoreCard-qa";
                break;
            case UAT:
                table = "baseBallScoreCard";
                break;
            case STAGE:
                table = "baseBallScoreCard-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        baseballScoreCardTable = table;

        switch (environment) {
            case QA:
                table = "basketBallScoreCard-qa";
                break;
            case UAT:
                table = "basketBallScoreCard";
                break;
            case STAGE:
                table = "basketBallScoreCard-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        basketballScoreCardTable = table;

        switch (environment) {
            case QA:
                table = "volleyballScoreCard-qa";
                break;
            case UAT:
                table = "volleyballScoreCard";
                break;
            case STAGE:
                table = "volleyballScoreCard-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        volleyballScoreCardTable = table;

        switch (environment) {
            case QA:
                table = "tennisScoreCard-qa";
                break;
            case UAT:
                table = "tennisScoreCard";
                break;
            case STAGE:
                table = "tennisScoreCard-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        tennisScoreCardTable = table;

        switch (environment) {
            case QA:
                table = "footballScoreCard-qa";
                break;
            case UAT:
                table = "footballScoreCard";
                break;
            case STAGE:
                table = "footballScoreCard-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        footballScoreCardTable = table;

        // Follows the same three-way suffix rule as the sport-specific score card tables above.
        switch (environment) {
            case QA:
                table = "defaultScoreCard-qa";
                break;
            case UAT:
                table = "defaultScoreCard";
                break;
            case STAGE:
                table = "defaultScoreCard-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        defaultScoreCardTable = table;

        switch (environment) {
            case QA:
                table = "SessionFrameDownload-qa";
                break;
            case UAT:
                table = "SessionFrameDownload";
                break;
            case STAGE:
                table = "SessionFrameDownload-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        sessionFrameDownloadTable = table;

        switch (environment) {
            case QA:
            case UAT:
            case STAGE:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Neither name varies by environment, so QA, UAT and STAGE all resolve to the same two
        // tables.
        exportDbTable = "ExportDB";
        autoLoginTable = "AutoLogin";

        switch (environment) {
            case QA:
            case UAT:
            case STAGE:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Unlike the three-way tables, STAGE reuses the QA name LanGames-qa here. facility_camera
        // and Playbook below follow the same pattern.
        switch (environment) {
            case QA:
            case STAGE:
                table = "LanGames-qa";
                break;
            case UAT:
                table = "LanGames";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        lanGamesTable = table;

        switch (environment) {
            case QA:
            case UAT:
            case STAGE:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Back to the three-way rule; this name begins lowercase, unlike most table names here.
        switch (environment) {
            case QA:
                table = "organizations-qa";
                break;
            case UAT:
                table = "organizations";
                break;
            case STAGE:
                table = "organizations-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        organizationsTable = table;

        switch (environment) {
            case QA:
                table = "KioskDevices-qa";
                break;
            case UAT:
                table = "KioskDevices";
                break;
            case STAGE:
                table = "KioskDevices-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        kioskDevicesTable = table;

        switch (environment) {
            case QA:
                table = "KioskGames-qa";
                break;
            case UAT:
                table = "KioskGames";
                break;
            case STAGE:
                table = "KioskGames-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        kioskGamesTable = table;

        switch (environment) {
            case QA:
                table = "CameraMount-qa";
                break;
            case UAT:
                table = "CameraMount";
                break;
            case STAGE:
                table = "CameraMount-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        cameraMountTable = table;

        switch (environment) {
            case QA:
                table = "CameraMountMapping-qa";
                break;
            case UAT:
                table = "CameraMountMapping";
                break;
            case STAGE:
                table = "CameraMountMapping-stage";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        cameraMountMappingTable = table;

        // STAGE shares the -qa name with QA, so only UAT reads the unsuffixed facility_camera
        // table.
        switch (environment) {
            case QA:
            case STAGE:
                table = "facility_camera-qa";
                break;
            case UAT:
                table = "facility_camera";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        facilityCameraTable = table;

        // Same two-way mapping as LanGames. STAGE and QA both resolve to Playbook-qa.
        switch (environment) {
            case QA:
            case STAGE:
                table = "Playbook-qa";
                break;
            case UAT:
                table = "Playbook";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Last assignment of the block. Every blank final declared above has now been set exactly
        // once.
        playbookTable = table;
    }
}
