/*
 * Accessor contract for the list of ObtainedCode links and the long updated_at field.
 */
package io.realm;

import sk.o2.vyhody.objects.ObtainedCode;

public interface sk_o2_vyhody_objects_ObtainedCodesRealmProxyInterface {
    public RealmList<ObtainedCode> realmGet$obtainedCodes();
    public void realmSet$obtainedCodes(RealmList<ObtainedCode> value);
    public long realmGet$updated_at();
    public void realmSet$updated_at(long value);
}
