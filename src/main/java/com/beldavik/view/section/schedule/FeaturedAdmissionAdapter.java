/*
 * Lists the admissions of one activity as colored hour cells grouped under sticky day headers. The
 * overrides here give the base adapter its layout, its cell holder, the binding for each item and
 * the rules for comparing items. bind paints each cell from its admission's status. For an
 * admission whose status is UNKNOWN, it also starts a background refresh, and the result replaces
 * that item and redraws it. Each cell holds its running refresh task, so rebinding or recycling
 * the cell can cancel it. Header ids and header text both come from the admission's day.
 */
package com.beldavik.view.section.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v13.view.ViewCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.beldavik.R;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.util.Objects;
import com.beldavik.view.adapters.BaseSimpleAdapter;
import com.beldavik.view.adapters.viewholders.BaseViewHolder;
import com.beldavik.view.transition.TransitionHolder;

import java.util.Locale;

import org.joda.time.DateTime;

public class FeaturedAdmissionAdapter extends BaseSimpleAdapter<AdmissionLayer, FeaturedAdmissionAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<FeaturedAdmissionAdapter.ViewHolderHeader> {

	/**
	 * FeaturedActivityAdapter passes this from the activity's ticket-count flag. When it is true
	 * and both capacity values are cached, cells show a capacity bar.
	 */
	private Boolean shouldShowCapacity = false;

	public FeaturedAdmissionAdapter(Context context, OnItemClickListener<AdmissionLayer> listener, Boolean shouldShowCapacity) {
		super(context, listener);
		this.shouldShowCapacity = shouldShowCapacity;
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.row_featured_admission;
	}

	@Override
	protected FeaturedAdmissionAdapter.ViewHolder createBinding(View view, int viewType) {
		return new FeaturedAdmissionAdapter.ViewHolder(view);
	}

	@Override
	@SuppressLint("StaticFieldLeak")
	protected void bind(Context context, final FeaturedAdmissionAdapter.ViewHolder holder, final AdmissionLayer item, int position, TransitionHolder transitionHolder) {
		// A cell rebound to another admission cancels the refresh it started before. A cancelled
		// AsyncTask does not reach onPostExecute.
		if (holder.task != null) {
			holder.task.cancel(true);
		}

		holder.bind(context, item, position, transitionHolder);

		// Admissions with unknown status are refreshed in the background and swapped in when done
		if (item.getStatus() == AdmissionLayer.STATUS.UNKNOWN) {
			holder.task = new AsyncTask<AdmissionLayer, Void, AdmissionLayer>() {
				@Override
				protected AdmissionLayer doInBackground(AdmissionLayer... admissionLayers) {
					return admissionLayers[0].updateSync();
				}

				@Override
				protected void onPostExecute(AdmissionLayer admissionLayer) {
					super.onPostExecute(admissionLayer);
					// The item is looked up again because the list may have changed while the task
					// ran. If the item is gone, indexOf gives -1 and the result is dropped.
					int position = FeaturedAdmissionAdapter.this.items.indexOf(item);
					if (position != -1) {
						items.set(position, admissionLayer);
						// Redrawing rebinds the cell with the new admission, and if its status is
						// still UNKNOWN another refresh starts.
						notifyItemChanged(position);
					}
				}
			}.execute(item);
		}
	}

	@Override
	protected boolean areItemsTheSame(AdmissionLayer oldItem, AdmissionLayer newItem) {
		return Objects.equals(oldItem.getPhantomId(), newItem.getPhantomId());
	}

	@Override
	protected boolean areContentsTheSame(AdmissionLayer oldItem, AdmissionLayer newItem) {
		// Contents are never reported equal, so a matched pair of items is always treated as
		// changed.
		return false;
	}

	@Override
	public void onViewRecycled(FeaturedAdmissionAdapter.ViewHolder holder) {
		super.onViewRecycled(holder);
		// Recycling cancels the cell's pending refresh, so no background update runs past the
		// cell's binding.
		if (holder != null && holder.task != null) {
			holder.task.cancel(true);
		}
	}

	@Override
	public long getHeaderId(int position) {
		// The header id is the millis of getDateDay, so admissions with equal getDateDay values
		// share one id and one header.
		return getItem(position).getDateDay().getMillis();
	}

	@Override
	public FeaturedAdmissionAdapter.ViewHolderHeader onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_featured_admission_header, parent, false);
		return new FeaturedAdmissionAdapter.ViewHolderHeader(view);
	}

	@Override
	public void onBindHeaderViewHolder(FeaturedAdmissionAdapter.ViewHolderHeader viewholder, int position) {
		viewholder.bind(getItem(position).getDateDay());
	}

	public class ViewHolderHeader extends RecyclerView.ViewHolder {
		@BindView(R.id.textViewRowFeaturedAdmissionHeaderDay)
		TextView dayTextView;
		@BindView(R.id.textViewRowFeaturedAdmissionHeaderMonth)
		TextView monthTextView;

		public ViewHolderHeader(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void bind(DateTime dateTime) {
			// The day number is not padded, for example 5 for the fifth. The month is the short
			// month name in the default locale, in upper case.
			dayTextView.setText(String.valueOf(dateTime.getDayOfMonth()));
			monthTextView.setText(dateTime.monthOfYear().getAsShortText(Locale.getDefault()).toUpperCase());
		}
	}

	public class ViewHolder extends BaseViewHolder<AdmissionLayer> {
		@BindView(R.id.textViewRowFeaturedAdmissionHour)
		TextView hourTextView;
		@BindView(R.id.progressBarRowFeaturedAdmissionCapacity)
		ProgressBar progressBar;

		public AsyncTask<AdmissionLayer, Void, AdmissionLayer> task;

		public ViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bind(Context context, @Nullable AdmissionLayer admissionLayer, int position, TransitionHolder transitionHolder) {
			hourTextView.setText(admissionLayer.getHour());

			// The status sets one color for the text, the bar tint and the cell border. FULL and
			// UNKNOWN hours are drawn in normal weight, and any other status is drawn bold in the
			// available color.
			int colorInt;
			if (admissionLayer.getStatus() == AdmissionLayer.STATUS.FULL) {
				colorInt = ContextCompat.getColor(context, R.color.status_full);
				hourTextView.setTypeface(null, Typeface.NORMAL);
			} else if (admissionLayer.getStatus() == AdmissionLayer.STATUS.UNKNOWN) {
				colorInt = ContextCompat.getColor(context, R.color.black_26);
				hourTextView.setTypeface(null, Typeface.NORMAL);
			} else {
				colorInt = ContextCompat.getColor(context, R.color.status_available);
				hourTextView.setTypeface(null, Typeface.BOLD);
			}

			hourTextView.setTextColor(colorInt);
			// The cast needs the row background to be a GradientDrawable; its 3-pixel stroke takes
			// the status color.
			ViewCompat.setBackgroundTintList(progressBar, ColorStateList.valueOf(colorInt));
			((GradientDrawable) itemView.getBackground()).setStroke(3, colorInt);

			// The bar shows only when capacity display is on and both cached counts exist. For
			// example, a total of 40 with 30 valid tickets fills three quarters of the bar.
			if (FeaturedAdmissionAdapter.this.shouldShowCapacity && admissionLayer.getCapacityTotalCache() != null && admissionLayer.getValidLinkedTicketsCache() != null) {
				progressBar.setMax(admissionLayer.getCapacityTotalCache());
				progressBar.setProgress(admissionLayer.getValidLinkedTicketsCache().intValue());
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
			}
			// The progress layer is filtered with black_54 whatever the status, separate from the
			// status tint set above.
			progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.black_54), PorterDuff.Mode.SRC_ATOP);
		}
	}
}
