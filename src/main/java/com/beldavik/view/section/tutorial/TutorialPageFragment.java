/*
 * Shows one tutorial page. The page's position is read from its arguments, and the title and
 * subtitle are taken from the two string arrays at that index. Views are bound in onCreateView and
 * unbound in onDestroyView.
 */
package com.beldavik.view.section.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.beldavik.R;

/**
 * One page of the tutorial: the title and subtitle of its position in
 * {@code R.array.tutorial_page_titles} and {@code R.array.tutorial_page_subtitles}.
 */
public class TutorialPageFragment extends Fragment {
    /**
     * Argument key for the page index, which survives recreation because it lives in the
     * arguments.
     */
    private static final String ARG_POSITION = "argPosition";

    @BindView(R.id.textViewTutorialPageTitle)
    TextView titleTextView;
    @BindView(R.id.textViewTutorialPageSubtitle)
    TextView descriptionTextView;
    @BindView(R.id.lottieAnimationViewTutorialPage)
    LottieAnimationView lottieAnimationView;

    private Unbinder unbinder;

    /**
     * The position must be a valid index into both string arrays. For example, with three titles
     * only 0 to 2 work.
     */
    public static TutorialPageFragment newInstance(int position) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public TutorialPageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A fragment built without newInstance has no arguments and fails here. An out-of-range
        // position throws ArrayIndexOutOfBoundsException on the next lines.
        int position = getArguments().getInt(ARG_POSITION);
        titleTextView.setText(getResources().getStringArray(R.array.tutorial_page_titles)[position]);
        descriptionTextView.setText(getResources().getStringArray(R.array.tutorial_page_subtitles)[position]);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the destroyed view is no longer held. Unbinding twice
        // throws.
        unbinder.unbind();
    }
}
