/*
 * Builds and refreshes the Mapbox style for an indoor venue map: a vector source and a fill and
 * outline for the venue, one fill and outline per building, a vector source per floor with layers
 * chosen by a fixed matcher list, optional raster layers for outdoor art and floor shadows, and
 * per-unit fill layers. loadVenue runs the base setup, then addVenueLayers, the pending floor
 * styles and building visibility; applyStyle removes the outdoor and shadow layers and sources and
 * rebuilds them. Each new layer is inserted above the last one added, located by ids built with
 * String.format, so call order decides draw order. The inherited floorVisibility map and the local
 * shadowLoadedFloors map record which floors are already built, so repeated loads skip that work.
 */
package com.fenterio.vmms.android.map.layers;

import android.text.TextUtils;

import com.fenterio.vmms.android.map.styling.ColorFormatter;
import com.fenterio.vmms.android.model.Styling.VMVenueStyleConstants;
import com.fenterio.vmms.android.model.Styling.VenueLayerStyle;
import com.fenterio.vmms.android.model.Styling.VenueStyle;
import com.fenterio.vmms.android.model.Styling.VenueStyleMatcher;
import com.fenterio.vmms.android.model.enums.VenueStyleMatcherType;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapBuilding;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.vmd.model.MapUnit;
import com.fenterio.vmms.wayfinding.model.LatLngBounds;
import com.mapbox.mapboxsdk.style.functions.CameraFunction;
import com.mapbox.mapboxsdk.style.functions.stops.ExponentialStops;
import com.mapbox.mapboxsdk.style.functions.stops.Stop;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Filter;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.style.sources.TileSet;
import com.mapbox.mapboxsdk.style.sources.VectorSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillPattern;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * Reads inherited state such as mapboxMap, style, dataBaseUrl, venueMap, buildingFloors and
 * outdoorFloors. Within this class it writes only fillLayer, stylePending and floorVisibility.
 */
public final class MapStyleLoader extends BaseMapController {

    /**
     * Keyed by floor id, with an empty string for floors that have no id. A true entry means
     * addFloorShadowLayer has already run for that floor, whether or not it added a raster.
     * clearLayers empties it so the shadows are added again on the next load.
     */
    private Map<String, Boolean> shadowLoadedFloors = new HashMap<>();
    /**
     * loadFloorStyles uses this shared hidden style to suppress one floor's outlines matcher. Any
     * matcher whose style is hidden gets no layers at all.
     */
    private static final VenueLayerStyle hiddenStyle = VenueLayerStyle.createWithHiddenValue(true);

    /**
     * The single matcher is named "outlines", so addVenueLayers creates layers
     * "building_outlines_<buildingId>". applyPendingStyles prefixes those ids with "outlines_" to
     * find their outline layers.
     */
    private static final List<VenueStyleMatcher> buildingMatchers = new ArrayList<VenueStyleMatcher>() {{
        add(new VenueStyleMatcher("outlines","class", new String[]{"building"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleOutlineFillColor)));

    }};

    /**
     * List order is stacking order, because loadFloorStyles inserts each new layer above the
     * previous one. Each POLY_FILL entry becomes a fill plus a matching outline, and the LINE
     * entry becomes a single line layer. The key is the feature property the filter tests, and the
     * array holds the values it accepts.
     */
    private static final List<VenueStyleMatcher> floorMatchers = new ArrayList<VenueStyleMatcher>() {{
        add(new VenueStyleMatcher("outlines","class", new String[]{"floor"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleOutlineFillColor)));

        add(new VenueStyleMatcher("elevators","class", new String[]{"elevator"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleStairwellElevatorDefaultFillColor)));

        add(new VenueStyleMatcher("stairwells","class", new String[]{"stairwell"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleStairwellElevatorDefaultFillColor)));

        add(new VenueStyleMatcher("restrooms","class", new String[]{"restroommen", "restroomwomen", "restroom"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleUnitFillColor)));

        add(new VenueStyleMatcher("walkways","class", new String[]{"walkway"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleWalkwayFillColor)));

        add(new VenueStyleMatcher("fixtures","class", new String[]{"floor-fixture"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleUnitFillColor)));

        add(new VenueStyleMatcher("non_public_units","class", new String[]{"non-public-unit"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleUnitFillColor)));

        add(new VenueStyleMatcher("open_to_below_units","class", new String[]{"open-to-below-unit"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleOpenToBelowFillColor)));

        add(new VenueStyleMatcher("other_rooms","class", new String[]{"other-room"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleUnitFillColor)));

        add(new VenueStyleMatcher("rooms","class", new String[]{"room"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleUnitFillColor)));

        // Tests the "category" property rather than "class", so water features are selected
        // independently of the class values used by the other matchers.
        add(new VenueStyleMatcher("water","category", new String[]{"Water"},
                VenueStyleMatcherType.POLY_FILL,
                VenueLayerStyle.createWithFillColorValue(VMVenueStyleConstants.kDefaultStyleWaterFillColor)));

        // This entry is last in the list, so its line layer is the topmost layer of each floor.
        // getReferenceLayer depends on that position when it picks the final entry to build
        // "floor_openings_<floorId>".
        add(new VenueStyleMatcher("openings","class", new String[]{"walkway-opening", "elevator-opening",
                "stairwell-opening", "restroom-opening", "non-public-unit-opening", "other-room-opening",
                "restroomwomen-opening", "restroommen-opening", "room-opening"},
                VenueStyleMatcherType.LINE,
                VenueLayerStyle.createWithLineColorValue(VMVenueStyleConstants.kDefaultStyleWalkwayFillColor)));
    }};

    /**
     * The base URL is passed unchanged to BaseMapController.
     */
    public MapStyleLoader(String baseURL) { super(baseURL); }

    /**
     * Builds an unattached line layer on the fill's source and source layer. The caller must set
     * the filter and add it to the map. A null style gives default widths and zooms and visibility
     * NONE, so building outlines (always passed null) start hidden.
     */
    private static LineLayer createOutlineLayer(FillLayer fillLayer, Source source, VenueLayerStyle layerStyle) {
        // The id is "outlines_" plus the fill id. For example, fill "venue" gives
        // "outlines_venue", which addOutdoorRasterLayer looks up to place the outdoor art.
        String layerId = String.format(Locale.ENGLISH, "%s_%s", "outlines", fillLayer.getId());
        // Uses the fill's source id, so the outline draws from the same tiles as the fill it
        // traces.
        LineLayer outlineLayer = createLineLayer(layerId, source.getId());
        outlineLayer.setSourceLayer(fillLayer.getSourceLayer());

        // Each of the four values falls back to its default independently, so a style may override
        // only the minimum zoom, for example, and keep the other defaults.
        Float minZoom = layerStyle != null && layerStyle.getOutlineMinZoom() != null ? layerStyle.getOutlineMinZoom().floatValue()
                : VMVenueStyleConstants.kDefaultOutlineMinZoom;
        Float maxZoom = layerStyle != null && layerStyle.getOutlineMaxZoom() != null ? layerStyle.getOutlineMaxZoom().floatValue()
                : VMVenueStyleConstants.kDefaultOutlineMaxZoom;
        Float minWidth = layerStyle != null && layerStyle.getOutlineMinWidth() != null ? layerStyle.getOutlineMinWidth().floatValue()
                : VMVenueStyleConstants.kDefaultOutlineMinWidth;
        Float maxWidth = layerStyle != null && layerStyle.getOutlineMaxWidth() != null ? layerStyle.getOutlineMaxWidth().floatValue()
                : VMVenueStyleConstants.kDefaultOutlineMaxWidth;

        BaseLogger.logDebug(String.format(Locale.ENGLISH,
                "Creating outline layer for %s with minZoom/minWidth = %f/%f and maxZoom/maxWidth = %f/%f", layerId, minZoom, minWidth,
                maxZoom, maxWidth));

        // line width grows exponentially with the zoom level between the two stops
        outlineLayer.setProperties(PropertyFactory.lineWidth(CameraFunction.zoom(ExponentialStops.exponential(
                Stop.stop(minZoom, PropertyFactory.lineWidth(minWidth)),
                Stop.stop(maxZoom, PropertyFactory.lineWidth(maxWidth))))));

        // outline color falls back to the fill color, then to the default outline color
        int outlineColor;
        // Example: a style with fillColor set but no outlineColor gives an outline in the fill
        // color. A null style, or one with neither color, gives the default outline color.
        if (layerStyle != null && layerStyle.getOutlineColor() != null) {
            outlineColor = layerStyle.getOutlineColor();
        } else if (layerStyle == null || layerStyle.getFillColor() == null) {
            outlineColor = VMVenueStyleConstants.kDefaultStyleOutlineColor;
        } else {
            outlineColor = layerStyle.getFillColor();
        }
        outlineLayer.setProperties(lineColor(outlineColor),
                visibility(layerStyle != null ? layerStyle.getVisibility() : Property.NONE));
        return outlineLayer;
    }

    /**
     * Creates the floor's vector source and its matcher layers, stacking them upward from
     * referenceLayer. It then adds the shadow raster once and adds the common layers if the
     * floor's label layer does not exist yet. The source is created with the floor id as its id
     * argument, which applyLayerStyle later looks up with getSource(floorId).
     */
    private void loadFloorStyles(BaseMapBuildingFloor floor, Layer referenceLayer) {
        // Returns before touching floorVisibility, so a later call after dataBaseUrl is set can
        // still build this floor.
        if (dataBaseUrl == null) {
            BaseLogger.logWarn("tileBaseURL is null. Cannot load styles for floor until this has been initialized.");
            return;
        }

        // Both branches yield the floor's id, so floorId is the empty string only when the floor's
        // id is empty.
        String floorId = !floor.getId().isEmpty() ? floor.getId() : "";

        // Skip floors without an id unless their styles and shadows have already been loaded
        if (floorId.isEmpty() && (floorVisibility.get(floorId) == null || shadowLoadedFloors.get(floorId) == null)) {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Don't need to create style layers for %s", floor.getName()));
            return;
        }

        // Logging only; the layer list is read again after the common layers are added.
        List<Layer> allStyleLayers = this.getMapboxMap().getLayers();
        for (Layer layer : allStyleLayers) {
            BaseLogger.logInfo(String.format("BEFORE LOADING FLOOR %s Existing layer: %s", floor.getId(), layer.getId()));
        }

        BaseLogger.logInfo(String.format("Loading styles for floor %s starting above layer %s", floor.getId(), referenceLayer.getId()));
        // Advanced to each layer as it is added, so every later matcher is placed above all the
        // earlier ones.
        Layer layerToInsert = referenceLayer;

        // If we don't have the styles loaded yet, do so now
        if (floorVisibility.get(floorId) == null) {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Creating style layers for floor: %s", floorId));

            String tileUrlFormat = "%s/%s/%s";
            // Example: base "B" and floor "f2" give "B/f2/{z}_{x}_{y}.mvt". The {z}, {x} and {y}
            // placeholders are left for Mapbox to fill in per tile.
            String tileUrl = String.format(Locale.ENGLISH, tileUrlFormat, dataBaseUrl, floorId, "{z}_{x}_{y}.mvt");
            BaseLogger.logInfo(String.format(Locale.ENGLISH, "floor tiles url: %s", tileUrl));

            VectorSource tileSource = createVectorSource(floorId, new TileSet(String.format(Locale.ENGLISH, "tileset-%s", floorId), tileUrl));
            mapboxMap.addSource(tileSource);

            for (VenueStyleMatcher matcher : floorMatchers) {

                // Example: matcher "rooms" on floor "f2" gives "floor_rooms_f2". This id is also
                // the key used to look up the style.
                String layerName = String.format(Locale.ENGLISH, "floor_%s_%s", matcher.getName(), floorId);
                VenueLayerStyle matchStyle = style != null ? style.findStyleLayerForFloor(floor, layerName) : null;

                // hide the outlines of floor_vo_1 unless a style exists for them
                if (matchStyle == null && floorId.equals("floor_vo_1") && matcher.getName().equals("outlines")) {
                    matchStyle = hiddenStyle;
                }

                // skip over matchers whose style is marked as hidden
                if (matchStyle != null && matchStyle.isHidden()) {
                    continue;
                }

                // The base class's createLayer may return null, in which case the matcher is
                // skipped and layerToInsert stays on the previous layer.
                Layer newLayer = createLayer(matcher, layerName, tileSource);
                if (newLayer != null) {
                    BaseLogger.logVerbose(String.format(Locale.ENGLISH, "Creating layer %s for matcher %s: %s", newLayer.getId(), matcher.getKey(), TextUtils.join(",", matcher.getMatchList())));

                    switch (matcher.getType()) {
                        case POLY_FILL: {
                            // Filter.in keeps features whose key property equals any listed value.
                            // For restrooms, class "restroom", "restroommen" or "restroomwomen"
                            // all match.
                            Filter.Statement filter = Filter.in(matcher.getKey(), matcher.getMatchList());
                            FillLayer fillLayer = (FillLayer) newLayer;
                            // Inside the floor's tiles, the source layer is named after the floor
                            // id.
                            fillLayer.setSourceLayer(floorId);
                            fillLayer.setFilter(filter);
                            mapboxMap.addLayerAbove(fillLayer, layerToInsert.getId());
                            layerToInsert = fillLayer;
                            // The outline gets the same filter so it traces exactly the filled
                            // features, and it goes directly above its fill.
                            LineLayer outlineLayer = createOutlineLayer(fillLayer, tileSource, matchStyle);
                            outlineLayer.setFilter(filter);
                            mapboxMap.addLayerAbove(outlineLayer, layerToInsert.getId());
                            layerToInsert = outlineLayer;
                        }
                        break;
                        case LINE: {
                            LineLayer lineLayer = (LineLayer) newLayer;
                            lineLayer.setSourceLayer(floorId);
                            lineLayer.setFilter(Filter.in(matcher.getKey(), matcher.getMatchList()));
                            mapboxMap.addLayerAbove(lineLayer, layerToInsert.getId());
                            layerToInsert = lineLayer;
                        }
                        break;
                        // The floor matchers use only POLY_FILL and LINE, so this branch only logs
                        // for any other matcher type.
                        default: {
                            BaseLogger.logWarn(String.format(Locale.ENGLISH, "Unsupported layer matcher type: %d, name: %s", matcher.getType().ordinal(), matcher.getName()));
                        }
                        break;
                    }
                }
            }
        }

        // The shadow step runs once per floor until clearLayers empties shadowLoadedFloors.
        // addFloorShadowLayer adds its raster on top of the stack rather than relative to
        // layerToInsert.
        if (this.shadowLoadedFloors.get(floorId) == null) {
            addFloorShadowLayer(floor);
        }

        // This is null when the shadow style is absent or hidden, because then no raster was
        // added.
        Layer shadowLayer = mapboxMap.getLayer(String.format(Locale.ENGLISH, "floor_shadows_%s", floorId));

        // mark the floor as loaded once all styles have been added
        this.floorVisibility.put(floorId, true);
        // The floor's label layer is used as a marker for whether addFloorCommonLayers is still
        // needed. The common layers go above the shadow raster when it exists, and otherwise above
        // the last style layer added here.
        Layer commonLayerCheck = mapboxMap.getLayer(String.format(Locale.ENGLISH, "floor_labels_%s", floorId));
        if (commonLayerCheck == null) {
            BaseLogger.logInfo(String.format("Loading common layers for floor %s ABOVE layer %s", floorId, layerToInsert.getId()));
            this.addFloorCommonLayers(floor, (shadowLayer!= null) ? shadowLayer : layerToInsert);

            allStyleLayers = this.getMapboxMap().getLayers();
            for (Layer layer : allStyleLayers) {
                BaseLogger.logInfo(String.format("AFTER LOADING FLOOR %s layer: %s", floor.getId(), layer.getId()));
            }
        }
    }

    /**
     * A linear search by name over the floor matchers only. Building matcher names and unknown
     * names return null, and matcherName must not be null because equals is called on it.
     */
    @Override
    protected final VenueStyleMatcher findMatcher(String matcherName) {
        for (VenueStyleMatcher matcher : MapStyleLoader.floorMatchers) {
            if (matcherName.equals(matcher.getName())) {
                return matcher;
            }
        }
        return null;
    }

    @Override
    public final Layer getReferenceLayer(BaseMapBuildingFloor floor) {

            // The last floor matcher is "openings", so this resolves "floor_openings_<floorId>".
            // The result is null until that floor's layers are built, or when its openings style
            // is hidden.
            VenueStyleMatcher outlineMatcher = floorMatchers.get(floorMatchers.size() - 1);
            if (outlineMatcher != null) {
                String layerName = String.format(Locale.ENGLISH, "floor_%s_%s", outlineMatcher.getName(), floor.getId());
                BaseLogger.logDebug(String.format(Locale.ENGLISH, "Looking for custom layer insertion point: %s", layerName));
                return mapboxMap.getLayer(layerName);
            }
            return null;

    }

    /**
     * Only a ready map and a style with a fill create a per-unit layer. The layer sits above the
     * floor's openings layer with its outline directly above it. If the floor's source or
     * reference layer does not exist yet, the style is queued. The base class's applyLayerStyle
     * runs in every case, including when the map is not ready.
     */
    @Override
    public final void applyLayerStyle(VenueLayerStyle style, MapUnit unit) {
        if (this.mapReady && style.hasFillStyle()) {

            // Example: unit "u7" on floor "f2" gives "custom_shape_style_u7_f2".
            String layerId = String.format(Locale.ENGLISH, "%s_%s_%s", "custom_shape_style", unit.getId(), unit.getFloor().getId());
            Layer unitLayer = getMapboxMap().getLayer(layerId);

                // Matches a single feature: the one whose feature_id equals the unit id.
                VenueStyleMatcher matcher = new VenueStyleMatcher(layerId, "feature_id", new String[]{unit.getId()}, VenueStyleMatcherType.POLY_FILL);
                String floorId = unit.getFloor().getId();

                // An existing layer is reused, so a second call for the same unit only restyles it
                // and adds no duplicate layer.
                if (unitLayer == null) {

                    // This source exists only after loadFloorStyles has created it for the unit's
                    // floor.
                    Source tileSource = getMapboxMap().getSource(floorId);
                    if (tileSource != null) {
                        FillLayer newLayer = (FillLayer) createLayer(matcher, layerId, tileSource);

                        BaseLogger.logVerbose(String.format(Locale.ENGLISH, "Creating custom layer %s for map element %s", newLayer.getId(), unit.getId()));

                        Filter.Statement filter = Filter.in(matcher.getKey(), matcher.getMatchList());
                        newLayer.setSourceLayer(floorId);
                        newLayer.setFilter(filter);

                        Layer referenceLayer = getReferenceLayer(unit.getFloor());
                        if (referenceLayer != null) {
                            LineLayer outlineLayer = createOutlineLayer(newLayer, tileSource, style);
                            outlineLayer.setFilter(filter);

                            // The fill must be added first, because the outline is placed relative
                            // to the fill's id.
                            getMapboxMap().addLayerAbove(newLayer, referenceLayer.getId());
                            getMapboxMap().addLayerAbove(outlineLayer, newLayer.getId());

                            unitLayer = newLayer;

                        } else {
                            BaseLogger.logInfo(String.format(Locale.ENGLISH,
                                    "Cannot apply styles (layer id %s) to map element %s, missing reference layer...will re-attempt to apply style when the associated floor is visible. If yous ee this error after loading the floor, there may be an error.",
                                    layerId, unit.getId()));
                        }

                    } else {
                        BaseLogger.logDebug(String.format(Locale.ENGLISH,
                                "Cannot apply styles (layer id: %s to map element %s, missing tile source %s.. " +
                                        "will re-attempt to apply style when teh " +
                                        "associated floor is visible, and therefore tile sources should have been created. If you see this error after loading the floor, there may be an error.", layerId, unit.getId(), floorId));
                    }

                }

            // applyStyleToLayer gets null as its third argument here. A queued style waits for
            // addPendingUnitStyle's later handling in the base class.
            if (unitLayer != null) {
                applyStyleToLayer(style, unitLayer, null);
            } else {
                // keep the style so it can be applied once the floor is loaded
                this.addPendingUnitStyle(style, unit);
            }
        }

        super.applyLayerStyle(style, unit);
    }

    /**
     * First the base class setup runs, then the venue, building and outdoor layers are built. This
     * order means the building outline layers already exist when applyPendingStyles looks for its
     * fallback anchor.
     */
    @Override
    public final void loadVenue(com.fenterio.vmms.vmd.model.Map map, VenueStyle venueStyle, String venueId, Integer buildingNumber, List<MapBuildingFloor> buildingFloors, List<MapOutdoorBuildingFloor> outdoorFloors, String iconUrl, String fontUrl, String dataTilesUrl, String commonTilesUrl) {

        BaseLogger.logInfo(MapStyleLoader.class.getSimpleName() +": Begin: setupMap");

        super.loadVenue(map, venueStyle, venueId, buildingNumber, buildingFloors, outdoorFloors, iconUrl, fontUrl, dataTilesUrl, commonTilesUrl);

        // addVenueLayers creates the venue source, the venue and building layers and the outdoor
        // floors. applyPendingStyles then uses these as anchors.
        addVenueLayers();

        this.applyPendingStyles(buildingFloors);
        this.applyFloorStyles(buildingFloors);

        this.updateBuildingVisibility();
        BaseLogger.logInfo(MapStyleLoader.class.getSimpleName() +": End: setupMap");

    }

    /**
     * Adds the shadow layer for the given floor if a visible style exists for it.
     *
     * @param floor The floor to show
     */
    public final void addFloorShadowLayer(final BaseMapBuildingFloor floor) {
        final String floorId = floor.getId() != null ? floor.getId() : "";
        String shadowsLayerId = String.format(Locale.ENGLISH, "floor_shadows_%s", floorId);
        VenueLayerStyle layerStyle = this.style != null ? this.style.findStyleLayerForFloor(floor, shadowsLayerId) : null;
        if (layerStyle != null && !layerStyle.isHidden()) {
            String tileUrlFormat = "%s/%s/%s";
            // Example: base "B" and floor "f2" give "B/f2/{z}_{x}_{y}_512{ratio}.png". The source
            // is created with a tile size of 512.
            String rasterTileUrl = String.format(Locale.ENGLISH, tileUrlFormat, dataBaseUrl, floorId, "{z}_{x}_{y}_512{ratio}.png");

            RasterSource source = new RasterSource(shadowsLayerId, new TileSet("floor-shadows-tileset", rasterTileUrl), 512);
            mapboxMap.addSource(source);
            RasterLayer layer = createRasterLayer(shadowsLayerId, source.getId());
            // addLayer places the raster at the top of the current stack rather than next to a
            // named layer.
            mapboxMap.addLayer(layer);
        }
        this.shadowLoadedFloors.put(floorId, true);
    }

    /**
     * Loads the style layers for each of the given floors.
     *
     * @param buildingFloors the floors to load the styles for
     */
    @Override
    public final void applyPendingStyles(List<? extends BaseMapBuildingFloor> buildingFloors) {
        // Each floor is anchored on the topmost non-symbol layer at the time it is processed, so
        // floors loaded earlier in the loop raise the anchor for later ones. The base class's
        // applyPendingStyles receives the whole list and runs once for each floor that loads.
        for (BaseMapBuildingFloor floor : buildingFloors) {

            Layer referenceLayer = null;
            for (int i = this.mapboxMap.getLayers().size() - 1; i >= 0; i--) {
                Layer candidate = this.mapboxMap.getLayers().get(i);
                // use the topmost layer that is not a symbol layer
                if (!(candidate instanceof SymbolLayer)) {
                    referenceLayer = candidate;
                    break;
                }
            }

            // This is the outline that addVenueLayers creates for each building's
            // "building_outlines_<id>" fill. For example, building "b1" gives
            // "outlines_building_outlines_b1". It is used only when no non-symbol layer exists.
            String bldgAreaLayerId = String.format(Locale.ENGLISH, "%s_building_outlines_%s", "outlines", floor.getMapBuilding().getId());
            Layer outlineLayer = this.mapboxMap.getLayer(bldgAreaLayerId);
            // When neither anchor exists, the floor is skipped and neither loadFloorStyles nor the
            // base class's applyPendingStyles runs for it.
            if (outlineLayer == null && referenceLayer == null) {
                BaseLogger.logDebug("Can't load styles for floor - building outlines layer has not been initialized yet.");
            } else {
                if (referenceLayer == null) {
                    referenceLayer = outlineLayer;
                }
                this.loadFloorStyles(floor, referenceLayer);
                super.applyPendingStyles(buildingFloors);
            }
        }
    }

    /**
     * Rebuilds the outdoor and shadow rasters, which clearLayers removed. Floors already recorded
     * in floorVisibility keep their style layers, and only their shadows and any missing common
     * layers are added back.
     */
    @Override
    public final void applyStyle() {
        // clearLayers removes the "outdoors" and shadow sources first. This lets addOutdoorRasterLayer
        // and the shadow loading add them again under the same ids.
        this.clearLayers();
        this.addOutdoorRasterLayer();
        this.applyPendingStyles(this.buildingFloors);
        this.applyFloorStyles(this.outdoorFloors);
        this.applyFloorStyles(this.buildingFloors);

        this.updateBuildingVisibility();
        // Cleared only after every layer has been added and visibility updated.
        this.stylePending = false;

        BaseLogger.logVerbose("STYLE APPLIED: Style layers: ");
        List<Layer> layers = this.mapboxMap.getLayers();
        for (Layer layer : layers) {
            BaseLogger.logVerbose(String.format(Locale.ENGLISH, "Layer: %s, visible: %s", layer.getId(), layer.getVisibility()));
        }
    }

    /**
     * A building's layers are hidden when at least one of its floors is in buildingFloors, and
     * shown otherwise. Example: with a floor of "b1" loaded, b1's building layers get NONE while
     * "b2" with no loaded floors stays VISIBLE.
     */
    @Override
    public final void updateBuildingVisibility() {
        super.updateBuildingVisibility();

        // collect the buildings that have active floors; their building layers are hidden
        Map<String, Boolean> activeBldgs = new HashMap<>();
        for (MapBuildingFloor floor : buildingFloors) {
            activeBldgs.put(floor.getMapBuilding().getId(), true);
        }
        Map<String, MapBuilding> buildings = venueMap.getBuildings();

        for (Map.Entry<String, MapBuilding> entry : buildings.entrySet()) {
            String key = entry.getKey();
            Boolean isActiveBuilding = activeBldgs.containsKey(key);
            for (VenueStyleMatcher matcher : buildingStyleMatchers) {
                String layerName = String.format(Locale.ENGLISH, "building_%s_%s", matcher.getName(), key);
                Layer layer = getMapboxMap().getLayer(layerName);
                // With a venue style loaded, the matcher default is not used. A layer that has no
                // entry in that style is left unchanged, including its visibility.
                VenueLayerStyle matchStyle = style != null ? style.findStyleLayerForBuilding(entry.getValue(), layerName) : matcher.getDefaultStyle();
                if (layer != null && matchStyle != null) {
                    applyStyleToLayer(matchStyle, layer, null);
                    layer.setProperties(PropertyFactory.visibility((isActiveBuilding) ? Property.NONE : Property.VISIBLE));
                    BaseLogger.logDebug(String.format(Locale.ENGLISH, "Setting layer %s to visible = %s", layer.getId(), layer.getVisibility()));
                }
            }
        }
    }

    /**
     * Adds the venue fill and outline, sets fillLayer, adds the outdoor raster and outdoor floors,
     * then a fill and outline per building below the first symbol layer. It finishes with the base
     * class's building layers, visibility and the outdoor floor styles.
     */
    public final void addVenueLayers() {

        String tileUrlFormat = "%s/%s/%s";
        String tileFormat = "{z}_{x}_{y}.mvt";

        LatLngBounds venueBounds = venueMap.getCoordinates() != null ? new LatLngBounds(venueMap.getCoordinates()) : null;

        Float minZoom = Float.valueOf((float)mapboxMap.getMinZoomLevel());
        Float maxZoom = Float.valueOf((float)mapboxMap.getMaxZoomLevel());

        String outlinesSourceId = "building_outlines_1";

        // Example: base "B" gives "B/building_outlines_1/{z}_{x}_{y}.mvt". The venue and all
        // building footprints are read from this one source.
        String tileUrl = String.format(Locale.ENGLISH, tileUrlFormat, dataBaseUrl, outlinesSourceId, tileFormat);

        TileSet venueTileSet = new TileSet("2.2.0", tileUrl);
        venueTileSet.setMinZoom(minZoom);
        venueTileSet.setMaxZoom(maxZoom);
        venueTileSet.setVersion("1.0.0");
        venueTileSet.setName(outlinesSourceId);

        // Bounds are set only when the venue has coordinates, passed as west, south, east, north.
        if (venueBounds != null) {
            venueTileSet.setBounds((float)venueBounds.southwest.longitude, (float)venueBounds.southwest.latitude, (float)venueBounds.northeast.longitude, (float)venueBounds.northeast.latitude);
        }

        VectorSource tileSource = createVectorSource(outlinesSourceId, venueTileSet);
        mapboxMap.addSource(tileSource);

        Filter.Statement filter = Filter.eq("feature_id", "venue_outdoors");
        FillLayer newLayer = createFillLayer("venue", tileSource.getId());
        newLayer.setSourceLayer(outlinesSourceId);
        newLayer.setFilter(filter);

        VenueLayerStyle venueStyle = style != null ? style.findStyleLayerWithId(newLayer.getId()) : null;


        LineLayer venueOutlineLayer = null;
        if (venueStyle != null) {
            BaseLogger.logDebug("Applying style to venue layer");

            // A fill color takes precedence over a fill pattern. The default venue color is used
            // only when the style has neither.
            if (venueStyle.getFillColor() != null) {
                newLayer.setProperties(fillColor(venueStyle.getFillColor()));
            } else if (venueStyle.getFillPattern() != null) {
                newLayer.setProperties(fillPattern(venueStyle.getFillPattern()));
            }

            if (venueStyle.getFillColor() == null && venueStyle.getFillPattern() == null) {
                newLayer.setProperties(fillColor(VMVenueStyleConstants.kDefaultStyleVenueFillColor));
                BaseLogger.logDebug("No venue fillColor/fillPattern specified. Setting default venue fill color to " + ColorFormatter.toHexColor(VMVenueStyleConstants.kDefaultStyleVenueFillColor));
            }

            venueOutlineLayer = createOutlineLayer(newLayer, tileSource, venueStyle);
            //apply any needed layer properties
            newLayer.setProperties(visibility(venueStyle.getVisibility()));

        } else {

            // Without a venue style, the outline is given the venue fill color, but
            // createOutlineLayer has already set it to visibility NONE.
            newLayer.setProperties(fillColor(VMVenueStyleConstants.kDefaultStyleVenueFillColor));
            venueOutlineLayer = createOutlineLayer(newLayer, tileSource, null);
            venueOutlineLayer.setProperties(lineColor(VMVenueStyleConstants.kDefaultStyleVenueFillColor));

        }

        venueOutlineLayer.setFilter(filter);

        BaseLogger.logDebug("Creating venue layer");

        // referenceLayerId comes from the base class, and the venue outline goes directly above
        // the venue fill.
        this.mapboxMap.addLayerAbove(newLayer, this.referenceLayerId);
        this.mapboxMap.addLayerAbove(venueOutlineLayer, newLayer.getId());

        // addOutdoorRasterLayer needs fillLayer, so it can only run after this assignment.
        this.fillLayer = newLayer;

        this.addOutdoorRasterLayer();

        // Outdoor floors stack above the "outdoors" raster. When that raster was not added because
        // its style is absent or hidden, they stack above the venue outline instead.
        Layer referenceLayer = this.mapboxMap.getLayer("outdoors");
        for (MapOutdoorBuildingFloor floor : this.outdoorFloors) {
            this.loadFloorStyles(floor, referenceLayer != null ? referenceLayer : venueOutlineLayer);
        }

        // This anchor comes from the base class. When it returns null, no building fills or
        // outlines are added at all.
        Layer insertLayer = this.findSymbolLayerAboveReference();
        if (insertLayer != null) {
            Layer previousLayer = null;
            // the first building layer goes below the insertion layer, the rest stack above each other
            boolean addBefore = true;
            Set<String> buildingIds = this.venueMap.getBuildings().keySet();
            for (String bldgId : buildingIds) {

                for (VenueStyleMatcher matcher : MapStyleLoader.buildingMatchers) {
                    String layerName = String.format(Locale.ENGLISH, "building_%s_%s", matcher.getName(), bldgId);
                    // The cast holds because the single building matcher is POLY_FILL.
                    newLayer = (FillLayer) this.createLayer(matcher, layerName, tileSource);
                    if (newLayer != null) {
                        // Filtered on feature_id equal to the building id. For example, "b1"
                        // selects that building's footprint from the shared venue tiles.
                        filter = Filter.eq("feature_id", bldgId);
                        newLayer.setSourceLayer(outlinesSourceId);
                        newLayer.setFilter(filter);
                        BaseLogger.logDebug("Creating layer " + layerName);

                        // Every later building layer goes above the previous building's outline,
                        // which is itself below the symbol layer. As a result, the whole group of
                        // buildings stays under that symbol layer in map order.
                        if (addBefore) {
                            this.mapboxMap.addLayerBelow(newLayer, insertLayer.getId());
                            addBefore = false;
                        } else {
                            this.mapboxMap.addLayerAbove(newLayer, previousLayer.getId());
                        }
                        LineLayer bldgOutlineLayer = this.createOutlineLayer(newLayer, tileSource, null);
                        bldgOutlineLayer.setFilter(filter);
                        this.mapboxMap.addLayerAbove(bldgOutlineLayer, newLayer.getId());
                        // previousLayer is set only after the first layer is added, so the
                        // addLayerAbove branch always has a layer to refer to.
                        previousLayer = bldgOutlineLayer;
                    }
                }

            }
        } else {
            BaseLogger.logWarn("Could not find reference style layer to insert building outlines above.... " +
                    "Make sure you have at least one outdoor floor active!");
            BaseLogger.logWarn("..The following layers are all that exist:");
            List<Layer> layers = this.mapboxMap.getLayers();

            for (Layer layer : layers) BaseLogger.logWarn("..id: " + layer.getId());
        }

        this.addBuildingLayers();

        this.updateBuildingVisibility();
        // Outdoor floor styles are applied only after loadFloorStyles has created their layers
        // above.
        this.applyFloorStyles(this.outdoorFloors);

    }

    /**
     * Removes every layer and then every source whose id starts with "outdoors" or
     * "floor_shadows". This covers "floor_shadows_<floorId>" for every floor. The matching layers
     * are removed before the matching sources for each prefix.
     */
    public final void clearLayers() {
        List<String> editableStyleIDs = new ArrayList<String>() {{
            add("outdoors");
            add("floor_shadows");
        }};
        for (String editableStyleID : editableStyleIDs) {

            List<Layer> layers = this.mapboxMap.getLayers();
            // Iterates from the end of a list fetched once per prefix, removing matches by
            // reference.
            for (int i = layers.size() - 1; i >= 0; i--) {
                Layer layer = layers.get(i);
                if (layer.getId().startsWith(editableStyleID)) {
                    BaseLogger.logInfo(String.format(Locale.ENGLISH, "Removing style layer from map '%s'", layer.getId()));
                    this.mapboxMap.removeLayer(layer);
                }
            }

            List<Source> sources = this.mapboxMap.getSources();
            for (int i = sources.size() - 1; i >= 0; i--) {
                Source source = sources.get(i);
                if (source.getId().startsWith(editableStyleID)) {
                    BaseLogger.logInfo(String.format(Locale.ENGLISH, "Removing style source '%s'", source.getId()));
                    this.mapboxMap.removeSource(source);
                }
            }
        }
        // This lets addFloorShadowLayer re-create the shadow rasters removed above on the next load.
        this.shadowLoadedFloors.clear();
    }

    /**
     * Adds nothing unless the style has a non-hidden "outdoors" entry and fillLayer has been set.
     * The local variable named style hides the field, which is read here through this.style.
     */
    public final void addOutdoorRasterLayer() {
        //First try to fetch the outdoor art from tiles/styles
        //If there's no style, or the style has hidden flag set to true, skip this
        VenueLayerStyle style = null;
        if (this.style != null) {
            style = this.style.findStyleLayerForFloor(null, "outdoors");
        }
        if (style != null && !style.isHidden()) {

            if (fillLayer != null) {

                String outdoorTileUrlFormat = "%s/%s/%s";
                String outdoorsLayerId = "outdoors";
                // Takes the first outdoor floor's id when it is present and non-empty. Example: an
                // empty outdoorFloors list gives "floor_vo_1", and a first floor "of1" gives
                // "of1".
                String floorId = !this.outdoorFloors.isEmpty() && this.outdoorFloors.get(0) != null && !this.outdoorFloors.get(0).getId().isEmpty() ? this.outdoorFloors.get(0).getId() : "floor_vo_1";
                String rasterTileUrl = String.format(Locale.ENGLISH, outdoorTileUrlFormat, dataBaseUrl, floorId, "{z}_{x}_{y}_512{ratio}.png");
                BaseLogger.logDebug(String.format(Locale.ENGLISH, "Outdoor Raster config path: %s", rasterTileUrl));
                // The source and layer both use the id "outdoors", which clearLayers matches by
                // prefix so this method can add them again.
                RasterSource source = new RasterSource(outdoorsLayerId, new TileSet("outdoor-art-tileset", rasterTileUrl), 512);
                mapboxMap.addSource(source);
                RasterLayer layer = createRasterLayer(outdoorsLayerId, source.getId());
                BaseLogger.logDebug("Creating layer " + outdoorsLayerId);

                //Place the outdoor art above the outlines layer if present
                String outlineLayerId = String.format(Locale.ENGLISH, "%s_%s", "outlines", fillLayer.getId());
                Layer outlinesLayer = mapboxMap.getLayer(outlineLayerId);
                mapboxMap.addLayerAbove(layer, outlinesLayer != null ? outlinesLayer.getId() : this.fillLayer.getId());
            }
        }
    }

}
