/*
 * Maps CenterItemCategory objects to and from rows of the SQLite table CenterItemCategory through
 * DBFlow's ModelAdapter contract. The static Property objects name the six columns for building
 * queries. The Boolean and Date converters, fetched once in the constructor, turn removed into an
 * integer and the two timestamps into longs on the way in, and back on the way out. Each bind
 * method fills positional placeholders in exactly the column order of the matching query string,
 * so a column change must be made in all of them together.
 */
package com.beldavik.model.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class CenterItemCategory_Table extends ModelAdapter<CenterItemCategory> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(CenterItemCategory.class, "id");

  public static final Property<String> branchBuildingId = new Property<String>(CenterItemCategory.class, "branchBuildingId");

  public static final Property<String> name = new Property<String>(CenterItemCategory.class, "name");

  /**
   * The converter is looked up at query time by asking FlowManager for the adapter registered for
   * the model class and casting it to this type, which reads the instance field booleanConverter;
   * the cast fails if another adapter is registered for CenterItemCategory.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(CenterItemCategory.class, "removed",true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          return ((CenterItemCategory_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(CenterItemCategory.class, "createdAt",true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          return ((CenterItemCategory_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(CenterItemCategory.class, "updatedAt",true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          return ((CenterItemCategory_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  /**
   * The order here matches the column order of the insert and update query strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,branchBuildingId,name,removed,createdAt,updatedAt};

  private final DateConverter dateConverter;

  private final BooleanConverter booleanConverter;

  /**
   * The holder supplies the converters registered for Date and Boolean; the casts throw
   * ClassCastException if those classes map to converters of other types.
   */
  public CenterItemCategory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<CenterItemCategory> getModelClass() {
    return CenterItemCategory.class;
  }

  @Override
  public final CenterItemCategory newInstance() {
    return new CenterItemCategory();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps an unquoted name in backticks, so "name" and "`name`" both become
    // "`name`" and return the name property; names are matched case-sensitively and any other name
    // throws.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`branchBuildingId`": {
        return branchBuildingId;
      }
      case "`name`": {
        // Qualified with the class name because the parameter called name hides the static field
        // of the same name.
        return CenterItemCategory_Table.name;
      }
      case "`removed`": {
        return removed;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CenterItemCategory model) {
    // Keys carry the same backtick quoting as the query strings; a null getter result is stored as
    // SQL NULL.
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`branchBuildingId`", model.getBranchBuildingId() != null ? model.getBranchBuildingId() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    // The converter runs only for a non-null value, so a null removed flag becomes NULL instead of
    // being passed to the converter.
    Boolean refremoved = model.isRemoved();
    Integer referremoved_type = null;
    if (refremoved != null) {
      referremoved_type = booleanConverter.getDBValue(refremoved);
    }
    values.put("`removed`", referremoved_type == null ? null : referremoved_type);
    Date refcreatedAt = model.getCreatedAt();
    Long createdAtDbValue = null;
    if (refcreatedAt != null) {
      createdAtDbValue = dateConverter.getDBValue(refcreatedAt);
    }
    values.put("`createdAt`", createdAtDbValue == null ? null : createdAtDbValue);
    Date refupdatedAt = model.getUpdatedAt();
    Long updatedAtDbValue = null;
    if (refupdatedAt != null) {
      updatedAtDbValue = dateConverter.getDBValue(refupdatedAt);
    }
    values.put("`updatedAt`", updatedAtDbValue == null ? null : updatedAtDbValue);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CenterItemCategory model,
      int start) {
    // start shifts every index so these six values can follow placeholders the caller has already
    // bound; with start 0 they fill placeholders 1 to 6 of the insert query.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getBranchBuildingId());
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindNumberOrNull(4 + start, model.isRemoved() != null ? booleanConverter.getDBValue(model.isRemoved()) : null);
    statement.bindNumberOrNull(5 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(6 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CenterItemCategory model) {
    // Positions 1 to 6 fill the SET list and position 7 fills WHERE `id`=?, both from getId(), so
    // an update matches the row by the model's current id and cannot move a row to a new id.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getBranchBuildingId());
    statement.bindStringOrNull(3, model.getName());
    statement.bindNumberOrNull(4, model.isRemoved() != null ? booleanConverter.getDBValue(model.isRemoved()) : null);
    statement.bindNumberOrNull(5, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(6, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindStringOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CenterItemCategory model) {
    // Binds the single placeholder of the delete query, so rows are deleted by id only.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CenterItemCategory model) {
    // String columns are read by name through the cursor's default-returning getters rather than
    // by fixed index.
    model.setId(cursor.getStringOrDefault("id"));
    model.setBranchBuildingId(cursor.getStringOrDefault("branchBuildingId"));
    model.setName(cursor.getStringOrDefault("name"));
    // getColumnIndex returns -1 when the cursor's projection lacks the column; in that case, as
    // for a NULL value, the converter is given null and its result is stored on the model.
    int index_removed = cursor.getColumnIndex("removed");
    if (index_removed != -1 && !cursor.isNull(index_removed)) {
      model.setRemoved(booleanConverter.getModelValue(cursor.getInt(index_removed)));
    } else {
      model.setRemoved(booleanConverter.getModelValue(null));
    }
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(CenterItemCategory model, DatabaseWrapper wrapper) {
    // Runs a count query restricted by the primary key clause, so existence depends only on the
    // id.
    return SQLite.selectCountOf().from(CenterItemCategory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CenterItemCategory model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause holds one equality on id, the only primary key column.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Six placeholders in the order used by bindToInsertStatement and ALL_COLUMN_PROPERTIES.
    return "INSERT INTO `CenterItemCategory`(`id`,`branchBuildingId`,`name`,`removed`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database where the table already exists without error.
    return "CREATE TABLE IF NOT EXISTS `CenterItemCategory`(`id` TEXT, `branchBuildingId` TEXT, `name` TEXT, `removed` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CenterItemCategory` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`CenterItemCategory`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seven placeholders: six for the SET list in column order and the last for the id in the
    // WHERE clause, as bound by bindToUpdateStatement.
    return "UPDATE `CenterItemCategory` SET `id`=?,`branchBuildingId`=?,`name`=?,`removed`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }
}
