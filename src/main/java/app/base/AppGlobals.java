/*
 * Holds process-wide static values: the running application instance, assigned in
 * BaseApplication.onCreate, and a name string.
 */
package app.base;

public class AppGlobals {
    public static BaseApplication app;
    public static String name;

}
