package app.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for R.layout.webview. GameWebViewFragment.onCreateView looks the views up itself and
 * builds this with them.
 */
public final class WebviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout dataContainer;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final AVLoadingIndicatorView loadingThumbnail;
    @NonNull
    public final TextView txtGameLabel;
    @NonNull
    public final WebView wbView;

    public WebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dataContainer, @NonNull ImageView imageBack, @NonNull AVLoadingIndicatorView loadingThumbnail, @NonNull TextView txtGameLabel, @NonNull WebView wbView) {
        this.rootView = rootView;
        this.dataContainer = dataContainer;
        this.imageBack = imageBack;
        this.loadingThumbnail = loadingThumbnail;
        this.txtGameLabel = txtGameLabel;
        this.wbView = wbView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
