/*
 * Loads a leaderboard and its rows for the id set on this model, and keeps a separately sorted
 * copy of rows that callers supply. Setting the id makes two switchMaps fetch the leaderboard and
 * its rows from the repository. The rows are not passed on to the sort here: callers push rows, a
 * chosen column and a default column through the setters. Each setter replaces the
 * SortedLeaderboardRows held in rowSort, which re-sorts and emits the list and then finds the
 * current suscription's row in it. Sorting reorders the supplied list in place and writes a
 * 1-based position and the sort value into every row.
 */
package com.beldavik.view.section.leaderboard;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.beldavik.model.data.Resource;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.model.data.model.LeaderboardColumn;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.data.repo.LeaderboardRepository;
import com.beldavik.model.manager.AbsentLiveData;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.util.AlphanumComparator;
import com.beldavik.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public  class LeaderboardViewModel extends ViewModel {



    private final LeaderboardRepository leaderboardRepository;


    /**
     * Source of both fetches; every setValue, even with the same id, makes both switchMaps call
     * the repository again, which refresh relies on.
     */
    private final MutableLiveData<String> leaderboardId;
    /**
     * Holds the rows plus the chosen and default sort columns; the setters read its value without
     * a null check, so it must stay non-null.
     */
    private final MutableLiveData<SortedLeaderboardRows> rowSort;


    private final LiveData<Resource<Leaderboard>> leaderboard;
    private final LiveData<Resource<ArrayList<LeaderboardRow>>> leaderboardRows;
    private final LiveData<ArrayList<LeaderboardRow>> sortedLeaderboardRows;
    private final LiveData<LeaderboardRow> suscriptionLeaderboardRow;


    public LeaderboardViewModel() {
        leaderboardRepository = LeaderboardRepository.getInstance();
        leaderboardId = new MutableLiveData<>();
        rowSort = new MutableLiveData<>();
        // Seeds the holder with an empty list and no columns so the setters can dereference
        // getValue() before any rows arrive.
        rowSort.setValue(new SortedLeaderboardRows(new ArrayList<LeaderboardRow>(),null,null));


        leaderboard = Transformations.switchMap(leaderboardId, new Function<String, LiveData<Resource<Leaderboard>>>() {
            @Override
            public LiveData<Resource<Leaderboard>> apply(String input) {
                // An empty id yields absent data instead of a repository call.
                if (input.isEmpty()) {
                    return AbsentLiveData.create();
                } else {
                    return leaderboardRepository.getLeaderboard(input);
                }
            }
        });

        leaderboardRows = Transformations.switchMap(leaderboardId, new Function<String, LiveData<Resource<ArrayList<LeaderboardRow>>>>() {
            @Override
            public LiveData<Resource<ArrayList<LeaderboardRow>>> apply(final String leaderboardId) {
                return leaderboardRepository.getLeaderboardRows(leaderboardId);
            }
        });



        //Sorted rows, ordered by the chosen column or, when none is chosen, by the default one
        sortedLeaderboardRows = Transformations.switchMap(rowSort, new Function<SortedLeaderboardRows,LiveData<ArrayList<LeaderboardRow>>>() {
            @Override
            public LiveData<ArrayList<LeaderboardRow>> apply(SortedLeaderboardRows withSort) {
                MutableLiveData<ArrayList<LeaderboardRow>> liveData = new MutableLiveData<>();

                // An empty row list short-circuits: nothing is sorted and an empty list is
                // emitted.
                if (withSort.getLeaderboardRows().isEmpty()) {
                    return AbsentLiveData.create(new ArrayList<LeaderboardRow>());
                } else {
                    // Both branches sort the holder's own list in place and emit that same
                    // instance; when the default column is also null, sortLeaderboardRows returns
                    // at once and the rows keep their given order.
                    if (withSort.getSortBy() == null) { //sort with default
                        ArrayList<LeaderboardRow> sortedRows = withSort.getLeaderboardRows();
                        sortLeaderboardRows(sortedRows,withSort.getDefaultSortBy());
                        liveData.setValue(sortedRows);
                        return liveData;
                    } else { //sort with the chosen column
                        ArrayList<LeaderboardRow> sortedRows = withSort.getLeaderboardRows();
                        sortLeaderboardRows(sortedRows,withSort.getSortBy());
                        liveData.setValue(sortedRows);
                        return liveData;
                    }
                }
            }
        });

        // Runs again on every sorted emission. When no row belongs to the current suscription, a
        // placeholder row with an empty values map is returned; a guest, who has no suscription,
        // gets null.
        suscriptionLeaderboardRow = Transformations.map(sortedLeaderboardRows, new Function<ArrayList<LeaderboardRow>,LeaderboardRow>() {
            @Override
            public LeaderboardRow apply(ArrayList<LeaderboardRow> leaderboardRows) {
                // Read on every sorted emission, so a change of suscription shows up only with the
                // next emission.
                final Suscription currentSuscription = (Suscription) DataManagerImpl.getInstance().getCurrentSuscription();
                if (currentSuscription == null) return null;
                try {
                    // Iterables.find throws NoSuchElementException when no row matches; a null row
                    // in the list makes the predicate throw a NullPointerException instead.
                    LeaderboardRow suscriptionLeaderboardRow = Iterables.find(leaderboardRows,new Predicate<LeaderboardRow>() {
                        @Override
                        public boolean apply(LeaderboardRow input) {
                            return Objects.equals(input.getSuscriptionId(),currentSuscription.getId());
                        }
                    });
                    if (suscriptionLeaderboardRow == null) {
                        throw new NullPointerException();
                    }
                    return suscriptionLeaderboardRow;
                } catch (NullPointerException e) {
                    // Both catch paths build the same placeholder, tied to the current id and
                    // suscription, so observers always get a row for a signed-in user.
                    LeaderboardRow emptyRow = new LeaderboardRow();
                    emptyRow.setLeaderboardId(leaderboardId.getValue());
                    emptyRow.setSuscriptionId(currentSuscription.getId());
                    emptyRow.setSuscription(currentSuscription);
                    emptyRow.setValues(new HashMap<String, String>());
                    return emptyRow;
                } catch (NoSuchElementException e) {
                    LeaderboardRow emptyRow = new LeaderboardRow();
                    emptyRow.setLeaderboardId(leaderboardId.getValue());
                    emptyRow.setSuscriptionId(currentSuscription.getId());
                    emptyRow.setSuscription(currentSuscription);
                    emptyRow.setValues(new HashMap<String, String>());
                    return emptyRow;
                }
            }
        });
    }






    /**
     * Sorts the list in place, then numbers the rows from 1 in their new order.
     */
    private void sortLeaderboardRows(ArrayList<LeaderboardRow> leaderboardRows,final LeaderboardColumn sortBy) {
        // A null column leaves the order, the positions and the sort values untouched.
        if (sortBy == null) {
            return;
        }

        Comparator<LeaderboardRow> sorter = null;
        final int orientation;
        // When the column equals the loaded leaderboard's default sort column, rows keep the
        // leaderboard's stored positions, ascending, and their values are ignored. A switchMap
        // result only holds a value once it has emitted while observed; until then the value-based
        // branch is used.
        if (
                leaderboard != null && leaderboard.getValue() != null && leaderboard.getValue().data != null && Objects.equals(sortBy,leaderboard.getValue().data.getDefaultSortBy())

                ) {
            sorter = new Comparator<LeaderboardRow>() {
                @Override
                public int compare(LeaderboardRow row1, LeaderboardRow row2) {
                    return row1.getPositionAtLeaderboard() - row2.getPositionAtLeaderboard();
                }
            };

        } else {
            final AlphanumComparator comparator = new AlphanumComparator();
            // Only "asc" sorts ascending; any other orientation, null included, gives -1 and
            // reverses the comparator.
            orientation = (Objects.equals(sortBy.getOrderOrientation(),"asc")) ? 1 : -1;

            sorter =  new Comparator<LeaderboardRow>() {
                @Override
                public int compare(LeaderboardRow row1, LeaderboardRow row2) {
                    String value1 = row1.getValues().get(sortBy.getName());
                    String value2 = row2.getValues().get(sortBy.getName());

                    // Missing values count as empty. Empty values always sort last, because the
                    // orientation is applied only in the final branch: in a descending sort the
                    // non-empty rows are reversed, but a row with no value still ends up at the
                    // bottom.
                    if (value1 == null) {
                        value1 = "";
                    }

                    if (value2 == null) {
                        value2 = "";
                    }

                    if (value1.isEmpty() && value2.isEmpty()) {
                        return 0;
                    } else if (value1.isEmpty()) {
                        return 1;
                    } else if (value2.isEmpty()) {
                        return -1;
                    } else {

                        // Rows with identical values are ordered by creation time, oldest first,
                        // whatever the orientation.
                        if (Objects.equals(value1,value2)) {
                            return row1.getCreatedAt().compareTo(row2.getCreatedAt());
                        } else {
                            int result = comparator.compare(value1,value2);
                            if (result != 0) {
                                result = orientation * result;
                            }
                            return result;
                        }
                    }
                }
            };
        }


        // Collections.sort is stable, so rows that compare as 0 keep their incoming order.
        Collections.sort(leaderboardRows,sorter);
        //Now we are going to fix the order position at the row.

        int positionAtList = 0;
        while (positionAtList < leaderboardRows.size()) {
            // Stores the row's value for the sort column, which may be null, as its sort value.
            leaderboardRows.get(positionAtList).setSortBy(leaderboardRows.get(positionAtList).getValues().get(sortBy.getName()));
            // The pre-increment both advances the loop and gives 1-based positions: three rows get
            // 1, 2 and 3.
            leaderboardRows.get(positionAtList).setPosition(++positionAtList);
        }
    }


    public LiveData<Resource<Leaderboard>> getLeaderboard() {
        return leaderboard;
    }
    public LiveData<Resource<ArrayList<LeaderboardRow>>> getLeaderboardRows() {
        return leaderboardRows;
    }

    public LiveData<ArrayList<LeaderboardRow>> getSortedLeaderboardRows() {
        return sortedLeaderboardRows;
    }

    /**
     * Writing to this directly skips the equality checks the setters perform.
     */
    public MutableLiveData<SortedLeaderboardRows> getRowSort() {
        return rowSort;
    }

    public LiveData<LeaderboardRow> getSuscriptionLeaderboardRow() {
        return suscriptionLeaderboardRow;
    }


    public void setLeaderboardId(String leaderboardId) {
        this.leaderboardId.setValue(leaderboardId);
    }

    /**
     * A null column clears the choice so the default column applies again; a non-null column equal
     * to the current one is ignored, and any other replaces the holder.
     */
    public void setSortBy(LeaderboardColumn sortBy) {
        if (sortBy == null) {
            rowSort.setValue(new SortedLeaderboardRows(rowSort.getValue().getLeaderboardRows(),null,rowSort.getValue().getDefaultSortBy()));
        } else {
            if (Objects.equals(rowSort.getValue().getSortBy(),sortBy)) {
                return;
            }
        }

        rowSort.setValue(new SortedLeaderboardRows(rowSort.getValue().getLeaderboardRows(),sortBy,rowSort.getValue().getDefaultSortBy()));
    }


    public void setLeaderboardRows(ArrayList<LeaderboardRow> leaderboardRows) {
        // A list that Objects.equals matches to the stored one triggers no re-sort.
        if (Objects.equals(rowSort.getValue().getLeaderboardRows(),leaderboardRows)) {
            return;
        }
        rowSort.setValue(new SortedLeaderboardRows(leaderboardRows,rowSort.getValue().getSortBy(),rowSort.getValue().getDefaultSortBy()));
    }



    /**
     * Changes only the fallback column; the rows and the chosen column carry over.
     */
    public void setDefaultSortBy(LeaderboardColumn defaultSortBy) {
        if (Objects.equals(rowSort.getValue().getDefaultSortBy(),defaultSortBy)) {
            return;
        }
        rowSort.setValue(new SortedLeaderboardRows(rowSort.getValue().getLeaderboardRows(),rowSort.getValue().getSortBy(),defaultSortBy));
    }

    //Manage rows.
    public  LiveData<Resource<LeaderboardRow>> setLeaderboardRowValues(Map<String,String> values) {
        // Uses the current leaderboard id; the result is returned to the caller and is not fed
        // back into the rows here.
        return LeaderboardRepository.getInstance().setLeaderboardRowValues(leaderboardId.getValue(),values);
    }

    public void refresh() {
        // Re-emits the current id so both switchMaps fetch again.
        leaderboardId.setValue(leaderboardId.getValue());
    }


    /**
     * Replaced as a whole on every change rather than mutated, except its row list, which the sort
     * reorders in place.
     */
    class SortedLeaderboardRows {
        //Rows together with the criteria used to sort them
        private ArrayList<LeaderboardRow> leaderboardRows = new ArrayList<>();
        private LeaderboardColumn sortBy = null;
        private LeaderboardColumn defaultSortBy = null;
        SortedLeaderboardRows(ArrayList<LeaderboardRow> leaderboardRows,LeaderboardColumn sortBy,LeaderboardColumn defaultSortBy) {
            this.leaderboardRows = leaderboardRows;
            this.sortBy = sortBy;
            this.defaultSortBy = defaultSortBy;
        }

        public ArrayList<LeaderboardRow> getLeaderboardRows() {
            return leaderboardRows;
        }

        public LeaderboardColumn getSortBy() {
            return sortBy;
        }

        public LeaderboardColumn getDefaultSortBy() {
            return defaultSortBy;
        }
    }
}
