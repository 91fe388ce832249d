/*
 * Binds the profile holder's views and sends three container clicks to its handler methods. The
 * constructor fills nine view fields. On the voucher, ticket and notification containers it also
 * installs debouncing click listeners, which call onVoucherContainerClick, onTicketContainerClick
 * and onNotificationContainerClick on the holder. Each clickable view is kept in a field of this
 * binding. That lets unbind remove its listener after the holder's fields are cleared and before
 * the parent clears the header.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedAdapter$ProfileViewHolder_ViewBinding extends FeedAdapter$ViewHolder_ViewBinding {
  private FeedAdapter.ProfileViewHolder target;

  /**
   * Holds the voucher container so unbind can remove its click listener; the holder's own field
   * for the same view is set to null separately.
   */
  private View view2131296656;

  private View view2131296655;

  private View view2131296654;

  @UiThread
  public FeedAdapter$ProfileViewHolder_ViewBinding(final FeedAdapter.ProfileViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable container in turn; its value is copied into the matching field
    // before the next lookup replaces it.
    View view;
    target.loginView = Utils.findRequiredView(source, R.id.linearLayoutFeedProfileLogin, "field 'loginView'");
    target.textViewFeedProfileTitle = Utils.findRequiredViewAsType(source, R.id.textViewFeedProfileTitle, "field 'textViewFeedProfileTitle'", TextView.class);
    target.textViewProfileVoucherCount = Utils.findRequiredViewAsType(source, R.id.textViewProfileVoucherCount, "field 'textViewProfileVoucherCount'", TextView.class);
    target.textViewProfileTicketsCount = Utils.findRequiredViewAsType(source, R.id.textViewProfileTicketsCount, "field 'textViewProfileTicketsCount'", TextView.class);
    target.textViewProfileNotificationCount = Utils.findRequiredViewAsType(source, R.id.textViewProfileNotificationCount, "field 'textViewProfileNotificationCount'", TextView.class);
    target.imageViewFeedProfileImage = Utils.findRequiredViewAsType(source, R.id.imageViewFeedProfileImage, "field 'imageViewFeedProfileImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutFeedProfileVoucherContainer, "field 'linearLayoutFeedProfileVoucherContainer' and method 'onVoucherContainerClick'");
    target.linearLayoutFeedProfileVoucherContainer = view;
    view2131296656 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoucherContainerClick();
      }
    });
    target.linearLayoutFeedProfileLogged = Utils.findRequiredView(source, R.id.linearLayoutFeedProfileLogged, "field 'linearLayoutFeedProfileLogged'");
    target.imageViewFeedProfileImageBackground = Utils.findRequiredView(source, R.id.imageViewFeedProfileImageBackground, "field 'imageViewFeedProfileImageBackground'");
    // The holder has no field for the ticket container; it is looked up here only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.linearLayoutFeedProfileTicketContainer, "method 'onTicketContainerClick'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutFeedProfileNotificationContainer, "method 'onNotificationContainerClick'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedAdapter.ProfileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.loginView = null;
    target.textViewFeedProfileTitle = null;
    target.textViewProfileVoucherCount = null;
    target.textViewProfileTicketsCount = null;
    target.textViewProfileNotificationCount = null;
    target.imageViewFeedProfileImage = null;
    target.linearLayoutFeedProfileVoucherContainer = null;
    target.linearLayoutFeedProfileLogged = null;
    target.imageViewFeedProfileImageBackground = null;

    // Each listener captures target, so detaching it means the views no longer keep the holder
    // reachable after unbind.
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;

    super.unbind();
  }
}
