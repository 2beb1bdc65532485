package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.fragment_recruiter_player_profile (RecruiterPlayerProfileFragment): the
 * header, the four tab radios and the profile, films, report and evaluation sections.
 */
public final class FragmentRecruiterPlayerProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ShapeableImageView bannerImage;
    public final ImageView closeButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView headerImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final RadioGroup radioGroup;
    public final RadioButton profileRadio;
    public final RadioButton filmsRadio;
    public final RadioButton reportRadio;
    public final RadioButton evaluationRadio;
    public final LinearLayout profileDetailsView;
    public final ProfileInfoBinding profileSection;
    public final TeamSearchBinding filmsSection;
    public final WebView reportWebView;
    public final EvaluationFormBinding evaluationForm;

    private FragmentRecruiterPlayerProfileBinding(View root) {
        this.rootView = (ConstraintLayout) root;
        this.bannerImage = require(root, R.id.banner_image);
        this.closeButton = require(root, R.id.close_button);
        this.firstImage = require(root, R.id.first_image);
        this.secondImage = require(root, R.id.second_image);
        this.thirdImage = require(root, R.id.third_image);
        this.fourthImage = require(root, R.id.fourth_image);
        this.headerImage = require(root, R.id.header_image);
        this.titleText = require(root, R.id.title_text);
        this.subtitleText = require(root, R.id.subtitle_text);
        this.footerText = require(root, R.id.footer_text);
        this.radioGroup = require(root, R.id.radio_group);
        this.profileRadio = require(root, R.id.profile_radio);
        this.filmsRadio = require(root, R.id.films_radio);
        this.reportRadio = require(root, R.id.report_radio);
        this.evaluationRadio = require(root, R.id.evaluation_radio);
        this.profileDetailsView = require(root, R.id.profile_details_view);
        this.profileSection = ProfileInfoBinding.bind(require(root, R.id.profile_section));
        this.filmsSection = TeamSearchBinding.bind(require(root, R.id.container));
        this.reportWebView = require(root, R.id.report_web_view);
        this.evaluationForm = EvaluationFormBinding.bind(require(root, R.id.evaluation_form));
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecruiterPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecruiterPlayerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recruiter_player_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecruiterPlayerProfileBinding bind(@NonNull View rootView) {
        return new FragmentRecruiterPlayerProfileBinding(rootView);
    }
}
