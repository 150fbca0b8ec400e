/*
 * Declares an empty Realm object type with no fields of its own.
 */
package sk.o2.vyhody.objects;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class GeoPush extends RealmObject {

}
