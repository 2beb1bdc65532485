package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.adapter_snipstatus_item (the rows of app/ui4/SnipsAdapter.java).
 */
public final class AdapterSnipstatusItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.LinearLayout titleLayout;
    @NonNull
    public final android.widget.TextView gameNameText;
    @NonNull
    public final android.widget.TextView idText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView orderText;
    @NonNull
    public final android.widget.TextView statusText;

    public AdapterSnipstatusItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout titleLayout, @NonNull android.widget.TextView gameNameText, @NonNull android.widget.TextView idText, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView orderText, @NonNull android.widget.TextView statusText) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.gameNameText = gameNameText;
        this.idText = idText;
        this.nameText = nameText;
        this.orderText = orderText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSnipstatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_snipstatus_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static AdapterSnipstatusItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_itemtitle;
            android.widget.LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.txt_game_name;
            android.widget.TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
            if (gameNameText == null) {
                break missingId;
            }

            id = R.id.txt_id;
            android.widget.TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.txt_name;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.txt_order;
            android.widget.TextView orderText = ViewBindings.findChildViewById(rootView, id);
            if (orderText == null) {
                break missingId;
            }

            id = R.id.txt_status;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new AdapterSnipstatusItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleLayout, gameNameText, idText, nameText, orderText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
