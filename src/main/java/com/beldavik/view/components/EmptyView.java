package com.beldavik.view.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.model.data.repo.ThemeRepository;

/**
 * Empty or disabled-module placeholder. Its image and texts are looked up at draw time by the
 * state's enum name.
 */
public class EmptyView extends LinearLayout
{
    // MARK: - Variables -

    private ImageView logoImageView, containerView;

    private TextView titleTextView, messageTextView;

    /**
     * Stays null with the single-argument constructor. It must be set through setState before the
     * first draw, because onDraw dereferences it.
     */
    private Type state;

    // MARK: - Constructor / Init -

    public EmptyView(@NonNull Context context)
    {
        super(context);
        init();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setAttributes(attrs);
        init();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setAttributes(attrs);
        init();
    }

    /**
     * Get the attributes from the xml layout.
     */
    private void setAttributes(@Nullable final AttributeSet attrs)
    {
        // Get the attributes from the layout.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0);
        try
        {
            // The attribute must be present and numeric, since a null or non-numeric string makes
            // parseInt throw. Unknown codes map to no_connection.
            state = getTypeByActionCode(Integer.parseInt(typedArray.getString(0)));
        }
        finally
        {
            // Recycled in finally so the TypedArray is released even if parsing throws.
            typedArray.recycle();
        }
    }

    // MARK: - Methods -

    /**
     * Set the type of empty state view to show.
     */
    public void setState(Type state)
    {
        this.state = state;
        // The new state is only rendered on the next draw, which invalidate asks for even when the
        // size stays the same.
        requestLayout();
        invalidate();
    }

    /**
     * Initialize the data of the view.
     */
    private void init()
    {
        setWillNotDraw(false);

        // Inflate the layout for this component.
        final LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.view_empty, this, true);

        // Get the components.
        containerView = (ImageView)view.findViewById(R.id.imageViewEmptyImageContainer);
        logoImageView = (ImageView)view.findViewById(R.id.imageViewEmptyView);
        titleTextView = (TextView)view.findViewById(R.id.textViewEmptyViewTitle);
        messageTextView = (TextView)view.findViewById(R.id.textViewEmptyViewMessage);
    }

    // MARK: - Lifecycle Management -

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Disabled-module states use a separate naming scheme and one shared title. For example,
        // module_disable_inbox uses drawable ic_module_disable_inbox and string
        // module_disable_inbox.
        if (state.name().startsWith("module_disable"))
        {
            // Set the image.
            final int image = getContext().getResources().getIdentifier("ic_" + state.name(), "drawable", getContext().getPackageName());
            logoImageView.setImageResource(image);

            // Set the title text
            titleTextView.setText(R.string.module_disable_title);

            // Set the message text.
            final int message = getContext().getResources().getIdentifier(state.name(), "string", getContext().getPackageName());
            messageTextView.setText(message);
        }
        else
        {
            // Set the image.
            final int image = getContext().getResources().getIdentifier("ic_empty_" + state.name(), "drawable", getContext().getPackageName());
            logoImageView.setImageResource(image);

            // Set the title text
            final int title = getContext().getResources().getIdentifier("empty_state_" + state.name() + "_title", "string", getContext().getPackageName());
            titleTextView.setText(title);

            // Set the message text.
            final int message = getContext().getResources().getIdentifier("empty_state_" + state.name(), "string", getContext().getPackageName());
            messageTextView.setText(message);
        }

        // Set the proper color
        containerView.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
        logoImageView.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
    }

    // MARK: - Auxiliars -

    /**
     * Get the state type by its action code.
     *
     * @param actionCode The action code.
     * @return The state type.
     */
    private static Type getTypeByActionCode(int actionCode)
    {
        // Codes 0 to 14 and 1000 to 1002 are the values the layout attribute can carry. Any other
        // code falls through to no_connection.
        switch (actionCode)
        {
            case 0:
                return Type.no_notifications;
            case 1:
                return Type.no_activities;
            case 2:
                return Type.no_sessions;
            case 3:
                return Type.no_mailbox;
            case 4:
                return Type.no_favorite_mailbox;
            case 5:
                return Type.no_schedule;
            case 6:
                return Type.no_connection;
            case 7:
                return Type.no_bookings_pending;
            case 8:
                return Type.no_bookings_history;
            case 9:
                return Type.no_purchases;
            case 10:
                return Type.no_payment_method;
            case 11:
                return Type.no_bookings_auto;
            case 12:
                return Type.no_payment_in_app;
            case 13:
                return Type.no_payment_debit;
            case 14:
                return Type.no_payment_recurrent;
            case 1000:
                return Type.module_disable_voucher;
            case 1001:
                return Type.module_disable_inbox;
            case 1002:
                return Type.module_disable_in_app;
        }

        return Type.no_connection;
    }

    // MARK: - Type -

    /**
     * The state type for the view.
     */
    public enum Type
    {
        no_notifications,
        no_activities,
        no_sessions,
        no_mailbox,
        no_favorite_mailbox,
        no_schedule,
        no_connection,
        no_bookings_pending,
        no_bookings_history,
        no_purchases,
        no_payment_method,
        no_bookings_auto,
        no_payment_in_app,
        no_payment_debit,
        no_payment_recurrent,
        module_disable_voucher,
        module_disable_inbox,
        module_disable_in_app
    }
}
