/*
 * Maps Purchase objects to rows of the SQLite table `Purchase` and back, as a DBFlow model
 * adapter. Static column properties serve query building, and the type-converted ones reach this
 * adapter through FlowManager when used, to get its converter instances. Writes go through
 * bindToInsertValues, bindToInsertStatement or bindToUpdateStatement, which bind the 24 columns in
 * one fixed order; that order must match ALL_COLUMN_PROPERTIES, the INSERT and UPDATE SQL and the
 * table schema. loadFromCursor reads the columns back by name, and rows are keyed, matched and
 * deleted by the text column id.
 */
package com.beldavik.model.data.model;

import android.content.ContentValues;

import com.google.gson.JsonObject;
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
import com.beldavik.model.data.typeconverter.JsonTypeConverter;
import com.beldavik.model.data.typeconverter.PurchaseAvailabilityDateListTypeConverter;
import com.beldavik.model.data.typeconverter.TokenTypeListTypeConverter;

import java.util.ArrayList;
import java.util.Date;

/**
 * Each instance holds the converters used for the Date, list and JSON columns; the static
 * properties below belong to the class and are shared by all code that builds queries on Purchase.
 */
public final class Purchase_Table extends ModelAdapter<Purchase> {
  /**
   * Primary key column; getPrimaryConditionClause, the delete statement and the WHERE part of the
   * update statement all match on it.
   */
  public static final Property<String> id = new Property<String>(Purchase.class, "id");

  public static final Property<String> paymentMethod = new Property<String>(Purchase.class, "paymentMethod");

  /**
   * Date column stored as a Long through the adapter's DateConverter. The getter receives the
   * model class, fetches the registered adapter and casts it, so it works only once FlowManager
   * holds a Purchase_Table for Purchase.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(Purchase.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast throws ClassCastException if the adapter registered for modelClass is of another
      // class.
      Purchase_Table adapter = (Purchase_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.dateConverter;
    }
  });

  /**
   * Uses the same lookup as createdAt; both columns share the single dateConverter field.
   */
  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(Purchase.class, "updatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Purchase_Table adapter = (Purchase_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.dateConverter;
    }
  });

  /**
   * The price is kept as a String and is bound and read as text, with no numeric conversion.
   */
  public static final Property<String> finalPrice = new Property<String>(Purchase.class, "finalPrice");

  public static final Property<String> tokensTypeCaption = new Property<String>(Purchase.class, "tokensTypeCaption");

  public static final Property<Integer> tokensTypeId = new Property<Integer>(Purchase.class, "tokensTypeId");

  /**
   * validFrom, endOfTermAt and paidAt are plain strings stored as given, unlike createdAt and
   * updatedAt, which are Dates passed through the converter.
   */
  public static final Property<String> validFrom = new Property<String>(Purchase.class, "validFrom");

  public static final Property<String> endOfTermAt = new Property<String>(Purchase.class, "endOfTermAt");

  public static final Property<Integer> quantity = new Property<Integer>(Purchase.class, "quantity");

  public static final Property<String> paidAt = new Property<String>(Purchase.class, "paidAt");

  public static final Property<String> customCaption = new Property<String>(Purchase.class, "customCaption");

  public static final Property<Integer> voucherUsedRate = new Property<Integer>(Purchase.class, "voucherUsedRate");

  public static final Property<Integer> tokensCount = new Property<Integer>(Purchase.class, "tokensCount");

  public static final Property<Integer> extraDays = new Property<Integer>(Purchase.class, "extraDays");

  public static final Property<String> captionCache = new Property<String>(Purchase.class, "captionCache");

  public static final Property<String> currencySymbol = new Property<String>(Purchase.class, "currencySymbol");

  public static final Property<String> currencyCode = new Property<String>(Purchase.class, "currencyCode");

  /**
   * These two Float fields are stored in REAL columns, bound with bindFloatOrNull and read with
   * getFloatOrDefault.
   */
  public static final Property<Float> priceForAutopurchase = new Property<Float>(Purchase.class, "priceForAutopurchase");

  public static final Property<Float> discountForAutopurchase = new Property<Float>(Purchase.class, "discountForAutopurchase");

  public static final Property<String> branchBuildingId = new Property<String>(Purchase.class, "branchBuildingId");

  /**
   * A list of per-token-type dates held in a TEXT column; the converter turns the list into a
   * String on write and parses it back on load.
   */
  public static final TypeConvertedProperty<String, ArrayList<PerTokenTypeAvailabilityDates>> perTokenTypeAvailabilityDates = new TypeConvertedProperty<>(Purchase.class, "perTokenTypeAvailabilityDates",
          true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              Purchase_Table adapter = (Purchase_Table)
                      FlowManager.getInstanceAdapter(modelClass);
              return adapter.typeConverterPurchaseAvailabilityDateListTypeConverter;
            }
          });

  /**
   * The token types list is also serialized to a TEXT column, through the
   * TokenTypeListTypeConverter instance of this adapter.
   */
  public static final TypeConvertedProperty<String, ArrayList<TokenType>> tokensTypes = new TypeConvertedProperty<>(Purchase.class, "tokensTypes",
          true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              Purchase_Table adapter = (Purchase_Table)
                      FlowManager.getInstanceAdapter(modelClass);
              return adapter.typeConverterTokenTypeListTypeConverter;
            }
          });

  /**
   * A Gson JsonObject kept as text through JsonTypeConverter.
   */
  public static final TypeConvertedProperty<String, JsonObject> resource = new TypeConvertedProperty<>(Purchase.class, "resource",
          true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              Purchase_Table adapter = (Purchase_Table)
                      FlowManager.getInstanceAdapter(modelClass);
              return adapter.typeConverterJsonTypeConverter;
            }
          });

  /**
   * The order here is the column order: the property at position n, counting from 1, is the value
   * bound at placeholder n by the insert and update binders and the n-th column of
   * getCompiledStatementQuery. A new column has to go in at the same position in all of these.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,paymentMethod,createdAt,updatedAt,finalPrice,tokensTypeCaption,tokensTypeId,validFrom,endOfTermAt,quantity,paidAt,customCaption,voucherUsedRate,tokensCount,extraDays,captionCache,currencySymbol,currencyCode,priceForAutopurchase,discountForAutopurchase,branchBuildingId,perTokenTypeAvailabilityDates,tokensTypes,resource};

  /**
   * The converters belong to each adapter instance; the static TypeConvertedProperty getters read
   * these private fields through the adapter fetched from FlowManager.
   */
  private final TokenTypeListTypeConverter typeConverterTokenTypeListTypeConverter;

  private final JsonTypeConverter typeConverterJsonTypeConverter;

  private final PurchaseAvailabilityDateListTypeConverter typeConverterPurchaseAvailabilityDateListTypeConverter;

  private final DateConverter dateConverter;

  /**
   * Creates the three list and JSON converters directly but takes the Date converter from the
   * holder, so dates use whatever converter the database holder has registered for Date.
   */
  public Purchase_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterTokenTypeListTypeConverter = new TokenTypeListTypeConverter();
    typeConverterJsonTypeConverter = new JsonTypeConverter();
    typeConverterPurchaseAvailabilityDateListTypeConverter = new PurchaseAvailabilityDateListTypeConverter();
    TypeConverter typeConverterForClass = holder.getTypeConverterForClass(Date.class);
    // The cast throws ClassCastException if the holder's Date converter is not a DateConverter; a
    // null from the holder passes the cast and fails only later, when a date is converted.
    dateConverter = (DateConverter)typeConverterForClass;
  }

  @Override
  public final Class<Purchase> getModelClass() {
    return Purchase.class;
  }

  @Override
  public final Purchase newInstance() {
    return new Purchase();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded puts backticks around a bare name, so callers can pass createdAt or
    // `createdAt`; the cases compare against the quoted form.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`paymentMethod`": {
        return paymentMethod;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`finalPrice`": {
        return finalPrice;
      }
      case "`tokensTypeCaption`": {
        return tokensTypeCaption;
      }
      case "`tokensTypeId`": {
        return tokensTypeId;
      }
      case "`validFrom`": {
        return validFrom;
      }
      case "`endOfTermAt`": {
        return endOfTermAt;
      }
      case "`quantity`": {
        return quantity;
      }
      case "`paidAt`": {
        return paidAt;
      }
      case "`customCaption`": {
        return customCaption;
      }
      case "`voucherUsedRate`": {
        return voucherUsedRate;
      }
      case "`tokensCount`": {
        return tokensCount;
      }
      case "`extraDays`": {
        return extraDays;
      }
      case "`captionCache`": {
        return captionCache;
      }
      case "`currencySymbol`": {
        return currencySymbol;
      }
      case "`currencyCode`": {
        return currencyCode;
      }
      case "`priceForAutopurchase`": {
        return priceForAutopurchase;
      }
      case "`discountForAutopurchase`": {
        return discountForAutopurchase;
      }
      case "`branchBuildingId`": {
        return branchBuildingId;
      }
      case "`perTokenTypeAvailabilityDates`": {
        return perTokenTypeAvailabilityDates;
      }
      case "`tokensTypes`": {
        return tokensTypes;
      }
      case "`resource`": {
        return resource;
      }
      // Any name outside these 24 columns ends here, including a column of another table.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the static array itself rather than a copy, so a caller that writes into it changes
    // it for every later caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Purchase model) {
    String refperTokenTypeAvailabilityDates;
    String refTokensTypes;
    String refResource;
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`paymentMethod`", model.getPaymentMethod() != null ? model.getPaymentMethod() : null);
    // A null date yields null without calling the converter; a present date is stored as the
    // converter's value.
    values.put("`createdAt`", (model.getCreatedAt()!=null?dateConverter.getDBValue(model.getCreatedAt()):null) != null ? (model.getCreatedAt()!=null?dateConverter.getDBValue(model.getCreatedAt()):null) : null);
    values.put("`updatedAt`", (model.getUpdatedAt()!=null?dateConverter.getDBValue(model.getUpdatedAt()):null) != null ? (model.getUpdatedAt()!=null?dateConverter.getDBValue(model.getUpdatedAt()):null) : null);
    values.put("`finalPrice`", model.getFinalPrice() != null ? model.getFinalPrice() : null);
    values.put("`tokensTypeCaption`", model.getTokensTypeCaption() != null ? model.getTokensTypeCaption() : null);
    values.put("`tokensTypeId`", model.getTokensTypeId() != null ? model.getTokensTypeId() : null);
    values.put("`validFrom`", model.getValidFrom() != null ? model.getValidFrom() : null);
    values.put("`endOfTermAt`", model.getEndOfTermAt() != null ? model.getEndOfTermAt() : null);
    values.put("`quantity`", model.getQuantity() != null ? model.getQuantity() : null);
    values.put("`paidAt`", model.getPaidAt() != null ? model.getPaidAt() : null);
    values.put("`customCaption`", model.getCustomCaption() != null ? model.getCustomCaption() : null);
    values.put("`voucherUsedRate`", model.getVoucherUsedRate() != null ? model.getVoucherUsedRate() : null);
    values.put("`tokensCount`", model.getTokensCount() != null ? model.getTokensCount() : null);
    values.put("`extraDays`", model.getExtraDays() != null ? model.getExtraDays() : null);
    values.put("`captionCache`", model.getCaptionCache() != null ? model.getCaptionCache() : null);
    values.put("`currencySymbol`", model.getCurrencySymbol() != null ? model.getCurrencySymbol() : null);
    values.put("`currencyCode`", model.getCurrencyCode() != null ? model.getCurrencyCode() : null);
    values.put("`priceForAutopurchase`", model.getPriceForAutopurchase() != null ? model.getPriceForAutopurchase() : null);
    values.put("`discountForAutopurchase`", model.getDiscountForAutopurchase() != null ? model.getDiscountForAutopurchase() : null);
    values.put("`branchBuildingId`", model.getBranchBuildingId() != null ? model.getBranchBuildingId() : null);
    // The converter is called only for a non-null list; a null list stays null and is stored as
    // NULL.
    refperTokenTypeAvailabilityDates = model.getPerTokenTypeAvailabilityDates() != null
        ? typeConverterPurchaseAvailabilityDateListTypeConverter.getDBValue(model.getPerTokenTypeAvailabilityDates()) : null;
    values.put("`perTokenTypeAvailabilityDates`", refperTokenTypeAvailabilityDates != null ? refperTokenTypeAvailabilityDates : null);
    refTokensTypes = model.getTokensTypes() != null
        ? typeConverterTokenTypeListTypeConverter.getDBValue(model.getTokensTypes()) : null;
    values.put("`tokensTypes`", refTokensTypes != null ? refTokensTypes : null);
    refResource = model.getResource() != null
        ? typeConverterJsonTypeConverter.getDBValue(model.getResource()) : null;
    values.put("`resource`", refResource != null ? refResource : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Purchase model,
      int start) {
    String refperTokenTypeAvailabilityDates;
    String refTokensTypes;
    String refResource;
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getPaymentMethod());
    // createdAt and updatedAt are bound as the converter's numeric value, or NULL when the date is
    // null.
    statement.bindNumberOrNull(3 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(4 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindStringOrNull(5 + start, model.getFinalPrice());
    statement.bindStringOrNull(6 + start, model.getTokensTypeCaption());
    statement.bindNumberOrNull(7 + start, model.getTokensTypeId());
    statement.bindStringOrNull(8 + start, model.getValidFrom());
    statement.bindStringOrNull(9 + start, model.getEndOfTermAt());
    statement.bindNumberOrNull(10 + start, model.getQuantity());
    statement.bindStringOrNull(11 + start, model.getPaidAt());
    statement.bindStringOrNull(12 + start, model.getCustomCaption());
    statement.bindNumberOrNull(13 + start, model.getVoucherUsedRate());
    statement.bindNumberOrNull(14 + start, model.getTokensCount());
    statement.bindNumberOrNull(15 + start, model.getExtraDays());
    statement.bindStringOrNull(16 + start, model.getCaptionCache());
    statement.bindStringOrNull(17 + start, model.getCurrencySymbol());
    statement.bindStringOrNull(18 + start, model.getCurrencyCode());
    statement.bindFloatOrNull(19 + start, model.getPriceForAutopurchase());
    statement.bindFloatOrNull(20 + start, model.getDiscountForAutopurchase());
    statement.bindStringOrNull(21 + start, model.getBranchBuildingId());
    // Each converted column is turned into a String first and then bound as text, so the stored
    // form is whatever the converter's getDBValue produces.
    refperTokenTypeAvailabilityDates = model.getPerTokenTypeAvailabilityDates() != null
            ? typeConverterPurchaseAvailabilityDateListTypeConverter.getDBValue(model.getPerTokenTypeAvailabilityDates()) : null;
    statement.bindStringOrNull(22 + start, refperTokenTypeAvailabilityDates != null ? refperTokenTypeAvailabilityDates : null);
    refTokensTypes = model.getTokensTypes() != null
            ? typeConverterTokenTypeListTypeConverter.getDBValue(model.getTokensTypes()) : null;
    statement.bindStringOrNull(23 + start, refTokensTypes != null ? refTokensTypes : null);
    refResource = model.getResource() != null
            ? typeConverterJsonTypeConverter.getDBValue(model.getResource()) : null;
    statement.bindStringOrNull(24 + start, refResource != null ? refResource : null);

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Purchase model) {
    String refperTokenTypeAvailabilityDates;
    String refTokensTypes;
    String refResource;
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getPaymentMethod());
    statement.bindNumberOrNull(3, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(4, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindStringOrNull(5, model.getFinalPrice());
    statement.bindStringOrNull(6, model.getTokensTypeCaption());
    statement.bindNumberOrNull(7, model.getTokensTypeId());
    statement.bindStringOrNull(8, model.getValidFrom());
    statement.bindStringOrNull(9, model.getEndOfTermAt());
    statement.bindNumberOrNull(10, model.getQuantity());
    statement.bindStringOrNull(11, model.getPaidAt());
    statement.bindStringOrNull(12, model.getCustomCaption());
    statement.bindNumberOrNull(13, model.getVoucherUsedRate());
    statement.bindNumberOrNull(14, model.getTokensCount());
    statement.bindNumberOrNull(15, model.getExtraDays());
    statement.bindStringOrNull(16, model.getCaptionCache());
    statement.bindStringOrNull(17, model.getCurrencySymbol());
    statement.bindStringOrNull(18, model.getCurrencyCode());
    statement.bindFloatOrNull(19, model.getPriceForAutopurchase());
    statement.bindFloatOrNull(20, model.getDiscountForAutopurchase());
    statement.bindStringOrNull(21, model.getBranchBuildingId());
    refperTokenTypeAvailabilityDates = model.getPerTokenTypeAvailabilityDates() != null
            ? typeConverterPurchaseAvailabilityDateListTypeConverter.getDBValue(model.getPerTokenTypeAvailabilityDates()) : null;
    statement.bindStringOrNull(22, refperTokenTypeAvailabilityDates != null ? refperTokenTypeAvailabilityDates : null);
    refTokensTypes = model.getTokensTypes() != null
            ? typeConverterTokenTypeListTypeConverter.getDBValue(model.getTokensTypes()) : null;
    statement.bindStringOrNull(23, refTokensTypes != null ? refTokensTypes : null);
    refResource = model.getResource() != null
            ? typeConverterJsonTypeConverter.getDBValue(model.getResource()) : null;
    statement.bindStringOrNull(24, refResource != null ? refResource : null);
    // The WHERE clause uses the model's current id, so the row updated is the one with that id; if
    // the id on the model has changed, a different row is updated, or none when no row has that
    // id.
    statement.bindStringOrNull(25, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Purchase model) {
    // Fills the single placeholder of getDeleteStatementQuery, so only the row with the model's id
    // is removed.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Purchase model) {
    String refperTokenTypeAvailabilityDates;
    String refTokensTypes;
    String refResource;
    model.setId(cursor.getStringOrDefault("id"));
    model.setPaymentMethod(cursor.getStringOrDefault("paymentMethod"));
    // getColumnIndex gives -1 when the result set lacks the column, such as a query that selects
    // only some columns; that case and a NULL value both take the else branch.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_createdAt))));
    } else {
      // Even for an absent column the converter decides the value it is handed null, and what it
      // returns is set on the model.
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_updatedAt))));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
    model.setFinalPrice(cursor.getStringOrDefault("finalPrice"));
    model.setTokensTypeCaption(cursor.getStringOrDefault("tokensTypeCaption"));
    model.setTokensTypeId(cursor.getIntOrDefault("tokensTypeId", null));
    model.setValidFrom(cursor.getStringOrDefault("validFrom"));
    model.setEndOfTermAt(cursor.getStringOrDefault("endOfTermAt"));
    model.setQuantity(cursor.getIntOrDefault("quantity", null));
    model.setPaidAt(cursor.getStringOrDefault("paidAt"));
    model.setCustomCaption(cursor.getStringOrDefault("customCaption"));
    model.setVoucherUsedRate(cursor.getIntOrDefault("voucherUsedRate", null));
    model.setTokensCount(cursor.getIntOrDefault("tokensCount", null));
    model.setExtraDays(cursor.getIntOrDefault("extraDays", null));
    model.setCaptionCache(cursor.getStringOrDefault("captionCache"));
    model.setCurrencySymbol(cursor.getStringOrDefault("currencySymbol"));
    model.setCurrencyCode(cursor.getStringOrDefault("currencyCode"));
    model.setPriceForAutopurchase(cursor.getFloatOrDefault("priceForAutopurchase", null));
    model.setDiscountForAutopurchase(cursor.getFloatOrDefault("discountForAutopurchase", null));
    model.setBranchBuildingId(cursor.getStringOrDefault("branchBuildingId"));
    // The converted text columns follow the same pattern: the stored String is decoded only when
    // present, and otherwise the converter receives null, so what the model holds for a missing
    // list depends on that converter.
    int index_perTokenTypeAvailabilityDates = cursor.getColumnIndex("perTokenTypeAvailabilityDates");
    if(index_perTokenTypeAvailabilityDates != -1 && !cursor.isNull(index_perTokenTypeAvailabilityDates)) {
      refperTokenTypeAvailabilityDates =  cursor.getString(index_perTokenTypeAvailabilityDates);
      model.setPerTokenTypeAvailabilityDates(typeConverterPurchaseAvailabilityDateListTypeConverter.getModelValue(refperTokenTypeAvailabilityDates));
    } else {
      refperTokenTypeAvailabilityDates = null;
      model.setPerTokenTypeAvailabilityDates(typeConverterPurchaseAvailabilityDateListTypeConverter.getModelValue(refperTokenTypeAvailabilityDates));
    }
    int index_tokensTypes = cursor.getColumnIndex("tokensTypes");
    if(index_tokensTypes != -1 && !cursor.isNull(index_tokensTypes)) {
      refTokensTypes =  cursor.getString(index_tokensTypes);
      model.setTokensTypes(typeConverterTokenTypeListTypeConverter.getModelValue(refTokensTypes));
    } else {
      refTokensTypes = null;
      model.setTokensTypes(typeConverterTokenTypeListTypeConverter.getModelValue(refTokensTypes));
    }
    // The JSON column is parsed back into a JsonObject by the same JsonTypeConverter instance used
    // when it was written.
    int index_resource = cursor.getColumnIndex("resource");
    if(index_resource != -1 && !cursor.isNull(index_resource)) {
      refResource =  cursor.getString(index_resource);
      model.setResource(typeConverterJsonTypeConverter.getModelValue(refResource));
    } else {
      refResource = null;
      model.setResource(typeConverterJsonTypeConverter.getModelValue(refResource));
    }
  }

  @Override
  public final boolean exists(Purchase model, DatabaseWrapper wrapper) {
    // Runs a SELECT COUNT over rows of Purchase whose id equals the model's id, on the given
    // database wrapper, and reports whether that query has data.
    return SQLite.selectCountOf()
    .from(Purchase.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Purchase model) {
    // The clause has a single condition, id equal to the model's id, because id is the only
    // PRIMARY KEY column in getCreationQuery.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column list and its 24 placeholders must follow the bind order of bindToInsertStatement
    // and ALL_COLUMN_PROPERTIES.
    return "INSERT INTO `Purchase`(`id`,`paymentMethod`,`createdAt`,`updatedAt`,`finalPrice`,`tokensTypeCaption`,`tokensTypeId`,`validFrom`,`endOfTermAt`,`quantity`,`paidAt`,`customCaption`,`voucherUsedRate`,`tokensCount`,`extraDays`,`captionCache`,`currencySymbol`,`currencyCode`,`priceForAutopurchase`,`discountForAutopurchase`,`branchBuildingId`,`perTokenTypeAvailabilityDates`,`tokensTypes`,`resource`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Creates the table only when it does not already exist, so a change to this string does not
    // alter an existing table. id is the primary key; the two autopurchase values are REAL, and
    // the converted lists and JSON are TEXT.
    return "CREATE TABLE IF NOT EXISTS `Purchase`(`id` TEXT, `paymentMethod` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `finalPrice` TEXT, `tokensTypeCaption` TEXT, `tokensTypeId` INTEGER, `validFrom` TEXT, `endOfTermAt` TEXT, `quantity` INTEGER, `paidAt` TEXT, `customCaption` TEXT, `voucherUsedRate` INTEGER, `tokensCount` INTEGER, `extraDays` INTEGER, `captionCache` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `priceForAutopurchase` REAL, `discountForAutopurchase` REAL, `branchBuildingId` TEXT, `perTokenTypeAvailabilityDates` TEXT, `tokensTypes` TEXT, `resource` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // One placeholder, filled with the model's id by bindToDeleteStatement.
    return "DELETE FROM `Purchase` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same quoted form used in the SQL strings of this adapter.
    return "`Purchase`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty-four SET placeholders are followed by the WHERE id placeholder, 25 in all, in the
    // order bindToUpdateStatement binds them.
    return "UPDATE `Purchase` SET `id`=?,`paymentMethod`=?,`createdAt`=?,`updatedAt`=?,`finalPrice`=?,`tokensTypeCaption`=?,`tokensTypeId`=?,`validFrom`=?,`endOfTermAt`=?,`quantity`=?,`paidAt`=?,`customCaption`=?,`voucherUsedRate`=?,`tokensCount`=?,`extraDays`=?,`captionCache`=?,`currencySymbol`=?,`currencyCode`=?,`priceForAutopurchase`=?,`discountForAutopurchase`=?,`branchBuildingId`=?,`perTokenTypeAvailabilityDates`=?,`tokensTypes`=?,`resource`=? WHERE `id`=?";
  }
}
