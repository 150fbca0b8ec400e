// Stand-in for Realm (io.realm): queries over the in-memory store for running under Robolectric. Conditions name
// the models' Java fields; results are the stored instances themselves.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return condition(fieldName, v -> v != null && Realm.compare(v, value) < 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return condition(fieldName, v -> v != null && Realm.compare(v, value) > 0);
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        final Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> test.test(Realm.read(field, row)));
        return this;
    }

    List<E> run(String sortField, Sort sortOrder) {
        List<E> rows = new ArrayList<>();
        for (RealmModel row : Realm.rows(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                matches &= condition.test(row);
            }
            if (matches) {
                rows.add(clazz.cast(row));
            }
        }
        if (sortField != null) {
            final Field field = Realm.field(clazz, sortField);
            Comparator<E> order = (a, b) -> Realm.compare(Realm.read(field, a), Realm.read(field, b));
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName);
        return new RealmResults<>(this, fieldName, sortOrder);
    }

    public E findFirst() {
        List<E> rows = run(null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Gives the found object already loaded, or null when nothing matches, unlike Realm, which at
     * once returns a placeholder that is not yet loaded and is never null.
     */
    public E findFirstAsync() {
        E first = findFirst();
        if (first instanceof RealmObject) {
            ((RealmObject) first).asyncLoad = true;
        }
        return first;
    }

    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    private Number extreme(String fieldName, int sign) {
        Field field = Realm.field(clazz, fieldName);
        Number result = null;
        for (E row : run(null, null)) {
            // A field that is not a number fails with ClassCastException here, where Realm throws
            // IllegalArgumentException.
            Number value = (Number) Realm.read(field, row);
            if (value != null && (result == null || sign * Realm.compare(value, result) > 0)) {
                result = value;
            }
        }
        return result;
    }
}
