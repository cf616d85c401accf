package all.voottv.channels.service;

import all.voottv.channels.model.CategoryModel;
import all.voottv.channels.model.ChannelListModel;
import all.voottv.channels.model.MovieModel;
import all.voottv.channels.model.VideoDetailModel;
import all.voottv.channels.model.VideoModel;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Reads the app's lists from nodes of the Firebase Realtime Database. Each node's children, mapped
 * onto a model, reach the listener through the callback of that list; a failed read is only
 * logged.
 */
public class FirebaseDataService {

    /**
     * The screens implement this and act on the callback of the list they asked for.
     */
    public interface FirebaseDataServiceListner {
        void fetchChannelCategory(ArrayList<ChannelListModel> channelListModels);

        void fetchCategory(ArrayList<CategoryModel> categoryModels);

        void fetchVideo(ArrayList<VideoModel> videoModels);

        void fetchVideoDetail(ArrayList<VideoDetailModel> videoDetailModels);

        void fetchMovies(ArrayList<MovieModel> movieModels);
    }

    private interface Delivery<T> {
        void deliver(ArrayList<T> list);
    }

    private static final String TAG = "FirebaseDataService";
    private FirebaseDataServiceListner listner;

    public void setListner(FirebaseDataServiceListner listner) {
        this.listner = listner;
    }

    public void getChannelList() {
        read("channels", ChannelListModel.class, list -> listner.fetchChannelCategory(list));
    }

    /**
     * The favourite channels come in the channel list's shape, through fetchChannelCategory.
     */
    public void getFavoriteList() {
        read("favorites", ChannelListModel.class, list -> listner.fetchChannelCategory(list));
    }

    public void getCategory() {
        read("categories", CategoryModel.class, list -> listner.fetchCategory(list));
    }

    public void getVideoList() {
        read("videos", VideoModel.class, list -> listner.fetchVideo(list));
    }

    public void getVideoDetail(String videoId) {
        read("videoDetail/" + videoId, VideoDetailModel.class, list -> listner.fetchVideoDetail(list));
    }

    /**
     * Movies of one language, "english" or "hindi".
     */
    public void getMovies(String language) {
        read("movies/" + language, MovieModel.class, list -> listner.fetchMovies(list));
    }

    private <T> void read(String node, final Class<T> type, final Delivery<T> delivery) {
        FirebaseDatabase.getInstance().getReference(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<T> list = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    list.add(child.getValue(type));
                }
                delivery.deliver(list);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.w(TAG, "Reading " + node + " failed: " + error.getMessage());
            }
        });
    }
}
