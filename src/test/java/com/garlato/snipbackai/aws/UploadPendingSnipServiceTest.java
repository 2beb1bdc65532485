package com.garlato.snipbackai.aws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;
import app.stats.SessionAction;
import backend.Backend;
import com.amazonaws.util.Base64;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.rest.InsertSessionParams;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.rest.RetrofitInstance;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.services.UploadPendingSnipService;
import com.garlato.snipbackai.utils.Utils;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import retrofit2.Retrofit;
import s3.S3Server;

/**
 * UploadPendingSnipService uploads every pending snip of the DB to the S3
 * replacement, then reports the stopped session through the REST replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadPendingSnipServiceTest {
    // Started once per JVM; it sets the base URL setting (snipback.server) before ApiConfig loads.
    private final Backend backend = Backend.shared();
    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<Intent> received = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent);
        }
    };
    private S3Server server;

    @Before
    public void setUp() throws Exception {
        com.garlato.snipbackai.activity.AppScreens.repliesOnMainThread();
        server = S3Server.start(0, Files.createTempDirectory("s3").toFile());
        // RetrofitInstance keeps its clients (and the prefs of the first Application) for the process
        for (Field field : RetrofitInstance.class.getDeclaredFields()) {
            if (field.getType() == Retrofit.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        String email = "uploader" + System.nanoTime() + "@example.com";
        int userId = backend.createUser("Uploader", email, "secret-1");
        context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).edit()
                .putString("user_token", backend.tokenFor(email))
                .putInt("user_id", userId)
                .putInt("unique_id", 5)
                .putString("ai_aws_key", Base64.encodeAsString("local-access-key".getBytes(StandardCharsets.UTF_8)))
                .putString("ai_aws_sec", Base64.encodeAsString("local-secret-key".getBytes(StandardCharsets.UTF_8)))
                .putString("ai_aws_endpoint", server.url())
                .putInt("selected_game_id", 12)
                .commit();
        IntentFilter filter = new IntentFilter("s3_video_upload_complete_result");
        filter.addAction("insert sessions result");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        server.stop();
    }

    @Test
    public void uploadsEveryPendingSnipThenUpdatesTheSession() throws Exception {
        // A session that was stopped while its snips still wait for upload
        new RestClientController(context).insertSession(new InsertSessionParams(
                Utils.encryptWithPublicKey(context, "12"),
                Utils.encryptWithPublicKey(context, String.valueOf(context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).getInt("user_id", 0))),
                Utils.encryptWithPublicKey(context, "5"),
                SessionAction.STOP_SESSION.getCode(), 0, System.currentTimeMillis() / 1000, 1, 0, "landscape", 30));
        await("insert sessions result", () -> true);
        int sessionId = context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).getInt("current_session", 0);
        assertTrue(sessionId > 0);

        DBRepository repository = new DBRepository(context);
        byte[][] bytes = new byte[2][];
        for (int i = 0; i < 2; i++) {
            String name = "snipbackvideo_" + i + ".mp4";
            String actualUrl = "https://storage.example/input-videos/12/" + sessionId + "/" + name;
            SnipsItem snip = new SnipsItem();
            snip.setId("p" + i);
            snip.setGameId(12);
            snip.setSessionId(sessionId);
            snip.setUniqueId(5);
            snip.setFilename(name);
            snip.setActualUrl(actualUrl);
            snip.setStatus(2);
            snip.setHighQualityUploaded(0);
            repository.insertSnipsItem(snip);
            // listed from SnipBackVirtual/<filename>, uploaded from the path part of actualUrl
            bytes[i] = write(new File(context.getDataDir(), "SnipBackVirtual/" + name), 12_000 + i);
            write(new File(context.getDataDir(), "SnipBackVirtual/" + actualUrl.substring(actualUrl.indexOf("/", 6))), 12_000 + i);
        }

        // as PendingSnipUploadJob starts it (forceUpload)
        ServiceController<UploadPendingSnipService> controller = Robolectric.buildService(UploadPendingSnipService.class,
                new Intent(context, UploadPendingSnipService.class).putExtra("forceUpload", true)).create().startCommand(0, 1);

        await("s3_video_upload_complete_result", () -> true);
        String bucket = context.getString(R.string.aws_s3_bucket);
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(bytes[i], Files.readAllBytes(server.object(bucket, "12/" + sessionId + "/snipbackvideo_" + i + ".mp4").toPath()));
        }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        // updateSession(sessionId, snips of the session, STOP) reached the REST replacement
        await("s3_video_upload_complete_result", () -> number(backend.record("sessions", sessionId).get("count")) == 2);
        Map<String, Object> session = backend.record("sessions", sessionId);
        assertEquals(SessionAction.STOP_SESSION.getCode(), number(session.get("status")));
    }

    private static int number(Object value) {
        return value == null ? -1 : (int) Double.parseDouble(String.valueOf(value));
    }

    private static byte[] write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        byte[] data = new byte[size];
        new Random(size).nextBytes(data);
        Files.write(file.toPath(), data);
        return data;
    }

    private Intent last(String action) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (action.equals(received.get(i).getAction())) return received.get(i);
        }
        return null;
    }

    /** Runs the main looper (transfer listeners, local broadcasts, REST callbacks) until action has arrived and also holds. */
    private Intent await(String action, BooleanSupplier also) throws InterruptedException {
        long end = System.currentTimeMillis() + 180_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = last(action);
            if (intent != null && also.getAsBoolean()) return intent;
            Thread.sleep(20);
        }
        throw new AssertionError("no " + action + " broadcast");
    }
}
