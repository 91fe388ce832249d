/*
 * Connects the list fragment's view holder to its layout. After the parent binding has set its own
 * fields, the constructor looks up the app bar, toolbar, item list and category list by id and
 * stores them in the holder, failing if a view is missing or of another type. unbind clears these
 * four fields first and then lets the parent clear its own.
 */
package com.beldavik.view.section.center_item_list;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.FragmentViewHolder_ViewBinding;

public class CenterItemListFragment$CenterItemListFragmentViewHolder_ViewBinding extends FragmentViewHolder_ViewBinding {
  private CenterItemListFragment.CenterItemListFragmentViewHolder target;

  @UiThread
  public CenterItemListFragment$CenterItemListFragmentViewHolder_ViewBinding(
      CenterItemListFragment.CenterItemListFragmentViewHolder target, View source) {
    // The parent binding runs first and binds the fields that belong to FragmentViewHolder.
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarCenterItemList, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.centerItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewCenterItemList, "field 'centerItemRecyclerView'", RecyclerView.class);
    target.centerItemCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewCenterItemListCategories, "field 'centerItemCategoriesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CenterItemListFragment.CenterItemListFragmentViewHolder target = this.target;
    // Stops a second unbind here, so fields are not cleared twice and the parent's unbind is not
    // called again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.centerItemRecyclerView = null;
    target.centerItemCategoriesRecyclerView = null;

    super.unbind();
  }
}
