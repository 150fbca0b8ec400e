// Stand-in for Realm (io.realm): listener called on the looper when a findFirstAsync result is loaded.
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T t);
}
