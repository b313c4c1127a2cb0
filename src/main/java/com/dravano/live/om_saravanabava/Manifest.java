/*
 * Holds an Android permission name as a string constant that other code can reference.
 */
package com.dravano.live.om_saravanabava;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL";
    }
}
