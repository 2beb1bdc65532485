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
 * Binding for R.layout.reel_filter, with the views its users read.
 */
public final class ReelFilterBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View defaultFilterRadio;
    public final android.view.View globalFilterRadio;
    public final android.view.View items;
    public final android.view.View notifyDataSetChanged;
    public final android.view.View periodLabel;
    public final android.view.View selectFolder;
    public final android.view.View selectedIndex;
    public final android.widget.TextView subtitleText;
    public final android.view.View teamFilterRadio;

    public ReelFilterBinding(@NonNull View rootView, android.view.View defaultFilterRadio, android.view.View globalFilterRadio, android.view.View items, android.view.View notifyDataSetChanged, android.view.View periodLabel, android.view.View selectFolder, android.view.View selectedIndex, android.widget.TextView subtitleText, android.view.View teamFilterRadio) {
        this.rootView = rootView;
        this.defaultFilterRadio = defaultFilterRadio;
        this.globalFilterRadio = globalFilterRadio;
        this.items = items;
        this.notifyDataSetChanged = notifyDataSetChanged;
        this.periodLabel = periodLabel;
        this.selectFolder = selectFolder;
        this.selectedIndex = selectedIndex;
        this.subtitleText = subtitleText;
        this.teamFilterRadio = teamFilterRadio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReelFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReelFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ReelFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.reel_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ReelFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultFilterRadio;
      android.view.View defaultFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (defaultFilterRadio == null) {
        break missingId;
      }

      id = R.id.globalFilterRadio;
      android.view.View globalFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (globalFilterRadio == null) {
        break missingId;
      }

      id = R.id.items;
      android.view.View items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.notifyDataSetChanged;
      android.view.View notifyDataSetChanged = ViewBindings.findChildViewById(rootView, id);
      if (notifyDataSetChanged == null) {
        break missingId;
      }

      id = R.id.periodLabel;
      android.view.View periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.selectFolder;
      android.view.View selectFolder = ViewBindings.findChildViewById(rootView, id);
      if (selectFolder == null) {
        break missingId;
      }

      id = R.id.selectedIndex;
      android.view.View selectedIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndex == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.teamFilterRadio;
      android.view.View teamFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (teamFilterRadio == null) {
        break missingId;
      }

      return new ReelFilterBinding(rootView, defaultFilterRadio, globalFilterRadio, items, notifyDataSetChanged, periodLabel, selectFolder, selectedIndex, subtitleText, teamFilterRadio);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
