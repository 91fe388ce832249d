package com.beldavik.model.data.layer;

/**
 * A professional as a chip of the admission and service screens.
 */
public interface ProfessionalLayer {

    String getName();

    /**
     * Key of the letter image shown when there is no picture.
     */
    String getShortName();

    String getImageUrl();

    interface ProfessionalListener {
        /**
         * Called with null when the admission has no professional.
         */
        void onRetrieve(ProfessionalLayer professional);
    }
}
