package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlato.snipbackai.views.AddCustomTagView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for R.layout.fragment_custom_tag_dashboard_phone; CustomTagsDashboardFragment looks the
 * views up itself and passes them in layout order.
 */
public final class FragmentCustomTagDashboardPhoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AddCustomTagView addTagContainer;
    public final Button cancelBtn;
    public final ImageView createNewTag;
    public final TextView fileInprogress;
    public final ProgressBar fileProgress;
    public final ConstraintLayout fileProgressContainer;
    public final ConstraintLayout rootContainer;
    public final ImageView imageBack;
    public final AVLoadingIndicatorView loadingThumbnail;
    public final ConstraintLayout membersHolder;
    public final RecyclerView membersListRv;
    public final TextView noCollectionData;
    public final TextView noMemberData;
    public final Button okayBtn;
    public final ConstraintLayout tagCollectionHolder;
    public final RecyclerView tagCollectionListRv;
    public final TextView tagListTitle;
    public final TextView teamsLabel;

    public FragmentCustomTagDashboardPhoneBinding(@NonNull ConstraintLayout rootView, AddCustomTagView addTagContainer,
            Button cancelBtn, ImageView createNewTag, TextView fileInprogress, ProgressBar fileProgress,
            ConstraintLayout fileProgressContainer, ConstraintLayout rootContainer, ImageView imageBack,
            AVLoadingIndicatorView loadingThumbnail, ConstraintLayout membersHolder, RecyclerView membersListRv,
            TextView noCollectionData, TextView noMemberData, Button okayBtn, ConstraintLayout tagCollectionHolder,
            RecyclerView tagCollectionListRv, TextView tagListTitle, TextView teamsLabel) {
        this.rootView = rootView;
        this.addTagContainer = addTagContainer;
        this.cancelBtn = cancelBtn;
        this.createNewTag = createNewTag;
        this.fileInprogress = fileInprogress;
        this.fileProgress = fileProgress;
        this.fileProgressContainer = fileProgressContainer;
        this.rootContainer = rootContainer;
        this.imageBack = imageBack;
        this.loadingThumbnail = loadingThumbnail;
        this.membersHolder = membersHolder;
        this.membersListRv = membersListRv;
        this.noCollectionData = noCollectionData;
        this.noMemberData = noMemberData;
        this.okayBtn = okayBtn;
        this.tagCollectionHolder = tagCollectionHolder;
        this.tagCollectionListRv = tagCollectionListRv;
        this.tagListTitle = tagListTitle;
        this.teamsLabel = teamsLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
