/*
 * Lists either whiteboards or blocks in a striped table, and galleryMode picks the list.
 * getItemCount counts whiteboardItems when the mode is WHITEBOARD and blockItems otherwise, and
 * onBindViewHolder switches on the mode's ordinal to fill each row's id, name, game name, date and
 * creator texts. Dates are stored in seconds and formatted with two SimpleDateFormat patterns in
 * the device locale. Only rows bound from whiteboardItems get a click listener.
 */
package app.ui4;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.download2.AppUtilKt;
import app.binding.GalleryAdapterItemBinding;
import app.listeners.DialogResultListener;
import app.stats.EditorMode;
import app.ui5.ClickHandler;
import app.viewholder.CalendarViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.BlockItem;
import com.garlato.snipbackai.data.WhiteboardItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class GalleryAdapter extends RecyclerView.Adapter {
   /**
    * Pattern for the date column: month name, day and year, then 12-hour time with an AM/PM
    * marker.
    */
   public final SimpleDateFormat displayDateFormat;
   /**
    * Month, day and year joined by colons; used only inside whiteboard creator labels.
    */
   public final SimpleDateFormat fileDateFormat;
   public final ArrayList blockItems;
   public final ArrayList whiteboardItems;
   public final Context context;
   /**
    * Not final, so the mode can change after construction. The list for the current mode must be
    * filled, because both the count and the binding read it.
    */
   public EditorMode galleryMode;
   public DialogResultListener listener;

   public GalleryAdapter(Context context, EditorMode galleryMode) {
      Intrinsics.checkNotNullParameter(galleryMode, "galleryMode");
      this.context = context;
      this.galleryMode = galleryMode;
      this.whiteboardItems = new ArrayList();
      this.blockItems = new ArrayList();
      this.fileDateFormat = new SimpleDateFormat("MM:dd:yyyy", Locale.getDefault());
      this.displayDateFormat = new SimpleDateFormat("MMM dd, yyyy 'at' hh:mm a", Locale.getDefault());
      LazyKt.lazy(new AdapterCallback(this, 5));
   }

   @Override
   public final int getItemCount() {
      return this.galleryMode == EditorMode.WHITEBOARD ? this.whiteboardItems.size() : this.blockItems.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CalendarViewHolder viewHolder = (CalendarViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      GalleryAdapterItemBinding binding = viewHolder.binding;
      // Alternate row backgrounds
      if (position % 2 == 0) {
         View row = binding.rootLayout;
         Context rowContext = binding.rootLayout.getContext();
         Intrinsics.checkNotNullExpressionValue(rowContext, "getContext(...)");
         row.setBackgroundColor(AppUtilKt.getThemeColor(R.color.colorWhite, rowContext));
      } else {
         View row = binding.rootLayout;
         Context rowContext = binding.rootLayout.getContext();
         Intrinsics.checkNotNullExpressionValue(rowContext, "getContext(...)");
         row.setBackgroundColor(AppUtilKt.getThemeColor(R.color.ai_faint_gray, rowContext));
      }

      // The branches use raw ordinals 0 and 1: case 0 reads whiteboardItems and case 1 reads
      // blockItems. Any other ordinal leaves the row's texts as the recycled view had them.
      switch (this.galleryMode.ordinal()) {
         case 0: {
            WhiteboardItem whiteboard = (WhiteboardItem)this.whiteboardItems.get(position);
            // Rows are numbered from 1, so position 0 shows "1".
            int number = position + 1;
            binding.idText.setText(String.valueOf(number));
            binding.nameText.setText(whiteboard.getName());
            binding.gameNameText.setText(whiteboard.getGameName());
            Integer createdDate = whiteboard.getCreatedDate();
            // Created dates are stored in seconds
            long millisPerSecond = 1000;
            // A missing date becomes 0 seconds, the epoch; a stored value of 90 becomes 90,000 ms.
            binding.dateText.setText(this.displayDateFormat.format(new Date((createdDate != null ? createdDate : 0) * millisPerSecond)));
            Integer fileDate = whiteboard.getCreatedDate();
            String formattedFileDate = this.fileDateFormat.format(new Date((fileDate != null ? fileDate : 0) * millisPerSecond));
            // Builds "WB_", the colon date, a space, the name, "_" and the row number; for a
            // whiteboard named Drill at position 2 the label ends in " Drill_3".
            binding.creatorText.setText(new StringBuilder().append("WB_").append(formattedFileDate).append(" ").append(whiteboard.getName()).append("_").append(number).toString());
            binding.rootLayout.setOnClickListener(new ClickHandler(6, whiteboard, this));
            break;
         }
         case 1: {
            BlockItem block = (BlockItem)this.blockItems.get(position);
            binding.idText.setText(String.valueOf(position + 1));
            binding.nameText.setText(block.getName());
            binding.gameNameText.setText(block.getGameName());
            Integer createdDate = block.getCreatedDate();
            // Casting to long before multiplying keeps large second counts from overflowing int.
            binding.dateText.setText(this.displayDateFormat.format(new Date((long)(createdDate != null ? createdDate : 0) * 1000)));
            Number type = block.getType();
            // A null type leaves the creator text untouched; type 0 shows the bookmark label and
            // every other value shows the AI label.
            if (type != null) {
               int typeValue = type.intValue();
               TextView typeText = binding.creatorText;
               if (typeValue == 0) {
                  typeText.setText("BOOKMARK BLOCKS");
               } else {
                  typeText.setText("AI BLOCKS");
               }
            }
            break;
         }
         default:
            break;
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AppHelpers.inflateView(parent, "parent", R.layout.gallery_adapter_item, parent, false);
      // missingId is moved forward before each lookup, so the thrown message names the first
      // absent view. layout_labels is checked even though the binding does not keep it.
      int missingId = R.id.layout_labels;
      LinearLayout layoutLabels = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layout_labels);
      if (layoutLabels != null) {
         missingId = R.id.txt_creator;
         TextView creatorText = (TextView)ViewBindings.findChildViewById(view, R.id.txt_creator);
         if (creatorText != null) {
            missingId = R.id.txt_date;
            TextView dateText = (TextView)ViewBindings.findChildViewById(view, R.id.txt_date);
            if (dateText != null) {
               missingId = R.id.txt_game_name;
               TextView gameNameText = (TextView)ViewBindings.findChildViewById(view, R.id.txt_game_name);
               if (gameNameText != null) {
                  missingId = R.id.txt_id;
                  TextView idText = (TextView)ViewBindings.findChildViewById(view, R.id.txt_id);
                  if (idText != null) {
                     missingId = R.id.txt_name;
                     TextView nameText = (TextView)ViewBindings.findChildViewById(view, R.id.txt_name);
                     if (nameText != null) {
                        GalleryAdapterItemBinding binding = new GalleryAdapterItemBinding((LinearLayout)view, creatorText, dateText, gameNameText, idText, nameText);
                        return new CalendarViewHolder(binding);
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
