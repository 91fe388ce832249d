package com.beldavik.model.data.repo;

import com.beldavik.model.network.API;
import com.beldavik.model.network.Server;

/**
 * Base of the LiveData repositories: they reach the backend through api.
 */
public abstract class BaseRepository {

    protected final API api = Server.getInstance().getApi();
}
