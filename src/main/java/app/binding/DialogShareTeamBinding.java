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
 * Binding for R.layout.dialog_share_team, with the views its users read.
 */
public final class DialogShareTeamBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.RadioGroup shareOptions;
    public final android.widget.RadioButton coachLinkOption;
    public final android.widget.RadioButton followerLinkOption;
    public final android.widget.RadioButton shareCodeOption;

    public DialogShareTeamBinding(@NonNull View rootView, android.widget.RadioGroup shareOptions, android.widget.RadioButton coachLinkOption,
            android.widget.RadioButton followerLinkOption, android.widget.RadioButton shareCodeOption) {
        this.rootView = rootView;
        this.shareOptions = shareOptions;
        this.coachLinkOption = coachLinkOption;
        this.followerLinkOption = followerLinkOption;
        this.shareCodeOption = shareCodeOption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DialogShareTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogShareTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shareOptions;
      android.widget.RadioGroup shareOptions = ViewBindings.findChildViewById(rootView, id);
      if (shareOptions == null) {
        break missingId;
      }
      id = R.id.coach_link_option;
      android.widget.RadioButton coachLinkOption = ViewBindings.findChildViewById(rootView, id);
      if (coachLinkOption == null) {
        break missingId;
      }
      id = R.id.follower_link_option;
      android.widget.RadioButton followerLinkOption = ViewBindings.findChildViewById(rootView, id);
      if (followerLinkOption == null) {
        break missingId;
      }
      id = R.id.share_code_option;
      android.widget.RadioButton shareCodeOption = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeOption == null) {
        break missingId;
      }

      return new DialogShareTeamBinding(rootView, shareOptions, coachLinkOption, followerLinkOption, shareCodeOption);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
