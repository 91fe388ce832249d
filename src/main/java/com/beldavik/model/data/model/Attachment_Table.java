/*
 * Maps Attachment objects to and from rows of the SQLite table `Attachment` by filling in DBFlow's
 * ModelAdapter contract. Static Property objects name the seven columns for building queries. The
 * instance methods bind model values into insert, update and delete statements and read rows back
 * from a cursor, each in one fixed column order that must match the SQL strings at the bottom of
 * the class. The image columns file and previewFile are stored as TEXT and both pass through the
 * one AppImageTypeConverter held by the adapter instance; rows are keyed by id alone.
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
import com.beldavik.model.data.typeconverter.AppImageTypeConverter;

public final class Attachment_Table extends ModelAdapter<Attachment> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(Attachment.class, "id");

  public static final Property<Integer> resourceId = new Property<>(Attachment.class, "resourceId");

  public static final Property<String> resourceType = new Property<>(Attachment.class, "resourceType");

  /**
   * Column typed as String in the database and AppImage on the model. Instead of owning a
   * converter, the getter asks FlowManager for the adapter registered for the model class and
   * borrows its converter field, so the cast only holds when that adapter is this class.
   */
  public static final TypeConvertedProperty<String, AppImage> file = new TypeConvertedProperty<>(Attachment.class, "file", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Attachment_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterAppImageTypeConverter;
      }
    });

  public static final Property<String> fileName = new Property<>(Attachment.class, "fileName");

  /**
   * Reads its converter from the same adapter field as file, so both image columns convert the
   * same way.
   */
  public static final TypeConvertedProperty<String, AppImage> previewFile = new TypeConvertedProperty<>(Attachment.class, "previewFile", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Attachment_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterAppImageTypeConverter;
      }
    });

  public static final Property<Integer> modifier = new Property<>(Attachment.class, "modifier");

  /**
   * Listed in table column order; getAllColumnProperties hands out this same array, so callers
   * must not modify it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, resourceId, resourceType, file, fileName, previewFile, modifier};

  /**
   * One converter per adapter, used by every bind and load method here and reached by the static
   * file and previewFile properties through the adapter lookup.
   */
  private final AppImageTypeConverter typeConverterAppImageTypeConverter = new AppImageTypeConverter();


  public Attachment_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Attachment> getModelClass() {
    return Attachment.class;
  }

  @Override
  public final Attachment newInstance() {
    return new Attachment();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets a bare name such as id and the quoted form `id` land on the same case;
    // any name outside the seven columns throws IllegalArgumentException instead of returning
    // null.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`resourceId`": {
        return resourceId;
      }
      case "`resourceType`": {
        return resourceType;
      }
      case "`file`": {
        return file;
      }
      case "`fileName`": {
        return fileName;
      }
      case "`previewFile`": {
        return previewFile;
      }
      case "`modifier`": {
        return modifier;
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
  public final void bindToInsertValues(ContentValues values, Attachment model) {
    // Keys carry the same backticks as the SQL strings; a null field is put as an explicit null
    // value rather than being left out of the map.
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`resourceId`", model.getResourceId() != null ? model.getResourceId() : null);
    values.put("`resourceType`", model.getResourceType() != null ? model.getResourceType() : null);
    // The converter is called only for a non-null image, so a missing file stays null and never
    // reaches getDBValue.
    String fileTypeConverterResult = null;
    if (model.getFile() != null) {
      fileTypeConverterResult = typeConverterAppImageTypeConverter.getDBValue(model.getFile());
    }
    values.put("`file`", fileTypeConverterResult != null ? fileTypeConverterResult : null);
    values.put("`fileName`", model.getFileName() != null ? model.getFileName() : null);
    String previewFileTypeConverterResult = null;
    if (model.getPreviewFile() != null) {
      previewFileTypeConverterResult = typeConverterAppImageTypeConverter.getDBValue(model.getPreviewFile());
    }
    values.put("`previewFile`", previewFileTypeConverterResult != null ? previewFileTypeConverterResult : null);
    values.put("`modifier`", model.getModifier() != null ? model.getModifier() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Attachment model, int start) {
    // Parameter positions are 1 to 7 shifted by start: with start 0 id goes to 1 and modifier to
    // 7, with start 3 they move to 4 and 10. The order has to follow the column list in
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getResourceId());
    statement.bindStringOrNull(3 + start, model.getResourceType());
    String fileTypeConverterResult = null;
    if (model.getFile() != null) {
      fileTypeConverterResult = typeConverterAppImageTypeConverter.getDBValue(model.getFile());
    }
    statement.bindStringOrNull(4 + start, fileTypeConverterResult);
    statement.bindStringOrNull(5 + start, model.getFileName());
    String previewFileTypeConverterResult = null;
    if (model.getPreviewFile() != null) {
      previewFileTypeConverterResult = typeConverterAppImageTypeConverter.getDBValue(model.getPreviewFile());
    }
    statement.bindStringOrNull(6 + start, previewFileTypeConverterResult);
    statement.bindNumberOrNull(7 + start, model.getModifier());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Attachment model) {
    // Positions 1 to 7 fill the SET list of getUpdateStatementQuery and position 8 its WHERE
    // clause. Both id slots take the model's current id, so the row updated is the one whose
    // stored id equals the id the model now holds.
    statement.bindStringOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getResourceId());
    statement.bindStringOrNull(3, model.getResourceType());
    String fileTypeConverterResult = null;
    if (model.getFile() != null) {
      fileTypeConverterResult = typeConverterAppImageTypeConverter.getDBValue(model.getFile());
    }
    statement.bindStringOrNull(4, fileTypeConverterResult);
    statement.bindStringOrNull(5, model.getFileName());
    String previewFileTypeConverterResult = null;
    if (model.getPreviewFile() != null) {
      previewFileTypeConverterResult = typeConverterAppImageTypeConverter.getDBValue(model.getPreviewFile());
    }
    statement.bindStringOrNull(6, previewFileTypeConverterResult);
    statement.bindNumberOrNull(7, model.getModifier());
    statement.bindStringOrNull(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Attachment model) {
    // Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Attachment model) {
    // Columns are looked up by unquoted name. A column absent from the cursor gives index -1 and
    // is treated like SQL NULL, so loading from a partial projection sets the missing fields to
    // null instead of keeping earlier values.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getString(index_id));
    } else {
      model.setId(null);
    }
    int index_resourceId = cursor.getColumnIndex("resourceId");
    if(index_resourceId != -1 && !cursor.isNull(index_resourceId)) {
      model.setResourceId(cursor.getInt(index_resourceId));
    } else {
      model.setResourceId(null);
    }
    int index_resourceType = cursor.getColumnIndex("resourceType");
    if(index_resourceType != -1 && !cursor.isNull(index_resourceType)) {
      model.setResourceType(cursor.getString(index_resourceType));
    } else {
      model.setResourceType(null);
    }
    int index_file = cursor.getColumnIndex("file");
    if(index_file != -1 && !cursor.isNull(index_file)) {
      model.setFile(typeConverterAppImageTypeConverter.getModelValue(cursor.getString(index_file)));
    } else {
      // Even with no stored text the converter is consulted, so the model receives whatever
      // getModelValue yields for null rather than a plain null.
      model.setFile(typeConverterAppImageTypeConverter.getModelValue(null));
    }
    int index_fileName = cursor.getColumnIndex("fileName");
    if(index_fileName != -1 && !cursor.isNull(index_fileName)) {
      model.setFileName(cursor.getString(index_fileName));
    } else {
      model.setFileName(null);
    }
    int index_previewFile = cursor.getColumnIndex("previewFile");
    if(index_previewFile != -1 && !cursor.isNull(index_previewFile)) {
      model.setPreviewFile(typeConverterAppImageTypeConverter.getModelValue(cursor.getString(index_previewFile)));
    } else {
      model.setPreviewFile(typeConverterAppImageTypeConverter.getModelValue(null));
    }
    int index_modifier = cursor.getColumnIndex("modifier");
    if(index_modifier != -1 && !cursor.isNull(index_modifier)) {
      model.setModifier(cursor.getInt(index_modifier));
    } else {
      model.setModifier(null);
    }
  }

  @Override
  public final boolean exists(Attachment model, DatabaseWrapper wrapper) {
    // Runs a count of rows matching getPrimaryConditionClause through the given wrapper and lets
    // hasData turn that result into the boolean.
    return SQLite.selectCountOf()
    .from(Attachment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Attachment model) {
    // The key is id alone, so this single equality is what exists uses to find the model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders in the same order bindToInsertStatement fills them; adding a column means
    // changing both together.
    return "INSERT INTO `Attachment`(`id`,`resourceId`,`resourceType`,`file`,`fileName`,`previewFile`,`modifier`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the TEXT primary key; IF NOT EXISTS makes running this against a database that already
    // has the table a no-op.
    return "CREATE TABLE IF NOT EXISTS `Attachment`(`id` TEXT, `resourceId` INTEGER, `resourceType` TEXT, `file` TEXT, `fileName` TEXT, `previewFile` TEXT, `modifier` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Attachment` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Attachment`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eight placeholders: seven SET values followed by the WHERE id, as bound by
    // bindToUpdateStatement.
    return "UPDATE `Attachment` SET `id`=?,`resourceId`=?,`resourceType`=?,`file`=?,`fileName`=?,`previewFile`=?,`modifier`=? WHERE `id`=?";
  }
}
