/*
 * Shows a vertical list of activities, and each row holds a horizontal list of that activity's
 * admissions. The fragment adds activities with add and removes them all with clearAll. Each bound
 * row keeps a FeaturedAdmissionAdapter in the adapters list at the row's index, so a reused row
 * gets its admissions back, and then asks its activity for admissions again. A tap on an admission
 * goes from the inner adapter, through the row, to the listener given at construction. The
 * activity list and the adapters list are both indexed by position, and clearAll empties both
 * together.
 */
package com.beldavik.view.section.schedule;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.beldavik.R;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.view.adapters.BaseSimpleAdapter;
import com.beldavik.view.components.EndlessRecyclerViewScrollListener;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;
import java.util.List;

public class FeaturedActivityAdapter extends RecyclerView.Adapter<FeaturedActivityAdapter.ViewHolder> {

	private final ArrayList<ActivityLayer> activityLayers;
	/**
	 * Admission adapters, one per row, indexed by adapter position; a slot holds null until its
	 * row binds.
	 */
	private final List<FeaturedAdmissionAdapter> adapters;

	private final Context context;
	private final OnAdmissionClickListener listener;

	public FeaturedActivityAdapter(Context context, OnAdmissionClickListener listener) {
		this.activityLayers = new ArrayList<>();
		this.adapters = new ArrayList<>();

		this.context = context;
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.row_schedule, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.bind(activityLayers.get(position), new OnAdmissionClickListener() {
			@Override
			public void onAdmissionClickListener(ActivityLayer activityLayer, AdmissionLayer admissionLayer) {
				listener.onAdmissionClickListener(activityLayer, admissionLayer);
			}
		}, position);
	}

	@Override
	public int getItemCount() {
		return this.activityLayers.size();
	}

	public void add(ArrayList<ActivityLayer> activityLayers) {
		// The inserted range starts at the old size: with 3 rows and 2 added, positions 3 and 4
		// are announced.
		int position = this.activityLayers.size();
		this.activityLayers.addAll(activityLayers);
		notifyItemRangeInserted(position, activityLayers.size());
	}

	public void clearAll() {
		// The size is read before clear so the removal notice covers every old row. Clearing the
		// adapters as well stops old admission adapters from being reused for new activities at
		// the same positions.
		int position = this.activityLayers.size();
		this.activityLayers.clear();
		this.adapters.clear();
		notifyItemRangeRemoved(0, position);
	}

	public interface OnAdmissionClickListener {
		void onAdmissionClickListener(ActivityLayer activityLayer, AdmissionLayer admissionLayer);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.textViewRowFeaturedActivityTitle)
		TextView titleTextView;
		@BindView(R.id.textViewRowFeaturedActivitySubtitle)
		TextView subtitleTextView;
		@BindView(R.id.recyclerViewRowFeaturedActivitySubtitle)
		RecyclerView recyclerView;

		private ActivityLayer activityLayer;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
				@Override
				public void onLoadMore(int page, int totalItemsCount) {
					// getAdapterPosition gives NO_POSITION when the holder has no valid adapter
					// position, and then no fetch starts.
					int position = getAdapterPosition();
					if (position != RecyclerView.NO_POSITION) {
						onLoadMoreAdmissions(position);
					}
				}
			});
		}

		public void bind(final ActivityLayer activityLayer, final OnAdmissionClickListener listener, final int position) {
			this.activityLayer = activityLayer;

			titleTextView.setText(activityLayer.getTitle());
			activityLayer.getActivityGroupName(new Layer.OnRetrieveStringCallback() {
				@Override
				public void onStringRetrieved(String string) {
					// A late name for the activity this row showed before is ignored.
					if (ViewHolder.this.activityLayer != activityLayer) return;
					if (string != null) {
						subtitleTextView.setVisibility(View.VISIBLE);
						subtitleTextView.setText(string);
					} else {
						subtitleTextView.setVisibility(View.GONE);
					}
				}
			});

			// Reuse the admission adapter for this row, creating it on first bind
			try {
				// get throws when no adapter exists yet for this position, and the catch then
				// creates one. Slots below position are padded with null when rows bind out of
				// order, and a null slot is treated as missing.
				if (adapters.get(position) == null) {
					throw new IndexOutOfBoundsException();
				}
				recyclerView.setAdapter(adapters.get(position));
			} catch (IndexOutOfBoundsException e) {
				// Padding with null lets set work at position: if row 2 binds first on an empty
				// list, three nulls are added and then slot 2 gets its adapter.
				while (adapters.size() <= position) {
					adapters.add(null);
				}
				// The click handler keeps the activityLayer of this bind, so a reused adapter goes
				// on reporting the activity it was created with.
				adapters.set(position, new FeaturedAdmissionAdapter(context, new BaseSimpleAdapter.OnItemClickListener<AdmissionLayer>() {
					@Override
					public void onItemClickListener(AdmissionLayer item, int position, TransitionHolder transitionHolder) {
						listener.onAdmissionClickListener(activityLayer, item);
					}
				}, activityLayer.isShowTicketsCount()));
				// The adapter is filled at once from the activity's initial admissions, so the row
				// shows something before the fetch below answers.
				adapters.get(position).replace(activityLayer.getInitialAdmissions());
				recyclerView.setAdapter(adapters.get(position));
			}
			// Only one sticky-header decoration is kept. The one from an earlier bind, tied to
			// that bind's adapter, is removed before a new one wraps the current adapter.
			if (recyclerView.getItemDecorationCount() > 0) {
				recyclerView.removeItemDecorationAt(0);
			}
			recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapters.get(position)));

			// Every bind fetches admissions again, even when the adapter was reused.
			onLoadMoreAdmissions(position);
		}


		/**
		 * Replaces the row's admissions with the fetched list. An empty result starts another
		 * fetch, and this repeats until a non-empty list arrives or the row's adapter is cleared.
		 * The position is the row index captured at call time.
		 */
		private void onLoadMoreAdmissions(final int position) {
			// The row's adapter is taken now: clearAll may empty the list before the answer.
			final FeaturedAdmissionAdapter adapter = adapters.get(position);
			activityLayer.getAdmissions(new ActivityLayer.OnAdmissionsListener() {
				@Override
				public void onGetAdmissionListener(ArrayList<AdmissionLayer> admissions) {
					adapter.replace(admissions);
					// The retry runs only while this same adapter still sits at position. Once
					// clearAll has emptied the list, indexOf gives -1 and the loop stops.
					if(admissions.size() == 0 && adapters.indexOf(adapter) == position) {
						onLoadMoreAdmissions(position);
					}
				}
			});
		}
	}
}
