/*
 * Displays a title and a round image in an inflated chip layout. The title and image URL come from
 * XML attributes, from the title-and-URL constructor or from the setters, and an explicit drawable
 * can also be supplied. These values are only stored when set and are applied to the child views
 * in onDraw, which shows or hides the title and either shows the drawable or has DrawableUtils
 * load the image from the URL.
 */
package com.beldavik.view.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.util.DrawableUtils;

public class ChipView extends LinearLayout
{
    // MARK: - Variables -

    private final Context context;

    private TextView titleTextView;

    private ImageView photoImageView;

    private String imageUrl;

    private String title;

    private Drawable drawable;

    // MARK: - Constructor / Init -

    public ChipView(final Context context)
    {
        super(context);
        this.context = context;
        init();
    }

    public ChipView(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        setAttributes(attrs);
        init();
    }

    public ChipView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAttributes(attrs);
        init();
    }

    public ChipView(final Context context, final String title, final String imageUrl)
    {
        super(context);
        this.context = context;
        this.title = title;
        this.imageUrl = imageUrl;
        init();
    }

    /**
     * Get the attributes from the xml layout.
     */
    private void setAttributes(@Nullable final AttributeSet attrs)
    {
        // Get the attributes from the layout.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChipView, 0, 0);
        try
        {
            // Index 0 of the styleable is read as the image URL and index 1 as the title;
            // getString gives null for an unset attribute, which leaves the title hidden when
            // drawn.
            imageUrl = typedArray.getString(0);
            title = typedArray.getString(1);
        }
        finally
        {
            // Recycling in finally returns the typed array even if a read throws.
            typedArray.recycle();
        }
    }

    private void init()
    {
        // LinearLayout, like other view groups, skips onDraw by default; clearing this flag is
        // what makes the onDraw below run at all.
        setWillNotDraw(false);

        // Inflate the layout for this component.
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_chip, this, true);

        // Get the views.
        photoImageView = (ImageView)view.findViewById(R.id.imageViewChipPhoto);
        titleTextView = (TextView)view.findViewById(R.id.textViewChipName);

    }

    // MARK: - Lifecycle Management -

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (title != null && title.length() != 0)
        {
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setText(title);
        }
        else titleTextView.setVisibility(GONE);

        // A drawable, once set, takes precedence over the URL until setImageDrawable is called
        // with null. Otherwise the image is loaded again from the URL on each draw, with the title
        // also passed to the loader.
        if (drawable != null) photoImageView.setImageDrawable(drawable);
        else DrawableUtils.loadRoundedImage(context, imageUrl, title, photoImageView);
    }

    // MARK: - Methods -

    public void setImageDrawable(final Drawable drawable)
    {
        this.drawable = drawable;
        // postInvalidate schedules the redraw that applies the drawable and can be called from
        // outside the UI thread.
        postInvalidate();
    }

    public void setImageUrl(final String imageUrl)
    {
        this.imageUrl = imageUrl;
        requestLayout();
    }

    public void setTitle(final String title)
    {
        this.title = title;
        requestLayout();
    }

    public void setData(final String title, final String imageUrl)
    {
        this.title = title;
        this.imageUrl = imageUrl;
        requestLayout();
    }
}
