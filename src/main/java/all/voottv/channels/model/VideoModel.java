package all.voottv.channels.model;

/**
 * A video category, from the Firebase node "videos".
 */
public class VideoModel {

    private String videoid;
    private String categoryname;
    private String logofileurl;

    public String getVideoid() {
        return videoid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getLogofileurl() {
        return logofileurl;
    }
}
