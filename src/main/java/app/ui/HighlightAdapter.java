/*
 * Supplies row buttons to RecyclerItemBuilder: for each view holder it is asked about, it appends
 * one red TapTarget whose callback is a SessionDeleteTapCallback built from the stored
 * DialogHelper, the stored Activity and that view holder.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.download2.RecyclerItemBuilder;
import app.download2.TapTarget;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightAdapter extends RecyclerItemBuilder {
   public static final int DEFAULT_INDEX = 0;
   public final DialogHelper dialogHelper;
   public final Activity activity;

   /**
    * Context and RecyclerView go to the superclass; the helper and activity are kept only to build
    * callbacks.
    */
   public HighlightAdapter(DialogHelper dialogHelper, Activity activity, Context context, RecyclerView recyclerView) {
      super(context, recyclerView);
      this.dialogHelper = dialogHelper;
      this.activity = activity;
   }

   @Override
   public final void addButtons(RecyclerView.ViewHolder viewHolder, ArrayList arrayList) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // Appends a TapTarget coloured #CB121C; its callback (SessionDeleteTapCallback) wraps
      // dialogHelper, activity and this viewHolder. Color.parseColor throws IllegalArgumentException on a malformed colour
      // string.
      TapTarget targets = new TapTarget(Color.parseColor("#CB121C"), new SessionDeleteTapCallback(this.dialogHelper, this.activity, viewHolder));
      // Adds to the caller's list rather than replacing it, so earlier targets stay.
      arrayList.add(targets);
   }
}
