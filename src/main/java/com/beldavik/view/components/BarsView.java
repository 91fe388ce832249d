/*
 * Shows three integers as segments whose share of the available space follows each value's share
 * of their sum. Construction inflates a fixed layout into this view and keeps its three text
 * views. Each setValues call then replaces all three text views' layout params with new weights,
 * writes the numbers as text and asks for a new layout.
 */
package com.beldavik.view.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldavik.R;

public class BarsView extends LinearLayout
{
    // MARK: - Variables -

    private final Context context;

    private TextView firstTextView;

    private TextView secondTextView;

    private TextView thirdTextView;

    // MARK: - Constructor / Init -

    public BarsView(final Context context)
    {
        super(context);
        // The context is stored before init runs because init uses it to get the inflater.
        this.context = context;
        init();
    }

    public BarsView(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BarsView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init()
    {
        // Inflate the layout for this component.
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added to this view and the returned
        // root is this view itself, so the lookups below search this view's hierarchy.
        final LinearLayout view = (LinearLayout)inflater.inflate(R.layout.view_bars, this, true);

        // Get the text views.
        firstTextView = (TextView)view.findViewById(R.id.firstViewBarsTextView);
        secondTextView = (TextView)view.findViewById(R.id.secondViewBarsTextView);
        thirdTextView = (TextView)view.findViewById(R.id.thirdViewBarsTextView);
    }

    // MARK: - Methods -

    public void setValues(final int first, final int second, final int third)
    {
        // Each weight is that value's percentage of the sum. For example, 2, 3 and 5 give a total
        // of 10 and weights of 20, 30 and 50, so the LinearLayout holding the text views shares
        // its spare space in that ratio.
        int total = first + second + third;
        if (total > 0)
        {
            firstTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                        LayoutParams.MATCH_PARENT,
                                                                        (float)first / (float)total * 100f));
            secondTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                         LayoutParams.MATCH_PARENT,
                                                                         (float)second / (float)total * 100f));
            thirdTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                        LayoutParams.MATCH_PARENT,
                                                                        (float)third / (float)total * 100f));
        }
        else
        {
            // A total of zero or less, such as all three values at zero, would make each share 0/0
            // above, so every segment gets the same weight instead.
            firstTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                        LayoutParams.MATCH_PARENT,
                                                                        33.33f));
            secondTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                         LayoutParams.MATCH_PARENT,
                                                                         33.33f));
            thirdTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                        LayoutParams.MATCH_PARENT,
                                                                        33.33f));
        }

        // Set the values.
        thirdTextView.setText(String.valueOf(third));
        secondTextView.setText(String.valueOf(second));
        firstTextView.setText(String.valueOf(first));
        requestLayout();
    }
}
