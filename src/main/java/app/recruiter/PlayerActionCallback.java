/*
 * Handles Retrofit results for the recruiter player screen, with the kind given at construction
 * choosing what each response does. Kinds 0 and 1 record a follow or an unfollow, kind 2 fills the
 * player profile views, kind 3 loads scouting stats into the footer, and any other kind goes to
 * handleStatsResponse. Every branch writes straight into the RecruiterPlayersFragment it was
 * given, reading and updating that fragment's state: teamItems, teamId, parentData,
 * parentPosition, teamAdapter, playerProfile and currentPage. Response bodies are cast without
 * checks to BaseResponse, PlayerProfileResponse or PlayerStialResponse according to kind, so each
 * kind must be paired with a request of the matching response type.
 */
package app.recruiter;

import kotlin.text.StringsKt;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.BaseResponse;
import com.garlato.snipbackai.data.Paging;
import com.garlato.snipbackai.data.Recruiter.PlayerProfile;
import com.garlato.snipbackai.data.Recruiter.PlayerProfileData;
import com.garlato.snipbackai.data.Recruiter.PlayerProfileResponse;
import com.garlato.snipbackai.data.Recruiter.PlayerStialData;
import com.garlato.snipbackai.data.Recruiter.PlayerStialItem;
import com.garlato.snipbackai.data.Recruiter.PlayerStialResponse;
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem;
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.views.CustomSeekBarView;

import adapter.ParentChildAdapter;
import app.model.DataList;
import app.stats.ScoutingTrait;
import app.download2.AppUtilKt;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T exists only to satisfy Callback<T>. Each branch casts the body to the concrete type its kind
 * expects.
 */
public final class PlayerActionCallback<T> implements Callback<T> {
    /**
     * Selects the branch in onResponse and onFailure: 0 is follow, 1 is unfollow, 2 is profile, 3
     * is stats, and any other value takes the stats path that also shows the server message.
     */
    public final int kind;
    /**
     * Receives every result. Only kind 2 checks its binding for null before use; the other kinds
     * assume the binding is still there when the response arrives.
     */
    public final RecruiterPlayersFragment fragment;

    /**
     * The callback holds no state of its own beyond these two values, so every result is stored in
     * the fragment's fields.
     */
    public PlayerActionCallback(RecruiterPlayersFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * This handles stats for kinds other than 0 to 3. It shows any server message whenever the
     * response passes isResponseSuccessful, even when status is not 1. It changes the seek bars
     * and the page only on status 1.
     */
    private void handleStatsResponse(Call call, Response response) {
        // When AppHelpers.isCallSuccessful rejects the call, everything is skipped, including
        // dismissLoading. The loading indicator then stays up, whereas onFailure for this kind
        // does dismiss it.
        if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
            int count = RecruiterPlayersFragment.loadCount;
            RecruiterPlayersFragment fragment = this.fragment;
            // Loading is dismissed before the status is checked, so a status other than 1 still
            // clears it.
            fragment.dismissLoading();
            FragmentActivity activity = fragment.requireActivity();
            BaseResponse messageResponse = (PlayerStialResponse) response.body();
            PlayerStialItem item = null;
            // A missing body or message shows nothing.
            String message = messageResponse != null ? messageResponse.getMessage() : null;
            if (message != null) {
                AppUtilKt.showMessage(activity, message, false);
            }
            BaseResponse statusResponse = (PlayerStialResponse) response.body();
            // Page used when the body has no data, no paging or no next value.
            int nextPage = 1;
            Integer status = statusResponse != null ? statusResponse.getStatus() : null;
            if (status != null && status.intValue() == 1) {
                PlayerStialResponse response3 = (PlayerStialResponse) response.body();
                PlayerStialData data = response3 != null ? response3.getData() : null;
                PlayerStialItem recruiterPlayerStial = data != null ? data.getRecruiterPlayerStial() : null;
                if (recruiterPlayerStial != null) {
                    PlayerStialResponse response4 = (PlayerStialResponse) response.body();
                    if (response4 != null) {
                        PlayerStialData data2 = response4.getData();
                        if (data2 != null) {
                            item = data2.getRecruiterPlayerStial();
                        }
                    }
                    // The empty-state text and the five seek bars change only when a stats item is
                    // present. Without one they keep their previous state, but currentPage below
                    // is still written.
                    View emptyStateText = (TextView) fragment.binding.toolbarBinding.emptyStateText;
                    if (emptyStateText != null) {
                        emptyStateText.setVisibility(View.GONE);
                    }
                    CustomSeekBarView customSeekBarView = (CustomSeekBarView) fragment.binding.footerBinding.skillSeekbar;
                    // Each trait value is cast to int, which drops any fraction; for example a
                    // skill of 3.7 sets the bar to 3. A missing item gives 0 here, not the 1 that
                    // kind 3 uses.
                    int intValue = item != null ? (int) item.getSkill() : 0;
                    AppHelpers.setSeekBarType(ScoutingTrait.SKILL, customSeekBarView, intValue);
                    CustomSeekBarView customSeekBarView2 = (CustomSeekBarView) fragment.binding.footerBinding.tempermentSeekbar;
                    int intValue2 = item != null ? (int) item.getTemperment() : 0;
                    AppHelpers.setSeekBarType(ScoutingTrait.TEMPERMENT, customSeekBarView2, intValue2);
                    CustomSeekBarView customSeekBarView3 = (CustomSeekBarView) fragment.binding.footerBinding.iqSeekbar;
                    int intValue3 = item != null ? (int) item.getIq() : 0;
                    AppHelpers.setSeekBarType(ScoutingTrait.IQ, customSeekBarView3, intValue3);
                    CustomSeekBarView customSeekBarView4 = (CustomSeekBarView) fragment.binding.footerBinding.athleticismSeekbar;
                    int intValue4 = item != null ? (int) item.getAthleticism() : 0;
                    AppHelpers.setSeekBarType(ScoutingTrait.ATHLECTISM, customSeekBarView4, intValue4);
                    CustomSeekBarView customSeekBarView5 = (CustomSeekBarView) fragment.binding.footerBinding.likelyhoodSeekbar;
                    int intValue5 = item != null ? (int) item.getLikelyhood() : 0;
                    AppHelpers.setSeekBarType(ScoutingTrait.LIKELYHOOD, customSeekBarView5, intValue5);
                }
                // The next page is read from data.paging.next. A null at any level leaves nextPage
                // at 1, and a next of 3 sets currentPage to 3.
                PlayerStialResponse response5 = (PlayerStialResponse) response.body();
                if (response5 != null) {
                    PlayerStialData data3 = response5.getData();
                    if (data3 != null) {
                        Paging paging = data3.getPaging();
                        if (paging != null) {
                            Integer next = paging.getNext();
                            if (next != null) {
                                nextPage = next;
                            }
                        }
                    }
                }
                // currentPage is written only on status 1, so any other status keeps the page the
                // fragment already had.
                fragment.currentPage = nextPage;
            }
        }
    }

    /**
     * Called for network or conversion failures. Follow and unfollow (0, 1) change nothing.
     * Profile (2) dismisses loading and shows emailText. Kind 3 and every other kind only dismiss
     * loading.
     */
    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        RecruiterPlayersFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // On failure the follow button text, the team count and the player's follow flag
                // all stay as they were.
                return;
            case 1:
                return;
            case 2: {
                int count = RecruiterPlayersFragment.loadCount;
                fragment.dismissLoading();
                // emailText is the same view that onResponse shows for a non-2xx profile response
                // and hides once a profile body arrives.
                fragment.binding.emailText.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                int count = RecruiterPlayersFragment.loadCount;
                fragment.dismissLoading();
                return;
            }
            default: {
                int count = RecruiterPlayersFragment.loadCount;
                fragment.dismissLoading();
                return;
            }
        }
    }

    /**
     * Dispatches on kind. nextPage is used only by the kind 3 branch and stays 1 when no paging
     * value arrives.
     */
    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        RecruiterPlayersFragment fragment2 = this.fragment;
        int nextPage = 1;
        switch (kind) {
            case 0: {
                // Follow result. Only status 1 changes anything; a null body or any other status
                // returns without touching the UI, and this branch never dismisses loading.
                com.garlato.snipbackai.data.BaseResponse response2 = (com.garlato.snipbackai.data.BaseResponse) AppHelpers.getResponseBody(call,
                        "call", response, "response");
                Integer status = response2 != null ? response2.getStatus() : null;
                if (status != null && status.intValue() == 1) {
                    // Linear search for the first team entry whose team id equals fragment.teamId.
                    // Entries with a null team or null id are skipped, and when nothing matches,
                    // no count changes.
                    Iterator it = fragment2.teamItems.iterator();
                    DataList match = null;
                    while (it.hasNext()) {
                        DataList candidate = (DataList) it.next();
                        RecruitersTeamItem team = candidate.team;
                        if (team != null) {
                            Integer id = team.getId();
                            int teamId = fragment2.teamId;
                            if (id != null && id.intValue() == teamId) {
                                match = candidate;
                                break;
                            }
                        }
                    }
                    if (match != null) {
                        RecruitersTeamItem recruitersTeamItem = match.team;
                        if (recruitersTeamItem != null) {
                            // A null count stays null; otherwise it grows by one, so 4 players
                            // becomes 5.
                            Integer no_of_players = recruitersTeamItem.getNo_of_players();
                            recruitersTeamItem.setNo_of_players(no_of_players != null
                                    ? Integer.valueOf(no_of_players.intValue() + 1) : null);
                        }
                    }
                    RecruitersPlayerItem it4 = null;
                    DataList parentData = fragment2.parentData;
                    if (parentData != null) {
                        List players = parentData.players;
                        if (players != null) {
                            // The first entry of parentData.players is taken as the player being
                            // followed, so that list must hold at least one entry when this runs.
                            it4 = (RecruitersPlayerItem) players.get(0);
                        }
                    }
                    if (it4 != null) {
                        // The flag is set on the object inside the list, so the parentData stored
                        // back into the adapter below already carries it.
                        it4.set_follow(1);
                    }
                    DataList newParent = fragment2.parentData;
                    if (newParent != null) {
                        ParentChildAdapter parentChildAdapter = fragment2.teamAdapter;
                        if (parentChildAdapter != null) {
                            int position = fragment2.parentPosition;
                            ArrayList arrayList = parentChildAdapter.items;
                            if (arrayList != null) {
                                // The adapter slot at parentPosition is overwritten with
                                // parentData, so parentPosition must be a valid index into items.
                                // notifyDataSetChanged then redraws every row, including the team
                                // count changed above, and it runs even when items is null.
                                arrayList.set(position, newParent);
                            }
                            parentChildAdapter.notifyDataSetChanged();
                        }
                    }
                    // The gray background with Unfollow is the followed style, the same one kind 2
                    // uses whenever isFollow is not 0.
                    fragment2.binding.addressText.setBackgroundResource(R.drawable.background_gray_round_edge_15sdp);
                    fragment2.binding.addressText.setText("Unfollow");
                    return;
                }
                return;
            }
            case 1: {
                // Unfollow result. It mirrors the follow branch: the same team search, the count
                // lowered by one, the follow flag set to 0, and the button returned to red Follow.
                com.garlato.snipbackai.data.BaseResponse response3 = (com.garlato.snipbackai.data.BaseResponse) AppHelpers.getResponseBody(call,
                        "call", response, "response");
                Integer status2 = response3 != null ? response3.getStatus() : null;
                if (status2 != null && status2.intValue() == 1) {
                    Iterator it5 = fragment2.teamItems.iterator();
                    DataList match = null;
                    while (it5.hasNext()) {
                        DataList candidate = (DataList) it5.next();
                        RecruitersTeamItem team = candidate.team;
                        if (team != null) {
                            Integer id2 = team.getId();
                            int teamId = fragment2.teamId;
                            if (id2 != null && id2.intValue() == teamId) {
                                match = candidate;
                                break;
                            }
                        }
                    }
                    if (match != null) {
                        RecruitersTeamItem recruitersTeamItem2 = match.team;
                        if (recruitersTeamItem2 != null) {
                            Integer no_of_players2 = recruitersTeamItem2.getNo_of_players();
                            // For example 5 players becomes 4. A null count stays null.
                            recruitersTeamItem2.setNo_of_players(no_of_players2 != null
                                    ? Integer.valueOf(no_of_players2.intValue() - 1) : null);
                        }
                    }
                    RecruitersPlayerItem it8 = null;
                    DataList dataList = fragment2.parentData;
                    if (dataList != null) {
                        List players = dataList.players;
                        if (players != null) {
                            // As in the follow branch, this requires at least one entry in
                            // parentData.players.
                            it8 = (RecruitersPlayerItem) players.get(0);
                        }
                    }
                    if (it8 != null) {
                        // A flag of 0 marks the player as not followed. The adapter row redrawn
                        // below reads it from the same object.
                        it8.set_follow(0);
                    }
                    DataList newParent = fragment2.parentData;
                    if (newParent != null) {
                        ParentChildAdapter parentChildAdapter2 = fragment2.teamAdapter;
                        if (parentChildAdapter2 != null) {
                            int position = fragment2.parentPosition;
                            ArrayList arrayList2 = parentChildAdapter2.items;
                            if (arrayList2 != null) {
                                arrayList2.set(position, newParent);
                            }
                            parentChildAdapter2.notifyDataSetChanged();
                        }
                    }
                    // Red Follow matches the style kind 2 applies when isFollow is 0.
                    fragment2.binding.addressText.setText("Follow");
                    fragment2.binding.addressText.setBackgroundResource(R.drawable.background_red_round_edge_15sdp);
                    return;
                }
                return;
            }
            case 2:
                // Profile result, skipped entirely when binding is null. A 2xx response with a
                // body fills the views, and a 2xx without a body only dismisses loading. Any other
                // HTTP code dismisses loading and shows emailText.
                if (fragment2.binding != null) {
                    if (response.isSuccessful()) {
                        fragment2.dismissLoading();
                        if (response.body() != null) {
                            fragment2.binding.emailText.setVisibility(View.GONE);
                            PlayerProfileResponse response4 = (PlayerProfileResponse) response.body();
                            PlayerProfileData data = response4 != null ? response4.getData() : null;
                            // The profile replaces any earlier one on the fragment, and every
                            // field below is read back from it. With a null data or profile, most
                            // views show "--", subtitleText still shows teamName, and the follow
                            // button shows gray Unfollow.
                            fragment2.playerProfile = data != null ? data.getUserProfile() : null;
                            TextView titleText = fragment2.binding.titleText;
                            String title = null;
                            PlayerProfile playerProfile = fragment2.playerProfile;
                            String jerseyNumber = playerProfile != null ? playerProfile.getJerseyNumber() : null;
                            // 9999 marks a player without a jersey number
                            if (!(jerseyNumber != null && jerseyNumber.equals("9999"))) {
                                PlayerProfile playerProfile2 = fragment2.playerProfile;
                                String jerseyNumber2 = playerProfile2 != null ? playerProfile2.getJerseyNumber() : null;
                                if (!(jerseyNumber2 == null || jerseyNumber2.length() == 0)) {
                                    PlayerProfile playerProfile3 = fragment2.playerProfile;
                                    if (!StringsKt.equals(playerProfile3 != null ? playerProfile3.getJerseyNumber() : null, "0", false)) {
                                        PlayerProfile playerProfile4 = fragment2.playerProfile;
                                        String jerseyNumber3 = playerProfile4 != null ? playerProfile4.getJerseyNumber() : null;
                                        if (jerseyNumber3 == null || jerseyNumber3.length() == 0) {
                                            PlayerProfile playerProfile5 = fragment2.playerProfile;
                                            if (playerProfile5 == null) {
                                                title = "--";
                                            } else {
                                                String name = playerProfile5.getName();
                                                title = name == null ? "--" : name;
                                            }
                                        } else {
                                            PlayerProfile playerProfile6 = fragment2.playerProfile;
                                            String jerseyNumber4 = playerProfile6 != null ? playerProfile6.getJerseyNumber() : null;
                                            PlayerProfile playerProfile7 = fragment2.playerProfile;
                                            title = "#" + jerseyNumber4 + " " + (playerProfile7 != null ? playerProfile7.getName() : null);
                                        }
                                    }
                                }
                            }
                            // Fallback for every case above that set no title: the profile name,
                            // or "--" when the profile or its name is missing.
                            if (title == null) {
                                PlayerProfile playerProfile35 = fragment2.playerProfile;
                                String name3 = playerProfile35 != null ? playerProfile35.getName() : null;
                                title = name3 == null ? "--" : name3;
                            }
                            titleText.setText(title);
                            PlayerProfile playerProfile8 = fragment2.playerProfile;
                            String avatar = playerProfile8 != null ? playerProfile8.getAvatar() : null;
                            // A non-empty avatar URL is loaded by Glide through the image view's
                            // context. Otherwise initials are drawn from the name, or from "--"
                            // when there is no name.
                            if (avatar != null && avatar.length() != 0) {
                                RequestManager requestManager = Glide.with(fragment2.binding.avatarImage.getContext());
                                PlayerProfile playerProfile9 = fragment2.playerProfile;
                                RequestBuilder requestBuilder = requestManager.load(playerProfile9 != null ? playerProfile9.getAvatar() : null);
                                requestBuilder.into(fragment2.binding.avatarImage);
                            } else {
                                Utils utils = Utils.INSTANCE;
                                ShapeableImageView userProfileImage = fragment2.binding.avatarImage;
                                PlayerProfile playerProfile10 = fragment2.playerProfile;
                                String name2 = playerProfile10 != null ? playerProfile10.getName() : null;
                                Utils.setInitialsAvatar(userProfileImage, name2 == null ? "--" : name2);
                            }
                            PlayerProfile playerProfile11 = fragment2.playerProfile;
                            String yearPlayed = playerProfile11 != null ? playerProfile11.getYearPlayed() : null;
                            // Shows the year played, or "--" when it is null or empty. Most text
                            // fields below follow the same null-or-empty to "--" rule.
                            fragment2.binding.summaryText.setText(yearPlayed == null || yearPlayed.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getYearPlayed() : null);
                            PlayerProfile playerProfile12 = fragment2.playerProfile;
                            String dob = playerProfile12 != null ? playerProfile12.getDob() : null;
                            // A dob without a dash, or with fewer than three dash parts, keeps
                            // this raw text in timeText.
                            fragment2.binding.timeText.setText(dob == null || dob.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getDob() : null);
                            PlayerProfile playerProfile13 = fragment2.playerProfile;
                            String dob2 = playerProfile13 != null ? playerProfile13.getDob() : null;
                            // headerText holds the age. It shows "--" for a null, empty or
                            // dash-free dob, and otherwise the computed number of years.
                            if (dob2 == null || dob2.length() == 0) {
                                fragment2.binding.headerText.setText("--");
                            } else {
                                PlayerProfile playerProfile14 = fragment2.playerProfile;
                                String dob3 = playerProfile14 != null ? playerProfile14.getDob() : null;
                                if (!(dob3 != null && StringsKt.contains(dob3, "-", false))) {
                                    fragment2.binding.headerText.setText("--");
                                } else {
                                    // dob is year-month-day; shown as month/day/year together with the age
                                    PlayerProfile playerProfile15 = fragment2.playerProfile;
                                    String dob4 = playerProfile15 != null ? playerProfile15.getDob() : null;
                                    // The dob is split on "-" into year, month, day parts. The
                                    // parsing runs inside the try, so a malformed or impossible
                                    // date falls back to age 0.
                                    List dobDTYM = dob4 != null ? StringsKt.split(dob4, new String[]{"-"}, false, 0) : null;
                                    int age = 0;
                                    try {
                                        // Kotlin's split keeps empty pieces, so a dob with only
                                        // two parts makes get(2) throw inside the try. The same
                                        // catch also covers non-numeric parts and impossible dates
                                        // such as month 13.
                                        String str = dobDTYM != null ? (String) dobDTYM.get(0) : null;
                                        int parseInt = str != null ? Integer.parseInt(str) : 0;
                                        String str2 = dobDTYM != null ? (String) dobDTYM.get(1) : null;
                                        int parseInt2 = str2 != null ? Integer.parseInt(str2) : 0;
                                        String str3 = dobDTYM != null ? (String) dobDTYM.get(2) : null;
                                        int dtInt = str3 != null ? Integer.parseInt(str3) : 0;
                                        // Period.between counts only whole years, so a birthday
                                        // later in the current year is not yet counted; a date one
                                        // day short of 18 years gives 17.
                                        age = Period.between(LocalDate.of(parseInt, parseInt2, dtInt), LocalDate.now()).getYears();
                                    } catch (Exception e) {
                                        // an invalid date leaves the age at 0
                                    }
                                    // This reorders year-month-day into month/day/year. For
                                    // example, parts [Y, M, D] are shown as "M/D/Y". It replaces
                                    // the raw dob written to timeText above, so it has to run
                                    // after that step.
                                    if (dobDTYM != null && dobDTYM.size() >= 3) {
                                        String dateStr = (dobDTYM != null ? (String) dobDTYM.get(1) : null) + "/"
                                                + (dobDTYM != null ? (String) dobDTYM.get(2) : null) + "/"
                                                + (dobDTYM != null ? (String) dobDTYM.get(0) : null);
                                        fragment2.binding.timeText.setText(dateStr);
                                    }
                                    // The age is written even after a parse failure, so a
                                    // malformed dob that contains a dash shows 0 rather than "--".
                                    fragment2.binding.headerText.setText(String.valueOf(age));
                                }
                            }
                            // The subtitle comes from the fragment's teamName rather than the
                            // profile, and it has no "--" fallback.
                            String str4 = fragment2.teamName;
                            fragment2.binding.subtitleText.setText(str4);
                            PlayerProfile playerProfile16 = fragment2.playerProfile;
                            String heightWeight = playerProfile16 != null ? playerProfile16.getHeightWeight() : null;
                            String heightWeightText;
                            if (!(heightWeight == null || heightWeight.length() == 0)) {
                                PlayerProfile playerProfile17 = fragment2.playerProfile;
                                // A non-empty height and weight gets a space and a double-quote
                                // mark appended, so 72 is shown as 72 followed by a space and a
                                // quote. Wingspan below is formatted the same way.
                                heightWeightText = (String.valueOf(playerProfile17 != null ? playerProfile17.getHeightWeight() : null) + " \"");
                            } else {
                                heightWeightText = "--";
                            }
                            fragment2.binding.phoneText.setText(heightWeightText);
                            PlayerProfile playerProfile18 = fragment2.playerProfile;
                            String wingspan = playerProfile18 != null ? playerProfile18.getWingspan() : null;
                            String wingspanText;
                            if (!(wingspan == null || wingspan.length() == 0)) {
                                PlayerProfile playerProfile19 = fragment2.playerProfile;
                                wingspanText = (String.valueOf(playerProfile19 != null ? playerProfile19.getWingspan() : null) + " \"");
                            } else {
                                wingspanText = "--";
                            }
                            fragment2.binding.detailText.setText(wingspanText);
                            PlayerProfile playerProfile20 = fragment2.playerProfile;
                            String position = playerProfile20 != null ? playerProfile20.getPosition() : null;
                            // The remaining fields map one profile value each to a view whose name
                            // does not describe it: position to tagText, phone to notesText, email
                            // to locationText and school to statusText. The high school coach,
                            // phone and email go to captionText, priceText and bodyText, and the
                            // club coach, phone and email go to countText, dateText and
                            // ratingText.
                            fragment2.binding.tagText.setText(position == null || position.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getPosition() : null);
                            PlayerProfile playerProfile21 = fragment2.playerProfile;
                            String phoneNumber = playerProfile21 != null ? playerProfile21.getPhoneNumber() : null;
                            fragment2.binding.notesText.setText(phoneNumber == null || phoneNumber.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getPhoneNumber() : null);
                            PlayerProfile playerProfile22 = fragment2.playerProfile;
                            String email = playerProfile22 != null ? playerProfile22.getEmail() : null;
                            fragment2.binding.locationText.setText(email == null || email.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getEmail() : null);
                            PlayerProfile playerProfile23 = fragment2.playerProfile;
                            String school = playerProfile23 != null ? playerProfile23.getSchool() : null;
                            fragment2.binding.statusText.setText(school == null || school.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getSchool() : null);
                            PlayerProfile playerProfile24 = fragment2.playerProfile;
                            String hsCoach = playerProfile24 != null ? playerProfile24.getHsCoach() : null;
                            fragment2.binding.captionText.setText(hsCoach == null || hsCoach.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getHsCoach() : null);
                            PlayerProfile playerProfile25 = fragment2.playerProfile;
                            String hsCoachPhone = playerProfile25 != null ? playerProfile25.getHsCoachPhone() : null;
                            fragment2.binding.priceText.setText(hsCoachPhone == null || hsCoachPhone.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getHsCoachPhone() : null);
                            PlayerProfile playerProfile26 = fragment2.playerProfile;
                            String hsCoachEmail = playerProfile26 != null ? playerProfile26.getHsCoachEmail() : null;
                            fragment2.binding.bodyText.setText(hsCoachEmail == null || hsCoachEmail.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getHsCoachEmail() : null);
                            PlayerProfile playerProfile27 = fragment2.playerProfile;
                            String clubCoach = playerProfile27 != null ? playerProfile27.getClubCoach() : null;
                            fragment2.binding.countText.setText(clubCoach == null || clubCoach.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getClubCoach() : null);
                            PlayerProfile playerProfile28 = fragment2.playerProfile;
                            String clubCoachPhone = playerProfile28 != null ? playerProfile28.getClubCoachPhone() : null;
                            fragment2.binding.dateText.setText(clubCoachPhone == null || clubCoachPhone.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getClubCoachPhone() : null);
                            PlayerProfile playerProfile29 = fragment2.playerProfile;
                            String clubCoachEmail = playerProfile29 != null ? playerProfile29.getClubCoachEmail() : null;
                            fragment2.binding.ratingText.setText(clubCoachEmail == null || clubCoachEmail.length() == 0 ? "--" : fragment2.playerProfile != null ? fragment2.playerProfile.getClubCoachEmail() : null);
                            PlayerProfile playerProfile30 = fragment2.playerProfile;
                            Integer isFollow = playerProfile30 != null ? playerProfile30.isFollow() : null;
                            // Only an isFollow of exactly 0 gives red Follow. The value 1, any
                            // other value and null all give gray Unfollow.
                            if (isFollow != null && isFollow.intValue() == 0) {
                                fragment2.binding.addressText.setText("Follow");
                                fragment2.binding.addressText.setBackgroundResource(R.drawable.background_red_round_edge_15sdp);
                            } else {
                                fragment2.binding.addressText.setBackgroundResource(R.drawable.background_gray_round_edge_15sdp);
                                fragment2.binding.addressText.setText("Unfollow");
                            }
                            // The listener is set again on every successful profile load, which
                            // replaces any earlier listener on addressText.
                            fragment2.binding.addressText.setOnClickListener(new ProfileActionListener(fragment2, 13));
                            PlayerProfile playerProfile31 = fragment2.playerProfile;
                            String instagramId = playerProfile31 != null ? playerProfile31.getInstagramId() : null;
                            // Each social icon is drawn at half opacity when its id is null or
                            // empty and fully opaque otherwise: imageTwo for instagramId,
                            // imageThree for twitterId, imageOne for facebokId and imageFour for
                            // whatsappId.
                            if (instagramId == null || instagramId.length() == 0) {
                                fragment2.binding.imageTwo.setAlpha(0.5f);
                            } else {
                                fragment2.binding.imageTwo.setAlpha(1.0f);
                            }
                            PlayerProfile playerProfile32 = fragment2.playerProfile;
                            String twitterId = playerProfile32 != null ? playerProfile32.getTwitterId() : null;
                            if (twitterId == null || twitterId.length() == 0) {
                                fragment2.binding.imageThree.setAlpha(0.5f);
                            } else {
                                fragment2.binding.imageThree.setAlpha(1.0f);
                            }
                            PlayerProfile playerProfile33 = fragment2.playerProfile;
                            String facebokId = playerProfile33 != null ? playerProfile33.getFacebokId() : null;
                            if (facebokId == null || facebokId.length() == 0) {
                                fragment2.binding.imageOne.setAlpha(0.5f);
                            } else {
                                fragment2.binding.imageOne.setAlpha(1.0f);
                            }
                            PlayerProfile playerProfile34 = fragment2.playerProfile;
                            String whatsappId = playerProfile34 != null ? playerProfile34.getWhatsappId() : null;
                            if (whatsappId == null || whatsappId.length() == 0) {
                                fragment2.binding.imageFour.setAlpha(0.5f);
                            } else {
                                fragment2.binding.imageFour.setAlpha(1.0f);
                            }
                        }
                    } else {
                        // Non-2xx profile response. Loading is dismissed and emailText shown, the
                        // same as onFailure does for this kind.
                        fragment2.dismissLoading();
                        fragment2.binding.emailText.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 3:
                // Stats result. When AppHelpers.isCallSuccessful rejects the call, nothing
                // happens, not even dismissLoading. Unlike the default kind, no server message is
                // shown here, and missing trait values default to 1 instead of 0.
                if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
                    int count = RecruiterPlayersFragment.loadCount;
                    fragment2.dismissLoading();
                    BaseResponse statsResponse = (PlayerStialResponse) response.body();
                    Integer status3 = statsResponse != null ? statsResponse.getStatus() : null;
                    if (status3 != null && status3.intValue() == 1) {
                        PlayerStialResponse response5 = (PlayerStialResponse) response.body();
                        PlayerStialData data2 = response5 != null ? response5.getData() : null;
                        PlayerStialItem recruiterPlayerStial = data2 != null ? data2.getRecruiterPlayerStial() : null;
                        // With a stats item the footer shows its values. Without one, or when the
                        // status is not 1, every bar is set to 1 and Evaluation is highlighted.
                        if (recruiterPlayerStial != null) {
                            PlayerStialResponse response6 = (PlayerStialResponse) response.body();
                            PlayerStialData data3 = response6 != null ? response6.getData() : null;
                            PlayerStialItem recruiterPlayerStial2 = data3 != null ? data3.getRecruiterPlayerStial() : null;
                            View textView = (TextView) fragment2.binding.toolbarBinding.emptyStateText;
                            if (textView != null) {
                                textView.setVisibility(View.GONE);
                            }
                            CustomSeekBarView customSeekBarView = (CustomSeekBarView) fragment2.binding.footerBinding.skillSeekbar;
                            int intValue = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getSkill() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.SKILL, customSeekBarView, intValue);
                            CustomSeekBarView customSeekBarView2 = (CustomSeekBarView) fragment2.binding.footerBinding.tempermentSeekbar;
                            int intValue2 = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getTemperment() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.TEMPERMENT, customSeekBarView2, intValue2);
                            CustomSeekBarView customSeekBarView3 = (CustomSeekBarView) fragment2.binding.footerBinding.iqSeekbar;
                            int intValue3 = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getIq() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.IQ, customSeekBarView3, intValue3);
                            CustomSeekBarView customSeekBarView4 = (CustomSeekBarView) fragment2.binding.footerBinding.athleticismSeekbar;
                            int intValue4 = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getAthleticism() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.ATHLECTISM, customSeekBarView4, intValue4);
                            CustomSeekBarView customSeekBarView5 = (CustomSeekBarView) fragment2.binding.footerBinding.likelyhoodSeekbar;
                            int intValue5 = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getLikelyhood() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.LIKELYHOOD, customSeekBarView5, intValue5);
                            // A null description clears the comment field to empty text rather
                            // than keeping what was typed before.
                            TextView descriptionView = (EditText) fragment2.binding.footerBinding.edtComment;
                            String description;
                            if (recruiterPlayerStial2 == null
                                    || (description = recruiterPlayerStial2.getDescription()) == null) {
                                description = "";
                            }
                            descriptionView.setText(description);
                            // All tracker buttons are reset before one is highlighted, so at most
                            // one stands out. The tracker is compared case-sensitively against the
                            // four values below, and any other value leaves every button
                            // unhighlighted.
                            fragment2.resetOptionStyles();
                            // highlight the button of the player's current tracker state
                            if (StringsKt.equals(recruiterPlayerStial2 != null ? recruiterPlayerStial2.getTracker() : null,
                                    "evaluation", false)) {
                                fragment2.binding.footerBinding.txtEvaluation.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                                fragment2.binding.footerBinding.txtEvaluation.setTextColor(fragment2.requireActivity().getColor(R.color.colorWhite));
                            } else if (StringsKt.equals(recruiterPlayerStial2 != null ? recruiterPlayerStial2.getTracker()
                                    : null, "offered", false)) {
                                fragment2.binding.footerBinding.txtOffered.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                                fragment2.binding.footerBinding.txtOffered.setTextColor(fragment2.requireActivity().getColor(R.color.colorWhite));
                            } else if (StringsKt.equals(recruiterPlayerStial2 != null ? recruiterPlayerStial2.getTracker()
                                    : null, "declined", false)) {
                                fragment2.binding.footerBinding.txtDeclined.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                                fragment2.binding.footerBinding.txtDeclined.setTextColor(fragment2.requireActivity().getColor(R.color.colorWhite));
                            } else if (StringsKt.equals(recruiterPlayerStial2 != null ? recruiterPlayerStial2.getTracker() : null,
                                    "signed", false)) {
                                ((TextView) fragment2.binding.footerBinding.txtSigned)
                                        .setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                                ((TextView) fragment2.binding.footerBinding.txtSigned).setTextColor(fragment2.requireActivity().getColor(R.color.colorWhite));
                            }
                        } else {
                            // Status 1 but no stats item. The comment field keeps whatever text it
                            // had, because only the bars and buttons are reset here.
                            View textView = (TextView) fragment2.binding.toolbarBinding.emptyStateText;
                            if (textView != null) {
                                textView.setVisibility(View.GONE);
                            }
                            CustomSeekBarView customSeekBarView = (CustomSeekBarView) fragment2.binding.footerBinding.skillSeekbar;
                            AppHelpers.setSeekBarType(ScoutingTrait.SKILL, customSeekBarView, 1);
                            CustomSeekBarView customSeekBarView2 = (CustomSeekBarView) fragment2.binding.footerBinding.tempermentSeekbar;
                            AppHelpers.setSeekBarType(ScoutingTrait.TEMPERMENT, customSeekBarView2, 1);
                            CustomSeekBarView customSeekBarView3 = (CustomSeekBarView) fragment2.binding.footerBinding.iqSeekbar;
                            AppHelpers.setSeekBarType(ScoutingTrait.IQ, customSeekBarView3, 1);
                            CustomSeekBarView customSeekBarView4 = (CustomSeekBarView) fragment2.binding.footerBinding.athleticismSeekbar;
                            AppHelpers.setSeekBarType(ScoutingTrait.ATHLECTISM, customSeekBarView4, 1);
                            ((CustomSeekBarView) fragment2.binding.footerBinding.likelyhoodSeekbar).updateProgress(1, ScoutingTrait.LIKELYHOOD.getType());
                            // The likelihood bar above is set with updateProgress and the trait's
                            // type rather than through setSeekBarType. After the reset, Evaluation
                            // is highlighted as the default tracker.
                            fragment2.resetOptionStyles();
                            fragment2.binding.footerBinding.txtEvaluation.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                            fragment2.binding.footerBinding.txtEvaluation.setTextColor(fragment2.requireActivity().getColor(R.color.colorWhite));
                        }
                        // Paging is read only on status 1. A null at any level keeps nextPage at
                        // 1, while a next of 3 sets currentPage to 3.
                        PlayerStialResponse response7 = (PlayerStialResponse) response.body();
                        if (response7 != null) {
                            PlayerStialData data4 = response7.getData();
                            if (data4 != null) {
                                Paging paging = data4.getPaging();
                                if (paging != null) {
                                    Integer next = paging.getNext();
                                    if (next != null) {
                                        nextPage = next;
                                    }
                                }
                            }
                        }
                        fragment2.currentPage = nextPage;
                    } else {
                        // A status other than 1 resets the footer the same way as the missing-item
                        // case but leaves currentPage unchanged.
                        View textView = (TextView) fragment2.binding.toolbarBinding.emptyStateText;
                        if (textView != null) {
                            textView.setVisibility(View.GONE);
                        }
                        CustomSeekBarView customSeekBarView = (CustomSeekBarView) fragment2.binding.footerBinding.skillSeekbar;
                        AppHelpers.setSeekBarType(ScoutingTrait.SKILL, customSeekBarView, 1);
                        CustomSeekBarView customSeekBarView2 = (CustomSeekBarView) fragment2.binding.footerBinding.tempermentSeekbar;
                        AppHelpers.setSeekBarType(ScoutingTrait.TEMPERMENT, customSeekBarView2, 1);
                        CustomSeekBarView customSeekBarView3 = (CustomSeekBarView) fragment2.binding.footerBinding.iqSeekbar;
                        AppHelpers.setSeekBarType(ScoutingTrait.IQ, customSeekBarView3, 1);
                        CustomSeekBarView customSeekBarView4 = (CustomSeekBarView) fragment2.binding.footerBinding.athleticismSeekbar;
                        AppHelpers.setSeekBarType(ScoutingTrait.ATHLECTISM, customSeekBarView4, 1);
                        ((CustomSeekBarView) fragment2.binding.footerBinding.likelyhoodSeekbar).updateProgress(1, ScoutingTrait.LIKELYHOOD.getType());
                        fragment2.resetOptionStyles();
                        fragment2.binding.footerBinding.txtEvaluation.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                        fragment2.binding.footerBinding.txtEvaluation.setTextColor(fragment2.requireActivity().getColor(R.color.colorWhite));
                    }
                }
                return;
            default:
                // Every kind other than 0 to 3 is handled by handleStatsResponse.
                handleStatsResponse(call, response);
                return;
        }
    }
}
