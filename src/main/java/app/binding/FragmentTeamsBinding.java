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
 * Binding for R.layout.fragment_teams, with the views its users read.
 */
public final class FragmentTeamsBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View createNewTeam;
    public final android.view.View editMembers;
    public final android.widget.ImageView imageBack;
    public final android.view.View noMemberData;
    public final android.view.View noTeamsData;
    public final androidx.recyclerview.widget.RecyclerView playersListRv;
    public final android.widget.AutoCompleteTextView playersListSearch;
    public final android.widget.LinearLayout playersListSearchHolder;
    public final android.view.View shareTeam;
    public final android.view.View statEnable;
    public final androidx.recyclerview.widget.RecyclerView teamsListRv;

    public FragmentTeamsBinding(@NonNull View rootView, android.view.View createNewTeam, android.view.View editMembers, android.widget.ImageView imageBack, android.view.View noMemberData, android.view.View noTeamsData, androidx.recyclerview.widget.RecyclerView playersListRv, android.widget.AutoCompleteTextView playersListSearch, android.widget.LinearLayout playersListSearchHolder, android.view.View shareTeam, android.view.View statEnable, androidx.recyclerview.widget.RecyclerView teamsListRv) {
        this.rootView = rootView;
        this.createNewTeam = createNewTeam;
        this.editMembers = editMembers;
        this.imageBack = imageBack;
        this.noMemberData = noMemberData;
        this.noTeamsData = noTeamsData;
        this.playersListRv = playersListRv;
        this.playersListSearch = playersListSearch;
        this.playersListSearchHolder = playersListSearchHolder;
        this.shareTeam = shareTeam;
        this.statEnable = statEnable;
        this.teamsListRv = teamsListRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_teams, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FragmentTeamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createNewTeam;
      android.view.View createNewTeam = ViewBindings.findChildViewById(rootView, id);
      if (createNewTeam == null) {
        break missingId;
      }

      id = R.id.editMembers;
      android.view.View editMembers = ViewBindings.findChildViewById(rootView, id);
      if (editMembers == null) {
        break missingId;
      }

      id = R.id.imageBack;
      android.widget.ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.noMemberData;
      android.view.View noMemberData = ViewBindings.findChildViewById(rootView, id);
      if (noMemberData == null) {
        break missingId;
      }

      id = R.id.noTeamsData;
      android.view.View noTeamsData = ViewBindings.findChildViewById(rootView, id);
      if (noTeamsData == null) {
        break missingId;
      }

      id = R.id.playersListRv;
      androidx.recyclerview.widget.RecyclerView playersListRv = ViewBindings.findChildViewById(rootView, id);
      if (playersListRv == null) {
        break missingId;
      }

      id = R.id.playersListSearch;
      android.widget.AutoCompleteTextView playersListSearch = ViewBindings.findChildViewById(rootView, id);
      if (playersListSearch == null) {
        break missingId;
      }

      id = R.id.playersListSearchHolder;
      android.widget.LinearLayout playersListSearchHolder = ViewBindings.findChildViewById(rootView, id);
      if (playersListSearchHolder == null) {
        break missingId;
      }

      id = R.id.shareTeam;
      android.view.View shareTeam = ViewBindings.findChildViewById(rootView, id);
      if (shareTeam == null) {
        break missingId;
      }

      id = R.id.statEnable;
      android.view.View statEnable = ViewBindings.findChildViewById(rootView, id);
      if (statEnable == null) {
        break missingId;
      }

      id = R.id.teamsListRv;
      androidx.recyclerview.widget.RecyclerView teamsListRv = ViewBindings.findChildViewById(rootView, id);
      if (teamsListRv == null) {
        break missingId;
      }

      return new FragmentTeamsBinding(rootView, createNewTeam, editMembers, imageBack, noMemberData, noTeamsData, playersListRv, playersListSearch, playersListSearchHolder, shareTeam, statEnable, teamsListRv);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
