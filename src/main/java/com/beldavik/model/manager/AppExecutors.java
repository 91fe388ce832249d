package com.beldavik.model.manager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared executors, so blocking work (a synchronous request, for instance) leaves the calling
 * thread free without each caller starting threads of its own.
 */
public class AppExecutors {

    private static AppExecutors instance;

    private final Executor networkIO;

    private AppExecutors() {
        networkIO = Executors.newFixedThreadPool(3);
    }

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    /**
     * Runs blocking network calls; a few may run at once.
     */
    public Executor networkIO() {
        return networkIO;
    }
}
