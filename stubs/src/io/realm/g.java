/*
 * Stand-in for Realm's RealmObject (shrunk name): the base class of stored objects.
 */
package io.realm;

public abstract class g {
}
