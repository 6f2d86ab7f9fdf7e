// A stand-in for Realm's RealmObject, because Realm is not served here: the base of the classes
// whose rows the in-memory Realm keeps.
package io.realm;

public abstract class RealmObject {
}
