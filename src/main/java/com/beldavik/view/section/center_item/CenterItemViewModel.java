/*
 * Loads one center item by id and runs its purchase, exposing both as LiveData. Setting
 * centerItemId switches centerItem to the repository source for that id. Setting isPurchasing to
 * true switches purchaseCenterItem to a purchase request for the current id, and clearing it
 * switches back to an absent source. Branch building and VAT name are passed straight through from
 * their repositories.
 */
package com.beldavik.view.section.center_item;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.beldavik.model.data.Resource;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.data.repo.BranchBuildingRepository;
import com.beldavik.model.data.repo.CenterItemRepository;
import com.beldavik.model.data.repo.CenterRepository;
import com.beldavik.model.manager.AbsentLiveData;
import com.beldavik.util.Objects;

public class CenterItemViewModel extends ViewModel {

    private final MutableLiveData<String> centerItemId;
    private final LiveData<Resource<CenterItem>> centerItem;

    private final MutableLiveData<Boolean> isPurchasing;
    private final LiveData<Resource<Purchase>> purchaseCenterItem;

    private final CenterItemRepository centerItemRepository;

    public CenterItemViewModel() {
        centerItemRepository = CenterItemRepository.getInstance();

        centerItemId = new MutableLiveData<>();
        isPurchasing = new MutableLiveData<>();

        centerItem = Transformations.switchMap(centerItemId, new Function<String, LiveData<Resource<CenterItem>>>() {
            @Override
            public LiveData<Resource<CenterItem>> apply(String input) {
                // An empty id gives an absent source instead of a repository request.
                if (input.isEmpty()) {
                    return AbsentLiveData.create();
                }
                return centerItemRepository.get(input);
            }
        });

        purchaseCenterItem = Transformations.switchMap(isPurchasing, new Function<Boolean, LiveData<Resource<Purchase>>>() {
            @Override
            public LiveData<Resource<Purchase>> apply(Boolean input) {
                if (input == null || !input) {
                    return AbsentLiveData.create();
                }
                // Reads the id at the moment purchasing turns true, so the purchase targets
                // whichever item is loaded then.
                return centerItemRepository.postCenterItemPurchase(centerItemId.getValue());
            }
        });
    }

    /**
     * Setting the same value still notifies observers, so switchMap calls apply again and the item
     * is fetched anew.
     */
    public void reload() {
        centerItemId.setValue(centerItemId.getValue());
    }

    public LiveData<Resource<CenterItem>> getCenterItem() {
        return centerItem;
    }

    public LiveData<Resource<Purchase>> getPurchaseCenterItem() {
        return purchaseCenterItem;
    }

    /**
     * Ignores an unchanged id, so repeated calls, for example after recreation, do not restart the
     * fetch.
     */
    public void setCenterItemId(String id) {
        if (Objects.equals(centerItemId.getValue(), id)) {
            return;
        }
        centerItemId.setValue(id);
    }

    /**
     * Ignores calls while a purchase is marked as running, so a double tap sends one request.
     * clearPurchaseCenterItem must be called before the next purchase can start.
     */
    public void purchaseCenterItem() {
        if(Objects.equals(isPurchasing.getValue(), true)) {
            return;
        }
        isPurchasing.setValue(true);
    }

    public void clearPurchaseCenterItem() {
        isPurchasing.setValue(false);
    }

    public LiveData<Resource<BranchBuilding>> getBranchBuilding() {
        return BranchBuildingRepository.getInstance().getCurrentBranchBuilding();
    }

    public LiveData<String> getVatName() {
        return CenterRepository.getInstance().getCurrentVatName();
    }
}
