/*
 * Gson fills these private fields by key name from the showtime service's JSON, leaving any absent
 * key null; the getters only read them.
 */
package all.voottv.channels.model;

/**
 * A programme as a listing row of the showtime service (now/next, programme detail).
 */
public class NowNextModel {

    private String channelid;
    private String programid;
    private String programmename;
    private String genre;
    /**
     * Kept as text; NowNextDetailActivity parses it with the pattern yyyy-MM-dd'T'HH:mm:ss.
     */
    private String starttime;
    private String imagefilepath;
    private String logofileurl;
    private String description;

    public String getChannelid() {
        return channelid;
    }

    public String getProgramid() {
        return programid;
    }

    public String getProgrammename() {
        return programmename;
    }

    public String getGenre() {
        return genre;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getImagefilepath() {
        return imagefilepath;
    }

    public String getLogofileurl() {
        return logofileurl;
    }

    public String getDescription() {
        return description;
    }
}
