package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.dialog_setup_kiosk; app/ui2/GamesDashboardFragment.kt looks the views up and builds it with the constructor.
 */
public final class DialogSetupKioskBinding implements ViewBinding {
    public final androidx.cardview.widget.CardView rootView;
    public final android.widget.Button addDeviceToList;
    public final android.widget.ImageView backToKioskSetup;
    public final android.widget.Button cancelBtn;
    public final androidx.recyclerview.widget.RecyclerView deviceList;
    public final android.view.View divider;
    public final androidx.constraintlayout.helper.widget.Layer gameMigrationLayer;
    public final androidx.recyclerview.widget.RecyclerView gameMigrationList;
    public final android.widget.TextView gameMigrationTitle;
    public final androidx.constraintlayout.helper.widget.Layer kioskSetupLayer;
    public final android.widget.Button migrateToGame;
    public final android.widget.TextView noData;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView scheduleEndTime;
    public final android.widget.TextView scheduleEndTimeLabel;
    public final android.widget.TextView scheduleStartTime;
    public final android.widget.TextView scheduleStartTimeLabel;
    public final android.widget.Button submitBtn;
    public final android.widget.TextView tvSetupKiosk;
    public final android.widget.EditText uDIdInput;

    public DialogSetupKioskBinding(@NonNull androidx.cardview.widget.CardView rootView, android.widget.Button addDeviceToList, android.widget.ImageView backToKioskSetup, android.widget.Button cancelBtn, androidx.recyclerview.widget.RecyclerView deviceList, android.view.View divider, androidx.constraintlayout.helper.widget.Layer gameMigrationLayer, androidx.recyclerview.widget.RecyclerView gameMigrationList, android.widget.TextView gameMigrationTitle, androidx.constraintlayout.helper.widget.Layer kioskSetupLayer, android.widget.Button migrateToGame, android.widget.TextView noData, android.widget.ProgressBar progressBar, android.widget.TextView scheduleEndTime, android.widget.TextView scheduleEndTimeLabel, android.widget.TextView scheduleStartTime, android.widget.TextView scheduleStartTimeLabel, android.widget.Button submitBtn, android.widget.TextView tvSetupKiosk, android.widget.EditText uDIdInput) {
        this.rootView = rootView;
        this.addDeviceToList = addDeviceToList;
        this.backToKioskSetup = backToKioskSetup;
        this.cancelBtn = cancelBtn;
        this.deviceList = deviceList;
        this.divider = divider;
        this.gameMigrationLayer = gameMigrationLayer;
        this.gameMigrationList = gameMigrationList;
        this.gameMigrationTitle = gameMigrationTitle;
        this.kioskSetupLayer = kioskSetupLayer;
        this.migrateToGame = migrateToGame;
        this.noData = noData;
        this.progressBar = progressBar;
        this.scheduleEndTime = scheduleEndTime;
        this.scheduleEndTimeLabel = scheduleEndTimeLabel;
        this.scheduleStartTime = scheduleStartTime;
        this.scheduleStartTimeLabel = scheduleStartTimeLabel;
        this.submitBtn = submitBtn;
        this.tvSetupKiosk = tvSetupKiosk;
        this.uDIdInput = uDIdInput;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetupKioskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetupKioskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DialogSetupKioskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_setup_kiosk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogSetupKioskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_device_to_list;
      android.widget.Button addDeviceToList = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceToList == null) {
        break missingId;
      }

      id = R.id.back_to_kiosk_setup;
      android.widget.ImageView backToKioskSetup = ViewBindings.findChildViewById(rootView, id);
      if (backToKioskSetup == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      android.widget.Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deviceList;
      androidx.recyclerview.widget.RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.game_migration_layer;
      androidx.constraintlayout.helper.widget.Layer gameMigrationLayer = ViewBindings.findChildViewById(rootView, id);
      if (gameMigrationLayer == null) {
        break missingId;
      }

      id = R.id.game_migration_list;
      androidx.recyclerview.widget.RecyclerView gameMigrationList = ViewBindings.findChildViewById(rootView, id);
      if (gameMigrationList == null) {
        break missingId;
      }

      id = R.id.game_migration_title;
      android.widget.TextView gameMigrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameMigrationTitle == null) {
        break missingId;
      }

      id = R.id.kiosk_setup_layer;
      androidx.constraintlayout.helper.widget.Layer kioskSetupLayer = ViewBindings.findChildViewById(rootView, id);
      if (kioskSetupLayer == null) {
        break missingId;
      }

      id = R.id.migrate_to_game;
      android.widget.Button migrateToGame = ViewBindings.findChildViewById(rootView, id);
      if (migrateToGame == null) {
        break missingId;
      }

      id = R.id.no_data;
      android.widget.TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.schedule_end_time;
      android.widget.TextView scheduleEndTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEndTime == null) {
        break missingId;
      }

      id = R.id.schedule_end_time_label;
      android.widget.TextView scheduleEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.schedule_start_time;
      android.widget.TextView scheduleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStartTime == null) {
        break missingId;
      }

      id = R.id.schedule_start_time_label;
      android.widget.TextView scheduleStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      android.widget.Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvSetupKiosk;
      android.widget.TextView tvSetupKiosk = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupKiosk == null) {
        break missingId;
      }

      id = R.id.uDIdInput;
      android.widget.EditText uDIdInput = ViewBindings.findChildViewById(rootView, id);
      if (uDIdInput == null) {
        break missingId;
      }

      return new DialogSetupKioskBinding((androidx.cardview.widget.CardView) rootView, addDeviceToList, backToKioskSetup, cancelBtn, deviceList, divider, gameMigrationLayer, gameMigrationList, gameMigrationTitle, kioskSetupLayer, migrateToGame, noData, progressBar, scheduleEndTime, scheduleEndTimeLabel, scheduleStartTime, scheduleStartTimeLabel, submitBtn, tvSetupKiosk, uDIdInput);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
