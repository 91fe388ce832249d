/*
 * Shows a three-page tutorial pager with a dot indicator and a login button, and tints its
 * background and button text with a theme color. The color comes from two sources: sticky
 * color-change events from the default EventBus, received while the fragment is between onStart
 * and onStop, and the default-primary LiveData of ThemeRepository, observed from
 * onActivityCreated. Both feed setColor, which needs the views bound in onCreateView. Pressing the
 * button posts a tutorial-finish event and leaves the reaction to its subscribers.
 */
package com.beldavik.view.section.tutorial;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldavik.R;
import com.beldavik.events.Events;
import com.beldavik.model.data.repo.ThemeRepository;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TutorialFragment extends Fragment {
    @BindView(R.id.viewPagerTutorial)
    ViewPager viewPager;
    @BindView(R.id.circleIndicatorTutorial)
    CircleIndicator circleIndicator;
    @BindView(R.id.appCompatButtonTutorialLogin)
    AppCompatButton appCompatButton;
    @BindView(R.id.imageViewTutorialPageShadow)
    ImageView shadowImageView;

    View view;
    private Unbinder unbinder;

    public static TutorialFragment newInstance() {
        return new TutorialFragment();
    }

    public TutorialFragment() {
        // Required empty public constructor
    }

    /**
     * Sticky, so registering in onStart at once delivers the last posted color change; MAIN runs
     * it on the UI thread, where views may be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onColorChange(Events.AppConfig.ColorChange event) {
        setColor(event.getColor());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because setColor paints this root view.
        view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        unbinder = ButterKnife.bind(this, view);
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getChildFragmentManager());
        // The indicator reads the pager's adapter, so it is attached after setAdapter.
        viewPager.setAdapter(adapter);
        circleIndicator.setViewPager(viewPager);

        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new Events.TutorialFinish());
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Drops any earlier observer from this fragment before adding one, so a repeated
        // onActivityCreated does not stack observers.
        ThemeRepository.getInstance().getDefaultPrimary().removeObservers(this);
        ThemeRepository.getInstance().getDefaultPrimary().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer newColor) {
                try {
                    // A null color fails when unboxed to int, and so do views cleared by unbind;
                    // both land in the catch below.
                    setColor(newColor);
                } catch (NullPointerException nullPointerException) {
                    // the color or the views may be missing
                }
            }
        });
    }

    private void setColor(int color) {
        view.setBackgroundColor(color);
        appCompatButton.setTextColor(color);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens at the first page each time the view is created.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so setColor must not run after this.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registering twice throws EventBusException, which is swallowed so a repeated onStart
            // does no harm.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // trying to register an already registered subscription
        }
    }

    @Override
    public void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (EventBusException e) {
            // trying to unregister a non registered subscription
        }
        super.onStop();
    }
}
