/*
 * Base RecyclerView adapter where subclasses supply the layout, holder creation, binding and item
 * comparisons. The base class inflates rows, binds them, and routes row clicks to an optional
 * listener. replace swaps the list: it applies empty-to-list and list-to-empty changes directly,
 * and otherwise computes a DiffUtil diff on an AsyncTask. A version counter shared by replace and
 * that task drops a diff when a newer replace has superseded it.
 */
package com.beldavik.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.LayoutRes;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldavik.view.adapters.viewholders.BaseViewHolder;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleAdapter<T, V extends BaseViewHolder> extends RecyclerView
		.Adapter<V> {

	@Nullable
	private final OnItemClickListener<T> onItemClickListener;
	@Nullable
	protected ArrayList<T> items;
	private Context context;
	/**
	 * Increments on every replace call; a background diff is applied only if the counter still
	 * matches the value it started with.
	 */
	private int dataVersion = 0;

	public BaseSimpleAdapter(Context context, @Nullable OnItemClickListener<T> onItemClickListener) {
		this.context = context;
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public final V onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final View itemView = inflater.inflate(getLayoutId(viewType), parent, false);
		return createBinding(itemView, viewType);
	}

	@Override
	public final void onBindViewHolder(final V holder, int position) {
		final T item = getItem(position);
		// A new holder is made per bind, and the same instance reaches both bind and the click
		// listener, so whatever the subclass stores in it is available on click.
		final TransitionHolder transitionHolder = new TransitionHolder();
		bind(context, holder, item, position, transitionHolder);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					// Reads the position at click time, because rows may have moved since binding;
					// it can be RecyclerView.NO_POSITION while a layout is pending.
					onItemClickListener.onItemClickListener(item, holder.getAdapterPosition(),
							transitionHolder);
				}
			}
		});
	}

	@SuppressLint("StaticFieldLeak")
	@MainThread
	public void replace(final ArrayList<T> update) {
		dataVersion++;
		if (items == null) {
			if (update == null) {
				return;
			}
			// Adopts the caller's list object itself; later changes to it by the caller also
			// change what the adapter holds.
			items = update;
			notifyDataSetChanged();
		} else if (update == null) {
			int oldSize = items.size();
			items = null;
			notifyItemRangeRemoved(0, oldSize);
		} else {
			// items keeps the old list until the diff is dispatched, so getItemCount keeps
			// matching what RecyclerView last saw.
			final int startVersion = dataVersion;
			final List<T> oldItems = items;
			new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
				@Override
				protected DiffUtil.DiffResult doInBackground(Void... voids) {
					return DiffUtil.calculateDiff(new DiffUtil.Callback() {
						@Override
						public int getOldListSize() {
							return oldItems.size();
						}

						@Override
						public int getNewListSize() {
							return update.size();
						}

						@Override
						public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
							T oldItem = oldItems.get(oldItemPosition);
							T newItem = update.get(newItemPosition);
							return BaseSimpleAdapter.this.areItemsTheSame(oldItem, newItem);
						}

						@Override
						public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
							T oldItem = oldItems.get(oldItemPosition);
							T newItem = update.get(newItemPosition);
							return BaseSimpleAdapter.this.areContentsTheSame(oldItem, newItem);
						}
					});
				}

				@Override
				protected void onPostExecute(DiffUtil.DiffResult diffResult) {
					// Example: replace(A) sets the counter to 1, then replace(B) sets it to 2
					// before A's diff ends; A's task sees 1 != 2 and drops its result, and only
					// B's diff is applied.
					if (startVersion != dataVersion) {
						return;
					}
					// The new list must be in place before dispatching, so the counts RecyclerView
					// queries during the updates match the new size.
					items = update;
					diffResult.dispatchUpdatesTo(BaseSimpleAdapter.this);
				}
			}.execute();
		}
	}

	@Override
	public int getItemCount() {
		return (items == null) ? 0 : items.size();
	}

	public interface OnItemClickListener<T> {
		void onItemClickListener(T item, int position, TransitionHolder transitionHolder);
	}

	/**
	 * Called from the AsyncTask's background thread during diffing, so implementations must not
	 * touch views.
	 */
	protected abstract boolean areItemsTheSame(T oldItem, T newItem);

	protected abstract boolean areContentsTheSame(T oldItem, T newItem);

	protected abstract @LayoutRes
	int getLayoutId(int viewType);

	protected abstract V createBinding(View itemView, int viewType);

	protected T getItem(int position) {
		// Relies on items being non-null; RecyclerView binds only positions below getItemCount,
		// which is 0 when items is null.
		return items.get(position);
	}

	protected abstract void bind(Context context, V holder, final T item, int position,
	                             TransitionHolder transitionHolder);
}
