/*
 * Each language tab owns its own FirebaseDataService, registers itself as its listener when its
 * view is created, and requests movies/<language> once. The adapter starts empty; when the read
 * returns, fetchMovies hides the spinner and swaps in the list. The other callbacks of the
 * listener interface do nothing, since this fragment only asks its service for movies.
 */
package all.voottv.channels.fragment;

import all.voottv.channels.R;
import all.voottv.channels.adapter.MovieAdapter;
import all.voottv.channels.model.CategoryModel;
import all.voottv.channels.model.ChannelListModel;
import all.voottv.channels.model.MovieModel;
import all.voottv.channels.model.VideoDetailModel;
import all.voottv.channels.model.VideoModel;
import all.voottv.channels.service.FirebaseDataService;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * A tab of MoviesActivity: the movies of one language from FirebaseDataService, listed with
 * MovieAdapter, with a progress bar until they arrive. Only fetchMovies acts.
 */
public abstract class MovieListFragment extends Fragment implements FirebaseDataService.FirebaseDataServiceListner {

    private final String language;
    private ProgressBar mProgressBar;
    private MovieAdapter mAdapter;
    private FirebaseDataService service = new FirebaseDataService();

    /**
     * Package-private, so only subclasses in this package pick the language; it becomes the last
     * segment of the Firebase path.
     */
    MovieListFragment(String language) {
        this.language = language;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie, container, false);
        mProgressBar = view.findViewById(R.id.fragment_movie_progress);
        // The rows' context is the MoviesActivity, which MovieAdapter's tap casts to.
        mAdapter = new MovieAdapter(new ArrayList<MovieModel>(0), getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.movie_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // The listener is set before the request because the service's callbacks call it without a
        // null check.
        service.setListner(this);
        service.getMovies(language);
        return view;
    }

    @Override
    public void fetchMovies(ArrayList<MovieModel> movieModels) {
        mProgressBar.setVisibility(View.GONE);
        mAdapter.replaceData(movieModels);
    }

    @Override
    public void fetchChannelCategory(ArrayList<ChannelListModel> channelListModels) {

    }

    @Override
    public void fetchCategory(ArrayList<CategoryModel> categoryModels) {

    }

    @Override
    public void fetchVideo(ArrayList<VideoModel> videoModels) {

    }

    @Override
    public void fetchVideoDetail(ArrayList<VideoDetailModel> videoDetailModels) {

    }
}
