/*
 * Maps the Activity model to and from a SQLite table named Activity through DBFlow's ModelAdapter
 * contract, with one column per model field and the text id as the primary key. Static Property
 * objects name the 46 columns for query building. The adapter instance holds the type converters
 * that turn Date, Boolean, string-list, Image and Gallery values into storable numbers or strings.
 * Writes fill the placeholders of the insert, update and delete SQL in one fixed column order, and
 * loadFromCursor reads rows back by column name. ALL_COLUMN_PROPERTIES, the creation, insert and
 * update SQL, and the insert and update bind methods must all keep the same column order.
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
import com.beldavik.model.data.typeconverter.GalleryTypeConverter;
import com.beldavik.model.data.typeconverter.ImageTypeConverter;
import com.beldavik.model.data.typeconverter.StringArrayListTypeConverter;

import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter registered for Activity. The library asks it for SQL text, has it bind model fields into
 * prepared statements or ContentValues, and has it fill models from cursors. The converted
 * Property objects reach back into the registered instance of this class for their converters, so
 * that instance must exist before such a property converts a value in a query.
 */
public final class Activity_Table extends ModelAdapter<Activity> {
  /**
   * Primary Key:
   */
  public static final Property<String> id = new Property<String>(Activity.class, "id");

  /**
   * Plain Property columns carry their value to SQL unchanged. In a query such as name.eq(x), the
   * property renders against the quoted column name with no conversion step, and a Java String
   * compares directly with the TEXT column.
   */
  public static final Property<String> name = new Property<String>(Activity.class, "name");

  public static final Property<String> description = new Property<String>(Activity.class, "description");

  /**
   * Date column stored as a number through the shared DateConverter, which maps a Date to its
   * epoch milliseconds, so a Date at 1000 ms is stored as 1000L. A static field cannot hold the
   * adapter's instance converter. The getter therefore fetches the adapter registered for the
   * table class each time a query needs the database form of a value.
   */
  public static final TypeConvertedProperty<Long, Date> startingDate = new TypeConvertedProperty<Long, Date>(Activity.class, "startingDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          // The cast only holds while the adapter registered for Activity is this class. If
          // another adapter type were registered, a query that converts a startingDate value would
          // throw ClassCastException here.
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
        }
      });

  /**
   * Uses the same DateConverter instance as startingDate and nextAdmissionAt, so a change to how
   * dates are stored changes all three columns together.
   */
  public static final TypeConvertedProperty<Long, Date> endingDate = new TypeConvertedProperty<Long, Date>(Activity.class, "endingDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
        }
      });

  /**
   * Integer columns like this one keep the boxed value as it is. The bind methods hand it to
   * bindNumberOrNull or ContentValues without conversion, and a null model value is written as SQL
   * NULL rather than 0.
   */
  public static final Property<Integer> maxTickets = new Property<Integer>(Activity.class, "maxTickets");

  /**
   * Boolean column stored through the shared BooleanConverter as an integer, with true as 1 and
   * false as 0; a null Boolean stays null in the row. Each Boolean column below uses this same
   * converter, so a query filtering on one of them compares against 1 or 0.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "removed", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  /**
   * Hours value kept as a raw integer; no unit conversion is applied to it anywhere in this
   * adapter.
   */
  public static final Property<Integer> cancelMaxHours = new Property<Integer>(Activity.class, "cancelMaxHours");

  public static final TypeConvertedProperty<Integer, Boolean> showAvailability = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "showAvailability", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> showCenterRooms = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "showCenterRooms", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final Property<Integer> tokensTypeId = new Property<Integer>(Activity.class, "tokensTypeId");

  public static final TypeConvertedProperty<Integer, Boolean> onePerDay = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "onePerDay", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> hideIfNotAvailable = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "hideIfNotAvailable", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  /**
   * Identifier columns such as this one and activitiesGroupId are plain TEXT. The creation SQL
   * declares no foreign key, so nothing in this table ties them to rows elsewhere.
   */
  public static final Property<String> branchBuildingId = new Property<String>(Activity.class, "branchBuildingId");

  public static final TypeConvertedProperty<Integer, Boolean> hideEmptyAtCenterCalendar = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "hideEmptyAtCenterCalendar", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> mergeAdmissions = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "mergeAdmissions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  /**
   * Unlike nextAdmissionAt, this value is a plain String that is stored and read back verbatim,
   * not passed through DateConverter. Ordering or comparing on it in SQL therefore compares text,
   * not numbers.
   */
  public static final Property<String> admissionsUpdatedAt = new Property<String>(Activity.class, "admissionsUpdatedAt");

  public static final TypeConvertedProperty<Integer, Boolean> showProfessionals = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "showProfessionals", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final Property<String> activitiesGroupId = new Property<String>(Activity.class, "activitiesGroupId");

  public static final TypeConvertedProperty<Integer, Boolean> allowNewTicketsWithoutTokens = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "allowNewTicketsWithoutTokens", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final Property<Integer> averageRating = new Property<Integer>(Activity.class, "averageRating");

  public static final Property<Integer> ticketsPerMonth = new Property<Integer>(Activity.class, "ticketsPerMonth");

  /**
   * Third column that uses DateConverter. It is stored as epoch milliseconds, so SQL range
   * conditions on it compare numbers.
   */
  public static final TypeConvertedProperty<Long, Date> nextAdmissionAt = new TypeConvertedProperty<Long, Date>(Activity.class, "nextAdmissionAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> showTicketsCount = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "showTicketsCount", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> allowCustomersToManageAutopurchaseSettings = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "allowCustomersToManageAutopurchaseSettings", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  /**
   * Latitude and longitude are the only REAL columns. They bind with bindDoubleOrNull and read
   * with getDoubleOrDefault, so they never pass through an integer conversion.
   */
  public static final Property<Double> latitude = new Property<Double>(Activity.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(Activity.class, "longitude");

  public static final Property<Integer> orderIndex = new Property<Integer>(Activity.class, "orderIndex");

  public static final Property<Integer> preorderHours = new Property<Integer>(Activity.class, "preorderHours");

  public static final TypeConvertedProperty<Integer, Boolean> requireMessage = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "requireMessage", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final Property<String> warningText = new Property<String>(Activity.class, "warningText");

  public static final TypeConvertedProperty<Integer, Boolean> hideToUsers = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "hideToUsers", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  /**
   * Mode value stored as a raw integer. This adapter gives its values no meaning and checks no
   * range.
   */
  public static final Property<Integer> scheduleMode = new Property<Integer>(Activity.class, "scheduleMode");

  public static final Property<Integer> preorderHoursLimit = new Property<Integer>(Activity.class, "preorderHoursLimit");

  public static final Property<Integer> admissionDurationMinutes = new Property<Integer>(Activity.class, "admissionDurationMinutes");

  public static final Property<Integer> offerEachMinutes = new Property<Integer>(Activity.class, "offerEachMinutes");

  public static final TypeConvertedProperty<Integer, Boolean> onlyOneSpecialPerPeriod = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "onlyOneSpecialPerPeriod", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> updatingAdmissions = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "updatingAdmissions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  /**
   * Stored as raw text, like admissionsUpdatedAt, and not through the date converter.
   */
  public static final Property<String> lastAdmissionAt = new Property<String>(Activity.class, "lastAdmissionAt");

  public static final Property<Integer> sendReminderHours = new Property<Integer>(Activity.class, "sendReminderHours");

  public static final TypeConvertedProperty<Integer, Boolean> reminderBySms = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "reminderBySms", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> sendConfirmationRequestNotifications = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "sendConfirmationRequestNotifications", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> notifyProfessionalOnEvent = new TypeConvertedProperty<Integer, Boolean>(Activity.class, "notifyProfessionalOnEvent", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  /**
   * A list of strings packed into one TEXT column by StringArrayListTypeConverter. That converter
   * is a per-adapter field rather than one held by the database holder. The getter still reaches
   * it through the registered adapter instance, as the shared converters are reached.
   */
  public static final TypeConvertedProperty<String, ArrayList<String>> datesAvailableCache = new TypeConvertedProperty<String, ArrayList<String>>(Activity.class, "datesAvailableCache", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).typeConverterStringArrayListTypeConverter;
        }
      });

  /**
   * Image object stored as TEXT by ImageTypeConverter. The stored format is whatever that
   * converter produces, so changing the converter changes how rows already on disk decode.
   */
  public static final TypeConvertedProperty<String, Image> image = new TypeConvertedProperty<String, Image>(Activity.class, "image", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).typeConverterImageTypeConverter;
        }
      });

  /**
   * Gallery object stored as TEXT by its own per-adapter GalleryTypeConverter, fetched through the
   * registered adapter instance.
   */
  public static final TypeConvertedProperty<String, Gallery> gallery = new TypeConvertedProperty<String, Gallery>(Activity.class, "gallery", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> table) {
          return (TypeConverter) ((Activity_Table)FlowManager.getInstanceAdapter(table)).typeConverterGalleryTypeConverter;
        }
      });

  /**
   * The order here matches the insert and update SQL and bind indexes 1 to 46. Callers that need
   * every column read this array through getAllColumnProperties, so a column added to the SQL but
   * not here would be missing from those callers.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,description,startingDate,endingDate,maxTickets,removed,cancelMaxHours,showAvailability,showCenterRooms,tokensTypeId,onePerDay,hideIfNotAvailable,branchBuildingId,hideEmptyAtCenterCalendar,mergeAdmissions,admissionsUpdatedAt,showProfessionals,activitiesGroupId,allowNewTicketsWithoutTokens,averageRating,ticketsPerMonth,nextAdmissionAt,showTicketsCount,allowCustomersToManageAutopurchaseSettings,latitude,longitude,orderIndex,preorderHours,requireMessage,warningText,hideToUsers,scheduleMode,preorderHoursLimit,admissionDurationMinutes,offerEachMinutes,onlyOneSpecialPerPeriod,updatingAdmissions,lastAdmissionAt,sendReminderHours,reminderBySms,sendConfirmationRequestNotifications,notifyProfessionalOnEvent,datesAvailableCache,image,gallery};

  /**
   * Date converter taken from the DatabaseHolder in the constructor. It is the instance registered
   * for Date across the database, not one owned by this table.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Boolean converter taken from the holder in the same way; all twenty-one Boolean columns in
   * this adapter go through it.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * The converters for the three custom types are created by this adapter itself, one instance per
   * adapter, and are not looked up in the holder.
   */
  private final StringArrayListTypeConverter typeConverterStringArrayListTypeConverter = new StringArrayListTypeConverter();

  private final GalleryTypeConverter typeConverterGalleryTypeConverter = new GalleryTypeConverter();

  private final ImageTypeConverter typeConverterImageTypeConverter = new ImageTypeConverter();

  /**
   * Created with the holder that owns the global converters and with the database definition
   * passed to the base adapter. Both casts below assume that the holder's converters for Date and
   * Boolean are DateConverter and BooleanConverter; any other registered type would fail here with
   * ClassCastException.
   */
  public Activity_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  /**
   * Lets the library tie this adapter to Activity when it resolves adapters by model class, as the
   * property getters do through FlowManager.
   */
  @Override
  public final Class<Activity> getModelClass() {
    return Activity.class;
  }

  /**
   * Supplies an empty Activity through its no-argument constructor; callers then fill it from a
   * row with loadFromCursor.
   */
  @Override
  public final Activity newInstance() {
    return new Activity();
  }

  /**
   * The name is returned already wrapped in backticks, the quoting used throughout the SQL strings
   * in this class, so callers can place it in SQL directly.
   */
  @Override
  public final String getTableName() {
    return "`Activity`";
  }

  /**
   * Maps a column name given as text to its static Property. Names are quoted first, so both id
   * and `id` reach the same case. Matching is exact and case-sensitive, so a name such as Id falls
   * through to the exception.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // For example, "maxTickets" becomes "`maxTickets`" and "`maxTickets`" is left as it is, so the
    // cases below only need the quoted form.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`name`":{
        return name;
      }
      case "`description`":{
        return description;
      }
      case "`startingDate`":{
        return startingDate;
      }
      case "`endingDate`":{
        return endingDate;
      }
      case "`maxTickets`":{
        return maxTickets;
      }
      case "`removed`":{
        return removed;
      }
      case "`cancelMaxHours`":{
        return cancelMaxHours;
      }
      case "`showAvailability`":{
        return showAvailability;
      }
      case "`showCenterRooms`":{
        return showCenterRooms;
      }
      case "`tokensTypeId`":{
        return tokensTypeId;
      }
      case "`onePerDay`":{
        return onePerDay;
      }
      case "`hideIfNotAvailable`":{
        return hideIfNotAvailable;
      }
      case "`branchBuildingId`":{
        return branchBuildingId;
      }
      case "`hideEmptyAtCenterCalendar`":{
        return hideEmptyAtCenterCalendar;
      }
      case "`mergeAdmissions`":{
        return mergeAdmissions;
      }
      case "`admissionsUpdatedAt`":{
        return admissionsUpdatedAt;
      }
      case "`showProfessionals`":{
        return showProfessionals;
      }
      case "`activitiesGroupId`":{
        return activitiesGroupId;
      }
      case "`allowNewTicketsWithoutTokens`":{
        return allowNewTicketsWithoutTokens;
      }
      case "`averageRating`":{
        return averageRating;
      }
      case "`ticketsPerMonth`":{
        return ticketsPerMonth;
      }
      case "`nextAdmissionAt`":{
        return nextAdmissionAt;
      }
      case "`showTicketsCount`":{
        return showTicketsCount;
      }
      case "`allowCustomersToManageAutopurchaseSettings`":{
        return allowCustomersToManageAutopurchaseSettings;
      }
      case "`latitude`":{
        return latitude;
      }
      case "`longitude`":{
        return longitude;
      }
      case "`orderIndex`":{
        return orderIndex;
      }
      case "`preorderHours`":{
        return preorderHours;
      }
      case "`requireMessage`":{
        return requireMessage;
      }
      case "`warningText`":{
        return warningText;
      }
      case "`hideToUsers`":{
        return hideToUsers;
      }
      case "`scheduleMode`":{
        return scheduleMode;
      }
      case "`preorderHoursLimit`":{
        return preorderHoursLimit;
      }
      case "`admissionDurationMinutes`":{
        return admissionDurationMinutes;
      }
      case "`offerEachMinutes`":{
        return offerEachMinutes;
      }
      case "`onlyOneSpecialPerPeriod`":{
        return onlyOneSpecialPerPeriod;
      }
      case "`updatingAdmissions`":{
        return updatingAdmissions;
      }
      case "`lastAdmissionAt`":{
        return lastAdmissionAt;
      }
      case "`sendReminderHours`":{
        return sendReminderHours;
      }
      case "`reminderBySms`":{
        return reminderBySms;
      }
      case "`sendConfirmationRequestNotifications`":{
        return sendConfirmationRequestNotifications;
      }
      case "`notifyProfessionalOnEvent`":{
        return notifyProfessionalOnEvent;
      }
      case "`datesAvailableCache`":{
        return datesAvailableCache;
      }
      case "`image`":{
        return image;
      }
      case "`gallery`":{
        return gallery;
      }
      // Any name not listed here, including a column that belongs to another table, lands in this
      // branch. The method has no fallback to a generic property.
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Returns the shared static array itself, not a copy. Callers must treat it as read-only,
   * because any change would be seen by every later caller.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * CREATE TABLE IF NOT EXISTS leaves an existing Activity table as it is. A column added to this
   * string therefore reaches a device that already has the table only through a separate
   * migration. Booleans are stored as INTEGER, coordinates as REAL, and the id alone forms the
   * primary key.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Activity`(`id` TEXT, `name` TEXT, `description` TEXT, `startingDate` TEXT, `endingDate` TEXT, `maxTickets` INTEGER, `removed` INTEGER, `cancelMaxHours` INTEGER, `showAvailability` INTEGER, `showCenterRooms` INTEGER, `tokensTypeId` INTEGER, `onePerDay` INTEGER, `hideIfNotAvailable` INTEGER, `branchBuildingId` TEXT, `hideEmptyAtCenterCalendar` INTEGER, `mergeAdmissions` INTEGER, `admissionsUpdatedAt` TEXT, `showProfessionals` INTEGER, `activitiesGroupId` TEXT, `allowNewTicketsWithoutTokens` INTEGER, `averageRating` INTEGER, `ticketsPerMonth` INTEGER, `nextAdmissionAt` TEXT, `showTicketsCount` INTEGER, `allowCustomersToManageAutopurchaseSettings` INTEGER, `latitude` REAL, `longitude` REAL, `orderIndex` INTEGER, `preorderHours` INTEGER, `requireMessage` INTEGER, `warningText` TEXT, `hideToUsers` INTEGER, `scheduleMode` INTEGER, `preorderHoursLimit` INTEGER, `admissionDurationMinutes` INTEGER, `offerEachMinutes` INTEGER, `onlyOneSpecialPerPeriod` INTEGER, `updatingAdmissions` INTEGER, `lastAdmissionAt` TEXT, `sendReminderHours` INTEGER, `reminderBySms` INTEGER, `sendConfirmationRequestNotifications` INTEGER, `notifyProfessionalOnEvent` INTEGER, `datesAvailableCache` TEXT, `image` TEXT, `gallery` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Fills the 46 placeholders of getCompiledStatementQuery in column order, offset by start. With
   * start 0 the id goes to index 1 and gallery to index 46; with start 5 they move to 6 and 51.
   * Each field is null-checked, converted if it has a converter, then bound. A null field binds
   * SQL NULL rather than being skipped, so all 46 placeholders are set on each call.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Activity model, int start) {
    // Both branches set the placeholder, the second with NULL, so a statement reused from an
    // earlier call cannot keep an old value at this index.
    if (model.getId() != null) {
      statement.bindStringOrNull(1 + start, model.getId());
    } else {
      statement.bindStringOrNull(1 + start, null);
    }
    if (model.getName() != null) {
      statement.bindStringOrNull(2 + start, model.getName());
    } else {
      statement.bindStringOrNull(2 + start, null);
    }
    if (model.getDescription() != null) {
      statement.bindStringOrNull(3 + start, model.getDescription());
    } else {
      statement.bindStringOrNull(3 + start, null);
    }
    // Dates go through DateConverter before binding. A Date at 1,500,000 ms gives refStartingDate
    // 1500000L, which is bound as a number; a null Date leaves refStartingDate null and binds
    // NULL.
    Long refStartingDate = null;
    if (model.getStartingDate() != null) {
      refStartingDate = model.getStartingDate() != null ? global_typeConverterDateConverter.getDBValue(model.getStartingDate()) : null;
    }
    if (refStartingDate != null) {
      statement.bindNumberOrNull(4 + start, refStartingDate.longValue());
    } else {
      statement.bindNumberOrNull(4 + start, null);
    }
    Long refEndingDate = null;
    if (model.getEndingDate() != null) {
      refEndingDate = model.getEndingDate() != null ? global_typeConverterDateConverter.getDBValue(model.getEndingDate()) : null;
    }
    if (refEndingDate != null) {
      statement.bindNumberOrNull(5 + start, refEndingDate.longValue());
    } else {
      statement.bindNumberOrNull(5 + start, null);
    }
    if (model.getMaxTickets() != null) {
      statement.bindNumberOrNull(6 + start, model.getMaxTickets());
    } else {
      statement.bindNumberOrNull(6 + start, null);
    }
    // Booleans become 1 or 0 through BooleanConverter before binding; for example, isRemoved()
    // true binds 1 at index 7 + start. The converted Integer is widened with longValue() to a Long
    // for bindNumberOrNull.
    Integer refRemoved = null;
    if (model.isRemoved() != null) {
      refRemoved = model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null;
    }
    if (refRemoved != null) {
      statement.bindNumberOrNull(7 + start, refRemoved.longValue());
    } else {
      statement.bindNumberOrNull(7 + start, null);
    }
    if (model.getCancelMaxHours() != null) {
      statement.bindNumberOrNull(8 + start, model.getCancelMaxHours());
    } else {
      statement.bindNumberOrNull(8 + start, null);
    }
    Integer refShowAvailability = null;
    if (model.isShowAvailability() != null) {
      refShowAvailability = model.isShowAvailability() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowAvailability()) : null;
    }
    if (refShowAvailability != null) {
      statement.bindNumberOrNull(9 + start, refShowAvailability.longValue());
    } else {
      statement.bindNumberOrNull(9 + start, null);
    }
    Integer refShowCenterRooms = null;
    if (model.isShowCenterRooms() != null) {
      refShowCenterRooms = model.isShowCenterRooms() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowCenterRooms()) : null;
    }
    if (refShowCenterRooms != null) {
      statement.bindNumberOrNull(10 + start, refShowCenterRooms.longValue());
    } else {
      statement.bindNumberOrNull(10 + start, null);
    }
    // Raw integer, bound at index 11 + start with no conversion.
    if (model.getTokensTypeId() != null) {
      statement.bindNumberOrNull(11 + start, model.getTokensTypeId());
    } else {
      statement.bindNumberOrNull(11 + start, null);
    }
    Integer refOnePerDay = null;
    if (model.isOnePerDay() != null) {
      refOnePerDay = model.isOnePerDay() != null ? global_typeConverterBooleanConverter.getDBValue(model.isOnePerDay()) : null;
    }
    if (refOnePerDay != null) {
      statement.bindNumberOrNull(12 + start, refOnePerDay.longValue());
    } else {
      statement.bindNumberOrNull(12 + start, null);
    }
    Integer refHideIfNotAvailable = null;
    if (model.isHideIfNotAvailable() != null) {
      refHideIfNotAvailable = model.isHideIfNotAvailable() != null ? global_typeConverterBooleanConverter.getDBValue(model.isHideIfNotAvailable()) : null;
    }
    if (refHideIfNotAvailable != null) {
      statement.bindNumberOrNull(13 + start, refHideIfNotAvailable.longValue());
    } else {
      statement.bindNumberOrNull(13 + start, null);
    }
    if (model.getBranchBuildingId() != null) {
      statement.bindStringOrNull(14 + start, model.getBranchBuildingId());
    } else {
      statement.bindStringOrNull(14 + start, null);
    }
    Integer refHideEmptyAtCenterCalendar = null;
    if (model.isHideEmptyAtCenterCalendar() != null) {
      refHideEmptyAtCenterCalendar = model.isHideEmptyAtCenterCalendar() != null ? global_typeConverterBooleanConverter.getDBValue(model.isHideEmptyAtCenterCalendar()) : null;
    }
    if (refHideEmptyAtCenterCalendar != null) {
      statement.bindNumberOrNull(15 + start, refHideEmptyAtCenterCalendar.longValue());
    } else {
      statement.bindNumberOrNull(15 + start, null);
    }
    Integer refMergeAdmissions = null;
    if (model.isMergeAdmissions() != null) {
      refMergeAdmissions = model.isMergeAdmissions() != null ? global_typeConverterBooleanConverter.getDBValue(model.isMergeAdmissions()) : null;
    }
    if (refMergeAdmissions != null) {
      statement.bindNumberOrNull(16 + start, refMergeAdmissions.longValue());
    } else {
      statement.bindNumberOrNull(16 + start, null);
    }
    // Bound as text with bindStringOrNull at index 17 + start; no date parsing takes place.
    if (model.getAdmissionsUpdatedAt() != null) {
      statement.bindStringOrNull(17 + start, model.getAdmissionsUpdatedAt());
    } else {
      statement.bindStringOrNull(17 + start, null);
    }
    Integer refShowProfessionals = null;
    if (model.isShowProfessionals() != null) {
      refShowProfessionals = model.isShowProfessionals() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowProfessionals()) : null;
    }
    if (refShowProfessionals != null) {
      statement.bindNumberOrNull(18 + start, refShowProfessionals.longValue());
    } else {
      statement.bindNumberOrNull(18 + start, null);
    }
    if (model.getActivitiesGroupId() != null) {
      statement.bindStringOrNull(19 + start, model.getActivitiesGroupId());
    } else {
      statement.bindStringOrNull(19 + start, null);
    }
    Integer refAllowNewTicketsWithoutTokens = null;
    if (model.isAllowNewTicketsWithoutTokens() != null) {
      refAllowNewTicketsWithoutTokens = model.isAllowNewTicketsWithoutTokens() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAllowNewTicketsWithoutTokens()) : null;
    }
    if (refAllowNewTicketsWithoutTokens != null) {
      statement.bindNumberOrNull(20 + start, refAllowNewTicketsWithoutTokens.longValue());
    } else {
      statement.bindNumberOrNull(20 + start, null);
    }
    if (model.getAverageRating() != null) {
      statement.bindNumberOrNull(21 + start, model.getAverageRating());
    } else {
      statement.bindNumberOrNull(21 + start, null);
    }
    if (model.getTicketsPerMonth() != null) {
      statement.bindNumberOrNull(22 + start, model.getTicketsPerMonth());
    } else {
      statement.bindNumberOrNull(22 + start, null);
    }
    // The third date column binds its epoch milliseconds at index 23 + start.
    Long refNextAdmissionAt = null;
    if (model.getNextAdmissionAt() != null) {
      refNextAdmissionAt = model.getNextAdmissionAt() != null ? global_typeConverterDateConverter.getDBValue(model.getNextAdmissionAt()) : null;
    }
    if (refNextAdmissionAt != null) {
      statement.bindNumberOrNull(23 + start, refNextAdmissionAt.longValue());
    } else {
      statement.bindNumberOrNull(23 + start, null);
    }
    Integer refShowTicketsCount = null;
    if (model.isShowTicketsCount() != null) {
      refShowTicketsCount = model.isShowTicketsCount() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowTicketsCount()) : null;
    }
    if (refShowTicketsCount != null) {
      statement.bindNumberOrNull(24 + start, refShowTicketsCount.longValue());
    } else {
      statement.bindNumberOrNull(24 + start, null);
    }
    Integer refAllowCustomersToManageAutopurchaseSettings = null;
    if (model.isAllowCustomersToManageAutopurchaseSettings() != null) {
      refAllowCustomersToManageAutopurchaseSettings = model.isAllowCustomersToManageAutopurchaseSettings() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAllowCustomersToManageAutopurchaseSettings()) : null;
    }
    if (refAllowCustomersToManageAutopurchaseSettings != null) {
      statement.bindNumberOrNull(25 + start, refAllowCustomersToManageAutopurchaseSettings.longValue());
    } else {
      statement.bindNumberOrNull(25 + start, null);
    }
    // Coordinates bind through bindDoubleOrNull, which keeps them as floating-point values in the
    // REAL columns at indexes 26 and 27 plus start.
    if (model.getLatitude() != null) {
      statement.bindDoubleOrNull(26 + start, model.getLatitude());
    } else {
      statement.bindDoubleOrNull(26 + start, null);
    }
    if (model.getLongitude() != null) {
      statement.bindDoubleOrNull(27 + start, model.getLongitude());
    } else {
      statement.bindDoubleOrNull(27 + start, null);
    }
    if (model.getOrderIndex() != null) {
      statement.bindNumberOrNull(28 + start, model.getOrderIndex());
    } else {
      statement.bindNumberOrNull(28 + start, null);
    }
    if (model.getPreorderHours() != null) {
      statement.bindNumberOrNull(29 + start, model.getPreorderHours());
    } else {
      statement.bindNumberOrNull(29 + start, null);
    }
    Integer refRequireMessage = null;
    if (model.isRequireMessage() != null) {
      refRequireMessage = model.isRequireMessage() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRequireMessage()) : null;
    }
    if (refRequireMessage != null) {
      statement.bindNumberOrNull(30 + start, refRequireMessage.longValue());
    } else {
      statement.bindNumberOrNull(30 + start, null);
    }
    if (model.getWarningText() != null) {
      statement.bindStringOrNull(31 + start, model.getWarningText());
    } else {
      statement.bindStringOrNull(31 + start, null);
    }
    Integer refHideToUsers = null;
    if (model.isHideToUsers() != null) {
      refHideToUsers = model.isHideToUsers() != null ? global_typeConverterBooleanConverter.getDBValue(model.isHideToUsers()) : null;
    }
    if (refHideToUsers != null) {
      statement.bindNumberOrNull(32 + start, refHideToUsers.longValue());
    } else {
      statement.bindNumberOrNull(32 + start, null);
    }
    if (model.getScheduleMode() != null) {
      statement.bindNumberOrNull(33 + start, model.getScheduleMode());
    } else {
      statement.bindNumberOrNull(33 + start, null);
    }
    if (model.getPreorderHoursLimit() != null) {
      statement.bindNumberOrNull(34 + start, model.getPreorderHoursLimit());
    } else {
      statement.bindNumberOrNull(34 + start, null);
    }
    if (model.getAdmissionDurationMinutes() != null) {
      statement.bindNumberOrNull(35 + start, model.getAdmissionDurationMinutes());
    } else {
      statement.bindNumberOrNull(35 + start, null);
    }
    if (model.getOfferEachMinutes() != null) {
      statement.bindNumberOrNull(36 + start, model.getOfferEachMinutes());
    } else {
      statement.bindNumberOrNull(36 + start, null);
    }
    Integer refOnlyOneSpecialPerPeriod = null;
    if (model.isOnlyOneSpecialPerPeriod() != null) {
      refOnlyOneSpecialPerPeriod = model.isOnlyOneSpecialPerPeriod() != null ? global_typeConverterBooleanConverter.getDBValue(model.isOnlyOneSpecialPerPeriod()) : null;
    }
    if (refOnlyOneSpecialPerPeriod != null) {
      statement.bindNumberOrNull(37 + start, refOnlyOneSpecialPerPeriod.longValue());
    } else {
      statement.bindNumberOrNull(37 + start, null);
    }
    Integer refUpdatingAdmissions = null;
    if (model.isUpdatingAdmissions() != null) {
      refUpdatingAdmissions = model.isUpdatingAdmissions() != null ? global_typeConverterBooleanConverter.getDBValue(model.isUpdatingAdmissions()) : null;
    }
    if (refUpdatingAdmissions != null) {
      statement.bindNumberOrNull(38 + start, refUpdatingAdmissions.longValue());
    } else {
      statement.bindNumberOrNull(38 + start, null);
    }
    // Raw string at index 39 + start, matching the TEXT column declared for it.
    if (model.getLastAdmissionAt() != null) {
      statement.bindStringOrNull(39 + start, model.getLastAdmissionAt());
    } else {
      statement.bindStringOrNull(39 + start, null);
    }
    if (model.getSendReminderHours() != null) {
      statement.bindNumberOrNull(40 + start, model.getSendReminderHours());
    } else {
      statement.bindNumberOrNull(40 + start, null);
    }
    Integer refReminderBySms = null;
    if (model.isReminderBySms() != null) {
      refReminderBySms = model.isReminderBySms() != null ? global_typeConverterBooleanConverter.getDBValue(model.isReminderBySms()) : null;
    }
    if (refReminderBySms != null) {
      statement.bindNumberOrNull(41 + start, refReminderBySms.longValue());
    } else {
      statement.bindNumberOrNull(41 + start, null);
    }
    Integer refSendConfirmationRequestNotifications = null;
    if (model.isSendConfirmationRequestNotifications() != null) {
      refSendConfirmationRequestNotifications = model.isSendConfirmationRequestNotifications() != null ? global_typeConverterBooleanConverter.getDBValue(model.isSendConfirmationRequestNotifications()) : null;
    }
    if (refSendConfirmationRequestNotifications != null) {
      statement.bindNumberOrNull(42 + start, refSendConfirmationRequestNotifications.longValue());
    } else {
      statement.bindNumberOrNull(42 + start, null);
    }
    Integer refNotifyProfessionalOnEvent = null;
    if (model.isNotifyProfessionalOnEvent() != null) {
      refNotifyProfessionalOnEvent = model.isNotifyProfessionalOnEvent() != null ? global_typeConverterBooleanConverter.getDBValue(model.isNotifyProfessionalOnEvent()) : null;
    }
    if (refNotifyProfessionalOnEvent != null) {
      statement.bindNumberOrNull(43 + start, refNotifyProfessionalOnEvent.longValue());
    } else {
      statement.bindNumberOrNull(43 + start, null);
    }
    // The three custom converters produce Strings, bound with bindStringOrNull at indexes 44 to 46
    // plus start. If a converter returns null for a non-null value, the else branch still writes
    // the column as NULL.
    String refDatesAvailableCache = null;
    if (model.getDatesAvailableCache() != null) {
      refDatesAvailableCache = model.getDatesAvailableCache() != null ? typeConverterStringArrayListTypeConverter.getDBValue(model.getDatesAvailableCache()) : null;
    }
    if (refDatesAvailableCache != null) {
      statement.bindStringOrNull(44 + start, refDatesAvailableCache);
    } else {
      statement.bindStringOrNull(44 + start, null);
    }
    String refImage = null;
    if (model.getImage() != null) {
      refImage = model.getImage() != null ? typeConverterImageTypeConverter.getDBValue(model.getImage()) : null;
    }
    if (refImage != null) {
      statement.bindStringOrNull(45 + start, refImage);
    } else {
      statement.bindStringOrNull(45 + start, null);
    }
    String refGallery = null;
    if (model.getGallery() != null) {
      refGallery = model.getGallery() != null ? typeConverterGalleryTypeConverter.getDBValue(model.getGallery()) : null;
    }
    if (refGallery != null) {
      statement.bindStringOrNull(46 + start, refGallery);
    } else {
      statement.bindStringOrNull(46 + start, null);
    }
  }

  /**
   * Builds the same 46 column values as a ContentValues map, keyed by the backtick-quoted column
   * names used in the SQL. Null fields are put explicitly with putNull, so the map names all 46
   * columns and an insert from it sets each one, to NULL where the field is null. The conversions
   * match bindToInsertStatement.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Activity model) {
    if (model.getId() != null) {
      values.put("`id`", model.getId());
    } else {
      values.putNull("`id`");
    }
    if (model.getName() != null) {
      values.put("`name`", model.getName());
    } else {
      values.putNull("`name`");
    }
    if (model.getDescription() != null) {
      values.put("`description`", model.getDescription());
    } else {
      values.putNull("`description`");
    }
    // ContentValues stores the converted Long directly, so a Date at 2000 ms is put as 2000L under
    // `startingDate`.
    Long refStartingDate = null;
    if (model.getStartingDate() != null) {
      refStartingDate = model.getStartingDate() != null ? global_typeConverterDateConverter.getDBValue(model.getStartingDate()) : null;
    }
    if (refStartingDate != null) {
      values.put("`startingDate`", refStartingDate);
    } else {
      values.putNull("`startingDate`");
    }
    Long refEndingDate = null;
    if (model.getEndingDate() != null) {
      refEndingDate = model.getEndingDate() != null ? global_typeConverterDateConverter.getDBValue(model.getEndingDate()) : null;
    }
    if (refEndingDate != null) {
      values.put("`endingDate`", refEndingDate);
    } else {
      values.putNull("`endingDate`");
    }
    if (model.getMaxTickets() != null) {
      values.put("`maxTickets`", model.getMaxTickets());
    } else {
      values.putNull("`maxTickets`");
    }
    // Boolean fields are put as the converter's Integer, so true is stored as 1 and false as 0,
    // the same values the statement path binds.
    Integer refRemoved = null;
    if (model.isRemoved() != null) {
      refRemoved = model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null;
    }
    if (refRemoved != null) {
      values.put("`removed`", refRemoved);
    } else {
      values.putNull("`removed`");
    }
    if (model.getCancelMaxHours() != null) {
      values.put("`cancelMaxHours`", model.getCancelMaxHours());
    } else {
      values.putNull("`cancelMaxHours`");
    }
    Integer refShowAvailability = null;
    if (model.isShowAvailability() != null) {
      refShowAvailability = model.isShowAvailability() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowAvailability()) : null;
    }
    if (refShowAvailability != null) {
      values.put("`showAvailability`", refShowAvailability);
    } else {
      values.putNull("`showAvailability`");
    }
    Integer refShowCenterRooms = null;
    if (model.isShowCenterRooms() != null) {
      refShowCenterRooms = model.isShowCenterRooms() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowCenterRooms()) : null;
    }
    if (refShowCenterRooms != null) {
      values.put("`showCenterRooms`", refShowCenterRooms);
    } else {
      values.putNull("`showCenterRooms`");
    }
    if (model.getTokensTypeId() != null) {
      values.put("`tokensTypeId`", model.getTokensTypeId());
    } else {
      values.putNull("`tokensTypeId`");
    }
    Integer refOnePerDay = null;
    if (model.isOnePerDay() != null) {
      refOnePerDay = model.isOnePerDay() != null ? global_typeConverterBooleanConverter.getDBValue(model.isOnePerDay()) : null;
    }
    if (refOnePerDay != null) {
      values.put("`onePerDay`", refOnePerDay);
    } else {
      values.putNull("`onePerDay`");
    }
    Integer refHideIfNotAvailable = null;
    if (model.isHideIfNotAvailable() != null) {
      refHideIfNotAvailable = model.isHideIfNotAvailable() != null ? global_typeConverterBooleanConverter.getDBValue(model.isHideIfNotAvailable()) : null;
    }
    if (refHideIfNotAvailable != null) {
      values.put("`hideIfNotAvailable`", refHideIfNotAvailable);
    } else {
      values.putNull("`hideIfNotAvailable`");
    }
    if (model.getBranchBuildingId() != null) {
      values.put("`branchBuildingId`", model.getBranchBuildingId());
    } else {
      values.putNull("`branchBuildingId`");
    }
    Integer refHideEmptyAtCenterCalendar = null;
    if (model.isHideEmptyAtCenterCalendar() != null) {
      refHideEmptyAtCenterCalendar = model.isHideEmptyAtCenterCalendar() != null ? global_typeConverterBooleanConverter.getDBValue(model.isHideEmptyAtCenterCalendar()) : null;
    }
    if (refHideEmptyAtCenterCalendar != null) {
      values.put("`hideEmptyAtCenterCalendar`", refHideEmptyAtCenterCalendar);
    } else {
      values.putNull("`hideEmptyAtCenterCalendar`");
    }
    Integer refMergeAdmissions = null;
    if (model.isMergeAdmissions() != null) {
      refMergeAdmissions = model.isMergeAdmissions() != null ? global_typeConverterBooleanConverter.getDBValue(model.isMergeAdmissions()) : null;
    }
    if (refMergeAdmissions != null) {
      values.put("`mergeAdmissions`", refMergeAdmissions);
    } else {
      values.putNull("`mergeAdmissions`");
    }
    if (model.getAdmissionsUpdatedAt() != null) {
      values.put("`admissionsUpdatedAt`", model.getAdmissionsUpdatedAt());
    } else {
      values.putNull("`admissionsUpdatedAt`");
    }
    Integer refShowProfessionals = null;
    if (model.isShowProfessionals() != null) {
      refShowProfessionals = model.isShowProfessionals() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowProfessionals()) : null;
    }
    if (refShowProfessionals != null) {
      values.put("`showProfessionals`", refShowProfessionals);
    } else {
      values.putNull("`showProfessionals`");
    }
    if (model.getActivitiesGroupId() != null) {
      values.put("`activitiesGroupId`", model.getActivitiesGroupId());
    } else {
      values.putNull("`activitiesGroupId`");
    }
    Integer refAllowNewTicketsWithoutTokens = null;
    if (model.isAllowNewTicketsWithoutTokens() != null) {
      refAllowNewTicketsWithoutTokens = model.isAllowNewTicketsWithoutTokens() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAllowNewTicketsWithoutTokens()) : null;
    }
    if (refAllowNewTicketsWithoutTokens != null) {
      values.put("`allowNewTicketsWithoutTokens`", refAllowNewTicketsWithoutTokens);
    } else {
      values.putNull("`allowNewTicketsWithoutTokens`");
    }
    if (model.getAverageRating() != null) {
      values.put("`averageRating`", model.getAverageRating());
    } else {
      values.putNull("`averageRating`");
    }
    if (model.getTicketsPerMonth() != null) {
      values.put("`ticketsPerMonth`", model.getTicketsPerMonth());
    } else {
      values.putNull("`ticketsPerMonth`");
    }
    Long refNextAdmissionAt = null;
    if (model.getNextAdmissionAt() != null) {
      refNextAdmissionAt = model.getNextAdmissionAt() != null ? global_typeConverterDateConverter.getDBValue(model.getNextAdmissionAt()) : null;
    }
    if (refNextAdmissionAt != null) {
      values.put("`nextAdmissionAt`", refNextAdmissionAt);
    } else {
      values.putNull("`nextAdmissionAt`");
    }
    Integer refShowTicketsCount = null;
    if (model.isShowTicketsCount() != null) {
      refShowTicketsCount = model.isShowTicketsCount() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowTicketsCount()) : null;
    }
    if (refShowTicketsCount != null) {
      values.put("`showTicketsCount`", refShowTicketsCount);
    } else {
      values.putNull("`showTicketsCount`");
    }
    Integer refAllowCustomersToManageAutopurchaseSettings = null;
    if (model.isAllowCustomersToManageAutopurchaseSettings() != null) {
      refAllowCustomersToManageAutopurchaseSettings = model.isAllowCustomersToManageAutopurchaseSettings() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAllowCustomersToManageAutopurchaseSettings()) : null;
    }
    if (refAllowCustomersToManageAutopurchaseSettings != null) {
      values.put("`allowCustomersToManageAutopurchaseSettings`", refAllowCustomersToManageAutopurchaseSettings);
    } else {
      values.putNull("`allowCustomersToManageAutopurchaseSettings`");
    }
    // Latitude and longitude go into the map as Double values, matching their REAL columns.
    if (model.getLatitude() != null) {
      values.put("`latitude`", model.getLatitude());
    } else {
      values.putNull("`latitude`");
    }
    if (model.getLongitude() != null) {
      values.put("`longitude`", model.getLongitude());
    } else {
      values.putNull("`longitude`");
    }
    if (model.getOrderIndex() != null) {
      values.put("`orderIndex`", model.getOrderIndex());
    } else {
      values.putNull("`orderIndex`");
    }
    if (model.getPreorderHours() != null) {
      values.put("`preorderHours`", model.getPreorderHours());
    } else {
      values.putNull("`preorderHours`");
    }
    Integer refRequireMessage = null;
    if (model.isRequireMessage() != null) {
      refRequireMessage = model.isRequireMessage() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRequireMessage()) : null;
    }
    if (refRequireMessage != null) {
      values.put("`requireMessage`", refRequireMessage);
    } else {
      values.putNull("`requireMessage`");
    }
    if (model.getWarningText() != null) {
      values.put("`warningText`", model.getWarningText());
    } else {
      values.putNull("`warningText`");
    }
    Integer refHideToUsers = null;
    if (model.isHideToUsers() != null) {
      refHideToUsers = model.isHideToUsers() != null ? global_typeConverterBooleanConverter.getDBValue(model.isHideToUsers()) : null;
    }
    if (refHideToUsers != null) {
      values.put("`hideToUsers`", refHideToUsers);
    } else {
      values.putNull("`hideToUsers`");
    }
    if (model.getScheduleMode() != null) {
      values.put("`scheduleMode`", model.getScheduleMode());
    } else {
      values.putNull("`scheduleMode`");
    }
    if (model.getPreorderHoursLimit() != null) {
      values.put("`preorderHoursLimit`", model.getPreorderHoursLimit());
    } else {
      values.putNull("`preorderHoursLimit`");
    }
    if (model.getAdmissionDurationMinutes() != null) {
      values.put("`admissionDurationMinutes`", model.getAdmissionDurationMinutes());
    } else {
      values.putNull("`admissionDurationMinutes`");
    }
    if (model.getOfferEachMinutes() != null) {
      values.put("`offerEachMinutes`", model.getOfferEachMinutes());
    } else {
      values.putNull("`offerEachMinutes`");
    }
    Integer refOnlyOneSpecialPerPeriod = null;
    if (model.isOnlyOneSpecialPerPeriod() != null) {
      refOnlyOneSpecialPerPeriod = model.isOnlyOneSpecialPerPeriod() != null ? global_typeConverterBooleanConverter.getDBValue(model.isOnlyOneSpecialPerPeriod()) : null;
    }
    if (refOnlyOneSpecialPerPeriod != null) {
      values.put("`onlyOneSpecialPerPeriod`", refOnlyOneSpecialPerPeriod);
    } else {
      values.putNull("`onlyOneSpecialPerPeriod`");
    }
    Integer refUpdatingAdmissions = null;
    if (model.isUpdatingAdmissions() != null) {
      refUpdatingAdmissions = model.isUpdatingAdmissions() != null ? global_typeConverterBooleanConverter.getDBValue(model.isUpdatingAdmissions()) : null;
    }
    if (refUpdatingAdmissions != null) {
      values.put("`updatingAdmissions`", refUpdatingAdmissions);
    } else {
      values.putNull("`updatingAdmissions`");
    }
    // Put verbatim as a String, like admissionsUpdatedAt.
    if (model.getLastAdmissionAt() != null) {
      values.put("`lastAdmissionAt`", model.getLastAdmissionAt());
    } else {
      values.putNull("`lastAdmissionAt`");
    }
    if (model.getSendReminderHours() != null) {
      values.put("`sendReminderHours`", model.getSendReminderHours());
    } else {
      values.putNull("`sendReminderHours`");
    }
    Integer refReminderBySms = null;
    if (model.isReminderBySms() != null) {
      refReminderBySms = model.isReminderBySms() != null ? global_typeConverterBooleanConverter.getDBValue(model.isReminderBySms()) : null;
    }
    if (refReminderBySms != null) {
      values.put("`reminderBySms`", refReminderBySms);
    } else {
      values.putNull("`reminderBySms`");
    }
    Integer refSendConfirmationRequestNotifications = null;
    if (model.isSendConfirmationRequestNotifications() != null) {
      refSendConfirmationRequestNotifications = model.isSendConfirmationRequestNotifications() != null ? global_typeConverterBooleanConverter.getDBValue(model.isSendConfirmationRequestNotifications()) : null;
    }
    if (refSendConfirmationRequestNotifications != null) {
      values.put("`sendConfirmationRequestNotifications`", refSendConfirmationRequestNotifications);
    } else {
      values.putNull("`sendConfirmationRequestNotifications`");
    }
    Integer refNotifyProfessionalOnEvent = null;
    if (model.isNotifyProfessionalOnEvent() != null) {
      refNotifyProfessionalOnEvent = model.isNotifyProfessionalOnEvent() != null ? global_typeConverterBooleanConverter.getDBValue(model.isNotifyProfessionalOnEvent()) : null;
    }
    if (refNotifyProfessionalOnEvent != null) {
      values.put("`notifyProfessionalOnEvent`", refNotifyProfessionalOnEvent);
    } else {
      values.putNull("`notifyProfessionalOnEvent`");
    }
    // Custom-converted fields are put as the converters' String output; a null result leads to
    // putNull.
    String refDatesAvailableCache = null;
    if (model.getDatesAvailableCache() != null) {
      refDatesAvailableCache = model.getDatesAvailableCache() != null ? typeConverterStringArrayListTypeConverter.getDBValue(model.getDatesAvailableCache()) : null;
    }
    if (refDatesAvailableCache != null) {
      values.put("`datesAvailableCache`", refDatesAvailableCache);
    } else {
      values.putNull("`datesAvailableCache`");
    }
    String refImage = null;
    if (model.getImage() != null) {
      refImage = model.getImage() != null ? typeConverterImageTypeConverter.getDBValue(model.getImage()) : null;
    }
    if (refImage != null) {
      values.put("`image`", refImage);
    } else {
      values.putNull("`image`");
    }
    String refGallery = null;
    if (model.getGallery() != null) {
      refGallery = model.getGallery() != null ? typeConverterGalleryTypeConverter.getDBValue(model.getGallery()) : null;
    }
    if (refGallery != null) {
      values.put("`gallery`", refGallery);
    } else {
      values.putNull("`gallery`");
    }
  }

  /**
   * Binds the UPDATE from getUpdateStatementQuery with fixed indexes and no start offset. The 46
   * SET values take indexes 1 to 46 in the same order as the insert, and index 47 takes the id for
   * the WHERE clause. Conversions and null handling match bindToInsertStatement, so a value
   * written by update reads back the same as one written by insert.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Activity model) {
    if (model.getId() != null) {
      statement.bindStringOrNull(1, model.getId());
    } else {
      statement.bindStringOrNull(1, null);
    }
    if (model.getName() != null) {
      statement.bindStringOrNull(2, model.getName());
    } else {
      statement.bindStringOrNull(2, null);
    }
    if (model.getDescription() != null) {
      statement.bindStringOrNull(3, model.getDescription());
    } else {
      statement.bindStringOrNull(3, null);
    }
    Long refStartingDate = null;
    if (model.getStartingDate() != null) {
      refStartingDate = model.getStartingDate() != null ? global_typeConverterDateConverter.getDBValue(model.getStartingDate()) : null;
    }
    if (refStartingDate != null) {
      statement.bindNumberOrNull(4, refStartingDate.longValue());
    } else {
      statement.bindNumberOrNull(4, null);
    }
    Long refEndingDate = null;
    if (model.getEndingDate() != null) {
      refEndingDate = model.getEndingDate() != null ? global_typeConverterDateConverter.getDBValue(model.getEndingDate()) : null;
    }
    if (refEndingDate != null) {
      statement.bindNumberOrNull(5, refEndingDate.longValue());
    } else {
      statement.bindNumberOrNull(5, null);
    }
    if (model.getMaxTickets() != null) {
      statement.bindNumberOrNull(6, model.getMaxTickets());
    } else {
      statement.bindNumberOrNull(6, null);
    }
    // Index 7 here corresponds to index 7 + start on the insert path; the fixed numbering is what
    // ties each value to its SET column.
    Integer refRemoved = null;
    if (model.isRemoved() != null) {
      refRemoved = model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null;
    }
    if (refRemoved != null) {
      statement.bindNumberOrNull(7, refRemoved.longValue());
    } else {
      statement.bindNumberOrNull(7, null);
    }
    if (model.getCancelMaxHours() != null) {
      statement.bindNumberOrNull(8, model.getCancelMaxHours());
    } else {
      statement.bindNumberOrNull(8, null);
    }
    Integer refShowAvailability = null;
    if (model.isShowAvailability() != null) {
      refShowAvailability = model.isShowAvailability() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowAvailability()) : null;
    }
    if (refShowAvailability != null) {
      statement.bindNumberOrNull(9, refShowAvailability.longValue());
    } else {
      statement.bindNumberOrNull(9, null);
    }
    Integer refShowCenterRooms = null;
    if (model.isShowCenterRooms() != null) {
      refShowCenterRooms = model.isShowCenterRooms() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowCenterRooms()) : null;
    }
    if (refShowCenterRooms != null) {
      statement.bindNumberOrNull(10, refShowCenterRooms.longValue());
    } else {
      statement.bindNumberOrNull(10, null);
    }
    if (model.getTokensTypeId() != null) {
      statement.bindNumberOrNull(11, model.getTokensTypeId());
    } else {
      statement.bindNumberOrNull(11, null);
    }
    Integer refOnePerDay = null;
    if (model.isOnePerDay() != null) {
      refOnePerDay = model.isOnePerDay() != null ? global_typeConverterBooleanConverter.getDBValue(model.isOnePerDay()) : null;
    }
    if (refOnePerDay != null) {
      statement.bindNumberOrNull(12, refOnePerDay.longValue());
    } else {
      statement.bindNumberOrNull(12, null);
    }
    Integer refHideIfNotAvailable = null;
    if (model.isHideIfNotAvailable() != null) {
      refHideIfNotAvailable = model.isHideIfNotAvailable() != null ? global_typeConverterBooleanConverter.getDBValue(model.isHideIfNotAvailable()) : null;
    }
    if (refHideIfNotAvailable != null) {
      statement.bindNumberOrNull(13, refHideIfNotAvailable.longValue());
    } else {
      statement.bindNumberOrNull(13, null);
    }
    if (model.getBranchBuildingId() != null) {
      statement.bindStringOrNull(14, model.getBranchBuildingId());
    } else {
      statement.bindStringOrNull(14, null);
    }
    Integer refHideEmptyAtCenterCalendar = null;
    if (model.isHideEmptyAtCenterCalendar() != null) {
      refHideEmptyAtCenterCalendar = model.isHideEmptyAtCenterCalendar() != null ? global_typeConverterBooleanConverter.getDBValue(model.isHideEmptyAtCenterCalendar()) : null;
    }
    if (refHideEmptyAtCenterCalendar != null) {
      statement.bindNumberOrNull(15, refHideEmptyAtCenterCalendar.longValue());
    } else {
      statement.bindNumberOrNull(15, null);
    }
    Integer refMergeAdmissions = null;
    if (model.isMergeAdmissions() != null) {
      refMergeAdmissions = model.isMergeAdmissions() != null ? global_typeConverterBooleanConverter.getDBValue(model.isMergeAdmissions()) : null;
    }
    if (refMergeAdmissions != null) {
      statement.bindNumberOrNull(16, refMergeAdmissions.longValue());
    } else {
      statement.bindNumberOrNull(16, null);
    }
    if (model.getAdmissionsUpdatedAt() != null) {
      statement.bindStringOrNull(17, model.getAdmissionsUpdatedAt());
    } else {
      statement.bindStringOrNull(17, null);
    }
    Integer refShowProfessionals = null;
    if (model.isShowProfessionals() != null) {
      refShowProfessionals = model.isShowProfessionals() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowProfessionals()) : null;
    }
    if (refShowProfessionals != null) {
      statement.bindNumberOrNull(18, refShowProfessionals.longValue());
    } else {
      statement.bindNumberOrNull(18, null);
    }
    if (model.getActivitiesGroupId() != null) {
      statement.bindStringOrNull(19, model.getActivitiesGroupId());
    } else {
      statement.bindStringOrNull(19, null);
    }
    Integer refAllowNewTicketsWithoutTokens = null;
    if (model.isAllowNewTicketsWithoutTokens() != null) {
      refAllowNewTicketsWithoutTokens = model.isAllowNewTicketsWithoutTokens() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAllowNewTicketsWithoutTokens()) : null;
    }
    if (refAllowNewTicketsWithoutTokens != null) {
      statement.bindNumberOrNull(20, refAllowNewTicketsWithoutTokens.longValue());
    } else {
      statement.bindNumberOrNull(20, null);
    }
    if (model.getAverageRating() != null) {
      statement.bindNumberOrNull(21, model.getAverageRating());
    } else {
      statement.bindNumberOrNull(21, null);
    }
    if (model.getTicketsPerMonth() != null) {
      statement.bindNumberOrNull(22, model.getTicketsPerMonth());
    } else {
      statement.bindNumberOrNull(22, null);
    }
    Long refNextAdmissionAt = null;
    if (model.getNextAdmissionAt() != null) {
      refNextAdmissionAt = model.getNextAdmissionAt() != null ? global_typeConverterDateConverter.getDBValue(model.getNextAdmissionAt()) : null;
    }
    if (refNextAdmissionAt != null) {
      statement.bindNumberOrNull(23, refNextAdmissionAt.longValue());
    } else {
      statement.bindNumberOrNull(23, null);
    }
    Integer refShowTicketsCount = null;
    if (model.isShowTicketsCount() != null) {
      refShowTicketsCount = model.isShowTicketsCount() != null ? global_typeConverterBooleanConverter.getDBValue(model.isShowTicketsCount()) : null;
    }
    if (refShowTicketsCount != null) {
      statement.bindNumberOrNull(24, refShowTicketsCount.longValue());
    } else {
      statement.bindNumberOrNull(24, null);
    }
    Integer refAllowCustomersToManageAutopurchaseSettings = null;
    if (model.isAllowCustomersToManageAutopurchaseSettings() != null) {
      refAllowCustomersToManageAutopurchaseSettings = model.isAllowCustomersToManageAutopurchaseSettings() != null ? global_typeConverterBooleanConverter.getDBValue(model.isAllowCustomersToManageAutopurchaseSettings()) : null;
    }
    if (refAllowCustomersToManageAutopurchaseSettings != null) {
      statement.bindNumberOrNull(25, refAllowCustomersToManageAutopurchaseSettings.longValue());
    } else {
      statement.bindNumberOrNull(25, null);
    }
    // The REAL columns again use bindDoubleOrNull, at indexes 26 and 27.
    if (model.getLatitude() != null) {
      statement.bindDoubleOrNull(26, model.getLatitude());
    } else {
      statement.bindDoubleOrNull(26, null);
    }
    if (model.getLongitude() != null) {
      statement.bindDoubleOrNull(27, model.getLongitude());
    } else {
      statement.bindDoubleOrNull(27, null);
    }
    if (model.getOrderIndex() != null) {
      statement.bindNumberOrNull(28, model.getOrderIndex());
    } else {
      statement.bindNumberOrNull(28, null);
    }
    if (model.getPreorderHours() != null) {
      statement.bindNumberOrNull(29, model.getPreorderHours());
    } else {
      statement.bindNumberOrNull(29, null);
    }
    Integer refRequireMessage = null;
    if (model.isRequireMessage() != null) {
      refRequireMessage = model.isRequireMessage() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRequireMessage()) : null;
    }
    if (refRequireMessage != null) {
      statement.bindNumberOrNull(30, refRequireMessage.longValue());
    } else {
      statement.bindNumberOrNull(30, null);
    }
    if (model.getWarningText() != null) {
      statement.bindStringOrNull(31, model.getWarningText());
    } else {
      statement.bindStringOrNull(31, null);
    }
    Integer refHideToUsers = null;
    if (model.isHideToUsers() != null) {
      refHideToUsers = model.isHideToUsers() != null ? global_typeConverterBooleanConverter.getDBValue(model.isHideToUsers()) : null;
    }
    if (refHideToUsers != null) {
      statement.bindNumberOrNull(32, refHideToUsers.longValue());
    } else {
      statement.bindNumberOrNull(32, null);
    }
    if (model.getScheduleMode() != null) {
      statement.bindNumberOrNull(33, model.getScheduleMode());
    } else {
      statement.bindNumberOrNull(33, null);
    }
    if (model.getPreorderHoursLimit() != null) {
      statement.bindNumberOrNull(34, model.getPreorderHoursLimit());
    } else {
      statement.bindNumberOrNull(34, null);
    }
    if (model.getAdmissionDurationMinutes() != null) {
      statement.bindNumberOrNull(35, model.getAdmissionDurationMinutes());
    } else {
      statement.bindNumberOrNull(35, null);
    }
    if (model.getOfferEachMinutes() != null) {
      statement.bindNumberOrNull(36, model.getOfferEachMinutes());
    } else {
      statement.bindNumberOrNull(36, null);
    }
    Integer refOnlyOneSpecialPerPeriod = null;
    if (model.isOnlyOneSpecialPerPeriod() != null) {
      refOnlyOneSpecialPerPeriod = model.isOnlyOneSpecialPerPeriod() != null ? global_typeConverterBooleanConverter.getDBValue(model.isOnlyOneSpecialPerPeriod()) : null;
    }
    if (refOnlyOneSpecialPerPeriod != null) {
      statement.bindNumberOrNull(37, refOnlyOneSpecialPerPeriod.longValue());
    } else {
      statement.bindNumberOrNull(37, null);
    }
    Integer refUpdatingAdmissions = null;
    if (model.isUpdatingAdmissions() != null) {
      refUpdatingAdmissions = model.isUpdatingAdmissions() != null ? global_typeConverterBooleanConverter.getDBValue(model.isUpdatingAdmissions()) : null;
    }
    if (refUpdatingAdmissions != null) {
      statement.bindNumberOrNull(38, refUpdatingAdmissions.longValue());
    } else {
      statement.bindNumberOrNull(38, null);
    }
    if (model.getLastAdmissionAt() != null) {
      statement.bindStringOrNull(39, model.getLastAdmissionAt());
    } else {
      statement.bindStringOrNull(39, null);
    }
    if (model.getSendReminderHours() != null) {
      statement.bindNumberOrNull(40, model.getSendReminderHours());
    } else {
      statement.bindNumberOrNull(40, null);
    }
    Integer refReminderBySms = null;
    if (model.isReminderBySms() != null) {
      refReminderBySms = model.isReminderBySms() != null ? global_typeConverterBooleanConverter.getDBValue(model.isReminderBySms()) : null;
    }
    if (refReminderBySms != null) {
      statement.bindNumberOrNull(41, refReminderBySms.longValue());
    } else {
      statement.bindNumberOrNull(41, null);
    }
    Integer refSendConfirmationRequestNotifications = null;
    if (model.isSendConfirmationRequestNotifications() != null) {
      refSendConfirmationRequestNotifications = model.isSendConfirmationRequestNotifications() != null ? global_typeConverterBooleanConverter.getDBValue(model.isSendConfirmationRequestNotifications()) : null;
    }
    if (refSendConfirmationRequestNotifications != null) {
      statement.bindNumberOrNull(42, refSendConfirmationRequestNotifications.longValue());
    } else {
      statement.bindNumberOrNull(42, null);
    }
    Integer refNotifyProfessionalOnEvent = null;
    if (model.isNotifyProfessionalOnEvent() != null) {
      refNotifyProfessionalOnEvent = model.isNotifyProfessionalOnEvent() != null ? global_typeConverterBooleanConverter.getDBValue(model.isNotifyProfessionalOnEvent()) : null;
    }
    if (refNotifyProfessionalOnEvent != null) {
      statement.bindNumberOrNull(43, refNotifyProfessionalOnEvent.longValue());
    } else {
      statement.bindNumberOrNull(43, null);
    }
    // Custom-converted text fills indexes 44 to 46, the last three SET placeholders before the
    // WHERE id.
    String refDatesAvailableCache = null;
    if (model.getDatesAvailableCache() != null) {
      refDatesAvailableCache = model.getDatesAvailableCache() != null ? typeConverterStringArrayListTypeConverter.getDBValue(model.getDatesAvailableCache()) : null;
    }
    if (refDatesAvailableCache != null) {
      statement.bindStringOrNull(44, refDatesAvailableCache);
    } else {
      statement.bindStringOrNull(44, null);
    }
    String refImage = null;
    if (model.getImage() != null) {
      refImage = model.getImage() != null ? typeConverterImageTypeConverter.getDBValue(model.getImage()) : null;
    }
    if (refImage != null) {
      statement.bindStringOrNull(45, refImage);
    } else {
      statement.bindStringOrNull(45, null);
    }
    String refGallery = null;
    if (model.getGallery() != null) {
      refGallery = model.getGallery() != null ? typeConverterGalleryTypeConverter.getDBValue(model.getGallery()) : null;
    }
    if (refGallery != null) {
      statement.bindStringOrNull(46, refGallery);
    } else {
      statement.bindStringOrNull(46, null);
    }
    // Index 47 binds the WHERE `id`=? placeholder from the same getId() used for SET index 1. The
    // statement therefore only matches a row whose id equals the model's current id; a model whose
    // id was changed in memory updates the row carrying the new id, if there is one, not the old
    // row.
    if (model.getId() != null) {
      statement.bindStringOrNull(47, model.getId());
    } else {
      statement.bindStringOrNull(47, null);
    }
  }

  /**
   * Binds the single placeholder of getDeleteStatementQuery with the id. A null id binds NULL, and
   * because `id`=NULL is never true in SQL, the delete then removes no rows.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Activity model) {
    if (model.getId() != null) {
      statement.bindStringOrNull(1, model.getId());
    } else {
      statement.bindStringOrNull(1, null);
    }
  }

  /**
   * Holds 46 SET assignments in column order followed by WHERE `id`=?, 47 placeholders in all,
   * filled by bindToUpdateStatement. Reordering either side without the other writes values into
   * the wrong columns.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Activity` SET `id`=?,`name`=?,`description`=?,`startingDate`=?,`endingDate`=?,`maxTickets`=?,`removed`=?,`cancelMaxHours`=?,`showAvailability`=?,`showCenterRooms`=?,`tokensTypeId`=?,`onePerDay`=?,`hideIfNotAvailable`=?,`branchBuildingId`=?,`hideEmptyAtCenterCalendar`=?,`mergeAdmissions`=?,`admissionsUpdatedAt`=?,`showProfessionals`=?,`activitiesGroupId`=?,`allowNewTicketsWithoutTokens`=?,`averageRating`=?,`ticketsPerMonth`=?,`nextAdmissionAt`=?,`showTicketsCount`=?,`allowCustomersToManageAutopurchaseSettings`=?,`latitude`=?,`longitude`=?,`orderIndex`=?,`preorderHours`=?,`requireMessage`=?,`warningText`=?,`hideToUsers`=?,`scheduleMode`=?,`preorderHoursLimit`=?,`admissionDurationMinutes`=?,`offerEachMinutes`=?,`onlyOneSpecialPerPeriod`=?,`updatingAdmissions`=?,`lastAdmissionAt`=?,`sendReminderHours`=?,`reminderBySms`=?,`sendConfirmationRequestNotifications`=?,`notifyProfessionalOnEvent`=?,`datesAvailableCache`=?,`image`=?,`gallery`=? WHERE `id`=?";
  }

  /**
   * Matches on the primary key only, with one placeholder bound by bindToDeleteStatement.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Activity` WHERE `id`=?";
  }

  /**
   * The column list and the 46 placeholders line up one to one with the indexes used by
   * bindToInsertStatement. The SQL has no conflict clause, so inserting a model whose id already
   * exists violates the primary key and the insert fails.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Activity`(`id`,`name`,`description`,`startingDate`,`endingDate`,`maxTickets`,`removed`,`cancelMaxHours`,`showAvailability`,`showCenterRooms`,`tokensTypeId`,`onePerDay`,`hideIfNotAvailable`,`branchBuildingId`,`hideEmptyAtCenterCalendar`,`mergeAdmissions`,`admissionsUpdatedAt`,`showProfessionals`,`activitiesGroupId`,`allowNewTicketsWithoutTokens`,`averageRating`,`ticketsPerMonth`,`nextAdmissionAt`,`showTicketsCount`,`allowCustomersToManageAutopurchaseSettings`,`latitude`,`longitude`,`orderIndex`,`preorderHours`,`requireMessage`,`warningText`,`hideToUsers`,`scheduleMode`,`preorderHoursLimit`,`admissionDurationMinutes`,`offerEachMinutes`,`onlyOneSpecialPerPeriod`,`updatingAdmissions`,`lastAdmissionAt`,`sendReminderHours`,`reminderBySms`,`sendConfirmationRequestNotifications`,`notifyProfessionalOnEvent`,`datesAvailableCache`,`image`,`gallery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Reads the current cursor row into the given model. Each column is found by name rather than by
   * position, so the query's column order does not matter, and columns left out of a partial
   * projection are handled. String, integer and double fields use the OrDefault getters; converted
   * fields check the column index and SQL NULL themselves, then pass either the raw value or null
   * to their converter.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Activity model) {
    // getStringOrDefault yields null when the column is absent or holds NULL, so a row read
    // without its id leaves the model with a null id.
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    // getColumnIndex returns -1 when the cursor lacks the column, and the check comes before
    // isNull so that no invalid index is read. Either case falls to the else branch, where
    // DateConverter turns null into a null Date.
    int index_startingDate = cursor.getColumnIndex("startingDate");
    if (index_startingDate != -1 && !cursor.isNull(index_startingDate)) {
      model.setStartingDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_startingDate)));
    } else {
      model.setStartingDate(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_endingDate = cursor.getColumnIndex("endingDate");
    if (index_endingDate != -1 && !cursor.isNull(index_endingDate)) {
      model.setEndingDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_endingDate)));
    } else {
      model.setEndingDate(global_typeConverterDateConverter.getModelValue(null));
    }
    // A null default keeps an absent or NULL column distinct from 0; a default of 0 would make a
    // missing maxTickets look like a real zero.
    model.setMaxTickets(cursor.getIntOrDefault("maxTickets", null));
    int index_removed = cursor.getColumnIndex("removed");
    if (index_removed != -1 && !cursor.isNull(index_removed)) {
      // The stored integer becomes a Boolean, 1 reading as true and 0 as false. NULL or a missing
      // column gives null through the else branch.
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_removed)));
    } else {
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setCancelMaxHours(cursor.getIntOrDefault("cancelMaxHours", null));
    int index_showAvailability = cursor.getColumnIndex("showAvailability");
    if (index_showAvailability != -1 && !cursor.isNull(index_showAvailability)) {
      model.setShowAvailability(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_showAvailability)));
    } else {
      model.setShowAvailability(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_showCenterRooms = cursor.getColumnIndex("showCenterRooms");
    if (index_showCenterRooms != -1 && !cursor.isNull(index_showCenterRooms)) {
      model.setShowCenterRooms(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_showCenterRooms)));
    } else {
      model.setShowCenterRooms(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setTokensTypeId(cursor.getIntOrDefault("tokensTypeId", null));
    int index_onePerDay = cursor.getColumnIndex("onePerDay");
    if (index_onePerDay != -1 && !cursor.isNull(index_onePerDay)) {
      model.setOnePerDay(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_onePerDay)));
    } else {
      model.setOnePerDay(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_hideIfNotAvailable = cursor.getColumnIndex("hideIfNotAvailable");
    if (index_hideIfNotAvailable != -1 && !cursor.isNull(index_hideIfNotAvailable)) {
      model.setHideIfNotAvailable(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_hideIfNotAvailable)));
    } else {
      model.setHideIfNotAvailable(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setBranchBuildingId(cursor.getStringOrDefault("branchBuildingId"));
    int index_hideEmptyAtCenterCalendar = cursor.getColumnIndex("hideEmptyAtCenterCalendar");
    if (index_hideEmptyAtCenterCalendar != -1 && !cursor.isNull(index_hideEmptyAtCenterCalendar)) {
      model.setHideEmptyAtCenterCalendar(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_hideEmptyAtCenterCalendar)));
    } else {
      model.setHideEmptyAtCenterCalendar(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_mergeAdmissions = cursor.getColumnIndex("mergeAdmissions");
    if (index_mergeAdmissions != -1 && !cursor.isNull(index_mergeAdmissions)) {
      model.setMergeAdmissions(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_mergeAdmissions)));
    } else {
      model.setMergeAdmissions(global_typeConverterBooleanConverter.getModelValue(null));
    }
    // Read back as plain text, matching how it was bound.
    model.setAdmissionsUpdatedAt(cursor.getStringOrDefault("admissionsUpdatedAt"));
    int index_showProfessionals = cursor.getColumnIndex("showProfessionals");
    if (index_showProfessionals != -1 && !cursor.isNull(index_showProfessionals)) {
      model.setShowProfessionals(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_showProfessionals)));
    } else {
      model.setShowProfessionals(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setActivitiesGroupId(cursor.getStringOrDefault("activitiesGroupId"));
    int index_allowNewTicketsWithoutTokens = cursor.getColumnIndex("allowNewTicketsWithoutTokens");
    if (index_allowNewTicketsWithoutTokens != -1 && !cursor.isNull(index_allowNewTicketsWithoutTokens)) {
      model.setAllowNewTicketsWithoutTokens(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_allowNewTicketsWithoutTokens)));
    } else {
      model.setAllowNewTicketsWithoutTokens(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setAverageRating(cursor.getIntOrDefault("averageRating", null));
    model.setTicketsPerMonth(cursor.getIntOrDefault("ticketsPerMonth", null));
    // A stored 1500000 becomes a Date 1,500,000 ms after the epoch.
    int index_nextAdmissionAt = cursor.getColumnIndex("nextAdmissionAt");
    if (index_nextAdmissionAt != -1 && !cursor.isNull(index_nextAdmissionAt)) {
      model.setNextAdmissionAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_nextAdmissionAt)));
    } else {
      model.setNextAdmissionAt(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_showTicketsCount = cursor.getColumnIndex("showTicketsCount");
    if (index_showTicketsCount != -1 && !cursor.isNull(index_showTicketsCount)) {
      model.setShowTicketsCount(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_showTicketsCount)));
    } else {
      model.setShowTicketsCount(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_allowCustomersToManageAutopurchaseSettings = cursor.getColumnIndex("allowCustomersToManageAutopurchaseSettings");
    if (index_allowCustomersToManageAutopurchaseSettings != -1 && !cursor.isNull(index_allowCustomersToManageAutopurchaseSettings)) {
      model.setAllowCustomersToManageAutopurchaseSettings(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_allowCustomersToManageAutopurchaseSettings)));
    } else {
      model.setAllowCustomersToManageAutopurchaseSettings(global_typeConverterBooleanConverter.getModelValue(null));
    }
    // Coordinates default to null rather than 0.0, so a missing position is not mistaken for the
    // point 0,0.
    model.setLatitude(cursor.getDoubleOrDefault("latitude", null));
    model.setLongitude(cursor.getDoubleOrDefault("longitude", null));
    model.setOrderIndex(cursor.getIntOrDefault("orderIndex", null));
    model.setPreorderHours(cursor.getIntOrDefault("preorderHours", null));
    int index_requireMessage = cursor.getColumnIndex("requireMessage");
    if (index_requireMessage != -1 && !cursor.isNull(index_requireMessage)) {
      model.setRequireMessage(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_requireMessage)));
    } else {
      model.setRequireMessage(global_typeConverterBooleanConverter.getModelValue(null));
    }
    model.setWarningText(cursor.getStringOrDefault("warningText"));
    int index_hideToUsers = cursor.getColumnIndex("hideToUsers");
    if (index_hideToUsers != -1 && !cursor.isNull(index_hideToUsers)) {
      model.setHideToUsers(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_hideToUsers)));
    } else {
      model.setHideToUsers(global_typeConverterBooleanConverter.getModelValue(null));
    }
    // The four integers below keep the same null default, so only a stored value ever reaches the
    // model as a number.
    model.setScheduleMode(cursor.getIntOrDefault("scheduleMode", null));
    model.setPreorderHoursLimit(cursor.getIntOrDefault("preorderHoursLimit", null));
    model.setAdmissionDurationMinutes(cursor.getIntOrDefault("admissionDurationMinutes", null));
    model.setOfferEachMinutes(cursor.getIntOrDefault("offerEachMinutes", null));
    int index_onlyOneSpecialPerPeriod = cursor.getColumnIndex("onlyOneSpecialPerPeriod");
    if (index_onlyOneSpecialPerPeriod != -1 && !cursor.isNull(index_onlyOneSpecialPerPeriod)) {
      model.setOnlyOneSpecialPerPeriod(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_onlyOneSpecialPerPeriod)));
    } else {
      model.setOnlyOneSpecialPerPeriod(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_updatingAdmissions = cursor.getColumnIndex("updatingAdmissions");
    if (index_updatingAdmissions != -1 && !cursor.isNull(index_updatingAdmissions)) {
      model.setUpdatingAdmissions(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_updatingAdmissions)));
    } else {
      model.setUpdatingAdmissions(global_typeConverterBooleanConverter.getModelValue(null));
    }
    // Text read verbatim; no conversion to a date takes place.
    model.setLastAdmissionAt(cursor.getStringOrDefault("lastAdmissionAt"));
    model.setSendReminderHours(cursor.getIntOrDefault("sendReminderHours", null));
    int index_reminderBySms = cursor.getColumnIndex("reminderBySms");
    if (index_reminderBySms != -1 && !cursor.isNull(index_reminderBySms)) {
      model.setReminderBySms(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_reminderBySms)));
    } else {
      model.setReminderBySms(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_sendConfirmationRequestNotifications = cursor.getColumnIndex("sendConfirmationRequestNotifications");
    if (index_sendConfirmationRequestNotifications != -1 && !cursor.isNull(index_sendConfirmationRequestNotifications)) {
      model.setSendConfirmationRequestNotifications(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_sendConfirmationRequestNotifications)));
    } else {
      model.setSendConfirmationRequestNotifications(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_notifyProfessionalOnEvent = cursor.getColumnIndex("notifyProfessionalOnEvent");
    if (index_notifyProfessionalOnEvent != -1 && !cursor.isNull(index_notifyProfessionalOnEvent)) {
      model.setNotifyProfessionalOnEvent(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_notifyProfessionalOnEvent)));
    } else {
      model.setNotifyProfessionalOnEvent(global_typeConverterBooleanConverter.getModelValue(null));
    }
    // The custom converters receive the raw TEXT value. On NULL or a missing column they receive
    // null instead, and what they return then depends on each converter.
    int index_datesAvailableCache = cursor.getColumnIndex("datesAvailableCache");
    if (index_datesAvailableCache != -1 && !cursor.isNull(index_datesAvailableCache)) {
      model.setDatesAvailableCache(typeConverterStringArrayListTypeConverter.getModelValue(cursor.getString(index_datesAvailableCache)));
    } else {
      model.setDatesAvailableCache(typeConverterStringArrayListTypeConverter.getModelValue(null));
    }
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.setImage(typeConverterImageTypeConverter.getModelValue(cursor.getString(index_image)));
    } else {
      model.setImage(typeConverterImageTypeConverter.getModelValue(null));
    }
    int index_gallery = cursor.getColumnIndex("gallery");
    if (index_gallery != -1 && !cursor.isNull(index_gallery)) {
      model.setGallery(typeConverterGalleryTypeConverter.getModelValue(cursor.getString(index_gallery)));
    } else {
      model.setGallery(typeConverterGalleryTypeConverter.getModelValue(null));
    }
  }

  /**
   * Counts rows whose id equals the model's id, using the clause from getPrimaryConditionClause,
   * and returns true when at least one such row exists.
   */
  @Override
  public final boolean exists(Activity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Activity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the `id` equality from the model's current id. It is the same single-column key used by
   * the update and delete SQL, so all three identify a row by the id alone.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Activity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
