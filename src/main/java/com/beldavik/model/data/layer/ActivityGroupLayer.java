package com.beldavik.model.data.layer;

import com.beldavik.model.helper.BaseRowModelTransformer;

/**
 * An activity group as a row of the activity list.
 */
public interface ActivityGroupLayer extends BaseRowModelTransformer {
}
