package all.voottv.channels.activity;

import android.os.Bundle;

/**
 * The channel list screen showing the favourite channels from FirebaseDataService; a tap opens the
 * channel detail for that genre.
 */
public class FavoriteActivity extends ChannelListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Favorite");
    }

    @Override
    void loadChannels() {
        service.getFavoriteList();
    }
}
