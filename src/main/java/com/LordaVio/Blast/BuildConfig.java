package com.LordaVio.Blast;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.petblast.fruitmania";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "blast";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "6.0";
}
