package com.garlato.snipbackai.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garlato.snipbackai.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's screens as a device shows them, for the job tests: the host prepared as StartWalk
 * prepares it, screens opened from the launcher with a device's lifecycle, real time to wait for the
 * replacements' replies, sign-in to the dashboard.
 */
public abstract class AppScreens {

    static {
        // Before any app class reads the base URL setting.
        backend.Backend.shared();
    }

    /**
     * Retrofit hands its replies to the main thread on a device (it sees the Dalvik VM); on this
     * host it would call them on OkHttp's threads, where a screen's views may not be touched.
     */
    public static void repliesOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppScreens.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The host device as StartWalk prepares it: a name, a locked screen, the app's permissions granted. */
    @org.junit.Before
    public void prepareHost() throws Exception {
        repliesOnMainThread();
        mediaStore();
        StartWalk.mediaFromHost();
        backend.Backend.shared().setNewVersionRequired(false);
        // The tests of every class share one server in this process: each starts from an empty one.
        backend.Backend.shared().reset();
        // RetrofitInstance keeps its clients for the process, bound to the first Application's
        // preferences; each Robolectric test has a new Application, so start from none.
        for (java.lang.reflect.Field field : com.garlato.snipbackai.rest.RetrofitInstance.class.getDeclaredFields()) {
            if (field.getType() == retrofit2.Retrofit.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        // LocalBroadcastManager keeps the first Application of the process, and with it that test's
        // receivers and its activity starts; each test starts from none.
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // The Realtime Database replacement keeps one tree per process, and on it the listeners of earlier tests'
        // screens, which would still answer this test's writes; each test starts from a new one.
        java.lang.reflect.Field tree = com.google.firebase.database.FirebaseDatabase.class.getDeclaredField("instance");
        tree.setAccessible(true);
        tree.set(null, null);
        // The app's one Nearby manager is kept for the process, bound to its first activity.
        nearby.NearbyManager.instance = null;
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.provider.Settings.Global.putString(app.getContentResolver(), android.provider.Settings.Global.DEVICE_NAME, "Robolectric host");
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        StartWalk.setClock();
        // Draw over other apps (SYSTEM_ALERT_WINDOW) is granted in the system settings, as the app asks.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        StartWalk.usbDevice = null;
        StartWalk.addBackCamera(app);
        StartWalk.setWifi(app, true);
    }

    @org.junit.After
    public void closeDatabase() {
        closeApp();
        backend.Backend.shared().setNewVersionRequired(false);
        com.garlato.snipbackai.room.SnipBackAIRoomDB.Companion db = com.garlato.snipbackai.room.SnipBackAIRoomDB.Companion;
        if (db.getINSTANCE() != null) db.getINSTANCE().close();
        db.setINSTANCE(null);
        // A worker of this test that still writes keeps its lock on its own file: the next test's
        // database is a new file under the same name.
        org.robolectric.RuntimeEnvironment.getApplication().deleteDatabase(db.getDB_NAME());
    }

    /** The screens shown, topmost last; a new screen stops the one under it, as on a device. */
    protected final java.util.List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();
    protected ActivityController<? extends Activity> resumed;
    protected Activity current;

    protected void open(Class<? extends Activity> screen, Intent intent) {
        if (resumed != null && !resumed.get().isFinishing()) resumed.pause().stop();
        resumed = Robolectric.buildActivity(screen, intent).setup();
        screens.add(resumed);
        current = resumed.get();
    }

    /** Ends every screen, as when the app's process ends. */
    protected void closeApp() {
        for (ActivityController<? extends Activity> screen : screens) screen.close();
        screens.clear();
        StartWalk.stopServices();
        resumed = null;
    }

    /** Runs queued work, follows each screen of this app that was started and ends the finished ones. */
    protected void settle() throws Exception {
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.garlato.snipbackai.")) continue;
            open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            ShadowLooper.idleMainLooper();
        }
        for (ActivityController<? extends Activity> screen : new java.util.ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.close();
                screens.remove(screen);
            }
        }
        // The screen under a finished one comes to the front again.
        if (current.isFinishing() && !screens.isEmpty()) {
            resumed = screens.get(screens.size() - 1);
            resumed.restart().resume();
            current = resumed.get();
            ShadowLooper.idleMainLooper();
        }
        StartWalk.giveSurfaces(current.getWindow().getDecorView());
        StartWalk.tellNetworkCallbacks(current);
        StartWalk.fireDueAlarms(current);
        StartWalk.runStartedServices();
        StartWalk.runScheduledJobs();
        ShadowLooper.idleMainLooper();
    }

    /** Lets real time pass, so that the replacement's replies arrive, until the condition holds (at most three minutes: a
     * loaded machine's ffmpeg cuts, merges and uploads take long; a green run returns as soon as it holds). */
    protected void waitFor(String what, java.util.function.BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 180_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " on " + current);
            Thread.sleep(50);
            // The device's clock moves on with real time, so that delayed work comes due.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    protected void type(int id, String text) {
        ((android.widget.EditText) current.findViewById(id)).setText(text);
    }

    protected app.ui2.DashboardFragment dashboard() {
        if (!(current instanceof AppMainActivity)) return null;
        for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui2.DashboardFragment && f.getView() != null) return (app.ui2.DashboardFragment) f;
        }
        return null;
    }

    /** The dashboard's tiles, in order (empty while no dashboard shows). */
    protected java.util.List<String> tiles() {
        java.util.List<String> names = new java.util.ArrayList<>();
        if (dashboard() == null) return names;
        for (Object item : dashboard().getDashboardAdapter().items) names.add(((com.garlato.snipbackai.data.DashBoardItem) item).getName());
        return names;
    }

    /** From the launcher through the sign-in screen to the dashboard, until the home organization is applied. */
    protected void signInFromStart(String email, String password) throws Exception {
        open(SplashScreen.class, null);
        waitFor("sign-in screen", () -> current instanceof ActivitySignIn);
        type(R.id.edt_username, email);
        type(R.id.edt_password, password);
        current.findViewById(R.id.btn_login).performClick();
        waitFor("home organization", () -> dashboard() != null && dashboard().getBinding().queryInput.getText().toString().startsWith("Home | "));
    }

    /**
     * Taps a shown text as a finger would: the nearest view around it that listens for clicks or
     * touches (a drop-down field, a drop-down row), also in the drop-down list the screen shows.
     */
    protected void tap(String text) throws Exception {
        View target = shownDropDown() != null ? findText(shownDropDown(), text) : null;
        if (target == null) target = findText(current.getWindow().getDecorView(), text);
        if (target == null) target = scrollToText(current.getWindow().getDecorView(), text);
        if (target == null) throw new AssertionError("no \"" + text + "\" on " + current);
        tap(target);
    }

    protected void tap(View target) throws Exception {
        if (pickDropDownRow(target)) {
            settle();
            return;
        }
        while (!target.hasOnClickListeners() && !target.isClickable() && shadowOf(target).getOnTouchListener() == null
                && target.getParent() instanceof View) target = (View) target.getParent();
        if (shadowOf(target).getOnTouchListener() == null) {
            target.performClick();
        } else {
            // A finger's tap at the middle of the view (scrolled to first), through the window that holds it.
            target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
            ShadowLooper.idleMainLooper();
            int[] at = new int[2];
            target.getLocationInWindow(at);
            float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
            long now = android.os.SystemClock.uptimeMillis();
            target.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            target.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }
        settle();
    }

    /**
     * The device's document picker, as the screen that asked for a file gets its answer: the file
     * is offered as content://picker/<name> (name, size and type from the file, its contents as the
 * resolver's stream), and the
     * screen's latest request for a result receives it.
     */
    static void pick(Activity screen, java.io.File file) {
        // Each test's environment starts without the provider (a flag kept across tests would skip it).
        if (org.robolectric.shadows.ShadowContentResolver.getProvider(android.net.Uri.parse("content://picker")) == null) {
            org.robolectric.Robolectric.setupContentProvider(PickerProvider.class, "picker");
        }
        PickerProvider.files.put(file.getName(), file);
        android.net.Uri picked = android.net.Uri.parse("content://picker/" + file.getName());
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new java.io.FileInputStream(file);
            } catch (java.io.FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("the screen asked for no file");
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The picker's provider (a device service): the picked files by name. */
    public static final class PickerProvider extends android.content.ContentProvider {
        static final java.util.Map<String, java.io.File> files = new java.util.HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override public String getType(android.net.Uri uri) {
            return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            java.io.File file = files.get(uri.getLastPathSegment());
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{
                    android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            if (file != null) cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The device's media store, where screens save files for the user (e.g. a report into Downloads). */
    static void mediaStore() {
        org.robolectric.Robolectric.setupContentProvider(MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
    }

    /**
     * The media store (a device service): an inserted entry is a file under the app's cache
     * (media/<relative_path>/<_display_name>), written and read through the resolver's streams,
     * found and deleted by its display name. As on a device, a display name longer than a file name
     * may be is shortened in its middle for the file.
     */
    public static final class MediaStoreProvider extends android.content.ContentProvider {
        final java.util.Map<Long, java.io.File> files = new java.util.LinkedHashMap<>();
        final java.util.Map<Long, String> names = new java.util.HashMap<>();
        long lastId;

        @Override public boolean onCreate() { return true; }

        @Override public String getType(android.net.Uri uri) { return null; }

        private synchronized java.io.File file(android.net.Uri uri) {
            try {
                return files.get(Long.parseLong(uri.getLastPathSegment()));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override public synchronized android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            String folder = values.getAsString("relative_path") == null ? "" : values.getAsString("relative_path");
            String name = values.getAsString("_display_name");
            String fileName = name.length() > 255 ? name.substring(0, 126) + "..." + name.substring(name.length() - 126) : name;
            java.io.File file = new java.io.File(new java.io.File(getContext().getCacheDir(), "media/" + folder), fileName);
            file.getParentFile().mkdirs();
            files.put(++lastId, file);
            names.put(lastId, name);
            return android.content.ContentUris.withAppendedId(uri, lastId);
        }

        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            java.io.File file = file(uri);
            if (file == null) throw new java.io.FileNotFoundException(uri.toString());
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override public synchronized android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id", "_display_name", "_data"});
            for (java.util.Map.Entry<Long, java.io.File> e : files.entrySet()) {
                if (file(uri) != null && file(uri) != e.getValue()) continue;
                if (args != null && args.length > 0 && !args[0].equals(names.get(e.getKey()))) continue;
                cursor.addRow(new Object[]{e.getKey(), names.get(e.getKey()), e.getValue().getAbsolutePath()});
            }
            return cursor;
        }

        @Override public synchronized int delete(android.net.Uri uri, String selection, String[] args) {
            int deleted = 0;
            for (java.util.Iterator<java.util.Map.Entry<Long, java.io.File>> it = files.entrySet().iterator(); it.hasNext(); ) {
                java.util.Map.Entry<Long, java.io.File> entry = it.next();
                java.io.File f = entry.getValue();
                if ((file(uri) != null && file(uri) == f) || (args != null && args.length > 0 && args[0].equals(names.get(entry.getKey())))) {
                    f.delete();
                    it.remove();
                    deleted++;
                }
            }
            return deleted;
        }

        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A text in a list that shows only some of its rows: the list scrolls row by row until the text shows, as a finger would scroll it. */
    static View scrollToText(View root, String text) {
        java.util.List<androidx.recyclerview.widget.RecyclerView> lists = new java.util.ArrayList<>();
        collectLists(root, lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int row = 0; row < rows; row++) {
                list.scrollToPosition(row);
                ShadowLooper.idleMainLooper();
                View found = findText(root, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectLists(View view, java.util.List<androidx.recyclerview.widget.RecyclerView> lists) {
        if (!view.isShown()) return;
        if (view instanceof androidx.recyclerview.widget.RecyclerView) lists.add((androidx.recyclerview.widget.RecyclerView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectLists(((android.view.ViewGroup) view).getChildAt(i), lists);
        }
    }

    /**
     * A view in a row of a ListView (a drop-down's, a screen's): the row is picked as a finger's
     * tap picks it, by the list's item click, unless the row or a view of it listens for clicks or
     * the row for touches (then the caller taps it). False for any other view.
     */
    static boolean pickDropDownRow(View view) {
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.ListView)) {
            // A view of the row that listens for clicks takes the tap itself.
            if (row.hasOnClickListeners()) return false;
            row = (View) row.getParent();
        }
        if (!(row.getParent() instanceof android.widget.ListView) || row.hasOnClickListeners() || shadowOf(row).getOnTouchListener() != null) return false;
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return true;
    }

    /** The drop-down list that a field of the front screen shows, while it shows. */
    protected View shownDropDown() {
        android.widget.ListPopupWindow popup = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        if (popup == null || !popup.isShowing() || popup.getListView() == null) return null;
        return popup.getListView().getRootView();
    }

    /** Taps a text of the popup in front. */
    protected void tapInFrontPopup(String text) throws Exception {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.View target = findText(popup.getContentView(), text);
        if (target == null) throw new AssertionError("no \"" + text + "\" in the popup");
        while (!target.hasOnClickListeners() && target.getParent() instanceof android.view.View) target = (android.view.View) target.getParent();
        target.performClick();
        settle();
    }

    /** Taps a text of the dialog in front, as a finger would. */
    protected void tapInFrontDialog(String text) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View target = findText(dialog.getWindow().getDecorView(), text);
        if (target == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        while (!target.hasOnClickListeners() && target.getParent() instanceof android.view.View) target = (android.view.View) target.getParent();
        target.performClick();
        settle();
    }

    /** The fragment of this type that shows (has its view) on the main screen, or null. */
    protected <T extends androidx.fragment.app.Fragment> T fragmentShown(Class<T> type) {
        for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /**
     * From the dashboard to the games list (the GAME tile; on a tablet GAMES/TEAMS and the
     * organization's teams), whose row opens the game in the player.
     */
    protected void openGame(Class<? extends androidx.fragment.app.Fragment> player, int gameId, String... path) throws Exception {
        String name = String.valueOf(backend.Backend.shared().record("games", gameId).get("name"));
        for (String step : path) tap(step);
        waitFor("the game in the list", () -> findText(current.getWindow().getDecorView(), name) != null
                || scrollToText(current.getWindow().getDecorView(), name) != null);
        tap(name);
        // The list opens the game once its data has arrived.
        waitFor("the player", () -> fragmentShown(player) != null);
        // The first time, the player asks where its sound goes: the dialog is left with back.
        android.app.Dialog audio = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (audio != null && audio.isShowing()) audio.onBackPressed();
        settle();
    }

    /** From the dashboard's GAME tile, the games list opens the game in the phone player. */
    protected app.ui2.VideoPlayerFragment openGame(int gameId) throws Exception {
        openGame(app.ui2.VideoPlayerFragment.class, gameId, "GAME");
        return fragmentShown(app.ui2.VideoPlayerFragment.class);
    }

    protected static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger held on a view for a while, then lifted. */
    protected void hold(View view, long millis) throws Exception {
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
            Thread.sleep(50);
        }
        long up = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
    }

    /** Whether the S3 replacement holds the object at that URL. */
    protected static boolean inS3(String url) {
        try {
            java.net.HttpURLConnection head = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            head.setRequestMethod("HEAD");
            return head.getResponseCode() == 200;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
