/*
 * WebViewClient shared by several screens, where kind says what target is and how each callback
 * reacts. Page starts and link loads show a loading indicator for some kinds. Page finishes hide
 * or dismiss it, and errors dismiss it with a toast for the recruiter screens. Link clicks are
 * reloaded inside the same screen's WebView instead of leaving it. Each branch casts target, so
 * kind and target type must match or a ClassCastException is thrown.
 */
package app.ui;


import android.view.View;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.download2.AppUtilKt;
import app.playbook.PlaybookDashboardFragment;
import app.recruiter.RecruiterPlayerProfileFragment;
import app.recruiter.RecruiterPlayersFragment;
import app.ui2.WebpageFragment;
import app.binding.TeamSearchBinding;
import app.binding.WebviewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public final class PageWebViewClient extends WebViewClient {
    /**
     * 0 TagSelectionDialog, 1 WebpageFragment, 2 WebviewBinding, 3 PlaybookDashboardFragment, 4
     * RecruiterPlayerProfileFragment, 5 RecruiterPlayersFragment.
     */
    public final int kind;
    public final Object target;

    public PageWebViewClient(Object target, int kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, final String urlString) {
        // Kinds 0 and 3 call dismissLoading, kinds 1 and 2 hide the indicator, and 4 and 5 dismiss
        // and also call super; any kind above 4 falls into default and is cast to
        // RecruiterPlayersFragment.
        switch (this.kind) {
            case 0:
                ((TagSelectionDialog) this.target).dismissLoading();
                return;
            case 1: {
                // The indicator is both hidden and set to GONE, so it takes no layout space once
                // the page is shown.
                WebpageFragment webpage = (WebpageFragment) this.target;
                ((AVLoadingIndicatorView) webpage.binding.tag).hide();
                ((AVLoadingIndicatorView) webpage.binding.tag).setVisibility(View.GONE);
                return;
            }
            case 2: {
                WebviewBinding binding = (WebviewBinding) this.target;
                binding.loadingThumbnail.hide();
                binding.loadingThumbnail.setVisibility(View.GONE);
                return;
            }
            case 3:
                ((PlaybookDashboardFragment) this.target).dismissLoading();
                return;
            case 4:
                ((RecruiterPlayerProfileFragment) this.target).dismissLoading();
                super.onPageFinished(view, urlString);
                return;
            default:
                ((RecruiterPlayersFragment) this.target).dismissLoading();
                super.onPageFinished(view, urlString);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String urlString, Bitmap favicon) {
        // Only kind 1 shows its indicator here, and it skips super; every other kind only runs the
        // base behaviour, and kind 2 shows its indicator in shouldOverrideUrlLoading instead.
        switch (this.kind) {
            case 1: {
                WebpageFragment webpage = (WebpageFragment) this.target;
                ((AVLoadingIndicatorView) webpage.binding.tag).show();
                ((AVLoadingIndicatorView) webpage.binding.tag).setVisibility(View.VISIBLE);
                return;
            }
            case 4:
                super.onPageStarted(view, urlString, favicon);
                return;
            case 5:
                super.onPageStarted(view, urlString, favicon);
                return;
            default:
                super.onPageStarted(view, urlString, favicon);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only kinds 4 and 5 react: they clear the loading state, then post a toast with the
        // error's text form before calling super; all other kinds only call super.
        switch (this.kind) {
            case 4: {
                RecruiterPlayerProfileFragment fragment = (RecruiterPlayerProfileFragment) this.target;
                fragment.dismissLoading();
                AppUtilKt.showToastAsync(fragment.requireActivity(), "Got Error! " + error, false);
                super.onReceivedError(view, request, error);
                return;
            }
            case 5: {
                RecruiterPlayersFragment fragment = (RecruiterPlayersFragment) this.target;
                fragment.dismissLoading();
                AppUtilKt.showToastAsync(fragment.requireActivity(), "Got Error! " + error, false);
                super.onReceivedError(view, request, error);
                return;
            }
            default:
                super.onReceivedError(view, request, error);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
        // Kinds 0 to 3 load the URL into their own WebView and return true, which tells the
        // WebView the host took over the navigation; kind 0 loads into the binding's container
        // view rather than the view argument.
        switch (this.kind) {
            case 0: {
                TagSelectionDialog tagDialog = (TagSelectionDialog) this.target;
                Log.e(tagDialog.className, "shouldOverrideUrlLoading: " + urlNewString);
                ((WebView) tagDialog.binding.framePlaybookContainer).loadUrl(urlNewString);
                return true;
            }
            // The indicator is shown before loading, so it is already visible when onPageStarted
            // fires for the new page.
            case 1: {
                WebpageFragment webpage = (WebpageFragment) this.target;
                Log.e(webpage.logTag, "shouldOverrideUrlLoading: " + urlNewString);
                ((AVLoadingIndicatorView) webpage.binding.tag).show();
                ((AVLoadingIndicatorView) webpage.binding.tag).setVisibility(View.VISIBLE);
                ((WebView) webpage.binding.player).loadUrl(String.valueOf(urlNewString));
                return true;
            }
            case 2: {
                Log.e("shouldOverrideUrlLoading: ", urlNewString);
                WebviewBinding binding = (WebviewBinding) this.target;
                binding.loadingThumbnail.show();
                binding.loadingThumbnail.setVisibility(View.VISIBLE);
                binding.wbView.loadUrl(urlNewString);
                return true;
            }
            case 3:
                ((WebView) ((PlaybookDashboardFragment) this.target).binding.framePlaybookContainer).loadUrl(urlNewString);
                return true;
            // Kinds 4 and 5 use the request overload below, so here they fall back to the base
            // result.
            default:
                return super.shouldOverrideUrlLoading(view, urlNewString);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // For kinds 0 to 3 the base implementation passes the request's URL on to the String
        // overload above, which is how their custom loading still runs.
        switch (this.kind) {
            case 4:
                ((RecruiterPlayerProfileFragment) this.target).showLoading();
                // String.valueOf turns the request's Uri into its text form before it is loaded
                // into the same view; the loading state is shown first so onPageFinished can clear
                // it.
                String urlString = String.valueOf(request != null ? request.getUrl() : null);
                if (view != null) {
                    view.loadUrl(urlString);
                }
                return super.shouldOverrideUrlLoading(view, request);
            case 5:
                ((RecruiterPlayersFragment) this.target).showLoading();
                String urlString2 = String.valueOf(request != null ? request.getUrl() : null);
                if (view != null) {
                    view.loadUrl(urlString2);
                }
                // Returns the base class result after the manual load instead of a fixed true.
                return super.shouldOverrideUrlLoading(view, request);
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
