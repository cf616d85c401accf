/*
 * Shows a channel's programme schedule as rows of image, start time, genre, title and language,
 * with no click handling. Each bind reads the Programme at that position and hides the image for
 * the "Film" genre. Otherwise it loads the programme URL through Glide with the context passed in.
 * It then rewrites the start timestamp as a 12-hour clock time. replaceData swaps the list
 * reference and calls notifyDataSetChanged so that every row is bound again.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.model.Programme;

import android.content.Context;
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

public class ChannelProgramScheduleAdapter extends RecyclerView.Adapter<ChannelProgramScheduleAdapter.ChannelProgramViewholder> {

    /**
     * Set by the constructor to the caller's own list object, which getItemCount and binding read
     * directly.
     */
    private List<Programme> programmes;
    private Context context;

    public ChannelProgramScheduleAdapter(List<Programme> programmes, Context context) {
        setList(programmes);
        this.context = context;
    }

    @Override
    public ChannelProgramViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_program_schedule_list, parent, false);
        ChannelProgramViewholder channelProgramViewholder = new ChannelProgramViewholder(layoutView);
        return channelProgramViewholder;
    }

    @Override
    public void onBindViewHolder(ChannelProgramViewholder holder, int position) {
        String Film = "Film";
        // Only an exact, case-sensitive match on "Film" hides the image. Rows are recycled, so the
        // else branch must set VISIBLE again on a view that an earlier Film row hid.
        if(programmes.get(position).getGenre().equals(Film)) {
            holder.mChannelProgramScheduleImg.setVisibility(View.GONE);
        } else {
            holder.mChannelProgramScheduleImg.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(programmes.get(position).getProgrammeurl()).into(holder.mChannelProgramScheduleImg);
        }

        // Both formatters use the device's default time zone, so the wall-clock time passes
        // through unchanged: a start ending in T14:05:00 shows as 02:05 PM in an English locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a");

        Date d = null;
        // When parsing fails, d stays null, the failure is only printed and the row shows no time.
        try {
            d = sdf.parse(programmes.get(position).getStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formattedTime = d == null ? "" : output.format(d);
        holder.mChannelProgramScheduleDateTxt.setText(formattedTime);
        holder.mChannelProgramScheduleGenreTxt.setText(programmes.get(position).getGenre());
        holder.mChannelProgramScheduleTitleTxt.setText(programmes.get(position).getTitle());
        holder.mChannelProgramsScheduleLanguage.setText(programmes.get(position).getLanguagename());
    }

    @Override
    public int getItemCount() {
        return programmes.size();
    }

    public void replaceData(List<Programme> programmeList) {
        setList(programmeList);
        notifyDataSetChanged();
    }

    private void setList(List<Programme> programmeList) {
        programmes = programmeList;
    }

    public class ChannelProgramViewholder extends RecyclerView.ViewHolder {

        TextView mChannelProgramScheduleTitleTxt, mChannelProgramScheduleGenreTxt, mChannelProgramScheduleDateTxt, mChannelProgramsScheduleLanguage;
        ImageView mChannelProgramScheduleImg;

        public ChannelProgramViewholder(View itemView) {
            super(itemView);

            mChannelProgramScheduleImg = itemView.findViewById(R.id.channel_program_schedule_img);
            mChannelProgramScheduleTitleTxt = itemView.findViewById(R.id.channel_program_schedule_title);
            mChannelProgramScheduleGenreTxt = itemView.findViewById(R.id.channel_program_schedule_genre);
            mChannelProgramScheduleDateTxt = itemView.findViewById(R.id.channel_program_schedule_start_time);
            mChannelProgramsScheduleLanguage = itemView.findViewById(R.id.channel_program_schedule_language_name);
        }
    }
}
