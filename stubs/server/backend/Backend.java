package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;

/**
 * Local replacement of the app's REST backend, for tests and for running the app on this machine.
 * It serves the paths that rest/ApiInterface.kt calls, keeps all state in memory (nothing is
 * answered that earlier calls did not store), checks the token on each call and decrypts the
 * enc_* ids with the private half of the key pair whose public half ships as the app asset
 * public_pass_key.pem. Sign-up OTPs are generated per request and printed to stdout.
 *
 * Start (from the checkout; Gson from the local Maven repository):
 * {@code javac -cp $GSON -d /tmp/backend stubs/server/backend/*.java && java -cp /tmp/backend:$GSON backend.Backend [port]}
 * with GSON=~/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar (port 0 or none = a
 * free port); it prints its base URL, which the app takes as -Dsnipback.server=<url>. Options:
 * -Dbackend.log=true prints each request, -Dbackend.maxPageSize, -Dbackend.tokenTtlSeconds,
 * -Dbackend.newVersionRequired, -Dbackend.facilityRooms. Tests call {@link #shared()} (or {@link #start(int)}).
 */
public final class Backend {

    /**
     * path op table dataKey [f=filter,keys] [id=idParam] [del=deletedKey] [s=searchField] [all|pub|shared].
     * ops: C create, CL create (list reply), U/UL update by id, D delete by id, DM/DA delete matching,
     * G/GL get by id, L paged list, LA bare list, LAST/LASTD newest match, UPS/UPSD/UPSA upsert,
     * SCS/SCL save a score row / list: the game's scorecard (its <sport>_mapping with the score rows); key x =
     * the record is data itself. Paths handled in special() come first.
     */
    private static final String ROUTES = String.join("\n",
            // users and organizations
            "api/getAllUsersV2 L users players",
            "api/getAllPlayers L users players",
            "api/searchUser L users players s=name",
            "api/getAllUsersWithTeamId L users players",
            "api/getPool L pools pools",
            "api/poolGameMapping C pool_games mapping",
            "api/facilitycam/manageFacilityCameraFirebaseEntry C facility_firebase_entries entry",
            // teams
            "api/team/create C teams team",
            "api/team/update UL teams team",
            "api/team/delete D teams team",
            "api/team/list/myteamsV2 L teams team",
            "api/team/teamDetailsWithTeamId G teams team id=team_id",
            "api/team/list/listTeamByTeamIds L teams team",
            "api/searchTeamOrOrganization L teams team s=name all",
            "api/searchTeamForStatistics L teams team s=name all",
            // games
            "api/game/saveGame C games game",
            "api/game/listGames L games game del=deletedGames",
            "api/game/listGamesV2 L games game f=organization_id s=name del=deletedGames",
            "api/listSharedGames L games game shared del=deletedGames",
            "api/listPublicGames L games game s=name pub del=deletedGames",
            "api/listTutorialGames L tutorial_games game all",
            "api/facilitycam/getgamesbycams L games game",
            "api/facilitycam/roomlist L rooms rooms f=organization_id",
            "api/game/listExposureGames L exposure_games game",
            "api/getGame GL games game",
            "api/game/updateGame U games game",
            "api/updateGame U games game",
            "api/deleteGame D games game",
            "api/game/listGameCategories L categories categories all",
            "api/game/saveGameSchedule C schedules schedule",
            "api/game/listGameSchedule L schedules schedule",
            "api/game/deleteGameSchedule DM schedules schedule f=game_id",
            "api/listGamesForMutiStatReportV2 L games games",
            // sessions and devices
            "api/insertSession CL sessions session",
            "api/updateSession UL sessions session",
            "api/updateSessionStatus UL sessions session",
            "api/updateSessionWideScreen UL sessions session",
            "api/deleteSession D sessions session",
            "api/getAllSessions L sessions session f=game_id del=deletedSessions",
            "api/checkSessionSnipCount L sessions sessions f=game_id",
            "api/uploadfiles C uploads upload",
            "api/facilitycam/getMountPositions LA mounts x f=unique_id all",
            "api/facilitycam/saveMountPositions UPSA mounts x f=unique_id,position all",
            "api/facilitycam/deleteMountPositions DA mounts x f=unique_id,position all",
            // bookmarks, snips, shots
            "api/insertBookmark C bookmarks bookmark",
            "api/getBookmarksV2 L bookmarks bookmarks f=game_id",
            "api/listSharedStatisticsBookmark L bookmarks bookmarks f=game_id",
            "api/updateBookmark U bookmarks bookmark",
            "api/deleteBookmark D bookmarks bookmark",
            "api/downloadSingleSessionFrame C frame_downloads download",
            "api/getSnips L snips snips f=game_id",
            "api/getShots L shots shots f=game_id",
            "api/listMissedSnips L missed_snips missedSnips f=game_id",
            "api/reprocessSnips C reprocess_requests request",
            "api/insertBookmarkRoster CL rosters rosters",
            "api/listBookmarkRosters L rosters rosters",
            // highlights and snip reels
            "api/callCustBookmarkMerge C highlights highlights",
            "api/listHighlightReels L highlights highlights f=game_id",
            "api/editHighlightReel U highlights highlights",
            "api/deleteHighlightReel D highlights highlights",
            "api/shareHighlightReel C highlight_shares share",
            "api/saveSnipReel C snipreels snipReel",
            "api/updateSnipReel U snipreels snipReel",
            "api/listSnipReel L snipreels snipReel f=game_id",
            // tags and collections
            "api/insertBookmarkCustomTag C custom_tags customTag",
            "api/listCustomTagsNew L custom_tags customTag",
            "api/updateBookmarkCustomTagV2 UL custom_tags customTag",
            "api/deleteCustomTagsV2 D custom_tags customTag",
            "api/insertCustomTagList C tag_lists customTagList",
            "api/updateCustomTagList U tag_lists customTagList",
            "api/deleteCustomTagList D tag_lists customTagList",
            "api/listCustomTagListsV2 L tag_lists customTagList",
            "api/saveOrganizationCustomTagListMapping C tag_list_org custTagListOrgMapping",
            "api/listStatCustomTags L stat_tags statTags all",
            // whiteboards and blocks
            "api/whiteboard/update U whiteboards whiteboard",
            "api/whiteboard/listBoards L whiteboards whiteboard",
            "api/library/whiteboardlistV2 L whiteboards whiteboard",
            "api/whiteboard/delete D whiteboards whiteboard",
            "api/listBlocks L blocks block",
            // scores per sport
            "api/saveBaseballGameMapping UPSD baseball_mapping x f=game_id",
            "api/updateBaseballGameMapping UPSD baseball_mapping x f=game_id",
            "api/saveBaseBallScoreDetails SCS baseball_scores scorecard f=game_id",
            "api/listBaseballScoresByGameId SCL baseball_scores scorecard f=game_id",
            "api/saveBasketballGameMapping UPSD basketball_mapping x f=game_id",
            "api/updateBasketballGameMapping UPSD basketball_mapping x f=game_id",
            "api/saveBasketBallScoreDetails SCS basketball_scores scorecard f=game_id",
            "api/listBasketballScoresByGameId SCL basketball_scores scorecard f=game_id",
            "api/football/saveFootballGameMapping UPSD football_mapping x f=game_id",
            "api/football/updateFootballGameMapping UPSD football_mapping x f=game_id",
            "api/football/saveFootballScoreDetails SCS football_scores scorecard f=game_id",
            "api/football/listFootballScoresByGameId SCL football_scores scorecard f=game_id",
            "api/volleyball/saveVolleyballGameMapping UPSD volleyball_mapping x f=game_id",
            "api/volleyball/updateVolleyballGameMapping UPSD volleyball_mapping x f=game_id",
            "api/volleyball/saveVolleyballScoreDetails SCS volleyball_scores scorecard f=game_id",
            "api/volleyball/listVolleyballScoresByGameId SCL volleyball_scores scorecard f=game_id",
            "api/defaultgame/saveDefaultGameMapping UPSD defaultgame_mapping x f=game_id",
            "api/defaultgame/updateDefaultGameMapping UPSD defaultgame_mapping x f=game_id",
            "api/defaultgame/saveDefaultGameScoreDetails SCS defaultgame_scores scorecard f=game_id",
            "api/defaultgame/listDefaultGameScoresByGameId SCL defaultgame_scores scorecard f=game_id",
            "api/tennis/saveTennisGameMapping UPSD tennis_mapping x f=game_id",
            "api/tennis/updateTennisGameMapping UPSD tennis_mapping x f=game_id",
            "api/tennis/saveTennisGameScoreDetails SCS tennis_scores scorecard f=game_id",
            "api/tennis/updateTennisGameScoreCard SCS tennis_scores scorecard f=game_id",
            "api/tennis/listTennisGameScoresByGameId SCL tennis_scores scorecard f=game_id",
            "api/saveWeightLiftScorecardDetails CL weightlift_scores scorecard",
            "api/updateWeightLiftScorecardDetails UL weightlift_scores scorecard",
            "api/listWeightLiftScoresByGameId L weightlift_scores scorecard f=game_id",
            "api/insertGameStatSettings C stat_settings gameSettings",
            "api/editGameStatSettings U stat_settings gameSettings id=settings_id",
            "api/listGameStatSettings LAST stat_settings gameSettings f=game_id",
            "api/saveStatGameTeamMapping C stat_team_mapping x",
            "api/editStatGameTeamMapping U stat_team_mapping x",
            "api/listStatHomeAndAwayTeams LASTD stat_team_mapping x f=game_id",
            "api/notifySnipbackStatAssistant C stat_assist_requests request",
            // recruiter
            "api/recruiter/recruiterFollow C recruiter_follows follow",
            "api/recruiter/recruiterUnFollow DM recruiter_follows follow f=recruiter_id,player_id",
            "api/recruiter/list/listTeamForRecruiters L teams teams",
            "api/recruiter/saveRecruiterPlayerStial UPS stials recruiterPlayerStial f=player_id",
            "api/recruiter/getPlayerStialForRecruiters LAST stials recruiterPlayerStial f=player_id",
            "api/recruiter/getplayerpublicreels L highlights highlights f=user_id all",
            // playbook
            "api/playbook/getAllPlayBookData L playbooks playbooks",
            "api/playbook/getAllPlayBookDataV2 L playbooks playbooks f=organization_id");

    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "api/register", "api/generateSignupOtp", "api/verifySignupOtp", "api/login",
            "api/forgotPasswordV1", "api/facilityLogin"));

    private static final Map<String, String> ALIAS = new HashMap<>();

    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();

    static {
        for (String a : new String[]{"userId:user_id", "userid:user_id", "user_Id:user_id",
                "gameId:game_id", "game_Id:game_id", "orgId:organization_id", "org_id:organization_id",
                "organizationId:organization_id", "sessionId:session_id", "teamId:team_id", "playerId:player_id",
                "createdby:created_by", "created_By:created_by", "customTag_user_mapping:customTag_user_mapping"}) {
            String[] kv = a.split(":");
            ALIAS.put(kv[0], kv[1]);
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final PrivateKey privateKey;
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> deleted = new ConcurrentHashMap<>();
    private final Map<String, Long> ids = new ConcurrentHashMap<>();
    private final Map<String, Object[]> tokens = new ConcurrentHashMap<>(); // token -> {userId, expiry ms}
    private final Map<String, String> otps = new ConcurrentHashMap<>();     // email -> otp
    private final Set<String> verifiedEmails = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Map<String, String[]> routes = new HashMap<>();
    private volatile long tokenTtlMillis = Long.getLong("backend.tokenTtlSeconds", 30L * 24 * 3600) * 1000;
    private volatile boolean newVersionRequired = Boolean.getBoolean("backend.newVersionRequired");
    {
        // Users get ids from this one on (some of the app's features go by fixed user ids).
        ids.put("users", Long.getLong("backend.firstUserId", 1) - 1);
    }
    private static volatile int maxPageSize = Integer.getInteger("backend.maxPageSize", 100);

    private Backend(int port) throws IOException {
        for (String line : ROUTES.split("\n")) {
            String[] w = line.trim().split("\\s+");
            routes.put(w[0], w);
        }
        try {
            byte[] der = Base64.getMimeDecoder().decode(Keys.PRIVATE_PEM
                    .replace("-----BEGIN PRIVATE KEY-----", "").replace("-----END PRIVATE KEY-----", ""));
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The sports a game can be of, by the codes the app knows them by (app.stats.SportType).
        String[] sports = {"1:Generic", "2:Weight Lifting", "3:Basketball", "4:Baseball", "5:Volleyball", "6:Tennis", "7:Football", "9:Hockey"};
        for (String sport : sports) {
            String[] kv = sport.split(":");
            table("categories").add(map("id", Long.parseLong(kv[0]), "category_name", kv[1]));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Backend shared;

    /**
     * One server per JVM (class loader) for tests: started on first use, and the app's base URL
     * setting (system property snipback.server, read once when ApiConfig loads) points at it.
     */
    public static synchronized Backend shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("snipback.server", shared.url());
        }
        return shared;
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + b.url());
        System.out.println("start the app with -Dsnipback.server=" + b.url());
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every record but the sports, every session and OTP (ids go on rising), so that each test starts from a new server. */
    public synchronized void reset() {
        tables.keySet().removeIf(name -> !name.equals("categories"));
        deleted.clear();
        tokens.clear();
        otps.clear();
        verifiedEmails.clear();
    }

    /** The last sign-up / recovery OTP generated for an email (null if none). */
    public String lastOtp(String email) {
        return otps.get(email);
    }

    /** Creates a verified user with its own organization (as sign-up + OTP would); returns its id. */
    public synchronized int createUser(String name, String email, String password) {
        Map<String, Object> p = map("name", name, "email", email, "password", password, "username", email);
        verifiedEmails.add(email.toLowerCase());
        Object reply = special("api/register", p, null, null);
        return ((Number) cast(cast(cast(reply).get("data")).get("user")).get("id")).intValue();
    }

    /** A fresh token for an existing user, as login would issue it. */
    public synchronized String tokenFor(String email) {
        return issueToken(findUser(email));
    }

    /**
     * Calls one API path as that user, over HTTP as the app does, with form fields "k=v&k=v"
     * (values written plain); returns the reply's JSON.
     */
    public String post(String email, String path, String form) {
        StringBuilder body = new StringBuilder();
        for (String kv : form.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            body.append(body.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8))
                    .append('=').append(e < 0 ? "" : java.net.URLEncoder.encode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Token", tokenFor(email));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives an existing user this role id (app.stats.UserRole) in each of their organizations. */
    public synchronized void setRole(String email, int roleId) {
        Object id = findUser(email).get("id");
        for (Map<String, Object> m : table("org_members")) if (same(m.get("user_id"), id)) m.put("role_id", roleId);
    }

    /**
     * A facility room of an organization with its cameras, as the facility's console sets it up
     * (the app only lists rooms): cams are pairs of a camera device's unique id and its name.
     * Returns the room's id.
     */
    public synchronized int addFacilityRoom(Object organizationId, String name, Object... cams) {
        List<Object> camList = new ArrayList<>();
        for (int i = 0; i + 1 < cams.length; i += 2)
            camList.add(map("id", nextId("facility_cams"), "unique_id", cams[i], "name", cams[i + 1], "created_at_timestamp", now()));
        Map<String, Object> room = newRecord("rooms", map("name", name, "organization_id", organizationId, "cams", camList,
                "created_at_timestamp", now()), null);
        return ((Number) room.get("id")).intValue();
    }

    /**
     * Rooms each new organization gets, for walks (-Dbackend.facilityRooms): rooms separated by
     * ';', each "name=uniqueId:camera name,uniqueId:camera name".
     */
    private void provisionFacilityRooms(Object organizationId) {
        for (String room : System.getProperty("backend.facilityRooms", "").split(";")) {
            int eq = room.indexOf('=');
            if (eq < 0) continue;
            List<Object> cams = new ArrayList<>();
            for (String cam : room.substring(eq + 1).split(",")) {
                String[] c = cam.split(":", 2);
                if (c.length == 2) {
                    cams.add(coerce(c[0].trim()));
                    cams.add(c[1].trim());
                }
            }
            addFacilityRoom(organizationId, room.substring(0, eq).trim(), cams.toArray());
        }
    }

    /** A copy of one stored record (tables: users, games, teams, sessions, bookmarks, ...), or null. */
    public synchronized Map<String, Object> record(String table, Object id) {
        Map<String, Object> r = byId(table, id);
        return r == null ? null : new LinkedHashMap<>(r);
    }

    /** The next user made gets this id (if no user has it or a later one yet). */
    public synchronized void setNextUserId(long id) {
        if (ids.getOrDefault("users", 0L) >= id) throw new IllegalStateException("user ids are past " + id);
        ids.put("users", id - 1);
    }

    /** Copies of the stored records of a table, oldest first. */
    public synchronized List<Map<String, Object>> records(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /**
     * Stores a record owned by the user with this email, as a create call of theirs would (also the
     * records the real server makes itself, e.g. the snips it cuts from a session's uploads);
     * returns a copy with its id.
     */
    public synchronized Map<String, Object> insert(String email, String table, Map<String, Object> fields) {
        Map<String, Object> r = newRecord(table, normalize(fields), findUser(email));
        // The server's own records keep the ids it gave them (a snip's is "<camera>-<start ms>").
        if (fields.containsKey("id")) r.put("id", fields.get("id"));
        return new LinkedHashMap<>(r);
    }

    /** The same, with the record's fields as a form (k=v&...), as a walk gives them. */
    public synchronized Map<String, Object> insert(String email, String table, String form) {
        Map<String, Object> fields = new LinkedHashMap<>();
        parseForm(form, fields);
        return insert(email, table, fields);
    }

    /**
     * Test hook: the user has paid for the game (as the payment provider would report). Nothing in
     * the app or the server's API marks a game paid.
     */
    public synchronized void markPaid(String email, Object gameId) {
        table("payments").add(map("game_id", gameId, "user_id", findUser(email).get("id"), "created_at", now()));
    }

    /** Lifetime of tokens issued from now on. */
    public void setTokenTtlSeconds(long seconds) {
        tokenTtlMillis = seconds * 1000;
    }

    /** Largest page the server hands out, whatever count the client asks for. */
    public void setMaxPageSize(int size) {
        maxPageSize = size;
    }

    /** When set, login answers HTTP 308 (the app must be updated). */
    public void setNewVersionRequired(boolean required) {
        newVersionRequired = required;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            Map<String, Object> p = new LinkedHashMap<>();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) parseForm(q, p);
            String body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!body.isEmpty()) {
                if (type.contains("json") || body.startsWith("{")) {
                    Object j = GSON.fromJson(body, Object.class);
                    if (j instanceof Map) p.putAll(cast(j));
                } else parseForm(body, p);
            }
            p = normalize(p);
            String pathId = null;
            for (String prefix : new String[]{"reports/tennis/json", "reports/volleyball/json", "api/v2/playbooks",
                    "api/v2/playbook-sections", "api/v2/play-grids", "api/v2/plays", "reports/basketball/pdf", "reports/baseball/pdf",
                    "reports/football/pdf", "reports/tennis/pdf", "reports/volleyball/pdf", "reports/weightLifting/pdf"}) {
                if (path.startsWith(prefix + "/")) {
                    pathId = path.substring(prefix.length() + 1).replaceAll("/+$", "");
                    path = prefix;
                }
            }
            if (pathId != null) p.put(path.startsWith("reports") ? "game_id" : "id", coerce(pathId));
            Map<String, Object> caller = null;
            if (!PUBLIC.contains(path) && !path.matches("reports/\\w+/pdf")) {
                caller = caller(ex);
                if (caller == null) {
                    reply = env(401, "Invalid Token", null);
                    send(ex, 200, reply);
                    return;
                }
            }
            if (path.equals("api/login") && newVersionRequired) {
                send(ex, 308, env(308, "A new version of the app is available", null));
                return;
            }
            synchronized (this) {
                reply = dispatch(path, p, caller, ex);
            }
            if (reply == null) {
                code = 404;
                reply = env(404, "Not found: " + path, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = env(500, String.valueOf(e), null);
        }
        send(ex, code, reply);
    }

    private void send(HttpExchange ex, int code, Object reply) throws IOException {
        // A byte[] reply is a file (a report PDF); anything else is JSON.
        byte[] out = reply instanceof byte[] ? (byte[]) reply : GSON.toJson(visible(reply)).getBytes(StandardCharsets.UTF_8);
        if (Boolean.getBoolean("backend.log"))
            System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code + " "
                    + (reply instanceof Map ? cast(reply).get("message") : ""));
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/pdf" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A copy without the server's bookkeeping fields (names starting with "_"). */
    private static Object visible(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                if (!String.valueOf(e.getKey()).startsWith("_")) m.put(String.valueOf(e.getKey()), visible(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(visible(o));
            return l;
        }
        return v;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toString(StandardCharsets.UTF_8);
    }

    private static void parseForm(String s, Map<String, Object> p) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
            String v = e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8);
            p.put(k, v);
        }
    }

    private Map<String, Object> caller(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((token == null || token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7);
        if (token == null) return null;
        Object[] t = tokens.get(token);
        if (t == null) return null;
        if ((Long) t[1] < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return byId("users", t[0]);
    }

    // ---------------------------------------------------------------- request values

    private Map<String, Object> normalize(Map<String, Object> in) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : in.entrySet()) {
            String k = e.getKey();
            Object v = e.getValue();
            if (k.startsWith("enc_")) {
                k = k.substring(4);
                if (v instanceof String) v = decrypt((String) v);
            }
            k = ALIAS.getOrDefault(k, k);
            if (v instanceof Map) v = normalize(cast(v));
            if (v instanceof List) {
                List<Object> l = new ArrayList<>();
                for (Object o : (List<?>) v) l.add(o instanceof Map ? normalize(cast(o)) : o);
                v = l;
            }
            out.put(k, v instanceof String && !k.equals("password") && !k.equals("otp") ? coerce((String) v) : v);
        }
        return out;
    }

    private String decrypt(String b64) {
        if (b64.isEmpty()) return b64;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return b64; // some enc_* fields are sent plain
        }
    }

    private static Object coerce(String s) {
        if (s.matches("-?(0|[1-9]\\d{0,17})")) return Long.parseLong(s);
        if (s.matches("-?\\d+\\.\\d+([eE][-+]?\\d+)?|-?\\d\\.\\d+[eE][-+]?\\d+")) return Double.parseDouble(s);
        return s;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : o.toString();
    }

    private static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    private static Set<String> idSet(Object o) {
        Set<String> s = new HashSet<>();
        if (o instanceof List) for (Object x : (List<?>) o) s.add(str(x));
        else for (String x : str(o).split("[,\\s\\[\\]]+")) if (!x.isEmpty()) s.add(x);
        return s;
    }

    // ---------------------------------------------------------------- state

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private long nextId(String table) {
        return ids.merge(table, 1L, Long::sum);
    }

    private Map<String, Object> byId(String table, Object id) {
        for (Map<String, Object> r : table(table)) if (same(r.get("id"), id)) return r;
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> env(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return env(1, message, data == null ? new LinkedHashMap<>() : data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Set<String> orgIds(Map<String, Object> user) {
        Set<String> s = new HashSet<>();
        for (Map<String, Object> m : table("org_members")) if (same(m.get("user_id"), user.get("id"))) s.add(str(m.get("organization_id")));
        return s;
    }

    private Map<String, Object> newRecord(String table, Map<String, Object> p, Map<String, Object> caller) {
        Map<String, Object> r = new LinkedHashMap<>(p);
        for (String k : new String[]{"page", "count", "timestamp", "password"}) r.remove(k);
        r.remove("id");
        r.put("id", nextId(table));
        if (caller != null) {
            r.put("_owner", caller.get("id"));
            r.putIfAbsent("user_id", caller.get("id"));
        }
        r.putIfAbsent("created_at", now());
        r.put("updated_at", now());
        r.put("is_deleted", 0);
        shape(table, r, p);
        table(table).add(r);
        return r;
    }

    /** Names the client reads differently from the names it sends. */
    private void shape(String table, Map<String, Object> r, Map<String, Object> p) {
        // Many entities carry no @SerializedName, so the client reads camelCase names: give each
        // snake_case field a camelCase twin (game_id -> gameId).
        for (String k : new ArrayList<>(r.keySet())) {
            if (k.startsWith("_") || k.indexOf('_') < 0) continue;
            StringBuilder c = new StringBuilder();
            boolean up = false;
            for (char ch : k.toCharArray()) {
                if (ch == '_') up = true;
                else { c.append(up ? Character.toUpperCase(ch) : ch); up = false; }
            }
            if (!c.toString().equals(k) && !p.containsKey(c.toString())) r.put(c.toString(), r.get(k));
        }
        switch (table) {
            case "games":
                if (p.containsKey("game_date")) r.put("gameDate", p.get("game_date"));
                // The year of the game's date (seconds), which the app's year filter lists.
                if (str(p.get("game_date")).matches("\\d+(\\.\\d+)?")) r.put("game_year", java.time.Instant.ofEpochSecond((long) Double.parseDouble(str(p.get("game_date"))))
                        .atZone(java.time.ZoneOffset.UTC).getYear());
                if (p.containsKey("unique_id")) r.put("uniqueId", p.get("unique_id"));
                r.putIfAbsent("createdBy", r.get("user_id"));
                r.putIfAbsent("category", p.getOrDefault("category", 0));
                // The game's share code and the short link built from it.
                r.putIfAbsent("share_code", UUID.randomUUID().toString().substring(0, 8));
                r.putIfAbsent("short_url", url() + "g/" + r.get("share_code"));
                // The home team (myteam_id, type 1) and the opponent (oppo_team_id, type 2) become the
                // game's team mappings, the team list its teams, each with the team's stored name.
                if (p.containsKey("myteam_id") || p.containsKey("oppo_team_id")) {
                    List<Object> mapping = new ArrayList<>();
                    String[][] sides = {{"myteam_id", "1"}, {"oppo_team_id", "2"}};
                    for (String[] side : sides) {
                        Map<String, Object> team = byId("teams", p.get(side[0]));
                        if (team != null) mapping.add(map("id", nextId("game_team_mappings"), "team_id", team.get("id"),
                                "name", team.get("name"), "type", Integer.parseInt(side[1])));
                    }
                    r.put("teamMapping", mapping);
                }
                if (p.containsKey("teamList")) {
                    List<Object> teams = new ArrayList<>();
                    for (String t : idSet(p.get("teamList"))) {
                        Map<String, Object> team = byId("teams", t);
                        if (team != null) teams.add(map("id", team.get("id"), "name", team.get("name"), "created_by", team.get("user_id")));
                    }
                    r.put("teams", teams);
                }
                // A facility game names its room's cameras and their recording time.
                if (p.containsKey("facility_cam_uniqueids")) r.put("facilitycam_unique_ids", str(p.get("facility_cam_uniqueids")));
                if (p.containsKey("facility_cam_duration")) r.put("facilitycam_duration", p.get("facility_cam_duration"));
                break;
            case "sessions": {
                // A live broadcast game's session gets its live input, as the service that
                // relays the stream gives it: a uid, the stream URL viewers play and a key.
                Map<String, Object> game = byId("games", r.get("game_id"));
                if (game != null && same(game.get("isLiveBroadcasting"), 1) && !r.containsKey("livestream_uid") && !r.containsKey("rtmp_stream_url")) {
                    String uid = UUID.randomUUID().toString().replace("-", "");
                    r.put("livestream_uid", uid);
                    r.put("rtmp_stream_url", url() + "live/" + uid + "/index.m3u8");
                    r.put("rtmp_stream_key", UUID.randomUUID().toString().replace("-", ""));
                }
                break;
            }
            case "teams":
                if (p.containsKey("playersList") || p.containsKey("deletedPlayers")) {
                    // playersList adds members, deletedPlayers removes them (create, update and addToTeam).
                    Set<String> members = new java.util.LinkedHashSet<>(idSet(r.get("_members")));
                    members.addAll(idSet(p.get("playersList")));
                    members.removeAll(idSet(p.get("deletedPlayers")));
                    setMembers(r, members);
                }
                r.putIfAbsent("sharecode_Id", UUID.randomUUID().toString().substring(0, 8));
                r.putIfAbsent("team_type", 0); // a regular team (the app lists team types other than 1)
                r.putIfAbsent("unique_number", String.valueOf(200000 + (int) Double.parseDouble(str(r.get("id"))))); // its web page's number (TEAM WEBPAGE)
                break;
            case "tag_lists": {
                // A list of its owner's home organization (the one made at sign-up) is a home list.
                Object owner = r.getOrDefault("_owner", r.get("user_id"));
                Map<String, Object> home = null;
                for (Map<String, Object> o : table("organizations")) if (same(o.get("_owner"), owner) && (home == null || Double.parseDouble(str(o.get("id"))) < Double.parseDouble(str(home.get("id"))))) home = o;
                r.put("is_home", home != null && same(home.get("id"), r.get("organization_id")) ? 1 : 0);
                break;
            }
            case "stat_team_mapping": {
                r.put("mapping_id", r.get("id"));
                // Stats done (2): the game's report PDF is published at its statistics_url.
                Map<String, Object> game = byId("games", r.get("game_id"));
                if (game != null && same(r.get("stat_status"), 2)) {
                    String sport = Map.of("2", "weightLifting", "3", "basketball", "4", "baseball", "6", "tennis", "7", "football")
                            .getOrDefault(str(game.get("category")), "volleyball");
                    game.put("statistics_url", url() + "reports/" + sport + "/pdf/" + str(game.get("id")) + "/");
                }
                break;
            }
            case "organizations":
                // The client reads an organization's bookmark duration and pre-tagging from its settings object.
                r.put("settings", map("organization_id", r.get("id"), "bookmark_duration", coerce(str(r.getOrDefault("bookmark_duration", 7))),
                        "pretagstatus", same(r.get("pretagstatus"), 1)));
                break;
            case "bookmarks": {
                r.putIfAbsent("generated_by", 1); // made by a person (2 = generated)
                // A bookmark sent without a length lasts the game organization's bookmark_duration
                // (the setting the app sends), else the app's own default of 7 s.
                if (str(r.get("duration")).isEmpty() || same(r.get("duration"), 0)) {
                    Map<String, Object> game = byId("games", r.get("game_id"));
                    Map<String, Object> org = game == null ? null : byId("organizations", game.get("organization_id"));
                    Object length = org == null ? null : org.get("bookmark_duration");
                    r.put("duration", length == null || str(length).isEmpty() ? 7 : length);
                }
                // The remote bookmarker sends 0: the bookmark is then at the time the server gets it.
                if (str(r.get("bookmark_date")).isEmpty() || same(r.get("bookmark_date"), 0)) r.put("bookmark_date", now());
                List<Object> mapping = new ArrayList<>();
                for (String tag : idSet(r.get("custom_tag_id")))
                    mapping.add(map("id", nextId("tag_mappings"), "bookmark_id", r.get("id"), "custom_tag_id", coerce(tag),
                            "user_ids", str(r.get("user_id")), "created_at", now()));
                r.put("customTagMapping", mapping);
                break;
            }
            case "whiteboards": {
                if (p.containsKey("name")) r.putIfAbsent("whiteboard_name", p.get("name"));
                // The gallery shows a board's name, the library its whiteboardName; both show its
                // game's name and date in seconds (createdDate), and list an organization's boards.
                if (r.containsKey("whiteboard_name")) r.put("name", r.get("whiteboard_name"));
                Map<String, Object> g = byId("games", r.get("game_id"));
                if (g != null) {
                    r.put("gameName", g.get("name"));
                    r.putIfAbsent("organization_id", g.get("organization_id"));
                }
                r.putIfAbsent("createdDate", r.get("created_at"));
                break;
            }
            case "pb_playbooks":
            case "pb_sections":
            case "pb_grids":
            case "pb_plays":
                // The playbook partner's nodes list their children's ids as JSON arrays.
                for (String k : new String[]{"play_ids", "child_playbook_section_ids", "play_grid_ids"}) {
                    if (!(r.get(k) instanceof List)) {
                        List<Object> ids = new ArrayList<>();
                        for (String id : idSet(r.get(k))) ids.add(coerce(id));
                        r.put(k, ids);
                    }
                }
                break;
            case "highlights":
                // Highlights has no @SerializedName: the client reads its property names.
                for (String[] kv : new String[][]{{"game_id", "gameId"}, {"user_id", "userId"}, {"highlight_reel_name", "highlightReelName"},
                        {"visibility_type", "visibilityType"}, {"snip_block_type", "snipBlockType"}, {"team_id", "teamList"}})
                    if (p.containsKey(kv[0])) r.put(kv[1], p.get(kv[0]));
                r.putIfAbsent("mergeStatus", 1);
                r.putIfAbsent("createdAt", str(now()));
                break;
            default:
        }
    }

    private boolean visible(Map<String, Object> r, Map<String, Object> caller, Set<String> orgs) {
        if (caller == null) return true;
        if (same(r.get("_owner"), caller.get("id")) || same(r.get("user_id"), caller.get("id"))) return true;
        if (r.containsKey("organization_id") && orgs.contains(str(r.get("organization_id")))) return true;
        Object members = r.get("_members");
        if (members != null && idSet(members).contains(str(caller.get("id")))) return true;
        Object shared = r.get("_shared");
        return shared != null && idSet(shared).contains(str(caller.get("id")));
    }

    // ---------------------------------------------------------------- dispatch

    private Object dispatch(String path, Map<String, Object> p, Map<String, Object> caller, HttpExchange ex) {
        Object special = special(path, p, caller, ex);
        if (special != null) return special;
        String[] w = routes.get(path);
        if (w == null) return null;
        String op = w[1], tbl = w[2], key = w[3];
        List<String> filters = new ArrayList<>();
        String idParam = "id", delKey = null, search = null;
        boolean all = false, pub = false, shared = false;
        for (int i = 4; i < w.length; i++) {
            if (w[i].startsWith("f=")) filters.addAll(Arrays.asList(w[i].substring(2).split(",")));
            else if (w[i].startsWith("id=")) idParam = w[i].substring(3);
            else if (w[i].startsWith("del=")) delKey = w[i].substring(4);
            else if (w[i].startsWith("s=")) search = w[i].substring(2);
            else if (w[i].equals("all")) all = true;
            else if (w[i].equals("pub")) pub = true;
            else if (w[i].equals("shared")) shared = true;
        }
        Set<String> orgs = caller == null ? Collections.emptySet() : orgIds(caller);
        switch (op) {
            case "C": {
                Map<String, Object> r = newRecord(tbl, p, caller);
                return ok("Saved successfully", key.equals("x") ? r : map(key, r));
            }
            case "CL": {
                List<Object> l = new ArrayList<>();
                l.add(newRecord(tbl, p, caller));
                return ok("Saved successfully", map(key, l));
            }
            case "U":
            case "UL": {
                Object id = p.containsKey(idParam) ? p.get(idParam) : p.get(singular(tbl) + "_id");
                Map<String, Object> r = byId(tbl, id);
                if (r == null || !visible(r, caller, orgs)) return env(0, "Record not found", null);
                update(tbl, r, p);
                if (op.equals("U")) return ok("Updated successfully", key.equals("x") ? r : map(key, r));
                return ok("Updated successfully", map(key, new ArrayList<>(List.of(r))));
            }
            case "D": {
                int n = 0;
                Object idv = p.containsKey(idParam) ? p.get(idParam) : p.get(singular(tbl) + "_id");
                for (String id : idSet(idv)) {
                    Map<String, Object> r = byId(tbl, id);
                    if (r == null || !visible(r, caller, orgs)) continue;
                    table(tbl).remove(r);
                    deleted.computeIfAbsent(tbl, k -> new ArrayList<>()).add(r.get("id"));
                    n++;
                }
                return n == 0 ? env(0, "Record not found", null) : ok("Deleted successfully", null);
            }
            case "DM":
            case "DA": {
                table(tbl).removeIf(r -> matches(r, p, filters));
                if (op.equals("DM")) return ok("Deleted successfully", null);
                return ok("Deleted successfully", select(tbl, p, filters, caller, orgs, true, false, null));
            }
            case "G":
            case "GL": {
                Map<String, Object> r = byId(tbl, p.get(idParam));
                if (r == null || !visible(r, caller, orgs)) return env(0, "Record not found", null);
                return ok("Success", map(key, op.equals("G") ? r : new ArrayList<>(List.of(r))));
            }
            case "UPS":
            case "UPSD":
            case "UPSA": {
                Map<String, Object> r = null;
                for (Map<String, Object> x : table(tbl)) if (matches(x, p, filters)) r = x;
                if (r == null) r = newRecord(tbl, p, caller);
                else update(tbl, r, p);
                if (op.equals("UPSA")) return ok("Saved successfully", select(tbl, map("unique_id", p.get("unique_id")), List.of("unique_id"), caller, orgs, true, false, null));
                return ok("Saved successfully", op.equals("UPSD") ? r : map(key, r));
            }
            case "LAST":
            case "LASTD": {
                List<Map<String, Object>> l = select(tbl, p, filters, caller, orgs, all, pub, search);
                Map<String, Object> last = l.isEmpty() ? null : l.get(l.size() - 1);
                if (op.equals("LASTD")) return ok("Success", last == null ? new LinkedHashMap<>() : last);
                return ok("Success", map(key, last, "paging", map("next", -1, "total", l.size(), "now", 1)));
            }
            case "SCS":
            case "SCL": {
                if (op.equals("SCS")) {
                    Map<String, Object> r = newRecord(tbl, p, caller);
                    // A score row is stamped with the time it was kept (epoch seconds) unless the app sent one.
                    r.putIfAbsent("scoring_time", (double) now());
                }
                List<Map<String, Object>> scores = select(tbl, p, filters, caller, orgs, all, pub, search);
                Map<String, Object> mapping = null;
                for (Map<String, Object> m : table(tbl.replace("_scores", "_mapping"))) if (matches(m, p, filters)) mapping = m;
                Map<String, Object> card = null;
                if (mapping != null || !scores.isEmpty()) {
                    card = mapping == null ? map("game_id", p.get("game_id")) : new LinkedHashMap<>(mapping);
                    card.put("score", scores);
                }
                return ok("Success", map(key, card, "paging", map("next", -1, "total", scores.size(), "now", 1)));
            }
            case "LA":
                return ok("Success", select(tbl, p, filters, caller, orgs, all, pub, search));
            case "L": {
                List<Map<String, Object>> l = select(tbl, p, filters, caller, orgs, all, pub, search);
                if (shared) l.removeIf(r -> same(r.get("is_shared"), 0) || !idSet(r.get("_shared")).contains(str(caller.get("id"))));
                if (path.equals("api/listBookmarkRosters") && p.containsKey("game_id")) {
                    Set<String> marks = new HashSet<>();
                    for (Map<String, Object> b : table("bookmarks")) if (same(b.get("game_id"), p.get("game_id"))) marks.add(str(b.get("id")));
                    l.removeIf(r -> !marks.contains(str(r.get("bookmark_id"))));
                }
                if (tbl.equals("teams") && (p.containsKey("teamIds") || p.containsKey("teamList"))) {
                    Set<String> want = idSet(p.containsKey("teamIds") ? p.get("teamIds") : p.get("teamList"));
                    l.removeIf(r -> !want.contains(str(r.get("id"))));
                }
                if (tbl.equals("users")) l = users(l, p, caller);
                if (path.equals("api/facilitycam/getgamesbycams")) {
                    // Games recorded on any of the asked cameras (the game's facilitycam_unique_ids).
                    Set<String> cams = idSet(p.get("unique_ids"));
                    l.removeIf(r -> Collections.disjoint(cams, idSet(r.get("facilitycam_unique_ids"))));
                }
                return ok("Success", page(l, p, key, delKey == null ? null : deletedIds(tbl), delKey));
            }
            default:
                return null;
        }
    }

    private static String singular(String table) {
        return table.endsWith("s") ? table.substring(0, table.length() - 1) : table;
    }

    private String deletedIds(String tbl) {
        StringBuilder b = new StringBuilder();
        for (Object id : deleted.getOrDefault(tbl, List.of())) b.append(b.length() == 0 ? "" : ",").append(str(id));
        return b.toString();
    }

    private void update(String tbl, Map<String, Object> r, Map<String, Object> p) {
        for (Map.Entry<String, Object> e : p.entrySet()) {
            String k = e.getKey();
            // a session's count is its snip count (updateSession); elsewhere count is paging
            if (k.equals("id") || k.equals("page") || (k.equals("count") && !tbl.equals("sessions")) || k.equals("timestamp") || k.equals("user_id")) continue;
            r.put(k, e.getValue());
        }
        shape(tbl, r, p);
        r.put("updated_at", now());
    }

    private static boolean matches(Map<String, Object> r, Map<String, Object> p, List<String> filters) {
        for (String f : filters) {
            Object want = p.get(f);
            if (want == null || str(want).isEmpty()) continue;
            if (!same(r.get(f), want)) return false;
        }
        return true;
    }

    private List<Map<String, Object>> select(String tbl, Map<String, Object> p, List<String> filters,
                                             Map<String, Object> caller, Set<String> orgs, boolean all, boolean pub, String search) {
        List<Map<String, Object>> out = new ArrayList<>();
        String term = search == null ? "" : str(p.getOrDefault("search", p.getOrDefault("searchTeam", ""))).toLowerCase();
        for (Map<String, Object> r : table(tbl)) {
            if (!matches(r, p, filters)) continue;
            if (pub ? !same(r.get("public"), 1) : !(all || tbl.equals("users") || visible(r, caller, orgs))) continue;
            if (!term.isEmpty() && !str(r.get(search)).toLowerCase().contains(term)) continue;
            out.add(r);
        }
        return out;
    }

    private static Map<String, Object> page(List<Map<String, Object>> l, Map<String, Object> p, String key, String deletedIds, String delKey) {
        int page = Math.max(1, (int) Double.parseDouble(str(p.getOrDefault("page", 1)).isEmpty() ? "1" : str(p.getOrDefault("page", 1))));
        String c = str(p.getOrDefault("count", ""));
        int count = Math.min(maxPageSize, c.isEmpty() ? 20 : Math.max(1, (int) Double.parseDouble(c)));
        int from = Math.min(l.size(), (page - 1) * count), to = Math.min(l.size(), from + count);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(key, new ArrayList<>(l.subList(from, to)));
        if (delKey != null) d.put(delKey, deletedIds);
        d.put("paging", map("next", to < l.size() ? page + 1 : -1, "total", l.size(), "now", page));
        return d;
    }

    // ---------------------------------------------------------------- users, orgs and the rest

    private Map<String, Object> userOut(Map<String, Object> u, String token) {
        Map<String, Object> o = new LinkedHashMap<>(u);
        o.remove("password");
        o.remove("verified");
        List<Object> orgs = new ArrayList<>();
        for (Map<String, Object> m : table("org_members")) {
            if (!same(m.get("user_id"), u.get("id"))) continue;
            Map<String, Object> org = byId("organizations", m.get("organization_id"));
            if (org == null) continue;
            Map<String, Object> e = new LinkedHashMap<>(org);
            e.put("organization_id", org.get("id"));
            e.put("user_id", u.get("id"));
            e.put("roleId", m.get("role_id"));
            e.put("role_id", m.get("role_id"));
            orgs.add(e);
        }
        o.put("organization", orgs);
        if (token != null) o.put("token", token);
        return o;
    }

    private List<Map<String, Object>> users(List<Map<String, Object>> l, Map<String, Object> p, Map<String, Object> caller) {
        Set<String> orgs = orgIds(caller);
        Set<String> teamIds = p.containsKey("teamIds") ? idSet(p.get("teamIds")) : null;
        Set<String> inTeams = new HashSet<>();
        if (teamIds != null) for (Map<String, Object> t : table("teams")) if (teamIds.contains(str(t.get("id")))) inTeams.addAll(idSet(t.get("_members")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : l) {
            boolean shares = same(u.get("id"), caller.get("id"));
            for (String o : orgIds(u)) shares |= orgs.contains(o);
            if (p.containsKey("organization_id") && !str(p.get("organization_id")).isEmpty()) shares &= orgIds(u).contains(str(p.get("organization_id")));
            if (teamIds != null) shares &= inTeams.contains(str(u.get("id")));
            if (p.containsKey("search")) shares = true;
            if (shares) out.add(userOut(u, null));
        }
        return out;
    }

    private Map<String, Object> findUser(String login) {
        for (Map<String, Object> u : table("users")) {
            if (login.equalsIgnoreCase(str(u.get("email"))) || login.equalsIgnoreCase(str(u.get("username")))) return u;
        }
        return null;
    }

    private String issueToken(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        tokens.put(token, new Object[]{u.get("id"), System.currentTimeMillis() + tokenTtlMillis});
        return token;
    }

    private String newOtp(String email) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(email, otp);
        System.out.println("[backend] OTP for " + email + ": " + otp);
        return otp;
    }

    private Map<String, Object> addMember(Object orgId, Object userId, Object role) {
        for (Map<String, Object> m : table("org_members")) {
            if (same(m.get("organization_id"), orgId) && same(m.get("user_id"), userId)) {
                m.put("role_id", role);
                return m;
            }
        }
        Map<String, Object> m = map("organization_id", orgId, "user_id", userId, "role_id", role);
        table("org_members").add(m);
        return m;
    }

    private void addToTeams(Object teams, Object userId) {
        for (String t : idSet(teams)) {
            Map<String, Object> team = byId("teams", t);
            if (team == null) continue;
            Set<String> ps = new java.util.LinkedHashSet<>(idSet(team.get("_members")));
            ps.add(str(userId));
            setMembers(team, ps);
        }
    }

    private void setMembers(Map<String, Object> team, Set<String> ids) {
        team.put("_members", String.join(",", ids));
        List<Object> players = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> u = byId("users", id);
            // The client reads a team's players under their snake_case names (TeamPlayerItem).
            Object role = 2;
            for (Map<String, Object> m : table("org_members"))
                if (same(m.get("user_id"), id) && same(m.get("organization_id"), team.get("organization_id"))) role = m.get("role_id");
            players.add(map("user_id", coerce(id), "role_id", role, "jersey_number", u == null ? "" : str(u.getOrDefault("number", "")),
                    "email", u == null ? "" : u.get("email"), "name", u == null ? "" : u.get("name")));
        }
        team.put("players_list", players);
        team.put("no_of_players", ids.size());
    }

    private Object special(String path, Map<String, Object> p, Map<String, Object> caller, HttpExchange ex) {
        switch (path) {
            case "api/generateSignupOtp": {
                String email = str(p.get("email"));
                if (email.isEmpty()) return env(0, "Email is required", null);
                if (findUser(email) != null && same(findUser(email).get("verified"), 1)) return env(0, "Email already registered", null);
                newOtp(email);
                return ok("OTP sent to " + email, null);
            }
            case "api/verifySignupOtp": {
                String email = str(p.get("email"));
                String otp = otps.get(email);
                if (otp == null || !otp.equals(str(p.get("otp")))) return env(0, "Invalid OTP", null);
                otps.remove(email);
                verifiedEmails.add(email.toLowerCase());
                Map<String, Object> u = findUser(email);
                if (u != null) u.put("verified", 1);
                return ok("OTP verified", null);
            }
            case "api/register": {
                String email = str(p.get("email"));
                if (email.isEmpty() || str(p.get("password")).isEmpty()) return env(0, "Email and password are required", null);
                if (findUser(email) != null || (!str(p.get("username")).isEmpty() && findUser(str(p.get("username"))) != null))
                    return env(0, "Email or username already registered", null);
                long id = nextId("users");
                Map<String, Object> u = map("id", id, "uniqueId", 100000 + id, "name", p.get("name"), "username", p.get("username"),
                        "email", email, "password", p.get("password"), "device_name", "", "is_terms_accepted", 1,
                        "avatar", "", "is_parent", p.getOrDefault("isSocialLogin", 0),
                        "verified", verifiedEmails.contains(email.toLowerCase()) ? 1 : 0, "created_at", now(), "updated_at", now());
                table("users").add(u);
                Map<String, Object> org = newRecord("organizations", map("name", str(p.get("name")) + "'s organization", "user_id", id), null);
                org.put("_owner", id);
                org.put("role_id", 1);
                addMember(org.get("id"), id, 1);
                provisionFacilityRooms(org.get("id"));
                Object share = p.get("sharecode_Id");
                if (share != null && !str(share).isEmpty()) joinTeam(u, str(share));
                if (!same(u.get("verified"), 1)) {
                    // Signed up before the email was verified: no session until the OTP is confirmed.
                    newOtp(email);
                    return ok("Registered; verify the OTP sent to " + email + " and log in", map("user", null));
                }
                return ok("Registered successfully", map("user", userOut(u, ex == null ? null : issueToken(u))));
            }
            case "api/login": {
                Map<String, Object> u = findUser(str(p.get("email")));
                if (u == null || !str(u.get("password")).equals(str(p.get("password"))))
                    return env(0, "Invalid email or password", null);
                if (!same(u.get("verified"), 1)) return env(0, "Please verify your email first", null);
                String dn = ex.getRequestHeaders().getFirst("device_name");
                if (dn != null && !dn.isEmpty()) u.put("device_name", dn);
                return ok("Login successful", map("user", userOut(u, issueToken(u))));
            }
            case "api/facilityLogin": {
                for (Map<String, Object> u : table("users"))
                    if (same(u.get("uniqueId"), p.get("unique_id"))) return ok("Login successful", map("user", userOut(u, issueToken(u))));
                return env(0, "Unknown device", null);
            }
            case "api/logout": {
                tokens.values().removeIf(t -> same(t[0], caller.get("id")));
                return ok("Logged out", null);
            }
            case "api/forgotPasswordV1": {
                String email = str(p.get("email"));
                if (findUser(email) == null) return env(0, "No account with this email", null);
                if ("1".equals(str(p.get("step"))) || str(p.get("otp")).isEmpty()) {
                    newOtp(email);
                    return ok("OTP sent to " + email, null);
                }
                if (!str(p.get("otp")).equals(otps.get(email))) return env(0, "Invalid OTP", null);
                otps.remove(email);
                return ok("OTP verified", null);
            }
            case "api/changePassword": {
                Map<String, Object> u = byId("users", p.getOrDefault("id", caller.get("id")));
                if (u == null || !same(u.get("id"), caller.get("id"))) return env(0, "Not allowed", null);
                u.put("password", p.get("password"));
                return ok("Password changed", null);
            }
            case "api/deleteUserAccount": {
                table("users").remove(caller);
                table("org_members").removeIf(m -> same(m.get("user_id"), caller.get("id")));
                tokens.values().removeIf(t -> same(t[0], caller.get("id")));
                return ok("Account deleted", null);
            }
            case "api/getUserProfile": {
                Map<String, Object> u = byId("users", p.getOrDefault("user_id", caller.get("id")));
                if (u == null) return env(0, "User not found", null);
                return ok("Success", map("user", userOut(u, null)));
            }
            case "api/updateUser": {
                Map<String, Object> u = byId("users", p.getOrDefault("id", caller.get("id")));
                if (u == null) return env(0, "User not found", null);
                for (String k : new String[]{"name", "email", "avatar", "username", "jerseyNumber", "device_name", "is_terms_accepted"})
                    if (p.containsKey(k)) u.put(k, p.get(k));
                if (p.containsKey("organization_id") && p.containsKey("newrole")) addMember(p.get("organization_id"), u.get("id"), p.get("newrole"));
                if (p.containsKey("teamList")) addToTeams(p.get("teamList"), u.get("id"));
                u.put("updated_at", now());
                return ok("Profile updated", map("user", userOut(u, null)));
            }
            case "api/addUser": {
                String email = str(p.get("email"));
                Map<String, Object> u = email.isEmpty() ? null : findUser(email);
                if (u == null) {
                    long id = nextId("users");
                    u = map("id", id, "uniqueId", 100000 + id, "name", p.get("name"), "username", "", "email", email,
                            "password", UUID.randomUUID().toString(), "avatar", p.getOrDefault("avatar", ""), "number", p.getOrDefault("jerseyNumber", ""),
                            "createdby", caller.get("id"), "is_admin", 0, "is_terms_accepted", 0, "verified", 0,
                            "created_at", now(), "updated_at", now());
                    table("users").add(u);
                }
                Object org = p.get("organization_id");
                if (org != null && !str(org).isEmpty()) addMember(org, u.get("id"), p.getOrDefault("roleId", 2));
                addToTeams(p.get("teamList"), u.get("id"));
                return ok("User added", map("user", userOut(u, null)));
            }
            case "api/updateDeviceMappingTable": {
                caller.put("device_name", p.getOrDefault("device_name", p.getOrDefault("name", "")));
                return ok("Device name updated", map("deviceInfo", map("name", caller.get("device_name"), "deviceId",
                        str(ex.getRequestHeaders().getFirst("deviceId")), "user_id", caller.get("id"))));
            }
            case "api/organization/create": {
                Map<String, Object> org = newRecord("organizations", p, caller);
                org.put("role_id", 1);
                addMember(org.get("id"), caller.get("id"), 1);
                return ok("Organization created", map("organization", org));
            }
            case "api/organization/listV2": {
                Map<String, Object> org = byId("organizations", p.get("id"));
                if (org == null || !orgIds(caller).contains(str(org.get("id")))) return env(0, "Organization not found", null);
                return ok("Success", map("organization", org));
            }
            case "api/getUsersOrganization": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Object o : (List<?>) userOut(caller, null).get("organization")) l.add(cast(o));
                return ok("Success", page(l, p, "organizations", null, null));
            }
            case "api/organization/update": {
                Map<String, Object> org = byId("organizations", p.getOrDefault("id", p.get("organization_id")));
                if (org == null || !orgIds(caller).contains(str(org.get("id")))) return env(0, "Organization not found", null);
                update("organizations", org, p);
                return ok("Organization updated", map("organization", org));
            }
            case "api/organization/leave":
            case "api/removeUserFromOrganization": {
                Object org = p.getOrDefault("organization_id", p.get("id"));
                Object user = path.endsWith("leave") ? caller.get("id") : p.getOrDefault("user_id", caller.get("id"));
                if (!orgIds(caller).contains(str(org))) return env(0, "Organization not found", null);
                table("org_members").removeIf(m -> same(m.get("organization_id"), org) && same(m.get("user_id"), user));
                return ok("Removed from organization", null);
            }
            case "api/joinTeamUsingSharecode": {
                Map<String, Object> t = joinTeam(caller, str(p.get("sharecode_Id")));
                return t == null ? env(0, "Invalid share code", null) : ok("Joined team", map("team", t));
            }
            case "api/team/duplicateTeam": {
                Map<String, Object> t = byId("teams", p.get("team_id"));
                if (t == null || !visible(t, caller, orgIds(caller))) return env(0, "Team not found", null);
                Map<String, Object> copy = newRecord("teams", t, caller);
                copy.put("name", p.getOrDefault("name", t.get("name")));
                copy.put("sharecode_Id", UUID.randomUUID().toString().substring(0, 8));
                return ok("Team duplicated", map("team", copy));
            }
            case "api/game/saveGame":
                if (str(p.get("name")).trim().isEmpty()) return env(0, "Game name is required", null);
                if (p.containsKey("myteam_id") && !str(p.get("myteam_id")).isEmpty()) p.putIfAbsent("teamList", p.get("myteam_id"));
                return null;
            case "api/deleteGame": {
                // deleteGameFlag (app.stats.DeleteMode): 0 moves the game to the deleted ones, 2
                // restores it from there, 1 deletes it for good (its id then goes out as deleted).
                Map<String, Object> g = byId("games", p.get("id"));
                if (g == null || !visible(g, caller, orgIds(caller))) return env(0, "Game not found", null);
                if (same(p.get("deleteGameFlag"), 1)) return null;
                g.put("is_deleted", same(p.get("deleteGameFlag"), 2) ? 0 : 1);
                g.put("isDeleted", g.get("is_deleted"));
                g.put("updated_at", now());
                return ok(same(p.get("deleteGameFlag"), 2) ? "Game restored" : "Game deleted", null);
            }
            case "api/game/saveGameSchedule": {
                // A game put on the schedule: the schedule carries the game's name, date and teams,
                // and the game its schedule type.
                Map<String, Object> g = byId("games", p.get("game_id"));
                if (g == null || !visible(g, caller, orgIds(caller))) return env(0, "Game not found", null);
                Map<String, Object> r = newRecord("schedules", p, caller);
                r.put("gameName", g.get("name"));
                r.put("gameDate", g.get("gameDate"));
                r.put("organization_id", g.get("organization_id"));
                String home = "", away = "";
                Object mapping = g.get("teamMapping");
                if (mapping instanceof List) for (Object m : (List<?>) mapping) {
                    if (same(cast(m).get("type"), 1)) home = str(cast(m).get("team_id"));
                    if (same(cast(m).get("type"), 2)) away = str(cast(m).get("team_id"));
                }
                r.put("additional_details", map("id", r.get("id"), "game_id", g.get("id"), "home_team_id", home,
                        "away_team_id", away, "game_result", "", "home_team_point", null, "away_team_point", null));
                g.put("schedule_type", p.get("schedule_type"));
                g.put("updated_at", now());
                return ok("Game added to schedule", map("schedule", r));
            }
            case "api/insertOfflineBookmarks": {
                List<Object> saved = new ArrayList<>();
                Object list = p.get("bookmarks");
                if (list instanceof List) for (Object o : (List<?>) list) if (o instanceof Map) {
                    Map<String, Object> b = cast(o);
                    // The app sends a view id of 0 as an empty enc_ value; the server stores the number.
                    if ("".equals(b.get("preferred_view"))) b.put("preferred_view", 0L);
                    // Once saved here it is a bookmark like any other (the app's offline flag is its own).
                    b.put("is_offline", 0L);
                    saved.add(newRecord("bookmarks", b, caller));
                }
                return ok("Saved successfully", map("bookmarks", saved));
            }
            case "api/copyStatSnipToMysnipOrStaffSnip": {
                Map<String, Object> b = byId("bookmarks", p.get("old_bookmark_id"));
                if (b == null) return env(0, "Bookmark not found", null);
                Map<String, Object> copy = newRecord("bookmarks", b, caller);
                copy.put("user_id", caller.get("id"));
                copy.put("snipType", p.getOrDefault("snip_type", b.get("snipType")));
                return ok("Copied", map("bookmarks", copy));
            }
            case "api/shareGame": {
                Map<String, Object> g = byId("games", p.get("game_id"));
                if (g == null || !visible(g, caller, orgIds(caller))) return env(0, "Game not found", null);
                g.put("is_shared", p.getOrDefault("is_shared", 1));
                if (p.containsKey("is_public")) g.put("public", p.get("is_public"));
                Set<String> with = new HashSet<>(idSet(g.get("_shared")));
                with.addAll(idSet(p.get("user_id")));
                for (String t : idSet(p.get("team_id"))) {
                    Map<String, Object> team = byId("teams", t);
                    if (team != null) with.addAll(idSet(team.get("_members")));
                }
                g.put("_shared", String.join(",", with));
                return ok("Game shared", null);
            }
            case "api/getMyFavouriteVideos": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> like : table("likes"))
                    if (same(like.get("user_id"), caller.get("id"))) {
                        Map<String, Object> g = byId("games", like.get("game_id"));
                        if (g != null) l.add(g);
                    }
                return ok("Success", page(l, p, "game", deletedIds("games"), "deletedGames"));
            }
            case "api/addFavouriteVideo": {
                Map<String, Object> g = byId("games", p.get("game_id"));
                if (g == null) return env(0, "Game not found", null);
                table("likes").removeIf(l -> same(l.get("game_id"), g.get("id")) && same(l.get("user_id"), caller.get("id")));
                table("likes").add(map("game_id", g.get("id"), "user_id", caller.get("id")));
                g.put("no_likes", table("likes").stream().filter(l -> same(l.get("game_id"), g.get("id"))).count());
                return ok("Added to favourites", null);
            }
            case "api/deleteFavouriteVideo": {
                Object gid = p.getOrDefault("game_id", p.get("id"));
                table("likes").removeIf(l -> same(l.get("game_id"), gid) && same(l.get("user_id"), caller.get("id")));
                return ok("Removed from favourites", null);
            }
            case "api/getActiveSessionStatusV2": {
                List<Object> devices = new ArrayList<>();
                for (Map<String, Object> s : table("sessions"))
                    if (same(s.get("game_id"), p.get("game_id")) && same(s.get("status"), 1))
                        devices.add(map("session_status", s.get("status"), "unique_id", s.get("unique_id")));
                return ok("Success", map("devices", devices));
            }
            case "api/checkHighlightReelsExists": {
                for (Map<String, Object> h : table("highlights"))
                    if (same(h.get("game_id"), p.get("game_id")) && idSet(h.get("bookmarkIds")).equals(idSet(p.get("bookmarkIds"))))
                        return ok("Highlight reel exists", map("highlights", h));
                return ok("No highlight reel", map("highlights", null));
            }
            case "api/listSnipReelShareDetails": {
                Map<String, Object> d = new LinkedHashMap<>();
                Set<String> orgs = orgIds(caller);
                d.put("bookmarks", select("bookmarks", p, List.of("game_id"), caller, orgs, false, false, null));
                d.put("customTag", select("custom_tags", p, List.of(), caller, orgs, false, false, null));
                d.put("user", users(new ArrayList<>(table("users")), map(), caller));
                d.put("snipReel", select("snipreels", p, List.of("game_id"), caller, orgs, false, false, null));
                return ok("Success", d);
            }
            case "api/listOrganizationCustomTagListMapping":
            case "api/listTagsAssociatedWithOrganizationCustomTagListMapping": {
                Set<String> orgs = orgIds(caller);
                Set<String> lists = new HashSet<>();
                for (Map<String, Object> m : table("tag_list_org")) if (orgs.contains(str(m.get("organization_id")))) lists.add(str(m.get("customtag_list_id")));
                List<Map<String, Object>> out = new ArrayList<>();
                Set<String> tagIds = new HashSet<>();
                for (Map<String, Object> l : table("tag_lists")) if (lists.contains(str(l.get("id")))) {
                    out.add(l);
                    tagIds.addAll(idSet(l.get("tag_ids")));
                }
                if (path.endsWith("ListMapping")) return ok("Success", page(out, p, "customTagList", null, null));
                List<Map<String, Object>> tags = new ArrayList<>();
                for (Map<String, Object> t : table("custom_tags")) if (tagIds.contains(str(t.get("id")))) tags.add(t);
                return ok("Success", map("customTag", tags));
            }
            case "api/library/highlightreellistV2": {
                // The library's reels name their game and carry its organization (the screen lists
                // an organization's reels), with createdAt as an ISO time.
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> r : select("highlights", p, List.of(), caller, orgIds(caller), false, false, null)) {
                    Map<String, Object> o = new LinkedHashMap<>(r);
                    Map<String, Object> g = byId("games", r.getOrDefault("game_id", r.get("gameId")));
                    if (g != null) {
                        o.putIfAbsent("gameName", g.get("name"));
                        o.putIfAbsent("organization_id", g.get("organization_id"));
                    }
                    long created = (long) Double.parseDouble(str(r.getOrDefault("created_at", now())));
                    o.put("createdAt", java.time.Instant.ofEpochSecond(created).toString().replace("Z", ".000Z"));
                    l.add(o);
                }
                return ok("Success", page(l, p, "highlights", null, null));
            }
            case "api/whiteboard/save": {
                Map<String, Object> w = newRecord("whiteboards", p, caller);
                return ok("Whiteboard saved", map("whiteboardId", w.get("id")));
            }
            case "api/callCustBookmarkMerge": {
                Map<String, Object> h = newRecord("highlights", p, caller);
                h.put("mergeStatus", 2);
                mergeReel(h);
                return ok("Highlight reel created", map("highlights", h));
            }
            case "api/checkSnipbackStatEligibility": {
                Map<String, Object> g = byId("games", p.get("game_id"));
                boolean ok = g != null && same(g.get("stat_enable"), 1);
                return ok("Success", map("statEligilble", ok, "remarks", null));
            }
            case "api/getStatReportV2": {
                // The basketball report: the game's stat events summed for each side.
                List<Map<String, Object>> events = statEvents(p.get("game_id"));
                return ok("Success", map("home", StatReports.basketball(events, "home"), "away", StatReports.basketball(events, "away")));
            }
            case "reports/tennis/json": {
                // Reports take "<game id>_<token>" encrypted in the path.
                Object gameId = reportGame(p.get("game_id"));
                if (gameId == null) return env(0, "Report not found", null);
                List<Map<String, Object>> events = statEvents(gameId);
                List<Map<String, Object>> scores = select("tennis_scores", map("game_id", gameId), List.of("game_id"), null, Set.of(), true, false, null);
                Map<String, Object> last = scores.isEmpty() ? null : scores.get(scores.size() - 1);
                Map<String, Object> mapping = lastMatch("tennis_mapping", gameId);
                Map<String, Object> item = map("title", "Match statistics", "reporttype", "match",
                        "player", mapping == null ? List.of("PLAYER 1", "PLAYER 2") : List.of(str(mapping.get("home_player_name")), str(mapping.get("away_player_name"))),
                        "set", last == null ? 0 : last.get("set_number"),
                        "match_home", last == null ? 0 : last.get("set_score_home"), "match_away", last == null ? 0 : last.get("set_score_away"));
                Map<String, Object> home = StatReports.tennisRow(events, "home"), away = StatReports.tennisRow(events, "away");
                item.put("total_home", home.get("total_home"));
                item.put("total_away", away.get("total_away"));
                item.put("rows", List.of(home, away));
                return map("data", List.of(item));
            }
            case "reports/volleyball/json": {
                Object gameId = reportGame(p.get("game_id"));
                if (gameId == null) return env(0, "Report not found", null);
                List<Map<String, Object>> events = statEvents(gameId);
                List<Map<String, Object>> scores = select("volleyball_scores", map("game_id", gameId), List.of("game_id"), null, Set.of(), true, false, null);
                Map<String, Object> last = scores.isEmpty() ? null : scores.get(scores.size() - 1);
                Map<String, Object> mapping = lastMatch("volleyball_mapping", gameId);
                List<Object> items = new ArrayList<>();
                for (String side : new String[]{"home", "away"}) {
                    items.add(map("reporttype", "team", "title", mapping == null ? side.toUpperCase() : str(mapping.get(side + "_code_name")),
                            "rows", List.of(StatReports.volleyballRow(events, side, last))));
                }
                return map("data", items);
            }
            case "reports/basketball/pdf":
            case "reports/baseball/pdf":
            case "reports/football/pdf":
            case "reports/tennis/pdf":
            case "reports/volleyball/pdf":
            case "reports/weightLifting/pdf": {
                // A game's report as a PDF: the link from the app's report buttons carries
                // "<game id>_<token>" encrypted, the game's statistics_url its plain id.
                Object gameId = reportGame(p.get("game_id"));
                Map<String, Object> game = gameId == null ? null : byId("games", gameId);
                if (game == null) return env(0, "Report not found", null);
                String sport = path.split("/")[1];
                String prefix = sport.equals("weightLifting") ? "weightlift" : sport;
                List<Map<String, Object>> scores = select(prefix + "_scores", map("game_id", gameId), List.of("game_id"), null, Set.of(), true, false, null);
                return StatReports.pdf(StatReports.lines(sport, game, lastMatch(prefix + "_mapping", gameId),
                        scores.isEmpty() ? null : scores.get(scores.size() - 1), statEvents(gameId)));
            }
            case "api/createWebsiteAccessToken":
            case "api/createEncodedTokenforWeb":
            case "api/playbook/getPlayBookUserToken": {
                String t = issueToken(caller);
                return ok("Success", map("token", t));
            }
            case "api/stripePayments/isGamePaid":
            case "api/checkGameIsPaidorNot": {
                Map<String, Object> g = byId("games", p.getOrDefault("game_id", p.get("id")));
                double amount = g == null ? 0 : Double.parseDouble(str(g.getOrDefault("amount", 0)).isEmpty() ? "0" : str(g.getOrDefault("amount", 0)));
                boolean paid = amount <= 0 || table("payments").stream().anyMatch(x -> same(x.get("game_id"), g.get("id")) && same(x.get("user_id"), caller.get("id")));
                if (path.endsWith("isGamePaid")) return ok("Success", map("is_purchased", paid, "redirect_url", paid ? null : url() + "pay/" + (g == null ? "" : str(g.get("id")))));
                return ok("Success", map("needPayment", !paid));
            }
            case "api/recruiter/getUserProfileForRecruiters": {
                Map<String, Object> u = byId("users", p.getOrDefault("userId", caller.get("id")));
                return u == null ? env(0, "User not found", null) : ok("Success", map("user_profile", userOut(u, null)));
            }
            case "api/recruiter/getTeamMembersForRecruiters": {
                // The team's members, each with their role in the team's organization and whether
                // the recruiter follows them.
                Map<String, Object> team = byId("teams", p.get("team_id"));
                if (team == null) return env(0, "Team not found", null);
                Object recruiter = p.getOrDefault("recruiterId", caller.get("id"));
                List<Map<String, Object>> players = new ArrayList<>();
                for (String id : idSet(team.get("_members"))) {
                    Map<String, Object> u = byId("users", id);
                    if (u == null) continue;
                    Object role = 2;
                    for (Map<String, Object> m : table("org_members"))
                        if (same(m.get("user_id"), u.get("id")) && same(m.get("organization_id"), team.get("organization_id"))) role = m.get("role_id");
                    boolean follows = table("recruiter_follows").stream().anyMatch(f -> same(f.get("recruiter_id"), recruiter) && same(f.get("player_id"), u.get("id")));
                    players.add(map("user_id", u.get("id"), "name", u.get("name"), "email", u.get("email"), "avatar", u.get("avatar"),
                            "username", u.get("username"), "role_id", role, "jersey_number", coerce(str(u.getOrDefault("number", "0")).isEmpty() ? "0" : str(u.get("number"))),
                            "is_follow", follows ? 1 : 0));
                }
                return ok("Success", page(players, p, "players", null, null));
            }
            case "api/recruiter/getplayerrecruitfilms": {
                // A player's films: the public games of the teams the player is on.
                Set<String> teams = new HashSet<>();
                for (Map<String, Object> t : table("teams")) if (idSet(t.get("_members")).contains(str(p.get("user_id")))) teams.add(str(t.get("id")));
                List<Map<String, Object>> films = new ArrayList<>();
                for (Map<String, Object> g : table("games")) {
                    Set<String> gameTeams = idSet(g.get("teamList"));
                    gameTeams.retainAll(teams);
                    if (same(g.get("public"), 1) && !gameTeams.isEmpty()) films.add(g);
                }
                return ok("Success", page(films, p, "publicfilms", null, null));
            }
            case "api/recruiter/getMemberProfileForRecruiters": {
                Map<String, Object> u = byId("users", p.get("memberId"));
                if (u == null) return env(0, "Member not found", null);
                Map<String, Object> profile = userOut(u, null);
                profile.put("user_id", u.get("id"));
                profile.put("jersey_number", u.getOrDefault("number", ""));
                Object recruiter = p.getOrDefault("recruiterId", caller.get("id"));
                profile.put("is_follow", table("recruiter_follows").stream()
                        .anyMatch(f -> same(f.get("recruiter_id"), recruiter) && same(f.get("player_id"), u.get("id"))) ? 1 : 0);
                Map<String, Object> stial = null;
                for (Map<String, Object> s : table("stials")) if (same(s.get("player_id"), u.get("id"))) stial = s;
                profile.put("stial", stial);
                return ok("Success", map("user_profile", profile));
            }
            case "api/playbook/savePlaybook": {
                // Each node is kept once per organization, under the partner's id of that node
                // (type_id): a playbook's is its playbook_id; a section's, grid's or play's is found
                // among its parent's children at the partner by its name.
                List<Object> saved = new ArrayList<>();
                Object items = p.get("playbook_data");
                if (items instanceof List) for (Object o : (List<?>) items) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> in = cast(o);
                    Object typeId = same(in.get("type"), 1) ? in.get("playbook_id") : partnerChildId(in);
                    Map<String, Object> r = null;
                    for (Map<String, Object> x : table("playbooks"))
                        if (same(x.get("organization_id"), in.get("organization_id")) && same(x.get("type"), in.get("type")) && same(x.get("type_id"), typeId)) r = x;
                    if (r == null) {
                        r = map("id", nextId("playbooks"), "created_at", str(now()));
                        table("playbooks").add(r);
                    }
                    r.putAll(in);
                    r.put("type_id", typeId);
                    // A play is a tag a bookmark can carry: it gets the organization's custom tag of its name.
                    if (same(in.get("type"), 4) && r.get("custom_tag") == null)
                        r.put("custom_tag", newRecord("custom_tags", map("name", in.get("name"), "organization_id", in.get("organization_id"), "type", 0), caller));
                    r.put("updated_at", str(now()));
                    saved.add(r);
                }
                return ok("Saved successfully", map("playbooks", saved));
            }
            case "api/v2/playbooks":
            case "api/v2/playbook-sections":
            case "api/v2/play-grids":
            case "api/v2/plays": {
                String tbl = Map.of("api/v2/playbooks", "pb_playbooks", "api/v2/playbook-sections", "pb_sections",
                        "api/v2/play-grids", "pb_grids", "api/v2/plays", "pb_plays").get(path);
                // The partner answers bare JSON: the list of playbooks, or one node by its id.
                if (!p.containsKey("id")) return select(tbl, p, List.of(), caller, orgIds(caller), false, false, null);
                Map<String, Object> r = byId(tbl, p.get("id"));
                return r == null ? map("status", 404, "message", "Not found") : r;
            }
            case "api/team/saveDefaultSettings":
            case "api/team/updateDefaultSettings":
            case "api/team/listDefaultSettings": {
                Object teamId = p.get("team_id");
                Map<String, Object> team = byId("teams", teamId);
                if (team == null || !visible(team, caller, orgIds(caller))) return env(0, "Team not found", null);
                Object items = p.get("default_settings");
                if (items instanceof List) for (Object o : (List<?>) items) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> in = cast(o), r = null;
                    for (Map<String, Object> s : table("team_settings"))
                        if (same(s.get("team_id"), teamId) && same(s.get("type"), in.get("type"))) r = s;
                    if (r == null) {
                        r = map("id", nextId("team_settings"), "team_id", teamId, "createdAt", str(now()), "category", 0,
                                "facilityCamUniqueIds", "", "facilityCamDuration", 0, "facilityCamRoomId", 0);
                        table("team_settings").add(r);
                    }
                    // TeamDefaultSettingParam in, DefaultSetting (property names) out.
                    for (String[] kv : new String[][]{{"balltracking", "balltracking"}, {"game_type", "game_type"},
                            {"isLiveBroadcasting", "isLiveBroadcasting"}, {"post_to_website", "post_to_website"}, {"public", "public_sniping"},
                            {"statreport_visibility", "statreport_visibility"}, {"category", "category"}, {"type", "type"},
                            {"facilitycam_unique_ids", "facilityCamUniqueIds"}, {"facilitycam_duration", "facilityCamDuration"},
                            {"facilitycam_room_id", "facilityCamRoomId"}})
                        if (in.containsKey(kv[0])) r.put(kv[1], in.get(kv[0]));
                    r.put("updatedAt", str(now()));
                }
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> s : table("team_settings")) if (same(s.get("team_id"), teamId)) out.add(s);
                return ok("Success", map("default_settings", out));
            }
            case "success":
                return env(0, "No payment found for this session", null);
            case "api/getAwsDetails":
                return env(0, "Storage credentials are not served by the local backend", null);
            default:
                return null;
        }
    }

    /** The stat events of a game (records of stat_events, made by the stat service). */
    private List<Map<String, Object>> statEvents(Object gameId) {
        return select("stat_events", map("game_id", gameId), List.of("game_id"), null, Set.of(), true, false, null);
    }

    private Map<String, Object> lastMatch(String table, Object gameId) {
        Map<String, Object> last = null;
        for (Map<String, Object> r : table(table)) if (same(r.get("game_id"), gameId)) last = r;
        return last;
    }

    /**
     * The game of a report link: a plain game id, or "<game id>_<token>" encrypted with the app's
     * key, whose token must be one this server issued; null when neither.
     */
    private Object reportGame(Object id) {
        String key = str(id);
        if (key.matches("\\d+")) return coerce(key);
        String[] parts = decrypt(key).split("_", 2);
        if (parts.length < 2 || !parts[0].matches("\\d+")) return null;
        boolean issued = false;
        for (String token : tokens.keySet()) issued |= token.startsWith(parts[1].trim());
        return issued && !parts[1].trim().isEmpty() ? coerce(parts[0]) : null;
    }

    /** The partner's id of a section, grid or play: its parent's child of that name. */
    private Object partnerChildId(Map<String, Object> node) {
        String[] tables = {null, "pb_playbooks", "pb_sections", "pb_grids", "pb_plays"};
        String[] lists = {null, null, "child_playbook_section_ids", "play_grid_ids", "play_ids"};
        int type = (int) Double.parseDouble(str(node.get("type")).isEmpty() ? "0" : str(node.get("type")));
        int parentType = (int) Double.parseDouble(str(node.get("parent_type")).isEmpty() ? "1" : str(node.get("parent_type")));
        if (type < 2 || type > 4) return null;
        Map<String, Object> parent = byId(tables[Math.max(1, Math.min(4, parentType))], node.get("parent_id"));
        Set<String> siblings = parent == null ? null : idSet(parent.get(lists[type]));
        for (Map<String, Object> child : table(tables[type]))
            if (same(child.get("name"), node.get("name")) && (siblings == null || siblings.contains(str(child.get("id"))))) return coerce(str(child.get("id")));
        return null;
    }

    /**
     * The merge service: each bookmark of the reel is cut from its camera's session video (the
     * view named for it, else the game's first session; from its start, bookmark_date - duration,
     * for its duration) with the host's ffmpeg, the cuts joined in order, and the reel stored in
     * the S3 replacement (system property snipback.s3) under highlights/<game>/reel_<id>.mp4; the
     * highlight then names it (fileName, audioMixUrl, its links) and is done (mergeStatus 0, which the
     * app reads as merged; 1 is "already exists"). Without S3 or a readable video it answers 2 (failed).
     */
    private void mergeReel(Map<String, Object> h) {
        String s3 = System.getProperty("snipback.s3");
        if (s3 == null) return;
        List<String> ids = new ArrayList<>(Arrays.asList(str(h.get("bookmarkIds")).split(",")));
        List<String> views = new ArrayList<>(Arrays.asList(str(h.get("uniqueIds")).split(",")));
        java.io.File dir = null;
        try {
            dir = java.nio.file.Files.createTempDirectory("reel").toFile();
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> b = byId("bookmarks", ids.get(i).trim());
                if (b == null) continue;
                String view = i < views.size() ? views.get(i).trim() : "";
                Map<String, Object> session = null;
                for (Map<String, Object> x : table("sessions")) {
                    if (!same(x.get("game_id"), b.get("game_id"))) continue;
                    if (session == null || same(x.get("unique_id"), view)) session = x;
                }
                if (session == null || str(session.get("url")).isEmpty()) continue;
                double length = Double.parseDouble(str(b.get("duration")));
                double start = Double.parseDouble(str(b.get("bookmark_date"))) - length - Double.parseDouble(str(session.get("created_date")));
                java.io.File part = new java.io.File(dir, "part" + i + ".mp4");
                if (ffmpeg("-ss", String.valueOf(Math.max(0, start)), "-t", String.valueOf(length), "-i", str(session.get("url")),
                        "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", part.getPath()) != 0) return;
                list.append("file '").append(part.getPath()).append("'\n");
            }
            if (list.length() == 0) return;
            java.io.File parts = new java.io.File(dir, "parts.txt");
            java.nio.file.Files.writeString(parts.toPath(), list);
            java.io.File reel = new java.io.File(dir, "reel.mp4");
            if (ffmpeg("-f", "concat", "-safe", "0", "-i", parts.getPath(), "-c", "copy", reel.getPath()) != 0) return;
            String url = s3 + "/highlights/" + str(h.get("game_id")) + "/reel_" + str(h.get("id")) + ".mp4";
            java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            put.setRequestProperty("Content-Type", "video/mp4");
            try (OutputStream os = put.getOutputStream()) {
                java.nio.file.Files.copy(reel.toPath(), os);
            }
            if (put.getResponseCode() >= 300) return;
            h.put("fileName", url);
            h.put("audioMixUrl", url);
            h.put("shorturl_without_audio", url);
            h.put("shorturl_with_audio", url);
            h.put("mergeStatus", 0);
        } catch (IOException | InterruptedException | NumberFormatException e) {
            System.out.println("[backend] reel not merged: " + e);
        } finally {
            if (dir != null) {
                java.io.File[] files = dir.listFiles();
                if (files != null) for (java.io.File f : files) f.delete();
                dir.delete();
            }
        }
    }

    private static int ffmpeg(String... arguments) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error", "-nostdin", "-y"));
        command.addAll(Arrays.asList(arguments));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getInputStream().transferTo(OutputStream.nullOutputStream());
        return process.waitFor();
    }

    private Map<String, Object> joinTeam(Map<String, Object> user, String sharecode) {
        for (Map<String, Object> t : table("teams")) {
            if (!sharecode.isEmpty() && sharecode.equals(str(t.get("sharecode_Id")))) {
                addToTeams(t.get("id"), user.get("id"));
                if (t.get("organization_id") != null) addMember(t.get("organization_id"), user.get("id"), 2);
                return t;
            }
        }
        return null;
    }
}
