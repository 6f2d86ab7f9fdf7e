/*
 * Drives the wayfinding activity through its real widgets under Robolectric. openScreen builds the
 * activity and blocks until the map view's Mapbox map holds the rooms layer of floor b1_1, then
 * keeps that map for layer and marker checks. Tests act through list rows, button clicks and touch
 * events placed at map coordinates, then read texts, adapters and map layers. Two tests build a
 * second VectorMapView by hand to check how floors get loaded. The route tests share
 * findRouteFromGateB1ToLounge, and the tests that depend on later looper work wait with waitFor.
 */
package com.qualalix.skyview.wayfinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterio.vmms.android.annotations.FloorChangePointAnnotation;
import com.fenterio.vmms.android.map.layers.BaseMapController;
import com.fenterio.vmms.android.ui.MapView;
import com.fenterio.vmms.android.ui.VectorMapView;
import com.fenterio.vmms.android.ui.wayfinding.VectorWalkingPathOverlay;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.vmd.model.MapBuilding;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.qualalix.skyview.R;
import com.qualalix.skyview.wayfinding.model.BaseFloorItem;
import com.qualalix.skyview.wayfinding.model.FloorItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AmericanAirlinesWayfindingActivityTest {
    private AmericanAirlinesWayfindingActivity activity;
    /**
     * Set once in openScreen from the activity's controller; the tests that build their own
     * VectorMapView do not read it for that view.
     */
    private MapboxMap map;

    @Before
    public void openScreen() throws InterruptedException {
        activity = Robolectric.buildActivity(AmericanAirlinesWayfindingActivity.class).setup().get();
        BaseMapController controller = (BaseMapController) activity.getMapView().getMapInterface();
        // The MapboxMap and its floor layers appear only after later looper work, so this polls
        // until both exist and fails the setup after about 500 rounds.
        waitFor(() -> controller.getMapboxMap() != null && controller.getMapboxMap().getLayer("floor_rooms_floor_b1_1") != null);
        map = controller.getMapboxMap();
    }

    @Test
    public void opensAndListsTheVenueFloors() {
        ListView floors = activity.findViewById(R.id.lv_floors);
        // Row 0 is the building item and rows 1 and 2 are its floors, which is why only the last
        // two are cast to FloorItem.
        assertEquals(3, floors.getCount());
        assertEquals("Terminal B", ((BaseFloorItem) floors.getItemAtPosition(0)).getName());
        assertEquals("floor_b1_1", ((FloorItem) floors.getItemAtPosition(1)).getKey());
        assertEquals("floor_b1_2", ((FloorItem) floors.getItemAtPosition(2)).getKey());
    }

    @Test
    public void choosingAFloorShowsIt() {
        // Position 2 is floor_b1_2, Terminal B Level 2, by the order that
        // opensAndListsTheVenueFloors checks.
        chooseRow(R.id.lv_floors, 2);
        assertEquals("Terminal B - Level 2", text(R.id.tv_floor));
        assertEquals("floor_b1_2", activity.getMapView().getCurrentFloor().getId());
    }

    @Test
    public void twoUnitTapsGiveARouteWithItsSteps() throws InterruptedException {
        findRouteFromGateB1ToLounge();
        assertEquals("Directions: Lounge", text(R.id.tv_header));
        ListView steps = activity.findViewById(R.id.lv_directions);
        assertEquals(activity.getWalkingPathOverlay().getDirections().size(), steps.getCount());
        assertTrue(((MapDirectionStep) steps.getItemAtPosition(0)).getInstructions().startsWith("Starting at the entrance to the Gate B1"));
        // Index 2 is the floor-change step from Level 1 to Level 2.
        assertEquals("Take the elevator to the 2nd floor.", ((MapDirectionStep) steps.getItemAtPosition(2)).getInstructions());
    }

    @Test
    public void tappingAStepShowsItsFloor() throws InterruptedException {
        findRouteFromGateB1ToLounge();
        // The route leaves the map on the start floor, Level 1, even though Level 2 was chosen to
        // pick the destination. Row 3, the step after the elevator, lies on Level 2, so choosing
        // it switches the floor.
        assertEquals("Terminal B - Level 1", text(R.id.tv_floor));
        chooseRow(R.id.lv_directions, 3);
        assertEquals("Terminal B - Level 2", text(R.id.tv_floor));
        assertEquals("floor_b1_2", activity.getMapView().getCurrentFloor().getId());
        // the floor-change marker of the new floor is shown there
        assertTrue(((VectorWalkingPathOverlay) activity.getWalkingPathOverlay()).getCurrentMarkers().stream().anyMatch(marker ->
                marker instanceof FloorChangePointAnnotation && "floor_b1_2".equals(marker.getFloorId()) && map.getMarkers().contains(marker.getMarker())));
    }

    @Test
    public void goBackClearsTheRoute() throws InterruptedException {
        findRouteFromGateB1ToLounge();
        activity.findViewById(R.id.btn_go_back).performClick();
        // Go back drops the path, resets the header and the step list, and leaves no marker on the
        // map.
        assertNull(activity.getWalkingPathOverlay().getWaypath());
        assertEquals("Wayfinding", text(R.id.tv_header));
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_directions)).getCount());
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void aTapSelectsTheUnitUnderItOnly() {
        // Directions mode comes first, so taps pick units. (32.8995, -97.0400) lies in Gate B2 on
        // floor b1_1, and (32.8980, -97.0400) lies in no unit. A tap on no unit clears the
        // selection and hides the selected-unit layer with visibility "none" rather than removing
        // it.
        activity.findViewById(R.id.btn_directions_action).performClick();
        tap(32.8995, -97.0400);
        assertEquals("unit_gate_b2", activity.getMapView().getSelectedUnit().getId());
        assertTrue(map.getLayer("floor_selected_unit_floor_b1_1") != null);
        tap(32.8980, -97.0400);
        assertNull(activity.getMapView().getSelectedUnit());
        assertEquals("none", map.getLayer("floor_selected_unit_floor_b1_1").getVisibility().value);
    }

    @Test
    public void switchingFloorsHidesTheOldFloorsLayers() {
        chooseRow(R.id.lv_floors, 2);
        // A floor switch only toggles visibility; the layers of both floors stay in the style and
        // can be looked up.
        assertEquals("none", map.getLayer("floor_rooms_floor_b1_1").getVisibility().value);
        assertEquals("visible", map.getLayer("floor_rooms_floor_b1_2").getVisibility().value);
        chooseRow(R.id.lv_floors, 1);
        assertEquals("visible", map.getLayer("floor_rooms_floor_b1_1").getVisibility().value);
        assertEquals("none", map.getLayer("floor_labels_floor_b1_2").getVisibility().value);
    }

    @Test
    public void floorLayersTakeTheVenueStyle() {
        // The expected values are built with PropertyFactory so they take the same form the layer
        // holds, not a raw colour int.
        assertEquals(PropertyFactory.fillColor(Color.parseColor("#BBDEFB")).value, ((FillLayer) map.getLayer("floor_rooms_floor_b1_1")).getFillColor().value);
        assertEquals(PropertyFactory.fillColor(Color.parseColor("#FFFFFF")).value, ((FillLayer) map.getLayer("floor_walkways_floor_b1_1")).getFillColor().value);
        assertEquals(PropertyFactory.textColor(Color.parseColor("#212121")).value, ((SymbolLayer) map.getLayer("floor_labels_floor_b1_1")).getTextColor().value);
    }

    @Test
    public void theVenueLoadsWhenItsDataComesBeforeTheMap() {
        // This view gets its venue data through setupMap before its MapboxMap exists: right after
        // setupMap the controller has no map, and one idle of the main looper brings the map and
        // the floor layers.
        MapView view = new VectorMapView(activity);
        view.onCreate(null, activity);
        MapView loaded = activity.getMapView();
        // Reuses the venue, style and floors already loaded by the activity's view, with asset
        // URLs for the tiles.
        view.setupMap(loaded.getMap(), loaded.getStyle(), "venue_map_sample", 1, Arrays.asList(loaded.getCurrentFloor()),
                Arrays.asList(loaded.getCurrentOutdoorFloor()), null, null, "asset://venue_map_sample/vector_tiles", "asset://venue_map_sample/vector_common");
        BaseMapController controller = (BaseMapController) view.getMapInterface();
        assertNull(controller.getMapboxMap());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.getMapboxMap().getLayer("floor_rooms_floor_b1_1") != null);
    }

    @Test
    public void theDefaultSetupShowsTheLowestNonNegativeFloor_andClearsWithNoFloorShown() {
        // Emptying the active floors and the tile cache removes the b1_1 layers from the shared
        // map, as the next assert checks.
        activity.getMapView().setActiveIndoorFloors(new ArrayList<>());
        activity.getMapView().clearTileCache();
        assertNull(map.getLayer("floor_rooms_floor_b1_1"));

        Map venue = activity.getMapView().getMap();

        // The floors are added as -1, 1, 0, so the expected floor_0 is neither the first added nor
        // the lowest number but the lowest one that is not negative.
        MapBuilding building = new MapBuilding(MapView.DEFAULT_BUILDING_ID);
        for (String floorId : Arrays.asList("floor_-1", "floor_1", "floor_0")) {
            building.addFloor(new MapBuildingFloor(floorId));
        }
        venue.addBuilding(building);
        MapView view = new VectorMapView(activity);
        view.onCreate(null, activity);
        view.setupMap(venue, "venue_map_sample", "asset://venue_map_sample");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("floor_0", view.getCurrentFloor().getId());
    }

    /**
     * Enters directions mode, taps Gate B1 on Level 1 as the start, switches to Level 2 and taps
     * the lounge. The lounge tap uses the same coordinates that select Gate B2 on Level 1. The
     * second button press asks for the route, and the wait lasts until the step list has rows.
     */
    private void findRouteFromGateB1ToLounge() throws InterruptedException {
        activity.findViewById(R.id.btn_directions_action).performClick();
        tap(32.8995, -97.0406);
        chooseRow(R.id.lv_floors, 2);
        tap(32.8995, -97.0400);
        activity.findViewById(R.id.btn_directions_action).performClick();
        waitFor(() -> ((ListView) activity.findViewById(R.id.lv_directions)).getCount() > 0);
    }

    private void chooseRow(int listId, int position) {
        ListView list = activity.findViewById(listId);
        // performItemClick needs a row view, so one is built from the adapter; the position also
        // serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private void tap(double latitude, double longitude) {
        View view = activity.findViewById(R.id.map_view_internal);
        // Map coordinates become screen pixels through the map's current projection, so the same
        // coordinates hit a different place if the camera moves. A DOWN and an UP at one point
        // with no time between them make a tap.
        PointF point = map.getProjection().toScreenLocation(new LatLng(latitude, longitude));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s in all. The final
     * idle runs tasks posted during the last sleep before the condition is asserted.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
