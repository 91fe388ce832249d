/*
 * Maps InboxMessage objects to and from the `InboxMessage` SQLite table through DBFlow's
 * ModelAdapter. Static Property fields name the fifteen columns for building queries, getProperty
 * resolves a column name back to one of them, and ALL_COLUMN_PROPERTIES lists them in table order.
 * The bind methods copy a model's fields into ContentValues or into the numbered placeholders of
 * the INSERT, UPDATE and DELETE strings below, and loadFromCursor reads a row back into a model.
 * Date and Boolean fields pass through the two converters taken from the DatabaseHolder in the
 * constructor, so the adapter instance must be registered before a converted property can resolve
 * its converter.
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

import java.util.Date;

public final class InboxMessage_Table extends ModelAdapter<InboxMessage> {

	/**
	 * Sole primary key column: getPrimaryConditionClause, the DELETE statement and the WHERE
	 * clause of the UPDATE statement all match rows on it.
	 */
	public static final Property<String> id = new Property<>(InboxMessage.class, "id");

	public static final Property<String> fromResourceId = new Property<>(InboxMessage.class, "fromResourceId");

	public static final Property<String> fromResourceType = new Property<>(InboxMessage.class, "fromResourceType");

	public static final Property<Integer> toResourceId = new Property<>(InboxMessage.class, "toResourceId");

	public static final Property<String> toResourceType = new Property<>(InboxMessage.class, "toResourceType");

	public static final Property<Integer> centerId = new Property<>(InboxMessage.class, "centerId");

	/**
	 * A Date in the model, stored as a Long through the DateConverter. The converter is fetched
	 * through the registered adapter instance because it is an instance field, which a static
	 * initializer cannot reach directly.
	 */
	public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(
			(Class<InboxMessage>)InboxMessage.class, "createdAt", true,
			new TypeConvertedProperty.TypeConverterGetter() {

				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					// FlowManager returns the adapter registered for the model class; the cast
					// succeeds only if that adapter is this class, otherwise it throws
					// ClassCastException.
					InboxMessage_Table adapter = (InboxMessage_Table)FlowManager.getInstanceAdapter(modelClass);
					return adapter.global_typeConverterDateConverter;
				}
			});

	public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(
			(Class<InboxMessage>)InboxMessage.class, "updatedAt", true,
			new TypeConvertedProperty.TypeConverterGetter() {

				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					InboxMessage_Table adapter = (InboxMessage_Table)FlowManager.getInstanceAdapter(modelClass);
					return adapter.global_typeConverterDateConverter;
				}
			});

	/**
	 * Unlike createdAt, updatedAt and readAt, this date-like column is a plain String property, so
	 * no converter is applied on write or read.
	 */
	public static final Property<String> untilDate = new Property<>(InboxMessage.class, "untilDate");

	public static final Property<String> title = new Property<>(InboxMessage.class, "title");

	public static final Property<String> message = new Property<>(InboxMessage.class, "message");

	/**
	 * A Boolean in the model, stored as an Integer through the shared BooleanConverter; pinUp
	 * below works the same way.
	 */
	public static final TypeConvertedProperty<Integer, Boolean> removed = new TypeConvertedProperty<Integer, Boolean>(
			(Class<InboxMessage>)InboxMessage.class, "removed", true,
			new TypeConvertedProperty.TypeConverterGetter() {

				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					InboxMessage_Table adapter = (InboxMessage_Table)FlowManager.getInstanceAdapter(modelClass);
					return adapter.global_typeConverterBooleanConverter;
				}
			});

	public static final TypeConvertedProperty<Long, Date> readAt = new TypeConvertedProperty<Long, Date>(
			(Class<InboxMessage>)InboxMessage.class, "readAt", true,
			new TypeConvertedProperty.TypeConverterGetter() {

				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					InboxMessage_Table adapter = (InboxMessage_Table)FlowManager.getInstanceAdapter(modelClass);
					return adapter.global_typeConverterDateConverter;
				}
			});

	public static final TypeConvertedProperty<Integer, Boolean> pinUp = new TypeConvertedProperty<Integer, Boolean>(
			(Class<InboxMessage>)InboxMessage.class, "pinUp", true,
			new TypeConvertedProperty.TypeConverterGetter() {

				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					InboxMessage_Table adapter = (InboxMessage_Table)FlowManager.getInstanceAdapter(modelClass);
					return adapter.global_typeConverterBooleanConverter;
				}
			});

	public static final Property<Integer> modifier = new Property<>(InboxMessage.class, "modifier");

	/**
	 * Set once in the constructor and shared by the createdAt, updatedAt and readAt properties and
	 * by every bind and load method in this adapter.
	 */
	private final DateConverter global_typeConverterDateConverter;

	private final BooleanConverter global_typeConverterBooleanConverter;

	public InboxMessage_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
		super(databaseDefinition_);
		// The casts require the holder to have registered a DateConverter for Date and a
		// BooleanConverter for Boolean; any other converter type makes construction throw
		// ClassCastException.
		global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
		global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
	}

	@Override
	public final Class<InboxMessage> getModelClass() {
		return InboxMessage.class;
	}

	@Override
	public final String getTableName() {
		// The backticks quote the name so it can be placed verbatim into SQL text.
		return "`InboxMessage`";
	}

	@Override
	public final InboxMessage newInstance() {
		return new InboxMessage();
	}

	@Override
	public final Property getProperty(String name) {
		// quoteIfNeeded adds backticks to a bare name, so "title" and "`title`" reach the same
		// case; any name that is not one of the fifteen columns falls to default and throws.
		final String columnName = QueryBuilder.quoteIfNeeded(name);
		switch (columnName) {
			case "`id`": {
				return id;
			}
			case "`fromResourceId`": {
				return fromResourceId;
			}
			case "`fromResourceType`": {
				return fromResourceType;
			}
			case "`toResourceId`": {
				return toResourceId;
			}
			case "`toResourceType`": {
				return toResourceType;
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
			case "`untilDate`": {
				return untilDate;
			}
			case "`title`": {
				return title;
			}
			case "`message`": {
				return message;
			}
			case "`removed`": {
				return removed;
			}
			case "`readAt`": {
				return readAt;
			}
			case "`pinUp`": {
				return pinUp;
			}
			case "`modifier`": {
				return modifier;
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
	public final void bindToInsertValues(ContentValues values, InboxMessage model) {
		// Keys carry backticks to match the quoted column names; a null getter result puts a SQL
		// NULL into the values for that column.
		values.put("`id`", model.getId() != null ? model.getId() : null);
		values.put("`fromResourceId`", model.getFromResourceId() != null ? model.getFromResourceId() : null);
		values.put("`fromResourceType`", model.getFromResourceType() != null ? model.getFromResourceType() : null);
		values.put("`toResourceId`", model.getToResourceId() != null ? model.getToResourceId() : null);
		values.put("`toResourceType`", model.getToResourceType() != null ? model.getToResourceType() : null);
		values.put("`centerId`", model.getCenterId() != null ? model.getCenterId() : null);
		Long refCreatedAt = null;
		if (model.getCreatedAt() != null) {
			// The null check keeps the converter from being called when the date is unset; a set
			// date is turned into a Long before being stored.
			refCreatedAt = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
		}
		values.put("`createdAt`", refCreatedAt != null ? refCreatedAt : null);
		Long refUpdatedAt = null;
		if (model.getUpdatedAt() != null) {
			refUpdatedAt = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
		}
		values.put("`updatedAt`", refUpdatedAt != null ? refUpdatedAt : null);
		values.put("`untilDate`", model.getUntilDate() != null ? model.getUntilDate() : null);
		values.put("`title`", model.getTitle() != null ? model.getTitle() : null);
		values.put("`message`", model.getMessage() != null ? model.getMessage() : null);
		Integer refRemoved = null;
		// isRemoved returns a Boolean, so null is possible and leads to a NULL column instead of a
		// converted Integer.
		if (model.isRemoved() != null) {
			refRemoved = global_typeConverterBooleanConverter.getDBValue(model.isRemoved());
		}
		values.put("`removed`", refRemoved != null ? refRemoved : null);
		Long refReadAt = null;
		if (model.getReadAt() != null) {
			refReadAt = global_typeConverterDateConverter.getDBValue(model.getReadAt());
		}
		values.put("`readAt`", refReadAt != null ? refReadAt : null);
		Integer refPinUp = null;
		if (model.isPinUp() != null) {
			refPinUp = global_typeConverterBooleanConverter.getDBValue(model.isPinUp());
		}
		values.put("`pinUp`", refPinUp != null ? refPinUp : null);
		values.put("`modifier`", model.getModifier() != null ? model.getModifier() : null);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, InboxMessage model, int start) {
		// Positions follow the column order of getCompiledStatementQuery, and start shifts every
		// index: with start 0 id binds at 1 and modifier at 15, with start 2 they bind at 3 and
		// 17.
		statement.bindStringOrNull(1 + start, model.getId());
		statement.bindStringOrNull(2 + start, model.getFromResourceId());
		statement.bindStringOrNull(3 + start, model.getFromResourceType());
		statement.bindNumberOrNull(4 + start, model.getToResourceId());
		statement.bindStringOrNull(5 + start, model.getToResourceType());
		statement.bindNumberOrNull(6 + start, model.getCenterId());
		// Dates and Booleans are converted to numbers before binding; when the field is null, NULL
		// is bound and the converter is not called.
		statement.bindNumberOrNull(7 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
		statement.bindNumberOrNull(8 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
		statement.bindStringOrNull(9 + start, model.getUntilDate());
		statement.bindStringOrNull(10 + start, model.getTitle());
		statement.bindStringOrNull(11 + start, model.getMessage());
		statement.bindNumberOrNull(12 + start, model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null);
		statement.bindNumberOrNull(13 + start, model.getReadAt() != null ? global_typeConverterDateConverter.getDBValue(model.getReadAt()) : null);
		statement.bindNumberOrNull(14 + start, model.isPinUp() != null ? global_typeConverterBooleanConverter.getDBValue(model.isPinUp()) : null);
		statement.bindNumberOrNull(15 + start, model.getModifier());
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, InboxMessage model) {
		// Indices 1 to 15 fill the SET list of getUpdateStatementQuery in the same column order as
		// the insert.
		statement.bindStringOrNull(1, model.getId());
		statement.bindStringOrNull(2, model.getFromResourceId());
		statement.bindStringOrNull(3, model.getFromResourceType());
		statement.bindNumberOrNull(4, model.getToResourceId());
		statement.bindStringOrNull(5, model.getToResourceType());
		statement.bindNumberOrNull(6, model.getCenterId());
		statement.bindNumberOrNull(7, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
		statement.bindNumberOrNull(8, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
		statement.bindStringOrNull(9, model.getUntilDate());
		statement.bindStringOrNull(10, model.getTitle());
		statement.bindStringOrNull(11, model.getMessage());
		statement.bindNumberOrNull(12, model.isRemoved() != null ? global_typeConverterBooleanConverter.getDBValue(model.isRemoved()) : null);
		statement.bindNumberOrNull(13, model.getReadAt() != null ? global_typeConverterDateConverter.getDBValue(model.getReadAt()) : null);
		statement.bindNumberOrNull(14, model.isPinUp() != null ? global_typeConverterBooleanConverter.getDBValue(model.isPinUp()) : null);
		statement.bindNumberOrNull(15, model.getModifier());
		// Index 16 is the WHERE `id`=? placeholder and binds the same id as index 1, so the update
		// only touches the row whose id equals the model's current id.
		statement.bindStringOrNull(16, model.getId());
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, InboxMessage model) {
		// Binds the single placeholder of getDeleteStatementQuery with the primary key.
		statement.bindStringOrNull(1, model.getId());
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, InboxMessage model) {
		// Columns are read by name rather than position; the Integer reads pass null as the
		// default, so an Integer field stays null instead of becoming 0.
		model.setId(cursor.getStringOrDefault("id"));
		model.setFromResourceId(cursor.getStringOrDefault("fromResourceId"));
		model.setFromResourceType(cursor.getStringOrDefault("fromResourceType"));
		model.setToResourceId(cursor.getIntOrDefault("toResourceId", null));
		model.setToResourceType(cursor.getStringOrDefault("toResourceType"));
		model.setCenterId(cursor.getIntOrDefault("centerId", null));
		int index_createdAt = cursor.getColumnIndex("createdAt");
		// A missing column (index -1) or a SQL NULL takes the else branch, which still calls the
		// setter with the converter's result for null, so a reused model never keeps a value from
		// an earlier row.
		if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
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
		model.setUntilDate(cursor.getStringOrDefault("untilDate"));
		model.setTitle(cursor.getStringOrDefault("title"));
		model.setMessage(cursor.getStringOrDefault("message"));
		int index_removed = cursor.getColumnIndex("removed");
		if (index_removed != -1 && !cursor.isNull(index_removed)) {
			// getInt reads the stored integer, and the BooleanConverter maps it back to a Boolean
			// for the model.
			model.setRemoved(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_removed)));
		} else {
			model.setRemoved(global_typeConverterBooleanConverter.getModelValue(null));
		}
		int index_readAt = cursor.getColumnIndex("readAt");
		if (index_readAt != -1 && !cursor.isNull(index_readAt)) {
			model.setReadAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_readAt)));
		} else {
			model.setReadAt(global_typeConverterDateConverter.getModelValue(null));
		}
		int index_pinUp = cursor.getColumnIndex("pinUp");
		if (index_pinUp != -1 && !cursor.isNull(index_pinUp)) {
			model.setPinUp(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_pinUp)));
		} else {
			model.setPinUp(global_typeConverterBooleanConverter.getModelValue(null));
		}
		model.setModifier(cursor.getIntOrDefault("modifier", null));
	}

	@Override
	public final boolean exists(InboxMessage model, DatabaseWrapper wrapper) {
		// Runs a count query filtered by the primary key clause, so the result reflects whether a
		// row with this model's id is already stored.
		return SQLite.selectCountOf()
				 .from(InboxMessage.class)
				 .where(getPrimaryConditionClause(model))
				 .hasData(wrapper);
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(InboxMessage model) {
		// The key has only one column, so the clause is a single equality on id; a null id makes
		// this compare against null.
		final OperatorGroup clause = OperatorGroup.clause();
		clause.and(id.eq(model.getId()));
		return clause;
	}

	@Override
	public final String getCompiledStatementQuery() {
		// The column order here fixes the placeholder numbers that bindToInsertStatement uses, so
		// both must change together.
		return "INSERT INTO `InboxMessage`(`id`,`fromResourceId`,`fromResourceType`,`toResourceId`,`toResourceType`,`centerId`,`createdAt`,`updatedAt`,`untilDate`,`title`,`message`,`removed`,`readAt`,`pinUp`,`modifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// IF NOT EXISTS lets this run again on an existing database without error; only id carries
		// a constraint, and every other column accepts NULL.
		return "CREATE TABLE IF NOT EXISTS `InboxMessage`(`id` TEXT, `fromResourceId` TEXT, `fromResourceType` TEXT, `toResourceId` INTEGER, `toResourceType` TEXT, `centerId` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `untilDate` TEXT, `title` TEXT, `message` TEXT, `removed` INTEGER, `readAt` TEXT, `pinUp` INTEGER, `modifier` INTEGER, PRIMARY KEY(`id`))";
	}

	@Override
	public final String getDeleteStatementQuery() {
		// Its one placeholder is filled by bindToDeleteStatement.
		return "DELETE FROM `InboxMessage` WHERE `id`=?";
	}

	@Override
	public final String getUpdateStatementQuery() {
		// The SET list keeps the insert column order, and the trailing placeholder is the id
		// filter bound at index 16 by bindToUpdateStatement.
		return "UPDATE `InboxMessage` SET `id`=?,`fromResourceId`=?,`fromResourceType`=?,`toResourceId`=?,`toResourceType`=?,`centerId`=?,`createdAt`=?,`updatedAt`=?,`untilDate`=?,`title`=?,`message`=?,`removed`=?,`readAt`=?,`pinUp`=?,`modifier`=? WHERE `id`=?";
	}

	/**
	 * Declared after the Property fields, so static initialization in textual order sees them
	 * already set; the order matches the columns of the creation query.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,fromResourceId,fromResourceType,toResourceId,toResourceType,centerId,createdAt,updatedAt,untilDate,title,message,removed,readAt,pinUp,modifier};
}
