/*
 * Pins the ordering of AlphanumComparator. Whole numbers, including decimals and negatives,
 * compare by value, and digit runs inside text compare numerically. A plain number sorts before
 * number-led text, and null compares equal.
 */
package com.beldavik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The order in which leaderboard columns sort their values. */
public class AlphanumComparatorTest {

    private final AlphanumComparator comparator = new AlphanumComparator();

    @Test
    public void numbersCompareByValue() {
        assertTrue(comparator.compare("9", "10") < 0);
        assertTrue(comparator.compare("2.5", "10") < 0);
        assertTrue(comparator.compare("-3", "1") < 0);
    }

    @Test
    public void digitRunsInsideTextCompareByValue() {
        List<String> times = Arrays.asList("10:05 min", "9:59 min", "10:4 min");
        times.sort(comparator);
        assertEquals(Arrays.asList("9:59 min", "10:4 min", "10:05 min"), times);
        assertTrue(comparator.compare("abc", "abd") < 0);
        assertTrue(comparator.compare("run", "run2") < 0);
    }

    @Test
    public void numbersSortBeforeTextSoTheOrderHolds() {
        // These three checks form the chain a<b, b<c and a<c, so the order stays transitive when
        // plain numbers and number-led text are mixed.
        assertTrue(comparator.compare("10.25", "10.5") < 0);
        assertTrue(comparator.compare("10.5", "10.9x") < 0);
        assertTrue(comparator.compare("10.25", "10.9x") < 0);
    }

    @Test
    public void nullComparesEqual() {
        assertEquals(0, comparator.compare(null, "1"));
    }
}
