/*
 * Shows a list of voucher layers as rows of title, price and availability, and passes the tapped
 * row's layer to a listener. The constructor's list replaces the empty initial one. No method here
 * changes that list, so the rows reflect it as it stands whenever RecyclerView asks.
 */
package com.beldavik.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.InAppVoucherLayer;

import java.util.ArrayList;

public class InAppVoucherAdapter extends RecyclerView.Adapter<InAppVoucherAdapter.ViewHolder> {
	private final Context context;
	private ArrayList<InAppVoucherLayer> inAppVoucherLayerArrayList = new ArrayList<>();
	private final InAppVoucherAdapter.OnItemClickListener listener;

	public InAppVoucherAdapter(Context context, ArrayList<InAppVoucherLayer> inAppVoucherLayerArrayList, OnItemClickListener listener) {
		this.context = context;
		// Keeps the caller's list by reference; changes made to it elsewhere appear only once
		// RecyclerView is told to refresh.
		this.inAppVoucherLayerArrayList = inAppVoucherLayerArrayList;
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_in_app_voucher, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final InAppVoucherLayer inAppVoucherLayer = inAppVoucherLayerArrayList.get(position);
		holder.title.setText(inAppVoucherLayer.getTitle());
		holder.quantity.setText(inAppVoucherLayer.getPrice());
		holder.availability.setText(inAppVoucherLayer.getAvailability(context));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reports the layer captured at bind time, not one looked up at click time.
				listener.onItemClickListener(inAppVoucherLayer);
			}
		});
	}

	@Override
	public int getItemCount() {
		return inAppVoucherLayerArrayList.size();
	}

	public InAppVoucherLayer getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list.
		return inAppVoucherLayerArrayList.get(position);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.textViewRowInAppVoucherTitle)
		TextView title;
		@BindView(R.id.textViewRowInAppVoucherQuantity)
		TextView quantity;
		@BindView(R.id.textViewRowInAppVoucherDate)
		TextView availability;

		public ViewHolder(View itemView) {
			super(itemView);
			// Fills the three annotated fields through the generated binding class; those fields
			// are package-private so that class can assign them.
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnItemClickListener {
		void onItemClickListener(InAppVoucherLayer inAppVoucherLayer);
	}
}
