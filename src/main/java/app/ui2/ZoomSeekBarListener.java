/*
 * Turns zoom seekbar progress, treated as a percentage, into a camera zoom level and a zoom label
 * on the recorder fragment, reading and writing the fragment's zoom fields and its static
 * cameraControl. With physical multi-camera support the bar is split at the camera switch level
 * into a wide range and a tele range, and moving into the other lens's range starts a lens switch
 * instead of zooming. Logical multi-camera devices map the bar onto the logical zoom range, and
 * other devices onto minZoom plus maxZoom.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.util.Log;
import android.util.Range;
import android.widget.SeekBar;

import com.garlato.snipbackai.control.CameraControl2;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Handles movement of the zoom seekbar.
 */
public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RecorderFragment host;
    /**
     * Lens index captured when a lens switch begins; -1 until the first switch.
     */
    public int lastLensIndex = -1;

    public ZoomSeekBarListener(RecorderFragment host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A null cameraControl skips everything, and while autoRecordPending is set every progress
        // change is ignored; the lens switch branches below set that flag and this class never
        // clears it.
        if (RecorderFragment.cameraControl != null && !host.autoRecordPending) {

            // Cancel the pending job and any running animation
            Job autoRecordJob = host.autoRecordJob;
            if (autoRecordJob != null)
                autoRecordJob.cancel((CancellationException) null);
            ValueAnimator blinkAnimator = host.blinkAnimator;
            if (blinkAnimator != null)
                blinkAnimator.cancel();

            float ratio = host.minZoom + host.maxZoom;
            // Progress is a percentage of minZoom plus maxZoom: with minZoom 1 and maxZoom 9,
            // progress 50 gives 5. The physical and single-camera paths use this value; the
            // logical path overwrites it.
            host.defaultMinZoom = (ratio * progress) / 100;

            CameraControl2 cameraControl2 = RecorderFragment.cameraControl;

            if (cameraControl2.isPhysicalMultiCamSupported()) {
                // Below the switch level the wide lens is used, above it the tele lens
                CameraControl2 cameraControl3 = RecorderFragment.cameraControl;
                float switch_route_level = cameraControl3.getCameraSwitchLevel();
                // Position of the switch level on the progress scale: switch level 2 with minZoom
                // 1 and maxZoom 9 gives 20, so progress 0 to 20 is the wide range.
                float switch_route_ratio = (100 * switch_route_level) / (host.minZoom + host.maxZoom);
                float zoom_ratio = progress;
                if (zoom_ratio <= switch_route_ratio) {

                    // Wide lens
                    CameraControl2 cameraControl4 = RecorderFragment.cameraControl;
                    // Index 1 here means the wide range was entered from the other lens, so the
                    // camera is switched instead of zoomed: the initial zoom level is set to the
                    // switch level, the camera is recovered, and the progress is kept unless a
                    // touch is being handled.
                    if (cameraControl4.currentCamLensIndex() == 1) {
                        CameraControl2 cameraControl5 = RecorderFragment.cameraControl;
                        lastLensIndex = cameraControl5.currentCamLensIndex();
                        host.autoRecordPending = true;

                        // Disable the seekbar while the camera switches lenses
                        seekBar.setEnabled(false);
                        CameraControl2 cameraControl6 = RecorderFragment.cameraControl;
                        cameraControl6.setInitialZoomLevel(switch_route_level);
                        host.recoverCamera();
                        if (!host.isHandlingTouch)
                            host.savedProgress = zoom_ratio;
                        return;

                    } else {
                        float wide_zoom_step = host.minZoom;
                        float wide_zoom_step_size = (switch_route_level - wide_zoom_step);
                        // Linear from minZoom at progress 0 to the switch level at the switch
                        // ratio: with minZoom 1, switch level 2 and ratio 20, progress 10 gives
                        // 1.5.
                        float wide_zoom_level = (wide_zoom_step_size * (zoom_ratio / switch_route_ratio)) + wide_zoom_step;
                        Log.d(host.logTag, "onProgressChanged: switch on level = " + switch_route_level + ", wide lens = " + wide_zoom_level);

                        CameraControl2 cameraControl5 = RecorderFragment.cameraControl;
                        cameraControl5.setCameraZoom(wide_zoom_level);
                    }

                } else {

                    // Tele lens
                    CameraControl2 cameraControl4 = RecorderFragment.cameraControl;
                    // Index 0 means the tele range was entered from the other lens; after
                    // recovering the camera its initial zoom is set to the camera's minimum zoom.
                    if (cameraControl4.currentCamLensIndex() == 0) {
                        CameraControl2 cameraControl5 = RecorderFragment.cameraControl;
                        lastLensIndex = cameraControl5.currentCamLensIndex();
                        host.autoRecordPending = true;

                        seekBar.setEnabled(false);
                        host.recoverCamera();
                        CameraControl2 cameraControl6 = RecorderFragment.cameraControl;
                        CameraControl2 cameraControl7 = RecorderFragment.cameraControl;
                        cameraControl6.setInitialZoomLevel(cameraControl7.getMinZoom());

                        if (!host.isHandlingTouch)
                            host.savedProgress = zoom_ratio;

                        return;
                    } else {
                        // Rescales the remaining progress to the range 0 to 1 and spans minZoom to
                        // maxZoom: with ratio 20, progress 60 gives 0.5, and with minZoom 1 and
                        // maxZoom 9 a zoom of 5.
                        float zoom_ratio_normalized = (zoom_ratio - switch_route_ratio) / (100 - switch_route_ratio);
                        float tele_zoom_step = host.minZoom;
                        float tele_zoom_level = ((host.maxZoom - tele_zoom_step) * zoom_ratio_normalized) + tele_zoom_step;
                        Log.d(host.logTag, "onProgressChanged: switch on level = (" + switch_route_level + ", " + switch_route_ratio + "), teleProgress = " + zoom_ratio_normalized + ", tele lens = " + tele_zoom_level);

                        CameraControl2 cameraControl5 = RecorderFragment.cameraControl;
                        cameraControl5.setCameraZoom(tele_zoom_level);
                    }

                }

                // While a lens switch is pending, skip updates until the lens index changes
                if (host.autoRecordPending && lastLensIndex != RecorderFragment.cameraControl.currentCamLensIndex()) {
                    lastLensIndex = RecorderFragment.cameraControl.currentCamLensIndex();
                } else if (host.autoRecordPending && lastLensIndex == RecorderFragment.cameraControl.currentCamLensIndex()) {
                    return;
                }

                // On the tele lens the zoom is counted from the switch level
                if (RecorderFragment.cameraControl.currentCamLensIndex() == 0) {
                    host.lastZoom = host.defaultMinZoom;
                } else {
                    // With defaultMinZoom 5 and switch level 2 this stores 4.
                    host.lastZoom = (host.defaultMinZoom - switch_route_level) + 1;
                }
                Log.d(host.logTag, "onProgressChanged: display zoom level " + host.defaultMinZoom);

                if (host.defaultMinZoom >= switch_route_level) {
                    // At or above the switch level the label is the progress share of minZoom,
                    // maxZoom and the switch level, minus the switch level: 1, 9, 2 and progress
                    // 60 give 12 times 0.6 minus 2, so 5.2.
                    host.showZoomLabel((((host.minZoom + host.maxZoom) + switch_route_level) * (zoom_ratio)) / (100) - switch_route_level);
                } else {
                    // Below it the label is 1 over the switch level plus progress over the switch
                    // ratio, capped at 1: switch level 2, ratio 20 and progress 5 give 0.75, and
                    // progress 10 reaches the cap.
                    double isMax = (1 / (double) switch_route_level + ((double) progress / switch_route_ratio));
                    if (isMax >= 1) {
                        host.showZoomLabel((double) 1);
                    } else {
                        host.showZoomLabel(isMax);
                    }
                }

            } else if (RecorderFragment.cameraControl.isLogicalMultiCamSupported()) {
                CameraControl2 cameraControl2b = RecorderFragment.cameraControl;
                Range<Float> logicalZoomRange = cameraControl2b.getLogicalZoomRange();
                float minLogicalZoomLevel = logicalZoomRange.getLower();
                float maxLogicalZoomLevel = logicalZoomRange.getUpper();
                float defaultMinLogicalZoomLevel = logicalZoomRange.getLower();
                float defaultMaxLogicalZoomLevel = maxLogicalZoomLevel - defaultMinLogicalZoomLevel;
                // Progress spans the logical range from its lower to its upper bound: a range of
                // 0.5 to 10 at progress 50 gives 4.75 plus 0.5, so 5.25.
                float seekBarProgressLevel = (defaultMaxLogicalZoomLevel * (progress)) / (100);
                host.defaultMinZoom = seekBarProgressLevel + minLogicalZoomLevel;
                host.lastZoom = host.defaultMinZoom;

                CameraControl2 cameraControl3b = RecorderFragment.cameraControl;
                cameraControl3b.setCurrentZoom(host.lastZoom);

                host.showZoomLabel(host.lastZoom);
            } else {

                // Single-camera path: the zoom is the percentage computed above, and a value below
                // 1 is shown with 1 added, so 0.5 reads as 1.5.
                host.lastZoom = host.defaultMinZoom;
                CameraControl2 cameraControl4 = RecorderFragment.cameraControl;
                cameraControl4.setCurrentZoom(host.lastZoom);

                if (host.lastZoom < 1)
                    host.showZoomLabel((double) host.lastZoom + 1);
                else
                    host.showZoomLabel(host.lastZoom);
            }

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
