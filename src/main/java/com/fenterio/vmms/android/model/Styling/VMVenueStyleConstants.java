/*
 * Default venue map style values: fill, outline and label colours parsed from hex, a label font
 * name, label sizes and widths, and wayfinding path and outline settings given as min/max pairs
 * with zoom ranges. Several values are copied from VMBrandConstants or from fields above them
 * here. Static initialisers run top to bottom, so each copy reads a field that is already set, and
 * the order of declarations matters.
 */
package com.fenterio.vmms.android.model.Styling;

import android.graphics.Color;

public class VMVenueStyleConstants {

  public static int kDefaultStyleBackgroundColor = Color.parseColor("#c9c9c9");
  public static int kDefaultStyleUnitFillColor = Color.parseColor("#efefef");
  public static int kDefaultStyleWalkwayFillColor = Color.parseColor("#ffffff");
  public static int kDefaultStyleOpenToBelowFillColor = Color.parseColor("#b3bcbc");
  public static int kDefaultStyleWaterFillColor = Color.parseColor("#51b9ea");
  public static int kDefaultStyleOutlineFillColor = Color.parseColor("#424e4f");
  public static int kDefaultStyleStairwellElevatorDefaultFillColor = Color.parseColor("#dcf4dd");

  public static int kDefaultStyleVenueFillColor = Color.parseColor("#d3e0d9");
  public static int kDefaultStyleOutlineColor = Color.parseColor("#15446b");

  public static int kDefaultStyleSelectedUnitFillColor = Color.parseColor("#b0ccf8");

  /**
   * Font name that VenueLayerStyle.createWithTextPropertiesValue puts into every text style it
   * builds.
   */
  public static String kDefaultStyleFontName = "Open Sans Regular";


  public static float kDefaultStyleFloorLabelFontSize = 16.0f;
  public static float kDefaultStyleFloorLabelMaxTextWidth = 4.0f;
  public static int kDefaultStyleFloorLabelFontColor = VMBrandConstants.kBrandDarkGray;
  public static int kDefaultStyleFloorLabelStrokeColor = Color.parseColor("#ffffff");

  public static float kDefaultStyleBuildingLabelFontSize = 21.0f;
  public static float kDefaultStyleBuildingLabelMaxTextWidth = 10.0f;
  public static int kDefaultStyleBuildingLabelFontColor = Color.parseColor("#ffffff");
  public static int kDefaultStyleBuildingLabelStrokeColor = VMBrandConstants.kBrandDarkGray;

  /**
   * The generic font defaults reuse the floor label values, for example font size 16.0 and max
   * text width 4.0, copied when the class initialises.
   */
  public static float kDefaultStyleFontSize = kDefaultStyleFloorLabelFontSize;
  public static int kDefaultStyleFontColor = kDefaultStyleFloorLabelFontColor;
  public static int kDefaultStyleFontStrokeColor = kDefaultStyleFloorLabelStrokeColor;
  public static float kDefaultStyleFontStrokeWidth = 1.5f;
  public static float kDefaultStyleMaxTextWidth = kDefaultStyleFloorLabelMaxTextWidth;

  /**
   * Regular path settings: alpha 0.3, stroke width from 2.0 to 40.0, and arrow outline width from
   * 1.0 to 10.0. The path and the arrow outline both use a zoom range of 18.0 to 25.0.
   */
  public static float kDefaultStyleWayfindingPathAlpha = 0.3f;
  public static float kDefaultStyleWayfindingPathMinStrokeWidth = 2.0f;
  public static float kDefaultStyleWayfindingPathMaxStrokeWidth = 40.0f;
  public static float kDefaultStyleWayfindingPathArrowOutlineMinStrokeWidth = 1.0f;
  public static float kDefaultStyleWayfindingPathArrowOutlineMaxStrokeWidth = 10.0f;
  public static float kDefaultStyleWayfindingPathMinZoom = 18.0f;
  public static float kDefaultStyleWayfindingPathMaxZoom = 25.0f;
  public static int kDefaultStyleWayfindingPathStrokeColor = VMBrandConstants.kBrandBlue;
  public static int kDefaultStyleWayfindingPathArrowFillColor = VMBrandConstants.kBrandBlue;
  public static int kDefaultStyleWayfindingPathArrowOutlineColor = Color.parseColor("#ffffff");
  public static float kDefaultStyleWayfindingPathArrowOutlineMinZoom = 18.0f;
  public static float kDefaultStyleWayfindingPathArrowOutlineMaxZoom = 25.0f;

  // Wayfinding path active constants
  public static float kDefaultStyleWayfindingHighlightedPathAlpha = 1.0f;
  public static float kDefaultStyleWayfindingHighlightedPathMinStrokeWidth = kDefaultStyleWayfindingPathMinStrokeWidth;
  public static float kDefaultStyleWayfindingHighlightedPathMaxStrokeWidth = kDefaultStyleWayfindingPathMaxStrokeWidth;
  public static float kDefaultStyleWayfindingHighlightedPathArrowOutlineMinStrokeWidth = kDefaultStyleWayfindingPathArrowOutlineMinStrokeWidth;
  public static float kDefaultStyleWayfindingHighlightedPathArrowOutlineMaxStrokeWidth = kDefaultStyleWayfindingPathArrowOutlineMaxStrokeWidth;
  public static int kDefaultStyleWayfindingHighlightedPathStrokeColor = kDefaultStyleWayfindingPathStrokeColor;
  public static int kDefaultStyleWayfindingHighlightedPathArrowFillColor = kDefaultStyleWayfindingPathArrowFillColor;
  public static int kDefaultStyleWayfindingHighlightedPathArrowOutlineColor = kDefaultStyleWayfindingPathArrowOutlineColor;

  // Outline Constants
  public static float kDefaultOutlineMinZoom = 15.0f;
  public static float kDefaultOutlineMaxZoom = 22.0f;
  public static float kDefaultOutlineMinWidth = 0.1f;
  public static float kDefaultOutlineMaxWidth = 2.0f;
}
/* End of VMVenueStyleConstants.java */
