/*
 * Shows a list of ProfessionalLayer items as chips, each with a name and a rounded image loaded
 * from the layer's image URL. The whole list is swapped through set, which redraws every row with
 * notifyDataSetChanged. Holders read the outer adapter's context for image loading.
 */
package com.beldavik.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.ProfessionalLayer;
import com.beldavik.util.DrawableUtils;

import java.util.ArrayList;

public class ProfessionalChipAdapter extends RecyclerView.Adapter<ProfessionalChipAdapter.ProfessionalViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount works before set is called.
     */
    private ArrayList<ProfessionalLayer> professionalLayers = new ArrayList<>();

    public ProfessionalChipAdapter (Context context) {
        this.context = context;
    }

    @Override
    public ProfessionalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_services_professional, parent, false);
        return new ProfessionalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfessionalViewHolder holder, int position) {
        ProfessionalLayer professionalLayer = professionalLayers.get(position);
        holder.bind(professionalLayer);
    }

    @Override
    public int getItemCount() {
        return professionalLayers.size();
    }

    public void set(ArrayList<ProfessionalLayer> professionalLayers) {
        // Stores the caller's list itself rather than a copy, so later changes the caller makes to
        // it appear only after another notify call.
        this.professionalLayers = professionalLayers;
        notifyDataSetChanged();
    }

    public class ProfessionalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewChipName)
        public TextView textView;
        @BindView(R.id.imageViewChipPhoto)
        public ImageView imageView;

        public ProfessionalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ProfessionalLayer professionalLayer) {
            textView.setText(professionalLayer.getName());
            // Forced visible on every bind, so the name shows whatever visibility the recycled
            // view had before.
            textView.setVisibility(View.VISIBLE);
            // The short name, not the full name, is passed to the image loader together with the
            // URL.
            DrawableUtils.loadRoundedImage(context, professionalLayer.getImageUrl(), professionalLayer.getShortName(), imageView);
        }
    }
}
