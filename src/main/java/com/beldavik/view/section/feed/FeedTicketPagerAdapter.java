/*
 * Supplies the pages of a ticket pager: one page per ticket from a list copied at construction,
 * plus one extra last page that leads to all tickets. Each page inflates the same row, and a
 * holder shows either its ticket part or its more-tickets part. Taps are routed to the
 * OnTicketItemClick callback. Pages are added to and removed from the container by hand, and the
 * inflated view itself serves as the page key.
 */
package com.beldavik.view.section.feed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.view.adapters.viewholders.TicketViewHolder;

import java.util.ArrayList;

public class FeedTicketPagerAdapter extends PagerAdapter {
    private ArrayList<TicketLayer> mPagerList;
    private final OnTicketItemClick callback;
    private LayoutInflater mInflater;

    public FeedTicketPagerAdapter(Context context, ArrayList<TicketLayer> list, OnTicketItemClick onTicketItemClick) {
        mPagerList = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        callback = onTicketItemClick;
        // addAll copies the elements into the adapter's own list, so later changes to the caller's
        // list do not change the pages; a null list fails here.
        mPagerList.addAll(list);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mInflater.inflate(R.layout.row_feed_ticket, container, false);

        FeedTicketViewHolder holder = new FeedTicketViewHolder(view);
        // The last position is the more-tickets page. With 3 tickets the count is 4, positions 0
        // to 2 bind tickets and position 3 shows the more page. An empty list gives a single more
        // page.
        if (position == getCount() -1) holder.bind();
        else holder.bind(mPagerList.get(position));

        container.addView(view);
        // The view is the page key: isViewFromObject matches it by identity, and destroyItem casts
        // it back to a View to remove it.
        return view;
    }

    @Override
    public int getCount() {
        return mPagerList.size() + 1;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnTicketItemClick {
        void onItemClickListener(TicketLayer ticket);

        void onShowAllTickets();
    }

    public class FeedTicketViewHolder {

        View linearLayoutFeedProfileMoreTicketContainer;
        ImageView imageViewFeedProfileMoreTickets;
        TextView textViewFeedProfileMoreTickets;
        TicketViewHolder ticketViewHolder;
        private View rootView;

        public FeedTicketViewHolder(View itemView) {
            linearLayoutFeedProfileMoreTicketContainer = itemView.findViewById(R.id.linearLayoutFeedProfileMoreTicketContainer);
            imageViewFeedProfileMoreTickets = itemView.findViewById(R.id.imageViewFeedProfileMoreTickets);
            textViewFeedProfileMoreTickets = itemView.findViewById(R.id.textViewFeedProfileMoreTickets);
            ticketViewHolder = new TicketViewHolder(itemView.findViewById(R.id.ticketRowTicket));
            // The icon and label take the current primary colour once, when the holder is built,
            // so a later theme change does not recolour pages that already exist.
            imageViewFeedProfileMoreTickets.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue());
            textViewFeedProfileMoreTickets.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
            rootView = itemView;
        }

        void bind(final TicketLayer ticketLayer) {

            // Both parts live in the same row, so each bind sets both visibilities.
            linearLayoutFeedProfileMoreTicketContainer.setVisibility(View.GONE);
            ticketViewHolder.itemView.setVisibility(View.VISIBLE);

            ticketViewHolder.bind(ticketLayer, false);

            ticketViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClickListener(ticketLayer);
                }
            });
        }

        void bind(){

            linearLayoutFeedProfileMoreTicketContainer.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the hidden ticket row taking up its layout space.
            ticketViewHolder.itemView.setVisibility(View.INVISIBLE);

            linearLayoutFeedProfileMoreTicketContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onShowAllTickets();
                }
            });
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            // The listener goes on the whole inflated page rather than on the ticket part or the
            // more container.
            rootView.setOnClickListener(onClickListener);
        }

    }
}
