/*
 * Defines three package-private status values: granted, denied and not found.
 */
package com.live.om_saravanabava.runtimepermission;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
