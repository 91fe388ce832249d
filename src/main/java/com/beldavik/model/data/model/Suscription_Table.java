/*
 * Maps Suscription objects to and from rows of the `Suscription` SQLite table under DBFlow's
 * ModelAdapter contract. Static Property constants describe each of the 57 columns for building
 * queries. Each instance holds the boolean, date and avatar converters that the bind and load
 * methods use for values that have no plain SQL type. Insert and update statements use the SQL
 * text returned near the end of the class, and their bind methods fill the placeholders in the
 * same column order as ALL_COLUMN_PROPERTIES. loadFromCursor does the reverse, reading by column
 * name, while the single key column id drives delete, exists and the update WHERE clause.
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
 * The converted properties below find their converters by asking FlowManager for the instance
 * adapter registered for the model class and reading its fields. Query building on those columns
 * therefore needs this adapter to be registered and constructed first.
 */
public final class Suscription_Table extends ModelAdapter<Suscription> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(Suscription.class, "id");

  /**
   * Plain Property constants carry the bare column name; getProperty accepts it with or without
   * backticks, and the SQL strings at the end of the class use the backtick-quoted form of the
   * same names.
   */
  public static final Property<String> centerId = new Property<>(Suscription.class, "centerId");

  public static final Property<String> userId = new Property<>(Suscription.class, "userId");

  /**
   * createdAt and updatedAt are held and stored as strings with no conversion, unlike the
   * Date-typed columns further down, so whatever text the model carries is written as is.
   */
  public static final Property<String> createdAt = new Property<>(Suscription.class, "createdAt");

  public static final Property<String> updatedAt = new Property<>(Suscription.class, "updatedAt");

  /**
   * The first type argument is the database type (Integer) and the second the model type
   * (Boolean). The getter resolves the converter lazily: it casts the adapter FlowManager returns
   * to this class and hands back its booleanConverter, so conditions on this column are compared
   * in Integer form.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(Suscription.class, "removed", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // The cast holds only while FlowManager maps Suscription to this adapter class; any
          // other registered adapter type would make it throw ClassCastException.
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * trial uses the same lazy booleanConverter lookup as removed, and is stored in an INTEGER
   * column.
   */
  public static final TypeConvertedProperty<Integer, Boolean> trial = new TypeConvertedProperty<Integer, Boolean>(Suscription.class, "trial", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * customerNumber is a nullable Integer; the insert binders pass it to bindNumberOrNull and
   * loadFromCursor reads it with getIntOrDefault and a null fallback, so an absent value stays
   * null rather than becoming 0.
   */
  public static final Property<Integer> customerNumber = new Property<>(Suscription.class, "customerNumber");

  public static final Property<String> invoiceNameCustom = new Property<>(Suscription.class, "invoiceNameCustom");

  public static final Property<String> invoiceAddress = new Property<>(Suscription.class, "invoiceAddress");

  public static final Property<String> invoicePostalCode = new Property<>(Suscription.class, "invoicePostalCode");

  public static final Property<String> invoiceCity = new Property<>(Suscription.class, "invoiceCity");

  public static final Property<String> invoiceState = new Property<>(Suscription.class, "invoiceState");

  public static final Property<String> invoiceCountry = new Property<>(Suscription.class, "invoiceCountry");

  public static final Property<String> vatNumber = new Property<>(Suscription.class, "vatNumber");

  /**
   * hasAutopurchases is another Boolean column converted to Integer through booleanConverter on
   * every write and back on every read.
   */
  public static final TypeConvertedProperty<Integer, Boolean> hasAutopurchases = new TypeConvertedProperty<Integer, Boolean>(Suscription.class, "hasAutopurchases", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * The iban columns are five separate TEXT columns written and read independently; nothing in
   * this adapter joins or checks them against each other.
   */
  public static final Property<String> ibanCountry = new Property<>(Suscription.class, "ibanCountry");

  public static final Property<String> ibanBank = new Property<>(Suscription.class, "ibanBank");

  public static final Property<String> ibanBranch = new Property<>(Suscription.class, "ibanBranch");

  public static final Property<String> ibanControlDigit = new Property<>(Suscription.class, "ibanControlDigit");

  public static final Property<String> ibanAccount = new Property<>(Suscription.class, "ibanAccount");

  public static final Property<String> branchBuildingId = new Property<>(Suscription.class, "branchBuildingId");

  /**
   * avatar is stored as a String and exposed as an Avatar. Its getter returns avatarTypeConverter,
   * the one converter this class builds itself instead of taking from the DatabaseHolder.
   */
  public static final TypeConvertedProperty<String, Avatar> avatar = new TypeConvertedProperty<String, Avatar>(Suscription.class, "avatar", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.avatarTypeConverter;
        }
      });

  public static final Property<String> name = new Property<>(Suscription.class, "name");

  public static final Property<String> surname = new Property<>(Suscription.class, "surname");

  public static final Property<String> nif = new Property<>(Suscription.class, "nif");

  public static final Property<String> address = new Property<>(Suscription.class, "address");

  public static final Property<String> postalCode = new Property<>(Suscription.class, "postalCode");

  public static final Property<String> city = new Property<>(Suscription.class, "city");

  public static final Property<String> state = new Property<>(Suscription.class, "state");

  public static final Property<String> country = new Property<>(Suscription.class, "country");

  /**
   * active follows the same Integer-to-Boolean conversion path as the other flag columns.
   */
  public static final TypeConvertedProperty<Integer, Boolean> active = new TypeConvertedProperty<Integer, Boolean>(Suscription.class, "active", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final Property<String> phone = new Property<>(Suscription.class, "phone");

  /**
   * birthday maps a Long database value to a Date through dateConverter, which the constructor
   * takes from the DatabaseHolder's registry for Date.
   */
  public static final TypeConvertedProperty<Long, Date> birthday = new TypeConvertedProperty<Long, Date>(Suscription.class, "birthday", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.dateConverter;
        }
      });

  public static final Property<String> email = new Property<>(Suscription.class, "email");

  public static final TypeConvertedProperty<Integer, Boolean> hideInvoiceDetails = new TypeConvertedProperty<Integer, Boolean>(Suscription.class, "hideInvoiceDetails", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * ownerId is an Integer key that is paired with the ownerType string column; the two are written
   * and read as independent columns.
   */
  public static final Property<Integer> ownerId = new Property<>(Suscription.class, "ownerId");

  public static final Property<String> ownerType = new Property<>(Suscription.class, "ownerType");

  public static final Property<Integer> professionalId = new Property<>(Suscription.class, "professionalId");

  public static final Property<Integer> insuranceId = new Property<>(Suscription.class, "insuranceId");

  public static final Property<String> insuranceNumber = new Property<>(Suscription.class, "insuranceNumber");

  public static final Property<String> insurancePolicy = new Property<>(Suscription.class, "insurancePolicy");

  /**
   * company is a Boolean flag column resolved through booleanConverter like removed.
   */
  public static final TypeConvertedProperty<Integer, Boolean> company = new TypeConvertedProperty<Integer, Boolean>(Suscription.class, "company", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  public static final Property<Integer> centerRefererId = new Property<>(Suscription.class, "centerRefererId");

  /**
   * advertising uses the same lazy booleanConverter lookup as the other Boolean columns.
   */
  public static final TypeConvertedProperty<Integer, Boolean> advertising = new TypeConvertedProperty<Integer, Boolean>(Suscription.class, "advertising", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * signedUpAt and lastAdmissionAt stay strings end to end, so unlike unsubscribeAt no
   * dateConverter step applies to them.
   */
  public static final Property<String> signedUpAt = new Property<>(Suscription.class, "signedUpAt");

  public static final Property<String> lastAdmissionAt = new Property<>(Suscription.class, "lastAdmissionAt");

  public static final Property<Integer> invoiceForId = new Property<>(Suscription.class, "invoiceForId");

  public static final Property<String> invoiceForType = new Property<>(Suscription.class, "invoiceForType");

  /**
   * hasFreezer is stored as an INTEGER flag through booleanConverter.
   */
  public static final TypeConvertedProperty<Integer, Boolean> hasFreezer = new TypeConvertedProperty<Integer, Boolean>(Suscription.class, "hasFreezer", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * unsubscribeAt is a Date in the model and a Long in bindings, both directions going through
   * dateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> unsubscribeAt = new TypeConvertedProperty<Long, Date>(Suscription.class, "unsubscribeAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.dateConverter;
        }
      });

  public static final Property<Integer> unsubscribeById = new Property<>(Suscription.class, "unsubscribeById");

  public static final Property<String> unsubscribeByType = new Property<>(Suscription.class, "unsubscribeByType");

  /**
   * branchBuildingTosSigned is a Boolean flag column; its signing time lives separately in
   * appBranchBuildingTosSignedAt below.
   */
  public static final TypeConvertedProperty<Integer, Boolean> branchBuildingTosSigned = new TypeConvertedProperty<Integer, Boolean>(Suscription.class, "branchBuildingTosSigned", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.booleanConverter;
        }
      });

  /**
   * appBranchBuildingTosSignedAt is the third Date column converted through dateConverter,
   * alongside birthday and unsubscribeAt.
   */
  public static final TypeConvertedProperty<Long, Date> appBranchBuildingTosSignedAt = new TypeConvertedProperty<Long, Date>(Suscription.class, "appBranchBuildingTosSignedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Suscription_Table adapter = (Suscription_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.dateConverter;
        }
      });

  /**
   * duePurchasesTotalPrice is stored as TEXT, so any numeric meaning is left to the code that
   * reads the model.
   */
  public static final Property<String> duePurchasesTotalPrice = new Property<>(Suscription.class, "duePurchasesTotalPrice");

  /**
   * textsearchableIndexCol is the last column; it takes placeholder 57 in the insert and update
   * bindings.
   */
  public static final Property<String> textsearchableIndexCol = new Property<>(Suscription.class, "textsearchableIndexCol");

  /**
   * The order of this array matches the INSERT column list and the positional bind indices: id is
   * position 1 and textsearchableIndexCol position 57. Adding or moving a column means changing
   * this array, both bind methods, loadFromCursor and all SQL strings together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, centerId, userId, createdAt, updatedAt, removed, trial, customerNumber, invoiceNameCustom, invoiceAddress, invoicePostalCode, invoiceCity, invoiceState, invoiceCountry, vatNumber, hasAutopurchases, ibanCountry, ibanBank, ibanBranch, ibanControlDigit, ibanAccount, branchBuildingId, avatar, name, surname, nif, address, postalCode, city, state, country, active, phone, birthday, email, hideInvoiceDetails, ownerId, ownerType, professionalId, insuranceId, insuranceNumber, insurancePolicy, company, centerRefererId, advertising, signedUpAt, lastAdmissionAt, invoiceForId, invoiceForType, hasFreezer, unsubscribeAt, unsubscribeById, unsubscribeByType, branchBuildingTosSigned, appBranchBuildingTosSignedAt, duePurchasesTotalPrice, textsearchableIndexCol};

  /**
   * Built directly here rather than fetched from the DatabaseHolder, so each adapter instance owns
   * its own AvatarTypeConverter.
   */
  private final AvatarTypeConverter avatarTypeConverter = new AvatarTypeConverter();

  /**
   * Filled in the constructor from the holder's converter registered for Date; used for birthday,
   * unsubscribeAt and appBranchBuildingTosSignedAt.
   */
  private final DateConverter dateConverter;

  /**
   * Filled in the constructor from the holder's converter registered for Boolean; used for every
   * flag column such as removed, trial and active.
   */
  private final BooleanConverter booleanConverter;

  /**
   * The casts require that the holder's converters registered for Date and Boolean really are a
   * DateConverter and a BooleanConverter; a different registered type would make construction
   * throw ClassCastException. The static converted properties read these fields, so they only work
   * once this constructor has run for the instance FlowManager returns.
   */
  public Suscription_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<Suscription> getModelClass() {
    return Suscription.class;
  }

  @Override
  public final Suscription newInstance() {
    // Returns an empty model whose fields are then set one by one by loadFromCursor.
    return new Suscription();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so getProperty("name") and
    // getProperty("`name`") both reach the "`name`" case and return the name property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      // Each case label is the backtick-quoted column name; the switch compares exact strings, so
      // matching is case-sensitive.
      case "`id`": {
        return id;
      }
      case "`centerId`": {
        return centerId;
      }
      case "`userId`": {
        return userId;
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
      case "`trial`": {
        return trial;
      }
      case "`customerNumber`": {
        return customerNumber;
      }
      case "`invoiceNameCustom`": {
        return invoiceNameCustom;
      }
      case "`invoiceAddress`": {
        return invoiceAddress;
      }
      case "`invoicePostalCode`": {
        return invoicePostalCode;
      }
      case "`invoiceCity`": {
        return invoiceCity;
      }
      case "`invoiceState`": {
        return invoiceState;
      }
      case "`invoiceCountry`": {
        return invoiceCountry;
      }
      case "`vatNumber`": {
        return vatNumber;
      }
      case "`hasAutopurchases`": {
        return hasAutopurchases;
      }
      case "`ibanCountry`": {
        return ibanCountry;
      }
      case "`ibanBank`": {
        return ibanBank;
      }
      case "`ibanBranch`": {
        return ibanBranch;
      }
      case "`ibanControlDigit`": {
        return ibanControlDigit;
      }
      case "`ibanAccount`": {
        return ibanAccount;
      }
      case "`branchBuildingId`": {
        return branchBuildingId;
      }
      // Converted columns such as avatar return their TypeConvertedProperty, which is still a
      // Property and can be used wherever one is expected.
      case "`avatar`": {
        return avatar;
      }
      case "`name`": {
        return name;
      }
      case "`surname`": {
        return surname;
      }
      case "`nif`": {
        return nif;
      }
      case "`address`": {
        return address;
      }
      case "`postalCode`": {
        return postalCode;
      }
      case "`city`": {
        return city;
      }
      case "`state`": {
        return state;
      }
      case "`country`": {
        return country;
      }
      case "`active`": {
        return active;
      }
      case "`phone`": {
        return phone;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`email`": {
        return email;
      }
      case "`hideInvoiceDetails`": {
        return hideInvoiceDetails;
      }
      case "`ownerId`": {
        return ownerId;
      }
      case "`ownerType`": {
        return ownerType;
      }
      case "`professionalId`": {
        return professionalId;
      }
      case "`insuranceId`": {
        return insuranceId;
      }
      case "`insuranceNumber`": {
        return insuranceNumber;
      }
      case "`insurancePolicy`": {
        return insurancePolicy;
      }
      case "`company`": {
        return company;
      }
      case "`centerRefererId`": {
        return centerRefererId;
      }
      case "`advertising`": {
        return advertising;
      }
      case "`signedUpAt`": {
        return signedUpAt;
      }
      case "`lastAdmissionAt`": {
        return lastAdmissionAt;
      }
      case "`invoiceForId`": {
        return invoiceForId;
      }
      case "`invoiceForType`": {
        return invoiceForType;
      }
      case "`hasFreezer`": {
        return hasFreezer;
      }
      case "`unsubscribeAt`": {
        return unsubscribeAt;
      }
      case "`unsubscribeById`": {
        return unsubscribeById;
      }
      case "`unsubscribeByType`": {
        return unsubscribeByType;
      }
      case "`branchBuildingTosSigned`": {
        return branchBuildingTosSigned;
      }
      case "`appBranchBuildingTosSignedAt`": {
        return appBranchBuildingTosSignedAt;
      }
      case "`duePurchasesTotalPrice`": {
        return duePurchasesTotalPrice;
      }
      case "`textsearchableIndexCol`": {
        return textsearchableIndexCol;
      }
      // An unknown column name throws instead of returning null, so callers get a clear failure
      // when they pass a column from another table.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the shared static array itself, not a copy, so writing into the result changes it
    // for every later caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Suscription model) {
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`centerId`", model.getCenterId() != null ? model.getCenterId() : null);
    values.put("`userId`", model.getUserId() != null ? model.getUserId() : null);
    values.put("`createdAt`", model.getCreatedAt() != null ? model.getCreatedAt() : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? model.getUpdatedAt() : null);
    // dBValue is reused for every Boolean column. For example, if isRemoved() returns null the
    // converter is skipped and removed is put as null; if it returns a value, booleanConverter
    // turns it into its Integer form.
    Integer dBValue = model.isRemoved() != null ? booleanConverter.getDBValue(model.isRemoved()) : null;
    values.put("`removed`", dBValue != null ? dBValue : null);
    dBValue = model.isTrial() != null ? booleanConverter.getDBValue(model.isTrial()) : null;
    values.put("`trial`", dBValue != null ? dBValue : null);
    values.put("`customerNumber`", model.getCustomerNumber() != null ? model.getCustomerNumber() : null);
    values.put("`invoiceNameCustom`", model.getInvoiceNameCustom() != null ? model.getInvoiceNameCustom() : null);
    values.put("`invoiceAddress`", model.getInvoiceAddress() != null ? model.getInvoiceAddress() : null);
    values.put("`invoicePostalCode`", model.getInvoicePostalCode() != null ? model.getInvoicePostalCode() : null);
    values.put("`invoiceCity`", model.getInvoiceCity() != null ? model.getInvoiceCity() : null);
    values.put("`invoiceState`", model.getInvoiceState() != null ? model.getInvoiceState() : null);
    values.put("`invoiceCountry`", model.getInvoiceCountry() != null ? model.getInvoiceCountry() : null);
    values.put("`vatNumber`", model.getVatNumber() != null ? model.getVatNumber() : null);
    dBValue = model.isHasAutopurchases() != null ? booleanConverter.getDBValue(model.isHasAutopurchases()) : null;
    values.put("`hasAutopurchases`", dBValue != null ? dBValue : null);
    values.put("`ibanCountry`", model.getIbanCountry() != null ? model.getIbanCountry() : null);
    values.put("`ibanBank`", model.getIbanBank() != null ? model.getIbanBank() : null);
    values.put("`ibanBranch`", model.getIbanBranch() != null ? model.getIbanBranch() : null);
    values.put("`ibanControlDigit`", model.getIbanControlDigit() != null ? model.getIbanControlDigit() : null);
    values.put("`ibanAccount`", model.getIbanAccount() != null ? model.getIbanAccount() : null);
    values.put("`branchBuildingId`", model.getBranchBuildingId() != null ? model.getBranchBuildingId() : null);
    // The avatar is turned into its String database form only when present; a null avatar never
    // reaches the converter.
    String stringDBValue = model.getAvatar() != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null;
    values.put("`avatar`", stringDBValue != null ? stringDBValue : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`surname`", model.getSurname() != null ? model.getSurname() : null);
    values.put("`nif`", model.getNif() != null ? model.getNif() : null);
    values.put("`address`", model.getAddress() != null ? model.getAddress() : null);
    values.put("`postalCode`", model.getPostalCode() != null ? model.getPostalCode() : null);
    values.put("`city`", model.getCity() != null ? model.getCity() : null);
    values.put("`state`", model.getState() != null ? model.getState() : null);
    values.put("`country`", model.getCountry() != null ? model.getCountry() : null);
    dBValue = model.isActive() != null ? booleanConverter.getDBValue(model.isActive()) : null;
    values.put("`active`", dBValue != null ? dBValue : null);
    values.put("`phone`", model.getPhone() != null ? model.getPhone() : null);
    // longDBValue holds the Long form of a Date and is reused for unsubscribeAt and
    // appBranchBuildingTosSignedAt further down.
    Long longDBValue = model.getBirthday() != null ? dateConverter.getDBValue(model.getBirthday()) : null;
    values.put("`birthday`", longDBValue != null ? longDBValue : null);
    values.put("`email`", model.getEmail() != null ? model.getEmail() : null);
    dBValue = model.isHideInvoiceDetails() != null ? booleanConverter.getDBValue(model.isHideInvoiceDetails()) : null;
    values.put("`hideInvoiceDetails`", dBValue != null ? dBValue : null);
    values.put("`ownerId`", model.getOwnerId() != null ? model.getOwnerId() : null);
    values.put("`ownerType`", model.getOwnerType() != null ? model.getOwnerType() : null);
    values.put("`professionalId`", model.getProfessionalId() != null ? model.getProfessionalId() : null);
    values.put("`insuranceId`", model.getInsuranceId() != null ? model.getInsuranceId() : null);
    values.put("`insuranceNumber`", model.getInsuranceNumber() != null ? model.getInsuranceNumber() : null);
    values.put("`insurancePolicy`", model.getInsurancePolicy() != null ? model.getInsurancePolicy() : null);
    dBValue = model.isCompany() != null ? booleanConverter.getDBValue(model.isCompany()) : null;
    values.put("`company`", dBValue != null ? dBValue : null);
    values.put("`centerRefererId`", model.getCenterRefererId() != null ? model.getCenterRefererId() : null);
    dBValue = model.isAdvertising() != null ? booleanConverter.getDBValue(model.isAdvertising()) : null;
    values.put("`advertising`", dBValue != null ? dBValue : null);
    values.put("`signedUpAt`", model.getSignedUpAt() != null ? model.getSignedUpAt() : null);
    values.put("`lastAdmissionAt`", model.getLastAdmissionAt() != null ? model.getLastAdmissionAt() : null);
    values.put("`invoiceForId`", model.getInvoiceForId() != null ? model.getInvoiceForId() : null);
    values.put("`invoiceForType`", model.getInvoiceForType() != null ? model.getInvoiceForType() : null);
    dBValue = model.isHasFreezer() != null ? booleanConverter.getDBValue(model.isHasFreezer()) : null;
    values.put("`hasFreezer`", dBValue != null ? dBValue : null);
    longDBValue = model.getUnsubscribeAt() != null ? dateConverter.getDBValue(model.getUnsubscribeAt()) : null;
    values.put("`unsubscribeAt`", longDBValue != null ? longDBValue : null);
    values.put("`unsubscribeById`", model.getUnsubscribeById() != null ? model.getUnsubscribeById() : null);
    values.put("`unsubscribeByType`", model.getUnsubscribeByType() != null ? model.getUnsubscribeByType() : null);
    dBValue = model.isBranchBuildingTosSigned() != null ? booleanConverter.getDBValue(model.isBranchBuildingTosSigned()) : null;
    values.put("`branchBuildingTosSigned`", dBValue != null ? dBValue : null);
    longDBValue = model.getAppBranchBuildingTosSignedAt() != null ? dateConverter.getDBValue(model.getAppBranchBuildingTosSignedAt()) : null;
    values.put("`appBranchBuildingTosSignedAt`", longDBValue != null ? longDBValue : null);
    values.put("`duePurchasesTotalPrice`", model.getDuePurchasesTotalPrice() != null ? model.getDuePurchasesTotalPrice() : null);
    values.put("`textsearchableIndexCol`", model.getTextsearchableIndexCol() != null ? model.getTextsearchableIndexCol() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Suscription model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getCenterId());
    statement.bindStringOrNull(3 + start, model.getUserId());
    statement.bindStringOrNull(4 + start, model.getCreatedAt());
    statement.bindStringOrNull(5 + start, model.getUpdatedAt());
    // The null check comes before the conversion so a null Boolean binds as NULL instead of being
    // passed to booleanConverter.
    statement.bindNumberOrNull(6 + start, model.isRemoved() != null ? booleanConverter.getDBValue(model.isRemoved()) : null);
    statement.bindNumberOrNull(7 + start, model.isTrial() != null ? booleanConverter.getDBValue(model.isTrial()) : null);
    statement.bindNumberOrNull(8 + start, model.getCustomerNumber());
    statement.bindStringOrNull(9 + start, model.getInvoiceNameCustom());
    statement.bindStringOrNull(10 + start, model.getInvoiceAddress());
    statement.bindStringOrNull(11 + start, model.getInvoicePostalCode());
    statement.bindStringOrNull(12 + start, model.getInvoiceCity());
    statement.bindStringOrNull(13 + start, model.getInvoiceState());
    statement.bindStringOrNull(14 + start, model.getInvoiceCountry());
    statement.bindStringOrNull(15 + start, model.getVatNumber());
    statement.bindNumberOrNull(16 + start, model.isHasAutopurchases() != null ? booleanConverter.getDBValue(model.isHasAutopurchases()) : null);
    statement.bindStringOrNull(17 + start, model.getIbanCountry());
    statement.bindStringOrNull(18 + start, model.getIbanBank());
    statement.bindStringOrNull(19 + start, model.getIbanBranch());
    statement.bindStringOrNull(20 + start, model.getIbanControlDigit());
    statement.bindStringOrNull(21 + start, model.getIbanAccount());
    statement.bindStringOrNull(22 + start, model.getBranchBuildingId());
    // Slot 23 receives the avatar's String form, matching the position of `avatar` in the INSERT
    // column list.
    statement.bindStringOrNull(23 + start, model.getAvatar() != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null);
    statement.bindStringOrNull(24 + start, model.getName());
    statement.bindStringOrNull(25 + start, model.getSurname());
    statement.bindStringOrNull(26 + start, model.getNif());
    statement.bindStringOrNull(27 + start, model.getAddress());
    statement.bindStringOrNull(28 + start, model.getPostalCode());
    statement.bindStringOrNull(29 + start, model.getCity());
    statement.bindStringOrNull(30 + start, model.getState());
    statement.bindStringOrNull(31 + start, model.getCountry());
    statement.bindNumberOrNull(32 + start, model.isActive() != null ? booleanConverter.getDBValue(model.isActive()) : null);
    statement.bindStringOrNull(33 + start, model.getPhone());
    // Dates are bound as numbers: the Long from dateConverter goes through bindNumberOrNull, or
    // NULL when birthday is null.
    statement.bindNumberOrNull(34 + start, model.getBirthday() != null ? dateConverter.getDBValue(model.getBirthday()) : null);
    statement.bindStringOrNull(35 + start, model.getEmail());
    statement.bindNumberOrNull(36 + start, model.isHideInvoiceDetails() != null ? booleanConverter.getDBValue(model.isHideInvoiceDetails()) : null);
    statement.bindNumberOrNull(37 + start, model.getOwnerId());
    statement.bindStringOrNull(38 + start, model.getOwnerType());
    statement.bindNumberOrNull(39 + start, model.getProfessionalId());
    statement.bindNumberOrNull(40 + start, model.getInsuranceId());
    statement.bindStringOrNull(41 + start, model.getInsuranceNumber());
    statement.bindStringOrNull(42 + start, model.getInsurancePolicy());
    statement.bindNumberOrNull(43 + start, model.isCompany() != null ? booleanConverter.getDBValue(model.isCompany()) : null);
    statement.bindNumberOrNull(44 + start, model.getCenterRefererId());
    statement.bindNumberOrNull(45 + start, model.isAdvertising() != null ? booleanConverter.getDBValue(model.isAdvertising()) : null);
    statement.bindStringOrNull(46 + start, model.getSignedUpAt());
    statement.bindStringOrNull(47 + start, model.getLastAdmissionAt());
    statement.bindNumberOrNull(48 + start, model.getInvoiceForId());
    statement.bindStringOrNull(49 + start, model.getInvoiceForType());
    statement.bindNumberOrNull(50 + start, model.isHasFreezer() != null ? booleanConverter.getDBValue(model.isHasFreezer()) : null);
    statement.bindNumberOrNull(51 + start, model.getUnsubscribeAt() != null ? dateConverter.getDBValue(model.getUnsubscribeAt()) : null);
    statement.bindNumberOrNull(52 + start, model.getUnsubscribeById());
    statement.bindStringOrNull(53 + start, model.getUnsubscribeByType());
    statement.bindNumberOrNull(54 + start, model.isBranchBuildingTosSigned() != null ? booleanConverter.getDBValue(model.isBranchBuildingTosSigned()) : null);
    statement.bindNumberOrNull(55 + start, model.getAppBranchBuildingTosSignedAt() != null ? dateConverter.getDBValue(model.getAppBranchBuildingTosSignedAt()) : null);
    statement.bindStringOrNull(56 + start, model.getDuePurchasesTotalPrice());
    statement.bindStringOrNull(57 + start, model.getTextsearchableIndexCol());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Suscription model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getCenterId());
    statement.bindStringOrNull(3, model.getUserId());
    statement.bindStringOrNull(4, model.getCreatedAt());
    statement.bindStringOrNull(5, model.getUpdatedAt());
    statement.bindNumberOrNull(6, model.isRemoved() != null ? booleanConverter.getDBValue(model.isRemoved()) : null);
    statement.bindNumberOrNull(7, model.isTrial() != null ? booleanConverter.getDBValue(model.isTrial()) : null);
    statement.bindNumberOrNull(8, model.getCustomerNumber());
    statement.bindStringOrNull(9, model.getInvoiceNameCustom());
    statement.bindStringOrNull(10, model.getInvoiceAddress());
    statement.bindStringOrNull(11, model.getInvoicePostalCode());
    statement.bindStringOrNull(12, model.getInvoiceCity());
    statement.bindStringOrNull(13, model.getInvoiceState());
    statement.bindStringOrNull(14, model.getInvoiceCountry());
    statement.bindStringOrNull(15, model.getVatNumber());
    statement.bindNumberOrNull(16, model.isHasAutopurchases() != null ? booleanConverter.getDBValue(model.isHasAutopurchases()) : null);
    statement.bindStringOrNull(17, model.getIbanCountry());
    statement.bindStringOrNull(18, model.getIbanBank());
    statement.bindStringOrNull(19, model.getIbanBranch());
    statement.bindStringOrNull(20, model.getIbanControlDigit());
    statement.bindStringOrNull(21, model.getIbanAccount());
    statement.bindStringOrNull(22, model.getBranchBuildingId());
    statement.bindStringOrNull(23, model.getAvatar() != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null);
    statement.bindStringOrNull(24, model.getName());
    statement.bindStringOrNull(25, model.getSurname());
    statement.bindStringOrNull(26, model.getNif());
    statement.bindStringOrNull(27, model.getAddress());
    statement.bindStringOrNull(28, model.getPostalCode());
    statement.bindStringOrNull(29, model.getCity());
    statement.bindStringOrNull(30, model.getState());
    statement.bindStringOrNull(31, model.getCountry());
    statement.bindNumberOrNull(32, model.isActive() != null ? booleanConverter.getDBValue(model.isActive()) : null);
    statement.bindStringOrNull(33, model.getPhone());
    statement.bindNumberOrNull(34, model.getBirthday() != null ? dateConverter.getDBValue(model.getBirthday()) : null);
    statement.bindStringOrNull(35, model.getEmail());
    statement.bindNumberOrNull(36, model.isHideInvoiceDetails() != null ? booleanConverter.getDBValue(model.isHideInvoiceDetails()) : null);
    statement.bindNumberOrNull(37, model.getOwnerId());
    statement.bindStringOrNull(38, model.getOwnerType());
    statement.bindNumberOrNull(39, model.getProfessionalId());
    statement.bindNumberOrNull(40, model.getInsuranceId());
    statement.bindStringOrNull(41, model.getInsuranceNumber());
    statement.bindStringOrNull(42, model.getInsurancePolicy());
    statement.bindNumberOrNull(43, model.isCompany() != null ? booleanConverter.getDBValue(model.isCompany()) : null);
    statement.bindNumberOrNull(44, model.getCenterRefererId());
    statement.bindNumberOrNull(45, model.isAdvertising() != null ? booleanConverter.getDBValue(model.isAdvertising()) : null);
    statement.bindStringOrNull(46, model.getSignedUpAt());
    statement.bindStringOrNull(47, model.getLastAdmissionAt());
    statement.bindNumberOrNull(48, model.getInvoiceForId());
    statement.bindStringOrNull(49, model.getInvoiceForType());
    statement.bindNumberOrNull(50, model.isHasFreezer() != null ? booleanConverter.getDBValue(model.isHasFreezer()) : null);
    statement.bindNumberOrNull(51, model.getUnsubscribeAt() != null ? dateConverter.getDBValue(model.getUnsubscribeAt()) : null);
    statement.bindNumberOrNull(52, model.getUnsubscribeById());
    statement.bindStringOrNull(53, model.getUnsubscribeByType());
    statement.bindNumberOrNull(54, model.isBranchBuildingTosSigned() != null ? booleanConverter.getDBValue(model.isBranchBuildingTosSigned()) : null);
    statement.bindNumberOrNull(55, model.getAppBranchBuildingTosSignedAt() != null ? dateConverter.getDBValue(model.getAppBranchBuildingTosSignedAt()) : null);
    statement.bindStringOrNull(56, model.getDuePurchasesTotalPrice());
    statement.bindStringOrNull(57, model.getTextsearchableIndexCol());
    // The 58th placeholder is the WHERE `id`=? condition. It takes the same getId() as SET slot 1,
    // so the row found by its id is rewritten with that id kept unchanged.
    statement.bindStringOrNull(58, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Suscription model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Suscription model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setCenterId(cursor.getStringOrDefault("centerId"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    model.setUpdatedAt(cursor.getStringOrDefault("updatedAt"));
    // Converted columns need an explicit check: -1 means the column is not in the result set and
    // isNull catches a NULL value. Both branches still call the converter, the second one with
    // null, so the model value for missing data comes from the converter.
    int index_removed = cursor.getColumnIndex("removed");
    if (index_removed != -1 && !cursor.isNull(index_removed)) {
      model.setRemoved(booleanConverter.getModelValue(cursor.getInt(index_removed)));
    } else {
      model.setRemoved(booleanConverter.getModelValue(null));
    }
    int index_trial = cursor.getColumnIndex("trial");
    if (index_trial != -1 && !cursor.isNull(index_trial)) {
      model.setTrial(booleanConverter.getModelValue(cursor.getInt(index_trial)));
    } else {
      model.setTrial(booleanConverter.getModelValue(null));
    }
    // The null default keeps customerNumber null when the column is missing or NULL, matching how
    // the bind methods write a null number.
    model.setCustomerNumber(cursor.getIntOrDefault("customerNumber", null));
    model.setInvoiceNameCustom(cursor.getStringOrDefault("invoiceNameCustom"));
    model.setInvoiceAddress(cursor.getStringOrDefault("invoiceAddress"));
    model.setInvoicePostalCode(cursor.getStringOrDefault("invoicePostalCode"));
    model.setInvoiceCity(cursor.getStringOrDefault("invoiceCity"));
    model.setInvoiceState(cursor.getStringOrDefault("invoiceState"));
    model.setInvoiceCountry(cursor.getStringOrDefault("invoiceCountry"));
    model.setVatNumber(cursor.getStringOrDefault("vatNumber"));
    int index_hasAutopurchases = cursor.getColumnIndex("hasAutopurchases");
    if (index_hasAutopurchases != -1 && !cursor.isNull(index_hasAutopurchases)) {
      model.setHasAutopurchases(booleanConverter.getModelValue(cursor.getInt(index_hasAutopurchases)));
    } else {
      model.setHasAutopurchases(booleanConverter.getModelValue(null));
    }
    model.setIbanCountry(cursor.getStringOrDefault("ibanCountry"));
    model.setIbanBank(cursor.getStringOrDefault("ibanBank"));
    model.setIbanBranch(cursor.getStringOrDefault("ibanBranch"));
    model.setIbanControlDigit(cursor.getStringOrDefault("ibanControlDigit"));
    model.setIbanAccount(cursor.getStringOrDefault("ibanAccount"));
    model.setBranchBuildingId(cursor.getStringOrDefault("branchBuildingId"));
    int index_avatar = cursor.getColumnIndex("avatar");
    if (index_avatar != -1 && !cursor.isNull(index_avatar)) {
      // The avatar text is read with getString and turned into an Avatar by avatarTypeConverter.
      model.setAvatar(avatarTypeConverter.getModelValue(cursor.getString(index_avatar)));
    } else {
      model.setAvatar(avatarTypeConverter.getModelValue(null));
    }
    model.setName(cursor.getStringOrDefault("name"));
    model.setSurname(cursor.getStringOrDefault("surname"));
    model.setNif(cursor.getStringOrDefault("nif"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setPostalCode(cursor.getStringOrDefault("postalCode"));
    model.setCity(cursor.getStringOrDefault("city"));
    model.setState(cursor.getStringOrDefault("state"));
    model.setCountry(cursor.getStringOrDefault("country"));
    int index_active = cursor.getColumnIndex("active");
    if (index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(booleanConverter.getModelValue(cursor.getInt(index_active)));
    } else {
      model.setActive(booleanConverter.getModelValue(null));
    }
    model.setPhone(cursor.getStringOrDefault("phone"));
    int index_birthday = cursor.getColumnIndex("birthday");
    if (index_birthday != -1 && !cursor.isNull(index_birthday)) {
      // The stored number is read with getLong and turned back into a Date by dateConverter, the
      // reverse of the write path.
      model.setBirthday(dateConverter.getModelValue(cursor.getLong(index_birthday)));
    } else {
      model.setBirthday(dateConverter.getModelValue(null));
    }
    model.setEmail(cursor.getStringOrDefault("email"));
    int index_hideInvoiceDetails = cursor.getColumnIndex("hideInvoiceDetails");
    if (index_hideInvoiceDetails != -1 && !cursor.isNull(index_hideInvoiceDetails)) {
      model.setHideInvoiceDetails(booleanConverter.getModelValue(cursor.getInt(index_hideInvoiceDetails)));
    } else {
      model.setHideInvoiceDetails(booleanConverter.getModelValue(null));
    }
    // ownerId, professionalId and insuranceId all use getIntOrDefault with a null fallback, like
    // customerNumber.
    model.setOwnerId(cursor.getIntOrDefault("ownerId", null));
    model.setOwnerType(cursor.getStringOrDefault("ownerType"));
    model.setProfessionalId(cursor.getIntOrDefault("professionalId", null));
    model.setInsuranceId(cursor.getIntOrDefault("insuranceId", null));
    model.setInsuranceNumber(cursor.getStringOrDefault("insuranceNumber"));
    model.setInsurancePolicy(cursor.getStringOrDefault("insurancePolicy"));
    int index_company = cursor.getColumnIndex("company");
    if (index_company != -1 && !cursor.isNull(index_company)) {
      model.setCompany(booleanConverter.getModelValue(cursor.getInt(index_company)));
    } else {
      model.setCompany(booleanConverter.getModelValue(null));
    }
    model.setCenterRefererId(cursor.getIntOrDefault("centerRefererId", null));
    int index_advertising = cursor.getColumnIndex("advertising");
    if (index_advertising != -1 && !cursor.isNull(index_advertising)) {
      model.setAdvertising(booleanConverter.getModelValue(cursor.getInt(index_advertising)));
    } else {
      model.setAdvertising(booleanConverter.getModelValue(null));
    }
    model.setSignedUpAt(cursor.getStringOrDefault("signedUpAt"));
    model.setLastAdmissionAt(cursor.getStringOrDefault("lastAdmissionAt"));
    model.setInvoiceForId(cursor.getIntOrDefault("invoiceForId", null));
    model.setInvoiceForType(cursor.getStringOrDefault("invoiceForType"));
    int index_hasFreezer = cursor.getColumnIndex("hasFreezer");
    if (index_hasFreezer != -1 && !cursor.isNull(index_hasFreezer)) {
      model.setHasFreezer(booleanConverter.getModelValue(cursor.getInt(index_hasFreezer)));
    } else {
      model.setHasFreezer(booleanConverter.getModelValue(null));
    }
    int index_unsubscribeAt = cursor.getColumnIndex("unsubscribeAt");
    if (index_unsubscribeAt != -1 && !cursor.isNull(index_unsubscribeAt)) {
      // unsubscribeAt follows the same index and NULL checks as birthday before converting the
      // Long back to a Date.
      model.setUnsubscribeAt(dateConverter.getModelValue(cursor.getLong(index_unsubscribeAt)));
    } else {
      model.setUnsubscribeAt(dateConverter.getModelValue(null));
    }
    model.setUnsubscribeById(cursor.getIntOrDefault("unsubscribeById", null));
    model.setUnsubscribeByType(cursor.getStringOrDefault("unsubscribeByType"));
    int index_branchBuildingTosSigned = cursor.getColumnIndex("branchBuildingTosSigned");
    if (index_branchBuildingTosSigned != -1 && !cursor.isNull(index_branchBuildingTosSigned)) {
      model.setBranchBuildingTosSigned(booleanConverter.getModelValue(cursor.getInt(index_branchBuildingTosSigned)));
    } else {
      model.setBranchBuildingTosSigned(booleanConverter.getModelValue(null));
    }
    int index_appBranchBuildingTosSignedAt = cursor.getColumnIndex("appBranchBuildingTosSignedAt");
    if (index_appBranchBuildingTosSignedAt != -1 && !cursor.isNull(index_appBranchBuildingTosSignedAt)) {
      // appBranchBuildingTosSignedAt is the last converted column read; like the others, its else
      // branch hands null to the converter.
      model.setAppBranchBuildingTosSignedAt(dateConverter.getModelValue(cursor.getLong(index_appBranchBuildingTosSignedAt)));
    } else {
      model.setAppBranchBuildingTosSignedAt(dateConverter.getModelValue(null));
    }
    model.setDuePurchasesTotalPrice(cursor.getStringOrDefault("duePurchasesTotalPrice"));
    model.setTextsearchableIndexCol(cursor.getStringOrDefault("textsearchableIndexCol"));
  }

  @Override
  public final boolean exists(Suscription model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Suscription.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Suscription model) {
    // The key condition uses only id, the single primary key, so two models with the same id are
    // treated as the same row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists the 57 columns in ALL_COLUMN_PROPERTIES order with 57 placeholders, which
    // bindToInsertStatement fills from index 1 when start is 0.
    return "INSERT INTO `Suscription`(`id`,`centerId`,`userId`,`createdAt`,`updatedAt`,`removed`,`trial`,`customerNumber`,`invoiceNameCustom`,`invoiceAddress`,`invoicePostalCode`,`invoiceCity`,`invoiceState`,`invoiceCountry`,`vatNumber`,`hasAutopurchases`,`ibanCountry`,`ibanBank`,`ibanBranch`,`ibanControlDigit`,`ibanAccount`,`branchBuildingId`,`avatar`,`name`,`surname`,`nif`,`address`,`postalCode`,`city`,`state`,`country`,`active`,`phone`,`birthday`,`email`,`hideInvoiceDetails`,`ownerId`,`ownerType`,`professionalId`,`insuranceId`,`insuranceNumber`,`insurancePolicy`,`company`,`centerRefererId`,`advertising`,`signedUpAt`,`lastAdmissionAt`,`invoiceForId`,`invoiceForType`,`hasFreezer`,`unsubscribeAt`,`unsubscribeById`,`unsubscribeByType`,`branchBuildingTosSigned`,`appBranchBuildingTosSignedAt`,`duePurchasesTotalPrice`,`textsearchableIndexCol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes the statement do nothing when the table is already present, so running
    // it again does not change existing data. id is the only primary key column and the Boolean
    // flags are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `Suscription`(`id` TEXT, `centerId` TEXT, `userId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `removed` INTEGER, `trial` INTEGER, `customerNumber` INTEGER, `invoiceNameCustom` TEXT, `invoiceAddress` TEXT, `invoicePostalCode` TEXT, `invoiceCity` TEXT, `invoiceState` TEXT, `invoiceCountry` TEXT, `vatNumber` TEXT, `hasAutopurchases` INTEGER, `ibanCountry` TEXT, `ibanBank` TEXT, `ibanBranch` TEXT, `ibanControlDigit` TEXT, `ibanAccount` TEXT, `branchBuildingId` TEXT, `avatar` TEXT, `name` TEXT, `surname` TEXT, `nif` TEXT, `address` TEXT, `postalCode` TEXT, `city` TEXT, `state` TEXT, `country` TEXT, `active` INTEGER, `phone` TEXT, `birthday` TEXT, `email` TEXT, `hideInvoiceDetails` INTEGER, `ownerId` INTEGER, `ownerType` TEXT, `professionalId` INTEGER, `insuranceId` INTEGER, `insuranceNumber` TEXT, `insurancePolicy` TEXT, `company` INTEGER, `centerRefererId` INTEGER, `advertising` INTEGER, `signedUpAt` TEXT, `lastAdmissionAt` TEXT, `invoiceForId` INTEGER, `invoiceForType` TEXT, `hasFreezer` INTEGER, `unsubscribeAt` TEXT, `unsubscribeById` INTEGER, `unsubscribeByType` TEXT, `branchBuildingTosSigned` INTEGER, `appBranchBuildingTosSignedAt` TEXT, `duePurchasesTotalPrice` TEXT, `textsearchableIndexCol` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by key alone; its one placeholder is filled by bindToDeleteStatement.
    return "DELETE FROM `Suscription` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The name is returned with backticks, the same quoted form used inside the SQL strings of
    // this class.
    return "`Suscription`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sets all 57 columns, id included, then limits the update with WHERE `id`=?, giving 58
    // placeholders in the order bindToUpdateStatement fills them.
    return "UPDATE `Suscription` SET `id`=?,`centerId`=?,`userId`=?,`createdAt`=?,`updatedAt`=?,`removed`=?,`trial`=?,`customerNumber`=?,`invoiceNameCustom`=?,`invoiceAddress`=?,`invoicePostalCode`=?,`invoiceCity`=?,`invoiceState`=?,`invoiceCountry`=?,`vatNumber`=?,`hasAutopurchases`=?,`ibanCountry`=?,`ibanBank`=?,`ibanBranch`=?,`ibanControlDigit`=?,`ibanAccount`=?,`branchBuildingId`=?,`avatar`=?,`name`=?,`surname`=?,`nif`=?,`address`=?,`postalCode`=?,`city`=?,`state`=?,`country`=?,`active`=?,`phone`=?,`birthday`=?,`email`=?,`hideInvoiceDetails`=?,`ownerId`=?,`ownerType`=?,`professionalId`=?,`insuranceId`=?,`insuranceNumber`=?,`insurancePolicy`=?,`company`=?,`centerRefererId`=?,`advertising`=?,`signedUpAt`=?,`lastAdmissionAt`=?,`invoiceForId`=?,`invoiceForType`=?,`hasFreezer`=?,`unsubscribeAt`=?,`unsubscribeById`=?,`unsubscribeByType`=?,`branchBuildingTosSigned`=?,`appBranchBuildingTosSignedAt`=?,`duePurchasesTotalPrice`=?,`textsearchableIndexCol`=? WHERE `id`=?";
  }
}
