package all.voottv.channels.model;

/**
 * A category of the guide, from the Firebase node "categories".
 */
public class CategoryModel {

    private String id;
    private String name;
    private String logourlpng;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogourlpng() {
        return logourlpng;
    }
}
