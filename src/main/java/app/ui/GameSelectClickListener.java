/*
 * Click handler for the tag selection dialog's bookmark buttons. Kind 0 stamps the capture start
 * time and swaps the capture button for the complete button; any other kind finishes the bookmark,
 * choosing from the dialog's flags between an audio upload, an update of an existing bookmark, an
 * offline save or a new server bookmark. It writes startTimeSeconds back into the dialog, so later
 * readers such as AudioUrlReceiver see the resolved time.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.CustomTagsBinding;
import com.garlato.snipbackai.aws.AmazonUploader;

public final class GameSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomTagsBinding holder;
    public final TagSelectionDialog fragment;

    public GameSelectClickListener(int i, CustomTagsBinding customTagsBinding, TagSelectionDialog tagSelectionDialog) {
        this.kind = i;
        this.fragment = tagSelectionDialog;
        this.holder = customTagsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CustomTagsBinding customTagsBinding = this.holder;
        TagSelectionDialog tagSelectionDialog = this.fragment;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagSelectionDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                // Whole seconds since the epoch; integer division drops the milliseconds, e.g.
                // 12,345,678 ms gives 12,345.
                tagSelectionDialog.startTimeSeconds = System.currentTimeMillis() / 1000;
                ((RelativeLayout) customTagsBinding.bookMarkCaptureSnip).setVisibility(View.INVISIBLE);
                ((RelativeLayout) customTagsBinding.bookMarkCompleteBtn).setVisibility(View.VISIBLE);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagSelectionDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                // The game id is stored before anything is sent, so it stays saved even if a later
                // step fails.
                tagSelectionDialog.getPreferences().edit().putInt("selected_game_id", tagSelectionDialog.gameId).apply();
                String strBuildTagColorParam = tagSelectionDialog.buildTagColorParam();
                RelativeLayout relativeLayout = (RelativeLayout) customTagsBinding.bookMarkCompleteBtn;
                // The complete button is dimmed to half opacity and disabled before any request,
                // so repeated taps cannot send the same bookmark twice.
                relativeLayout.setAlpha(0.5f);
                relativeLayout.setEnabled(false);
                int userId = tagSelectionDialog.getPreferences().getInt("user_id", 0);
                // isLoaded is tested before isEditTag, so when both are set the audio branch wins.
                if (tagSelectionDialog.isLoaded) {
                    long bookmarkTime = tagSelectionDialog.bookmarkTime;
                    // A positive bookmarkTime takes priority; zero or negative falls back to the
                    // capture start. Example: bookmarkTime 120 with start 500 gives 120;
                    // bookmarkTime 0 gives 500.
                    if (bookmarkTime <= 0) {
                        bookmarkTime = tagSelectionDialog.startTimeSeconds;
                    }
                    tagSelectionDialog.startTimeSeconds = bookmarkTime;
                    String audioPath = tagSelectionDialog.getUserSettings().getAudioPath();
                    // No server bookmark is sent in this branch; AudioUrlReceiver posts one when a
                    // broadcast with an "s3_audio_url" extra reaches it. With a null audio path
                    // nothing is uploaded.
                    if (audioPath != null) {
                        AmazonUploader.Companion.getClass();
                        Context context = tagSelectionDialog.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        new AmazonUploader(context).uploadAudio(tagSelectionDialog.requireContext(), String.valueOf(tagSelectionDialog.gameId), audioPath);
                    }
                } else if (tagSelectionDialog.isEditTag) {
                    // Editing sends an empty audio URL with the existing bookmarkId, then saves
                    // the tag choice under that same id.
                    tagSelectionDialog.getRestClient().updateBookmarkTag(userId, tagSelectionDialog.gameId, tagSelectionDialog.bookmarkId, strBuildTagColorParam, "", tagSelectionDialog.getSelectedTagIds(), tagSelectionDialog.teamSnipType, tagSelectionDialog.tagMode);
                    tagSelectionDialog.saveTagSelection(tagSelectionDialog.bookmarkId);
                } else {
                    long bookmarkTime = tagSelectionDialog.bookmarkTime;
                    if (bookmarkTime <= 0) {
                        bookmarkTime = tagSelectionDialog.startTimeSeconds;
                    }
                    tagSelectionDialog.startTimeSeconds = bookmarkTime;
                    // Offline mode, off by default, keeps the bookmark locally instead of calling
                    // the server.
                    if (tagSelectionDialog.getPreferences().getBoolean("pref_offline_mode", false)) {
                        tagSelectionDialog.saveOfflineBookmark(strBuildTagColorParam);
                    } else {
                        tagSelectionDialog.getRestClient().setMyBookmark(userId, tagSelectionDialog.startTimeSeconds, strBuildTagColorParam, "", false, tagSelectionDialog.getSelectedTagIds(), tagSelectionDialog.preferredView, tagSelectionDialog.teamSnipType, tagSelectionDialog.tagMode);
                    }
                }
                return;
        }
    }
}
