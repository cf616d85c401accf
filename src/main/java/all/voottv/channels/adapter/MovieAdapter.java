/*
 * Lists movies with title, genre, logo and a start time showing month, day and 12-hour clock, and
 * opens a programme's detail screen only after an ad. A tap casts the host context to
 * MoviesActivity, asks it to show its interstitial after a delay, makes this adapter its listener
 * and stores the tapped index in the shared position field. When the ad closes, interstitialClosed
 * reads the movie at that index and starts NowNextDetailActivity with its channel id, programme id
 * and raw start time. The constructor's context serves both Glide and that final startActivity.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.activity.BaseActivity;
import all.voottv.channels.activity.MoviesActivity;
import all.voottv.channels.activity.NowNextDetailActivity;
import all.voottv.channels.model.MovieModel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> implements BaseActivity.InterstitialListener {

    /**
     * Overwritten by the constructor with the caller's own list object.
     */
    private ArrayList<MovieModel> movieModels = new ArrayList<MovieModel>();

    private Context context;

    public MovieAdapter(ArrayList<MovieModel> movieModels, Context context) {
        setList(movieModels);
        this.context = context;

    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_english_list, parent, false);
        MovieViewHolder movieViewHolder = new MovieViewHolder(layoutView);
        return movieViewHolder;
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        MovieModel movieModel = movieModels.get(position);

        holder.movieTitleTxt.setText(movieModel.getProgrammename());
        holder.movieGenreTxt.setText(movieModel.getGenre());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Only reformats: both formatters use the device's default zone, so a start ending in
        // T21:30:00 shows its month and day followed by 09:30 PM in an English locale.
        SimpleDateFormat output = new SimpleDateFormat("MM-dd hh:mm a");

        Date d = null;
        // When parsing fails, d stays null, the failure is only printed and the row shows no time.
        try {
            d = sdf.parse(movieModel.getStarttime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formattedTime = d == null ? "" : output.format(d);
        holder.movieDateTxt.setText(formattedTime);

        Glide.with(context).asBitmap().load(movieModel.getLogofileurl()).into(holder.movieImageIcon);

    }

    @Override
    public int getItemCount() {

        return movieModels.size();
    }

    public void replaceData(ArrayList<MovieModel> movieModelArrayList) {
        setList(movieModelArrayList);
        notifyDataSetChanged();
    }

    private void setList(ArrayList<MovieModel> movieModelArrayList) {
        movieModels = movieModelArrayList;
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView movieTitleImage, movieImageIcon;
        TextView movieTitleTxt, movieGenreTxt, movieDateTxt;

        public MovieViewHolder(View itemView) {
            super(itemView);

            movieImageIcon = itemView.findViewById(R.id.movie_list_img_second);
            movieTitleTxt = itemView.findViewById(R.id.movie_list_title);
            movieGenreTxt = itemView.findViewById(R.id.movie_list_genre);
            movieDateTxt = itemView.findViewById(R.id.movie_list_date);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {

            // A tap while the rows are being replaced has no position yet and opens nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            moviesActivity = (MoviesActivity) view.getContext();
            moviesActivity.showInterstitialAfterDelay();
            // Makes this adapter the receiver of the activity's close callback, which is where the
            // detail screen is finally opened.
            moviesActivity.interstitialListener = MovieAdapter.this;

            // Saved on the adapter, not the holder, so only the latest tap is remembered and
            // interstitialClosed opens that row.
            position = getAdapterPosition();
        }
    }

    /**
     * Index of the last tapped row, looked up by interstitialClosed in the list as it stands when
     * the ad closes.
     */
    int position;
    MoviesActivity moviesActivity;

    @Override
    public void interstitialClosed() {
        MovieModel movieModel = movieModels.get(position);
        // The start time goes out as the unformatted source string, not the text shown in the row.
        context.startActivity(new Intent(context, NowNextDetailActivity.class)
                .putExtra("channelId", movieModel.getChannelid())
                .putExtra("programId", movieModel.getProgramid())
                .putExtra("startDate", movieModel.getStarttime()));
    }
}
