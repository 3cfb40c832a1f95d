/*
 * Build-time constants for the share implementation module; they differ from
 * ShareImplLibraryBuildConfig only in LIBRARY_PACKAGE_NAME.
 */
package jaldalix.optional.share;

public final class ShareImplBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttgame.tob.optional.share.impl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tob";
  public static final int VERSION_CODE = 21602;
  public static final String VERSION_NAME = "2.1.6.2";
}
