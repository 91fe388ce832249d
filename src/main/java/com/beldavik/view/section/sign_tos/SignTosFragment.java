/*
 * Shows terms-of-service text rendered from HTML and, when showActions is set, accept and reject
 * buttons that forward to SignTosPresenter. newInstance stores the branch building id and the flag
 * in the arguments, and onCreate reads them back. createPresenter passes on whatever id onCreate
 * read. onCreateView tints both buttons and shows or hides the button bar. A primary colour update
 * recolours the bar, the button text and the toolbar.
 */
package com.beldavik.view.section.sign_tos;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldavik.R;
import com.beldavik.util.SpannedUtils;
import com.beldavik.view.helper.BackableFragment;
import com.beldavik.view.section.BaseFragment;

public class SignTosFragment extends BaseFragment<SignTosView, SignTosPresenter>
		implements SignTosView, BackableFragment {

	private static final String ARG_BRANCH_BUILDING = "branchBuildingID";
	public static final String ARG_SHOW_ACTIONS = "showActions";
	private String branchBuildingId;
	private boolean showActions;

	@BindView(R.id.buttonSignTos)
	AppCompatButton acceptButton;
	@BindView(R.id.textViewSignTosContent)
	TextView contentTextView;

	@BindView(R.id.buttonSignTosReject)
	AppCompatButton rejectButton;

	@BindView(R.id.viewSignTosContainer)
	View buttonContainer;

	@BindView(R.id.imageViewSignTosContainerShadow)
	View imageViewSignTosContainerShadow;
	View view;

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_sign_tos;
	}

	@Override
	public SignTosPresenter createPresenter() {
		return new SignTosPresenter(getContext(), branchBuildingId);
	}

	/**
	 * showActions must not be null, because putBoolean takes a primitive and the value is unboxed.
	 */
	public static SignTosFragment newInstance(String branchbuildingId, Boolean showActions) {
		SignTosFragment fragment = new SignTosFragment();
		Bundle args = new Bundle();
		args.putString(ARG_BRANCH_BUILDING, branchbuildingId);
		args.putBoolean(ARG_SHOW_ACTIONS, showActions);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, the id stays null and showActions stays false, so the buttons are
		// hidden and the presenter falls back to the current branch building id.
		if (getArguments() != null) {
			branchBuildingId = getArguments().getString(ARG_BRANCH_BUILDING);
			showActions = getArguments().getBoolean(ARG_SHOW_ACTIONS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = super.onCreateView(inflater, container, savedInstanceState);
		// Each index in states pairs with the same index in colors. ColorStateList uses the first
		// state set that matches, so enabled buttons get white and disabled buttons get white_54.
		int[][] states = new int[][] {
				new int[] { android.R.attr.state_enabled }, // enabled
				new int[] { -android.R.attr.state_enabled }, // disabled
		};

		int[] colors = new int[] {
				ContextCompat.getColor(getContext(), R.color.white),
				ContextCompat.getColor(getContext(), R.color.white_54)
		};

		// Each button gets its own ColorStateList instance, but both are built from the same two
		// arrays.
		ViewCompat.setBackgroundTintList(acceptButton, new ColorStateList(states, colors));
		ViewCompat.setBackgroundTintList(rejectButton, new ColorStateList(states, colors));

		// The shadow always follows the button container's visibility, so it never shows without
		// the bar.
		if(showActions){
			buttonContainer.setVisibility(View.VISIBLE);
			imageViewSignTosContainerShadow.setVisibility(View.VISIBLE);
		} else {
			buttonContainer.setVisibility(View.GONE);
			imageViewSignTosContainerShadow.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public void onColorCurrentPrimary(Integer colorInt) throws NullPointerException {
		// The container background and the button text take the primary colour. The white tint
		// applied in onCreateView stays on the button backgrounds, so the text contrasts with the
		// buttons.
		super.onColorCurrentPrimary(colorInt);
		buttonContainer.setBackgroundColor(colorInt);
		acceptButton.setTextColor(colorInt);
		rejectButton.setTextColor(colorInt);
		toolbarManager.setToolbarColor(colorInt);
	}

	@Override
	public void setHtmlText(String text) {
		// SpannedUtils turns the HTML string into styled text before it is set.
		contentTextView.setText(SpannedUtils.getFromHtmlString(text));
	}

	@OnClick(R.id.buttonSignTos)
	public void onAcceptSignTos(View v) {
		presenter.onAcceptSignTos();
	}

	@OnClick(R.id.buttonSignTosReject)
	public void onRejectSignTos(View v){
		presenter.onRejectSignTos();
	}

	/**
	 * Returns true only while the accept and reject buttons are shown, so back handling depends on
	 * whether the user is being asked to choose.
	 */
	@Override
	public boolean onBackButton() {
		if(showActions){
			return true;
		} else {
			return false;
		}
	}
}
