/*
 * Maps AppConfig objects to and from rows of the `AppConfig` SQLite table for DBFlow's
 * ModelAdapter machinery. Static Property fields name the sixteen columns so that typed queries
 * can be built. The removed flag and the three image fields go through type converters that live
 * on the adapter instance. Writes go through the ContentValues, insert and update binders, which
 * must follow the same column order as the SQL strings at the end of the class. Reads go through
 * loadFromCursor. The text `id` column is the primary key and drives the exists, update and delete
 * lookups.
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
import com.beldavik.model.data.typeconverter.AppImageTypeConverter;

/**
 * Adapter that DBFlow creates with its database holder and definition; the instance's converters
 * are what the static converted properties reach at run time.
 */
public final class AppConfig_Table extends ModelAdapter<AppConfig> {
  public static final Property<String> id = new Property<String>(AppConfig.class, "id");

  public static final Property<String> name = new Property<String>(AppConfig.class, "name");

  public static final Property<String> appName = new Property<String>(AppConfig.class, "appName");

  public static final Property<String> slug = new Property<String>(AppConfig.class, "slug");

  /**
   * A static field cannot hold the instance-owned BooleanConverter, so the getter fetches the
   * registered adapter for the table through FlowManager when the converter is needed and casts it
   * to this class; a table mapped to another adapter would make that cast throw
   * ClassCastException.
   */
  public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(AppConfig.class, "removed", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((AppConfig_Table)FlowManager.getInstanceAdapter(table)).typeConverterBooleanConverter;
        }
      });

  public static final Property<String> appleBundle = new Property<String>(AppConfig.class, "appleBundle");

  public static final Property<String> appleId = new Property<String>(AppConfig.class, "appleId");

  public static final Property<String> androidBundle = new Property<String>(AppConfig.class, "androidBundle");

  public static final Property<String> customColor = new Property<String>(AppConfig.class, "customColor");

  public static final Property<String> customColorAccent = new Property<String>(AppConfig.class, "customColorAccent");

  /**
   * The image columns hold AppImage values in the model but are stored as TEXT, converted by the
   * adapter's AppImageTypeConverter; the getter reaches it the same way the removed property does.
   */
  public static final TypeConvertedProperty<String, AppImage> appBanner = new TypeConvertedProperty<String, AppImage>(AppConfig.class, "appBanner", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((AppConfig_Table)FlowManager.getInstanceAdapter(table)).typeConverterAppImageTypeConverter;
        }
      });

  public static final TypeConvertedProperty<String, AppImage> appLogoSplash = new TypeConvertedProperty<String, AppImage>(AppConfig.class, "appLogoSplash", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((AppConfig_Table)FlowManager.getInstanceAdapter(table)).typeConverterAppImageTypeConverter;
        }
      });

  public static final TypeConvertedProperty<String, AppImage> appLogoNavigation = new TypeConvertedProperty<String, AppImage>(AppConfig.class, "appLogoNavigation", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((AppConfig_Table)FlowManager.getInstanceAdapter(table)).typeConverterAppImageTypeConverter;
        }
      });

  public static final Property<String> minVersionRequired = new Property<String>(AppConfig.class, "minVersionRequired");

  public static final Property<String> createdAt = new Property<String>(AppConfig.class, "createdAt");

  public static final Property<String> updatedAt = new Property<String>(AppConfig.class, "updatedAt");

  /**
   * The order here is the same column order used by the insert SQL, the creation SQL and the
   * binders, so a new column has to be added in the same position everywhere.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, appName, slug, removed, appleBundle, appleId, androidBundle, customColor, customColorAccent, appBanner, appLogoSplash, appLogoNavigation, minVersionRequired, createdAt, updatedAt};

  /**
   * A single converter instance serves appBanner, appLogoSplash and appLogoNavigation alike.
   */
  private final AppImageTypeConverter typeConverterAppImageTypeConverter = new AppImageTypeConverter();

  private final BooleanConverter typeConverterBooleanConverter;

  public AppConfig_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The Boolean converter is taken from the holder's registry rather than built here, and the
    // cast assumes the converter registered for Boolean is a BooleanConverter.
    typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<AppConfig> getModelClass() {
    return AppConfig.class;
  }

  @Override
  public final String getTableName() {
    return "`AppConfig`";
  }

  @Override
  public final AppConfig newInstance() {
    return new AppConfig();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are quoted first, so both "slug" and "`slug`" resolve to the slug property; any name
    // not in the table throws IllegalArgumentException instead of returning null.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`appName`": {
        return appName;
      }
      case "`slug`": {
        return slug;
      }
      case "`removed`": {
        return removed;
      }
      case "`appleBundle`": {
        return appleBundle;
      }
      case "`appleId`": {
        return appleId;
      }
      case "`androidBundle`": {
        return androidBundle;
      }
      case "`customColor`": {
        return customColor;
      }
      case "`customColorAccent`": {
        return customColorAccent;
      }
      case "`appBanner`": {
        return appBanner;
      }
      case "`appLogoSplash`": {
        return appLogoSplash;
      }
      case "`appLogoNavigation`": {
        return appLogoNavigation;
      }
      case "`minVersionRequired`": {
        return minVersionRequired;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, AppConfig model) {
    // ContentValues keys are the backtick-quoted column names, and a null field is put as a null
    // value for that key.
    contentValues.put("`id`", model.getId() != null ? model.getId() : null);
    contentValues.put("`name`", model.getName() != null ? model.getName() : null);
    contentValues.put("`appName`", model.getAppName() != null ? model.getAppName() : null);
    contentValues.put("`slug`", model.getSlug() != null ? model.getSlug() : null);
    // A null removed flag skips the converter and goes in as null; otherwise the Boolean is turned
    // into the Integer form the converter gives for it.
    Integer removedContainerValue = null;
    if (model.isRemoved() != null) {
      removedContainerValue = typeConverterBooleanConverter.getDBValue(model.isRemoved());
    }
    contentValues.put("`removed`", removedContainerValue != null ? removedContainerValue : null);
    contentValues.put("`appleBundle`", model.getAppleBundle() != null ? model.getAppleBundle() : null);
    contentValues.put("`appleId`", model.getAppleId() != null ? model.getAppleId() : null);
    contentValues.put("`androidBundle`", model.getAndroidBundle() != null ? model.getAndroidBundle() : null);
    contentValues.put("`customColor`", model.getCustomColor() != null ? model.getCustomColor() : null);
    contentValues.put("`customColorAccent`", model.getCustomColorAccent() != null ? model.getCustomColorAccent() : null);
    // Each image column follows the same pattern: a null AppImage stays null, and any other value
    // is turned into its String form by the converter.
    String appBannerContainerValue = null;
    if (model.getAppBanner() != null) {
      appBannerContainerValue = typeConverterAppImageTypeConverter.getDBValue(model.getAppBanner());
    }
    contentValues.put("`appBanner`", appBannerContainerValue != null ? appBannerContainerValue : null);
    String appLogoSplashContainerValue = null;
    if (model.getAppLogoSplash() != null) {
      appLogoSplashContainerValue = typeConverterAppImageTypeConverter.getDBValue(model.getAppLogoSplash());
    }
    contentValues.put("`appLogoSplash`", appLogoSplashContainerValue != null ? appLogoSplashContainerValue : null);
    String appLogoNavigationContainerValue = null;
    if (model.getAppLogoNavigation() != null) {
      appLogoNavigationContainerValue = typeConverterAppImageTypeConverter.getDBValue(model.getAppLogoNavigation());
    }
    contentValues.put("`appLogoNavigation`", appLogoNavigationContainerValue != null ? appLogoNavigationContainerValue : null);
    contentValues.put("`minVersionRequired`", model.getMinVersionRequired() != null ? model.getMinVersionRequired() : null);
    contentValues.put("`createdAt`", model.getCreatedAt() != null ? model.getCreatedAt() : null);
    contentValues.put("`updatedAt`", model.getUpdatedAt() != null ? model.getUpdatedAt() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppConfig model,
      int start) {
    // Parameters are numbered 1 to 16 plus start, in the placeholder order of
    // getCompiledStatementQuery; with start 0, id binds at 1 and updatedAt at 16, while a start of
    // 2 moves them to 3 and 18.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getAppName());
    statement.bindStringOrNull(4 + start, model.getSlug());
    // bindNumberOrNull receives the converter's Integer, or null when the flag itself is null.
    statement.bindNumberOrNull(5 + start, (model.isRemoved() != null ? typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null));
    statement.bindStringOrNull(6 + start, model.getAppleBundle());
    statement.bindStringOrNull(7 + start, model.getAppleId());
    statement.bindStringOrNull(8 + start, model.getAndroidBundle());
    statement.bindStringOrNull(9 + start, model.getCustomColor());
    statement.bindStringOrNull(10 + start, model.getCustomColorAccent());
    statement.bindStringOrNull(11 + start, (model.getAppBanner() != null ? typeConverterAppImageTypeConverter.getDBValue(model.getAppBanner()) : null));
    statement.bindStringOrNull(12 + start, (model.getAppLogoSplash() != null ? typeConverterAppImageTypeConverter.getDBValue(model.getAppLogoSplash()) : null));
    statement.bindStringOrNull(13 + start, (model.getAppLogoNavigation() != null ? typeConverterAppImageTypeConverter.getDBValue(model.getAppLogoNavigation()) : null));
    statement.bindStringOrNull(14 + start, model.getMinVersionRequired());
    statement.bindStringOrNull(15 + start, model.getCreatedAt());
    statement.bindStringOrNull(16 + start, model.getUpdatedAt());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AppConfig model) {
    // Unlike insert there is no offset: positions 1 to 16 fill the SET list of
    // getUpdateStatementQuery in ALL_COLUMN_PROPERTIES order.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getAppName());
    statement.bindStringOrNull(4, model.getSlug());
    statement.bindNumberOrNull(5, (model.isRemoved() != null ? typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null));
    statement.bindStringOrNull(6, model.getAppleBundle());
    statement.bindStringOrNull(7, model.getAppleId());
    statement.bindStringOrNull(8, model.getAndroidBundle());
    statement.bindStringOrNull(9, model.getCustomColor());
    statement.bindStringOrNull(10, model.getCustomColorAccent());
    statement.bindStringOrNull(11, (model.getAppBanner() != null ? typeConverterAppImageTypeConverter.getDBValue(model.getAppBanner()) : null));
    statement.bindStringOrNull(12, (model.getAppLogoSplash() != null ? typeConverterAppImageTypeConverter.getDBValue(model.getAppLogoSplash()) : null));
    statement.bindStringOrNull(13, (model.getAppLogoNavigation() != null ? typeConverterAppImageTypeConverter.getDBValue(model.getAppLogoNavigation()) : null));
    statement.bindStringOrNull(14, model.getMinVersionRequired());
    statement.bindStringOrNull(15, model.getCreatedAt());
    statement.bindStringOrNull(16, model.getUpdatedAt());
    // Position 17 is the WHERE `id`=? placeholder, so the row is located by the model's current
    // id, which is also rebound to itself in the SET list.
    statement.bindStringOrNull(17, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AppConfig model) {
    // Fills the single placeholder of getDeleteStatementQuery, so deletion matches on id alone.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppConfig model) {
    // Plain text columns are read by column name, so the order of columns in the cursor does not
    // matter.
    model.setId(cursor.getStringOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setAppName(cursor.getStringOrDefault("appName"));
    model.setSlug(cursor.getStringOrDefault("slug"));
    // Converted columns look up their index by hand: -1 means the cursor has no such column. Both
    // an absent column and a NULL value pass null to the converter, so the model gets whatever the
    // converter returns for null instead of a raw default.
    int index_removed = cursor.getColumnIndex("removed");
    if (index_removed != -1 && !cursor.isNull(index_removed)) {
      // The stored Integer is read with getInt and turned back into a Boolean by the same
      // converter that wrote it.
      model.setRemoved(typeConverterBooleanConverter.getModelValue(cursor.getInt(index_removed)));
    } else {
      model.setRemoved(typeConverterBooleanConverter.getModelValue(null));
    }
    model.setAppleBundle(cursor.getStringOrDefault("appleBundle"));
    model.setAppleId(cursor.getStringOrDefault("appleId"));
    model.setAndroidBundle(cursor.getStringOrDefault("androidBundle"));
    model.setCustomColor(cursor.getStringOrDefault("customColor"));
    model.setCustomColorAccent(cursor.getStringOrDefault("customColorAccent"));
    int index_appBanner = cursor.getColumnIndex("appBanner");
    if (index_appBanner != -1 && !cursor.isNull(index_appBanner)) {
      // The stored text is handed to AppImageTypeConverter to rebuild the AppImage; the splash and
      // navigation logos below repeat this with their own columns.
      model.setAppBanner(typeConverterAppImageTypeConverter.getModelValue(cursor.getString(index_appBanner)));
    } else {
      model.setAppBanner(typeConverterAppImageTypeConverter.getModelValue(null));
    }
    int index_appLogoSplash = cursor.getColumnIndex("appLogoSplash");
    if (index_appLogoSplash != -1 && !cursor.isNull(index_appLogoSplash)) {
      model.setAppLogoSplash(typeConverterAppImageTypeConverter.getModelValue(cursor.getString(index_appLogoSplash)));
    } else {
      model.setAppLogoSplash(typeConverterAppImageTypeConverter.getModelValue(null));
    }
    int index_appLogoNavigation = cursor.getColumnIndex("appLogoNavigation");
    if (index_appLogoNavigation != -1 && !cursor.isNull(index_appLogoNavigation)) {
      model.setAppLogoNavigation(typeConverterAppImageTypeConverter.getModelValue(cursor.getString(index_appLogoNavigation)));
    } else {
      model.setAppLogoNavigation(typeConverterAppImageTypeConverter.getModelValue(null));
    }
    // The remaining columns are plain text again, read by name like the first four.
    model.setMinVersionRequired(cursor.getStringOrDefault("minVersionRequired"));
    model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    model.setUpdatedAt(cursor.getStringOrDefault("updatedAt"));
  }

  @Override
  public final boolean exists(AppConfig model, DatabaseWrapper wrapper) {
    // Runs a SELECT COUNT on AppConfig filtered by the primary-key clause through the given
    // wrapper; the result is true when that count query finds a row for the model's id.
    return SQLite.selectCountOf()
    .from(AppConfig.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AppConfig model) {
    // Because id is the only key column, the clause holds a single equality on id; the same clause
    // serves exists and any caller that needs to locate this model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column list and sixteen placeholders must stay in step with bindToInsertStatement, which
    // fills them in this order from position 1 plus start.
    return "INSERT INTO `AppConfig`(`id`,`name`,`appName`,`slug`,`removed`,`appleBundle`,`appleId`,`androidBundle`,`customColor`,`customColorAccent`,`appBanner`,`appLogoSplash`,`appLogoNavigation`,`minVersionRequired`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // `id` is TEXT with PRIMARY KEY(`id`); `removed` is INTEGER to hold the Boolean converter's
    // output, and the image columns are TEXT for the AppImage converter's strings. IF NOT EXISTS
    // makes running it again a no-op on an existing table.
    return "CREATE TABLE IF NOT EXISTS `AppConfig`(`id` TEXT, `name` TEXT, `appName` TEXT, `slug` TEXT, `removed` INTEGER, `appleBundle` TEXT, `appleId` TEXT, `androidBundle` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `appBanner` TEXT, `appLogoSplash` TEXT, `appLogoNavigation` TEXT, `minVersionRequired` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The one placeholder is bound by bindToDeleteStatement with the model's id.
    return "DELETE FROM `AppConfig` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sixteen SET placeholders followed by the WHERE placeholder give seventeen in all, matching
    // positions 1 to 17 in bindToUpdateStatement.
    return "UPDATE `AppConfig` SET `id`=?,`name`=?,`appName`=?,`slug`=?,`removed`=?,`appleBundle`=?,`appleId`=?,`androidBundle`=?,`customColor`=?,`customColorAccent`=?,`appBanner`=?,`appLogoSplash`=?,`appLogoNavigation`=?,`minVersionRequired`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }
}
