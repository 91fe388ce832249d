/*
 * Lists one editable text field per leaderboard column, so a row's value can be entered for each
 * column. setKeys fixes the count and order of fields. setItems supplies the current values keyed
 * by column name and makes a working copy that every keystroke writes into. getEditedItems returns
 * that copy, and resetItems discards edits by copying the original values again. setKeys and
 * setItems do not notify the RecyclerView, so new data shows only when rows are next bound.
 */
package com.beldavik.view.section.leaderboard;

import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.model.LeaderboardColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LeaderboardEditAdapter extends RecyclerView.Adapter<LeaderboardEditAdapter.LeaderboardRowEditViewHolder> {

    /**
     * Column definitions in display order; position i shows keys.get(i).
     */
    private ArrayList<LeaderboardColumn> keys = new ArrayList<>();

    /**
     * Values as given to setItems, keyed by column name; edits never write here.
     */
    private Map<String, String> items = new HashMap<>();

    /**
     * Working copy changed on every keystroke; columns the user never touches keep the value
     * copied from items.
     */
    private Map<String, String> editedItems = new HashMap<>();

    public void setKeys(ArrayList<LeaderboardColumn> keys) {
        this.keys = keys;
    }

    /**
     * The edits go to a copy, so the row's own values stay as they are until a confirm.
     */
    public void setItems(Map<String, String> items) {
        this.items = items;
        this.editedItems = new HashMap<>(items);
    }

    public void resetItems() {
        this.editedItems = new HashMap<>(items);
    }

    public Map<String, String> getEditedItems() {
        return this.editedItems;
    }

    @Override
    public LeaderboardRowEditViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_leaderboard_row_item_edit, viewGroup, false);
        return new LeaderboardRowEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaderboardRowEditViewHolder leaderboardRowEditViewHolder, int position) {
        // The value is looked up by column name; a column with no entry gets null, which the
        // holder shows as an empty field.
        leaderboardRowEditViewHolder.bind(keys.get(position), editedItems.get(keys.get(position).getName()));
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    public class LeaderboardRowEditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textInputLayoutRowLeaderboardRowItemEdit)
        TextInputLayout textInputLayout;

        @BindView(R.id.textInputEditTextRowLeaderboardRowItemEdit)
        TextInputEditText textInputEditText;

        @BindView(R.id.textViewRowLeaderboardRowItemEdit)
        TextView hintTextView;

        private TextWatcher textWatcher;

        public LeaderboardRowEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@Nullable LeaderboardColumn key, String value) {
            // The old watcher has to come off before setText, or filling a recycled row would
            // store this column's value under the previous column's name.
            if (textWatcher != null) textInputEditText.removeTextChangedListener(textWatcher);
            textInputLayout.setHint(key.getName());
            if (value != null) textInputEditText.setText(value);
            else textInputEditText.setText("");

            if (key.getDescription() == null || key.getDescription().isEmpty()) {
                hintTextView.setVisibility(View.GONE);
            } else {
                hintTextView.setText(key.getDescription());
                hintTextView.setVisibility(View.VISIBLE);
            }
            // Only the exact format "float" gets a signed decimal number keyboard; any other
            // format, null included, gets plain text.
            if (Objects.equals(key.getFormatAs(), "float")) {
                textInputEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
            } else {
                textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Stores the whole current text, so the map holds what the field shows, under
                    // the key captured in this bind call.
                    editedItems.put(key.getName(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // Added only after setText, so filling the field does not count as an edit.
            textInputEditText.addTextChangedListener(textWatcher);
        }

    }
}
