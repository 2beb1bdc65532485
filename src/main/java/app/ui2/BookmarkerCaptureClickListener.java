/*
 * Handles three kinds of click on the custom-tags views, picked by actionId: 0 posts a bookmark or
 * uploads recorded audio, 1 shows the playback preview tile, and other values hide that tile on a
 * quick second tap. State lives on the owning BookmarkerFragment, so listeners built for one
 * fragment share playbackStarted and playbackPending.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.CustomTagsBinding;
import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.aws.AmazonUploader;

public final class BookmarkerCaptureClickListener implements View.OnClickListener {

    public final int actionId;
    public final BookmarkerFragment owner;
    public final CustomTagsBinding binding;

    public BookmarkerCaptureClickListener(BookmarkerFragment recordingFragment, CustomTagsBinding customTagsBinding, int i) {
        this.actionId = i;
        this.owner = recordingFragment;
        this.binding = customTagsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        CustomTagsBinding customTagsBinding = this.binding;
        BookmarkerFragment recordingFragment2 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                String tagString = recordingFragment2.buildTagColorString();
                RelativeLayout relativeLayout = (RelativeLayout) customTagsBinding.bookMarkCaptureSnip;
                // The layout is dimmed and disabled before any request is made, so further taps on
                // it deliver no click.
                relativeLayout.setAlpha(0.5f);
                relativeLayout.setEnabled(false);
                // A missing user_id preference gives 0.
                int userId = recordingFragment2.getPrefs().getInt("user_id", 0);
                // With the exposure receiver registered, audio is uploaded under the selected game
                // id instead of a bookmark being posted; with no audio path, nothing is sent.
                if (recordingFragment2.exposureReceiverRegistered) {
                    String audioPath = recordingFragment2.getAppState().getAudioPath();
                    if (audioPath != null) {
                        AmazonUploader uploader = new AmazonUploader(recordingFragment2.requireContext());
                        uploader.uploadAudio(recordingFragment2.requireContext(), String.valueOf(recordingFragment2.selectedGameId), audioPath);
                    }
                } else {
                    // Apart from the user id and the tag string, every bookmark argument is fixed.
                    recordingFragment2.getRestClient().setMyBookmark(userId, 0L, tagString, "", false, "", 0, 0, 0);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                // The hide gesture in the default branch is ignored until this is set.
                recordingFragment2.playbackStarted = true;
                customTagsBinding.previewTilePlaybookImage.setVisibility(View.VISIBLE);
                break;
            default:
                Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                if (recordingFragment2.playbackStarted) {
                    // A tap at 0 ms arms a 500 ms window; a second tap at 300 ms hides the tile
                    // and clears both flags, while a tap at 700 ms only re-arms the window.
                    if (!recordingFragment2.playbackPending) {
                        recordingFragment2.playbackPending = true;
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> recordingFragment2.playbackPending = false, 500L);
                    } else {
                        recordingFragment2.playbackStarted = false;
                        recordingFragment2.playbackPending = false;
                        customTagsBinding.previewTilePlaybookImage.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
