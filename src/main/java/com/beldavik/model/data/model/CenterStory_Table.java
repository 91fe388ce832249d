/*
 * Maps CenterStory objects to and from the `CenterStory` SQLite table through DBFlow's
 * ModelAdapter. Static Property fields name the eight columns for building queries. The bind
 * methods fill insert, update and delete statements in the same column order that the query
 * strings at the end of the class spell out, and loadFromCursor reads a row back into a model. Two
 * columns pass through type converters: publishAt uses the Date converter that the constructor
 * takes from the DatabaseHolder, and image uses this adapter's own ImageTypeConverter.
 */
package com.beldavik.model.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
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
import com.beldavik.model.data.typeconverter.ImageTypeConverter;

import java.util.Date;

/**
 * Instance state is limited to the two converters. Column metadata lives in static fields shared
 * by every query on this table.
 */
public final class CenterStory_Table extends ModelAdapter<CenterStory> {
  /**
   * Use this to get the {@link TypeConverter} being used here.
   */
  private final DateConverter global_typeConverterDateConverter;

  // region Custom Type Converters

  private final ImageTypeConverter typeConverterImageTypeConverter = new ImageTypeConverter();

  // endregion

  public static final Property<String> id = new Property<String>(CenterStory.class, "id");

  /**
   * Declared as Integer, so centerId is bound with bindNumberOrNull and read with getIntOrDefault
   * and a null default, which keeps a missing value as null rather than zero.
   */
  public static final Property<Integer> centerId = new Property<Integer>(CenterStory.class, "centerId");

  public static final Property<String> title = new Property<String>(CenterStory.class, "title");

  public static final Property<String> content = new Property<String>(CenterStory.class, "content");

  public static final Property<String> youtubeId = new Property<String>(CenterStory.class, "youtubeId");

  /**
   * The Long side is what the table stores and the Date side is what the model holds. The getter
   * keeps no converter itself: it asks FlowManager for the adapter registered for the model class
   * and reads that adapter's field, so conversion through this property needs that adapter to have
   * been built with its DatabaseHolder.
   */
  public static final TypeConvertedProperty<Long, Date> publishAt = new TypeConvertedProperty<Long, Date>(CenterStory.class, "publishAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((CenterStory_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  public static final Property<String> shareUrl = new Property<String>(CenterStory.class, "shareUrl");

  /**
   * Uses the same lookup as publishAt, but returns the adapter's own ImageTypeConverter, which
   * turns an Image into a String column value and back.
   */
  public static final TypeConvertedProperty<String, Image> image = new TypeConvertedProperty<String, Image>(CenterStory.class, "image", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((CenterStory_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterImageTypeConverter;
        }
      });

  /**
   * Lists the columns in the same order as the insert and update queries and the bind indexes 1 to
   * 8.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, centerId, title, content, youtubeId, publishAt, shareUrl, image};

  @SuppressWarnings("unchecked")
  public CenterStory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; if another
    // converter type were registered, building the adapter would fail with ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CenterStory> getModelClass() {
    return CenterStory.class;
  }

  @Override
  public final CenterStory newInstance() {
    return new CenterStory();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either a bare or a backticked name. For example, "title"
    // becomes "`title`" and returns the title property, while a column name from another table
    // falls to the default case and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`centerId`": {
        return centerId;
      }
      case "`title`": {
        return title;
      }
      case "`content`": {
        return content;
      }
      case "`youtubeId`": {
        return youtubeId;
      }
      case "`publishAt`": {
        return publishAt;
      }
      case "`shareUrl`": {
        return shareUrl;
      }
      case "`image`": {
        return image;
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
  public final void bindToInsertValues(ContentValues values, CenterStory model) {
    // Each put stores a null field as a null value. The keys are backticked to match the quoted
    // column names used in the queries.
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`centerId`", model.getCenterId() != null ? model.getCenterId() : null);
    values.put("`title`", model.getTitle() != null ? model.getTitle() : null);
    values.put("`content`", model.getContent() != null ? model.getContent() : null);
    values.put("`youtubeId`", model.getYoutubeId() != null ? model.getYoutubeId() : null);
    // The converter runs only for a non-null date, so a null publishAt is stored as null without
    // reaching getDBValue; image follows the same pattern below.
    Long refPublishAt = null;
    if (model.getPublishAt() != null) {
      refPublishAt = global_typeConverterDateConverter.getDBValue(model.getPublishAt());
    }
    values.put("`publishAt`", refPublishAt != null ? refPublishAt : null);
    values.put("`shareUrl`", model.getShareUrl() != null ? model.getShareUrl() : null);
    String refImage = null;
    if (model.getImage() != null) {
      refImage = typeConverterImageTypeConverter.getDBValue(model.getImage());
    }
    values.put("`image`", refImage != null ? refImage : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CenterStory model, int start) {
    // Indexes 1 to 8 follow the column list of getCompiledStatementQuery, and start shifts all of
    // them when other parameters come first. For example, start 0 binds id at 1 and image at 8.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCenterId());
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getContent());
    statement.bindStringOrNull(5 + start, model.getYoutubeId());
    statement.bindNumberOrNull(6 + start, model.getPublishAt() != null ? global_typeConverterDateConverter.getDBValue(model.getPublishAt()) : null);
    statement.bindStringOrNull(7 + start, model.getShareUrl());
    statement.bindStringOrNull(8 + start, model.getImage() != null ? typeConverterImageTypeConverter.getDBValue(model.getImage()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CenterStory model) {
    // Parameters 1 to 8 fill the SET list of getUpdateStatementQuery in order, and parameter 9
    // fills its WHERE id. Reordering any line breaks that match.
    statement.bindStringOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCenterId());
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindStringOrNull(4, model.getContent());
    statement.bindStringOrNull(5, model.getYoutubeId());
    statement.bindNumberOrNull(6, model.getPublishAt() != null ? global_typeConverterDateConverter.getDBValue(model.getPublishAt()) : null);
    statement.bindStringOrNull(7, model.getShareUrl());
    statement.bindStringOrNull(8, model.getImage() != null ? typeConverterImageTypeConverter.getDBValue(model.getImage()) : null);
    statement.bindStringOrNull(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CenterStory model) {
    // Fills the single placeholder of getDeleteStatementQuery, so a row is deleted by its id
    // alone.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CenterStory model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setCenterId(cursor.getIntOrDefault("centerId", null));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setYoutubeId(cursor.getStringOrDefault("youtubeId"));
    // The converted columns are read by index. An index of -1 means the cursor lacks the column;
    // in that case, or for a SQL NULL, the converter is given null instead of a read value.
    int index_publishAt = cursor.getColumnIndex("publishAt");
    if (index_publishAt != -1 && !cursor.isNull(index_publishAt)) {
      model.setPublishAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_publishAt)));
    } else {
      model.setPublishAt(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setShareUrl(cursor.getStringOrDefault("shareUrl"));
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.setImage(typeConverterImageTypeConverter.getModelValue(cursor.getString(index_image)));
    } else {
      model.setImage(typeConverterImageTypeConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(CenterStory model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, using the primary clause below, and reports
    // whether any row came back.
    return SQLite.selectCountOf()
    .from(CenterStory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CenterStory model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id forms the key, which matches PRIMARY KEY(`id`) in the creation query and the WHERE
    // clauses of the update and delete queries.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CenterStory`(`id`,`centerId`,`title`,`content`,`youtubeId`,`publishAt`,`shareUrl`,`image`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this statement run against a database that already holds the table
    // without failing.
    return "CREATE TABLE IF NOT EXISTS `CenterStory`(`id` TEXT, `centerId` INTEGER, `title` TEXT, `content` TEXT, `youtubeId` TEXT, `publishAt` TEXT, `shareUrl` TEXT, `image` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CenterStory` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`CenterStory`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears in both SET and WHERE, so an update binds nine parameters, with the id passed
    // twice.
    return "UPDATE `CenterStory` SET `id`=?,`centerId`=?,`title`=?,`content`=?,`youtubeId`=?,`publishAt`=?,`shareUrl`=?,`image`=? WHERE `id`=?";
  }
}
