/*
 * Orders buildings and floors so that each building comes directly before its own floors. Floors
 * are grouped by building number and then ordered by floor number. For example, building 1, floor
 * 2 of building 1, floor 0 of building 2 and building 2 sort as building 1, its floor 2, building
 * 2, its floor 0.
 */
package com.qualalix.skyview.wayfinding.model;

import java.util.Comparator;

public class BaseFloorItemComparator implements Comparator<BaseFloorItem> {

    @Override
    public int compare(BaseFloorItem obj1, BaseFloorItem obj2) {

        if (obj1.isBuilding() && obj2.isBuilding()){
            return obj1.getNumber().compareTo(obj2.getNumber());
        }
        else if (!obj1.isBuilding() && !obj2.isBuilding()){

            // The casts assume that every item whose building flag is false is a `FloorItem`.
            FloorItem floorItem1 = (FloorItem) obj1;
            FloorItem floorItem2 = (FloorItem) obj2;

            if (floorItem1.getBuildingNumber().equals(floorItem2.getBuildingNumber())){
                return floorItem1.getNumber().compareTo(floorItem2.getNumber());
            }
            else {
                return floorItem1.getBuildingNumber().compareTo(floorItem2.getBuildingNumber());
            }
        }
        else if (obj1.isBuilding() && !obj2.isBuilding()){
            FloorItem floorItem2 = (FloorItem) obj2;
            int result = obj1.getNumber().compareTo(floorItem2.getBuildingNumber());
            // When the numbers are equal, the floor belongs to this building, so the building
            // sorts first.
            return result != 0 ? result : -1;
        }
        else if (!obj1.isBuilding() && obj2.isBuilding()){
            FloorItem floorItem1 = (FloorItem) obj1;
            int result = floorItem1.getBuildingNumber().compareTo(obj2.getNumber());
            return result != 0 ? result : 1;
        }

        // The four branches cover every combination of the two flags, so this line is not reached.
        return 0;
    }
}
