/*
 * Fixed build constants for the library: release build type, debug off, and a package name.
 */
package config;

public final class LibraryConfig {
  public static final boolean DEBUG = false;
  public static final String PROGRESS_PIE_PACKAGE =
      "com.github.piasy.biv.indicator.progresspie";
  public static final String BUILD_TYPE = "release";
}
