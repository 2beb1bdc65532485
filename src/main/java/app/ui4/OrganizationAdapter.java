/*
 * Shows each organization as one text row: its name, followed by the user's role there in
 * parentheses. onBindViewHolder maps the numeric role id to a label and swaps in a fixed name for
 * one organization type. onCreateViewHolder inflates a SimpleTextItemBinding into a
 * HeaderViewHolder.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.Organization;

import app.binding.SimpleTextItemBinding;
import app.callback.ScreenCallback;
import app.stats.UserRole;
import app.viewholder.HeaderViewHolder;

import java.util.ArrayList;

public final class OrganizationAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final Lazy lazyLoader;

    public OrganizationAdapter(Context context, ScreenCallback organizationItemClickListener) {
        this.context = context;
        this.items = new ArrayList();
        LazyKt.lazy(new UserEmailProvider(this, 0));
        this.lazyLoader = LazyKt.lazy(new UserEmailProvider(this, 1));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        Integer roleId = ((Organization) this.items.get(i)).getRoleId();
        String str;
        // A null role id leaves str null, so the row shows the bare name. Super admin and home
        // user both read "Admin", and a role id matching none of the listed roles reads "Player".
        if (roleId != null) {
            int intValue = roleId.intValue();
            if (intValue == UserRole.PLAYER.getRoleId()) {
                str = "Player";
            } else if (intValue == UserRole.COACH.getRoleId()) {
                str = "Coach";
            } else if (intValue == UserRole.SUPER_ADMIN.getRoleId() || intValue == UserRole.HOME_USER.getRoleId()) {
                str = "Admin";
            } else if (intValue == UserRole.FOLLOWER.getRoleId()) {
                str = "Follower";
            } else {
                str = "Player";
            }
        } else {
            str = null;
        }
        String name = ((Organization) this.items.get(i)).getName();
        Integer organizationType = ((Organization) this.items.get(i)).getOrganizationType();
        // Organization type 2 always displays as "Home" whatever its stored name. Example: type 2
        // with the coach role id reads "Home (Coach)", while an organization named Club with a
        // null role reads just "Club".
        if (organizationType != null && organizationType.intValue() == 2) {
            name = "Home";
        }
        SimpleTextItemBinding simpleTextItemBinding = headerViewHolder.binding;
        simpleTextItemBinding.itemNameText.setText(str != null ? (name + " (" + str + ")") : name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SimpleTextItemBinding simpleTextItemBindingInflate = SimpleTextItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new HeaderViewHolder(simpleTextItemBindingInflate);
    }
}
