// Stand-in for Realm (io.realm): live query results of the in-memory store for running under Robolectric.
// Every read runs the query again, so added, changed and deleted objects show at once; iteration walks a snapshot.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<E> rows() {
        return query.run(sortField, sortOrder);
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    @Override
    public int indexOf(Object object) {
        return rows().indexOf(object);
    }

    @Override
    public boolean contains(Object object) {
        return rows().contains(object);
    }

    public boolean deleteAllFromRealm() {
        List<E> rows = rows();
        for (E row : rows) {
            Realm.remove(row);
        }
        return !rows.isEmpty();
    }
}
