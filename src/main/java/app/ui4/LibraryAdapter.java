/*
 * Backs a RecyclerView that lists either whiteboards or highlight reels. The showingLibrary flag
 * picks which list supplies both the item count and each bound row. Rows are striped by position
 * and numbered from one, and each button gets a click listener that carries the item and an action
 * code. Callers fill the lists and set the flag, and no change notification is sent from here.
 * onCreateViewHolder binds the row layout's child views and throws if a required one is absent.
 */
package app.ui4;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Highlights;
import com.garlato.snipbackai.data.WhiteboardItem;
import com.garlato.snipbackai.room.AppHelpers;

import app.download2.AppUtilKt;
import app.binding.RowBinding;
import app.listener.LibraryActionListener;
import app.viewholder.ActionViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class LibraryAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final LibraryActionListener libraryActionListener;
   /**
    * These lists are raw, so showingLibrary true requires whiteboards to hold only WhiteboardItem,
    * and false requires highlights to hold only Highlights, or the casts in onBindViewHolder fail.
    */
   public final ArrayList whiteboards;
   public final ArrayList highlights;
   /**
    * The 'Z' in the pattern is matched as a literal letter, so the parsing format's time zone is
    * set to UTC explicitly. Both formats are reused by every bind.
    */
   public final SimpleDateFormat isoDateFormat;
   /**
    * Formats a parsed highlight date as abbreviated month, two-digit day and four-digit year, in
    * the default locale.
    */
   public final SimpleDateFormat displayDateFormat;
   /**
    * Starts false, so a new adapter counts and binds highlights until a caller sets it.
    */
   public boolean showingLibrary;

   public LibraryAdapter(Context context, LibraryActionListener libraryActionListener) {
      super();
      this.context = context;
      this.libraryActionListener = libraryActionListener;
      this.whiteboards = new ArrayList();
      this.highlights = new ArrayList();
      this.isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
      this.isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      this.displayDateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
   }

   public final LibraryActionListener getLibraryActionListener() {
      return this.libraryActionListener;
   }

   @Override
   public final int getItemCount() {
      int count;
      // The count comes only from the list currently shown, so the other list may hold any number
      // of items without affecting the view.
      if (this.showingLibrary) {
         count = this.whiteboards.size();
      } else {
         count = this.highlights.size();
      }

      return count;
   }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActionViewHolder viewHolder = (ActionViewHolder) holder;
        RowBinding binding = viewHolder.binding;
        // Both colors are set explicitly because recycled rows keep their previous background.
        // Even positions get white and odd positions grey.
        if (position % 2 == 0) {
            ((ConstraintLayout) binding.layout).setBackgroundColor(AppUtilKt.colorOf(R.color.colorWhite, this.context));
        } else {
            ((ConstraintLayout) binding.layout).setBackgroundColor(AppUtilKt.colorOf(R.color.colorGreyE2E2E2, this.context));
        }
        ((TextView) binding.txtNo).setText(String.valueOf(position + 1));
        // The game name column is visible only where the isTablet resource is true, and it is
        // reset each bind for the same recycling reason.
        if (!this.context.getResources().getBoolean(R.bool.isTablet)) {
            ((TextView) binding.txtItmGamName).setVisibility(View.GONE);
        } else {
            ((TextView) binding.txtItmGamName).setVisibility(View.VISIBLE);
        }
        if (this.showingLibrary) {
            WhiteboardItem whiteboard = (WhiteboardItem) this.whiteboards.get(position);
            ((TextView) binding.txtItemName).setText(whiteboard.getWhiteboardName());
            TextView dateView = (TextView) binding.txtDate;
            Integer createdDate = whiteboard.getCreatedDate();
            // createdDate is seconds since the epoch. The conditional yields a long, so the
            // multiplication by 1000 happens in long arithmetic: 1,700,000,000 seconds becomes
            // 1,700,000,000,000 ms without int overflow. A null date gives 0, which is the epoch.
            long millis = (createdDate != null ? createdDate.intValue() : 0L) * 1000;
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(millis);
            CharSequence formatted = DateFormat.format("MMM dd yyyy hh:mm:ss A", calendar);
            // Splitting on single spaces yields the month, day, year, time and marker pieces.
            String[] parts = (String[]) StringsKt.split(formatted.toString(), new String[]{" "}, false, 0).toArray(new String[0]);
            // Only the first three pieces are used, so the text reads like "Mon 05, 2020" in
            // shape. This needs at least three pieces, which the pattern gives as long as no field
            // contains a space.
            dateView.setText(parts[0] + " " + parts[1] + ", " + parts[2]);
            ((TextView) binding.txtItmGamName).setText(whiteboard.getGameName());
            ((ImageButton) binding.editBtn).setOnClickListener(new ItemActionClickListener(this, whiteboard, 0));
            ((ImageButton) binding.deleteBtn).setOnClickListener(new ItemActionClickListener(this, whiteboard, 1));
            ((ImageButton) binding.share_btn).setOnClickListener(new ItemActionClickListener(this, whiteboard, 2));
            ((ImageButton) binding.downBtn).setOnClickListener(new ItemActionClickListener(this, whiteboard, 3));
            // Whiteboard action codes are 0 edit, 1 delete, 2 share, 3 download, 4 more and 5 row
            // tap.
            ImageView moreAction = (ImageView) binding.more_action;
            // more_action is optional in the layout, so it gets a listener only when the row has
            // one.
            if (moreAction != null) {
                moreAction.setOnClickListener(new ItemActionClickListener(this, whiteboard, 4));
            }
            binding.getRoot().setOnClickListener(new ItemActionClickListener(this, whiteboard, 5));
        } else {
            Highlights highlight = (Highlights) this.highlights.get(position);
            ((TextView) binding.txtItemName).setText(highlight.getHighlightReelName());
            // A null createdAt skips parsing and shows an empty date. A string that the ISO
            // pattern rejects throws ParseException, which the catch turns into an empty date as
            // well.
            try {
                String createdAt = highlight.getCreatedAt();
                Date createdDate;
                if (createdAt != null) {
                    // The format instance is shared across binds and SimpleDateFormat is not
                    // thread-safe, so binding must stay on one thread.
                    createdDate = this.isoDateFormat.parse(createdAt);
                } else {
                    createdDate = null;
                }
                TextView dateView = (TextView) binding.txtDate;
                String dateText;
                if (createdDate != null) {
                    dateText = this.displayDateFormat.format(createdDate);
                } else {
                    dateText = null;
                }

                // format never returns null, so this fallback applies only when createdDate was
                // null.
                if (dateText == null) {
                    dateText = "";
                }

                dateView.setText(dateText);
            } catch (ParseException e) {
                e.printStackTrace();
                ((TextView) binding.txtDate).setText("");
            }

            ((ImageButton) binding.editBtn).setOnClickListener(new HighlightActionClickListener(this, highlight, 2));
            ((ImageButton) binding.deleteBtn).setOnClickListener(new HighlightActionClickListener(this, highlight, 3));
            ((ImageButton) binding.share_btn).setOnClickListener(new HighlightActionClickListener(this, highlight, 4));
            ((ImageButton) binding.downBtn).setOnClickListener(new HighlightActionClickListener(this, highlight, 5));
            // Highlight action codes follow a different order from whiteboard codes: 0 more, 1 row
            // tap, 2 edit, 3 delete, 4 share and 5 download.
            ImageView moreAction = (ImageView) binding.more_action;
            if (moreAction != null) {
                moreAction.setOnClickListener(new HighlightActionClickListener(this, highlight, 0));
            }

            binding.getRoot().setOnClickListener(new HighlightActionClickListener(this, highlight, 1));
            ((TextView) binding.txtItmGamName).setText(highlight.getGameName());
        }
    }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the row view itself.
        View view = AppHelpers.inflateView(parent, "parent", R.layout.library_list_item, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId always holds the id of the view being looked up next. When a lookup returns
        // null, the exception below names that view.
        int missingId = R.id.delete_btn;
        ImageButton deleteBtn = ViewBindings.findChildViewById(view, R.id.delete_btn);
        if (deleteBtn!= null){
            missingId = R.id.download_btn;
            ImageButton downBtn =  ViewBindings.findChildViewById(view, R.id.download_btn);
            if (downBtn!= null){
                missingId = R.id.edit_btn;
                ImageButton editBtn =  ViewBindings.findChildViewById(view, R.id.edit_btn);
                if (editBtn!= null){
                    // more_action is looked up without a null check, so a layout without it still
                    // binds with a null field. Every other child is required.
                    ImageView more_action =  ViewBindings.findChildViewById(view, R.id.more_action);
                    missingId = R.id.share_btn;
                    ImageButton share_btn =  ViewBindings.findChildViewById(view, R.id.share_btn);
                    if (share_btn!= null){
                        missingId = R.id.txt_date;
                        TextView txtDate =  (TextView) ViewBindings.findChildViewById(view, R.id.txt_date);
                        if (txtDate!= null){
                            missingId = R.id.txt_item_game_name;
                            TextView txtItmGamName =  (TextView) ViewBindings.findChildViewById(view, R.id.txt_item_game_name);
                            if (txtItmGamName!= null){
                                missingId = R.id.txt_item_name;
                                TextView txtItemName =  (TextView) ViewBindings.findChildViewById(view, R.id.txt_item_name);
                                if (txtItemName!= null){
                                    missingId = R.id.txt_no;
                                    TextView txtNo =  (TextView) ViewBindings.findChildViewById(view, R.id.txt_no);
                                    if (txtNo!= null){
                                        RowBinding bind = new RowBinding(layout, layout, deleteBtn, downBtn, editBtn, more_action, share_btn, txtDate, txtItmGamName, txtItemName, txtNo, 6);
                                        return new ActionViewHolder(bind);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

      // Reached only when a required child is missing. getResourceName turns the id into its
      // package:type/name form for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
