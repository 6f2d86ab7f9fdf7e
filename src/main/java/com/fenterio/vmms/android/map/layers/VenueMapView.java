package com.fenterio.vmms.android.map.layers;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenterio.vmms.android.annotations.MapAnnotation;
import com.fenterio.vmms.android.annotations.Polyline;
import com.fenterio.vmms.android.interfaces.MapViewDelegate;
import com.fenterio.vmms.android.model.Styling.VenueLayerStyle;
import com.fenterio.vmms.android.model.Styling.VenueStyle;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.vmd.model.MapUnit;
import com.fenterio.vmms.wayfinding.model.LatLng;

import java.util.List;

/**
 * Map surface for a venue. The on* methods share their names with the Android lifecycle callbacks,
 * and each maps to the callback of the same name.
 */
public interface VenueMapView {

	MapUnit getMapUnit();

	float getMaxZoomLevel();

	void setBackgroundOpacity(float opacity);

	void attachTo(Context context, ViewGroup viewGroup);

	void onSaveInstanceState(Bundle bundle);

	void initialize(Bundle bundle, String styleUrl, MapViewDelegate mapViewDelegate);

	void addAnnotation(MapAnnotation mapAnnotation);

	void addPolyline(Polyline polyline);

	void applyLayerStyle(VenueLayerStyle venueLayerStyle, MapUnit mapUnit);

	void setVenueStyle(VenueStyle venueStyle);

	/**
	 * One call supplies the venue, its style, the venue id, the building number, both floor lists and the four
	 * resource URLs. buildingNumber is boxed, so it may be passed as null.
	 */
	void loadVenue(Map venue, VenueStyle style, String venueId, Integer buildingNumber, List<MapBuildingFloor> floors, List<MapOutdoorBuildingFloor> outdoorFloors, String iconUrl, String fontUrl, String dataTilesUrl, String commonTilesUrl);

	void runWhenMapReady(Runnable call);

	void setMapUnit(MapUnit mapUnit);

	/**
	 * moveCamera takes double bearing and zoom. animateCamera takes floats and an animated flag,
	 * so callers switching between them must convert.
	 */
	void moveCamera(LatLng latLng, double bearing, double zoom);

	void animateCamera(LatLng latLng, float zoom, float bearing, boolean animated);

	void setBuildingFloors(List<MapBuildingFloor> floors);

	List<MapBuildingFloor> getBuildingFloors();

	void setMaxZoomPreference(float maxZoom);

	void removeAnnotation(MapAnnotation mapAnnotation);

	void removePolyline(Polyline polyline);

	void removeStylesForUnit(MapUnit mapUnit);

	void setOutdoorFloors(List<MapOutdoorBuildingFloor> outdoorFloors);

	List<MapOutdoorBuildingFloor> getOutdoorFloors();

	void setMinZoomPreference(float minZoom);

	Double getBearing();

	Integer getMapWidth();

	Integer getMapHeight();

	void clearStyle();

	void onResume();

	void onStart();

	void onStop();

	void onPause();

	void onLowMemory();

	void onDestroy();

	VenueStyle getVenueStyle();

	Context getContext();
}
