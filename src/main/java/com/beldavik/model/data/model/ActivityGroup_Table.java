/*
 * Maps ActivityGroup objects to and from rows of the ActivityGroup SQLite table through DBFlow's
 * ModelAdapter contract. Static Property objects name each of the eleven columns for query
 * building. The instance holds the three converters that turn the removed flag, image and gallery
 * into storable Integer and String values. The INSERT, UPDATE and DELETE strings fix the order of
 * the positional placeholders, and the bindTo methods fill them in exactly that column order, with
 * id as the sole key. loadFromCursor makes the reverse trip, reading columns by name so that
 * absent columns yield nulls or converter results.
 */
package com.beldavik.model.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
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
import com.beldavik.model.data.typeconverter.GalleryTypeConverter;
import com.beldavik.model.data.typeconverter.ImageTypeConverter;

public final class ActivityGroup_Table extends ModelAdapter<ActivityGroup> {
  public static final Property<String> id = new Property<String>(ActivityGroup.class, "id");

  public static final Property<String> name = new Property<String>(ActivityGroup.class, "name");

  public static final Property<Integer> branchBuildingId = new Property<Integer>(ActivityGroup.class, "branchBuildingId");

  public static final Property<String> createdAt = new Property<String>(ActivityGroup.class, "createdAt");

  public static final Property<String> updatedAt = new Property<String>(ActivityGroup.class, "updatedAt");

  /**
   * The converter is not held statically: the getter looks up the adapter instance FlowManager
   * holds for the table and reads its Boolean converter field, so this property can convert values
   * only once that adapter has been constructed and registered.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(ActivityGroup.class,
      "removed", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((ActivityGroup_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final Property<String> description = new Property<String>(ActivityGroup.class, "description");

  public static final Property<Integer> orderIndex = new Property<Integer>(ActivityGroup.class, "orderIndex");

  public static final Property<Integer> parentActivitiesGroupId = new Property<Integer>(ActivityGroup.class, "parentActivitiesGroupId");

  /**
   * Uses the same instance lookup as removed, here reaching the adapter's ImageTypeConverter,
   * whose String output fills the TEXT image column.
   */
  public static final TypeConvertedProperty<String, Image> image = new TypeConvertedProperty<String, Image>(ActivityGroup.class,
      "image", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((ActivityGroup_Table)FlowManager.getInstanceAdapter(table)).typeConverterImageTypeConverter;
        }
      });

  /**
   * Gallery values likewise reach the TEXT gallery column through the adapter instance's
   * GalleryTypeConverter, found via FlowManager.
   */
  public static final TypeConvertedProperty<String, Gallery> gallery = new TypeConvertedProperty<String, Gallery>(ActivityGroup.class,
      "gallery", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((ActivityGroup_Table)FlowManager.getInstanceAdapter(table)).typeConverterGalleryTypeConverter;
        }
      });

  /**
   * This order is the column order of the INSERT and UPDATE statements and of every bind method,
   * so a new column has to be added consistently to all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,branchBuildingId,createdAt,updatedAt,removed,description,orderIndex,parentActivitiesGroupId,image,gallery};

  private final GalleryTypeConverter typeConverterGalleryTypeConverter;

  private final ImageTypeConverter typeConverterImageTypeConverter;

  private final BooleanConverter global_typeConverterBooleanConverter;

  public ActivityGroup_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterGalleryTypeConverter = new GalleryTypeConverter();
    typeConverterImageTypeConverter = new ImageTypeConverter();
    // Unlike the image and gallery converters built here, this one is fetched from the holder's
    // converter registry by class, and the cast assumes the converter registered for Boolean is a
    // BooleanConverter.
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<ActivityGroup> getModelClass() {
    return ActivityGroup.class;
  }

  @Override
  public final ActivityGroup newInstance() {
    return new ActivityGroup();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalizes the name to its backtick-quoted form, so callers may pass either orderIndex or
    // `orderIndex` and reach the same case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`branchBuildingId`": {
        return branchBuildingId;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`removed`": {
        return removed;
      }
      case "`description`": {
        return description;
      }
      case "`orderIndex`": {
        return orderIndex;
      }
      case "`parentActivitiesGroupId`": {
        return parentActivitiesGroupId;
      }
      case "`image`": {
        return image;
      }
      case "`gallery`": {
        return gallery;
      }
      default: {
        // Any name outside these eleven columns, including a column of another table, fails
        // immediately instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ActivityGroup model) {
    // Keys are the backtick-quoted column names, and a null model field is stored as an SQL NULL.
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`branchBuildingId`", model.getBranchBuildingId() != null ? model.getBranchBuildingId() : null);
    values.put("`createdAt`", model.getCreatedAt() != null ? model.getCreatedAt() : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? model.getUpdatedAt() : null);
    Integer refremoved = null;
    // The Boolean reaches the converter only when it is non-null, so a null flag is stored as NULL
    // rather than being converted to an Integer.
    refremoved=model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()):null;
    values.put("`removed`", refremoved != null ? refremoved
        : null);
    values.put("`description`", model.getDescription() != null ? model.getDescription() : null);
    values.put("`orderIndex`", model.getOrderIndex() != null ? model.getOrderIndex() : null);
    values.put("`parentActivitiesGroupId`", model.getParentActivitiesGroupId() != null ? model.getParentActivitiesGroupId() : null);
    String refimage = null;
    // Image and gallery follow the same null guard: only non-null objects are passed to their
    // converters, and the resulting String is stored.
    refimage=model.getImage() != null ? typeConverterImageTypeConverter.getDBValue(model.getImage()):null;
    values.put("`image`", refimage != null ? refimage
        : null);
    String refgallery = null;
    refgallery=model.getGallery() != null ? typeConverterGalleryTypeConverter.getDBValue(model.getGallery()):null;
    values.put("`gallery`", refgallery != null ? refgallery
        : null);
  }

  /**
   * Placeholders are 1-based and shifted by start, so with start 0 id binds to slot 1 and gallery
   * to slot 11, matching the column list of getCompiledStatementQuery; with start 2, id goes to
   * slot 3 and gallery to slot 13.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ActivityGroup model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindNumberOrNull(3 + start, model.getBranchBuildingId());
    statement.bindStringOrNull(4 + start, model.getCreatedAt());
    statement.bindStringOrNull(5 + start, model.getUpdatedAt());
    Integer refremoved = null;
    refremoved=model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()):null;
    if (refremoved != null) {
      statement.bindNumber(6 + start, refremoved);
    } else  {
      statement.bindNull(6 + start);
    }
    statement.bindStringOrNull(7 + start, model.getDescription());
    statement.bindNumberOrNull(8 + start, model.getOrderIndex());
    statement.bindNumberOrNull(9 + start, model.getParentActivitiesGroupId());
    String refimage = null;
    refimage=model.getImage() != null ? typeConverterImageTypeConverter.getDBValue(model.getImage()):null;
    if (refimage != null) {
      statement.bindString(10 + start, refimage);
    } else  {
      statement.bindNull(10 + start);
    }
    String refgallery = null;
    refgallery=model.getGallery() != null ? typeConverterGalleryTypeConverter.getDBValue(model.getGallery()):null;
    if (refgallery != null) {
      statement.bindString(11 + start, refgallery);
    } else  {
      statement.bindNull(11 + start);
    }
  }

  /**
   * Slots 1 to 11 fill the SET list in the same column order as the insert binding.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ActivityGroup model) {
    statement.bindStringOrNull(1 , model.getId());
    statement.bindStringOrNull(2 , model.getName());
    statement.bindNumberOrNull(3 , model.getBranchBuildingId());
    statement.bindStringOrNull(4 , model.getCreatedAt());
    statement.bindStringOrNull(5 , model.getUpdatedAt());
    Integer refremoved = null;
    refremoved=model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()):null;
    if (refremoved != null) {
      statement.bindNumber(6 , refremoved);
    } else  {
      statement.bindNull(6 );
    }
    statement.bindStringOrNull(7 , model.getDescription());
    statement.bindNumberOrNull(8 , model.getOrderIndex());
    statement.bindNumberOrNull(9 , model.getParentActivitiesGroupId());
    String refimage = null;
    refimage=model.getImage() != null ? typeConverterImageTypeConverter.getDBValue(model.getImage()):null;
    if (refimage != null) {
      statement.bindString(10 , refimage);
    } else  {
      statement.bindNull(10 );
    }
    String refgallery = null;
    refgallery=model.getGallery() != null ? typeConverterGalleryTypeConverter.getDBValue(model.getGallery()):null;
    if (refgallery != null) {
      statement.bindString(11 , refgallery);
    } else  {
      statement.bindNull(11 );
    }
    // Slot 12 is the WHERE id placeholder and takes the same getter as slot 1, so the update
    // matches the row carrying the model's current id; a model whose id was changed will not
    // update its old row.
    statement.bindStringOrNull(12 , model.getId());

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ActivityGroup model) {
    // Deletion is keyed only on id, which fills the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1 , model.getId());

  }

  /**
   * Columns are read by name rather than by position, so the cursor may list them in any order or
   * omit some; an omitted or NULL plain column sets the field to null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ActivityGroup model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setBranchBuildingId(cursor.getIntOrDefault("branchBuildingId", null));
    model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    model.setUpdatedAt(cursor.getStringOrDefault("updatedAt"));
    int index_removed = cursor.getColumnIndex("removed");
    if (index_removed != -1 && !cursor.isNull(index_removed)) {
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_removed)));
    } else  {
      // A missing or NULL column still goes through the converter, so the model receives whatever
      // getModelValue(null) returns instead of keeping its earlier value; image and gallery below
      // behave the same way.
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setOrderIndex(cursor.getIntOrDefault("orderIndex", null));
    model.setParentActivitiesGroupId(cursor.getIntOrDefault("parentActivitiesGroupId", null));
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.setImage(typeConverterImageTypeConverter.getModelValue(cursor.getString(index_image)));
    } else  {
      model.setImage(typeConverterImageTypeConverter.getModelValue(null));
    }
    int index_gallery = cursor.getColumnIndex("gallery");
    if (index_gallery != -1 && !cursor.isNull(index_gallery)) {
      model.setGallery(typeConverterGalleryTypeConverter.getModelValue(cursor.getString(index_gallery)));
    } else  {
      model.setGallery(typeConverterGalleryTypeConverter.getModelValue(null));
    }
  }

  /**
   * Runs a count query filtered by getPrimaryConditionClause and reports whether it returned data,
   * that is, whether a row with this model's id is present.
   */
  @Override
  public final boolean exists(ActivityGroup model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ActivityGroup.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Only id forms the condition, matching the PRIMARY KEY in getCreationQuery, so two models with
   * equal ids address the same row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ActivityGroup model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ActivityGroup`(`id`,`name`,`branchBuildingId`,`createdAt`,`updatedAt`,`removed`,`description`,`orderIndex`,`parentActivitiesGroupId`,`image`,`gallery`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS leaves an existing table and its rows as they are; the converted columns are
   * declared with the INTEGER or TEXT type their converters produce.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ActivityGroup`(`id` TEXT, `name` TEXT, `branchBuildingId` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `removed` INTEGER, `description` TEXT, `orderIndex` INTEGER, `parentActivitiesGroupId` INTEGER, `image` TEXT, `gallery` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ActivityGroup` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ActivityGroup`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ActivityGroup` SET `id`=?,`name`=?,`branchBuildingId`=?,`createdAt`=?,`updatedAt`=?,`removed`=?,`description`=?,`orderIndex`=?,`parentActivitiesGroupId`=?,`image`=?,`gallery`=? WHERE `id`=?";
  }
}
