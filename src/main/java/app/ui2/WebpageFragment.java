/*
 * Fragment that shows a web page for users or teams inside a WebView. onCreate reads the arguments
 * isUser, dashboardTileCode, isHomeOrg and teamUniqueNumber and logs a screen view. onCreateView
 * binds the layout's views, sets the title, asks the REST client for a web access token, shows the
 * loading indicator and configures the WebView. The token receiver is registered under
 * "web_token_receiver" in onResume and unregistered in onPause, so it listens only while the
 * fragment is resumed. The REST client and receiver are lazies that WebpageDependencyFactory
 * creates on first use.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.firebase.AnalyticsUtils;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;
import com.wang.avi.AVLoadingIndicatorView;

import app.player.AudioPreviewHolder;
import app.stats.ScreenType;

public final class WebpageFragment extends Fragment {
    public static final int DEFAULT_CODE;
    public AudioPreviewHolder binding;
    public boolean isUser;
    public boolean isHomeOrg;
    public final String logTag = WebpageFragment.class.getCanonicalName();
    /**
     * Stays -1 until onCreate reads the argument.
     */
    public int dashboardTileCode = -1;
    public String teamUniqueNumber = "";
    /**
     * Each lazy is built on its first getValue by WebpageDependencyFactory with its own code and
     * is then reused.
     */
    public final kotlin.Lazy secondaryLazy = kotlin.LazyKt.lazy(new WebpageDependencyFactory(this, 1));
    public final kotlin.Lazy restClient = kotlin.LazyKt.lazy(new WebpageDependencyFactory(this, 2));
    public final kotlin.Lazy webTokenReceiver = kotlin.LazyKt.lazy(new WebpageDependencyFactory(this, 0));

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Integer num;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.isUser = arguments != null ? arguments.getBoolean("isUser") : false;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing code becomes 0, not -1.
            num = Integer.valueOf(arguments2.getInt("dashboardTileCode"));
        } else {
            num = null;
        }
        this.dashboardTileCode = num.intValue();
        Bundle arguments3 = getArguments();
        this.isHomeOrg = arguments3 != null ? arguments3.getBoolean("isHomeOrg") : false;
        Bundle arguments4 = getArguments();
        // A missing teamUniqueNumber is stored as "", so the field is never null.
        String string = arguments4 != null ? arguments4.getString("teamUniqueNumber") : null;
        if (string == null) {
            string = "";
        }
        this.teamUniqueNumber = string;
        // The screen name logged depends only on isUser.
        AnalyticsUtils.INSTANCE.logScreenView(this.isUser ? "WebpageUsersScreen" : "WebpageTeamsScreen", this.logTag);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_webpage, viewGroup, false);
        // viewId tracks the view being looked up, so the exception below names the first view that
        // is missing.
        int viewId = R.id.image_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_back);
        if (imageView != null) {
            viewId = R.id.loading_thumbnail;
            AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.loading_thumbnail);
            if (loadingView != null) {
                viewId = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView != null) {
                    viewId = R.id.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                    if (webView != null) {
                        // The holder's fields are used as title (state), loading indicator (tag),
                        // WebView (player) and back button (secondary), as the casts below show.
                        this.binding = new AudioPreviewHolder((ConstraintLayout) view, imageView, loadingView, textView, webView, 21);
                        // The title is left blank for the WEBPAGE tile, and is "Users" or "Teams"
                        // otherwise.
                        if (this.dashboardTileCode == ScreenType.WEBPAGE.getCode()) {
                            ((TextView) this.binding.state).setText("");
                        } else {
                            ((TextView) this.binding.state).setText(this.isUser ? "Users" : "Teams");
                        }
                        ((RestClientController) this.restClient.getValue()).getWebAccessToken(this.isUser);
                        ((AVLoadingIndicatorView) this.binding.tag).show();
                        ((AVLoadingIndicatorView) this.binding.tag).setVisibility(View.VISIBLE);
                        // The token is requested and the loader shown before the WebView is
                        // configured.
                        AudioPreviewHolder audioPreviewHolder = this.binding;
                        WebSettings settings = ((WebView) audioPreviewHolder.player).getSettings();
                        // JavaScript, DOM storage and the database are enabled, while zoom and
                        // file access are disabled.
                        settings.setJavaScriptEnabled(true);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setSupportZoom(false);
                        settings.setBuiltInZoomControls(false);
                        settings.setDisplayZoomControls(false);
                        settings.setAllowFileAccess(false);
                        settings.setDatabaseEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setLoadWithOverviewMode(true);
                        ((WebView) audioPreviewHolder.player).setWebChromeClient(new android.webkit.WebChromeClient());
                        ((WebView) audioPreviewHolder.player).setWebViewClient(new WebViewClient());
                        ((ImageView) this.binding.secondary).setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
                        // The back button pops the fragment back stack, and the bound root is
                        // returned as the fragment's view.
                        return this.binding.getConstraintRoot();
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Only calls super, so the binding is kept after the view is destroyed.
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // getValue returns the same lazily created receiver that onResume registered, so that same
        // instance is unregistered.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver((BroadcastReceiver) this.webTokenReceiver.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on each resume, paired with the unregistration in onPause.
        AppHelpers.registerReceiver("web_token_receiver", LocalBroadcastManager.getInstance(requireContext()), (BroadcastReceiver) this.webTokenReceiver.getValue());
    }
}
