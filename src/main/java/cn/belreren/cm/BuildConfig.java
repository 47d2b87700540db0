package cn.belreren.cm;

/** Build constants of the app (the manifest's versionCode and versionName). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "cn.belreren.cm";
    public static final int VERSION_CODE = 25;
    public static final String VERSION_NAME = "1.25.0";
}
