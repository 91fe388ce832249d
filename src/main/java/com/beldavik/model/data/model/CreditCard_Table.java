/*
 * Maps CreditCard objects to and from the `CreditCard` SQLite table through DBFlow's ModelAdapter.
 * Static Property fields name the eight columns. The bind methods write a model into insert,
 * update and delete statements in the column order of the query strings below, and loadFromCursor
 * fills a model from a row. Seven columns are plain text. The removed flag is stored as an Integer
 * and converted to and from Boolean by the converter that the constructor takes from the
 * DatabaseHolder, which the removed property reaches through the registered adapter instance.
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

/**
 * The only instance state is the Boolean converter; everything that describes columns is static
 * and shared.
 */
public final class CreditCard_Table extends ModelAdapter<CreditCard> {
  /**
   * Use this to get the {@link TypeConverter} being used here.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  public static final Property<String> id = new Property<String>(CreditCard.class, "id");

  /**
   * last4, expireYear and expireMonth are declared as String properties, so they are bound with
   * bindStringOrNull and stored in TEXT columns.
   */
  public static final Property<String> last4 = new Property<String>(CreditCard.class, "last4");

  public static final Property<String> expireYear = new Property<String>(CreditCard.class, "expireYear");

  public static final Property<String> expireMonth = new Property<String>(CreditCard.class, "expireMonth");

  public static final Property<String> brand = new Property<String>(CreditCard.class, "brand");

  public static final Property<String> holder = new Property<String>(CreditCard.class, "holder");

  public static final Property<String> suscriptionId = new Property<String>(CreditCard.class, "suscriptionId");

  /**
   * Stores Integer and exposes Boolean. The getter looks up the adapter that FlowManager has
   * registered for the model class and returns its converter field, so it works only after that
   * adapter has been constructed.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(CreditCard.class, "removed", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((CreditCard_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
        }
      });

  /**
   * Same order as the insert and update column lists and bind indexes 1 to 8.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, last4, expireYear, expireMonth, brand, holder, suscriptionId, removed};

  @SuppressWarnings("unchecked")
  public CreditCard_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Inside the constructor, holder is the DatabaseHolder parameter and hides the static holder
    // column property. The cast requires the registered Boolean converter to be a
    // BooleanConverter, or construction throws ClassCastException.
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<CreditCard> getModelClass() {
    return CreditCard.class;
  }

  @Override
  public final CreditCard newInstance() {
    return new CreditCard();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare and backticked names both resolve after quoting. For example, "brand" becomes "`brand`"
    // and returns the brand property, while an unknown name reaches the default case and throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`last4`": {
        return last4;
      }
      case "`expireYear`": {
        return expireYear;
      }
      case "`expireMonth`": {
        return expireMonth;
      }
      case "`brand`": {
        return brand;
      }
      case "`holder`": {
        return holder;
      }
      case "`suscriptionId`": {
        return suscriptionId;
      }
      case "`removed`": {
        return removed;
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
  public final void bindToInsertValues(ContentValues values, CreditCard model) {
    // A null field is put as a null value. The backticked keys match the quoted column names of
    // the queries.
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`last4`", model.getLast4() != null ? model.getLast4() : null);
    values.put("`expireYear`", model.getExpireYear() != null ? model.getExpireYear() : null);
    values.put("`expireMonth`", model.getExpireMonth() != null ? model.getExpireMonth() : null);
    values.put("`brand`", model.getBrand() != null ? model.getBrand() : null);
    values.put("`holder`", model.getHolder() != null ? model.getHolder() : null);
    values.put("`suscriptionId`", model.getSuscriptionId() != null ? model.getSuscriptionId() : null);
    // The converter runs only when isRemoved is non-null, so an unset flag is stored as null
    // rather than as a false value.
    Integer refRemoved = null;
    if (model.isRemoved() != null) {
      refRemoved = global_typeConverterBooleanConverter.getDBValue(model.isRemoved());
    }
    values.put("`removed`", refRemoved != null ? refRemoved : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CreditCard model, int start) {
    // Positions 1 to 8 match the column list in getCompiledStatementQuery, offset by start. With
    // start 0, id goes to 1 and removed goes to 8.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getLast4());
    statement.bindStringOrNull(3 + start, model.getExpireYear());
    statement.bindStringOrNull(4 + start, model.getExpireMonth());
    statement.bindStringOrNull(5 + start, model.getBrand());
    statement.bindStringOrNull(6 + start, model.getHolder());
    statement.bindStringOrNull(7 + start, model.getSuscriptionId());
    // removed is bound as a number because the converter's database type is Integer, matching the
    // INTEGER column in the creation query.
    statement.bindNumberOrNull(8 + start, model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CreditCard model) {
    // Parameters 1 to 8 fill the SET list of getUpdateStatementQuery, and parameter 9 fills its
    // WHERE id, so the order of these lines must stay aligned with that string.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getLast4());
    statement.bindStringOrNull(3, model.getExpireYear());
    statement.bindStringOrNull(4, model.getExpireMonth());
    statement.bindStringOrNull(5, model.getBrand());
    statement.bindStringOrNull(6, model.getHolder());
    statement.bindStringOrNull(7, model.getSuscriptionId());
    statement.bindNumberOrNull(8, model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null);

    statement.bindStringOrNull(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CreditCard model) {
    // Fills the only placeholder in getDeleteStatementQuery, so the delete matches on id alone.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CreditCard model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setLast4(cursor.getStringOrDefault("last4"));
    model.setExpireYear(cursor.getStringOrDefault("expireYear"));
    model.setExpireMonth(cursor.getStringOrDefault("expireMonth"));
    model.setBrand(cursor.getStringOrDefault("brand"));
    model.setHolder(cursor.getStringOrDefault("holder"));
    model.setSuscriptionId(cursor.getStringOrDefault("suscriptionId"));
    // A column index of -1 means the cursor lacks the column. In that case, or for a SQL NULL, the
    // converter receives null instead of an int read from the row.
    int index_removed = cursor.getColumnIndex("removed");
    if (index_removed != -1 && !cursor.isNull(index_removed)) {
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_removed)));
    } else {
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(CreditCard model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary clause and returns whether any exist.
    return SQLite.selectCountOf()
    .from(CreditCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CreditCard model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is id alone, which matches PRIMARY KEY(`id`) and the WHERE clauses of the update and
    // delete queries.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CreditCard`(`id`,`last4`,`expireYear`,`expireMonth`,`brand`,`holder`,`suscriptionId`,`removed`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps the statement from failing when the table is already present.
    return "CREATE TABLE IF NOT EXISTS `CreditCard`(`id` TEXT, `last4` TEXT, `expireYear` TEXT, `expireMonth` TEXT, `brand` TEXT, `holder` TEXT, `suscriptionId` TEXT, `removed` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CreditCard` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`CreditCard`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id is both a SET target and the WHERE key, giving nine placeholders in total.
    return "UPDATE `CreditCard` SET `id`=?,`last4`=?,`expireYear`=?,`expireMonth`=?,`brand`=?,`holder`=?,`suscriptionId`=?,`removed`=? WHERE `id`=?";
  }
}
