package com.beldavik.view.section.leaderboard;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.beldavik.model.data.Resource;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.model.data.repo.LeaderboardRepository;

import java.util.ArrayList;

/**
 * The leaderboards of the list screen. It is scoped to the activity, so they are asked for once
 * and kept while the activity lives.
 */
public class LeaderboardListViewModel extends ViewModel {

    private final LiveData<Resource<ArrayList<Leaderboard>>> leaderboards;

    public LeaderboardListViewModel() {
        leaderboards = LeaderboardRepository.getInstance().getAllLeaderboards();
    }

    public LiveData<Resource<ArrayList<Leaderboard>>> getLeaderboards() {
        return leaderboards;
    }
}
