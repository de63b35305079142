/*
 * Holds the resource names passed to ResourceUtils lookups, each string equal to its field name.
 */
package qlocker.common;

/**
 * Names of the app's resources that the library reads through ResourceUtils.
 */
public final class LibraryResources {

    public static final String remote_settings = "remote_settings";
    public static final String locker = "locker";
}
