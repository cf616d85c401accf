package all.voottv.channels.model;

/**
 * One video of a video category, from the Firebase node "videoDetail/<videoid>".
 */
public class VideoDetailModel {

    private String title;
    private String thumbnail;
    private String videourl;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideourl() {
        return videourl;
    }
}
