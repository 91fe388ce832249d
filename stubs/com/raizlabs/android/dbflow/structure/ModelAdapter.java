// A small working replacement of DBFlow 4 (not served here), written from its callers: the base of
// the generated X_Table adapters, running their statements against the database.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

/**
 * The generated subclass supplies the table's SQL and binds; this class runs them. save updates
 * the row with the model's primary key when one exists and inserts otherwise.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getTableName();

    public abstract String getUpdateStatementQuery();

    // The forms without a wrapper run the work themselves instead of calling the wrapper forms, so
    // a subclass that overrides both (Admission_Table) cascades once.

    public boolean save(T model) {
        return saveModel(model, database());
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return saveModel(model, wrapper);
    }

    /**
     * Returns the new row id.
     */
    public long insert(T model) {
        return insertModel(model, database());
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return insertModel(model, wrapper);
    }

    /**
     * Returns whether a row with the model's primary key was changed.
     */
    public boolean update(T model) {
        return updateModel(model, database());
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return updateModel(model, wrapper);
    }

    /**
     * Returns whether a row with the model's primary key was deleted.
     */
    public boolean delete(T model) {
        return deleteModel(model, database());
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return deleteModel(model, wrapper);
    }

    public void saveAll(Collection<T> models) {
        for (T model : models) {
            save(model);
        }
    }

    public void saveAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            save(model, wrapper);
        }
    }

    public void insertAll(Collection<T> models) {
        for (T model : models) {
            insert(model);
        }
    }

    public void insertAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            insert(model, wrapper);
        }
    }

    public void updateAll(Collection<T> models) {
        for (T model : models) {
            update(model);
        }
    }

    public void updateAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            update(model, wrapper);
        }
    }

    public void deleteAll(Collection<T> models) {
        for (T model : models) {
            delete(model);
        }
    }

    public void deleteAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            delete(model, wrapper);
        }
    }

    private boolean saveModel(T model, DatabaseWrapper wrapper) {
        return exists(model, wrapper) ? updateModel(model, wrapper) : insertModel(model, wrapper) != -1;
    }

    private long insertModel(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getCompiledStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            // Unlike DBFlow, which after a successful insert writes the new row id back into the
            // model's auto-increment field and notifies model-change listeners, this stub only
            // returns the id and leaves the model unchanged.
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private boolean updateModel(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            // DBFlow also notifies model-change listeners after an update or delete; this stub
            // sends no notification.
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    private boolean deleteModel(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getDeleteStatementQuery());
        try {
            bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }
}
