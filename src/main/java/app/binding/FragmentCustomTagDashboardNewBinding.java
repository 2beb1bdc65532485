package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlato.snipbackai.views.AddCustomTagView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for R.layout.fragment_custom_tag_dashboard_new; CustomTagsDashboardFragment2 looks the
 * views up itself and passes them in layout order.
 */
public final class FragmentCustomTagDashboardNewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AddCustomTagView addCustomTagView;
    public final ImageView cancelDeleteTag;
    public final ImageView confirmDeleteTag;
    public final ImageView createTagBtn;
    public final ImageView createTagCollectionBtn;
    public final LinearLayout deleteConfirmationHolder;
    public final ProgressBar fileProgress;
    public final ConstraintLayout fileProgressContainer;
    public final ConstraintLayout rootContainer;
    public final ImageView imageBack;
    public final AVLoadingIndicatorView loadingThumbnail;
    public final RecyclerView membersListRv;
    public final TextView noCollectionData;
    public final TextView noMemberData;
    public final ConstraintLayout playersHolder;
    public final RecyclerView tagCollectionListRv;
    public final Guideline tagListGuideline;
    public final TextView tagListHeader;

    public FragmentCustomTagDashboardNewBinding(@NonNull ConstraintLayout rootView, AddCustomTagView addCustomTagView,
            ImageView cancelDeleteTag, ImageView confirmDeleteTag, ImageView createTagBtn, ImageView createTagCollectionBtn,
            LinearLayout deleteConfirmationHolder, ProgressBar fileProgress, ConstraintLayout fileProgressContainer,
            ConstraintLayout rootContainer, ImageView imageBack, AVLoadingIndicatorView loadingThumbnail,
            RecyclerView membersListRv, TextView noCollectionData, TextView noMemberData, ConstraintLayout playersHolder,
            RecyclerView tagCollectionListRv, Guideline tagListGuideline, TextView tagListHeader) {
        this.rootView = rootView;
        this.addCustomTagView = addCustomTagView;
        this.cancelDeleteTag = cancelDeleteTag;
        this.confirmDeleteTag = confirmDeleteTag;
        this.createTagBtn = createTagBtn;
        this.createTagCollectionBtn = createTagCollectionBtn;
        this.deleteConfirmationHolder = deleteConfirmationHolder;
        this.fileProgress = fileProgress;
        this.fileProgressContainer = fileProgressContainer;
        this.rootContainer = rootContainer;
        this.imageBack = imageBack;
        this.loadingThumbnail = loadingThumbnail;
        this.membersListRv = membersListRv;
        this.noCollectionData = noCollectionData;
        this.noMemberData = noMemberData;
        this.playersHolder = playersHolder;
        this.tagCollectionListRv = tagCollectionListRv;
        this.tagListGuideline = tagListGuideline;
        this.tagListHeader = tagListHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
