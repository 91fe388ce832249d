/*
 * Dialog with a validate button and a later button, whose clicks go to the presenter to request
 * email validation or to close. Once its views are bound, it tints its illustration and both
 * buttons with the theme's current primary color. Instances come from newInstance, which returns
 * the LinkEmailFragment_ subclass. That subclass finds the views, wires the clicks and then calls
 * onCreatedView, none of which a plain LinkEmailFragment does.
 */
package com.beldavik.view.section.email_link;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.beldavik.R;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.view.section.BaseDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class LinkEmailFragment extends BaseDialogFragment<LinkEmailView, LinkEmailPresenter> implements LinkEmailView {

    /**
     * View Binding
     */
    @ViewById(R.id.imageViewLinkEmailIlustrationLayer)
    ImageView ilustrationImageView;
    @ViewById(R.id.buttonLinkEmailValidate)
    Button validateButton;
    @ViewById(R.id.buttonLinkEmailLater)
    Button laterButton;

    /**
     * Lifecycle
     */
    public static LinkEmailFragment newInstance() {
        // Returns the subclass because the view lookup and click wiring live there.
        return new LinkEmailFragment_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(layoutInflater, container, savedInstanceState);
    }

    @Override
    public LinkEmailPresenter createPresenter() {
        return new LinkEmailPresenter(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog window exists: the dialog spans the full width and is
        // only as tall as its content.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * On After Views
     */
    @AfterViews
    public void onCreatedView() {
        // Called from LinkEmailFragment_.onViewChanged after the three views have been looked up
        // by id.
        ilustrationImageView.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
        validateButton.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
        laterButton.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
    }

    /**
     * User Interactions
     */
    @Click(R.id.buttonLinkEmailValidate)
    public void onValidateEmailClick() {
        presenter.onValidateEmailClick();
    }

    @Click(R.id.buttonLinkEmailLater)
    public void onLaterEmailClick() {
        presenter.onLaterEmailClick();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_link_email;
    }
}
