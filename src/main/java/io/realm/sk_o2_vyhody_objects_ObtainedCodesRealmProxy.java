/*
 * Maps the ObtainedCodes model onto a Realm table row with two columns: a list of links to
 * ObtainedCode objects and a required integer updated_at. ObtainedCodesColumnInfo looks up both
 * column keys by name from the schema. A proxy instance must have realm$injectObjectContext run
 * before any accessor, because every getter and setter reads through proxyState's row using those
 * keys. The static helpers build rows from JSON, copy unmanaged graphs in, bulk-insert, and make
 * detached copies. Each hands list elements to ObtainedCode's proxy and shares one identity cache,
 * so a source object met twice resolves to the same row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sk.o2.vyhody.objects.ObtainedCode;
import sk.o2.vyhody.objects.ObtainedCodes;

/**
 * Extends the model class so managed instances can be handed out as ObtainedCodes, while the
 * accessors below redirect field access to the underlying row instead of Java fields.
 */
@SuppressWarnings("all")
public class sk_o2_vyhody_objects_ObtainedCodesRealmProxy extends ObtainedCodes
        implements RealmObjectProxy, sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface {

    /**
     * Holds the column keys of this table, resolved once per schema so accessors can address
     * columns without name lookups.
     */
    static final class ObtainedCodesColumnInfo extends ColumnInfo {
        long obtainedCodesIndex;
        long updated_atIndex;

        ObtainedCodesColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 sizes the base for exactly the two columns registered below; adding a
            // persisted field means raising it.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObtainedCodes");
            // Java field name and internal column name are the same here; the returned key is what
            // the accessors pass to the row.
            this.obtainedCodesIndex = addColumnDetails("obtainedCodes", "obtainedCodes", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, mutable or not; copy(src, this) then transfers
         * both keys so the copy addresses the same columns.
         */
        ObtainedCodesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ObtainedCodesColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ObtainedCodesColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ObtainedCodesColumnInfo src = (ObtainedCodesColumnInfo) rawSrc;
            final ObtainedCodesColumnInfo dst = (ObtainedCodesColumnInfo) rawDst;
            dst.obtainedCodesIndex = src.obtainedCodesIndex;
            dst.updated_atIndex = src.updated_atIndex;
        }
    }

    /**
     * Internal class name, also used as the object schema name; getSimpleClassName returns it.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ObtainedCodes";
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only by realm$injectObjectContext; accessors use it to find the column keys.
     */
    private ObtainedCodesColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that method uses the null check so only its
     * first call takes effect.
     */
    private ProxyState<ObtainedCodes> proxyState;
    /**
     * Cached wrapper around the list column, so repeated reads return the same RealmList instance
     * instead of a new wrapper each time.
     */
    private RealmList<ObtainedCode> obtainedCodesRealmList;

    @SuppressWarnings("generated")
    sk_o2_vyhody_objects_ObtainedCodesRealmProxy() {
        // Ends the construction phase; from now on the setters skip their default-value branch and
        // write normally after validating the Realm.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Takes the Realm, row, default-value flag and excluded fields prepared for the object
        // being built and stores them in a fresh ProxyState.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ObtainedCodesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ObtainedCodes>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<ObtainedCode> realmGet$obtainedCodes() {
        // Validates the Realm before touching the row, even when the cached list is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (obtainedCodesRealmList != null) {
            return obtainedCodesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.obtainedCodesIndex);
            obtainedCodesRealmList = new RealmList<ObtainedCode>(ObtainedCode.class, osList, proxyState.getRealm$realm());
            return obtainedCodesRealmList;
        }
    }

    public void realmSet$obtainedCodes(RealmList<ObtainedCode> value) {
        // While the object is still being built, writes happen only when defaults are accepted and
        // the field is not excluded; JSON creation excludes this field when the JSON supplies it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("obtainedCodes")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt: null or managed items
            // are kept, unmanaged ones are first copied into this Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ObtainedCode> original = value;
                value = new RealmList<ObtainedCode>();
                for (ObtainedCode item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Example: the stored list has 3 links; a 3-item value rewrites positions 0..2 in place,
        // while a 2-item value or null clears the list, and a 2-item value then appends both
        // links.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.obtainedCodesIndex);
        // For lists of equal lengths, set each element directly instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ObtainedCode linkedObject = value.get(i);
                // Each element must be a valid managed object of this Realm before its row index
                // can be read and linked.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // After the removeAll above, a null value leaves the list empty rather than absent.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ObtainedCode linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public long realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the 64-bit value straight from the row; the column is required, so there is no
        // null case.
        return proxyState.getRow$realm().getLong(columnInfo.updated_atIndex);
    }

    public void realmSet$updated_at(long value) {
        // During construction the value is written only when defaults are accepted, directly
        // through the table at this row's index, and the method returns without the validity
        // check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updated_atIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 2 persisted properties and 0 computed ones, matching the two columns below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ObtainedCodes", 2, 0);
        builder.addPersistedLinkProperty("obtainedCodes", RealmFieldType.LIST, "ObtainedCode");
        // The flags are not primary key, not indexed, and required, which is why the JSON readers
        // reject a null updated_at.
        builder.addPersistedProperty("updated_at", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ObtainedCodesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObtainedCodesColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates a managed ObtainedCodes and fills it from the given JSON object.
     * @return the corresponding RealmObject.
     */
    @SuppressWarnings("cast")
    public static ObtainedCodes createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {

        // When the JSON carries obtainedCodes, that field is excluded from defaults, so creation
        // does not write a default list that would be replaced at once.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("obtainedCodes")) {
            excludeFields.add("obtainedCodes");
        }

        // The true accepts default values for every field not listed in excludeFields.
        ObtainedCodes realmObject = realm.createObjectInternal(ObtainedCodes.class, true, excludeFields);
        final sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface obj = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) realmObject;

        if (json.has("obtainedCodes")) {
            // A JSON null clears the list. Otherwise the list is emptied and refilled in array
            // order, each element created or updated by ObtainedCode's proxy with the same update
            // flag. An absent key leaves the list untouched.
            if (json.isNull("obtainedCodes")) {
                obj.realmSet$obtainedCodes(null);
            } else {
                obj.realmGet$obtainedCodes().clear();
                JSONArray jsonArray = json.getJSONArray("obtainedCodes");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ObtainedCode item = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.createOrUpdateUsingJsonObject(realm, jsonArray.getJSONObject(i), update);
                    obj.realmGet$obtainedCodes().add(item);
                }
            }
        }
        if (json.has("updated_at")) {
            // A null updated_at throws; an absent key keeps whatever the new object received at
            // creation.
            if (json.isNull("updated_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            } else {
                obj.realmSet$updated_at((long) json.getLong("updated_at"));
            }
        }
        return realmObject;
    }

    @SuppressWarnings("cast")
    public static ObtainedCodes createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills a plain unmanaged ObtainedCodes first and only converts it to a managed object at
        // the end; unknown keys are skipped.
        final ObtainedCodes obj = new ObtainedCodes();
        final sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface objProxy = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("obtainedCodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obtainedCodes(null);
                } else {
                    // A fresh empty list is set before reading the array so the getter has a list
                    // to append to.
                    objProxy.realmSet$obtainedCodes(new RealmList<ObtainedCode>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ObtainedCode item = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$obtainedCodes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
                } else {
                    objProxy.realmSet$updated_at((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the filled object into the Realm and returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm on the same thread and with the same path is returned
     * unchanged. One managed on another thread throws. An object already copied in this run comes
     * from the cache. Anything else goes through copy.
     */
    public static ObtainedCodes copyOrUpdate(Realm realm, ObtainedCodes object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ObtainedCodes) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * The new row is created with defaults rejected and registered in the cache before the list is
     * copied. Any later reference to the same source object during this copy therefore resolves to
     * this row instead of creating another.
     */
    public static ObtainedCodes copy(Realm realm, ObtainedCodes newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ObtainedCodes) cachedRealmObject;
        } else {
            // rejecting default values
            ObtainedCodes realmObject = realm.createObjectInternal(ObtainedCodes.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface realmObjectSource = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) newObject;
            sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface realmObjectCopy = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) realmObject;

            RealmList<ObtainedCode> obtainedCodesList = realmObjectSource.realmGet$obtainedCodes();
            // A null source list leaves the new row's list as created; otherwise the target list
            // is cleared and filled in order, reusing cached copies and copying the rest via
            // ObtainedCode's proxy.
            if (obtainedCodesList != null) {
                RealmList<ObtainedCode> obtainedCodesRealmList = realmObjectCopy.realmGet$obtainedCodes();
                obtainedCodesRealmList.clear();
                for (int i = 0; i < obtainedCodesList.size(); i++) {
                    ObtainedCode obtainedCodesItem = obtainedCodesList.get(i);
                    ObtainedCode cacheobtainedCodes = (ObtainedCode) cache.get(obtainedCodesItem);
                    if (cacheobtainedCodes != null) {
                        obtainedCodesRealmList.add(cacheobtainedCodes);
                    } else {
                        obtainedCodesRealmList.add(sk_o2_vyhody_objects_ObtainedCodeRealmProxy.copyOrUpdate(realm, obtainedCodesItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
            return realmObject;
        }
    }

    /**
     * Returns the existing row index when the object is already managed by a Realm at the same
     * path. Otherwise it creates a new row, appends one link per list element and writes
     * updated_at through the native table.
     */
    public static long insert(Realm realm, ObtainedCodes object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ObtainedCodes.class);
        long tableNativePtr = table.getNativePtr();
        ObtainedCodesColumnInfo columnInfo = (ObtainedCodesColumnInfo) realm.getSchema().getColumnInfo(ObtainedCodes.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached before the list is processed, so a nested reference back to this
        // object finds its row.
        cache.put(object, objKey);
        sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface objProxy = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) object;

        RealmList<ObtainedCode> obtainedCodesList = objProxy.realmGet$obtainedCodes();
        if (obtainedCodesList != null) {
            OsList obtainedCodesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.obtainedCodesIndex);
            for (ObtainedCode obtainedCodesItem : obtainedCodesList) {
                // Elements already in the cache reuse their row key; for example, the same
                // ObtainedCode listed twice is inserted once and linked twice.
                Long cacheItemIndexobtainedCodes = cache.get(obtainedCodesItem);
                if (cacheItemIndexobtainedCodes == null) {
                    cacheItemIndexobtainedCodes = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insert(realm, obtainedCodesItem, cache);
                }
                obtainedCodesOsList.addRow(cacheItemIndexobtainedCodes);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, objKey, ((sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) object).realmGet$updated_at(), false);
        return objKey;
    }

    /**
     * Table, native pointer and column info are resolved once for the whole batch. Objects already
     * in the cache are skipped. Objects managed by a Realm at the same path only have their
     * existing index recorded, without any write.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ObtainedCodes.class);
        long tableNativePtr = table.getNativePtr();
        ObtainedCodesColumnInfo columnInfo = (ObtainedCodesColumnInfo) realm.getSchema().getColumnInfo(ObtainedCodes.class);
        while (objects.hasNext()) {
            ObtainedCodes object = (ObtainedCodes) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface objProxy = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) object;

            RealmList<ObtainedCode> obtainedCodesList = objProxy.realmGet$obtainedCodes();
            if (obtainedCodesList != null) {
                OsList obtainedCodesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.obtainedCodesIndex);
                for (ObtainedCode obtainedCodesItem : obtainedCodesList) {
                    Long cacheItemIndexobtainedCodes = cache.get(obtainedCodesItem);
                    if (cacheItemIndexobtainedCodes == null) {
                        cacheItemIndexobtainedCodes = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insert(realm, obtainedCodesItem, cache);
                    }
                    obtainedCodesOsList.addRow(cacheItemIndexobtainedCodes);
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, objKey, ((sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) object).realmGet$updated_at(), false);
        }
    }

    /**
     * Like insert, but the list goes through the replace-or-rebuild logic and elements go through
     * ObtainedCode's insertOrUpdate; an object managed in a Realm at the same path still returns
     * its existing index untouched.
     */
    public static long insertOrUpdate(Realm realm, ObtainedCodes object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ObtainedCodes.class);
        long tableNativePtr = table.getNativePtr();
        ObtainedCodesColumnInfo columnInfo = (ObtainedCodesColumnInfo) realm.getSchema().getColumnInfo(ObtainedCodes.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The list handle is created before branching because its current size decides between
        // in-place replacement and a full rebuild.
        OsList obtainedCodesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.obtainedCodesIndex);
        sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface objProxy = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) object;

        RealmList<ObtainedCode> obtainedCodesList = objProxy.realmGet$obtainedCodes();
        if (obtainedCodesList != null && obtainedCodesList.size() == obtainedCodesOsList.size()) {
            // Replace all items in the list
            int objects = obtainedCodesList.size();
            for (int i = 0; i < objects; i++) {
                ObtainedCode obtainedCodesItem = obtainedCodesList.get(i);
                Long cacheItemIndexobtainedCodes = cache.get(obtainedCodesItem);
                if (cacheItemIndexobtainedCodes == null) {
                    cacheItemIndexobtainedCodes = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insertOrUpdate(realm, obtainedCodesItem, cache);
                }
                obtainedCodesOsList.setRow(i, cacheItemIndexobtainedCodes);
            }
        } else {
            // Delete all of the items and recreate from ObtainedCodes object
            obtainedCodesOsList.removeAll();
            if (obtainedCodesList != null) {
                for (ObtainedCode obtainedCodesItem : obtainedCodesList) {
                    Long cacheItemIndexobtainedCodes = cache.get(obtainedCodesItem);
                    if (cacheItemIndexobtainedCodes == null) {
                        cacheItemIndexobtainedCodes = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insertOrUpdate(realm, obtainedCodesItem, cache);
                    }
                    obtainedCodesOsList.addRow(cacheItemIndexobtainedCodes);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, objKey, ((sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) object).realmGet$updated_at(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are skipped, and same-path managed objects only record their index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ObtainedCodes.class);
        long tableNativePtr = table.getNativePtr();
        ObtainedCodesColumnInfo columnInfo = (ObtainedCodesColumnInfo) realm.getSchema().getColumnInfo(ObtainedCodes.class);
        while (objects.hasNext()) {
            ObtainedCodes object = (ObtainedCodes) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OsList obtainedCodesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.obtainedCodesIndex);
            sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface objProxy = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) object;

            RealmList<ObtainedCode> obtainedCodesList = objProxy.realmGet$obtainedCodes();
            // Equal sizes rewrite each position with setRow; any other size, or a null source
            // list, clears the list and appends the source elements in order.
            if (obtainedCodesList != null && obtainedCodesList.size() == obtainedCodesOsList.size()) {
                // Replace all items in the list
                int objectCount = obtainedCodesList.size();
                for (int i = 0; i < objectCount; i++) {
                    ObtainedCode obtainedCodesItem = obtainedCodesList.get(i);
                    Long cacheItemIndexobtainedCodes = cache.get(obtainedCodesItem);
                    if (cacheItemIndexobtainedCodes == null) {
                        cacheItemIndexobtainedCodes = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insertOrUpdate(realm, obtainedCodesItem, cache);
                    }
                    obtainedCodesOsList.setRow(i, cacheItemIndexobtainedCodes);
                }
            } else {
                // Delete all of the items and recreate from ObtainedCodes object
                obtainedCodesOsList.removeAll();
                if (obtainedCodesList != null) {
                    for (ObtainedCode obtainedCodesItem : obtainedCodesList) {
                        Long cacheItemIndexobtainedCodes = cache.get(obtainedCodesItem);
                        if (cacheItemIndexobtainedCodes == null) {
                            cacheItemIndexobtainedCodes = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insertOrUpdate(realm, obtainedCodesItem, cache);
                        }
                        obtainedCodesOsList.addRow(cacheItemIndexobtainedCodes);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, objKey, ((sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) object).realmGet$updated_at(), false);
        }
    }

    /**
     * Returns null when the input is null or currentDepth exceeds maxDepth. The cache is keyed by
     * the managed object and remembers the shallowest depth it was copied at. An object met again
     * at the same or a deeper depth returns the earlier copy. One met at a shallower depth is
     * refilled so more levels get copied. Example, maxDepth 2: a copy first made at depth 2 has a
     * null list; met again at depth 1, it is refilled with elements copied at depth 2.
     */
    public static ObtainedCodes createDetachedCopy(ObtainedCodes realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ObtainedCodes unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ObtainedCodes();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ObtainedCodes)cachedObject.object;
            }
            unmanagedObject = (ObtainedCodes)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface unmanagedCopy = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) unmanagedObject;
        sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface realmSource = (sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface) realmObject;

        // Deep copy of obtainedCodes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$obtainedCodes(null);
        } else {
            RealmList<ObtainedCode> managedobtainedCodesList = realmSource.realmGet$obtainedCodes();
            RealmList<ObtainedCode> unmanagedobtainedCodesList = new RealmList<ObtainedCode>();
            unmanagedCopy.realmSet$obtainedCodes(unmanagedobtainedCodesList);
            // Elements are copied one level deeper with the shared cache; because currentDepth is
            // below maxDepth here, nextDepth never exceeds it.
            int nextDepth = currentDepth + 1;
            int size = managedobtainedCodesList.size();
            for (int i = 0; i < size; i++) {
                ObtainedCode item = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.createDetachedCopy(managedobtainedCodesList.get(i), nextDepth, maxDepth, cache);
                unmanagedobtainedCodesList.add(item);
            }
        }

        // Copy of updated_at
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Reports the list only by its size, for example ObtainedCodes =
        // proxy[{obtainedCodes:RealmList<ObtainedCode>[3]},{updated_at:42}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ObtainedCodes = proxy[");
        stringBuilder.append("{obtainedCodes:");
        stringBuilder.append("RealmList<ObtainedCode>[").append(realmGet$obtainedCodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm path, table name, row index) rather than field values,
     * agreeing with equals. The 64-bit index is folded by XORing its high and low halves; for
     * example index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this proxy class can be equal; it must have the same Realm
        // path, table name and row index, so two proxies for one row compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        sk_o2_vyhody_objects_ObtainedCodesRealmProxy otherObtainedCodes = (sk_o2_vyhody_objects_ObtainedCodesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherObtainedCodes.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherObtainedCodes.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != otherObtainedCodes.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
