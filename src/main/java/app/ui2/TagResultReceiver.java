/*
 * Handles two kinds of broadcasts for the custom tag dashboard. Kind 0 shows the server's result
 * message when a request did not fail. Any other kind reacts to a changed tag: when that tag
 * belongs to the selected collection, the tag list is reloaded from the repository, filtered to
 * the current organization and sorted. The empty-state views are hidden whenever the selected
 * collection resolves to at least one tag.
 */
package app.ui2;


import android.view.View;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import app.ui4.CustomTagDashboardAdapter;
import app.ui4.TagCollectionAdapter;
import app.download2.AppUtilKt;
import app.binding.FragmentCustomTagDashboardPhoneBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TagResultReceiver extends BroadcastReceiver {
    /**
     * Chooses the branch in onReceive: 0 is the request-result handler, and any other value is the
     * tag-change handler.
     */
    public final int kind;
    public final CustomTagsDashboardFragment fragment;

    public TagResultReceiver(CustomTagsDashboardFragment customTagsDashboardFragment, int i) {

        this.kind = i;
        this.fragment = customTagsDashboardFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        CustomTagsDashboardFragment customTagsDashboardFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A toast appears only when the "request_failed" check returns false and a
                // "result_message" string is present.
                boolean booleanExtra = AppHelpers.readBooleanExtra(context, "context", intent, "intent", "request_failed", true);
                if (!booleanExtra) {
                    String stringExtra = intent.getStringExtra("result_message");
                    if (stringExtra != null) {
                        FragmentActivity activity = customTagsDashboardFragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        AppUtilKt.showToast(activity, stringExtra, false);
                    }
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                Parcelable parcelableExtra = intent.getParcelableExtra("custom_tag_info_extra");
                // An extra that is missing or of another type becomes null, and nothing happens.
                CustomTag customTag = parcelableExtra instanceof CustomTag ? (CustomTag) parcelableExtra : null;
                if (customTag != null) {
                    TagCollectionAdapter tagCollectionAdapter = customTagsDashboardFragment.tagCollectionAdapter;
                    TagCollectionListItem selectedTag = tagCollectionAdapter != null ? tagCollectionAdapter.selectedTag : null;
                    // Nothing happens unless a collection is selected and it has tag IDs.
                    if ((selectedTag != null ? selectedTag.getTagIds() : null) != null) {
                        DBRepository repository = customTagsDashboardFragment.getRepository();
                        String tagIds = selectedTag.getTagIds();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(tagIds);
                        List<CustomTag> customTagByIds = repository.getCustomTagByIds(tagIds);
                        if (customTagByIds != null && !customTagByIds.isEmpty()) {
                            // The received tag's ID is checked against the IDs of the tags this
                            // collection resolves to.
                            ArrayList tagIdList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(customTagByIds, 10));
                            Iterator<CustomTag> iterator = customTagByIds.iterator();
                            while (iterator.hasNext()) {
                                tagIdList.add(iterator.next().getId());
                            }
                            // For example, if the collection resolves to tags 4 and 7, a change to
                            // tag 7 reloads the list, while a change to tag 9 does not.
                            if (tagIdList.contains(customTag.getId())) {
                                CustomTagDashboardAdapter customTagAdapter2 = customTagsDashboardFragment.tagListAdapter;
                                if (customTagAdapter2 != null) {
                                    ArrayList organizationTags = new ArrayList();
                                    Iterator<CustomTag> iterator1 = customTagByIds.iterator();
                                    while (iterator1.hasNext()) {
                                        CustomTag tag = iterator1.next();
                                        Integer organizationId = tag.getOrganizationId();
                                        int i = customTagsDashboardFragment.getCurrentOrganizationId();
                                        // Tags with a null organization ID, or one that differs
                                        // from the current organization, are left out of the list.
                                        if (organizationId != null && organizationId.intValue() == i) {
                                            organizationTags.add(tag);
                                        }
                                    }
                                    CustomTagDashboardAdapter.updateItems(customTagAdapter2, kotlin.collections.CollectionsKt.sortedWith(organizationTags, new SortComparator(8)));
                                }
                            }
                            // The empty-state views are hidden whenever the collection resolved to
                            // tags, even when the received tag was not among them.
                            FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding = customTagsDashboardFragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(statGameSettingsBinding);
                            statGameSettingsBinding.noMemberData.setVisibility(View.GONE);
                            FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding2 = customTagsDashboardFragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(statGameSettingsBinding2);
                            statGameSettingsBinding2.noCollectionData.setVisibility(View.GONE);
                        }
                    }
                }
                return;
        }
    }
}
