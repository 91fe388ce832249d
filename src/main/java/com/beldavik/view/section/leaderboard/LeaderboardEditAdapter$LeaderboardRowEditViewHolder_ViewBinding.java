/*
 * Connects the three views of one edit row to the fields of LeaderboardRowEditViewHolder by
 * looking each up by id in the row's view, and clears them again on unbind. The holder can use its
 * fields only after the constructor has run, and unbind may run once: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.beldavik.view.section.leaderboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

@SuppressWarnings("unchecked")
public class LeaderboardEditAdapter$LeaderboardRowEditViewHolder_ViewBinding implements Unbinder {
    private LeaderboardEditAdapter.LeaderboardRowEditViewHolder target;

    @UiThread
    public LeaderboardEditAdapter$LeaderboardRowEditViewHolder_ViewBinding(LeaderboardEditAdapter.LeaderboardRowEditViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type, and the quoted text
        // names the field in that failure.
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutRowLeaderboardRowItemEdit, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditTextRowLeaderboardRowItemEdit, "field 'textInputEditText'", TextInputEditText.class);
        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.textViewRowLeaderboardRowItemEdit, "field 'hintTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaderboardEditAdapter.LeaderboardRowEditViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;
        target.textInputEditText = null;
        target.hintTextView = null;
    }
}
