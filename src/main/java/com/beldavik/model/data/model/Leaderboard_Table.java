/*
 * Maps Leaderboard objects to and from the `Leaderboard` SQLite table through DBFlow's
 * ModelAdapter contract. Static Property fields name each column for query building, and the
 * TypeConvertedProperty ones reach this adapter's converter instances through FlowManager. The
 * bind methods turn a model into statement arguments or ContentValues, converting Dates, Booleans
 * and the column list to their stored forms, and loadFromCursor reverses that for one row. The id
 * column is the sole primary key that update, delete, exists and getPrimaryConditionClause all
 * match on. The placeholder order in each SQL string must line up with the bind indices.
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
import com.beldavik.model.data.typeconverter.LeaderboardColumnListTypeConverter;

import java.util.ArrayList;
import java.util.Date;

/**
 * One adapter instance serves every Leaderboard model, so its converter fields are shared by all
 * reads and writes of this table.
 */
public final class Leaderboard_Table extends ModelAdapter<Leaderboard> {
  /**
   * Primary key column; every WHERE clause built here compares against it.
   */
  public static final Property<String> id = new Property<String>(Leaderboard.class, "id");

  public static final Property<String> branchBuildingId = new Property<String>(Leaderboard.class, "branchBuildingId");

  public static final Property<String> name = new Property<String>(Leaderboard.class, "name");

  /**
   * A static initializer cannot reach the instance converter fields, so the getter looks up the
   * registered adapter on demand and casts it. The cast fails unless the instance adapter
   * registered for the model class is a Leaderboard_Table.
   */
  public static final TypeConvertedProperty<Long, Date> dateFrom = new TypeConvertedProperty<Long, Date>(Leaderboard.class, "dateFrom", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Leaderboard_Table adapter = (Leaderboard_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> dateTo = new TypeConvertedProperty<Long, Date>(Leaderboard.class, "dateTo", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Leaderboard_Table adapter = (Leaderboard_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Stored as an Integer and exposed as a Boolean through the holder's BooleanConverter, the same
   * one used for suscriptionsCanAddRow.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(Leaderboard.class, "removed", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Leaderboard_Table adapter = (Leaderboard_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  public static final TypeConvertedProperty<Integer, Boolean> suscriptionsCanAddRow = new TypeConvertedProperty<Integer, Boolean>(Leaderboard.class, "suscriptionsCanAddRow", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Leaderboard_Table adapter = (Leaderboard_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  /**
   * The list of LeaderboardColumn values lives in a single String column. Unlike the date and
   * boolean columns, its converter is this adapter's own field, not one taken from the holder.
   */
  public static final TypeConvertedProperty<String, ArrayList<LeaderboardColumn>> values = new TypeConvertedProperty<String, ArrayList<LeaderboardColumn>>(Leaderboard.class, "values", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Leaderboard_Table adapter = (Leaderboard_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterLeaderboardColumnListTypeConverter;
    }
  });

  public static final Property<String> sortBy = new Property<String>(Leaderboard.class, "sortBy");

  /**
   * Plain Integer column with no converter; it is bound and read as a nullable number.
   */
  public static final Property<Integer> leaderboardRowsCount = new Property<Integer>(Leaderboard.class, "leaderboardRowsCount");

  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(Leaderboard.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Leaderboard_Table adapter = (Leaderboard_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(Leaderboard.class, "updatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Leaderboard_Table adapter = (Leaderboard_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Lists the columns in the same order as the INSERT and UPDATE placeholders and the bind indices
   * 1 to 12, so a new column must be added at the matching spot in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,branchBuildingId,name,dateFrom,dateTo,removed,suscriptionsCanAddRow,values,sortBy,leaderboardRowsCount,createdAt,updatedAt};

  /**
   * Taken from the DatabaseHolder in the constructor, so every date column here shares the
   * converter registered for Date.
   */
  private final DateConverter global_typeConverterDateConverter;

  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * Created with the adapter, not fetched from the holder, so each adapter instance owns its own
   * converter.
   */
  private final LeaderboardColumnListTypeConverter typeConverterLeaderboardColumnListTypeConverter = new LeaderboardColumnListTypeConverter();

  /**
   * The casts assume the holder's converters for Date and Boolean are a DateConverter and a
   * BooleanConverter. Any other registered type makes construction fail with ClassCastException.
   */
  public Leaderboard_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<Leaderboard> getModelClass() {
    return Leaderboard.class;
  }

  @Override
  public final String getTableName() {
    // Backticks let SQLite accept the name as a plain identifier in every statement built from it.
    return "`Leaderboard`";
  }

  @Override
  public final Leaderboard newInstance() {
    return new Leaderboard();
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`branchBuildingId`": {
        return branchBuildingId;
      }
      case "`name`": {
        return name;
      }
      case "`dateFrom`": {
        return dateFrom;
      }
      case "`dateTo`": {
        return dateTo;
      }
      case "`removed`": {
        return removed;
      }
      case "`suscriptionsCanAddRow`": {
        return suscriptionsCanAddRow;
      }
      case "`values`": {
        return values;
      }
      case "`sortBy`": {
        return sortBy;
      }
      case "`leaderboardRowsCount`": {
        return leaderboardRowsCount;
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
  public final void bindToInsertValues(ContentValues values, Leaderboard model) {
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`branchBuildingId`", model.getBranchBuildingId() != null ? model.getBranchBuildingId() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    // A converter runs only when the model value is non-null, so the date, boolean and list
    // converters never receive null on this path.
    Long refdateFrom = null;
    if (model.getDateFrom() != null) {
      // DBFlow's DateConverter stores a Date as its epoch milliseconds, e.g. a Date with getTime()
      // of 1000 is stored as 1000L.
      refdateFrom = global_typeConverterDateConverter.getDBValue(model.getDateFrom());
    }
    values.put("`dateFrom`", refdateFrom != null ? refdateFrom : null);
    Long refdateTo = null;
    if (model.getDateTo() != null) {
      refdateTo = global_typeConverterDateConverter.getDBValue(model.getDateTo());
    }
    values.put("`dateTo`", refdateTo != null ? refdateTo : null);
    Integer refremoved = null;
    if (model.isRemoved() != null) {
      // BooleanConverter stores true as 1 and false as 0.
      refremoved = global_typeConverterBooleanConverter.getDBValue(model.isRemoved());
    }
    values.put("`removed`", refremoved != null ? refremoved : null);
    Integer refsuscriptionsCanAddRow = null;
    if (model.isSuscriptionsCanAddRow() != null) {
      refsuscriptionsCanAddRow = global_typeConverterBooleanConverter.getDBValue(model.isSuscriptionsCanAddRow());
    }
    values.put("`suscriptionsCanAddRow`", refsuscriptionsCanAddRow != null ? refsuscriptionsCanAddRow : null);
    String refvalues = null;
    if (model.getValues() != null) {
      refvalues = typeConverterLeaderboardColumnListTypeConverter.getDBValue(model.getValues());
    }
    values.put("`values`", refvalues != null ? refvalues : null);
    values.put("`sortBy`", model.getSortBy() != null ? model.getSortBy() : null);
    values.put("`leaderboardRowsCount`", model.getLeaderboardRowsCount() != null ? model.getLeaderboardRowsCount() : null);
    Long refcreatedAt = null;
    if (model.getCreatedAt() != null) {
      refcreatedAt = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
    }
    values.put("`createdAt`", refcreatedAt != null ? refcreatedAt : null);
    Long refupdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refupdatedAt = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
    }
    values.put("`updatedAt`", refupdatedAt != null ? refupdatedAt : null);
  }

  /**
   * start shifts every index so this row's values can follow earlier arguments. With start 0, id
   * goes to placeholder 1 of getCompiledStatementQuery and updatedAt to placeholder 12.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Leaderboard model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getBranchBuildingId());
    statement.bindStringOrNull(3 + start, model.getName());
    // Converted values use the same null guard as bindToInsertValues; a null Date binds NULL
    // instead of reaching the converter.
    statement.bindNumberOrNull(4 + start, model.getDateFrom() != null ? global_typeConverterDateConverter.getDBValue(model.getDateFrom()) : null);
    statement.bindNumberOrNull(5 + start, model.getDateTo() != null ? global_typeConverterDateConverter.getDBValue(model.getDateTo()) : null);
    statement.bindNumberOrNull(6 + start, model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null);
    statement.bindNumberOrNull(7 + start, model.isSuscriptionsCanAddRow() != null ? global_typeConverterBooleanConverter.getDBValue(model.isSuscriptionsCanAddRow()) : null);
    statement.bindStringOrNull(8 + start, model.getValues() != null ? typeConverterLeaderboardColumnListTypeConverter.getDBValue(model.getValues()) : null);
    statement.bindStringOrNull(9 + start, model.getSortBy());
    // The Integer binds directly as a Number, and null binds NULL.
    statement.bindNumberOrNull(10 + start, model.getLeaderboardRowsCount());
    statement.bindNumberOrNull(11 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(12 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  /**
   * Fills the 13 placeholders of getUpdateStatementQuery: twelve SET values in column order, then
   * the key for the WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Leaderboard model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getBranchBuildingId());
    statement.bindStringOrNull(3, model.getName());
    statement.bindNumberOrNull(4, model.getDateFrom() != null ? global_typeConverterDateConverter.getDBValue(model.getDateFrom()) : null);
    statement.bindNumberOrNull(5, model.getDateTo() != null ? global_typeConverterDateConverter.getDBValue(model.getDateTo()) : null);
    statement.bindNumberOrNull(6, model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null);
    statement.bindNumberOrNull(7, model.isSuscriptionsCanAddRow() != null ? global_typeConverterBooleanConverter.getDBValue(model.isSuscriptionsCanAddRow()) : null);
    statement.bindStringOrNull(8, model.getValues() != null ? typeConverterLeaderboardColumnListTypeConverter.getDBValue(model.getValues()) : null);
    statement.bindStringOrNull(9, model.getSortBy());
    statement.bindNumberOrNull(10, model.getLeaderboardRowsCount());
    statement.bindNumberOrNull(11, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(12, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // The WHERE value is the model's current id, the same value written to SET `id`. A model whose
    // id changed after loading therefore matches the row holding the new id, not the row it came
    // from.
    statement.bindStringOrNull(13, model.getId());
  }

  /**
   * Binds the lone placeholder of getDeleteStatementQuery, so deletion depends only on id.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Leaderboard model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Leaderboard model) {
    // getStringOrDefault returns null when the column is absent from the cursor or holds NULL, so
    // partial projections leave these fields null.
    model.setId(cursor.getStringOrDefault("id"));
    model.setBranchBuildingId(cursor.getStringOrDefault("branchBuildingId"));
    model.setName(cursor.getStringOrDefault("name"));
    // getColumnIndex returns -1 when the query did not select this column. Both that case and a
    // NULL value take the else branch, which sets the field to the converter's result for null
    // instead of leaving the old value.
    int index_dateFrom = cursor.getColumnIndex("dateFrom");
    if (index_dateFrom != -1 && !cursor.isNull(index_dateFrom)) {
      model.setDateFrom(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_dateFrom)));
    } else {
      // DBFlow's DateConverter maps null to null, so a missing dateFrom reads back as a null Date.
      model.setDateFrom(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_dateTo = cursor.getColumnIndex("dateTo");
    if (index_dateTo != -1 && !cursor.isNull(index_dateTo)) {
      model.setDateTo(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_dateTo)));
    } else {
      model.setDateTo(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_removed = cursor.getColumnIndex("removed");
    if (index_removed != -1 && !cursor.isNull(index_removed)) {
      // BooleanConverter reads 1 as true and any other non-null integer, such as 0 or 2, as false.
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_removed)));
    } else {
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_suscriptionsCanAddRow = cursor.getColumnIndex("suscriptionsCanAddRow");
    if (index_suscriptionsCanAddRow != -1 && !cursor.isNull(index_suscriptionsCanAddRow)) {
      model.setSuscriptionsCanAddRow(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_suscriptionsCanAddRow)));
    } else {
      model.setSuscriptionsCanAddRow(global_typeConverterBooleanConverter.getModelValue(null));
    }
    // In the else branch the list converter receives null. What setValues gets then depends on how
    // LeaderboardColumnListTypeConverter handles null.
    int index_values = cursor.getColumnIndex("values");
    if (index_values != -1 && !cursor.isNull(index_values)) {
      model.setValues(typeConverterLeaderboardColumnListTypeConverter.getModelValue(cursor.getString(index_values)));
    } else {
      model.setValues(typeConverterLeaderboardColumnListTypeConverter.getModelValue(null));
    }
    model.setSortBy(cursor.getStringOrDefault("sortBy"));
    // The null default keeps a missing or NULL count as a null Integer, so it stays distinct from
    // a stored 0.
    model.setLeaderboardRowsCount(cursor.getIntOrDefault("leaderboardRowsCount", null));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  /**
   * Counts rows whose id equals the model's id and reports true when at least one row matches. It
   * runs on the wrapper passed in, so inside a transaction it sees that transaction's rows.
   */
  @Override
  public final boolean exists(Leaderboard model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Leaderboard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Leaderboard model) {
    // The clause holds only the id equality, which is what update, delete and exists all key on.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The twelve placeholders are filled by bindToInsertStatement at 1+start through 12+start, in
    // the order listed here.
    return "INSERT INTO `Leaderboard`(`id`,`branchBuildingId`,`name`,`dateFrom`,`dateTo`,`removed`,`suscriptionsCanAddRow`,`values`,`sortBy`,`leaderboardRowsCount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every open without failing once the table exists. PRIMARY
    // KEY(`id`) makes a second row with the same id violate the key.
    return "CREATE TABLE IF NOT EXISTS `Leaderboard`(`id` TEXT, `branchBuildingId` TEXT, `name` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `removed` INTEGER, `suscriptionsCanAddRow` INTEGER, `values` TEXT, `sortBy` TEXT, `leaderboardRowsCount` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder is bound by bindToDeleteStatement.
    return "DELETE FROM `Leaderboard` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET rewrites every column, id included, and the 13th placeholder after WHERE selects the
    // row. Both are filled from the model in bindToUpdateStatement.
    return "UPDATE `Leaderboard` SET `id`=?,`branchBuildingId`=?,`name`=?,`dateFrom`=?,`dateTo`=?,`removed`=?,`suscriptionsCanAddRow`=?,`values`=?,`sortBy`=?,`leaderboardRowsCount`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }
}
