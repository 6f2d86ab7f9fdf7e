/*
 * Brand and button colours as ARGB ints, parsed once at class initialisation from six-digit hex
 * strings, which Color.parseColor makes fully opaque. The private constructor stops instances.
 */
package com.fenterio.vmms.android.model.Styling;

import android.graphics.Color;

public class VMBrandConstants {

  /**
   * These fields are public static and not final, so any code can reassign them.
   * VMVenueStyleConstants copies some of them during its own initialisation and would not follow a
   * later change.
   */
  public static int kBrandRed        = Color.parseColor("#fa3c3c");
  public static int kBrandDarkRed    = Color.parseColor("#b11c1c");
  public static int kBrandGreen      = Color.parseColor("#159e31");
  public static int kBrandDarkGray   = Color.parseColor("#424e4f");
  public static int kBrandBlue       = Color.parseColor("#4688f1");

  public static int kButtonBlue      = Color.parseColor("#007aff");
  public static int kButtonDarkBlue  = Color.parseColor("#0262cb");

  private VMBrandConstants() {}
}
/* End of VMBrandConstants.java */
