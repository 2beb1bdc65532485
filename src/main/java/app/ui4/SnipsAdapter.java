/*
 * Shows snips with their upload sync status, grouped under a header that names the game and
 * session. A row shows no header when its game id and session id both equal those of the row
 * above. Because only adjacent rows are compared, snips of one game and session share a single
 * header only when they are consecutive. Other rows look the game up through a DBRepository made
 * for that bind. If the game is found the header reads like "Name(12) , Session Id:3"; otherwise
 * both the header and the title block are hidden. setSnips replaces the whole list and redraws it.
 */
package app.ui4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.viewholder.MenuViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import app.binding.TeamSearchBinding;
import app.binding.AdapterSnipstatusItemBinding;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SnipsAdapter extends RecyclerView.Adapter<MenuViewHolder>  {
    @NotNull
    public final Context context;
    /**
     * Backing list shared by the count, binding and getItemId; every element must be a SnipsItem.
     */
    public final ArrayList snips;

    /**
     * The id is stored as a string and parsed, so a non-numeric id throws NumberFormatException.
     */
    @Override
    public long getItemId(int position) {
        return Long.parseLong(((SnipsItem)snips.get(position)).getId());
    }

    @NotNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // missingId follows each lookup, so the exception names the first child view the layout
        // lacks.
        View view = AppHelpers.inflateView(parent, "parent", R.layout.adapter_snipstatus_item, parent, false);
        int missingId = R.id.layout_itemtitle;
        LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_itemtitle);
        if (titleLayout != null) {
            missingId = R.id.txt_game_name;
            TextView gameNameText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_game_name);
            if (gameNameText != null) {
                missingId = R.id.txt_id;
                TextView idText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_id);
                if (idText != null) {
                    missingId = R.id.txt_name;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_name);
                    if (nameText != null) {
                        missingId = R.id.txt_order;
                        TextView orderText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_order);
                        if (orderText != null) {
                            missingId = R.id.txt_status;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_status);
                            if (statusText != null) {
                                // All six children were found; the inflated root must be a
                                // ConstraintLayout for this cast.
                                AdapterSnipstatusItemBinding teamSearchItemBinding = new AdapterSnipstatusItemBinding((ConstraintLayout) view,
                                        titleLayout, gameNameText, idText, nameText, orderText, statusText);
                                return new MenuViewHolder(teamSearchItemBinding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NotNull MenuViewHolder holder, int position) {
        SnipsItem snipsItem = (SnipsItem) this.snips.get(position);
        // Stays empty when the order is null; only the grouped rows and the first row read it.
        String orderLabel = "";
        AdapterSnipstatusItemBinding binding = holder.binding;
        // The first row always attempts a header, since it has no previous row to compare with.
        if (position > 0) {
            // Rows of the same game and session as the previous row omit the game header
            if (Objects.equals(snipsItem.getGameId(), ((SnipsItem) this.snips.get(position - 1)).getGameId())
                    && Objects.equals(snipsItem.getSessionId(), ((SnipsItem) this.snips.get(position - 1)).getSessionId())) {
                ((TextView) binding.nameText).setText(snipsItem.getFilename());
                ((TextView) binding.idText).setText(snipsItem.getId().toString());
                // A null order shows as empty text here.
                TextView orderView = (TextView) binding.orderText;
                Integer order = snipsItem.getOrder();
                if (order != null) {
                    String orderString = order.toString();
                    if (orderString != null) {
                        orderLabel = orderString;
                    }
                }

                orderView.setText(orderLabel);
                ((TextView) binding.nameText).setText(snipsItem.getFilename());
                ((TextView) binding.statusText).setTextColor(this.context.getColor(R.color.colorBlack));
                // Status 0 shows "Sync Pending", 1 shows "AWS Upload In-Progress" in the bright
                // green color, and any other value, null included, shows "Sync Completed" in
                // black.
                Integer status = snipsItem.getStatus();
                if (status == null || status != 0) {
                    if (status == null || status != 1) {
                        ((TextView) binding.statusText).setText("Sync Completed");
                    } else {
                        ((TextView) binding.statusText).setText("AWS Upload In-Progress");
                        ((TextView) binding.statusText).setTextColor(this.context.getColor(R.color.ai_bright_green));
                    }
                } else {
                    ((TextView) binding.statusText).setText("Sync Pending");
                }

                ((TextView) binding.gameNameText).setVisibility(View.GONE);
                ((LinearLayout) binding.titleLayout).setVisibility(View.VISIBLE);
            } else {
                // A new DBRepository is made for each header bind; a null game id is looked up as
                // 0.
                DBRepository repository = new DBRepository(this.context);
                Integer gameId = snipsItem.getGameId();
                if (repository.getGameById(gameId != null ? gameId : 0) != null) {
                    Integer gameIdForLookup = snipsItem.getGameId();
                    GameItem gameItem = repository.getGameById(gameIdForLookup != null ? gameIdForLookup : 0);
                    TextView gameNameView = (TextView) binding.gameNameText;
                    String gameName = gameItem != null ? gameItem.getName() : null;
                    Integer gameIdForTitle = snipsItem.getGameId();
                    Integer sessionId = snipsItem.getSessionId();
                    // String concatenation prints nulls literally, so a missing game name shows as
                    // "null(12) , Session Id:3".
                    gameNameView.setText(gameName + "(" + gameIdForTitle + ") , Session Id:" + sessionId);
                    ((TextView) binding.nameText).setText(snipsItem.getFilename());
                    ((TextView) binding.idText).setText(snipsItem.getId().toString());
                    ((TextView) binding.orderText).setText(String.valueOf(snipsItem.getOrder()));
                    ((TextView) binding.nameText).setText(snipsItem.getFilename());
                    ((TextView) binding.statusText).setTextColor(this.context.getColor(R.color.colorBlack));
                    // Header rows word status 1 as "Sync InProgress" and keep the black text color
                    // set just above.
                    Integer status = snipsItem.getStatus();
                    if (status == null || status != 0) {
                        if (status == null || status != 1) {
                            ((TextView) binding.statusText).setText("Sync Completed");
                        } else {
                            ((TextView) binding.statusText).setText("Sync InProgress");
                        }
                    } else {
                        ((TextView) binding.statusText).setText("Sync Pending");
                    }

                    ((TextView) binding.gameNameText).setVisibility(View.VISIBLE);
                    ((LinearLayout) binding.titleLayout).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.gameNameText).setVisibility(View.GONE);
                    ((LinearLayout) binding.titleLayout).setVisibility(View.GONE);
                }
            }
        } else {
            // First row: same header logic as other header rows, but with the order text taken
            // from orderLabel, so a null order shows as empty.
            DBRepository repository = new DBRepository(this.context);
            Integer gameId = snipsItem.getGameId();
            if (repository.getGameById(gameId != null ? gameId : 0) != null) {
                Integer gameIdForLookup = snipsItem.getGameId();
                GameItem gameItem = repository.getGameById(gameIdForLookup != null ? gameIdForLookup : 0);
                TextView gameNameView = (TextView) binding.gameNameText;
                String gameName = gameItem != null ? gameItem.getName() : null;
                Integer gameIdForTitle = snipsItem.getGameId();
                Integer sessionId = snipsItem.getSessionId();
                gameNameView.setText(gameName + "(" + gameIdForTitle + ") , Session Id:" + sessionId);
                ((TextView) binding.nameText).setText(snipsItem.getFilename());
                ((TextView) binding.idText).setText(snipsItem.getId());
                TextView orderView = (TextView) binding.orderText;
                Integer order = snipsItem.getOrder();
                if (order != null) {
                    String orderString = order.toString();
                    if (orderString != null) {
                        orderLabel = orderString;
                    }
                }

                orderView.setText(orderLabel);
                ((TextView) binding.nameText).setText(snipsItem.getFilename());
                ((TextView) binding.gameNameText).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.titleLayout).setVisibility(View.VISIBLE);
                ((TextView) binding.statusText).setTextColor(this.context.getColor(R.color.colorBlack));
                // Same status mapping as other header rows: 0 pending, 1 in progress, anything
                // else completed.
                Integer status = snipsItem.getStatus();
                if (status == null || status != 0) {
                    if (status == null || status != 1) {
                        ((TextView) binding.statusText).setText("Sync Completed");
                    } else {
                        ((TextView) binding.statusText).setText("Sync InProgress");
                    }
                } else {
                    ((TextView) binding.statusText).setText("Sync Pending");
                }
            } else {
                ((TextView) binding.gameNameText).setVisibility(View.GONE);
                ((LinearLayout) binding.titleLayout).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Counts every snip in the list.
     */
    public int getItemCount() {
         return this.snips.size();
    }

    /**
     * Copies the new snips into the existing list and redraws every row, since each header depends
     * on the row before it.
     */
    public final void setSnips(@NotNull List snips) {
        this.snips.clear();
        this.snips.addAll(snips);
        this.notifyDataSetChanged();
    }

    /**
     * Starts with an empty list; rows appear after setSnips.
     */
    public SnipsAdapter(@NotNull FragmentActivity context)  {
        super();
        this.context = context;
        this.snips = new ArrayList();
        kotlin.LazyKt.lazy(new AdapterCallback(this, 17));
    }
}
