/*
 * Checks that BaseFloorItemComparator puts building 1 before building 200 though building 200
 * comes first in the input.
 */
package com.qualalix.skyview.wayfinding.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BaseFloorItemComparatorTest {

    @Test
    public void sortsEachBuildingBeforeItsFloorsInNumberOrder() {
        BaseFloorItem terminal200 = new BaseFloorItem("Terminal 200", 200);
        FloorItem level2 = new FloorItem("Level 2", 2, "floor_b200_2", 200);
        FloorItem level1 = new FloorItem("Level 1", 1, "floor_b200_1", 200);
        BaseFloorItem terminal1 = new BaseFloorItem("Terminal 1", 1);
        FloorItem ground = new FloorItem("Ground", 0, "floor_b1_0", 1);
        List<BaseFloorItem> items = new ArrayList<>(Arrays.asList(terminal200, level2, level1, terminal1, ground));
        Collections.sort(items, new BaseFloorItemComparator());
        // Each building item comes directly before its own floors, ordered by level number (0;
        // then 1, 2).
        assertEquals(Arrays.asList(terminal1, ground, terminal200, level1, level2), items);
    }
}
