/*
 * Maps LeaderboardRow objects to and from the `LeaderboardRow` SQLite table through DBFlow's
 * ModelAdapter contract. Static Property objects name the eight columns for query building. The
 * instance holds the converters that turn the map, boolean and date fields into storable strings,
 * integers and longs. Writes go through bindToInsertValues, bindToInsertStatement or
 * bindToUpdateStatement, each binding columns in the same order as the SQL strings at the bottom,
 * and reads go through loadFromCursor. Row identity rests on the id column alone, and the
 * converter-backed properties look up the registered adapter instance at use time, so FlowManager
 * must have this adapter registered for LeaderboardRow.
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
import com.beldavik.model.data.typeconverter.MapTypeConverter;

import java.util.Date;
import java.util.Map;

/**
 * This is generated code. Do not modify.
 */
public final class LeaderboardRow_Table extends ModelAdapter<LeaderboardRow> {
	/**
	 * Holds onto references of the {@link TypeConverter} for this {@link ModelAdapter}
	 */
	private final MapTypeConverter typeConverterMapTypeConverter = new MapTypeConverter();
	/**
	 * Holds the global {@link TypeConverter}
	 */
	private final DateConverter global_typeConverterDateConverter;
	/**
	 * Holds the global {@link TypeConverter}
	 */
	private final BooleanConverter global_typeConverterBooleanConverter;

	/**
	 * Key column: getPrimaryConditionClause, the delete query and the update WHERE all match rows
	 * on it alone.
	 */
	public static final Property<String> id = new Property<String>(LeaderboardRow.class, "id");

	public static final Property<String> leaderboardId = new Property<String>(LeaderboardRow.class, "leaderboardId");

	public static final Property<String> suscriptionId = new Property<String>(LeaderboardRow.class, "suscriptionId");

	/**
	 * The map field is stored as one TEXT column. The getter below fetches the adapter instance
	 * registered for the model class and returns its MapTypeConverter, so the converter is
	 * resolved when the property needs it, not when this static field is created.
	 */
	public static final TypeConvertedProperty<String, Map<String, String>> values = new TypeConvertedProperty<>(LeaderboardRow.class, "values", true,
			new TypeConvertedProperty.TypeConverterGetter() {
				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					// The cast holds only while FlowManager returns this class as the instance
					// adapter for LeaderboardRow; any other adapter type would throw
					// ClassCastException.
					final LeaderboardRow_Table adapter = (LeaderboardRow_Table) FlowManager.getInstanceAdapter(modelClass);
					return adapter.typeConverterMapTypeConverter;
				}
			});

	/**
	 * Boolean field kept in an INTEGER column; its converter is the holder's global Boolean
	 * converter captured in the constructor.
	 */
	public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<>(LeaderboardRow.class, "removed", true,
			new TypeConvertedProperty.TypeConverterGetter() {
				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					final LeaderboardRow_Table adapter = (LeaderboardRow_Table) FlowManager.getInstanceAdapter(modelClass);
					return adapter.global_typeConverterBooleanConverter;
				}
			});

	public static final Property<Integer> positionAtLeaderboard = new Property<Integer>(LeaderboardRow.class, "positionAtLeaderboard");

	/**
	 * Both timestamps share the global Date converter, which the binders below use to turn each
	 * Date into a Long.
	 */
	public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(LeaderboardRow.class, "createdAt", true,
			new TypeConvertedProperty.TypeConverterGetter() {
				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					final LeaderboardRow_Table adapter = (LeaderboardRow_Table) FlowManager.getInstanceAdapter(modelClass);
					return adapter.global_typeConverterDateConverter;
				}
			});

	public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(LeaderboardRow.class, "updatedAt", true,
			new TypeConvertedProperty.TypeConverterGetter() {
				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					final LeaderboardRow_Table adapter = (LeaderboardRow_Table) FlowManager.getInstanceAdapter(modelClass);
					return adapter.global_typeConverterDateConverter;
				}
			});

	/**
	 * The order must match the column order of the insert and update SQL and the bind indices 1 to
	 * 8 below, so adding a column means changing all of them together.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, leaderboardId, suscriptionId, values, removed, positionAtLeaderboard, createdAt, updatedAt};

	public LeaderboardRow_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
		// Global converters are taken from the holder by value class and cast to the concrete
		// DBFlow types, which assumes the holder registers exactly those converters for Date and
		// Boolean.
		global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
		global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
	}

	@Override
	public final Class<LeaderboardRow> getModelClass() {
		return LeaderboardRow.class;
	}

	@Override
	public final LeaderboardRow newInstance() {
		return new LeaderboardRow();
	}

	@Override
	public final Property getProperty(String columnName) {
		// Backquoting the name lets both id and `id` reach the same case; an unknown name throws
		// instead of returning null.
		columnName = QueryBuilder.quoteIfNeeded(columnName);
		switch (columnName) {
			case "`id`": {
				return id;
			}
			case "`leaderboardId`": {
				return leaderboardId;
			}
			case "`suscriptionId`": {
				return suscriptionId;
			}
			case "`values`": {
				return values;
			}
			case "`removed`": {
				return removed;
			}
			case "`positionAtLeaderboard`": {
				return positionAtLeaderboard;
			}
			case "`createdAt`": {
				return createdAt;
			}
			case "`updatedAt`": {
				return updatedAt;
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
	public final void bindToInsertValues(ContentValues values, LeaderboardRow model) {

		// Both branches of each ternary pass the same value, so a null model field simply becomes
		// a null entry in the ContentValues.
		values.put("`id`", model.getId() != null ? model.getId() : null);

		values.put("`leaderboardId`", model.getLeaderboardId() != null ? model.getLeaderboardId() : null);

		values.put("`suscriptionId`", model.getSuscriptionId() != null ? model.getSuscriptionId() : null);

		// Converters run only on non-null values, so a null map, flag or date is stored as NULL
		// without reaching the converter.
		String refValues = null;
		if (model.getValues() != null) {
			refValues = typeConverterMapTypeConverter.getDBValue(model.getValues());
		}
		values.put("`values`", refValues != null ? refValues : null);

		Integer refRemoved = null;
		if (model.isRemoved() != null) {
			refRemoved = global_typeConverterBooleanConverter.getDBValue(model.isRemoved());
		}
		values.put("`removed`", refRemoved != null ? refRemoved : null);

		values.put("`positionAtLeaderboard`", model.getPositionAtLeaderboard() != null ? model.getPositionAtLeaderboard() : null);

		Long refCreatedAt = null;
		if (model.getCreatedAt() != null) {
			refCreatedAt = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
		}
		values.put("`createdAt`", refCreatedAt != null ? refCreatedAt : null);

		Long refUpdatedAt = null;
		if (model.getUpdatedAt() != null) {
			refUpdatedAt = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
		}
		values.put("`updatedAt`", refUpdatedAt != null ? refUpdatedAt : null);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, LeaderboardRow model, int start) {

		// Indices are offset by start so the caller can place these eight parameters after others
		// in a larger statement; with start 0, id binds to parameter 1 and updatedAt to 8.
		sqLiteStatement.bindStringOrNull(1 + start, model.getId());

		sqLiteStatement.bindStringOrNull(2 + start, model.getLeaderboardId());

		sqLiteStatement.bindStringOrNull(3 + start, model.getSuscriptionId());

		String refValues = null;
		if (model.getValues() != null) {
			refValues = typeConverterMapTypeConverter.getDBValue(model.getValues());
		}
		sqLiteStatement.bindStringOrNull(4 + start, refValues);

		Integer refRemoved = null;
		if (model.isRemoved() != null) {
			refRemoved = global_typeConverterBooleanConverter.getDBValue(model.isRemoved());
		}
		// bindNumberOrNull takes Integer and Long alike and binds NULL when the converted value is
		// null.
		sqLiteStatement.bindNumberOrNull(5 + start, refRemoved);

		sqLiteStatement.bindNumberOrNull(6 + start, model.getPositionAtLeaderboard());

		Long refCreatedAt = null;
		if (model.getCreatedAt() != null) {
			refCreatedAt = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
		}
		sqLiteStatement.bindNumberOrNull(7 + start, refCreatedAt);

		Long refUpdatedAt = null;
		if (model.getUpdatedAt() != null) {
			refUpdatedAt = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
		}
		sqLiteStatement.bindNumberOrNull(8 + start, refUpdatedAt);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, LeaderboardRow model) {

		// Positions 1 to 8 fill the SET list of getUpdateStatementQuery in column order.
		sqLiteStatement.bindStringOrNull(1, model.getId());

		sqLiteStatement.bindStringOrNull(2, model.getLeaderboardId());

		sqLiteStatement.bindStringOrNull(3, model.getSuscriptionId());

		String refValues = null;
		if (model.getValues() != null) {
			refValues = typeConverterMapTypeConverter.getDBValue(model.getValues());
		}
		sqLiteStatement.bindStringOrNull(4, refValues);

		Integer refRemoved = null;
		if (model.isRemoved() != null) {
			refRemoved = global_typeConverterBooleanConverter.getDBValue(model.isRemoved());
		}
		sqLiteStatement.bindNumberOrNull(5, refRemoved);

		sqLiteStatement.bindNumberOrNull(6, model.getPositionAtLeaderboard());

		Long refCreatedAt = null;
		if (model.getCreatedAt() != null) {
			refCreatedAt = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
		}
		sqLiteStatement.bindNumberOrNull(7, refCreatedAt);

		Long refUpdatedAt = null;
		if (model.getUpdatedAt() != null) {
			refUpdatedAt = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
		}
		sqLiteStatement.bindNumberOrNull(8, refUpdatedAt);
		// Parameter 9 fills WHERE `id`=? with the same id set in position 1, so an update keeps
		// the key and targets the row that already holds it.
		sqLiteStatement.bindStringOrNull(9, model.getId());
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, LeaderboardRow model) {
		// Fills the single placeholder of getDeleteStatementQuery.
		sqLiteStatement.bindStringOrNull(1, model.getId());
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, LeaderboardRow model) {
		// Plain text columns go through the OrDefault getters, so these fields are set from the
		// cursor without the index checks used for the converted columns below.
		model.setId(cursor.getStringOrDefault("id"));
		model.setLeaderboardId(cursor.getStringOrDefault("leaderboardId"));
		model.setSuscriptionId(cursor.getStringOrDefault("suscriptionId"));

		// A missing column (index -1) or a NULL cell takes the else branch, which still calls the
		// converter with null, so what the model receives then depends on the converter's null
		// handling.
		int index_values = cursor.getColumnIndex("values");
		if (index_values != -1 && !cursor.isNull(index_values)) {
			model.setValues(typeConverterMapTypeConverter.getModelValue(cursor.getString(index_values)));
		} else {
			model.setValues(typeConverterMapTypeConverter.getModelValue(null));
		}

		int index_removed = cursor.getColumnIndex("removed");
		if (index_removed != -1 && !cursor.isNull(index_removed)) {
			model.setRemoved(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_removed)));
		} else {
			model.setRemoved(global_typeConverterBooleanConverter.getModelValue(null));
		}

		// Passing null as the default keeps a missing or NULL position as null rather than zero.
		model.setPositionAtLeaderboard(cursor.getIntOrDefault("positionAtLeaderboard", null));

		int index_createdAt = cursor.getColumnIndex("createdAt");
		if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
			// Dates are read back with getLong because the binders write them as Long values.
			model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
		} else {
			model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
		}

		int index_updatedAt = cursor.getColumnIndex("updatedAt");
		if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
			model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
		} else {
			model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
		}
	}

	@Override
	public final boolean exists(LeaderboardRow model, DatabaseWrapper wrapper) {
		// Counts rows whose id equals the model's id and reports whether any exist.
		return SQLite.selectCountOf()
				.from(LeaderboardRow.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(LeaderboardRow model) {
		OperatorGroup clause = OperatorGroup.clause();
		// Only the id enters the clause, so two models with equal ids count as the same row
		// whatever their other fields hold.
		clause.and(id.eq(model.getId()));
		return clause;
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Placeholder order here is the order bindToInsertStatement uses, shifted by its start
		// argument.
		return "INSERT INTO `LeaderboardRow`(`id`,`leaderboardId`,`suscriptionId`,`values`,`removed`,`positionAtLeaderboard`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// IF NOT EXISTS leaves an existing table untouched, so editing the column types in this
		// string does not change a table already on disk.
		return "CREATE TABLE IF NOT EXISTS `LeaderboardRow`(`id` TEXT, `leaderboardId` TEXT, `suscriptionId` TEXT, `values` TEXT, `removed` INTEGER, `positionAtLeaderboard` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `LeaderboardRow` WHERE `id`=?";
	}

	@Override
	public final String getTableName() {
		// Returned already wrapped in backquotes, matching the quoting used in the SQL strings of
		// this adapter.
		return "`LeaderboardRow`";
	}

	@Override
	public final String getUpdateStatementQuery() {
		// Nine placeholders: eight SET values, then the id for WHERE, matching
		// bindToUpdateStatement.
		return "UPDATE `LeaderboardRow` SET `id`=?,`leaderboardId`=?,`suscriptionId`=?,`values`=?,`removed`=?,`positionAtLeaderboard`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
	}
}
