/*
 * Connects a FeedAdapter.ContactViewHolder to its row views and later releases them. The
 * constructor first lets the parent binding fill the optional header. It then looks up the seven
 * contact views by id and casts each one to its widget type. unbind undoes this: it clears the
 * same seven fields and then hands over to the parent, which clears the header too.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedAdapter$ContactViewHolder_ViewBinding extends FeedAdapter$ViewHolder_ViewBinding {
  private FeedAdapter.ContactViewHolder target;

  @UiThread
  public FeedAdapter$ContactViewHolder_ViewBinding(FeedAdapter.ContactViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each of these lookups is required: if the id is missing from source or the view has another
    // type, the call throws instead of leaving the field null.
    target.textViewFirstLine = Utils.findRequiredViewAsType(source, R.id.textViewFeedContactFirstLine, "field 'textViewFirstLine'", TextView.class);
    target.textViewSecondLine = Utils.findRequiredViewAsType(source, R.id.textViewFeedContactSecondLine, "field 'textViewSecondLine'", TextView.class);
    target.imageButtonFeedContactMap = Utils.findRequiredViewAsType(source, R.id.imageButtonFeedContactMap, "field 'imageButtonFeedContactMap'", ImageButton.class);
    target.imageButtonPhone = Utils.findRequiredViewAsType(source, R.id.imageButtonFeedContactPhone, "field 'imageButtonPhone'", ImageButton.class);
    target.imageButtonEmail = Utils.findRequiredViewAsType(source, R.id.imageButtonFeedContactEmail, "field 'imageButtonEmail'", ImageButton.class);
    target.imageButtonWebsite = Utils.findRequiredViewAsType(source, R.id.imageButtonFeedContactWebsite, "field 'imageButtonWebsite'", ImageButton.class);
    target.imageViewFeedContactMap = Utils.findRequiredViewAsType(source, R.id.imageViewFeedContactMap, "field 'imageViewFeedContactMap'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.ContactViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.textViewFirstLine = null;
    target.textViewSecondLine = null;
    target.imageButtonFeedContactMap = null;
    target.imageButtonPhone = null;
    target.imageButtonEmail = null;
    target.imageButtonWebsite = null;
    target.imageViewFeedContactMap = null;

    // The parent runs last, so it clears the header after the fields of this class are gone.
    super.unbind();
  }
}
