// Stand-in for Realm (io.realm): in-memory object store for running under Robolectric. One store for the whole
// process, behind one shared instance; queries return the stored instances themselves, so setters called inside a
// transaction change what later queries see. Copies into the store also store every nested model object and list
// element in its own class, replacing by @PrimaryKey. Nothing is written to disk.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Realm {

    private static final Realm INSTANCE = new Realm();

    // stored objects of each model class, in insertion order; all guarded by the Realm.class lock
    private static final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private static final Map<Class<?>, List<Field>> fieldsByClass = new HashMap<>();
    private static final List<Runnable> commitListeners = new ArrayList<>();
    private static int transactionDepth;

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {

            void onSuccess();
        }
    }

    private Realm() {
    }

    // a new process starts with an empty store
    public static synchronized void init(Context context) {
        tables.clear();
        commitListeners.clear();
        transactionDepth = 0;
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    // the instance is shared, so closing it leaves it usable
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Nesting only raises a counter here, unlike Realm, which throws IllegalStateException when
     * beginTransaction is called while a transaction is already open.
     */
    public void beginTransaction() {
        synchronized (Realm.class) {
            transactionDepth++;
        }
    }

    public void commitTransaction() {
        List<Runnable> listeners;
        synchronized (Realm.class) {
            // Without a matching beginTransaction the counter just drops below zero, where Realm
            // throws IllegalStateException because no transaction is open.
            if (--transactionDepth > 0) {
                return;
            }
            listeners = new ArrayList<>(commitListeners);
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    // runs the transaction at once on this thread (also when called inside another transaction)
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * The transaction has already run when this returns, and only onSuccess waits for the looper;
     * Realm returns a RealmAsyncTask for cancelling, which this stub does not give.
     */
    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onSuccess();
            }
        });
    }

    /**
     * No write here checks for an open transaction, unlike Realm, which throws
     * IllegalStateException for a write outside one.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        E object = newStoredInstance(clazz);
        synchronized (Realm.class) {
            table(clazz).add(object);
        }
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        }
        E object = newStoredInstance(clazz);
        write(key, object, primaryKeyValue);
        synchronized (Realm.class) {
            if (find(table(clazz), key, read(key, object)) != null) {
                // A duplicate key gives IllegalArgumentException here, where Realm throws
                // RealmPrimaryKeyConstraintException.
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            table(clazz).add(object);
        }
        return object;
    }

    /**
     * An object whose primary key is already stored updates that stored object, unlike Realm's
     * copyToRealm, which throws RealmPrimaryKeyConstraintException; so this behaves like
     * copyToRealmOrUpdate.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        synchronized (Realm.class) {
            return (E) store(object, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        synchronized (Realm.class) {
            Map<RealmModel, RealmModel> done = new IdentityHashMap<>();
            for (RealmModel object : objects) {
                store(object, done);
            }
        }
    }

    // unmanaged deep copies
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        // Objects that were never stored are copied too, unlike Realm, which throws
        // IllegalArgumentException for an object that is not a valid managed one.
        List<E> copies = new ArrayList<>();
        synchronized (Realm.class) {
            Map<RealmModel, RealmModel> done = new IdentityHashMap<>();
            for (E object : objects) {
                copies.add((E) detach(object, done));
            }
        }
        return copies;
    }

    // Stores object (or copies it into the stored object with the same primary key) and returns the stored instance.
    // An object that is already stored stays itself; its nested objects are stored too.
    private static RealmModel store(RealmModel object, final Map<RealmModel, RealmModel> done) {
        RealmModel stored = done.get(object);
        if (stored != null) {
            return stored;
        }
        List<RealmModel> table = table(object.getClass());
        Field key = primaryKey(object.getClass());
        if (indexOf(table, object) >= 0) {
            stored = object;
        } else if (key != null) {
            stored = find(table, key, read(key, object));
        }
        if (stored == null) {
            stored = newInstance(object.getClass());
            table.add(stored);
        }
        done.put(object, stored);
        copyFields(object, stored, nested -> store(nested, done));
        return stored;
    }

    private static RealmModel detach(RealmModel object, final Map<RealmModel, RealmModel> done) {
        RealmModel copy = done.get(object);
        if (copy == null) {
            copy = newInstance(object.getClass());
            done.put(object, copy);
            copyFields(object, copy, nested -> detach(nested, done));
        }
        return copy;
    }

    // Copies every field; nested model objects and list elements go through map. The target keeps its own list
    // instance, so whoever holds that list sees the new elements; a null list becomes an empty one, as in Realm.
    @SuppressWarnings("unchecked")
    private static void copyFields(Object source, Object target, Function<RealmModel, RealmModel> map) {
        for (Field field : fields(source.getClass())) {
            Object value = read(field, source);
            if (value instanceof RealmModel) {
                value = map.apply((RealmModel) value);
            } else if (value instanceof RealmList || (value == null && field.getType() == RealmList.class)) {
                List<Object> elements = new ArrayList<>();
                if (value != null) {
                    for (Object element : (RealmList<Object>) value) {
                        elements.add(element instanceof RealmModel ? map.apply((RealmModel) element) : element);
                    }
                }
                Object current = read(field, target);
                RealmList<Object> list = current instanceof RealmList ? (RealmList<Object>) current : new RealmList<>();
                if (list == value) {
                    for (int i = 0; i < elements.size(); i++) {
                        list.set(i, elements.get(i));
                    }
                } else {
                    list.clear();
                    list.addAll(elements);
                }
                value = list;
            }
            write(field, target, value);
        }
    }

    static void remove(RealmModel object) {
        synchronized (Realm.class) {
            List<RealmModel> table = table(object.getClass());
            int index = indexOf(table, object);
            if (index >= 0) {
                table.remove(index);
            }
        }
    }

    static List<RealmModel> rows(Class<?> clazz) {
        synchronized (Realm.class) {
            return new ArrayList<>(table(clazz));
        }
    }

    static void addCommitListener(Runnable listener) {
        synchronized (Realm.class) {
            commitListeners.add(listener);
        }
    }

    static void removeCommitListener(Runnable listener) {
        synchronized (Realm.class) {
            commitListeners.remove(listener);
        }
    }

    // runs on this thread's looper, or the main looper on a thread without one
    static void post(Runnable runnable) {
        Looper looper = Looper.myLooper();
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(runnable);
    }

    private static List<RealmModel> table(Class<?> clazz) {
        synchronized (Realm.class) {
            List<RealmModel> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }
    }

    // by identity: models may override equals
    private static int indexOf(List<RealmModel> table, RealmModel object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static RealmModel find(List<RealmModel> table, Field key, Object value) {
        for (RealmModel row : table) {
            if (same(read(key, row), value)) {
                return row;
            }
        }
        return null;
    }

    // the persisted fields of a model class: its own and its superclasses' up to RealmObject
    static List<Field> fields(Class<?> clazz) {
        synchronized (Realm.class) {
            List<Field> fields = fieldsByClass.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                fieldsByClass.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        if (value instanceof Number && (field.getType() == int.class || field.getType() == Integer.class)) {
            value = ((Number) value).intValue();
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // a new object whose list fields are empty lists, as in a stored object
    private static <E extends RealmModel> E newStoredInstance(Class<E> clazz) {
        E object = newInstance(clazz);
        copyFields(object, object, nested -> nested);
        return object;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    // numbers by value, other values by their natural order; null sorts first
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
