/*
 * Handles taps on a tag row in one of two ways, chosen by the mode passed at construction: mode 0
 * clears the owning adapter's selected entries and resets the row's colours, and any other mode
 * opens a colour picker seeded with the tag's current colour code. The picker reports back through
 * a CustomTagCallback that carries the same adapter, row binding and tag, so the chosen colour can
 * be applied to that row. Each path that reads the adapter's activity throws if it has not been
 * set yet.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.data.CustomTag;

import app.binding.TagItemBinding;
import app.ui.DialogHelper;

public final class CustomTagClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 clears the selection, and every other value opens the colour
    * picker.
    */
   public final int mode;
   public final TagAdapter owner;
   public final CustomTag tag;
   public final TagItemBinding binding;

   public CustomTagClickListener(TagAdapter tagAdapter, CustomTag customTag, TagItemBinding tagItemBinding, int mode) {
      this.mode = mode;
      this.owner = tagAdapter;
      this.tag = customTag;
      this.binding = tagItemBinding;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            Intrinsics.checkNotNullParameter(this.tag, "$currentTag");
            Intrinsics.checkNotNullParameter(this.binding, "$this_with");
            // Empties the selection held on the adapter itself, not just this tag's entry, before
            // the row is redrawn.
            this.owner.selectedEntries.clear();
            this.owner.resetPlaybookColors(this.binding);
            return;
         default:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            Intrinsics.checkNotNullParameter(this.tag, "$currentTag");
            Intrinsics.checkNotNullParameter(this.binding, "$this_with");
            TagAdapter owner = this.owner;
            boolean isPortrait = false;
            Context latestContext = owner.activity;
            // The activity is checked again before each use. A null value raises Kotlin's
            // uninitialized-property exception, so the throw null after it is never reached.
            if (latestContext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activity");
               throw null;
            }

            Resources resources = latestContext.getResources();
            if (resources != null) {
               Configuration configuration = resources.getConfiguration();
               if (configuration != null) {
                  // Configuration.orientation 1 is ORIENTATION_PORTRAIT. A missing Resources or
                  // Configuration leaves the flag false.
                  isPortrait = configuration.orientation == 1;
               }
            }

            Activity activity = this.owner.activity;
            if (activity == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activity");
               throw null;
            }

            DialogHelper dialogHelper = new DialogHelper(activity);
            activity = this.owner.activity;
            if (activity == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activity");
               throw null;
            }

            // The cast requires the adapter's activity to be an AppMainActivity; any other
            // Activity fails here with a ClassCastException.
            DialogHelper.showColorPicker(
                    (AppMainActivity) activity,
                    null,
                    this.tag.getColorCode(),
                    new CustomTagCallback(this.owner, this.binding, this.tag)
            );
            if (isPortrait) {
               Context context = this.owner.activity;
               if (context == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("activity");
                  throw null;
               }

               boolean ignored = context.getResources().getBoolean(R.bool.isTablet);
            }

      }
   }
}
