/*
 * Shows the current subscription on a VoucherView. setupData and onRefresh both read the
 * subscription from the data manager and pass it to the view as one page, with the loading view
 * shown before and hidden after. Analytics events are logged when the presenter is built and when
 * showInfoBottomSheet is called.
 */
package com.beldavik.view.section.voucher_list;

import android.content.Context;
import android.os.Bundle;

import com.beldavik.model.data.layer.SuscriptionLayer;
import com.beldavik.view.section.BasePresenter;

public class VoucherPresenter extends BasePresenter<VoucherView> {

        public VoucherPresenter(Context context) {
                super(context);
                final Bundle params = new Bundle();
                params.putString("item_category", "Purchase");
                mFirebaseAnalytics.logEvent("view_item_list", params);

        }

        @Override
        public void setupData() {
                this.loadBranchBuildings();
        }

        @Override
        public void onRefresh() {
                this.setupData();
        }

        private void loadBranchBuildings() {
                showLoadingView();

                SuscriptionLayer suscription = dataManager.getCurrentSuscription();
                this.setupSuscription(suscription);
                // getCurrentSuscription returns its value directly, so the loading view is hidden
                // as soon as the page has been handed over.
                hideLoadingView();
        }

        private void setupSuscription(SuscriptionLayer suscription) {
                // The view can be detached at this point; the subscription is then dropped without
                // an error.
                if(getView() != null) {
                        getView().addPage(suscription);
                }
        }

        public void showInfoBottomSheet() {
                final Bundle params = new Bundle();
                params.putString("item_id", "purchases_info");
                params.putString("content_type", "purchases_info");
                mFirebaseAnalytics.logEvent("select_content", params);
        }


}
