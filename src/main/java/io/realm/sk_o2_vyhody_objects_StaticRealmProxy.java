/*
 * Maps the Static model onto one Realm table row: each proxy reads and writes its row through
 * proxyState, using column indices resolved once by name into StaticColumnInfo. Static helpers
 * import JSON objects and streams, copy unmanaged graphs in (copyOrUpdate, copy, update), write
 * them without proxies (insert, insertOrUpdate), and copy managed objects back out to a depth
 * limit (createDetachedCopy). Every path keys rows by the integer id and threads one identity
 * cache through each call, so an object reached twice maps to one row. Callers set the thread's
 * RealmObjectContext just before constructing a proxy, which reads it, and clear it afterward.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

import sk.o2.vyhody.objects.Banner;
import sk.o2.vyhody.objects.Category;
import sk.o2.vyhody.objects.ConstantsRealm;
import sk.o2.vyhody.objects.Form;
import sk.o2.vyhody.objects.Legal;
import sk.o2.vyhody.objects.Navigation;
import sk.o2.vyhody.objects.Region;
import sk.o2.vyhody.objects.ShareLinks;
import sk.o2.vyhody.objects.Static;
import sk.o2.vyhody.objects.Text;

/**
 * Extends the model class so a managed row can be returned wherever a Static is expected. Every
 * accessor below works through proxyState rather than inherited fields, so a proxy whose context
 * was never injected fails with a NullPointerException on first use.
 */
public class sk_o2_vyhody_objects_StaticRealmProxy extends Static
        implements RealmObjectProxy, sk_o2_vyhody_objects_StaticRealmProxyInterface {

    /**
     * Holds one column index per persisted property, resolved by name against a concrete schema.
     * Accessors and the bulk writers address columns only through these longs, never by a fixed
     * position, so this class does not depend on the order of columns in the stored table.
     */
    static final class StaticColumnInfo extends ColumnInfo {
        long idIndex;
        long formsIndex;
        long categoriesIndex;
        long regionsIndex;
        long constantsIndex;
        long textsIndex;
        long shareLinksIndex;
        long bannerIndex;
        long updated_atIndex;
        long legalIndex;
        long navigationIndex;

        /**
         * super(11) sizes the base map for exactly the eleven properties added below. Each
         * addColumnDetails call looks a property up in the "Static" object schema and returns its
         * column index; the Java field name and the stored column name are identical for every
         * property here.
         */
        StaticColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Static");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.formsIndex = addColumnDetails("forms", "forms", objectSchemaInfo);
            this.categoriesIndex = addColumnDetails("categories", "categories", objectSchemaInfo);
            this.regionsIndex = addColumnDetails("regions", "regions", objectSchemaInfo);
            this.constantsIndex = addColumnDetails("constants", "constants", objectSchemaInfo);
            this.textsIndex = addColumnDetails("texts", "texts", objectSchemaInfo);
            this.shareLinksIndex = addColumnDetails("shareLinks", "shareLinks", objectSchemaInfo);
            this.bannerIndex = addColumnDetails("banner", "banner", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.legalIndex = addColumnDetails("legal", "legal", objectSchemaInfo);
            this.navigationIndex = addColumnDetails("navigation", "navigation", objectSchemaInfo);
        }

        /**
         * Snapshot constructor: the base class receives the mutability flag, and copy(src, this)
         * then transfers the eleven indices, so the snapshot resolves to the same columns as its
         * source.
         */
        StaticColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StaticColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StaticColumnInfo src = (StaticColumnInfo) rawSrc;
            final StaticColumnInfo dst = (StaticColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.formsIndex = src.formsIndex;
            dst.categoriesIndex = src.categoriesIndex;
            dst.regionsIndex = src.regionsIndex;
            dst.constantsIndex = src.constantsIndex;
            dst.textsIndex = src.textsIndex;
            dst.shareLinksIndex = src.shareLinksIndex;
            dst.bannerIndex = src.bannerIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.legalIndex = src.legalIndex;
            dst.navigationIndex = src.navigationIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo; it
     * describes the eleven properties with the types and flags that createExpectedObjectSchemaInfo
     * declares.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the realm this proxy is bound to, copied from the object context in
     * realm$injectObjectContext; every getter and setter takes its column position from here.
     */
    private StaticColumnInfo columnInfo;
    /**
     * Binds the proxy to its realm, row, default-value flag and excluded field names; null until
     * realm$injectObjectContext runs. Setters also ask it whether the object is still under
     * construction, which changes how their values are applied.
     */
    private ProxyState<Static> proxyState;
    /**
     * Lazily built managed view of the forms link list. Once created, realmGet$forms returns this
     * same instance, so changes made through it are seen by every caller that holds it.
     */
    private RealmList<Form> formsRealmList;
    /**
     * Cached view of the categories link list, filled on the first realmGet$categories call and
     * reused afterward.
     */
    private RealmList<Category> categoriesRealmList;
    /**
     * Cached view of the regions link list, filled on the first realmGet$regions call and reused
     * afterward.
     */
    private RealmList<Region> regionsRealmList;

    /**
     * Marks construction as finished, after which setters stop treating calls as construction-time
     * values. proxyState must already be non-null here, so realm$injectObjectContext has to have
     * run against a populated object context before this body executes.
     */
    sk_o2_vyhody_objects_StaticRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy, since it returns as soon as proxyState exists. Otherwise it
     * copies the realm, row, column info, default-value flag and excluded field names out of the
     * thread-local RealmObjectContext. It only reads that context, so clearing it stays the
     * caller's job, as the finally blocks in createOrUpdateUsingJsonObject and copyOrUpdate show.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries the column info of Static; the callers in this
        // class pass realm.getSchema().getColumnInfo(Static.class), and column info of another
        // model class would throw ClassCastException here.
        this.columnInfo = (StaticColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Static>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid stops access through a closed realm or from a thread other than the realm's
     * own. The primary key column holds a long that is narrowed to int, matching the int ids this
     * class writes through createObjectInternal and createRowWithPrimaryKey.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * While the proxy is under construction the call is ignored, so the id chosen by
     * createObjectInternal, or the id of the wrapped existing row, survives any value assigned
     * during construction. Afterward every call throws RealmException, even when the value equals
     * the current id, so a managed object's primary key never changes through this setter.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The validity check runs on every call, cached or not, so the cached list is never handed out
     * through a closed realm. The first call wraps the row's link list column in a RealmList typed
     * to Form and keeps it in formsRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<Form> realmGet$forms() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (formsRealmList != null) {
            return formsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formsIndex);
            formsRealmList = new RealmList<Form>(Form.class, osList, proxyState.getRealm$realm());
            return formsRealmList;
        }
    }

    /**
     * Construction-time calls are applied only when the context accepts default values and "forms"
     * is not excluded. JSON import excludes every link and list key present in its input, so for
     * those keys only the imported value ends up in the row.
     */
    public void realmSet$forms(RealmList<Form> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("forms")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt element by element:
            // null entries and managed objects are kept, and each unmanaged object is first copied
            // into the realm. Example: [managedA, newB] becomes [managedA, managed copy of newB].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Form> original = value;
                value = new RealmList<Form>();
                for (Form item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the write is the same for construction-time and later calls; the realm check
        // guards the native list access that follows.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Replace elements in the existing list
            int objects = value.size();
            // Equal sizes are overwritten slot by slot. Example: stored links [A, B] and a value
            // of [B, A] set slot 0 to B and slot 1 to A without the list ever being empty in
            // between.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // The cast to RealmObjectProxy on the next line needs a managed object, so each
                // element is vetted first. On a call made after construction, unmanaged elements
                // are not copied in, so passing one fails here or in the cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Replace the whole list
            osList.removeAll();
            // The list was just emptied, so a null value leaves an empty list in the row rather
            // than a null column. Example: a stored size of 3 and a value of size 1 end with
            // exactly one link.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended by row index in the value's order, so the stored order
                // matches the input list.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same caching scheme as realmGet$forms, over the categories column with Category elements.
     */
    @SuppressWarnings("cast")
    public RealmList<Category> realmGet$categories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoriesRealmList != null) {
            return categoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoriesIndex);
            categoriesRealmList = new RealmList<Category>(Category.class, osList, proxyState.getRealm$realm());
            return categoriesRealmList;
        }
    }

    /**
     * Follows realmSet$forms step for step for the categories column: construction-time filtering
     * by the default flag and the "categories" exclusion, copying of unmanaged elements, then
     * slot-by-slot overwrite for equal sizes or clear-and-append otherwise.
     */
    public void realmSet$categories(RealmList<Category> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categories")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Category> original = value;
                value = new RealmList<Category>();
                for (Category item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoriesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Replace elements in the existing list
            int objects = value.size();
            // Equal sizes: each slot takes the row index of the element at the same position, so
            // the list length never changes during the loop.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Replace the whole list
            osList.removeAll();
            // A null value stops right after the clear, leaving categories empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same caching scheme as realmGet$forms, over the regions column with Region elements.
     */
    @SuppressWarnings("cast")
    public RealmList<Region> realmGet$regions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (regionsRealmList != null) {
            return regionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.regionsIndex);
            regionsRealmList = new RealmList<Region>(Region.class, osList, proxyState.getRealm$realm());
            return regionsRealmList;
        }
    }

    /**
     * Follows realmSet$forms step for step for the regions column, with "regions" as the field
     * name checked against the exclusions during construction.
     */
    public void realmSet$regions(RealmList<Region> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("regions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Region> original = value;
                value = new RealmList<Region>();
                for (Region item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.regionsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Replace elements in the existing list
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Replace the whole list
            osList.removeAll();
            // A null value stops right after the clear, so regions ends empty rather than null.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * A null link reads as null. Otherwise the linked row is wrapped in a ConstantsRealm object
     * through the realm on every call; unlike the list getters, nothing is cached in a field here.
     */
    @SuppressWarnings("cast")
    public ConstantsRealm realmGet$constants() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.constantsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ConstantsRealm.class, proxyState.getRow$realm().getLink(columnInfo.constantsIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, after the default and exclusion checks, an unmanaged value is copied
     * into the realm so there is a row to link to, and the link is written through the table with
     * a trailing true flag. After construction Row.setLink is used and the value must already be
     * managed.
     */
    public void realmSet$constants(ConstantsRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("constants")) {
                return;
            }
            // Only unmanaged values are copied; a value that is already managed is linked as it
            // is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            // A null value clears any existing link instead of leaving the previous target in
            // place.
            if (value == null) {
                row.nullifyLink(columnInfo.constantsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.constantsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Outside construction unmanaged values are not copied in, so passing one here fails in
        // checkValidObject or in the cast to RealmObjectProxy that follows.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.constantsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.constantsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Mirrors realmGet$constants for the texts link: a null link gives null, otherwise a Text
     * object over the linked row.
     */
    @SuppressWarnings("cast")
    public Text realmGet$texts() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.textsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Text.class, proxyState.getRow$realm().getLink(columnInfo.textsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$constants for the texts column, with "texts" as the field name
     * checked against the exclusions during construction.
     */
    public void realmSet$texts(Text value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("texts")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.textsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.textsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.textsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.textsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Mirrors realmGet$constants for the shareLinks link.
     */
    @SuppressWarnings("cast")
    public ShareLinks realmGet$shareLinks() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.shareLinksIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ShareLinks.class, proxyState.getRow$realm().getLink(columnInfo.shareLinksIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$constants for the shareLinks column: copy-in of unmanaged values only
     * during construction, null clears the link, and later calls require a managed value.
     */
    public void realmSet$shareLinks(ShareLinks value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("shareLinks")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.shareLinksIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.shareLinksIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.shareLinksIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.shareLinksIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Mirrors realmGet$constants for the banner link.
     */
    @SuppressWarnings("cast")
    public Banner realmGet$banner() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.bannerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Banner.class, proxyState.getRow$realm().getLink(columnInfo.bannerIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$constants for the banner column, with "banner" as the excluded field
     * name during construction.
     */
    public void realmSet$banner(Banner value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("banner")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.bannerIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.bannerIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bannerIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.bannerIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Plain integer column read after the realm check; the stored long is returned as it is.
     */
    public long realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updated_atIndex);
    }

    /**
     * Unlike the link and list setters there is no exclusion check: during construction the value
     * is written whenever defaults are accepted. JSON import never lists updated_at among its
     * excluded fields and writes it afterward only when the key is present.
     */
    public void realmSet$updated_at(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Uses the same trailing true flag as the construction branch of the link setters,
            // while later calls go through Row.setLong.
            row.getTable().setLong(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updated_atIndex, value);
    }

    /**
     * Mirrors realmGet$constants for the legal link.
     */
    @SuppressWarnings("cast")
    public Legal realmGet$legal() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.legalIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Legal.class, proxyState.getRow$realm().getLink(columnInfo.legalIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$constants for the legal column, with "legal" as the excluded field
     * name during construction.
     */
    public void realmSet$legal(Legal value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("legal")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.legalIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.legalIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.legalIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.legalIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Mirrors realmGet$constants for the navigation link.
     */
    @SuppressWarnings("cast")
    public Navigation realmGet$navigation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.navigationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Navigation.class, proxyState.getRow$realm().getLink(columnInfo.navigationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$constants for the navigation column, with "navigation" as the
     * excluded field name during construction.
     */
    public void realmSet$navigation(Navigation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("navigation")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.navigationIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.navigationIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.navigationIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.navigationIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the shared schema description built at class load; every call gets the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against a concrete schema, which must contain a "Static" object
     * for the name lookups in StaticColumnInfo to succeed.
     */
    public static StaticColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StaticColumnInfo(schemaInfo);
    }

    /**
     * Type name used for the stored object, the same string passed to the schema builder and the
     * column lookup.
     */
    public static String getSimpleClassName() {
        return "Static";
    }

    /**
     * Exposes the internal type name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Static";
    }

    /**
     * With update true and an id that matches a row, wraps that row and overwrites only the keys
     * present in the JSON; otherwise creates a new row with the JSON id. Link and list values are
     * imported through the related classes' own JSON import with the same update flag, so nested
     * objects are handled by their own key rules in turn.
     */
    public static Static createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the link and list keys present in the input; capacity 9 fits the nine such
        // properties checked below. Handing this list to createObjectInternal makes the new proxy
        // drop construction-time values for those keys, since this method sets them itself.
        final List<String> excludeFields = new ArrayList<String>(9);
        sk_o2_vyhody_objects_StaticRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Static.class);
            StaticColumnInfo columnInfo = (StaticColumnInfo) realm.getSchema().getColumnInfo(Static.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so an absent or null id skips the
            // lookup and leads to the creation path below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Setting the context before construction is what lets
                    // realm$injectObjectContext find this row. The false and empty list become the
                    // proxy's default flag and exclusions, so construction-time values never touch
                    // the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Static.class), false, Collections.<String> emptyList());
                    obj = new sk_o2_vyhody_objects_StaticRealmProxy();
                } finally {
                    // Cleared even when construction throws, so a later proxy on the same thread
                    // cannot pick up this row from a stale context.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row has this id; the exclusion list is only needed on
        // this creation path.
        if (obj == null) {
            if (json.has("forms")) {
                excludeFields.add("forms");
            }
            if (json.has("categories")) {
                excludeFields.add("categories");
            }
            if (json.has("regions")) {
                excludeFields.add("regions");
            }
            if (json.has("constants")) {
                excludeFields.add("constants");
            }
            if (json.has("texts")) {
                excludeFields.add("texts");
            }
            if (json.has("shareLinks")) {
                excludeFields.add("shareLinks");
            }
            if (json.has("banner")) {
                excludeFields.add("banner");
            }
            if (json.has("legal")) {
                excludeFields.add("legal");
            }
            if (json.has("navigation")) {
                excludeFields.add("navigation");
            }
            // has is checked apart from isNull so a missing id is reported as missing, while an
            // explicit null goes on to the branch below.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (sk_o2_vyhody_objects_StaticRealmProxy) realm.createObjectInternal(Static.class, null, true, excludeFields);
            } else {
                // getInt converts the value and throws JSONException when it is not numeric. The
                // true flag lets construction-time values through except for the excluded keys.
                obj = (sk_o2_vyhody_objects_StaticRealmProxy) realm.createObjectInternal(Static.class, json.getInt("id"), true, excludeFields);
            }
        }

        // For a non-null array the current list is cleared and each element imported and appended
        // in array order, so on update the list is replaced, not merged. A JSON null empties it
        // through realmSet$forms(null), and an absent key leaves it untouched.
        if (json.has("forms")) {
            if (json.isNull("forms")) {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$forms(null);
            } else {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmGet$forms().clear();
                // getJSONArray throws JSONException when the value is not an array, by which point
                // the clear above has already run.
                JSONArray array = json.getJSONArray("forms");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through the Form class's own JSON import with the same
                    // update flag before being appended.
                    Form item = sk_o2_vyhody_objects_FormRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmGet$forms().add(item);
                }
            }
        }
        // Same replacement rule as forms, with elements imported through the Category class.
        if (json.has("categories")) {
            if (json.isNull("categories")) {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$categories(null);
            } else {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmGet$categories().clear();
                JSONArray array = json.getJSONArray("categories");
                for (int i = 0; i < array.length(); i++) {
                    Category item = sk_o2_vyhody_objects_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmGet$categories().add(item);
                }
            }
        }
        // Same replacement rule as forms, with elements imported through the Region class.
        if (json.has("regions")) {
            if (json.isNull("regions")) {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$regions(null);
            } else {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmGet$regions().clear();
                JSONArray array = json.getJSONArray("regions");
                for (int i = 0; i < array.length(); i++) {
                    Region item = sk_o2_vyhody_objects_RegionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmGet$regions().add(item);
                }
            }
        }
        // A present object is imported through its own class and then linked. A JSON null clears
        // the link, and an absent key leaves the current link in place on update.
        if (json.has("constants")) {
            if (json.isNull("constants")) {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$constants(null);
            } else {
                // getJSONObject throws JSONException when the value is not a JSON object.
                ConstantsRealm constantsObj = sk_o2_vyhody_objects_ConstantsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("constants"), update);
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$constants(constantsObj);
            }
        }
        // Same link rule as constants, for texts.
        if (json.has("texts")) {
            if (json.isNull("texts")) {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$texts(null);
            } else {
                Text textsObj = sk_o2_vyhody_objects_TextRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("texts"), update);
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$texts(textsObj);
            }
        }
        // Same link rule as constants, for shareLinks.
        if (json.has("shareLinks")) {
            if (json.isNull("shareLinks")) {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$shareLinks(null);
            } else {
                ShareLinks shareLinksObj = sk_o2_vyhody_objects_ShareLinksRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("shareLinks"), update);
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$shareLinks(shareLinksObj);
            }
        }
        // Same link rule as constants, for banner.
        if (json.has("banner")) {
            if (json.isNull("banner")) {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$banner(null);
            } else {
                Banner bannerObj = sk_o2_vyhody_objects_BannerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("banner"), update);
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$banner(bannerObj);
            }
        }
        // updated_at is a required integer, so an explicit null throws IllegalArgumentException;
        // fields handled earlier in this method are already written by then.
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            } else {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$updated_at((long) json.getLong("updated_at"));
            }
        }
        // Same link rule as constants, for legal.
        if (json.has("legal")) {
            if (json.isNull("legal")) {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$legal(null);
            } else {
                Legal legalObj = sk_o2_vyhody_objects_LegalRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("legal"), update);
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$legal(legalObj);
            }
        }
        // Same link rule as constants, for navigation.
        if (json.has("navigation")) {
            if (json.isNull("navigation")) {
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$navigation(null);
            } else {
                Navigation navigationObj = sk_o2_vyhody_objects_NavigationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("navigation"), update);
                ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$navigation(navigationObj);
            }
        }
        // Returns the managed proxy, either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Builds an unmanaged Static while walking the stream key by key, then copies it into the
     * realm in one step. Unlike the JSONObject path there is no update mode and no lookup of an
     * existing row by id.
     */
    @SuppressWarnings("cast")
    public static Static createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Static obj = new Static();
        // A missing id can only be detected after the whole object has been read, so its presence
        // is tracked here and checked after endObject.
        boolean json_has_id = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // id is required; the null token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
                json_has_id = true;
            } else if (name.equals("forms")) {
                // A null token sets forms to null on the unmanaged object; otherwise a fresh list
                // is set and then filled.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$forms(null);
                } else {
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$forms(new RealmList<Form>());
                    // Each loop iteration reads one array element through the Form class's stream
                    // import and appends the result to the list set just above.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Form item = sk_o2_vyhody_objects_FormRealmProxy.createUsingJsonStream(realm, reader);
                        ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmGet$forms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("categories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$categories(null);
                } else {
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$categories(new RealmList<Category>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Category item = sk_o2_vyhody_objects_CategoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmGet$categories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("regions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$regions(null);
                } else {
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$regions(new RealmList<Region>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Region item = sk_o2_vyhody_objects_RegionRealmProxy.createUsingJsonStream(realm, reader);
                        ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmGet$regions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("constants")) {
                // Single links read one nested object through the linked class's stream import; a
                // null token sets the link to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$constants(null);
                } else {
                    ConstantsRealm constantsObj = sk_o2_vyhody_objects_ConstantsRealmRealmProxy.createUsingJsonStream(realm, reader);
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$constants(constantsObj);
                }
            } else if (name.equals("texts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$texts(null);
                } else {
                    Text textsObj = sk_o2_vyhody_objects_TextRealmProxy.createUsingJsonStream(realm, reader);
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$texts(textsObj);
                }
            } else if (name.equals("shareLinks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$shareLinks(null);
                } else {
                    ShareLinks shareLinksObj = sk_o2_vyhody_objects_ShareLinksRealmProxy.createUsingJsonStream(realm, reader);
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$shareLinks(shareLinksObj);
                }
            } else if (name.equals("banner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$banner(null);
                } else {
                    Banner bannerObj = sk_o2_vyhody_objects_BannerRealmProxy.createUsingJsonStream(realm, reader);
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$banner(bannerObj);
                }
            } else if (name.equals("updated_at")) {
                // Same required-field rule as id: a null updated_at is rejected after the token is
                // consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
                } else {
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$updated_at((long) reader.nextLong());
                }
            } else if (name.equals("legal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$legal(null);
                } else {
                    Legal legalObj = sk_o2_vyhody_objects_LegalRealmProxy.createUsingJsonStream(realm, reader);
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$legal(legalObj);
                }
            } else if (name.equals("navigation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$navigation(null);
                } else {
                    Navigation navigationObj = sk_o2_vyhody_objects_NavigationRealmProxy.createUsingJsonStream(realm, reader);
                    ((sk_o2_vyhody_objects_StaticRealmProxyInterface) obj).realmSet$navigation(navigationObj);
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so
                // unexpected fields do not disturb parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has already moved past this object when the error
        // is raised.
        if (!json_has_id) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm writes the assembled object and returns its managed counterpart, which is
        // what callers receive.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Static for any input: objects already managed by this realm come back
     * unchanged, and others are merged into a row with the same id, when update is true and such a
     * row exists, or copied into a new row.
     */
    public static Static copyOrUpdate(Realm realm, Static object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies bound to a realm take this path. A realm on another thread is rejected; a
        // realm at the same path returns the object itself; a managed object from a realm at a
        // different path falls through and is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (((ProxyState)proxy.realmGet$proxyState()).getRealm$realm() != null) {
                BaseRealm otherRealm = ((ProxyState)proxy.realmGet$proxyState()).getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole copy operation, so
        // a shared or cyclic reference reuses that result instead of being copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Static) cachedRealmObject;
        }

        Static realmObject = null;
        boolean canUpdate = update;
        // With update, a row with the same id is looked up. No match turns canUpdate off so copy
        // creates a new row; a match is wrapped in a proxy and handed to update.
        if (canUpdate) {
            Table table = realm.getTable(Static.class);
            StaticColumnInfo columnInfo = (StaticColumnInfo) realm.getSchema().getColumnInfo(Static.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context set here supplies the row and column info that
                    // realm$injectObjectContext reads during the constructor call; the false flag
                    // keeps construction-time values off the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Static.class), false, Collections.<String> emptyList());
                    realmObject = new sk_o2_vyhody_objects_StaticRealmProxy();
                    // Registered before update runs, so nested objects pointing back to this
                    // Static resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared even when construction fails, so the thread-local context never
                    // keeps this row for a later proxy.
                    objectContext.clear();
                }
            }
        }

        // update mutates the wrapped row in place, while copy creates a new row; both receive the
        // same cache.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id and copies every property into it. Children come
     * from the cache or from their class's copyOrUpdate with the same update flag.
     */
    public static Static copy(Realm realm, Static newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Static) cachedRealmObject;
        }

        // false means construction-time values are ignored, since every property is assigned
        // explicitly below.
        Static realmObject = realm.createObjectInternal(Static.class, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached before any field is copied, so a child that links back to newObject finds this
        // row instead of creating a second one with the same id.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        sk_o2_vyhody_objects_StaticRealmProxyInterface realmObjectSource = (sk_o2_vyhody_objects_StaticRealmProxyInterface) newObject;
        sk_o2_vyhody_objects_StaticRealmProxyInterface realmObjectCopy = (sk_o2_vyhody_objects_StaticRealmProxyInterface) realmObject;

        RealmList<Form> formsList = realmObjectSource.realmGet$forms();
        // A null source list leaves the new row's list as created; otherwise the target is cleared
        // and filled in source order, reusing cached copies where present.
        if (formsList != null) {
            RealmList<Form> formsRealmList = realmObjectCopy.realmGet$forms();
            formsRealmList.clear();
            for (int i = 0; i < formsList.size(); i++) {
                Form formsItem = formsList.get(i);
                Form cacheformsItem = (Form) cache.get(formsItem);
                if (cacheformsItem != null) {
                    formsRealmList.add(cacheformsItem);
                } else {
                    formsRealmList.add(sk_o2_vyhody_objects_FormRealmProxy.copyOrUpdate(realm, (Form) formsItem, update, cache));
                }
            }
        }

        // Same list copy as forms, for categories.
        RealmList<Category> categoriesList = realmObjectSource.realmGet$categories();
        if (categoriesList != null) {
            RealmList<Category> categoriesRealmList = realmObjectCopy.realmGet$categories();
            categoriesRealmList.clear();
            for (int i = 0; i < categoriesList.size(); i++) {
                Category categoriesItem = categoriesList.get(i);
                Category cachecategoriesItem = (Category) cache.get(categoriesItem);
                if (cachecategoriesItem != null) {
                    categoriesRealmList.add(cachecategoriesItem);
                } else {
                    categoriesRealmList.add(sk_o2_vyhody_objects_CategoryRealmProxy.copyOrUpdate(realm, (Category) categoriesItem, update, cache));
                }
            }
        }

        // Same list copy as forms, for regions.
        RealmList<Region> regionsList = realmObjectSource.realmGet$regions();
        if (regionsList != null) {
            RealmList<Region> regionsRealmList = realmObjectCopy.realmGet$regions();
            regionsRealmList.clear();
            for (int i = 0; i < regionsList.size(); i++) {
                Region regionsItem = regionsList.get(i);
                Region cacheregionsItem = (Region) cache.get(regionsItem);
                if (cacheregionsItem != null) {
                    regionsRealmList.add(cacheregionsItem);
                } else {
                    regionsRealmList.add(sk_o2_vyhody_objects_RegionRealmProxy.copyOrUpdate(realm, (Region) regionsItem, update, cache));
                }
            }
        }

        // Single links: a null source clears the link, a cached copy is reused, and anything else
        // goes through ConstantsRealm's copyOrUpdate.
        ConstantsRealm constantsObj = realmObjectSource.realmGet$constants();
        if (constantsObj == null) {
            realmObjectCopy.realmSet$constants(null);
        } else {
            ConstantsRealm cacheconstants = (ConstantsRealm) cache.get(constantsObj);
            if (cacheconstants != null) {
                realmObjectCopy.realmSet$constants(cacheconstants);
            } else {
                realmObjectCopy.realmSet$constants(sk_o2_vyhody_objects_ConstantsRealmRealmProxy.copyOrUpdate(realm, (ConstantsRealm) constantsObj, update, cache));
            }
        }

        // Same single-link rule as constants, for texts.
        Text textsObj = realmObjectSource.realmGet$texts();
        if (textsObj == null) {
            realmObjectCopy.realmSet$texts(null);
        } else {
            Text cachetexts = (Text) cache.get(textsObj);
            if (cachetexts != null) {
                realmObjectCopy.realmSet$texts(cachetexts);
            } else {
                realmObjectCopy.realmSet$texts(sk_o2_vyhody_objects_TextRealmProxy.copyOrUpdate(realm, (Text) textsObj, update, cache));
            }
        }

        // Same single-link rule as constants, for shareLinks.
        ShareLinks shareLinksObj = realmObjectSource.realmGet$shareLinks();
        if (shareLinksObj == null) {
            realmObjectCopy.realmSet$shareLinks(null);
        } else {
            ShareLinks cacheshareLinks = (ShareLinks) cache.get(shareLinksObj);
            if (cacheshareLinks != null) {
                realmObjectCopy.realmSet$shareLinks(cacheshareLinks);
            } else {
                realmObjectCopy.realmSet$shareLinks(sk_o2_vyhody_objects_ShareLinksRealmProxy.copyOrUpdate(realm, (ShareLinks) shareLinksObj, update, cache));
            }
        }

        // Same single-link rule as constants, for banner.
        Banner bannerObj = realmObjectSource.realmGet$banner();
        if (bannerObj == null) {
            realmObjectCopy.realmSet$banner(null);
        } else {
            Banner cachebanner = (Banner) cache.get(bannerObj);
            if (cachebanner != null) {
                realmObjectCopy.realmSet$banner(cachebanner);
            } else {
                realmObjectCopy.realmSet$banner(sk_o2_vyhody_objects_BannerRealmProxy.copyOrUpdate(realm, (Banner) bannerObj, update, cache));
            }
        }

        // Plain integer copied directly; no cache lookup is involved.
        realmObjectCopy.realmSet$updated_at(realmObjectSource.realmGet$updated_at());

        // Same single-link rule as constants, for legal.
        Legal legalObj = realmObjectSource.realmGet$legal();
        if (legalObj == null) {
            realmObjectCopy.realmSet$legal(null);
        } else {
            Legal cachelegal = (Legal) cache.get(legalObj);
            if (cachelegal != null) {
                realmObjectCopy.realmSet$legal(cachelegal);
            } else {
                realmObjectCopy.realmSet$legal(sk_o2_vyhody_objects_LegalRealmProxy.copyOrUpdate(realm, (Legal) legalObj, update, cache));
            }
        }

        // Same single-link rule as constants, for navigation.
        Navigation navigationObj = realmObjectSource.realmGet$navigation();
        if (navigationObj == null) {
            realmObjectCopy.realmSet$navigation(null);
        } else {
            Navigation cachenavigation = (Navigation) cache.get(navigationObj);
            if (cachenavigation != null) {
                realmObjectCopy.realmSet$navigation(cachenavigation);
            } else {
                realmObjectCopy.realmSet$navigation(sk_o2_vyhody_objects_NavigationRealmProxy.copyOrUpdate(realm, (Navigation) navigationObj, update, cache));
            }
        }

        // Returns the proxy created by createObjectInternal, now holding every copied value.
        return realmObject;
    }

    /**
     * Writes an unmanaged object straight into the table without creating proxies and returns its
     * row index. The cache maps each written object to that index so repeated references within
     * one call link to a single row.
     */
    public static long insert(Realm realm, Static object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at this path is not rewritten; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Static.class);
        // The raw pointer feeds the Table.native* calls below.
        long tableNativePtr = table.getNativePtr();
        StaticColumnInfo columnInfo = (StaticColumnInfo) realm.getSchema().getColumnInfo(Static.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id());
        }
        // Only an unused id creates a row; a found row is handed to
        // throwDuplicatePrimaryKeyException instead of being reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the children are written, so a nested object linking back to this Static
        // finds its row index.
        cache.put(object, rowIndex);

        RealmList<Form> formsList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$forms();
        // The row is new, so lists are only appended to, and a null list writes nothing. Children
        // not yet in the cache are inserted through their own class's insert, which returns the
        // row index to link.
        if (formsList != null) {
            OsList formsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formsIndex);
            for (Form formsItem : formsList) {
                Long cacheItemIndexforms = cache.get(formsItem);
                if (cacheItemIndexforms == null) {
                    cacheItemIndexforms = sk_o2_vyhody_objects_FormRealmProxy.insert(realm, formsItem, cache);
                }
                formsOsList.addRow(cacheItemIndexforms);
            }
        }

        RealmList<Category> categoriesList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$categories();
        if (categoriesList != null) {
            OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIndex);
            for (Category categoriesItem : categoriesList) {
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = sk_o2_vyhody_objects_CategoryRealmProxy.insert(realm, categoriesItem, cache);
                }
                categoriesOsList.addRow(cacheItemIndexcategories);
            }
        }

        RealmList<Region> regionsList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$regions();
        if (regionsList != null) {
            OsList regionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regionsIndex);
            for (Region regionsItem : regionsList) {
                Long cacheItemIndexregions = cache.get(regionsItem);
                if (cacheItemIndexregions == null) {
                    cacheItemIndexregions = sk_o2_vyhody_objects_RegionRealmProxy.insert(realm, regionsItem, cache);
                }
                regionsOsList.addRow(cacheItemIndexregions);
            }
        }

        ConstantsRealm constantsObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$constants();
        // A null link writes nothing, leaving the freshly created row's link as created.
        if (constantsObj != null) {
            Long cacheconstants = cache.get(constantsObj);
            if (cacheconstants == null) {
                cacheconstants = sk_o2_vyhody_objects_ConstantsRealmRealmProxy.insert(realm, constantsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.constantsIndex, rowIndex, cacheconstants, false);
        }

        Text textsObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$texts();
        if (textsObj != null) {
            Long cachetexts = cache.get(textsObj);
            if (cachetexts == null) {
                cachetexts = sk_o2_vyhody_objects_TextRealmProxy.insert(realm, textsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textsIndex, rowIndex, cachetexts, false);
        }

        ShareLinks shareLinksObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$shareLinks();
        if (shareLinksObj != null) {
            Long cacheshareLinks = cache.get(shareLinksObj);
            if (cacheshareLinks == null) {
                cacheshareLinks = sk_o2_vyhody_objects_ShareLinksRealmProxy.insert(realm, shareLinksObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shareLinksIndex, rowIndex, cacheshareLinks, false);
        }

        Banner bannerObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$banner();
        if (bannerObj != null) {
            Long cachebanner = cache.get(bannerObj);
            if (cachebanner == null) {
                cachebanner = sk_o2_vyhody_objects_BannerRealmProxy.insert(realm, bannerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bannerIndex, rowIndex, cachebanner, false);
        }
        // Written unconditionally, since updated_at is a required long.
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$updated_at(), false);

        Legal legalObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$legal();
        if (legalObj != null) {
            Long cachelegal = cache.get(legalObj);
            if (cachelegal == null) {
                cachelegal = sk_o2_vyhody_objects_LegalRealmProxy.insert(realm, legalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.legalIndex, rowIndex, cachelegal, false);
        }

        Navigation navigationObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$navigation();
        if (navigationObj != null) {
            Long cachenavigation = cache.get(navigationObj);
            if (cachenavigation == null) {
                cachenavigation = sk_o2_vyhody_objects_NavigationRealmProxy.insert(realm, navigationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.navigationIndex, rowIndex, cachenavigation, false);
        }
        // The returned index is the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, column info and native pointer are resolved once, then each
     * object not already in the cache is written with the same rules. Objects already cached,
     * whether earlier in the iterator or inserted as children, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Static.class);
        long tableNativePtr = table.getNativePtr();
        StaticColumnInfo columnInfo = (StaticColumnInfo) realm.getSchema().getColumnInfo(Static.class);
        long pkColumnIndex = columnInfo.idIndex;
        Static object = null;
        while (objects.hasNext()) {
            object = (Static) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this realm are only recorded, so later objects linking to
                    // them reuse their row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single-object insert, an existing id is not reused as a row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before children, so back references within the batch resolve to this row.
                cache.put(object, rowIndex);

                RealmList<Form> formsList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$forms();
                if (formsList != null) {
                    OsList formsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formsIndex);
                    for (Form formsItem : formsList) {
                        Long cacheItemIndexforms = cache.get(formsItem);
                        if (cacheItemIndexforms == null) {
                            cacheItemIndexforms = sk_o2_vyhody_objects_FormRealmProxy.insert(realm, formsItem, cache);
                        }
                        formsOsList.addRow(cacheItemIndexforms);
                    }
                }

                RealmList<Category> categoriesList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$categories();
                if (categoriesList != null) {
                    OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIndex);
                    for (Category categoriesItem : categoriesList) {
                        Long cacheItemIndexcategories = cache.get(categoriesItem);
                        if (cacheItemIndexcategories == null) {
                            cacheItemIndexcategories = sk_o2_vyhody_objects_CategoryRealmProxy.insert(realm, categoriesItem, cache);
                        }
                        categoriesOsList.addRow(cacheItemIndexcategories);
                    }
                }

                RealmList<Region> regionsList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$regions();
                if (regionsList != null) {
                    OsList regionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regionsIndex);
                    for (Region regionsItem : regionsList) {
                        Long cacheItemIndexregions = cache.get(regionsItem);
                        if (cacheItemIndexregions == null) {
                            cacheItemIndexregions = sk_o2_vyhody_objects_RegionRealmProxy.insert(realm, regionsItem, cache);
                        }
                        regionsOsList.addRow(cacheItemIndexregions);
                    }
                }

                ConstantsRealm constantsObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$constants();
                if (constantsObj != null) {
                    Long cacheconstants = cache.get(constantsObj);
                    if (cacheconstants == null) {
                        cacheconstants = sk_o2_vyhody_objects_ConstantsRealmRealmProxy.insert(realm, constantsObj, cache);
                    }
                    // Links are written through the Table wrapper's setLink here, where the
                    // single-object insert calls Table.nativeSetLink.
                    table.setLink(columnInfo.constantsIndex, rowIndex, cacheconstants, false);
                }

                Text textsObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$texts();
                if (textsObj != null) {
                    Long cachetexts = cache.get(textsObj);
                    if (cachetexts == null) {
                        cachetexts = sk_o2_vyhody_objects_TextRealmProxy.insert(realm, textsObj, cache);
                    }
                    table.setLink(columnInfo.textsIndex, rowIndex, cachetexts, false);
                }

                ShareLinks shareLinksObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$shareLinks();
                if (shareLinksObj != null) {
                    Long cacheshareLinks = cache.get(shareLinksObj);
                    if (cacheshareLinks == null) {
                        cacheshareLinks = sk_o2_vyhody_objects_ShareLinksRealmProxy.insert(realm, shareLinksObj, cache);
                    }
                    table.setLink(columnInfo.shareLinksIndex, rowIndex, cacheshareLinks, false);
                }

                Banner bannerObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$banner();
                if (bannerObj != null) {
                    Long cachebanner = cache.get(bannerObj);
                    if (cachebanner == null) {
                        cachebanner = sk_o2_vyhody_objects_BannerRealmProxy.insert(realm, bannerObj, cache);
                    }
                    table.setLink(columnInfo.bannerIndex, rowIndex, cachebanner, false);
                }
                // updated_at is written for every new row.
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$updated_at(), false);

                Legal legalObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$legal();
                if (legalObj != null) {
                    Long cachelegal = cache.get(legalObj);
                    if (cachelegal == null) {
                        cachelegal = sk_o2_vyhody_objects_LegalRealmProxy.insert(realm, legalObj, cache);
                    }
                    table.setLink(columnInfo.legalIndex, rowIndex, cachelegal, false);
                }

                Navigation navigationObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$navigation();
                if (navigationObj != null) {
                    Long cachenavigation = cache.get(navigationObj);
                    if (cachenavigation == null) {
                        cachenavigation = sk_o2_vyhody_objects_NavigationRealmProxy.insert(realm, navigationObj, cache);
                    }
                    table.setLink(columnInfo.navigationIndex, rowIndex, cachenavigation, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten. Every column is
     * therefore written: null links are cleared and lists are replaced, so the row ends up
     * matching the object.
     */
    public static long insertOrUpdate(Realm realm, Static object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Static.class);
        long tableNativePtr = table.getNativePtr();
        StaticColumnInfo columnInfo = (StaticColumnInfo) realm.getSchema().getColumnInfo(Static.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id());
        }
        // No duplicate check here: a found row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        // The stored list is opened before reading the source so its size picks the strategy.
        // Example: stored size 2 with source [X, Y] sets slots 0 and 1; a source of size 3 clears
        // and appends three; a null source just empties the list.
        OsList formsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formsIndex);
        RealmList<Form> formsList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$forms();
        if (formsList != null && formsList.size() == formsOsList.size()) {
            int objectCount = formsList.size();
            for (int i = 0; i < objectCount; i++) {
                Form formsItem = formsList.get(i);
                Long cacheItemIndexforms = cache.get(formsItem);
                if (cacheItemIndexforms == null) {
                    // Children go through their own class's insertOrUpdate, so nested objects are
                    // written with the same reuse-by-id rule.
                    cacheItemIndexforms = sk_o2_vyhody_objects_FormRealmProxy.insertOrUpdate(realm, formsItem, cache);
                }
                formsOsList.setRow(i, cacheItemIndexforms);
            }
        } else {
            formsOsList.removeAll();
            if (formsList != null) {
                for (Form formsItem : formsList) {
                    Long cacheItemIndexforms = cache.get(formsItem);
                    if (cacheItemIndexforms == null) {
                        cacheItemIndexforms = sk_o2_vyhody_objects_FormRealmProxy.insertOrUpdate(realm, formsItem, cache);
                    }
                    formsOsList.addRow(cacheItemIndexforms);
                }
            }
        }

        OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIndex);
        RealmList<Category> categoriesList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$categories();
        if (categoriesList != null && categoriesList.size() == categoriesOsList.size()) {
            int objectCount = categoriesList.size();
            for (int i = 0; i < objectCount; i++) {
                Category categoriesItem = categoriesList.get(i);
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = sk_o2_vyhody_objects_CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                }
                categoriesOsList.setRow(i, cacheItemIndexcategories);
            }
        } else {
            categoriesOsList.removeAll();
            if (categoriesList != null) {
                for (Category categoriesItem : categoriesList) {
                    Long cacheItemIndexcategories = cache.get(categoriesItem);
                    if (cacheItemIndexcategories == null) {
                        cacheItemIndexcategories = sk_o2_vyhody_objects_CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                    }
                    categoriesOsList.addRow(cacheItemIndexcategories);
                }
            }
        }

        OsList regionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regionsIndex);
        RealmList<Region> regionsList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$regions();
        if (regionsList != null && regionsList.size() == regionsOsList.size()) {
            int objectCount = regionsList.size();
            for (int i = 0; i < objectCount; i++) {
                Region regionsItem = regionsList.get(i);
                Long cacheItemIndexregions = cache.get(regionsItem);
                if (cacheItemIndexregions == null) {
                    cacheItemIndexregions = sk_o2_vyhody_objects_RegionRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                }
                regionsOsList.setRow(i, cacheItemIndexregions);
            }
        } else {
            regionsOsList.removeAll();
            if (regionsList != null) {
                for (Region regionsItem : regionsList) {
                    Long cacheItemIndexregions = cache.get(regionsItem);
                    if (cacheItemIndexregions == null) {
                        cacheItemIndexregions = sk_o2_vyhody_objects_RegionRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                    }
                    regionsOsList.addRow(cacheItemIndexregions);
                }
            }
        }

        ConstantsRealm constantsObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$constants();
        if (constantsObj != null) {
            Long cacheconstants = cache.get(constantsObj);
            if (cacheconstants == null) {
                cacheconstants = sk_o2_vyhody_objects_ConstantsRealmRealmProxy.insertOrUpdate(realm, constantsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.constantsIndex, rowIndex, cacheconstants, false);
        } else {
            // Unlike insert, a null link is actively cleared, because the reused row may still
            // hold a link from its earlier contents.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.constantsIndex, rowIndex);
        }

        Text textsObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$texts();
        if (textsObj != null) {
            Long cachetexts = cache.get(textsObj);
            if (cachetexts == null) {
                cachetexts = sk_o2_vyhody_objects_TextRealmProxy.insertOrUpdate(realm, textsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textsIndex, rowIndex, cachetexts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.textsIndex, rowIndex);
        }

        ShareLinks shareLinksObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$shareLinks();
        if (shareLinksObj != null) {
            Long cacheshareLinks = cache.get(shareLinksObj);
            if (cacheshareLinks == null) {
                cacheshareLinks = sk_o2_vyhody_objects_ShareLinksRealmProxy.insertOrUpdate(realm, shareLinksObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shareLinksIndex, rowIndex, cacheshareLinks, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.shareLinksIndex, rowIndex);
        }

        Banner bannerObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$banner();
        if (bannerObj != null) {
            Long cachebanner = cache.get(bannerObj);
            if (cachebanner == null) {
                cachebanner = sk_o2_vyhody_objects_BannerRealmProxy.insertOrUpdate(realm, bannerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bannerIndex, rowIndex, cachebanner, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bannerIndex, rowIndex);
        }
        // updated_at is overwritten on every call, whether the row is new or reused.
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$updated_at(), false);

        Legal legalObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$legal();
        if (legalObj != null) {
            Long cachelegal = cache.get(legalObj);
            if (cachelegal == null) {
                cachelegal = sk_o2_vyhody_objects_LegalRealmProxy.insertOrUpdate(realm, legalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.legalIndex, rowIndex, cachelegal, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.legalIndex, rowIndex);
        }

        Navigation navigationObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$navigation();
        if (navigationObj != null) {
            Long cachenavigation = cache.get(navigationObj);
            if (cachenavigation == null) {
                cachenavigation = sk_o2_vyhody_objects_NavigationRealmProxy.insertOrUpdate(realm, navigationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.navigationIndex, rowIndex, cachenavigation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.navigationIndex, rowIndex);
        }
        // The returned index is the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: resolves table, column info and pointer once, then upserts each
     * object not already in the cache, replacing lists and clearing null links as the
     * single-object version does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Static.class);
        long tableNativePtr = table.getNativePtr();
        StaticColumnInfo columnInfo = (StaticColumnInfo) realm.getSchema().getColumnInfo(Static.class);
        long pkColumnIndex = columnInfo.idIndex;
        Static object = null;
        while (objects.hasNext()) {
            object = (Static) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects of this realm are only recorded, so later objects linking to
                // them reuse their row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id());
                }
                // A missing id creates the row; an existing one is reused and overwritten below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);

                // Same list strategy as the single-object insertOrUpdate: slot-by-slot when sizes
                // match, clear-and-append otherwise.
                OsList formsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formsIndex);
                RealmList<Form> formsList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$forms();
                if (formsList != null && formsList.size() == formsOsList.size()) {
                    int objectCount = formsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Form formsItem = formsList.get(i);
                        Long cacheItemIndexforms = cache.get(formsItem);
                        if (cacheItemIndexforms == null) {
                            cacheItemIndexforms = sk_o2_vyhody_objects_FormRealmProxy.insertOrUpdate(realm, formsItem, cache);
                        }
                        formsOsList.setRow(i, cacheItemIndexforms);
                    }
                } else {
                    formsOsList.removeAll();
                    if (formsList != null) {
                        for (Form formsItem : formsList) {
                            Long cacheItemIndexforms = cache.get(formsItem);
                            if (cacheItemIndexforms == null) {
                                cacheItemIndexforms = sk_o2_vyhody_objects_FormRealmProxy.insertOrUpdate(realm, formsItem, cache);
                            }
                            formsOsList.addRow(cacheItemIndexforms);
                        }
                    }
                }

                OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIndex);
                RealmList<Category> categoriesList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$categories();
                if (categoriesList != null && categoriesList.size() == categoriesOsList.size()) {
                    int objectCount = categoriesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Category categoriesItem = categoriesList.get(i);
                        Long cacheItemIndexcategories = cache.get(categoriesItem);
                        if (cacheItemIndexcategories == null) {
                            cacheItemIndexcategories = sk_o2_vyhody_objects_CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                        }
                        categoriesOsList.setRow(i, cacheItemIndexcategories);
                    }
                } else {
                    categoriesOsList.removeAll();
                    if (categoriesList != null) {
                        for (Category categoriesItem : categoriesList) {
                            Long cacheItemIndexcategories = cache.get(categoriesItem);
                            if (cacheItemIndexcategories == null) {
                                cacheItemIndexcategories = sk_o2_vyhody_objects_CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                            }
                            categoriesOsList.addRow(cacheItemIndexcategories);
                        }
                    }
                }

                OsList regionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regionsIndex);
                RealmList<Region> regionsList = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$regions();
                if (regionsList != null && regionsList.size() == regionsOsList.size()) {
                    int objectCount = regionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Region regionsItem = regionsList.get(i);
                        Long cacheItemIndexregions = cache.get(regionsItem);
                        if (cacheItemIndexregions == null) {
                            cacheItemIndexregions = sk_o2_vyhody_objects_RegionRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                        }
                        regionsOsList.setRow(i, cacheItemIndexregions);
                    }
                } else {
                    regionsOsList.removeAll();
                    if (regionsList != null) {
                        for (Region regionsItem : regionsList) {
                            Long cacheItemIndexregions = cache.get(regionsItem);
                            if (cacheItemIndexregions == null) {
                                cacheItemIndexregions = sk_o2_vyhody_objects_RegionRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                            }
                            regionsOsList.addRow(cacheItemIndexregions);
                        }
                    }
                }

                ConstantsRealm constantsObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$constants();
                if (constantsObj != null) {
                    Long cacheconstants = cache.get(constantsObj);
                    if (cacheconstants == null) {
                        cacheconstants = sk_o2_vyhody_objects_ConstantsRealmRealmProxy.insertOrUpdate(realm, constantsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.constantsIndex, rowIndex, cacheconstants, false);
                } else {
                    // A null link is cleared because the reused row may still point at an earlier
                    // target.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.constantsIndex, rowIndex);
                }

                Text textsObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$texts();
                if (textsObj != null) {
                    Long cachetexts = cache.get(textsObj);
                    if (cachetexts == null) {
                        cachetexts = sk_o2_vyhody_objects_TextRealmProxy.insertOrUpdate(realm, textsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.textsIndex, rowIndex, cachetexts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.textsIndex, rowIndex);
                }

                ShareLinks shareLinksObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$shareLinks();
                if (shareLinksObj != null) {
                    Long cacheshareLinks = cache.get(shareLinksObj);
                    if (cacheshareLinks == null) {
                        cacheshareLinks = sk_o2_vyhody_objects_ShareLinksRealmProxy.insertOrUpdate(realm, shareLinksObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.shareLinksIndex, rowIndex, cacheshareLinks, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.shareLinksIndex, rowIndex);
                }

                Banner bannerObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$banner();
                if (bannerObj != null) {
                    Long cachebanner = cache.get(bannerObj);
                    if (cachebanner == null) {
                        cachebanner = sk_o2_vyhody_objects_BannerRealmProxy.insertOrUpdate(realm, bannerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.bannerIndex, rowIndex, cachebanner, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.bannerIndex, rowIndex);
                }
                // updated_at is overwritten for every object in the batch.
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$updated_at(), false);

                Legal legalObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$legal();
                if (legalObj != null) {
                    Long cachelegal = cache.get(legalObj);
                    if (cachelegal == null) {
                        cachelegal = sk_o2_vyhody_objects_LegalRealmProxy.insertOrUpdate(realm, legalObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.legalIndex, rowIndex, cachelegal, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.legalIndex, rowIndex);
                }

                Navigation navigationObj = ((sk_o2_vyhody_objects_StaticRealmProxyInterface) object).realmGet$navigation();
                if (navigationObj != null) {
                    Long cachenavigation = cache.get(navigationObj);
                    if (cachenavigation == null) {
                        cachenavigation = sk_o2_vyhody_objects_NavigationRealmProxy.insertOrUpdate(realm, navigationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.navigationIndex, rowIndex, cachenavigation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.navigationIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain Static, following links up to maxDepth levels. A null
     * input or a depth past maxDepth gives null, which is how links beyond the limit end up null.
     */
    public static Static createDetachedCopy(Static realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each source's shallowest visit. Example: an object first copied at
        // depth 2 and reached again at depth 1 has its same unmanaged copy refilled from depth 1,
        // gaining one more level of links.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Static unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Static();
            // New sources are cached before their fields are filled, so a cycle back to this
            // object returns the copy under construction.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at this depth or shallower before: the existing copy is at least as
                // deep, so it is returned unchanged.
                return (Static) cachedObject.object;
            }
            unmanagedObject = (Static) cachedObject.object;
            // Lowered before refilling, so a later revisit at this depth or deeper during the
            // refill stops at the check above.
            cachedObject.minDepth = currentDepth;
        }
        sk_o2_vyhody_objects_StaticRealmProxyInterface unmanagedCopy = (sk_o2_vyhody_objects_StaticRealmProxyInterface) unmanagedObject;
        sk_o2_vyhody_objects_StaticRealmProxyInterface realmSource = (sk_o2_vyhody_objects_StaticRealmProxyInterface) realmObject;
        // The id is copied at every depth, including maxDepth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of forms
        if (currentDepth == maxDepth) {
            // At the depth limit lists become null, not empty.
            unmanagedCopy.realmSet$forms(null);
        } else {
            RealmList<Form> managedformsList = realmSource.realmGet$forms();
            RealmList<Form> unmanagedformsList = new RealmList<Form>();
            // The new list is attached before filling; each element is copied at the next depth,
            // which stays within maxDepth because this branch only runs below the limit.
            unmanagedCopy.realmSet$forms(unmanagedformsList);
            int nextDepth = currentDepth + 1;
            int size = managedformsList.size();
            for (int i = 0; i < size; i++) {
                Form item = sk_o2_vyhody_objects_FormRealmProxy.createDetachedCopy(managedformsList.get(i), nextDepth, maxDepth, cache);
                unmanagedformsList.add(item);
            }
        }

        // Deep copy of categories
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$categories(null);
        } else {
            RealmList<Category> managedcategoriesList = realmSource.realmGet$categories();
            RealmList<Category> unmanagedcategoriesList = new RealmList<Category>();
            unmanagedCopy.realmSet$categories(unmanagedcategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesList.size();
            for (int i = 0; i < size; i++) {
                Category item = sk_o2_vyhody_objects_CategoryRealmProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoriesList.add(item);
            }
        }

        // Deep copy of regions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$regions(null);
        } else {
            RealmList<Region> managedregionsList = realmSource.realmGet$regions();
            RealmList<Region> unmanagedregionsList = new RealmList<Region>();
            unmanagedCopy.realmSet$regions(unmanagedregionsList);
            int nextDepth = currentDepth + 1;
            int size = managedregionsList.size();
            for (int i = 0; i < size; i++) {
                Region item = sk_o2_vyhody_objects_RegionRealmProxy.createDetachedCopy(managedregionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedregionsList.add(item);
            }
        }

        // Deep copy of constants
        unmanagedCopy.realmSet$constants(sk_o2_vyhody_objects_ConstantsRealmRealmProxy.createDetachedCopy(realmSource.realmGet$constants(), currentDepth + 1, maxDepth, cache));

        // Deep copy of texts
        unmanagedCopy.realmSet$texts(sk_o2_vyhody_objects_TextRealmProxy.createDetachedCopy(realmSource.realmGet$texts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of shareLinks
        unmanagedCopy.realmSet$shareLinks(sk_o2_vyhody_objects_ShareLinksRealmProxy.createDetachedCopy(realmSource.realmGet$shareLinks(), currentDepth + 1, maxDepth, cache));

        // Deep copy of banner
        unmanagedCopy.realmSet$banner(sk_o2_vyhody_objects_BannerRealmProxy.createDetachedCopy(realmSource.realmGet$banner(), currentDepth + 1, maxDepth, cache));
        // Scalars are copied at any depth. With maxDepth 0 the result holds only id and
        // updated_at: lists were set to null above, and each link copy, called at depth 1, returns
        // null.
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());

        // Deep copy of legal
        unmanagedCopy.realmSet$legal(sk_o2_vyhody_objects_LegalRealmProxy.createDetachedCopy(realmSource.realmGet$legal(), currentDepth + 1, maxDepth, cache));

        // Deep copy of navigation
        unmanagedCopy.realmSet$navigation(sk_o2_vyhody_objects_NavigationRealmProxy.createDetachedCopy(realmSource.realmGet$navigation(), currentDepth + 1, maxDepth, cache));

        // Returns the cached copy, which other parents in the same operation may share.
        return unmanagedObject;
    }

    /**
     * Overwrites every property of an existing managed row from newObject. Equal-sized lists are
     * replaced slot by slot and others are cleared and refilled; every child goes through its
     * class's copyOrUpdate with update true.
     */
    static Static update(Realm realm, Static realmObject, Static newObject, Map<RealmModel, RealmObjectProxy> cache) {
        sk_o2_vyhody_objects_StaticRealmProxyInterface realmObjectTarget = (sk_o2_vyhody_objects_StaticRealmProxyInterface) realmObject;
        sk_o2_vyhody_objects_StaticRealmProxyInterface realmObjectSource = (sk_o2_vyhody_objects_StaticRealmProxyInterface) newObject;
        RealmList<Form> formsList = realmObjectSource.realmGet$forms();
        RealmList<Form> formsRealmList = realmObjectTarget.realmGet$forms();
        // A null source list leaves the target list emptied by the clear below.
        if (formsList != null && formsList.size() == formsRealmList.size()) {
            int objects = formsList.size();
            for (int i = 0; i < objects; i++) {
                Form formsItem = formsList.get(i);
                Form cachesforms = (Form) cache.get(formsItem);
                if (cachesforms != null) {
                    // A cached child is reused, so an object already copied in this operation is
                    // linked, not copied again.
                    formsRealmList.set(i, cachesforms);
                } else {
                    formsRealmList.set(i, sk_o2_vyhody_objects_FormRealmProxy.copyOrUpdate(realm, formsItem, true, cache));
                }
            }
        } else {
            formsRealmList.clear();
            if (formsList != null) {
                for (int i = 0; i < formsList.size(); i++) {
                    Form formsItem = formsList.get(i);
                    Form cachesforms = (Form) cache.get(formsItem);
                    if (cachesforms != null) {
                        formsRealmList.add(cachesforms);
                    } else {
                        formsRealmList.add(sk_o2_vyhody_objects_FormRealmProxy.copyOrUpdate(realm, formsItem, true, cache));
                    }
                }
            }
        }

        // Same list handling as forms, for categories.
        RealmList<Category> categoriesList = realmObjectSource.realmGet$categories();
        RealmList<Category> categoriesRealmList = realmObjectTarget.realmGet$categories();
        if (categoriesList != null && categoriesList.size() == categoriesRealmList.size()) {
            int objects = categoriesList.size();
            for (int i = 0; i < objects; i++) {
                Category categoriesItem = categoriesList.get(i);
                Category cachescategories = (Category) cache.get(categoriesItem);
                if (cachescategories != null) {
                    categoriesRealmList.set(i, cachescategories);
                } else {
                    categoriesRealmList.set(i, sk_o2_vyhody_objects_CategoryRealmProxy.copyOrUpdate(realm, categoriesItem, true, cache));
                }
            }
        } else {
            categoriesRealmList.clear();
            if (categoriesList != null) {
                for (int i = 0; i < categoriesList.size(); i++) {
                    Category categoriesItem = categoriesList.get(i);
                    Category cachescategories = (Category) cache.get(categoriesItem);
                    if (cachescategories != null) {
                        categoriesRealmList.add(cachescategories);
                    } else {
                        categoriesRealmList.add(sk_o2_vyhody_objects_CategoryRealmProxy.copyOrUpdate(realm, categoriesItem, true, cache));
                    }
                }
            }
        }

        // Same list handling as forms, for regions.
        RealmList<Region> regionsList = realmObjectSource.realmGet$regions();
        RealmList<Region> regionsRealmList = realmObjectTarget.realmGet$regions();
        if (regionsList != null && regionsList.size() == regionsRealmList.size()) {
            int objects = regionsList.size();
            for (int i = 0; i < objects; i++) {
                Region regionsItem = regionsList.get(i);
                Region cachesregions = (Region) cache.get(regionsItem);
                if (cachesregions != null) {
                    regionsRealmList.set(i, cachesregions);
                } else {
                    regionsRealmList.set(i, sk_o2_vyhody_objects_RegionRealmProxy.copyOrUpdate(realm, regionsItem, true, cache));
                }
            }
        } else {
            regionsRealmList.clear();
            if (regionsList != null) {
                for (int i = 0; i < regionsList.size(); i++) {
                    Region regionsItem = regionsList.get(i);
                    Region cachesregions = (Region) cache.get(regionsItem);
                    if (cachesregions != null) {
                        regionsRealmList.add(cachesregions);
                    } else {
                        regionsRealmList.add(sk_o2_vyhody_objects_RegionRealmProxy.copyOrUpdate(realm, regionsItem, true, cache));
                    }
                }
            }
        }

        // Every single link is assigned: a null source clears the target link, a cached copy is
        // reused, and anything else is copied or updated.
        ConstantsRealm constantsObj = realmObjectSource.realmGet$constants();
        if (constantsObj == null) {
            realmObjectTarget.realmSet$constants(null);
        } else {
            ConstantsRealm cacheconstants = (ConstantsRealm) cache.get(constantsObj);
            if (cacheconstants != null) {
                realmObjectTarget.realmSet$constants(cacheconstants);
            } else {
                realmObjectTarget.realmSet$constants(sk_o2_vyhody_objects_ConstantsRealmRealmProxy.copyOrUpdate(realm, (ConstantsRealm) constantsObj, true, cache));
            }
        }
        Text textsObj = realmObjectSource.realmGet$texts();
        if (textsObj == null) {
            realmObjectTarget.realmSet$texts(null);
        } else {
            Text cachetexts = (Text) cache.get(textsObj);
            if (cachetexts != null) {
                realmObjectTarget.realmSet$texts(cachetexts);
            } else {
                realmObjectTarget.realmSet$texts(sk_o2_vyhody_objects_TextRealmProxy.copyOrUpdate(realm, (Text) textsObj, true, cache));
            }
        }
        ShareLinks shareLinksObj = realmObjectSource.realmGet$shareLinks();
        if (shareLinksObj == null) {
            realmObjectTarget.realmSet$shareLinks(null);
        } else {
            ShareLinks cacheshareLinks = (ShareLinks) cache.get(shareLinksObj);
            if (cacheshareLinks != null) {
                realmObjectTarget.realmSet$shareLinks(cacheshareLinks);
            } else {
                realmObjectTarget.realmSet$shareLinks(sk_o2_vyhody_objects_ShareLinksRealmProxy.copyOrUpdate(realm, (ShareLinks) shareLinksObj, true, cache));
            }
        }
        Banner bannerObj = realmObjectSource.realmGet$banner();
        if (bannerObj == null) {
            realmObjectTarget.realmSet$banner(null);
        } else {
            Banner cachebanner = (Banner) cache.get(bannerObj);
            if (cachebanner != null) {
                realmObjectTarget.realmSet$banner(cachebanner);
            } else {
                realmObjectTarget.realmSet$banner(sk_o2_vyhody_objects_BannerRealmProxy.copyOrUpdate(realm, (Banner) bannerObj, true, cache));
            }
        }
        // updated_at is copied directly between the rows.
        realmObjectTarget.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        Legal legalObj = realmObjectSource.realmGet$legal();
        if (legalObj == null) {
            realmObjectTarget.realmSet$legal(null);
        } else {
            Legal cachelegal = (Legal) cache.get(legalObj);
            if (cachelegal != null) {
                realmObjectTarget.realmSet$legal(cachelegal);
            } else {
                realmObjectTarget.realmSet$legal(sk_o2_vyhody_objects_LegalRealmProxy.copyOrUpdate(realm, (Legal) legalObj, true, cache));
            }
        }
        Navigation navigationObj = realmObjectSource.realmGet$navigation();
        if (navigationObj == null) {
            realmObjectTarget.realmSet$navigation(null);
        } else {
            Navigation cachenavigation = (Navigation) cache.get(navigationObj);
            if (cachenavigation != null) {
                realmObjectTarget.realmSet$navigation(cachenavigation);
            } else {
                realmObjectTarget.realmSet$navigation(sk_o2_vyhody_objects_NavigationRealmProxy.copyOrUpdate(realm, (Navigation) navigationObj, true, cache));
            }
        }
        // Returns the same proxy it received, now updated.
        return realmObject;
    }

    /**
     * Invalid objects print a fixed marker without touching the row. Lists print only their
     * element count and single links only their type name or null. Example: "Static =
     * proxy[{id:5},{forms:RealmList<Form>[2]},...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Static = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forms:");
        stringBuilder.append("RealmList<Form>[").append(realmGet$forms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        stringBuilder.append("RealmList<Category>[").append(realmGet$categories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regions:");
        stringBuilder.append("RealmList<Region>[").append(realmGet$regions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{constants:");
        stringBuilder.append(realmGet$constants() != null ? "ConstantsRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{texts:");
        stringBuilder.append(realmGet$texts() != null ? "Text" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareLinks:");
        stringBuilder.append(realmGet$shareLinks() != null ? "ShareLinks" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner:");
        stringBuilder.append(realmGet$banner() != null ? "Banner" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{legal:");
        stringBuilder.append(realmGet$legal() != null ? "Legal" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{navigation:");
        stringBuilder.append(realmGet$navigation() != null ? "Navigation" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index, the same parts equals compares, so equal
     * proxies hash alike. The long row index is folded into 32 bits by XOR of its two halves; row
     * 3 contributes 3.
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
        if (o == null || getClass() != o.getClass()) return false;
        sk_o2_vyhody_objects_StaticRealmProxy aStatic = (sk_o2_vyhody_objects_StaticRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStatic.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStatic.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aStatic.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Declares 11 persisted and 0 computed properties. id is flagged as primary key, indexed and
     * required, and updated_at only as required, following addPersistedProperty's (name, type,
     * isPrimaryKey, isIndexed, isRequired) order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Static", 11, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Link properties name their target object types; LIST gives a list of links and OBJECT a
        // single link, matching the RealmList and single-object accessors above.
        builder.addPersistedLinkProperty("forms", RealmFieldType.LIST, "Form");
        builder.addPersistedLinkProperty("categories", RealmFieldType.LIST, "Category");
        builder.addPersistedLinkProperty("regions", RealmFieldType.LIST, "Region");
        builder.addPersistedLinkProperty("constants", RealmFieldType.OBJECT, "ConstantsRealm");
        builder.addPersistedLinkProperty("texts", RealmFieldType.OBJECT, "Text");
        builder.addPersistedLinkProperty("shareLinks", RealmFieldType.OBJECT, "ShareLinks");
        builder.addPersistedLinkProperty("banner", RealmFieldType.OBJECT, "Banner");
        builder.addPersistedProperty("updated_at", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("legal", RealmFieldType.OBJECT, "Legal");
        builder.addPersistedLinkProperty("navigation", RealmFieldType.OBJECT, "Navigation");
        return builder.build();
    }
}
