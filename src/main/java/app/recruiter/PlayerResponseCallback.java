/*
 * Takes Retrofit results for the recruiter's player profile screen and writes them straight into
 * the views of the fragment it holds. One callback class serves five kinds of request, picked by
 * the integer type given at construction: follow, unfollow, profile load, evaluation load and
 * evaluation update. Every branch reads the fragment's binding before touching a view. The profile
 * branch stores into the fragment's playerProfile field, and the evaluation branches store into
 * its page field, so a response must arrive while the fragment's views exist. The profile and
 * evaluation branches hide the fragment's loading indicator in onFailure and on the paths that
 * accept a response, while follow and unfollow never touch it.
 */
package app.recruiter;


import android.view.View;
import kotlin.text.StringsKt;
import android.graphics.drawable.Drawable;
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
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.views.CustomSeekBarView;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;

import app.binding.FragmentRecruiterPlayerProfileBinding;
import app.download2.AppUtilKt;
import app.binding.TeamSearchBinding;
import app.stats.ScoutingTrait;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared callback of the player profile screen. The type selects the request:
 * 0 follow, 1 unfollow, 2 player profile, 3 player evaluation, any other evaluation update.
 */
public final class PlayerResponseCallback<T> implements Callback<T> {
    /**
     * The type is fixed for the life of the callback, so one instance serves one kind of request.
     * Any value outside 0 to 3 reaches the default branches, which treat the result as an
     * evaluation update.
     */
    public final int type;
    /**
     * The fragment whose binding, loading indicator, playerProfile and page fields every branch
     * reads or writes.
     */
    public final RecruiterPlayerProfileFragment fragment;

    /**
     * The fragment comes first and the request kind second. The type must match the request this
     * callback is enqueued for, because onResponse casts the body to the class that type expects,
     * and a mismatch throws ClassCastException.
     */
    public PlayerResponseCallback(RecruiterPlayerProfileFragment recruiterPlayerProfileFragment, int i) {
        this.type = i;
        this.fragment = recruiterPlayerProfileFragment;
    }

    /**
     * Runs when the call fails without an HTTP response. A follow or unfollow failure changes
     * nothing on screen. A profile load failure and either evaluation request only hide the
     * loading indicator; type 3 has no case of its own and falls to default.
     */
    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        switch (this.type) {
            case 0:
                // These checks throw if Retrofit passes a null call or throwable; they have no
                // other effect.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            // An unfollow failure behaves the same way and leaves the footer as it was, because
            // the label only changes after a confirmed success.
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            case 2:
                // The header and detail rows keep whatever they showed before the failed load.
                RecruiterPlayerProfileFragment recruiterPlayerProfileFragment = this.fragment;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                int i = RecruiterPlayerProfileFragment.DEFAULT_TAB;
                recruiterPlayerProfileFragment.dismissLoading();
                return;
            default:
                // Types 3 and above both land here, so an evaluation load and an evaluation update
                // fail the same way.
                RecruiterPlayerProfileFragment recruiterPlayerProfileFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                recruiterPlayerProfileFragment2.dismissLoading();
                return;
        }
    }

    /**
     * Runs for every HTTP response, successful or not. Each branch first decides whether to accept
     * the response: status 1 in the body for follow, unfollow and the evaluation requests, and
     * HTTP success for the profile. It then fills views through the fragment's binding. The
     * binding is re-read and checked before each view access, so a null binding makes
     * Intrinsics.checkNotNull throw at that point.
     */
    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // Read once here. Every branch below uses this local rather than this.fragment.
        RecruiterPlayerProfileFragment recruiterPlayerProfileFragment = this.fragment;
        switch (this.type) {
            // Follow result. The footer switches to Unfollow only when the body carries status
            // exactly 1. A null body, a null status or any other number, such as 0 or 2, leaves
            // the footer unchanged.
            case 0: {
                // The flag starts as failed, so any path that does not prove status 1 counts as a
                // failure.
                boolean failed = true;
                // The value returned by AppHelpers.getResponseBody is cast to BaseResponse, so a
                // body of an unrelated class here throws ClassCastException.
                BaseResponse baseResponse = (BaseResponse) AppHelpers.getResponseBody(call, "call", response, "response");
                Integer status;
                // The assignment inside the condition reads the status once. The short-circuit &&
                // stops at the first null, so a null Integer is never unboxed.
                if (baseResponse != null && (status = baseResponse.getStatus()) != null && status.intValue() == 1) {
                    failed = false;
                }
                if (!failed) {
                    FragmentRecruiterPlayerProfileBinding binding = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // A gray background with the Unfollow label marks a followed player. The
                    // profile branch uses the same pair when isFollow is not 0, so both paths draw
                    // the footer the same way.
                    binding.footerText.setBackgroundResource(R.drawable.background_gray_round_edge_15sdp);
                    binding = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.footerText.setText("Unfollow");
                }
                return;
            }
            // The unfollow result mirrors the follow branch. Status 1 turns the footer back to the
            // red Follow state, and anything else leaves it alone.
            case 1: {
                boolean failed = true;
                // Same acceptance test as the follow branch: a body whose status is exactly 1.
                BaseResponse baseResponse = (BaseResponse) AppHelpers.getResponseBody(call, "call", response, "response");
                Integer status;
                if (baseResponse != null && (status = baseResponse.getStatus()) != null && status.intValue() == 1) {
                    failed = false;
                }
                if (!failed) {
                    FragmentRecruiterPlayerProfileBinding binding = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Here the label is set before the background, the reverse of the follow
                    // branch. The end state is the same because the two setters act on separate
                    // properties.
                    binding.footerText.setText("Follow");
                    binding = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.footerText.setBackgroundResource(R.drawable.background_red_round_edge_15sdp);
                }
                return;
            }
            // Profile load. Every header and detail view is filled from the profile the server
            // returned, and missing values show as --.
            case 2: {
                // This branch checks its parameters here because it reads the response directly
                // rather than through an AppHelpers helper.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Nothing is drawn unless the binding is still set and the HTTP status is
                // successful. A successful response with a null body, or an HTTP error, only
                // dismisses loading.
                if (recruiterPlayerProfileFragment.binding != null && response.isSuccessful()) {
                    // Loading is hidden before drawing, so even if a later view access throws, the
                    // indicator is already gone.
                    recruiterPlayerProfileFragment.dismissLoading();
                    // A successful response with no body skips everything below, so the previously
                    // stored playerProfile and the views stay as they were.
                    if (response.body() != null) {
                        PlayerProfileResponse profileResponse = (PlayerProfileResponse) response.body();
                        PlayerProfileData data = profileResponse != null ? profileResponse.getData() : null;
                        // The profile is stored on the fragment and every step below reads it from
                        // there. A body without data or without a user profile stores null. Then
                        // every text row shows --, the footer shows Unfollow and all four social
                        // icons are dimmed.
                        recruiterPlayerProfileFragment.playerProfile = data != null ? data.getUserProfile() : null;
                        FragmentRecruiterPlayerProfileBinding headerBinding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(headerBinding);

                        // A jersey number of 9999 or 0 is not shown in the title
                        PlayerProfile profile = recruiterPlayerProfileFragment.playerProfile;
                        String jerseyNumber = profile != null ? profile.getJerseyNumber() : null;
                        // Only the exact text 9999 is caught here. A value of 0 is excluded
                        // further down, and an empty value also skips the number prefix.
                        boolean hiddenJersey = jerseyNumber != null && jerseyNumber.equals("9999");
                        String title = null;
                        if (!hiddenJersey) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            String jerseyNumber2 = profile != null ? profile.getJerseyNumber() : null;
                            // A null or empty number leaves title null, so the name alone is used
                            // below.
                            if (jerseyNumber2 != null && jerseyNumber2.length() != 0) {
                                profile = recruiterPlayerProfileFragment.playerProfile;
                                // This is a case-sensitive match against 0. Values such as 00 or
                                // 07 do not equal it and are shown.
                                if (!StringsKt.equals(profile != null ? profile.getJerseyNumber() : null, "0", false)) {
                                    // Example: number 23 with name N gives the title #23 N.
                                    // StringBuilder appends a null name as the text null, so the
                                    // title would then read #23 null rather than --.
                                    StringBuilder sb = new StringBuilder("#");
                                    profile = recruiterPlayerProfileFragment.playerProfile;
                                    sb.append(profile != null ? profile.getJerseyNumber() : null);
                                    sb.append(" ");
                                    profile = recruiterPlayerProfileFragment.playerProfile;
                                    sb.append(profile != null ? profile.getName() : null);
                                    title = sb.toString();
                                    if (title == null) {
                                        title = "--";
                                    }
                                }
                            }
                        }
                        // Reached when the number is 9999, 0, empty or null. The title is then the
                        // name alone, or -- when there is no name or no profile.
                        if (title == null) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            title = profile != null ? profile.getName() : null;
                            if (title == null) {
                                title = "--";
                            }
                        }
                        headerBinding.titleText.setText(title);

                        FragmentRecruiterPlayerProfileBinding binding;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        // A non-empty avatar URL is loaded into the banner with Glide. Otherwise
                        // the banner shows initials built from the player's name.
                        String avatar = profile != null ? profile.getAvatar() : null;
                        if (avatar != null && avatar.length() != 0) {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            // Glide.with takes the banner's own context rather than the fragment.
                            RequestManager requestManager = Glide.with(binding.bannerImage.getContext());
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            RequestBuilder<Drawable> requestBuilder = requestManager.load(profile != null ? profile.getAvatar() : null);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            // The load runs asynchronously, so the banner is filled after this
                            // method has returned.
                            requestBuilder.into(binding.bannerImage);
                        } else {
                            Utils utils = Utils.INSTANCE;
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ShapeableImageView shapeableImageView = binding.bannerImage;
                            // The text userProfileImage only labels the value in the null-check
                            // message; the view actually checked is bannerImage.
                            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "userProfileImage");
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            String name = profile != null ? profile.getName() : null;
                            if (name == null) {
                                name = "--";
                            }
                            // With no name, the initials are built from the text --.
                            Utils.setInitialsAvatar(shapeableImageView, name);
                        }

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // Every detail row below follows one rule. A non-empty value is shown as
                        // stored, and null or an empty string shows --. A value made only of
                        // spaces counts as non-empty and is shown as it is.
                        TextView yearPlayedText = binding.profileSection.yearPlayedText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String yearPlayed = profile != null ? profile.getYearPlayed() : null;
                        if (yearPlayed != null && yearPlayed.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            yearPlayed = profile != null ? profile.getYearPlayed() : null;
                        } else {
                            yearPlayed = "--";
                        }
                        yearPlayedText.setText(yearPlayed);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView dobText = binding.profileSection.dobText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        // The raw date text is shown first. The date branch below may replace it
                        // with the reordered form.
                        String dob = profile != null ? profile.getDob() : null;
                        if (dob != null && dob.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            dob = profile != null ? profile.getDob() : null;
                        } else {
                            dob = "--";
                        }
                        dobText.setText(dob);

                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String dob1 = profile != null ? profile.getDob() : null;
                        // Age row: a null or empty date of birth shows --, and any other value is
                        // worked out below.
                        if (dob1 == null || dob1.length() == 0) {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.profileSection.ageText.setText("--");
                        } else {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            String dob2;
                            // Age and the month/day/year form are derived only when the date of
                            // birth contains a dash. The value must then hold numeric year, month
                            // and day in that order. Fewer than three parts, non-numeric text or
                            // an impossible date keeps the raw date and shows -- for the age, as
                            // does a date without a dash.
                            if (profile != null && (dob2 = profile.getDob()) != null && StringsKt.contains(dob2, "-", false)) {
                                // Date of birth is year-month-day; shown as month/day/year with the age
                                profile = recruiterPlayerProfileFragment.playerProfile;
                                String dob3;
                                List<String> parts = null;
                                if (profile != null && (dob3 = profile.getDob()) != null) {
                                    // Split with limit 0 returns every part. The indexes below
                                    // read only the first three, so a value with extra dashes
                                    // still uses its first three parts.
                                    parts = StringsKt.split(dob3, new String[]{"-"}, false, 0);
                                }
                                try {
                                    String year;
                                    // parts is null only if playerProfile or its date reads null
                                    // at this point. Each number then falls back to 0, and
                                    // LocalDate.of with month 0 throws, so the catch shows --. A
                                    // value written YYYY-MM-DD parses to year, month and day, and
                                    // leading zeros such as 07 parse to 7.
                                    int parseInt = (parts == null || (year = parts.get(0)) == null) ? 0 : Integer.parseInt(year);
                                    String month;
                                    int parseInt2 = (parts == null || (month = parts.get(1)) == null) ? 0 : Integer.parseInt(month);
                                    String day;
                                    // A value with a single dash splits into two parts, so get(2)
                                    // throws IndexOutOfBoundsException. That is a
                                    // RuntimeException, so it ends in the catch below.
                                    int parseInt3 = (parts == null || (day = parts.get(2)) == null) ? 0 : Integer.parseInt(day);
                                    // Period.between counts whole years up to today on the device
                                    // clock, so the age goes up only once this year's birthday has
                                    // passed. A date in the future gives a negative count, and
                                    // that count is shown as it is.
                                    int years = Period.between(LocalDate.of(parseInt, parseInt2, parseInt3), LocalDate.now()).getYears();
                                    binding = recruiterPlayerProfileFragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    // This is written only after the age has been worked out, so
                                    // the month/day/year text never appears beside a -- age. The
                                    // parts are shown as written: leading zeros stay in the text
                                    // even though parsing ignored them.
                                    binding.profileSection.dobText.setText((parts != null ? parts.get(1) : null) + "/" + (parts != null ? parts.get(2) : null) + "/" + (parts != null ? parts.get(0) : null));
                                    binding = recruiterPlayerProfileFragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    binding.profileSection.ageText.setText(String.valueOf(years));
                                } catch (RuntimeException e) {
                                    binding = recruiterPlayerProfileFragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    binding.profileSection.ageText.setText("--");
                                }
                            } else {
                                binding = recruiterPlayerProfileFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.profileSection.ageText.setText("--");
                            }
                        }

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView heightWeightText = binding.profileSection.heightWeightText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        // Height and weight are shown with a space and an inch mark appended. For
                        // example, 72 is shown as 72 followed by a space and a double quote.
                        String heightWeight = profile != null ? profile.getHeightWeight() : null;
                        if (heightWeight != null && heightWeight.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            // String.valueOf turns a null from this second read into the text null
                            // instead of throwing.
                            heightWeight = (String.valueOf(profile != null ? profile.getHeightWeight() : null) + " \"");
                        } else {
                            heightWeight = "--";
                        }
                        heightWeightText.setText(heightWeight);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView wingspanText = binding.profileSection.wingspanText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        // Wingspan gets the same space and inch mark as height and weight.
                        String wingspan = profile != null ? profile.getWingspan() : null;
                        if (wingspan != null && wingspan.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            wingspan = (String.valueOf(profile != null ? profile.getWingspan() : null) + " \"");
                        } else {
                            wingspan = "--";
                        }
                        wingspanText.setText(wingspan);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView positionText = binding.profileSection.positionText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        // Position, phone, email, school and the coach rows below use the plain
                        // rule with no suffix.
                        String position = profile != null ? profile.getPosition() : null;
                        if (position != null && position.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            position = profile != null ? profile.getPosition() : null;
                        } else {
                            position = "--";
                        }
                        positionText.setText(position);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView phoneText = binding.profileSection.phoneText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String phoneNumber = profile != null ? profile.getPhoneNumber() : null;
                        if (phoneNumber != null && phoneNumber.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            phoneNumber = profile != null ? profile.getPhoneNumber() : null;
                        } else {
                            phoneNumber = "--";
                        }
                        phoneText.setText(phoneNumber);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView emailText = binding.profileSection.emailText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String email = profile != null ? profile.getEmail() : null;
                        if (email != null && email.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            email = profile != null ? profile.getEmail() : null;
                        } else {
                            email = "--";
                        }
                        emailText.setText(email);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView schoolText = binding.profileSection.schoolText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String school = profile != null ? profile.getSchool() : null;
                        if (school != null && school.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            school = profile != null ? profile.getSchool() : null;
                        } else {
                            school = "--";
                        }
                        schoolText.setText(school);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView hsCoachText = binding.profileSection.hsCoachText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String hsCoach = profile != null ? profile.getHsCoach() : null;
                        if (hsCoach != null && hsCoach.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            hsCoach = profile != null ? profile.getHsCoach() : null;
                        } else {
                            hsCoach = "--";
                        }
                        hsCoachText.setText(hsCoach);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView hsCoachPhoneText = binding.profileSection.hsCoachPhoneText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String hsCoachPhone = profile != null ? profile.getHsCoachPhone() : null;
                        if (hsCoachPhone != null && hsCoachPhone.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            hsCoachPhone = profile != null ? profile.getHsCoachPhone() : null;
                        } else {
                            hsCoachPhone = "--";
                        }
                        hsCoachPhoneText.setText(hsCoachPhone);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView hsCoachEmailText = binding.profileSection.hsCoachEmailText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String hsCoachEmail = profile != null ? profile.getHsCoachEmail() : null;
                        if (hsCoachEmail != null && hsCoachEmail.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            hsCoachEmail = profile != null ? profile.getHsCoachEmail() : null;
                        } else {
                            hsCoachEmail = "--";
                        }
                        hsCoachEmailText.setText(hsCoachEmail);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView clubCoachText = binding.profileSection.clubCoachText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String clubCoach = profile != null ? profile.getClubCoach() : null;
                        if (clubCoach != null && clubCoach.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            clubCoach = profile != null ? profile.getClubCoach() : null;
                        } else {
                            clubCoach = "--";
                        }
                        clubCoachText.setText(clubCoach);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView clubCoachPhoneText = binding.profileSection.clubCoachPhoneText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String clubCoachPhone = profile != null ? profile.getClubCoachPhone() : null;
                        if (clubCoachPhone != null && clubCoachPhone.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            clubCoachPhone = profile != null ? profile.getClubCoachPhone() : null;
                        } else {
                            clubCoachPhone = "--";
                        }
                        clubCoachPhoneText.setText(clubCoachPhone);

                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView clubCoachEmailText = binding.profileSection.clubCoachEmailText;
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String clubCoachEmail = profile != null ? profile.getClubCoachEmail() : null;
                        if (clubCoachEmail != null && clubCoachEmail.length() != 0) {
                            profile = recruiterPlayerProfileFragment.playerProfile;
                            clubCoachEmail = profile != null ? profile.getClubCoachEmail() : null;
                        } else {
                            clubCoachEmail = "--";
                        }
                        clubCoachEmailText.setText(clubCoachEmail);

                        // The footer state comes from isFollow. Exactly 0 gives the red Follow
                        // button. A value of 1, any other number, a null value or a missing
                        // profile all give the gray Unfollow button.
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        Integer isFollow;
                        if (profile != null && (isFollow = profile.isFollow()) != null && isFollow.intValue() == 0) {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.footerText.setText("Follow");
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.footerText.setBackgroundResource(R.drawable.background_red_round_edge_15sdp);
                        } else {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.footerText.setBackgroundResource(R.drawable.background_gray_round_edge_15sdp);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.footerText.setText("Unfollow");
                        }
                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The footer listener is set on every successful profile load.
                        // setOnClickListener replaces any earlier listener, so repeated loads
                        // leave a single handler on the footer.
                        binding.footerText.setOnClickListener(new PlayerProfileClickListener(recruiterPlayerProfileFragment, 13));

                        // Social links without an id are dimmed
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        // Each icon's alpha is set in both branches, so on a reload a newly added
                        // or removed id updates the dimming instead of keeping the old value. The
                        // ids map as follows: facebokId to firstImage, instagramId to secondImage,
                        // twitterId to thirdImage, whatsappId to fourthImage.
                        String instagramId = profile != null ? profile.getInstagramId() : null;
                        if (instagramId == null || instagramId.length() == 0) {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.secondImage.setAlpha(0.5f);
                        } else {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.secondImage.setAlpha(1.0f);
                        }
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String twitterId = profile != null ? profile.getTwitterId() : null;
                        if (twitterId == null || twitterId.length() == 0) {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.thirdImage.setAlpha(0.5f);
                        } else {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.thirdImage.setAlpha(1.0f);
                        }
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String facebokId = profile != null ? profile.getFacebokId() : null;
                        if (facebokId == null || facebokId.length() == 0) {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.firstImage.setAlpha(0.5f);
                        } else {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.firstImage.setAlpha(1.0f);
                        }
                        profile = recruiterPlayerProfileFragment.playerProfile;
                        String whatsappId = profile != null ? profile.getWhatsappId() : null;
                        if (whatsappId == null || whatsappId.length() == 0) {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.fourthImage.setAlpha(0.5f);
                        } else {
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.fourthImage.setAlpha(1.0f);
                        }
                    }
                } else if (!response.isSuccessful()) {
                    // Only an unsuccessful HTTP status gets here. A successful response that
                    // arrives after the binding is already null matches neither branch and leaves
                    // loading as it was.
                    recruiterPlayerProfileFragment.dismissLoading();
                }
                return;
            }
            // Evaluation load. The five trait seekbars, the comment box and the tracker buttons
            // are filled from the stored evaluation, or reset to 1 when the server sends none. The
            // next page number is stored only when the status is 1.
            case 3: {
                // The result of AppHelpers.isCallSuccessful gates the whole branch. When it is
                // false, even the loading indicator stays shown.
                if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
                    int i = RecruiterPlayerProfileFragment.DEFAULT_TAB;
                    recruiterPlayerProfileFragment.dismissLoading();
                    // Loading is hidden before any status check, so it goes away whether the form
                    // is reset or filled.
                    PlayerStialResponse playerStialResponse = (PlayerStialResponse) response.body();
                    Integer status = playerStialResponse != null ? playerStialResponse.getStatus() : null;
                    // Any status other than 1, including a missing body, resets the form. Every
                    // trait goes to 1 and Evaluation is marked as the tracker. The comment box is
                    // not touched.
                    if (status == null || status.intValue() != 1) {
                        FragmentRecruiterPlayerProfileBinding binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TeamSearchBinding teamSearchBinding = binding.filmsSection;
                        TextView emptyText = teamSearchBinding != null ? (TextView) teamSearchBinding.emptyText : null;
                        if (emptyText != null) {
                            // The films section's empty text is hidden in all three outcomes. Both
                            // filmsSection and its emptyText are null-checked, since either may be
                            // absent.
                            emptyText.setVisibility(View.GONE);
                        }
                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // Four traits go through setSeekBarType with value 1. Likelihood is
                        // instead set directly with updateProgress, which is passed its trait
                        // type.
                        AppHelpers.setSeekBarType(ScoutingTrait.SKILL, (CustomSeekBarView) binding.evaluationForm.skillSeekbar, 1);
                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        AppHelpers.setSeekBarType(ScoutingTrait.TEMPERMENT, (CustomSeekBarView) binding.evaluationForm.tempermentSeekbar, 1);
                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        AppHelpers.setSeekBarType(ScoutingTrait.IQ, (CustomSeekBarView) binding.evaluationForm.iqSeekbar, 1);
                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        AppHelpers.setSeekBarType(ScoutingTrait.ATHLECTISM, (CustomSeekBarView) binding.evaluationForm.athleticismSeekbar, 1);
                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((CustomSeekBarView) binding.evaluationForm.likelyhoodSeekbar).updateProgress(1, ScoutingTrait.LIKELYHOOD.getType());
                        // The tracker button is styled after highlightTabs(), so its black
                        // background and white text are applied after anything that call sets.
                        recruiterPlayerProfileFragment.highlightTabs();
                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.evaluationForm.txtEvaluation.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                        binding = recruiterPlayerProfileFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The colour comes through requireActivity, which throws
                        // IllegalStateException if the fragment is no longer attached.
                        binding.evaluationForm.txtEvaluation.setTextColor(recruiterPlayerProfileFragment.requireActivity().getColor(R.color.colorWhite));
                    } else {
                        PlayerStialResponse playerStialResponse2 = (PlayerStialResponse) response.body();
                        PlayerStialData data2 = playerStialResponse2 != null ? playerStialResponse2.getData() : null;
                        PlayerStialItem playerStialItem = data2 != null ? data2.getRecruiterPlayerStial() : null;
                        // Status 1 with no evaluation item falls to the reset below. The page
                        // number is still updated in that case.
                        if (playerStialItem != null) {
                            PlayerStialResponse playerStialResponse3 = (PlayerStialResponse) response.body();
                            PlayerStialData data3 = playerStialResponse3 != null ? playerStialResponse3.getData() : null;
                            PlayerStialItem recruiterPlayerStial = data3 != null ? data3.getRecruiterPlayerStial() : null;
                            FragmentRecruiterPlayerProfileBinding binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            TeamSearchBinding teamSearchBinding = binding.filmsSection;
                            TextView emptyText = teamSearchBinding != null ? (TextView) teamSearchBinding.emptyText : null;
                            if (emptyText != null) {
                                emptyText.setVisibility(View.GONE);
                            }
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView skillSeekBar = (CustomSeekBarView) binding.evaluationForm.skillSeekbar;
                            // The stored value is narrowed to int by the cast before it reaches
                            // the seekbar. The fallback of 1 matches the value the reset branches
                            // use.
                            int skill = recruiterPlayerStial != null ? (int) recruiterPlayerStial.getSkill() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.SKILL, skillSeekBar, skill);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView tempermentSeekBar = (CustomSeekBarView) binding.evaluationForm.tempermentSeekbar;
                            int temperment = recruiterPlayerStial != null ? (int) recruiterPlayerStial.getTemperment() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.TEMPERMENT, tempermentSeekBar, temperment);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView iqSeekBar = (CustomSeekBarView) binding.evaluationForm.iqSeekbar;
                            int iq = recruiterPlayerStial != null ? (int) recruiterPlayerStial.getIq() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.IQ, iqSeekBar, iq);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView athleticismSeekBar = (CustomSeekBarView) binding.evaluationForm.athleticismSeekbar;
                            int athleticism = recruiterPlayerStial != null ? (int) recruiterPlayerStial.getAthleticism() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.ATHLECTISM, athleticismSeekBar, athleticism);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView likelyhoodSeekBar = (CustomSeekBarView) binding.evaluationForm.likelyhoodSeekbar;
                            int likelyhood = recruiterPlayerStial != null ? (int) recruiterPlayerStial.getLikelyhood() : 1;
                            AppHelpers.setSeekBarType(ScoutingTrait.LIKELYHOOD, likelyhoodSeekBar, likelyhood);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            // edtComment is cast to EditText and held as a TextView. setText
                            // replaces the whole comment.
                            TextView editText = (EditText) binding.evaluationForm.edtComment;
                            // A null description clears the box to empty text instead of leaving
                            // the text already in it.
                            String description = recruiterPlayerStial != null ? recruiterPlayerStial.getDescription() : null;
                            if (description == null) {
                                description = "";
                            }
                            editText.setText(description);
                            recruiterPlayerProfileFragment.highlightTabs();
                            // Tracker values are matched case-sensitively against evaluation,
                            // offered, declined and signed. At most one button is styled here, and
                            // any other value, including null, styles none.
                            if (StringsKt.equals(recruiterPlayerStial != null ? recruiterPlayerStial.getTracker() : null, "evaluation", false)) {
                                binding = recruiterPlayerProfileFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.evaluationForm.txtEvaluation.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                                binding = recruiterPlayerProfileFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.evaluationForm.txtEvaluation.setTextColor(recruiterPlayerProfileFragment.requireActivity().getColor(R.color.colorWhite));
                            } else if (StringsKt.equals(recruiterPlayerStial != null ? recruiterPlayerStial.getTracker() : null, "offered", false)) {
                                binding = recruiterPlayerProfileFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.evaluationForm.txtOffered.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                                binding = recruiterPlayerProfileFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.evaluationForm.txtOffered.setTextColor(recruiterPlayerProfileFragment.requireActivity().getColor(R.color.colorWhite));
                            } else if (StringsKt.equals(recruiterPlayerStial != null ? recruiterPlayerStial.getTracker() : null, "declined", false)) {
                                binding = recruiterPlayerProfileFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.evaluationForm.txtDeclined.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                                binding = recruiterPlayerProfileFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.evaluationForm.txtDeclined.setTextColor(recruiterPlayerProfileFragment.requireActivity().getColor(R.color.colorWhite));
                            } else if (StringsKt.equals(recruiterPlayerStial != null ? recruiterPlayerStial.getTracker() : null, "signed", false)) {
                                binding = recruiterPlayerProfileFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((TextView) binding.evaluationForm.txtSigned).setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                                binding = recruiterPlayerProfileFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((TextView) binding.evaluationForm.txtSigned).setTextColor(recruiterPlayerProfileFragment.requireActivity().getColor(R.color.colorWhite));
                            }
                        } else {
                            FragmentRecruiterPlayerProfileBinding binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            TeamSearchBinding teamSearchBinding = binding.filmsSection;
                            TextView emptyText = teamSearchBinding != null ? (TextView) teamSearchBinding.emptyText : null;
                            if (emptyText != null) {
                                emptyText.setVisibility(View.GONE);
                            }
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            // This is the same reset as for a status other than 1: every trait at
                            // 1 and Evaluation as the tracker. An absent evaluation and a failed
                            // status therefore look the same on screen.
                            AppHelpers.setSeekBarType(ScoutingTrait.SKILL, (CustomSeekBarView) binding.evaluationForm.skillSeekbar, 1);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            AppHelpers.setSeekBarType(ScoutingTrait.TEMPERMENT, (CustomSeekBarView) binding.evaluationForm.tempermentSeekbar, 1);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            AppHelpers.setSeekBarType(ScoutingTrait.IQ, (CustomSeekBarView) binding.evaluationForm.iqSeekbar, 1);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            AppHelpers.setSeekBarType(ScoutingTrait.ATHLECTISM, (CustomSeekBarView) binding.evaluationForm.athleticismSeekbar, 1);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((CustomSeekBarView) binding.evaluationForm.likelyhoodSeekbar).updateProgress(1, ScoutingTrait.LIKELYHOOD.getType());
                            recruiterPlayerProfileFragment.highlightTabs();
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.evaluationForm.txtEvaluation.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.evaluationForm.txtEvaluation.setTextColor(recruiterPlayerProfileFragment.requireActivity().getColor(R.color.colorWhite));
                        }
                        // The next page comes from the paging block. With no paging block or no
                        // next value, the page goes back to 1. For example, a next of 3 stores 3,
                        // and missing paging stores 1.
                        int page = 1;
                        PlayerStialResponse playerStialResponse4 = (PlayerStialResponse) response.body();
                        PlayerStialData data4 = playerStialResponse4 != null ? playerStialResponse4.getData() : null;
                        Paging paging = data4 != null ? data4.getPaging() : null;
                        Integer next;
                        if (paging != null && (next = paging.getNext()) != null) {
                            page = next.intValue();
                        }
                        // In this branch the page field is written only for status 1. A reset
                        // caused by another status keeps the previous page.
                        recruiterPlayerProfileFragment.page = page;
                    }
                }
                return;
            }
            // Evaluation update, reached for any type other than 0 to 3. On status 1 it shows the
            // server message and refreshes the five seekbars from the saved evaluation. Any other
            // status only hides loading.
            default: {
                if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
                    int i = RecruiterPlayerProfileFragment.DEFAULT_TAB;
                    recruiterPlayerProfileFragment.dismissLoading();
                    PlayerStialResponse playerStialResponse5 = (PlayerStialResponse) response.body();
                    Integer status = playerStialResponse5 != null ? playerStialResponse5.getStatus() : null;
                    // Only status 1 continues. Anything else, including a missing body, leaves the
                    // form as the user edited it.
                    if (status != null && status.intValue() == 1) {
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the response arrives.
                        FragmentActivity requireActivity = recruiterPlayerProfileFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        PlayerStialResponse playerStialResponse6 = (PlayerStialResponse) response.body();
                        // A missing message shows no toast.
                        String message = playerStialResponse6 != null ? playerStialResponse6.getMessage() : null;
                        if (message != null) {
                            AppUtilKt.showToastAsync(requireActivity, message, false);
                        }
                        PlayerStialResponse playerStialResponse7 = (PlayerStialResponse) response.body();
                        PlayerStialData data5 = playerStialResponse7 != null ? playerStialResponse7.getData() : null;
                        PlayerStialItem playerStialItem = data5 != null ? data5.getRecruiterPlayerStial() : null;
                        // Unlike the load branch, only the seekbars are refreshed here. The
                        // comment box, the tracker buttons and highlightTabs() are left as they
                        // are, and a missing item changes no seekbar.
                        if (playerStialItem != null) {
                            PlayerStialResponse playerStialResponse8 = (PlayerStialResponse) response.body();
                            PlayerStialData data6 = playerStialResponse8 != null ? playerStialResponse8.getData() : null;
                            PlayerStialItem recruiterPlayerStial2 = data6 != null ? data6.getRecruiterPlayerStial() : null;
                            FragmentRecruiterPlayerProfileBinding binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            TeamSearchBinding teamSearchBinding = binding.filmsSection;
                            TextView emptyText = teamSearchBinding != null ? (TextView) teamSearchBinding.emptyText : null;
                            if (emptyText != null) {
                                emptyText.setVisibility(View.GONE);
                            }
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView skillSeekBar = (CustomSeekBarView) binding.evaluationForm.skillSeekbar;
                            // The fallback here is 0, while the load branch uses 1 for the same
                            // traits.
                            int skill = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getSkill() : 0;
                            AppHelpers.setSeekBarType(ScoutingTrait.SKILL, skillSeekBar, skill);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView tempermentSeekBar = (CustomSeekBarView) binding.evaluationForm.tempermentSeekbar;
                            int temperment = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getTemperment() : 0;
                            AppHelpers.setSeekBarType(ScoutingTrait.TEMPERMENT, tempermentSeekBar, temperment);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView iqSeekBar = (CustomSeekBarView) binding.evaluationForm.iqSeekbar;
                            int iq = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getIq() : 0;
                            AppHelpers.setSeekBarType(ScoutingTrait.IQ, iqSeekBar, iq);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView athleticismSeekBar = (CustomSeekBarView) binding.evaluationForm.athleticismSeekbar;
                            int athleticism = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getAthleticism() : 0;
                            AppHelpers.setSeekBarType(ScoutingTrait.ATHLECTISM, athleticismSeekBar, athleticism);
                            binding = recruiterPlayerProfileFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            CustomSeekBarView likelyhoodSeekBar = (CustomSeekBarView) binding.evaluationForm.likelyhoodSeekbar;
                            int likelyhood = recruiterPlayerStial2 != null ? (int) recruiterPlayerStial2.getLikelyhood() : 0;
                            AppHelpers.setSeekBarType(ScoutingTrait.LIKELYHOOD, likelyhoodSeekBar, likelyhood);
                        }
                        // The page is updated the same way as after a load: the next value from
                        // paging, or 1 when it is absent.
                        int page = 1;
                        PlayerStialResponse playerStialResponse9 = (PlayerStialResponse) response.body();
                        PlayerStialData data7 = playerStialResponse9 != null ? playerStialResponse9.getData() : null;
                        Paging paging = data7 != null ? data7.getPaging() : null;
                        Integer next;
                        if (paging != null && (next = paging.getNext()) != null) {
                            page = next.intValue();
                        }
                        // Written only after a status-1 update, so an update with any other status
                        // keeps the page from the last accepted call.
                        recruiterPlayerProfileFragment.page = page;
                    }
                }
                return;
            }
        }
    }
}
