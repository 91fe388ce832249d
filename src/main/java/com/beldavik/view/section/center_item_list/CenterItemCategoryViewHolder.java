/*
 * Binds one category chip: text in capitals, no photo, and white text on a translucent white
 * background. setSelected then gives a selected chip a white background with the theme's current
 * primary color as text. A category with a null id shows the "all" label instead of a name.
 */
package com.beldavik.view.section.center_item_list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.model.CenterItemCategory;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.view.adapters.viewholders.BaseViewHolder;
import com.beldavik.view.transition.TransitionHolder;

public class CenterItemCategoryViewHolder extends BaseViewHolder<CenterItemCategory> {

    @BindView(R.id.viewChipContainer)
    public View containerView;
    @BindView(R.id.imageViewChipPhoto)
    public ImageView imageView;
    @BindView(R.id.textViewChipName)
    public TextView textView;

    public CenterItemCategoryViewHolder(View itemView){
        super(itemView);
    }

    @Override
    public void bind(Context context, @Nullable CenterItemCategory item, int position, TransitionHolder transitionHolder) {
        // The photo view is always hidden, so only the text shows.
        imageView.setVisibility(View.GONE);
        textView.setAllCaps(true);
        if (item.getId() == null){
            textView.setText(R.string.store_category_all);
        } else {
            // A category with an id needs a non-null name here, since its upper-case copy is
            // shown.
            textView.setText(item.getName().toUpperCase());
        }
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        // On API level 21 exactly, the tint is set on the view itself. Every other level goes
        // through ViewCompat.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP){
            containerView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_26)));
        } else {
            ViewCompat.setBackgroundTintList(containerView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_26)));
        }
    }

    public void setSelected(Context context, Boolean selected){
        // Only the selected case changes anything. The unselected look relies on bind having just
        // reset the colors.
        if(selected){
            // The text takes the value of the theme's primary color at the moment of binding, so a
            // later theme change shows on this chip only when it is bound again.
            textView.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP){
                containerView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            } else {
                ViewCompat.setBackgroundTintList(containerView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            }
        }
    }

}
