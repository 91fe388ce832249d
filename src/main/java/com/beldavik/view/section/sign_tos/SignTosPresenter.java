/*
 * Loads the terms-of-service HTML for a branch building into SignTosView and reports the user's
 * choice on the event bus. Accepting first records the signature through the data manager.
 */
package com.beldavik.view.section.sign_tos;

import android.content.Context;

import com.beldavik.events.Events;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.view.section.BasePresenter;

public class SignTosPresenter extends BasePresenter<SignTosView> {

	private final String branchBuildingId;

	public SignTosPresenter(Context context, String branchBuildingId) {
		super(context);
		// A null id is replaced with the current branch building id once, at construction time,
		// not on each load.
		this.branchBuildingId = branchBuildingId==null ? dataManager.getCurrentBranchBuildingId() : branchBuildingId;
	}

	@Override
	protected void setupData() {
		dataManager.getTos(branchBuildingId, new DefaultCallback.SingleCache<String>() {
			@Override
			public void onData(String data) {
				if(getView()!=null) {
					getView().setHtmlText(data);
				}
			}
		});
	}

	/**
	 * The loading view is hidden and UserAccept is posted only after setSuscriptionSignTos returns
	 * data. Rejecting posts UserReject at once, with no data call.
	 */
	public void onAcceptSignTos() {
		showLoadingView();
		dataManager.setSuscriptionSignTos(new DefaultCallback.SingleCache<Suscription>() {
			@Override
			public void onData(Suscription data) {
				hideLoadingView();
				eventBus.post(new Events.Tos.UserAccept());
			}
		});
	}

	public void onRejectSignTos() {
		eventBus.post(new Events.Tos.UserReject());
	}
}
