/*
 * Maps the User model to a SQLite table named User through DBFlow's ModelAdapter contract, so the
 * library can create the table and can insert, update, delete, check for and load rows. The static
 * Property fields name each of the 35 columns for building typed queries. ALL_COLUMN_PROPERTIES,
 * the INSERT and UPDATE strings and the statement bind methods all list those columns in one
 * shared order, and the positional placeholders depend on that order. Boolean, Date and avatar
 * values pass through converter instances held by the adapter, and the converted properties reach
 * them through the adapter registered with FlowManager. The id column is the key that delete,
 * update and existence checks match on.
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
import com.beldavik.model.data.typeconverter.AvatarTypeConverter;

import java.util.Date;

/**
 * Each instance keeps its own converter references in instance fields. The static converted
 * properties below cannot hold those converters themselves, so they go back through FlowManager to
 * find the registered instance whenever a converter is needed.
 */
public final class User_Table extends ModelAdapter<User> {

  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(User.class, "id");

  /**
   * Plain properties like this carry the unquoted column name and no converter. Their model type
   * and database type are the same, and getCreationQuery declares this column TEXT.
   */
  public static final Property<String> name = new Property<>(User.class, "name");

  public static final Property<String> surname = new Property<>(User.class, "surname");

  public static final Property<String> email = new Property<>(User.class, "email");

  public static final Property<String> phone = new Property<>(User.class, "phone");

  public static final Property<String> passwordEncrypted = new Property<>(User.class, "passwordEncrypted");

  public static final Property<String> passwordSalt = new Property<>(User.class, "passwordSalt");

  /**
   * The converter cannot be captured while this static field is initialised, because no adapter
   * instance exists yet. The getter instead asks FlowManager for the adapter registered for the
   * model class when a query needs it, then reads its avatarTypeConverter. The database side is a
   * String, matching the TEXT avatar column.
   */
  public static final TypeConvertedProperty<String, Avatar> avatar = new TypeConvertedProperty<>(User.class, "avatar", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        // The cast holds only while the adapter registered for the model class is a User_Table.
        // The converter is fetched on every call rather than stored in the property.
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).avatarTypeConverter;
      }
    });

  /**
   * Each Boolean column here and below has this shape: Boolean on the model and Integer in the
   * database, converted by the adapter's booleanConverter. That converter stores true as 1 and
   * false as 0.
   */
  public static final TypeConvertedProperty<Integer, Boolean> nsPurchaseConfirmPush = new TypeConvertedProperty<>(User.class, "nsPurchaseConfirmPush", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        // This reads the same booleanConverter instance that the bind and load methods use, so a
        // comparison on this column uses the same 1 or 0 form that the rows hold.
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsPurchaseConfirmWhatsapp = new TypeConvertedProperty<>(User.class, "nsPurchaseConfirmWhatsapp", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsPurchaseConfirmEmail = new TypeConvertedProperty<>(User.class, "nsPurchaseConfirmEmail", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsQueueAlertPush = new TypeConvertedProperty<>(User.class, "nsQueueAlertPush", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsQueueAlertWhatsapp = new TypeConvertedProperty<>(User.class, "nsQueueAlertWhatsapp", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsQueueAlertEmail = new TypeConvertedProperty<>(User.class, "nsQueueAlertEmail", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsCancelationAlertPush = new TypeConvertedProperty<>(User.class, "nsCancelationAlertPush", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsCancelationAlertWhatsapp = new TypeConvertedProperty<>(User.class, "nsCancelationAlertWhatsapp", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsCancelationAlertEmail = new TypeConvertedProperty<>(User.class, "nsCancelationAlertEmail", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsPromoPush = new TypeConvertedProperty<>(User.class, "nsPromoPush", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsPromoWhatsapp = new TypeConvertedProperty<>(User.class, "nsPromoWhatsapp", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> nsPromoEmail = new TypeConvertedProperty<>(User.class, "nsPromoEmail", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final TypeConvertedProperty<Integer, Boolean> tosSigned = new TypeConvertedProperty<>(User.class, "tosSigned", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  /**
   * tosSignedAt is a plain String property, so the text the model holds is stored and compared
   * unchanged. Of the columns here, only birthday goes through a Date conversion.
   */
  public static final Property<String> tosSignedAt = new Property<>(User.class, "tosSignedAt");

  public static final Property<String> gender = new Property<>(User.class, "gender");

  /**
   * birthday is a Date on the model and a Long on the database side. The DateConverter turns a
   * Date into its epoch milliseconds, so a Date 1000 ms after the epoch is handled as 1000.
   */
  public static final TypeConvertedProperty<Long, Date> birthday = new TypeConvertedProperty<>(User.class, "birthday", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
      }
    });

  public static final Property<String> lastLoginAt = new Property<>(User.class, "lastLoginAt");

  public static final Property<String> timeZone = new Property<>(User.class, "timeZone");

  public static final Property<String> locale = new Property<>(User.class, "locale");

  public static final Property<String> cardMerchantIdentifier = new Property<>(User.class, "cardMerchantIdentifier");

  public static final Property<String> cardExpiryDate = new Property<>(User.class, "cardExpiryDate");

  /**
   * The only plain Integer property. It is bound with bindNumberOrNull and read with
   * getIntOrDefault and a null default, so a missing or NULL value comes back as null rather than
   * 0.
   */
  public static final Property<Integer> tosSignedById = new Property<>(User.class, "tosSignedById");

  public static final Property<String> tosSignedByType = new Property<>(User.class, "tosSignedByType");

  public static final Property<String> tosSignedAtIp = new Property<>(User.class, "tosSignedAtIp");

  /**
   * The last Boolean column, converted like the twelve ns columns and tosSigned, which makes
   * fourteen columns that share booleanConverter.
   */
  public static final TypeConvertedProperty<Integer, Boolean> emailVerified = new TypeConvertedProperty<>(User.class, "emailVerified", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
      }
    });

  public static final Property<String> fbId = new Property<>(User.class, "fbId");

  public static final Property<String> googleId = new Property<>(User.class, "googleId");

  /**
   * Lists all 35 properties in the same order as the column lists of the INSERT and UPDATE strings
   * and the indexes used by the bind methods. getAllColumnProperties returns this array itself, so
   * a column added to the table needs an entry here in the matching position.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, surname, email, phone, passwordEncrypted, passwordSalt, avatar, nsPurchaseConfirmPush, nsPurchaseConfirmWhatsapp, nsPurchaseConfirmEmail, nsQueueAlertPush, nsQueueAlertWhatsapp, nsQueueAlertEmail, nsCancelationAlertPush, nsCancelationAlertWhatsapp, nsCancelationAlertEmail, nsPromoPush, nsPromoWhatsapp, nsPromoEmail, tosSigned, tosSignedAt, gender, birthday, lastLoginAt, timeZone, locale, cardMerchantIdentifier, cardExpiryDate, tosSignedById, tosSignedByType, tosSignedAtIp, emailVerified, fbId, googleId};

  /**
   * Taken from the DatabaseHolder in the constructor, so birthday uses the Date converter
   * registered for the database rather than a private one.
   */
  private final DateConverter dateConverter;

  /**
   * Also taken from the holder in the constructor. It is shared by the fourteen Boolean columns in
   * every bind, load and property lookup.
   */
  private final BooleanConverter booleanConverter;

  /**
   * Unlike the other two converters, this one is created directly rather than fetched from the
   * holder, so each adapter instance owns its own AvatarTypeConverter.
   */
  private final AvatarTypeConverter avatarTypeConverter = new AvatarTypeConverter();

  /**
   * Looks up the converters registered for Date and Boolean and casts them to DBFlow's
   * DateConverter and BooleanConverter. The casts require those registrations to be instances of
   * exactly those classes or subclasses, otherwise construction ends in ClassCastException. The
   * database definition goes to the superclass, which ties this adapter to that database.
   */
  public User_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverter;
    typeConverter = holder.getTypeConverterForClass(Date.class);
    dateConverter = (DateConverter) typeConverter;
    typeConverter = holder.getTypeConverterForClass(Boolean.class);
    booleanConverter = (BooleanConverter) typeConverter;
  }

  /**
   * Pairs this adapter with User. The property getters above call FlowManager.getInstanceAdapter
   * with their model class and cast the result to User_Table, which works as long as this adapter
   * is the one registered for User.
   */
  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  /**
   * Returned with backticks already applied, the same quoting every SQL string below uses, so it
   * can be placed into statements as is.
   */
  @Override
  public final String getTableName() {
    return "`User`";
  }

  /**
   * Creates the empty model that loadFromCursor then fills. This needs User to have an accessible
   * no-argument constructor.
   */
  @Override
  public final User newInstance() {
    return new User();
  }

  /**
   * Maps a column name to its Property. QueryBuilder.quoteIfNeeded runs first, so both "email" and
   * "`email`" become "`email`" and reach the same case. The switch compares strings exactly, so
   * "Email" becomes "`Email`", matches no case and ends in the exception below.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`surname`": {
        return surname;
      }
      case "`email`": {
        return email;
      }
      case "`phone`": {
        return phone;
      }
      case "`passwordEncrypted`": {
        return passwordEncrypted;
      }
      case "`passwordSalt`": {
        return passwordSalt;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`nsPurchaseConfirmPush`": {
        return nsPurchaseConfirmPush;
      }
      case "`nsPurchaseConfirmWhatsapp`": {
        return nsPurchaseConfirmWhatsapp;
      }
      case "`nsPurchaseConfirmEmail`": {
        return nsPurchaseConfirmEmail;
      }
      case "`nsQueueAlertPush`": {
        return nsQueueAlertPush;
      }
      case "`nsQueueAlertWhatsapp`": {
        return nsQueueAlertWhatsapp;
      }
      case "`nsQueueAlertEmail`": {
        return nsQueueAlertEmail;
      }
      case "`nsCancelationAlertPush`": {
        return nsCancelationAlertPush;
      }
      case "`nsCancelationAlertWhatsapp`": {
        return nsCancelationAlertWhatsapp;
      }
      case "`nsCancelationAlertEmail`": {
        return nsCancelationAlertEmail;
      }
      case "`nsPromoPush`": {
        return nsPromoPush;
      }
      case "`nsPromoWhatsapp`": {
        return nsPromoWhatsapp;
      }
      case "`nsPromoEmail`": {
        return nsPromoEmail;
      }
      case "`tosSigned`": {
        return tosSigned;
      }
      case "`tosSignedAt`": {
        return tosSignedAt;
      }
      case "`gender`": {
        return gender;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`lastLoginAt`": {
        return lastLoginAt;
      }
      case "`timeZone`": {
        return timeZone;
      }
      case "`locale`": {
        return locale;
      }
      case "`cardMerchantIdentifier`": {
        return cardMerchantIdentifier;
      }
      case "`cardExpiryDate`": {
        return cardExpiryDate;
      }
      case "`tosSignedById`": {
        return tosSignedById;
      }
      case "`tosSignedByType`": {
        return tosSignedByType;
      }
      case "`tosSignedAtIp`": {
        return tosSignedAtIp;
      }
      case "`emailVerified`": {
        return emailVerified;
      }
      case "`fbId`": {
        return fbId;
      }
      case "`googleId`": {
        return googleId;
      }
      // Reached for any name outside the 35 columns. That includes a column of another table
      // passed to this adapter by mistake, which the message points to.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Returns the shared static array without copying. Its order matches the INSERT column order,
   * which is what callers pairing properties with positions rely on.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills a ContentValues map keyed by backtick-quoted column names, writing one entry for each of
   * the 35 columns, for insert paths that take ContentValues rather than a compiled statement.
   * Every key is written even when the model value is null, so a null field becomes an explicit
   * NULL in the row.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`surname`", model.getSurname() != null ? model.getSurname() : null);
    values.put("`email`", model.getEmail() != null ? model.getEmail() : null);
    values.put("`phone`", model.getPhone() != null ? model.getPhone() : null);
    values.put("`passwordEncrypted`", model.getPasswordEncrypted() != null ? model.getPasswordEncrypted() : null);
    values.put("`passwordSalt`", model.getPasswordSalt() != null ? model.getPasswordSalt() : null);
    // The avatar converter is called only for a non-null avatar. A null avatar stores NULL without
    // reaching AvatarTypeConverter.
    String valueavatar = null;
    if (model.getAvatar() != null) {
      valueavatar = avatarTypeConverter.getDBValue(model.getAvatar());
    }
    values.put("`avatar`", valueavatar != null ? valueavatar : null);
    // Each Boolean column follows this pattern. A null model value stays null; otherwise
    // booleanConverter supplies the Integer to store, so Boolean.TRUE goes in as 1 and
    // Boolean.FALSE as 0.
    Integer valuensPurchaseConfirmPush = null;
    if (model.isNsPurchaseConfirmPush() != null) {
      valuensPurchaseConfirmPush = booleanConverter.getDBValue(model.isNsPurchaseConfirmPush());
    }
    values.put("`nsPurchaseConfirmPush`", valuensPurchaseConfirmPush != null ? valuensPurchaseConfirmPush : null);
    Integer valuensPurchaseConfirmWhatsapp = null;
    if (model.isNsPurchaseConfirmWhatsapp() != null) {
      valuensPurchaseConfirmWhatsapp = booleanConverter.getDBValue(model.isNsPurchaseConfirmWhatsapp());
    }
    values.put("`nsPurchaseConfirmWhatsapp`", valuensPurchaseConfirmWhatsapp != null ? valuensPurchaseConfirmWhatsapp : null);
    Integer valuensPurchaseConfirmEmail = null;
    if (model.isNsPurchaseConfirmEmail() != null) {
      valuensPurchaseConfirmEmail = booleanConverter.getDBValue(model.isNsPurchaseConfirmEmail());
    }
    values.put("`nsPurchaseConfirmEmail`", valuensPurchaseConfirmEmail != null ? valuensPurchaseConfirmEmail : null);
    Integer valuensQueueAlertPush = null;
    if (model.isNsQueueAlertPush() != null) {
      valuensQueueAlertPush = booleanConverter.getDBValue(model.isNsQueueAlertPush());
    }
    values.put("`nsQueueAlertPush`", valuensQueueAlertPush != null ? valuensQueueAlertPush : null);
    Integer valuensQueueAlertWhatsapp = null;
    if (model.isNsQueueAlertWhatsapp() != null) {
      valuensQueueAlertWhatsapp = booleanConverter.getDBValue(model.isNsQueueAlertWhatsapp());
    }
    values.put("`nsQueueAlertWhatsapp`", valuensQueueAlertWhatsapp != null ? valuensQueueAlertWhatsapp : null);
    Integer valuensQueueAlertEmail = null;
    if (model.isNsQueueAlertEmail() != null) {
      valuensQueueAlertEmail = booleanConverter.getDBValue(model.isNsQueueAlertEmail());
    }
    values.put("`nsQueueAlertEmail`", valuensQueueAlertEmail != null ? valuensQueueAlertEmail : null);
    Integer valuensCancelationAlertPush = null;
    if (model.isNsCancelationAlertPush() != null) {
      valuensCancelationAlertPush = booleanConverter.getDBValue(model.isNsCancelationAlertPush());
    }
    values.put("`nsCancelationAlertPush`", valuensCancelationAlertPush != null ? valuensCancelationAlertPush : null);
    Integer valuensCancelationAlertWhatsapp = null;
    if (model.isNsCancelationAlertWhatsapp() != null) {
      valuensCancelationAlertWhatsapp = booleanConverter.getDBValue(model.isNsCancelationAlertWhatsapp());
    }
    values.put("`nsCancelationAlertWhatsapp`", valuensCancelationAlertWhatsapp != null ? valuensCancelationAlertWhatsapp : null);
    Integer valuensCancelationAlertEmail = null;
    if (model.isNsCancelationAlertEmail() != null) {
      valuensCancelationAlertEmail = booleanConverter.getDBValue(model.isNsCancelationAlertEmail());
    }
    values.put("`nsCancelationAlertEmail`", valuensCancelationAlertEmail != null ? valuensCancelationAlertEmail : null);
    Integer valuensPromoPush = null;
    if (model.isNsPromoPush() != null) {
      valuensPromoPush = booleanConverter.getDBValue(model.isNsPromoPush());
    }
    values.put("`nsPromoPush`", valuensPromoPush != null ? valuensPromoPush : null);
    Integer valuensPromoWhatsapp = null;
    if (model.isNsPromoWhatsapp() != null) {
      valuensPromoWhatsapp = booleanConverter.getDBValue(model.isNsPromoWhatsapp());
    }
    values.put("`nsPromoWhatsapp`", valuensPromoWhatsapp != null ? valuensPromoWhatsapp : null);
    Integer valuensPromoEmail = null;
    if (model.isNsPromoEmail() != null) {
      valuensPromoEmail = booleanConverter.getDBValue(model.isNsPromoEmail());
    }
    values.put("`nsPromoEmail`", valuensPromoEmail != null ? valuensPromoEmail : null);
    Integer valuetosSigned = null;
    if (model.isTosSigned() != null) {
      valuetosSigned = booleanConverter.getDBValue(model.isTosSigned());
    }
    values.put("`tosSigned`", valuetosSigned != null ? valuetosSigned : null);
    values.put("`tosSignedAt`", model.getTosSignedAt() != null ? model.getTosSignedAt() : null);
    values.put("`gender`", model.getGender() != null ? model.getGender() : null);
    // birthday becomes a Long from dateConverter. A Date 86400000 ms after the epoch is stored as
    // 86400000, and a null birthday stores NULL.
    Long valuebirthday = null;
    if (model.getBirthday() != null) {
      valuebirthday = dateConverter.getDBValue(model.getBirthday());
    }
    values.put("`birthday`", valuebirthday != null ? valuebirthday : null);
    values.put("`lastLoginAt`", model.getLastLoginAt() != null ? model.getLastLoginAt() : null);
    values.put("`timeZone`", model.getTimeZone() != null ? model.getTimeZone() : null);
    values.put("`locale`", model.getLocale() != null ? model.getLocale() : null);
    values.put("`cardMerchantIdentifier`", model.getCardMerchantIdentifier() != null ? model.getCardMerchantIdentifier() : null);
    values.put("`cardExpiryDate`", model.getCardExpiryDate() != null ? model.getCardExpiryDate() : null);
    // tosSignedById is already an Integer on the model, so it is stored without any conversion.
    values.put("`tosSignedById`", model.getTosSignedById() != null ? model.getTosSignedById() : null);
    values.put("`tosSignedByType`", model.getTosSignedByType() != null ? model.getTosSignedByType() : null);
    values.put("`tosSignedAtIp`", model.getTosSignedAtIp() != null ? model.getTosSignedAtIp() : null);
    Integer valueemailVerified = null;
    if (model.isEmailVerified() != null) {
      valueemailVerified = booleanConverter.getDBValue(model.isEmailVerified());
    }
    values.put("`emailVerified`", valueemailVerified != null ? valueemailVerified : null);
    values.put("`fbId`", model.getFbId() != null ? model.getFbId() : null);
    values.put("`googleId`", model.getGoogleId() != null ? model.getGoogleId() : null);
  }

  /**
   * Binds the 35 values to the placeholders of getCompiledStatementQuery, which are numbered from
   * 1. Each index is offset by start: with start 0, id binds to 1 and googleId to 35; with start
   * 2, they bind to 3 and 37, leaving slots 1 and 2 for the caller. The index order must match the
   * INSERT column list exactly, or values land in the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getSurname());
    statement.bindStringOrNull(4 + start, model.getEmail());
    statement.bindStringOrNull(5 + start, model.getPhone());
    statement.bindStringOrNull(6 + start, model.getPasswordEncrypted());
    statement.bindStringOrNull(7 + start, model.getPasswordSalt());
    // Converted values are computed inline. A null model value binds SQL NULL through
    // bindStringOrNull or bindNumberOrNull without calling the converter.
    statement.bindStringOrNull(8 + start, model.getAvatar() != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null);
    statement.bindNumberOrNull(9 + start, model.isNsPurchaseConfirmPush() != null ? booleanConverter.getDBValue(model.isNsPurchaseConfirmPush()) : null);
    statement.bindNumberOrNull(10 + start, model.isNsPurchaseConfirmWhatsapp() != null ? booleanConverter.getDBValue(model.isNsPurchaseConfirmWhatsapp()) : null);
    statement.bindNumberOrNull(11 + start, model.isNsPurchaseConfirmEmail() != null ? booleanConverter.getDBValue(model.isNsPurchaseConfirmEmail()) : null);
    statement.bindNumberOrNull(12 + start, model.isNsQueueAlertPush() != null ? booleanConverter.getDBValue(model.isNsQueueAlertPush()) : null);
    statement.bindNumberOrNull(13 + start, model.isNsQueueAlertWhatsapp() != null ? booleanConverter.getDBValue(model.isNsQueueAlertWhatsapp()) : null);
    statement.bindNumberOrNull(14 + start, model.isNsQueueAlertEmail() != null ? booleanConverter.getDBValue(model.isNsQueueAlertEmail()) : null);
    statement.bindNumberOrNull(15 + start, model.isNsCancelationAlertPush() != null ? booleanConverter.getDBValue(model.isNsCancelationAlertPush()) : null);
    statement.bindNumberOrNull(16 + start, model.isNsCancelationAlertWhatsapp() != null ? booleanConverter.getDBValue(model.isNsCancelationAlertWhatsapp()) : null);
    statement.bindNumberOrNull(17 + start, model.isNsCancelationAlertEmail() != null ? booleanConverter.getDBValue(model.isNsCancelationAlertEmail()) : null);
    statement.bindNumberOrNull(18 + start, model.isNsPromoPush() != null ? booleanConverter.getDBValue(model.isNsPromoPush()) : null);
    statement.bindNumberOrNull(19 + start, model.isNsPromoWhatsapp() != null ? booleanConverter.getDBValue(model.isNsPromoWhatsapp()) : null);
    statement.bindNumberOrNull(20 + start, model.isNsPromoEmail() != null ? booleanConverter.getDBValue(model.isNsPromoEmail()) : null);
    statement.bindNumberOrNull(21 + start, model.isTosSigned() != null ? booleanConverter.getDBValue(model.isTosSigned()) : null);
    statement.bindStringOrNull(22 + start, model.getTosSignedAt());
    statement.bindStringOrNull(23 + start, model.getGender());
    // birthday binds as a number because dateConverter yields a Long of epoch milliseconds.
    statement.bindNumberOrNull(24 + start, model.getBirthday() != null ? dateConverter.getDBValue(model.getBirthday()) : null);
    statement.bindStringOrNull(25 + start, model.getLastLoginAt());
    statement.bindStringOrNull(26 + start, model.getTimeZone());
    statement.bindStringOrNull(27 + start, model.getLocale());
    statement.bindStringOrNull(28 + start, model.getCardMerchantIdentifier());
    statement.bindStringOrNull(29 + start, model.getCardExpiryDate());
    // tosSignedById binds as a number directly because the model field is already an Integer.
    statement.bindNumberOrNull(30 + start, model.getTosSignedById());
    statement.bindStringOrNull(31 + start, model.getTosSignedByType());
    statement.bindStringOrNull(32 + start, model.getTosSignedAtIp());
    statement.bindNumberOrNull(33 + start, model.isEmailVerified() != null ? booleanConverter.getDBValue(model.isEmailVerified()) : null);
    statement.bindStringOrNull(34 + start, model.getFbId());
    statement.bindStringOrNull(35 + start, model.getGoogleId());
  }

  /**
   * Binds the 36 placeholders of getUpdateStatementQuery. Positions 1 to 35 are the SET values, in
   * the same column order as the insert, and position 36 is id again for the WHERE clause. The
   * indexes here are fixed and take no start offset.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, User model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getSurname());
    statement.bindStringOrNull(4, model.getEmail());
    statement.bindStringOrNull(5, model.getPhone());
    statement.bindStringOrNull(6, model.getPasswordEncrypted());
    statement.bindStringOrNull(7, model.getPasswordSalt());
    statement.bindStringOrNull(8, model.getAvatar() != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null);
    statement.bindNumberOrNull(9, model.isNsPurchaseConfirmPush() != null ? booleanConverter.getDBValue(model.isNsPurchaseConfirmPush()) : null);
    statement.bindNumberOrNull(10, model.isNsPurchaseConfirmWhatsapp() != null ? booleanConverter.getDBValue(model.isNsPurchaseConfirmWhatsapp()) : null);
    statement.bindNumberOrNull(11, model.isNsPurchaseConfirmEmail() != null ? booleanConverter.getDBValue(model.isNsPurchaseConfirmEmail()) : null);
    statement.bindNumberOrNull(12, model.isNsQueueAlertPush() != null ? booleanConverter.getDBValue(model.isNsQueueAlertPush()) : null);
    statement.bindNumberOrNull(13, model.isNsQueueAlertWhatsapp() != null ? booleanConverter.getDBValue(model.isNsQueueAlertWhatsapp()) : null);
    statement.bindNumberOrNull(14, model.isNsQueueAlertEmail() != null ? booleanConverter.getDBValue(model.isNsQueueAlertEmail()) : null);
    statement.bindNumberOrNull(15, model.isNsCancelationAlertPush() != null ? booleanConverter.getDBValue(model.isNsCancelationAlertPush()) : null);
    statement.bindNumberOrNull(16, model.isNsCancelationAlertWhatsapp() != null ? booleanConverter.getDBValue(model.isNsCancelationAlertWhatsapp()) : null);
    statement.bindNumberOrNull(17, model.isNsCancelationAlertEmail() != null ? booleanConverter.getDBValue(model.isNsCancelationAlertEmail()) : null);
    statement.bindNumberOrNull(18, model.isNsPromoPush() != null ? booleanConverter.getDBValue(model.isNsPromoPush()) : null);
    statement.bindNumberOrNull(19, model.isNsPromoWhatsapp() != null ? booleanConverter.getDBValue(model.isNsPromoWhatsapp()) : null);
    statement.bindNumberOrNull(20, model.isNsPromoEmail() != null ? booleanConverter.getDBValue(model.isNsPromoEmail()) : null);
    statement.bindNumberOrNull(21, model.isTosSigned() != null ? booleanConverter.getDBValue(model.isTosSigned()) : null);
    statement.bindStringOrNull(22, model.getTosSignedAt());
    statement.bindStringOrNull(23, model.getGender());
    statement.bindNumberOrNull(24, model.getBirthday() != null ? dateConverter.getDBValue(model.getBirthday()) : null);
    statement.bindStringOrNull(25, model.getLastLoginAt());
    statement.bindStringOrNull(26, model.getTimeZone());
    statement.bindStringOrNull(27, model.getLocale());
    statement.bindStringOrNull(28, model.getCardMerchantIdentifier());
    statement.bindStringOrNull(29, model.getCardExpiryDate());
    statement.bindNumberOrNull(30, model.getTosSignedById());
    statement.bindStringOrNull(31, model.getTosSignedByType());
    statement.bindStringOrNull(32, model.getTosSignedAtIp());
    statement.bindNumberOrNull(33, model.isEmailVerified() != null ? booleanConverter.getDBValue(model.isEmailVerified()) : null);
    statement.bindStringOrNull(34, model.getFbId());
    statement.bindStringOrNull(35, model.getGoogleId());
    // The model's current id is bound both as the new value at 1 and as the match at 36. An update
    // therefore always targets the row holding the id the model has now and rewrites that key with
    // the same value. If a model's id changes after it was saved, an update targets the row under
    // the new id, not the row saved under the old one.
    statement.bindStringOrNull(36, model.getId());
  }

  /**
   * Binds only the key to the single placeholder of getDeleteStatementQuery. Deletion removes
   * whichever row has the model's id, whatever its other fields hold.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
    statement.bindStringOrNull(1, model.getId());
  }

  /**
   * Copies one cursor row into the given model, finding every column by name rather than position.
   * The cursor may therefore come from a query with any column order or only some of the columns.
   * Every setter is called, so for a column the cursor lacks, the field is overwritten with null
   * or with the converter's result for null. This also happens on a model reused from an earlier
   * load.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, User model) {
    // getStringOrDefault yields null when the column is absent from the cursor or holds SQL NULL,
    // so a plain String field never needs the index check used below.
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setSurname(cursor.getStringOrDefault("surname"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setPasswordEncrypted(cursor.getStringOrDefault("passwordEncrypted"));
    model.setPasswordSalt(cursor.getStringOrDefault("passwordSalt"));
    // Converted columns check both that the index is not -1, which means the cursor lacks the
    // column, and that the value is not NULL before reading. Reading at index -1 would throw. In
    // either case the converter receives null instead.
    int index_avatar = cursor.getColumnIndex("avatar");
    if(index_avatar != -1 && !cursor.isNull(index_avatar)) {
      model.setAvatar(avatarTypeConverter.getModelValue(cursor.getString(index_avatar)));
    } else {
      model.setAvatar(avatarTypeConverter.getModelValue(null));
    }
    int index_nsPurchaseConfirmPush = cursor.getColumnIndex("nsPurchaseConfirmPush");
    if(index_nsPurchaseConfirmPush != -1 && !cursor.isNull(index_nsPurchaseConfirmPush)) {
      // The stored Integer is read with getInt and turned back into a Boolean, so a stored 1 loads
      // as true and 0 loads as false.
      model.setNsPurchaseConfirmPush(booleanConverter.getModelValue(cursor.getInt(index_nsPurchaseConfirmPush)));
    } else {
      model.setNsPurchaseConfirmPush(booleanConverter.getModelValue(null));
    }
    int index_nsPurchaseConfirmWhatsapp = cursor.getColumnIndex("nsPurchaseConfirmWhatsapp");
    if(index_nsPurchaseConfirmWhatsapp != -1 && !cursor.isNull(index_nsPurchaseConfirmWhatsapp)) {
      model.setNsPurchaseConfirmWhatsapp(booleanConverter.getModelValue(cursor.getInt(index_nsPurchaseConfirmWhatsapp)));
    } else {
      model.setNsPurchaseConfirmWhatsapp(booleanConverter.getModelValue(null));
    }
    int index_nsPurchaseConfirmEmail = cursor.getColumnIndex("nsPurchaseConfirmEmail");
    if(index_nsPurchaseConfirmEmail != -1 && !cursor.isNull(index_nsPurchaseConfirmEmail)) {
      model.setNsPurchaseConfirmEmail(booleanConverter.getModelValue(cursor.getInt(index_nsPurchaseConfirmEmail)));
    } else {
      model.setNsPurchaseConfirmEmail(booleanConverter.getModelValue(null));
    }
    int index_nsQueueAlertPush = cursor.getColumnIndex("nsQueueAlertPush");
    if(index_nsQueueAlertPush != -1 && !cursor.isNull(index_nsQueueAlertPush)) {
      model.setNsQueueAlertPush(booleanConverter.getModelValue(cursor.getInt(index_nsQueueAlertPush)));
    } else {
      model.setNsQueueAlertPush(booleanConverter.getModelValue(null));
    }
    int index_nsQueueAlertWhatsapp = cursor.getColumnIndex("nsQueueAlertWhatsapp");
    if(index_nsQueueAlertWhatsapp != -1 && !cursor.isNull(index_nsQueueAlertWhatsapp)) {
      model.setNsQueueAlertWhatsapp(booleanConverter.getModelValue(cursor.getInt(index_nsQueueAlertWhatsapp)));
    } else {
      model.setNsQueueAlertWhatsapp(booleanConverter.getModelValue(null));
    }
    int index_nsQueueAlertEmail = cursor.getColumnIndex("nsQueueAlertEmail");
    if(index_nsQueueAlertEmail != -1 && !cursor.isNull(index_nsQueueAlertEmail)) {
      model.setNsQueueAlertEmail(booleanConverter.getModelValue(cursor.getInt(index_nsQueueAlertEmail)));
    } else {
      model.setNsQueueAlertEmail(booleanConverter.getModelValue(null));
    }
    int index_nsCancelationAlertPush = cursor.getColumnIndex("nsCancelationAlertPush");
    if(index_nsCancelationAlertPush != -1 && !cursor.isNull(index_nsCancelationAlertPush)) {
      model.setNsCancelationAlertPush(booleanConverter.getModelValue(cursor.getInt(index_nsCancelationAlertPush)));
    } else {
      model.setNsCancelationAlertPush(booleanConverter.getModelValue(null));
    }
    int index_nsCancelationAlertWhatsapp = cursor.getColumnIndex("nsCancelationAlertWhatsapp");
    if(index_nsCancelationAlertWhatsapp != -1 && !cursor.isNull(index_nsCancelationAlertWhatsapp)) {
      model.setNsCancelationAlertWhatsapp(booleanConverter.getModelValue(cursor.getInt(index_nsCancelationAlertWhatsapp)));
    } else {
      model.setNsCancelationAlertWhatsapp(booleanConverter.getModelValue(null));
    }
    int index_nsCancelationAlertEmail = cursor.getColumnIndex("nsCancelationAlertEmail");
    if(index_nsCancelationAlertEmail != -1 && !cursor.isNull(index_nsCancelationAlertEmail)) {
      model.setNsCancelationAlertEmail(booleanConverter.getModelValue(cursor.getInt(index_nsCancelationAlertEmail)));
    } else {
      model.setNsCancelationAlertEmail(booleanConverter.getModelValue(null));
    }
    int index_nsPromoPush = cursor.getColumnIndex("nsPromoPush");
    if(index_nsPromoPush != -1 && !cursor.isNull(index_nsPromoPush)) {
      model.setNsPromoPush(booleanConverter.getModelValue(cursor.getInt(index_nsPromoPush)));
    } else {
      model.setNsPromoPush(booleanConverter.getModelValue(null));
    }
    int index_nsPromoWhatsapp = cursor.getColumnIndex("nsPromoWhatsapp");
    if(index_nsPromoWhatsapp != -1 && !cursor.isNull(index_nsPromoWhatsapp)) {
      model.setNsPromoWhatsapp(booleanConverter.getModelValue(cursor.getInt(index_nsPromoWhatsapp)));
    } else {
      model.setNsPromoWhatsapp(booleanConverter.getModelValue(null));
    }
    int index_nsPromoEmail = cursor.getColumnIndex("nsPromoEmail");
    if(index_nsPromoEmail != -1 && !cursor.isNull(index_nsPromoEmail)) {
      model.setNsPromoEmail(booleanConverter.getModelValue(cursor.getInt(index_nsPromoEmail)));
    } else {
      model.setNsPromoEmail(booleanConverter.getModelValue(null));
    }
    int index_tosSigned = cursor.getColumnIndex("tosSigned");
    if(index_tosSigned != -1 && !cursor.isNull(index_tosSigned)) {
      model.setTosSigned(booleanConverter.getModelValue(cursor.getInt(index_tosSigned)));
    } else {
      model.setTosSigned(booleanConverter.getModelValue(null));
    }
    model.setTosSignedAt(cursor.getStringOrDefault("tosSignedAt"));
    model.setGender(cursor.getStringOrDefault("gender"));
    int index_birthday = cursor.getColumnIndex("birthday");
    if(index_birthday != -1 && !cursor.isNull(index_birthday)) {
      // birthday is read as a long and turned back into a Date, so a stored 86400000 loads as the
      // Date 86400000 ms after the epoch.
      model.setBirthday(dateConverter.getModelValue(cursor.getLong(index_birthday)));
    } else {
      model.setBirthday(dateConverter.getModelValue(null));
    }
    model.setLastLoginAt(cursor.getStringOrDefault("lastLoginAt"));
    model.setTimeZone(cursor.getStringOrDefault("timeZone"));
    model.setLocale(cursor.getStringOrDefault("locale"));
    model.setCardMerchantIdentifier(cursor.getStringOrDefault("cardMerchantIdentifier"));
    model.setCardExpiryDate(cursor.getStringOrDefault("cardExpiryDate"));
    // The explicit null default keeps a missing or NULL tosSignedById as null instead of turning
    // it into 0.
    model.setTosSignedById(cursor.getIntOrDefault("tosSignedById", null));
    model.setTosSignedByType(cursor.getStringOrDefault("tosSignedByType"));
    model.setTosSignedAtIp(cursor.getStringOrDefault("tosSignedAtIp"));
    int index_emailVerified = cursor.getColumnIndex("emailVerified");
    if(index_emailVerified != -1 && !cursor.isNull(index_emailVerified)) {
      model.setEmailVerified(booleanConverter.getModelValue(cursor.getInt(index_emailVerified)));
    } else {
      model.setEmailVerified(booleanConverter.getModelValue(null));
    }
    model.setFbId(cursor.getStringOrDefault("fbId"));
    model.setGoogleId(cursor.getStringOrDefault("googleId"));
  }

  /**
   * Runs a COUNT query on the User table restricted by the primary-key clause and reports whether
   * it found data. A model counts as existing when any row shares its id, whatever that row's
   * other columns hold. The query runs on the wrapper passed in, not on a handle the adapter opens
   * itself.
   */
  @Override
  public final boolean exists(User model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(User.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds a clause with one term, id equal to the model's id, because id is the only key column.
   * exists uses this clause to find the row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(User model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * The INSERT used with bindToInsertStatement. Its 35 placeholders line up with indexes 1 to 35
   * when start is 0, in the same column order as ALL_COLUMN_PROPERTIES.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `User`(`id`,`name`,`surname`,`email`,`phone`,`passwordEncrypted`,`passwordSalt`,`avatar`,`nsPurchaseConfirmPush`,`nsPurchaseConfirmWhatsapp`,`nsPurchaseConfirmEmail`,`nsQueueAlertPush`,`nsQueueAlertWhatsapp`,`nsQueueAlertEmail`,`nsCancelationAlertPush`,`nsCancelationAlertWhatsapp`,`nsCancelationAlertEmail`,`nsPromoPush`,`nsPromoWhatsapp`,`nsPromoEmail`,`tosSigned`,`tosSignedAt`,`gender`,`birthday`,`lastLoginAt`,`timeZone`,`locale`,`cardMerchantIdentifier`,`cardExpiryDate`,`tosSignedById`,`tosSignedByType`,`tosSignedAtIp`,`emailVerified`,`fbId`,`googleId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * CREATE TABLE IF NOT EXISTS does nothing when a User table is already present, so columns added
   * to this string never reach an existing database through this query. The PRIMARY KEY on id
   * makes an insert with a duplicate id fail with a constraint error. Because id is TEXT rather
   * than INTEGER, SQLite also accepts rows whose id is NULL.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `User`(`id` TEXT, `name` TEXT, `surname` TEXT, `email` TEXT, `phone` TEXT, `passwordEncrypted` TEXT, `passwordSalt` TEXT, `avatar` TEXT, `nsPurchaseConfirmPush` INTEGER, `nsPurchaseConfirmWhatsapp` INTEGER, `nsPurchaseConfirmEmail` INTEGER, `nsQueueAlertPush` INTEGER, `nsQueueAlertWhatsapp` INTEGER, `nsQueueAlertEmail` INTEGER, `nsCancelationAlertPush` INTEGER, `nsCancelationAlertWhatsapp` INTEGER, `nsCancelationAlertEmail` INTEGER, `nsPromoPush` INTEGER, `nsPromoWhatsapp` INTEGER, `nsPromoEmail` INTEGER, `tosSigned` INTEGER, `tosSignedAt` TEXT, `gender` TEXT, `birthday` TEXT, `lastLoginAt` TEXT, `timeZone` TEXT, `locale` TEXT, `cardMerchantIdentifier` TEXT, `cardExpiryDate` TEXT, `tosSignedById` INTEGER, `tosSignedByType` TEXT, `tosSignedAtIp` TEXT, `emailVerified` INTEGER, `fbId` TEXT, `googleId` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Its one placeholder is filled by bindToDeleteStatement with the model's id.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `User` WHERE `id`=?";
  }

  /**
   * Has 36 placeholders: 35 in SET, in insert column order, and a final one for the WHERE on id.
   * bindToUpdateStatement fills them at exactly those positions, so any change to this column list
   * needs the same change there.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `User` SET `id`=?,`name`=?,`surname`=?,`email`=?,`phone`=?,`passwordEncrypted`=?,`passwordSalt`=?,`avatar`=?,`nsPurchaseConfirmPush`=?,`nsPurchaseConfirmWhatsapp`=?,`nsPurchaseConfirmEmail`=?,`nsQueueAlertPush`=?,`nsQueueAlertWhatsapp`=?,`nsQueueAlertEmail`=?,`nsCancelationAlertPush`=?,`nsCancelationAlertWhatsapp`=?,`nsCancelationAlertEmail`=?,`nsPromoPush`=?,`nsPromoWhatsapp`=?,`nsPromoEmail`=?,`tosSigned`=?,`tosSignedAt`=?,`gender`=?,`birthday`=?,`lastLoginAt`=?,`timeZone`=?,`locale`=?,`cardMerchantIdentifier`=?,`cardExpiryDate`=?,`tosSignedById`=?,`tosSignedByType`=?,`tosSignedAtIp`=?,`emailVerified`=?,`fbId`=?,`googleId`=? WHERE `id`=?";
  }
}
