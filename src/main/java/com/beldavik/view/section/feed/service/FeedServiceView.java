package com.beldavik.view.section.feed.service;

import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.ProfessionalLayer;
import com.beldavik.view.section.BaseView;

import java.util.ArrayList;

/**
 * A service of the wall: header, description, its activities and professionals.
 */
public interface FeedServiceView extends BaseView {

    /**
     * Not called by the presenter; hides the action button.
     */
    void hideActionButton();

    void showActionButton();

    void setTitle(String title);

    void setDescription(String description);

    void setHeaderImage(String imageUrl);

    void setServiceList(ArrayList<FeedItemLayer.Service.ActivityGroup.Activity> activityList);

    void setProfessionalList(ArrayList<ProfessionalLayer> professionalList);
}
