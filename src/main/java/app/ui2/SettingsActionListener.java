/*
 * Handles clicks on SettingsFragment views, with the constructor's variant choosing the action.
 * Variants 0 and 3 ask for confirmation before deleting the account or leaving the organisation.
 * Variants 1 and 2 copy the organization email, and 5 goes back. Variant 4 copies the database
 * file to external storage and shares it. Variant 6 shows snips from this device in a dialog
 * filtered by game, 7 opens the sync options dialog, and any other value opens the reset-password
 * dialog.
 */
package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import app.adapter.MultiTypeAdapter;
import app.binding.BookmarkHolder;
import app.download2.AppUtilKt;
import app.listeners.GameFilterListener;
import app.ui.ActivityShowListener;
import app.ui.DialogHelper;
import app.ui.FullScreenDialog;
import app.ui.UiUpdateCallback;
import app.ui3.DialogDismissClickListener;
import app.ui3.DismissDialogClickListener;
import app.ui3.ActionClickListener2;
import app.ui4.SnipsAdapter;
import app.ui4.SyncSelectionAdapter;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.room.DBRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class SettingsActionListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select specific branches in onClick, and any other value falls through to the
     * reset-password dialog.
     */
    public final int variant;
    public final SettingsFragment owner;

    /**
     * Argument order is fragment first, then variant.
     */
    public SettingsActionListener(SettingsFragment settingsFragment, int i) {
        this.variant = i;
        this.owner = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The try covers every branch so that IOException from the variant 4 export can pass out
        // of onClick, which cannot declare checked exceptions.
        try {
            int i = SettingsFragment.NONE;
            switch (this.variant) {
                case 0:
                    SettingsFragment settingsFragment = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                    Context context = settingsFragment.getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Are you sure that you want to delete your account from exampleapp?");
                    builder.setCancelable(true);
                    // Only the positive button acts, through LeaveOrgDialogListener with variant
                    // 0; setCancelable(true) lets the back key close the dialog without deleting.
                    builder.setPositiveButton("Delete", new LeaveOrgDialogListener(settingsFragment, 0));
                    builder.setNegativeButton("Cancel", new DismissDialogClickListener(19));
                    builder.create().show();
                    break;
                case 1:
                    SettingsFragment settingsFragment2 = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                    // Variants 1 and 2 both end up in copyOrganizationEmail.
                    settingsFragment2.copyOrganizationEmail();
                    break;
                case 2:
                    SettingsFragment settingsFragment3 = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                    settingsFragment3.copyOrganizationEmail();
                    break;
                case 3:
                    SettingsFragment settingsFragment4 = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment4, "this$0");
                    Context context2 = settingsFragment4.getContext();
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(context2);
                    builder2.setMessage("Are you sure that you want to leave from Organisation?");
                    builder2.setCancelable(true);
                    // Same confirmation pattern as variant 0, but LeaveOrgDialogListener receives
                    // variant 1 for leaving the organisation.
                    builder2.setPositiveButton("Leave", new LeaveOrgDialogListener(settingsFragment4, 1));
                    builder2.setNegativeButton("Cancel", new DismissDialogClickListener(20));
                    builder2.create().show();
                    break;
                case 4:
                    SettingsFragment settingsFragment5 = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment5, "this$0");
                    Context requireContext = settingsFragment5.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    File dataDir = requireContext.getDataDir();
                    dataDir.getAbsolutePath();
                    String separator = File.separator;
                    File externalFilesDir2 = requireContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    if (externalFilesDir2 != null) {
                        externalFilesDir2.getAbsolutePath();
                    }
                    File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                    if (externalStoragePublicDirectory != null) {
                        externalStoragePublicDirectory.getAbsolutePath();
                    }
                    File externalFilesDir3 = requireContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (externalFilesDir3 != null) {
                        externalFilesDir3.getAbsolutePath();
                    }
                    File externalFilesDir4 = requireContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    // The export folder is the app's external Documents directory plus
                    // /statistics; if getExternalFilesDir returns null, concatenation puts the
                    // text "null" at the front of the path.
                    String statisticsPath = (externalFilesDir4 != null ? externalFilesDir4.getAbsolutePath() : null) + separator + "statistics";
                    File externalStoragePublicDirectory2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (externalStoragePublicDirectory2 != null) {
                        externalStoragePublicDirectory2.getAbsolutePath();
                    }
                    // The source is the database file named snipbackai; if it does not exist, the
                    // FileInputStream constructor throws FileNotFoundException, which leaves
                    // onClick through rethrow.
                    String absolutePath = settingsFragment5.requireContext().getDatabasePath("snipbackai").getAbsolutePath();
                    File file = new File(absolutePath);
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        File file2 = new File(statisticsPath);
                        // mkdirs also creates missing parent folders, so the snipbackai subfolder
                        // created next always has its statistics parent.
                        if (!file2.exists()) {
                            file2.mkdirs();
                        }
                        // backupDirPath and backupDirPath2 hold the same string,
                        // statistics/snipbackai, and the copy is written as snipbackai_db inside
                        // it.
                        String backupDirPath = file2.getPath() + "/snipbackai";
                        String backupDirPath2 = file2.getPath() + "/snipbackai";
                        File file3 = new File(backupDirPath2);
                        if (!file3.exists()) {
                            file3.mkdirs();
                        }
                        File file4 = new File(backupDirPath + "/snipbackai_db");
                        // Any earlier export is deleted and recreated, so each run writes into an
                        // empty file.
                        if (file4.exists()) {
                            file4.delete();
                        }
                        file4.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(backupDirPath + "/snipbackai_db");
                        try {
                            // Copies 1 KB at a time until read returns -1 at end of file; a
                            // 2500-byte database takes reads of 1024, 1024 and 452 bytes, then
                            // stops.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                } else {
                                    fileOutputStream.write(buffer, 0, read);
                                }
                            }
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                    } finally {
                        fileInputStream.close();
                    }
                    // The same path steps are repeated here, so file5 names the file just written,
                    // statistics/snipbackai/snipbackai_db.
                    Context requireContext2 = settingsFragment5.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    requireContext2.getDataDir().getAbsolutePath();
                    String str = File.separator;
                    File externalFilesDir5 = requireContext2.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    if (externalFilesDir5 != null) {
                        externalFilesDir5.getAbsolutePath();
                    }
                    File externalStoragePublicDirectory3 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                    if (externalStoragePublicDirectory3 != null) {
                        externalStoragePublicDirectory3.getAbsolutePath();
                    }
                    File externalFilesDir6 = requireContext2.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (externalFilesDir6 != null) {
                        externalFilesDir6.getAbsolutePath();
                    }
                    File externalFilesDir7 = requireContext2.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    String statisticsPath2 = (externalFilesDir7 != null ? externalFilesDir7.getAbsolutePath() : null) + str + "statistics";
                    File externalStoragePublicDirectory4 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (externalStoragePublicDirectory4 != null) {
                        externalStoragePublicDirectory4.getAbsolutePath();
                    }
                    File file5 = new File(statisticsPath2 + "/snipbackai/snipbackai_db");
                    // FileProvider turns the file into a content Uri under this provider
                    // authority; getUriForFile throws IllegalArgumentException if the provider's
                    // configured paths do not cover the file.
                    Uri uriForFile = FileProvider.getUriForFile(settingsFragment5.requireContext(), "com.garlato.snipbackai.provider", file5);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, granted to the package named here;
                    // the same flag on the intent passes read access to whichever app receives the
                    // share.
                    settingsFragment5.requireContext().grantUriPermission("com.garlato.snipbackai", uriForFile, 1);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.putExtra("android.intent.extra.SUBJECT", "ExampleApp Database");
                    intent.addFlags(1);
                    settingsFragment5.startActivity(Intent.createChooser(intent, "Share File"));
                    // The toast shows as soon as the chooser is started, whether or not a share is
                    // completed.
                    Toast.makeText(settingsFragment5.requireActivity(), "File saved", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    SettingsFragment settingsFragment6 = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment6, "this$0");
                    settingsFragment6.handleBackAction();
                    break;
                case 6:
                    SettingsFragment settingsFragment7 = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment7, "this$0");
                    Context requireContext3 = settingsFragment7.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    // One repository serves both the game list and the snip query below.
                    DBRepository dBRepository = new DBRepository(requireContext3);
                    List games = kotlin.collections.CollectionsKt.toMutableList(dBRepository.getAllGameByOrgId());
                    ArrayList arrayList = new ArrayList();
                    // A synthetic "All Games" entry comes first, so spinner position 0 is not a
                    // stored game and position n maps to the game at index n-1.
                    GameItem allGames = new GameItem();
                    allGames.setName("All Games");
                    arrayList.add(allGames);
                    arrayList.addAll(games);
                    Context requireContext4 = settingsFragment7.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    DialogHelper dialogHelper = new DialogHelper(requireContext4);
                    FragmentActivity requireActivity = settingsFragment7.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    FullScreenDialog fullScreenDialog = new FullScreenDialog(requireActivity);
                    // Feature 1 is FEATURE_NO_TITLE; it has to be requested before setContentView,
                    // which is why it comes first.
                    fullScreenDialog.requestWindowFeature(1);
                    // With cancel disabled, the back key does not close the dialog; the close
                    // button wired below does.
                    fullScreenDialog.setCancelable(false);
                    fullScreenDialog.setContentView(R.layout.dialogue_snipstatus);
                    fullScreenDialog.setOnShowListener(new ActivityShowListener(requireActivity, 1));
                    fullScreenDialog.show();
                    Window window = fullScreenDialog.getWindow();
                    if (window != null) {
                        // -1 for both sides is MATCH_PARENT; setting it after show() overrides the
                        // size the window had when shown, so the dialog fills the screen.
                        window.setLayout(-1, -1);
                    }
                    AppUtilKt.setTransparentWindow(fullScreenDialog);
                    View findViewById = (ImageButton) fullScreenDialog.findViewById(R.id.imgbtn_close);
                    Spinner spinner = (Spinner) fullScreenDialog.findViewById(R.id.spnr_select_team);
                    RecyclerView recyclerView = (RecyclerView) fullScreenDialog.findViewById(R.id.rv_snipslist);
                    TextView textView = (TextView) fullScreenDialog.findViewById(R.id.nodata);
                    // Orientation 1 is VERTICAL, not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity, 1, false));
                    findViewById.setOnClickListener(new DialogDismissClickListener(fullScreenDialog, 5));
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(requireActivity, arrayList, 8);
                    SnipsAdapter snipsAdapter = new SnipsAdapter(requireActivity);
                    recyclerView.setAdapter(snipsAdapter);
                    // Snips are filtered by the unique_id preference, which is 0 when none is
                    // stored.
                    List<SnipsItem> allSnipsFromCurrentDevice = dBRepository.getAllSnipsFromCurrentDevice(dialogHelper.getPrefs().getInt("unique_id", 0));
                    // Throws NullPointerException if the layout has no spinner with that id.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(spinner);
                    AppUtilKt.disablePopupFocus(spinner);
                    spinner.setAdapter(multiTypeAdapter);
                    // An empty list shows the nodata text instead of the list, and a non-empty one
                    // the reverse.
                    if (allSnipsFromCurrentDevice.isEmpty()) {
                        textView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    snipsAdapter.setSnips(allSnipsFromCurrentDevice);
                    // The listener receives the same arrayList the spinner shows, so positions
                    // line up with the All Games entry, along with the adapter, the full snip list
                    // and both views.
                    spinner.setOnItemSelectedListener(new GameFilterListener(arrayList, snipsAdapter, allSnipsFromCurrentDevice, textView, recyclerView, 1));
                    break;
                case 7:
                    SettingsFragment settingsFragment8 = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment8, "this$0");
                    FragmentActivity requireActivity2 = settingsFragment8.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    new DBRepository(requireActivity2);
                    // Resets pendingCount and stores 0 as public_game_syntime before the sync
                    // dialog opens.
                    settingsFragment8.pendingCount = 0;
                    settingsFragment8.getPrefs().edit().putLong("public_game_syntime", 0L).apply();
                    Context requireContext5 = settingsFragment8.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                    DialogHelper dialogHelper2 = new DialogHelper(requireContext5);
                    Activity requireActivity3 = settingsFragment8.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                    // This callback with variant 5 goes to the sync button's listener below.
                    UiUpdateCallback uiUpdateCallback = new UiUpdateCallback(settingsFragment8, 5);
                    FullScreenDialog fullScreenDialog2 = new FullScreenDialog(requireActivity3);
                    View inflate = requireActivity3.getLayoutInflater().inflate(R.layout.dialog_sync_options, null, false);
                    // i2 tracks the id being looked up, so the exception after the nested checks
                    // names the first required view that was missing.
                    int i2 = R.id.clear;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.clear);
                    if (textView2 != null) {
                        i2 = R.id.close;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.close);
                        if (imageButton != null) {
                            i2 = R.id.sync;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.sync);
                            if (textView3 != null) {
                                i2 = R.id.syncOptionsRecyclerView;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.syncOptionsRecyclerView);
                                if (recyclerView2 != null) {
                                    i2 = R.id.title;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                    if (textView4 != null) {
                                        // Built only once all five child views exist; by
                                        // constructor order and the casts below, secondView is
                                        // clear, thirdView close, fourthView sync and fifthView
                                        // the sync options list.
                                        app.binding.DialogSyncOptionsBinding bookmarkHolder = new app.binding.DialogSyncOptionsBinding((ConstraintLayout) inflate, textView2, imageButton, textView3, recyclerView2, textView4);
                                        fullScreenDialog2.setContentView(bookmarkHolder.getRoot());
                                        fullScreenDialog2.setCancelable(false);
                                        // The list gets a vertical staggered grid with 5 columns
                                        // on tablets (R.bool.isTablet) and 2 on phones. Close
                                        // dismisses the dialog, and sync hands the activity,
                                        // binding, helper, callback and dialog to
                                        // ActionClickListener2. Clear empties the adapter's
                                        // selection.
                                        Context helperContext = dialogHelper2.context;
                                        ((RecyclerView) bookmarkHolder.fifthView).setLayoutManager(new StaggeredGridLayoutManager(!helperContext.getResources().getBoolean(R.bool.isTablet) ? 2 : 5, 1));
                                        ((RecyclerView) bookmarkHolder.fifthView).setAdapter(new SyncSelectionAdapter());
                                        ((ImageButton) bookmarkHolder.thirdView).setOnClickListener(new DialogDismissClickListener(fullScreenDialog2, 4));
                                        ((TextView) bookmarkHolder.fourthView).setOnClickListener(new ActionClickListener2(requireActivity3, bookmarkHolder, dialogHelper2, uiUpdateCallback, fullScreenDialog2, 3));
                                        // Clear unchecks every section.
                                        ((TextView) bookmarkHolder.secondView).setOnClickListener(v -> { SyncSelectionAdapter sections = (SyncSelectionAdapter) ((RecyclerView) bookmarkHolder.fifthView).getAdapter(); sections.selectedItems.clear(); sections.notifyDataSetChanged(); });
                                        // Layout is set after show; -1, -2 gives full width and a
                                        // height that wraps the content.
                                        fullScreenDialog2.show();
                                        Window window2 = fullScreenDialog2.getWindow();
                                        if (window2 != null) {
                                            window2.setLayout(-1, -2);
                                        }
                                        ColorDrawable colorDrawable = new ColorDrawable(0);
                                        int dipToPixelsInt = helperContext.getResources().getBoolean(R.bool.isTablet) ? AppUtilKt.dipToPixelsInt(80) : AppUtilKt.dipToPixelsInt(25);
                                        int dipToPixelsInt2 = AppUtilKt.dipToPixelsInt(80);
                                        int dipToPixelsInt3 = helperContext.getResources().getBoolean(R.bool.isTablet) ? AppUtilKt.dipToPixelsInt(80) : AppUtilKt.dipToPixelsInt(25);
                                        int dipToPixelsInt4 = AppUtilKt.dipToPixelsInt(60);
                                        // The transparent background is inset so the visible
                                        // dialog keeps margins: 80 dp top, 60 dp bottom, and 80 dp
                                        // on each side on tablets or 25 dp on phones.
                                        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, dipToPixelsInt, dipToPixelsInt2, dipToPixelsInt3, dipToPixelsInt4);
                                        Window window3 = fullScreenDialog2.getWindow();
                                        if (window3 != null) {
                                            window3.setBackgroundDrawable(insetDrawable);
                                        }
                                        // This break is reached only when every child view was
                                        // found.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any findChildViewById returned null; the message carries the
                    // resource name of the id held in i2.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                default:
                    SettingsFragment settingsFragment9 = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment9, "this$0");
                    FragmentActivity requireActivity4 = settingsFragment9.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                    // Any variant outside 0 to 7 opens the reset-password dialog through
                    // DialogHelper, passing the fragment along.
                    new DialogHelper(requireActivity4).showResetPasswordDialog(settingsFragment9);
                    break;
            }
        } catch (Throwable throwable) {
            // Nothing is caught or reported here; each throwable leaves onClick with its original
            // type.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
