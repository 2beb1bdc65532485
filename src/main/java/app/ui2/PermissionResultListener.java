/*
 * Dexter listener that toggles the video player's whiteboard once every requested permission is
 * granted, and shows a toast when any is denied. A visible whiteboard is closed: the button
 * regains its white background, the drawing, color picker and controls are hidden, the canvas is
 * cleared, capture stops, a save dialog is offered when a capture file name exists, and the
 * player's volume is restored. A hidden whiteboard is opened: the button shows the stop icon, the
 * views are shown, the bottom sheet expands, pen color and width are reset, a whiteboard is
 * created on the server, capture starts and the player is muted. savedVolume carries the volume
 * from the open branch to the close branch.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.WhiteboardCaptureControl;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.services.WhiteboardCaptureService;
import com.garlato.snipbackai.views.DrawView;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.binding.PlayerScreenBinding;
import app.binding.TagItemBinding;
import app.ui.DialogHelper;
import app.download2.AppUtilKt;

public final class PermissionResultListener implements MultiplePermissionsListener {

    public final VideoPlayerFragment fragment;

    public final PlayerScreenBinding binding;

    public PermissionResultListener(PlayerScreenBinding binding, VideoPlayerFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // The request continues without showing any rationale to the user.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        boolean allGranted = report.areAllPermissionsGranted();
        VideoPlayerFragment fragment = this.fragment;
        if (allGranted) {
            fragment.hideControls();
            PlayerScreenBinding binding = this.binding;
            // A visible whiteboard is closed, a hidden one is opened
            if (binding.drawView.getVisibility() == View.VISIBLE) {
                Log.e(fragment.logTag, "bindListeners:whiteboardBtn isVisible" + (binding.drawView.getVisibility() == View.VISIBLE));
                binding.whiteboardBtn.setImageResource(R.drawable.ic_whiteboard);
                Drawable drawable = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.background_button_white,
                        fragment.requireContext().getTheme());
                View whiteboardBtn = binding.whiteboardBtn;
                whiteboardBtn.setBackground(drawable);
                // The padding is read from a dimension resource and truncated to whole pixels; the
                // open branch sets it to 0, so closing restores it.
                int padding = (int) fragment.getResources().getDimension(R.dimen._6sdp);
                whiteboardBtn.setPadding(padding, padding, padding, padding);
                DrawView whiteboard = binding.drawView;
                whiteboard.setVisibility(View.GONE);
                TagItemBinding colorPickerBinding = fragment.getBottomSheetBinding();
                colorPickerBinding.getRoot().setVisibility(View.GONE);
                binding.whiteboardControlHolder.setVisibility(View.GONE);
                // Clearing the canvas means the next open starts with a blank drawing.
                whiteboard.clearCanvas();
                WhiteboardCaptureControl control = fragment.wbControl;
                control.stopRecording();
                // fileSuffix is a static on the capture service; the save dialog is offered only
                // when it is non-null and non-empty.
                String filePath = WhiteboardCaptureService.fileSuffix;
                if (filePath != null && filePath.length() != 0) {
                    // The player's dialog helper (null once detached) asks the whiteboard's name and
                    // uploads it (showWhiteboardSaveDialog -> DialogHelper.uploadWhiteboard).
                    DialogHelper helper = fragment.getStatsRenderer();
                    if (helper != null) {
                        FragmentActivity activity = fragment.requireActivity();
                        helper.showWhiteboardSaveDialog(activity, fragment.getGameId(), fragment.getWhiteboardId());
                    }
                }
                Player player = fragment.player;
                if (player != null) {
                    // Restores the volume saved when the whiteboard opened; if there was no player
                    // then, savedVolume is 0.0F and the player stays silent.
                    player.setVolume(fragment.savedVolume);
                }
            } else {
                Log.e(fragment.logTag, "bindListeners:whiteboardBtn isVisible" + (binding.drawView.getVisibility() == View.VISIBLE));
                binding.whiteboardBtn.setImageResource(R.drawable.wb_stop);
                View whiteboardBtn = binding.whiteboardBtn;
                whiteboardBtn.setBackground(null);
                whiteboardBtn.setPadding(0, 0, 0, 0);
                DrawView whiteboard = binding.drawView;
                whiteboard.setVisibility(View.VISIBLE);
                TagItemBinding colorPickerBinding = fragment.getBottomSheetBinding();
                colorPickerBinding.getRoot().setVisibility(View.VISIBLE);
                binding.whiteboardControlHolder.setVisibility(View.VISIBLE);
                BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the color picker sheet opens fully.
                behavior.setState(3);
                TagItemBinding colorPickerBinding1 = fragment.getBottomSheetBinding();
                ((ImageView) colorPickerBinding1.icon).setImageResource(R.drawable.ic_color_picker);
                whiteboard.setLineColor(ResourcesCompat.getColor(fragment.requireContext().getResources(), R.color.colorWhite,
                        fragment.requireContext().getTheme()));
                // The pen width dimension is rounded to the nearest pixel, e.g. 4.6 becomes 5.
                whiteboard.setLineWidth(kotlin.math.MathKt.roundToInt(whiteboard.getResources().getDimension(R.dimen.whiteboard_pen_small)));
                RestClientController controller = fragment.getRestClient();
                if (controller != null) {
                    // The server whiteboard is created only when a REST client exists, but capture
                    // starts either way.
                    controller.createWhiteboard(fragment.getGameId());
                }
                fragment.startWhiteboardCapture();
                fragment.hideControls();
                // The player is muted while the whiteboard is open; its volume is restored on close
                Player player = fragment.player;
                fragment.savedVolume = player != null ? player.getVolume() : 0.0F;
                Player player1 = fragment.player;
                if (player1 != null) {
                    player1.setVolume(0.0F);
                }
                // The flag is static, so it is shared by every VideoPlayerFragment instance.
                VideoPlayerFragment.isWhiteboardActive = true;
            }
        } else {
            Context context = fragment.requireContext();
            // Reached when any permission in the report is denied; the whiteboard is left as it
            // was.
            AppUtilKt.showToastAsync(context, "Please grant all permissions", false);
        }
    }
}
