/*
 * Reacts to a compound button's checked change by reading the recorder's shared camera control;
 * nothing else happens.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.garlato.snipbackai.control.CameraControl2;

public final class CameraSwitchListener implements CompoundButton.OnCheckedChangeListener {
   public void onCheckedChanged(CompoundButton camSwitch, boolean isChecked) {
      CameraControl2 cameraControl = RecorderFragment.cameraControl;
   }
}
