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
 * Binding for R.layout.layout_snip_type_selection_dialog; app/ui2/VideoPlayerControlClickListener.kt looks the views up and builds it with the constructor.
 */
public final class SnipTypeSelectionBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.RadioButton myButton;
    public final android.widget.RadioButton playerButton;
    public final android.widget.RadioGroup group;
    public final android.widget.RadioButton statsButton;
    public final android.widget.RadioButton teamsButton;
    /**
     * The highlight merge-type radios (3 and 2) AppActionReceiver 0 reads; null where the layout lacks them.
     */
    @Nullable public final android.widget.RadioButton mergeTypeThreeRadio;
    @Nullable public final android.widget.RadioButton mergeTypeTwoRadio;

    public SnipTypeSelectionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.RadioButton myButton, android.widget.RadioButton playerButton, android.widget.RadioGroup group, android.widget.RadioButton statsButton, android.widget.RadioButton teamsButton, int variant) {
        this.rootView = rootView;
        this.myButton = myButton;
        this.playerButton = playerButton;
        this.group = group;
        this.statsButton = statsButton;
        this.teamsButton = teamsButton;
        this.mergeTypeThreeRadio = ViewBindings.findChildViewById(rootView, R.id.merge_type_three_radio);
        this.mergeTypeTwoRadio = ViewBindings.findChildViewById(rootView, R.id.merge_type_two_radio);
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnipTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnipTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SnipTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_snip_type_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static SnipTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_snips_button;
      android.widget.RadioButton myButton = ViewBindings.findChildViewById(rootView, id);
      if (myButton == null) {
        break missingId;
      }

      id = R.id.player_snips_button;
      android.widget.RadioButton playerButton = ViewBindings.findChildViewById(rootView, id);
      if (playerButton == null) {
        break missingId;
      }

      id = R.id.snips_group_button;
      android.widget.RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.stats_snips_button;
      android.widget.RadioButton statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.teams_snips_button;
      android.widget.RadioButton teamsButton = ViewBindings.findChildViewById(rootView, id);
      if (teamsButton == null) {
        break missingId;
      }

      return new SnipTypeSelectionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, myButton, playerButton, group, statsButton, teamsButton, 0);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
