/*
 * Handles two buttons of a CustomTagSelectionFragment. Kind 0 starts a bookmark: it records the
 * current time in seconds and swaps the capture control for the complete control. Any other kind
 * saves it. Saving dims and disables the complete control, then takes one of three paths. While
 * recording is active, it uploads the audio file under the bookmark id. When editing a tag, it
 * updates the existing bookmark's tags and calls saveSelectedTags. Otherwise it creates a
 * bookmark, either in a background job in offline mode or through the REST client.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlato.snipbackai.aws.AmazonUploader;

import app.binding.FragmentCustomTagSelectionBinding;

public final class UploadClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomTagSelectionFragment fragment;
    public final FragmentCustomTagSelectionBinding binding;

    public UploadClickListener(int kind, FragmentCustomTagSelectionBinding customTagsBinding, CustomTagSelectionFragment customTagSelectionFragment) {
        this.kind = kind;
        this.fragment = customTagSelectionFragment;
        this.binding = customTagsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FragmentCustomTagSelectionBinding customTagsBinding = this.binding;
        CustomTagSelectionFragment customTagSelectionFragment = this.fragment;
        switch (kind) {
            case 0:
                // Whole seconds since the epoch, so 5,250 ms becomes 5 s. This value is the
                // fallback start time used on save.
                customTagSelectionFragment.startTimeSeconds = System.currentTimeMillis() / 1000;
                ((RelativeLayout) customTagsBinding.bookMarkCaptureSnip).setVisibility(View.INVISIBLE);
                ((RelativeLayout) customTagsBinding.bookMarkCompleteBtn).setVisibility(View.VISIBLE);
                return;
            default: {
                String tags = customTagSelectionFragment.getSelectedTagColors();
                View saveButton = (RelativeLayout) customTagsBinding.bookMarkCompleteBtn;
                // Half alpha plus disabled stops a repeat save click. Nothing in this method
                // enables the control again.
                saveButton.setAlpha(0.5F);
                saveButton.setEnabled(false);
                // user_id defaults to 0 when it is not stored.
                int userId = customTagSelectionFragment.getPreferences().getInt("user_id", 0);
                if (customTagSelectionFragment.getAppSettings().isRecordingActive()) {
                    long recordedTime = customTagSelectionFragment.getBookmarkTime();
                    // A bookmark time above 0 replaces the time recorded by kind 0. Zero or less
                    // keeps the earlier one; for example, getBookmarkTime returning 0 leaves
                    // startTimeSeconds unchanged.
                    customTagSelectionFragment.startTimeSeconds = recordedTime <= 0L ? customTagSelectionFragment.startTimeSeconds : recordedTime;
                    String audioPath = customTagSelectionFragment.getAppSettings().getAudioPath();
                    // Without an audio path no upload happens. This recording path never calls the
                    // REST client.
                    if (audioPath != null) {
                        Context context = customTagSelectionFragment.requireContext();
                        AmazonUploader uploader = new AmazonUploader(context);
                        Context context1 = customTagSelectionFragment.requireContext();
                        uploader.uploadAudio(context1, String.valueOf(customTagSelectionFragment.bookmarkId), audioPath);
                    }
                } else if (customTagSelectionFragment.isEditTag()) {
                    // Editing passes the existing bookmarkId and an empty string as the fifth
                    // argument. It leaves startTimeSeconds untouched.
                    customTagSelectionFragment.getRestClient().updateBookmarkTag(userId, customTagSelectionFragment.gameId, customTagSelectionFragment.bookmarkId, tags, "", customTagSelectionFragment.getSelectedTagIds(), customTagSelectionFragment.tagTypeIndex, customTagSelectionFragment.selectedTagType);
                    customTagSelectionFragment.saveSelectedTags(customTagSelectionFragment.bookmarkId);
                } else {
                    long recordedTime = customTagSelectionFragment.getBookmarkTime();
                    customTagSelectionFragment.startTimeSeconds = recordedTime <= 0L ? customTagSelectionFragment.startTimeSeconds : recordedTime;
                    if (customTagSelectionFragment.getPreferences().getBoolean("pref_offline_mode", false)) {
                        // Offline mode stores the bookmark in the background instead of calling the API
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OfflineBookmarkJob(customTagSelectionFragment, tags, null));
                    } else {
                        // The start time sent here is the one resolved just above, with the same
                        // empty-string argument and false.
                        customTagSelectionFragment.getRestClient().setMyBookmark(userId, customTagSelectionFragment.startTimeSeconds, tags, "", false, customTagSelectionFragment.getSelectedTagIds(), customTagSelectionFragment.gameId, customTagSelectionFragment.tagTypeIndex, customTagSelectionFragment.selectedTagType);
                    }
                }
                return;
            }
        }
    }
}
