/*
 * Puts the three views of a featured-activity row into the fields of
 * FeaturedActivityAdapter.ViewHolder and clears them again. The constructor finds each view by id
 * in the row view and fails if a view is missing or has the wrong type. unbind sets those fields
 * to null and drops the held target.
 */
package com.beldavik.view.section.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

public class FeaturedActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
	private FeaturedActivityAdapter.ViewHolder target;

	@UiThread
	public FeaturedActivityAdapter$ViewHolder_ViewBinding(FeaturedActivityAdapter.ViewHolder target, View source) {
		this.target = target;

		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowFeaturedActivityTitle, "field 'titleTextView'", TextView.class);
		target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowFeaturedActivitySubtitle, "field 'subtitleTextView'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewRowFeaturedActivitySubtitle, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FeaturedActivityAdapter.ViewHolder target = this.target;
		// The first unbind nulls target, so a second call on the same binding throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTextView = null;
		target.subtitleTextView = null;
		target.recyclerView = null;
	}
}
