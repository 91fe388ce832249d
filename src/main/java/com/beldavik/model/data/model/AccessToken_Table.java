/*
 * Maps AccessToken objects to and from the `AccessToken` SQLite table through DBFlow's
 * ModelAdapter contract. The static properties name the seven columns for query building. The bind
 * methods copy model getters into ContentValues or prepared-statement slots in the same column
 * order as the SQL strings below, and loadFromCursor reads the values back by name. The `id`
 * column is the primary key that update, delete and exists match on. The property array, the
 * insert and update SQL and the bind indexes must stay in the same order, or values land in the
 * wrong columns.
 */
package com.beldavik.model.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class AccessToken_Table extends ModelAdapter<AccessToken> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(AccessToken.class, "id");

  public static final Property<String> serial = new Property<>(AccessToken.class, "serial");

  public static final Property<String> resourceId = new Property<>(AccessToken.class, "resourceId");

  public static final Property<String> resourceType = new Property<>(AccessToken.class, "resourceType");

  public static final Property<String> createdAt = new Property<>(AccessToken.class, "createdAt");

  public static final Property<String> updatedAt = new Property<>(AccessToken.class, "updatedAt");

  public static final Property<Integer> apiAccessKeyId = new Property<>(AccessToken.class, "apiAccessKeyId");

  @SuppressWarnings("unchecked")
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,serial,resourceId,resourceType,createdAt,updatedAt,apiAccessKeyId};

  public AccessToken_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AccessToken> getModelClass() {
    return AccessToken.class;
  }

  @Override
  public final AccessToken newInstance() {
    return new AccessToken();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so both "id" and "`id`" resolve to the id
    // property.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`serial`": {
        return serial;
      }
      case "`resourceId`": {
        return resourceId;
      }
      case "`resourceType`": {
        return resourceType;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`apiAccessKeyId`": {
        return apiAccessKeyId;
      }
      default: {
        // Any name that is not one of the seven columns, including a correct name with different
        // case, ends up here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, AccessToken model) {
    // Keys are backtick-quoted column names; a null field is stored as SQL NULL.
    contentValues.put("`id`", model.getId() != null ? model.getId() : null);
    contentValues.put("`serial`", model.getSerial() != null ? model.getSerial() : null);
    contentValues.put("`resourceId`", model.getResourceId() != null ? model.getResourceId() : null);
    contentValues.put("`resourceType`", model.getResourceType() != null ? model.getResourceType() : null);
    contentValues.put("`createdAt`", model.getCreatedAt() != null ? model.getCreatedAt() : null);
    contentValues.put("`updatedAt`", model.getUpdatedAt() != null ? model.getUpdatedAt() : null);
    contentValues.put("`apiAccessKeyId`", model.getApiAccessKeyId() != null ? model.getApiAccessKeyId() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, AccessToken model,
      int start) {
    // start shifts every slot so the values can follow earlier placeholders; with start 0, id
    // binds to slot 1 and apiAccessKeyId to slot 7, matching the VALUES list in
    // getCompiledStatementQuery.
    sqLiteStatement.bindStringOrNull(1 + start, model.getId());
    sqLiteStatement.bindStringOrNull(2 + start, model.getSerial());
    sqLiteStatement.bindStringOrNull(3 + start, model.getResourceId());
    sqLiteStatement.bindStringOrNull(4 + start, model.getResourceType());
    sqLiteStatement.bindStringOrNull(5 + start, model.getCreatedAt());
    sqLiteStatement.bindStringOrNull(6 + start, model.getUpdatedAt());
    // Binds NULL when the Integer is null rather than unboxing it.
    sqLiteStatement.bindNumberOrNull(7 + start, model.getApiAccessKeyId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, AccessToken model) {
    // Slots 1 to 7 fill the SET list of getUpdateStatementQuery in column order.
    sqLiteStatement.bindStringOrNull(1, model.getId());
    sqLiteStatement.bindStringOrNull(2, model.getSerial());
    sqLiteStatement.bindStringOrNull(3, model.getResourceId());
    sqLiteStatement.bindStringOrNull(4, model.getResourceType());
    sqLiteStatement.bindStringOrNull(5, model.getCreatedAt());
    sqLiteStatement.bindStringOrNull(6, model.getUpdatedAt());
    sqLiteStatement.bindNumberOrNull(7, model.getApiAccessKeyId());
    // Slot 8 is the WHERE `id`=? placeholder, so the row is found by the model's current id; the
    // SET list writes the same id back.
    sqLiteStatement.bindStringOrNull(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, AccessToken model) {
    // The delete query has a single placeholder, the primary key.
    sqLiteStatement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AccessToken model) {
    // Columns are looked up by name, so the cursor's column order does not matter; a missing or
    // NULL column sets the field to null.
    model.setId(cursor.getStringOrDefault("id"));
    model.setSerial(cursor.getStringOrDefault("serial"));
    model.setResourceId(cursor.getStringOrDefault("resourceId"));
    model.setResourceType(cursor.getStringOrDefault("resourceType"));
    model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    model.setUpdatedAt(cursor.getStringOrDefault("updatedAt"));
    // The explicit null default keeps apiAccessKeyId null instead of 0 when the column is absent
    // or NULL.
    model.setApiAccessKeyId(cursor.getIntOrDefault("apiAccessKeyId", null));
  }

  @Override
  public final boolean exists(AccessToken model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, so the result is true when a row with that key
    // is stored.
    return SQLite.selectCountOf()
    .from(AccessToken.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AccessToken model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is in the clause, because it is the table's sole primary key.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AccessToken`(`id`,`serial`,`resourceId`,`resourceType`,`createdAt`,`updatedAt`,`apiAccessKeyId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every database open without failing on an existing table.
    return "CREATE TABLE IF NOT EXISTS `AccessToken`(`id` TEXT, `serial` TEXT, `resourceId` TEXT, `resourceType` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `apiAccessKeyId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AccessToken` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The name includes backticks so it can be placed straight into SQL.
    return "`AccessToken`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The final id placeholder is bound last, as slot 8, by bindToUpdateStatement.
    return "UPDATE `AccessToken` SET `id`=?,`serial`=?,`resourceId`=?,`resourceType`=?,`createdAt`=?,`updatedAt`=?,`apiAccessKeyId`=? WHERE `id`=?";
  }
}
