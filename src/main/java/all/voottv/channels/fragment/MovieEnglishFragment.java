package all.voottv.channels.fragment;

/**
 * The ENGLISH tab of MoviesActivity.
 */
public class MovieEnglishFragment extends MovieListFragment {

    public MovieEnglishFragment() {
        super("english");
    }
}
