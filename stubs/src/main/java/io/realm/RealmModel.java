// Stand-in for Realm (io.realm): marker interface of the models kept in the in-memory store.
package io.realm;

public interface RealmModel {
}
