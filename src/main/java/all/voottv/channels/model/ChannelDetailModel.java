package all.voottv.channels.model;

import java.util.ArrayList;

/**
 * The channels of one genre, as the showtime service gives them.
 */
public class ChannelDetailModel {

    private ArrayList<Channel> channelArrayList;

    public ArrayList<Channel> getChannelArrayList() {
        return channelArrayList;
    }
}
