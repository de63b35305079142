/*
 * Looks up resource ids at run time from a name and a type within the calling app's own package;
 * getString resolves the id first and then reads the text.
 */
package com.utils;

import android.content.Context;

/**
 * Reaches the app's resources by name, for code that does not see the app's R.
 */
public final class ResourceUtils {

    public static int getIdentifier(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * getIdentifier yields 0 for an unknown name, and reading string 0 throws.
     */
    public static String getString(String name, Context context) {
        return context.getString(getIdentifier(name, "string", context));
    }
}
