package com.garlato.snipbackai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garlato.snipbackai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs from the launcher against the replacements: custom tags and tag collections
 * (41), tagging a bookmark (42), the library and gallery (43) and whiteboard capture (33).
 */
@RunWith(RobolectricTestRunner.class)
public class TagsLibraryScreensTest extends AppScreens {

    /** Two tag lists, one with three tags, one renamed and one taken out; an empty tag name is refused. */
    @Test
    public void manageCustomTagsAndCollections() throws Exception {
        backend.Backend.shared().createUser("Tia", "tia@example.org", "Right-pass1!");
        signInFromStart("tia@example.org", "Right-pass1!");
        tap("CUSTOM TAGS");
        for (String list : new String[]{"Drills", "agility"}) {
            tapId(R.id.create_new_tag);
            typeIn(R.id.inputField, list);
            tapId(R.id.okButton);
            waitFor("tag list " + list, () -> shows(list));
        }
        // By name, whatever the case: agility on the first row.
        app.ui2.CustomTagsDashboardFragment screen = (app.ui2.CustomTagsDashboardFragment) ((AppMainActivity) current).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertEquals("agility", ((com.garlato.snipbackai.data.TagCollectionListItem) screen.tagCollectionAdapter.items.get(0)).getListName());
        tap("Drills");
        for (String name : new String[]{"Sprint", "Pass", "Shot"}) {
            tapId(R.id.create_new_tag);
            typeIn(R.id.tagInput, name);
            tapId(R.id.optionIcon);
            waitFor("tag " + name, () -> shows(name));
        }
        tap("Sprint");
        typeIn(R.id.inputField, "Sprints");
        tapId(R.id.okButton);
        waitFor("renamed tag", () -> shows("Sprints") && !shows("Sprint"));
        // The first row (Pass) is taken out of the list, then the list is saved.
        tapId(R.id.editButton);
        tapId(R.id.okay_btn);
        tap("Drills");
        tapId(R.id.create_new_tag);
        tapId(R.id.optionIcon);
        assertEquals("Tag name cannot be empty", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("saved list", () -> db.getAllTagCollections().size() == 2 && names(db.getCustomTagByIds(db.getAllTagCollections().get(0).getTagIds())).equals("Shot,Sprints"));
        java.util.Map<String, Object> onServer = backend.Backend.shared().record("tag_lists", db.getAllTagCollections().get(0).getId());
        assertEquals("Drills", onServer.get("list_name"));
        assertEquals(db.getAllTagCollections().get(0).getTagIds(), onServer.get("tag_ids"));
    }

    private static String names(java.util.List<com.garlato.snipbackai.data.CustomTag> tags) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.garlato.snipbackai.data.CustomTag tag : tags) names.add(tag.getName());
        java.util.Collections.sort(names);
        return String.join(",", names);
    }

    private boolean shows(String text) {
        return findText(current.getWindow().getDecorView(), text) != null;
    }

    /** Two reels and two whiteboards of the user's game show under their toggles; a rename and a delete under each stay when the list is read again; a reel opens in the player. */
    @Test
    public void libraryListsReelsAndWhiteboards() throws Exception {
        backend.Backend b = backend.Backend.shared();
        b.createUser("Lea", "lea@example.org", "Right-pass1!");
        signInFromStart("lea@example.org", "Right-pass1!");
        int org = current.getSharedPreferences("ai_preferences", 0).getInt("org_id", 0);
        String game = b.post("lea@example.org", "api/game/saveGame", "name=Derby&game_date=1700000000&organization_id=" + org);
        String gameId = game.replaceAll(".*\\{\"game\":\\{.*?\"id\":(\\d+).*", "$1");
        for (String reel : new String[]{"Goals", "Saves"})
            b.post("lea@example.org", "api/callCustBookmarkMerge", "game_id=" + gameId + "&highlight_reel_name=" + reel + "&fileName=http://127.0.0.1:9/" + reel + ".mp4");
        for (String board : new String[]{"Press", "Corner"})
            b.post("lea@example.org", "api/whiteboard/save", "game_id=" + gameId + "&whiteboard_name=" + board + "&url=http://127.0.0.1:9/" + board + ".mp4");
        restart();
        waitFor("dashboard", () -> tiles().contains("LIBRARY"));
        // The games list brings the game to this device; the library lists what belongs to its games.
        tap("GAME");
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("game synced", () -> db.getGameById(Integer.parseInt(gameId)) != null);
        // (Back does not leave the games list yet: the app starts again.)
        restart();
        waitFor("dashboard", () -> tiles().contains("LIBRARY"));
        tap("LIBRARY");
        waitFor("whiteboards", () -> shows("Press") && shows("Corner") && !shows("Goals"));
        // The newest row is deleted and the next renamed, on the device and on the backend, under each toggle.
        tapId(R.id.delete_btn);
        tapId(R.id.yes);
        waitFor("Corner deleted", () -> !shows("Corner") && ofGame(b.records("whiteboards"), gameId, "whiteboard_name", "Corner") == null);
        tapId(R.id.edit_btn);
        typeIn(R.id.nameInput, "Pressing");
        tapId(R.id.updateButton);
        waitFor("Press renamed", () -> ofGame(b.records("whiteboards"), gameId, "whiteboard_name", "Pressing") != null);
        tap("REELS");
        waitFor("reels", () -> shows("Goals") && shows("Saves") && !shows("Press") && !shows("Pressing"));
        tapId(R.id.delete_btn);
        tapId(R.id.yes);
        waitFor("Saves deleted", () -> !shows("Saves") && ofGame(b.records("highlights"), gameId, "highlight_reel_name", "Saves") == null);
        tapId(R.id.edit_btn);
        typeIn(R.id.nameInput, "Goal rush");
        tapId(R.id.updateButton);
        waitFor("Goals renamed", () -> ofGame(b.records("highlights"), gameId, "highlight_reel_name", "Goal rush") != null);
        // Both stay when the lists are read again from the backend (a row put there now shows once they are).
        b.post("lea@example.org", "api/whiteboard/save", "game_id=" + gameId + "&whiteboard_name=Drill&url=http://127.0.0.1:9/Drill.mp4");
        b.post("lea@example.org", "api/callCustBookmarkMerge", "game_id=" + gameId + "&highlight_reel_name=Blocks&fileName=http://127.0.0.1:9/Blocks.mp4");
        tap("WHITEBOARDS");
        waitFor("whiteboards read again", () -> shows("Drill"));
        assertTrue(shows("Pressing") && !shows("Press") && !shows("Corner"));
        tap("REELS");
        waitFor("reels read again", () -> shows("Blocks"));
        assertTrue(shows("Goal rush") && !shows("Goals") && !shows("Saves"));
        tap("Goal rush");
        Dialog shown = ShadowDialog.getLatestDialog();
        androidx.media3.ui.PlayerView player = shown.findViewById(R.id.video_view);
        waitFor("reel in the player", () -> player.getPlayer() != null);
        assertEquals("http://127.0.0.1:9/Goals.mp4", String.valueOf(player.getPlayer().getCurrentMediaItem().localConfiguration.uri));
    }

    /** The record of this game whose field has this value, or null. */
    private static java.util.Map<String, Object> ofGame(java.util.List<java.util.Map<String, Object>> records, String gameId, String field, String value) {
        for (java.util.Map<String, Object> r : records)
            if (gameId.equals(String.valueOf(r.get("game_id"))) && value.equals(r.get(field))) return r;
        return null;
    }

    /** On a tablet: GALLERY lists the whiteboards of the unassigned team and opens one in the player. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw800dp-land")
    public void galleryListsWhiteboardsAndOpensOne() throws Exception {
        backend.Backend b = backend.Backend.shared();
        b.createUser("Gil", "gil@example.org", "Right-pass1!");
        signInFromStart("gil@example.org", "Right-pass1!");
        int org = current.getSharedPreferences("ai_preferences", 0).getInt("org_id", 0);
        String game = b.post("gil@example.org", "api/game/saveGame", "name=Derby&game_date=1700000000&organization_id=" + org);
        String gameId = game.replaceAll(".*\\{\"game\":\\{.*?\"id\":(\\d+).*", "$1");
        for (String board : new String[]{"Press", "Corner"})
            b.post("gil@example.org", "api/whiteboard/save", "game_id=" + gameId + "&whiteboard_name=" + board + "&url=http://127.0.0.1:9/" + board + ".mp4");
        tap("GALLERY");
        tap("Unassigned Team");
        waitFor("whiteboards", () -> shows("Press") && shows("Corner") && shows("Derby"));
        tap("Press");
        waitFor("player", () -> player() != null);
        assertEquals("[http://127.0.0.1:9/Press.mp4]", String.valueOf(player().requireArguments().getStringArrayList("playbackUrls")));
    }

    private androidx.fragment.app.Fragment player() {
        for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments())
            if (f instanceof app.ui2.TabletVideoPlayerFragment && f.getView() != null) return f;
        return null;
    }

    /** The player's whiteboard runs the capture service in the foreground; closing it stores the board and its file in S3. */
    @Test
    public void whiteboardCaptureIsStoredAndUploaded() throws Exception {
        backend.Backend.shared().createUser("Wes", "wes@example.org", "Right-pass1!");
        int gameId = new VideoScreensTest().recordedGame("wes@example.org", "Final", "landscape", 3);
        signInFromStart("wes@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        player.getBinding().whiteboardBtn.performClick();
        settle();
        // The system asks to share the screen; the user starts it.
        org.robolectric.shadows.ShadowActivity.IntentForResult consent = waitForConsent();
        org.robolectric.Shadows.shadowOf(current).receiveResult(consent.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
        settle();
        // The started capture service runs (the host runs started services).
        android.app.Service capture = StartWalk.services.get(com.garlato.snipbackai.services.WhiteboardCaptureService.class).get();
        assertTrue(com.garlato.snipbackai.services.WhiteboardCaptureService.Companion.isCapturing());
        assertNotNull(org.robolectric.Shadows.shadowOf(capture).getLastForegroundNotification());
        // The board's tools: the large pen, then a colour from the picker.
        app.binding.TagItemBinding tools = player.getBottomSheetBinding();
        tools.editRow.performClick();
        assertEquals(View.VISIBLE, tools.penLargeIcon.getVisibility());
        assertEquals(Math.round(current.getResources().getDimension(R.dimen.whiteboard_pen_large)), player.getBinding().drawView.paint.getStrokeWidth(), 0.01);
        tools.clearIcon.performClick();
        settle();
        tapInFrontDialogColor(2);
        assertEquals(android.graphics.Color.parseColor("#D32F2F"), player.getBinding().drawView.paint.getColor());

        player.getBinding().whiteboardBtn.performClick();
        settle();
        assertTrue(org.robolectric.Shadows.shadowOf(capture).isStoppedBySelf());
        assertFalse(com.garlato.snipbackai.services.WhiteboardCaptureService.Companion.isCapturing());
        typeIn(R.id.whiteboard_name, "Press");
        tapId(R.id.save_for_team);
        int boardId = player.getWhiteboardId();
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("stored whiteboard", () -> db.getWhiteboardById(boardId) != null && "Press".equals(db.getWhiteboardById(boardId).getWhiteboardName()));
        String key = gameId + "/" + boardId + "_" + com.garlato.snipbackai.services.WhiteboardCaptureService.fileSuffix;
        assertTrue(db.getWhiteboardById(boardId).getUrl().endsWith(key));
        assertEquals("Press", backend.Backend.shared().record("whiteboards", boardId).get("whiteboard_name"));
        // The captured file is in the S3 replacement.
        String object = System.getProperty("snipback.s3") + "/" + current.getString(R.string.aws_s3_bucket) + "/" + key;
        waitFor("uploaded file", () -> inS3(object));
        restart();
        waitFor("dashboard", () -> tiles().contains("LIBRARY"));
        tap("LIBRARY");
        waitFor("whiteboard in the library", () -> shows("Press"));
    }

    /** Taps swatch number `index` of the colour dialog in front. */
    private void tapInFrontDialogColor(int index) throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView swatches = findRecycler(picker.getWindow().getDecorView());
        swatches.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        swatches.layout(0, 0, 900, 900);
        swatches.getChildAt(index).performClick();
        settle();
    }

    private static androidx.recyclerview.widget.RecyclerView findRecycler(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private org.robolectric.shadows.ShadowActivity.IntentForResult waitForConsent() throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] asked = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitFor("screen capture consent", () -> (asked[0] = org.robolectric.Shadows.shadowOf(current).getNextStartedActivityForResult()) != null);
        return asked[0];
    }

    /** A bookmark made in the player with two custom tags and a voice note; the note is in S3 and the bookmark carries both. */
    @Test
    public void tagBookmarkWithTwoTagsAndVoiceNote() throws Exception {
        backend.Backend b = backend.Backend.shared();
        int user = b.createUser("Ned", "ned@example.org", "Right-pass1!");
        int gameId = new VideoScreensTest().recordedGame("ned@example.org", "Final", "landscape", 3);
        Object org = b.record("games", gameId).get("organization_id");
        java.util.List<String> tagIds = new java.util.ArrayList<>();
        for (String name : new String[]{"Sprint", "Pass", "Shot"})
            tagIds.add(b.post("ned@example.org", "api/insertBookmarkCustomTag", "name=" + name + "&organization_id=" + org + "&created_by=" + user + "&color_code=FF0000&tag_category=1")
                    .replaceAll(".*\\{\"customTag\":\\{.*?\"id\":(\\d+).*", "$1"));
        b.post("ned@example.org", "api/insertCustomTagList", "list_name=Drills&list_type=1&organization_id=" + org + "&tag_ids=" + String.join(",", tagIds));
        signInFromStart("ned@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);

        player.getBinding().copyUrlBtn.performClick();
        settle();
        tapId(R.id.txt_bookmarkwithTag);
        app.ui.TagSelectionDialog tagging = shownTagging();
        pick(tagging.binding.allTagTitle, "Drills");
        waitFor("the list's tags", () -> shows(tagging, "Sprint") && shows(tagging, "Pass") && shows(tagging, "Shot"));
        tap(tagging, "Sprint");
        tap(tagging, "Shot");
        hold(tagging.binding.recordHolder, 1500);
        waitFor("voice note", () -> tagging.getUserSettings().getAudioPath() != null && !tagging.getUserSettings().isRecording());
        // Colours 2 and 4 ticked: the bookmark carries their codes.
        tagging.binding.colorTwo.performClick();
        tagging.binding.colorFour.performClick();
        tagging.binding.bookMarkCompleteBtn.performClick();
        settle();

        java.util.Map<String, Object>[] made = new java.util.Map[1];
        waitFor("tagged bookmark on the server", () -> {
            for (java.util.Map<String, Object> r : b.records("bookmarks"))
                if (r.get("audio_url") != null && !String.valueOf(r.get("audio_url")).isEmpty()) made[0] = r;
            return made[0] != null;
        });
        assertEquals(tagIds.get(0) + "," + tagIds.get(2), made[0].get("custom_tag_id"));
        assertEquals("2,4", made[0].get("color_code"));
        String note = String.valueOf(made[0].get("audio_url"));
        assertTrue(note, note.startsWith(System.getProperty("snipback.s3") + "/"));
        java.net.HttpURLConnection head = (java.net.HttpURLConnection) new java.net.URL(note).openConnection();
        head.setRequestMethod("HEAD");
        assertEquals(200, head.getResponseCode());
        // The device keeps the bookmark the server made, with the same tags and note, and the dialog closes.
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        int bookmarkId = ((Number) made[0].get("id")).intValue();
        waitFor("stored bookmark", () -> stored(db, bookmarkId) != null);
        assertEquals(made[0].get("custom_tag_id"), stored(db, bookmarkId).getCustomTagId());
        assertEquals(note, stored(db, bookmarkId).getAudioUrl());
        waitFor("dialog closed", () -> !tagging.isAdded());
    }

    /** The tag dialog's playbook offline: a play's bookmark is kept on the device, the playbook tells so and closes. */
    @Test
    public void playbookBookmarkOfflineIsKeptAndClosesThePlaybook() throws Exception {
        backend.Backend b = backend.Backend.shared();
        b.createUser("Pia", "pia@example.org", "Right-pass1!");
        int gameId = new VideoScreensTest().recordedGame("pia@example.org", "Final", "landscape", 3);
        b.insert("pia@example.org", "pb_playbooks", "id=7&name=Offense&play_ids=31");
        b.insert("pia@example.org", "pb_plays", "id=31&name=Slant");
        signInFromStart("pia@example.org", "Right-pass1!");
        app.ui2.VideoPlayerFragment player = openGame(gameId);
        player.getBinding().copyUrlBtn.performClick();
        settle();
        tapId(R.id.txt_bookmarkwithTag);
        app.ui.TagSelectionDialog tagging = shownTagging();
        tagging.binding.myPlaybook.performClick();
        settle();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(app.config2.ApiConfig.playbookTable + "/177/token")
                .setValue(b.tokenFor("pia@example.org"));
        app.playbook.PlaybookDashboardFragment[] playbook = new app.playbook.PlaybookDashboardFragment[1];
        waitFor("playbooks", () -> {
            for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments())
                if (f instanceof app.playbook.PlaybookDashboardFragment && f.getView() != null) playbook[0] = (app.playbook.PlaybookDashboardFragment) f;
            return playbook[0] != null && shows(playbook[0], "Offense");
        });
        tap(playbook[0], "Offense");
        waitFor("play", () -> shows(playbook[0], "Slant"));
        tap(playbook[0], "Slant");
        StartWalk.setWifi(current, false);
        settle();
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        playbook[0].requireView().findViewById(R.id.imageBtnBookMark).performClick();
        waitFor("offline bookmark", () -> db.getOfflineBookmarks().size() == 1);
        waitFor("playbook closed", () -> !playbook[0].isAdded());
        assertEquals("Offline Snip created", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static com.garlato.snipbackai.data.BookmarksItem stored(com.garlato.snipbackai.room.DBRepository db, int id) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> db.getBookmarkById(id, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A view of a popup window that shows (a popup is a window of its own). */
    private static View shownPopupView(int id) throws Exception {
        Class<?> windows = Class.forName("android.view.WindowManagerGlobal");
        Object global = windows.getMethod("getInstance").invoke(null);
        for (String name : (String[]) windows.getMethod("getViewRootNames").invoke(global)) {
            View found = ((View) windows.getMethod("getRootView", String.class).invoke(global, name)).findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("no popup shows view " + id);
    }

    private app.ui.TagSelectionDialog shownTagging() throws Exception {
        app.ui.TagSelectionDialog[] shown = new app.ui.TagSelectionDialog[1];
        waitFor("tagging dialog", () -> {
            for (androidx.fragment.app.Fragment f : ((AppMainActivity) current).getSupportFragmentManager().getFragments())
                if (f instanceof app.ui.TagSelectionDialog && f.getView() != null) shown[0] = (app.ui.TagSelectionDialog) f;
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Picks an entry of a drop-down as a finger does: the entry's text goes in the field and its listener hears the choice. */
    private void pick(View field, String text) throws Exception {
        android.widget.AutoCompleteTextView dropDown = (android.widget.AutoCompleteTextView) field;
        waitFor("entry " + text, () -> {
            android.widget.ListAdapter entries = dropDown.getAdapter();
            if (entries == null) return false;
            for (int i = 0; i < entries.getCount(); i++) if (text.equals(String.valueOf(entries.getItem(i)))) return true;
            return false;
        });
        android.widget.ListAdapter entries = dropDown.getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            if (!text.equals(String.valueOf(entries.getItem(i)))) continue;
            dropDown.setText(text, false);
            dropDown.getOnItemClickListener().onItemClick(null, dropDown, i, i);
            settle();
            return;
        }
    }

    private static boolean shows(androidx.fragment.app.Fragment screen, String text) {
        return findText(screen.requireView(), text) != null;
    }

    private void tap(androidx.fragment.app.Fragment screen, String text) throws Exception {
        View target = findText(screen.requireView(), text);
        assertNotNull("no \"" + text + "\"", target);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        settle();
    }

    /** Organizations: a home tag list picked while in another organization is copied to it (mapped), not made the game's list. */
    @Test
    public void homeTagListPickedInAnotherOrganizationIsMappedToIt() throws Exception {
        backend.Backend b = backend.Backend.shared();
        int user = b.createUser("Max", "max@example.org", "Right-pass1!");
        Object home = null;
        for (java.util.Map<String, Object> m : b.records("org_members")) if (String.valueOf(user).equals(String.valueOf(m.get("user_id")))) home = m.get("organization_id");
        String tag = b.post("max@example.org", "api/insertBookmarkCustomTag", "name=Sprint&organization_id=" + home + "&created_by=" + user + "&color_code=FF0000&tag_category=1")
                .replaceAll(".*\\{\"customTag\":\\{.*?\"id\":(\\d+).*", "$1");
        String list = b.post("max@example.org", "api/insertCustomTagList", "list_name=Drills&list_type=1&organization_id=" + home + "&tag_ids=" + tag)
                .replaceAll(".*\\{\"customTagList\":\\{.*?\"id\":(\\d+).*", "$1");
        // The server gives the home organization as type 2.
        b.post("max@example.org", "api/organization/update", "id=" + home + "&organization_type=2");
        String lions = b.post("max@example.org", "api/organization/create", "name=Lions")
                .replaceAll(".*\\{\"organization\":\\{.*?\"id\":(\\d+).*", "$1");
        // The game is the other organization's, so its games list has it.
        int gameId = new VideoScreensTest().recordedGame("max@example.org", "Final", "landscape", 3);
        signInFromStart("max@example.org", "Right-pass1!");
        tap(current.findViewById(R.id.spnr_select_organization));
        waitFor("organizations", () -> shownDropDown() != null && findText(shownDropDown(), "Lions") != null);
        tap("Lions");
        assertEquals(Integer.parseInt(lions), current.getSharedPreferences("ai_preferences", 0).getInt("org_id", 0));

        app.ui2.VideoPlayerFragment player = openGame(gameId);
        player.getBinding().copyUrlBtn.performClick();
        settle();
        // A coach outside the home organization first says whom the bookmark is for.
        shownPopupView(R.id.btn_myself).performClick();
        settle();
        tapId(R.id.txt_bookmarkwithTag);
        app.ui.TagSelectionDialog tagging = shownTagging();
        pick(tagging.binding.allTagTitle, "Drills");
        tapId(R.id.copy);
        waitFor("mapping on the server", () -> !b.records("tag_list_org").isEmpty());
        java.util.Map<String, Object> mapping = b.records("tag_list_org").get(0);
        assertEquals(lions, String.valueOf(mapping.get("organization_id")));
        assertEquals(list, String.valueOf(mapping.get("customtag_list_id")));
        com.garlato.snipbackai.room.DBRepository db = new com.garlato.snipbackai.room.DBRepository(current);
        waitFor("mapping on the device", () -> !db.getAllCustomTagOrgMappingByOrgId(Integer.parseInt(lions)).isEmpty());
        // The game keeps its own tag list: the home list was not set as the game's.
        assertEquals(0, db.getGameById(gameId).getCustomtaglist_id());
        // Lions' tag screens list the mapped home list as "Drills (Home)"; the home organization's list keeps its name.
        kotlin.Pair<java.util.ArrayList<com.garlato.snipbackai.data.TagCollectionListItem>, java.util.ArrayList<com.garlato.snipbackai.data.TagCollectionListItem>> lists =
                new com.garlato.snipbackai.control.TagCollectionControl(current).getTagCollection(null);
        assertTrue(lists.getFirst().toString(), lists.getFirst().stream().anyMatch(c -> "Drills (Home)".equals(c.getListName())));
        assertEquals(lists.toString(), "[Drills]", lists.getSecond().stream().filter(c -> list.equals(String.valueOf(c.getId())))
                .map(com.garlato.snipbackai.data.TagCollectionListItem::getListName).collect(java.util.stream.Collectors.toList()).toString());
    }

    // ---------------------------------------------------------------- screens

    /** The app's process ends and the launcher starts again (its local broadcasts end with it). */
    private void restart() throws Exception {
        closeApp();
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        open(SplashScreen.class, null);
    }

    /** The window in front: a shown dialog of the current screen, else the screen. */
    private View front() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return current.getWindow().getDecorView();
        android.content.Context owner = dialog.getContext();
        while (!(owner instanceof android.app.Activity) && owner instanceof android.content.ContextWrapper)
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        return owner == current ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    private void tapId(int id) throws Exception {
        View view = front().findViewById(id);
        assertNotNull("no view " + current.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    private void typeIn(int id, String text) {
        ((android.widget.EditText) front().findViewById(id)).setText(text);
    }
}
