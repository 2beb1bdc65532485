/*
 * Filters the team selection list as the user types in the search field. After each edit it stores
 * the text on the fragment, enables or dims the search button and reattaches the fragment's
 * adapter to the list. The adapter then gets either the teams whose names contain the text,
 * ignoring case, or the full option list when the text is empty.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TeamSearchBinding;
import app.ui4.TeamSelectAdapter;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TeamSearchWatcher implements TextWatcher {
   public final SelectTeamFragment $state;
   public final TeamSearchBinding $binding;

   public TeamSearchWatcher(TeamSearchBinding binding, SelectTeamFragment state) {
      this.$state = state;
      this.$binding = binding;
      new ArrayList<>();
   }

   public void afterTextChanged(Editable editable) {
      // A null editable becomes the four-letter text null, which then counts as a search.
      String text = String.valueOf(editable);
      this.$state.searchText = text;
      boolean hasText = true;
      if (this.$state.searchText.length() <= 0) {
         hasText = false;
      }

      ArrayList teamOptions = this.$state.teamOptions;
      TeamSearchBinding binding = this.$binding;
      if (hasText) {
         ((TextView)binding.searchButton).setAlpha(1.0F);
         ((TextView)binding.searchButton).setEnabled(true);
         ((RecyclerView)binding.teamList).setAdapter(this.$state.teamAdapter);
         ArrayList filtered = new ArrayList();
         Iterator iterator = ((Iterable)teamOptions).iterator();

         while(iterator.hasNext()) {
            Object option = iterator.next();
            TeamItem team = (TeamItem)option;
            String name = team.getName();
            // Names and query are both lowercased with Locale.ROOT, so matching does not depend on
            // the device language; for example, typing Sox keeps a team named Red Sox. A null name
            // becomes empty and never matches, since the query here is non-empty.
            if (name != null) {
               name = name.toLowerCase(Locale.ROOT);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            } else {
               name = "";
            }

            String query = this.$state.searchText.toLowerCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (kotlin.text.StringsKt.contains(name, query, false)) {
               filtered.add(option);
            }
         }

         TeamSelectAdapter adapter = this.$state.teamAdapter;
         if (adapter != null) {
            // The filtered result is a new list; the fragment's teamOptions stays unchanged for
            // later searches.
            adapter.setTeams((List)filtered);
         }
      } else {
         ((TextView)binding.searchButton).setAlpha(0.5F);
         ((TextView)binding.searchButton).setEnabled(false);
         ((RecyclerView)binding.teamList).setAdapter(this.$state.teamAdapter);
         TeamSelectAdapter adapter = this.$state.teamAdapter;
         if (adapter != null) {
            adapter.setTeams(teamOptions);
         }
      }

   }

   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
