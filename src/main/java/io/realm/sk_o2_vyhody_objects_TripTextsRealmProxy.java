/*
 * Maps the TripTexts model onto a Realm table with four string-list columns whose elements may be
 * null (failPhone, failSpeed, failTotal, success). It also supplies the static helpers Realm calls
 * to create, copy, insert, detach and describe such objects. TripTextsColumnInfo resolves each
 * column's key from the live schema. A proxy instance gets that info, its Realm and its row
 * through realm$injectObjectContext, which reads a thread-local context, so that call must come
 * before any accessor. Getters wrap the native OsList of each column in a cached RealmList view,
 * setters rewrite the native list element by element, and the JSON, copy and insert paths either
 * go through these accessors or write OsList rows directly while recording each source object in a
 * caller-supplied cache map.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sk.o2.vyhody.objects.TripTexts;

public class sk_o2_vyhody_objects_TripTextsRealmProxy extends TripTexts
    implements RealmObjectProxy, sk_o2_vyhody_objects_TripTextsRealmProxyInterface {

    /**
     * Holds the keys of the four list columns, resolved by property name from the schema, so
     * accessors can address the row's columns without name lookups; super(4) sizes the base for
     * four columns.
     */
    static final class TripTextsColumnInfo extends ColumnInfo {
        long failPhoneIndex;
        long failSpeedIndex;
        long failTotalIndex;
        long successIndex;

        TripTextsColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            // Looks up the TripTexts object schema once; each addColumnDetails call pairs the Java
            // field name with the internal column name (identical here) and returns that column's
            // key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TripTexts");
            this.failPhoneIndex = addColumnDetails("failPhone", "failPhone", objectSchemaInfo);
            this.failSpeedIndex = addColumnDetails("failSpeed", "failSpeed", objectSchemaInfo);
            this.failTotalIndex = addColumnDetails("failTotal", "failTotal", objectSchemaInfo);
            this.successIndex = addColumnDetails("success", "success", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base records the mutable flag, then
         * copy(src, this) transfers the four keys, so a new column has to be added both here and
         * in copy(ColumnInfo, ColumnInfo).
         */
        TripTextsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TripTextsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this type, so passing any other ColumnInfo subclass fails
            // with ClassCastException.
            final TripTextsColumnInfo src = (TripTextsColumnInfo) rawSrc;
            final TripTextsColumnInfo dst = (TripTextsColumnInfo) rawDst;
            dst.failPhoneIndex = src.failPhoneIndex;
            dst.failSpeedIndex = src.failSpeedIndex;
            dst.failTotalIndex = src.failTotalIndex;
            dst.successIndex = src.successIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo; it
     * describes the table layout this proxy expects the Realm file to hold.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the internal class name, four persisted properties and zero computed ones;
        // each list is declared with the required flag false, which allows the null elements that
        // the setters and inserts write.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TripTexts", 4, 0);
        builder.addPersistedValueListProperty("failPhone", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("failSpeed", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("failTotal", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("success", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Assigned only in realm$injectObjectContext; every getter and setter uses its keys to locate
     * its column on the bound row.
     */
    private TripTextsColumnInfo columnInfo;
    private ProxyState<TripTexts> proxyState;
    /**
     * Lazily created RealmList views over the native lists, one per column; once created, each is
     * returned by every later getter call on this proxy.
     */
    private RealmList<String> failPhoneRealmList;
    private RealmList<String> failSpeedRealmList;
    private RealmList<String> failTotalRealmList;
    private RealmList<String> successRealmList;

    /**
     * The body dereferences proxyState, so it must already be bound when this runs; marking
     * construction finished ends the default-value and excluded-field filtering at the top of each
     * setter.
     */
    sk_o2_vyhody_objects_TripTextsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and construction flags published in the
     * thread-local object context; the early return keeps a second call from replacing an existing
     * binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TripTextsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TripTexts>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live view of the failPhone column; the first call wraps the row's native OsList
     * and caches it, so later calls hand back the same RealmList instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$failPhone() {
        // Throws if the Realm is closed or used from a different thread, before any native access
        // happens.
        proxyState.getRealm$realm().checkIfValid();
        if (failPhoneRealmList != null) {
            return failPhoneRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.failPhoneIndex, RealmFieldType.STRING_LIST);
            failPhoneRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return failPhoneRealmList;
        }
    }

    /**
     * Replaces the stored failPhone list with the contents of value. While the object is still
     * under construction, the call is dropped when defaults are not accepted or when failPhone is
     * in the excluded list, which lets JSON creation keep the values it writes itself.
     */
    @Override
    public void realmSet$failPhone(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("failPhone")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.failPhoneIndex, RealmFieldType.STRING_LIST);
        // Clearing first makes the column an exact copy of value: with value holding ["a", null]
        // the column ends with two entries, a string and a null, and a null value leaves the
        // column empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString((String) linkedObject);
            }
        }
    }

    /**
     * Same lazy, cached view as realmGet$failPhone, over the failSpeed column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$failSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        if (failSpeedRealmList != null) {
            return failSpeedRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.failSpeedIndex, RealmFieldType.STRING_LIST);
            failSpeedRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return failSpeedRealmList;
        }
    }

    /**
     * Same construction-time filter and clear-then-append rewrite as realmSet$failPhone, applied
     * to failSpeed.
     */
    @Override
    public void realmSet$failSpeed(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("failSpeed")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.failSpeedIndex, RealmFieldType.STRING_LIST);
        // A null argument and an empty RealmList both end with an empty stored list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString((String) linkedObject);
            }
        }
    }

    /**
     * Same lazy, cached view as the other getters, over the failTotal column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$failTotal() {
        proxyState.getRealm$realm().checkIfValid();
        if (failTotalRealmList != null) {
            return failTotalRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.failTotalIndex, RealmFieldType.STRING_LIST);
            failTotalRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return failTotalRealmList;
        }
    }

    /**
     * Same filter and rewrite as the other setters; the excluded-field check uses the name
     * failTotal.
     */
    @Override
    public void realmSet$failTotal(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("failTotal")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.failTotalIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString((String) linkedObject);
            }
        }
    }

    /**
     * Same lazy, cached view as the other getters, over the success column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$success() {
        proxyState.getRealm$realm().checkIfValid();
        if (successRealmList != null) {
            return successRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.successIndex, RealmFieldType.STRING_LIST);
            successRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return successRealmList;
        }
    }

    /**
     * Same filter and rewrite as the other setters; the excluded-field check uses the name
     * success.
     */
    @Override
    public void realmSet$success(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("success")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.successIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString((String) linkedObject);
            }
        }
    }

    /**
     * Resolves the four column keys against the given schema by delegating to the schema-based
     * constructor.
     */
    public static TripTextsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TripTextsColumnInfo(schemaInfo);
    }

    /**
     * Name of the backing table; it matches the name used when building the expected schema and
     * when resolving column info.
     */
    public static String getSimpleClassName() {
        return "TripTexts";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TripTexts";
    }

    /**
     * Creates a managed TripTexts and fills its lists from json. Every list key present in json
     * goes into excludeFields, so during construction the object's default values are written only
     * for keys the JSON lacks, and JSON-supplied columns are not first set to a default and then
     * overwritten.
     */
    public static TripTexts createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("failPhone")) {
            excludeFields.add("failPhone");
        }
        if (json.has("failSpeed")) {
            excludeFields.add("failSpeed");
        }
        if (json.has("failTotal")) {
            excludeFields.add("failTotal");
        }
        if (json.has("success")) {
            excludeFields.add("success");
        }
        // Passing true lets default values through; together with excludeFields this decides which
        // setter calls the construction-time filter lets reach the row.
        TripTexts obj = realm.createObjectInternal(TripTexts.class, true, excludeFields);

        final sk_o2_vyhody_objects_TripTextsRealmProxyInterface objProxy = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) obj;
        // Each list is filled in place from its json key through the cached getter view of the new
        // managed object.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$failPhone(), json, "failPhone");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$failSpeed(), json, "failSpeed");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$failTotal(), json, "failTotal");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$success(), json, "success");
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged TripTexts, then copies it into the Realm and
     * returns that managed copy rather than obj.
     */
    @SuppressWarnings("cast")
    public static TripTexts createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TripTexts obj = new TripTexts();
        final sk_o2_vyhody_objects_TripTextsRealmProxyInterface objProxy = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) obj;
        reader.beginObject();
        // Keys other than the four list names are consumed with skipValue so unknown fields do not
        // break parsing; if a key repeats in the stream, the later list replaces the earlier one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("failPhone")) {
                objProxy.realmSet$failPhone(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("failSpeed")) {
                objProxy.realmSet$failSpeed(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("failTotal")) {
                objProxy.realmSet$failTotal(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("success")) {
                objProxy.realmSet$success(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it already belongs to a Realm at the same path, rejects
     * objects from a Realm on another thread, and otherwise returns the copy already recorded in
     * cache or makes a new one through copy.
     */
    public static TripTexts copyOrUpdate(Realm realm, TripTexts object, boolean update,
                                         Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path test, so even a same-path object from
                // another thread raises IllegalArgumentException.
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
        // A hit means this source was already copied during the current operation, and reusing it
        // avoids creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TripTexts) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row, copies the four lists from newObject into it and returns the
     * managed object, unless cache already maps newObject to one.
     */
    public static TripTexts copy(Realm realm, TripTexts newObject, boolean update,
                                 Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TripTexts) cachedRealmObject;
        } else {
            // Default values are not accepted here (false), since every field is set explicitly
            // right after creation.
            TripTexts realmObject = realm.createObjectInternal(TripTexts.class, false, Collections.<String>emptyList());
            // Registered before the fields are copied, so any lookup of the same source during
            // this operation finds the new managed object.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            final sk_o2_vyhody_objects_TripTextsRealmProxyInterface realmObjectSource = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) newObject;
            final sk_o2_vyhody_objects_TripTextsRealmProxyInterface realmObjectCopy = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) realmObject;

            // Each setter clears the new row's list and appends the source elements in their
            // order, nulls included.
            realmObjectCopy.realmSet$failPhone(realmObjectSource.realmGet$failPhone());
            realmObjectCopy.realmSet$failSpeed(realmObjectSource.realmGet$failSpeed());
            realmObjectCopy.realmSet$failTotal(realmObjectSource.realmGet$failTotal());
            realmObjectCopy.realmSet$success(realmObjectSource.realmGet$success());
            return realmObject;
        }
    }

    /**
     * Writes object into a new row without creating a proxy and returns the row key; an object
     * already managed by a Realm at the same path is not written again, and its existing row index
     * is returned instead.
     */
    public static long insert(Realm realm, TripTexts object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column keys are fetched on every call; the batch overload fetches them once
        // before its loop.
        Table table = realm.getTable(TripTexts.class);
        table.getNativePtr();
        TripTextsColumnInfo columnInfo = (TripTextsColumnInfo) realm.getSchema().getColumnInfo(TripTexts.class);
        long objKey = OsObject.createRow(table);
        // The key goes into cache right after the row is created, so the caller can map this
        // source object to its row.
        cache.put(object, objKey);
        sk_o2_vyhody_objects_TripTextsRealmProxyInterface objProxy = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) object;

        RealmList<String> failPhoneList = objProxy.realmGet$failPhone();
        // A null list leaves the column without elements; null items become null entries and other
        // items are appended as strings in their original order.
        if (failPhoneList != null) {
            OsList failPhoneOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failPhoneIndex);
            for (String failPhoneItem : failPhoneList) {
                if (failPhoneItem == null) {
                    failPhoneOsList.addNull();
                } else {
                    failPhoneOsList.addString(failPhoneItem);
                }
            }
        }

        RealmList<String> failSpeedList = objProxy.realmGet$failSpeed();
        if (failSpeedList != null) {
            OsList failSpeedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failSpeedIndex);
            for (String failSpeedItem : failSpeedList) {
                if (failSpeedItem == null) {
                    failSpeedOsList.addNull();
                } else {
                    failSpeedOsList.addString(failSpeedItem);
                }
            }
        }

        RealmList<String> failTotalList = objProxy.realmGet$failTotal();
        if (failTotalList != null) {
            OsList failTotalOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failTotalIndex);
            for (String failTotalItem : failTotalList) {
                if (failTotalItem == null) {
                    failTotalOsList.addNull();
                } else {
                    failTotalOsList.addString(failTotalItem);
                }
            }
        }

        RealmList<String> successList = objProxy.realmGet$success();
        if (successList != null) {
            OsList successOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.successIndex);
            for (String successItem : successList) {
                if (successItem == null) {
                    successOsList.addNull();
                } else {
                    successOsList.addString(successItem);
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insert: objects already in cache are skipped entirely, and objects managed by
     * a same-path Realm are recorded with their existing row index instead of being written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TripTexts.class);
        table.getNativePtr();
        TripTextsColumnInfo columnInfo = (TripTextsColumnInfo) realm.getSchema().getColumnInfo(TripTexts.class);
        TripTexts object = null;
        while (objects.hasNext()) {
            object = (TripTexts) objects.next();
            // Checking the cache first means an object that appears twice in the iterator yields
            // one row; for [a, b, a] two rows are created and a is mapped once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                sk_o2_vyhody_objects_TripTextsRealmProxyInterface objProxy = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) object;

                RealmList<String> failPhoneList = objProxy.realmGet$failPhone();
                if (failPhoneList != null) {
                    OsList failPhoneOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failPhoneIndex);
                    for (String failPhoneItem : failPhoneList) {
                        if (failPhoneItem == null) {
                            failPhoneOsList.addNull();
                        } else {
                            failPhoneOsList.addString(failPhoneItem);
                        }
                    }
                }

                RealmList<String> failSpeedList = objProxy.realmGet$failSpeed();
                if (failSpeedList != null) {
                    OsList failSpeedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failSpeedIndex);
                    for (String failSpeedItem : failSpeedList) {
                        if (failSpeedItem == null) {
                            failSpeedOsList.addNull();
                        } else {
                            failSpeedOsList.addString(failSpeedItem);
                        }
                    }
                }

                RealmList<String> failTotalList = objProxy.realmGet$failTotal();
                if (failTotalList != null) {
                    OsList failTotalOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failTotalIndex);
                    for (String failTotalItem : failTotalList) {
                        if (failTotalItem == null) {
                            failTotalOsList.addNull();
                        } else {
                            failTotalOsList.addString(failTotalItem);
                        }
                    }
                }

                RealmList<String> successList = objProxy.realmGet$success();
                if (successList != null) {
                    OsList successOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.successIndex);
                    for (String successItem : successList) {
                        if (successItem == null) {
                            successOsList.addNull();
                        } else {
                            successOsList.addString(successItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Same flow as insert, except each column's native list is cleared before appending and the
     * OsList is opened even when the source list is null, so a null list leaves that column
     * emptied.
     */
    public static long insertOrUpdate(Realm realm, TripTexts object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TripTexts.class);
        table.getNativePtr();
        TripTextsColumnInfo columnInfo = (TripTextsColumnInfo) realm.getSchema().getColumnInfo(TripTexts.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        sk_o2_vyhody_objects_TripTextsRealmProxyInterface objProxy = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) object;

        OsList failPhoneOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failPhoneIndex);
        // With source items ["x", null, "y"] the column ends as exactly those three entries in
        // that order.
        failPhoneOsList.removeAll();
        RealmList<String> failPhoneList = objProxy.realmGet$failPhone();
        if (failPhoneList != null) {
            for (String failPhoneItem : failPhoneList) {
                if (failPhoneItem == null) {
                    failPhoneOsList.addNull();
                } else {
                    failPhoneOsList.addString(failPhoneItem);
                }
            }
        }

        OsList failSpeedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failSpeedIndex);
        failSpeedOsList.removeAll();
        RealmList<String> failSpeedList = objProxy.realmGet$failSpeed();
        if (failSpeedList != null) {
            for (String failSpeedItem : failSpeedList) {
                if (failSpeedItem == null) {
                    failSpeedOsList.addNull();
                } else {
                    failSpeedOsList.addString(failSpeedItem);
                }
            }
        }

        OsList failTotalOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failTotalIndex);
        failTotalOsList.removeAll();
        RealmList<String> failTotalList = objProxy.realmGet$failTotal();
        if (failTotalList != null) {
            for (String failTotalItem : failTotalList) {
                if (failTotalItem == null) {
                    failTotalOsList.addNull();
                } else {
                    failTotalOsList.addString(failTotalItem);
                }
            }
        }

        OsList successOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.successIndex);
        successOsList.removeAll();
        RealmList<String> successList = objProxy.realmGet$success();
        if (successList != null) {
            for (String successItem : successList) {
                if (successItem == null) {
                    successOsList.addNull();
                } else {
                    successOsList.addString(successItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same cache and same-path checks as the batch insert;
     * the table and column info are resolved once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TripTexts.class);
        table.getNativePtr();
        TripTextsColumnInfo columnInfo = (TripTextsColumnInfo) realm.getSchema().getColumnInfo(TripTexts.class);
        TripTexts object = null;
        while (objects.hasNext()) {
            object = (TripTexts) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                // Clears before appending, as the single-object insertOrUpdate does.
                OsList failPhoneOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failPhoneIndex);
                failPhoneOsList.removeAll();
                sk_o2_vyhody_objects_TripTextsRealmProxyInterface objProxy = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) object;
                RealmList<String> failPhoneList = objProxy.realmGet$failPhone();
                if (failPhoneList != null) {
                    for (String failPhoneItem : failPhoneList) {
                        if (failPhoneItem == null) {
                            failPhoneOsList.addNull();
                        } else {
                            failPhoneOsList.addString(failPhoneItem);
                        }
                    }
                }

                OsList failSpeedOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failSpeedIndex);
                failSpeedOsList.removeAll();
                RealmList<String> failSpeedList = objProxy.realmGet$failSpeed();
                if (failSpeedList != null) {
                    for (String failSpeedItem : failSpeedList) {
                        if (failSpeedItem == null) {
                            failSpeedOsList.addNull();
                        } else {
                            failSpeedOsList.addString(failSpeedItem);
                        }
                    }
                }

                OsList failTotalOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.failTotalIndex);
                failTotalOsList.removeAll();
                RealmList<String> failTotalList = objProxy.realmGet$failTotal();
                if (failTotalList != null) {
                    for (String failTotalItem : failTotalList) {
                        if (failTotalItem == null) {
                            failTotalOsList.addNull();
                        } else {
                            failTotalOsList.addString(failTotalItem);
                        }
                    }
                }

                OsList successOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.successIndex);
                successOsList.removeAll();
                RealmList<String> successList = objProxy.realmGet$success();
                if (successList != null) {
                    for (String successItem : successList) {
                        if (successItem == null) {
                            successOsList.addNull();
                        } else {
                            successOsList.addString(successItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject whose lists are plain in-memory RealmLists. It
     * returns null for a null object or once currentDepth exceeds maxDepth; with maxDepth 0, a
     * call at depth 0 copies and a call at depth 1 yields null. cache maps each source to its copy
     * and the shallowest depth at which it was reached.
     */
    public static TripTexts createDetachedCopy(TripTexts realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TripTexts unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TripTexts();
            // Recorded before the fields are filled, so a later encounter of the same source finds
            // this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TripTexts)cachedObject.object;
            }
            // Example: a copy cached at minDepth 2 and met again at depth 3 is returned as is,
            // while one met at depth 1 falls through, lowers minDepth to 1 and refills the same
            // instance.
            unmanagedObject = (TripTexts)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        final sk_o2_vyhody_objects_TripTextsRealmProxyInterface unmanagedCopy = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) unmanagedObject;
        final sk_o2_vyhody_objects_TripTextsRealmProxyInterface realmSource = (sk_o2_vyhody_objects_TripTextsRealmProxyInterface) realmObject;

        // failPhone
        unmanagedCopy.realmSet$failPhone(new RealmList<String>());
        // A fresh RealmList is set first, so addAll copies the elements out of the managed list
        // and the detached copy does not share the native list.
        unmanagedCopy.realmGet$failPhone().addAll(realmSource.realmGet$failPhone());

        // failSpeed
        unmanagedCopy.realmSet$failSpeed(new RealmList<String>());
        unmanagedCopy.realmGet$failSpeed().addAll(realmSource.realmGet$failSpeed());

        // failTotal
        unmanagedCopy.realmSet$failTotal(new RealmList<String>());
        unmanagedCopy.realmGet$failTotal().addAll(realmSource.realmGet$failTotal());

        // success
        unmanagedCopy.realmSet$success(new RealmList<String>());
        unmanagedCopy.realmGet$success().addAll(realmSource.realmGet$success());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object, one that is deleted or whose Realm is closed, prints "Invalid object"
        // without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TripTexts = proxy[");
        // Lists are shown only by size, so two failPhone items print as
        // {failPhone:RealmList<String>[2]}.
        stringBuilder.append("{failPhone:");
        stringBuilder.append("RealmList<String>[").append(realmGet$failPhone().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failSpeed:");
        stringBuilder.append("RealmList<String>[").append(realmGet$failSpeed().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failTotal:");
        stringBuilder.append("RealmList<String>[").append(realmGet$failTotal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{success:");
        stringBuilder.append("RealmList<String>[").append(realmGet$success().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding set by realm$injectObjectContext; copyOrUpdate and the insert methods
     * read it from other objects to find their Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the 17/31 scheme, using the same
     * fields equals compares. The index is folded to 32 bits by XOR of its halves: index 5
     * contributes 5, while index 4294967297 gives 4294967296, which casts to 0.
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

    /**
     * Two proxies are equal only when they are the same class and point at the same row, with the
     * same Realm path, table name and row index; list contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        sk_o2_vyhody_objects_TripTextsRealmProxy aTripTexts = (sk_o2_vyhody_objects_TripTextsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTripTexts.proxyState.getRealm$realm().getPath();
        // A null path counts as equal only to another null path; the table-name check below
        // follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTripTexts.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aTripTexts.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
