package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.popup_copy_stat_snip: the player's popup that copies a stat snip to the
 * user's own, the team's or the staff's snips (CopyStatSnipClickListener modes 0, 1 and 2).
 */
public final class CopyStatSnipBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView mySnip;
    public final TextView teamSnip;
    public final TextView staffSnip;

    private CopyStatSnipBinding(LinearLayout rootView, TextView mySnip, TextView teamSnip, TextView staffSnip) {
        this.rootView = rootView;
        this.mySnip = mySnip;
        this.teamSnip = teamSnip;
        this.staffSnip = staffSnip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CopyStatSnipBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.popup_copy_stat_snip, null, false);
        int id = R.id.my_snip;
        TextView mySnip = ViewBindings.findChildViewById(root, id);
        if (mySnip != null) {
            id = R.id.team_snip;
            TextView teamSnip = ViewBindings.findChildViewById(root, id);
            if (teamSnip != null) {
                id = R.id.staff_snip;
                TextView staffSnip = ViewBindings.findChildViewById(root, id);
                if (staffSnip != null) return new CopyStatSnipBinding((LinearLayout) root, mySnip, teamSnip, staffSnip);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
