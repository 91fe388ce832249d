/*
 * Maps Admission objects to and from rows of the SQLite table `Admission` through DBFlow. Static
 * Property objects name the 28 columns for typed queries. The bind methods copy model fields into
 * insert, update and delete statements or ContentValues, and loadFromCursor copies a row back into
 * a model. Dates, booleans, a string list and a JSON object pass through converters held by the
 * adapter instance, so one instance handles both directions, and rows are keyed by the text column
 * id. The save, insert, update and delete overrides write the Admission row first, then repeat the
 * same operation on the model's currentUserTickets list through the Ticket adapter.
 */
package com.beldavik.model.data.model;

import android.content.ContentValues;

import com.google.gson.JsonObject;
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
import com.beldavik.model.data.typeconverter.JsonTypeConverter;
import com.beldavik.model.data.typeconverter.StringArrayListTypeConverter;

import java.util.ArrayList;
import java.util.Date;

/**
 * The static TypeConvertedProperty getters below reach this class's converters by casting whatever
 * FlowManager.getInstanceAdapter returns for the table to Admission_Table. That cast only succeeds
 * when the adapter registered for Admission is an instance of this class.
 */
public final class Admission_Table extends ModelAdapter<Admission> {
  /**
   * The sole key column. getPrimaryConditionClause, the delete statement and the WHERE part of the
   * update statement all match rows on it.
   */
  public static final Property<String> id = new Property<>(Admission.class, "id");

  public static final Property<Integer> activityId = new Property<>(Admission.class, "activityId");

  /**
   * The converter is fetched only when a query needs it, from the registered adapter instance
   * rather than a static field, because dateConverter is an instance field set in the constructor.
   * The Date is compared and stored as the Long that dateConverter yields.
   */
  public static final TypeConvertedProperty<Long, java.util.Date> startingAt = new TypeConvertedProperty<Long, java.util.Date>(Admission.class, "startingAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((Admission_Table)FlowManager.getInstanceAdapter(table)).dateConverter;
        }
      });

  public static final TypeConvertedProperty<Long, java.util.Date> endingAt = new TypeConvertedProperty<Long, java.util.Date>(Admission.class, "endingAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((Admission_Table)FlowManager.getInstanceAdapter(table)).dateConverter;
        }
      });

  public static final Property<String> professionalId = new Property<>(Admission.class, "professionalId");

  /**
   * Stored as the Integer that booleanConverter produces, fetched through the registered adapter
   * instance in the same way as the date columns.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(Admission.class, "removed", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((Admission_Table)FlowManager.getInstanceAdapter(table)).booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> lookingAtQueue = new TypeConvertedProperty<Integer, Boolean>(Admission.class, "lookingAtQueue", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((Admission_Table)FlowManager.getInstanceAdapter(table)).booleanConverter;
        }
      });

  public static final Property<Integer> linkedAdmissionId = new Property<>(Admission.class, "linkedAdmissionId");

  public static final Property<Integer> timeTableId = new Property<>(Admission.class, "timeTableId");

  public static final Property<Integer> centerRoomId = new Property<>(Admission.class, "centerRoomId");

  public static final Property<Integer> capacityCache = new Property<>(Admission.class, "capacityCache");

  public static final Property<Integer> capacityTotalCache = new Property<>(Admission.class, "capacityTotalCache");

  public static final Property<Integer> validTicketsCache = new Property<>(Admission.class, "validTicketsCache");

  public static final Property<Integer> validLinkedTicketsCache = new Property<>(Admission.class, "validLinkedTicketsCache");

  public static final Property<Integer> atQueueTicketsCache = new Property<>(Admission.class, "atQueueTicketsCache");

  public static final Property<String> usersNameListCache = new Property<>(Admission.class, "usersNameListCache");

  public static final Property<Integer> customCapacity = new Property<>(Admission.class, "customCapacity");

  public static final Property<String> details = new Property<>(Admission.class, "details");

  public static final Property<Integer> wday = new Property<>(Admission.class, "wday");

  public static final Property<Integer> centerId = new Property<>(Admission.class, "centerId");

  public static final Property<String> userDetails = new Property<>(Admission.class, "userDetails");

  public static final Property<Integer> availabilityTimeTableId = new Property<>(Admission.class, "availabilityTimeTableId");

  /**
   * Uses the same booleanConverter instance as removed and lookingAtQueue, so all three flags
   * share one encoding.
   */
  public static final TypeConvertedProperty<Integer, Boolean> timeTableMismatch = new TypeConvertedProperty<Integer, Boolean>(Admission.class, "timeTableMismatch", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((Admission_Table)FlowManager.getInstanceAdapter(table)).booleanConverter;
        }
      });

  public static final Property<Integer> branchBuildingId = new Property<>(Admission.class, "branchBuildingId");

  /**
   * The list is stored as a single TEXT column through StringArrayListTypeConverter. Both writing
   * and reading go through the same converter instance, so the two directions must stay
   * compatible.
   */
  public static final TypeConvertedProperty<String, ArrayList<String>> fullLinkedAdmissionsIdsCache = new TypeConvertedProperty<String, ArrayList<String>>(Admission.class, "fullLinkedAdmissionsIdsCache", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((Admission_Table)FlowManager.getInstanceAdapter(table)).typeConverterStringArrayListTypeConverter;
        }
      });

  public static final Property<Integer> ticketsCount = new Property<>(Admission.class, "ticketsCount");

  /**
   * The JsonObject is held in a TEXT column as the String form produced by
   * typeConverterJsonTypeConverter, and is parsed back by the same instance in loadFromCursor.
   */
  public static final TypeConvertedProperty<String, JsonObject> centerRooms = new TypeConvertedProperty<String, JsonObject>(Admission.class, "centerRooms", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((Admission_Table)FlowManager.getInstanceAdapter(table)).typeConverterJsonTypeConverter;
        }
      });

  public static final Property<String> idForPhantom = new Property<>(Admission.class, "idForPhantom");

  /**
   * Listed in the same order as the columns in getCompiledStatementQuery and the positions 1 to 28
   * used by the statement bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, activityId, startingAt, endingAt, professionalId, removed, lookingAtQueue, linkedAdmissionId, timeTableId, centerRoomId, capacityCache, capacityTotalCache, validTicketsCache, validLinkedTicketsCache, atQueueTicketsCache, usersNameListCache, customCapacity, details, wday, centerId, userDetails, availabilityTimeTableId, timeTableMismatch, branchBuildingId, fullLinkedAdmissionsIdsCache, ticketsCount, centerRooms, idForPhantom};

  /**
   * Built per adapter instance, unlike dateConverter and booleanConverter, which come from the
   * DatabaseHolder. The static getters for fullLinkedAdmissionsIdsCache and centerRooms reach
   * these two only through the registered instance.
   */
  private final StringArrayListTypeConverter typeConverterStringArrayListTypeConverter = new StringArrayListTypeConverter();

  private final JsonTypeConverter typeConverterJsonTypeConverter = new JsonTypeConverter();

  /**
   * Set once in the constructor from the holder's converter for Date. Every bind method and
   * loadFromCursor use it for startingAt and endingAt.
   */
  private final DateConverter dateConverter;

  /**
   * Set once in the constructor from the holder's converter for Boolean. Used for removed,
   * lookingAtQueue and timeTableMismatch.
   */
  private final BooleanConverter booleanConverter;

  /**
   * Reads the converters the holder registered for Date and Boolean and casts them to
   * DateConverter and BooleanConverter. If the holder maps either type to another converter class,
   * the cast throws ClassCastException and the adapter is never built.
   */
  public Admission_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverterForClass;
    typeConverterForClass = holder.getTypeConverterForClass(Date.class);
    dateConverter = (DateConverter) typeConverterForClass;
    typeConverterForClass = holder.getTypeConverterForClass(Boolean.class);
    booleanConverter = (BooleanConverter) typeConverterForClass;
  }

  @Override
  public final Class<Admission> getModelClass() {
    return Admission.class;
  }

  @Override
  public final Admission newInstance() {
    return new Admission();
  }

  /**
   * Resolves a column name to its Property. The name is quoted first, so "wday" becomes "`wday`"
   * and matches its case label, while a name already in backticks is left as it is. Matching is
   * case-sensitive, and any name not listed throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`activityId`": {
        return activityId;
      }
      case "`startingAt`": {
        return startingAt;
      }
      case "`endingAt`": {
        return endingAt;
      }
      case "`professionalId`": {
        return professionalId;
      }
      case "`removed`": {
        return removed;
      }
      case "`lookingAtQueue`": {
        return lookingAtQueue;
      }
      case "`linkedAdmissionId`": {
        return linkedAdmissionId;
      }
      case "`timeTableId`": {
        return timeTableId;
      }
      case "`centerRoomId`": {
        return centerRoomId;
      }
      case "`capacityCache`": {
        return capacityCache;
      }
      case "`capacityTotalCache`": {
        return capacityTotalCache;
      }
      case "`validTicketsCache`": {
        return validTicketsCache;
      }
      case "`validLinkedTicketsCache`": {
        return validLinkedTicketsCache;
      }
      case "`atQueueTicketsCache`": {
        return atQueueTicketsCache;
      }
      case "`usersNameListCache`": {
        return usersNameListCache;
      }
      case "`customCapacity`": {
        return customCapacity;
      }
      case "`details`": {
        return details;
      }
      case "`wday`": {
        return wday;
      }
      case "`centerId`": {
        return centerId;
      }
      case "`userDetails`": {
        return userDetails;
      }
      case "`availabilityTimeTableId`": {
        return availabilityTimeTableId;
      }
      case "`timeTableMismatch`": {
        return timeTableMismatch;
      }
      case "`branchBuildingId`": {
        return branchBuildingId;
      }
      case "`fullLinkedAdmissionsIdsCache`": {
        return fullLinkedAdmissionsIdsCache;
      }
      case "`ticketsCount`": {
        return ticketsCount;
      }
      case "`centerRooms`": {
        return centerRooms;
      }
      case "`idForPhantom`": {
        return idForPhantom;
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
  public final void bindToInsertValues(ContentValues values, Admission model) {
    // refId, refBool and refString hold a converted value between conversion and put. refBool is
    // reused for timeTableMismatch after removed has been stored.
    Long refId = null;
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`activityId`", model.getActivityId() != null ? model.getActivityId() : null);
    // The converter runs only on a non-null Date, so a null startingAt is stored as NULL without
    // calling dateConverter.
    refId = model.getStartingAt() != null ? dateConverter.getDBValue(model.getStartingAt()) : null;
    values.put("`startingAt`", refId != null ? refId : null);
    refId = model.getEndingAt() != null ? dateConverter.getDBValue(model.getEndingAt()) : null;
    values.put("`endingAt`", refId != null ? refId : null);
    values.put("`professionalId`", model.getProfessionalId() != null ? model.getProfessionalId() : null);
    Integer refBool = null;
    refBool = model.isRemoved() != null ? booleanConverter.getDBValue(model.isRemoved()) : null;
    values.put("`removed`", refBool != null ? refBool : null);
    Integer refBool1 = null;
    refBool1 = model.isLookingAtQueue() != null ? booleanConverter.getDBValue(model.isLookingAtQueue()) : null;
    values.put("`lookingAtQueue`", refBool1 != null ? refBool1 : null);
    values.put("`linkedAdmissionId`", model.getLinkedAdmissionId() != null ? model.getLinkedAdmissionId() : null);
    values.put("`timeTableId`", model.getTimeTableId() != null ? model.getTimeTableId() : null);
    values.put("`centerRoomId`", model.getCenterRoomId() != null ? model.getCenterRoomId() : null);
    values.put("`capacityCache`", model.getCapacityCache() != null ? model.getCapacityCache() : null);
    values.put("`capacityTotalCache`", model.getCapacityTotalCache() != null ? model.getCapacityTotalCache() : null);
    values.put("`validTicketsCache`", model.getValidTicketsCache() != null ? model.getValidTicketsCache() : null);
    values.put("`validLinkedTicketsCache`", model.getValidLinkedTicketsCache() != null ? model.getValidLinkedTicketsCache() : null);
    values.put("`atQueueTicketsCache`", model.getAtQueueTicketsCache() != null ? model.getAtQueueTicketsCache() : null);
    values.put("`usersNameListCache`", model.getUsersNameListCache() != null ? model.getUsersNameListCache() : null);
    values.put("`customCapacity`", model.getCustomCapacity() != null ? model.getCustomCapacity() : null);
    values.put("`details`", model.getDetails() != null ? model.getDetails() : null);
    values.put("`wday`", model.getWday() != null ? model.getWday() : null);
    values.put("`centerId`", model.getCenterId() != null ? model.getCenterId() : null);
    values.put("`userDetails`", model.getUserDetails() != null ? model.getUserDetails() : null);
    values.put("`availabilityTimeTableId`", model.getAvailabilityTimeTableId() != null ? model.getAvailabilityTimeTableId() : null);
    refBool = model.isTimeTableMismatch() != null ? booleanConverter.getDBValue(model.isTimeTableMismatch()) : null;
    values.put("`timeTableMismatch`", refBool != null ? refBool : null);
    values.put("`branchBuildingId`", model.getBranchBuildingId() != null ? model.getBranchBuildingId() : null);
    String refString = null;
    // The list is flattened into one String by the same converter instance that loadFromCursor
    // uses to rebuild it.
    refString = model.getFullLinkedAdmissionsIdsCache() != null ? typeConverterStringArrayListTypeConverter.getDBValue(model.getFullLinkedAdmissionsIdsCache()) : null;
    values.put("`fullLinkedAdmissionsIdsCache`", refString != null ? refString : null);
    values.put("`ticketsCount`", model.getTicketsCount() != null ? model.getTicketsCount() : null);
    String refString1 = null;
    refString1 = model.getCenterRooms() != null ? typeConverterJsonTypeConverter.getDBValue(model.getCenterRooms()) : null;
    values.put("`centerRooms`", refString1 != null ? refString1 : null);
    values.put("`idForPhantom`", model.getIdForPhantom() != null ? model.getIdForPhantom() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Admission model, int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getActivityId());
    // Both date columns are bound as the Long from dateConverter, the same value
    // bindToInsertValues stores.
    statement.bindNumberOrNull(3 + start, model.getStartingAt() != null ? dateConverter.getDBValue(model.getStartingAt()) : null);
    statement.bindNumberOrNull(4 + start, model.getEndingAt() != null ? dateConverter.getDBValue(model.getEndingAt()) : null);
    statement.bindStringOrNull(5 + start, model.getProfessionalId());
    statement.bindNumberOrNull(6 + start, model.isRemoved() != null ? booleanConverter.getDBValue(model.isRemoved()) : null);
    statement.bindNumberOrNull(7 + start, model.isLookingAtQueue() != null ? booleanConverter.getDBValue(model.isLookingAtQueue()) : null);
    statement.bindNumberOrNull(8 + start, model.getLinkedAdmissionId());
    statement.bindNumberOrNull(9 + start, model.getTimeTableId());
    statement.bindNumberOrNull(10 + start, model.getCenterRoomId());
    statement.bindNumberOrNull(11 + start, model.getCapacityCache());
    statement.bindNumberOrNull(12 + start, model.getCapacityTotalCache());
    statement.bindNumberOrNull(13 + start, model.getValidTicketsCache());
    statement.bindNumberOrNull(14 + start, model.getValidLinkedTicketsCache());
    statement.bindNumberOrNull(15 + start, model.getAtQueueTicketsCache());
    statement.bindStringOrNull(16 + start, model.getUsersNameListCache());
    statement.bindNumberOrNull(17 + start, model.getCustomCapacity());
    statement.bindStringOrNull(18 + start, model.getDetails());
    statement.bindNumberOrNull(19 + start, model.getWday());
    statement.bindNumberOrNull(20 + start, model.getCenterId());
    statement.bindStringOrNull(21 + start, model.getUserDetails());
    statement.bindNumberOrNull(22 + start, model.getAvailabilityTimeTableId());
    statement.bindNumberOrNull(23 + start, model.isTimeTableMismatch() != null ? booleanConverter.getDBValue(model.isTimeTableMismatch()) : null);
    statement.bindNumberOrNull(24 + start, model.getBranchBuildingId());
    statement.bindStringOrNull(25 + start, model.getFullLinkedAdmissionsIdsCache() != null ? typeConverterStringArrayListTypeConverter.getDBValue(model.getFullLinkedAdmissionsIdsCache()) : null);
    statement.bindNumberOrNull(26 + start, model.getTicketsCount());
    statement.bindStringOrNull(27 + start, model.getCenterRooms() != null ? typeConverterJsonTypeConverter.getDBValue(model.getCenterRooms()) : null);
    statement.bindStringOrNull(28 + start, model.getIdForPhantom());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Admission model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getActivityId());
    statement.bindNumberOrNull(3, model.getStartingAt() != null ? dateConverter.getDBValue(model.getStartingAt()) : null);
    statement.bindNumberOrNull(4, model.getEndingAt() != null ? dateConverter.getDBValue(model.getEndingAt()) : null);
    statement.bindStringOrNull(5, model.getProfessionalId());
    statement.bindNumberOrNull(6, model.isRemoved() != null ? booleanConverter.getDBValue(model.isRemoved()) : null);
    statement.bindNumberOrNull(7, model.isLookingAtQueue() != null ? booleanConverter.getDBValue(model.isLookingAtQueue()) : null);
    statement.bindNumberOrNull(8, model.getLinkedAdmissionId());
    statement.bindNumberOrNull(9, model.getTimeTableId());
    statement.bindNumberOrNull(10, model.getCenterRoomId());
    statement.bindNumberOrNull(11, model.getCapacityCache());
    statement.bindNumberOrNull(12, model.getCapacityTotalCache());
    statement.bindNumberOrNull(13, model.getValidTicketsCache());
    statement.bindNumberOrNull(14, model.getValidLinkedTicketsCache());
    statement.bindNumberOrNull(15, model.getAtQueueTicketsCache());
    statement.bindStringOrNull(16, model.getUsersNameListCache());
    statement.bindNumberOrNull(17, model.getCustomCapacity());
    statement.bindStringOrNull(18, model.getDetails());
    statement.bindNumberOrNull(19, model.getWday());
    statement.bindNumberOrNull(20, model.getCenterId());
    statement.bindStringOrNull(21, model.getUserDetails());
    statement.bindNumberOrNull(22, model.getAvailabilityTimeTableId());
    statement.bindNumberOrNull(23, model.isTimeTableMismatch() != null ? booleanConverter.getDBValue(model.isTimeTableMismatch()) : null);
    statement.bindNumberOrNull(24, model.getBranchBuildingId());
    statement.bindStringOrNull(25, model.getFullLinkedAdmissionsIdsCache() != null ? typeConverterStringArrayListTypeConverter.getDBValue(model.getFullLinkedAdmissionsIdsCache()) : null);
    statement.bindNumberOrNull(26, model.getTicketsCount());
    statement.bindStringOrNull(27, model.getCenterRooms() != null ? typeConverterJsonTypeConverter.getDBValue(model.getCenterRooms()) : null);
    statement.bindStringOrNull(28, model.getIdForPhantom());
    // Position 29 is the WHERE `id`=? placeholder. Without it, the update statement would run with
    // no row key bound.
    statement.bindStringOrNull(29, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Admission model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Admission model) {
    model.setId(cursor.getStringOrDefault("id"));
    // getIntOrDefault with a null default leaves a missing or NULL integer column as null rather
    // than 0.
    model.setActivityId(cursor.getIntOrDefault("activityId", null));
    int index_startingAt = cursor.getColumnIndex("startingAt");
    if (index_startingAt != -1 && !cursor.isNull(index_startingAt)) {
      // The stored Long goes back through dateConverter, reversing the getDBValue call in the bind
      // methods.
      model.setStartingAt(dateConverter.getModelValue((cursor.getLong(index_startingAt))));
    } else {
      // getModelValue(null) is called instead of setting null directly, so whatever the converter
      // returns for null becomes the field value.
      model.setStartingAt(dateConverter.getModelValue(null));
    }
    int index_endingAt = cursor.getColumnIndex("endingAt");
    if (index_endingAt != -1 && !cursor.isNull(index_endingAt)) {
      model.setEndingAt(dateConverter.getModelValue((cursor.getLong(index_endingAt))));
    } else {
      model.setEndingAt(dateConverter.getModelValue(null));
    }
    model.setProfessionalId(cursor.getStringOrDefault("professionalId"));
    int index_removed = cursor.getColumnIndex("removed");
    if (index_removed != -1 && !cursor.isNull(index_removed)) {
      model.setRemoved(booleanConverter.getModelValue((cursor.getInt(index_removed))));
    } else {
      model.setRemoved(booleanConverter.getModelValue(null));
    }
    int index_lookingAtQueue = cursor.getColumnIndex("lookingAtQueue");
    if (index_lookingAtQueue != -1 && !cursor.isNull(index_lookingAtQueue)) {
      model.setLookingAtQueue(booleanConverter.getModelValue((cursor.getInt(index_lookingAtQueue))));
    } else {
      model.setLookingAtQueue(booleanConverter.getModelValue(null));
    }
    model.setLinkedAdmissionId(cursor.getIntOrDefault("linkedAdmissionId", null));
    model.setTimeTableId(cursor.getIntOrDefault("timeTableId", null));
    model.setCenterRoomId(cursor.getIntOrDefault("centerRoomId", null));
    model.setCapacityCache(cursor.getIntOrDefault("capacityCache", null));
    model.setCapacityTotalCache(cursor.getIntOrDefault("capacityTotalCache", null));
    model.setValidTicketsCache(cursor.getIntOrDefault("validTicketsCache", null));
    model.setValidLinkedTicketsCache(cursor.getIntOrDefault("validLinkedTicketsCache", null));
    model.setAtQueueTicketsCache(cursor.getIntOrDefault("atQueueTicketsCache", null));
    model.setUsersNameListCache(cursor.getStringOrDefault("usersNameListCache"));
    model.setCustomCapacity(cursor.getIntOrDefault("customCapacity", null));
    model.setDetails(cursor.getStringOrDefault("details"));
    model.setWday(cursor.getIntOrDefault("wday", null));
    model.setCenterId(cursor.getIntOrDefault("centerId", null));
    model.setUserDetails(cursor.getStringOrDefault("userDetails"));
    model.setAvailabilityTimeTableId(cursor.getIntOrDefault("availabilityTimeTableId", null));
    int index_timeTableMismatch = cursor.getColumnIndex("timeTableMismatch");
    if (index_timeTableMismatch != -1 && !cursor.isNull(index_timeTableMismatch)) {
      model.setTimeTableMismatch(booleanConverter.getModelValue((cursor.getInt(index_timeTableMismatch))));
    } else {
      model.setTimeTableMismatch(booleanConverter.getModelValue(null));
    }
    model.setBranchBuildingId(cursor.getIntOrDefault("branchBuildingId", null));
    int index_fullLinkedAdmissionsIdsCache = cursor.getColumnIndex("fullLinkedAdmissionsIdsCache");
    if (index_fullLinkedAdmissionsIdsCache != -1 && !cursor.isNull(index_fullLinkedAdmissionsIdsCache)) {
      // The stored String is turned back into the list by the same converter instance that
      // flattened it.
      model.setFullLinkedAdmissionsIdsCache(typeConverterStringArrayListTypeConverter.getModelValue(cursor.getString(index_fullLinkedAdmissionsIdsCache)));
    } else {
      model.setFullLinkedAdmissionsIdsCache(typeConverterStringArrayListTypeConverter.getModelValue(null));
    }
    model.setTicketsCount(cursor.getIntOrDefault("ticketsCount", null));
    int index_centerRooms = cursor.getColumnIndex("centerRooms");
    if (index_centerRooms != -1 && !cursor.isNull(index_centerRooms)) {
      model.setCenterRooms(typeConverterJsonTypeConverter.getModelValue(cursor.getString(index_centerRooms)));
    } else {
      model.setCenterRooms(typeConverterJsonTypeConverter.getModelValue(null));
    }
    model.setIdForPhantom(cursor.getStringOrDefault("idForPhantom"));
    // Called after every column has been copied; its return value is not used.
    model.getCurrentUserTickets();
  }

  @Override
  public final boolean exists(Admission model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Admission.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Admission model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final boolean delete(Admission model) {
    boolean successful = super.delete(model);
    if (model.getCurrentUserTickets() != null) {
      FlowManager.getModelAdapter(Ticket.class).deleteAll(model.getCurrentUserTickets());
    }
    // Cleared even when no tickets were present, so a later save of this same object writes no
    // tickets.
    model.currentUserTickets = null;
    return successful;
  }

  @Override
  public final boolean delete(Admission model, DatabaseWrapper wrapper) {
    boolean successful = super.delete(model, wrapper);
    if (model.getCurrentUserTickets() != null) {
      FlowManager.getModelAdapter(Ticket.class).deleteAll(model.getCurrentUserTickets(), wrapper);
    }
    model.currentUserTickets = null;
    return successful;
  }

  @Override
  public final boolean save(Admission model) {
    boolean successful = super.save(model);
    if (model.getCurrentUserTickets() != null) {
      FlowManager.getModelAdapter(Ticket.class).saveAll(model.getCurrentUserTickets());
    }
    return successful;
  }

  @Override
  public final long insert(Admission model) {
    long successful = super.insert(model);
    if (model.getCurrentUserTickets() != null) {
      FlowManager.getModelAdapter(Ticket.class).insertAll(model.getCurrentUserTickets());
    }
    return successful;
  }

  @Override
  public final boolean update(Admission model) {
    boolean successful = super.update(model);
    if (model.getCurrentUserTickets() != null) {
      FlowManager.getModelAdapter(Ticket.class).updateAll(model.getCurrentUserTickets());
    }
    return successful;
  }

  @Override
  public final boolean save(Admission model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    if (model.getCurrentUserTickets() != null) {
      FlowManager.getModelAdapter(Ticket.class).saveAll(model.getCurrentUserTickets(), wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(Admission model, DatabaseWrapper wrapper) {
    long successful = super.insert(model, wrapper);
    if (model.getCurrentUserTickets() != null) {
      FlowManager.getModelAdapter(Ticket.class).insertAll(model.getCurrentUserTickets(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean update(Admission model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getCurrentUserTickets() != null) {
      FlowManager.getModelAdapter(Ticket.class).updateAll(model.getCurrentUserTickets(), wrapper);
    }
    return successful;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Admission`(`id`,`activityId`,`startingAt`,`endingAt`,`professionalId`,`removed`,`lookingAtQueue`,`linkedAdmissionId`,`timeTableId`,`centerRoomId`,`capacityCache`,`capacityTotalCache`,`validTicketsCache`,`validLinkedTicketsCache`,`atQueueTicketsCache`,`usersNameListCache`,`customCapacity`,`details`,`wday`,`centerId`,`userDetails`,`availabilityTimeTableId`,`timeTableMismatch`,`branchBuildingId`,`fullLinkedAdmissionsIdsCache`,`ticketsCount`,`centerRooms`,`idForPhantom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Admission`(`id` TEXT, `activityId` INTEGER, `startingAt` TEXT, `endingAt` TEXT, `professionalId` TEXT, `removed` INTEGER, `lookingAtQueue` INTEGER, `linkedAdmissionId` INTEGER, `timeTableId` INTEGER, `centerRoomId` INTEGER, `capacityCache` INTEGER, `capacityTotalCache` INTEGER, `validTicketsCache` INTEGER, `validLinkedTicketsCache` INTEGER, `atQueueTicketsCache` INTEGER, `usersNameListCache` TEXT, `customCapacity` INTEGER, `details` TEXT, `wday` INTEGER, `centerId` INTEGER, `userDetails` TEXT, `availabilityTimeTableId` INTEGER, `timeTableMismatch` INTEGER, `branchBuildingId` INTEGER, `fullLinkedAdmissionsIdsCache` TEXT, `ticketsCount` INTEGER, `centerRooms` TEXT, `idForPhantom` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Admission` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Admission`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Admission` SET `id`=?,`activityId`=?,`startingAt`=?,`endingAt`=?,`professionalId`=?,`removed`=?,`lookingAtQueue`=?,`linkedAdmissionId`=?,`timeTableId`=?,`centerRoomId`=?,`capacityCache`=?,`capacityTotalCache`=?,`validTicketsCache`=?,`validLinkedTicketsCache`=?,`atQueueTicketsCache`=?,`usersNameListCache`=?,`customCapacity`=?,`details`=?,`wday`=?,`centerId`=?,`userDetails`=?,`availabilityTimeTableId`=?,`timeTableMismatch`=?,`branchBuildingId`=?,`fullLinkedAdmissionsIdsCache`=?,`ticketsCount`=?,`centerRooms`=?,`idForPhantom`=? WHERE `id`=?";
  }
}
