// Stand-in for Realm (io.realm): a model's list field. A plain list that Gson can build; the in-memory store
// keeps its own list in each stored object, holding the stored instances of the elements.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
