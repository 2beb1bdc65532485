package com.garlato.snipbackai.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.TextureView;
import android.view.ViewParent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Host stand-in of the device's compositor for a TextureView: the host draws nothing, so a
 * texture inside a PlayerView shows the frame of its player's video at the player's position,
 * decoded by the host's ffmpeg; the recorder's camera preview (an AutoFitTextureView with its
 * surface) shows the host camera's picture, which has no scene: a plain grey frame of the view's
 * size; any other texture (or one with no video yet) has no frame (null).
 */
@Implements(TextureView.class)
public class HostTextureView extends org.robolectric.shadows.ShadowView {

    @RealObject
    private TextureView real;

    @Implementation
    protected Bitmap getBitmap() {
        if (real instanceof com.garlato.snipbackai.utils.AutoFitTextureView && real.isAvailable()) {
            Bitmap frame = Bitmap.createBitmap(Math.max(real.getWidth(), 64), Math.max(real.getHeight(), 36), Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xFF808080);
            return frame;
        }
        ViewParent parent = real.getParent();
        while (parent != null && !(parent instanceof PlayerView)) parent = parent.getParent();
        Player player = parent == null ? null : ((PlayerView) parent).getPlayer();
        MediaItem item = player == null ? null : player.getCurrentMediaItem();
        if (item == null || item.localConfiguration == null) return null;
        try {
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-nostdin",
                    "-ss", String.valueOf(player.getCurrentPosition() / 1000.0), "-i", item.localConfiguration.uri.toString(),
                    "-frames:v", "1", "-f", "image2pipe", "-vcodec", "png", "-").start();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ffmpeg.getInputStream().transferTo(png);
            if (ffmpeg.waitFor() != 0 || png.size() == 0) return null;
            return BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
