package com.garlato.snipbackai.aws;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.*;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import s3.S3Server;

@RunWith(RobolectricTestRunner.class)
public class ScratchSdkTest {
    @Test
    public void roundTrip() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        S3Server server = S3Server.start(0, Files.createTempDirectory("s3").toFile());
        AmazonS3Client s3 = new AmazonS3Client(new BasicAWSCredentials("k", "s"), RegionUtils.getRegion("us-east-1"));
        s3.setEndpoint(server.url());
        s3.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(false).build());
        TransferNetworkLossHandler.getInstance(context);
        TransferUtility tu = TransferUtility.builder().s3Client(s3).context(context).build();
        for (int size : new int[]{20000, 6 * 1024 * 1024 + 123}) {
            File f = new File(context.getFilesDir(), "up" + size);
            byte[] data = new byte[size]; new Random(size).nextBytes(data);
            Files.write(f.toPath(), data);
            TransferState[] st = new TransferState[1];
            Exception[] err = new Exception[1];
            TransferListener l = new TransferListener() {
                public void onStateChanged(int id, TransferState s) { st[0] = s; }
                public void onProgressChanged(int id, long c, long t) {}
                public void onError(int id, Exception e) { err[0] = e; }
            };
            tu.upload("bkt", "12/34/a" + size + ".mp4", f).setTransferListener(l);
            wait(st, err);
            assertEquals(TransferState.COMPLETED, st[0]);
            assertArrayEquals(data, Files.readAllBytes(server.object("bkt", "12/34/a" + size + ".mp4").toPath()));
            File out = new File(context.getFilesDir(), "down" + size);
            st[0] = null;
            tu.download("bkt", "12/34/a" + size + ".mp4", out).setTransferListener(l);
            wait(st, err);
            assertEquals(TransferState.COMPLETED, st[0]);
            assertArrayEquals(data, Files.readAllBytes(out.toPath()));
        }
        System.out.println("URL " + s3.getResourceUrl("bkt", "12/34/a.mp4"));
        server.stop();
    }

    private static void wait(TransferState[] st, Exception[] err) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end && (st[0] == null || !(st[0] == TransferState.COMPLETED || st[0] == TransferState.FAILED))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (err[0] != null) err[0].printStackTrace();
    }
}
