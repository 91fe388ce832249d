/*
 * Shows a web page full screen under a toolbar with a close button and the theme's primary colour.
 * newInstance stores the URL, title and optional resource type as fragment arguments, and onCreate
 * reads them back. For the type "Purchase", onViewCreated fetches the receipt through the data
 * manager and renders the returned HTML; any other type loads the URL directly. The back button
 * steps through the WebView history before the host handles it.
 */
package com.beldavik.view.section.webview;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.API;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.model.network.response.WebObject;
import com.beldavik.view.helper.BackableFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class WebViewFragment extends Fragment implements BackableFragment {

    @BindView(R.id.progressBarWebView)
    ProgressBar progressBar;
    @BindView(R.id.webViewWebView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbarWebView;

    private String title;
    private String url;
    private String resourceType;

    private Unbinder unbinder;

    public static final String ARG_URL = "argUrl";
    public static final String ARG_TITLE = "argTitle";
    public static final String ARG_RESOURCE_TYPE = "argResourceType";

    /**
     * resourceType may be null; it is then left out of the arguments, so onCreate reads null for
     * it.
     */
    public static WebViewFragment newInstance(final String url, final String title, final String resourceType) {
        final WebViewFragment fragment = new WebViewFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        if(resourceType != null) {
            args.putString(ARG_RESOURCE_TYPE, resourceType);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.url = getArguments().getString(ARG_URL);
            this.title = getArguments().getString(ARG_TITLE);
            this.resourceType = getArguments().getString(ARG_RESOURCE_TYPE);
        }
        // Any URL containing ".pdf", even inside a query string, is wrapped in the embedded viewer
        // address; Uri.encode escapes the whole original so its own query parameters stay inside
        // the url parameter.
        if(this.url != null && this.url.contains(".pdf")) {
            this.url = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(this.url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view,container,false);
        // Binding must happen before the toolbar, progress bar and WebView are touched below;
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);

        this.toolbarWebView.setNavigationIcon(R.drawable.ic_close_white_24dp);
        this.toolbarWebView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewFragment.this.finish();
            }
        });
        this.toolbarWebView.setBackgroundColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());

        this.progressBar.setMax(100);
        this.progressBar.setProgress(0);
        this.progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.color_list_progress_white));

            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setLoadsImagesAutomatically(true);
            this.webView.getSettings().setSupportMultipleWindows(false);
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            this.webView.getSettings().setSupportZoom(false);

            this.webView.getSettings().setAppCacheEnabled(true);
            this.webView.getSettings().setDatabaseEnabled(true);
            this.webView.getSettings().setDomStorageEnabled(true);

            this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress can be reported after onDestroyView has nulled the bound views, so the
                // bar is checked first.
                if(WebViewFragment.this.progressBar != null) {
                    WebViewFragment.this.progressBar.setProgress(newProgress);
                    // The bar hides only at exactly 100 and shows again when a new load reports a
                    // lower value.
                    if(newProgress == 100) {
                        WebViewFragment.this.progressBar.setVisibility(View.GONE);
                    } else {
                        WebViewFragment.this.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        this.webView.setWebViewClient(new WebViewClient());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        (ThemeRepository.getInstance()).getCurrentPrimary().observe(this, new Observer<Integer>() {
            // With the fragment as lifecycle owner, LiveData stops delivering once the fragment is
            // destroyed.
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Any NullPointerException here is ignored, such as one from unboxing a null
                // colour value.
                try {
                    WebViewFragment.this.toolbarWebView.setBackgroundColor((ThemeRepository.getInstance()).getCurrentPrimary().getValue());
                } catch (NullPointerException ex) {
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.toolbarWebView.setTitle(this.title);

        // For a purchase, the url is passed to getPurchaseReceipt instead of being loaded, and the
        // HTML body is rendered with a null base URL, so relative links in it have no base.
        if(this.resourceType != null && Objects.equals(this.resourceType, "Purchase")){
            DataManagerImpl.getInstance().getPurchaseReceipt(this.url, new DefaultCallback.SingleCache<WebObject>() {
                @Override
                public void onData(WebObject content) {
                    // The response can arrive after the view is destroyed, when unbind has already
                    // nulled the WebView field.
                    if(WebViewFragment.this.webView != null) {
                        WebViewFragment.this.webView.loadDataWithBaseURL(null, content.getBody(), "text/html", "utf-8", null);
                    }
                }
            });
        } else {
            this.webView.loadUrl(this.url);
        }
    }

    /**
     * Collects the request headers: API key, app version and media type, plus the access token
     * serial when a token exists; without a token, the caught NullPointerException just skips that
     * entry.
     */
    private Map<String, String> getExtras() {
        final Map<String, String> extras = new HashMap<>();
        extras.put("API-ACCESS-KEY", API.ACCESS_KEY);
        extras.put("APP-VERSION", Timp.getAppVersion());
        extras.put("ACCEPT", "application/timp.v4");
        try {
            extras.put("ACCESS_TOKEN_SERIAL", DataManagerImpl.getInstance().getCurrentAccessToken().getSerial());
        } catch (NullPointerException e) {
            // no access token available
        }
        return extras;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so later callbacks see null; a second unbind throws.
        this.unbinder.unbind();
    }

    private void finish() {
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public boolean onBackButton() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return false;
    }
}
