/*
 * Plain data holder for a channel of the showtime service; Gson fills the private fields by name,
 * so the JSON keys must match them exactly, underscores included.
 */
package all.voottv.channels.model;

import java.util.ArrayList;

/**
 * A channel of the showtime service with its programmes.
 */
public class Channel {

    private String id;
    private String display_name;
    private String channel_display_name;
    private String channel_log_ourl;
    /**
     * Null when the answer has no such key.
     */
    private ArrayList<Programme> programmeArrayList;

    public String getId() {
        return id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getChannel_display_name() {
        return channel_display_name;
    }

    public String getChannel_log_ourl() {
        return channel_log_ourl;
    }

    public ArrayList<Programme> getProgrammeArrayList() {
        return programmeArrayList;
    }
}
