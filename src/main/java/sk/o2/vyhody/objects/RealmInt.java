/*
 * Wraps one int in a Realm object so that id lists, such as an offer's categories, fit in a
 * RealmList.
 */
package sk.o2.vyhody.objects;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class RealmInt extends RealmObject {
    private int val;

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public RealmInt() {
    }

    public RealmInt(int val) {
        this.val = val;
    }
}
