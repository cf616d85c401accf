/*
 * Declares the showtime service's GET endpoints as Retrofit calls, each resolved against the base
 * URL of RetrofitManager's client and decoded from JSON by Gson. Every @Query argument becomes a
 * URL parameter, and a null one is left out.
 */
package all.voottv.channels.rest;

import all.voottv.channels.model.CategoryListModel;
import all.voottv.channels.model.ChannelDetailModel;
import all.voottv.channels.model.NowNextModel;
import all.voottv.channels.model.ScheduleResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The showtime service's calls. Listing windows run from start to end, both "yyyyMMddHHmm".
 */
public interface ShowtimeInterfaceService {

    @GET("nownext")
    Call<List<NowNextModel>> getNowNext();

    @GET("channels")
    Call<ChannelDetailModel> getChannel(@Query("genre") String genre);

    @GET("category")
    Call<List<CategoryListModel>> getCategoryList(@Query("categoryId") String categoryId,
                                                  @Query("start") String start, @Query("end") String end);

    @GET("schedule")
    Call<ScheduleResponse> getProgrammeSchedule(@Query("channelId") String channelId,
                                                @Query("start") String start, @Query("end") String end);

    /**
     * Answers with a single object rather than a list; NowNextDetailActivity calls it with the ids
     * from its intent.
     */
    @GET("programme")
    Call<NowNextModel> getProgramme(@Query("channelId") String channelId, @Query("programId") String programId);
}
