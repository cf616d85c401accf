package all.voottv.channels.model;

/**
 * A channel genre of the channel list, from the Firebase nodes "channels" and "favorites".
 */
public class ChannelListModel {

    private String displayvalue;
    private String channelgenre;

    public String getDisplayvalue() {
        return displayvalue;
    }

    public String getChannelgenre() {
        return channelgenre;
    }
}
