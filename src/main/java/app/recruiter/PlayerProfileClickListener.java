/*
 * Dispatches clicks on a player profile screen by the integer fixed at construction: 0 goes back,
 * 1 and 8 to 10 select an evaluation tab, 2 submits the evaluation, 3 to 6 open social links, 7
 * places a phone call, 11 and 12 load films or snipreels, and any other value toggles follow.
 * Every branch reads and writes the fragment's own fields, such as binding, playerProfile,
 * selectedTab, the progress values, userId, teamId and page. The tab chosen by the tab clicks is
 * what the submit click later sends as the tracker. The three network branches call showLoading
 * first and then enqueue a request with a callback that takes the fragment.
 */
package app.recruiter;

import kotlin.text.StringsKt;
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
import androidx.fragment.app.FragmentManager;

import app.binding.FragmentRecruiterPlayerProfileBinding;
import app.binding.TeamSearchBinding;

import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Recruiter.PlayerProfile;
import com.garlato.snipbackai.rest.ApiParamsModel.SaveStialParams;
import com.garlato.snipbackai.utils.Utils;

/**
 * Click listener for the views of RecruiterPlayerProfileFragment, selected by click type.
 */
public final class PlayerProfileClickListener implements View.OnClickListener {

    /**
     * All branches share this screen; its binding is asserted with checkNotNull wherever it is
     * used, so a click that arrives after the binding is gone throws instead of being skipped.
     */
    public final RecruiterPlayerProfileFragment fragment;
    /**
     * Picks the branch in onClick: 0 to 12 have their own cases, and every other value, negatives
     * included, falls to the follow toggle.
     */
    public final int clickType;

    public PlayerProfileClickListener(RecruiterPlayerProfileFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    /**
     * Runs the single branch chosen by clickType; every case ends in return, so no case falls
     * through to the next.
     */
    @Override
    public final void onClick(View view) {
        RecruiterPlayerProfileFragment fragment = this.fragment;
        String value;
        Uri uri;
        boolean notFollowing;
        // url is only filled by the social link branches 3 to 6 before it is parsed.
        String url = "";

        switch (clickType) {
            case 0: {
                // Pops one entry off the host activity's support fragment back stack;
                // FragmentManager applies this asynchronously.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity parentActivity = fragment.requireActivity();
                FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
                fragmentManager.popBackStack();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The key set here is sent as the tracker when case 2 saves the evaluation; the
                // other tab clicks use evaluation, offered and declined.
                fragment.selectedTab = "signed";
                fragment.highlightTabs();
                // The chosen tab is styled after highlightTabs runs, so these two calls are the
                // last to touch txtSigned on this click; cases 8 to 10 follow the same order for
                // their own views.
                FragmentRecruiterPlayerProfileBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.evaluationForm.txtSigned).setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                FragmentRecruiterPlayerProfileBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                int colorWhite = fragment.requireActivity().getColor(R.color.colorWhite);
                ((TextView) binding2.evaluationForm.txtSigned).setTextColor(colorWhite);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // PlayerResponseCallback with mode 4 receives the result of the save request sent
                // below.
                fragment.showLoading();
                // The constructor gets empty strings and zeros, and the setters below then fill
                // ten values before the request is sent.
                SaveStialParams saveStialParams = new SaveStialParams("", "", "", 0.0, 0.0, 0.0, 0.0, 0.0, "", "");
                Utils utils = Utils.INSTANCE;
                // The recruiter id is read from preferences with a default of 0, so a missing
                // user_id entry is still sent, as the string 0 passed through
                // encryptWithPublicKey; user_id 42 becomes "42" before it is passed.
                String valOf = String.valueOf(
                        fragment.getPreferences().getInt("user_id", 0));
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String encUserId = Utils.encryptWithPublicKey(activity, valOf);
                saveStialParams.setEnc_recruiter_id(encUserId);
                // Player and team ids come from the fragment's fields, each turned into its
                // decimal string and passed through Utils.encryptWithPublicKey like the recruiter
                // id; requireActivity is called again each time and throws if the fragment is
                // detached.
                String valOf2 = String.valueOf(fragment.userId);
                activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String encPlayerId = Utils.encryptWithPublicKey(activity, valOf2);
                saveStialParams.setEnc_player_id(encPlayerId);
                String valOf3 = String.valueOf(fragment.teamId);
                activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String encTeamId = Utils.encryptWithPublicKey(activity, valOf3);
                saveStialParams.setEnc_team_id(encTeamId);
                // Slider values are copied straight from the fragment's fields; only the comment
                // text is read from a view at click time.
                saveStialParams.setIq(fragment.iqProgress);
                saveStialParams.setAthleticism(fragment.athleticismProgress);
                FragmentRecruiterPlayerProfileBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String text = ((EditText) binding.evaluationForm.edtComment).getText().toString();
                saveStialParams.setDescription(text);
                saveStialParams.setLikelyhood(fragment.likelihoodProgress);
                saveStialParams.setSkill(fragment.skillProgress);
                saveStialParams.setTemperment(fragment.temperamentProgress);
                // selectedTab holds whichever tab click ran last, so the order of earlier clicks
                // decides the tracker that is sent.
                saveStialParams.setTracker(fragment.selectedTab);
                fragment.getRestClient().savePlayerStialForRecruiters(saveStialParams).enqueue(new PlayerResponseCallback(fragment, 4));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A link opens only when playerProfile and its Instagram id are both non-null and
                // the id is not empty; otherwise the click does nothing.
                PlayerProfile profile = fragment.playerProfile;
                if (profile != null) {
                    value = profile.getInstagramId();
                } else {
                    value = null;
                }
                if (value != null && value.length() != 0) {
                    PlayerProfile profileTwo = fragment.playerProfile;
                    Boolean hasScheme;
                    // The id is read a second time; checkNotNull below throws if this second read
                    // gives null.
                    if (profileTwo != null && (value = profileTwo.getInstagramId()) != null) {
                        hasScheme = StringsKt.startsWith(value, "http", false);
                    } else {
                        hasScheme = null;
                    }
                    Intrinsics.checkNotNull(hasScheme);
                    if (hasScheme.booleanValue() == false) {
                        profile = fragment.playerProfile;
                        url = ("https://" + (profile != null ? profile.getInstagramId() : null));
                    } else {
                        profile = fragment.playerProfile;
                        if (profile != null) {
                            String instagramId = profile.getInstagramId();
                            if (instagramId != null) {
                                url = instagramId;
                            }
                        }
                    }
                    uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // The intent is first aimed at the Instagram app package.
                    intent.setPackage("com.instagram.android");
                    try {
                        fragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same flow as the Instagram click, using the Twitter id and the Twitter app
                // package, with the same retry without a package.
                PlayerProfile profile = fragment.playerProfile;
                if (profile != null) {
                    value = profile.getTwitterId();
                } else {
                    value = null;
                }
                if (value != null && value.length() != 0) {
                    PlayerProfile profileTwo = fragment.playerProfile;
                    Boolean hasScheme;
                    if (profileTwo != null && (value = profileTwo.getTwitterId()) != null) {
                        hasScheme = StringsKt.startsWith(value, "http", false);
                    } else {
                        hasScheme = null;
                    }
                    Intrinsics.checkNotNull(hasScheme);
                    if (hasScheme.booleanValue() == false) {
                        profile = fragment.playerProfile;
                        url = ("https://" + (profile != null ? profile.getTwitterId() : null));
                    } else {
                        profile = fragment.playerProfile;
                        if (profile != null) {
                            String twitterId = profile.getTwitterId();
                            if (twitterId != null) {
                                url = twitterId;
                            }
                        }
                    }
                    uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setPackage("com.twitter.android");
                    try {
                        fragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same flow again, using getFacebokId and the Facebook app package.
                PlayerProfile profile = fragment.playerProfile;
                if (profile != null) {
                    value = profile.getFacebokId();
                } else {
                    value = null;
                }
                if (value != null && value.length() != 0) {
                    PlayerProfile profileTwo = fragment.playerProfile;
                    Boolean hasScheme;
                    if (profileTwo != null && (value = profileTwo.getFacebokId()) != null) {
                        hasScheme = StringsKt.startsWith(value, "http", false);
                    } else {
                        hasScheme = null;
                    }
                    Intrinsics.checkNotNull(hasScheme);
                    if (hasScheme.booleanValue() == false) {
                        profile = fragment.playerProfile;
                        url = ("https://" + (profile != null ? profile.getFacebokId() : null));
                    } else {
                        profile = fragment.playerProfile;
                        if (profile != null) {
                            String facebookId = profile.getFacebokId();
                            if (facebookId != null) {
                                url = facebookId;
                            }
                        }
                    }
                    uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setPackage("com.facebook.katana");
                    try {
                        fragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The whole WhatsApp flow sits inside this try, and only NameNotFoundException is
                // caught; unlike the other social links, there is no retry without a package.
                try {
                    PlayerProfile profile = fragment.playerProfile;
                    if (profile != null) {
                        value = profile.getWhatsappId();
                    } else {
                        value = null;
                    }
                    if (value != null && value.length() != 0) {
                        PlayerProfile profileTwo = fragment.playerProfile;
                        Boolean hasScheme;
                        if (profileTwo != null && (value = profileTwo.getWhatsappId()) != null) {
                            hasScheme = StringsKt.startsWith(value, "http", false);
                        } else {
                            hasScheme = null;
                        }
                        Intrinsics.checkNotNull(hasScheme);
                        if (hasScheme.booleanValue() == false) {
                            profile = fragment.playerProfile;
                            url = "https://wa.me//" + (profile != null ? profile.getWhatsappId() : null);
                        } else {
                            profile = fragment.playerProfile;
                            if (profile != null) {
                                String whatsappId = profile.getWhatsappId();
                                if (whatsappId != null) {
                                    url = whatsappId;
                                }
                            }
                        }
                        // Throws NameNotFoundException when WhatsApp is not installed
                        Context whatsApp = fragment.getContext();
                        // If the context or its package manager is null, the installed check is
                        // skipped and the intent is started anyway.
                        if (whatsApp != null) {
                            PackageManager packages = whatsApp.getPackageManager();
                            if (packages != null) {
                                packages.getPackageInfo("com.whatsapp", 128);
                            }
                        }
                        // No package is set on this view intent, so the system picks the handler
                        // for the URL.
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Reached only when the package lookup fails.
                    Toast.makeText(fragment.getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A call is attempted only for a non-empty phone number, which is appended to tel:
                // as it is, so 5550100 gives tel:5550100.
                PlayerProfile profile = fragment.playerProfile;
                if (profile != null) {
                    value = profile.getPhoneNumber();
                } else {
                    value = null;
                }
                if (value != null && value.length() != 0) {
                    // ACTION_CALL starts the call directly, which is why the CALL_PHONE permission
                    // is checked before the intent is started.
                    Intent profileUrl = new Intent("android.intent.action.CALL");
                    PlayerProfile profileTwo = fragment.playerProfile;
                    Uri phoneUri = Uri.parse("tel:" + (profileTwo != null ? profileTwo.getPhoneNumber() : null));
                    profileUrl.setData(phoneUri);
                    int perm = ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.CALL_PHONE");
                    // Any result other than granted (0) requests the permission with request code
                    // 103, and this click places no call.
                    if (perm != 0) {
                        ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.CALL_PHONE"}, 103);
                    } else {
                        try {
                            fragment.startActivity(profileUrl);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same steps as the signed tab, using the evaluation key and txtEvaluation.
                fragment.selectedTab = "evaluation";
                fragment.highlightTabs();
                FragmentRecruiterPlayerProfileBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.evaluationForm.txtEvaluation.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                FragmentRecruiterPlayerProfileBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                int colors = fragment.requireActivity().getColor(R.color.colorWhite);
                binding2.evaluationForm.txtEvaluation.setTextColor(colors);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same steps, using the offered key and txtOffered.
                fragment.selectedTab = "offered";
                fragment.highlightTabs();
                FragmentRecruiterPlayerProfileBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.evaluationForm.txtOffered.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                FragmentRecruiterPlayerProfileBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                int colors = fragment.requireActivity().getColor(R.color.colorWhite);
                binding2.evaluationForm.txtOffered.setTextColor(colors);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same steps, using the declined key and txtDeclined.
                fragment.selectedTab = "declined";
                fragment.highlightTabs();
                FragmentRecruiterPlayerProfileBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.evaluationForm.txtDeclined.setBackgroundResource(R.drawable.backgound_button_black_corner5sdp);
                FragmentRecruiterPlayerProfileBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                int colors = fragment.requireActivity().getColor(R.color.colorWhite);
                binding2.evaluationForm.txtDeclined.setTextColor(colors);
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Films are requested for the player's userId at the fragment's current page, with
                // 500 passed as the third argument; PlayerFilmCallback handles the reply.
                fragment.showLoading();
                int userId = fragment.userId;
                int page = fragment.page;
                fragment.getRestClient().getPlayersRecriterFilms(userId, page, 500).enqueue(new PlayerFilmCallback(fragment));
                FragmentRecruiterPlayerProfileBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // filmsSection may be null. In that case neither indicator is restyled,
                // although the request has already been sent.
                TeamSearchBinding tabs = binding.filmsSection;
                ImageView imageVw;
                if (tabs != null) {
                    imageVw = (ImageView) tabs.filmsIndicator;
                } else {
                    imageVw = null;
                }
                // The films indicator gets the red underline and the snipreels indicator the white
                // background, which marks films as the active list.
                if (imageVw != null) {
                    ((View) imageVw).setBackgroundResource(R.drawable.background_red_underline);
                }
                FragmentRecruiterPlayerProfileBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                tabs = binding2.filmsSection;
                if (tabs != null) {
                    imageVw = (ImageView) tabs.snipreelsIndicator;
                } else {
                    imageVw = null;
                }
                if (imageVw != null) {
                    ((View) imageVw).setBackgroundResource(R.drawable.background_button_white);
                }
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showLoading();
                // Mirrors the films branch: the snipreels request adds 559 as its second argument,
                // PlayerHighlightCallback takes the reply, and the two indicator backgrounds are
                // swapped.
                fragment.getRestClient().getPlayersRecruiterSnipreels(fragment.userId, 559, fragment.page, 500).enqueue(new PlayerHighlightCallback(fragment));
                FragmentRecruiterPlayerProfileBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TeamSearchBinding tabs = binding.filmsSection;
                ImageView snipreelsIndicator;
                if (tabs != null) {
                    snipreelsIndicator = (ImageView) tabs.snipreelsIndicator;
                } else {
                    snipreelsIndicator = null;
                }
                if (snipreelsIndicator != null) {
                    ((View) snipreelsIndicator).setBackgroundResource(R.drawable.background_red_underline);
                }
                FragmentRecruiterPlayerProfileBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                tabs = binding2.filmsSection;
                ImageView filmsIndicator;
                if (tabs != null) {
                    filmsIndicator = (ImageView) tabs.filmsIndicator;
                } else {
                    filmsIndicator = null;
                }
                if (filmsIndicator != null) {
                    ((View) filmsIndicator).setBackgroundResource(R.drawable.background_button_white);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // notFollowing is true only when the profile and its isFollow are both non-null
                // and isFollow is 0; a null profile or a null isFollow counts as following.
                PlayerProfile profileIcon = fragment.playerProfile;
                if (profileIcon != null) {
                    Integer follow = profileIcon.isFollow();
                    if (follow != null && follow == 0) {
                        notFollowing = true;
                    } else {
                        notFollowing = false;
                    }
                } else {
                    notFollowing = false;
                }

                // toggleFollow is passed the state from before the click: 0 when not following, 1
                // otherwise.
                if (notFollowing) {
                    fragment.toggleFollow(0);
                } else {
                    fragment.toggleFollow(1);
                }

                // The local flag is flipped after toggleFollow is called: 0 becomes 1, and 1, null
                // or any other value becomes 0. Example: with isFollow 0 the click calls
                // toggleFollow(0) and stores 1, and the next click calls toggleFollow(1) and
                // stores 0; with a null profile toggleFollow(1) is still called and nothing is
                // stored.
                PlayerProfile followInside = fragment.playerProfile;
                if (followInside != null) {
                    Integer currentFollow = followInside.isFollow();
                    Integer newFollow;
                    if (currentFollow != null && currentFollow == 0) {
                        notFollowing = true;
                    } else {
                        notFollowing = false;
                    }
                    if (notFollowing) {
                        newFollow = 1;
                    } else {
                        newFollow = 0;
                    }
                    followInside.setFollow(newFollow);
                }
                return;
            }
        }
    }
}
