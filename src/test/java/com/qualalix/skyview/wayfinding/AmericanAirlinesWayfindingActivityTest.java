package com.qualalix.skyview.wayfinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterio.vmms.android.map.layers.BaseMapController;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.qualalix.skyview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmericanAirlinesWayfindingActivityTest {

    @Test
    public void explore() throws Exception {
        AmericanAirlinesWayfindingActivity activity = Robolectric.buildActivity(AmericanAirlinesWayfindingActivity.class).setup().get();
        BaseMapController controller = (BaseMapController) activity.getMapView().getMapInterface();
        for (int i = 0; i < 200 && (controller.getMapboxMap() == null || controller.getMapboxMap().getLayer("background") == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        MapboxMap map = controller.getMapboxMap();
        for (Layer l : map.getLayers()) System.out.println("LAYER " + l.getId() + " " + l.getVisibility().value);
        ListView floors = activity.findViewById(R.id.lv_floors);
        System.out.println("FLOORS " + floors.getAdapter().getCount());
        activity.findViewById(R.id.btn_directions_action).performClick();
        tap(activity, map, 32.8995, -97.0406);
        System.out.println("START " + activity.getWalkingPathOverlay().getStartingWaypoint() + " sel " + activity.getWalkingPathOverlay().isSelectingPoints() + " unit " + activity.getMapView().getSelectedUnit() + " floors " + activity.getMapView().getActiveIndoorFloors());
        com.fenterio.vmms.vmd.model.MapBuildingFloor f1 = activity.getMapView().getActiveIndoorFloors().get(0);
        com.fenterio.vmms.wayfinding.model.LatLng ll = new com.fenterio.vmms.wayfinding.model.LatLng(32.8995, -97.0406);
        System.out.println("IN " + f1.pointIsInPolygon(f1.getCoordinates(), ll) + " " + f1.getCoordinates() + " wp " + f1.findClosestWaypoint(ll));
        floors.performItemClick(floors.getAdapter().getView(2, null, floors), 2, 2);
        System.out.println("FLOOR " + ((TextView) activity.findViewById(R.id.tv_floor)).getText());
        tap(activity, map, 32.8995, -97.0400);
        System.out.println("END " + activity.getWalkingPathOverlay().getEndingWaypoint());
        activity.findViewById(R.id.btn_directions_action).performClick();
        for (int i = 0; i < 200 && activity.getWalkingPathOverlay().getWaypath() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("HEADER " + ((TextView) activity.findViewById(R.id.tv_header)).getText());
        for (Object o : activity.getWalkingPathOverlay().getDirections()) {
            MapDirectionStep s = (MapDirectionStep) o;
            System.out.println("STEP " + s.getInstructions() + " | " + s.getSegment().getFloorId() + " | " + s.getSegment().getLandmarks());
        }
        ListView steps = activity.findViewById(R.id.lv_directions);
        System.out.println("STEPS " + steps.getAdapter().getCount() + " FLOOR " + ((TextView) activity.findViewById(R.id.tv_floor)).getText());
        System.out.println("MARKERS " + map.getMarkers().size());
    }

    private static void tap(AmericanAirlinesWayfindingActivity activity, MapboxMap map, double lat, double lng) {
        View view = activity.findViewById(R.id.map_view_internal);
        PointF p = map.getProjection().toScreenLocation(new LatLng(lat, lng));
        System.out.println("TAP at " + p + " view " + view.getWidth() + "x" + view.getHeight() + " cam " + map.getCameraPosition());
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }
}
