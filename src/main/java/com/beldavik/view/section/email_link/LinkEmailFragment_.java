/*
 * Subclass of LinkEmailFragment that supplies its view lookup and click wiring. In onCreate it
 * registers itself with its own OnViewChangedNotifier. After onCreateView stores the root view and
 * onViewCreated fires, the notifier calls onViewChanged. That method finds the three views by id,
 * sets click listeners that forward to the parent's handlers, and runs onCreatedView.
 * onDestroyView drops the root and the three view fields, and FragmentBuilder_ builds an instance
 * carrying arguments.
 */
package com.beldavik.view.section.email_link;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.beldavik.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LinkEmailFragment_
        extends LinkEmailFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so
        // registerOnViewChangedListener attaches this fragment to its own notifier; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier onViewChangedNotifierPrevious = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifierPrevious);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, which the null checks in
        // onViewChanged allow for.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        ilustrationImageView = null;
        validateButton = null;
        laterButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the super call, so contentView_ is already set and the id lookups can
        // find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LinkEmailFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ilustrationImageView = (ImageView) hasViews.internalFindViewById(R.id.imageViewLinkEmailIlustrationLayer);
        validateButton = (Button) hasViews.internalFindViewById(R.id.buttonLinkEmailValidate);
        laterButton = (Button) hasViews.internalFindViewById(R.id.buttonLinkEmailLater);
        // A button missing from the layout is skipped rather than wired.
        if (validateButton != null) {
            validateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onValidateEmailClick();
                }
            });
        }
        if (laterButton != null) {
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLaterEmailClick();
                }
            });
        }
        onCreatedView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LinkEmailFragment_.FragmentBuilder_, LinkEmailFragment> {

        @Override
        public LinkEmailFragment build() {
            LinkEmailFragment_ fragment_ = new LinkEmailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
