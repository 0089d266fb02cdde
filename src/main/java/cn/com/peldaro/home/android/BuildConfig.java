package cn.com.peldaro.home.android;

final public class BuildConfig {
  public static final String APPLICATION_ID = "cn.com.peldaro.home.android";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "wealhome";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.0.201";
  public static final Integer BUILD_ENV = 1;
}
