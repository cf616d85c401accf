/*
 * Lists channels, each row with a logo, a name and a nested list of its programmes drawn by
 * ChannelDetalRecyclerAdapter. An overlay view takes the taps for the whole row. A tap registers
 * this adapter as ChannelDetailActivity's interstitial listener, stores the row position and shows
 * the interstitial. interstitialClosed then opens ChannelProgramScheduleActivity for the stored
 * channel, with its id, its name and a window from the current minute to 23:59 today.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.activity.BaseActivity;
import all.voottv.channels.activity.ChannelDetailActivity;
import all.voottv.channels.activity.ChannelProgramScheduleActivity;
import all.voottv.channels.model.Channel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChannelDetailAdapter extends RecyclerView.Adapter<ChannelDetailAdapter.ChannelDetailViewHolder> implements BaseActivity.InterstitialListener {

    private Context context;
    private ArrayList<Channel> channelArrayList;
    ChannelDetailActivity channelDetailActivity;
    /**
     * Set in onClick and read in interstitialClosed, which links the tap to the navigation that
     * follows the ad.
     */
    int position;

    public ChannelDetailAdapter(ArrayList<Channel> channelArrayList, Context context) {
        this.context = context;
        setList(channelArrayList);
    }


    @Override
    public ChannelDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.channel_detail_list, parent, false);
        return new ChannelDetailViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ChannelDetailAdapter.ChannelDetailViewHolder holder, int position) {
        // Rows come from channelArrayList as last given to setList.
        Channel channel = channelArrayList.get(position);
        holder.mChannelDetailTitle.setText(channel.getDisplay_name());
        Glide.with(context)
                .asBitmap()
                .load(channel.getChannel_log_ourl())
                .into(holder.mChannelDetailImage);
        // A fresh layout manager and nested adapter are made on each bind, so a reused row shows
        // the programmes of the channel it is now bound to.
        holder.mDetailRecycleView.setLayoutManager(new LinearLayoutManager(context));
        holder.mDetailRecycleView.setAdapter(new ChannelDetalRecyclerAdapter(channel.getProgrammeArrayList()));

    }

    @Override
    public int getItemCount() {
        return channelArrayList.size();
    }

    public class ChannelDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mChannelDetailImage;
        TextView mChannelDetailTitle;
        RecyclerView mDetailRecycleView;

        public ChannelDetailViewHolder(View itemView) {
            super(itemView);
            mChannelDetailImage = itemView.findViewById(R.id.channel_detail_img);
            mChannelDetailTitle = itemView.findViewById(R.id.channel_detail_title);
            mDetailRecycleView = itemView.findViewById(R.id.channel_detail_list_recycleVIew);
            // The nested list is made non-clickable so taps fall through to the overlay view and
            // the whole row responds the same way.
            mDetailRecycleView.setClickable(false);
            // Overlay view catches clicks for the whole row, including the nested list
            View view = itemView.findViewById(R.id.fake_view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap while the rows are being replaced has no position yet and opens nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            channelDetailActivity = (ChannelDetailActivity) v.getContext();
            channelDetailActivity.interstitialListener = ChannelDetailAdapter.this;
            position = getAdapterPosition();
            // Calls showInterstitial directly, not the delayed variant used by the category list.
            // With no ad loaded it calls interstitialClosed at once, so the listener and the
            // position are set first.
            channelDetailActivity.showInterstitial();

        }
    }

    public void replaceData(ArrayList<Channel> channels) {
        setList(channels);
        notifyDataSetChanged();
    }

    private void setList(ArrayList<Channel> channelArrayList) {
        this.channelArrayList = channelArrayList;
    }

    @Override
    public void interstitialClosed() {

        // The start and end strings are twelve digits in yyyyMMddHHmm, matching the category
        // list's window format.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmm");

        Date now = new Date();

        String strDate = sdfDate.format(now);

        // End of the schedule window: today at 23:59
        Calendar calendar = Calendar.getInstance();

        // Setting only the hour and minute keeps today's date, so the end string always ends in
        // "2359".
        calendar.set(Calendar.HOUR_OF_DAY, 23);

        calendar.set(Calendar.MINUTE, 59);
        String endDate = sdfDate.format(calendar.getTime());
        // The stored position selects the channel, so the list must still hold that row when the
        // ad closes.
        Channel channel = channelArrayList.get(position);
        // The name extra uses getChannel_display_name, a different getter from the getDisplay_name
        // shown as the row title.
        context.startActivity(new Intent(context, ChannelProgramScheduleActivity.class)
                .putExtra("channelId", channel.getId())
                .putExtra("startDate", strDate)
                .putExtra("channelName", channel.getChannel_display_name())
                .putExtra("endDate", endDate));
    }
}
