/*
 * Checks that branch buildings wrapped as layers by fromList sort by ascending order index under
 * OrderingByIndex, and that a building whose index is null goes after every indexed one.
 */
package com.beldavik.model.data.model;

import static org.junit.Assert.assertEquals;

import com.beldavik.model.data.layer.BranchBuildingLayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order the center list reads from branch buildings. */
@RunWith(RobolectricTestRunner.class)
public class BranchBuildingTest {

    private static BranchBuilding building(String id, Integer orderIndex) {
        BranchBuilding b = new BranchBuilding();
        b.setId(id);
        b.setOrderIndex(orderIndex);
        return b;
    }

    @Test
    public void buildingsSortByIndexWithUnindexedLast() {
        // The input puts the null-index building first and the rest in reverse, so reaching the
        // expected order a, b, c moves every row.
        ArrayList<BranchBuildingLayer> rows = BranchBuilding.fromList(new ArrayList<>(Arrays.asList(
                building("c", null), building("b", 2), building("a", 1))));
        Collections.sort(rows, new BranchBuilding.OrderingByIndex());
        assertEquals("a", rows.get(0).getId());
        assertEquals("b", rows.get(1).getId());
        assertEquals("c", rows.get(2).getId());
    }
}
