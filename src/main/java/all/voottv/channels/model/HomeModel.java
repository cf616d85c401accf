package all.voottv.channels.model;

/**
 * A tile of the start screen: its icon (a drawable resource) and its name.
 */
public class HomeModel {

    private int categoryIcon;
    private String categoryName;

    public HomeModel(int categoryIcon, String categoryName) {
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
    }

    public int getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
