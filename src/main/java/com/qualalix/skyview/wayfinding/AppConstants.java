package com.qualalix.skyview.wayfinding;

/**
 * These are static final constants, so primitive and String values are inlined into callers at
 * compile time. Changing one means rebuilding the code that reads it.
 */
public class AppConstants
{
	//Enable this if using a zip file of the map contents
	public static final boolean USE_ZIP_FILE = true;
	
	//Enable this if you have an Amazon S3 bucket with your map contents
	public static final boolean USE_AMAZON_S3 = false;

	//Property name for your map
	public static final String MAP_PROPERTY = "venue_map_sample";

	//Your user ID when uploading map content to S3
	public static final	String AMAZON_S3_USER_ID = "vm-sdk-sample-user";

	public static final String AMAZON_CLOUDFRONT_URL = "https://cdn.example";
	public static final String AMAZON_S3_BUCKET = "<INSERT YOUR S3 BUCKET NAME>";

	public static final String AMAZON_S3_ACCESS_KEY = "<INSERT YOUR S3 ACCESS KEY>";
	public static final String AMAZON_S3_SECRET = "<INSERT YOUR S3 SECRET>";

	//If set to true, all waypoints will be marked with their waypoint names
	public static final boolean DISPLAY_ALL_WAYPOINTS = false;

	//If set to true, the selected turn step will be highlighted to the user
	public static final boolean HIGHLIGHT_SELECTED_STEP = true;
}
