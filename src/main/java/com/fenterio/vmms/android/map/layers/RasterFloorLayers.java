/*
 * Loads a venue's map onto a Mapbox map as raster tile layers. applyStyle runs the steps in order.
 * addVenueLayers adds the outdoor floor raster and the building outlines raster above the
 * background. applyPendingStyles then stacks one raster layer per building floor above the
 * outlines, and applyFloorStyles makes the outlines fully opaque. The floorVisibility map shared
 * with the base controller records floor ids that already have layers, and both loading methods
 * skip recorded ids.
 */
package com.fenterio.vmms.android.map.layers;

import com.fenterio.vmms.android.model.Styling.VenueStyleMatcher;
import com.fenterio.vmms.android.ui.MapView;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapBuilding;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.style.sources.TileSet;

import java.util.List;
import java.util.Locale;

public final class RasterFloorLayers extends BaseMapController {
    /**
     * Set by addVenueLayers. Every floor raster layer is inserted above it and applyFloorStyles
     * sets its opacity, so both need addVenueLayers to have run first.
     */
    private RasterLayer outlinesLayer;

    public RasterFloorLayers(String accessToken) {
        super(accessToken);
    }

    public final void addVenueLayers() {
        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Loading raster style %s for venue", style != null ? style.getName() : "(null)"));
        String outdoorFloorId;
        // An entry for floor_vo_1 means the venue layers were already added, so the whole block is
        // skipped; the entries written at its end make a second call add nothing.
        if (floorVisibility.get("floor_vo_1") == null) {
            outdoorFloorId = "floor_vo_1";

            MapBuilding building = venueMap.getBuildingWithId(String.format(Locale.ENGLISH, "building_%d", 1));

            String buildingOutlinesLayer = String.format(Locale.ENGLISH, "building_outlines_%d", 1);
            // When building 1 has an empty id, MapView.DEFAULT_BUILDING_ID is used instead, giving
            // building_outlines_ followed by that default as the outlines layer id.
            String outlinesFilterId = String.format(Locale.ENGLISH, "building_outlines_%s", !building.getId().isEmpty() ? building.getId() : MapView.DEFAULT_BUILDING_ID);

            // build urls for our tiles
            String rasterUrl = String.format(Locale.ENGLISH, "%s/%s/%s", this.dataBaseUrl, outdoorFloorId, "{z}_{x}_{y}_512{ratio}.png");
            // With dataBaseUrl B the templates are B/floor_vo_1/{z}_{x}_{y}_512{ratio}.png and
            // B/building_outlines_1/{z}_{x}_{y}_512{ratio}.png, matching the 512 tile size given
            // to each source.
            String outlinesTileUrl = String.format(Locale.ENGLISH, "%s/%s/%s", this.dataBaseUrl, buildingOutlinesLayer, "{z}_{x}_{y}_512{ratio}.png");

            // Add outdoors raster source with 512px tiles
            RasterSource outdoorsSource = new RasterSource("outdoors", new TileSet("tileset", rasterUrl), 512);
            this.addSourceIfAbsent(outdoorsSource);

            // floorVoLayer
            RasterLayer floorVoLayer = new RasterLayer(outdoorFloorId, outdoorsSource.getId());

            // Add floorvo above background
            this.mapboxMap.addLayerAbove(floorVoLayer, this.backgroundLayer.getId());


            // building outlines layer
            RasterSource outlinesSource = new RasterSource(outdoorFloorId, new TileSet("tileset", outlinesTileUrl), 512);
            this.addSourceIfAbsent(outlinesSource);

            // Add building outlines
            this.outlinesLayer = new RasterLayer(outlinesFilterId, outlinesSource.getId());
            // Stack from the bottom is background, floor_vo_1, outlines; floor layers are added
            // above the outlines later.
            this.mapboxMap.addLayerAbove(this.outlinesLayer, floorVoLayer.getId());

            this.floorVisibility.put("outdoors", true);
            this.floorVisibility.put(outdoorFloorId, true);
        }
    }

    /**
     * Scans the map's sources for a matching id and adds the new source only when none matches;
     * otherwise the new source and its tile URL are dropped, and layers bind to the existing
     * source by id.
     */
    private void addSourceIfAbsent(Source sourceToAdd) {
        boolean containsSource = false;
        for (Source source : mapboxMap.getSources()) {
            if (source.getId().equals(sourceToAdd.getId())) {
                containsSource = true;
                break;
            }
        }

        if (!containsSource) {
            mapboxMap.addSource(sourceToAdd);
        }
    }

    /**
     * applyPendingStyles names each floor raster layer after its floor id, so this lookup returns
     * that floor's raster layer.
     */
    @Override
    public final Layer getReferenceLayer(BaseMapBuildingFloor _floor) {
        String floorId = "";
        if (!_floor.getId().isEmpty()) {
            floorId = _floor.getId();
        }

        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Looking for custom layer insertion point: %s", floorId));
        return mapboxMap.getLayer(floorId);
    }

    @Override
    public final void applyFloorStyles(List<? extends BaseMapBuildingFloor> _floors) {
        super.applyFloorStyles(_floors);

        outlinesLayer.setProperties(PropertyFactory.rasterOpacity(1f));
    }

    @Override
    protected final VenueStyleMatcher findMatcher(String matcherName) {
        return null;
    }

    @Override
    public final void applyPendingStyles(List<? extends BaseMapBuildingFloor> _floors) {
        for (BaseMapBuildingFloor floor : _floors) {

            String floorId = "";
            if (!floor.getId().isEmpty()) {
                floorId = floor.getId();
            }

            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Loading raster style %s for floor %s", style != null ? style.getName() : "(null)", floorId));

            // Skipped when the map is not available or the floor id already has an entry, so each
            // floor gets one source and one layer.
            if (mapboxMap != null && (floorVisibility.get(floorId) == null)) {
                // build url for raster layer
                String rasterUrl = String.format(Locale.ENGLISH, "%s/%s/%s", dataBaseUrl, floorId, "{z}_{x}_{y}_512{ratio}.png");
                RasterSource rasterSource = new RasterSource(floorId, new TileSet("tileset", rasterUrl), 512);
                addSourceIfAbsent(rasterSource);

                // Add floor raster layer above the building outlines
                RasterLayer rasterLayer = new RasterLayer(floorId, rasterSource.getId());
                // Each floor layer goes directly above the outlines, beneath floors added before
                // it: for floors A then B the stack reads outlines, B, A.
                if (outlinesLayer != null) {
                    mapboxMap.addLayerAbove(rasterLayer, outlinesLayer.getId());
                } else {
                    BaseLogger.logWarn("Can't load styles for floor - building outlines layer has not been initialized yet.");
                }

                // Recorded whether or not the layer was placed, so later passes skip this floor
                // either way.
                floorVisibility.put(floorId, true);
                addFloorCommonLayers(floor, rasterLayer);
            }
        }
    }

    @Override
    public final void applyStyle() {
        // Order matters: addVenueLayers creates the outlines layer that both floor passes rely on.
        // stylePending is cleared only after all steps finish.
        clearStyle();

        addVenueLayers();
        applyPendingStyles(buildingFloors);
        applyFloorStyles(buildingFloors);
        stylePending = false;
    }
}
