// Stand-in for Realm (io.realm): base class of the models kept in the in-memory store for running under
// Robolectric. Holds no persistent state of its own (Gson serializes subclasses and may skip constructors).
package io.realm;

public abstract class RealmObject implements RealmModel {

    // set by RealmQuery.findFirstAsync: the change listeners added next are told once that the object is loaded
    transient boolean asyncLoad;

    public final void deleteFromRealm() {
        Realm.remove(this);
    }

    public final boolean isLoaded() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(final RealmChangeListener<E> listener) {
        if (!asyncLoad) {
            return;
        }
        Realm.post(new Runnable() {
            @Override
            public void run() {
                asyncLoad = false;
                listener.onChange((E) RealmObject.this);
            }
        });
    }
}
