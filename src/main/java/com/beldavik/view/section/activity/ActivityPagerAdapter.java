/*
 * Turns a list of day entries into pager pages and custom tab views. Each page is an admission
 * list for the activity id, that day's date and its position, and every page shares one click
 * listener. setDays replaces the whole list and notifies observers. setColor stores the tint used
 * by getTabView for the indicator dot. FragmentStatePagerAdapter asks getItem for pages only as
 * they are needed.
 */
package com.beldavik.view.section.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.model.helper.ActivityDaysTransformer;
import com.beldavik.view.section.admission_list.AdmissionListAdapter;
import com.beldavik.view.section.admission_list.AdmissionListFragment;

import java.util.ArrayList;

public class ActivityPagerAdapter extends FragmentStatePagerAdapter
{
    private final Context context;
    private final AdmissionListAdapter.OnItemClickListener listener;
    /**
     * Starts empty, so getCount is 0 before the first setDays. Later lists are held as passed in,
     * not copied.
     */
    private ArrayList<ActivityDaysTransformer> activityDaysTransformers;
    private final String activityId;
    /**
     * Stays 0 until setColor is called.
     */
    private int color;

    public ActivityPagerAdapter(FragmentManager fragmentManager, Context context, String activityId, AdmissionListAdapter.OnItemClickListener listener)
    {
        super(fragmentManager);
        this.context = context;
        this.activityId = activityId;
        this.listener = listener;
        activityDaysTransformers = new ArrayList<>();
    }

    public View getTabView(int position)
    {
        // Inflated without a parent, and a new view is made on every call, so nothing is reused
        // between tabs.
        View view = LayoutInflater.from(context).inflate(R.layout.row_activity_days, null);
        ImageView img = view.findViewById(R.id.circleImageViewRowActivityDays);
        TextView day = view.findViewById(R.id.textViewRowActivityDaysDay);
        TextView week = view.findViewById(R.id.textViewRowActivityDaysWeek);
        TextView month = view.findViewById(R.id.textViewRowActivityDaysMonth);
        // position must be below getCount, or get throws IndexOutOfBoundsException.
        ActivityDaysTransformer activityDay = activityDaysTransformers.get(position);

        day.setText(activityDay.getDay());
        week.setText(activityDay.getWeek());
        month.setText(activityDay.getMonth());
        // When the indicator is off, the image keeps whatever visibility the layout gives it.
        if(activityDay.isIndicatorEnable())
        {
            Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_fiber_manual_record_black_24dp);
            img.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(icon);
        }
        return view;
    }

    @Override
    public AdmissionListFragment getItem(int position)
    {
        String date = activityDaysTransformers.get(position).getDate();
        // The position is passed on so the page knows its own index; the date picks which day's
        // admissions it lists.
        AdmissionListFragment fragment = AdmissionListFragment.newInstance(activityId, date, position);
        fragment.setOnItemClickListener(listener);
        return fragment;
    }

    @Override
    public int getCount()
    {
        return activityDaysTransformers.size();
    }

    public void setDays(ArrayList<ActivityDaysTransformer> activityDaysTransformers)
    {
        this.activityDaysTransformers = activityDaysTransformers;
        // Lets the ViewPager and the linked TabLayout pick up the new page count.
        notifyDataSetChanged();
    }

    public void setColor(int color)
    {
        this.color =color;
    }
}
