/*
 * Build-time constants for the share implementation library, named by its library package name,
 * for the release tob build with debugging off.
 */
package jaldalix.optional.share;

public final class ShareImplLibraryBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttgame.tob.optional.share_impl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tob";
  public static final int VERSION_CODE = 21602;
  public static final String VERSION_NAME = "2.1.6.2";
}
