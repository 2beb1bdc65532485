/*
 * Routes clicks from many views of the app through one listener class: the integer kind chosen at
 * construction picks a branch in onClick, and target and extra hold the objects that branch needs,
 * cast to the types that branch expects. Kind values 0 to 28 each have their own case, and any
 * other value falls to the default branch, which closes a scorecard dialog. Most branches forward
 * a clicked item to a listener field of an adapter and do nothing when that field is null. The
 * others validate email sign-in input, toggle selection lists and redraw them, write flags to
 * SharedPreferences, change visibility in a binding, or dismiss dialogs and then finish or pop
 * screens.
 */
package app.ui5;

import kotlin.text.StringsKt;
import kotlin.Lazy;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.TeamItemAdapter;
import app.analytics.AppFragmentHelper;
import app.binding.MultiLayoutBinding;
import app.binding.ProgressCardBinding;
import app.binding.ReminderDialogBinding;
import app.callbacks.ActionHandler;
import app.listeners.BaseListener;
import app.listeners.BookmarkFilterListener;
import app.callbacks.DialogListener;
import app.listeners.DialogResultListener;
import app.callbacks.KioskListener;
import app.callbacks.PlayerClickListener;
import app.listeners.TeamSelectListener;
import app.download2.AppUtilKt;
import app.listeners.SignInClickListener;
import app.stats.UserRole;
import app.binding.CreateGameBinding;
import app.ui.CreateGameDialog;
import app.ui.DialogHelper;
import app.ui.FullScreenDialog;
import app.ui.listeners.OwnerDialogShowListener;
import app.ui2.BasketballScoreCardFragment;
import app.ui2.DashboardFragment;
import app.ui2.FacilityManagementFragment;
import app.ui2.GamesDashboardFragment;
import app.ui2.ScreenType;
import app.ui2.SelectTeamFragment;
import app.ui3.CancelDialogClickListener;
import app.ui4.AudioDeviceAdapter;
import app.ui4.BookmarkTagAdapter;
import app.ui4.GalleryAdapter;
import app.ui4.HighlightsAdapter;
import app.ui4.ImageGalleryAdapter;
import app.ui4.KioskDeviceAdapter;
import app.ui4.NearbyCameraAdapter;
import app.ui4.PlayerListAdapter;
import app.ui4.PlayerSelectAdapter;
import app.ui4.PlayersAdapter;
import app.ui4.SearchedUsersAdapter;
import app.ui4.PoolListAdapter;
import app.ui4.RoasterAdapter;
import app.ui4.RoomCameraAdapter;
import app.ui4.RoomsAdapter;
import app.ui4.SnipReelAdapter;
import app.ui4.TagAdapter;
import app.ui4.TeamAdapter;
import app.ui4.TeamSelectAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.data.AudioOut.AudioDevice;
import com.garlato.snipbackai.data.BookmarkTagMapping;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.data.Highlights;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.Pool.Pool;
import com.garlato.snipbackai.data.RoasterUserMapping;
import com.garlato.snipbackai.data.RoomsItem;
import com.garlato.snipbackai.data.SnapshotCaptureData;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.WhiteboardItem;
import com.garlato.snipbackai.utils.Utils;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * Click listener shared by many views; {@code kind} selects the action and
 * {@code target}/{@code extra} carry the captured objects.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector read on every click; it is final, so one instance performs the same action
     * for its whole life.
     */
    public final int kind;
    /**
     * First captured object; its required type depends on kind, for example a Snackbar for kind 0
     * and an adapter for most list kinds.
     */
    public final Object target;
    /**
     * Second captured object, cast per branch like target; kinds 6, 12, 19 and 20 put the adapter
     * here and the item in target, the reverse of most list kinds.
     */
    public final Object extra;

    /**
     * Stores the three values without checking them, so a target or extra of the wrong type only
     * shows up as a ClassCastException when the view is clicked.
     */
    public ClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // gone holds the value of View.GONE (8) and is used by kind 26; defaultId is the custom
        // tag id sent by kind 4 when the tag has no id.
        int gone = 8;
        int defaultId = 0;
        Object extraObj = this.extra;
        Object targetObj = target;
        switch (kind) {
            // Runs the action wrapped by the Snackbar, then closes the bar, so one tap both
            // performs the action and hides the bar.
            case 0: {
                com.google.android.material.snackbar.Snackbar toastHandler = (com.google.android.material.snackbar.Snackbar) targetObj;
                View.OnClickListener listener = (View.OnClickListener) extraObj;
                listener.onClick(view);
                toastHandler.dismiss();
                return;
            }
            // Email sign-in: with no network only a toast is shown, and none of the fields are
            // checked.
            case 1: {
                ActivitySignIn activity = (ActivitySignIn) targetObj;
                MultiLayoutBinding binding = (MultiLayoutBinding) extraObj;
                Context applicationContext = activity.getApplicationContext();
                if (!Utils.reportNetworkType(applicationContext)) {
                    Context applicationContext1 = activity.getApplicationContext();
                    AppUtilKt.showToastAsync(applicationContext1, "Please check your internet connection", false);
                } else {
                    activity.socialLogin = false;
                    // Both fields are trimmed before checking, so input made only of spaces counts
                    // as empty and a value padded with spaces is checked without them.
                    String email = StringsKt.trim(((EditText) binding.editor).getText().toString()).toString();
                    String password = StringsKt.trim(String.valueOf(((TextInputEditText) binding.secondIndicator).getText())).toString();
                    // Checks run in a fixed order (empty email, email pattern, empty password,
                    // password policy) and only the first failure is reported; the login request
                    // is sent only when all four pass.
                    if ((email.length() == 0 ? 1 : 0) != 0) {
                        Toast.makeText(activity.getApplicationContext(), "Enter email address", Toast.LENGTH_SHORT).show();
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Toast.makeText(activity.getApplicationContext(), "Enter valid email address", Toast.LENGTH_SHORT).show();
                    } else if ((password.length() == 0 ? 1 : 0) != 0) {
                        Context applicationContext1 = activity.getApplicationContext();
                        AppUtilKt.showToastAsync(applicationContext1, "Password cannot be empty", false);
                    } else if (!Utils.isValidPassword(password)) {
                        Context applicationContext1 = activity.getApplicationContext();
                        AppUtilKt.showToastAsync(applicationContext1, "Password policy violated", false);
                        Dialog dialog = new Dialog(activity);
                        View dialogView = activity.getLayoutInflater()
                                .inflate(R.layout.dialogue_passwordpolicy_violation, null, false);
                        // missingId follows the child view currently being looked up, so when one
                        // of cancel, message, title or yes is absent the exception below names
                        // that view; for example, a missing title leaves missingId at R.id.title.
                        int missingId = R.id.cancel;
                        View cancelButton = (Button) ViewBindings.findChildViewById(dialogView, R.id.cancel);
                        if (cancelButton != null) {
                            RelativeLayout dialogLayout = (RelativeLayout) dialogView;
                            missingId = R.id.message;
                            if ((TextView) ViewBindings.findChildViewById(dialogView, R.id.message) != null) {
                                missingId = R.id.title;
                                if ((TextView) ViewBindings.findChildViewById(dialogView, R.id.title) != null) {
                                    missingId = R.id.yes;
                                    View yesButton = (Button) ViewBindings.findChildViewById(dialogView, R.id.yes);
                                    if (yesButton != null) {
                                        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be
                                        // requested before setContentView.
                                        dialog.requestWindowFeature(1);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(dialogLayout);
                                        dialog.show();
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            window.setGravity(Gravity.CENTER);
                                        }
                                        dialog.setOnShowListener(new OwnerDialogShowListener(dialog, 1));
                                        dialog.setCancelable(false);
                                        Context context = dialog.getContext();
                                        // On phones the dialog spans the full width with wrapped
                                        // height and sits on a transparent background inset by 30
                                        // dp left and right, 80 dp top and 60 dp bottom, so the
                                        // content keeps a margin from the screen edges; tablets
                                        // keep the default window size.
                                        if (!context.getResources().getBoolean(R.bool.isTablet)) {
                                            Window layoutWindow = dialog.getWindow();
                                            if (layoutWindow != null) {
                                                layoutWindow.setLayout(-1, -2);
                                            }
                                            ColorDrawable drawable = new ColorDrawable(0);
                                            InsetDrawable insetDrawable = new InsetDrawable(drawable, AppUtilKt.dipToPixelsInt(30),
                                                    AppUtilKt.dipToPixelsInt(80), AppUtilKt.dipToPixelsInt(30), AppUtilKt.dipToPixelsInt(60));
                                            Window backgroundWindow = dialog.getWindow();
                                            if (backgroundWindow != null) {
                                                backgroundWindow.setBackgroundDrawable(insetDrawable);
                                            }
                                        }
                                        cancelButton.setOnClickListener(new CancelDialogClickListener(dialog, 3));
                                        yesButton.setOnClickListener(new SignInClickListener(activity, 5));
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached only when a required child view is missing from the inflated
                        // layout; the message carries the full resource name of that view.
                        String resourceName = dialogView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    } else {
                        // The progress dialog is shown before the login request is sent, so it is
                        // already up while the request runs.
                        activity.showProgressDialog();
                        activity.getRestClient().loginUser(email, password);
                    }
                }
                return;
            }
            // Hands the tapped audio device to the adapter's listener; with no listener set the
            // tap is ignored, as in the other adapter-forwarding kinds.
            case 2: {
                AudioDeviceAdapter adapter = (AudioDeviceAdapter) targetObj;
                AudioDevice device = (AudioDevice) extraObj;
                BaseListener listener = adapter.listener;
                if (listener != null) {
                    listener.onDeviceSelected(device);
                }
                return;
            }
            case 3: {
                TeamSelectAdapter adapter = (TeamSelectAdapter) targetObj;
                TeamItem item = (TeamItem) extraObj;
                TeamSelectListener listener = adapter.callbacks;
                if (listener != null) {
                    listener.onTeamSelected(item);
                }
                return;
            }
            // adapter.loading chooses the screen: when true a CreateGameDialog is shown over the
            // host activity, otherwise a SelectTeamFragment is loaded into AppMainActivity. Both
            // receive the tag id under custom_tag_id, with 0 when the tag has no id. The host must
            // be a FragmentActivity in the first case and an AppMainActivity in the second, or the
            // cast fails.
            case 4: {
                TagAdapter adapter = (TagAdapter) targetObj;
                CustomTag tag = (CustomTag) extraObj;
                if (adapter.loading) {
                    Integer id = tag.getId();
                    int customTagId = id != null ? id.intValue() : defaultId;
                    CreateGameDialog createDialog = new CreateGameDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("custom_tag_id", customTagId);
                    createDialog.setArguments(bundle);
                    Activity hostActivity = adapter.activity;
                    FragmentManager supportFragmentManager = ((FragmentActivity) hostActivity).getSupportFragmentManager();
                    createDialog.show(supportFragmentManager, CreateGameDialog.class.getCanonicalName());
                } else {
                    Activity hostActivity = adapter.activity;
                    AppMainActivity activity = (AppMainActivity) hostActivity;
                    Integer id = tag.getId();
                    int customTagId = id != null ? id.intValue() : defaultId;
                    Fragment fragment = new SelectTeamFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("custom_tag_id", customTagId);
                    fragment.setArguments(bundle);
                    AppFragmentHelper.loadFragment(activity, fragment);
                }
                return;
            }
            // Tapping a camera toggles it: the first tap adds it to selectedCameras and a second
            // removes it, matching by equals. The full redraw lets each row show its new selection
            // state.
            case 5: {
                RoomCameraAdapter adapter = (RoomCameraAdapter) targetObj;
                FacilityCamsItem item = (FacilityCamsItem) extraObj;
                ArrayList selected = adapter.selectedCameras;
                if (!selected.contains(item)) {
                    selected.add(item);
                } else {
                    selected.remove(item);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // Whiteboard items without a URL are ignored; the rest go to the gallery listener.
            case 6: {
                WhiteboardItem item = (WhiteboardItem) targetObj;
                GalleryAdapter adapter = (GalleryAdapter) extraObj;
                if (item.getUrl() != null) {
                    DialogResultListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onResult(item);
                    }
                }
                return;
            }
            // Only the image path of the snapshot reaches the listener, not the snapshot object.
            case 7: {
                ImageGalleryAdapter adapter = (ImageGalleryAdapter) targetObj;
                SnapshotCaptureData data = (SnapshotCaptureData) extraObj;
                DialogResultListener listener = adapter.listener;
                if (listener != null) {
                    listener.onResult(data.getImagePath());
                }
                return;
            }
            // The device status is looked up by unique id in deviceStatusIcons, and a camera with
            // no entry is passed with status 0.0; the id itself is passed in its string form.
            case 8: {
                NearbyCameraAdapter adapter = (NearbyCameraAdapter) targetObj;
                FacilityCamsItem item = (FacilityCamsItem) extraObj;
                Number status = (Number) adapter.deviceStatusIcons.get(item.getUniqueId());
                var listener = adapter.eventListener;
                if (listener != null) {
                    listener.showPresetDialog(String.valueOf(item.getUniqueId()), item.getName(), status != null ? status.doubleValue() : 0.0);
                }
                return;
            }
            // The callback is cast to FacilityManagementFragment, so any other ActionHandler fails
            // here. The room is set before the camera screen is shown, so it is already set when
            // that screen appears.
            case 9: {
                RoomsAdapter adapter = (RoomsAdapter) targetObj;
                RoomsItem item = (RoomsItem) extraObj;
                ActionHandler callback = adapter.callback;
                if (callback != null) {
                    FacilityManagementFragment facilityManagement = (FacilityManagementFragment) callback;
                    facilityManagement.setSelectedRoom(item);
                    facilityManagement.showScreen(ScreenType.CAMERA_SCREEN);
                }
                return;
            }
            case 10: {
                RoasterAdapter adapter = (RoasterAdapter) targetObj;
                RoasterUserMapping mapping = (RoasterUserMapping) extraObj;
                BookmarkFilterListener listener = adapter.listener;
                if (listener != null) {
                    listener.onRoasterMappingClick(mapping);
                }
                return;
            }
            // The selection toggled here belongs to the listener fragment's sharePoolListAdapter,
            // which may differ from the adapter that owns the clicked row; that shared adapter is
            // the one logged and redrawn. The listener must be a GamesDashboardFragment.
            case 11: {
                PoolListAdapter adapter = (PoolListAdapter) targetObj;
                Pool pool = (Pool) extraObj;
                KioskListener listener = adapter.listener;
                if (listener != null) {
                    PoolListAdapter poolListAdapter = ((GamesDashboardFragment) listener).sharePoolListAdapter;
                    ArrayList selected = poolListAdapter.selectedPools;
                    if (selected.contains(pool)) {
                        selected.remove(pool);
                    } else {
                        selected.add(pool);
                    }
                    // Logs the selection size after the toggle, for example setSelectedItemData: 2
                    // once a second pool is picked.
                    String message = "setSelectedItemData: " + selected.size();
                    Log.e(poolListAdapter.tag, message);
                    poolListAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 12: {
                Players players = (Players) targetObj;
                SearchedUsersAdapter adapter = (SearchedUsersAdapter) extraObj;
                PlayerClickListener listener = adapter.callback;
                if (listener != null) {
                    listener.onPlayerClick(players);
                }
                return;
            }
            // Same forwarding as kind 3.
            case 13: {
                TeamSelectAdapter adapter = (TeamSelectAdapter) targetObj;
                TeamItem item = (TeamItem) extraObj;
                TeamSelectListener listener = adapter.callbacks;
                if (listener != null) {
                    listener.onTeamSelected(item);
                }
                return;
            }
            case 14: {
                HighlightsAdapter adapter = (HighlightsAdapter) targetObj;
                Highlights highlights = (Highlights) extraObj;
                var listener = adapter.listener;
                if (listener != null) {
                    listener.onHighlightsClick(highlights);
                }
                return;
            }
            case 15: {
                SnipReelAdapter adapter = (SnipReelAdapter) targetObj;
                SnipReelItem item = (SnipReelItem) extraObj;
                var listener = adapter.listener;
                if (listener != null) {
                    listener.onSnipReelClick(item);
                }
                return;
            }
            case 16: {
                TeamAdapter adapter = (TeamAdapter) targetObj;
                TeamItem item = (TeamItem) extraObj;
                TeamSelectListener listener = adapter.listener;
                if (listener != null) {
                    listener.onTeamSelected(item);
                }
                return;
            }
            case 17: {
                PlayerListAdapter adapter = (PlayerListAdapter) targetObj;
                Players players = (Players) extraObj;
                var listener = adapter.listener;
                if (listener != null) {
                    listener.onPlayerClick(players);
                }
                return;
            }
            case 18: {
                PlayerSelectAdapter adapter = (PlayerSelectAdapter) targetObj;
                Players players = (Players) extraObj;
                BookmarkFilterListener listener = adapter.listener;
                if (listener != null) {
                    listener.onPlayerSelected(players);
                }
                return;
            }
            case 19: {
                BookmarkTagMapping mapping = (BookmarkTagMapping) targetObj;
                BookmarkTagAdapter adapter = (BookmarkTagAdapter) extraObj;
                // A row without a mapping does nothing.
                if (mapping != null) {
                    BookmarkFilterListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onBookmarkMappingClick(mapping);
                    }
                }
                return;
            }
            // Access depends on flags read from the adapter's lazily loaded preferences. An
            // admin's tap is forwarded to any player; is_admin is checked first, so a user flagged
            // as both admin and coach is treated as admin. A coach's tap is forwarded unless the
            // player has the super admin role, and anyone else sees Permission Denied.
            case 20: {
                Players players = (Players) targetObj;
                PlayersAdapter adapter = (PlayersAdapter) extraObj;
                Lazy prefsLazy = adapter.lazyLoader;
                boolean isAdmin = ((SharedPreferences) prefsLazy.getValue()).getBoolean("is_admin", false);
                PlayerClickListener listener = adapter.listener;
                if (isAdmin) {
                    if (listener != null) {
                        listener.onPlayerClick(players);
                    }
                } else if (((SharedPreferences) prefsLazy.getValue()).getBoolean("is_coach", false)) {
                    // Coaches may not open super admins
                    if (players.getRoleId() != UserRole.SUPER_ADMIN.getRoleId() && listener != null) {
                        listener.onPlayerClick(players);
                    }
                } else {
                    AppUtilKt.showToastAsync(adapter.activity, "Permission Denied", false);
                }
                return;
            }
            // Forwards the team, then logs the item under the adapter's class name whether or not
            // a listener was set.
            case 21: {
                TeamItemAdapter adapter = (TeamItemAdapter) targetObj;
                TeamItem item = (TeamItem) extraObj;
                DialogListener listener = adapter.listener;
                if (listener != null) {
                    listener.onTeamSelected(item);
                }
                String message = "createItemView: " + item;
                Log.e(adapter.className, message);
                return;
            }
            // Records that the policy was accepted, along with policy_version 1.0, then closes the
            // dialog; apply writes the change in the background.
            case 22: {
                DialogHelper dialogHelper = (DialogHelper) targetObj;
                Dialog dialog = (FullScreenDialog) extraObj;
                SharedPreferences.Editor editor = AppUtilKt.getAppPreferences(dialogHelper.context).edit();
                editor.putBoolean("is_policy_accepted", true);
                editor.putString("policy_version", "1.0");
                editor.apply();
                dialog.dismiss();
                return;
            }
            // Closes the dialog, then finishes the activity behind it.
            case 23: {
                Dialog dialog = (FullScreenDialog) targetObj;
                Activity activity = (Activity) extraObj;
                dialog.dismiss();
                activity.finish();
                return;
            }
            // Runs the stored action before closing the dialog.
            case 24: {
                Function0 action = (Function0) targetObj;
                Dialog dialog = (FullScreenDialog) extraObj;
                action.invoke();
                dialog.dismiss();
                return;
            }
            // Reports FALSE to the listener, then closes the dialog.
            case 25: {
                DialogResultListener durationListener = (DialogResultListener) targetObj;
                Dialog dialog = (FullScreenDialog) extraObj;
                durationListener.onResult(Boolean.FALSE);
                dialog.dismiss();
                return;
            }
            // Shows thirdView and hides secondView; the progress bar keeps the visibility it had
            // before the click.
            case 26: {
                ProgressCardBinding binding = (ProgressCardBinding) targetObj;
                KioskDeviceAdapter adapter = (KioskDeviceAdapter) extraObj;
                View progressBar = binding.progressBar;
                int visible = progressBar.getVisibility() == View.VISIBLE ? 1 : 0;
                ((Layer) binding.thirdView).setVisibility(View.VISIBLE);
                ((Layer) binding.secondView).setVisibility(View.GONE);
                progressBar.setVisibility(visible != 0 ? View.VISIBLE : View.GONE);
                // Subtitle is shown only while there are no devices
                int visibility = !!adapter.getDevices().isEmpty() ? 0 : gone;
                binding.subtitleText.setVisibility(visibility);
                return;
            }
            // Switches the create screen from picking teams to picking players: the team list and
            // filter are hidden and the player list shown. The create button turns red with white
            // text, and the cancel button is disabled and turns grey with black text.
            // requireActivity throws IllegalStateException if the dialog fragment is no longer
            // attached.
            case 27: {
                CreateGameBinding binding = (CreateGameBinding) targetObj;
                Fragment fragment = (CreateGameDialog) extraObj;
                Button createButton = (Button) binding.createButton;
                createButton.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(),
                        R.color.ai_red, fragment.requireActivity().getResources().newTheme()));
                Button cancelButton = (Button) binding.cancelButton;
                cancelButton.setEnabled(false);
                cancelButton.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(),
                        R.color.colorGrey, fragment.requireActivity().getResources().newTheme()));
                ((RecyclerView) binding.teamList).setVisibility(View.GONE);
                ((RecyclerView) binding.playerList).setVisibility(View.VISIBLE);
                ((ConstraintLayout) binding.filterLayout).setVisibility(View.GONE);
                createButton.setTextColor(fragment.getResources()
                        .getColor(R.color.colorWhite, fragment.getResources().newTheme()));
                cancelButton.setTextColor(fragment.getResources()
                        .getColor(R.color.colorBlack, fragment.getResources().newTheme()));
                return;
            }
            // The checkbox is toggled by hand here, and the stored preference is then read back
            // from its new state, so show_battery_optimization_reminder matches what the box shows
            // after the tap.
            case 28: {
                ReminderDialogBinding bindingDialog = (ReminderDialogBinding) targetObj;
                DashboardFragment dashboard = (DashboardFragment) extraObj;
                CompoundButton checkBox = (CheckBox) bindingDialog.checkBox;
                checkBox.setChecked(!checkBox.isChecked());
                SharedPreferences.Editor editor = dashboard.getPrefs().edit();
                editor.putBoolean("show_battery_optimization_reminder", checkBox.isChecked());
                editor.apply();
                return;
            }
            // Used for every kind above 28 or below 0: closes the dialog, then pops the top entry
            // of the back stack of the scorecard fragment's activity; the fragment must still be
            // attached.
            default: {
                Dialog dialog = (FullScreenDialog) targetObj;
                Fragment fragment = (BasketballScoreCardFragment) extraObj;
                dialog.dismiss();
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
        }
    }
}
