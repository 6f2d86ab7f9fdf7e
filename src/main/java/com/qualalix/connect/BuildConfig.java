package com.qualalix.connect;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.qualalix.skyview";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "partnerCarrier";

  public static final int VERSION_CODE = 505;

  public static final String VERSION_NAME = "5.5";
}
