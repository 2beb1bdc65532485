package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garlato.snipbackai.R;

/**
 * Binding of custom_seekbar_view (merged into CustomSeekBarView): the seek bar c_2 and the labels
 * of steps 1..5 (s, v, u, f, e), under the names CustomSeekBarView reads.
 */
public final class CustomSeekbarViewBinding implements ViewBinding {
    private final View rootView;
    public final SeekBar c_2;
    public final TextView s;
    public final TextView v;
    public final TextView u;
    public final TextView f;
    public final TextView e;

    private CustomSeekbarViewBinding(View rootView) {
        this.rootView = rootView;
        this.c_2 = rootView.findViewById(R.id.seek_bar);
        this.s = rootView.findViewById(R.id.label_one);
        this.v = rootView.findViewById(R.id.label_two);
        this.u = rootView.findViewById(R.id.label_three);
        this.f = rootView.findViewById(R.id.label_four);
        this.e = rootView.findViewById(R.id.label_five);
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
