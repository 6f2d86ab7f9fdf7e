/*
 * Hosts an indoor venue map with point-to-point walking directions. onCreate builds the map view
 * and a walking-path overlay, then doInitialSetup starts an asynchronous venue load whose result
 * arrives in didFinishLoadingMap, which fills the floor selector, adds the directions fragment and
 * configures the map view. Route finding is a chain of callbacks: handleDirectionsAction requests
 * a waypath, didFinishFindingWaypath requests turn-by-turn steps, and
 * didFinishCreatingTurnByTurnDirections hands both to the overlay and the text list. The shared
 * flags hasDirections and topBarIsOpen decide how the header, the directions button and the top
 * bar are drawn and animated.
 */
package com.qualalix.skyview.wayfinding;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SizeF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenterio.vmms.android.annotations.FloorChangePointAnnotation;
import com.fenterio.vmms.android.annotations.LandmarkAnnotation;
import com.fenterio.vmms.android.annotations.MapAnnotation;
import com.fenterio.vmms.android.annotations.PointAnnotation;
import com.fenterio.vmms.android.interfaces.MapViewDelegate;
import com.fenterio.vmms.android.interfaces.WalkingPathOverlayDelegate;
import com.fenterio.vmms.android.model.AndroidCallback;
import com.fenterio.vmms.android.model.Styling.VenueLayerStyle;
import com.fenterio.vmms.android.model.Styling.VenueStyle;
import com.fenterio.vmms.android.model.VMDAssetFile;
import com.fenterio.vmms.android.ui.MapView;
import com.fenterio.vmms.android.ui.wayfinding.BaseWalkingPathOverlay;
import com.fenterio.vmms.android.ui.wayfinding.VectorWalkingPathOverlay;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.MapDelegate;
import com.fenterio.vmms.vmd.interfaces.VMDCallback;
import com.fenterio.vmms.vmd.model.BaseMapBuilding;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.fenterio.vmms.vmd.model.CustomMapInfo;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.vmd.model.MapBuilding;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.vmd.model.MapUnit;
import com.fenterio.vmms.vmd.model.VMDZipFileCollection;
import com.fenterio.vmms.wayfinding.WayfindingDelegate;
import com.fenterio.vmms.wayfinding.enums.MapUnitType;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.fenterio.vmms.wayfinding.model.MapDirectionStepList;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.WayfindingOptions;
import com.fenterio.vmms.wayfinding.model.Waypath;
import com.fenterio.vmms.wayfinding.model.WaypathSegment;
import com.fenterio.vmms.wayfinding.model.Waypoint;
import com.qualalix.skyview.AmericanAirlinesActivity;
import com.qualalix.skyview.R;
import com.qualalix.skyview.wayfinding.fragments.DirectionsFragment;
import com.qualalix.skyview.wayfinding.fragments.FloorSelectorFragment;
import com.qualalix.skyview.wayfinding.fragments.TextDirectionsFragment;
import com.qualalix.skyview.wayfinding.model.BaseFloorItem;
import com.qualalix.skyview.wayfinding.model.BaseFloorItemComparator;
import com.qualalix.skyview.wayfinding.model.FloorItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Demonstration of multiple ways to interact with the {@link com.fenterio.vmms.android.ui.MapView}
 */
public class AmericanAirlinesWayfindingActivity extends AppCompatActivity implements TextDirectionsFragment.OnTextDirectionsFragmentInteractionListener, FloorSelectorFragment.OnFloorFragmentInteractionListener,
        MapDelegate,
        WayfindingDelegate, MapViewDelegate, WalkingPathOverlayDelegate {
    private final String TAG = AmericanAirlinesActivity.class.getSimpleName();

    // DP of the bar when it is open/closed
    private final int TOP_BAR_HEIGHT_CLOSED_DP = 50;
    private final int TOP_BAR_HEIGHT_OPEN_DP = 180;
    /**
     * Full height in dp of the show-directions strip that showHideDirectionsButton expands to; it
     * is converted to pixels on each call.
     */
    private final int SHOW_DIRECTIONS_BUTTON_HEIGHT = 50;
    /**
     * Background style URL, passed to the map view only when the activity is embedded and the
     * "nomap" extra does not disable the map.
     */
    private final String MAPBOX_SAMPLE_STYLE = "mapbox://styles/mapbox/streets-v10";

    protected MapView mapView;
    /**
     * Holds the chosen start and end waypoints, the current waypath and steps, and the current
     * floors; most handlers read or reset route state through it.
     */
    private BaseWalkingPathOverlay walkingPathOverlay;
    private FloorSelectorFragment floorSelectorFragment;
    /**
     * Stays null until didFinishLoadingMap adds the fragment, so updateDirectionTextViews checks
     * it before use.
     */
    private DirectionsFragment     directionsFragment;

    private VenueStyle venueStyle;
    private Map venueMap;
    private CustomMapInfo customMapInfo;
    /**
     * Stored by didFinishFindingWaypath because the later turn-by-turn callback receives only the
     * steps, and the overlay is given both together.
     */
    private Waypath waypath;

    /**
     * Restarted at each stage of the route chain, so each log line reports the time of its own
     * stage rather than the total.
     */
    private long performanceStartTime;

    /**
     * True only between a successful turn-by-turn result and the next clearDirections or route
     * failure; it selects the header text and how the directions button collapses.
     */
    private boolean hasDirections;
    /**
     * Flipped by showHideTopBar as soon as its animation starts, so a later check in the same
     * handler sees the new value and does not animate again.
     */
    private boolean topBarIsOpen;

    private ProgressDialog loadingDialog;

    /**
     * Pixel heights of the top bar, computed once in onCreate from the dp constants; at density
     * 2.0 they are 360 px open and 100 px closed.
     */
    private int topBarHeightOpen;
    private int topBarHeightClosed;
    /**
     * Set when the map view itself fails to load; didFinishLoadingMap then skips map setup but
     * still fills the floor list and dismisses the dialog.
     */
    private boolean mapViewLoadError;

    /**
     * Built around a main-looper Handler and passed to both the venue load and the waypath search.
     */
    private VMDCallback callback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The two extras only choose which mapView.onCreate overload runs: the styled background
        // is used when "embedded" is true (its default) and "nomap" is false (its default).
        boolean embedded = getIntent().getBooleanExtra("embedded",true);
        boolean nomap = getIntent().getBooleanExtra("nomap",false);
        // Called before super.onCreate and before setContentView inflates the layout that contains
        // the MapView.
        MapView.init(getApplicationContext());
        super.onCreate(savedInstanceState);

        this.callback = new AndroidCallback(new Handler(Looper.getMainLooper()));
        setContentView(R.layout.activity_american_airlines_wayfinding);

        // Passing null makes animateOverlay move both panels below the screen with zero duration,
        // so they start hidden without a visible slide.
        hideDirections(null);
        hideFloorSelector(null);

        floorSelectorFragment = (FloorSelectorFragment) getSupportFragmentManager().findFragmentById(R.id.frag_floor_selector);

        // applyDimension scales by the display density; for example, at density 3.0, 50 dp gives
        // 150 px and 180 dp gives 540 px.
        topBarHeightClosed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOP_BAR_HEIGHT_CLOSED_DP, getResources().getDisplayMetrics());
        topBarHeightOpen = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOP_BAR_HEIGHT_OPEN_DP, getResources().getDisplayMetrics());

        mapView = findViewById(R.id.mapView);
        // The delegate is set before mapView.onCreate so that the view-level load callbacks reach
        // this activity.
        mapView.setDelegate(this);

        Log.i(TAG, "Creating map, embedded = " + embedded);
        if (embedded && !nomap) {
            mapView.onCreate(savedInstanceState, this, MAPBOX_SAMPLE_STYLE);      // we use the Mapbox style Json to render the map background
        } else {
            mapView.onCreate(savedInstanceState, this);
        }

        // The overlay is created after mapView.onCreate and, like floorSelectorFragment, before
        // doInitialSetup starts the load, because didFinishLoadingMap uses both.
        walkingPathOverlay = new VectorWalkingPathOverlay(mapView);
        walkingPathOverlay.setDisplayAllWaypoints(AppConstants.DISPLAY_ALL_WAYPOINTS);
        walkingPathOverlay.setHighlightSelectedStep(AppConstants.HIGHLIGHT_SELECTED_STEP);
        walkingPathOverlay.setDelegate(this);

        doInitialSetup();
    }

    /**
     * Load the code for the defined venue
     */
    protected void doInitialSetup() {
        // The dialog stays up until didFinishLoadingMap, didFailToLoadMapWithError or
        // didFailToLoadMapView dismisses it.
        loadingDialog = ProgressDialog.show(this, "Loading", "Map is loading...");
        loadingDialog.show();

        // The style file and the zip are both read from the app assets; the zip path repeats the
        // property name as folder and file, so property "demo" gives "demo/demo.zip".
        final VMDAssetFile venueStyleFile = new VMDAssetFile("style_default.json", getAssets());

        venueStyle = new VenueStyle(venueStyleFile, AppConstants.MAP_PROPERTY);

        final VMDAssetFile vmZipFile = new VMDAssetFile(String.format(Locale.ENGLISH, "%s/%s.zip", AppConstants.MAP_PROPERTY, AppConstants.MAP_PROPERTY), this.getApplicationContext().getAssets());
        // The collection is given the app cache directory path alongside the asset zip.
        VMDZipFileCollection fileCollection = new VMDZipFileCollection(vmZipFile, getApplicationContext().getCacheDir().getAbsolutePath());
        // Passing this as the delegate routes the outcome to didFinishLoadingMap or
        // didFailToLoadMapWithError.
        Map.load(fileCollection, this, this.callback);
    }

    @Override
    public Boolean shouldChangeCameraPosition(LatLng point, double zoom, double bearing) {
        // Every camera change requested on the map is allowed.
        return true;
    }

    /**
     * Handles the button in two stages. The first press opens the top bar and puts the overlay
     * into point selection, after which map taps reach didSelectUnit. A later press with both
     * points set either rejects identical points or starts the waypath search, whose result comes
     * back through didFinishFindingWaypath or didFailToFindWaypathWithError.
     */
    public void handleDirectionsAction(View v) {
        // TOP BAR is closed, open it first
        if (!topBarIsOpen) {
            // showHideTopBar with false opens the bar.
            showHideTopBar(false);
        }

        // if we are not selecting points yet, update UI and wait for user to tap the map to select
        if (!walkingPathOverlay.isSelectingPoints()) {
            walkingPathOverlay.setSelectingPoints(true);
        } else {        // get directions
            // If a point is still missing, the press does nothing and selection mode stays on.
            if (walkingPathOverlay.getStartingWaypoint() == null || walkingPathOverlay.getEndingWaypoint() == null) {
                return;
            }
            if (walkingPathOverlay.getStartingWaypoint().equals(walkingPathOverlay.getEndingWaypoint())) {
                new AlertDialog.Builder(this)   // Confirmation dialog
                        .setTitle("Invalid Points")
                        .setMessage("The start and end point cannot be the same.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Selection is switched back on and the directions fragment is
                                // refreshed, so the user can pick a different point.
                                walkingPathOverlay.setSelectingPoints(true);
                                updateDirectionTextViews();
                            }
                        })
                        .show();
            } else {
                // Marks the start of the search timing that didFinishFindingWaypath logs.
                performanceStartTime = System.currentTimeMillis();
                WayfindingOptions options = new WayfindingOptions(true, false);
                mapView.getMap().findWaypathBetweenWaypoints(walkingPathOverlay.getStartingWaypoint(), walkingPathOverlay.getEndingWaypoint(), options, this, this.callback);
            }
        }
    }


    /**
     * Lets you clear the waypath and directions and mark that you are done directions
     * @param v the view object
     */
    public void goBack(View v) {
        // Closing the bar here also flips topBarIsOpen, so the same check inside clearDirections
        // then skips a second animation.
        if (topBarIsOpen) {
            showHideTopBar(true);
        }
        // Map and overlay state are reset first so that updateUI, which reads the overlay's
        // waypoints and hasDirections, draws from the cleared state.
        mapView.setSelectedUnit(null);
        walkingPathOverlay.reset();
        clearDirections();
        updateUI();
    }

    public void showDirections(View v) {
        FrameLayout frmLayoutDirections = findViewById(R.id.fl_text_directions_container);
        animateOverlay(frmLayoutDirections, false, v);
    }

    public void hideDirections(View v) {
        FrameLayout frmLayoutDirections = findViewById(R.id.fl_text_directions_container);
        animateOverlay(frmLayoutDirections, true, v);
    }

    public void showFloorSelector(View v) {
        FrameLayout frmLayoutFloorSelector = findViewById(R.id.fl_floor_selector_container);
        animateOverlay(frmLayoutFloorSelector, false, v);
    }

    public void hideFloorSelector(View v) {
        FrameLayout frmLayoutFloorSelector = findViewById(R.id.fl_floor_selector_container);
        animateOverlay(frmLayoutFloorSelector, true, v);
    }

    /**
     * Called for taps in the text list, taps on floor-change annotations and the first step of a
     * new route. The floor is switched only when the segment's floor is found and its id differs
     * from both the overlay's current indoor floor and its current outdoor floor; the overlay then
     * handles the segment itself.
     */
    public void onSegmentSelected(WaypathSegment segment) {
        MapBuildingFloor floor = mapView.getMap().findFloorWithId(segment.getFloorId());
        if (floor != null &&
                !walkingPathOverlay.getCurrentFloor().getId().equals(floor.getId()) &&
                !walkingPathOverlay.getCurrentOutdoorFloor().getId().equals(floor.getId()) ) {
            updateFloor(floor);
        }
        walkingPathOverlay.onSegmentSelected(segment);
    }

    /**
     * Restyles every unit on the floor whose id ends in "2" with fixed fill, outline and label
     * colors. Label colors apply only to labeled units that are not walkways, and the unit
     * "floor_fixture_b1_f1_2" gets its own outline color and a maximum outline width of 10 instead
     * of 20. The outline widths span the map view's whole zoom range.
     */
    private void applyCustomStylesToFloor(BaseMapBuildingFloor floor) {
        for (MapUnit unit : floor.getMapUnits()) {
            if (unit.getId().endsWith("2")) {
                VenueLayerStyle unitStyle = new VenueLayerStyle();
                unitStyle.setFillColor(0xff00ff00);
                unitStyle.setOutlineColor(0xffff0000);
                if (unit.hasLabel() && unit.getType() != MapUnitType.WALKWAY) {
                    unitStyle.setFontColor(0xff0000ff);
                    unitStyle.setFontStrokeColor(0xffffff00);
                    unitStyle.setFontStrokeWidth(5f);
                }
                unitStyle.setOutlineMaxWidth(20f);
                if (unit.getId().equals("floor_fixture_b1_f1_2")) {
                    unitStyle.setOutlineColor(Color.GREEN);
                    unitStyle.setOutlineMaxWidth(10f);
                }
                unitStyle.setOutlineMinWidth(0.1f);
                unitStyle.setOutlineMinZoom(mapView.getMinZoom());
                unitStyle.setOutlineMaxZoom(mapView.getMaxZoom());
                mapView.setStyleForMapUnit(unitStyle, unit);
            }
        }
    }

    /**
     * Renders the floor-change layout into a bitmap. The view is measured and laid out at a fixed
     * height of 55 dp and its own measured width, then its background and contents are drawn onto
     * a new ARGB_8888 bitmap. At density 2.0 the bitmap is 110 px high.
     */
    private Bitmap getFloorChangeBitmap(String direction, String nextFloor) {
        Bitmap bitmap;
        LayoutInflater inflater = (LayoutInflater) mapView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_floor_change, null);
        TextView tvDirection = view.findViewById(R.id.tvFloorChangeDirection);
        TextView tvNextFloor = view.findViewById(R.id.tvNextFloor);
        tvDirection.setText(direction);
        tvNextFloor.setText(nextFloor);
        int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, mapView.getContext().getResources().getDisplayMetrics());
        view.measure(View.MeasureSpec.UNSPECIFIED, height);
        view.layout(0, 0, view.getMeasuredWidth(), height);
        view.buildDrawingCache();
        bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns null when the asset cannot be opened or decoded; the error is logged, and the stream
     * is closed in every case.
     */
    private static Bitmap getBitmapFromAsset(Context context, String filePath) {
        BaseLogger.logDebug("Getting bitmap from asset: " + filePath);
        AssetManager assetManager = context.getAssets();

        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            BaseLogger.logError("Error getting bitmap from asset: " + filePath + " - " + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Used to turn the map view's pixel size into dp before the camera is fixed on a floor.
     */
    private int toDP(int px) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Divides by the display density, the same factor used for dp elsewhere. For example,
        // with density 2.0 a width of 1080px becomes 540.
        return Math.round(px / dm.density);
    }


    /*********************************************************************************************************************************************************************************
     * Update the main UI based on action taken
     ********************************************************************************************************************************************************************************/
    private void updateUI() {
        // Rebuilds the header and the directions button from hasDirections and the overlay's
        // waypoints. Any exception is logged rather than thrown, so a failed refresh leaves the
        // previous UI in place.
        try {
            if (hasDirections) {
                Waypoint endingWaypoint = walkingPathOverlay.getEndingWaypoint();
                // The waypoint name is the default, a non-empty public description replaces it,
                // and "Room" is shown only when the result is null.
                String nodeName = walkingPathOverlay.getEndingWaypoint().getName();
                if (endingWaypoint != null && !endingWaypoint.getPublicDescription().isEmpty()) {
                    nodeName = endingWaypoint.getPublicDescription();
                }
                Log.i(TAG, String.format(Locale.ENGLISH, "Node name for id '%s' is '%s'", endingWaypoint.getId(), nodeName));

                ((TextView) findViewById(R.id.tv_header)).setText(String.format(Locale.ENGLISH, "Directions: %1$s", (nodeName == null) ? "Room" : nodeName));    // Update header

                // Update directions icon
                findViewById(R.id.btn_directions_action).setVisibility(View.INVISIBLE);


            } else {
                ((TextView) findViewById(R.id.tv_header)).setText("Wayfinding"); // Update header

                // Update directions
                if (walkingPathOverlay != null) {
                    // With both points chosen the button gets the inactive background; with a
                    // point missing, or with no overlay, it gets the red one.
                    if (walkingPathOverlay.getStartingWaypoint() != null && walkingPathOverlay.getEndingWaypoint() != null) {
                        findViewById(R.id.btn_directions_action).setBackgroundResource(R.drawable.btn_directions_inactive);
                    } else {
                        findViewById(R.id.btn_directions_action).setBackgroundResource(R.drawable.btn_directions_red);
                    }
                } else {
                    findViewById(R.id.btn_directions_action).setBackgroundResource(R.drawable.btn_directions_red);
                }

                // Update directions icon
                findViewById(R.id.btn_directions_action).setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            Log.e(TAG, "Error", e);
        }
    }


    /**
     * Animate sliding views in/out for creating directions or selecting a different floor
     *
     * @param overlay the overlay view to animate in/out
     * @param hide       set to true if the view should be hidden, otherwise will be shown
     * @param v          the view that triggered the action; when null, hiding happens without animation
     */
    private void animateOverlay(final FrameLayout overlay, final boolean hide, View v) {
        // Hiding moves the overlay's top edge to the screen height in pixels, below the visible
        // area, and showing moves it to 0. Hiding takes 0 ms when v is null and 250 ms otherwise,
        // while showing always takes 250 ms. Both end actions do nothing.
        long duration = 250;
        if (hide) {

            overlay.animate().y(getBaseContext().getResources().getDisplayMetrics().heightPixels).setInterpolator(new DecelerateInterpolator()).setDuration((v == null) ? 0 : duration).withEndAction(new Runnable() {
                @Override
                public void run() {

                }
            });


        } else {
            overlay.animate().y(0).setInterpolator(new DecelerateInterpolator()).setDuration(250).withEndAction(new Runnable() {


                @Override
                public void run() {

                }
            });
        }
    }


    /**
     * Hide/show the directions button
     *
     * @param hide true to collapse the button, false to expand it
     */
    private void showHideDirectionsButton(boolean hide) {
        // Animates the strip's height over 125 ms. Showing goes from 0 to the full height. Hiding
        // goes from the full height to 0 while hasDirections is true, and from 0 to 0 otherwise,
        // so the strip stays collapsed. At density 2.0 the full height is 100 px.
        DisplayMetrics displayMetrics = getBaseContext().getResources().getDisplayMetrics();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SHOW_DIRECTIONS_BUTTON_HEIGHT, getResources().getDisplayMetrics());
        int start = height;
        int end = 0;

        if (hide) {
            if (hasDirections) {
                end = 0;
            } else {
                start = 0;
                end = 0;
            }
        } else {
            start = 0;
            end = height;
        }

        ValueAnimator va = ValueAnimator.ofInt(start, end);
        int duration = 125;
        va.setDuration(duration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                // The view is looked up on every animation frame; its layout height is set in
                // pixels and a new layout is requested.
                FrameLayout animatedView = findViewById(R.id.fl_show_directions);
                animatedView.getLayoutParams().height = value.intValue();
                animatedView.requestLayout();
            }
        });
        va.start();

    }


    /***************************************************************************************************************************************************************************************
     * Directions Helpers
     ***************************************************************************************************************************************************************************************/

    /**
     * Animate hiding the top bar and clear varaible
     */
    private void clearDirections() {
        // Empties the step list, closes the bar, then collapses the directions button while
        // hasDirections is still set, so the button animates down from its full height. Clearing
        // the flag before that call would turn the collapse into a 0 to 0 no-op.
        final TextDirectionsFragment textDirections = (TextDirectionsFragment) getSupportFragmentManager().findFragmentById(R.id.frag_text_directions);
        textDirections.setAdapter(new ArrayList<MapDirectionStep>());

        if (topBarIsOpen) {
            showHideTopBar(true);
        }

        // Reset hasDirections to false
        showHideDirectionsButton(true);
        hasDirections = false;
        updateDirectionTextViews();
    }

    /**
     * This expands the top bar to med size
     *
     * @param hide should we hide (false to open aka shown)
     */
    private void showHideTopBar(boolean hide) {
        // Animates the container height between the closed and open pixel heights over 200 ms; for
        // example, hide=true at density 2.0 runs from 360 px to 100 px.
        ValueAnimator va = ValueAnimator.ofInt(hide ? topBarHeightOpen : topBarHeightClosed, hide ? topBarHeightClosed : topBarHeightOpen); // from hidden to shown

        va.setDuration(200);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                FrameLayout animatedView = findViewById(R.id.fl_directions_action_container);
                animatedView.getLayoutParams().height = value.intValue();
                animatedView.requestLayout();
            }
        });
        va.start();

        // The flag is set at once rather than when the animation ends.
        topBarIsOpen = !hide;
    }

    /***************************************************************************************************************************************************************************************
     * Floor Selection Helpers
     ***************************************************************************************************************************************************************************************/

    /**
     * Update the floor on the map view
     * @param floor the floor to change to
     */
    private void updateFloor(MapBuildingFloor floor) {
        // Builds the label as "building - floor", or only the floor name when the building name is
        // null or empty; for example, building "A" and floor "2" give "A - 2".
        BaseMapBuilding mapBuilding = floor.getMapBuilding();
        String building = mapBuilding.getName() != null ? mapBuilding.getName() : "";
        ((TextView) findViewById(R.id.tv_floor)).setText(String.format(Locale.ENGLISH, "%s%s%s", building, building.isEmpty() ? "" : " - ", floor.getName()));
        togglePathForFloor(floor);
    }

    /**
     * Displays the path based on the floor
     * @param floor the map building floor being displayed
     */
    private void togglePathForFloor(MapBuildingFloor floor) {
        // The outdoor floor is always looked up by the fixed id "floor_vo_1". Without a waypath,
        // the map shows only the given floor plus that outdoor floor. With a waypath, the overlay
        // decides which floors are active and returns a map keyed "indoor" and "outdoor". When the
        // outdoor list is empty, the map view falls back to the fixed outdoor floor, while the
        // overlay still receives the empty list.
        MapOutdoorBuildingFloor currentOutdoorFloor = venueMap.findOutdoorFloorWithId("floor_vo_1");

        // if we don't have a custom path, we just set the active indoor/outdoor floors and move on
        if (getWalkingPathOverlay() == null || getWalkingPathOverlay().getWaypath() == null) {
            mapView.setActiveIndoorFloors(Arrays.asList(floor));
            mapView.setActiveOutdoorFloors(Arrays.asList(currentOutdoorFloor));
            walkingPathOverlay.togglePathForFloors(mapView.getActiveIndoorFloors(), mapView.getActiveOutdoorFloors());
        } else {
            walkingPathOverlay.setCurrentFloor(floor);
            walkingPathOverlay.setCurrentOutdoorFloor(currentOutdoorFloor);

            // A null floor makes the outdoor floor the reference for choosing active floors.
            BaseMapBuildingFloor currentFloor = (floor == null) ? currentOutdoorFloor : floor;
            java.util.Map activeFloors = walkingPathOverlay.getActiveFloorsForFloor(currentFloor);
            List<MapBuildingFloor> activeIndoorFloors = new ArrayList<MapBuildingFloor>((Collection) activeFloors.get("indoor"));
            List<MapOutdoorBuildingFloor> activeOutdoorFloors = new ArrayList<MapOutdoorBuildingFloor>((Collection) activeFloors.get("outdoor"));
            mapView.setActiveIndoorFloors(activeIndoorFloors);
            mapView.setActiveOutdoorFloors(activeOutdoorFloors.isEmpty() ? Arrays.asList(currentOutdoorFloor) : activeOutdoorFloors);
            walkingPathOverlay.togglePathForFloors(activeIndoorFloors, activeOutdoorFloors);
        }

        // Debug waypoints are drawn for whichever floors the map view now shows.
        if (walkingPathOverlay.getDisplayAllWaypoints()) {
            walkingPathOverlay.showDebugWaypointsForFloors(mapView.getActiveIndoorFloors(), mapView.getActiveOutdoorFloors());
        }
    }

    /**
     * Updates the directions fragment UI text views
     */
    private void updateDirectionTextViews() {
        // Before the map has loaded, nothing happens because the fragment does not exist yet.
        if (directionsFragment != null) {
            directionsFragment.updateUI(walkingPathOverlay.getStartingWaypoint(), walkingPathOverlay.getEndingWaypoint());
        }
    }

    /***************************************************************************************************************************************************************************************
     * Fragment Interactions
     ***************************************************************************************************************************************************************************************/

    @Override
    public void onTextDirectionsFragmentInteraction(int position) {
        // An out-of-range position skips selection but still hides the list; passing the close
        // button makes the hide animate.
        if (position >= 0 && position < walkingPathOverlay.getDirections().size()) {
            WaypathSegment segment = walkingPathOverlay.getDirections().get(position).getSegment();
            onSegmentSelected(segment);
        }
        hideDirections(findViewById(R.id.btn_close_directions));
    }

    @Override
    public void onFloorFragmentInteraction(FloorItem floorItem) {
        try {
            hideFloorSelector(findViewById(R.id.btn_back));
            // The item's key is a floor id. The camera is fixed to the floor only when no waypath
            // is shown, and the view size is passed in dp. Any error is logged, and the selector
            // has already been hidden by then.
            MapBuildingFloor floor = mapView.getMap().findFloorWithId(floorItem.getKey());
            if (floor != null) {
                updateFloor(floor);
                if (walkingPathOverlay.getWaypath() == null) {
                    SizeF size = new SizeF((float) toDP(mapView.getWidth()), (float) toDP(mapView.getHeight()));
                    mapView.fixCameraToFloor(floor, size, 0.0f, false);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error changing floors - " + e);
        }
    }

    /***************************************************************************************************************************************************************************************
     * Map View Interactions
     ***************************************************************************************************************************************************************************************/

    @Override
    public void didFinishLoadingMap(Map venueMap, CustomMapInfo customMapInfo) {
        // Runs once the venue data has loaded and configures everything that depends on it.
        Log.i(TAG, "Successfully loaded Map Object");
        this.venueMap = venueMap;
        this.customMapInfo = customMapInfo;
        walkingPathOverlay.setMap(venueMap);


        // Populate floor selection fragment
        long startTime = System.currentTimeMillis();
        List<BaseFloorItem> items = new ArrayList<>();
        MapBuilding foundBuilding;
        if (venueMap != null) {
            // Builds the selector list. Buildings whose id contains "outdoors" are skipped, floors
            // without map units are skipped, and a floor is marked for wayfinding when it has any
            // waypoints. A building header is added only when at least one of its floors remains,
            // and then the whole list is sorted by BaseFloorItemComparator.
            for (java.util.Map.Entry<String, MapBuilding> e : venueMap.getBuildings().entrySet()) {
                foundBuilding = e.getValue();
                if (foundBuilding.getId().contains("outdoors")) {
                    continue;
                }
                List<FloorItem> itemsForFloor = new ArrayList<>();
                for (java.util.Map.Entry<String, BaseMapBuildingFloor> f : foundBuilding.getFloors().entrySet()) {
                    BaseMapBuildingFloor foundFloor = f.getValue();
                    if (foundFloor.getMapUnits().isEmpty()) {
                        continue;
                    }
                    FloorItem item = new FloorItem(foundFloor.getName(), foundFloor.getFloorNumber(), foundFloor.getId(), foundBuilding.getBuildingNumber());
                    item.setWayfindingAvailable(!foundFloor.getWaypoints().isEmpty());
                    itemsForFloor.add(item);
                }

                if (!itemsForFloor.isEmpty()) {
                    // add building title
                    items.add(new BaseFloorItem(foundBuilding.getName(), foundBuilding.getBuildingNumber()));
                    items.addAll(itemsForFloor);
                }
            }
        }
        Collections.sort(items, new BaseFloorItemComparator());

        floorSelectorFragment.setAdapter(items);

        long floorSelectorFinishTime = System.currentTimeMillis();
        System.out.println(String.format("Took %dms to configure floor selector", (floorSelectorFinishTime - startTime)));


        // The directions fragment is created here rather than in onCreate, which is why
        // updateDirectionTextViews allows it to be null.
        directionsFragment = new DirectionsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_directions_container, directionsFragment);
        transaction.commit();

        // Map view setup is skipped when didFailToLoadMapView has already fired.
        if (!mapViewLoadError) {
            long preMapViewStartTime = System.currentTimeMillis();
            List<MapBuildingFloor> visibleIndoorFloors = new ArrayList<>();
            // The initially visible floors use fixed ids; a floor that is not found leaves its
            // list empty instead of holding null.
            MapBuildingFloor floor = venueMap.findFloorWithId("floor_b1_1");
            if (floor != null) {
                visibleIndoorFloors.add(floor);
            }
            MapOutdoorBuildingFloor outdoorFloor = venueMap.findOutdoorFloorWithId("floor_vo_1");
            List<MapOutdoorBuildingFloor> visibleOutdoorFloors = new ArrayList<>();
            if (outdoorFloor != null) {
                visibleOutdoorFloors.add(outdoorFloor);
            }

            // The map starts at the venue center and bearing at zoom 16, with zoom limited to 15
            // through 22; applyCustomStylesToFloor reads these same limits.
            mapView.setMapPosition(venueMap.getCenterPoint(), venueMap.getInitialBearing(), 16);
            mapView.setMinZoom(15);
            mapView.setMaxZoom(22);

            String tileUrl = String.format(Locale.ENGLISH, "asset://%s/vector_tiles", AppConstants.MAP_PROPERTY);
            String commonUrl = String.format(Locale.ENGLISH, "asset://%s/vector_common", AppConstants.MAP_PROPERTY);
            Log.i(TAG, "Vector tile url = " + tileUrl);
            Log.i(TAG, "Vector common url = " + commonUrl);


            long preMapViewFinishTime = System.currentTimeMillis();

            System.out.println(String.format("Took %dms to pre-configure mapview", (preMapViewFinishTime - preMapViewStartTime)));


            long mapViewRenderStartTime = System.currentTimeMillis();
            mapView.setupMap(venueMap,
                    this.venueStyle, AppConstants.MAP_PROPERTY,
                    1,
                    visibleIndoorFloors,
                    visibleOutdoorFloors,
                    null,
                    null,
                    tileUrl,
                    commonUrl);
            long mapViewRenderFinishTime = System.currentTimeMillis();

            System.out.println(String.format("Took %dms to call set up mapview", (mapViewRenderFinishTime - mapViewRenderStartTime)));
        }

        // The loading dialog is dismissed whether or not the map view was set up.
        loadingDialog.dismiss();
    }

    @Override
    public void didFailToLoadMapWithError(Exception error) {
        // Dismisses the loading dialog and shows the error message, or a fixed hint when the
        // message is null or empty.
        Log.e(TAG, "Failed to create Map", error);
        loadingDialog.dismiss();
        new AlertDialog.Builder(this)   // Confirmation dialog
                .setTitle("Failed to load map.")
                .setMessage((error.getMessage() == null || error.getMessage().isEmpty()) ? "This is usually an indication of invalid map data." : error.getMessage())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void didFinishFindingWaypath(Waypath result) {
        // Logs the search time, then restarts the timer for the turn-by-turn stage.
        Log.d(TAG, String.format(Locale.ENGLISH, "Took %d milliseconds to find the waypath", System.currentTimeMillis() - performanceStartTime));
        performanceStartTime = System.currentTimeMillis();

        this.waypath = result;

        // The step options pass 25 as the maximum leg distance and 10 as the minimum distance for
        // important turns. The result arrives in didFinishCreatingTurnByTurnDirections or
        // didFailToCreateTurnByTurnDirectionsWithError.
        TurnByTurnDirectionOptions options = new TurnByTurnDirectionOptions();
        options.setMaxDistanceForLeg(25);
        options.setMinDistanceForImportantTurns(10);

        venueMap.createTurnByTurnDirectionsForWaypath(waypath, this.customMapInfo, options, this);
    }

    @Override
    public void didFailToFindWaypathWithError(Exception e) {

        // hasDirections is cleared before clearDirections runs, so that call's button collapse
        // takes the 0 to 0 path and updateUI shows the plain "Wayfinding" header; the dialog's
        // button only closes it.
        hasDirections = false;

        new AlertDialog.Builder(this)   // Confirmation dialog
                .setTitle("No Path Found")
                .setMessage("Sorry, but we could not find a path for your destination.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();

        clearDirections();
        updateUI();

        // Update top bar UI
        showHideTopBar(true);
    }

    @Override
    public void didFinishCreatingTurnByTurnDirections(List<MapDirectionStep> directions) {
        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Took %d milliseconds to create directions", System.currentTimeMillis() - performanceStartTime));
        performanceStartTime = System.currentTimeMillis();


        Log.i(TAG, String.format(Locale.ENGLISH, "Successfully found Turn by Turn Directions - %s", directions));

        // The overlay receives the stored waypath together with the new steps.
        walkingPathOverlay.setWaypathAndDirections(waypath, new MapDirectionStepList(directions));

        // The button expands before hasDirections is set; showing does not depend on the flag, but
        // a later collapse does.
        showHideDirectionsButton(false);

        // The flag is set before updateUI so that the header switches to the destination name and
        // the directions button is hidden.
        hasDirections = true;
        updateUI();

        // Update top bar UI
        showHideTopBar(true);


        final TextDirectionsFragment textDirections = (TextDirectionsFragment) getSupportFragmentManager().findFragmentById(R.id.frag_text_directions);
        textDirections.setAdapter(directions);

        // Select first direction
        if (!directions.isEmpty()) {
            WaypathSegment segment = directions.get(0).getSegment();
            MapBuildingFloor floor = venueMap.findFloorWithId(segment.getFloorId());
            if (floor != null) {
                updateFloor(floor);
            }

            onSegmentSelected(segment);
        }

        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Took %d milliseconds to update UI and select segment", System.currentTimeMillis() - performanceStartTime));
    }

    @Override
    public void didFailToCreateTurnByTurnDirectionsWithError(Exception e) {
        // Only logs the error and shows a dialog; the stored waypath, the flags and the top bar
        // are left as they are.
        Log.e(TAG, "Failed to find turn by turn directions", e);

        new AlertDialog.Builder(this)   // Confirmation dialog
                .setTitle("Error")
                .setMessage("Sorry, but we could not create turn by turn directions for the path.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();

    }

    @Override
    public Boolean canSelectUnit(MapUnit selectedUnit) {
        // Units can be picked only in selection mode and only while the overlay holds no waypath;
        // once a route exists, map taps no longer choose points.
        return walkingPathOverlay.isSelectingPoints() && walkingPathOverlay.getWaypath() == null;
    }


    @Override
    public void didSelectUnit(MapUnit selectedUnit) {
        // A tap with no unit is ignored. Otherwise the overlay receives the unit with its center,
        // or its label location when the center is null, and the directions fragment then shows
        // the updated points.
        if (selectedUnit != null) {
            LatLng foundLatLng = (selectedUnit.getCenterLocation() != null) ? selectedUnit.getCenterLocation() : selectedUnit.getLabelLocation();
            walkingPathOverlay.didTapUnitAtLocation(selectedUnit, foundLatLng);
            updateDirectionTextViews();
        }
    }


    @Override
    public Bitmap imageForFloorChangeAnnotation(FloorChangePointAnnotation annotation) {
        // No custom image is supplied for floor-change annotations.
        return null;
    }

    @Override
    public void didSelectFloorChangeAnnotation(FloorChangePointAnnotation annotation) {
        // Tapping a floor-change marker selects its segment and switches floors as
        // onSegmentSelected decides.
        onSegmentSelected(annotation.getSegment());
    }

    @Override
    public void didSelectAnnotation(MapAnnotation annotation) {
        BaseLogger.logInfo("Selected annotation : " + annotation.getTitle());
    }

    @Override
    public void didFinishLoadingMapView(MapView mapView) {
        Log.i(TAG, "Finished loading map view!");
    }

    @Override
    public void didFailToLoadMapView(MapView mapView, Exception error) {
        Log.e(TAG, "Failed to load map - " + error.getMessage());
        // Recorded so that didFinishLoadingMap skips map view setup if the venue load completes
        // afterwards.
        this.mapViewLoadError = true;
        loadingDialog.dismiss();
        new AlertDialog.Builder(this)
                .setTitle("Failed to load map view.")
                .setMessage((error.getMessage() == null || error.getMessage().isEmpty()) ? "This is usually an indication of invalid map configuration." : error.getMessage())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Nullable
    @Override
    public Bitmap imageForLandmarkAnnotation(LandmarkAnnotation annotation) {
        // The landmark's first namesake waypoint decides which image is used.
        return imageForLandmark(annotation.getWaypoint().getFirstNamesake());
    }

    @Nullable
    @Override
    public Bitmap imageForLandmark(Waypoint waypoint) {
        // The image path is built from the waypoint id with an "@2x.png" suffix; a missing asset
        // yields null.
        return getBitmapFromAsset(this, "venue_map_sample/landmarks/" + waypoint.getId() + "@2x.png");
    }

    @Nullable
    @Override
    public Bitmap imageForPointAnnotation(PointAnnotation annotation) {
        // Start and end markers are chosen by annotation title; any other title gets null.
        if ("icon-wayfinding-start".equals(annotation.getTitle())) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.icon_start_point);
        } else if ("icon-wayfinding-end".equals(annotation.getTitle())) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.icon_end_point);
        } else {
            return null;
        }
    }

    @Override
    public void didChangeCameraPosition(LatLng centerPoint, float zoomLevel, double bearing, double tilt) {
    }


    /**
     * Accessors for the overlay and the map view; togglePathForFloor reads the overlay through
     * this getter.
     */
    public BaseWalkingPathOverlay getWalkingPathOverlay() {
        return walkingPathOverlay;
    }

    public MapView getMapView() {
        return mapView;
    }
}
