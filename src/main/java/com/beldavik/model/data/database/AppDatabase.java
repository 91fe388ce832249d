/*
 * Declares the DBFlow database and the chain of schema upgrades that bring an installed copy up to
 * VERSION. On upgrade, DBFlow runs each nested @Migration whose version is above the stored one
 * and at or below VERSION, in ascending version order. All steps except version 14 are
 * AlterTableMigrations that queue ALTER TABLE ADD COLUMN statements in onPreMigrate. Their column
 * names come from the generated _Table properties, so they follow the model fields. Adding a model
 * column therefore takes both a VERSION bump and a matching migration here.
 */
package com.beldavik.model.data.database;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.Activity_Table;
import com.beldavik.model.data.model.Admission;
import com.beldavik.model.data.model.Admission_Table;
import com.beldavik.model.data.model.AppConfig;
import com.beldavik.model.data.model.AppConfig_Table;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.BranchBuilding_Table;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.CenterItem_Table;
import com.beldavik.model.data.model.CreditCard;
import com.beldavik.model.data.model.CreditCard_Table;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.data.model.LeaderboardRow_Table;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.data.model.Purchase_Table;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.data.model.SuscriptionPayment;
import com.beldavik.model.data.model.SuscriptionPayment_Table;
import com.beldavik.model.data.model.Suscription_Table;

/**
 * NAME identifies the database to DBFlow and names its file. Changing it would open a separate,
 * empty database instead of the existing one.
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    protected static final String NAME = "AppDatabase";

    /**
     * Matches the highest migration below, 33. A migration with a larger version would not run
     * until this value is raised to it.
     */
    protected static final int VERSION = 33;

    /**
     * priority only orders migrations that share a version. Every step here has its own version,
     * so the value 1 does not change the run order.
     */
    @Migration(version = 2, database = AppDatabase.class, priority = 1)
    public static class Migration2 extends AlterTableMigration<Admission> {

        /**
         * DBFlow builds the migration with the table class, so this one-argument constructor is
         * needed. The generic type binds the ALTER TABLE to the Admission table.
         */
        public Migration2(Class<Admission> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // addColumn only queues the statement, and AlterTableMigration executes it during
            // migrate. Existing Admission rows get NULL in centerRooms because no default is
            // given.
            addColumn(SQLiteType.TEXT, Admission_Table.centerRooms.getNameAlias().name());
        }
    }

    @Migration(version = 3, database = AppDatabase.class, priority = 1)
    public static class Migration3 extends AlterTableMigration<Activity> {

        public Migration3(Class<Activity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // On an upgraded install, Activity rows saved before version 3 hold NULL in
            // showCenterRooms until they are saved again.
            addColumn(SQLiteType.INTEGER, Activity_Table.showCenterRooms.getNameAlias().name());
        }
    }

    @Migration(version = 4, database = AppDatabase.class, priority = 1)
    public static class Migration4 extends AlterTableMigration<AppConfig> {

        public Migration4(Class<AppConfig> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // AppConfig is altered in two separate steps, here and at version 9, each adding one
            // TEXT column.
            addColumn(SQLiteType.TEXT, AppConfig_Table.minVersionRequired.getNameAlias().name());
        }
    }

    @Migration(version = 5, database = AppDatabase.class, priority = 1)
    public static class Migration5 extends AlterTableMigration<Purchase> {

        public Migration5(Class<Purchase> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Purchase gains columns at versions 5, 8, 19, 21 and 23. Each step runs only on
            // devices whose stored version is below its number, so an install at version 20 picks
            // up only 21 and 23.
            addColumn(SQLiteType.TEXT, Purchase_Table.resource.getNameAlias().name());
        }
    }

    @Migration(version = 6, database = AppDatabase.class, priority = 1)
    public static class Migration6 extends AlterTableMigration<Admission> {

        public Migration6(Class<Admission> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // This is a second Admission step. A device upgrading from version 1 runs Migration2
            // and then this one.
            addColumn(SQLiteType.TEXT, Admission_Table.idForPhantom.getNameAlias().name());
        }
    }

    @Migration(version = 7, database = AppDatabase.class, priority = 1)
    public static class Migration7 extends AlterTableMigration<Activity> {

        public Migration7(Class<Activity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // This TEXT column is one of three Activity additions, at versions 3, 7 and 10.
            addColumn(SQLiteType.TEXT, Activity_Table.datesAvailableCache.getNameAlias().name());
        }
    }

    @Migration(version = 8, database = AppDatabase.class, priority = 1)
    public static class Migration8 extends AlterTableMigration<Purchase> {

        public Migration8(Class<Purchase> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // This is the second Purchase step, so devices stored at versions 5 through 7 run it
            // on upgrade.
            addColumn(SQLiteType.TEXT, Purchase_Table.perTokenTypeAvailabilityDates.getNameAlias().name());
        }
    }

    @Migration(version = 9, database = AppDatabase.class, priority = 1)
    public static class Migration9 extends AlterTableMigration<AppConfig> {

        public Migration9(Class<AppConfig> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, AppConfig_Table.customColorAccent.getNameAlias().name());
        }
    }

    @Migration(version = 10, database = AppDatabase.class, priority = 1)
    public static class Migration10 extends AlterTableMigration<Activity> {

        public Migration10(Class<Activity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // preorderHours is added as INTEGER, so it holds whole numbers, while the Purchase
            // price columns use REAL.
            addColumn(SQLiteType.INTEGER, Activity_Table.preorderHours.getNameAlias().name());
        }
    }

    @Migration(version = 11, database = AppDatabase.class, priority = 1)
    public static class Migration11 extends AlterTableMigration<BranchBuilding> {

        public Migration11(Class<BranchBuilding> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // BranchBuilding is altered at versions 11, 12, 16, 22, 29, 32 and 33, and each class
            // adds only the columns for its own version.
            addColumn(SQLiteType.TEXT, BranchBuilding_Table.timeZone.getNameAlias().name());
        }
    }

    @Migration(version = 12, database = AppDatabase.class, priority = 1)
    public static class Migration12 extends AlterTableMigration<BranchBuilding> {

        public Migration12(Class<BranchBuilding> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // This step follows version 11 directly, so a device at version 10 adds timeZone and
            // then showAtApp.
            addColumn(SQLiteType.INTEGER, BranchBuilding_Table.showAtApp.getNameAlias().name());
        }
    }

    @Migration(version = 13, database = AppDatabase.class, priority = 1)
    public static class Migration13 extends AlterTableMigration<Suscription> {

        public Migration13(Class<Suscription> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // This is the single Suscription step in the chain, adding one INTEGER column.
            addColumn(SQLiteType.INTEGER, Suscription_Table.appBranchBuildingTosSignedAt.getNameAlias().name());
        }
    }

    /**
     * Registered for version 14 with an empty migrate, so upgrading through 14 executes no
     * statement. It extends BaseMigration directly and so takes no table constructor.
     */
    @Migration(version = 14, database = AppDatabase.class, priority = 1)
    public static class Migration14 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // Nothing to change for this version.
        }
    }

    @Migration(version = 15, database = AppDatabase.class, priority = 1)
    public static class Migration15 extends AlterTableMigration<CreditCard> {

        public Migration15(Class<CreditCard> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, CreditCard_Table.removed.getNameAlias().name());
        }
    }

    @Migration(version = 16, database = AppDatabase.class, priority = 1)
    public static class Migration16 extends AlterTableMigration<BranchBuilding> {

        public Migration16(Class<BranchBuilding> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, BranchBuilding_Table.paymentMethodService.getNameAlias().name());
        }
    }

    @Migration(version = 17, database = AppDatabase.class, priority = 1)
    public static class Migration17 extends AlterTableMigration<SuscriptionPayment> {

        public Migration17(Class<SuscriptionPayment> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // refundedAt goes to SuscriptionPayment, which also gains columns at versions 20 and
            // 28.
            addColumn(SQLiteType.TEXT, SuscriptionPayment_Table.refundedAt.getNameAlias().name());
        }
    }

    /**
     * No class here carries version 18, 24 or 30. DBFlow steps past those numbers, so an upgrade
     * from 17 runs this migration next.
     */
    @Migration(version = 19, database = AppDatabase.class, priority = 1)
    public static class Migration19 extends AlterTableMigration<Purchase> {

        public Migration19(Class<Purchase> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, Purchase_Table.currencyCode.getNameAlias().name());
        }
    }

    @Migration(version = 20, database = AppDatabase.class, priority = 1)
    public static class Migration20 extends AlterTableMigration<SuscriptionPayment> {

        public Migration20(Class<SuscriptionPayment> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // currencyCode has existed on Purchase since version 19. The two tables get it in
            // separate steps because each AlterTableMigration targets one table.
            addColumn(SQLiteType.TEXT, SuscriptionPayment_Table.currencyCode.getNameAlias().name());
        }
    }

    @Migration(version = 21, database = AppDatabase.class, priority = 1)
    public static class Migration21 extends AlterTableMigration<Purchase> {

        public Migration21(Class<Purchase> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Both REAL columns are queued in one step and run as separate ALTER TABLE statements,
            // since SQLite adds one column per statement.
            addColumn(SQLiteType.REAL, Purchase_Table.priceForAutopurchase.getNameAlias().name());
            addColumn(SQLiteType.REAL, Purchase_Table.discountForAutopurchase.getNameAlias().name());
        }
    }

    @Migration(version = 22, database = AppDatabase.class, priority = 1)
    public static class Migration22 extends AlterTableMigration<BranchBuilding> {

        public Migration22(Class<BranchBuilding> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // This uses the same two-statement pattern, adding the invoice columns to
            // BranchBuilding.
            addColumn(SQLiteType.TEXT, BranchBuilding_Table.invoiceName.getNameAlias().name());
            addColumn(SQLiteType.TEXT, BranchBuilding_Table.invoiceVatNumber.getNameAlias().name());
        }
    }

    @Migration(version = 23, database = AppDatabase.class, priority = 1)
    public static class Migration23 extends AlterTableMigration<Purchase> {

        public Migration23(Class<Purchase> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Purchase rows saved before version 23 hold NULL in branchBuildingId until they are
            // rewritten.
            addColumn(SQLiteType.TEXT, Purchase_Table.branchBuildingId.getNameAlias().name());
        }
    }

    @Migration(version = 25, database = AppDatabase.class, priority = 1)
    public static class Migration25 extends AlterTableMigration<CenterItem> {

        public Migration25(Class<CenterItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // CenterItem is altered at versions 25, 26 and 27, so a device at version 24 runs all
            // three in order.
            addColumn(SQLiteType.TEXT, CenterItem_Table.image.getNameAlias().name());
        }
    }

    @Migration(version = 26, database = AppDatabase.class, priority = 1)
    public static class Migration26 extends AlterTableMigration<CenterItem> {

        public Migration26(Class<CenterItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // highlighted is INTEGER and description is TEXT, and each is queued as its own ALTER
            // TABLE.
            addColumn(SQLiteType.INTEGER, CenterItem_Table.highlighted.getNameAlias().name());
            addColumn(SQLiteType.TEXT, CenterItem_Table.description.getNameAlias().name());
        }
    }

    @Migration(version = 27, database = AppDatabase.class, priority = 1)
    public static class Migration27 extends AlterTableMigration<CenterItem> {

        public Migration27(Class<CenterItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // This column uses REAL, like the price columns added to Purchase at version 21.
            addColumn(SQLiteType.REAL, CenterItem_Table.prepayPrice.getNameAlias().name());
        }
    }

    @Migration(version = 28, database = AppDatabase.class, priority = 1)
    public static class Migration28 extends AlterTableMigration<SuscriptionPayment> {

        public Migration28(Class<SuscriptionPayment> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // This is the third SuscriptionPayment step, after versions 17 and 20.
            addColumn(SQLiteType.TEXT, SuscriptionPayment_Table.resourceId.getNameAlias().name());
        }
    }

    @Migration(version = 29, database = AppDatabase.class, priority = 1)
    public static class Migration29 extends AlterTableMigration<BranchBuilding> {

        public Migration29(Class<BranchBuilding> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, BranchBuilding_Table.stripePublishableKey.getNameAlias().name());
        }
    }

    @Migration(version = 31, database = AppDatabase.class, priority = 1)
    public static class Migration31 extends AlterTableMigration<LeaderboardRow> {

        public Migration31(Class<LeaderboardRow> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // positionAtLeaderboard is returned through LeaderboardRowDB's by-id query, and rows
            // from before version 31 hold NULL there.
            addColumn(SQLiteType.INTEGER, LeaderboardRow_Table.positionAtLeaderboard.getNameAlias().name());
        }
    }

    @Migration(version = 32, database = AppDatabase.class, priority = 1)
    public static class Migration32 extends AlterTableMigration<BranchBuilding> {

        public Migration32(Class<BranchBuilding> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // BranchBuilding gets its own customColorAccent column, separate from the AppConfig
            // column of the same name added at version 9.
            addColumn(SQLiteType.TEXT, BranchBuilding_Table.customColor.getNameAlias().name());
            addColumn(SQLiteType.TEXT, BranchBuilding_Table.customColorAccent.getNameAlias().name());
        }
    }

    @Migration(version = 33, database = AppDatabase.class, priority = 1)
    public static class Migration33 extends AlterTableMigration<BranchBuilding> {

        public Migration33(Class<BranchBuilding> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // This is the highest step and equals VERSION. A column added after it needs a
            // version-34 migration together with VERSION set to 34.
            addColumn(SQLiteType.INTEGER, BranchBuilding_Table.moduleCustom.getNameAlias().name());
        }
    }
}
