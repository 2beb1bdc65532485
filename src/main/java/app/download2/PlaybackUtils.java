package app.download2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.DownloadSnipInfo;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.MissedSnipsItem;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.room.DBRepository;

import app.upload.SnipsComparator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class PlaybackUtils {
    public static final int DEFAULT_VALUE = 0;
    private static final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

    public static BaseMediaSource createMediaSource2(Context context, Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // getLastPathSegment leaves out any query string, so a segment like clip.mp4 still matches
        // when the URI carries parameters.
        String type = uri.getLastPathSegment();
        String urlString = uri.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
        boolean fromContent = StringsKt.startsWith(urlString, "content://", false);
        BaseMediaSource mediaSource;
        if (fromContent) {
            DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            kotlin.jvm.internal.Intrinsics.checkNotNull(mediaSource);
        } else if ((type != null && StringsKt.contains(type, "mp3", false)) ||
                (type != null && StringsKt.contains(type, "mp4", false))) {
            String str = uri.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
            if (StringsKt.startsWith(str, "http", false)) {
                mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                        .createMediaSource(MediaItem.fromUri(uri));
            } else {
                mediaSource = new ProgressiveMediaSource.Factory(new FileDataSource.Factory())
                        .createMediaSource(MediaItem.fromUri(uri));
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(mediaSource);
        } else if (type != null && StringsKt.contains(type, "m3u8", false)) {
            // HLS loads went through a custom HlsLoadErrorPolicy, which the tree does not hold;
            // media3's default policy stands in.
            mediaSource = new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory())
                            .setLoadErrorHandlingPolicy(new androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy())
                            .createMediaSource(MediaItem.fromUri(uri));
            kotlin.jvm.internal.Intrinsics.checkNotNull(mediaSource);
        } else {
            // DASH chunks and the manifest are each read through their own HTTP factory with
            // default settings.
            DataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
            DataSource.Factory manifestDataSourceFactory = new DefaultHttpDataSource.Factory();
            mediaSource = new DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));
            kotlin.jvm.internal.Intrinsics.checkNotNull(mediaSource);
        }
        return mediaSource;
    }

    /**
     * Returns the entries that cover a bookmark within one session: the real-world span from
     * bookmarkDate minus duration up to bookmarkDate is mapped to content offsets m1 and m2, then
     * split across the session's snips in comparator order. Returns an empty list when the session
     * is missing, when neither bound lands in the session, or when both map to the same offset.
     * Missing numbers count as 0 and missing strings as empty.
     */
    public static ArrayList buildBookmarkSnips(
            Context context,
            BookmarksItem selectedBookmark,
            int sessionId
    ) {
        List<SnipsItem> snipsList;

        DBRepository dbRepository = new DBRepository(context);
        Integer gameID = selectedBookmark.getGameId();

        // A bookmark without a game id looks up game 0.
        int gameId = (gameID != null) ? gameID : 0;
        snipsList = dbRepository.getSnipsBySessionId(sessionId);
        SessionItem session = dbRepository.getSessionById(sessionId);

        GameItem game = dbRepository.getGameById(gameId);

        ArrayList<DownloadSnipInfo> list = new ArrayList<>();
        if (session == null) {
            return list;
        }

        // hashcode ties every entry to this game, session and bookmark; without a game it is the
        // empty string.
        String hashcode = (game != null) ? AppUtilKt.buildGameKey(context,game,sessionId,
                0) + "-" + selectedBookmark.getId() : "";

        List<SessionItem> sessionItems = kotlin.collections.CollectionsKt.listOf(session);

        Double search = selectedBookmark.getBookmarkDate();
        // Example: bookmarkDate 1000.0 and duration 30.0 give from = 970.0, the start of the
        // bookmarked span.
        double from = (double)(search != null ? search : 0.0)
                - (selectedBookmark.getDuration() != null ? selectedBookmark.getDuration() : 0.0);
        kotlin.Pair pr =
                resolveSessionOffset(context, gameId,
                        sessionItems, from);

        // First is the content offset in seconds; second tells whether the time fell inside the
        // session.
        double m1 = ((Number) pr.getFirst()).doubleValue();
        boolean found1 = (Boolean) pr.getSecond();

        Double search1 = selectedBookmark.getBookmarkDate();

        kotlin.Pair pr1 =
                resolveSessionOffset(context, gameId, kotlin.collections.CollectionsKt.listOf(session),
                        (double)(search1 != null ? search1 : 0.0));
        double m2 = ((Number) pr1.getFirst()).doubleValue();
        boolean found2 = (Boolean) pr1.getSecond();

        // With a one-session list a missed bound comes back as 0.0, so the call is dropped only
        // when both bounds miss; one miss still walks from offset 0.
        if(!found1 && !found2) {
            return list;
        }

        // Equal offsets mean a zero-length span, as with a bookmark whose duration is 0, so there
        // is nothing to cut.
        if(m1 == m2) {
            return list;
        }


        // trackTime is the content offset where the current snip starts; clipIndex numbers the
        // entries from 1 in timeline order.
        float trackTime = 0.0F;
        int clipIndex = 0;
        boolean found = false;
        // Example with three 10 s snips, m1 = 5 and m2 = 25: snip one gives 5 to 10, snip two
        // gives 0 to 10, snip three gives 0 to 5, with clipIndex 1, 2 and 3.
        for (SnipsItem snip : (List<SnipsItem>) CollectionsKt.sortedWith(snipsList, new SnipsComparator(10))) {
            Integer snipSessionId = snip.getSessionId();
            // Snips of other sessions are skipped without moving trackTime.
            if(snipSessionId != null && snipSessionId == sessionId) {

                // Bounds are inclusive, so an offset on a boundary belongs to the earlier snip.
                // The snip holding m1 and the snip holding m2 get trimmed entries; snips between
                // them get full-length entries.
                if(!found && trackTime <= m1 && m1 <= (trackTime+(snip.getActualDuration() != null ? snip.getActualDuration() : 0f))) {
                    clipIndex++;
                    Float startTime = (float) m1 - (float)trackTime;
                    // The start entry begins m1 minus trackTime into the snip; its two length
                    // values hold the full snip until the end bound is known.
                    DownloadSnipInfo info = new DownloadSnipInfo(snip.getId() != null ? snip.getId() : "", startTime , snip.getActualDuration() != null ? snip.getActualDuration() : 0f, snip.getActualDuration() != null ? snip.getActualDuration() : 0f , snip.getActualUrl() != null ? snip.getActualUrl() : "", clipIndex,false,selectedBookmark.getId() != null ? selectedBookmark.getId() : 0,hashcode);

                    list.add(info);

                    found = true;
                }
                else if(found && trackTime <= m2 && m2 <= (trackTime+(snip.getActualDuration() != null ? snip.getActualDuration() : 0f))) {
                    clipIndex++;

                    // Every earlier entry from a different snip is closed at its full duration
                    // before the end entry is added.
                    List<DownloadSnipInfo> filter = new ArrayList<>();

                    for(DownloadSnipInfo dsi: list) {
                        if(!Objects.equals(dsi.getSnipId(), snip.getId()) ) {
                            filter.add(dsi);
                        }
                    }

                    for(DownloadSnipInfo d : filter) {
                        d.setEndTime(d.getDuration());
                    }

                    // The end entry starts at 0 and stops m2 minus trackTime into this snip.
                    DownloadSnipInfo info = new DownloadSnipInfo(snip.getId() != null ? snip.getId() : "", 0f , (float) m2 - (float)trackTime , 0f, snip.getActualUrl() != null ? snip.getActualUrl() : "", clipIndex,false,selectedBookmark.getId() != null ? selectedBookmark.getId() : 0,hashcode);

                    list.add(info);


                    // Stopping here keeps any later snips out of the list and skips the check
                    // below.
                    break;
                }
                else if(found) {
                    // A snip lying wholly between the bounds gets a full-length entry.
                    clipIndex++;
                    float fullDuration = snip.getActualDuration() != null ? snip.getActualDuration() : 0f;
                    DownloadSnipInfo info = new DownloadSnipInfo(snip.getId() != null ? snip.getId() : "", 0f , fullDuration, fullDuration, snip.getActualUrl() != null ? snip.getActualUrl() : "", clipIndex,false,selectedBookmark.getId() != null ? selectedBookmark.getId() : 0,hashcode);

                    list.add(info);
                }

                // The end branch breaks earlier, so this runs when m2 lies in the snip that just
                // took m1, or in a snip reached before m1; the matching entry, if any, is trimmed
                // to end at m2 and the walk stops. Example: one 10 s snip at trackTime 0 with m1 =
                // 2 and m2 = 7 gives a single entry from 2 to 7.
                if(trackTime <= m2 && m2 <= (trackTime+(snip.getActualDuration() != null ? snip.getActualDuration() : 0f)) ) {
                    for(DownloadSnipInfo dsi: list){
                        if (Objects.equals(dsi.getSnipId(), snip.getId())){
                            dsi.setEndTime((float) m2 - (float)trackTime);
                            break;
                        }
                    }

                    break;
                }

                trackTime += snip.getActualDuration() != null ? snip.getActualDuration() : 0f;
            }
        }
        return list;
    }

    /**
     * Maps a position on the joined timeline back to real-world time: finds the first session
     * whose cumulative duration reaches time, makes time local to that session, adds its created
     * date (else its created-at timestamp, else 0), then adds the length of each of its missed
     * snips that starts before the local time. Returns 0.0 when time lies past the total duration.
     */
    public static double computeTimelinePosition(Context context, int gameId,
                                                 List<SessionItem> sessionItems,
                                                 double time) {

        int i = 0;
        double cumStart = 0;
        double prv_start = 0;
        DBRepository repository = new DBRepository(context);
        for (SessionItem s : (List<SessionItem>) kotlin.collections.CollectionsKt.toList(sessionItems)) {
            final int sessionIndex = i;
            i++;

            // Missed snips are fetched for the whole game on every pass and filtered to this
            // session by id.
            List<MissedSnipsItem> missedSnips =
                    (List<MissedSnipsItem>) CollectionsKt.sortedWith(
                            repository.getMissedSnipByGameId(gameId).stream()
                                    .filter(d -> Objects.equals(d.getSessionId(),s.getId()))
                                    .collect(Collectors.toList()), new SnipsComparator(13));

            cumStart += s.getDuration() != null ? s.getDuration() : 0;

            // Bounds are inclusive: with durations 100 and 50, time 100 stays in the first session
            // and time 120 becomes 20 seconds into the second.
            if (time <= cumStart) {

                double inner = 0;
                double outter = 0;

                if (sessionIndex == 0) {
                    inner = (s.getCreatedDate() != null ? s.getCreatedDate() :
                            (s.getCreatedAtTimestamp() != null ? s.getCreatedAtTimestamp() : 0)) + time;
                } else {
                    time = time - prv_start;
                    inner = (s.getCreatedDate() != null ? s.getCreatedDate() :
                            (s.getCreatedAtTimestamp() != null ? s.getCreatedAtTimestamp() : 0)) + time;
                }

                // Only gaps that start strictly before the local time add their to - from length,
                // giving back the real time those spans took.
                for (MissedSnipsItem missedSnip : missedSnips) {
                    if (time > (missedSnip.getFrom() != null ? missedSnip.getFrom() : 0)) {
                        outter += (missedSnip.getTo() != null ? missedSnip.getTo() : 0) - (missedSnip.getFrom() != null ? missedSnip.getFrom() : 0);
                    }
                }
                return inner + outter;
            }

            prv_start += s.getDuration() != null ? s.getDuration() : 0;

        }

        return 0.0;
    }

    /**
     * Converts a real-world time in seconds into an offset on the joined timeline of the sessions,
     * in list order, and says whether it landed in one. A session whose effective end lies past
     * the time is the match; otherwise its duration is added to the running offset and the next is
     * tried. Returns (0.0, false) for an empty list or a time past every end, and (offset so far,
     * false) for a time before the matching session's created date.
     */
    public static kotlin.Pair<Double, Boolean> resolveSessionOffset(Context context, int gameId, List<SessionItem> sessionItemList, double realWorldTimeSec) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionItemList, "sessions");
        List<SessionItem> sessionList = (List<SessionItem>) kotlin.collections.CollectionsKt.toList(sessionItemList);
        DBRepository repository = new DBRepository(context);
        Iterator<SessionItem> sessionIterator = sessionList.iterator();
        double contentOffset = 0.0;
        while (sessionIterator.hasNext()) {
            SessionItem session = sessionIterator.next();
            Integer id = session.getId();
            // A session without an id reads snips for id 0.
            List<SnipsItem> snips = repository.getSnipsBySessionId(id != null ? id : 0);
            List<SnipsItem> sortedSnips = (List<SnipsItem>) CollectionsKt.sortedWith(snips, new SnipsComparator(11));
            Double endTime = session.getEndTime();

            // Without snips, the session's end time is the bound.
            double sessionEffectiveEnd = (endTime != null ? endTime : 0.0);
            if (!sortedSnips.isEmpty()) {
                SnipsItem lastSnip = (SnipsItem) CollectionsKt.last(sortedSnips);
                SnipsItem lastSnip1 = (SnipsItem) CollectionsKt.last(sortedSnips);
                // The last snip's id is read as the text after its first '-' (the whole id when
                // there is none), parsed as a long, or 0 when not numeric.
                Long longOrNull = StringsKt.toLongOrNull(StringsKt.substringAfter(lastSnip1.getId(), "-", lastSnip1.getId()));
                long timestamp = (longOrNull != null ? longOrNull : 0);
                String timestampString = String.valueOf(timestamp);
                int lengthMillis = timestampString.length();
                int digitsOver10 = lengthMillis - 10;
                double referenceTimeSec = (double) timestamp;

                // Scale the id's trailing timestamp down to ten digits (seconds)
                if (digitsOver10 > 0) {
                    // Example: 1234567890123 has 13 digits, so it is divided by 10^3 to give
                    // 1234567890.123; ten or fewer digits are used as they are.
                    referenceTimeSec = (double) timestamp / Math.pow(10.0, digitsOver10);
                }
                Float actualDuration = lastSnip.getActualDuration();
                float validDuration = (actualDuration != null ? actualDuration : 0f);
                sessionEffectiveEnd = referenceTimeSec + validDuration;
            }
            // The test is strict, so a time equal to a session's effective end moves on to the
            // next session.
            if (realWorldTimeSec < sessionEffectiveEnd) {
                Double createdDate = session.getCreatedDate();
                if (realWorldTimeSec < (createdDate != null ? createdDate : 0.0)) {
                    return new kotlin.Pair<>(contentOffset, Boolean.FALSE);
                }
                Double createdDate1 = session.getCreatedDate();
                // Seconds since this session was created, plus the durations of every session
                // before it.
                double offsetWithinSession = realWorldTimeSec
                        - (createdDate1 != null ? createdDate1 : 0.0)
                        + contentOffset;
                Integer id2 = session.getId();
                List<MissedSnipsItem> missedSnipByGameAndSessionId = repository.getMissedSnipByGameAndSessionId(gameId, id2 != null ? id2 : 0);
                List<MissedSnipsItem> results = (List<MissedSnipsItem>) CollectionsKt.sortedWith(missedSnipByGameAndSessionId != null ? missedSnipByGameAndSessionId : CollectionsKt.emptyList(), new SnipsComparator(12));
                double totalDeduction = 0.0;
                Iterator<MissedSnipsItem> missedSnipList = results.iterator();
                while (missedSnipList.hasNext()) {
                    MissedSnipsItem next = missedSnipList.next();
                    Double toTimestamp = next.getToTimestamp();
                    double toTimeStamp = (toTimestamp != null ? toTimestamp : 0.0);
                    double fromTimeStamp;
                    // Both branches deduct the same to - from length, so a missed snip counts once
                    // the time is past its toTimestamp or its fromTimestamp; one that has not
                    // started yet is ignored.
                    if (realWorldTimeSec > toTimeStamp) {
                        Double to = next.getTo();
                        double completeTo = (to != null ? to : 0.0);
                        Double from = next.getFrom();
                        double completeFrom = (from != null ? from : 0.0);
                        double deduction = completeTo - completeFrom;
                        totalDeduction = totalDeduction + deduction;
                    } else {
                        Double fromTimestamp = next.getFromTimestamp();
                        fromTimeStamp = (fromTimestamp != null ? fromTimestamp : 0.0);
                        if (realWorldTimeSec > fromTimeStamp) {
                            Double to = next.getTo();
                            double completeTo = (to != null ? to : 0.0);
                            Double from = next.getFrom();
                            double completeFrom = (from != null ? from : 0.0);
                            double deduction = completeTo - completeFrom;
                            totalDeduction = totalDeduction + deduction;
                        }
                    }
                }
                return new kotlin.Pair<>(offsetWithinSession - totalDeduction, Boolean.TRUE);
            }
            Double duration = session.getDuration();
            // An unmatched session moves the offset on by its full duration.
            contentOffset = contentOffset + (duration != null ? duration : 0.0);
        }
        return new kotlin.Pair<>(0.0, Boolean.FALSE);
    }

    /**
     * Looks up a saved session video in MediaStore by display name, built from the game key plus
     * ".mp4", or "-lq.mp4" when isLiveBroadcasting() is 2. If the query returns a row with an _ID
     * column and the same file exists in the shares folder under a fixed subfolder of the public
     * Movies directory, the session's hlsUrl (mode 2) or url (other modes) is replaced by that
     * row's content URI; otherwise the session is left unchanged.
     */
    public static void resolveLocalSessionUrl(Context mContext,
                                              final GameItem g,
                                              final SessionItem s)
    {
        String sep = File.separator;
        String picture = mContext.getDataDir().getAbsolutePath();
        File moviesDir = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        String movies = moviesDir != null ? moviesDir.getAbsolutePath() : null;
        File picturesDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String picture1 = picturesDir != null ? picturesDir.getAbsolutePath() : null;
        File documentsDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        String downloads1 = documentsDir != null ? documentsDir.getAbsolutePath() : null;
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String downloads = downloadsDir != null ? downloadsDir.getAbsolutePath() : null;
        File publicMoviesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES);
        String destinationPath = (publicMoviesDir != null ? publicMoviesDir.getAbsolutePath() : null) + sep + "Snipback";
        String shares = destinationPath + sep + "shares";
        String FileName = AppUtilKt.buildGameKey(mContext,g,s.getId(), 0) + (g.isLiveBroadcasting()!= 2?".mp4":"-lq.mp4");

        ContentResolver contentResolver = mContext.getContentResolver();
        String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
        String selection = MediaStore.Video.Media.DISPLAY_NAME + "=?";
        String[] selectionArgs = new String[] { FileName };

        Cursor cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
        );

        // Only the first matching row is used.
        if (cursor != null && cursor.moveToFirst()) {
            int idColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            if (idColumnIndex >= 0) {
                File checkFile = new File(shares + sep + FileName);
                if(checkFile.exists()) {

                    if(g.isLiveBroadcasting() == 2) {
                        Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumnIndex));
                        s.setHlsUrl(videoUri.toString());
                    } else {
                        Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumnIndex));
                        s.setUrl(videoUri.toString());
                    }


                }
            }
        }
        // Closed whether or not a row matched.
        if (cursor != null) {
            cursor.close();
        }

        Log.d("n7.o", "getSessionInfo: modified local url = "  +s.getUrl());
    }
}
