/*
 * Maps Ticket objects to rows of the SQLite table `Ticket` and back, as the DBFlow ModelAdapter
 * for that class. Static Property fields name the 26 columns for type-safe queries and resolve
 * their converters through the adapter instance that FlowManager holds. The constructor takes a
 * Boolean converter and a Date converter from the DatabaseHolder, and every write and read path
 * shares them. Writes bind model values in one fixed column order that must match the placeholders
 * in the insert, update and delete SQL strings. Reads copy cursor columns back into a Ticket by
 * name.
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

/**
 * Adapter the library uses for every save, update, delete, existence check and cursor load of a
 * Ticket; the class is final and all overrides are final, so column handling is changed only here.
 */
public final class Ticket_Table extends ModelAdapter<Ticket> {

  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(Ticket.class, "id");

  public static final Property<String> admissionId = new Property<String>(Ticket.class, "admissionId");

  /**
   * Four boolean columns (atQueue, canceled, paid, confirmed) use this pattern: the property is
   * typed Integer in SQL and Boolean in the model, and the converter is looked up lazily on first
   * use, so these properties can only convert values once FlowManager has registered this adapter.
   */
  public static final TypeConvertedProperty<Integer, Boolean> atQueue = new TypeConvertedProperty<Integer, Boolean>(Ticket.class, "atQueue", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast holds only while FlowManager returns this class as the instance adapter for
      // Ticket; a different adapter type would throw ClassCastException here.
      Ticket_Table adapter = (Ticket_Table) FlowManager.getInstanceAdapter(modelClass);
      // Returns the same converter instance that the constructor stored, so query comparisons on
      // this column convert values exactly as the bind methods do.
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  /**
   * Same lazy lookup as atQueue, so a query such as canceled.eq(true) is compared against the
   * converted integer, not a Java Boolean.
   */
  public static final TypeConvertedProperty<Integer, Boolean> canceled = new TypeConvertedProperty<Integer, Boolean>(Ticket.class, "canceled", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Ticket_Table adapter = (Ticket_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  public static final Property<String> createdAt = new Property<String>(Ticket.class, "createdAt");

  public static final Property<String> updatedAt = new Property<String>(Ticket.class, "updatedAt");

  /**
   * Kept under this spelling because getProperty, the cursor reads and every SQL string use the
   * identical column name; renaming one of them alone would break lookups.
   */
  public static final Property<Integer> suscriptionId = new Property<Integer>(Ticket.class, "suscriptionId");

  public static final TypeConvertedProperty<Integer, Boolean> paid = new TypeConvertedProperty<Integer, Boolean>(Ticket.class, "paid", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Ticket_Table adapter = (Ticket_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  public static final TypeConvertedProperty<Integer, Boolean> confirmed = new TypeConvertedProperty<Integer, Boolean>(Ticket.class, "confirmed", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Ticket_Table adapter = (Ticket_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  public static final Property<Integer> autoPurchaseSettingId = new Property<Integer>(Ticket.class, "autoPurchaseSettingId");

  public static final Property<Integer> adminId = new Property<Integer>(Ticket.class, "adminId");

  public static final Property<String> adminType = new Property<String>(Ticket.class, "adminType");

  public static final Property<Integer> cancelerId = new Property<Integer>(Ticket.class, "cancelerId");

  public static final Property<String> cancelerType = new Property<String>(Ticket.class, "cancelerType");

  /**
   * Three date columns (canceledAt, startingAt, endingAt) pair a Long database value with a Date
   * model value through the shared Date converter; the bind methods pass that Long as a number.
   */
  public static final TypeConvertedProperty<Long, Date> canceledAt = new TypeConvertedProperty<Long, Date>(Ticket.class, "canceledAt", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Ticket_Table adapter = (Ticket_Table) FlowManager.getInstanceAdapter(modelClass);
      // Uses the Date converter rather than the Boolean one; swapping them would make date
      // comparisons in queries fail at conversion time.
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<Integer> paymentId = new Property<Integer>(Ticket.class, "paymentId");

  public static final Property<String> paymentType = new Property<String>(Ticket.class, "paymentType");

  public static final Property<Integer> statusCode = new Property<Integer>(Ticket.class, "statusCode");

  public static final Property<Integer> statusNumber = new Property<Integer>(Ticket.class, "statusNumber");

  public static final Property<Integer> centerRefererId = new Property<Integer>(Ticket.class, "centerRefererId");

  public static final Property<String> userDetails = new Property<String>(Ticket.class, "userDetails");

  public static final Property<Integer> centerId = new Property<Integer>(Ticket.class, "centerId");

  public static final Property<String> activityId = new Property<String>(Ticket.class, "activityId");

  public static final TypeConvertedProperty<Long, Date> startingAt = new TypeConvertedProperty<Long, Date>(Ticket.class, "startingAt", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Ticket_Table adapter = (Ticket_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> endingAt = new TypeConvertedProperty<Long, Date>(Ticket.class, "endingAt", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Ticket_Table adapter = (Ticket_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> branchBuildingId = new Property<String>(Ticket.class, "branchBuildingId");

  /**
   * all defined property
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, admissionId, atQueue, canceled, createdAt, updatedAt, suscriptionId, paid, confirmed, autoPurchaseSettingId, adminId, adminType, cancelerId, cancelerType, canceledAt, paymentId, paymentType, statusCode, statusNumber, centerRefererId, userDetails, centerId, activityId, startingAt, endingAt, branchBuildingId};

  /**
   * Assigned once in the constructor and read by the static properties and by every bind and load
   * method, so all date handling goes through one converter.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Like the Date converter field, this is set once and shared; boolean fields are never converted
   * by any other route in this class.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * Called by the library with the database's holder; the two casts require that the holder maps
   * Date to a DateConverter and Boolean to a BooleanConverter, otherwise construction throws
   * ClassCastException.
   */
  public Ticket_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  /**
   * this method will return the Class of Model to link the TableAdapter with Class,the mapping begin in here
   *
   *
   * @return Proper Class type
   */
  @Override
  public final Class<Ticket> getModelClass() {
    return Ticket.class;
  }

  @Override
  public final Ticket newInstance() {
    return new Ticket();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so both
    // "paid" and "`paid`" become "`paid`" and return the paid property; matching is exact, so
    // "Paid" does not match.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
        return id;
      case "`admissionId`":
        return admissionId;
      case "`atQueue`":
        return atQueue;
      case "`canceled`":
        return canceled;
      case "`createdAt`":
        return createdAt;
      case "`updatedAt`":
        return updatedAt;
      case "`suscriptionId`":
        return suscriptionId;
      case "`paid`":
        return paid;
      case "`confirmed`":
        return confirmed;
      case "`autoPurchaseSettingId`":
        return autoPurchaseSettingId;
      case "`adminId`":
        return adminId;
      case "`adminType`":
        return adminType;
      case "`cancelerId`":
        return cancelerId;
      case "`cancelerType`":
        return cancelerType;
      case "`canceledAt`":
        return canceledAt;
      case "`paymentId`":
        return paymentId;
      case "`paymentType`":
        return paymentType;
      case "`statusCode`":
        return statusCode;
      case "`statusNumber`":
        return statusNumber;
      case "`centerRefererId`":
        return centerRefererId;
      case "`userDetails`":
        return userDetails;
      case "`centerId`":
        return centerId;
      case "`activityId`":
        return activityId;
      case "`startingAt`":
        return startingAt;
      case "`endingAt`":
        return endingAt;
      case "`branchBuildingId`":
        return branchBuildingId;
      default:
        // Reached for any name outside the 26 columns, for example "ticketId", so callers get an
        // exception rather than a null property.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the same static array on every call, in the column order used by the insert SQL.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Ticket model) {
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`admissionId`", model.getAdmissionId() != null ? model.getAdmissionId() : null);
    // The converter runs only when the Boolean is non-null, so true is stored as 1, false as 0 and
    // null stays null; the same shape repeats for canceled, paid and confirmed.
    values.put("`atQueue`", ((model.isAtQueue() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAtQueue()) : null)) != null ? (model.isAtQueue() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAtQueue()) : null) : null);
    values.put("`canceled`", ((model.isCanceled() != null ? global_typeConverterBooleanConverter.getDBValue(model.isCanceled()) : null)) != null ? (model.isCanceled() != null ? global_typeConverterBooleanConverter.getDBValue(model.isCanceled()) : null) : null);
    values.put("`createdAt`", model.getCreatedAt() != null ? model.getCreatedAt() : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? model.getUpdatedAt() : null);
    values.put("`suscriptionId`", model.getSuscriptionId() != null ? model.getSuscriptionId() : null);
    values.put("`paid`", ((model.isPaid() != null ? global_typeConverterBooleanConverter.getDBValue(model.isPaid()) : null)) != null ? (model.isPaid() != null ? global_typeConverterBooleanConverter.getDBValue(model.isPaid()) : null) : null);
    values.put("`confirmed`", ((model.isConfirmed() != null ? global_typeConverterBooleanConverter.getDBValue(model.isConfirmed()) : null)) != null ? (model.isConfirmed() != null ? global_typeConverterBooleanConverter.getDBValue(model.isConfirmed()) : null) : null);
    values.put("`autoPurchaseSettingId`", model.getAutoPurchaseSettingId() != null ? model.getAutoPurchaseSettingId() : null);
    values.put("`adminId`", model.getAdminId() != null ? model.getAdminId() : null);
    values.put("`adminType`", model.getAdminType() != null ? model.getAdminType() : null);
    values.put("`cancelerId`", model.getCancelerId() != null ? model.getCancelerId() : null);
    values.put("`cancelerType`", model.getCancelerType() != null ? model.getCancelerType() : null);
    // A non-null Date becomes its Long millisecond value through the Date converter, while a null
    // Date stays null; startingAt and endingAt follow the same rule.
    values.put("`canceledAt`", ((model.getCanceledAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCanceledAt()) : null)) != null ? (model.getCanceledAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCanceledAt()) : null) : null);
    values.put("`paymentId`", model.getPaymentId() != null ? model.getPaymentId() : null);
    values.put("`paymentType`", model.getPaymentType() != null ? model.getPaymentType() : null);
    values.put("`statusCode`", model.getStatusCode() != null ? model.getStatusCode() : null);
    values.put("`statusNumber`", model.getStatusNumber() != null ? model.getStatusNumber() : null);
    values.put("`centerRefererId`", model.getCenterRefererId() != null ? model.getCenterRefererId() : null);
    values.put("`userDetails`", model.getUserDetails() != null ? model.getUserDetails() : null);
    values.put("`centerId`", model.getCenterId() != null ? model.getCenterId() : null);
    values.put("`activityId`", model.getActivityId() != null ? model.getActivityId() : null);
    values.put("`startingAt`", ((model.getStartingAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStartingAt()) : null)) != null ? (model.getStartingAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStartingAt()) : null) : null);
    values.put("`endingAt`", ((model.getEndingAt() != null ? global_typeConverterDateConverter.getDBValue(model.getEndingAt()) : null)) != null ? (model.getEndingAt() != null ? global_typeConverterDateConverter.getDBValue(model.getEndingAt()) : null) : null);
    values.put("`branchBuildingId`", model.getBranchBuildingId() != null ? model.getBranchBuildingId() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Ticket model, int start) {
    sqLiteStatement.bindStringOrNull(1 + start, model.getId());
    sqLiteStatement.bindStringOrNull(2 + start, model.getAdmissionId());
    // bindNumberOrNull binds SQL NULL for a null argument, so a null Boolean reaches the statement
    // as NULL instead of throwing in the converter.
    sqLiteStatement.bindNumberOrNull(3 + start, (model.isAtQueue() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAtQueue()) : null));
    sqLiteStatement.bindNumberOrNull(4 + start, (model.isCanceled() != null ? global_typeConverterBooleanConverter.getDBValue(model.isCanceled()) : null));
    sqLiteStatement.bindStringOrNull(5 + start, model.getCreatedAt());
    sqLiteStatement.bindStringOrNull(6 + start, model.getUpdatedAt());
    sqLiteStatement.bindNumberOrNull(7 + start, model.getSuscriptionId());
    sqLiteStatement.bindNumberOrNull(8 + start, (model.isPaid() != null ? global_typeConverterBooleanConverter.getDBValue(model.isPaid()) : null));
    sqLiteStatement.bindNumberOrNull(9 + start, (model.isConfirmed() != null ? global_typeConverterBooleanConverter.getDBValue(model.isConfirmed()) : null));
    sqLiteStatement.bindNumberOrNull(10 + start, model.getAutoPurchaseSettingId());
    sqLiteStatement.bindNumberOrNull(11 + start, model.getAdminId());
    sqLiteStatement.bindStringOrNull(12 + start, model.getAdminType());
    sqLiteStatement.bindNumberOrNull(13 + start, model.getCancelerId());
    sqLiteStatement.bindStringOrNull(14 + start, model.getCancelerType());
    // Position 15 must stay the canceledAt slot because the insert SQL lists canceledAt fifteenth.
    sqLiteStatement.bindNumberOrNull(15 + start, (model.getCanceledAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCanceledAt()) : null));
    sqLiteStatement.bindNumberOrNull(16 + start, model.getPaymentId());
    sqLiteStatement.bindStringOrNull(17 + start, model.getPaymentType());
    sqLiteStatement.bindNumberOrNull(18 + start, model.getStatusCode());
    sqLiteStatement.bindNumberOrNull(19 + start, model.getStatusNumber());
    sqLiteStatement.bindNumberOrNull(20 + start, model.getCenterRefererId());
    sqLiteStatement.bindStringOrNull(21 + start, model.getUserDetails());
    sqLiteStatement.bindNumberOrNull(22 + start, model.getCenterId());
    sqLiteStatement.bindStringOrNull(23 + start, model.getActivityId());
    sqLiteStatement.bindNumberOrNull(24 + start, (model.getStartingAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStartingAt()) : null));
    sqLiteStatement.bindNumberOrNull(25 + start, (model.getEndingAt() != null ? global_typeConverterDateConverter.getDBValue(model.getEndingAt()) : null));
    sqLiteStatement.bindStringOrNull(26 + start, model.getBranchBuildingId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Ticket model) {
    sqLiteStatement.bindStringOrNull(1, model.getId());
    sqLiteStatement.bindStringOrNull(2, model.getAdmissionId());
    sqLiteStatement.bindNumberOrNull(3, (model.isAtQueue() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAtQueue()) : null));
    sqLiteStatement.bindNumberOrNull(4, (model.isCanceled() != null ? global_typeConverterBooleanConverter.getDBValue(model.isCanceled()) : null));
    sqLiteStatement.bindStringOrNull(5, model.getCreatedAt());
    sqLiteStatement.bindStringOrNull(6, model.getUpdatedAt());
    sqLiteStatement.bindNumberOrNull(7, model.getSuscriptionId());
    sqLiteStatement.bindNumberOrNull(8, (model.isPaid() != null ? global_typeConverterBooleanConverter.getDBValue(model.isPaid()) : null));
    sqLiteStatement.bindNumberOrNull(9, (model.isConfirmed() != null ? global_typeConverterBooleanConverter.getDBValue(model.isConfirmed()) : null));
    sqLiteStatement.bindNumberOrNull(10, model.getAutoPurchaseSettingId());
    sqLiteStatement.bindNumberOrNull(11, model.getAdminId());
    sqLiteStatement.bindStringOrNull(12, model.getAdminType());
    sqLiteStatement.bindNumberOrNull(13, model.getCancelerId());
    sqLiteStatement.bindStringOrNull(14, model.getCancelerType());
    sqLiteStatement.bindNumberOrNull(15, (model.getCanceledAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCanceledAt()) : null));
    sqLiteStatement.bindNumberOrNull(16, model.getPaymentId());
    sqLiteStatement.bindStringOrNull(17, model.getPaymentType());
    sqLiteStatement.bindNumberOrNull(18, model.getStatusCode());
    sqLiteStatement.bindNumberOrNull(19, model.getStatusNumber());
    sqLiteStatement.bindNumberOrNull(20, model.getCenterRefererId());
    sqLiteStatement.bindStringOrNull(21, model.getUserDetails());
    sqLiteStatement.bindNumberOrNull(22, model.getCenterId());
    sqLiteStatement.bindStringOrNull(23, model.getActivityId());
    sqLiteStatement.bindNumberOrNull(24, (model.getStartingAt() != null ? global_typeConverterDateConverter.getDBValue(model.getStartingAt()) : null));
    sqLiteStatement.bindNumberOrNull(25, (model.getEndingAt() != null ? global_typeConverterDateConverter.getDBValue(model.getEndingAt()) : null));
    sqLiteStatement.bindStringOrNull(26, model.getBranchBuildingId());
    // Index 27 fills the WHERE `id`=? placeholder with the model's current id, so the row updated
    // is the one whose stored id equals that value.
    sqLiteStatement.bindStringOrNull(27, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Ticket model) {
    sqLiteStatement.bindStringOrNull(1, model.getId());
  }

  /**
   * this method is used when data retrieved from the database table
   *
   *
   * @param model the POJO Class representation instance
   * @param cursor table cursor used to fetch data from it
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Ticket model) {
    // getStringOrDefault yields null when the column is absent from the cursor or holds NULL, so a
    // partial projection clears any text fields it does not select.
    model.setId(cursor.getStringOrDefault("id"));
    model.setAdmissionId(cursor.getStringOrDefault("admissionId"));
    // getColumnIndex returns -1 when the query did not select this column; that case and a stored
    // NULL both take the else branch.
    int index_atQueue = cursor.getColumnIndex("atQueue");
    if (index_atQueue != -1 && !cursor.isNull(index_atQueue)) {
      // A stored 1 comes back as true and 0 as false through the same converter that wrote it.
      model.setAtQueue(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_atQueue)));
    } else {
      // The converter maps null input to null, so the field is reset to null rather than keeping
      // an earlier value or defaulting to false.
      model.setAtQueue(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_canceled = cursor.getColumnIndex("canceled");
    if (index_canceled != -1 && !cursor.isNull(index_canceled)) {
      model.setCanceled(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_canceled)));
    } else {
      model.setCanceled(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    model.setUpdatedAt(cursor.getStringOrDefault("updatedAt"));
    // The null default keeps a missing or NULL integer column as null instead of turning it into
    // 0.
    model.setSuscriptionId(cursor.getIntOrDefault("suscriptionId", null));
    int index_paid = cursor.getColumnIndex("paid");
    if (index_paid != -1 && !cursor.isNull(index_paid)) {
      model.setPaid(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_paid)));
    } else {
      model.setPaid(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_confirmed = cursor.getColumnIndex("confirmed");
    if (index_confirmed != -1 && !cursor.isNull(index_confirmed)) {
      model.setConfirmed(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_confirmed)));
    } else {
      model.setConfirmed(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setAutoPurchaseSettingId(cursor.getIntOrDefault("autoPurchaseSettingId", null));
    model.setAdminId(cursor.getIntOrDefault("adminId", null));
    model.setAdminType(cursor.getStringOrDefault("adminType"));
    model.setCancelerId(cursor.getIntOrDefault("cancelerId", null));
    model.setCancelerType(cursor.getStringOrDefault("cancelerType"));
    int index_canceledAt = cursor.getColumnIndex("canceledAt");
    if (index_canceledAt != -1 && !cursor.isNull(index_canceledAt)) {
      // The stored Long is read with getLong and turned back into a Date, the reverse of the
      // conversion in the bind methods.
      model.setCanceledAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_canceledAt)));
    } else {
      // A missing or NULL date column leaves canceledAt null; startingAt and endingAt are handled
      // the same way below.
      model.setCanceledAt(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setPaymentId(cursor.getIntOrDefault("paymentId", null));
    model.setPaymentType(cursor.getStringOrDefault("paymentType"));
    model.setStatusCode(cursor.getIntOrDefault("statusCode", null));
    model.setStatusNumber(cursor.getIntOrDefault("statusNumber", null));
    model.setCenterRefererId(cursor.getIntOrDefault("centerRefererId", null));
    model.setUserDetails(cursor.getStringOrDefault("userDetails"));
    model.setCenterId(cursor.getIntOrDefault("centerId", null));
    model.setActivityId(cursor.getStringOrDefault("activityId"));
    int index_startingAt = cursor.getColumnIndex("startingAt");
    if (index_startingAt != -1 && !cursor.isNull(index_startingAt)) {
      model.setStartingAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_startingAt)));
    } else {
      model.setStartingAt(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_endingAt = cursor.getColumnIndex("endingAt");
    if (index_endingAt != -1 && !cursor.isNull(index_endingAt)) {
      model.setEndingAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_endingAt)));
    } else {
      model.setEndingAt(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setBranchBuildingId(cursor.getStringOrDefault("branchBuildingId"));
  }

  @Override
  public final boolean exists(Ticket model, DatabaseWrapper wrapper) {
    // Runs a COUNT query restricted by the primary key clause and reports true when at least one
    // row carries the model's id.
    return SQLite.selectCountOf().from(Ticket.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * builds the condition that matches the given ticket by its primary key
   *
   *
   * @param model the ticket whose id is matched
   * @return A OperatorGroup from Operator
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Ticket model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only key column, so the group holds exactly one equality condition; exists uses
    // it, and the library uses it to find the row for a Ticket.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists all 26 columns and 26 placeholders in the order bindToInsertStatement binds them;
    // adding a column means changing both together.
    return "INSERT INTO `Ticket`(`id`,`admissionId`,`atQueue`,`canceled`,`createdAt`,`updatedAt`,`suscriptionId`,`paid`,`confirmed`,`autoPurchaseSettingId`,`adminId`,`adminType`,`cancelerId`,`cancelerType`,`canceledAt`,`paymentId`,`paymentType`,`statusCode`,`statusNumber`,`centerRefererId`,`userDetails`,`centerId`,`activityId`,`startingAt`,`endingAt`,`branchBuildingId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op, which also means an existing table keeps its
    // old columns; boolean flags are INTEGER columns to hold the converter's numbers, and id is
    // the primary key.
    return "CREATE TABLE IF NOT EXISTS `Ticket`(`id` TEXT, `admissionId` TEXT, `atQueue` INTEGER, `canceled` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `suscriptionId` INTEGER, `paid` INTEGER, `confirmed` INTEGER, `autoPurchaseSettingId` INTEGER, `adminId` INTEGER, `adminType` TEXT, `cancelerId` INTEGER, `cancelerType` TEXT, `canceledAt` TEXT, `paymentId` INTEGER, `paymentType` TEXT, `statusCode` INTEGER, `statusNumber` INTEGER, `centerRefererId` INTEGER, `userDetails` TEXT, `centerId` INTEGER, `activityId` TEXT, `startingAt` TEXT, `endingAt` TEXT, `branchBuildingId` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Its one placeholder is filled by bindToDeleteStatement with the model's id.
    return "DELETE FROM `Ticket` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned already quoted so callers can place it directly into SQL text.
    return "`Ticket`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sets all 26 columns, id included, then matches on `id`=?, giving 27 placeholders that
    // bindToUpdateStatement fills in this order.
    return "UPDATE `Ticket` SET `id`=?,`admissionId`=?,`atQueue`=?,`canceled`=?,`createdAt`=?,`updatedAt`=?,`suscriptionId`=?,`paid`=?,`confirmed`=?,`autoPurchaseSettingId`=?,`adminId`=?,`adminType`=?,`cancelerId`=?,`cancelerType`=?,`canceledAt`=?,`paymentId`=?,`paymentType`=?,`statusCode`=?,`statusNumber`=?,`centerRefererId`=?,`userDetails`=?,`centerId`=?,`activityId`=?,`startingAt`=?,`endingAt`=?,`branchBuildingId`=? WHERE `id`=?";
  }
}
