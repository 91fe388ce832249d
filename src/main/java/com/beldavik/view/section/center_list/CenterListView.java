package com.beldavik.view.section.center_list;

import com.beldavik.model.data.layer.standard.SimpleRow;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * The center and branch building switcher, shown as a dialog.
 */
public interface CenterListView extends BaseView {

    void addAll(ArrayList<SimpleRow> centerLayers);

    /**
     * Not called by the presenter; hides the dialog without dismissing it.
     */
    void hideDialog();
}
