/*
 * Binds the store holder's card, illustration, overlay, horizontal list and action button after
 * the parent binds the header. The overlay is fetched as a plain View with no type cast; the other
 * four are cast to their widget types. unbind sets all five to null and then calls the parent,
 * which clears the header; a repeated call throws.
 */
package com.beldavik.view.section.feed;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.beldavik.R;

public class FeedAdapter$StoreViewHolder_ViewBinding extends FeedAdapter$ViewHolder_ViewBinding {
  private FeedAdapter.StoreViewHolder target;

  @UiThread
  public FeedAdapter$StoreViewHolder_ViewBinding(FeedAdapter.StoreViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardViewFeedStoreContainer, "field 'cardView'", CardView.class);
    target.ilustrationImageView = Utils.findRequiredViewAsType(source, R.id.imageViewFeedStoreIlustration, "field 'ilustrationImageView'", ImageView.class);
    // This untyped lookup matches the holder's View field, and it still throws if the id is
    // missing.
    target.ilustrationOverlayImageView = Utils.findRequiredView(source, R.id.imageViewFeedStoreIlustrationOverlay, "field 'ilustrationOverlayImageView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewFeedStore, "field 'recyclerView'", RecyclerView.class);
    target.goStore = Utils.findRequiredViewAsType(source, R.id.buttonFeedStoreAction, "field 'goStore'", Button.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.cardView = null;
    target.ilustrationImageView = null;
    target.ilustrationOverlayImageView = null;
    target.recyclerView = null;
    target.goStore = null;

    // Called last, so the parent's own target check and header cleanup run after this class has
    // finished.
    super.unbind();
  }
}
