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
 * Binding for R.layout.fragment_recruiter_playerlist, with the views its users read.
 */
public final class FragmentRecruiterPlayerlistBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.ImageView imageBtnBack;
    public final androidx.recyclerview.widget.RecyclerView rvPlayersList;
    public final android.widget.TextView txtViewTitle;
    public final android.widget.TextView txtNodata;

    public FragmentRecruiterPlayerlistBinding(@NonNull View rootView, android.widget.ImageView imageBtnBack, androidx.recyclerview.widget.RecyclerView rvPlayersList, android.widget.TextView txtViewTitle, android.widget.TextView txtNodata) {
        this.rootView = rootView;
        this.txtNodata = txtNodata;
        this.imageBtnBack = imageBtnBack;
        this.rvPlayersList = rvPlayersList;
        this.txtViewTitle = txtViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecruiterPlayerlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecruiterPlayerlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentRecruiterPlayerlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recruiter_playerlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FragmentRecruiterPlayerlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageBtnBack;
      android.widget.ImageView imageBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnBack == null) {
        break missingId;
      }

      id = R.id.rvPlayersList;
      androidx.recyclerview.widget.RecyclerView rvPlayersList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayersList == null) {
        break missingId;
      }

      id = R.id.txtViewTitle;
      android.widget.TextView txtViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTitle == null) {
        break missingId;
      }

      id = R.id.txtNodata;
      android.widget.TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      return new FragmentRecruiterPlayerlistBinding(rootView, imageBtnBack, rvPlayersList, txtViewTitle, txtNodata);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
