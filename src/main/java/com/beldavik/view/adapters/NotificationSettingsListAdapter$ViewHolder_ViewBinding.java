/*
 * Looks up each view that NotificationSettingsListAdapter.ViewHolder needs inside a row's root
 * view and writes it into the holder's package-private fields. The constructor fills the holder at
 * once, and unbind clears every field along with the held target. A binding object can therefore
 * be unbound only once: a second unbind call finds the target null and throws
 * IllegalStateException.
 */
package com.beldavik.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class NotificationSettingsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NotificationSettingsListAdapter.ViewHolder target;

  @UiThread
  public NotificationSettingsListAdapter$ViewHolder_ViewBinding(
      NotificationSettingsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the given class, and
    // the quoted field name appears in the error raised when either check fails. These ids must
    // match the @BindView annotations on the holder's fields.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewProfileNotificationsTilte, "field 'titleTextView'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.imageViewProfileNotificationsLogo, "field 'logoImageView'", ImageView.class);
    target.purchaseConfirmPushCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProfileNotificationsPurchaseConfirmPush, "field 'purchaseConfirmPushCheckBox'", AppCompatCheckBox.class);
    target.purchaseConfirmEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProfileNotificationsPurchaseConfirmEmail, "field 'purchaseConfirmEmailCheckBox'", AppCompatCheckBox.class);
    target.queuePushCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProfileNotificationsQueuePush, "field 'queuePushCheckBox'", AppCompatCheckBox.class);
    target.queueEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProfileNotificationsQueueEmail, "field 'queueEmailCheckBox'", AppCompatCheckBox.class);
    target.cancelPushCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProfileNotificationsCancelPush, "field 'cancelPushCheckBox'", AppCompatCheckBox.class);
    target.cancelEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProfileNotificationsCancelEmail, "field 'cancelEmailCheckBox'", AppCompatCheckBox.class);
    target.promoPushCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProfileNotificationsPromoPush, "field 'promoPushCheckBox'", AppCompatCheckBox.class);
    target.promoEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxProfileNotificationsPromoEmail, "field 'promoEmailCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are nulled marks this binding as spent for the check
    // above.
    this.target = null;

    // Nulling every field means the holder no longer references the row's views, even if the
    // holder itself is still referenced.
    target.titleTextView = null;
    target.logoImageView = null;
    target.purchaseConfirmPushCheckBox = null;
    target.purchaseConfirmEmailCheckBox = null;
    target.queuePushCheckBox = null;
    target.queueEmailCheckBox = null;
    target.cancelPushCheckBox = null;
    target.cancelEmailCheckBox = null;
    target.promoPushCheckBox = null;
    target.promoEmailCheckBox = null;
  }
}
