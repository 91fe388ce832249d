/*
 * Keeps the current category and page as one immutable filter and turns each new filter into a
 * repository request through switchMap. Observers of centerItems therefore see the results of the
 * latest filter. Categories are loaded through a separate trigger whose value is set once at
 * construction. setCategoryId, setPage and reload each replace the filter. A category change or a
 * reload restarts at page 1, while pages after the first pass the last response back to the
 * repository.
 */
package com.beldavik.view.section.center_item_list;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.beldavik.model.data.Resource;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.CenterItemCategory;
import com.beldavik.model.data.repo.CenterItemRepository;
import com.beldavik.model.network.response.PaginationResponse;
import com.beldavik.util.Objects;

import java.util.ArrayList;

public class CenterItemListViewModel extends ViewModel {

    /**
     * Immutable: every change builds a new instance, so setValue fires and switchMap runs again.
     */
    class CenterItemFilter {
        private final String selectedCategoryId;
        private final Integer currentPage;

        public CenterItemFilter(String selectedCategoryId,  Integer currentPage) {
            this.selectedCategoryId = selectedCategoryId;
            this.currentPage = currentPage;
        }

        public CenterItemFilter(CenterItemFilter copy) {
            this.selectedCategoryId = copy.getSelectedCategoryId();
            this.currentPage = copy.getCurrentPage();
        }

        /**
         * Default filter: no category, which means all items, and page 1.
         */
        public CenterItemFilter(){
            this.selectedCategoryId = null;
            this.currentPage = 1;
        }

        public String getSelectedCategoryId() {
            return selectedCategoryId;
        }

        public Integer getCurrentPage() {
            return currentPage;
        }

        // Pages after the first continue the previously loaded pagination
        public boolean reusePagination(){
            // For example, page 1 gives false, so null is passed to the repository, while page 3
            // gives true and the last response is passed.
            return !(currentPage == 0 | currentPage == 1);
        }
    }

    private final MutableLiveData<CenterItemFilter> selectedFilter = new MutableLiveData<>();
    private final LiveData<Resource<ArrayList<CenterItemCategory>>> centerItemCategories;
    private final LiveData<Resource<PaginationResponse<CenterItem>>> centerItems;
    private final MutableLiveData<Integer> loadCategories;
    private final CenterItemRepository centerItemRepository = CenterItemRepository.getInstance();

    public CenterItemListViewModel() {

        selectedFilter.setValue(new CenterItemFilter());

        loadCategories = new MutableLiveData<>();
        // This value is never read. It only gives the switchMap below one input to react to.
        loadCategories.setValue(1);

        centerItemCategories = Transformations.switchMap(loadCategories, new Function<Integer, LiveData<Resource<ArrayList<CenterItemCategory>>>>() {
            @Override
            public LiveData<Resource<ArrayList<CenterItemCategory>>> apply(Integer input) {
                // The input is ignored. The repository is asked for all categories when this
                // result gets an active observer.
                return centerItemRepository.getAllCategories();
            }
        });

        centerItems = Transformations.switchMap(selectedFilter, new Function<CenterItemFilter, LiveData<Resource<PaginationResponse<CenterItem>>>>() {
            @Override
            public LiveData<Resource<PaginationResponse<CenterItem>>> apply(CenterItemFilter centerItemFilter) {
                // A null category id means all items.
                if(centerItemFilter.getSelectedCategoryId() == null){
                    return centerItemRepository.getAll(
                            centerItemFilter.getCurrentPage(),
                            centerItemFilter.reusePagination() ? centerItems.getValue().data : null
                    );
                }else{
                    return centerItemRepository.getByCategory(
                            centerItemFilter.getSelectedCategoryId(),
                            centerItemFilter.getCurrentPage(),
                            centerItemFilter.reusePagination() ? centerItems.getValue().data : null);
                }
            }
        });
    }

    public LiveData<Resource<PaginationResponse<CenterItem>>> getCenterItems(){
        return centerItems;
    }

    public LiveData<Resource<ArrayList<CenterItemCategory>>> getCenterItemCategories(){
        return centerItemCategories;
    }

    public MutableLiveData<CenterItemFilter> getSelectedFilter(){
        return selectedFilter;
    }

    public void setCategoryId(String id){
        // Choosing the category that is already selected does nothing, so the list is not fetched
        // again.
        if(Objects.equals(selectedFilter.getValue().getSelectedCategoryId(), id)){
            return;
        }
        // A new category always starts again at page 1, so the old category's pagination is not
        // reused.
        selectedFilter.setValue(new CenterItemFilter(id, 1));
    }

    public void setPage(Integer page){
        // A repeated page number, such as one reported twice by the scroll listener, is dropped.
        if(Objects.equals(selectedFilter.getValue().getCurrentPage(), page)){
            return;
        }
        selectedFilter.setValue(new CenterItemFilter(selectedFilter.getValue().getSelectedCategoryId(), page));
    }

    public void reload(){
        // There is no equality check here, so even an identical page-1 filter triggers a fresh
        // request.
        selectedFilter.setValue(new CenterItemFilter(selectedFilter.getValue().getSelectedCategoryId(), 1));
    }

}
