package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garlato.snipbackai.R;

/**
 * Binding of custom_seekbar_view (merged into CustomSeekBarView): the seek bar and the labels
 * of steps 1..5.
 */
public final class CustomSeekbarViewBinding implements ViewBinding {
    private final View rootView;
    public final SeekBar seekBar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    private CustomSeekbarViewBinding(View rootView) {
        this.rootView = rootView;
        this.seekBar = rootView.findViewById(R.id.seek_bar);
        this.labelOne = rootView.findViewById(R.id.label_one);
        this.labelTwo = rootView.findViewById(R.id.label_two);
        this.labelThree = rootView.findViewById(R.id.label_three);
        this.labelFour = rootView.findViewById(R.id.label_four);
        this.labelFive = rootView.findViewById(R.id.label_five);
    }

    /** Inflates the layout into parent (a merge layout, so parent is required). */
    public static CustomSeekbarViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.custom_seekbar_view, parent);
        return new CustomSeekbarViewBinding(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
