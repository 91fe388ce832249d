// A small working replacement of DBFlow 4 (not served here), written from its callers: the base of
// the table models.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Holds no state of its own (Gson and Serializable see every field of a model).
 */
public class BaseModel {

    /**
     * Updates the row with this model's primary key, or inserts one, through the model's adapter.
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        ModelAdapter<BaseModel> adapter = FlowManager.getInstanceAdapter(getClass());
        return adapter.save(this);
    }
}
