/*
 * Maps the Center model to the SQLite table `Center` through DBFlow: it declares one static column
 * property per table column, supplies the create, insert, update and delete SQL, and copies values
 * between a Center object and ContentValues, prepared statements and cursors. Each of these paths
 * walks the same 67 columns in the same order, from `id` to `gallery`, so placeholder positions,
 * the property array and the column lists inside the SQL strings must stay aligned. Boolean fields
 * pass through one shared BooleanConverter, and the avatar, image and gallery objects pass through
 * their own converters, so the database only ever holds TEXT, INTEGER and REAL values. Rows are
 * keyed by the text column `id`, which the update, delete, exists and primary-clause paths all
 * match on.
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
import com.beldavik.model.data.typeconverter.AvatarTypeConverter;
import com.beldavik.model.data.typeconverter.GalleryTypeConverter;
import com.beldavik.model.data.typeconverter.ImageTypeConverter;

/**
 * The adapter instance owns the converter objects, while the column properties below are static.
 * Each converted property therefore reaches its converter by asking FlowManager for the registered
 * adapter of Center, so DBFlow must be initialised with this adapter before such a property is
 * used to build or run a query.
 */
public final class Center_Table extends ModelAdapter<Center> {
  /**
   * Type converters used by this table's columns.
   */
  private final GalleryTypeConverter galleryTypeConverter = new GalleryTypeConverter();

  /**
   * Converts between an Avatar object and the text held in the `avatar` column. The insert, update
   * and load paths use it, and so does the converter getter of the avatar property. It is created
   * once per adapter instance and never replaced.
   */
  private final AvatarTypeConverter avatarTypeConverter = new AvatarTypeConverter();

  /**
   * Converts between an Image object and the text held in the `image` column. It is used the same
   * way as the avatar converter, and it is the only converter the image property's getter hands
   * out.
   */
  private final ImageTypeConverter imageTypeConverter = new ImageTypeConverter();

  /**
   * Not created here but taken from the DatabaseHolder in the constructor, so every Boolean-typed
   * column shares whichever Boolean converter the holder has registered. It is final and assigned
   * exactly once, before any bind or load method can run.
   */
  private final BooleanConverter booleanConverter;

  /**
   * Primary-key column, declared TEXT in the creation query. getPrimaryConditionClause, the delete
   * query and the WHERE part of the update query all match rows on this column alone.
   */
  public static final Property<String> id = new Property<String>(Center.class, "id");

  public static final Property<String> name = new Property<String>(Center.class, "name");

  /**
   * Integer-typed column stored as INTEGER. Insert and update bind it with bindLong, which widens
   * the boxed Integer, and loadFromCursor reads it with a null default so that an empty column
   * comes back as null rather than 0.
   */
  public static final Property<Integer> adminId = new Property<Integer>(Center.class, "adminId");

  public static final Property<String> address = new Property<String>(Center.class, "address");

  public static final Property<String> phone = new Property<String>(Center.class, "phone");

  public static final Property<String> email = new Property<String>(Center.class, "email");

  public static final Property<String> createdAt = new Property<String>(Center.class, "createdAt");

  public static final Property<String> updatedAt = new Property<String>(Center.class, "updatedAt");

  public static final Property<String> slug = new Property<String>(Center.class, "slug");

  public static final Property<String> description = new Property<String>(Center.class, "description");

  public static final Property<String> website = new Property<String>(Center.class, "website");

  public static final Property<String> openingTime = new Property<String>(Center.class, "openingTime");

  public static final Property<String> closingTime = new Property<String>(Center.class, "closingTime");

  /**
   * Double-typed column stored as REAL. It is bound with bindDouble and read with
   * getDoubleOrDefault using a null default; longitude below is handled identically.
   */
  public static final Property<Double> latitude = new Property<Double>(Center.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(Center.class, "longitude");

  /**
   * Integer column, position 16 in the insert and update column lists. A null zoom value is
   * written as SQL NULL, not 0.
   */
  public static final Property<Integer> calendarZoom = new Property<Integer>(Center.class, "calendarZoom");

  public static final Property<String> branchBuildingName = new Property<String>(Center.class, "branchBuildingName");

  public static final Property<String> notificationsSleepAt = new Property<String>(Center.class, "notificationsSleepAt");

  public static final Property<String> notificationsAwakeAt = new Property<String>(Center.class, "notificationsAwakeAt");

  /**
   * Column stored as INTEGER but typed Boolean on the model. A static property cannot hold the
   * instance converter, so the getter fetches the converter lazily from the registered adapter
   * each time it is asked for one.
   */
  public static final TypeConvertedProperty<Integer, Boolean> hasCustom = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "hasCustom", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // The cast assumes FlowManager has a Center_Table registered for Center; if a different
          // adapter type were registered for that class, this line would throw ClassCastException.
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          // Hands out the same BooleanConverter instance that the bind and load methods use, so a
          // query built from this property converts values the same way stored rows were
          // converted.
          return adapter.booleanConverter;
        }
      });

  public static final Property<String> androidApp = new Property<String>(Center.class, "androidApp");

  public static final Property<String> iosApp = new Property<String>(Center.class, "iosApp");

  public static final Property<String> customColor = new Property<String>(Center.class, "customColor");

  public static final Property<String> facebook = new Property<String>(Center.class, "facebook");

  public static final Property<String> twitter = new Property<String>(Center.class, "twitter");

  public static final Property<String> appstoreId = new Property<String>(Center.class, "appstoreId");

  /**
   * Integer column at position 27; it is read and written as a plain Integer with no converter
   * involved.
   */
  public static final Property<Integer> centerCityId = new Property<Integer>(Center.class, "centerCityId");

  /**
   * Text column whose Java type is Avatar. Its getter follows the same lookup pattern as the
   * Boolean columns, but returns the avatar converter instead.
   */
  public static final TypeConvertedProperty<String, Avatar> avatar = new TypeConvertedProperty<String, Avatar>(Center.class,
      "avatar", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Same registered-adapter lookup as in the Boolean getters; it only succeeds once DBFlow
          // has been initialised with this adapter.
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          // Returns the avatar converter, the one whose getDBValue produces the string bound at
          // position 28.
          return adapter.avatarTypeConverter;
        }
      });

  /**
   * Boolean column, position 29. Like every other Boolean column here, its getter returns the
   * shared BooleanConverter.
   */
  public static final TypeConvertedProperty<Integer, Boolean> moduleDiscover = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleDiscover", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleInvoicing = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleInvoicing", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * Integer column at position 31, placed between two Boolean columns; it uses bindLong and
   * getIntOrDefault rather than the converter.
   */
  public static final Property<Integer> averageRating = new Property<Integer>(Center.class, "averageRating");

  public static final TypeConvertedProperty<Integer, Boolean> moduleClinics = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleClinics", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleHealth = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleHealth", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> demoMode = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "demoMode", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final Property<String> calendarsStartAt = new Property<String>(Center.class, "calendarsStartAt");

  public static final Property<String> calendarsEndAt = new Property<String>(Center.class, "calendarsEndAt");

  public static final TypeConvertedProperty<Integer, Boolean> moduleInsurances = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleInsurances", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleSignup = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleSignup", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleTurnomatic = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleTurnomatic", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> modulePrepay = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "modulePrepay", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * Double column at position 41, stored as REAL and bound with bindDouble. It is the only Double
   * column apart from latitude and longitude.
   */
  public static final Property<Double> modulePrepayCommission = new Property<Double>(Center.class, "modulePrepayCommission");

  public static final TypeConvertedProperty<Integer, Boolean> muteMode = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "muteMode", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleTestCustomers = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleTestCustomers", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleProfessionalSchedules = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleProfessionalSchedules", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleLockIfNotPaid = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleLockIfNotPaid", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> appsShowBookButton = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "appsShowBookButton", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> appsShowMyTokensButton = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "appsShowMyTokensButton", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleTicketPhoto = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleTicketPhoto", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final Property<String> vatName = new Property<String>(Center.class, "vatName");

  public static final Property<String> androidPushKey = new Property<String>(Center.class, "androidPushKey");

  public static final Property<String> iosPushKey = new Property<String>(Center.class, "iosPushKey");

  public static final TypeConvertedProperty<Integer, Boolean> appsShowNextSessions = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "appsShowNextSessions", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final Property<String> lastCenterEventAt = new Property<String>(Center.class, "lastCenterEventAt");

  public static final TypeConvertedProperty<Integer, Boolean> sesEmailVerified = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "sesEmailVerified", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleSms = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleSms", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> smsForWelcome = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "smsForWelcome", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> smsForReminders = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "smsForReminders", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final Property<String> appleBundleId = new Property<String>(Center.class, "appleBundleId");

  public static final Property<String> smsWelcomeMessage = new Property<String>(Center.class, "smsWelcomeMessage");

  public static final TypeConvertedProperty<Integer, Boolean> moduleSmsNotInterested = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleSmsNotInterested", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final TypeConvertedProperty<Integer, Boolean> moduleInboxMessages = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleInboxMessages", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final Property<String> androidBundleId = new Property<String>(Center.class, "androidBundleId");

  public static final TypeConvertedProperty<Integer, Boolean> moduleInboxMessagesNotInterested = new TypeConvertedProperty<Integer, Boolean>(Center.class,
      "moduleInboxMessagesNotInterested", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * String column at position 64; despite the date-like name it is stored as TEXT and no parsing
   * happens in this adapter.
   */
  public static final Property<String> iosPushCertNotAfter = new Property<String>(Center.class, "iosPushCertNotAfter");

  /**
   * Plain string column at position 65, written and read unchanged.
   */
  public static final Property<String> textSearchColumn = new Property<String>(Center.class, "textSearchColumn");

  /**
   * Text column whose Java type is Image, at position 66; its getter hands out the image
   * converter.
   */
  public static final TypeConvertedProperty<String, Image> image = new TypeConvertedProperty<String, Image>(Center.class,
      "image", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Looks up the registered adapter for the model class, just as the other converted
          // properties do.
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.imageTypeConverter;
        }
      });

  /**
   * Last column, position 67, typed Gallery on the model and stored as TEXT through the gallery
   * converter.
   */
  public static final TypeConvertedProperty<String, Gallery> gallery = new TypeConvertedProperty<String, Gallery>(Center.class,
      "gallery", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Same lookup as above; the cast only works while FlowManager maps Center to this
          // adapter type.
          Center_Table adapter = (Center_Table) FlowManager.getInstanceAdapter(modelClass);
          // Returns the gallery converter, the one used when binding position 67 and when loading
          // the gallery field.
          return adapter.galleryTypeConverter;
        }
      });

  /**
   * Holds all 67 columns in the same order as the creation, insert and update SQL and the bind
   * positions, with id first and gallery last. When adding or moving a column, the array, every
   * SQL string, every bind index and the getProperty switch must all change together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,adminId,address,phone,email,createdAt,updatedAt,slug,description,website,openingTime,closingTime,latitude,longitude,calendarZoom,branchBuildingName,notificationsSleepAt,notificationsAwakeAt,hasCustom,androidApp,iosApp,customColor,facebook,twitter,appstoreId,centerCityId,avatar,moduleDiscover,moduleInvoicing,averageRating,moduleClinics,moduleHealth,demoMode,calendarsStartAt,calendarsEndAt,moduleInsurances,moduleSignup,moduleTurnomatic,modulePrepay,modulePrepayCommission,muteMode,moduleTestCustomers,moduleProfessionalSchedules,moduleLockIfNotPaid,appsShowBookButton,appsShowMyTokensButton,moduleTicketPhoto,vatName,androidPushKey,iosPushKey,appsShowNextSessions,lastCenterEventAt,sesEmailVerified,moduleSms,smsForWelcome,smsForReminders,appleBundleId,smsWelcomeMessage,moduleSmsNotInterested,moduleInboxMessages,androidBundleId,moduleInboxMessagesNotInterested,iosPushCertNotAfter,textSearchColumn,image,gallery};

  @Override
  public final Class<Center> getModelClass() {
    // Tells DBFlow which model class this adapter serves; the table name and queries below are
    // tied to this class.
    return Center.class;
  }

  @Override
  public final Center newInstance() {
    // Supplies an empty Center through the no-argument constructor, which loadFromCursor can then
    // fill column by column.
    return new Center();
  }

  public Center_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    // The superclass receives the database definition first; the Boolean converter lookup below
    // comes after it, as Java requires super to run first.
    super(databaseDefinition);
    // The lookup is keyed by Boolean.class, so whatever converter the holder registered for
    // Boolean serves every Boolean column of this table.
    TypeConverter typeConverterForClass = holder.getTypeConverterForClass(Boolean.class);
    // The cast requires that converter to be a BooleanConverter; any other converter type
    // registered for Boolean makes construction fail with ClassCastException.
    booleanConverter = (BooleanConverter)typeConverterForClass;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to its backtick-quoted form, so "adminId" becomes "`adminId`", while
    // "`adminId`" is left as it is; both spellings reach the same case below.
    final String nameRemoved = QueryBuilder.quoteIfNeeded(columnName);
    // A String switch compares with equals, so the match is case-sensitive: "AdminId" quotes to
    // "`AdminId`", matches no case and falls through to the exception.
    switch (nameRemoved) {
      // Each case returns the shared static property object itself, never a new one, so callers
      // comparing properties by identity see the same instance.
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`adminId`": {
        return adminId;
      }
      case "`address`": {
        return address;
      }
      case "`phone`": {
        return phone;
      }
      case "`email`": {
        return email;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`slug`": {
        return slug;
      }
      case "`description`": {
        return description;
      }
      case "`website`": {
        return website;
      }
      case "`openingTime`": {
        return openingTime;
      }
      case "`closingTime`": {
        return closingTime;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`calendarZoom`": {
        return calendarZoom;
      }
      case "`branchBuildingName`": {
        return branchBuildingName;
      }
      case "`notificationsSleepAt`": {
        return notificationsSleepAt;
      }
      case "`notificationsAwakeAt`": {
        return notificationsAwakeAt;
      }
      // Returns the converted property, so conditions built from it go through the Boolean
      // converter rather than taking a raw integer.
      case "`hasCustom`": {
        return hasCustom;
      }
      case "`androidApp`": {
        return androidApp;
      }
      case "`iosApp`": {
        return iosApp;
      }
      case "`customColor`": {
        return customColor;
      }
      case "`facebook`": {
        return facebook;
      }
      case "`twitter`": {
        return twitter;
      }
      case "`appstoreId`": {
        return appstoreId;
      }
      case "`centerCityId`": {
        return centerCityId;
      }
      // Returns the Avatar-typed property; its values are converted to text through the avatar
      // converter.
      case "`avatar`": {
        return avatar;
      }
      case "`moduleDiscover`": {
        return moduleDiscover;
      }
      case "`moduleInvoicing`": {
        return moduleInvoicing;
      }
      case "`averageRating`": {
        return averageRating;
      }
      case "`moduleClinics`": {
        return moduleClinics;
      }
      case "`moduleHealth`": {
        return moduleHealth;
      }
      case "`demoMode`": {
        return demoMode;
      }
      case "`calendarsStartAt`": {
        return calendarsStartAt;
      }
      case "`calendarsEndAt`": {
        return calendarsEndAt;
      }
      case "`moduleInsurances`": {
        return moduleInsurances;
      }
      case "`moduleSignup`": {
        return moduleSignup;
      }
      case "`moduleTurnomatic`": {
        return moduleTurnomatic;
      }
      case "`modulePrepay`": {
        return modulePrepay;
      }
      // A Double column; the returned property is a plain Property<Double> with no converter.
      case "`modulePrepayCommission`": {
        return modulePrepayCommission;
      }
      case "`muteMode`": {
        return muteMode;
      }
      case "`moduleTestCustomers`": {
        return moduleTestCustomers;
      }
      case "`moduleProfessionalSchedules`": {
        return moduleProfessionalSchedules;
      }
      case "`moduleLockIfNotPaid`": {
        return moduleLockIfNotPaid;
      }
      case "`appsShowBookButton`": {
        return appsShowBookButton;
      }
      case "`appsShowMyTokensButton`": {
        return appsShowMyTokensButton;
      }
      case "`moduleTicketPhoto`": {
        return moduleTicketPhoto;
      }
      case "`vatName`": {
        return vatName;
      }
      case "`androidPushKey`": {
        return androidPushKey;
      }
      case "`iosPushKey`": {
        return iosPushKey;
      }
      case "`appsShowNextSessions`": {
        return appsShowNextSessions;
      }
      case "`lastCenterEventAt`": {
        return lastCenterEventAt;
      }
      case "`sesEmailVerified`": {
        return sesEmailVerified;
      }
      case "`moduleSms`": {
        return moduleSms;
      }
      case "`smsForWelcome`": {
        return smsForWelcome;
      }
      case "`smsForReminders`": {
        return smsForReminders;
      }
      case "`appleBundleId`": {
        return appleBundleId;
      }
      case "`smsWelcomeMessage`": {
        return smsWelcomeMessage;
      }
      case "`moduleSmsNotInterested`": {
        return moduleSmsNotInterested;
      }
      case "`moduleInboxMessages`": {
        return moduleInboxMessages;
      }
      case "`androidBundleId`": {
        return androidBundleId;
      }
      case "`moduleInboxMessagesNotInterested`": {
        return moduleInboxMessagesNotInterested;
      }
      case "`iosPushCertNotAfter`": {
        return iosPushCertNotAfter;
      }
      case "`textSearchColumn`": {
        return textSearchColumn;
      }
      case "`image`": {
        return image;
      }
      case "`gallery`": {
        // Last case, matching the last entry of the column array.
        return gallery;
      }
      default: {
        // Any name outside the 67 columns ends here instead of returning null, so a caller can
        // never receive a missing property.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the static array itself rather than a copy, so every caller shares one array and any
    // write into it would affect all of them.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Center model) {

    // Both branches of the conditional yield the same value; the conditional's static type (String
    // here) is what picks the ContentValues.put overload.
    values.put("`id`", model.getId() != null ? model.getId() : null);

    values.put("`name`", model.getName() != null ? model.getName() : null);

    // The Integer put overload is chosen, so for example 42 is stored as an INTEGER 42.
    values.put("`adminId`", model.getAdminId() != null ? model.getAdminId() : null);

    values.put("`address`", model.getAddress() != null ? model.getAddress() : null);

    values.put("`phone`", model.getPhone() != null ? model.getPhone() : null);

    values.put("`email`", model.getEmail() != null ? model.getEmail() : null);

    values.put("`createdAt`", model.getCreatedAt() != null ? model.getCreatedAt() : null);

    values.put("`updatedAt`", model.getUpdatedAt() != null ? model.getUpdatedAt() : null);

    values.put("`slug`", model.getSlug() != null ? model.getSlug() : null);

    values.put("`description`", model.getDescription() != null ? model.getDescription() : null);

    values.put("`website`", model.getWebsite() != null ? model.getWebsite() : null);

    values.put("`openingTime`", model.getOpeningTime() != null ? model.getOpeningTime() : null);

    values.put("`closingTime`", model.getClosingTime() != null ? model.getClosingTime() : null);

    // The Double put overload is chosen, so the value lands in the REAL column without any
    // conversion here.
    values.put("`latitude`", model.getLatitude() != null ? model.getLatitude() : null);

    values.put("`longitude`", model.getLongitude() != null ? model.getLongitude() : null);

    values.put("`calendarZoom`", model.getCalendarZoom() != null ? model.getCalendarZoom() : null);

    values.put("`branchBuildingName`", model.getBranchBuildingName() != null ? model.getBranchBuildingName() : null);

    values.put("`notificationsSleepAt`", model.getNotificationsSleepAt() != null ? model.getNotificationsSleepAt() : null);

    values.put("`notificationsAwakeAt`", model.getNotificationsAwakeAt() != null ? model.getNotificationsAwakeAt() : null);

    // The Boolean converter is called only for a non-null value; with DBFlow's BooleanConverter,
    // true becomes 1 and false becomes 0, and a null field skips the converter and becomes NULL.
    final Integer refhasCustom = model.isHasCustom() != null ? booleanConverter.getDBValue(model.isHasCustom()) : null;
    // The Integer put overload is used, matching the INTEGER column type in the creation query.
    values.put("`hasCustom`", refhasCustom != null ? refhasCustom : null);

    values.put("`androidApp`", model.getAndroidApp() != null ? model.getAndroidApp() : null);

    values.put("`iosApp`", model.getIosApp() != null ? model.getIosApp() : null);

    values.put("`customColor`", model.getCustomColor() != null ? model.getCustomColor() : null);

    values.put("`facebook`", model.getFacebook() != null ? model.getFacebook() : null);

    values.put("`twitter`", model.getTwitter() != null ? model.getTwitter() : null);

    values.put("`appstoreId`", model.getAppstoreId() != null ? model.getAppstoreId() : null);

    values.put("`centerCityId`", model.getCenterCityId() != null ? model.getCenterCityId() : null);

    // Only a non-null Avatar is passed to the converter; the string it returns is what the
    // `avatar` column stores, and a null avatar becomes NULL.
    final String refavatar = model.getAvatar() != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null;
    values.put("`avatar`", refavatar != null ? refavatar : null);

    final Integer refmoduleDiscover = model.isModuleDiscover() != null ? booleanConverter.getDBValue(model.isModuleDiscover()) : null;
    values.put("`moduleDiscover`", refmoduleDiscover != null ? refmoduleDiscover : null);

    final Integer refmoduleInvoicing = model.isModuleInvoicing() != null ? booleanConverter.getDBValue(model.isModuleInvoicing()) : null;
    values.put("`moduleInvoicing`", refmoduleInvoicing != null ? refmoduleInvoicing : null);

    // averageRating sits between Boolean columns but is put directly as an Integer, with no
    // converter.
    values.put("`averageRating`", model.getAverageRating() != null ? model.getAverageRating() : null);

    final Integer refmoduleClinics = model.isModuleClinics() != null ? booleanConverter.getDBValue(model.isModuleClinics()) : null;
    values.put("`moduleClinics`", refmoduleClinics != null ? refmoduleClinics : null);

    final Integer refmoduleHealth = model.isModuleHealth() != null ? booleanConverter.getDBValue(model.isModuleHealth()) : null;
    values.put("`moduleHealth`", refmoduleHealth != null ? refmoduleHealth : null);

    final Integer refdemoMode = model.isDemoMode() != null ? booleanConverter.getDBValue(model.isDemoMode()) : null;
    values.put("`demoMode`", refdemoMode != null ? refdemoMode : null);

    values.put("`calendarsStartAt`", model.getCalendarsStartAt() != null ? model.getCalendarsStartAt() : null);

    values.put("`calendarsEndAt`", model.getCalendarsEndAt() != null ? model.getCalendarsEndAt() : null);

    final Integer refmoduleInsurances = model.isModuleInsurances() != null ? booleanConverter.getDBValue(model.isModuleInsurances()) : null;
    values.put("`moduleInsurances`", refmoduleInsurances != null ? refmoduleInsurances : null);

    final Integer refmoduleSignup = model.isModuleSignup() != null ? booleanConverter.getDBValue(model.isModuleSignup()) : null;
    values.put("`moduleSignup`", refmoduleSignup != null ? refmoduleSignup : null);

    final Integer refmoduleTurnomatic = model.isModuleTurnomatic() != null ? booleanConverter.getDBValue(model.isModuleTurnomatic()) : null;
    values.put("`moduleTurnomatic`", refmoduleTurnomatic != null ? refmoduleTurnomatic : null);

    final Integer refmodulePrepay = model.isModulePrepay() != null ? booleanConverter.getDBValue(model.isModulePrepay()) : null;
    values.put("`modulePrepay`", refmodulePrepay != null ? refmodulePrepay : null);

    // The commission is put as a Double, matching its REAL column type.
    values.put("`modulePrepayCommission`", model.getModulePrepayCommission() != null ? model.getModulePrepayCommission() : null);

    final Integer refmuteMode = model.isMuteMode() != null ? booleanConverter.getDBValue(model.isMuteMode()) : null;
    values.put("`muteMode`", refmuteMode != null ? refmuteMode : null);

    final Integer refmoduleTestCustomers = model.isModuleTestCustomers() != null ? booleanConverter.getDBValue(model.isModuleTestCustomers()) : null;
    values.put("`moduleTestCustomers`", refmoduleTestCustomers != null ? refmoduleTestCustomers : null);

    final Integer refmoduleProfessionalSchedules = model.isModuleProfessionalSchedules() != null ? booleanConverter.getDBValue(model.isModuleProfessionalSchedules()) : null;
    values.put("`moduleProfessionalSchedules`", refmoduleProfessionalSchedules != null ? refmoduleProfessionalSchedules : null);

    final Integer refmoduleLockIfNotPaid = model.isModuleLockIfNotPaid() != null ? booleanConverter.getDBValue(model.isModuleLockIfNotPaid()) : null;
    values.put("`moduleLockIfNotPaid`", refmoduleLockIfNotPaid != null ? refmoduleLockIfNotPaid : null);

    final Integer refappsShowBookButton = model.isAppsShowBookButton() != null ? booleanConverter.getDBValue(model.isAppsShowBookButton()) : null;
    values.put("`appsShowBookButton`", refappsShowBookButton != null ? refappsShowBookButton : null);

    final Integer refappsShowMyTokensButton = model.isAppsShowMyTokensButton() != null ? booleanConverter.getDBValue(model.isAppsShowMyTokensButton()) : null;
    values.put("`appsShowMyTokensButton`", refappsShowMyTokensButton != null ? refappsShowMyTokensButton : null);

    final Integer refmoduleTicketPhoto = model.isModuleTicketPhoto() != null ? booleanConverter.getDBValue(model.isModuleTicketPhoto()) : null;
    values.put("`moduleTicketPhoto`", refmoduleTicketPhoto != null ? refmoduleTicketPhoto : null);

    values.put("`vatName`", model.getVatName() != null ? model.getVatName() : null);

    values.put("`androidPushKey`", model.getAndroidPushKey() != null ? model.getAndroidPushKey() : null);

    values.put("`iosPushKey`", model.getIosPushKey() != null ? model.getIosPushKey() : null);

    final Integer refappsShowNextSessions = model.isAppsShowNextSessions() != null ? booleanConverter.getDBValue(model.isAppsShowNextSessions()) : null;
    values.put("`appsShowNextSessions`", refappsShowNextSessions != null ? refappsShowNextSessions : null);

    values.put("`lastCenterEventAt`", model.getLastCenterEventAt() != null ? model.getLastCenterEventAt() : null);

    final Integer refsesEmailVerified = model.isSesEmailVerified() != null ? booleanConverter.getDBValue(model.isSesEmailVerified()) : null;
    values.put("`sesEmailVerified`", refsesEmailVerified != null ? refsesEmailVerified : null);

    final Integer refmoduleSms = model.isModuleSms() != null ? booleanConverter.getDBValue(model.isModuleSms()) : null;
    values.put("`moduleSms`", refmoduleSms != null ? refmoduleSms : null);

    final Integer refsmsForWelcome = model.isSmsForWelcome() != null ? booleanConverter.getDBValue(model.isSmsForWelcome()) : null;
    values.put("`smsForWelcome`", refsmsForWelcome != null ? refsmsForWelcome : null);

    final Integer refsmsForReminders = model.isSmsForReminders() != null ? booleanConverter.getDBValue(model.isSmsForReminders()) : null;
    values.put("`smsForReminders`", refsmsForReminders != null ? refsmsForReminders : null);

    values.put("`appleBundleId`", model.getAppleBundleId() != null ? model.getAppleBundleId() : null);

    values.put("`smsWelcomeMessage`", model.getSmsWelcomeMessage() != null ? model.getSmsWelcomeMessage() : null);

    final Integer refmoduleSmsNotInterested = model.isModuleSmsNotInterested() != null ? booleanConverter.getDBValue(model.isModuleSmsNotInterested()) : null;
    values.put("`moduleSmsNotInterested`", refmoduleSmsNotInterested != null ? refmoduleSmsNotInterested : null);

    final Integer refmoduleInboxMessages = model.isModuleInboxMessages() != null ? booleanConverter.getDBValue(model.isModuleInboxMessages()) : null;
    values.put("`moduleInboxMessages`", refmoduleInboxMessages != null ? refmoduleInboxMessages : null);

    values.put("`androidBundleId`", model.getAndroidBundleId() != null ? model.getAndroidBundleId() : null);

    final Integer refmoduleInboxMessagesNotInterested = model.isModuleInboxMessagesNotInterested() != null ? booleanConverter.getDBValue(model.isModuleInboxMessagesNotInterested()) : null;
    values.put("`moduleInboxMessagesNotInterested`", refmoduleInboxMessagesNotInterested != null ? refmoduleInboxMessagesNotInterested : null);

    values.put("`iosPushCertNotAfter`", model.getIosPushCertNotAfter() != null ? model.getIosPushCertNotAfter() : null);

    values.put("`textSearchColumn`", model.getTextSearchColumn() != null ? model.getTextSearchColumn() : null);

    // Same pattern for the image: a non-null Image is converted to text, and a null one becomes
    // NULL.
    final String refimage = model.getImage() != null ? imageTypeConverter.getDBValue(model.getImage()) : null;
    values.put("`image`", refimage != null ? refimage : null);

    // The gallery is the last value put; the set of keys must mirror the 67 column names in the
    // creation query.
    final String refgallery = model.getGallery() != null ? galleryTypeConverter.getDBValue(model.getGallery()) : null;
    values.put("`gallery`", refgallery != null ? refgallery : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Center model, int start) {

    // Each column is null-checked first, so that a null field is bound as SQL NULL through
    // bindNull instead of being handed to a typed bind call.
    if (model.getId() != null) {
      // Position 1 + start carries the primary key; with start = 0 it fills the first placeholder
      // of the insert statement.
      statement.bindStringOrNull(1 + start, model.getId());
    } else {
      // With a null id, NULL is bound to the primary-key placeholder and the row is inserted
      // without a key value.
      statement.bindNull(1 + start);
    }

    if (model.getName() != null) {
      statement.bindStringOrNull(2 + start, model.getName());
    } else {
      statement.bindNull(2 + start);
    }

    // adminId is unboxed and widened for bindLong, so 42 binds as 42L at position 3 + start.
    if (model.getAdminId() != null) {
      statement.bindLong(3 + start, model.getAdminId());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getAddress() != null) {
      statement.bindStringOrNull(4 + start, model.getAddress());
    } else {
      statement.bindNull(4 + start);
    }

    if (model.getPhone() != null) {
      statement.bindStringOrNull(5 + start, model.getPhone());
    } else {
      statement.bindNull(5 + start);
    }

    if (model.getEmail() != null) {
      statement.bindStringOrNull(6 + start, model.getEmail());
    } else {
      statement.bindNull(6 + start);
    }

    if (model.getCreatedAt() != null) {
      statement.bindStringOrNull(7 + start, model.getCreatedAt());
    } else {
      statement.bindNull(7 + start);
    }

    if (model.getUpdatedAt() != null) {
      statement.bindStringOrNull(8 + start, model.getUpdatedAt());
    } else {
      statement.bindNull(8 + start);
    }

    if (model.getSlug() != null) {
      statement.bindStringOrNull(9 + start, model.getSlug());
    } else {
      statement.bindNull(9 + start);
    }

    if (model.getDescription() != null) {
      statement.bindStringOrNull(10 + start, model.getDescription());
    } else {
      statement.bindNull(10 + start);
    }

    if (model.getWebsite() != null) {
      statement.bindStringOrNull(11 + start, model.getWebsite());
    } else {
      statement.bindNull(11 + start);
    }

    if (model.getOpeningTime() != null) {
      statement.bindStringOrNull(12 + start, model.getOpeningTime());
    } else {
      statement.bindNull(12 + start);
    }

    if (model.getClosingTime() != null) {
      statement.bindStringOrNull(13 + start, model.getClosingTime());
    } else {
      statement.bindNull(13 + start);
    }

    // Latitude uses bindDouble at position 14 + start, matching its REAL column.
    if (model.getLatitude() != null) {
      statement.bindDouble(14 + start, model.getLatitude());
    } else {
      statement.bindNull(14 + start);
    }

    // Longitude uses bindDouble at position 15 + start.
    if (model.getLongitude() != null) {
      statement.bindDouble(15 + start, model.getLongitude());
    } else {
      statement.bindNull(15 + start);
    }

    // calendarZoom is bound as a long at position 16 + start.
    if (model.getCalendarZoom() != null) {
      statement.bindLong(16 + start, model.getCalendarZoom());
    } else {
      statement.bindNull(16 + start);
    }

    if (model.getBranchBuildingName() != null) {
      statement.bindStringOrNull(17 + start, model.getBranchBuildingName());
    } else {
      statement.bindNull(17 + start);
    }

    if (model.getNotificationsSleepAt() != null) {
      statement.bindStringOrNull(18 + start, model.getNotificationsSleepAt());
    } else {
      statement.bindNull(18 + start);
    }

    if (model.getNotificationsAwakeAt() != null) {
      statement.bindStringOrNull(19 + start, model.getNotificationsAwakeAt());
    } else {
      statement.bindNull(19 + start);
    }

    // The converter runs only when the flag is non-null, so the null check below tests the
    // converted Integer: true binds 1 and false binds 0 at position 20 + start.
    final Integer refhasCustom = model.isHasCustom() != null ? booleanConverter.getDBValue(model.isHasCustom()) : null;
    if (refhasCustom != null) {
      // The Integer returned by the converter is unboxed for bindLong.
      statement.bindLong(20 + start, refhasCustom);
    } else {
      statement.bindNull(20 + start);
    }

    if (model.getAndroidApp() != null) {
      statement.bindStringOrNull(21 + start, model.getAndroidApp());
    } else {
      statement.bindNull(21 + start);
    }

    if (model.getIosApp() != null) {
      statement.bindStringOrNull(22 + start, model.getIosApp());
    } else {
      statement.bindNull(22 + start);
    }

    if (model.getCustomColor() != null) {
      statement.bindStringOrNull(23 + start, model.getCustomColor());
    } else {
      statement.bindNull(23 + start);
    }

    if (model.getFacebook() != null) {
      statement.bindStringOrNull(24 + start, model.getFacebook());
    } else {
      statement.bindNull(24 + start);
    }

    if (model.getTwitter() != null) {
      statement.bindStringOrNull(25 + start, model.getTwitter());
    } else {
      statement.bindNull(25 + start);
    }

    if (model.getAppstoreId() != null) {
      statement.bindStringOrNull(26 + start, model.getAppstoreId());
    } else {
      statement.bindNull(26 + start);
    }

    // centerCityId binds at 27 + start, directly ahead of the first object-converted column.
    if (model.getCenterCityId() != null) {
      statement.bindLong(27 + start, model.getCenterCityId());
    } else {
      statement.bindNull(27 + start);
    }

    // The avatar is converted to text before binding at position 28 + start; a null avatar skips
    // the converter and binds NULL.
    final String refavatar = model.getAvatar() != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null;
    if (refavatar != null) {
      statement.bindStringOrNull(28 + start, refavatar);
    } else {
      statement.bindNull(28 + start);
    }

    // The first Boolean after the avatar, at position 29 + start; it follows the same
    // convert-then-bind pattern.
    final Integer refmoduleDiscover = model.isModuleDiscover() != null ? booleanConverter.getDBValue(model.isModuleDiscover()) : null;
    if (refmoduleDiscover != null) {
      statement.bindLong(29 + start, refmoduleDiscover);
    } else {
      statement.bindNull(29 + start);
    }

    final Integer refmoduleInvoicing = model.isModuleInvoicing() != null ? booleanConverter.getDBValue(model.isModuleInvoicing()) : null;
    if (refmoduleInvoicing != null) {
      statement.bindLong(30 + start, refmoduleInvoicing);
    } else {
      statement.bindNull(30 + start);
    }

    // averageRating binds at 31 + start as a long; the Boolean columns on either side use the
    // converter instead.
    if (model.getAverageRating() != null) {
      statement.bindLong(31 + start, model.getAverageRating());
    } else {
      statement.bindNull(31 + start);
    }

    final Integer refmoduleClinics = model.isModuleClinics() != null ? booleanConverter.getDBValue(model.isModuleClinics()) : null;
    if (refmoduleClinics != null) {
      statement.bindLong(32 + start, refmoduleClinics);
    } else {
      statement.bindNull(32 + start);
    }

    final Integer refmoduleHealth = model.isModuleHealth() != null ? booleanConverter.getDBValue(model.isModuleHealth()) : null;
    if (refmoduleHealth != null) {
      statement.bindLong(33 + start, refmoduleHealth);
    } else {
      statement.bindNull(33 + start);
    }

    final Integer refdemoMode = model.isDemoMode() != null ? booleanConverter.getDBValue(model.isDemoMode()) : null;
    if (refdemoMode != null) {
      statement.bindLong(34 + start, refdemoMode);
    } else {
      statement.bindNull(34 + start);
    }

    if (model.getCalendarsStartAt() != null) {
      statement.bindStringOrNull(35 + start, model.getCalendarsStartAt());
    } else {
      statement.bindNull(35 + start);
    }

    if (model.getCalendarsEndAt() != null) {
      statement.bindStringOrNull(36 + start, model.getCalendarsEndAt());
    } else {
      statement.bindNull(36 + start);
    }

    final Integer refmoduleInsurances = model.isModuleInsurances() != null ? booleanConverter.getDBValue(model.isModuleInsurances()) : null;
    if (refmoduleInsurances != null) {
      statement.bindLong(37 + start, refmoduleInsurances);
    } else {
      statement.bindNull(37 + start);
    }

    final Integer refmoduleSignup = model.isModuleSignup() != null ? booleanConverter.getDBValue(model.isModuleSignup()) : null;
    if (refmoduleSignup != null) {
      statement.bindLong(38 + start, refmoduleSignup);
    } else {
      statement.bindNull(38 + start);
    }

    final Integer refmoduleTurnomatic = model.isModuleTurnomatic() != null ? booleanConverter.getDBValue(model.isModuleTurnomatic()) : null;
    if (refmoduleTurnomatic != null) {
      statement.bindLong(39 + start, refmoduleTurnomatic);
    } else {
      statement.bindNull(39 + start);
    }

    final Integer refmodulePrepay = model.isModulePrepay() != null ? booleanConverter.getDBValue(model.isModulePrepay()) : null;
    if (refmodulePrepay != null) {
      statement.bindLong(40 + start, refmodulePrepay);
    } else {
      statement.bindNull(40 + start);
    }

    // The commission binds as a double at position 41 + start; with start = 0, that is the 41st
    // placeholder.
    if (model.getModulePrepayCommission() != null) {
      statement.bindDouble(41 + start, model.getModulePrepayCommission());
    } else {
      statement.bindNull(41 + start);
    }

    final Integer refmuteMode = model.isMuteMode() != null ? booleanConverter.getDBValue(model.isMuteMode()) : null;
    if (refmuteMode != null) {
      statement.bindLong(42 + start, refmuteMode);
    } else {
      statement.bindNull(42 + start);
    }

    final Integer refmoduleTestCustomers = model.isModuleTestCustomers() != null ? booleanConverter.getDBValue(model.isModuleTestCustomers()) : null;
    if (refmoduleTestCustomers != null) {
      statement.bindLong(43 + start, refmoduleTestCustomers);
    } else {
      statement.bindNull(43 + start);
    }

    final Integer refmoduleProfessionalSchedules = model.isModuleProfessionalSchedules() != null ? booleanConverter.getDBValue(model.isModuleProfessionalSchedules()) : null;
    if (refmoduleProfessionalSchedules != null) {
      statement.bindLong(44 + start, refmoduleProfessionalSchedules);
    } else {
      statement.bindNull(44 + start);
    }

    final Integer refmoduleLockIfNotPaid = model.isModuleLockIfNotPaid() != null ? booleanConverter.getDBValue(model.isModuleLockIfNotPaid()) : null;
    if (refmoduleLockIfNotPaid != null) {
      statement.bindLong(45 + start, refmoduleLockIfNotPaid);
    } else {
      statement.bindNull(45 + start);
    }

    final Integer refappsShowBookButton = model.isAppsShowBookButton() != null ? booleanConverter.getDBValue(model.isAppsShowBookButton()) : null;
    if (refappsShowBookButton != null) {
      statement.bindLong(46 + start, refappsShowBookButton);
    } else {
      statement.bindNull(46 + start);
    }

    final Integer refappsShowMyTokensButton = model.isAppsShowMyTokensButton() != null ? booleanConverter.getDBValue(model.isAppsShowMyTokensButton()) : null;
    if (refappsShowMyTokensButton != null) {
      statement.bindLong(47 + start, refappsShowMyTokensButton);
    } else {
      statement.bindNull(47 + start);
    }

    final Integer refmoduleTicketPhoto = model.isModuleTicketPhoto() != null ? booleanConverter.getDBValue(model.isModuleTicketPhoto()) : null;
    if (refmoduleTicketPhoto != null) {
      statement.bindLong(48 + start, refmoduleTicketPhoto);
    } else {
      statement.bindNull(48 + start);
    }

    if (model.getVatName() != null) {
      statement.bindStringOrNull(49 + start, model.getVatName());
    } else {
      statement.bindNull(49 + start);
    }

    if (model.getAndroidPushKey() != null) {
      statement.bindStringOrNull(50 + start, model.getAndroidPushKey());
    } else {
      statement.bindNull(50 + start);
    }

    if (model.getIosPushKey() != null) {
      statement.bindStringOrNull(51 + start, model.getIosPushKey());
    } else {
      statement.bindNull(51 + start);
    }

    final Integer refappsShowNextSessions = model.isAppsShowNextSessions() != null ? booleanConverter.getDBValue(model.isAppsShowNextSessions()) : null;
    if (refappsShowNextSessions != null) {
      statement.bindLong(52 + start, refappsShowNextSessions);
    } else {
      statement.bindNull(52 + start);
    }

    if (model.getLastCenterEventAt() != null) {
      statement.bindStringOrNull(53 + start, model.getLastCenterEventAt());
    } else {
      statement.bindNull(53 + start);
    }

    final Integer refsesEmailVerified = model.isSesEmailVerified() != null ? booleanConverter.getDBValue(model.isSesEmailVerified()) : null;
    if (refsesEmailVerified != null) {
      statement.bindLong(54 + start, refsesEmailVerified);
    } else {
      statement.bindNull(54 + start);
    }

    final Integer refmoduleSms = model.isModuleSms() != null ? booleanConverter.getDBValue(model.isModuleSms()) : null;
    if (refmoduleSms != null) {
      statement.bindLong(55 + start, refmoduleSms);
    } else {
      statement.bindNull(55 + start);
    }

    final Integer refsmsForWelcome = model.isSmsForWelcome() != null ? booleanConverter.getDBValue(model.isSmsForWelcome()) : null;
    if (refsmsForWelcome != null) {
      statement.bindLong(56 + start, refsmsForWelcome);
    } else {
      statement.bindNull(56 + start);
    }

    final Integer refsmsForReminders = model.isSmsForReminders() != null ? booleanConverter.getDBValue(model.isSmsForReminders()) : null;
    if (refsmsForReminders != null) {
      statement.bindLong(57 + start, refsmsForReminders);
    } else {
      statement.bindNull(57 + start);
    }

    if (model.getAppleBundleId() != null) {
      statement.bindStringOrNull(58 + start, model.getAppleBundleId());
    } else {
      statement.bindNull(58 + start);
    }

    if (model.getSmsWelcomeMessage() != null) {
      statement.bindStringOrNull(59 + start, model.getSmsWelcomeMessage());
    } else {
      statement.bindNull(59 + start);
    }

    final Integer refmoduleSmsNotInterested = model.isModuleSmsNotInterested() != null ? booleanConverter.getDBValue(model.isModuleSmsNotInterested()) : null;
    if (refmoduleSmsNotInterested != null) {
      statement.bindLong(60 + start, refmoduleSmsNotInterested);
    } else {
      statement.bindNull(60 + start);
    }

    final Integer refmoduleInboxMessages = model.isModuleInboxMessages() != null ? booleanConverter.getDBValue(model.isModuleInboxMessages()) : null;
    if (refmoduleInboxMessages != null) {
      statement.bindLong(61 + start, refmoduleInboxMessages);
    } else {
      statement.bindNull(61 + start);
    }

    if (model.getAndroidBundleId() != null) {
      statement.bindStringOrNull(62 + start, model.getAndroidBundleId());
    } else {
      statement.bindNull(62 + start);
    }

    final Integer refmoduleInboxMessagesNotInterested = model.isModuleInboxMessagesNotInterested() != null ? booleanConverter.getDBValue(model.isModuleInboxMessagesNotInterested()) : null;
    if (refmoduleInboxMessagesNotInterested != null) {
      statement.bindLong(63 + start, refmoduleInboxMessagesNotInterested);
    } else {
      statement.bindNull(63 + start);
    }

    if (model.getIosPushCertNotAfter() != null) {
      statement.bindStringOrNull(64 + start, model.getIosPushCertNotAfter());
    } else {
      statement.bindNull(64 + start);
    }

    if (model.getTextSearchColumn() != null) {
      statement.bindStringOrNull(65 + start, model.getTextSearchColumn());
    } else {
      statement.bindNull(65 + start);
    }

    // The image is converted to text and bound at 66 + start.
    final String refimage = model.getImage() != null ? imageTypeConverter.getDBValue(model.getImage()) : null;
    if (refimage != null) {
      statement.bindStringOrNull(66 + start, refimage);
    } else {
      statement.bindNull(66 + start);
    }

    // The gallery takes the final position, 67 + start; with start = 0, that is the last of the 67
    // placeholders in the insert query.
    final String refgallery = model.getGallery() != null ? galleryTypeConverter.getDBValue(model.getGallery()) : null;
    if (refgallery != null) {
      statement.bindStringOrNull(67 + start, refgallery);
    } else {
      statement.bindNull(67 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Center model) {

    // id is also part of the SET list at position 1, and it is bound from the same model.getId()
    // as the WHERE value, so the update writes back the key it matched on and never changes a
    // row's id.
    if (model.getId() != null) {
      statement.bindStringOrNull(1, model.getId());
    } else {
      statement.bindNull(1);
    }

    if (model.getName() != null) {
      statement.bindStringOrNull(2, model.getName());
    } else {
      statement.bindNull(2);
    }

    // adminId binds as a long at position 3, the same position it holds in the insert statement
    // when start is 0.
    if (model.getAdminId() != null) {
      statement.bindLong(3, model.getAdminId());
    } else {
      statement.bindNull(3);
    }

    if (model.getAddress() != null) {
      statement.bindStringOrNull(4, model.getAddress());
    } else {
      statement.bindNull(4);
    }

    if (model.getPhone() != null) {
      statement.bindStringOrNull(5, model.getPhone());
    } else {
      statement.bindNull(5);
    }

    if (model.getEmail() != null) {
      statement.bindStringOrNull(6, model.getEmail());
    } else {
      statement.bindNull(6);
    }

    if (model.getCreatedAt() != null) {
      statement.bindStringOrNull(7, model.getCreatedAt());
    } else {
      statement.bindNull(7);
    }

    if (model.getUpdatedAt() != null) {
      statement.bindStringOrNull(8, model.getUpdatedAt());
    } else {
      statement.bindNull(8);
    }

    if (model.getSlug() != null) {
      statement.bindStringOrNull(9, model.getSlug());
    } else {
      statement.bindNull(9);
    }

    if (model.getDescription() != null) {
      statement.bindStringOrNull(10, model.getDescription());
    } else {
      statement.bindNull(10);
    }

    if (model.getWebsite() != null) {
      statement.bindStringOrNull(11, model.getWebsite());
    } else {
      statement.bindNull(11);
    }

    if (model.getOpeningTime() != null) {
      statement.bindStringOrNull(12, model.getOpeningTime());
    } else {
      statement.bindNull(12);
    }

    if (model.getClosingTime() != null) {
      statement.bindStringOrNull(13, model.getClosingTime());
    } else {
      statement.bindNull(13);
    }

    if (model.getLatitude() != null) {
      statement.bindDouble(14, model.getLatitude());
    } else {
      statement.bindNull(14);
    }

    if (model.getLongitude() != null) {
      statement.bindDouble(15, model.getLongitude());
    } else {
      statement.bindNull(15);
    }

    if (model.getCalendarZoom() != null) {
      statement.bindLong(16, model.getCalendarZoom());
    } else {
      statement.bindNull(16);
    }

    if (model.getBranchBuildingName() != null) {
      statement.bindStringOrNull(17, model.getBranchBuildingName());
    } else {
      statement.bindNull(17);
    }

    if (model.getNotificationsSleepAt() != null) {
      statement.bindStringOrNull(18, model.getNotificationsSleepAt());
    } else {
      statement.bindNull(18);
    }

    if (model.getNotificationsAwakeAt() != null) {
      statement.bindStringOrNull(19, model.getNotificationsAwakeAt());
    } else {
      statement.bindNull(19);
    }

    // The Boolean conversion is the same as on insert, so an updated row stores the same 1 or 0
    // that an insert of that model would store.
    final Integer refhasCustom = model.isHasCustom() != null ? booleanConverter.getDBValue(model.isHasCustom()) : null;
    if (refhasCustom != null) {
      statement.bindLong(20, refhasCustom);
    } else {
      statement.bindNull(20);
    }

    if (model.getAndroidApp() != null) {
      statement.bindStringOrNull(21, model.getAndroidApp());
    } else {
      statement.bindNull(21);
    }

    if (model.getIosApp() != null) {
      statement.bindStringOrNull(22, model.getIosApp());
    } else {
      statement.bindNull(22);
    }

    if (model.getCustomColor() != null) {
      statement.bindStringOrNull(23, model.getCustomColor());
    } else {
      statement.bindNull(23);
    }

    if (model.getFacebook() != null) {
      statement.bindStringOrNull(24, model.getFacebook());
    } else {
      statement.bindNull(24);
    }

    if (model.getTwitter() != null) {
      statement.bindStringOrNull(25, model.getTwitter());
    } else {
      statement.bindNull(25);
    }

    if (model.getAppstoreId() != null) {
      statement.bindStringOrNull(26, model.getAppstoreId());
    } else {
      statement.bindNull(26);
    }

    if (model.getCenterCityId() != null) {
      statement.bindLong(27, model.getCenterCityId());
    } else {
      statement.bindNull(27);
    }

    // The avatar is converted again on each update; the value bound at position 28 is whatever
    // string the converter returns now.
    final String refavatar = model.getAvatar() != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null;
    if (refavatar != null) {
      statement.bindStringOrNull(28, refavatar);
    } else {
      statement.bindNull(28);
    }

    final Integer refmoduleDiscover = model.isModuleDiscover() != null ? booleanConverter.getDBValue(model.isModuleDiscover()) : null;
    if (refmoduleDiscover != null) {
      statement.bindLong(29, refmoduleDiscover);
    } else {
      statement.bindNull(29);
    }

    final Integer refmoduleInvoicing = model.isModuleInvoicing() != null ? booleanConverter.getDBValue(model.isModuleInvoicing()) : null;
    if (refmoduleInvoicing != null) {
      statement.bindLong(30, refmoduleInvoicing);
    } else {
      statement.bindNull(30);
    }

    if (model.getAverageRating() != null) {
      statement.bindLong(31, model.getAverageRating());
    } else {
      statement.bindNull(31);
    }

    final Integer refmoduleClinics = model.isModuleClinics() != null ? booleanConverter.getDBValue(model.isModuleClinics()) : null;
    if (refmoduleClinics != null) {
      statement.bindLong(32, refmoduleClinics);
    } else {
      statement.bindNull(32);
    }

    final Integer refmoduleHealth = model.isModuleHealth() != null ? booleanConverter.getDBValue(model.isModuleHealth()) : null;
    if (refmoduleHealth != null) {
      statement.bindLong(33, refmoduleHealth);
    } else {
      statement.bindNull(33);
    }

    final Integer refdemoMode = model.isDemoMode() != null ? booleanConverter.getDBValue(model.isDemoMode()) : null;
    if (refdemoMode != null) {
      statement.bindLong(34, refdemoMode);
    } else {
      statement.bindNull(34);
    }

    if (model.getCalendarsStartAt() != null) {
      statement.bindStringOrNull(35, model.getCalendarsStartAt());
    } else {
      statement.bindNull(35);
    }

    if (model.getCalendarsEndAt() != null) {
      statement.bindStringOrNull(36, model.getCalendarsEndAt());
    } else {
      statement.bindNull(36);
    }

    final Integer refmoduleInsurances = model.isModuleInsurances() != null ? booleanConverter.getDBValue(model.isModuleInsurances()) : null;
    if (refmoduleInsurances != null) {
      statement.bindLong(37, refmoduleInsurances);
    } else {
      statement.bindNull(37);
    }

    final Integer refmoduleSignup = model.isModuleSignup() != null ? booleanConverter.getDBValue(model.isModuleSignup()) : null;
    if (refmoduleSignup != null) {
      statement.bindLong(38, refmoduleSignup);
    } else {
      statement.bindNull(38);
    }

    final Integer refmoduleTurnomatic = model.isModuleTurnomatic() != null ? booleanConverter.getDBValue(model.isModuleTurnomatic()) : null;
    if (refmoduleTurnomatic != null) {
      statement.bindLong(39, refmoduleTurnomatic);
    } else {
      statement.bindNull(39);
    }

    final Integer refmodulePrepay = model.isModulePrepay() != null ? booleanConverter.getDBValue(model.isModulePrepay()) : null;
    if (refmodulePrepay != null) {
      statement.bindLong(40, refmodulePrepay);
    } else {
      statement.bindNull(40);
    }

    // The commission binds as a double at position 41.
    if (model.getModulePrepayCommission() != null) {
      statement.bindDouble(41, model.getModulePrepayCommission());
    } else {
      statement.bindNull(41);
    }

    final Integer refmuteMode = model.isMuteMode() != null ? booleanConverter.getDBValue(model.isMuteMode()) : null;
    if (refmuteMode != null) {
      statement.bindLong(42, refmuteMode);
    } else {
      statement.bindNull(42);
    }

    final Integer refmoduleTestCustomers = model.isModuleTestCustomers() != null ? booleanConverter.getDBValue(model.isModuleTestCustomers()) : null;
    if (refmoduleTestCustomers != null) {
      statement.bindLong(43, refmoduleTestCustomers);
    } else {
      statement.bindNull(43);
    }

    final Integer refmoduleProfessionalSchedules = model.isModuleProfessionalSchedules() != null ? booleanConverter.getDBValue(model.isModuleProfessionalSchedules()) : null;
    if (refmoduleProfessionalSchedules != null) {
      statement.bindLong(44, refmoduleProfessionalSchedules);
    } else {
      statement.bindNull(44);
    }

    final Integer refmoduleLockIfNotPaid = model.isModuleLockIfNotPaid() != null ? booleanConverter.getDBValue(model.isModuleLockIfNotPaid()) : null;
    if (refmoduleLockIfNotPaid != null) {
      statement.bindLong(45, refmoduleLockIfNotPaid);
    } else {
      statement.bindNull(45);
    }

    final Integer refappsShowBookButton = model.isAppsShowBookButton() != null ? booleanConverter.getDBValue(model.isAppsShowBookButton()) : null;
    if (refappsShowBookButton != null) {
      statement.bindLong(46, refappsShowBookButton);
    } else {
      statement.bindNull(46);
    }

    final Integer refappsShowMyTokensButton = model.isAppsShowMyTokensButton() != null ? booleanConverter.getDBValue(model.isAppsShowMyTokensButton()) : null;
    if (refappsShowMyTokensButton != null) {
      statement.bindLong(47, refappsShowMyTokensButton);
    } else {
      statement.bindNull(47);
    }

    final Integer refmoduleTicketPhoto = model.isModuleTicketPhoto() != null ? booleanConverter.getDBValue(model.isModuleTicketPhoto()) : null;
    if (refmoduleTicketPhoto != null) {
      statement.bindLong(48, refmoduleTicketPhoto);
    } else {
      statement.bindNull(48);
    }

    if (model.getVatName() != null) {
      statement.bindStringOrNull(49, model.getVatName());
    } else {
      statement.bindNull(49);
    }

    if (model.getAndroidPushKey() != null) {
      statement.bindStringOrNull(50, model.getAndroidPushKey());
    } else {
      statement.bindNull(50);
    }

    if (model.getIosPushKey() != null) {
      statement.bindStringOrNull(51, model.getIosPushKey());
    } else {
      statement.bindNull(51);
    }

    final Integer refappsShowNextSessions = model.isAppsShowNextSessions() != null ? booleanConverter.getDBValue(model.isAppsShowNextSessions()) : null;
    if (refappsShowNextSessions != null) {
      statement.bindLong(52, refappsShowNextSessions);
    } else {
      statement.bindNull(52);
    }

    if (model.getLastCenterEventAt() != null) {
      statement.bindStringOrNull(53, model.getLastCenterEventAt());
    } else {
      statement.bindNull(53);
    }

    final Integer refsesEmailVerified = model.isSesEmailVerified() != null ? booleanConverter.getDBValue(model.isSesEmailVerified()) : null;
    if (refsesEmailVerified != null) {
      statement.bindLong(54, refsesEmailVerified);
    } else {
      statement.bindNull(54);
    }

    final Integer refmoduleSms = model.isModuleSms() != null ? booleanConverter.getDBValue(model.isModuleSms()) : null;
    if (refmoduleSms != null) {
      statement.bindLong(55, refmoduleSms);
    } else {
      statement.bindNull(55);
    }

    final Integer refsmsForWelcome = model.isSmsForWelcome() != null ? booleanConverter.getDBValue(model.isSmsForWelcome()) : null;
    if (refsmsForWelcome != null) {
      statement.bindLong(56, refsmsForWelcome);
    } else {
      statement.bindNull(56);
    }

    final Integer refsmsForReminders = model.isSmsForReminders() != null ? booleanConverter.getDBValue(model.isSmsForReminders()) : null;
    if (refsmsForReminders != null) {
      statement.bindLong(57, refsmsForReminders);
    } else {
      statement.bindNull(57);
    }

    if (model.getAppleBundleId() != null) {
      statement.bindStringOrNull(58, model.getAppleBundleId());
    } else {
      statement.bindNull(58);
    }

    if (model.getSmsWelcomeMessage() != null) {
      statement.bindStringOrNull(59, model.getSmsWelcomeMessage());
    } else {
      statement.bindNull(59);
    }

    final Integer refmoduleSmsNotInterested = model.isModuleSmsNotInterested() != null ? booleanConverter.getDBValue(model.isModuleSmsNotInterested()) : null;
    if (refmoduleSmsNotInterested != null) {
      statement.bindLong(60, refmoduleSmsNotInterested);
    } else {
      statement.bindNull(60);
    }

    final Integer refmoduleInboxMessages = model.isModuleInboxMessages() != null ? booleanConverter.getDBValue(model.isModuleInboxMessages()) : null;
    if (refmoduleInboxMessages != null) {
      statement.bindLong(61, refmoduleInboxMessages);
    } else {
      statement.bindNull(61);
    }

    if (model.getAndroidBundleId() != null) {
      statement.bindStringOrNull(62, model.getAndroidBundleId());
    } else {
      statement.bindNull(62);
    }

    final Integer refmoduleInboxMessagesNotInterested = model.isModuleInboxMessagesNotInterested() != null ? booleanConverter.getDBValue(model.isModuleInboxMessagesNotInterested()) : null;
    if (refmoduleInboxMessagesNotInterested != null) {
      statement.bindLong(63, refmoduleInboxMessagesNotInterested);
    } else {
      statement.bindNull(63);
    }

    if (model.getIosPushCertNotAfter() != null) {
      statement.bindStringOrNull(64, model.getIosPushCertNotAfter());
    } else {
      statement.bindNull(64);
    }

    if (model.getTextSearchColumn() != null) {
      statement.bindStringOrNull(65, model.getTextSearchColumn());
    } else {
      statement.bindNull(65);
    }

    final String refimage = model.getImage() != null ? imageTypeConverter.getDBValue(model.getImage()) : null;
    if (refimage != null) {
      statement.bindStringOrNull(66, refimage);
    } else {
      statement.bindNull(66);
    }

    // The gallery at position 67 is the last SET value; only the WHERE key follows it.
    final String refgallery = model.getGallery() != null ? galleryTypeConverter.getDBValue(model.getGallery()) : null;
    if (refgallery != null) {
      statement.bindStringOrNull(67, refgallery);
    } else {
      statement.bindNull(67);
    }

    // Position 68 is the WHERE key and comes after all 67 SET values; moving it would make the
    // statement match rows by another column's value.
    if (model.getId() != null) {
      statement.bindStringOrNull(68, model.getId());
    } else {
      // A null id binds NULL here, and in SQL `id`=NULL is never true, so the update then matches
      // no row.
      statement.bindNull(68);
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Center model) {

    if (model.getId() != null) {
      statement.bindStringOrNull(1, model.getId());
    } else {
      // A null id binds NULL, and since `id`=NULL is never true in SQL, no row is deleted.
      statement.bindNull(1);
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Center model) {
    // getStringOrDefault returns the column's string, or null when the column is absent or NULL.
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    // The explicit null default makes an absent or NULL adminId come back as null instead of 0.
    model.setAdminId(cursor.getIntOrDefault("adminId", null));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    model.setUpdatedAt(cursor.getStringOrDefault("updatedAt"));
    model.setSlug(cursor.getStringOrDefault("slug"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setWebsite(cursor.getStringOrDefault("website"));
    model.setOpeningTime(cursor.getStringOrDefault("openingTime"));
    model.setClosingTime(cursor.getStringOrDefault("closingTime"));
    // Same rule for doubles: an absent or NULL latitude becomes null, not 0.0.
    model.setLatitude(cursor.getDoubleOrDefault("latitude", null));
    model.setLongitude(cursor.getDoubleOrDefault("longitude", null));
    model.setCalendarZoom(cursor.getIntOrDefault("calendarZoom", null));
    model.setBranchBuildingName(cursor.getStringOrDefault("branchBuildingName"));
    model.setNotificationsSleepAt(cursor.getStringOrDefault("notificationsSleepAt"));
    model.setNotificationsAwakeAt(cursor.getStringOrDefault("notificationsAwakeAt"));
    // Android's getColumnIndex returns -1 when the cursor has no such column; this case is checked
    // before isNull, because isNull cannot be called with -1.
    int index_hasCustom = cursor.getColumnIndex("hasCustom");
    // Both an absent column and an SQL NULL take the else branch; only a present, non-null value
    // is read as an int.
    if(index_hasCustom != -1 && !cursor.isNull(index_hasCustom)) {
      // The stored int is boxed and passed to the converter; with DBFlow's BooleanConverter only 1
      // yields true, so a stored 1 gives true and a stored 0 gives false.
      model.setHasCustom(booleanConverter.getModelValue(cursor.getInt(index_hasCustom)));
    } else {
      // The converter is given null rather than skipped, so it decides the value; DBFlow's
      // BooleanConverter returns null for null, which leaves the flag unset instead of false.
      model.setHasCustom(booleanConverter.getModelValue(null));
    }
    model.setAndroidApp(cursor.getStringOrDefault("androidApp"));
    model.setIosApp(cursor.getStringOrDefault("iosApp"));
    model.setCustomColor(cursor.getStringOrDefault("customColor"));
    model.setFacebook(cursor.getStringOrDefault("facebook"));
    model.setTwitter(cursor.getStringOrDefault("twitter"));
    model.setAppstoreId(cursor.getStringOrDefault("appstoreId"));
    model.setCenterCityId(cursor.getIntOrDefault("centerCityId", null));
    // The avatar column is located by name, and the -1 and NULL cases are handled the same way as
    // for the Boolean columns.
    int index_avatar = cursor.getColumnIndex("avatar");
    if(index_avatar != -1 && !cursor.isNull(index_avatar)) {
      // The raw text is read with getString and turned back into an Avatar by the converter,
      // reversing what bindToInsertStatement stored at position 28.
      model.setAvatar(avatarTypeConverter.getModelValue(cursor.getString(index_avatar)));
    } else {
      // null is passed into the avatar converter, so what an empty avatar column becomes is
      // decided entirely by that converter.
      model.setAvatar(avatarTypeConverter.getModelValue(null));
    }
    int index_moduleDiscover = cursor.getColumnIndex("moduleDiscover");
    if(index_moduleDiscover != -1 && !cursor.isNull(index_moduleDiscover)) {
      model.setModuleDiscover(booleanConverter.getModelValue(cursor.getInt(index_moduleDiscover)));
    } else {
      model.setModuleDiscover(booleanConverter.getModelValue(null));
    }
    int index_moduleInvoicing = cursor.getColumnIndex("moduleInvoicing");
    if(index_moduleInvoicing != -1 && !cursor.isNull(index_moduleInvoicing)) {
      model.setModuleInvoicing(booleanConverter.getModelValue(cursor.getInt(index_moduleInvoicing)));
    } else {
      model.setModuleInvoicing(booleanConverter.getModelValue(null));
    }
    // A plain Integer read with a null default, the same as adminId, even though the columns
    // around it are Booleans.
    model.setAverageRating(cursor.getIntOrDefault("averageRating", null));
    int index_moduleClinics = cursor.getColumnIndex("moduleClinics");
    if(index_moduleClinics != -1 && !cursor.isNull(index_moduleClinics)) {
      model.setModuleClinics(booleanConverter.getModelValue(cursor.getInt(index_moduleClinics)));
    } else {
      model.setModuleClinics(booleanConverter.getModelValue(null));
    }
    int index_moduleHealth = cursor.getColumnIndex("moduleHealth");
    if(index_moduleHealth != -1 && !cursor.isNull(index_moduleHealth)) {
      model.setModuleHealth(booleanConverter.getModelValue(cursor.getInt(index_moduleHealth)));
    } else {
      model.setModuleHealth(booleanConverter.getModelValue(null));
    }
    int index_demoMode = cursor.getColumnIndex("demoMode");
    if(index_demoMode != -1 && !cursor.isNull(index_demoMode)) {
      model.setDemoMode(booleanConverter.getModelValue(cursor.getInt(index_demoMode)));
    } else {
      model.setDemoMode(booleanConverter.getModelValue(null));
    }
    model.setCalendarsStartAt(cursor.getStringOrDefault("calendarsStartAt"));
    model.setCalendarsEndAt(cursor.getStringOrDefault("calendarsEndAt"));
    int index_moduleInsurances = cursor.getColumnIndex("moduleInsurances");
    if(index_moduleInsurances != -1 && !cursor.isNull(index_moduleInsurances)) {
      model.setModuleInsurances(booleanConverter.getModelValue(cursor.getInt(index_moduleInsurances)));
    } else {
      model.setModuleInsurances(booleanConverter.getModelValue(null));
    }
    int index_moduleSignup = cursor.getColumnIndex("moduleSignup");
    if(index_moduleSignup != -1 && !cursor.isNull(index_moduleSignup)) {
      model.setModuleSignup(booleanConverter.getModelValue(cursor.getInt(index_moduleSignup)));
    } else {
      model.setModuleSignup(booleanConverter.getModelValue(null));
    }
    int index_moduleTurnomatic = cursor.getColumnIndex("moduleTurnomatic");
    if(index_moduleTurnomatic != -1 && !cursor.isNull(index_moduleTurnomatic)) {
      model.setModuleTurnomatic(booleanConverter.getModelValue(cursor.getInt(index_moduleTurnomatic)));
    } else {
      model.setModuleTurnomatic(booleanConverter.getModelValue(null));
    }
    int index_modulePrepay = cursor.getColumnIndex("modulePrepay");
    if(index_modulePrepay != -1 && !cursor.isNull(index_modulePrepay)) {
      model.setModulePrepay(booleanConverter.getModelValue(cursor.getInt(index_modulePrepay)));
    } else {
      model.setModulePrepay(booleanConverter.getModelValue(null));
    }
    // The commission is read as a Double with a null default, matching the REAL column type.
    model.setModulePrepayCommission(cursor.getDoubleOrDefault("modulePrepayCommission", null));
    int index_muteMode = cursor.getColumnIndex("muteMode");
    if(index_muteMode != -1 && !cursor.isNull(index_muteMode)) {
      model.setMuteMode(booleanConverter.getModelValue(cursor.getInt(index_muteMode)));
    } else {
      model.setMuteMode(booleanConverter.getModelValue(null));
    }
    int index_moduleTestCustomers = cursor.getColumnIndex("moduleTestCustomers");
    if(index_moduleTestCustomers != -1 && !cursor.isNull(index_moduleTestCustomers)) {
      model.setModuleTestCustomers(booleanConverter.getModelValue(cursor.getInt(index_moduleTestCustomers)));
    } else {
      model.setModuleTestCustomers(booleanConverter.getModelValue(null));
    }
    int index_moduleProfessionalSchedules = cursor.getColumnIndex("moduleProfessionalSchedules");
    if(index_moduleProfessionalSchedules != -1 && !cursor.isNull(index_moduleProfessionalSchedules)) {
      model.setModuleProfessionalSchedules(booleanConverter.getModelValue(cursor.getInt(index_moduleProfessionalSchedules)));
    } else {
      model.setModuleProfessionalSchedules(booleanConverter.getModelValue(null));
    }
    int index_moduleLockIfNotPaid = cursor.getColumnIndex("moduleLockIfNotPaid");
    if(index_moduleLockIfNotPaid != -1 && !cursor.isNull(index_moduleLockIfNotPaid)) {
      model.setModuleLockIfNotPaid(booleanConverter.getModelValue(cursor.getInt(index_moduleLockIfNotPaid)));
    } else {
      model.setModuleLockIfNotPaid(booleanConverter.getModelValue(null));
    }
    int index_appsShowBookButton = cursor.getColumnIndex("appsShowBookButton");
    if(index_appsShowBookButton != -1 && !cursor.isNull(index_appsShowBookButton)) {
      model.setAppsShowBookButton(booleanConverter.getModelValue(cursor.getInt(index_appsShowBookButton)));
    } else {
      model.setAppsShowBookButton(booleanConverter.getModelValue(null));
    }
    int index_appsShowMyTokensButton = cursor.getColumnIndex("appsShowMyTokensButton");
    if(index_appsShowMyTokensButton != -1 && !cursor.isNull(index_appsShowMyTokensButton)) {
      model.setAppsShowMyTokensButton(booleanConverter.getModelValue(cursor.getInt(index_appsShowMyTokensButton)));
    } else {
      model.setAppsShowMyTokensButton(booleanConverter.getModelValue(null));
    }
    int index_moduleTicketPhoto = cursor.getColumnIndex("moduleTicketPhoto");
    if(index_moduleTicketPhoto != -1 && !cursor.isNull(index_moduleTicketPhoto)) {
      model.setModuleTicketPhoto(booleanConverter.getModelValue(cursor.getInt(index_moduleTicketPhoto)));
    } else {
      model.setModuleTicketPhoto(booleanConverter.getModelValue(null));
    }
    model.setVatName(cursor.getStringOrDefault("vatName"));
    model.setAndroidPushKey(cursor.getStringOrDefault("androidPushKey"));
    model.setIosPushKey(cursor.getStringOrDefault("iosPushKey"));
    int index_appsShowNextSessions = cursor.getColumnIndex("appsShowNextSessions");
    if(index_appsShowNextSessions != -1 && !cursor.isNull(index_appsShowNextSessions)) {
      model.setAppsShowNextSessions(booleanConverter.getModelValue(cursor.getInt(index_appsShowNextSessions)));
    } else {
      model.setAppsShowNextSessions(booleanConverter.getModelValue(null));
    }
    model.setLastCenterEventAt(cursor.getStringOrDefault("lastCenterEventAt"));
    int index_sesEmailVerified = cursor.getColumnIndex("sesEmailVerified");
    if(index_sesEmailVerified != -1 && !cursor.isNull(index_sesEmailVerified)) {
      model.setSesEmailVerified(booleanConverter.getModelValue(cursor.getInt(index_sesEmailVerified)));
    } else {
      model.setSesEmailVerified(booleanConverter.getModelValue(null));
    }
    int index_moduleSms = cursor.getColumnIndex("moduleSms");
    if(index_moduleSms != -1 && !cursor.isNull(index_moduleSms)) {
      model.setModuleSms(booleanConverter.getModelValue(cursor.getInt(index_moduleSms)));
    } else {
      model.setModuleSms(booleanConverter.getModelValue(null));
    }
    int index_smsForWelcome = cursor.getColumnIndex("smsForWelcome");
    if(index_smsForWelcome != -1 && !cursor.isNull(index_smsForWelcome)) {
      model.setSmsForWelcome(booleanConverter.getModelValue(cursor.getInt(index_smsForWelcome)));
    } else {
      model.setSmsForWelcome(booleanConverter.getModelValue(null));
    }
    int index_smsForReminders = cursor.getColumnIndex("smsForReminders");
    if(index_smsForReminders != -1 && !cursor.isNull(index_smsForReminders)) {
      model.setSmsForReminders(booleanConverter.getModelValue(cursor.getInt(index_smsForReminders)));
    } else {
      model.setSmsForReminders(booleanConverter.getModelValue(null));
    }
    model.setAppleBundleId(cursor.getStringOrDefault("appleBundleId"));
    model.setSmsWelcomeMessage(cursor.getStringOrDefault("smsWelcomeMessage"));
    int index_moduleSmsNotInterested = cursor.getColumnIndex("moduleSmsNotInterested");
    if(index_moduleSmsNotInterested != -1 && !cursor.isNull(index_moduleSmsNotInterested)) {
      model.setModuleSmsNotInterested(booleanConverter.getModelValue(cursor.getInt(index_moduleSmsNotInterested)));
    } else {
      model.setModuleSmsNotInterested(booleanConverter.getModelValue(null));
    }
    int index_moduleInboxMessages = cursor.getColumnIndex("moduleInboxMessages");
    if(index_moduleInboxMessages != -1 && !cursor.isNull(index_moduleInboxMessages)) {
      model.setModuleInboxMessages(booleanConverter.getModelValue(cursor.getInt(index_moduleInboxMessages)));
    } else {
      model.setModuleInboxMessages(booleanConverter.getModelValue(null));
    }
    model.setAndroidBundleId(cursor.getStringOrDefault("androidBundleId"));
    int index_moduleInboxMessagesNotInterested = cursor.getColumnIndex("moduleInboxMessagesNotInterested");
    if(index_moduleInboxMessagesNotInterested != -1 && !cursor.isNull(index_moduleInboxMessagesNotInterested)) {
      model.setModuleInboxMessagesNotInterested(booleanConverter.getModelValue(cursor.getInt(index_moduleInboxMessagesNotInterested)));
    } else {
      model.setModuleInboxMessagesNotInterested(booleanConverter.getModelValue(null));
    }
    model.setIosPushCertNotAfter(cursor.getStringOrDefault("iosPushCertNotAfter"));
    model.setTextSearchColumn(cursor.getStringOrDefault("textSearchColumn"));
    // The image is read as text and rebuilt through the image converter; an absent or NULL column
    // passes null to that converter.
    int index_image = cursor.getColumnIndex("image");
    if(index_image != -1 && !cursor.isNull(index_image)) {
      model.setImage(imageTypeConverter.getModelValue(cursor.getString(index_image)));
    } else {
      model.setImage(imageTypeConverter.getModelValue(null));
    }
    // The gallery is read last, which mirrors its last position in every other column list.
    int index_gallery = cursor.getColumnIndex("gallery");
    if(index_gallery != -1 && !cursor.isNull(index_gallery)) {
      // The string stored at position 67 is converted back into a Gallery object here.
      model.setGallery(galleryTypeConverter.getModelValue(cursor.getString(index_gallery)));
    } else {
      // As with the other object columns, the gallery converter alone decides what an empty column
      // maps to.
      model.setGallery(galleryTypeConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(Center model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Center.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Center model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The comparison value comes from id.eq, a plain Property<String>, so no converter takes part
    // in it.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Center`(`id`,`name`,`adminId`,`address`,`phone`,`email`,`createdAt`,`updatedAt`,`slug`,`description`,`website`,`openingTime`,`closingTime`,`latitude`,`longitude`,`calendarZoom`,`branchBuildingName`,`notificationsSleepAt`,`notificationsAwakeAt`,`hasCustom`,`androidApp`,`iosApp`,`customColor`,`facebook`,`twitter`,`appstoreId`,`centerCityId`,`avatar`,`moduleDiscover`,`moduleInvoicing`,`averageRating`,`moduleClinics`,`moduleHealth`,`demoMode`,`calendarsStartAt`,`calendarsEndAt`,`moduleInsurances`,`moduleSignup`,`moduleTurnomatic`,`modulePrepay`,`modulePrepayCommission`,`muteMode`,`moduleTestCustomers`,`moduleProfessionalSchedules`,`moduleLockIfNotPaid`,`appsShowBookButton`,`appsShowMyTokensButton`,`moduleTicketPhoto`,`vatName`,`androidPushKey`,`iosPushKey`,`appsShowNextSessions`,`lastCenterEventAt`,`sesEmailVerified`,`moduleSms`,`smsForWelcome`,`smsForReminders`,`appleBundleId`,`smsWelcomeMessage`,`moduleSmsNotInterested`,`moduleInboxMessages`,`androidBundleId`,`moduleInboxMessagesNotInterested`,`iosPushCertNotAfter`,`textSearchColumn`,`image`,`gallery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Center`(`id` TEXT, `name` TEXT, `adminId` INTEGER, `address` TEXT, `phone` TEXT, `email` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `slug` TEXT, `description` TEXT, `website` TEXT, `openingTime` TEXT, `closingTime` TEXT, `latitude` REAL, `longitude` REAL, `calendarZoom` INTEGER, `branchBuildingName` TEXT, `notificationsSleepAt` TEXT, `notificationsAwakeAt` TEXT, `hasCustom` INTEGER, `androidApp` TEXT, `iosApp` TEXT, `customColor` TEXT, `facebook` TEXT, `twitter` TEXT, `appstoreId` TEXT, `centerCityId` INTEGER, `avatar` TEXT, `moduleDiscover` INTEGER, `moduleInvoicing` INTEGER, `averageRating` INTEGER, `moduleClinics` INTEGER, `moduleHealth` INTEGER, `demoMode` INTEGER, `calendarsStartAt` TEXT, `calendarsEndAt` TEXT, `moduleInsurances` INTEGER, `moduleSignup` INTEGER, `moduleTurnomatic` INTEGER, `modulePrepay` INTEGER, `modulePrepayCommission` REAL, `muteMode` INTEGER, `moduleTestCustomers` INTEGER, `moduleProfessionalSchedules` INTEGER, `moduleLockIfNotPaid` INTEGER, `appsShowBookButton` INTEGER, `appsShowMyTokensButton` INTEGER, `moduleTicketPhoto` INTEGER, `vatName` TEXT, `androidPushKey` TEXT, `iosPushKey` TEXT, `appsShowNextSessions` INTEGER, `lastCenterEventAt` TEXT, `sesEmailVerified` INTEGER, `moduleSms` INTEGER, `smsForWelcome` INTEGER, `smsForReminders` INTEGER, `appleBundleId` TEXT, `smsWelcomeMessage` TEXT, `moduleSmsNotInterested` INTEGER, `moduleInboxMessages` INTEGER, `androidBundleId` TEXT, `moduleInboxMessagesNotInterested` INTEGER, `iosPushCertNotAfter` TEXT, `textSearchColumn` TEXT, `image` TEXT, `gallery` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Center` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Center`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Center` SET `id`=?,`name`=?,`adminId`=?,`address`=?,`phone`=?,`email`=?,`createdAt`=?,`updatedAt`=?,`slug`=?,`description`=?,`website`=?,`openingTime`=?,`closingTime`=?,`latitude`=?,`longitude`=?,`calendarZoom`=?,`branchBuildingName`=?,`notificationsSleepAt`=?,`notificationsAwakeAt`=?,`hasCustom`=?,`androidApp`=?,`iosApp`=?,`customColor`=?,`facebook`=?,`twitter`=?,`appstoreId`=?,`centerCityId`=?,`avatar`=?,`moduleDiscover`=?,`moduleInvoicing`=?,`averageRating`=?,`moduleClinics`=?,`moduleHealth`=?,`demoMode`=?,`calendarsStartAt`=?,`calendarsEndAt`=?,`moduleInsurances`=?,`moduleSignup`=?,`moduleTurnomatic`=?,`modulePrepay`=?,`modulePrepayCommission`=?,`muteMode`=?,`moduleTestCustomers`=?,`moduleProfessionalSchedules`=?,`moduleLockIfNotPaid`=?,`appsShowBookButton`=?,`appsShowMyTokensButton`=?,`moduleTicketPhoto`=?,`vatName`=?,`androidPushKey`=?,`iosPushKey`=?,`appsShowNextSessions`=?,`lastCenterEventAt`=?,`sesEmailVerified`=?,`moduleSms`=?,`smsForWelcome`=?,`smsForReminders`=?,`appleBundleId`=?,`smsWelcomeMessage`=?,`moduleSmsNotInterested`=?,`moduleInboxMessages`=?,`androidBundleId`=?,`moduleInboxMessagesNotInterested`=?,`iosPushCertNotAfter`=?,`textSearchColumn`=?,`image`=?,`gallery`=? WHERE `id`=?";
  }
}
