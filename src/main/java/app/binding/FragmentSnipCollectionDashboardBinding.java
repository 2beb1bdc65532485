package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout fragment_snip_collection_dashboard, built by SnipCollectionDashboardFragment
 * after it has looked each view up (rootLayout is the root).
 */
public final class FragmentSnipCollectionDashboardBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.garlato.snipbackai.views.AddCustomTagView addCustomTagView;
    public final android.widget.ImageView cancelDeleteTag;
    public final android.widget.ImageView confirmDeleteTag;
    public final android.widget.ImageView createTagBtn;
    public final android.widget.LinearLayout deleteConfirmationHolder;
    public final android.widget.TextView fileInprogress;
    public final android.widget.ProgressBar fileProgress;
    public final android.widget.ImageView imageBack;
    public final com.wang.avi.AVLoadingIndicatorView loadingThumbnail;
    public final androidx.recyclerview.widget.RecyclerView membersListRv;
    public final android.widget.TextView noMemberData;
    public final androidx.constraintlayout.widget.ConstraintLayout playersHolder;
    public final android.widget.TextView tagListStep1NoTag;
    public final android.widget.TextView tagListStep2Label;
    public final android.widget.TextView tagListStep2NoTag;
    public final android.widget.TextView tagListStep3Label;
    public final android.widget.TextView tagListSubtitle;
    public final android.widget.TextView tagListTitle;
    public final android.widget.TextView teamsLabel;

    public FragmentSnipCollectionDashboardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull com.garlato.snipbackai.views.AddCustomTagView addCustomTagView,
            @NonNull android.widget.ImageView cancelDeleteTag,
            @NonNull android.widget.ImageView confirmDeleteTag,
            @NonNull android.widget.ImageView createTagBtn,
            @NonNull android.widget.LinearLayout deleteConfirmationHolder,
            @NonNull android.widget.TextView fileInprogress,
            @NonNull android.widget.ProgressBar fileProgress,
            @NonNull android.widget.ImageView imageBack,
            @NonNull com.wang.avi.AVLoadingIndicatorView loadingThumbnail,
            @NonNull androidx.recyclerview.widget.RecyclerView membersListRv,
            @NonNull android.widget.TextView noMemberData,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout playersHolder,
            @NonNull android.widget.TextView tagListStep1NoTag,
            @NonNull android.widget.TextView tagListStep2Label,
            @NonNull android.widget.TextView tagListStep2NoTag,
            @NonNull android.widget.TextView tagListStep3Label,
            @NonNull android.widget.TextView tagListSubtitle,
            @NonNull android.widget.TextView tagListTitle,
            @NonNull android.widget.TextView teamsLabel) {
        this.rootLayout = rootLayout;
        this.addCustomTagView = addCustomTagView;
        this.cancelDeleteTag = cancelDeleteTag;
        this.confirmDeleteTag = confirmDeleteTag;
        this.createTagBtn = createTagBtn;
        this.deleteConfirmationHolder = deleteConfirmationHolder;
        this.fileInprogress = fileInprogress;
        this.fileProgress = fileProgress;
        this.imageBack = imageBack;
        this.loadingThumbnail = loadingThumbnail;
        this.membersListRv = membersListRv;
        this.noMemberData = noMemberData;
        this.playersHolder = playersHolder;
        this.tagListStep1NoTag = tagListStep1NoTag;
        this.tagListStep2Label = tagListStep2Label;
        this.tagListStep2NoTag = tagListStep2NoTag;
        this.tagListStep3Label = tagListStep3Label;
        this.tagListSubtitle = tagListSubtitle;
        this.tagListTitle = tagListTitle;
        this.teamsLabel = teamsLabel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
