/*
 * Handles the clicks on the recruiter's player-profile screen, choosing the behaviour by the
 * action code given at construction and acting on the shared fragment's state and binding. Codes
 * 1, 2, 3 and 10 pick a tracker tab by storing its key in selectedTabKey and restyling the footer
 * buttons. Code 4 later sends that key, the trait scores and the comment in an encrypted save
 * request. Codes 5 to 9 open a call or an external profile from the loaded playerProfile, and
 * codes 11 and 12 load the films or highlights tab through their callbacks. Code 0 leaves the
 * screen, and any other code toggles following.
 */
package app.recruiter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.binding.ProfileDetailBinding;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Recruiter.PlayerProfile;
import com.garlato.snipbackai.rest.ApiParamsModel.SaveStialParams;
import com.garlato.snipbackai.utils.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 12 have their own branches, and any other value
     * runs the follow toggle.
     */
    public final int action;
    public final RecruiterPlayersFragment fragment;

    public ProfileActionListener(RecruiterPlayersFragment recruiterPlayersFragment, int i) {
        this.action = i;
        this.fragment = recruiterPlayersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String url = "";
        RecruiterPlayersFragment this$0;
        ProfileDetailBinding profileDetailBinding;
        // Each branch reads the fragment afresh and returns, so exactly one behaviour runs per
        // click.
        switch (this.action) {
            case 0: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Pops the activity's fragment back stack, which leaves this profile screen.
                this$0.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 1: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The key stored here is the tracker value that action 4 later sends with the save
                // request.
                this$0.selectedTabKey = "offered";
                // resetOptionStyles runs before the chosen button is restyled, so the black
                // background and white text set next are not undone by it.
                this$0.resetOptionStyles();
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                profileDetailBinding.footerBinding.txtOffered.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                profileDetailBinding.footerBinding.txtOffered.setTextColor(this$0.requireActivity().getColor(R.color.colorWhite));
                return;
            }
            case 2: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.selectedTabKey = "declined";
                this$0.resetOptionStyles();
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                profileDetailBinding.footerBinding.txtDeclined.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                profileDetailBinding.footerBinding.txtDeclined.setTextColor(this$0.requireActivity().getColor(R.color.colorWhite));
                return;
            }
            case 3: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.selectedTabKey = "signed";
                this$0.resetOptionStyles();
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                ((TextView) profileDetailBinding.footerBinding.txtSigned).setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                TextView textView = (TextView) profileDetailBinding.footerBinding.txtSigned;
                textView.setTextColor(this$0.requireActivity().getColor(R.color.colorWhite));
                return;
            }
            case 4: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showLoading();
                // Starts from empty strings and zero scores. The ids, scores, comment and tracker
                // are filled in below before the request is queued.
                SaveStialParams saveStialParams = new SaveStialParams("", "", "", 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, "", "");
                Utils utils = Utils.INSTANCE;
                // The recruiter id comes from the user preferences under "user_id"; a missing
                // entry yields the text "0".
                String recruiterId = String.valueOf(this$0.getUserPreferences().getInt("user_id", 0));
                FragmentActivity activity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // Each id is turned into text and passed through Utils.encryptWithPublicKey before
                // being set, so the request carries the encrypted forms of the recruiter, player
                // and team ids.
                String encRecruiterId = Utils.encryptWithPublicKey(activity, recruiterId);
                saveStialParams.setEnc_recruiter_id(encRecruiterId);
                StringBuilder sb = new StringBuilder();
                sb.append(this$0.playerId);
                String playerIdText = sb.toString();
                FragmentActivity activity1 = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity(...)");
                String encPlayerId = Utils.encryptWithPublicKey(activity1, playerIdText);
                saveStialParams.setEnc_player_id(encPlayerId);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this$0.teamId);
                String teamIdText = sb2.toString();
                FragmentActivity activity2 = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                String encTeamId = Utils.encryptWithPublicKey(activity2, teamIdText);
                saveStialParams.setEnc_team_id(encTeamId);
                // Each score pairs with the ScoutingTrait under which ProgressListener stores it:
                // skillScore holds IQ progress, mentalScore ATHLECTISM, overallScore LIKELYHOOD,
                // speedScore SKILL and strengthScore TEMPERMENT.
                saveStialParams.setIq(this$0.skillScore);
                saveStialParams.setAthleticism(this$0.mentalScore);
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                // The comment text is read from the footer's edit field at the moment of the
                // click.
                saveStialParams.setDescription(((EditText) profileDetailBinding.footerBinding.edtComment).getText().toString());
                saveStialParams.setLikelyhood(this$0.overallScore);
                saveStialParams.setSkill(this$0.speedScore);
                saveStialParams.setTemperment(this$0.strengthScore);
                // The tracker is whatever key actions 1, 2, 3 or 10 last stored, or the fragment's
                // existing value if none of them ran.
                saveStialParams.setTracker(this$0.selectedTabKey);
                // The loading indicator shown above precedes this queued request, whose reply goes
                // to PlayerActionCallback constructed with the same code 4.
                this$0.getRestClient().savePlayerStialForRecruiters(saveStialParams).enqueue(new PlayerActionCallback(this$0, 4));
                return;
            }
            case 5: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerProfile profile = this$0.playerProfile;
                String phoneNumber = profile != null ? profile.getPhoneNumber() : null;
                // A missing profile or a null or empty phone number makes the click do nothing.
                if (phoneNumber != null && phoneNumber.length() != 0) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + phoneNumber));
                    // When CALL_PHONE is not granted (the check is not 0, the granted value), the
                    // permission is requested with code 103 and the call intent is not started in
                    // this branch. A SecurityException from startActivity is only printed.
                    if (ContextCompat.checkSelfPermission(this$0.requireActivity(), Manifest.permission.CALL_PHONE) != 0) {
                        ActivityCompat.requestPermissions(this$0.requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, 103);
                    } else {
                        try {
                            this$0.startActivity(callIntent);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 6: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerProfile profile = this$0.playerProfile;
                String instagramId = profile != null ? profile.getInstagramId() : null;
                if (instagramId != null && instagramId.length() != 0) {
                    PlayerProfile profile_1 = this$0.playerProfile;
                    String currentId = profile_1 != null ? profile_1.getInstagramId() : null;
                    // The test is case-sensitive and checks only the start. A value beginning with
                    // "http", including "https", is used unchanged, while a bare handle or an
                    // upper-case "HTTP" value gets the prefix in the code.
                    Boolean isLink = currentId != null ? StringsKt.startsWith(currentId, "http", false) : null;
                    Intrinsics.checkNotNull(isLink);
                    if (!isLink) {
                        url = ("https://" + (profile_1 != null ? profile_1.getInstagramId() : null));
                    } else {
                        String linkId = profile_1 != null ? profile_1.getInstagramId() : null;
                        if (linkId != null) {
                            url = linkId;
                        }
                    }
                    Uri uri = Uri.parse(url);
                    // The view intent is first pinned to the network's own app package. If no
                    // activity handles it, the ActivityNotFoundException branch retries the same
                    // URI without a package, so any app that handles the URI can open it.
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setPackage("com.instagram.android");
                    try {
                        this$0.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        this$0.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                }
                return;
            }
            // Same flow as action 6, using twitterId and this network's app package.
            case 7: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerProfile profile = this$0.playerProfile;
                String twitterId = profile != null ? profile.getTwitterId() : null;
                if (twitterId != null && twitterId.length() != 0) {
                    PlayerProfile profile_1 = this$0.playerProfile;
                    String currentId = profile_1 != null ? profile_1.getTwitterId() : null;
                    Boolean isLink = currentId != null ? StringsKt.startsWith(currentId, "http", false) : null;
                    Intrinsics.checkNotNull(isLink);
                    if (!isLink) {
                        url = ("https://" + (profile_1 != null ? profile_1.getTwitterId() : null));
                    } else {
                        String linkId = profile_1 != null ? profile_1.getTwitterId() : null;
                        if (linkId != null) {
                            url = linkId;
                        }
                    }
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setPackage("com.twitter.android");
                    try {
                        this$0.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        this$0.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                }
                return;
            }
            // Same flow as action 6, using facebokId and this network's app package.
            case 8: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerProfile profile = this$0.playerProfile;
                String facebokId = profile != null ? profile.getFacebokId() : null;
                if (facebokId != null && facebokId.length() != 0) {
                    PlayerProfile profile_1 = this$0.playerProfile;
                    String currentId = profile_1 != null ? profile_1.getFacebokId() : null;
                    Boolean isLink = currentId != null ? StringsKt.startsWith(currentId, "http", false) : null;
                    Intrinsics.checkNotNull(isLink);
                    if (!isLink) {
                        url = ("https://" + (profile_1 != null ? profile_1.getFacebokId() : null));
                    } else {
                        String linkId = profile_1 != null ? profile_1.getFacebokId() : null;
                        if (linkId != null) {
                            url = linkId;
                        }
                    }
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setPackage("com.facebook.katana");
                    try {
                        this$0.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        this$0.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                }
                return;
            }
            case 9: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    PlayerProfile profile = this$0.playerProfile;
                    String whatsappId = profile != null ? profile.getWhatsappId() : null;
                    if (whatsappId != null && whatsappId.length() != 0) {
                        PlayerProfile profile_1 = this$0.playerProfile;
                        String currentId = profile_1 != null ? profile_1.getWhatsappId() : null;
                        Boolean isLink = currentId != null ? StringsKt.startsWith(currentId, "http", false) : null;
                        Intrinsics.checkNotNull(isLink);
                        // The messaging case uses the same "http" test, but a bare id gets the
                        // short-link prefix in the code instead.
                        if (!isLink) {
                            url = "https://wa.me//" + (profile_1 != null ? profile_1.getWhatsappId() : null);
                        } else {
                            String linkId = profile_1 != null ? profile_1.getWhatsappId() : null;
                            if (linkId != null) {
                                url = linkId;
                            }
                        }
                        // With no attached context the package manager stays null, so the install
                        // check is skipped and the link is opened directly.
                        PackageManager packageManager = null;
                        Context context = this$0.getContext();
                        if (context != null) {
                            packageManager = context.getPackageManager();
                        }
                        // Throws NameNotFoundException when WhatsApp is missing
                        if (packageManager != null) {
                            packageManager.getPackageInfo("com.whatsapp", 128);
                        }
                        // Unlike actions 6 to 8, this intent is not tied to a package, so the
                        // system picks the handler.
                        this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // The toast is the only feedback for a missing app, and the link is not
                    // opened.
                    Toast.makeText(this$0.getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 10: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.selectedTabKey = "evaluation";
                this$0.resetOptionStyles();
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                profileDetailBinding.footerBinding.txtEvaluation.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                profileDetailBinding.footerBinding.txtEvaluation.setTextColor(this$0.requireActivity().getColor(R.color.colorWhite));
                return;
            }
            case 11: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showLoading();
                // Requests the player's films for currentPage, and FilmsCallback dismisses the
                // loading indicator and fills the list. The tab underline switches right away,
                // before the reply arrives.
                this$0.getRestClient().getPlayersRecriterFilms(this$0.playerId, this$0.currentPage, 500).enqueue(new FilmsCallback(this$0));
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                ImageView filmsTab = (ImageView) profileDetailBinding.toolbarBinding.radioFirst;
                if (filmsTab != null) {
                    filmsTab.setBackgroundResource(R.drawable.background_red_underline);
                }
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                ImageView snipreelsTab = (ImageView) profileDetailBinding.toolbarBinding.radioThird;
                if (snipreelsTab != null) {
                    snipreelsTab.setBackgroundResource(R.drawable.background_button_white);
                }
                return;
            }
            case 12: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showLoading();
                // The highlights request also passes teamId and is handled by
                // RecruiterPlayersHighlightCallback. The two tab images swap styles the opposite
                // way from action 11.
                this$0.getRestClient().getPlayersRecruiterSnipreels(this$0.playerId, this$0.teamId, this$0.currentPage, 500).enqueue(new RecruiterPlayersHighlightCallback(this$0));
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                ImageView snipreelsTab = (ImageView) profileDetailBinding.toolbarBinding.radioThird;
                if (snipreelsTab != null) {
                    snipreelsTab.setBackgroundResource(R.drawable.background_red_underline);
                }
                profileDetailBinding = this$0.binding;
                Intrinsics.checkNotNull(profileDetailBinding);
                ImageView filmsTab = (ImageView) profileDetailBinding.toolbarBinding.radioFirst;
                if (filmsTab != null) {
                    filmsTab.setBackgroundResource(R.drawable.background_button_white);
                }
                return;
            }
            default: {
                this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerProfile profile = this$0.playerProfile;
                Integer isFollow;
                // A follow state of exactly 0 calls toggleFollow(0). A state of 1, a null state or
                // a null profile calls toggleFollow(1).
                if (profile != null && (isFollow = profile.isFollow()) != null && isFollow.intValue() == 0) {
                    this$0.toggleFollow(0);
                } else {
                    this$0.toggleFollow(1);
                }
                PlayerProfile profile_1 = this$0.playerProfile;
                if (profile_1 != null) {
                    Integer isFollow_0 = profile_1.isFollow();
                    // The local state is then flipped, so the next click sends the other value: 0
                    // becomes 1, and anything else, including null, becomes 0. For example,
                    // isFollow 1 calls toggleFollow(1) and is left at 0. A null profile gets no
                    // flip.
                    profile_1.setFollow(isFollow_0 != null && isFollow_0.intValue() == 0 ? Integer.valueOf(1) : Integer.valueOf(0));
                }
                return;
            }
        }
    }
}
