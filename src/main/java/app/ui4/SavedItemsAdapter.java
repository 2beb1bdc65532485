/*
 * Shows either the saved highlight reels or the saved whiteboards, depending on a flag fixed at
 * construction. That flag picks the backing list for the item count, the item ids and the binding,
 * and only the chosen list is ever shown. A highlight row gets a name or a numbered default, a
 * created date parsed from an ISO-style UTC string, and controls that depend on its visibility
 * type. For other visibility types, the row shows who shared it, using a user looked up through
 * the lazily created repository. A whiteboard row gets its date from a seconds count and never
 * shows a shared-by line. Each row's delete, edit and share buttons, and the row itself, get click
 * listeners coded 0 to 3 that carry the item. onCreateViewHolder requires seven child views in the
 * layout and throws naming the first one it cannot find.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.AdapterSavedHighlightreelItemBinding;

import app.listeners.TagListener;
import app.ui.HighlightBinder;
import app.viewholder.DateViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Highlights;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.WhiteboardItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class SavedItemsAdapter extends RecyclerView.Adapter {
    public TagListener callback;
    public final Context context;
    /**
     * This is the display format, giving a two-digit month, day and year for both the highlight
     * and the whiteboard dates.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * The highlights list is read only when showHighlights is true, and the whiteboards list only
     * when it is false. Both start empty.
     */
    public final ArrayList highlights;
    public final SimpleDateFormat isoDateFormat;
    /**
     * The repository is first created when a shared highlight is bound, so binding other rows
     * never touches it.
     */
    public final Lazy repository$delegate;
    public HighlightBinder presenter;
    /**
     * This flag is fixed at construction, so one adapter instance can never switch between the two
     * lists.
     */
    public final boolean showHighlights;
    public final String tag;
    public final ArrayList whiteboards;

    public SavedItemsAdapter(Activity context, boolean showHighlights) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.showHighlights = showHighlights;
        this.tag = SavedItemsAdapter.class.getCanonicalName();
        this.highlights = new ArrayList();
        this.whiteboards = new ArrayList();
        // The quoted 'Z' is a literal character, so the parsing format's time zone is set to UTC.
        this.isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        this.isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.dateFormat = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
        // The lazy delegate gives the DBRepository used to look up the user who shared a
        // highlight.
        this.repository$delegate = LazyKt.lazy(new AdapterLazyInitializer(this, 10));
    }

    @Override
    public int getItemCount() {
        // The count comes from only one list, so filling the other list does not change what is
        // shown.
        return this.showHighlights ? this.highlights.size() : this.whiteboards.size();
    }

    @Override
    public long getItemId(int position) {
        Integer id;
        int intValue = 0;
        // Uses the item's id when it has one, and falls back to the row position when the id is
        // null, in either mode.
        if (this.showHighlights) {
            id = ((Highlights) this.highlights.get(position)).getId();
            if (id != null) {
                intValue = id;
            } else {
                return position;
            }
        } else {
            id = ((WhiteboardItem) this.whiteboards.get(position)).getId();
            if (id != null) {
                intValue = id;
            } else {
                return position;
            }
        }
        return intValue;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // the second date parse below handles its ParseException like the first
        try {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            DateFormat isoFormat = this.isoDateFormat;
            Intrinsics.checkNotNullParameter(dateViewHolder, "holder");
            DateFormat displayFormat = this.dateFormat;
            // When a whiteboard has no created date, this value stands in, giving a time of 0
            // milliseconds.
            int defaultCreatedDate = 0;
            String empty = "";
            AdapterSavedHighlightreelItemBinding binding = dateViewHolder.binding;
            if (this.showHighlights) {
                Object obj = this.highlights.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                Highlights highlight = (Highlights) obj;
                // Logs every bound highlight at error level under the class name.
                String message = "onBindViewHolder: " + highlight;
                Log.e(this.tag, message);
                Object titleField = binding.highlightVideoLabel;
                Object dateField = binding.highlightDate;
                TextView titleView = (TextView) titleField;
                String reelName = highlight.getHighlightReelName();
                // A reel with no name is numbered from 1, so position 0 shows "HIGHLIGHT REEL 1".
                titleView.setText(reelName == null ? ("HIGHLIGHT REEL " + (position + 1))
                        : reelName);
                try {
                    String createdAt = highlight.getCreatedAt();
                    Date date;
                    if (createdAt != null) {
                        // The parse fails on any string not in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
                        // shape, and the catch below then clears the date.
                        date = isoFormat.parse(createdAt);
                    } else {
                        date = null;
                    }
                    TextView dateView = (TextView) dateField;
                    String formatted;
                    // A missing created date gives an empty date label instead of an error.
                    if (date == null || (formatted = displayFormat.format(date)) == null) {
                        formatted = "";
                    }
                    dateView.setText(formatted);
                } catch (ParseException e) {
                    e.printStackTrace();
                    ((TextView) dateField).setText("");
                }
                // Visibility type 0 shows delete, edit and the date, and hides shared-by. Any
                // other value does the reverse and fills shared-by from the repository.
                int visibilityType = highlight.getVisibilityType();
                Object editField = binding.editBtn;
                Object deleteField = binding.deleteBtn;
                Object sharedByField = binding.sharedBy;
                if (visibilityType == 0) {
                    ((TextView) sharedByField).setVisibility(View.GONE);
                    ((ImageButton) deleteField).setVisibility(View.VISIBLE);
                    ((ImageButton) editField).setVisibility(View.VISIBLE);
                    ((TextView) dateField).setVisibility(View.VISIBLE);
                } else {
                    TextView sharedByView = (TextView) sharedByField;
                    sharedByView.setVisibility(View.VISIBLE);
                    ((ImageButton) deleteField).setVisibility(View.GONE);
                    ((ImageButton) editField).setVisibility(View.GONE);
                    ((TextView) dateField).setVisibility(View.GONE);
                    DBRepository repository = (DBRepository) this.repository$delegate.getValue();
                    Integer userId = highlight.getUserId();
                    // A null user id is looked up as 0.
                    Players user = repository.getUser(userId != null ? userId.intValue() : 0);
                    // When no user is found, the shared-by text is not touched in this bind.
                    if (user != null) {
                        String name = user.getName();
                        String createdAt = highlight.getCreatedAt();
                        Date date;
                        String formatted;
                        try {
                            // If the date cannot be parsed, the text becomes "By <name> on " with
                            // an empty date part.
                            if (createdAt != null && (date = isoFormat.parse(createdAt)) != null) {
                                formatted = displayFormat.format(date);
                            } else {
                                formatted = null;
                            }
                        } catch (ParseException e) {
                            formatted = null;
                        }
                        sharedByView.setText("By " + name + " on " + (formatted != null ? formatted : empty));
                    }
                }
                ((ImageButton) deleteField).setOnClickListener(new HighlightMenuClickListener(this, highlight, 0));
                ((ImageButton) editField).setOnClickListener(new HighlightMenuClickListener(this, highlight, 1));
                ((ImageButton) binding.shareBtn).setOnClickListener(new HighlightMenuClickListener(this, highlight, 2));
                // Codes 0, 1 and 2 go with the delete, edit and share buttons, and code 3 with a
                // tap on the whole row, each carrying this highlight.
                dateViewHolder.itemView.setOnClickListener(new HighlightMenuClickListener(this, highlight, 3));
            } else {
                Object obj = this.whiteboards.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                WhiteboardItem whiteboardItem = (WhiteboardItem) obj;
                Object titleField = binding.highlightVideoLabel;
                Object dateField = binding.highlightDate;
                TextView titleView = (TextView) titleField;
                String whiteboardName = whiteboardItem.getWhiteboardName();
                // A whiteboard with no name is numbered from 1, so position 0 shows "WB 1".
                titleView.setText(whiteboardName == null ? ("WB " + (position + 1))
                        : whiteboardName);
                try {
                    // keeps the ParseException handler below reachable
                    if (false) {
                        throw (ParseException) null;
                    }
                    Integer createdDate;
                    // createdDate is a count of seconds. The cast to long comes before the
                    // multiplication by 1000, so that seconds above about 2,147,483 don't overflow
                    // int on the way to milliseconds.
                    Date date = new Date((long) ((createdDate = whiteboardItem.getCreatedDate()) != null
                            ? createdDate.intValue() : defaultCreatedDate) * 1000);
                    TextView dateView = (TextView) dateField;
                    String formatted = displayFormat.format(date);
                    dateView.setText(formatted == null ? "" : formatted);
                } catch (ParseException e) {
                    e.printStackTrace();
                    ((TextView) dateField).setText("");
                }
                ((TextView) binding.sharedBy).setVisibility(View.GONE);
                ((ImageButton) binding.deleteBtn).setOnClickListener(new WhiteboardMenuClickListener(this, whiteboardItem, 0));
                ((ImageButton) binding.editBtn).setOnClickListener(new WhiteboardMenuClickListener(this, whiteboardItem, 1));
                ((ImageButton) binding.shareBtn).setOnClickListener(new WhiteboardMenuClickListener(this, whiteboardItem, 2));
                // Whiteboards use the same button codes, 0 to 3, through their own listener class,
                // and always hide the shared-by line.
                dateViewHolder.itemView.setOnClickListener(new WhiteboardMenuClickListener(this, whiteboardItem, 3));
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so it reaches the caller as itself,
            // although onBindViewHolder declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateView(parent, "parent", R.layout.adapter_saved_highlightreel_item, parent, false);
        // missingId is moved forward before each lookup, so when a view is null it still holds the
        // id being looked for, and the exception names the first missing view.
        int missingId = R.id.delete_btn;
        ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.delete_btn);
        if (deleteButton != null) {
            missingId = R.id.edit_btn;
            ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.edit_btn);
            if (editButton != null) {
                missingId = R.id.highlight_date;
                TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.highlight_date);
                if (dateView != null) {
                    missingId = R.id.highlight_video_label;
                    TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.highlight_video_label);
                    if (labelView != null) {
                        missingId = R.id.share_btn;
                        ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.share_btn);
                        if (shareButton != null) {
                            missingId = R.id.shared_by;
                            TextView sharedByView = (TextView) ViewBindings.findChildViewById(view, R.id.shared_by);
                            if (sharedByView != null) {
                                missingId = R.id.vertical_guideline;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view,
                                        R.id.vertical_guideline);
                                if (guideline != null) {
                                    AdapterSavedHighlightreelItemBinding binding = new AdapterSavedHighlightreelItemBinding((ConstraintLayout) view,
                                            deleteButton, editButton, dateView, labelView, shareButton, sharedByView);
                                    return new DateViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the seven required views is missing, and the inflated
        // view is then discarded.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * T is inferred as an unchecked type at the call site, and the cast is erased, so the original
     * throwable is thrown unchanged. The method never returns; its return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
