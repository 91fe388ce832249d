/*
 * Maps BranchBuilding objects to rows of one SQLite table and back, as the model adapter the
 * DBFlow library uses for that type. The static column properties name all 31 columns for query
 * building. The converter-backed ones look up the live adapter instance when used, to reach its
 * converter fields. Writes go through bindToInsertValues, bindToInsertStatement or
 * bindToUpdateStatement, each of which places values in the exact column order of the matching SQL
 * string near the end, while loadFromCursor reads a row back by column name. Flags become integers
 * and avatar, image and gallery objects become text through converters held by the instance, and
 * the id column alone keys updates, deletes and existence checks.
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

public final class BranchBuilding_Table extends ModelAdapter<BranchBuilding> {
  /**
   * Column reference for the primary key; getPrimaryConditionClause, the update and delete WHERE
   * clauses and exists all match on this column alone, so two models with equal ids address the
   * same row.
   */
  public static final Property<String> id = new Property<String>(BranchBuilding.class, "id");

  public static final Property<String> name = new Property<String>(BranchBuilding.class, "name");

  public static final Property<String> centerId = new Property<String>(BranchBuilding.class, "centerId");

  public static final Property<String> createdAt = new Property<String>(BranchBuilding.class, "createdAt");

  public static final Property<String> updatedAt = new Property<String>(BranchBuilding.class, "updatedAt");

  public static final Property<Double> latitude = new Property<Double>(BranchBuilding.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(BranchBuilding.class, "longitude");

  public static final Property<String> address = new Property<String>(BranchBuilding.class, "address");

  public static final Property<String> slug = new Property<String>(BranchBuilding.class, "slug");

  /**
   * Boolean column stored as an integer; the getter below resolves its converter lazily through
   * FlowManager, so it only works once the adapter registered for BranchBuilding is this class,
   * otherwise the cast inside it throws ClassCastException.
   */
  public static final TypeConvertedProperty<Integer, Boolean> main = new TypeConvertedProperty<Integer, Boolean>(BranchBuilding.class, "main", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Returns the instance field, so every flag column shares the single converter the
      // constructor took from the DatabaseHolder.
      return ((BranchBuilding_Table)FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
    }
  });

  /**
   * Same integer-to-Boolean mapping as main, reached through the same shared converter field.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(BranchBuilding.class, "removed", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((BranchBuilding_Table)FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
    }
  });

  public static final TypeConvertedProperty<Integer, Boolean> showAtApp = new TypeConvertedProperty<Integer, Boolean>(BranchBuilding.class, "showAtApp", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((BranchBuilding_Table)FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
    }
  });

  public static final Property<String> paymentMethodService = new Property<String>(BranchBuilding.class, "paymentMethodService");

  public static final Property<String> stripePublishableKey = new Property<String>(BranchBuilding.class, "stripePublishableKey");

  /**
   * Plain integer column; loadFromCursor reads it with a null default, so an unset order index
   * stays null instead of turning into zero.
   */
  public static final Property<Integer> orderIndex = new Property<Integer>(BranchBuilding.class, "orderIndex");

  public static final Property<String> admissionsColorBy = new Property<String>(BranchBuilding.class, "admissionsColorBy");

  /**
   * Avatar object kept in one text column; avatarLight below uses the same converter, so both
   * columns share one text format and must be read back with it.
   */
  public static final TypeConvertedProperty<String, Avatar> avatar = new TypeConvertedProperty<String, Avatar>(BranchBuilding.class, "avatar", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((BranchBuilding_Table)FlowManager.getInstanceAdapter(modelClass)).avatarTypeConverter;
    }
  });

  public static final TypeConvertedProperty<String, Avatar> avatarLight = new TypeConvertedProperty<String, Avatar>(BranchBuilding.class, "avatarLight", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((BranchBuilding_Table)FlowManager.getInstanceAdapter(modelClass)).avatarTypeConverter;
    }
  });

  public static final Property<String> phone = new Property<String>(BranchBuilding.class, "phone");

  public static final Property<String> website = new Property<String>(BranchBuilding.class, "website");

  public static final Property<String> email = new Property<String>(BranchBuilding.class, "email");

  public static final Property<String> description = new Property<String>(BranchBuilding.class, "description");

  /**
   * Another flag column in the same integer form, converted by booleanConverter on both write and
   * read.
   */
  public static final TypeConvertedProperty<Integer, Boolean> allowAppSignup = new TypeConvertedProperty<Integer, Boolean>(BranchBuilding.class, "allowAppSignup", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((BranchBuilding_Table)FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
    }
  });

  public static final Property<String> timeZone = new Property<String>(BranchBuilding.class, "timeZone");

  public static final Property<String> invoiceName = new Property<String>(BranchBuilding.class, "invoiceName");

  public static final Property<String> invoiceVatNumber = new Property<String>(BranchBuilding.class, "invoiceVatNumber");

  public static final Property<String> customColor = new Property<String>(BranchBuilding.class, "customColor");

  public static final Property<String> customColorAccent = new Property<String>(BranchBuilding.class, "customColorAccent");

  public static final TypeConvertedProperty<Integer, Boolean> moduleCustom = new TypeConvertedProperty<Integer, Boolean>(BranchBuilding.class, "moduleCustom", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((BranchBuilding_Table)FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
    }
  });

  /**
   * Image object kept as text through imageTypeConverter, the converter held by this adapter
   * instance.
   */
  public static final TypeConvertedProperty<String, Image> image = new TypeConvertedProperty<String, Image>(BranchBuilding.class, "image", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((BranchBuilding_Table)FlowManager.getInstanceAdapter(modelClass)).imageTypeConverter;
    }
  });

  /**
   * Gallery object kept as text through galleryTypeConverter; as with every converted column,
   * writes skip the converter when the value is null.
   */
  public static final TypeConvertedProperty<String, Gallery> gallery = new TypeConvertedProperty<String, Gallery>(BranchBuilding.class, "gallery", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((BranchBuilding_Table)FlowManager.getInstanceAdapter(modelClass)).galleryTypeConverter;
    }
  });

  /**
   * Fixed order of all 31 columns; it matches the column list in getCompiledStatementQuery and the
   * bind positions 1 to 31, so adding, removing or reordering a column means changing all of these
   * lists together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,centerId,createdAt,updatedAt,latitude,longitude,address,slug,main,removed,showAtApp,paymentMethodService,stripePublishableKey,orderIndex,admissionsColorBy,avatar,avatarLight,phone,website,email,description,allowAppSignup,timeZone,invoiceName,invoiceVatNumber,customColor,customColorAccent,moduleCustom,image,gallery};

  /**
   * Created per adapter instance, unlike booleanConverter which comes from the holder; the static
   * property getters reach these fields through the instance FlowManager returns.
   */
  private final GalleryTypeConverter galleryTypeConverter = new GalleryTypeConverter();

  private final AvatarTypeConverter avatarTypeConverter = new AvatarTypeConverter();

  private final ImageTypeConverter imageTypeConverter = new ImageTypeConverter();

  /**
   * Assigned once in the constructor from the holder's converter registry and shared by all six
   * flag columns.
   */
  private final BooleanConverter booleanConverter;

  public BranchBuilding_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder registered a BooleanConverter for Boolean; a different converter
    // type registered there would make construction throw ClassCastException.
    booleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<BranchBuilding> getModelClass() {
    return BranchBuilding.class;
  }

  @Override
  public final String getTableName() {
    // The name comes back already backtick-quoted, matching the quoting used in every SQL string
    // below.
    return "`BranchBuilding`";
  }

  @Override
  public final BranchBuilding newInstance() {
    return new BranchBuilding();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both name and `name` reach the `name` case;
    // a name not among these 31 columns, such as one from another table, falls to the default
    // branch.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`centerId`": {
        return centerId;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`address`": {
        return address;
      }
      case "`slug`": {
        return slug;
      }
      case "`main`": {
        return main;
      }
      case "`removed`": {
        return removed;
      }
      case "`showAtApp`": {
        return showAtApp;
      }
      case "`paymentMethodService`": {
        return paymentMethodService;
      }
      case "`stripePublishableKey`": {
        return stripePublishableKey;
      }
      case "`orderIndex`": {
        return orderIndex;
      }
      case "`admissionsColorBy`": {
        return admissionsColorBy;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`avatarLight`": {
        return avatarLight;
      }
      case "`phone`": {
        return phone;
      }
      case "`website`": {
        return website;
      }
      case "`email`": {
        return email;
      }
      case "`description`": {
        return description;
      }
      case "`allowAppSignup`": {
        return allowAppSignup;
      }
      case "`timeZone`": {
        return timeZone;
      }
      case "`invoiceName`": {
        return invoiceName;
      }
      case "`invoiceVatNumber`": {
        return invoiceVatNumber;
      }
      case "`customColor`": {
        return customColor;
      }
      case "`customColorAccent`": {
        return customColorAccent;
      }
      case "`moduleCustom`": {
        return moduleCustom;
      }
      case "`image`": {
        return image;
      }
      case "`gallery`": {
        return gallery;
      }
      default: {
        // Unknown columns fail loudly instead of returning null, so a mistyped name surfaces at
        // the call site rather than as a broken query later.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // The shared static array is returned as is, not a copy, so callers must treat it as read-only
    // or every later query sees their change.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BranchBuilding model) {
    // The conditional yields the getter's value in both branches, so a null id is put as a stored
    // null; every plain column below follows the same pattern.
    values.put("`id`", model.getId() != null ? model.getId() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`centerId`", model.getCenterId() != null ? model.getCenterId() : null);
    values.put("`createdAt`", model.getCreatedAt() != null ? model.getCreatedAt() : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? model.getUpdatedAt() : null);
    values.put("`latitude`", model.getLatitude() != null ? model.getLatitude() : null);
    values.put("`longitude`", model.getLongitude() != null ? model.getLongitude() : null);
    values.put("`address`", model.getAddress() != null ? model.getAddress() : null);
    values.put("`slug`", model.getSlug() != null ? model.getSlug() : null);
    // The flag is turned into its integer form only when set; a null flag stays null rather than
    // being coerced to false.
    Integer refmain = null;
    if (model.isMain() != null) {
      refmain = booleanConverter.getDBValue(model.isMain());
    }
    values.put("`main`", refmain != null ? refmain : null);
    Integer refremoved = null;
    if (model.isRemoved() != null) {
      refremoved = booleanConverter.getDBValue(model.isRemoved());
    }
    values.put("`removed`", refremoved != null ? refremoved : null);
    Integer refshowAtApp = null;
    if (model.isShowAtApp() != null) {
      refshowAtApp = booleanConverter.getDBValue(model.isShowAtApp());
    }
    values.put("`showAtApp`", refshowAtApp != null ? refshowAtApp : null);
    values.put("`paymentMethodService`", model.getPaymentMethodService() != null ? model.getPaymentMethodService() : null);
    values.put("`stripePublishableKey`", model.getStripePublishableKey() != null ? model.getStripePublishableKey() : null);
    values.put("`orderIndex`", model.getOrderIndex() != null ? model.getOrderIndex() : null);
    values.put("`admissionsColorBy`", model.getAdmissionsColorBy() != null ? model.getAdmissionsColorBy() : null);
    // The avatar is serialized to text only when present; a missing avatar leaves the column null.
    String refavatar = null;
    if (model.getAvatar() != null) {
      refavatar = avatarTypeConverter.getDBValue(model.getAvatar());
    }
    values.put("`avatar`", refavatar != null ? refavatar : null);
    String refavatarLight = null;
    if (model.getAvatarLight() != null) {
      refavatarLight = avatarTypeConverter.getDBValue(model.getAvatarLight());
    }
    values.put("`avatarLight`", refavatarLight != null ? refavatarLight : null);
    values.put("`phone`", model.getPhone() != null ? model.getPhone() : null);
    values.put("`website`", model.getWebsite() != null ? model.getWebsite() : null);
    values.put("`email`", model.getEmail() != null ? model.getEmail() : null);
    values.put("`description`", model.getDescription() != null ? model.getDescription() : null);
    Integer refallowAppSignup = null;
    if (model.isAllowAppSignup() != null) {
      refallowAppSignup = booleanConverter.getDBValue(model.isAllowAppSignup());
    }
    values.put("`allowAppSignup`", refallowAppSignup != null ? refallowAppSignup : null);
    values.put("`timeZone`", model.getTimeZone() != null ? model.getTimeZone() : null);
    values.put("`invoiceName`", model.getInvoiceName() != null ? model.getInvoiceName() : null);
    values.put("`invoiceVatNumber`", model.getInvoiceVatNumber() != null ? model.getInvoiceVatNumber() : null);
    values.put("`customColor`", model.getCustomColor() != null ? model.getCustomColor() : null);
    values.put("`customColorAccent`", model.getCustomColorAccent() != null ? model.getCustomColorAccent() : null);
    Integer refmoduleCustom = null;
    if (model.isModuleCustom() != null) {
      refmoduleCustom = booleanConverter.getDBValue(model.isModuleCustom());
    }
    values.put("`moduleCustom`", refmoduleCustom != null ? refmoduleCustom : null);
    String refimage = null;
    if (model.getImage() != null) {
      refimage = imageTypeConverter.getDBValue(model.getImage());
    }
    values.put("`image`", refimage != null ? refimage : null);
    String refgallery = null;
    if (model.getGallery() != null) {
      refgallery = galleryTypeConverter.getDBValue(model.getGallery());
    }
    values.put("`gallery`", refgallery != null ? refgallery : null);
  }

  /**
   * Binds the 31 values in the column order of getCompiledStatementQuery, shifted by start; with
   * start 0, id lands at position 1 and gallery at 31, and a caller that has already bound other
   * values passes how many it used.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BranchBuilding model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getCenterId());
    statement.bindStringOrNull(4 + start, model.getCreatedAt());
    statement.bindStringOrNull(5 + start, model.getUpdatedAt());
    statement.bindDoubleOrNull(6 + start, model.getLatitude());
    statement.bindDoubleOrNull(7 + start, model.getLongitude());
    statement.bindStringOrNull(8 + start, model.getAddress());
    statement.bindStringOrNull(9 + start, model.getSlug());
    // Each converted column calls the getter once for the null test and again for conversion, so
    // the getter must return the same value on both calls for the bound value to match the test.
    Boolean refmain = model.isMain();
    statement.bindNumberOrNull(10 + start, refmain != null ? booleanConverter.getDBValue(model.isMain()) : null);
    Boolean refremoved = model.isRemoved();
    statement.bindNumberOrNull(11 + start, refremoved != null ? booleanConverter.getDBValue(model.isRemoved()) : null);
    Boolean refshowAtApp = model.isShowAtApp();
    statement.bindNumberOrNull(12 + start, refshowAtApp != null ? booleanConverter.getDBValue(model.isShowAtApp()) : null);
    statement.bindStringOrNull(13 + start, model.getPaymentMethodService());
    statement.bindStringOrNull(14 + start, model.getStripePublishableKey());
    // orderIndex is bound as a number, and a null Integer becomes SQL NULL.
    statement.bindNumberOrNull(15 + start, model.getOrderIndex());
    statement.bindStringOrNull(16 + start, model.getAdmissionsColorBy());
    Avatar refavatar = model.getAvatar();
    statement.bindStringOrNull(17 + start, refavatar != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null);
    Avatar refavatarLight = model.getAvatarLight();
    statement.bindStringOrNull(18 + start, refavatarLight != null ? avatarTypeConverter.getDBValue(model.getAvatarLight()) : null);
    statement.bindStringOrNull(19 + start, model.getPhone());
    statement.bindStringOrNull(20 + start, model.getWebsite());
    statement.bindStringOrNull(21 + start, model.getEmail());
    statement.bindStringOrNull(22 + start, model.getDescription());
    Boolean refallowAppSignup = model.isAllowAppSignup();
    statement.bindNumberOrNull(23 + start, refallowAppSignup != null ? booleanConverter.getDBValue(model.isAllowAppSignup()) : null);
    statement.bindStringOrNull(24 + start, model.getTimeZone());
    statement.bindStringOrNull(25 + start, model.getInvoiceName());
    statement.bindStringOrNull(26 + start, model.getInvoiceVatNumber());
    statement.bindStringOrNull(27 + start, model.getCustomColor());
    statement.bindStringOrNull(28 + start, model.getCustomColorAccent());
    Boolean refmoduleCustom = model.isModuleCustom();
    statement.bindNumberOrNull(29 + start, refmoduleCustom != null ? booleanConverter.getDBValue(model.isModuleCustom()) : null);
    Image refimage = model.getImage();
    statement.bindStringOrNull(30 + start, refimage != null ? imageTypeConverter.getDBValue(model.getImage()) : null);
    Gallery refgallery = model.getGallery();
    statement.bindStringOrNull(31 + start, refgallery != null ? galleryTypeConverter.getDBValue(model.getGallery()) : null);
  }

  /**
   * Binds the SET values at positions 1 to 31 in the same order as the insert, then the key at
   * position 32 for the WHERE clause of getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BranchBuilding model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getCenterId());
    statement.bindStringOrNull(4, model.getCreatedAt());
    statement.bindStringOrNull(5, model.getUpdatedAt());
    statement.bindDoubleOrNull(6, model.getLatitude());
    statement.bindDoubleOrNull(7, model.getLongitude());
    statement.bindStringOrNull(8, model.getAddress());
    statement.bindStringOrNull(9, model.getSlug());
    Boolean refmain = model.isMain();
    statement.bindNumberOrNull(10, refmain != null ? booleanConverter.getDBValue(model.isMain()) : null);
    Boolean refremoved = model.isRemoved();
    statement.bindNumberOrNull(11, refremoved != null ? booleanConverter.getDBValue(model.isRemoved()) : null);
    Boolean refshowAtApp = model.isShowAtApp();
    statement.bindNumberOrNull(12, refshowAtApp != null ? booleanConverter.getDBValue(model.isShowAtApp()) : null);
    statement.bindStringOrNull(13, model.getPaymentMethodService());
    statement.bindStringOrNull(14, model.getStripePublishableKey());
    statement.bindNumberOrNull(15, model.getOrderIndex());
    statement.bindStringOrNull(16, model.getAdmissionsColorBy());
    Avatar refavatar = model.getAvatar();
    statement.bindStringOrNull(17, refavatar != null ? avatarTypeConverter.getDBValue(model.getAvatar()) : null);
    Avatar refavatarLight = model.getAvatarLight();
    statement.bindStringOrNull(18, refavatarLight != null ? avatarTypeConverter.getDBValue(model.getAvatarLight()) : null);
    statement.bindStringOrNull(19, model.getPhone());
    statement.bindStringOrNull(20, model.getWebsite());
    statement.bindStringOrNull(21, model.getEmail());
    statement.bindStringOrNull(22, model.getDescription());
    Boolean refallowAppSignup = model.isAllowAppSignup();
    statement.bindNumberOrNull(23, refallowAppSignup != null ? booleanConverter.getDBValue(model.isAllowAppSignup()) : null);
    statement.bindStringOrNull(24, model.getTimeZone());
    statement.bindStringOrNull(25, model.getInvoiceName());
    statement.bindStringOrNull(26, model.getInvoiceVatNumber());
    statement.bindStringOrNull(27, model.getCustomColor());
    statement.bindStringOrNull(28, model.getCustomColorAccent());
    Boolean refmoduleCustom = model.isModuleCustom();
    statement.bindNumberOrNull(29, refmoduleCustom != null ? booleanConverter.getDBValue(model.isModuleCustom()) : null);
    Image refimage = model.getImage();
    statement.bindStringOrNull(30, refimage != null ? imageTypeConverter.getDBValue(model.getImage()) : null);
    Gallery refgallery = model.getGallery();
    statement.bindStringOrNull(31, refgallery != null ? galleryTypeConverter.getDBValue(model.getGallery()) : null);
    // Fills WHERE `id`=?; because it binds the same getId value as position 1, an update only
    // rewrites the row whose id the model already holds and leaves that key unchanged.
    statement.bindStringOrNull(32, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BranchBuilding model) {
    // Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getId());
  }

  /**
   * Copies one cursor row into the given model by looking each column up by name, so the cursor
   * may list its columns in any order or include only some of them.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, BranchBuilding model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCenterId(cursor.getStringOrDefault("centerId"));
    model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    model.setUpdatedAt(cursor.getStringOrDefault("updatedAt"));
    // Coordinates default to null when absent or SQL NULL, which keeps an unset position distinct
    // from 0.0.
    model.setLatitude(cursor.getDoubleOrDefault("latitude", null));
    model.setLongitude(cursor.getDoubleOrDefault("longitude", null));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setSlug(cursor.getStringOrDefault("slug"));
    // getColumnIndex returns -1 when the cursor lacks the column; that case and a SQL NULL both
    // take the else branch, which hands null to the converter so it decides what a missing flag
    // becomes.
    int indexmain = cursor.getColumnIndex("main");
    if(indexmain != -1 && !cursor.isNull(indexmain)) {
      model.setMain(booleanConverter.getModelValue(cursor.getInt(indexmain)));
    } else {
      model.setMain(booleanConverter.getModelValue(null));
    }
    int indexremoved = cursor.getColumnIndex("removed");
    if(indexremoved != -1 && !cursor.isNull(indexremoved)) {
      model.setRemoved(booleanConverter.getModelValue(cursor.getInt(indexremoved)));
    } else {
      model.setRemoved(booleanConverter.getModelValue(null));
    }
    int indexshowAtApp = cursor.getColumnIndex("showAtApp");
    if(indexshowAtApp != -1 && !cursor.isNull(indexshowAtApp)) {
      model.setShowAtApp(booleanConverter.getModelValue(cursor.getInt(indexshowAtApp)));
    } else {
      model.setShowAtApp(booleanConverter.getModelValue(null));
    }
    model.setPaymentMethodService(cursor.getStringOrDefault("paymentMethodService"));
    model.setStripePublishableKey(cursor.getStringOrDefault("stripePublishableKey"));
    model.setOrderIndex(cursor.getIntOrDefault("orderIndex", null));
    model.setAdmissionsColorBy(cursor.getStringOrDefault("admissionsColorBy"));
    // The stored text is parsed back into an Avatar by the same converter that wrote it, so the
    // write and read formats cannot drift apart.
    int indexavatar = cursor.getColumnIndex("avatar");
    if(indexavatar != -1 && !cursor.isNull(indexavatar)) {
      model.setAvatar(avatarTypeConverter.getModelValue(cursor.getString(indexavatar)));
    } else {
      model.setAvatar(avatarTypeConverter.getModelValue(null));
    }
    int indexavatarLight = cursor.getColumnIndex("avatarLight");
    if(indexavatarLight != -1 && !cursor.isNull(indexavatarLight)) {
      model.setAvatarLight(avatarTypeConverter.getModelValue(cursor.getString(indexavatarLight)));
    } else {
      model.setAvatarLight(avatarTypeConverter.getModelValue(null));
    }
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setWebsite(cursor.getStringOrDefault("website"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setDescription(cursor.getStringOrDefault("description"));
    int indexallowAppSignup = cursor.getColumnIndex("allowAppSignup");
    if(indexallowAppSignup != -1 && !cursor.isNull(indexallowAppSignup)) {
      model.setAllowAppSignup(booleanConverter.getModelValue(cursor.getInt(indexallowAppSignup)));
    } else {
      model.setAllowAppSignup(booleanConverter.getModelValue(null));
    }
    model.setTimeZone(cursor.getStringOrDefault("timeZone"));
    model.setInvoiceName(cursor.getStringOrDefault("invoiceName"));
    model.setInvoiceVatNumber(cursor.getStringOrDefault("invoiceVatNumber"));
    model.setCustomColor(cursor.getStringOrDefault("customColor"));
    model.setCustomColorAccent(cursor.getStringOrDefault("customColorAccent"));
    int indexmoduleCustom = cursor.getColumnIndex("moduleCustom");
    if(indexmoduleCustom != -1 && !cursor.isNull(indexmoduleCustom)) {
      model.setModuleCustom(booleanConverter.getModelValue(cursor.getInt(indexmoduleCustom)));
    } else {
      model.setModuleCustom(booleanConverter.getModelValue(null));
    }
    // A missing or null image column passes null to imageTypeConverter, so the converter decides
    // what the model receives for an absent image.
    int indeximage = cursor.getColumnIndex("image");
    if(indeximage != -1 && !cursor.isNull(indeximage)) {
      model.setImage(imageTypeConverter.getModelValue(cursor.getString(indeximage)));
    } else {
      model.setImage(imageTypeConverter.getModelValue(null));
    }
    int indexgallery = cursor.getColumnIndex("gallery");
    if(indexgallery != -1 && !cursor.isNull(indexgallery)) {
      model.setGallery(galleryTypeConverter.getModelValue(cursor.getString(indexgallery)));
    } else {
      model.setGallery(galleryTypeConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(BranchBuilding model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, using the same clause that updates and deletes
    // use; hasData turns that count into true when at least one matching row exists.
    return SQLite.selectCountOf()
    .from(BranchBuilding.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BranchBuilding model) {
    // The clause holds only the id equality, since id is the sole primary key column declared in
    // getCreationQuery.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The 31 placeholders are filled by bindToInsertStatement, and their order must stay in step
    // with ALL_COLUMN_PROPERTIES and the bind positions.
    return "INSERT INTO `BranchBuilding`(`id`,`name`,`centerId`,`createdAt`,`updatedAt`,`latitude`,`longitude`,`address`,`slug`,`main`,`removed`,`showAtApp`,`paymentMethodService`,`stripePublishableKey`,`orderIndex`,`admissionsColorBy`,`avatar`,`avatarLight`,`phone`,`website`,`email`,`description`,`allowAppSignup`,`timeZone`,`invoiceName`,`invoiceVatNumber`,`customColor`,`customColorAccent`,`moduleCustom`,`image`,`gallery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Column types follow the bindings: flags are INTEGER, converted objects TEXT and coordinates
    // REAL; IF NOT EXISTS leaves any existing table as it is, so editing this string does not
    // alter a table already created.
    return "CREATE TABLE IF NOT EXISTS `BranchBuilding`(`id` TEXT, `name` TEXT, `centerId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `slug` TEXT, `main` INTEGER, `removed` INTEGER, `showAtApp` INTEGER, `paymentMethodService` TEXT, `stripePublishableKey` TEXT, `orderIndex` INTEGER, `admissionsColorBy` TEXT, `avatar` TEXT, `avatarLight` TEXT, `phone` TEXT, `website` TEXT, `email` TEXT, `description` TEXT, `allowAppSignup` INTEGER, `timeZone` TEXT, `invoiceName` TEXT, `invoiceVatNumber` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `moduleCustom` INTEGER, `image` TEXT, `gallery` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder is bound with the model's id by bindToDeleteStatement.
    return "DELETE FROM `BranchBuilding` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sets all 31 columns, id included, then matches on id through a 32nd placeholder that
    // bindToUpdateStatement fills last.
    return "UPDATE `BranchBuilding` SET `id`=?,`name`=?,`centerId`=?,`createdAt`=?,`updatedAt`=?,`latitude`=?,`longitude`=?,`address`=?,`slug`=?,`main`=?,`removed`=?,`showAtApp`=?,`paymentMethodService`=?,`stripePublishableKey`=?,`orderIndex`=?,`admissionsColorBy`=?,`avatar`=?,`avatarLight`=?,`phone`=?,`website`=?,`email`=?,`description`=?,`allowAppSignup`=?,`timeZone`=?,`invoiceName`=?,`invoiceVatNumber`=?,`customColor`=?,`customColorAccent`=?,`moduleCustom`=?,`image`=?,`gallery`=? WHERE `id`=?";
  }
}
