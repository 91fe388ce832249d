/*
 * Assigns SignTosFragment's view fields from the source layout by id and connects the accept and
 * reject buttons to the fragment's click methods through DebouncingOnClickListener. unbind undoes
 * each of these steps and may run only once.
 */
package com.beldavik.view.section.sign_tos;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class SignTosFragment_ViewBinding extends BaseFragment_ViewBinding {
	private SignTosFragment target;

	/**
	 * Keeps the accept button after the fragment's fields are nulled, so unbind can still remove
	 * its listener. The field below does the same for the reject button.
	 */
	private View view2131296363;

	private View view2131296364;

	@UiThread
	public SignTosFragment_ViewBinding(final SignTosFragment target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// Each findRequired call throws if the id is missing from the layout, and the quoted
		// description names the field and method in the error message.
		target.contentTextView = Utils.findRequiredViewAsType(source, R.id.textViewSignTosContent, "field 'contentTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.buttonSignTos, "field 'acceptButton' and method 'onAcceptSignTos'");
		target.acceptButton = Utils.castView(view, R.id.buttonSignTos, "field 'acceptButton'", AppCompatButton.class);
		view2131296363 = view;
		// DebouncingOnClickListener drops rapid repeat taps, so accept is not sent twice from one
		// double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onAcceptSignTos(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.buttonSignTosReject, "field 'rejectButton' and method 'onRejectSignTos'");
		target.rejectButton = Utils.castView(view, R.id.buttonSignTosReject, "field 'rejectButton'", AppCompatButton.class);
		view2131296364 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onRejectSignTos(clicked);
			}
		});
		target.buttonContainer = Utils.findRequiredView(source, R.id.viewSignTosContainer, "field 'buttonContainer'");
		target.imageViewSignTosContainerShadow = Utils.findRequiredView(source, R.id.imageViewSignTosContainerShadow, "field 'imageViewSignTosContainerShadow'");
	}

	@Override
	public void unbind() {
		SignTosFragment target = this.target;
		// A second call finds target already null and throws instead of unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.contentTextView = null;
		target.acceptButton = null;
		target.rejectButton = null;
		target.buttonContainer = null;
		target.imageViewSignTosContainerShadow = null;

		// Removing the listeners means the buttons no longer hold the fragment through the
		// anonymous listener classes.
		view2131296363.setOnClickListener(null);
		view2131296363 = null;
		view2131296364.setOnClickListener(null);
		view2131296364 = null;

		super.unbind();
	}
}
