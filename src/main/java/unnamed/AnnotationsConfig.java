/*
 * Holds compile-time build constants. Static final primitives and strings are inlined into the
 * classes that read them, so changing a value means recompiling those classes.
 */
package unnamed;

public final class AnnotationsConfig {

  public static final boolean DEBUG_ENABLED = false;

  public static final String VERSION_NAME = "1.0";

  public static final String ARTIFACT_ID = "com-mpaas-android-anotations-anotations";

  public static final String BUILD_TYPE = "release";

  public static final String PACKAGE_NAME = "com.mpaas.android.anotations";

  public static final String EMPTY_FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String FULL_VERSION = "1.0.0.221117194600";

}
