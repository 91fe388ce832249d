/*
 * Binds the nested RecyclerView that FeedAdapter's ServiceViewHolder uses for both service and
 * custom rows, on top of the header binding from the parent. unbind clears the list, then calls
 * the parent, and a second call throws.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedAdapter$ServiceViewHolder_ViewBinding extends FeedAdapter$ViewHolder_ViewBinding {
  private FeedAdapter.ServiceViewHolder target;

  @UiThread
  public FeedAdapter$ServiceViewHolder_ViewBinding(FeedAdapter.ServiceViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: a missing id throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewFeedServices, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.ServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
