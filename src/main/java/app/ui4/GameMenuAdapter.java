/*
 * Builds the list of action rows for one game's menu and binds each row to a clickable title. The
 * constructor does all of the filtering once. It starts from every EventAction, removes the ones
 * the dashboard's current library filter excludes, and then hides more based on the game's
 * broadcast, upload, stats, stream and sport fields, leaving the result in visibleItems.
 * getItemCount and onBindViewHolder read only visibleItems, so later changes to the game or the
 * filter have no effect until a new adapter is built. onCreateViewHolder caches the context and
 * app preferences that binding later reads to relabel, dim or disable rows for the current user
 * and tab.
 */
package app.ui4;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.stats.EventAction;
import app.stats.LibrarySection;
import app.stats.SportType;
import app.ui.ReportPathBuilder;
import app.ui2.GamesDashboardFragment;
import app.download2.AppUtilKt;
import app.binding.ImageTileBinding;
import app.binding.GameMenuItemBinding;
import app.viewholder.WidgetViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;

import java.util.ArrayList;
import java.util.List;

public final class GameMenuAdapter extends RecyclerView.Adapter {
    /**
     * Its status fields decide in the constructor which actions are visible, and its creator and
     * statistics URL are checked again on every bind.
     */
    public final GameItem gameItem;
    public final LibrarySection selectedTab;
    public final ReportPathBuilder listener;
    /**
     * Holds only the actions left after the library-filter pass; the per-game hiding is applied to
     * visibleItems, not here.
     */
    public final List allItems;
    /**
     * Holds the rows actually shown, in EventAction declaration order minus the removed entries;
     * list indexes map one-to-one to adapter positions.
     */
    public final ArrayList visibleItems;
    /**
     * context and pref are both null until the first onCreateViewHolder fills them;
     * onBindViewHolder reads pref, so it relies on RecyclerView creating a holder before binding
     * one.
     */
    public Context context;
    public SharedPreferences pref;

    public GameMenuAdapter(
            GameItem gameItem,
            LibrarySection selectedTab,
            ReportPathBuilder listener
    ) {
        super();
        this.gameItem = gameItem;
        this.selectedTab = selectedTab;
        this.listener = listener;
        // Starts from every EventAction in declaration order, so the menu order follows the enum;
        // the list must be mutable for the removals below.
        List all = ArraysKt.toMutableList(EventAction.values());
        // Drop the actions that don't apply to the current library filter
        switch (GamesDashboardFragment.currentFilterState) {
            case EVENT:
                all.remove(EventAction.RESTORE);
                all.remove(EventAction.ADD_TO_MYACCOUNT);
                // Copies into a read-only Kotlin list; each filtered case makes this copy, while
                // the default case keeps the mutable list.
                all = CollectionsKt.toList(all);
                break;
            // This case and the public-film and deleted-film cases strip most actions; removing an
            // entry that is already absent just returns false.
            case MULTI_STATS:
                all.remove(EventAction.UPLOAD_VIDEO);
                all.remove(EventAction.LOCAL_PLAYBACK);
                all.remove(EventAction.UPLOAD_STATS);
                all.remove(EventAction.VIEW_SNIP_STATS);
                all.remove(EventAction.DOWNLOAD_MP4);
                all.remove(EventAction.VIEW_STATUS);
                all.remove(EventAction.OPEN_SNIPPER);
                all.remove(EventAction.SHARE_LIVE_STREAM_URL);
                all.remove(EventAction.SHARE_GAME);
                all.remove(EventAction.BASEBALL_SCORING);
                all.remove(EventAction.BASKET_BALL_SCORING);
                all.remove(EventAction.WEIGHT_LIFTING_SCORING);
                all.remove(EventAction.TENNIS_SCORING);
                all.remove(EventAction.VOLLEYBALL_SCORING);
                all.remove(EventAction.FOOTBALL_SCORING);
                all.remove(EventAction.SCOREBOARD_INPUT);
                all.remove(EventAction.DELETE);
                all.remove(EventAction.ADD_TO_MYACCOUNT);
                all.remove(EventAction.RELOAD_GAME);
                all.remove(EventAction.END_GAME);
                all.remove(EventAction.RESTORE);
                all.remove(EventAction.SET_UP_KIOSK);
                all = CollectionsKt.toList(all);
                break;
            case PRACTICES:
                all.remove(EventAction.RESTORE);
                all.remove(EventAction.ADD_TO_MYACCOUNT);
                all = CollectionsKt.toList(all);
                break;
            case PUBLIC_FILM:
                all.remove(EventAction.EDIT_GAME);
                all.remove(EventAction.UPLOAD_VIDEO);
                all.remove(EventAction.LOCAL_PLAYBACK);
                all.remove(EventAction.UPLOAD_STATS);
                all.remove(EventAction.VIEW_SNIP_STATS);
                all.remove(EventAction.DOWNLOAD_MP4);
                all.remove(EventAction.VIEW_STATUS);
                all.remove(EventAction.OPEN_SNIPPER);
                all.remove(EventAction.SHARE_LIVE_STREAM_URL);
                all.remove(EventAction.SHARE_GAME);
                all.remove(EventAction.BASEBALL_SCORING);
                all.remove(EventAction.BASKET_BALL_SCORING);
                all.remove(EventAction.WEIGHT_LIFTING_SCORING);
                all.remove(EventAction.TENNIS_SCORING);
                all.remove(EventAction.VOLLEYBALL_SCORING);
                all.remove(EventAction.FOOTBALL_SCORING);
                all.remove(EventAction.SCOREBOARD_INPUT);
                all.remove(EventAction.RESTORE);
                all.remove(EventAction.END_GAME);
                all.remove(EventAction.DELETE);
                all.remove(EventAction.SET_UP_KIOSK);
                all = CollectionsKt.toList(all);
                break;
            case SCOUT:
                all.remove(EventAction.RESTORE);
                all.remove(EventAction.ADD_TO_MYACCOUNT);
                all = CollectionsKt.toList(all);
                break;
            case DELETED_FILM:
                all.remove(EventAction.EDIT_GAME);
                all.remove(EventAction.UPLOAD_VIDEO);
                all.remove(EventAction.LOCAL_PLAYBACK);
                all.remove(EventAction.UPLOAD_STATS);
                all.remove(EventAction.VIEW_SNIP_STATS);
                all.remove(EventAction.DOWNLOAD_MP4);
                all.remove(EventAction.VIEW_STATUS);
                all.remove(EventAction.OPEN_SNIPPER);
                all.remove(EventAction.SHARE_LIVE_STREAM_URL);
                all.remove(EventAction.SHARE_GAME);
                all.remove(EventAction.BASEBALL_SCORING);
                all.remove(EventAction.BASKET_BALL_SCORING);
                all.remove(EventAction.WEIGHT_LIFTING_SCORING);
                all.remove(EventAction.TENNIS_SCORING);
                all.remove(EventAction.VOLLEYBALL_SCORING);
                all.remove(EventAction.FOOTBALL_SCORING);
                all.remove(EventAction.SCOREBOARD_INPUT);
                all.remove(EventAction.END_GAME);
                all.remove(EventAction.ADD_TO_MYACCOUNT);
                all.remove(EventAction.RELOAD_GAME);
                all.remove(EventAction.SET_UP_KIOSK);
                all = CollectionsKt.toList(all);
                break;
            default:
                break;
        }

        allItems = all;
        visibleItems = new ArrayList();
        // clear() on a fresh list does nothing; copying with addAll keeps allItems untouched by
        // the removals below.
        visibleItems.clear();
        visibleItems.addAll(allItems);

        // A live-broadcast value of 2 hides the upload row; any other value keeps it.
        if (gameItem.isLiveBroadcasting() == 2) {
            visibleItems.remove(EventAction.UPLOAD_VIDEO);
        }

        // End Game stays only when the upload status is exactly 1.
        if (1 != gameItem.getUploadStatus()) {
            visibleItems.remove(EventAction.END_GAME);
        }

        // The two stats rows exclude each other: status 2 keeps VIEW_SNIP_STATS and drops
        // UPLOAD_STATS, and any other status does the reverse. For example, status 0 leaves
        // UPLOAD_STATS and removes VIEW_SNIP_STATS.
        if (gameItem.getStatStatus() == 2) {
            visibleItems.remove(EventAction.UPLOAD_STATS);
        } else {
            visibleItems.remove(EventAction.VIEW_SNIP_STATS);
        }

        if (gameItem.getStreamStatus() == 2) {
            visibleItems.remove(EventAction.SHARE_LIVE_STREAM_URL);
        }

        // A null or empty statistics URL hides VIEW_SNIP_STATS even when the stat status is 2, so
        // that row needs both conditions.
        String url = gameItem.getStatisticsUrl();
        if (url == null || url.length() == 0) {
            visibleItems.remove(EventAction.VIEW_SNIP_STATS);
        }
        // Removed unconditionally, and visibleItems is only changed in this constructor, so
        // SET_AS_MASTER never appears in this menu.
        visibleItems.remove(EventAction.SET_AS_MASTER);
        // A unique id of 0 hides the master-device status row.
        if (gameItem.getUniqueId() == 0) {
            visibleItems.remove(EventAction.VIEW_MASTER_DEVICE_STATUS);
        }

        // Kiosk setup is hidden only when stream and upload status are both 2; either one alone
        // keeps it.
        if (gameItem.getStreamStatus() == 2 && gameItem.getUploadStatus() == 2) {
            visibleItems.remove(EventAction.SET_UP_KIOSK);
        }

        // Hide the scoring actions that belong to other sports
        int category = gameItem.getCategory();
        EventAction[] disabledActivities;
        // Each known sport keeps only its own scoring row. Every sport other than GENERIC also
        // drops SCOREBOARD_INPUT, while GENERIC keeps SCOREBOARD_INPUT and drops all six
        // sport-specific rows. For example, a basketball game keeps BASKET_BALL_SCORING and loses
        // SCOREBOARD_INPUT.
        if (category == SportType.GENERIC.getCode()) {
            disabledActivities = new EventAction[]{
                    EventAction.WEIGHT_LIFTING_SCORING,
                    EventAction.BASKET_BALL_SCORING,
                    EventAction.BASEBALL_SCORING,
                    EventAction.TENNIS_SCORING,
                    EventAction.FOOTBALL_SCORING,
                    EventAction.VOLLEYBALL_SCORING
            };
        } else if (category == SportType.BASKETBALL.getCode()) {
            disabledActivities = new EventAction[]{
                    EventAction.WEIGHT_LIFTING_SCORING,
                    EventAction.BASEBALL_SCORING,
                    EventAction.TENNIS_SCORING,
                    EventAction.SCOREBOARD_INPUT,
                    EventAction.FOOTBALL_SCORING,
                    EventAction.VOLLEYBALL_SCORING
            };
        } else if (category == SportType.BASEBALL.getCode()) {
            disabledActivities = new EventAction[]{
                    EventAction.WEIGHT_LIFTING_SCORING,
                    EventAction.BASKET_BALL_SCORING,
                    EventAction.TENNIS_SCORING,
                    EventAction.VOLLEYBALL_SCORING,
                    EventAction.FOOTBALL_SCORING,
                    EventAction.SCOREBOARD_INPUT
            };
        } else if (category == SportType.TENNIS.getCode()) {
            disabledActivities = new EventAction[]{
                    EventAction.WEIGHT_LIFTING_SCORING,
                    EventAction.BASKET_BALL_SCORING,
                    EventAction.BASEBALL_SCORING,
                    EventAction.SCOREBOARD_INPUT,
                    EventAction.FOOTBALL_SCORING,
                    EventAction.VOLLEYBALL_SCORING
            };
        } else if (category == SportType.WEIGHT_LIFTING.getCode()) {
            disabledActivities = new EventAction[]{
                    EventAction.BASKET_BALL_SCORING,
                    EventAction.BASEBALL_SCORING,
                    EventAction.TENNIS_SCORING,
                    EventAction.VOLLEYBALL_SCORING,
                    EventAction.FOOTBALL_SCORING,
                    EventAction.SCOREBOARD_INPUT
            };
        } else if (category == SportType.VOLLEYBALL.getCode()) {
            disabledActivities = new EventAction[]{
                    EventAction.WEIGHT_LIFTING_SCORING,
                    EventAction.BASKET_BALL_SCORING,
                    EventAction.BASEBALL_SCORING,
                    EventAction.TENNIS_SCORING,
                    EventAction.FOOTBALL_SCORING,
                    EventAction.SCOREBOARD_INPUT
            };
        } else if (category == SportType.FOOTBALL.getCode()) {
            disabledActivities = new EventAction[]{
                    EventAction.WEIGHT_LIFTING_SCORING,
                    EventAction.BASKET_BALL_SCORING,
                    EventAction.BASEBALL_SCORING,
                    EventAction.TENNIS_SCORING,
                    EventAction.VOLLEYBALL_SCORING,
                    EventAction.SCOREBOARD_INPUT
            };
        } else {
            // An unrecognised category removes nothing here, so every scoring row left by the
            // earlier passes stays visible.
            disabledActivities = new EventAction[0];
        }

        // Entries already removed earlier, for instance by a filter that stripped all scoring
        // rows, make remove a harmless no-op.
        for (EventAction eventAction : disabledActivities) {
            visibleItems.remove(eventAction);
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a WidgetViewHolder.
        WidgetViewHolder widgetViewHolder = (WidgetViewHolder) holder;
        EventAction eventAction = (EventAction) visibleItems.get(position);
        GameMenuItemBinding itemBinding = widgetViewHolder.binding;
        ((TextView) itemBinding.titleText).setText(((EventAction) visibleItems.get(position)).getDisplayName());
        // The listener captures this adapter together with the position as it was at bind time.
        itemBinding.getRoot().setOnClickListener(new app.ui4.DeviceItemClickListener(this, position, 3));
        // Enabled state and alpha are reset on every bind because holders are recycled; without
        // this reset, a row dimmed for one action would stay dimmed when reused for another.
        itemBinding.getRoot().setEnabled(true);
        ((TextView) itemBinding.titleText).setAlpha(1.0f);
        // The stats row is relabelled only for the game's creator, a coach or an admin; for
        // everyone else it keeps its display name and stays enabled. A missing user_id reads as 0.
        if (gameItem.getCreatedBy() != pref.getInt("user_id", 0)
                && !pref.getBoolean("is_coach", false)
                && !pref.getBoolean("is_admin", false)) {
            // No-op
        } else if (eventAction == EventAction.UPLOAD_STATS) {
            String st = gameItem.getStatisticsUrl();
            // A non-empty statistics URL switches the row to viewing; otherwise it offers an
            // upload.
            boolean shouldSet = !(st == null || st.length() <= 0);
            if (shouldSet) {
                ((TextView) itemBinding.titleText).setText("View Statistics");
            } else {
                ((TextView) itemBinding.titleText).setText("Upload Statistics");
                // Without statistics, the row is dimmed and disabled unless ArraysKt.contains accepts the
                // current user_id against this list.
                Integer[] allowedUserIds = new Integer[]{3316, 1707};
                int userId = pref.getInt("user_id", 0);
                if (!ArraysKt.contains(allowedUserIds, userId)) {
                    itemBinding.getRoot().setEnabled(false);
                    ((TextView) itemBinding.titleText).setAlpha(0.5f);
                }
            }
        }

        // This applies whatever the ownership; only the admin flag changes the label.
        if (eventAction == EventAction.OPEN_SNIPPER) {
            if (pref.getBoolean("is_admin", false)) {
                ((TextView) itemBinding.titleText).setText("Open Controller/Snipper");
            } else {
                ((TextView) itemBinding.titleText).setText("Open Snipper");
            }
        }

        // For games opened from the shared-with-me tab, sharing is dimmed and disabled, but the
        // row is still shown.
        if (eventAction == EventAction.SHARE_GAME && selectedTab == LibrarySection.SHARED_WITH_ME) {
            itemBinding.getRoot().setEnabled(false);
            ((TextView) itemBinding.titleText).setAlpha(0.5f);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and preferences are taken from the first parent and kept; later calls reuse
        // them.
        if (context == null) {
            Context ctx = parent.getContext();
            context = ctx;
        }
        if (pref == null) {
            pref = AppUtilKt.getAppPreferences(context);
        }

        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_menu_item, parent, false);
        // id always holds the last looked-up id, so the exception below names the first missing
        // view. If menu_item is found but view_underline is not, the message names view_underline.
        int id = R.id.menu_item;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflated, id);
        if (tvTitle != null) {
            id = R.id.view_underline;
            View view = ViewBindings.findChildViewById(inflated, id);
            if (view != null) {
                return new app.viewholder.WidgetViewHolder(
                        new GameMenuItemBinding(
                                (ConstraintLayout) inflated,
                                tvTitle,
                                view)
                );
            }
        }
        // Reached only when the inflated layout lacks one of the two required children.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }
}
