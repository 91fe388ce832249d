package com.beldavik.model.data.layer;

import com.beldavik.model.data.layer.standard.SimpleRow;
import com.beldavik.model.data.model.BranchBuilding;

import java.util.ArrayList;

/**
 * A center as the center list and the notifications read it.
 */
public interface CenterLayer extends SimpleRow {

    String getTitle();

    /**
     * The buildings a user may pick in the center list.
     */
    ArrayList<BranchBuilding> getPublicBranchBuildings();
}
