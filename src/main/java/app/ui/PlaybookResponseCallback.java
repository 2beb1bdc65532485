/*
 * Retrofit callback that gathers the child items of one Playbook into TagSelectionDialog: type 0
 * fills loadedSections, type 1 loadedPlays, and any other value loadedPlayGrids. Each reply adds
 * its item, counts the ids in the playbook's matching comma-separated id field, and calls
 * showItems with the matching PlaybookNodeType once the list size equals that count. Each failure
 * ends the dialog's loading state.
 */
package app.ui;

import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.data.PlayBook.PlaybookResponseItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

import app.stats.PlaybookNodeType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlaybookResponseCallback implements Callback {
   public final int type;
   public final TagSelectionDialog fragment;
   public final Playbook playbook;

   public PlaybookResponseCallback(TagSelectionDialog fragment, Playbook playbook, int type) {
      this.type = type;
      this.fragment = fragment;
      this.playbook = playbook;
   }

   /**
    * Shortcut for the section type; the same as passing type 0 to the other constructor.
    */
   public PlaybookResponseCallback(Playbook playbook, TagSelectionDialog fragment) {
      this.type = 0;
      this.playbook = playbook;
      this.fragment = fragment;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      int type = this.type;
      // Stays 0 when the playbook or its id string is null, and the size check then matches only
      // while the list is empty.
      int expected = 0;
      Playbook playbook = this.playbook;
      TagSelectionDialog fragment = this.fragment;
      switch (type) {
         case 0: {
            PlaybookResponseItem item = (PlaybookResponseItem) AppHelpers.getResponseBody(call, "call", response, "response");
            if (item != null) {
               fragment.loadedSections.add(item);
            }
            // Unlike the other types, a null body here neither adds an item nor ends loading, yet
            // the count check still runs.
            if (playbook != null) {
               String sectionIds = playbook.getChild_playbook_section_ids();
               if (sectionIds != null) {
                  // Example: section ids "4,9,12" split on commas give 3, so the third stored
                  // section triggers showItems.
                  expected = StringsKt.split(sectionIds, new String[]{","}, false, 0).size();
               }
            }
            if (expected == fragment.loadedSections.size()) {
               fragment.showItems(fragment.loadedSections, PlaybookNodeType.SECTION.getType());
            }
            return;
         }
         case 1: {
            PlaybookResponseItem item = (PlaybookResponseItem) AppHelpers.getResponseBody(call, "call", response, "response");
            if (item != null) {
               fragment.loadedPlays.add(item);
               if (playbook != null) {
                  String playIds = playbook.getPlay_ids();
                  if (playIds != null) {
                     expected = StringsKt.split(playIds, new String[]{","}, false, 0).size();
                  }
               }
               ArrayList list = fragment.loadedPlays;
               if (expected == list.size()) {
                  fragment.showItems(list, PlaybookNodeType.PLAY.getType());
               }
            } else {
               fragment.dismissLoading();
            }
            return;
         }
         default: {
            PlaybookResponseItem item = (PlaybookResponseItem) AppHelpers.getResponseBody(call, "call", response, "response");
            if (item != null) {
               fragment.loadedPlayGrids.add(item);
               if (playbook != null) {
                  String playGridIds = playbook.getPlay_grid_ids();
                  if (playGridIds != null) {
                     expected = StringsKt.split(playGridIds, new String[]{","}, false, 0).size();
                  }
               }
               ArrayList list = fragment.loadedPlayGrids;
               if (expected == list.size()) {
                  fragment.showItems(list, PlaybookNodeType.GRID.getType());
               }
            } else {
               fragment.dismissLoading();
            }
            return;
         }
      }
   }

   @Override
   public void onFailure(Call call, Throwable th) {
      int type = this.type;
      TagSelectionDialog playbookFragment = this.fragment;
      switch (type) {
         case 0:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            playbookFragment.dismissLoading();
            return;
         case 1:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            playbookFragment.dismissLoading();
            return;
         default:
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            playbookFragment.dismissLoading();
            return;
      }
   }
}
