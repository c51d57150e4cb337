package dorvovia.app1111.core_lib;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "dorvovia.app1111.core_lib";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG_MODE = false;
}
