package all.voottv.channels.model;

import java.util.ArrayList;

/**
 * The channels of a schedule answer.
 */
public class Schedule {

    private ArrayList<Channel> channel;

    public ArrayList<Channel> getChannel() {
        return channel;
    }
}
