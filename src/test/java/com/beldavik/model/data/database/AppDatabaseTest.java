/*
 * Checks the app's DBFlow storage under Robolectric by saving model rows and reading them back
 * through the DAO helpers, the DataManagerImpl repositories and raw SQLite counts. The ticket and
 * admission helpers only build objects, so each test chooses which of them to save, while
 * centerItem saves at once. The upgrade test instead writes an old-format database file by hand
 * and then re-initializes FlowManager on it, so the version stored in that file decides which
 * migrations run.
 */
package com.beldavik.model.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldavik.model.data.dao.BranchBuildingDB;
import com.beldavik.model.data.dao.CenterItemDB;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.data.model.Admission;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.manager.DataManagerImpl;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's database through its generated adapters, DAOs and DataManagerImpl queries (the
 * Application, Timp, has already called FlowManager.init).
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void centerItemsByCategoryMatchBothTheBranchBuildingAndTheCategory() {
        // Each item misses in a different way: i2 shares only the building and i3 only the
        // category, so i1 is the single match.
        centerItem("i1", "bb1", "c1");
        centerItem("i2", "bb1", "c2");
        centerItem("i3", "bb2", "c1");

        List<CenterItem> items = CenterItemDB.loadByCategory("bb1", "c1").getValue();

        assertEquals(1, items.size());
        assertEquals("i1", items.get(0).getId());
    }

    @Test
    public void validTicketsOfAnAdmissionLeaveOutQueuedAndCanceledOnes() {
        // a1 is linked to 7 and, through its cache, to a9. Tickets t1 (a1, queued), t2 ("7",
        // canceled) and t3 (an unrelated admission) must not count as valid.
        Admission admission = admission("a1", 7, "a9");
        ticket("t1", "a1", true, false).save();
        ticket("t2", "7", false, true).save();
        ticket("t3", "other", false, false).save();
        DataManagerImpl.AdmissionRepository admissions = DataManagerImpl.getInstance().getAdmissionRepository();
        assertFalse(admissions.hasValidTickets(admission));

        // One ticket that is neither queued nor canceled, on the cached linked id a9, is enough to
        // make the admission valid. The queued t1 still counts for hasAtQueueTickets.
        ticket("t4", "a9", false, false).save();

        assertTrue(admissions.hasValidTickets(admission));
        assertTrue(admissions.hasAtQueueTickets(admission));
    }

    @Test
    public void currentTicketOfAnAdmissionPrefersOneNotCanceled() {
        // The canceled t1 sits on the admission itself, yet the uncanceled t2 on the linked a9 is
        // the one returned.
        Admission admission = admission("a1", 7, "a9");
        ticket("t1", "a1", false, true).save();
        ticket("t2", "a9", false, false).save();

        Ticket current = DataManagerImpl.getInstance().getTicketRepository().getCurrentByAdmission(admission);

        assertEquals("t2", current.getId());
    }

    @Test
    public void clearingUserDataEmptiesTheUserTablesAndKeepsTheCache() {
        // The token stands for user data and the center for cached data, so the two counts after
        // clearUserData tell the tables apart.
        AccessToken token = new AccessToken();
        token.setId("tok");
        token.save();
        Center center = new Center();
        center.setId("c1");
        center.save();

        DataManagerImpl.getInstance().clearUserData();

        assertEquals(0, SQLite.selectCountOf().from(AccessToken.class).count());
        assertEquals(1, SQLite.selectCountOf().from(Center.class).count());
    }

    @Test
    public void upgradeFromVersion30AddsTheNewColumnsAndKeepsTheRows() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds the version 30 table by deleting the three newer columns from the current
        // creation query. Each replace must match the generated text exactly, or the old table
        // keeps that column and the upgrade is not exercised.
        String version30 = FlowManager.getModelAdapter(BranchBuilding.class).getCreationQuery()
                .replace(", `customColor` TEXT", "")
                .replace(", `customColorAccent` TEXT", "")
                .replace(", `moduleCustom` INTEGER", "");
        File file = context.getDatabasePath("AppDatabase.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL(version30);
        old.execSQL("INSERT INTO `BranchBuilding`(`id`, `name`) VALUES (?, ?)", new Object[]{"bb1", "Old"});
        // Stamping the file as version 30 makes the next FlowManager.init run the migrations after
        // 30 on it.
        old.setVersion(30);
        old.close();

        FlowManager.init(new FlowConfig.Builder(context).build());
        BranchBuilding stored = BranchBuildingDB.load("bb1").getValue();
        stored.setCustomColor("#112233");
        stored.setModuleCustom(true);
        // Saving values into the new columns only works if the upgrade added them. Reloading then
        // checks that the old name and the new values both survive.
        stored.save();

        BranchBuilding reloaded = BranchBuildingDB.load("bb1").getValue();
        assertEquals("Old", reloaded.getName());
        assertEquals("#112233", reloaded.getCustomColor());
        assertTrue(reloaded.isModuleCustom());
        // LeaderboardRow was created whole during the upgrade; its migration (31) finds the column.
        assertEquals(0, SQLite.selectCountOf().from(LeaderboardRow.class).count());
    }

    private static Ticket ticket(String id, String admissionId, boolean atQueue, boolean canceled) {
        Ticket ticket = new Ticket();
        ticket.setId(id);
        ticket.setAdmissionId(admissionId);
        ticket.setAtQueue(atQueue);
        ticket.setCanceled(canceled);
        return ticket;
    }

    private static Admission admission(String id, Integer linkedId, String... linkedCache) {
        Admission admission = new Admission();
        admission.setId(id);
        admission.setLinkedAdmissionId(linkedId);
        admission.setFullLinkedAdmissionsIdsCache(new ArrayList<>(Arrays.asList(linkedCache)));
        return admission;
    }

    private static void centerItem(String id, String branchBuildingId, String categoryId) {
        CenterItem item = new CenterItem();
        item.setId(id);
        item.setBranchBuildingId(branchBuildingId);
        item.setCenterCategoryId(categoryId);
        item.save();
    }
}
