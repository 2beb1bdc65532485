/*
 * Retrofit callback for a merge request that updates a bookmark dialog. A successful response
 * hides the merge button and shows an in-progress message, while failures and unsuccessful
 * responses leave the dialog unchanged. Both mode values run the same steps.
 */
package app.ui4;


import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.widget.Button;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import com.garlato.snipbackai.data.BaseResponse;
import retrofit2.Response;

import app.binding.BookmarkDialogBinding;

public final class MergeProgressCallback implements Callback<BaseResponse> {
   /**
    * Chooses a switch branch. Both branches behave the same, so the value does not change the
    * outcome.
    */
   public final int mode;
   /**
    * The dialog binding whose merge button and status text change on success.
    */
   public final BookmarkDialogBinding binding;

   public MergeProgressCallback(BookmarkDialogBinding binding, int mode) {
      this.mode = mode;
      this.binding = binding;
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            break;
         default:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
      }
   }

   @Override
   public final void onResponse(Call call, Response response) {
      // Retrofit calls onResponse for non-2xx codes too, so only a successful response hides the merge
      // button (8 is View.GONE) and shows the in-progress text.
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            if (!response.isSuccessful()) {
               break;
            }
            ((Button) this.binding.mergeButton).setVisibility(View.GONE);
            ((TextView) this.binding.mergeStatusText).setText((CharSequence) "Mp4 merging in progress");
            break;
        default:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            if (!response.isSuccessful()) {
               break;
            }
          ((Button) this.binding.mergeButton).setVisibility(View.GONE);
          ((TextView) this.binding.mergeStatusText).setText((CharSequence) "Mp4 merging in progress");
      }

   }
}
