/*
 * Draws the short programme preview inside each channel row. Each item shows a start time and a
 * title, and only the first two programmes of the given list appear. Start strings in yyyyMMddHHmm
 * form are reparsed and shown as 12-hour times.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.model.Programme;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ChannelDetalRecyclerAdapter extends RecyclerView.Adapter<ChannelDetalRecyclerAdapter.CustomViewHolder>{
    /**
     * Held as passed by the channel row, one adapter per bind.
     */
    ArrayList<Programme> programmes;
    public ChannelDetalRecyclerAdapter(ArrayList<Programme> programmes) {
        this.programmes  = programmes;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.channel_detail_recycler_list, parent, false);

        return new CustomViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        Programme programme = programmes.get(position);
        // A start ending in "1830" parses to 18:30 and is shown as "06:30 PM :    ". An
        // unparseable start leaves d null, so only the " :    " suffix appears.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a");
        Date d = null;
        try {
            d = sdf.parse(programme.getStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedTime = d == null ? "" : output.format(d);
        holder.mChannelDetailProgramStartTime.setText(formattedTime+" :    ");
        holder.mChannelDetailProgram.setText(programme.getTitle());
    }

    // Show at most the first two programmes
    @Override
    public int getItemCount() {
        // Five programmes give a count of 2, one gives 1 and an empty list gives 0.
        return programmes.size()<2?programmes.size():2;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{
        TextView mChannelDetailProgramStartTime;
        TextView mChannelDetailProgram;
        public CustomViewHolder(View itemView) {
            super(itemView);
            mChannelDetailProgram = itemView.findViewById(R.id.channel_detail_program);
            mChannelDetailProgramStartTime = itemView.findViewById(R.id.channel_detail_program_start_time);
        }
    }
}
