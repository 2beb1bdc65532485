package com.garlato.snipbackai.aws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.amazonaws.util.Base64;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.services.UploadSnipsService;
import com.garlato.snipbackai.utils.Utils;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import kotlin.Triple;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import s3.S3Server;

/** Transfer jobs against the local S3 replacement (stubs/server/s3). */
@RunWith(RobolectricTestRunner.class)
public class S3TransferTest {
    // AmazonUploader loads ApiConfig, which reads the backend URL setting once: start the shared backend first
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
    // native-lib is missing here, so every bucket is the one named in the settings
    private String bucket;

    @Before
    public void setUp() throws Exception {
        com.garlato.snipbackai.activity.AppScreens.repliesOnMainThread();
        server = S3Server.start(0, Files.createTempDirectory("s3").toFile());
        bucket = context.getString(R.string.aws_s3_bucket);
        // The app's own static-credential path (as AwsCredentialCallback stores it) and the endpoint setting
        context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).edit()
                .putString("ai_aws_key", Base64.encodeAsString("local-access-key".getBytes(StandardCharsets.UTF_8)))
                .putString("ai_aws_sec", Base64.encodeAsString("local-secret-key".getBytes(StandardCharsets.UTF_8)))
                .putString("ai_aws_endpoint", server.url())
                .putInt("selected_game_id", 12)
                .commit();
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"s3_video_url_result", "s3_video_progress_result", "s3_image_url_result",
                "s3_pdf_url_result", "s3_video_download_receiver", "game_video_download_progress_receiver"}) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        server.stop();
    }

    @Test
    public void uploadSnipsServiceUploadsTheSnipAndReportsIt() throws Exception {
        String actualUrl = "https://storage.example/input-videos/12/34/snipbackvideo_77.mp4";
        SnipsItem snip = new SnipsItem();
        snip.setId("77");
        snip.setGameId(12);
        snip.setSessionId(34);
        snip.setFilename("snipbackvideo_77.mp4");
        snip.setActualUrl(actualUrl);
        snip.setStatus(0);
        new DBRepository(context).insertSnipsItem(snip);
        // uploadVideo reads the snip's file under SnipBackVirtual by its name (the last part of actualUrl)
        byte[] bytes = write(new File(context.getDataDir(), "SnipBackVirtual/snipbackvideo_77.mp4"), 20_000);

        // as a finished snip is handed on (Utils.prepareSnipAndUpload -> uploadSnipIfNeeded)
        Utils.INSTANCE.uploadSnipIfNeeded(null, false, context, "77");
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(UploadSnipsService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(UploadSnipsService.class, started).create().startCommand(0, 1);

        Intent result = await("s3_video_url_result", () -> true);
        assertTrue(result.getBooleanExtra("s3_upload_status", false));
        assertEquals("77", result.getStringExtra("LOCAL_ID_EXTRA"));
        assertArrayEquals(bytes, Files.readAllBytes(server.object(bucket, "12/34/snipbackvideo_77.mp4").toPath()));
        assertEquals(100, last("s3_video_progress_result").getIntExtra("s3_video_progress", 0));
        // The snip's listener marks it uploaded, at the S3 server's address.
        SnipsItem uploaded = new DBRepository(context).getSnipByLocalId("77");
        assertEquals(Integer.valueOf(4), uploaded.getStatus());
        assertEquals(Integer.valueOf(1), uploaded.getHighQualityUploaded());
        assertEquals(server.url() + "/" + bucket + "/12/34/snipbackvideo_77.mp4", uploaded.getActualUrl());
    }

    @Test
    public void cancelExtraStopsTheUploadService() throws Exception {
        AmazonUploader.Companion.getFileUploadStatusList().add(new Triple<>(12, 5, 40));
        ServiceController<UploadSnipsService> controller = Robolectric.buildService(UploadSnipsService.class,
                new Intent(context, UploadSnipsService.class).putExtra("cancel_extra", true)
                        .putExtra("transfer_id_extra", new int[]{5})).create().startCommand(0, 1);

        assertEquals(100, await("s3_video_progress_result", () -> true).getIntExtra("s3_video_progress", 0));
        assertFalse(AmazonUploader.Companion.getFileUploadStatusList().stream().anyMatch(t -> t.getSecond() == 5));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void imageAndPdfUrlsReachTheirReceivers() throws Exception {
        File image = new File(context.getFilesDir(), "team_logo.jpg");
        byte[] imageBytes = write(image, 3_000);
        File pdf = new File(context.getFilesDir(), "stats_12.pdf");
        byte[] pdfBytes = write(pdf, 5_000);

        new AmazonUploader(context).uploadImage(image);
        Intent imageResult = await("s3_image_url_result", () -> true);
        assertTrue(imageResult.getBooleanExtra("s3_upload_status", false));
        assertNotNull(imageResult.getStringExtra("s3_image_url"));
        assertArrayEquals(imageBytes, Files.readAllBytes(server.object(bucket, "team_logo.jpg").toPath()));

        new AmazonUploader(context).uploadStatisticsPdfFile(pdf);
        Intent pdfResult = await("s3_pdf_url_result", () -> true);
        assertNotNull(pdfResult.getStringExtra("s3_pdf_url"));
        assertArrayEquals(pdfBytes, Files.readAllBytes(server.object(bucket, bucket + "/stats_12.pdf").toPath()));
    }

    @Test
    public void mp4SnipAndFileDownloadFromTheReplacement() throws Exception {
        byte[] snipBytes = write(server.object(bucket, "12/34/snipbackvideo_9.mp4"), 30_000);
        File snipOut = new File(context.getDataDir(), "SnipBackVirtual/snipbackvideo_9.mp4");
        new AmazonUploader(context).downloadMp4Snip(server.url() + "/" + bucket + "/12/34/snipbackvideo_9.mp4", snipOut.getAbsolutePath());
        await("game_video_download_progress_receiver", () -> snipOut.length() == 30_000L);
        assertArrayEquals(snipBytes, Files.readAllBytes(snipOut.toPath()));

        // downloadMp4File takes the key after ".com/" and the ids from the file name
        byte[] fileBytes = write(server.object(bucket, "12/34/game.mp4"), 7_000);
        File fileOut = new File(context.getDataDir(), "SnipBackDownloads/12-34-56-video.mp4");
        fileOut.getParentFile().mkdirs();
        new AmazonUploader(context).downloadMp4File("https://downloads.example.com/12/34/game.mp4", fileOut.getAbsolutePath());
        Intent done = await("s3_video_download_receiver", () -> true);
        assertTrue(done.getBooleanExtra("s3_download_status", false));
        assertEquals(fileOut.getAbsolutePath(), done.getStringExtra("s3_video_download_extra"));
        assertArrayEquals(fileBytes, Files.readAllBytes(fileOut.toPath()));
    }

    private static byte[] write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        return bytes;
    }

    private Intent last(String action) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (action.equals(received.get(i).getAction())) return received.get(i);
        }
        return null;
    }

    /** Runs the main looper (transfer listeners, local broadcasts) until action has arrived and also holds. */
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
