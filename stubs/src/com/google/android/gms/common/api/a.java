/*
 * Stand-in for Google Play services' API token (shrunk name) that a client is built for.
 */
package com.google.android.gms.common.api;

public final class a {
}
