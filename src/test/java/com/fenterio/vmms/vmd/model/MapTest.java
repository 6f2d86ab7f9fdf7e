/*
 * Each test loads the shipped venue through Map.load with its callbacks run on the calling thread.
 * The tests then check the parsed buildings, floors and labels, the failure messages for broken
 * input, the routes chosen with and without stairs, and the turn-by-turn text and icons.
 * Asynchronous calls hand either their result or their exception to a CompletableFuture. Each test
 * reads that future back and checks the type or length of what it holds to tell success from
 * failure.
 */
package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.vmd.MapDelegate;
import com.fenterio.vmms.wayfinding.WayfindingDelegate;
import com.fenterio.vmms.wayfinding.enums.MapDirectionsIcon;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.WayfindingOptions;
import com.fenterio.vmms.wayfinding.model.Waypath;
import com.fenterio.vmms.wayfinding.model.WaypathSegment;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Loads the small venue the tests ship (two floors joined by an elevator and by stairs, three
 * rooms), finds routes on it and writes their directions.
 */
public class MapTest {
    /**
     * The path is relative to the working directory of the test run; WaypointGraphTest loads the
     * same folder through this constant.
     */
    public static final String kVenue = "src/test/resources/vmms/venue";
    private static final String kRoom101 = "node_room_B1_L1_1";
    private static final String kRoom201 = "node_room_B1_L2_1";
    /**
     * The elevator route: ten waypoints in order, from kRoom101 through the two elevator waypoints
     * to kRoom201. Several tests compare against it.
     */
    private static final List<String> kElevatorRoute = Arrays.asList(kRoom101, "node_waypoint_B1_L1_2",
            "node_waypoint_B1_L1_3", "node_waypoint_B1_L1_4", "node_elevator_B1_L1_9", "node_elevator_B1_L2_9",
            "node_waypoint_B1_L2_4", "node_waypoint_B1_L2_3", "node_waypoint_B1_L2_2", kRoom201);

    /**
     * JUnit makes a new folder before each test and deletes it afterwards, so the zip and its
     * working folders never outlive a test.
     */
    @Rule
    public TemporaryFolder mTemp = new TemporaryFolder();

    /** Loads through the delegate API; gives the Map and its CustomMapInfo, or the error alone. */
    private static Object[] load(VMDFileCollection files) throws Exception {
        // Completed by whichever callback fires; two elements mean success, one means failure.
        CompletableFuture<Object[]> result = new CompletableFuture<>();
        // Passing Runnable::run as the executor runs each callback at once on the thread that
        // delivers it, instead of queueing it elsewhere.
        Map.load(files, new MapDelegate() {
            @Override
            public void didFinishLoadingMap(Map map, CustomMapInfo customMapInfo) {
                result.complete(new Object[] {map, customMapInfo});
            }

            @Override
            public void didFailToLoadMapWithError(Exception e) {
                result.complete(new Object[] {e});
            }
        }, Runnable::run);
        // The 30 second limit turns a load that never calls back into a TimeoutException instead
        // of a hung test.
        return result.get(30, TimeUnit.SECONDS);
    }

    /**
     * Each future receives either the result or the exception, so a test inspects the type of what
     * get() returns.
     */
    private static final class Recorder implements WayfindingDelegate {
        final CompletableFuture<Object> mWaypath = new CompletableFuture<>();
        final CompletableFuture<Object> mSteps = new CompletableFuture<>();

        @Override
        public void didFinishFindingWaypath(Waypath waypath) { mWaypath.complete(waypath); }

        @Override
        public void didFailToFindWaypathWithError(Exception e) { mWaypath.complete(e); }

        @Override
        public void didFinishCreatingTurnByTurnDirections(List<MapDirectionStep> steps) { mSteps.complete(steps); }

        @Override
        public void didFailToCreateTurnByTurnDirectionsWithError(Exception e) { mSteps.complete(e); }
    }

    /**
     * Gives the waypoint ids in route order, the form in which the tests compare routes.
     */
    private static List<String> ids(Waypath waypath) {
        return waypath.getWaypoints().stream().map(Waypoint::getId).collect(Collectors.toList());
    }

    private static Waypath route(Map map, String from, String to, WayfindingOptions options) {
        // Uses the synchronous overload, which returns the Waypath directly with no delegate.
        return map.findWaypathBetweenWaypoints(map.findWaypointWithId(from), map.findWaypointWithId(to), options);
    }

    @Test
    public void loadsVenueFromFolderAndFromZip() throws Exception {
        File zip = mTemp.newFile("venue.zip");
        // The three venue files go into the zip root, mirroring the folder layout, so both sources
        // should load the same map.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[] {"map.geojson", "map.xml", "customMapInfo.json"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(Files.readAllBytes(Paths.get(kVenue, name)));
            }
        }
        // mTemp.newFolder() gives the zip collection a fresh, empty working folder.
        VMDFileCollection[] sources = {new VMDFileCollection(kVenue),
                new VMDZipFileCollection(new VMDAbsoluteFile(zip.getPath()), mTemp.newFolder().getPath())};

        // Both sources must yield the same venue, so every assertion runs once per source.
        for (VMDFileCollection files : sources) {
            Object[] loaded = load(files);
            Map map = (Map) loaded[0];
            assertTrue(loaded[1] instanceof CustomMapInfo);
            // bldg_1 must be named Main and have exactly these two floors; comparing key sets
            // ignores their order.
            assertEquals("Main", map.getBuildingWithId("bldg_1").getName());
            assertEquals(new HashSet<>(Arrays.asList("floor_b1_1", "floor_b1_2")), map.getBuildingWithId("bldg_1").getFloors().keySet());
            MapBuildingFloor level1 = map.findFloorWithId("floor_b1_1");
            assertEquals(new HashSet<>(Arrays.asList("unit_101", "unit_102")), level1.getMapUnitsMap().keySet());
            assertEquals(7, level1.getWaypoints().size());
            assertEquals(6, map.findFloorWithId("floor_b1_2").getWaypoints().size());
            assertEquals("Room 201", map.findWaypointWithId(kRoom201).getPublicDescription());
            // A delta of 0 demands exact float equality for the zoom and bearing read from the
            // venue files.
            assertEquals(19f, map.getInitialZoom(), 0);
            assertEquals(15f, map.getInitialBearing(), 0);
        }
    }

    @Test
    public void missingOrMalformedFilesReachTheFailureCallback() throws Exception {
        // Builds three broken folders: one lacking map.xml, one with unparseable geojson beside a
        // good map.xml, and one with good geojson beside a truncated map.xml.
        File noXml = mTemp.newFolder();
        Files.copy(Paths.get(kVenue, "map.geojson"), noXml.toPath().resolve("map.geojson"));
        File badGeojson = mTemp.newFolder();
        Files.write(badGeojson.toPath().resolve("map.geojson"), "not json".getBytes());
        Files.copy(Paths.get(kVenue, "map.xml"), badGeojson.toPath().resolve("map.xml"));
        File badXml = mTemp.newFolder();
        Files.copy(Paths.get(kVenue, "map.geojson"), badXml.toPath().resolve("map.geojson"));
        Files.write(badXml.toPath().resolve("map.xml"), "<rdf:RDF>".getBytes());
        // The fourth source points at a zip that was never written.
        VMDFileCollection[] sources = {new VMDFileCollection(noXml.getPath()), new VMDFileCollection(badGeojson.getPath()),
                new VMDFileCollection(badXml.getPath()),
                new VMDZipFileCollection(new VMDAbsoluteFile(noXml.getPath() + "/none.zip"), mTemp.newFolder().getPath())};

        // Messages are matched to sources by position and checked by prefix, so extra detail after
        // each message does not fail the test.
        String[] errors = {"XML file does not exist", "Unable to parse the VMD geojson file",
                "Unable to parse the VMD file", "VMD zip file does not exist"};

        for (int i = 0; i < sources.length; i++) {
            Object[] loaded = load(sources[i]);
            // A single element is the failure shape that load returns.
            assertEquals(1, loaded.length);
            assertTrue(((Exception) loaded[0]).getMessage().startsWith(errors[i]));
        }
    }

    @Test
    public void routeBetweenFloorsRunsThroughTheElevator() throws Exception {
        Map map = (Map) load(new VMDFileCollection(kVenue))[0];
        // WayfindingOptions(true, false) differs from the stairs case only in its second argument,
        // which leaves the elevator as the only way between floors.
        assertEquals(kElevatorRoute, ids(route(map, kRoom101, kRoom201, new WayfindingOptions(true, false))));

        Recorder recorder = new Recorder();
        // The delegate overload must find the same route; Runnable::run delivers its callback on
        // this thread.
        map.findWaypathBetweenWaypoints(map.findWaypointWithId(kRoom101), map.findWaypointWithId(kRoom201),
                new WayfindingOptions(true, false), recorder, Runnable::run);
        assertEquals(kElevatorRoute, ids((Waypath) recorder.mWaypath.get(30, TimeUnit.SECONDS)));
    }

    @Test
    public void turnByTurnDirectionsTakeTheElevator() throws Exception {
        Object[] loaded = load(new VMDFileCollection(kVenue));
        Map map = (Map) loaded[0];
        Recorder recorder = new Recorder();
        // This overload takes no executor, so the steps are read by blocking on the recorder's
        // future.
        map.createTurnByTurnDirectionsForWaypath(route(map, kRoom101, kRoom201, new WayfindingOptions(true, false)),
                (CustomMapInfo) loaded[1], new TurnByTurnDirectionOptions(), recorder);
        @SuppressWarnings("unchecked")
        List<MapDirectionStep> steps = (List<MapDirectionStep>) recorder.mSteps.get();

        // The ten-waypoint route becomes four steps: the walk to the elevator, the ride, the walk
        // along floor 2 and the turn into the destination.
        assertEquals(Arrays.asList(
                "Starting at the entrance to the Room 101, walk about 140ft towards the elevator.",
                "Take the elevator to the 2nd floor.",
                "Exit the elevator. Keep straight and walk about 95ft towards the entrance to the stairwell.",
                "Turn right and walk about 40ft towards the entrance to the Room 201. Your destination is straight ahead."),
                steps.stream().map(MapDirectionStep::getInstructions).collect(Collectors.toList()));
        // Icons line up one to one with the four instructions.
        assertEquals(Arrays.asList(MapDirectionsIcon.START, MapDirectionsIcon.ELEVATOR, MapDirectionsIcon.STRAIGHT, MapDirectionsIcon.END),
                steps.stream().map(MapDirectionStep::getDirectionIcon).collect(Collectors.toList()));

        // A two-point route is too short for directions
        Recorder tooShort = new Recorder();
        // node_waypoint_B1_L1_2 is the entrance next to kRoom101, so this route has only two
        // waypoints, and the failure callback gets an exception.
        map.createTurnByTurnDirectionsForWaypath(route(map, "node_waypoint_B1_L1_2", kRoom101, null),
                (CustomMapInfo) loaded[1], new TurnByTurnDirectionOptions(), tooShort);
        assertTrue(tooShort.mSteps.get() instanceof Exception);

        // A last segment with no turns ends at a short final leg
        WaypathSegment last = new WaypathSegment(new TurnByTurnDirectionOptions());
        // The two points differ by 0.00001 degrees of latitude, about 1.1 m or 3.6 ft, giving a
        // short straight leg with no turn.
        last.addWaypoint(new Waypoint("a", new LatLng(51.5, 0)));
        last.addWaypoint(new Waypoint("b", new LatLng(51.50001, 0)));
        // Marked last, and given null for its first argument, the segment's step is expected to be
        // the arrival sentence alone.
        last.setLast(true);
        assertEquals("Your destination is straight ahead.", last.createStepUsingLastSegment(null, (CustomMapInfo) loaded[1]).getInstructions());
    }

    @Test
    public void stairsAreTakenOnlyWhenEnabled() throws Exception {
        Map map = (Map) load(new VMDFileCollection(kVenue))[0];
        // The stairs are the shorter way between the floors
        List<String> withStairs = ids(route(map, kRoom101, kRoom201, new WayfindingOptions(true, true)));
        // Taking the stairs means the elevator node node_elevator_B1_L1_9 never appears in the
        // route.
        assertTrue(withStairs.contains("node_stair_B1_L1_7"));
        assertFalse(withStairs.contains("node_elevator_B1_L1_9"));
        // No options means elevators only, even after a search that linked the stairs
        assertEquals(kElevatorRoute, ids(route(map, kRoom101, kRoom201, null)));
    }

    @Test
    public void waypointsAreLabeledFromUnitsNeighborsAndCustomInfo() throws Exception {
        Map map = (Map) load(new VMDFileCollection(kVenue))[0];
        String[][] expected = {
                {kRoom101, "Room 101"},                                         // unit name from map.xml
                {"node_waypoint_B1_L1_2", "the entrance to the Room 101"},     // next to a room
                {"node_waypoint_B1_L1_4", "the entrance to the Room 102"},     // the room claims it before the elevator
                {"node_waypoint_B1_L2_4", "the elevator area"},                // next to an elevator
                {"node_waypoint_B1_L2_3", "the entrance to the stairwell"},    // next to stairs
                {"node_elevator_B1_L1_9", "the elevator"},
                {"node_stair_B1_L2_7", "the stairwell"},
                {"node_waypoint_B1_L1_3", "the info desk"},                    // customMapInfo.json, kept over the stairs
        };
        // The id serves as the assertion message, so a failure names the waypoint.
        for (String[] pair : expected) {
            assertEquals(pair[0], pair[1], map.findWaypointWithId(pair[0]).getPublicDescription());
        }
    }
}
