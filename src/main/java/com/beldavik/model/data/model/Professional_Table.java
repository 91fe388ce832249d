/*
 * Maps Professional objects to and from a SQLite table named Professional using DBFlow, with four
 * TEXT columns and id as the primary key. The static properties describe the columns for query
 * building. The avatar column goes through an AvatarTypeConverter owned by each adapter instance,
 * and the static avatar property reaches it by looking up the registered adapter. Each bind method
 * fills the ? placeholders of the matching SQL string in column order id, name, surname, avatar,
 * so the two must change together.
 */
package com.beldavik.model.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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
import com.beldavik.model.data.typeconverter.AvatarTypeConverter;

public final class Professional_Table extends ModelAdapter<Professional> {

  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(Professional.class, "id");

  public static final Property<String> name = new Property<String>(Professional.class, "name");

  public static final Property<String> surname = new Property<String>(Professional.class, "surname");

  /**
   * The converter lives on the adapter instance, so this getter fetches the adapter FlowManager
   * holds for the model class and casts it. It only works once that adapter exists and really is a
   * Professional_Table.
   */
  public static final TypeConvertedProperty<String, Avatar> avatar = new TypeConvertedProperty<String, Avatar>(Professional.class, "avatar", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Professional_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterAvatarTypeConverter;
      }
    });

  /**
   * Kept in the same order as the columns in the CREATE and INSERT statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,surname,avatar};

  private final AvatarTypeConverter typeConverterAvatarTypeConverter;

  public Professional_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // One converter per adapter; the avatar property, the bind methods and loadFromCursor all
    // share it.
    typeConverterAvatarTypeConverter = new AvatarTypeConverter();

  }

  @Override
  public final Class<Professional> getModelClass() {
    return Professional.class;
  }

  @Override
  public final String getTableName() {
    return "`Professional`";
  }

  @Override
  public final Professional newInstance() {
    return new Professional();
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks when absent, so a caller passing "name" or "`name`" matches the same case.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified because the method parameter called name hides the static column property.
        return Professional_Table.name;
      }
      case "`surname`": {
        return surname;
      }
      case "`avatar`": {
        return avatar;
      }
      default: {
        // Any name outside the four columns is rejected rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Professional model) {
    values.put("`id`",  model.getId() != null ? model.getId() : null);
    values.put("`name`",  model.getName() != null ? model.getName() : null);
    values.put("`surname`",  model.getSurname() != null ? model.getSurname() : null);
    // The Avatar object is stored as the converter's string form, and a null avatar stays SQL NULL
    // without calling the converter.
    values.put("`avatar`", model.getAvatar() != null ? typeConverterAvatarTypeConverter.getDBValue(model.getAvatar()) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Professional model,
      int start) {
    // The start offset lets these four values follow placeholders bound earlier; with start 0 they
    // fill the four ? of the INSERT query at positions 1 to 4.
    statement.bindStringOrNull(1 + start,  model.getId());
    statement.bindStringOrNull(2 + start,  model.getName());
    statement.bindStringOrNull(3 + start,  model.getSurname());
    statement.bindStringOrNull(4 + start,  model.getAvatar() != null ? typeConverterAvatarTypeConverter.getDBValue(model.getAvatar()): null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Professional model) {
    // Positions 1 to 4 feed the SET list and position 5 the WHERE id, so the id is bound twice.
    statement.bindStringOrNull(1,  model.getId());
    statement.bindStringOrNull(2,  model.getName());
    statement.bindStringOrNull(3,  model.getSurname());
    statement.bindStringOrNull(4,  model.getAvatar() != null ? typeConverterAvatarTypeConverter.getDBValue(model.getAvatar()): null);
    statement.bindStringOrNull(5,  model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Professional model) {
    // The DELETE query has a single placeholder, the id.
    statement.bindStringOrNull(1,  model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Professional model) {
    // Columns are read by name, so the cursor's column order does not matter.
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setSurname(cursor.getStringOrDefault("surname"));
    int index_avatar = cursor.getColumnIndex("avatar");
    // A missing column gives -1; both a missing column and a NULL value take the else branch.
    if (index_avatar != -1 && !cursor.isNull(index_avatar)) {
      model.setAvatar(typeConverterAvatarTypeConverter.getModelValue(cursor.getString(index_avatar)));
    } else {
      // The converter still decides what a missing avatar becomes, instead of the field simply
      // being set to null.
      model.setAvatar(typeConverterAvatarTypeConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(Professional model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's id; true when such a row is present.
    return SQLite.selectCountOf()
    .from(Professional.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Professional model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The id is the only primary key column, so this single condition identifies a row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Professional`(`id` TEXT, `name` TEXT, `surname` TEXT, `avatar` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Professional`(`id`,`name`,`surname`,`avatar`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id is also rewritten, with the same value used in the WHERE clause.
    return "UPDATE `Professional` SET `id`=?,`name`=?,`surname`=?,`avatar`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Professional` WHERE `id`=?";
  }
}
