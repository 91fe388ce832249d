/*
 * Maps SuscriptionPayment objects to and from rows of the SuscriptionPayment SQLite table for the
 * DBFlow ModelAdapter framework. Static Property fields name the thirteen columns for building
 * queries. The instance holds a Date and a Boolean converter, and every bind and load method runs
 * paid and the four date fields through them. Column order is fixed by ALL_COLUMN_PROPERTIES and
 * the INSERT and UPDATE strings, and each bind method relies on that order for its 1-based
 * parameter indices. The single-column key `id` drives the update WHERE clause, delete, exists and
 * getPrimaryConditionClause.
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

public final class SuscriptionPayment_Table extends ModelAdapter<SuscriptionPayment> {
  public static final Property<String> id = new Property<String>(SuscriptionPayment.class, "id");

  public static final Property<Integer> suscriptionId = new Property<Integer>(SuscriptionPayment.class, "suscriptionId");

  public static final Property<String> price = new Property<String>(SuscriptionPayment.class, "price");

  public static final Property<String> currencySymbol = new Property<String>(SuscriptionPayment.class, "currencySymbol");

  public static final Property<String> currencyCode = new Property<String>(SuscriptionPayment.class, "currencyCode");

  /**
   * Stored as an INTEGER while the model holds a Boolean. The getter finds the registered adapter
   * instance through FlowManager and borrows its booleanConverter, because the converter is an
   * instance field that a static initializer cannot reach directly.
   */
  public static final TypeConvertedProperty<Integer, Boolean> paid = new TypeConvertedProperty<Integer, Boolean>(SuscriptionPayment.class,
      "paid", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
          return ((SuscriptionPayment_Table) FlowManager.getInstanceAdapter(typeConverterClass)).booleanConverter;
        }
      });

  /**
   * The getter borrows the adapter instance's dateConverter the same way paid borrows
   * booleanConverter. Bind and load code converts this value to and from a Long.
   */
  public static final TypeConvertedProperty<Long, Date> paidAt = new TypeConvertedProperty<Long, Date>(SuscriptionPayment.class,
      "paidAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
          return ((SuscriptionPayment_Table) FlowManager.getInstanceAdapter(typeConverterClass)).dateConverter;
        }
      });

  public static final TypeConvertedProperty<Long, Date> refundedAt = new TypeConvertedProperty<Long, Date>(SuscriptionPayment.class,
      "refundedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
          return ((SuscriptionPayment_Table) FlowManager.getInstanceAdapter(typeConverterClass)).dateConverter;
        }
      });

  public static final Property<String> caption = new Property<String>(SuscriptionPayment.class, "caption");

  public static final Property<String> resourceId = new Property<String>(SuscriptionPayment.class, "resourceId");

  public static final Property<String> resourceType = new Property<String>(SuscriptionPayment.class, "resourceType");

  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(SuscriptionPayment.class,
      "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
          return ((SuscriptionPayment_Table) FlowManager.getInstanceAdapter(typeConverterClass)).dateConverter;
        }
      });

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(SuscriptionPayment.class,
      "updatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
          return ((SuscriptionPayment_Table) FlowManager.getInstanceAdapter(typeConverterClass)).dateConverter;
        }
      });

  /**
   * The order is the same as the INSERT column list and the bind indices 1 to 13, so a new column
   * must go into this array, both query strings and every bind method at the same position.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,suscriptionId,price,currencySymbol,currencyCode,paid,paidAt,refundedAt,caption,resourceId,resourceType,createdAt,updatedAt};

  private final DateConverter dateConverter;

  private final BooleanConverter booleanConverter;

  /**
   * The converters come from the holder's registry by model type, so the casts assume Date maps to
   * a DateConverter and Boolean to a BooleanConverter. Any other registration fails here with a
   * ClassCastException, before any row is touched.
   */
  public SuscriptionPayment_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
    booleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<SuscriptionPayment> getModelClass() {
    return SuscriptionPayment.class;
  }

  @Override
  public final SuscriptionPayment newInstance() {
    return new SuscriptionPayment();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "paid" and "`paid`" reach the same
    // case. Any other spelling, including a column from another table, falls to the default and
    // throws.
    String colName = QueryBuilder.quoteIfNeeded(name);
    switch(colName) {
      case "`id`": {
        return id;
      }
      case "`suscriptionId`": {
        return suscriptionId;
      }
      case "`price`": {
        return price;
      }
      case "`currencySymbol`": {
        return currencySymbol;
      }
      case "`currencyCode`": {
        return currencyCode;
      }
      case "`paid`": {
        return paid;
      }
      case "`paidAt`": {
        return paidAt;
      }
      case "`refundedAt`": {
        return refundedAt;
      }
      case "`caption`": {
        return caption;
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
  public final void bindToInsertValues(ContentValues values, SuscriptionPayment model) {
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`suscriptionId`", model.getSuscriptionId() != null ? model.getSuscriptionId() : null);
    values.put("`price`", model.getPrice() != null ? model.getPrice() : null);
    values.put("`currencySymbol`", model.getCurrencySymbol() != null ? model.getCurrencySymbol() : null);
    values.put("`currencyCode`", model.getCurrencyCode() != null ? model.getCurrencyCode() : null);
    Integer p_paid;
    if (model.isPaid() != null) {
      // Turns the Boolean into the Integer that the paid column holds. For example, true becomes
      // 1.
      p_paid = booleanConverter.getDBValue(model.isPaid());
    } else {
      p_paid = null;
    }
    values.put("`paid`", p_paid == null ? null : p_paid);
    Long p_paidAt;
    if (model.getPaidAt() != null) {
      // Turns the Date into a Long through the shared dateConverter. The same path is used for
      // refundedAt, createdAt and updatedAt below.
      p_paidAt = dateConverter.getDBValue(model.getPaidAt());
    } else {
      p_paidAt = null;
    }
    values.put("`paidAt`", p_paidAt == null ? null : p_paidAt);
    Long p_refundedAt;
    if (model.getRefundedAt() != null) {
      p_refundedAt = dateConverter.getDBValue(model.getRefundedAt());
    } else {
      p_refundedAt = null;
    }
    values.put("`refundedAt`", p_refundedAt == null ? null : p_refundedAt);
    values.put("`caption`", model.getCaption() != null ? model.getCaption() : null);
    values.put("`resourceId`", model.getResourceId() != null ? model.getResourceId() : null);
    values.put("`resourceType`", model.getResourceType() != null ? model.getResourceType() : null);
    Long p_createdAt;
    if (model.getCreatedAt() != null) {
      p_createdAt = dateConverter.getDBValue(model.getCreatedAt());
    } else {
      p_createdAt = null;
    }
    values.put("`createdAt`", p_createdAt == null ? null : p_createdAt);
    Long p_updatedAt;
    if (model.getUpdatedAt() != null) {
      p_updatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    } else {
      p_updatedAt = null;
    }
    values.put("`updatedAt`", p_updatedAt == null ? null : p_updatedAt);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SuscriptionPayment model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getSuscriptionId());
    statement.bindStringOrNull(3 + start, model.getPrice());
    statement.bindStringOrNull(4 + start, model.getCurrencySymbol());
    statement.bindStringOrNull(5 + start, model.getCurrencyCode());
    // Null stays null and binds as SQL NULL, while a non-null Boolean becomes its Integer form.
    // Date fields on the following lines get the same treatment through dateConverter.
    statement.bindNumberOrNull(6 + start, model.isPaid() != null ? booleanConverter.getDBValue(model.isPaid()) : null);
    statement.bindNumberOrNull(7 + start, model.getPaidAt() != null ? dateConverter.getDBValue(model.getPaidAt()) : null);
    statement.bindNumberOrNull(8 + start, model.getRefundedAt() != null ? dateConverter.getDBValue(model.getRefundedAt()) : null);
    statement.bindStringOrNull(9 + start, model.getCaption());
    statement.bindStringOrNull(10 + start, model.getResourceId());
    statement.bindStringOrNull(11 + start, model.getResourceType());
    statement.bindNumberOrNull(12 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(13 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SuscriptionPayment model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getSuscriptionId());
    statement.bindStringOrNull(3, model.getPrice());
    statement.bindStringOrNull(4, model.getCurrencySymbol());
    statement.bindStringOrNull(5, model.getCurrencyCode());
    statement.bindNumberOrNull(6, model.isPaid() != null ? booleanConverter.getDBValue(model.isPaid()) : null);
    statement.bindNumberOrNull(7, model.getPaidAt() != null ? dateConverter.getDBValue(model.getPaidAt()) : null);
    statement.bindNumberOrNull(8, model.getRefundedAt() != null ? dateConverter.getDBValue(model.getRefundedAt()) : null);
    statement.bindStringOrNull(9, model.getCaption());
    statement.bindStringOrNull(10, model.getResourceId());
    statement.bindStringOrNull(11, model.getResourceType());
    statement.bindNumberOrNull(12, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(13, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindStringOrNull(14, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SuscriptionPayment model) {
    // Fills the single placeholder of getDeleteStatementQuery with the key.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SuscriptionPayment model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setSuscriptionId(cursor.getIntOrDefault("suscriptionId", null));
    model.setPrice(cursor.getStringOrDefault("price"));
    model.setCurrencySymbol(cursor.getStringOrDefault("currencySymbol"));
    model.setCurrencyCode(cursor.getStringOrDefault("currencyCode"));
    int index_paid = cursor.getColumnIndex("paid");
    // The isNull check is needed because getInt on a NULL cell reads 0, which the converter would
    // turn into a real value instead of leaving the field unset. A missing column (index -1) takes
    // the same branch.
    if (index_paid != -1 && !cursor.isNull(index_paid)) {
      model.setPaid(booleanConverter.getModelValue(cursor.getInt(index_paid)));
    } else  {
      // Absent or NULL data hands null to the converter, so the field gets whatever the converter
      // returns for null rather than a value built from 0.
      model.setPaid(booleanConverter.getModelValue(null));
    }
    int index_paidAt = cursor.getColumnIndex("paidAt");
    if (index_paidAt != -1 && !cursor.isNull(index_paidAt)) {
      // Reads the stored Long and rebuilds the Date through dateConverter. The createdAt and
      // updatedAt blocks below repeat this same null-guarded pattern.
      model.setPaidAt(dateConverter.getModelValue(cursor.getLong(index_paidAt)));
    } else  {
      model.setPaidAt(dateConverter.getModelValue(null));
    }
    int index_refundedAt = cursor.getColumnIndex("refundedAt");
    if (index_refundedAt != -1 && !cursor.isNull(index_refundedAt)) {
      model.setRefundedAt(dateConverter.getModelValue(cursor.getLong(index_refundedAt)));
    } else  {
      model.setRefundedAt(dateConverter.getModelValue(null));
    }
    model.setCaption(cursor.getStringOrDefault("caption"));
    model.setResourceId(cursor.getStringOrDefault("resourceId"));
    model.setResourceType(cursor.getStringOrDefault("resourceType"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else  {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else  {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(SuscriptionPayment model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(SuscriptionPayment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SuscriptionPayment model) {
    // Only `id` goes into the clause, matching PRIMARY KEY(`id`) in getCreationQuery.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The thirteen placeholders are filled by bindToInsertStatement in this column order.
    return "INSERT INTO `SuscriptionPayment`(`id`,`suscriptionId`,`price`,`currencySymbol`,`currencyCode`,`paid`,`paidAt`,`refundedAt`,`caption`,`resourceId`,`resourceType`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated call on an existing table do nothing, so this string cannot
    // add or change columns of a table that already exists.
    return "CREATE TABLE IF NOT EXISTS `SuscriptionPayment`(`id` TEXT, `suscriptionId` INTEGER, `price` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `paid` INTEGER, `paidAt` TEXT, `refundedAt` TEXT, `caption` TEXT, `resourceId` TEXT, `resourceType` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SuscriptionPayment` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The name keeps its backticks, so callers can put it into SQL as it stands.
    return "`SuscriptionPayment`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The fourteenth placeholder belongs to the WHERE clause and is bound to the id by
    // bindToUpdateStatement.
    return "UPDATE `SuscriptionPayment` SET `id`=?,`suscriptionId`=?,`price`=?,`currencySymbol`=?,`currencyCode`=?,`paid`=?,`paidAt`=?,`refundedAt`=?,`caption`=?,`resourceId`=?,`resourceType`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }
}
