package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.profile_info, with the views its users read.
 */
public final class ProfileInfoBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.TextView ageText;
    public final android.widget.TextView clubCoachEmailText;
    public final android.widget.TextView clubCoachPhoneText;
    public final android.widget.TextView clubCoachText;
    public final android.widget.TextView dobText;
    public final android.widget.TextView emailText;
    public final android.widget.TextView heightWeightText;
    public final android.widget.TextView hsCoachEmailText;
    public final android.widget.TextView hsCoachPhoneText;
    public final android.widget.TextView hsCoachText;
    public final android.widget.LinearLayout layoutContents;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView positionText;
    public final android.widget.TextView schoolText;
    public final android.widget.TextView wingspanText;
    public final android.widget.TextView yearPlayedText;

    public ProfileInfoBinding(@NonNull View rootView, android.widget.TextView ageText, android.widget.TextView clubCoachEmailText, android.widget.TextView clubCoachPhoneText, android.widget.TextView clubCoachText, android.widget.TextView dobText, android.widget.TextView emailText, android.widget.TextView heightWeightText, android.widget.TextView hsCoachEmailText, android.widget.TextView hsCoachPhoneText, android.widget.TextView hsCoachText, android.widget.LinearLayout layoutContents, android.widget.TextView phoneText, android.widget.TextView positionText, android.widget.TextView schoolText, android.widget.TextView wingspanText, android.widget.TextView yearPlayedText) {
        this.rootView = rootView;
        this.ageText = ageText;
        this.clubCoachEmailText = clubCoachEmailText;
        this.clubCoachPhoneText = clubCoachPhoneText;
        this.clubCoachText = clubCoachText;
        this.dobText = dobText;
        this.emailText = emailText;
        this.heightWeightText = heightWeightText;
        this.hsCoachEmailText = hsCoachEmailText;
        this.hsCoachPhoneText = hsCoachPhoneText;
        this.hsCoachText = hsCoachText;
        this.layoutContents = layoutContents;
        this.phoneText = phoneText;
        this.positionText = positionText;
        this.schoolText = schoolText;
        this.wingspanText = wingspanText;
        this.yearPlayedText = yearPlayedText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ageText;
      android.widget.TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.clubCoachEmailText;
      android.widget.TextView clubCoachEmailText = ViewBindings.findChildViewById(rootView, id);
      if (clubCoachEmailText == null) {
        break missingId;
      }

      id = R.id.clubCoachPhoneText;
      android.widget.TextView clubCoachPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (clubCoachPhoneText == null) {
        break missingId;
      }

      id = R.id.clubCoachText;
      android.widget.TextView clubCoachText = ViewBindings.findChildViewById(rootView, id);
      if (clubCoachText == null) {
        break missingId;
      }

      id = R.id.dobText;
      android.widget.TextView dobText = ViewBindings.findChildViewById(rootView, id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.emailText;
      android.widget.TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.heightWeightText;
      android.widget.TextView heightWeightText = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightText == null) {
        break missingId;
      }

      id = R.id.hsCoachEmailText;
      android.widget.TextView hsCoachEmailText = ViewBindings.findChildViewById(rootView, id);
      if (hsCoachEmailText == null) {
        break missingId;
      }

      id = R.id.hsCoachPhoneText;
      android.widget.TextView hsCoachPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (hsCoachPhoneText == null) {
        break missingId;
      }

      id = R.id.hsCoachText;
      android.widget.TextView hsCoachText = ViewBindings.findChildViewById(rootView, id);
      if (hsCoachText == null) {
        break missingId;
      }

      id = R.id.layoutContents;
      android.widget.LinearLayout layoutContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutContents == null) {
        break missingId;
      }

      id = R.id.phoneText;
      android.widget.TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.positionText;
      android.widget.TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.schoolText;
      android.widget.TextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.wingspanText;
      android.widget.TextView wingspanText = ViewBindings.findChildViewById(rootView, id);
      if (wingspanText == null) {
        break missingId;
      }

      id = R.id.yearPlayedText;
      android.widget.TextView yearPlayedText = ViewBindings.findChildViewById(rootView, id);
      if (yearPlayedText == null) {
        break missingId;
      }

      return new ProfileInfoBinding(rootView, ageText, clubCoachEmailText, clubCoachPhoneText, clubCoachText, dobText, emailText, heightWeightText, hsCoachEmailText, hsCoachPhoneText, hsCoachText, layoutContents, phoneText, positionText, schoolText, wingspanText, yearPlayedText);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
