/*
 * Lists a fixed set of data sections as checkboxes so the user can pick which ones to sync.
 * Checked sections are kept in selectedItems, and every bind reads that set to restore a row's
 * state. The listener is detached while the state is restored and attached again afterwards. The
 * Context used for text colors is taken from the first row that is bound. updateCheckBoxTextColor
 * therefore works only after at least one bind.
 */
package app.ui4;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.room.AppHelpers;

import app.binding.StandardEncrypterBinding;
import app.stats.NavigationSection;
import app.viewholder.SyncItemsViewHolder;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Row order and count come only from syncItems, which never changes after construction.
 */
public final class SyncSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first bind, when it is captured from that row's root view.
     */
    public Context context;
    /**
     * Ten sections in a fixed order: position 0 is Organization and position 9 is Sync All.
     */
    public final List syncItems;
    /**
     * A linked set, so a section is stored at most once and the order it was added in is kept.
     */
    public final LinkedHashSet selectedItems = new LinkedHashSet();

    public SyncSelectionAdapter() {
        this.syncItems = CollectionsKt.listOf(new NavigationSection[]{NavigationSection.ORGANIZATION, NavigationSection.GAMES, NavigationSection.SHARED_GAMES, NavigationSection.PUBLIC_GAMES, NavigationSection.USERS, NavigationSection.TEAMS, NavigationSection.CUSTOM_TAGS, NavigationSection.WHITEBOARDS, NavigationSection.BLOCKS, NavigationSection.SYNC_ALL});
    }

    /**
     * A checked box gets white text and an unchecked one black. Call this after each change to the
     * checked state so the color matches.
     */
    public final void updateCheckBoxTextColor(StandardEncrypterBinding standardEncrypterBinding) {
        CheckBox checkBox = (CheckBox) standardEncrypterBinding.secondary;
        Context context = this.context;
        // Throws NullPointerException if called before any row has been bound, because context is
        // still null then.
        checkBox.setTextColor(ColorStateList.valueOf(context.getColor(((CheckBox) standardEncrypterBinding.secondary).isChecked() ? R.color.colorWhite : R.color.colorBlack)));
    }

    @Override
    public final int getItemCount() {
        return this.syncItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SyncItemsViewHolder syncItemsViewHolder = (SyncItemsViewHolder) viewHolder;
        NavigationSection navigationSection = (NavigationSection) this.syncItems.get(i);
        if (this.context == null) {
            StandardEncrypterBinding standardEncrypterBinding = syncItemsViewHolder.binding;
            Context context = standardEncrypterBinding.getRootLayout().getContext();
            this.context = context;
        }
        // Detach the listener so restoring the checked state does not fire it
        ((CheckBox) syncItemsViewHolder.binding.secondary).setOnCheckedChangeListener(null);
        ((CheckBox) syncItemsViewHolder.binding.secondary).setChecked(this.selectedItems.contains(navigationSection));
        updateCheckBoxTextColor(syncItemsViewHolder.binding);
        String title;
        // Every section in syncItems has a case, so the default branch is reached only by a
        // constant missing from this switch.
        switch (navigationSection) {
            case ORGANIZATION:
                title = "Organization";
                break;
            case GAMES:
                title = "Games";
                break;
            case SHARED_GAMES:
                title = "Shared Games";
                break;
            case PUBLIC_GAMES:
                title = "Public Games";
                break;
            case USERS:
                title = "Users";
                break;
            case TEAMS:
                title = "Teams";
                break;
            case CUSTOM_TAGS:
                title = "Custom Tags";
                break;
            case WHITEBOARDS:
                title = "Whiteboards";
                break;
            case BLOCKS:
                title = "Blocks";
                break;
            case SYNC_ALL:
                title = "Sync All";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ((CheckBox) syncItemsViewHolder.binding.secondary).setText(title);
        ((CheckBox) syncItemsViewHolder.binding.secondary).setOnCheckedChangeListener(new SyncItemCheckListener(this, navigationSection, syncItemsViewHolder.binding));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = AppHelpers.inflateView(viewGroup, "parent", R.layout.sync_selection_item, viewGroup, false);
        // The layout must contain the selection_item checkbox; without it, inflation ends in the
        // exception below.
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflateView, R.id.selection_item);
        if (checkBox != null) {
            return new SyncItemsViewHolder(new StandardEncrypterBinding((ConstraintLayout) inflateView, checkBox, 3));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.selection_item)));
    }
}
