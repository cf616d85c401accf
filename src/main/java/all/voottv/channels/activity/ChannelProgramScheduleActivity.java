/*
 * Shows the programme schedule of one channel over a time range as a vertical list. onCreate binds
 * the views and attaches an empty adapter. It then reads the channel id, name, start and end from
 * the launching intent, sets the name as the action bar title, and starts an asynchronous Retrofit
 * request with the id and time range. When the response arrives, the programmes of every returned
 * channel are flattened into programmeList and handed to the adapter. The progress bar is shown
 * while the request runs and hidden on success or failure, and a banner and the inherited delayed
 * interstitial are requested at creation.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.ChannelProgramScheduleAdapter;
import all.voottv.channels.model.Channel;
import all.voottv.channels.model.Programme;
import all.voottv.channels.model.Schedule;
import all.voottv.channels.model.ScheduleResponse;
import all.voottv.channels.rest.RetrofitManager;
import all.voottv.channels.rest.ShowtimeInterfaceService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelProgramScheduleActivity extends BaseActivity {

    @BindView(R.id.channel_program_schedule_recycler_view)
    RecyclerView mChannelProgramScheduleRecyclerView;

    @BindView(R.id.activity_channel_program_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.bannerAdView)
    AdView mAdView;

    ChannelProgramScheduleAdapter mAdapter;
    ShowtimeInterfaceService mService;

    private String mChannelId;
    private String mChannelName;
    private String mChannelEnd;
    private String mChannelStart;
    /**
     * Accumulates programmes across responses and is never cleared, so each successful
     * getProgramme call adds to whatever earlier calls put here before the whole list goes to the
     * adapter.
     */
    List<Programme> programmeList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_program_schedule);
        ButterKnife.bind(this);

        // The adapter starts empty so the RecyclerView has something to render before the network
        // result arrives; replaceData later swaps in the real list.
        mAdapter = new ChannelProgramScheduleAdapter(new ArrayList<Programme>(0), this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        mChannelProgramScheduleRecyclerView.setLayoutManager(layoutManager);
        mChannelProgramScheduleRecyclerView.setAdapter(mAdapter);

        Intent intent = getIntent();
        // The schedule is fetched only when an intent is present; the extras are passed on as
        // read, without checks.
        if (intent != null) {
            mChannelId = intent.getStringExtra("channelId");
            mChannelEnd = intent.getStringExtra("endDate");
            mChannelStart = intent.getStringExtra("startDate");
            mChannelName = intent.getStringExtra("channelName");
            getSupportActionBar().setTitle(mChannelName);
            getProgramme(mChannelId, mChannelStart, mChannelEnd);
        }
        loadBannerAd();
        showInterstitialAfterDelay();
    }

    void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void getProgramme(String id, String start, String endTime) {
        mProgressBar.setVisibility(View.VISIBLE);
        // A new service proxy is built on each call from the shared Retrofit client.
        mService = RetrofitManager.getApiClient()
                .create(ShowtimeInterfaceService.class);
        Call<ScheduleResponse> scheduleCall = mService.getProgrammeSchedule(id, start, endTime);

        // enqueue returns at once, and Retrofit on Android delivers the callback on the main
        // thread, so the views can be touched inside it.
        scheduleCall.enqueue(new Callback<ScheduleResponse>() {
            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                // The spinner is hidden before the body is checked, so it also disappears when the
                // body or schedule is null and nothing is shown.
                mProgressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for non-successful HTTP responses, which is why the
                // null check follows.
                ScheduleResponse scheduleResponse = response.body();
                if (scheduleResponse != null){

                Schedule schedule = scheduleResponse.getSchedule();
                    if (schedule != null)
                    {
                        // Programmes are flattened in channel order; for example, channels with 3
                        // and 2 programmes give 5 rows, the first channel's 3 first.
                        for(Channel c : schedule.getChannel())
                        {
                            programmeList.addAll(c.getProgrammeArrayList());
                        }
                        mAdapter.replaceData(programmeList);
                    }
                }
            }

            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
