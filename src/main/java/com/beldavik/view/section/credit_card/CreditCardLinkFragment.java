/*
 * Shows a card-linking web page inside a fragment with a back-button toolbar. The presenter
 * supplies the address through setUrl. Whenever the web view starts loading an address containing
 * "close_webview", the fragment reports the card as linked to the presenter. JavaScript is enabled
 * for the page, and the toolbar takes the primary color whenever onColorCurrentPrimary reports
 * one.
 */
package com.beldavik.view.section.credit_card;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment;

@Deprecated
public class CreditCardLinkFragment extends BaseFragment<CreditCardLinkView, CreditCardLinkPresenter> implements CreditCardLinkView {

    @BindView(R.id.webViewCreditCardLink)
    WebView webView;

    @Override
    public CreditCardLinkPresenter createPresenter() {
        return new CreditCardLinkPresenter(getContext());
    }

    public static CreditCardLinkFragment newInstance() {
        return new CreditCardLinkFragment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // webView is configured right after this call, so it must already be bound when the call
        // returns.
        final View view = super.onCreateView(layoutInflater, container, savedInstanceState);

        toolbarManager.setToolbar(getToolbar());
        toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.generic_empty));

        // The check sits in onPageStarted, so the closing address is caught as soon as navigation
        // to it begins, before that page finishes loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A plain substring test, so the marker counts anywhere in the URL, including its
                // query part.
                if (url.contains("close_webview")) {
                    presenter.onCardLinked();
                }
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        return view;
    }

    @Override
    public void onColorCurrentPrimary(Integer color) throws NullPointerException {
        super.onColorCurrentPrimary(color);
        toolbarManager.setToolbarColor(color);
    }

    @Override
    public void setUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_credit_card_link;
    }

}
