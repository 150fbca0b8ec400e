/*
 * Maps the Offer model onto a Realm table: the proxy subclass reads and writes each property
 * directly against a database row, while static helpers move data into the table from unmanaged
 * objects, JSON objects and JSON streams, and back out as detached copies. Column positions are
 * resolved per schema into OfferColumnInfo, and every path uses them. The copy, update and insert
 * paths carry an identity map, so an object reached twice, even through a cycle, is written once
 * and linked to the same row. Nested Description, RealmInt, Texts, GeoPush, Gps and ObtainedCode
 * values go to the matching static methods of their own proxy classes. A managed instance takes
 * its realm, row, column info and construction flags from a thread-local object context, which
 * callers set before creating the proxy and clear afterward.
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

import sk.o2.vyhody.objects.Description;
import sk.o2.vyhody.objects.GeoPush;
import sk.o2.vyhody.objects.Gps;
import sk.o2.vyhody.objects.ObtainedCode;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.RealmInt;
import sk.o2.vyhody.objects.Texts;

/**
 * A managed Offer. Each realmGet$/realmSet$ override works on the row held by proxyState rather
 * than on fields inherited from Offer, so values live in the database and are not copied into the
 * Java object.
 */
public class sk_o2_vyhody_objects_OfferRealmProxy extends Offer
    implements RealmObjectProxy, sk_o2_vyhody_objects_OfferRealmProxyInterface
{

    /**
     * Maps each Offer property to its column position in the opened schema. Getters, setters,
     * insert and setOrUpdateFields all look columns up through one instance of this class, so a
     * schema with a different column order still resolves correctly.
     */
    static final class OfferColumnInfo extends ColumnInfo
    {

        /**
         * Each of the 25 fields holds the column key of the same-named property. They are assigned
         * in the schema constructor or copied by copy(ColumnInfo, ColumnInfo) and are never
         * computed from the field order.
         */
        long mIdIndex;
        long nameIndex;
        long priorityIndex;
        long discountIndex;
        long image_bigIndex;
        long image_smallIndex;
        long code_show_methodIndex;
        long image_partnerIndex;
        long descriptionsIndex;
        long valid_fromIndex;
        long valid_toIndex;
        long categoriesIndex;
        long relatedIndex;
        long textsIndex;
        long geo_pushIndex;
        long gpsIndex;
        long obtained_codesIndex;
        long showIndex;
        long push_offerIndex;
        long parent_idIndex;
        long has_childrenIndex;
        long typeIndex;
        long urlIndex;
        long check_availabilityIndex;
        long claimedIndex;

        /**
         * Resolves the column keys from the live schema's "Offer" object info. A property missing
         * from that schema would fail inside addColumnDetails, before any proxy can use this info.
         */
        OfferColumnInfo(OsSchemaInfo schemaInfo)
        {
            // 25 is the number of addColumnDetails calls below, one for each persisted property,
            // including the list and link properties.
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Offer");
            // The first argument is the Java field name and the second is the column name in the
            // schema. They are identical for every property here, so no renaming takes place.
            mIdIndex = addColumnDetails("mId", "mId", objectSchemaInfo);
            nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            priorityIndex = addColumnDetails("priority", "priority", objectSchemaInfo);
            discountIndex = addColumnDetails("discount", "discount", objectSchemaInfo);
            image_bigIndex = addColumnDetails("image_big", "image_big", objectSchemaInfo);
            image_smallIndex = addColumnDetails("image_small", "image_small", objectSchemaInfo);
            code_show_methodIndex = addColumnDetails("code_show_method", "code_show_method", objectSchemaInfo);
            image_partnerIndex = addColumnDetails("image_partner", "image_partner", objectSchemaInfo);
            descriptionsIndex = addColumnDetails("descriptions", "descriptions", objectSchemaInfo);
            valid_fromIndex = addColumnDetails("valid_from", "valid_from", objectSchemaInfo);
            valid_toIndex = addColumnDetails("valid_to", "valid_to", objectSchemaInfo);
            categoriesIndex = addColumnDetails("categories", "categories", objectSchemaInfo);
            relatedIndex = addColumnDetails("related", "related", objectSchemaInfo);
            textsIndex = addColumnDetails("texts", "texts", objectSchemaInfo);
            geo_pushIndex = addColumnDetails("geo_push", "geo_push", objectSchemaInfo);
            gpsIndex = addColumnDetails("gps", "gps", objectSchemaInfo);
            obtained_codesIndex = addColumnDetails("obtained_codes", "obtained_codes", objectSchemaInfo);
            showIndex = addColumnDetails("show", "show", objectSchemaInfo);
            push_offerIndex = addColumnDetails("push_offer", "push_offer", objectSchemaInfo);
            parent_idIndex = addColumnDetails("parent_id", "parent_id", objectSchemaInfo);
            has_childrenIndex = addColumnDetails("has_children", "has_children", objectSchemaInfo);
            typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            check_availabilityIndex = addColumnDetails("check_availability", "check_availability", objectSchemaInfo);
            claimedIndex = addColumnDetails("claimed", "claimed", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass takes the mutable flag, and
         * copy(src, this) then duplicates all 25 column keys so the new instance resolves the same
         * columns as src.
         */
        OfferColumnInfo(ColumnInfo src, boolean mutable)
        {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh OfferColumnInfo with the same column keys. The result can be mutable or
         * frozen depending on the flag, so callers can keep their own snapshot.
         */
        protected final ColumnInfo copy(boolean mutable)
        {
            return new OfferColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be OfferColumnInfo. A ColumnInfo of another model class fails
         * the casts with a ClassCastException before any key is copied.
         */
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
        {
            OfferColumnInfo src = (OfferColumnInfo)rawSrc;
            OfferColumnInfo dst = (OfferColumnInfo)rawDst;
            // Every index is copied. A property added to the class later also needs a line here,
            // or copies made through copy(boolean) keep a stale or zero key for it.
            dst.mIdIndex = src.mIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.priorityIndex = src.priorityIndex;
            dst.discountIndex = src.discountIndex;
            dst.image_bigIndex = src.image_bigIndex;
            dst.image_smallIndex = src.image_smallIndex;
            dst.code_show_methodIndex = src.code_show_methodIndex;
            dst.image_partnerIndex = src.image_partnerIndex;
            dst.descriptionsIndex = src.descriptionsIndex;
            dst.valid_fromIndex = src.valid_fromIndex;
            dst.valid_toIndex = src.valid_toIndex;
            dst.categoriesIndex = src.categoriesIndex;
            dst.relatedIndex = src.relatedIndex;
            dst.textsIndex = src.textsIndex;
            dst.geo_pushIndex = src.geo_pushIndex;
            dst.gpsIndex = src.gpsIndex;
            dst.obtained_codesIndex = src.obtained_codesIndex;
            dst.showIndex = src.showIndex;
            dst.push_offerIndex = src.push_offerIndex;
            dst.parent_idIndex = src.parent_idIndex;
            dst.has_childrenIndex = src.has_childrenIndex;
            dst.typeIndex = src.typeIndex;
            dst.urlIndex = src.urlIndex;
            dst.check_availabilityIndex = src.check_availabilityIndex;
            dst.claimedIndex = src.claimedIndex;
        }
    }

    /**
     * Exposes the table's internal class name as a constant for code that addresses the table by
     * name rather than by Java class.
     */
    public static final class ClassNameHelper
    {

        public static final String INTERNAL_CLASS_NAME = "Offer";
    }


    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo. It
     * describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Cached RealmList wrappers for the list columns. Each one is created lazily by its getter on
     * first access and reused afterward, so repeated calls return the same list object.
     */
    private RealmList<RealmInt> categoriesRealmList;
    /**
     * Column keys for this object's table, taken from the object context in
     * realm$injectObjectContext. Every getter and setter reads its column position from here.
     */
    private OfferColumnInfo columnInfo;
    private RealmList<Description> descriptionsRealmList;
    private RealmList<Gps> gpsRealmList;
    private RealmList<ObtainedCode> obtained_codesRealmList;
    /**
     * Holds the realm, row, the under-construction flag, the accept-default-value flag and the
     * excluded field names. It is null until realm$injectObjectContext fills it.
     */
    private ProxyState<Offer> proxyState;
    private RealmList<RealmInt> relatedRealmList;

    /**
     * proxyState must already be non-null when this line runs. realm$injectObjectContext is the
     * only shown code that assigns it, and it reads a context that copyOrUpdate and
     * createOrUpdateUsingJsonObject set before they call new. Marking construction finished
     * switches the setters from their default-value branch to normal checked writes.
     */
    sk_o2_vyhody_objects_OfferRealmProxy()
    {
        proxyState.setConstructionFinished();
    }

    /**
     * Declares the table layout property by property, in the same order as the OfferColumnInfo
     * constructor. The arguments after the type are, in order, primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
    {
        // 25 persisted properties and no computed properties, matching the addPersisted calls
        // below.
        io.realm.internal.OsObjectSchemaInfo.Builder builder = new io.realm.internal.OsObjectSchemaInfo.Builder("Offer", 25, 0);
        // mId is the primary key, indexed and required. The lookups in copyOrUpdate, insert and
        // the JSON path all search this column with findFirstLong or nativeFindFirstInt.
        builder.addPersistedProperty("mId", RealmFieldType.INTEGER, true, true, true);
        // String columns are declared not required, so they accept null. This is why the setters
        // and setOrUpdateFields write setNull for a null string instead of failing.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // Integer and boolean columns are required. A JSON null for these fields is rejected
        // before it reaches the row, as the JSON methods below show.
        builder.addPersistedProperty("priority", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("discount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("image_big", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("image_small", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("code_show_method", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("image_partner", RealmFieldType.STRING, false, false, false);
        // List and object links name the target table. Every list column stores row references
        // into those tables, not embedded values.
        builder.addPersistedLinkProperty("descriptions", RealmFieldType.LIST, "Description");
        builder.addPersistedProperty("valid_from", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("valid_to", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("categories", RealmFieldType.LIST, "RealmInt");
        builder.addPersistedLinkProperty("related", RealmFieldType.LIST, "RealmInt");
        builder.addPersistedLinkProperty("texts", RealmFieldType.OBJECT, "Texts");
        builder.addPersistedLinkProperty("geo_push", RealmFieldType.OBJECT, "GeoPush");
        builder.addPersistedLinkProperty("gps", RealmFieldType.LIST, "Gps");
        builder.addPersistedLinkProperty("obtained_codes", RealmFieldType.LIST, "ObtainedCode");
        builder.addPersistedProperty("show", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("push_offer", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("parent_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("has_children", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("check_availability", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("claimed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Creates a new managed row with the source's mId and copies every property into it, recursing
     * into linked objects. It does not check for an existing row; copyOrUpdate decides that before
     * calling here.
     */
    public static Offer copy(Realm realm, Offer offer, boolean update, Map<RealmModel, RealmObjectProxy> map)
    {
        // If this source was already copied earlier in the same operation, its managed counterpart
        // is returned, so an object reachable along two paths maps to one row.
        RealmObjectProxy cachedProxy = map.get(offer);
        if(cachedProxy != null)
            return (Offer)cachedProxy;
        sk_o2_vyhody_objects_OfferRealmProxyInterface source = (sk_o2_vyhody_objects_OfferRealmProxyInterface)offer;
        // mId is read first because the row must be created with its primary key. The setter for
        // mId does nothing while the object is under construction.
        Integer primaryKeyValue = source.realmGet$mId();
        // acceptDefaultValue is false and no fields are excluded. Any setter calls made while the
        // new object is under construction return early, leaving the copy below to write every
        // value.
        Offer managedOffer = (Offer)realm.createObjectInternal(Offer.class, primaryKeyValue, false, Collections.emptyList());
        // Registered before any link is followed. A cycle back to this offer then finds the
        // managed object in the map instead of recursing forever.
        map.put(offer, (RealmObjectProxy)managedOffer);
        sk_o2_vyhody_objects_OfferRealmProxyInterface target = (sk_o2_vyhody_objects_OfferRealmProxyInterface)managedOffer;
        target.realmSet$name(source.realmGet$name());
        target.realmSet$priority(source.realmGet$priority());
        target.realmSet$discount(source.realmGet$discount());
        target.realmSet$image_big(source.realmGet$image_big());
        target.realmSet$image_small(source.realmGet$image_small());
        target.realmSet$code_show_method(source.realmGet$code_show_method());
        target.realmSet$image_partner(source.realmGet$image_partner());
        // A null source list leaves the managed list as created. A non-null one replaces the
        // managed contents completely.
        RealmList<Description> descriptionsList = source.realmGet$descriptions();
        if(descriptionsList != null)
        {
            RealmList<Description> managedDescriptions = target.realmGet$descriptions();
            // Cleared first so the managed list ends with exactly the source's items in the
            // source's order, with no leftovers from a reused row.
            managedDescriptions.clear();
            for(int i = 0; i < descriptionsList.size(); i++)
            {
                Description item = descriptionsList.get(i);
                // Items already copied in this operation are reused; others go through the item's
                // own copyOrUpdate with the same update flag and map, so nested objects can also
                // match existing rows by key.
                Description cachedItem = (Description)map.get(item);
                if(cachedItem != null)
                    managedDescriptions.add(cachedItem);
                else
                    managedDescriptions.add(sk_o2_vyhody_objects_DescriptionRealmProxy.copyOrUpdate(realm, item, update, map));
            }
        }
        target.realmSet$valid_from(source.realmGet$valid_from());
        target.realmSet$valid_to(source.realmGet$valid_to());
        RealmList<RealmInt> categoriesList = source.realmGet$categories();
        if(categoriesList != null)
        {
            RealmList<RealmInt> managedCategories = target.realmGet$categories();
            managedCategories.clear();
            for(int i = 0; i < categoriesList.size(); i++)
            {
                RealmInt item = categoriesList.get(i);
                RealmInt cachedItem = (RealmInt)map.get(item);
                if(cachedItem != null)
                    managedCategories.add(cachedItem);
                else
                    managedCategories.add(sk_o2_vyhody_objects_RealmIntRealmProxy.copyOrUpdate(realm, item, update, map));
            }
        }
        RealmList<RealmInt> relatedList = source.realmGet$related();
        if(relatedList != null)
        {
            RealmList<RealmInt> managedRelated = target.realmGet$related();
            managedRelated.clear();
            for(int i = 0; i < relatedList.size(); i++)
            {
                RealmInt item = relatedList.get(i);
                RealmInt cachedItem = (RealmInt)map.get(item);
                if(cachedItem != null)
                    managedRelated.add(cachedItem);
                else
                    managedRelated.add(sk_o2_vyhody_objects_RealmIntRealmProxy.copyOrUpdate(realm, item, update, map));
            }
        }
        // Single links follow the same map-then-copyOrUpdate order as the lists. A null source
        // clears the link explicitly instead of leaving the managed row untouched.
        Texts textsObj = source.realmGet$texts();
        if(textsObj == null)
        {
            target.realmSet$texts(null);
        } else
        {
            Texts cachedTexts = (Texts)map.get(textsObj);
            if(cachedTexts != null)
                target.realmSet$texts(cachedTexts);
            else
                target.realmSet$texts(sk_o2_vyhody_objects_TextsRealmProxy.copyOrUpdate(realm, textsObj, update, map));
        }
        GeoPush geoPushObj = source.realmGet$geo_push();
        if(geoPushObj == null)
        {
            target.realmSet$geo_push(null);
        } else
        {
            GeoPush cachedGeoPush = (GeoPush)map.get(geoPushObj);
            if(cachedGeoPush != null)
                target.realmSet$geo_push(cachedGeoPush);
            else
                target.realmSet$geo_push(sk_o2_vyhody_objects_GeoPushRealmProxy.copyOrUpdate(realm, geoPushObj, update, map));
        }
        // gps and obtained_codes repeat the list handling above: clear the managed list, then
        // append each item, either the mapped one or a fresh copyOrUpdate result.
        RealmList<Gps> gpsList = source.realmGet$gps();
        if(gpsList != null)
        {
            RealmList<Gps> managedGps = target.realmGet$gps();
            managedGps.clear();
            for(int i = 0; i < gpsList.size(); i++)
            {
                Gps item = gpsList.get(i);
                Gps cachedItem = (Gps)map.get(item);
                if(cachedItem != null)
                    managedGps.add(cachedItem);
                else
                    managedGps.add(sk_o2_vyhody_objects_GpsRealmProxy.copyOrUpdate(realm, item, update, map));
            }
        }
        RealmList<ObtainedCode> obtainedCodesList = source.realmGet$obtained_codes();
        if(obtainedCodesList != null)
        {
            RealmList<ObtainedCode> managedObtainedCodes = target.realmGet$obtained_codes();
            managedObtainedCodes.clear();
            for(int i = 0; i < obtainedCodesList.size(); i++)
            {
                ObtainedCode item = obtainedCodesList.get(i);
                ObtainedCode cachedItem = (ObtainedCode)map.get(item);
                if(cachedItem != null)
                    managedObtainedCodes.add(cachedItem);
                else
                    managedObtainedCodes.add(sk_o2_vyhody_objects_ObtainedCodeRealmProxy.copyOrUpdate(realm, item, update, map));
            }
        }
        // The trailing scalar properties are copied last. Their order relative to the links has no
        // effect, since each one writes a separate column.
        target.realmSet$show(source.realmGet$show());
        target.realmSet$push_offer(source.realmGet$push_offer());
        target.realmSet$parent_id(source.realmGet$parent_id());
        target.realmSet$has_children(source.realmGet$has_children());
        target.realmSet$type(source.realmGet$type());
        target.realmSet$url(source.realmGet$url());
        target.realmSet$check_availability(source.realmGet$check_availability());
        target.realmSet$claimed(source.realmGet$claimed());
        // Returns the managed object, not the input, so callers must switch to the returned
        // instance to see live data.
        return managedOffer;
    }

    /**
     * Entry point for copying an offer into a realm. An object already managed by this realm is
     * returned as is; otherwise, with update set and a row matching mId present, that row is
     * overwritten; in all remaining cases a new row is created.
     */
    public static Offer copyOrUpdate(Realm realm, Offer offer, boolean update, Map<RealmModel, RealmObjectProxy> map)
    {
        // Only proxies have a realm. A plain Offer skips this block and always goes on to the map
        // and lookup steps.
        if(offer instanceof RealmObjectProxy)
        {
            RealmObjectProxy offerProxy = (RealmObjectProxy)offer;
            if(offerProxy.realmGet$proxyState().getRealm$realm() != null)
            {
                BaseRealm otherRealm = offerProxy.realmGet$proxyState().getRealm$realm();
                // A proxy bound to a realm on another thread is refused with
                // IllegalArgumentException before anything is read from it.
                if(otherRealm.threadId != realm.threadId)
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                // Same file path means the object already lives in this realm, so no copy is made.
                // A proxy from a different file on the same thread falls through and is copied
                // like an unmanaged object.
                if(otherRealm.getPath().equals(realm.getPath()))
                    return offer;
            }
        }
        // The thread-local context is fetched once here and filled only if an existing row is
        // found below.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cached result for this source in the same operation wins over any lookup, keeping
        // one managed object per source.
        RealmObjectProxy cachedProxy = map.get(offer);
        if(cachedProxy != null)
            return (Offer)cachedProxy;
        sk_o2_vyhody_objects_OfferRealmProxy existingProxy = null;
        // canUpdate starts as the caller's flag and drops to false when no row with this mId
        // exists. In that case the request becomes a plain copy rather than an update.
        boolean canUpdate = update;
        if(canUpdate)
        {
            Table table = realm.getTable(Offer.class);
            // Searches the primary key column for the source's mId. findFirstLong returns -1 when
            // there is no match, which the next test checks.
            long rowIndex = table.findFirstLong(((OfferColumnInfo)realm.getSchema().getColumnInfo(Offer.class)).mIdIndex, ((sk_o2_vyhody_objects_OfferRealmProxyInterface)offer).realmGet$mId());
            if(rowIndex == -1L)
            {
                canUpdate = false;
            } else
            {
                try
                {
                    // The context must hold the row and column info before the proxy constructor
                    // runs, because realm$injectObjectContext reads them from it.
                    // acceptDefaultValue is false, so constructor-time setter calls do not
                    // overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Offer.class), false, Collections.emptyList());
                    // This proxy is bound to the existing row found above, not to a new one.
                    existingProxy = new sk_o2_vyhody_objects_OfferRealmProxy();
                    // Mapped before update runs, so links that lead back to this offer resolve to
                    // the existing row instead of being copied again.
                    map.put(offer, existingProxy);
                }
                finally
                {
                    // Cleared in finally so a thrown exception does not leave a stale row in the
                    // thread-local context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Example: update=true and mId 7 already stored → update overwrites row 7 and returns that
        // proxy. update=true and mId 7 absent, or update=false → copy creates a new row, and with
        // update=false an existing 7 would be a duplicate key inside createObjectInternal.
        if(canUpdate)
            return update(realm, existingProxy, offer, map);
        else
            return copy(realm, offer, update, map);
    }

    /**
     * Called when a schema is opened, to resolve the column keys for that schema.
     */
    public static OfferColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
    {
        return new OfferColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged Offer graph from a managed one, following links at most maxDepth levels
     * deep. The map keeps shared objects shared within the result and makes cycles terminate.
     */
    public static Offer createDetachedCopy(Offer offer, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map)
    {
        // Returns null when the depth limit is passed or the input is null. Nested link and list
        // items at the boundary therefore become null.
        if(currentDepth > maxDepth || offer == null)
            return null;
        // The map is keyed by the managed source object, and each entry remembers the shallowest
        // depth at which that object was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = map.get(offer);
        Offer unmanagedOffer;
        if(cachedObject == null)
        {
            unmanagedOffer = new Offer();
            // Recorded before the fields are copied, so a cycle back to this offer finds the same
            // unmanaged instance.
            map.put(offer, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedOffer));
        } else
        {
            // Already filled at this depth or shallower, so no more links can be reached this
            // time. Example: cached at minDepth 1 and reached again at depth 2 → returned
            // unchanged.
            if(currentDepth >= cachedObject.minDepth)
                return (Offer)cachedObject.object;
            // Reached at a shallower depth than before: the same instance is filled again from
            // here with more depth to spare. Example: cached at 3, now reached at 1 → minDepth
            // becomes 1 and its links are copied two more levels.
            unmanagedOffer = (Offer)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        sk_o2_vyhody_objects_OfferRealmProxyInterface target = (sk_o2_vyhody_objects_OfferRealmProxyInterface)unmanagedOffer;
        sk_o2_vyhody_objects_OfferRealmProxyInterface source = (sk_o2_vyhody_objects_OfferRealmProxyInterface)offer;
        // Unlike copy, mId is set directly here, because the target is an unmanaged Offer with no
        // construction rules.
        target.realmSet$mId(source.realmGet$mId());
        target.realmSet$name(source.realmGet$name());
        target.realmSet$priority(source.realmGet$priority());
        target.realmSet$discount(source.realmGet$discount());
        target.realmSet$image_big(source.realmGet$image_big());
        target.realmSet$image_small(source.realmGet$image_small());
        target.realmSet$code_show_method(source.realmGet$code_show_method());
        target.realmSet$image_partner(source.realmGet$image_partner());
        // Children are copied one level deeper. Each nested createDetachedCopy compares its
        // currentDepth against the same maxDepth.
        int nextDepth = currentDepth + 1;
        // At the depth limit, list properties are set to null rather than emptied. Example:
        // maxDepth 0 → scalars are copied and all five lists are null.
        if(currentDepth == maxDepth)
        {
            target.realmSet$descriptions(null);
        } else
        {
            RealmList<Description> managedList = source.realmGet$descriptions();
            RealmList<Description> unmanagedList = new RealmList<Description>();
            target.realmSet$descriptions(unmanagedList);
            // A fresh unmanaged list is filled item by item, so the result never shares a
            // RealmList with the managed object.
            int size = managedList.size();
            for(int i = 0; i < size; i++)
                unmanagedList.add(sk_o2_vyhody_objects_DescriptionRealmProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, map));
        }
        target.realmSet$valid_from(source.realmGet$valid_from());
        target.realmSet$valid_to(source.realmGet$valid_to());
        if(currentDepth == maxDepth)
        {
            target.realmSet$categories(null);
        } else
        {
            RealmList<RealmInt> managedList = source.realmGet$categories();
            RealmList<RealmInt> unmanagedList = new RealmList<RealmInt>();
            target.realmSet$categories(unmanagedList);
            int size = managedList.size();
            for(int i = 0; i < size; i++)
                unmanagedList.add(sk_o2_vyhody_objects_RealmIntRealmProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, map));
        }
        if(currentDepth == maxDepth)
        {
            target.realmSet$related(null);
        } else
        {
            RealmList<RealmInt> managedList = source.realmGet$related();
            RealmList<RealmInt> unmanagedList = new RealmList<RealmInt>();
            target.realmSet$related(unmanagedList);
            int size = managedList.size();
            for(int i = 0; i < size; i++)
                unmanagedList.add(sk_o2_vyhody_objects_RealmIntRealmProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, map));
        }
        // Single links are not guarded by the depth test here. The nested call returns null itself
        // when nextDepth exceeds maxDepth; with maxDepth 0, nextDepth is 1 and texts becomes null.
        target.realmSet$texts(sk_o2_vyhody_objects_TextsRealmProxy.createDetachedCopy(source.realmGet$texts(), nextDepth, maxDepth, map));
        target.realmSet$geo_push(sk_o2_vyhody_objects_GeoPushRealmProxy.createDetachedCopy(source.realmGet$geo_push(), nextDepth, maxDepth, map));
        if(currentDepth == maxDepth)
        {
            target.realmSet$gps(null);
        } else
        {
            RealmList<Gps> managedList = source.realmGet$gps();
            RealmList<Gps> unmanagedList = new RealmList<Gps>();
            target.realmSet$gps(unmanagedList);
            int size = managedList.size();
            for(int i = 0; i < size; i++)
                unmanagedList.add(sk_o2_vyhody_objects_GpsRealmProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, map));
        }
        if(currentDepth == maxDepth)
        {
            target.realmSet$obtained_codes(null);
        } else
        {
            RealmList<ObtainedCode> managedList = source.realmGet$obtained_codes();
            RealmList<ObtainedCode> unmanagedList = new RealmList<ObtainedCode>();
            target.realmSet$obtained_codes(unmanagedList);
            int size = managedList.size();
            for(int i = 0; i < size; i++)
                unmanagedList.add(sk_o2_vyhody_objects_ObtainedCodeRealmProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, map));
        }
        target.realmSet$show(source.realmGet$show());
        target.realmSet$push_offer(source.realmGet$push_offer());
        target.realmSet$parent_id(source.realmGet$parent_id());
        target.realmSet$has_children(source.realmGet$has_children());
        target.realmSet$type(source.realmGet$type());
        target.realmSet$url(source.realmGet$url());
        target.realmSet$check_availability(source.realmGet$check_availability());
        target.realmSet$claimed(source.realmGet$claimed());
        return unmanagedOffer;
    }

    /**
     * Returns the shared layout built once in createExpectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
    {
        return expectedObjectSchemaInfo;
    }

    /**
     * Same value as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName()
    {
        return "Offer";
    }

    /**
     * Writes one JSON object into the realm. With update set, the row whose mId matches is
     * modified in place; otherwise a new row is created. Keys that are absent leave the row's
     * values alone, and a JSON null clears nullable fields but throws for required ones.
     */
    public static Offer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException
    {
        // Collects the link properties that the JSON supplies. They are skipped during
        // construction of a new object and filled from JSON further down. Capacity 7 matches the
        // seven link properties.
        List<String> excludeFields = new ArrayList<String>(7);
        sk_o2_vyhody_objects_OfferRealmProxy proxy = null;
        // Without update, any existing row with the same key is not looked up here;
        // createObjectInternal below is then responsible for the primary key.
        if(update)
        {
            Table table = realm.getTable(Offer.class);
            long pkColumnIndex = ((OfferColumnInfo)realm.getSchema().getColumnInfo(Offer.class)).mIdIndex;
            long rowIndex = -1L;
            // A JSON null mId skips the lookup, so rowIndex stays -1 and a new object is attempted
            // below.
            if(!json.isNull("mId"))
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("mId"));
            // A match binds a proxy to the existing row through the thread-local context,
            // following the same set/construct/clear order as copyOrUpdate.
            if(rowIndex != -1L)
            {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try
                {
                    // acceptDefaultValue is false for an existing row, so setter calls made during
                    // construction leave its stored values as they are.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Offer.class), false, Collections.emptyList());
                    proxy = new sk_o2_vyhody_objects_OfferRealmProxy();
                }
                finally
                {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row was found. The object is then created
        // from the JSON's primary key.
        if(proxy == null)
        {
            // A link key present in the JSON, even with a null value, is excluded from default
            // assignment. The JSON value written later is then the only value set for it.
            if(json.has("descriptions"))
                excludeFields.add("descriptions");
            if(json.has("categories"))
                excludeFields.add("categories");
            if(json.has("related"))
                excludeFields.add("related");
            if(json.has("texts"))
                excludeFields.add("texts");
            if(json.has("geo_push"))
                excludeFields.add("geo_push");
            if(json.has("gps"))
                excludeFields.add("gps");
            if(json.has("obtained_codes"))
                excludeFields.add("obtained_codes");
            // A missing mId key is rejected. A present but null mId passes this test and is
            // handled on the next line.
            if(!json.has("mId"))
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            // acceptDefaultValue is true for a new object, so setter calls made during
            // construction can store defaults, except for the excluded link fields.
            if(json.isNull("mId"))
                proxy = (sk_o2_vyhody_objects_OfferRealmProxy)realm.createObjectInternal(Offer.class, null, true, excludeFields);
            else
                proxy = (sk_o2_vyhody_objects_OfferRealmProxy)realm.createObjectInternal(Offer.class, Integer.valueOf(json.getInt("mId")), true, excludeFields);
        }
        // objProxy is the proxy from either branch. All following setters write straight to its
        // row, because its construction is already finished.
        sk_o2_vyhody_objects_OfferRealmProxyInterface objProxy = (sk_o2_vyhody_objects_OfferRealmProxyInterface)proxy;
        // Pattern for nullable strings: absent key leaves the field alone; JSON null stores null;
        // any other value is read with getString.
        if(json.has("name"))
            if(json.isNull("name"))
            {
                objProxy.realmSet$name(null);
            } else
            {
                objProxy.realmSet$name(json.getString("name"));
            }
        // Pattern for required numbers and booleans: absent key leaves the field alone; JSON null
        // throws IllegalArgumentException; otherwise the typed getter reads the value. Writes made
        // before the throw stay in the row.
        if(json.has("priority"))
            if(json.isNull("priority"))
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
            } else
            {
                objProxy.realmSet$priority(json.getInt("priority"));
            }
        if(json.has("discount"))
            if(json.isNull("discount"))
            {
                objProxy.realmSet$discount(null);
            } else
            {
                objProxy.realmSet$discount(json.getString("discount"));
            }
        if(json.has("image_big"))
            if(json.isNull("image_big"))
            {
                objProxy.realmSet$image_big(null);
            } else
            {
                objProxy.realmSet$image_big(json.getString("image_big"));
            }
        if(json.has("image_small"))
            if(json.isNull("image_small"))
            {
                objProxy.realmSet$image_small(null);
            } else
            {
                objProxy.realmSet$image_small(json.getString("image_small"));
            }
        if(json.has("code_show_method"))
            if(json.isNull("code_show_method"))
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code_show_method' to null.");
            } else
            {
                objProxy.realmSet$code_show_method(json.getInt("code_show_method"));
            }
        if(json.has("image_partner"))
            if(json.isNull("image_partner"))
            {
                objProxy.realmSet$image_partner(null);
            } else
            {
                objProxy.realmSet$image_partner(json.getString("image_partner"));
            }
        // A JSON null list sets the list to null, which clears the managed list through the list
        // setter.
        if(json.has("descriptions"))
            if(json.isNull("descriptions"))
            {
                objProxy.realmSet$descriptions(null);
            } else
            {
                // A present array replaces the managed list's contents: clear, then append one
                // element per array entry in array order. An empty array leaves an empty list.
                objProxy.realmGet$descriptions().clear();
                JSONArray array = json.getJSONArray("descriptions");
                for(int i = 0; i < array.length(); i++)
                {
                    // Each element becomes its own managed Description through that proxy's JSON
                    // method with the same update flag, so elements with keys can match existing
                    // rows.
                    Description description = sk_o2_vyhody_objects_DescriptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$descriptions().add(description);
                }

            }
        // valid_from and valid_to are read with getLong, matching their long getters and setters.
        // The other integer fields use getInt.
        if(json.has("valid_from"))
            if(json.isNull("valid_from"))
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'valid_from' to null.");
            } else
            {
                objProxy.realmSet$valid_from(json.getLong("valid_from"));
            }
        if(json.has("valid_to"))
            if(json.isNull("valid_to"))
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'valid_to' to null.");
            } else
            {
                objProxy.realmSet$valid_to(json.getLong("valid_to"));
            }
        if(json.has("categories"))
            if(json.isNull("categories"))
            {
                objProxy.realmSet$categories(null);
            } else
            {
                objProxy.realmGet$categories().clear();
                JSONArray array = json.getJSONArray("categories");
                for(int i = 0; i < array.length(); i++)
                {
                    RealmInt realmInt = sk_o2_vyhody_objects_RealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$categories().add(realmInt);
                }

            }
        if(json.has("related"))
            if(json.isNull("related"))
            {
                objProxy.realmSet$related(null);
            } else
            {
                objProxy.realmGet$related().clear();
                JSONArray array = json.getJSONArray("related");
                for(int i = 0; i < array.length(); i++)
                {
                    RealmInt realmInt = sk_o2_vyhody_objects_RealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$related().add(realmInt);
                }

            }
        // A single link object is created or updated from its nested JSON object and linked. JSON
        // null unlinks it.
        if(json.has("texts"))
            if(json.isNull("texts"))
            {
                objProxy.realmSet$texts(null);
            } else
            {
                Texts texts = sk_o2_vyhody_objects_TextsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("texts"), update);
                objProxy.realmSet$texts(texts);
            }
        if(json.has("geo_push"))
            if(json.isNull("geo_push"))
            {
                objProxy.realmSet$geo_push(null);
            } else
            {
                GeoPush geoPush = sk_o2_vyhody_objects_GeoPushRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("geo_push"), update);
                objProxy.realmSet$geo_push(geoPush);
            }
        if(json.has("gps"))
            if(json.isNull("gps"))
            {
                objProxy.realmSet$gps(null);
            } else
            {
                objProxy.realmGet$gps().clear();
                JSONArray array = json.getJSONArray("gps");
                for(int i = 0; i < array.length(); i++)
                {
                    Gps gps = sk_o2_vyhody_objects_GpsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$gps().add(gps);
                }

            }
        if(json.has("obtained_codes"))
            if(json.isNull("obtained_codes"))
            {
                objProxy.realmSet$obtained_codes(null);
            } else
            {
                objProxy.realmGet$obtained_codes().clear();
                JSONArray array = json.getJSONArray("obtained_codes");
                for(int i = 0; i < array.length(); i++)
                {
                    ObtainedCode obtainedCode = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$obtained_codes().add(obtainedCode);
                }

            }
        // The boolean flags follow the required pattern: null throws, otherwise getBoolean reads
        // the value.
        if(json.has("show"))
            if(json.isNull("show"))
                throw new IllegalArgumentException("Trying to set non-nullable field 'show' to null.");
            else
                objProxy.realmSet$show(json.getBoolean("show"));
        if(json.has("push_offer"))
            if(json.isNull("push_offer"))
                throw new IllegalArgumentException("Trying to set non-nullable field 'push_offer' to null.");
            else
                objProxy.realmSet$push_offer(json.getBoolean("push_offer"));
        if(json.has("parent_id"))
            if(json.isNull("parent_id"))
                throw new IllegalArgumentException("Trying to set non-nullable field 'parent_id' to null.");
            else
                objProxy.realmSet$parent_id(json.getInt("parent_id"));
        if(json.has("has_children"))
            if(json.isNull("has_children"))
                throw new IllegalArgumentException("Trying to set non-nullable field 'has_children' to null.");
            else
                objProxy.realmSet$has_children(json.getBoolean("has_children"));
        if(json.has("type"))
            if(json.isNull("type"))
            {
                objProxy.realmSet$type(null);
            } else
            {
                objProxy.realmSet$type(json.getString("type"));
            }
        if(json.has("url"))
            if(json.isNull("url"))
            {
                objProxy.realmSet$url(null);
            } else
            {
                objProxy.realmSet$url(json.getString("url"));
            }
        if(json.has("check_availability"))
            if(json.isNull("check_availability"))
                throw new IllegalArgumentException("Trying to set non-nullable field 'check_availability' to null.");
            else
                objProxy.realmSet$check_availability(json.getBoolean("check_availability"));
        // The final field uses the same required-boolean rule as the flags above.
        if(json.has("claimed"))
        {
            if(json.isNull("claimed"))
                throw new IllegalArgumentException("Trying to set non-nullable field 'claimed' to null.");
            objProxy.realmSet$claimed(json.getBoolean("claimed"));
        }
        // Returns the managed proxy, whether it was newly created or matched by mId.
        return proxy;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged Offer, then copies it into the
     * realm. Unlike the JSONObject path it never updates an existing row, and a duplicate mId is
     * left to copyToRealm.
     */
    public static Offer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException
    {
        // Fields are collected in a plain Offer first, because the primary key may appear anywhere
        // in the stream and the managed row cannot be created until it is known.
        Offer offer = new Offer();
        // Set when a non-null mId is read and checked after the whole object has been consumed.
        boolean jsonHasPrimaryKey = false;
        sk_o2_vyhody_objects_OfferRealmProxyInterface objProxy = (sk_o2_vyhody_objects_OfferRealmProxyInterface)offer;
        // The reader must be positioned at the start of an object. Each iteration below consumes
        // exactly one name and its value.
        reader.beginObject();
        while(reader.hasNext())
        {
            String name = reader.nextName();
            if(name.equals("mId"))
            {
                // Null values are skipped before throwing so the reader has consumed the value.
                // The exception still ends the whole read.
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                }
                // nextInt reads the key as an int. A non-integer number or out-of-range value
                // makes the reader throw instead.
                objProxy.realmSet$mId(reader.nextInt());
                jsonHasPrimaryKey = true;
            } else
            if(name.equals("name"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else
                {
                    objProxy.realmSet$name(reader.nextString());
                }
            } else
            if(name.equals("priority"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
                }
                objProxy.realmSet$priority(reader.nextInt());
            } else
            if(name.equals("discount"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$discount(null);
                } else
                {
                    objProxy.realmSet$discount(reader.nextString());
                }
            } else
            if(name.equals("image_big"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$image_big(null);
                } else
                {
                    objProxy.realmSet$image_big(reader.nextString());
                }
            } else
            if(name.equals("image_small"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$image_small(null);
                } else
                {
                    objProxy.realmSet$image_small(reader.nextString());
                }
            } else
            if(name.equals("code_show_method"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'code_show_method' to null.");
                }
                objProxy.realmSet$code_show_method(reader.nextInt());
            } else
            if(name.equals("image_partner"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$image_partner(null);
                } else
                {
                    objProxy.realmSet$image_partner(reader.nextString());
                }
            } else
            if(name.equals("descriptions"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$descriptions(null);
                } else
                {
                    // A fresh unmanaged list replaces whatever the Offer had, and the loop fills
                    // it from the array, keeping the array's order.
                    objProxy.realmSet$descriptions(new RealmList<Description>());
                    reader.beginArray();
                    while(reader.hasNext())
                    {
                        // The nested proxy reads one element from the same reader, which leaves
                        // the stream positioned at the next element or at the array end.
                        Description description = sk_o2_vyhody_objects_DescriptionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$descriptions().add(description);
                    }
                    reader.endArray();
                }
            } else
            if(name.equals("valid_from"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'valid_from' to null.");
                }
                objProxy.realmSet$valid_from(reader.nextLong());
            } else
            if(name.equals("valid_to"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'valid_to' to null.");
                }
                objProxy.realmSet$valid_to(reader.nextLong());
            } else
            if(name.equals("categories"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$categories(null);
                } else
                {
                    objProxy.realmSet$categories(new RealmList<RealmInt>());
                    reader.beginArray();
                    while(reader.hasNext())
                    {
                        RealmInt realmInt = sk_o2_vyhody_objects_RealmIntRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$categories().add(realmInt);
                    }
                    reader.endArray();
                }
            } else
            if(name.equals("related"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$related(null);
                } else
                {
                    objProxy.realmSet$related(new RealmList<RealmInt>());
                    reader.beginArray();
                    while(reader.hasNext())
                    {
                        RealmInt realmInt = sk_o2_vyhody_objects_RealmIntRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$related().add(realmInt);
                    }
                    reader.endArray();
                }
            } else
            if(name.equals("texts"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$texts(null);
                } else
                {
                    Texts texts = sk_o2_vyhody_objects_TextsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$texts(texts);
                }
            } else
            if(name.equals("geo_push"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$geo_push(null);
                } else
                {
                    GeoPush geoPush = sk_o2_vyhody_objects_GeoPushRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$geo_push(geoPush);
                }
            } else
            if(name.equals("gps"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$gps(null);
                } else
                {
                    objProxy.realmSet$gps(new RealmList<Gps>());
                    reader.beginArray();
                    while(reader.hasNext())
                    {
                        Gps gps = sk_o2_vyhody_objects_GpsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$gps().add(gps);
                    }
                    reader.endArray();
                }
            } else
            if(name.equals("obtained_codes"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$obtained_codes(null);
                } else
                {
                    objProxy.realmSet$obtained_codes(new RealmList<ObtainedCode>());
                    reader.beginArray();
                    while(reader.hasNext())
                    {
                        ObtainedCode obtainedCode = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$obtained_codes().add(obtainedCode);
                    }
                    reader.endArray();
                }
            } else
            if(name.equals("show"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show' to null.");
                }
                objProxy.realmSet$show(reader.nextBoolean());
            } else
            if(name.equals("push_offer"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'push_offer' to null.");
                }
                objProxy.realmSet$push_offer(reader.nextBoolean());
            } else
            if(name.equals("parent_id"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parent_id' to null.");
                }
                objProxy.realmSet$parent_id(reader.nextInt());
            } else
            if(name.equals("has_children"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'has_children' to null.");
                }
                objProxy.realmSet$has_children(reader.nextBoolean());
            } else
            if(name.equals("type"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else
                {
                    objProxy.realmSet$type(reader.nextString());
                }
            } else
            if(name.equals("url"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else
                {
                    objProxy.realmSet$url(reader.nextString());
                }
            } else
            if(name.equals("check_availability"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'check_availability' to null.");
                }
                objProxy.realmSet$check_availability(reader.nextBoolean());
            } else
            if(name.equals("claimed"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'claimed' to null.");
                }
                objProxy.realmSet$claimed(reader.nextBoolean());
            } else
            {
                // Unknown names are skipped with their values, so extra keys in the stream do not
                // stop the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is left after this object.
        reader.endObject();
        // Example: a stream {"name":"x"} reaches here with jsonHasPrimaryKey false and throws.
        // {"mId":3} is copied into the realm as a new managed Offer.
        if(!jsonHasPrimaryKey)
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        else
            return realm.copyToRealm(offer);
    }

    /**
     * Fast insert of one offer straight into the table, without creating proxy objects, returning
     * the row index. It refuses an existing mId and writes linked objects through their own insert
     * methods.
     */
    public static long insert(Realm realm, Offer offer, Map<RealmModel, Long> map)
    {
        // An object already managed by this realm file is not inserted again; its current row
        // index is returned.
        if((offer instanceof RealmObjectProxy) && ((RealmObjectProxy)offer).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)offer).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            return ((RealmObjectProxy)offer).realmGet$proxyState().getRow$realm().getIndex();
        Table table = realm.getTable(Offer.class);
        // The native table pointer is fetched once and reused by all the static native setters
        // below.
        long tableNativePtr = table.getNativePtr();
        OfferColumnInfo columnInfo = (OfferColumnInfo)realm.getSchema().getColumnInfo(Offer.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        sk_o2_vyhody_objects_OfferRealmProxyInterface objProxy = (sk_o2_vyhody_objects_OfferRealmProxyInterface)offer;
        // realmGet$mId on Offer returns an int, so this boxing never produces null and the null
        // branch below is not reached by this path.
        Integer primaryKeyValue = objProxy.realmGet$mId();
        long rowIndex;
        if(primaryKeyValue != null)
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$mId());
        else
            rowIndex = -1L;
        // No row with this key → a new row keyed by mId. A found row →
        // throwDuplicatePrimaryKeyException, so insert never overwrites data.
        if(rowIndex == -1L)
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$mId());
        else
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        // Registered before links are followed, so a cycle that leads back here reuses this row
        // index instead of inserting again.
        map.put(offer, rowIndex);
        String s = objProxy.realmGet$name();
        // Null strings are simply not written: the new row keeps its initial value, which the
        // nullable column allows. setOrUpdateFields writes an explicit null instead.
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, s, false);
        // The final false passes a not-default flag to the native setter, marking this as a normal
        // value write.
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, objProxy.realmGet$priority(), false);
        s = objProxy.realmGet$discount();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.discountIndex, rowIndex, s, false);
        s = objProxy.realmGet$image_big();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.image_bigIndex, rowIndex, s, false);
        s = objProxy.realmGet$image_small();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.image_smallIndex, rowIndex, s, false);
        Table.nativeSetLong(tableNativePtr, columnInfo.code_show_methodIndex, rowIndex, objProxy.realmGet$code_show_method(), false);
        s = objProxy.realmGet$image_partner();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.image_partnerIndex, rowIndex, s, false);
        RealmList<Description> descriptionsList = objProxy.realmGet$descriptions();
        if(descriptionsList != null)
        {
            // Wraps the row's list column natively. Each element is appended by row index, not by
            // object.
            OsList descriptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.descriptionsIndex);
            for(Description item : descriptionsList)
            {
                // Linked items already inserted in this batch are reused through the map; others
                // are inserted by their own proxy's insert, which also refuses duplicate keys.
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_DescriptionRealmProxy.insert(realm, item, map);
                descriptionsOsList.addRow(cacheItemIndex);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.valid_fromIndex, rowIndex, objProxy.realmGet$valid_from(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valid_toIndex, rowIndex, objProxy.realmGet$valid_to(), false);
        RealmList<RealmInt> categoriesList = objProxy.realmGet$categories();
        if(categoriesList != null)
        {
            OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIndex);
            for(RealmInt item : categoriesList)
            {
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_RealmIntRealmProxy.insert(realm, item, map);
                categoriesOsList.addRow(cacheItemIndex);
            }
        }
        RealmList<RealmInt> relatedList = objProxy.realmGet$related();
        if(relatedList != null)
        {
            OsList relatedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relatedIndex);
            for(RealmInt item : relatedList)
            {
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_RealmIntRealmProxy.insert(realm, item, map);
                relatedOsList.addRow(cacheItemIndex);
            }
        }
        Texts textsObj = objProxy.realmGet$texts();
        if(textsObj != null)
        {
            Long cacheTexts = map.get(textsObj);
            if(cacheTexts == null)
                cacheTexts = sk_o2_vyhody_objects_TextsRealmProxy.insert(realm, textsObj, map);
            // Links are set by target row index. A null Texts is skipped, leaving the link empty
            // on the new row.
            Table.nativeSetLink(tableNativePtr, columnInfo.textsIndex, rowIndex, cacheTexts, false);
        }
        GeoPush geoPushObj = objProxy.realmGet$geo_push();
        if(geoPushObj != null)
        {
            Long cacheGeoPush = map.get(geoPushObj);
            if(cacheGeoPush == null)
                cacheGeoPush = sk_o2_vyhody_objects_GeoPushRealmProxy.insert(realm, geoPushObj, map);
            Table.nativeSetLink(tableNativePtr, columnInfo.geo_pushIndex, rowIndex, cacheGeoPush, false);
        }
        RealmList<Gps> gpsList = objProxy.realmGet$gps();
        if(gpsList != null)
        {
            OsList gpsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gpsIndex);
            for(Gps item : gpsList)
            {
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_GpsRealmProxy.insert(realm, item, map);
                gpsOsList.addRow(cacheItemIndex);
            }
        }
        RealmList<ObtainedCode> obtainedCodesList = objProxy.realmGet$obtained_codes();
        if(obtainedCodesList != null)
        {
            OsList obtainedCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.obtained_codesIndex);
            for(ObtainedCode item : obtainedCodesList)
            {
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insert(realm, item, map);
                obtainedCodesOsList.addRow(cacheItemIndex);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showIndex, rowIndex, objProxy.realmGet$show(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.push_offerIndex, rowIndex, objProxy.realmGet$push_offer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parent_idIndex, rowIndex, objProxy.realmGet$parent_id(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.has_childrenIndex, rowIndex, objProxy.realmGet$has_children(), false);
        s = objProxy.realmGet$type();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, s, false);
        s = objProxy.realmGet$url();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, s, false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.check_availabilityIndex, rowIndex, objProxy.realmGet$check_availability(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.claimedIndex, rowIndex, objProxy.realmGet$claimed(), false);
        // The returned index is also what the map now holds for this offer, so later links to it
        // resolve to the same row.
        return rowIndex;
    }

    /**
     * Batch form of insert: processes every object from the iterator into the same table and
     * shares one map, so objects linked across the batch become one row each.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
    {
        // Table, pointer and column info are resolved once for the whole batch instead of once per
        // object.
        Table table = realm.getTable(Offer.class);
        long tableNativePtr = table.getNativePtr();
        OfferColumnInfo columnInfo = (OfferColumnInfo)realm.getSchema().getColumnInfo(Offer.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        while(iterator.hasNext())
        {
            Offer offer = (Offer)iterator.next();
            // Objects already processed, in this batch or through a link from an earlier object,
            // are skipped.
            if(map.containsKey(offer))
                continue;
            // Objects managed by this realm file are mapped to their existing rows and not
            // inserted.
            if((offer instanceof RealmObjectProxy) && ((RealmObjectProxy)offer).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)offer).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            {
                map.put(offer, ((RealmObjectProxy)offer).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            sk_o2_vyhody_objects_OfferRealmProxyInterface objProxy = (sk_o2_vyhody_objects_OfferRealmProxyInterface)offer;
            Integer primaryKeyValue = objProxy.realmGet$mId();
            long rowIndex;
            if(primaryKeyValue != null)
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$mId());
            else
                rowIndex = -1L;
            if(rowIndex == -1L)
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$mId());
            else
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            // The per-object body matches the single insert, including the duplicate key
            // exception, which stops the batch partway through.
            map.put(offer, rowIndex);
            String s = objProxy.realmGet$name();
            if(s != null)
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, s, false);
            Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, objProxy.realmGet$priority(), false);
            s = objProxy.realmGet$discount();
            if(s != null)
                Table.nativeSetString(tableNativePtr, columnInfo.discountIndex, rowIndex, s, false);
            s = objProxy.realmGet$image_big();
            if(s != null)
                Table.nativeSetString(tableNativePtr, columnInfo.image_bigIndex, rowIndex, s, false);
            s = objProxy.realmGet$image_small();
            if(s != null)
                Table.nativeSetString(tableNativePtr, columnInfo.image_smallIndex, rowIndex, s, false);
            Table.nativeSetLong(tableNativePtr, columnInfo.code_show_methodIndex, rowIndex, objProxy.realmGet$code_show_method(), false);
            s = objProxy.realmGet$image_partner();
            if(s != null)
                Table.nativeSetString(tableNativePtr, columnInfo.image_partnerIndex, rowIndex, s, false);
            RealmList<Description> descriptionsList = objProxy.realmGet$descriptions();
            if(descriptionsList != null)
            {
                OsList descriptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.descriptionsIndex);
                for(Description item : descriptionsList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_DescriptionRealmProxy.insert(realm, item, map);
                    descriptionsOsList.addRow(cacheItemIndex);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.valid_fromIndex, rowIndex, objProxy.realmGet$valid_from(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.valid_toIndex, rowIndex, objProxy.realmGet$valid_to(), false);
            RealmList<RealmInt> categoriesList = objProxy.realmGet$categories();
            if(categoriesList != null)
            {
                OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIndex);
                for(RealmInt item : categoriesList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_RealmIntRealmProxy.insert(realm, item, map);
                    categoriesOsList.addRow(cacheItemIndex);
                }
            }
            RealmList<RealmInt> relatedList = objProxy.realmGet$related();
            if(relatedList != null)
            {
                OsList relatedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relatedIndex);
                for(RealmInt item : relatedList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_RealmIntRealmProxy.insert(realm, item, map);
                    relatedOsList.addRow(cacheItemIndex);
                }
            }
            Texts textsObj = objProxy.realmGet$texts();
            if(textsObj != null)
            {
                Long cacheTexts = map.get(textsObj);
                if(cacheTexts == null)
                    cacheTexts = sk_o2_vyhody_objects_TextsRealmProxy.insert(realm, textsObj, map);
                // Sets the link through the Table wrapper instead of the static native call used
                // in the single insert. Both receive the target row index from the map or from the
                // nested insert.
                table.setLink(columnInfo.textsIndex, rowIndex, cacheTexts, false);
            }
            GeoPush geoPushObj = objProxy.realmGet$geo_push();
            if(geoPushObj != null)
            {
                Long cacheGeoPush = map.get(geoPushObj);
                if(cacheGeoPush == null)
                    cacheGeoPush = sk_o2_vyhody_objects_GeoPushRealmProxy.insert(realm, geoPushObj, map);
                table.setLink(columnInfo.geo_pushIndex, rowIndex, cacheGeoPush, false);
            }
            RealmList<Gps> gpsList = objProxy.realmGet$gps();
            if(gpsList != null)
            {
                OsList gpsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gpsIndex);
                for(Gps item : gpsList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_GpsRealmProxy.insert(realm, item, map);
                    gpsOsList.addRow(cacheItemIndex);
                }
            }
            RealmList<ObtainedCode> obtainedCodesList = objProxy.realmGet$obtained_codes();
            if(obtainedCodesList != null)
            {
                OsList obtainedCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.obtained_codesIndex);
                for(ObtainedCode item : obtainedCodesList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insert(realm, item, map);
                    obtainedCodesOsList.addRow(cacheItemIndex);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showIndex, rowIndex, objProxy.realmGet$show(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.push_offerIndex, rowIndex, objProxy.realmGet$push_offer(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.parent_idIndex, rowIndex, objProxy.realmGet$parent_id(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.has_childrenIndex, rowIndex, objProxy.realmGet$has_children(), false);
            s = objProxy.realmGet$type();
            if(s != null)
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, s, false);
            s = objProxy.realmGet$url();
            if(s != null)
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, s, false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.check_availabilityIndex, rowIndex, objProxy.realmGet$check_availability(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.claimedIndex, rowIndex, objProxy.realmGet$claimed(), false);
        }

    }

    /**
     * Like insert, but a row that already has this mId is reused and overwritten through
     * setOrUpdateFields instead of raising a duplicate key error.
     */
    public static long insertOrUpdate(Realm realm, Offer offer, Map<RealmModel, Long> map)
    {
        // Objects already managed by this realm file are returned unchanged, by row index.
        if((offer instanceof RealmObjectProxy) && ((RealmObjectProxy)offer).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)offer).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            return ((RealmObjectProxy)offer).realmGet$proxyState().getRow$realm().getIndex();
        Table table = realm.getTable(Offer.class);
        long tableNativePtr = table.getNativePtr();
        OfferColumnInfo columnInfo = (OfferColumnInfo)realm.getSchema().getColumnInfo(Offer.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        sk_o2_vyhody_objects_OfferRealmProxyInterface objProxy = (sk_o2_vyhody_objects_OfferRealmProxyInterface)offer;
        long rowIndex;
        // Integer.valueOf on an int is never null, so the key lookup always runs here.
        if(Integer.valueOf(objProxy.realmGet$mId()) != null)
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$mId());
        else
            rowIndex = -1L;
        // A new row is created only when no row has this key; otherwise rowIndex already points at
        // the existing row.
        if(rowIndex == -1L)
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(objProxy.realmGet$mId()));
        // Mapped before setOrUpdateFields follows links, so cycles back to this offer stop here.
        map.put(offer, rowIndex);
        // Writes all fields, including explicit nulls, so the stored row ends up matching the
        // object completely.
        setOrUpdateFields(realm, table, tableNativePtr, columnInfo, objProxy, rowIndex, map);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate over one shared map. An existing key is overwritten instead of
     * stopping the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
    {
        Table table = realm.getTable(Offer.class);
        long tableNativePtr = table.getNativePtr();
        OfferColumnInfo columnInfo = (OfferColumnInfo)realm.getSchema().getColumnInfo(Offer.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        while(iterator.hasNext())
        {
            Offer offer = (Offer)iterator.next();
            // Objects already handled through the map are skipped, as in the batch insert.
            if(map.containsKey(offer))
                continue;
            if((offer instanceof RealmObjectProxy) && ((RealmObjectProxy)offer).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)offer).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            {
                map.put(offer, ((RealmObjectProxy)offer).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            sk_o2_vyhody_objects_OfferRealmProxyInterface objProxy = (sk_o2_vyhody_objects_OfferRealmProxyInterface)offer;
            long rowIndex;
            if(Integer.valueOf(objProxy.realmGet$mId()) != null)
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$mId());
            else
                rowIndex = -1L;
            // Existing rows are reused and new keys get new rows, then every field is written
            // over.
            if(rowIndex == -1L)
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$mId());
            map.put(offer, rowIndex);
            setOrUpdateFields(realm, table, tableNativePtr, columnInfo, objProxy, rowIndex, map);
        }

    }

    // Writes every field of the object into the given row, nulling missing values and replacing list contents.
    private static void setOrUpdateFields(Realm realm, Table table, long tableNativePtr, OfferColumnInfo columnInfo, sk_o2_vyhody_objects_OfferRealmProxyInterface objProxy, long rowIndex, Map<RealmModel, Long> map)
    {
        // Unlike insert, a null string stores an explicit null, because this row may already hold
        // an older value that must be cleared.
        String s = objProxy.realmGet$name();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, s, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, objProxy.realmGet$priority(), false);
        s = objProxy.realmGet$discount();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.discountIndex, rowIndex, s, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo.discountIndex, rowIndex, false);
        s = objProxy.realmGet$image_big();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.image_bigIndex, rowIndex, s, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo.image_bigIndex, rowIndex, false);
        s = objProxy.realmGet$image_small();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.image_smallIndex, rowIndex, s, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo.image_smallIndex, rowIndex, false);
        Table.nativeSetLong(tableNativePtr, columnInfo.code_show_methodIndex, rowIndex, objProxy.realmGet$code_show_method(), false);
        s = objProxy.realmGet$image_partner();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.image_partnerIndex, rowIndex, s, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo.image_partnerIndex, rowIndex, false);
        // The row's current list is read so its size can be compared with the new list.
        OsList descriptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.descriptionsIndex);
        RealmList<Description> descriptionsList = objProxy.realmGet$descriptions();
        // Same size → each position is overwritten in place with setRow. Other sizes, or a null
        // new list → the list is emptied and rebuilt. Example: 3 stored and 3 new → three setRow
        // calls; 3 stored and 2 new → removeAll and two addRow calls.
        if(descriptionsList != null && descriptionsList.size() == descriptionsOsList.size())
        {
            int size = descriptionsList.size();
            for(int i = 0; i < size; i++)
            {
                Description item = descriptionsList.get(i);
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_DescriptionRealmProxy.insertOrUpdate(realm, item, map);
                // Each item's row index comes from the map or from that item's own insertOrUpdate,
                // so nested objects are also upserted by their keys.
                descriptionsOsList.setRow(i, cacheItemIndex);
            }
        } else
        {
            // A null new list leaves the stored list empty after this call.
            descriptionsOsList.removeAll();
            if(descriptionsList != null)
            {
                for(Description item : descriptionsList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_DescriptionRealmProxy.insertOrUpdate(realm, item, map);
                    descriptionsOsList.addRow(cacheItemIndex);
                }
            }
        }
        // valid_from and valid_to are written as longs, matching their column type.
        Table.nativeSetLong(tableNativePtr, columnInfo.valid_fromIndex, rowIndex, objProxy.realmGet$valid_from(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valid_toIndex, rowIndex, objProxy.realmGet$valid_to(), false);
        OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIndex);
        RealmList<RealmInt> categoriesList = objProxy.realmGet$categories();
        if(categoriesList != null && categoriesList.size() == categoriesOsList.size())
        {
            int size = categoriesList.size();
            for(int i = 0; i < size; i++)
            {
                RealmInt item = categoriesList.get(i);
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_RealmIntRealmProxy.insertOrUpdate(realm, item, map);
                categoriesOsList.setRow(i, cacheItemIndex);
            }
        } else
        {
            categoriesOsList.removeAll();
            if(categoriesList != null)
            {
                for(RealmInt item : categoriesList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_RealmIntRealmProxy.insertOrUpdate(realm, item, map);
                    categoriesOsList.addRow(cacheItemIndex);
                }
            }
        }
        OsList relatedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relatedIndex);
        RealmList<RealmInt> relatedList = objProxy.realmGet$related();
        if(relatedList != null && relatedList.size() == relatedOsList.size())
        {
            int size = relatedList.size();
            for(int i = 0; i < size; i++)
            {
                RealmInt item = relatedList.get(i);
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_RealmIntRealmProxy.insertOrUpdate(realm, item, map);
                relatedOsList.setRow(i, cacheItemIndex);
            }
        } else
        {
            relatedOsList.removeAll();
            if(relatedList != null)
            {
                for(RealmInt item : relatedList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_RealmIntRealmProxy.insertOrUpdate(realm, item, map);
                    relatedOsList.addRow(cacheItemIndex);
                }
            }
        }
        // A null link is nullified explicitly, so an old link on a reused row does not survive the
        // update.
        Texts textsObj = objProxy.realmGet$texts();
        if(textsObj != null)
        {
            Long cacheTexts = map.get(textsObj);
            if(cacheTexts == null)
                cacheTexts = sk_o2_vyhody_objects_TextsRealmProxy.insertOrUpdate(realm, textsObj, map);
            Table.nativeSetLink(tableNativePtr, columnInfo.textsIndex, rowIndex, cacheTexts, false);
        } else
        {
            // Clears any link stored in the row before this call.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.textsIndex, rowIndex);
        }
        GeoPush geoPushObj = objProxy.realmGet$geo_push();
        if(geoPushObj != null)
        {
            Long cacheGeoPush = map.get(geoPushObj);
            if(cacheGeoPush == null)
                cacheGeoPush = sk_o2_vyhody_objects_GeoPushRealmProxy.insertOrUpdate(realm, geoPushObj, map);
            Table.nativeSetLink(tableNativePtr, columnInfo.geo_pushIndex, rowIndex, cacheGeoPush, false);
        } else
        {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.geo_pushIndex, rowIndex);
        }
        // gps and obtained_codes repeat the same-size overwrite, or clear and rebuild, used for
        // the lists above.
        OsList gpsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gpsIndex);
        RealmList<Gps> gpsList = objProxy.realmGet$gps();
        if(gpsList != null && gpsList.size() == gpsOsList.size())
        {
            int size = gpsList.size();
            for(int i = 0; i < size; i++)
            {
                Gps item = gpsList.get(i);
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_GpsRealmProxy.insertOrUpdate(realm, item, map);
                gpsOsList.setRow(i, cacheItemIndex);
            }
        } else
        {
            gpsOsList.removeAll();
            if(gpsList != null)
            {
                for(Gps item : gpsList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_GpsRealmProxy.insertOrUpdate(realm, item, map);
                    gpsOsList.addRow(cacheItemIndex);
                }
            }
        }
        OsList obtainedCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.obtained_codesIndex);
        RealmList<ObtainedCode> obtainedCodesList = objProxy.realmGet$obtained_codes();
        if(obtainedCodesList != null && obtainedCodesList.size() == obtainedCodesOsList.size())
        {
            int size = obtainedCodesList.size();
            for(int i = 0; i < size; i++)
            {
                ObtainedCode item = obtainedCodesList.get(i);
                Long cacheItemIndex = map.get(item);
                if(cacheItemIndex == null)
                    cacheItemIndex = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insertOrUpdate(realm, item, map);
                obtainedCodesOsList.setRow(i, cacheItemIndex);
            }
        } else
        {
            obtainedCodesOsList.removeAll();
            if(obtainedCodesList != null)
            {
                for(ObtainedCode item : obtainedCodesList)
                {
                    Long cacheItemIndex = map.get(item);
                    if(cacheItemIndex == null)
                        cacheItemIndex = sk_o2_vyhody_objects_ObtainedCodeRealmProxy.insertOrUpdate(realm, item, map);
                    obtainedCodesOsList.addRow(cacheItemIndex);
                }
            }
        }
        // The required scalars are written unconditionally, since they cannot hold null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showIndex, rowIndex, objProxy.realmGet$show(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.push_offerIndex, rowIndex, objProxy.realmGet$push_offer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parent_idIndex, rowIndex, objProxy.realmGet$parent_id(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.has_childrenIndex, rowIndex, objProxy.realmGet$has_children(), false);
        s = objProxy.realmGet$type();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, s, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        s = objProxy.realmGet$url();
        if(s != null)
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, s, false);
        else
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.check_availabilityIndex, rowIndex, objProxy.realmGet$check_availability(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.claimedIndex, rowIndex, objProxy.realmGet$claimed(), false);
    }

    /**
     * Overwrites every property of the managed offer with the values of newOffer, keeping its
     * primary key. Nested objects go through copyOrUpdate with update set, so they also match
     * existing rows by key.
     */
    static Offer update(Realm realm, Offer offer, Offer newOffer, Map<RealmModel, RealmObjectProxy> map)
    {
        sk_o2_vyhody_objects_OfferRealmProxyInterface target = (sk_o2_vyhody_objects_OfferRealmProxyInterface)offer;
        sk_o2_vyhody_objects_OfferRealmProxyInterface source = (sk_o2_vyhody_objects_OfferRealmProxyInterface)newOffer;
        // Scalars and strings are copied straight through the managed setters, and a null string
        // clears the column.
        target.realmSet$name(source.realmGet$name());
        target.realmSet$priority(source.realmGet$priority());
        target.realmSet$discount(source.realmGet$discount());
        target.realmSet$image_big(source.realmGet$image_big());
        target.realmSet$image_small(source.realmGet$image_small());
        target.realmSet$code_show_method(source.realmGet$code_show_method());
        target.realmSet$image_partner(source.realmGet$image_partner());
        // Each list is compared by size with the managed list to choose between overwriting in
        // place and rebuilding.
        RealmList<Description> descriptionsList = source.realmGet$descriptions();
        RealmList<Description> managedDescriptions = target.realmGet$descriptions();
        // Example: managed descriptions hold 2 items and the source holds 2 → both positions are
        // replaced with set. The source holds 4 → the list is cleared and 4 items appended. The
        // source is null → the list is only cleared.
        if(descriptionsList != null && descriptionsList.size() == managedDescriptions.size())
        {
            int size = descriptionsList.size();
            for(int i = 0; i < size; i++)
            {
                Description item = descriptionsList.get(i);
                // Items already handled in this operation reuse their managed counterpart from the
                // map.
                Description cachedItem = (Description)map.get(item);
                if(cachedItem != null)
                    managedDescriptions.set(i, cachedItem);
                else
                    managedDescriptions.set(i, sk_o2_vyhody_objects_DescriptionRealmProxy.copyOrUpdate(realm, item, true, map));
            }

        } else
        {
            // Rebuild path: clear first, then append in source order, so the managed list matches
            // the source exactly.
            managedDescriptions.clear();
            if(descriptionsList != null)
            {
                for(int i = 0; i < descriptionsList.size(); i++)
                {
                    Description item = descriptionsList.get(i);
                    Description cachedItem = (Description)map.get(item);
                    if(cachedItem != null)
                        managedDescriptions.add(cachedItem);
                    else
                        managedDescriptions.add(sk_o2_vyhody_objects_DescriptionRealmProxy.copyOrUpdate(realm, item, true, map));
                }
            }
        }
        target.realmSet$valid_from(source.realmGet$valid_from());
        target.realmSet$valid_to(source.realmGet$valid_to());
        RealmList<RealmInt> categoriesList = source.realmGet$categories();
        RealmList<RealmInt> managedCategories = target.realmGet$categories();
        if(categoriesList != null && categoriesList.size() == managedCategories.size())
        {
            int size = categoriesList.size();
            for(int i = 0; i < size; i++)
            {
                RealmInt item = categoriesList.get(i);
                RealmInt cachedItem = (RealmInt)map.get(item);
                if(cachedItem != null)
                    managedCategories.set(i, cachedItem);
                else
                    managedCategories.set(i, sk_o2_vyhody_objects_RealmIntRealmProxy.copyOrUpdate(realm, item, true, map));
            }

        } else
        {
            managedCategories.clear();
            if(categoriesList != null)
            {
                for(int i = 0; i < categoriesList.size(); i++)
                {
                    RealmInt item = categoriesList.get(i);
                    RealmInt cachedItem = (RealmInt)map.get(item);
                    if(cachedItem != null)
                        managedCategories.add(cachedItem);
                    else
                        managedCategories.add(sk_o2_vyhody_objects_RealmIntRealmProxy.copyOrUpdate(realm, item, true, map));
                }
            }
        }
        RealmList<RealmInt> relatedList = source.realmGet$related();
        RealmList<RealmInt> managedRelated = target.realmGet$related();
        if(relatedList != null && relatedList.size() == managedRelated.size())
        {
            int size = relatedList.size();
            for(int i = 0; i < size; i++)
            {
                RealmInt item = relatedList.get(i);
                RealmInt cachedItem = (RealmInt)map.get(item);
                if(cachedItem != null)
                    managedRelated.set(i, cachedItem);
                else
                    managedRelated.set(i, sk_o2_vyhody_objects_RealmIntRealmProxy.copyOrUpdate(realm, item, true, map));
            }

        } else
        {
            managedRelated.clear();
            if(relatedList != null)
            {
                for(int i = 0; i < relatedList.size(); i++)
                {
                    RealmInt item = relatedList.get(i);
                    RealmInt cachedItem = (RealmInt)map.get(item);
                    if(cachedItem != null)
                        managedRelated.add(cachedItem);
                    else
                        managedRelated.add(sk_o2_vyhody_objects_RealmIntRealmProxy.copyOrUpdate(realm, item, true, map));
                }
            }
        }
        // A null source link is written as null, unlike copy where the new row has no prior value
        // to clear.
        Texts textsObj = source.realmGet$texts();
        if(textsObj == null)
        {
            target.realmSet$texts(null);
        } else
        {
            Texts cachedTexts = (Texts)map.get(textsObj);
            if(cachedTexts != null)
                target.realmSet$texts(cachedTexts);
            else
                target.realmSet$texts(sk_o2_vyhody_objects_TextsRealmProxy.copyOrUpdate(realm, textsObj, true, map));
        }
        GeoPush geoPushObj = source.realmGet$geo_push();
        if(geoPushObj == null)
        {
            target.realmSet$geo_push(null);
        } else
        {
            GeoPush cachedGeoPush = (GeoPush)map.get(geoPushObj);
            if(cachedGeoPush != null)
                target.realmSet$geo_push(cachedGeoPush);
            else
                target.realmSet$geo_push(sk_o2_vyhody_objects_GeoPushRealmProxy.copyOrUpdate(realm, geoPushObj, true, map));
        }
        RealmList<Gps> gpsList = source.realmGet$gps();
        RealmList<Gps> managedGps = target.realmGet$gps();
        if(gpsList != null && gpsList.size() == managedGps.size())
        {
            int size = gpsList.size();
            for(int i = 0; i < size; i++)
            {
                Gps item = gpsList.get(i);
                Gps cachedItem = (Gps)map.get(item);
                if(cachedItem != null)
                    managedGps.set(i, cachedItem);
                else
                    managedGps.set(i, sk_o2_vyhody_objects_GpsRealmProxy.copyOrUpdate(realm, item, true, map));
            }

        } else
        {
            managedGps.clear();
            if(gpsList != null)
            {
                for(int i = 0; i < gpsList.size(); i++)
                {
                    Gps item = gpsList.get(i);
                    Gps cachedItem = (Gps)map.get(item);
                    if(cachedItem != null)
                        managedGps.add(cachedItem);
                    else
                        managedGps.add(sk_o2_vyhody_objects_GpsRealmProxy.copyOrUpdate(realm, item, true, map));
                }
            }
        }
        RealmList<ObtainedCode> obtainedCodesList = source.realmGet$obtained_codes();
        RealmList<ObtainedCode> managedObtainedCodes = target.realmGet$obtained_codes();
        if(obtainedCodesList != null && obtainedCodesList.size() == managedObtainedCodes.size())
        {
            int size = obtainedCodesList.size();
            for(int i = 0; i < size; i++)
            {
                ObtainedCode item = obtainedCodesList.get(i);
                ObtainedCode cachedItem = (ObtainedCode)map.get(item);
                if(cachedItem != null)
                    managedObtainedCodes.set(i, cachedItem);
                else
                    managedObtainedCodes.set(i, sk_o2_vyhody_objects_ObtainedCodeRealmProxy.copyOrUpdate(realm, item, true, map));
            }

        } else
        {
            managedObtainedCodes.clear();
            if(obtainedCodesList != null)
            {
                for(int i = 0; i < obtainedCodesList.size(); i++)
                {
                    ObtainedCode item = obtainedCodesList.get(i);
                    ObtainedCode cachedItem = (ObtainedCode)map.get(item);
                    if(cachedItem != null)
                        managedObtainedCodes.add(cachedItem);
                    else
                        managedObtainedCodes.add(sk_o2_vyhody_objects_ObtainedCodeRealmProxy.copyOrUpdate(realm, item, true, map));
                }
            }
        }
        target.realmSet$show(source.realmGet$show());
        target.realmSet$push_offer(source.realmGet$push_offer());
        target.realmSet$parent_id(source.realmGet$parent_id());
        target.realmSet$has_children(source.realmGet$has_children());
        target.realmSet$type(source.realmGet$type());
        target.realmSet$url(source.realmGet$url());
        target.realmSet$check_availability(source.realmGet$check_availability());
        target.realmSet$claimed(source.realmGet$claimed());
        // Returns the managed target, now holding the new values.
        return offer;
    }

    /**
     * Exposes the binding for the static helpers, which check the realm path and read the row
     * index of other proxies through it.
     */
    public ProxyState<?> realmGet$proxyState()
    {
        return proxyState;
    }

    /**
     * List getters check that the realm is valid, then reuse or create the cached wrapper over the
     * row's list column. Changes made through the wrapper write straight to the row.
     */
    public RealmList<RealmInt> realmGet$categories()
    {
        proxyState.getRealm$realm().checkIfValid();
        if(categoriesRealmList != null)
        {
            return categoriesRealmList;
        } else
        {
            // First access builds a RealmList of RealmInt over the native list, bound to this
            // proxy's realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoriesIndex);
            categoriesRealmList = new RealmList<RealmInt>(RealmInt.class, osList, proxyState.getRealm$realm());
            return categoriesRealmList;
        }
    }

    public boolean realmGet$check_availability()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.check_availabilityIndex);
    }

    public boolean realmGet$claimed()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.claimedIndex);
    }

    /**
     * The column stores a long and the property is an int, so the cast keeps only the low 32 bits
     * of any stored value outside int range.
     */
    public int realmGet$code_show_method()
    {
        proxyState.getRealm$realm().checkIfValid();
        return (int)proxyState.getRow$realm().getLong(columnInfo.code_show_methodIndex);
    }

    public RealmList<Description> realmGet$descriptions()
    {
        proxyState.getRealm$realm().checkIfValid();
        if(descriptionsRealmList != null)
        {
            return descriptionsRealmList;
        } else
        {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.descriptionsIndex);
            descriptionsRealmList = new RealmList<Description>(Description.class, osList, proxyState.getRealm$realm());
            return descriptionsRealmList;
        }
    }

    public String realmGet$discount()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discountIndex);
    }

    /**
     * Link getters return null for an empty link. Otherwise they look up a proxy for the target
     * row index in the GeoPush table, without default values or excluded fields.
     */
    public GeoPush realmGet$geo_push()
    {
        proxyState.getRealm$realm().checkIfValid();
        if(proxyState.getRow$realm().isNullLink(columnInfo.geo_pushIndex))
            return null;
        else
            return proxyState.getRealm$realm().get(GeoPush.class, proxyState.getRow$realm().getLink(columnInfo.geo_pushIndex), false, Collections.<String>emptyList());
    }

    public RealmList<Gps> realmGet$gps()
    {
        proxyState.getRealm$realm().checkIfValid();
        if(gpsRealmList != null)
        {
            return gpsRealmList;
        } else
        {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.gpsIndex);
            gpsRealmList = new RealmList<Gps>(Gps.class, osList, proxyState.getRealm$realm());
            return gpsRealmList;
        }
    }

    public boolean realmGet$has_children()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.has_childrenIndex);
    }

    public String realmGet$image_big()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.image_bigIndex);
    }

    public String realmGet$image_partner()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.image_partnerIndex);
    }

    public String realmGet$image_small()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.image_smallIndex);
    }

    /**
     * Reads the primary key column. This is the value all key lookups in this class compare
     * against.
     */
    public int realmGet$mId()
    {
        proxyState.getRealm$realm().checkIfValid();
        return (int)proxyState.getRow$realm().getLong(columnInfo.mIdIndex);
    }

    public String realmGet$name()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    public RealmList<ObtainedCode> realmGet$obtained_codes()
    {
        proxyState.getRealm$realm().checkIfValid();
        if(obtained_codesRealmList != null)
        {
            return obtained_codesRealmList;
        } else
        {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.obtained_codesIndex);
            obtained_codesRealmList = new RealmList<ObtainedCode>(ObtainedCode.class, osList, proxyState.getRealm$realm());
            return obtained_codesRealmList;
        }
    }

    public int realmGet$parent_id()
    {
        proxyState.getRealm$realm().checkIfValid();
        return (int)proxyState.getRow$realm().getLong(columnInfo.parent_idIndex);
    }

    public int realmGet$priority()
    {
        proxyState.getRealm$realm().checkIfValid();
        return (int)proxyState.getRow$realm().getLong(columnInfo.priorityIndex);
    }

    public boolean realmGet$push_offer()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.push_offerIndex);
    }

    public RealmList<RealmInt> realmGet$related()
    {
        proxyState.getRealm$realm().checkIfValid();
        if(relatedRealmList != null)
        {
            return relatedRealmList;
        } else
        {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relatedIndex);
            relatedRealmList = new RealmList<RealmInt>(RealmInt.class, osList, proxyState.getRealm$realm());
            return relatedRealmList;
        }
    }

    public boolean realmGet$show()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.showIndex);
    }

    public Texts realmGet$texts()
    {
        proxyState.getRealm$realm().checkIfValid();
        if(proxyState.getRow$realm().isNullLink(columnInfo.textsIndex))
            return null;
        else
            return proxyState.getRealm$realm().get(Texts.class, proxyState.getRow$realm().getLink(columnInfo.textsIndex), false, Collections.<String>emptyList());
    }

    public String realmGet$type()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    public String realmGet$url()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * The valid_from and valid_to columns are read as full longs, with no narrowing cast.
     */
    public long realmGet$valid_from()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.valid_fromIndex);
    }

    public long realmGet$valid_to()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.valid_toIndex);
    }

    /**
     * Hashes the realm path, the table name and the row index, so two proxies for the same row in
     * the same file hash alike, matching equals.
     */
    public int hashCode()
    {
        String s = proxyState.getRealm$realm().getPath();
        String s1 = proxyState.getRow$realm().getTable().getName();
        long l = proxyState.getRow$realm().getIndex();
        int i;
        // A null path or table name contributes 0 instead of throwing.
        if(s != null)
            i = s.hashCode();
        else
            i = 0;
        int j;
        if(s1 != null)
            j = s1.hashCode();
        else
            j = 0;
        // 527 is 17*31. Example: path hash 1, table hash 2, row 3 → ((1+527)*31+2)*31+3 =
        // 16370*31+3 = 507473. The row index folds its high 32 bits into the low ones before the
        // cast.
        return ((i + 527) * 31 + j) * 31 + (int)(l ^ l >>> 32);
    }

    /**
     * Two proxies are equal when they refer to the same row index of the same table in the same
     * realm file, whatever their current values.
     */
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        // Only the exact same proxy class compares equal; a plain Offer is never equal to a proxy.
        if(o == null || getClass() != o.getClass())
            return false;
        sk_o2_vyhody_objects_OfferRealmProxy other = (sk_o2_vyhody_objects_OfferRealmProxy)o;
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Paths are compared with null handling, so two null paths count as equal.
        if(path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if(tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;
        // The row index decides once path and table agree.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

    /**
     * List setter. During construction it may be dropped entirely; otherwise the new list's
     * managed items replace the stored list. A null value empties the stored list.
     */
    public void realmSet$categories(RealmList<RealmInt> value)
    {
        // Under construction, writes follow the context's flags instead of normal checked writes.
        if(proxyState.isUnderConstruction())
        {
            // acceptDefaultValue false → the call is ignored, so stored row data is not
            // overwritten during construction of a proxy over an existing row.
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            // Fields excluded by the creator are ignored during construction; the JSON path fills
            // them afterwards.
            if(proxyState.getExcludeFields$realm().contains("categories"))
                return;
            // An unmanaged list is copied into a new list whose unmanaged items are first copied
            // into the realm. The native list can only hold rows.
            if(value != null && !value.isManaged())
            {
                Realm realm = (Realm)proxyState.getRealm$realm();
                RealmList<RealmInt> original = value;
                value = new RealmList<RealmInt>();
                for(RealmInt item : original)
                {
                    // Null and already-managed items pass through as they are; checkValidObject
                    // below then decides whether they are acceptable.
                    if(item == null || RealmObject.isManaged(item))
                        value.add(item);
                    else
                        value.add(realm.copyToRealm(item));
                }
            }
        }
        // After construction, writes require a valid realm; checkIfValid runs before the native
        // list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoriesIndex);
        // Same size → positions are overwritten in place. Any other size, or null, → cleared and
        // rebuilt, matching setOrUpdateFields.
        if(value != null && value.size() == osList.size())
        {
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                RealmInt item = value.get(i);
                // Each item must be a valid managed object of this realm before its row index is
                // written into the list.
                proxyState.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }

        } else
        {
            // Cleared before the null test, so null empties the list instead of leaving it
            // unchanged.
            osList.removeAll();
            if(value == null)
                return;
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                RealmInt item = value.get(i);
                proxyState.checkValidObject(item);
                osList.addRow(((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Scalar setter. During construction it writes through the table with the default flag set to
     * true, or skips the write when defaults are not accepted. Afterwards it writes through the
     * row once the realm is checked.
     */
    public void realmSet$check_availability(boolean value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write made while the object is being
            // built.
            row.getTable().setBoolean(columnInfo.check_availabilityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Regular write to the managed row. It requires the realm to be valid and, as a write, an
        // open transaction.
        proxyState.getRow$realm().setBoolean(columnInfo.check_availabilityIndex, value);
    }

    public void realmSet$claimed(boolean value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.claimedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.claimedIndex, value);
    }

    public void realmSet$code_show_method(int value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.code_show_methodIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.code_show_methodIndex, value);
    }

    public void realmSet$descriptions(RealmList<Description> value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            if(proxyState.getExcludeFields$realm().contains("descriptions"))
                return;
            if(value != null && !value.isManaged())
            {
                Realm realm = (Realm)proxyState.getRealm$realm();
                RealmList<Description> original = value;
                value = new RealmList<Description>();
                for(Description item : original)
                {
                    if(item == null || RealmObject.isManaged(item))
                        value.add(item);
                    else
                        value.add(realm.copyToRealm(item));
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.descriptionsIndex);
        if(value != null && value.size() == osList.size())
        {
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                Description item = value.get(i);
                proxyState.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }

        } else
        {
            osList.removeAll();
            if(value == null)
                return;
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                Description item = value.get(i);
                proxyState.checkValidObject(item);
                osList.addRow(((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable string setter. null becomes setNull on the column, in both the construction path
     * and the normal path.
     */
    public void realmSet$discount(String value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            // During construction a null is stored as a default null rather than skipped.
            if(value == null)
            {
                row.getTable().setNull(columnInfo.discountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the column and any other value replaces it.
        if(value == null)
            proxyState.getRow$realm().setNull(columnInfo.discountIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.discountIndex, value);
    }

    /**
     * Single link setter. During construction an unmanaged value is first copied into the realm.
     * null unlinks, and any other value is linked by its row index.
     */
    public void realmSet$geo_push(GeoPush value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            if(proxyState.getExcludeFields$realm().contains("geo_push"))
                return;
            // Copying an unmanaged value creates a new GeoPush row in this realm and links to it,
            // not to the Java object passed in.
            if(value != null && !RealmObject.isManaged(value))
                value = ((Realm)proxyState.getRealm$realm()).copyToRealm(value);
            Row row = proxyState.getRow$realm();
            // A null value nullifies the link on the row rather than leaving the previous target.
            if(value == null)
            {
                row.nullifyLink(columnInfo.geo_pushIndex);
                return;
            }
            // The target must be a valid managed object of the same realm; checkValidObject
            // rejects anything else before the link is written.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.geo_pushIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        // Normal path: check the realm, then unlink on null or link to the value's row. Unmanaged
        // values are not copied here, so checkValidObject rejects them.
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
        {
            proxyState.getRow$realm().nullifyLink(columnInfo.geo_pushIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.geo_pushIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public void realmSet$gps(RealmList<Gps> value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            if(proxyState.getExcludeFields$realm().contains("gps"))
                return;
            if(value != null && !value.isManaged())
            {
                Realm realm = (Realm)proxyState.getRealm$realm();
                RealmList<Gps> original = value;
                value = new RealmList<Gps>();
                for(Gps item : original)
                {
                    if(item == null || RealmObject.isManaged(item))
                        value.add(item);
                    else
                        value.add(realm.copyToRealm(item));
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.gpsIndex);
        if(value != null && value.size() == osList.size())
        {
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                Gps item = value.get(i);
                proxyState.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }

        } else
        {
            osList.removeAll();
            if(value == null)
                return;
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                Gps item = value.get(i);
                proxyState.checkValidObject(item);
                osList.addRow(((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public void realmSet$has_children(boolean value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.has_childrenIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.has_childrenIndex, value);
    }

    public void realmSet$image_big(String value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(value == null)
            {
                row.getTable().setNull(columnInfo.image_bigIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.image_bigIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
            proxyState.getRow$realm().setNull(columnInfo.image_bigIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.image_bigIndex, value);
    }

    public void realmSet$image_partner(String value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(value == null)
            {
                row.getTable().setNull(columnInfo.image_partnerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.image_partnerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
            proxyState.getRow$realm().setNull(columnInfo.image_partnerIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.image_partnerIndex, value);
    }

    public void realmSet$image_small(String value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(value == null)
            {
                row.getTable().setNull(columnInfo.image_smallIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.image_smallIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
            proxyState.getRow$realm().setNull(columnInfo.image_smallIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.image_smallIndex, value);
    }

    /**
     * While under construction the passed value is ignored. The key column is filled by the
     * row-creation calls in this class, such as createObjectInternal and createRowWithPrimaryKey.
     */
    public void realmSet$mId(int value)
    {
        // The primary key is written only while the object is being created.
        if(!proxyState.isUnderConstruction())
        {
            // The realm check runs before the error, so an invalid realm is reported by
            // checkIfValid's own exception rather than by the key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
        }
    }

    /**
     * Follows the nullable string pattern: default write during construction, checked row write
     * afterward, and null clears the column.
     */
    public void realmSet$name(String value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(value == null)
            {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Same list-setter rules as categories: construction flags first, unmanaged items copied in,
     * then in-place overwrite or clear and rebuild by size.
     */
    public void realmSet$obtained_codes(RealmList<ObtainedCode> value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            if(proxyState.getExcludeFields$realm().contains("obtained_codes"))
                return;
            if(value != null && !value.isManaged())
            {
                Realm realm = (Realm)proxyState.getRealm$realm();
                RealmList<ObtainedCode> original = value;
                value = new RealmList<ObtainedCode>();
                for(ObtainedCode item : original)
                {
                    if(item == null || RealmObject.isManaged(item))
                        value.add(item);
                    else
                        value.add(realm.copyToRealm(item));
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.obtained_codesIndex);
        if(value != null && value.size() == osList.size())
        {
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                ObtainedCode item = value.get(i);
                proxyState.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }

        } else
        {
            osList.removeAll();
            if(value == null)
                return;
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                ObtainedCode item = value.get(i);
                proxyState.checkValidObject(item);
                osList.addRow(((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Stored as a long column; the int value widens without loss.
     */
    public void realmSet$parent_id(int value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parent_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parent_idIndex, value);
    }

    /**
     * Same scalar pattern; the setter accepts any int, since the column is a plain required
     * integer.
     */
    public void realmSet$priority(int value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.priorityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.priorityIndex, value);
    }

    public void realmSet$push_offer(boolean value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.push_offerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.push_offerIndex, value);
    }

    /**
     * Same list-setter rules; RealmInt items in related are separate rows from those in categories
     * unless the same managed objects are passed.
     */
    public void realmSet$related(RealmList<RealmInt> value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            if(proxyState.getExcludeFields$realm().contains("related"))
                return;
            if(value != null && !value.isManaged())
            {
                Realm realm = (Realm)proxyState.getRealm$realm();
                RealmList<RealmInt> original = value;
                value = new RealmList<RealmInt>();
                for(RealmInt item : original)
                {
                    if(item == null || RealmObject.isManaged(item))
                        value.add(item);
                    else
                        value.add(realm.copyToRealm(item));
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relatedIndex);
        if(value != null && value.size() == osList.size())
        {
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                RealmInt item = value.get(i);
                proxyState.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }

        } else
        {
            osList.removeAll();
            if(value == null)
                return;
            int size = value.size();
            for(int i = 0; i < size; i++)
            {
                RealmInt item = value.get(i);
                proxyState.checkValidObject(item);
                osList.addRow(((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public void realmSet$show(boolean value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.showIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showIndex, value);
    }

    /**
     * Same single-link rules as geo_push, applied to the Texts link column.
     */
    public void realmSet$texts(Texts value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            if(proxyState.getExcludeFields$realm().contains("texts"))
                return;
            // Under construction only, an unmanaged Texts is copied into the realm before linking.
            if(value != null && !RealmObject.isManaged(value))
                value = ((Realm)proxyState.getRealm$realm()).copyToRealm(value);
            Row row = proxyState.getRow$realm();
            if(value == null)
            {
                row.nullifyLink(columnInfo.textsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.textsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
        {
            proxyState.getRow$realm().nullifyLink(columnInfo.textsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.textsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public void realmSet$type(String value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(value == null)
            {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    public void realmSet$url(String value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(value == null)
            {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    /**
     * Long-valued setter; the value is written unchanged with no narrowing.
     */
    public void realmSet$valid_from(long value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.valid_fromIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.valid_fromIndex, value);
    }

    public void realmSet$valid_to(long value)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.valid_toIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.valid_toIndex, value);
    }

    /**
     * Produces a one-line description of the current row. Strings print as their value or "null",
     * lists as their sizes only, and links as the type name or "null".
     */
    public String toString()
    {
        // An invalid object, deleted or from a closed realm, gives a fixed text instead of
        // throwing from the getters below.
        if(!RealmObject.isValid(this))
            return "Invalid object";
        StringBuilder stringbuilder = new StringBuilder("Offer = proxy[");
        stringbuilder.append("{mId:");
        stringbuilder.append(realmGet$mId());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{name:");
        String s;
        if(realmGet$name() != null)
            s = realmGet$name();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{priority:");
        stringbuilder.append(realmGet$priority());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{discount:");
        if(realmGet$discount() != null)
            s = realmGet$discount();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{image_big:");
        if(realmGet$image_big() != null)
            s = realmGet$image_big();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{image_small:");
        if(realmGet$image_small() != null)
            s = realmGet$image_small();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{code_show_method:");
        stringbuilder.append(realmGet$code_show_method());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{image_partner:");
        if(realmGet$image_partner() != null)
            s = realmGet$image_partner();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{descriptions:");
        // Only the size is printed, so building the text does not load the list's elements.
        // Example: two descriptions → {descriptions:RealmList<Description>[2]}.
        stringbuilder.append("RealmList<Description>[");
        stringbuilder.append(realmGet$descriptions().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{valid_from:");
        stringbuilder.append(realmGet$valid_from());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{valid_to:");
        stringbuilder.append(realmGet$valid_to());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{categories:");
        stringbuilder.append("RealmList<RealmInt>[");
        stringbuilder.append(realmGet$categories().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{related:");
        stringbuilder.append("RealmList<RealmInt>[");
        stringbuilder.append(realmGet$related().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{texts:");
        String s1;
        // Linked objects are not expanded; a present link prints just "Texts", which also keeps
        // cycles from recursing.
        if(realmGet$texts() != null)
            s1 = "Texts";
        else
            s1 = "null";
        stringbuilder.append(s1);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{geo_push:");
        if(realmGet$geo_push() != null)
            s1 = "GeoPush";
        else
            s1 = "null";
        stringbuilder.append(s1);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{gps:");
        stringbuilder.append("RealmList<Gps>[");
        stringbuilder.append(realmGet$gps().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{obtained_codes:");
        stringbuilder.append("RealmList<ObtainedCode>[");
        stringbuilder.append(realmGet$obtained_codes().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{show:");
        stringbuilder.append(realmGet$show());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{push_offer:");
        stringbuilder.append(realmGet$push_offer());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{parent_id:");
        stringbuilder.append(realmGet$parent_id());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{has_children:");
        stringbuilder.append(realmGet$has_children());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{type:");
        if(realmGet$type() != null)
            s = realmGet$type();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{url:");
        if(realmGet$url() != null)
            s = realmGet$url();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{check_availability:");
        stringbuilder.append(realmGet$check_availability());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{claimed:");
        stringbuilder.append(realmGet$claimed());
        stringbuilder.append("}");
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    /**
     * Binds this proxy to the realm, row and column info waiting in the thread-local context. It
     * must run before the constructor's setConstructionFinished, so the context has to be set by
     * the creator beforehand.
     */
    public void realm$injectObjectContext()
    {
        // Already bound → returns without reading the context again, so a second call cannot
        // rebind the proxy to another row.
        if(proxyState != null)
        {
            return;
        } else
        {
            // Reads the context filled by copyOrUpdate, by the JSON path or by
            // createObjectInternal; a context that is missing its row would leave the proxy
            // unusable.
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // The column info cast requires the context to have been set with Offer's column info.
            columnInfo = (OfferColumnInfo)objectContext.getColumnInfo();
            proxyState = new ProxyState<Offer>(this);
            proxyState.setRealm$realm(objectContext.getRealm());
            proxyState.setRow$realm(objectContext.getRow());
            // Copied from the context: false for a proxy over an existing row, true for a newly
            // created one in the JSON path. It controls whether the setters write during
            // construction.
            proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
            // The excluded field names are kept so the link and list setters can skip them while
            // the object is under construction.
            proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
            return;
        }
    }
}
