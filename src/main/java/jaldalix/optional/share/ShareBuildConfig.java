/*
 * Build-time constants for the share host module, fixed for the release build of the tob flavor
 * with debugging off.
 */
package jaldalix.optional.share;

public final class ShareBuildConfig {
  public static final String APPLICATION_ID = "com.bytedance.ttgame.tob.zeus.share.host";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tob";
  public static final int VERSION_CODE = 21602;
  public static final String VERSION_NAME = "2.1.6.2";
  public static final boolean DEBUG = false;
}
