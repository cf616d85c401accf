package all.voottv.channels.model;

/**
 * A programme of a channel's schedule; start is "yyyyMMddHHmm" in a channel row and "yyyy-MM-dd'T'HH:mm:ss" in a schedule.
 */
public class Programme {

    private String title;
    private String start;
    private String genre;
    private String programmeurl;
    private String languagename;

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getGenre() {
        return genre;
    }

    public String getProgrammeurl() {
        return programmeurl;
    }

    public String getLanguagename() {
        return languagename;
    }
}
