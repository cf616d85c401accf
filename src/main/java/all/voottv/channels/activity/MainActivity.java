/*
 * Screen with a channel list, four arithmetic-operator buttons and a banner ad. The channel list
 * is filled when FirebaseDataService calls fetchChannelCategory back on this activity. Each
 * operator image carries its symbol as a tag, and a click passes that tag to TableHeroActivity. A
 * boolean flag is kept under the key "shouldShowAd" both in the "HighScores" preferences and at
 * the Firebase node of the same name. shouldShowGameLogic mirrors the node into the preference
 * until the preference becomes true, and checkIfAllGamesArePlayed reports which operators still
 * have a zero count in the same preferences.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.ChannelListAdapter;
import all.voottv.channels.model.CategoryModel;
import all.voottv.channels.model.ChannelListModel;
import all.voottv.channels.model.MovieModel;
import all.voottv.channels.model.VideoDetailModel;
import all.voottv.channels.model.VideoModel;
import all.voottv.channels.service.FirebaseDataService;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener, FirebaseDataService.FirebaseDataServiceListner {

    RecyclerView recyclerView;
    ChannelListAdapter mAdapter;
    RecyclerView.LayoutManager layoutManager;
    FirebaseDataService service = new FirebaseDataService();

    DatabaseReference myRef;
    /**
     * Holds the last flag read from preferences or Firebase; it stays null until
     * shouldShowGameLogic runs.
     */
    Boolean shouldShowMessage;

    private InterstitialAd mInterstitialAd;

    /**
     * These preferences hold both the mirrored flag and the per-operator play counts under the
     * keys "+", "-", "/" and "X".
     */
    private String MY_PREF_NAME = "HighScores";
    private String RefFlag = "shouldShowAd";

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String title = getResources().getString(R.string.app_name);

        // The adapter must exist before getChannelList is requested, because fetchChannelCategory
        // writes straight into mAdapter.
        setupRecyclerView();
        setupActions();
        loadBannerAd();

        // The listener is registered before the request so the result has somewhere to go.
        service.setListner(this);
        service.getChannelList();

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // myRef is assigned only here, so shouldShowGameLogic depends on onCreate having run
        // first.
        myRef = database.getReference(RefFlag);
    }

    void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        mAdapter = new ChannelListAdapter(new ArrayList<ChannelListModel>(0));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * A stored true ends the method without touching Firebase. Otherwise a listener is attached
     * that stays registered: every later change to the node updates shouldShowMessage and rewrites
     * the preference, so once the node reports true, later runs short-circuit.
     */
    void shouldShowGameLogic() {
        //Read from the database
        if (getGameStatus()) {
            shouldShowMessage = true;
            return;
        } else {
            shouldShowMessage = false;
        }

        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Boolean value = (Boolean) dataSnapshot.getValue();
                shouldShowMessage = value;
                setGameStatus(value);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
            }
        });
    }

    private void setGameStatus(Boolean value) {
        SharedPreferences prefs = getSharedPreferences(MY_PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(RefFlag, value);
        editor.apply();
    }

    private Boolean getGameStatus() {
        SharedPreferences prefs = getSharedPreferences(MY_PREF_NAME, MODE_PRIVATE);
        // A missing preference reads as false, so on first launch the Firebase listener is always
        // attached.
        return prefs.getBoolean(RefFlag, false);
    }

    void loadBannerAd() {
        mAdView = findViewById(R.id.bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    void showCategoryView() {
        Intent i = new Intent(getApplicationContext(), CategoryActivity.class);
        startActivityForResult(i, 100);
    }

    /**
     * An operator counts as played when its stored count is non-zero. For example, with + and X
     * played and - and / not, the result is "Remaining Operations: -, /, . Please play all the
     * arithmetic games to be able to watch videos". It returns "done" only when all four counts
     * are non-zero.
     */
    String checkIfAllGamesArePlayed() {
        SharedPreferences prefs = getSharedPreferences(MY_PREF_NAME, MODE_PRIVATE);
        int plusPlayed = prefs.getInt("+", 0);
        int substractionPlayed = prefs.getInt("-", 0);
        int divisionPlayed = prefs.getInt("/", 0);
        int multiplicationPlayed = prefs.getInt("X", 0);

        StringBuilder sb = new StringBuilder();
        sb.append("Remaining Operations: ");

        if (plusPlayed == 0)
            sb.append("+, ");
        if (substractionPlayed == 0)
            sb.append("-, ");
        if (divisionPlayed == 0)
            sb.append("/, ");
        if (multiplicationPlayed == 0)
            sb.append("X, ");

        String message = "";
        if (plusPlayed != 0 && substractionPlayed != 0 && divisionPlayed != 0 && multiplicationPlayed != 0) {
            message = "done";
        } else {
            sb.append(". Please play all the arithmetic games to be able to watch videos");
            message = sb.toString();
        }

        return message;
    }

    /**
     * The tags set here are the only data onClick reads, so they must match the operator keys used
     * in preferences.
     */
    void setupActions() {
        {
            ImageView imageView = findViewById(R.id.imgAdd);
            imageView.setTag("+");

            ImageView imageViewSub = findViewById(R.id.imgSubstract);
            imageViewSub.setTag("-");

            ImageView imageViewDiv = findViewById(R.id.imgDivide);
            imageViewDiv.setTag("/");

            ImageView imageViewMul = findViewById(R.id.imgMultiply);
            imageViewMul.setTag("X");

            imageView.setOnClickListener(this);
            imageViewSub.setOnClickListener(this);
            imageViewDiv.setOnClickListener(this);
            imageViewMul.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this, TableHeroActivity.class);
        // The tag becomes the OPERATOR extra. This request code 100 is the same one
        // showCategoryView uses, so results from the two screens cannot be told apart by code
        // alone.
        String tag = (String) view.getTag();
        i.putExtra("OPERATOR", tag);
        startActivityForResult(i, 100);
    }

    @Override
    public void fetchChannelCategory(ArrayList<ChannelListModel> listArray) {
        // The whole adapter content is replaced with the list delivered by the service.
        mAdapter.replaceData(listArray);
    }

    /**
     * The remaining listener callbacks do nothing on this screen.
     */
    @Override
    public void fetchCategory(ArrayList<CategoryModel> categoryModels) {

    }


    @Override
    public void fetchVideo(ArrayList<VideoModel> arrayList) {

    }

    @Override
    public void fetchVideoDetail(ArrayList<VideoDetailModel> arrayList) {

    }

    @Override
    public void fetchMovies(ArrayList<MovieModel> list) {

    }
}
