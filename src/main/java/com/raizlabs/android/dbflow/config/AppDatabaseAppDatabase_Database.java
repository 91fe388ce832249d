/*
 * Describes the app's single DBFlow database: the file name and version it opens, the class it
 * belongs to, the migrations to run on upgrade and one model adapter per table.
 * GeneratedDatabaseHolder builds it only after putting the Boolean and Date converters into its
 * holder, and that same holder is handed to the constructor. Each addModelAdapter call registers
 * an adapter with this definition and with the holder, so the holder can find this database from a
 * model class. The highest migration key registered here equals the version returned below, 33.
 */
package com.raizlabs.android.dbflow.config;

import com.beldavik.model.data.database.AppDatabase;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.data.model.AccessToken_Table;
import com.beldavik.model.data.model.Activity;
import com.beldavik.model.data.model.ActivityGroup;
import com.beldavik.model.data.model.ActivityGroup_Table;
import com.beldavik.model.data.model.Activity_Table;
import com.beldavik.model.data.model.Admin;
import com.beldavik.model.data.model.Admin_Table;
import com.beldavik.model.data.model.Admission;
import com.beldavik.model.data.model.Admission_Table;
import com.beldavik.model.data.model.AppConfig;
import com.beldavik.model.data.model.AppConfig_Table;
import com.beldavik.model.data.model.Attachment;
import com.beldavik.model.data.model.Attachment_Table;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.BranchBuilding_Table;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.CenterItemCategory;
import com.beldavik.model.data.model.CenterItemCategory_Table;
import com.beldavik.model.data.model.CenterItem_Table;
import com.beldavik.model.data.model.CenterStory;
import com.beldavik.model.data.model.CenterStory_Table;
import com.beldavik.model.data.model.Center_Table;
import com.beldavik.model.data.model.CreditCard;
import com.beldavik.model.data.model.CreditCard_Table;
import com.beldavik.model.data.model.InboxMessage;
import com.beldavik.model.data.model.InboxMessage_Table;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.data.model.LeaderboardRow_Table;
import com.beldavik.model.data.model.Leaderboard_Table;
import com.beldavik.model.data.model.Professional;
import com.beldavik.model.data.model.Professional_Table;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.data.model.Purchase_Table;
import com.beldavik.model.data.model.Suscription;
import com.beldavik.model.data.model.SuscriptionPayment;
import com.beldavik.model.data.model.SuscriptionPayment_Table;
import com.beldavik.model.data.model.Suscription_Table;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.data.model.Ticket_Table;
import com.beldavik.model.data.model.User;
import com.beldavik.model.data.model.User_Table;

/**
 * The definition of the app's database, as the DBFlow annotation processor would generate it from
 * AppDatabase: the file "AppDatabase" at version 33, its 22 table adapters and its migrations.
 * The processor does not run in this build, so this is written by hand; keep it in step with
 * AppDatabase (a new migration there is registered here) and with the X_Table adapters.
 */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {

    /**
     * Migrations are registered before the adapters and keyed by the version they bring the file
     * to; the holder passed in is the one that already holds the shared converters.
     */
    public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
        // Upgrades run these for each version above the file's own, in version order.
        addMigration(2, new AppDatabase.Migration2(Admission.class));
        addMigration(3, new AppDatabase.Migration3(Activity.class));
        addMigration(4, new AppDatabase.Migration4(AppConfig.class));
        addMigration(5, new AppDatabase.Migration5(Purchase.class));
        addMigration(6, new AppDatabase.Migration6(Admission.class));
        addMigration(7, new AppDatabase.Migration7(Activity.class));
        addMigration(8, new AppDatabase.Migration8(Purchase.class));
        addMigration(9, new AppDatabase.Migration9(AppConfig.class));
        addMigration(10, new AppDatabase.Migration10(Activity.class));
        addMigration(11, new AppDatabase.Migration11(BranchBuilding.class));
        addMigration(12, new AppDatabase.Migration12(BranchBuilding.class));
        addMigration(13, new AppDatabase.Migration13(Suscription.class));
        addMigration(14, new AppDatabase.Migration14());
        addMigration(15, new AppDatabase.Migration15(CreditCard.class));
        addMigration(16, new AppDatabase.Migration16(BranchBuilding.class));
        addMigration(17, new AppDatabase.Migration17(SuscriptionPayment.class));
        // Keys skip 18, 24 and 30, which get no migration. For example, a file at version 29
        // opened as 33 runs Migration31, then Migration32, then Migration33.
        addMigration(19, new AppDatabase.Migration19(Purchase.class));
        addMigration(20, new AppDatabase.Migration20(SuscriptionPayment.class));
        addMigration(21, new AppDatabase.Migration21(Purchase.class));
        addMigration(22, new AppDatabase.Migration22(BranchBuilding.class));
        addMigration(23, new AppDatabase.Migration23(Purchase.class));
        addMigration(25, new AppDatabase.Migration25(CenterItem.class));
        addMigration(26, new AppDatabase.Migration26(CenterItem.class));
        addMigration(27, new AppDatabase.Migration27(CenterItem.class));
        addMigration(28, new AppDatabase.Migration28(SuscriptionPayment.class));
        addMigration(29, new AppDatabase.Migration29(BranchBuilding.class));
        addMigration(31, new AppDatabase.Migration31(LeaderboardRow.class));
        addMigration(32, new AppDatabase.Migration32(BranchBuilding.class));
        addMigration(33, new AppDatabase.Migration33(BranchBuilding.class));

        // The AccessToken, Admin, Attachment and Professional adapters get only this definition.
        // The other eighteen also get the holder, where they can read the converters put there
        // before this constructor ran.
        addModelAdapter(new AccessToken_Table(this), holder);
        // Passing the holder alongside each adapter lets the holder map that model class to this
        // database. A new table needs its own line here.
        addModelAdapter(new Activity_Table(holder, this), holder);
        addModelAdapter(new ActivityGroup_Table(holder, this), holder);
        addModelAdapter(new Admin_Table(this), holder);
        addModelAdapter(new Admission_Table(holder, this), holder);
        addModelAdapter(new AppConfig_Table(holder, this), holder);
        addModelAdapter(new Attachment_Table(this), holder);
        addModelAdapter(new BranchBuilding_Table(holder, this), holder);
        addModelAdapter(new Center_Table(holder, this), holder);
        addModelAdapter(new CenterItem_Table(holder, this), holder);
        addModelAdapter(new CenterItemCategory_Table(holder, this), holder);
        addModelAdapter(new CenterStory_Table(holder, this), holder);
        addModelAdapter(new CreditCard_Table(holder, this), holder);
        addModelAdapter(new InboxMessage_Table(holder, this), holder);
        addModelAdapter(new Leaderboard_Table(holder, this), holder);
        addModelAdapter(new LeaderboardRow_Table(holder, this), holder);
        addModelAdapter(new Professional_Table(this), holder);
        addModelAdapter(new Purchase_Table(holder, this), holder);
        addModelAdapter(new Suscription_Table(holder, this), holder);
        addModelAdapter(new SuscriptionPayment_Table(holder, this), holder);
        addModelAdapter(new Ticket_Table(holder, this), holder);
        addModelAdapter(new User_Table(holder, this), holder);
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        // Ties this definition to AppDatabase, the class that also declares every migration
        // registered above.
        return AppDatabase.class;
    }

    @Override
    public String getDatabaseName() {
        // The name of the SQLite file. Changing it makes the app open a different file and leaves
        // the old one's data unread.
        return "AppDatabase";
    }

    @Override
    public int getDatabaseVersion() {
        // Equals the highest migration key above. An older install opened at 33 runs each
        // registered migration whose key is above its own version, in order.
        return 33;
    }
}
