/*
 * An in-memory setting with a fixed id and name and a changeable allowed flag. It is not a Realm
 * object and carries no Gson annotations.
 */
package sk.o2.vyhody.objects;

public class Setting {

    private int id;
    private String name;
    private boolean allowed;

    public Setting(int id, String name, boolean allowed) {
        this.id = id;
        this.name = name;
        this.allowed = allowed;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

}
