package app.playbook;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.PlayBook.Playbook;

import java.util.ArrayList;
import java.util.List;

import app.ui4.SwitchClickListener;
import listeners.OnPlaybookSelectedListener;

/**
 * The playbook tree as one list: each row is a PlaybookFolderModel, and an opened row has its
 * children listed right below it, one level deeper. A tap goes to SwitchClickListener kind 10,
 * which tells the listener.
 */
public final class PlaybookSelector extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity context;
    public final ArrayList<PlaybookFolderModel> items = new ArrayList<>();
    /** Row of the opened playbook, or -1. */
    public int selectedPosition = -1;
    public PlaybookFolderModel selectedItem;
    public OnPlaybookSelectedListener listener;

    public PlaybookSelector(FragmentActivity context) {
        this.context = context;
    }

    /**
     * Opens the row at position with the children carried by model (its childItemList of
     * Playbook). Open rows at the same level are closed first. A back press on the open row only closes
     * it. With reset, the children replace the whole list as top-level rows.
     */
    public final void updateItems(PlaybookFolderModel model, int position, boolean backPress, boolean reset) {
        List<?> children = model.childItemList != null ? model.childItemList : new ArrayList<>();
        if (reset || position < 0 || position >= items.size()) {
            items.clear();
            for (Object child : children) {
                items.add(new PlaybookFolderModel((Playbook) child, model.type, null, 8));
            }
            selectedPosition = -1;
            notifyDataSetChanged();
            return;
        }
        PlaybookFolderModel row = items.get(position);
        boolean wasOpen = row.isExpanded;
        int level = row.childLevel;
        int target = position;
        // Close the open rows at this level or deeper (ancestors stay open): drop their subtrees.
        for (int i = 0; i < items.size(); i++) {
            PlaybookFolderModel open = items.get(i);
            if (!open.isExpanded || open.childLevel < level) continue;
            open.isExpanded = false;
            int end = i + 1;
            while (end < items.size() && items.get(end).childLevel > open.childLevel) end++;
            int removed = end - (i + 1);
            items.subList(i + 1, end).clear();
            if (target > i) target -= removed;
        }
        if (backPress && wasOpen) {
            selectedPosition = -1;
            notifyDataSetChanged();
            return;
        }
        PlaybookFolderModel opened = items.get(target);
        opened.isExpanded = true;
        int at = target + 1;
        for (Object child : children) {
            PlaybookFolderModel childRow = new PlaybookFolderModel((Playbook) child, model.type, null, 8);
            childRow.childLevel = opened.childLevel + 1;
            items.add(at++, childRow);
        }
        selectedPosition = target;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playbook_folder_row, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaybookFolderModel model = items.get(position);
        TextView name = holder.itemView.findViewById(R.id.playbook_name);
        name.setText(model.playbook != null ? model.playbook.getName() : "");
        // Deeper rows are indented; the open row is marked.
        int indent = (int) (16 * (model.childLevel + 1) * holder.itemView.getResources().getDisplayMetrics().density);
        name.setPadding(indent, name.getPaddingTop(), name.getPaddingRight(), name.getPaddingBottom());
        name.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFCDD2") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new SwitchClickListener(this, model, position, 10));
    }
}
