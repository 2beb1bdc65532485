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
 * Binding for R.layout.playbook_dashboard (the rows of app/playbook/PlaybookDashboardFragment.java).
 */
public final class PlaybookDashboardBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.webkit.WebView framePlaybookContainer;
    @NonNull
    public final android.widget.ImageButton imageBtnBack;
    @NonNull
    public final android.widget.RelativeLayout imageBtnBookMark;
    @NonNull
    public final android.widget.ImageView imgTag;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeamParent;
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
    @NonNull
    public final android.view.View shadow;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline teamsListGuideline;
    @NonNull
    public final android.widget.TextView txtLabelTeams;
    @NonNull
    public final android.widget.TextView txtNodata;
    @NonNull
    public final android.widget.TextView txtNodataTeams;

    public PlaybookDashboardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.webkit.WebView framePlaybookContainer, @NonNull android.widget.ImageButton imageBtnBack, @NonNull android.widget.RelativeLayout imageBtnBookMark, @NonNull android.widget.ImageView imgTag, @NonNull androidx.recyclerview.widget.RecyclerView rvTeamParent, @NonNull android.widget.HorizontalScrollView scrollView, @NonNull android.view.View shadow, @NonNull androidx.constraintlayout.widget.Guideline teamsListGuideline, @NonNull android.widget.TextView txtLabelTeams, @NonNull android.widget.TextView txtNodata, @NonNull android.widget.TextView txtNodataTeams) {
        this.rootView = rootView;
        this.framePlaybookContainer = framePlaybookContainer;
        this.imageBtnBack = imageBtnBack;
        this.imageBtnBookMark = imageBtnBookMark;
        this.imgTag = imgTag;
        this.rvTeamParent = rvTeamParent;
        this.scrollView = scrollView;
        this.shadow = shadow;
        this.teamsListGuideline = teamsListGuideline;
        this.txtLabelTeams = txtLabelTeams;
        this.txtNodata = txtNodata;
        this.txtNodataTeams = txtNodataTeams;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaybookDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybookDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.playbook_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static PlaybookDashboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.framePlaybookContainer;
            android.webkit.WebView framePlaybookContainer = ViewBindings.findChildViewById(rootView, id);
            if (framePlaybookContainer == null) {
                break missingId;
            }

            id = R.id.imageBtnBack;
            android.widget.ImageButton imageBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnBack == null) {
                break missingId;
            }

            id = R.id.imageBtnBookMark;
            android.widget.RelativeLayout imageBtnBookMark = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnBookMark == null) {
                break missingId;
            }

            id = R.id.img_tag;
            android.widget.ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
            if (imgTag == null) {
                break missingId;
            }

            id = R.id.rv_teamParent;
            androidx.recyclerview.widget.RecyclerView rvTeamParent = ViewBindings.findChildViewById(rootView, id);
            if (rvTeamParent == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            android.widget.HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shadow;
            android.view.View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.teams_list_guideline;
            androidx.constraintlayout.widget.Guideline teamsListGuideline = ViewBindings.findChildViewById(rootView, id);
            if (teamsListGuideline == null) {
                break missingId;
            }

            id = R.id.txt_label_teams;
            android.widget.TextView txtLabelTeams = ViewBindings.findChildViewById(rootView, id);
            if (txtLabelTeams == null) {
                break missingId;
            }

            id = R.id.txt_nodata;
            android.widget.TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
            if (txtNodata == null) {
                break missingId;
            }

            id = R.id.txt_nodata_teams;
            android.widget.TextView txtNodataTeams = ViewBindings.findChildViewById(rootView, id);
            if (txtNodataTeams == null) {
                break missingId;
            }

            return new PlaybookDashboardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, framePlaybookContainer, imageBtnBack, imageBtnBookMark, imgTag, rvTeamParent, scrollView, shadow, teamsListGuideline, txtLabelTeams, txtNodata, txtNodataTeams);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
