/*
 * Shows now-and-next programmes with a title, genre, channel logo, optional programme image and
 * 12-hour start time. Detail opens only after an ad. A tap casts the host context to NowActivity,
 * requests its delayed interstitial, points its listener at this adapter and saves the tapped
 * index. interstitialClosed then reads that entry and starts NowNextDetailActivity with the
 * channel id, programme id and raw start string. The list is held by reference and replaced
 * through replaceData, which also redraws every row.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.activity.BaseActivity;
import all.voottv.channels.activity.NowActivity;
import all.voottv.channels.activity.NowNextDetailActivity;
import all.voottv.channels.model.NowNextModel;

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
import java.util.Date;
import java.util.List;

public class NowAdapter extends RecyclerView.Adapter<NowAdapter.NowViewHolder> implements BaseActivity.InterstitialListener{

    /**
     * Holds the caller's list object itself, set by the constructor and swapped only by setList.
     */
    private List<NowNextModel> nowNextModels;
    private Context context;

    public NowAdapter(List<NowNextModel> nowNextModel, Context context) {
        setList(nowNextModel);
        this.context = context;
    }

    @Override
    public NowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.now_next_list, parent, false);
        NowViewHolder nowViewHolder = new NowViewHolder(layoutView);
        return nowViewHolder;
    }

    @Override
    public void onBindViewHolder(NowViewHolder holder, int position) {
        NowNextModel nowNextModel = nowNextModels.get(position);

        String Film = "Film";

        // Film rows get no programme image. Since holders are reused, the other branch must
        // restore VISIBLE, or a row bound after a Film row would stay hidden.
        if(nowNextModel.getGenre().equals(Film)) {
            holder.nowTitleImage.setVisibility(View.GONE);
        } else {
            holder.nowTitleImage.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(nowNextModel.getImagefilepath()).into(holder.nowTitleImage);
        }

        // The channel logo loads for every row, unlike the programme image above.
        Glide.with(context).asBitmap().load(nowNextModel.getLogofileurl()).into(holder.nowImageIcon);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The date is dropped and only the 12-hour time remains, so T06:15:00 in the source shows
        // as 06:15 AM in an English locale. There is no zone shift, because both formatters use
        // the default zone.
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a");

        Date d = null;
        // When parsing fails, d stays null, the failure is only printed and the row shows no time.
        try {
            d = sdf.parse(nowNextModel.getStarttime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formattedTime = d == null ? "" : output.format(d);

        holder.nowDateTxt.setText(formattedTime);
        holder.nowGenreTxt.setText(nowNextModel.getGenre());
        holder.nowTitleTxt.setText(nowNextModel.getProgrammename());

    }

    @Override
    public int getItemCount() {
        return nowNextModels.size();
    }

    public void replaceData(List<NowNextModel> nowNextModelList) {
        setList(nowNextModelList);
        notifyDataSetChanged();
    }

    private void setList(List<NowNextModel> nowNextModelList) {
        nowNextModels = nowNextModelList;
    }

    public class NowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView nowTitleImage, nowImageIcon;
        TextView nowTitleTxt, nowGenreTxt, nowDateTxt;

        public NowViewHolder(View itemView) {
            super(itemView);

            nowTitleImage = itemView.findViewById(R.id.now_list_img);
            nowImageIcon = itemView.findViewById(R.id.now_list_img_second);
            nowTitleTxt = itemView.findViewById(R.id.now_list_title);
            nowGenreTxt = itemView.findViewById(R.id.now_list_genre);
            nowDateTxt = itemView.findViewById(R.id.now_list_date);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // A tap while the rows are being replaced has no position yet and opens nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            nowActivity = (NowActivity) view.getContext();
            nowActivity.showInterstitialAfterDelay();
            nowActivity.interstitialListener = NowAdapter.this;

            // Stored on the adapter so that interstitialClosed, which runs later without a holder,
            // knows which row was tapped; a second tap before the ad closes replaces it.
            position = getAdapterPosition();
        }
    }

    int position;
    NowActivity nowActivity;

    @Override
    public void interstitialClosed() {
        // Looks up the saved index in the list as it is when the ad closes.
        NowNextModel nowNextModel = nowNextModels.get(position);
        context.startActivity(new Intent(context, NowNextDetailActivity.class)
                .putExtra("channelId", nowNextModel.getChannelid())
                .putExtra("programId", nowNextModel.getProgramid())
                .putExtra("startDate", nowNextModel.getStarttime()));
    }
}
