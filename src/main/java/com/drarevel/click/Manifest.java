/*
 * Holds the app's own cloud-to-device message permission name as a string constant.
 */
package com.drarevel.click;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.drarevel.click.permission.C2D_MESSAGE";
    }
}
