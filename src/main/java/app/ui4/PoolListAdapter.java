/*
 * Lists pools by name, with a status icon tinted red for pools in selectedPools and dark grey for
 * the rest. setData either replaces or appends to the pool list and then rebinds everything. Each
 * row's click handler receives this adapter and that row's pool. The constructor stores the
 * dashboard fragment as the KioskListener.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui2.GamesDashboardFragment;
import app.ui5.ClickHandler;
import app.download2.AppUtilKt;
import app.binding.ImageTextBinding;
import app.viewholder.NotificationViewHolder;

import app.callbacks.KioskListener;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Pool.Pool;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

public final class PoolListAdapter extends RecyclerView.Adapter {
    public final KioskListener listener;
    public final String tag;
    public final ArrayList pools;
    public final ArrayList selectedPools;
    public final Context context;

    public PoolListAdapter(FragmentActivity context, GamesDashboardFragment listener) {
        this.context = context;
        this.listener = listener;
        // Tag for the log line written in setData.
        tag = PoolListAdapter.class.getCanonicalName();
        pools = new ArrayList();
        selectedPools = new ArrayList();
    }

    /**
     * Mode 1 replaces the list, and any other mode appends, so repeated calls with mode 2 keep
     * growing it. A null list with mode 1 empties the adapter; with any other mode it changes
     * nothing but still triggers a full rebind.
     */
    public final void setData(ArrayList newPools, int mode) {
        if (mode == 1) {
            pools.clear();
        }
        if (newPools != null) {
            pools.addAll(newPools);
        }
        // Logs the resulting count at error level, for example 10 after replacing the list with
        // ten pools.
        Log.e(tag, "setData: " + pools.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        Object poolObj = pools.get(position);
        Pool pool = (Pool) poolObj;
        ImageTextBinding binding = notificationViewHolder.binding;
        ((TextView) binding.titleText).setText(pool.getName());

        boolean isSelected;
        ArrayList list = selectedPools;
        if (list != null) {
            // Selection is decided by Pool equality through contains.
            isSelected = list.contains(pool);
        } else {
            isSelected = false;
        }

        // The tint is set on every bind, so a recycled row never keeps another pool's colour.
        ColorStateList colorStateList;
        if (isSelected) {
            colorStateList = ColorStateList.valueOf(AppUtilKt.getThemeColor(R.color.colorThemeRed, context));
        } else {
            colorStateList = ColorStateList.valueOf(AppUtilKt.getThemeColor(R.color.colorDarkGreyDim, context));
        }

        ((View) binding.iconImage).setBackgroundTintList(colorStateList);
        // The click handler receives this adapter and the bound pool.
        binding.getRootLayout().setOnClickListener(new ClickHandler(11, this, pool));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflated = AppHelpers.inflateView(parent, "parent", R.layout.pool_list_item, parent, false);
        // id tracks the current lookup, so the exception names item_name or status_icon, whichever
        // is missing first.
        int id = R.id.item_name;
        TextView tvName = (TextView) ViewBindings.findChildViewById(inflated, id);
        if (tvName != null) {
            id = R.id.status_icon;
            ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(inflated, id);
            if (ivStatus != null) {
                return new app.viewholder.NotificationViewHolder(
                        new ImageTextBinding(
                                (ConstraintLayout) inflated,
                                tvName,
                                ivStatus,
                                0
                        )
                );
            }
        }
        String missingName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
