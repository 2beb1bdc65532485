/*
 * Renders facility games as rows showing the name, the date, a start-to-end time and the
 * participating team names, with white and grey backgrounds alternating by row position. Each bind
 * converts the game's date from seconds to milliseconds and formats it through one Calendar that
 * the adapter shares. It then moves that same Calendar forward by the camera duration to read the
 * end time. Reusing the Calendar works because every bind sets its time before reading it. Callers
 * fill games directly, and each holder's views are looked up once in onCreateViewHolder.
 */
package app.ui4;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.download2.AppUtilKt;
import app.binding.BookmarkHolder;
import app.binding.FacilityGamesItemBinding;
import app.viewholder.FacilityGamesViewHolder;
import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.TeamMappingItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class GamesAdapter extends RecyclerView.Adapter {
    /**
     * A single Calendar in the default time zone and locale is reused for every row instead of
     * allocating one per bind.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Holds GameItem objects; onBindViewHolder casts each element, so anything else added here
     * fails at bind time.
     */
    public final ArrayList games = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.games.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FacilityGamesViewHolder holder = (FacilityGamesViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context context = holder.itemView.getContext();
        Object item = this.games.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        GameItem game = (GameItem) item;
        TimeUnit unit = TimeUnit.SECONDS;
        long toMillis = unit.toMillis((long) game.getGameDate());
        Object[] startArgs = new Object[2];
        Calendar time = this.calendar;
        time.setTimeInMillis(toMillis);
        // Day and month are not zero-padded, and Calendar.MONTH is zero-based, hence the +1: day 5
        // with month index 2 reads "5/3/" followed by the year.
        String date = time.get(Calendar.DAY_OF_MONTH) + "/" + (time.get(Calendar.MONTH) + 1) + "/" + time.get(Calendar.YEAR);
        // Calendar.HOUR runs 0–11, so hour 0 is shown as 12; half past twelve at noon is "12:30 PM".
        startArgs[0] = time.get(Calendar.HOUR) == 0 ? 12 : time.get(Calendar.HOUR);
        startArgs[1] = time.get(Calendar.MINUTE);
        // Both fields are padded to two digits, so hour 9 and minute 5 give "09:05", and an AM_PM
        // value of 0 picks "AM".
        String startTime = (String.valueOf(String.format("%02d:%02d", java.util.Arrays.copyOf(startArgs, 2))) + " " + (time.get(Calendar.AM_PM) == 0 ? "AM" : "PM"));

        // the end time is the start plus the camera duration
        long timeInMillis = time.getTimeInMillis();
        time.setTimeInMillis(unit.toMillis(game.getFacilityCamDuration()) + timeInMillis);
        // Uses the same formatting as the start time, read after the Calendar has moved forward: a
        // 09:05 AM start with a duration of 5400 seconds ends at "10:35 AM".
        String endTime = (String.valueOf(String.format("%02d:%02d", java.util.Arrays.copyOf(new Object[]{time.get(Calendar.HOUR) == 0 ? 12 : time.get(Calendar.HOUR), time.get(Calendar.MINUTE)}, 2))) + " " + (time.get(Calendar.AM_PM) != 0 ? "PM" : "AM"));

        FacilityGamesItemBinding binding = holder.binding;
        ((TextView) binding.eventName).setText(game.getName());
        ((TextView) binding.eventDate).setText(date);
        ((TextView) binding.eventTime).setText(startTime + " - " + endTime);
        TextView teamNames = (TextView) binding.teamNames;
        Iterable teamMapping = game.getTeamMapping();
        String teams;
        if (teamMapping != null) {
            ArrayList filtered = new ArrayList();

            for (Object element : teamMapping) {
                TeamMappingItem mappingItem = (TeamMappingItem) element;
                // Only mapping entries of type 1 or 2 are kept; all others are dropped before the
                // names are collected.
                if (ArraysKt.contains(new Integer[]{1, 2}, mappingItem.getType())) {
                    filtered.add(element);
                }
            }

            ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (Object element : filtered) {
                names.add(((TeamMappingItem) element).getName());
            }

            // Names are joined with " , ", and a limit of -1 means no truncation, so "..." is
            // never added; an empty filtered list gives "".
            teams = CollectionsKt.joinToString(names, " , ", "", "", -1, "...", null);
        } else {
            // A null mapping leaves teams null, and setText(null) shows empty text.
            teams = null;
        }

        teamNames.setText(teams);
        // Even positions get white and odd positions grey, so row 0 is white and row 1 grey; both
        // branches set a color, so a recycled row never keeps the other shade.
        if (position % 2 == 0) {
            View root = (ConstraintLayout) binding.rootLayout;
            Intrinsics.checkNotNull(context);
            root.setBackgroundColor(AppUtilKt.getThemeColor(R.color.colorWhite, context));
        } else {
            View root = (ConstraintLayout) binding.rootLayout;
            Intrinsics.checkNotNull(context);
            root.setBackgroundColor(AppUtilKt.getThemeColor(R.color.colorGreyE2E2E2, context));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = AppHelpers.inflateView(parent, "parent", R.layout.facility_games_item, parent, false);

        ConstraintLayout rootLayout = (ConstraintLayout) root;
        TextView eventDate = (TextView) ViewBindings.findChildViewById(root, R.id.event_date);
        // Each required child is checked in turn, and the first one missing stops creation with an
        // exception naming its resource.
        if (eventDate == null) {
            String resName = root.getResources().getResourceName(R.id.event_date);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        TextView eventName = (TextView) ViewBindings.findChildViewById(root, R.id.event_name);
        if (eventName == null) {
            String resName = root.getResources().getResourceName(R.id.event_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        TextView eventTime = (TextView) ViewBindings.findChildViewById(root, R.id.event_time);
        if (eventTime == null) {
            String resName = root.getResources().getResourceName(R.id.event_time);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        } else {

            TextView teamNames = (TextView) ViewBindings.findChildViewById(root, R.id.team_names);
            if (teamNames == null) {
                String resName = root.getResources().getResourceName(R.id.team_names);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            } else {

                FacilityGamesItemBinding binding = new FacilityGamesItemBinding(rootLayout, rootLayout, eventDate, eventName, eventTime, teamNames);
                return new FacilityGamesViewHolder(binding);

            }

        }
    }
}
