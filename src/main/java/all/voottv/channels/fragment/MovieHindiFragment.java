package all.voottv.channels.fragment;

/**
 * The HINDI tab of MoviesActivity.
 */
public class MovieHindiFragment extends MovieListFragment {

    public MovieHindiFragment() {
        super("hindi");
    }
}
