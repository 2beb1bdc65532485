/*
 * Retrofit callback that gathers playbook items, fetched one request at a time, into one of three
 * lists on the fragment. Kind 0 fills gridItems, kind 1 fills playItems and any other kind fills
 * sessionItems. Each response appends its body to the list, then compares the list size with the
 * number of comma-separated ids on the parent playbook. When the two match, the whole list is
 * saved with the matching PlaybookNodeType. On failure, every kind only dismisses the loading
 * indicator.
 */
package app.playbook;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.stats.PlaybookNodeType;

import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.data.PlayBook.PlaybookResponseItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlaybookChildCallback implements Callback {

    /**
     * 0 reads child_playbook_section_ids, 1 reads play_ids and any other value reads
     * play_grid_ids. The two-argument constructor always sets 0.
     */
    public final int kind;
    public final Playbook playbook;
    public final PlaybookDashboardFragment fragment;

    public PlaybookChildCallback(Playbook playbook, PlaybookDashboardFragment fragment) {
        this.kind = 0;
        this.playbook = playbook;
        this.fragment = fragment;
    }

    public PlaybookChildCallback(PlaybookDashboardFragment fragment, Playbook playbook, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.playbook = playbook;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                int i = PlaybookDashboardFragment.DEFAULT_VALUE;
                fragment.dismissLoading();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                fragment.dismissLoading();
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                fragment.dismissLoading();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int length;
        int length2;
        // These hold the expected id counts and stay 0 when the playbook or its id string is null.
        int i =0;
       length = 0;
        PlaybookDashboardFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                PlaybookResponseItem item = (PlaybookResponseItem) AppHelpers.getResponseBody(call, "call", response, "response");
                if (item != null) {
                    fragment.gridItems.add(item);
                }
                Playbook sectionPlaybook = this.playbook;
                if (sectionPlaybook != null) {
                    String sectionIds = sectionPlaybook.getChild_playbook_section_ids();
                    if (sectionIds != null) {
                       // Example: "4,9,12" splits into 3 parts, so the save fires on the response
                       // that brings gridItems to 3 items. An empty string still splits into one
                       // part.
                       length = StringsKt.split(sectionIds, new String[]{","}, false, 0).size();
                    }
                }

                // For kind 0, this check runs even when the body was null. A null body leaves the
                // list unchanged but can still trigger a save if the counts already matched.
                if (length == fragment.gridItems.size()) {
                    fragment.savePlaybookItems(fragment.gridItems, PlaybookNodeType.SECTION.getType());
                    break;
                } else {
                    break;
                }


            case 1:
                // For plays, the size check and the save run only when the body is non-null.
                PlaybookResponseItem playbookResponseItem = (PlaybookResponseItem) AppHelpers.getResponseBody(call, "call", response, "response");
                if (playbookResponseItem != null) {
                    fragment.playItems.add(playbookResponseItem);
                    Playbook playPlaybook = this.playbook;
                    if (playPlaybook != null) {
                        String playIds = playPlaybook.getPlay_ids();
                        if (playIds != null) {
                           length2 = StringsKt.split(playIds, new String[]{","}, false, 0).size();
                        } else {
                           length2 = 0;
                        }
                    } else {
                       length2 = 0;
                    }

                    ArrayList playItems = fragment.playItems;
                    // Example: play_ids "7,8" gives 2, so the save happens on the response that
                    // makes playItems hold 2 items.
                    if (length2 == playItems.size()) {
                        fragment.savePlaybookItems(fragment.playItems, PlaybookNodeType.PLAY.getType());

                        break;
                    }
                }

                break;

            default:
                PlaybookResponseItem playbookResponseItem2 = (PlaybookResponseItem) AppHelpers.getResponseBody(call, "call", response, "response");
                if (playbookResponseItem2 != null) {
                    fragment.sessionItems.add(playbookResponseItem2);
                    Playbook gridPlaybook = this.playbook;
                    if (gridPlaybook != null) {
                        String folderId = gridPlaybook.getPlay_grid_ids();
                        if (folderId != null) {
                           // With a null playbook or a null play_grid_ids, i stays 0. A
                           // sessionItems list that has just had an item added never has size 0,
                           // so no save happens.
                           i = StringsKt.split(folderId, new String[]{","}, false, 0).size();
                        }
                    }

                    ArrayList sessionItems = fragment.sessionItems;
                    if (i == sessionItems.size()) {
                        fragment.savePlaybookItems(fragment.sessionItems, PlaybookNodeType.GRID.getType());

                    }
                }

        }

    }
}
