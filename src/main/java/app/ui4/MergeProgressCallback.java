package app.ui4;

import android.widget.Button;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding.BookmarkDialogBinding;
import b4.k_2;

/**
 * Retrofit callback for a merge request. Mode 0 and all other modes behave the same.
 */
public final class MergeProgressCallback implements Callback {
   public final int mode;
   public final BookmarkDialogBinding binding;

   public MergeProgressCallback(BookmarkDialogBinding binding, int mode) {
      this.mode = mode;
      this.binding = binding;
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      // A failure changes nothing on screen, so the merge button stays visible.
      switch (this.mode) {
         case 0:
            k_2.j(call, "call");
            k_2.j(t, "t");
            break;
         default:
            k_2.j(call, "call");
            k_2.j(t, "t");
      }
   }

   @Override
   public final void onResponse(Call call, Response response) {
      // Retrofit calls onResponse for non-2xx codes too, so any HTTP response hides the merge
      // button (8 is View.GONE) and shows the in-progress text.
      switch (this.mode) {
         case 0:
            k_2.j(call, "call");
            k_2.j(response, "response");
            ((Button) this.binding.mergeButton).setVisibility(8);
            ((TextView) this.binding.mergeStatusText).setText((CharSequence) "Mp4 merging in progress");
            break;
        default:
            k_2.j(call, "call");
            k_2.j(response, "response");
          ((Button) this.binding.mergeButton).setVisibility(8);
          ((TextView) this.binding.mergeStatusText).setText((CharSequence) "Mp4 merging in progress");
      }

   }
}
