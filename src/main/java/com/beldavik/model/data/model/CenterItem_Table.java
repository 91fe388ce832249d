/*
 * Maps CenterItem objects to and from rows of the SQLite table `CenterItem` through DBFlow. The
 * static Property fields name each column for building queries, and ALL_COLUMN_PROPERTIES lists
 * them in the same order as the placeholders of the insert and update SQL, so bind positions 1 to
 * 19 line up with that list. Boolean, Date, Avatar and Gallery fields pass through type converters
 * on the way in (the bind methods) and on the way out (loadFromCursor), while the other columns go
 * through unchanged, nulls included. The update, delete and exists paths all match rows by `id`
 * alone.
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
import com.beldavik.model.data.typeconverter.GalleryTypeConverter;

import java.util.Date;

/**
 * This is generated code. Please do not modify
 */
public final class CenterItem_Table extends ModelAdapter<CenterItem> {
  /**
   * Converts {@link Date} values to and from their database form.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Converts {@link Boolean} values to and from their database form.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(CenterItem.class, "id");

  public static final Property<String> name = new Property<String>(CenterItem.class, "name");

  /**
   * The getter does not hold the converter itself. It looks the converter up at call time by
   * fetching the CenterItem_Table instance from FlowManager and reading its Boolean converter
   * field, which the constructor filled from the DatabaseHolder. A static field cannot reach that
   * instance field directly, so this indirection is needed.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(CenterItem.class, "removed", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CenterItem_Table adapter = (CenterItem_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  /**
   * Uses the same lookup as removed and shares the one Boolean converter held by the adapter
   * instance.
   */
  public static final TypeConvertedProperty<Integer, Boolean> highlighted = new TypeConvertedProperty<Integer, Boolean>(CenterItem.class, "highlighted", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CenterItem_Table adapter = (CenterItem_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  /**
   * The database side is Long and the model side is Date. The Date converter is the
   * holder-supplied one stored on the adapter, and updatedAt below uses the same converter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(CenterItem.class, "createdAt", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CenterItem_Table adapter = (CenterItem_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(CenterItem.class, "updatedAt", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CenterItem_Table adapter = (CenterItem_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<Float> price = new Property<Float>(CenterItem.class, "price");

  public static final Property<Float> prepayPrice = new Property<Float>(CenterItem.class, "prepayPrice");

  public static final Property<Integer> vat = new Property<Integer>(CenterItem.class, "vat");

  public static final Property<String> captionForCustomers = new Property<String>(CenterItem.class, "captionForCustomers");

  public static final Property<String> description = new Property<String>(CenterItem.class, "description");

  public static final Property<String> currencySymbol = new Property<String>(CenterItem.class, "currencySymbol");

  public static final Property<String> currencyCode = new Property<String>(CenterItem.class, "currencyCode");

  public static final Property<Integer> purchases90DaysCount = new Property<Integer>(CenterItem.class, "purchases90DaysCount");

  public static final Property<Integer> stock = new Property<Integer>(CenterItem.class, "stock");

  public static final Property<String> branchBuildingId = new Property<String>(CenterItem.class, "branchBuildingId");

  public static final Property<String> centerCategoryId = new Property<String>(CenterItem.class, "centerCategoryId");

  /**
   * Unlike the Boolean and Date columns, this one reads the adapter's own AvatarTypeConverter,
   * which is created as a field initializer rather than taken from the holder. The database side
   * is a String.
   */
  public static final TypeConvertedProperty<String, Avatar> image = new TypeConvertedProperty<String, Avatar>(CenterItem.class, "image", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CenterItem_Table adapter = (CenterItem_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterAvatarTypeConverter;
    }
  });

  public static final TypeConvertedProperty<String, Gallery> gallery = new TypeConvertedProperty<String, Gallery>(CenterItem.class, "gallery", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CenterItem_Table adapter = (CenterItem_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterGalleryTypeConverter;
    }
  });

  /**
   * Order matters here: it matches the column list of getCompiledStatementQuery and the bind
   * indexes 1 to 19 in bindToInsertStatement. Adding, removing or reordering a column here without
   * the same change there would put values into the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,removed,highlighted,createdAt,updatedAt,price,prepayPrice,vat,captionForCustomers,description,currencySymbol,currencyCode,purchases90DaysCount,stock,branchBuildingId,centerCategoryId,image,gallery};

  /**
   * Field initializers run after super(...) and before the constructor body, so both converters
   * exist before any bind or load call can reach them.
   */
  private final GalleryTypeConverter typeConverterGalleryTypeConverter = new GalleryTypeConverter();

  private final AvatarTypeConverter typeConverterAvatarTypeConverter = new AvatarTypeConverter();

  /**
   * Takes the Date and Boolean converters from the holder's registry by class. The casts assume
   * the holder maps Date to a DateConverter and Boolean to a BooleanConverter; any other converter
   * type throws ClassCastException here, at construction.
   */
  public CenterItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<CenterItem> getModelClass() {
    return CenterItem.class;
  }

  @Override
  public final CenterItem newInstance() {
    return new CenterItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is normalised first so that callers may pass either a bare or a backticked name.
    // For example, "stock" becomes "`stock`" and matches the case that returns the stock property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`removed`": {
        return removed;
      }
      case "`highlighted`": {
        return highlighted;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`price`": {
        return price;
      }
      case "`prepayPrice`": {
        return prepayPrice;
      }
      case "`vat`": {
        return vat;
      }
      case "`captionForCustomers`": {
        return captionForCustomers;
      }
      case "`description`": {
        return description;
      }
      case "`currencySymbol`": {
        return currencySymbol;
      }
      case "`currencyCode`": {
        return currencyCode;
      }
      case "`purchases90DaysCount`": {
        return purchases90DaysCount;
      }
      case "`stock`": {
        return stock;
      }
      case "`branchBuildingId`": {
        return branchBuildingId;
      }
      case "`centerCategoryId`": {
        return centerCategoryId;
      }
      case "`image`": {
        return image;
      }
      case "`gallery`": {
        return gallery;
      }
      // Any name that is not one of the 19 columns of this table ends up here, including a column
      // name from another table.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the static array itself, so a caller that writes into it changes it for every later
    // caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, CenterItem model) {
    contentValues.put("`id`", model.getId() != null ? model.getId() : null);
    contentValues.put("`name`", model.getName() != null ? model.getName() : null);
    // For example, isRemoved() returning a Boolean yields BooleanConverter's Integer, while a null
    // Boolean leaves reference_converter_removed null, and null is what gets put.
    Integer reference_converter_removed = null;
    Boolean reference_removed = model.isRemoved();
    if (reference_removed != null)  {
      reference_converter_removed = global_typeConverterBooleanConverter.getDBValue(model.isRemoved());
    }
    contentValues.put("`removed`", reference_converter_removed == null ? null : reference_converter_removed);
    Integer reference_converter_highlighted = null;
    Boolean reference_highlighted = model.isHighlighted();
    if (reference_highlighted != null)  {
      reference_converter_highlighted = global_typeConverterBooleanConverter.getDBValue(model.isHighlighted());
    }
    contentValues.put("`highlighted`", reference_converter_highlighted == null ? null : reference_converter_highlighted);
    // The stored value is the Long produced by DateConverter, and a null date stays NULL. The
    // updatedAt block below follows the same pattern.
    Long reference_converter_createdAt = null;
    Date reference_createdAt = model.getCreatedAt();
    if (reference_createdAt != null)  {
      reference_converter_createdAt = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
    }
    contentValues.put("`createdAt`", reference_converter_createdAt == null ? null : reference_converter_createdAt);
    Long reference_converter_updatedAt = null;
    Date reference_updatedAt = model.getUpdatedAt();
    if (reference_updatedAt != null)  {
      reference_converter_updatedAt = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
    }
    contentValues.put("`updatedAt`", reference_converter_updatedAt == null ? null : reference_converter_updatedAt);
    contentValues.put("`price`", model.getPrice() != null ? model.getPrice() : null);
    contentValues.put("`prepayPrice`", model.getPrepayPrice() != null ? model.getPrepayPrice() : null);
    contentValues.put("`vat`", model.getVat() != null ? model.getVat() : null);
    contentValues.put("`captionForCustomers`", model.getCaptionForCustomers() != null ? model.getCaptionForCustomers() : null);
    contentValues.put("`description`", model.getDescription() != null ? model.getDescription() : null);
    contentValues.put("`currencySymbol`", model.getCurrencySymbol() != null ? model.getCurrencySymbol() : null);
    contentValues.put("`currencyCode`", model.getCurrencyCode() != null ? model.getCurrencyCode() : null);
    contentValues.put("`purchases90DaysCount`", model.getPurchases90DaysCount() != null ? model.getPurchases90DaysCount() : null);
    contentValues.put("`stock`", model.getStock() != null ? model.getStock() : null);
    contentValues.put("`branchBuildingId`", model.getBranchBuildingId() != null ? model.getBranchBuildingId() : null);
    contentValues.put("`centerCategoryId`", model.getCenterCategoryId() != null ? model.getCenterCategoryId() : null);
    // The Avatar is turned into a String by AvatarTypeConverter, and a null image skips the
    // converter. Gallery below works the same way with its own converter.
    String reference_converter_image = null;
    Avatar reference_image = model.getImage();
    if (reference_image != null)  {
      reference_converter_image = typeConverterAvatarTypeConverter.getDBValue(model.getImage());
    }
    contentValues.put("`image`", reference_converter_image == null ? null : reference_converter_image);
    String reference_converter_gallery = null;
    Gallery reference_gallery = model.getGallery();
    if (reference_gallery != null)  {
      reference_converter_gallery = typeConverterGalleryTypeConverter.getDBValue(model.getGallery());
    }
    contentValues.put("`gallery`", reference_converter_gallery == null ? null : reference_converter_gallery);
  }

  /**
   * Binds to the 19 placeholders of getCompiledStatementQuery, with start added to every index.
   * With start 0, the id goes to position 1 and gallery to position 19; with start 19, they go to
   * positions 20 and 38.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CenterItem model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    Boolean reference_removed = model.isRemoved();
    // Each converted value is computed only for a non-null field. Otherwise null is passed and
    // bindNumberOrNull binds SQL NULL.
    statement.bindNumberOrNull(3 + start, reference_removed != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null);
    Boolean reference_highlighted = model.isHighlighted();
    statement.bindNumberOrNull(4 + start, reference_highlighted != null ? global_typeConverterBooleanConverter.getDBValue(model.isHighlighted()) : null);
    Date reference_createdAt = model.getCreatedAt();
    statement.bindNumberOrNull(5 + start, reference_createdAt != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    Date reference_updatedAt = model.getUpdatedAt();
    statement.bindNumberOrNull(6 + start, reference_updatedAt != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // The two prices use bindFloatOrNull. The integer columns and the converted Boolean and Date
    // values use bindNumberOrNull.
    statement.bindFloatOrNull(7 + start, model.getPrice());
    statement.bindFloatOrNull(8 + start, model.getPrepayPrice());
    statement.bindNumberOrNull(9 + start, model.getVat());
    statement.bindStringOrNull(10 + start, model.getCaptionForCustomers());
    statement.bindStringOrNull(11 + start, model.getDescription());
    statement.bindStringOrNull(12 + start, model.getCurrencySymbol());
    statement.bindStringOrNull(13 + start, model.getCurrencyCode());
    statement.bindNumberOrNull(14 + start, model.getPurchases90DaysCount());
    statement.bindNumberOrNull(15 + start, model.getStock());
    statement.bindStringOrNull(16 + start, model.getBranchBuildingId());
    statement.bindStringOrNull(17 + start, model.getCenterCategoryId());
    Avatar reference_image = model.getImage();
    statement.bindStringOrNull(18 + start, reference_image != null ? typeConverterAvatarTypeConverter.getDBValue(model.getImage()) : null);
    Gallery reference_gallery = model.getGallery();
    statement.bindStringOrNull(19 + start, reference_gallery != null ? typeConverterGalleryTypeConverter.getDBValue(model.getGallery()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CenterItem model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    Boolean reference_removed = model.isRemoved();
    statement.bindNumberOrNull(3, reference_removed != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null);
    Boolean reference_highlighted = model.isHighlighted();
    statement.bindNumberOrNull(4, reference_highlighted != null ? global_typeConverterBooleanConverter.getDBValue(model.isHighlighted()) : null);
    Date reference_createdAt = model.getCreatedAt();
    statement.bindNumberOrNull(5, reference_createdAt != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    Date reference_updatedAt = model.getUpdatedAt();
    statement.bindNumberOrNull(6, reference_updatedAt != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindFloatOrNull(7, model.getPrice());
    statement.bindFloatOrNull(8, model.getPrepayPrice());
    statement.bindNumberOrNull(9, model.getVat());
    statement.bindStringOrNull(10, model.getCaptionForCustomers());
    statement.bindStringOrNull(11, model.getDescription());
    statement.bindStringOrNull(12, model.getCurrencySymbol());
    statement.bindStringOrNull(13, model.getCurrencyCode());
    statement.bindNumberOrNull(14, model.getPurchases90DaysCount());
    statement.bindNumberOrNull(15, model.getStock());
    statement.bindStringOrNull(16, model.getBranchBuildingId());
    statement.bindStringOrNull(17, model.getCenterCategoryId());
    Avatar reference_image = model.getImage();
    statement.bindStringOrNull(18, reference_image != null ? typeConverterAvatarTypeConverter.getDBValue(model.getImage()) : null);
    Gallery reference_gallery = model.getGallery();
    statement.bindStringOrNull(19, reference_gallery != null ? typeConverterGalleryTypeConverter.getDBValue(model.getGallery()) : null);
    // Position 20 is the WHERE `id`=? placeholder of getUpdateStatementQuery.
    statement.bindStringOrNull(20, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CenterItem model) {
    // Binds only the primary key, which fills the single placeholder in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CenterItem model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    // For example, a projection without `removed` gives index -1, so setRemoved receives
    // getModelValue(null) rather than a value read from the cursor.
    int index_removed = cursor.getColumnIndex("removed");
    if(index_removed != -1 && !cursor.isNull(index_removed)) {
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_removed)));
    } else {
      model.setRemoved(global_typeConverterBooleanConverter.getModelValue(null));
    }

    int index_highlighted = cursor.getColumnIndex("highlighted");
    if(index_highlighted != -1 && !cursor.isNull(index_highlighted)) {
      model.setHighlighted(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_highlighted)));
    } else {
      model.setHighlighted(global_typeConverterBooleanConverter.getModelValue(null));
    }

    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // The stored Long is read with getLong and turned back into a Date by the same converter
      // used when binding.
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
    }

    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
    }

    // The numeric columns pass null as the default, so an absent or NULL column leaves the boxed
    // field null rather than setting it to zero.
    model.setPrice(cursor.getFloatOrDefault("price", null));
    model.setPrepayPrice(cursor.getFloatOrDefault("prepayPrice", null));
    model.setVat(cursor.getIntOrDefault("vat", null));
    model.setCaptionForCustomers(cursor.getStringOrDefault("captionForCustomers"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setCurrencySymbol(cursor.getStringOrDefault("currencySymbol"));
    model.setCurrencyCode(cursor.getStringOrDefault("currencyCode"));
    model.setPurchases90DaysCount(cursor.getIntOrDefault("purchases90DaysCount", null));
    model.setStock(cursor.getIntOrDefault("stock", null));
    model.setBranchBuildingId(cursor.getStringOrDefault("branchBuildingId"));
    model.setCenterCategoryId(cursor.getStringOrDefault("centerCategoryId"));
    int index_image = cursor.getColumnIndex("image");
    if(index_image != -1 && !cursor.isNull(index_image)) {
      // The TEXT value is handed to AvatarTypeConverter to rebuild the Avatar. Gallery below does
      // the same with GalleryTypeConverter.
      model.setImage(typeConverterAvatarTypeConverter.getModelValue(cursor.getString(index_image)));
    } else {
      model.setImage(typeConverterAvatarTypeConverter.getModelValue(null));
    }

    int index_gallery = cursor.getColumnIndex("gallery");
    if(index_gallery != -1 && !cursor.isNull(index_gallery)) {
      model.setGallery(typeConverterGalleryTypeConverter.getModelValue(cursor.getString(index_gallery)));
    } else {
      model.setGallery(typeConverterGalleryTypeConverter.getModelValue(null));
    }
  }

  /**
   * Asks whether a row with the model's id is present. It runs a count query on the given wrapper,
   * filtered by getPrimaryConditionClause, and checks hasData on it.
   */
  @Override
  public final boolean exists(CenterItem model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(CenterItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CenterItem model) {
    // The clause holds a single term, id equal to the model's id. exists and other primary-key
    // lookups rely on it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column order and the 19 placeholders must stay in step with ALL_COLUMN_PROPERTIES and
    // the indexes used in bindToInsertStatement.
    return "INSERT INTO `CenterItem`(`id`,`name`,`removed`,`highlighted`,`createdAt`,`updatedAt`,`price`,`prepayPrice`,`vat`,`captionForCustomers`,`description`,`currencySymbol`,`currencyCode`,`purchases90DaysCount`,`stock`,`branchBuildingId`,`centerCategoryId`,`image`,`gallery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // `id` is the primary key. The Boolean columns are INTEGER, the two prices are REAL, and
    // Avatar and Gallery are stored as TEXT. IF NOT EXISTS makes the call a no-op when the table
    // is already present.
    return "CREATE TABLE IF NOT EXISTS `CenterItem`(`id` TEXT, `name` TEXT, `removed` INTEGER, `highlighted` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `price` REAL, `prepayPrice` REAL, `vat` INTEGER, `captionForCustomers` TEXT, `description` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `purchases90DaysCount` INTEGER, `stock` INTEGER, `branchBuildingId` TEXT, `centerCategoryId` TEXT, `image` TEXT, `gallery` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Its one placeholder is filled by bindToDeleteStatement with the model's id.
    return "DELETE FROM `CenterItem` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Backticked, the same quoting used in the SQL strings and the ContentValues keys.
    return "`CenterItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has twenty placeholders, nineteen SET values followed by the WHERE id, and all are filled in
    // order by bindToUpdateStatement.
    return "UPDATE `CenterItem` SET `id`=?,`name`=?,`removed`=?,`highlighted`=?,`createdAt`=?,`updatedAt`=?,`price`=?,`prepayPrice`=?,`vat`=?,`captionForCustomers`=?,`description`=?,`currencySymbol`=?,`currencyCode`=?,`purchases90DaysCount`=?,`stock`=?,`branchBuildingId`=?,`centerCategoryId`=?,`image`=?,`gallery`=? WHERE `id`=?";
  }
}
