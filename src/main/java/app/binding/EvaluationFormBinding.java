/*
 * Binds the views of an evaluation form in two layouts that share one class. Variant 0 holds five
 * custom seek bars, a comment box and text labels. Variant 1 holds buttons, radio buttons and a
 * list under the same field names. Only variant 0 can be built from a View here, through bind,
 * which checks each required child in a fixed order and throws naming the first one absent. Fields
 * use a type both layouts fit, so readers check variant before casting, and getRoot switches on
 * variant because the two layouts keep their root in different fields.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.views.CustomSeekBarView;

public final class EvaluationFormBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    /**
     * In variant 0 this is the view given to bind, and getRoot returns it. In variant 1 it is a
     * plain View argument that getRoot does not return.
     */
    public final View rootView;
    /**
     * Declared ConstraintLayout because it takes a CustomSeekBarView in variant 0 and a
     * ConstraintLayout in variant 1. The variant 0 constructor compiles only while the custom seek
     * bar type is a ConstraintLayout subclass.
     */
    public final ConstraintLayout athleticismSeekbar;
    public final TextView averageValue;
    /**
     * In variant 1 this is the root that getRoot returns. In variant 0 it is a ConstraintLayout
     * that bind finds inside the root by id.
     */
    public final ConstraintLayout containerTracker;
    /**
     * Holds an EditText in variant 0 and a RadioButton in variant 1. Both are TextViews, but only
     * the EditText is meant for typing a comment.
     */
    public final TextView edtComment;
    public final View iqSeekbar;
    public final View likelyhoodSeekbar;
    /**
     * The one field bind lets through as null, since the line view is looked up without a check.
     * Guard any use of it.
     */
    public final View line;
    public final View skillSeekbar;
    /**
     * In variant 0 this is the same object as rootView, because bind passes its view for both. In
     * variant 1 it holds a RecyclerView.
     */
    public final View rootLayout;
    /**
     * Declared ViewGroup because it takes a CustomSeekBarView in variant 0 and a LinearLayout in
     * variant 1.
     */
    public final ViewGroup tempermentSeekbar;
    public final TextView titleComment;
    public final TextView txtAthleticism;
    public final TextView txtAverageValue;
    public final TextView txtDeclined;
    public final TextView txtEvaluation;
    /**
     * Holds a TextView in variant 0 and an ImageView in variant 1.
     */
    public final View txtLikelyhood;
    public final TextView txtOffered;
    public final TextView txtSave;
    /**
     * Holds a TextView in variant 0 and a RadioGroup in variant 1.
     */
    public final View txtSigned;
    public final TextView txtSkill;

    /**
     * Variant 1 constructor, which stores its arguments as given and checks none of them. Its
     * parameter order differs from the variant 0 constructor, and runs of Button and RadioButton
     * parameters mean a swapped argument compiles silently.
     */
    public EvaluationFormBinding(ConstraintLayout containerTracker, LinearLayout line, RecyclerView rootLayout,
            ConstraintLayout athleticismSeekbar, TextView averageValue, Button iqSeekbar, Button likelyhoodSeekbar,
            Button skillSeekbar, LinearLayout tempermentSeekbar, View rootView, ImageView txtLikelyhood,
            RadioButton txtOffered, TextView titleComment, RadioButton txtSave, RadioGroup txtSigned,
            RadioButton txtSkill, RadioButton edtComment, TextView txtAthleticism, TextView txtAverageValue,
            TextView txtDeclined, TextView txtEvaluation) {
        variant = 1;
        this.containerTracker = containerTracker;
        this.line = line;
        this.rootLayout = rootLayout;
        this.athleticismSeekbar = athleticismSeekbar;
        this.averageValue = averageValue;
        this.iqSeekbar = iqSeekbar;
        this.likelyhoodSeekbar = likelyhoodSeekbar;
        this.skillSeekbar = skillSeekbar;
        this.tempermentSeekbar = tempermentSeekbar;
        this.rootView = rootView;
        this.txtLikelyhood = txtLikelyhood;
        this.txtOffered = txtOffered;
        this.titleComment = titleComment;
        this.txtSave = txtSave;
        this.txtSigned = txtSigned;
        this.txtSkill = txtSkill;
        this.edtComment = edtComment;
        this.txtAthleticism = txtAthleticism;
        this.txtAverageValue = txtAverageValue;
        this.txtDeclined = txtDeclined;
        this.txtEvaluation = txtEvaluation;
    }

    /**
     * Variant 0 constructor, which bind calls with the seek bars, comment field and labels it has
     * found. Every argument except line is non-null on that path.
     */
    public EvaluationFormBinding(View rootView, CustomSeekBarView athleticismSeekbar, TextView averageValue,
            ConstraintLayout containerTracker, EditText edtComment, CustomSeekBarView iqSeekbar,
            CustomSeekBarView likelyhoodSeekbar, View line, CustomSeekBarView skillSeekbar, View rootLayout,
            CustomSeekBarView tempermentSeekbar, TextView titleComment, TextView txtAthleticism,
            TextView txtAverageValue, TextView txtDeclined, TextView txtEvaluation, TextView txtLikelyhood,
            TextView txtOffered, TextView txtSave, TextView txtSigned, TextView txtSkill) {
        variant = 0;
        this.rootView = rootView;
        this.athleticismSeekbar = athleticismSeekbar;
        this.averageValue = averageValue;
        this.containerTracker = containerTracker;
        this.edtComment = edtComment;
        this.iqSeekbar = iqSeekbar;
        this.likelyhoodSeekbar = likelyhoodSeekbar;
        this.line = line;
        this.skillSeekbar = skillSeekbar;
        this.rootLayout = rootLayout;
        this.tempermentSeekbar = tempermentSeekbar;
        this.titleComment = titleComment;
        this.txtAthleticism = txtAthleticism;
        this.txtAverageValue = txtAverageValue;
        this.txtDeclined = txtDeclined;
        this.txtEvaluation = txtEvaluation;
        this.txtLikelyhood = txtLikelyhood;
        this.txtOffered = txtOffered;
        this.txtSave = txtSave;
        this.txtSigned = txtSigned;
        this.txtSkill = txtSkill;
    }

    /**
     * Expects a view already inflated from the variant 0 layout; bind neither inflates nor
     * attaches anything. Each lookup is followed by a cast, so a child with the right id but the
     * wrong class throws ClassCastException, not the missing-view exception.
     */
    public static EvaluationFormBinding bind(View view) {
        // i tracks the id being sought so the failure path can name it. For example, if
        // average_value is absent, i was just set to R.id.average_value, and the message ends with
        // that id's resource name.
        int i = R.id.athleticism_seekbar;
        CustomSeekBarView athleticismSeekbar = (CustomSeekBarView) ViewBindings.findChildViewById(view, R.id.athleticism_seekbar);
        if (athleticismSeekbar != null) {
            i = R.id.average_value;
            TextView averageValue = (TextView) ViewBindings.findChildViewById(view, R.id.average_value);
            if (averageValue != null) {
                i = R.id.container_tracker;
                ConstraintLayout containerTracker = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container_tracker);
                if (containerTracker != null) {
                    i = R.id.edt_comment;
                    EditText edtComment = (EditText) ViewBindings.findChildViewById(view, R.id.edt_comment);
                    if (edtComment != null) {
                        i = R.id.iq_seekbar;
                        CustomSeekBarView iqSeekbar = (CustomSeekBarView) ViewBindings.findChildViewById(view, R.id.iq_seekbar);
                        if (iqSeekbar != null) {
                            i = R.id.likelyhood_seekbar;
                            CustomSeekBarView likelyhoodSeekbar = (CustomSeekBarView) ViewBindings.findChildViewById(view, R.id.likelyhood_seekbar);
                            if (likelyhoodSeekbar != null) {
                                // Optional view, may be null
                                View line = ViewBindings.findChildViewById(view, R.id.line);
                                // i is not set for line, so a missing line never reaches the error
                                // message, and the search moves straight on to skill_seekbar.
                                i = R.id.skill_seekbar;
                                CustomSeekBarView skillSeekbar = (CustomSeekBarView) ViewBindings.findChildViewById(view, R.id.skill_seekbar);
                                if (skillSeekbar != null) {
                                    i = R.id.skills_list_guideline;
                                    // The guideline, title, tracker_title, txt_iq and
                                    // txt_temperment must all exist for bind to succeed, but none
                                    // of them is stored in the binding.
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.skills_list_guideline) != null) {
                                        i = R.id.temperment_seekbar;
                                        CustomSeekBarView tempermentSeekbar = (CustomSeekBarView) ViewBindings.findChildViewById(view, R.id.temperment_seekbar);
                                        if (tempermentSeekbar != null) {
                                            i = R.id.title;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                                i = R.id.title_comment;
                                                TextView titleComment = (TextView) ViewBindings.findChildViewById(view, R.id.title_comment);
                                                if (titleComment != null) {
                                                    i = R.id.tracker_title;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tracker_title) != null) {
                                                        i = R.id.txt_athleticism;
                                                        TextView txtAthleticism = (TextView) ViewBindings.findChildViewById(view, R.id.txt_athleticism);
                                                        if (txtAthleticism != null) {
                                                            i = R.id.txt_average_value;
                                                            TextView txtAverageValue = (TextView) ViewBindings.findChildViewById(view, R.id.txt_average_value);
                                                            if (txtAverageValue != null) {
                                                                i = R.id.txt_declined;
                                                                TextView txtDeclined = (TextView) ViewBindings.findChildViewById(view, R.id.txt_declined);
                                                                if (txtDeclined != null) {
                                                                    i = R.id.txt_evaluation;
                                                                    TextView txtEvaluation = (TextView) ViewBindings.findChildViewById(view, R.id.txt_evaluation);
                                                                    if (txtEvaluation != null) {
                                                                        i = R.id.txt_iq;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_iq) != null) {
                                                                            i = R.id.txt_likelyhood;
                                                                            TextView txtLikelyhood = (TextView) ViewBindings.findChildViewById(view, R.id.txt_likelyhood);
                                                                            if (txtLikelyhood != null) {
                                                                                i = R.id.txt_offered;
                                                                                TextView txtOffered = (TextView) ViewBindings.findChildViewById(view, R.id.txt_offered);
                                                                                if (txtOffered != null) {
                                                                                    i = R.id.txt_save;
                                                                                    TextView txtSave = (TextView) ViewBindings.findChildViewById(view, R.id.txt_save);
                                                                                    if (txtSave != null) {
                                                                                        i = R.id.txt_signed;
                                                                                        TextView txtSigned = (TextView) ViewBindings.findChildViewById(view, R.id.txt_signed);
                                                                                        if (txtSigned != null) {
                                                                                            i = R.id.txt_skill;
                                                                                            TextView txtSkill = (TextView) ViewBindings.findChildViewById(view, R.id.txt_skill);
                                                                                            if (txtSkill != null) {
                                                                                                i = R.id.txt_temperment;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_temperment) != null) {
                                                                                                    // view is passed twice, as rootView and as
                                                                                                    // rootLayout, so in variant 0 both fields point at
                                                                                                    // the same object.
                                                                                                    return new EvaluationFormBinding(view, athleticismSeekbar, averageValue, containerTracker, edtComment, iqSeekbar, likelyhoodSeekbar, line, skillSeekbar, view, tempermentSeekbar, titleComment, txtAthleticism, txtAverageValue, txtDeclined, txtEvaluation, txtLikelyhood, txtOffered, txtSave, txtSigned, txtSkill);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check. getResourceName turns the id left in i into its
        // package:type/entry form for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns the view given to bind. Every other variant value falls to the default
        // branch and returns containerTracker, the ConstraintLayout the variant 1 constructor
        // takes first.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return containerTracker;
        }
    }
}
