/*
 * Lists availability rows for a purchase, each showing a date-range text and a BarsView fed with
 * unavailable, used and available counts. The list is given once in the constructor and kept as
 * that same reference. The holder only binds its views, and onBindViewHolder writes to them
 * directly.
 */
package com.beldavik.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.PurchaseAvailableDateLayer;
import com.beldavik.view.components.BarsView;

import java.util.ArrayList;

public class PurchaseAvailabilityDateAdapter extends RecyclerView.Adapter<PurchaseAvailabilityDateAdapter.ViewHolder> {

	/**
	 * Shared with the caller rather than copied; a null list is allowed and counts as empty.
	 */
	private final ArrayList<PurchaseAvailableDateLayer> availableDatesArray;

	public PurchaseAvailabilityDateAdapter(ArrayList<PurchaseAvailableDateLayer> datesArray) {
		this.availableDatesArray = datesArray;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_available_dates, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		PurchaseAvailableDateLayer dateLayer = availableDatesArray.get(position);
		holder.dateRangeTextView.setText(dateLayer.getDisponibility());
		// The three counts are passed in the order unavailable, used, available.
		holder.statusBarView.setValues(dateLayer.getUnavailableCount(), dateLayer.getUsedCount(), dateLayer.getAvailableCount());
	}

	@Override
	public int getItemCount() {
		// Null yields 0 rows, so onBindViewHolder is never reached with a null list.
		return availableDatesArray != null ? availableDatesArray.size() : 0;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.textViewRowAvailableDateRange)	TextView dateRangeTextView;
		@BindView(R.id.barsViewRowAvailableStatus)		BarsView statusBarView;
		
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
