/*
 * Deletes a game's locally saved session videos from a directory and marks them as no longer
 * available on the device. For each session stored for the game it handles two files
 * independently: the regular video, which is also removed from the device's shared video
 * collection, and the AI video. The availability flags are cleared and saved through the
 * fragment's database repository after each part, while create and invoke follow the usual
 * suspend-lambda pattern of building a fresh copy with the captured fragment, game and directory
 * and running its body.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.room.DBRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.io.File;

public final class DeleteLocalSessionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocallySavedGamesFragment owner;
    public final GameItem $game;
    /**
     * Folder that holds the video files; each path is this folder, the platform separator, a game
     * key and a suffix.
     */
    public final String $directory;

    public DeleteLocalSessionsCoroutine(LocallySavedGamesFragment owner, GameItem game, String directory, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.$game = game;
        this.$directory = directory;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteLocalSessionsCoroutine(this.owner, this.$game, this.$directory, continuation);
    }

    /**
     * Runs the body straight away and returns Unit; the body never suspends, so the value
     * invokeSuspend returns is not needed.
     */
    public Object invoke(Object scope, Object continuation) {
        DeleteLocalSessionsCoroutine coroutine = (DeleteLocalSessionsCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        LocallySavedGamesFragment fragment = this.owner;
        DBRepository repository = fragment.dbRepository;
        // Throws UninitializedPropertyAccessException if the repository was never assigned, before
        // anything is deleted.
        if (repository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dbRepository");
            throw null;
        }

        GameItem game = this.$game;
        Iterable sessions = (Iterable)repository.getSessionByGameId(game.getId());
        // A null session list for the game means nothing is deleted.
        if (sessions != null) {
            for (SessionItem session : (Iterable<SessionItem>)sessions) {
                String url = session.getUrl();
                boolean urlEmpty;
                if (url != null && url.length() != 0) {
                    urlEmpty = false;
                } else {
                    urlEmpty = true;
                }

                String directory = this.$directory;
                if (!urlEmpty) {
                    FragmentActivity activity = fragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Integer id = session.getId();
                    // A session without an id is keyed as id 0; the last argument is 0 here and 1
                    // for the AI file below. With directory /videos and key k, the file is
                    // /videos/k.mp4.
                    String fileName = AppUtilKt.buildGameKey(activity, game, id != null ? id.intValue() : 0, 0);
                    File file = new File(directory + File.separator + fileName + ".mp4");
                    if (file.exists()) {
                        file.delete();
                        // A detached fragment has no context, so the media store entry is left in
                        // place while the file itself is already gone.
                        Context context = fragment.getContext();
                        ContentResolver contentResolver;
                        if (context != null) {
                            contentResolver = context.getContentResolver();
                        } else {
                            contentResolver = null;
                        }

                        Cursor cursor;
                        if (contentResolver != null) {
                            // Looks up the shared video collection by the file's display name;
                            // only the first matching row's _id is deleted.
                            cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    new String[]{"_id", "_data"}, "_display_name=?", new String[]{file.getName()}, null);
                        } else {
                            cursor = null;
                        }

                        if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex("_id") >= 0) {
                            String[] selectionArgs = new String[1];
                            int mediaId = cursor.getInt(cursor.getColumnIndex("_id"));
                            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            selectionArgs[0] = String.valueOf(mediaId);
                            contentResolver.delete(uri, "_id=?", selectionArgs);
                        }

                        // The cursor is closed whether or not a row was found.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    // The flag is cleared and saved even when the file was already missing, as
                    // long as the session has a URL.
                    session.setLocallyAvailable(false);
                    DBRepository sessionRepository = fragment.dbRepository;
                    if (sessionRepository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dbRepository");
                        throw null;
                    }

                    sessionRepository.updateSessionItem(session);
                }

                String ballTrackUrl = session.getBallTrackUrl();
                boolean ballTrackEmpty;
                if (ballTrackUrl != null && ballTrackUrl.length() != 0) {
                    ballTrackEmpty = false;
                } else {
                    ballTrackEmpty = true;
                }

                // Handled separately from the regular video, so a session with only an AI URL
                // still has its AI file removed and its AI flag cleared.
                if (!ballTrackEmpty) {
                    FragmentActivity activity = fragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Integer id = session.getId();
                    String fileName = AppUtilKt.buildGameKey(activity, game, id != null ? id.intValue() : 0, 1);
                    // Same key scheme as above but with last argument 1 and the -ai.mp4 suffix;
                    // this file is not looked up in the media store.
                    File file = new File(directory + File.separator + fileName + "-ai.mp4");
                    if (file.exists()) {
                        file.delete();
                    }

                    session.setAiLocallyAvailable(false);
                    DBRepository sessionRepository = fragment.dbRepository;
                    if (sessionRepository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dbRepository");
                        throw null;
                    }

                    sessionRepository.updateSessionItem(session);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
