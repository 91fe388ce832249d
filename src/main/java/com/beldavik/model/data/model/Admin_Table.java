/*
 * Maps Admin objects to and from rows of the four-column Admin table, whose TEXT id is the primary
 * key. Only the avatar column needs conversion. Its AvatarTypeConverter is created per adapter and
 * reached from the static avatar property through the adapter instance that FlowManager holds. The
 * bind methods fill the placeholders of the INSERT, UPDATE and DELETE strings in column order, and
 * loadFromCursor reads the columns back by name.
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

public final class Admin_Table extends ModelAdapter<Admin> {
  public static final Property<String> id = new Property<String>(Admin.class, "id");

  public static final Property<String> name = new Property<String>(Admin.class, "name");

  public static final Property<String> surname = new Property<String>(Admin.class, "surname");

  /**
   * The static property holds no converter of its own; the getter resolves the registered
   * Admin_Table instance and reads its avatar converter, so conversion through this property
   * requires that adapter to exist.
   */
  public static final TypeConvertedProperty<String, Avatar> avatar = new TypeConvertedProperty<String, Avatar>(Admin.class,
      "avatar", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((Admin_Table)FlowManager.getInstanceAdapter(table)).typeConverterAvatarTypeConverter;
        }
      });

  /**
   * This is the column order of the INSERT and UPDATE statements and of the bind methods, and any
   * new column must be added consistently to all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,surname,avatar};

  private final AvatarTypeConverter typeConverterAvatarTypeConverter;

  public Admin_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterAvatarTypeConverter = new AvatarTypeConverter();
  }

  @Override
  public final Class<Admin> getModelClass() {
    return Admin.class;
  }

  @Override
  public final Admin newInstance() {
    return new Admin();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets surname and `surname` match the same case; any other name raises
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`surname`": {
        return surname;
      }
      case "`avatar`": {
        return avatar;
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
  public final void bindToInsertValues(ContentValues values, Admin model) {
    // A null id, name or surname is stored as SQL NULL under its backtick-quoted column key.
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`surname`", model.getSurname() != null ? model.getSurname() : null);
    String refavatar = null;
    // The converter is consulted only for a non-null Avatar, whose String form is stored; a null
    // avatar stays null.
    refavatar=model.getAvatar() != null ? typeConverterAvatarTypeConverter.getDBValue(model.getAvatar()):null;
    values.put("`avatar`", refavatar != null ? refavatar
        : null);
  }

  /**
   * With start 0 the slots are 1 to 4 in id, name, surname, avatar order; start 3 would shift them
   * to slots 4 through 7.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Admin model, int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getSurname());
    String refavatar = null;
    refavatar=model.getAvatar() != null ? typeConverterAvatarTypeConverter.getDBValue(model.getAvatar()):null;
    if (refavatar != null) {
      statement.bindString(4 + start, refavatar);
    } else  {
      statement.bindNull(4 + start);
    }
  }

  /**
   * Slots 1 to 4 fill the SET list, and slot 5 repeats the id for the WHERE clause. The update
   * therefore matches the row carrying the model's current id, and a model whose id was changed
   * will not update its old row.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Admin model) {
    statement.bindStringOrNull(1 , model.getId());
    statement.bindStringOrNull(2 , model.getName());
    statement.bindStringOrNull(3 , model.getSurname());
    String refavatar = null;
    refavatar=model.getAvatar() != null ? typeConverterAvatarTypeConverter.getDBValue(model.getAvatar()):null;
    if (refavatar != null) {
      statement.bindString(4 , refavatar);
    } else  {
      statement.bindNull(4 );
    }
    statement.bindStringOrNull(5 , model.getId());

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Admin model) {
    statement.bindStringOrNull(1 , model.getId());

  }

  /**
   * Name lookups tolerate a cursor that lacks a column: plain fields then become null, and a
   * missing or NULL avatar is passed to getModelValue(null), so the converter decides the
   * resulting Avatar.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Admin model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setSurname(cursor.getStringOrDefault("surname"));
    int index_avatar = cursor.getColumnIndex("avatar");
    if (index_avatar != -1 && !cursor.isNull(index_avatar)) {
      model.setAvatar(typeConverterAvatarTypeConverter.getModelValue(cursor.getString(index_avatar)));
    } else  {
      model.setAvatar(typeConverterAvatarTypeConverter.getModelValue(null));
    }
  }

  /**
   * Returns true when the count query over the id condition from getPrimaryConditionClause returns
   * data, that is, when a row with this id exists.
   */
  @Override
  public final boolean exists(Admin model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Admin.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Admin model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Admin`(`id`,`name`,`surname`,`avatar`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Admin`(`id` TEXT, `name` TEXT, `surname` TEXT, `avatar` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Admin` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Admin`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Admin` SET `id`=?,`name`=?,`surname`=?,`avatar`=? WHERE `id`=?";
  }
}
