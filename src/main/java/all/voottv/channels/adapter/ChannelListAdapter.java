/*
 * Binds channel rows from a list the adapter holds by reference, and holds back navigation until
 * an ad closes. A tap records the clicked view and registers its holder with the hosting
 * BaseActivity as the interstitial listener, then shows the ad. When the ad is reported closed,
 * the holder reads its row's genre again and starts ChannelDetailActivity with it under the
 * "genre" extra. The list changes only through setList, and replaceData also calls
 * notifyDataSetChanged so the RecyclerView redraws.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.activity.BaseActivity;
import all.voottv.channels.activity.ChannelDetailActivity;
import all.voottv.channels.model.ChannelListModel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists channels by display value with a running number. A tap opens ChannelDetailActivity for the
 * row's genre, after the interstitial of the screen that shows the list.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder> {

    /**
     * Overwritten in the constructor with the caller's own list object, so the adapter and the
     * caller share one list.
     */
    private ArrayList<ChannelListModel> channelListModels = new ArrayList<ChannelListModel>();


    public ChannelListAdapter(ArrayList<ChannelListModel> arrayList) {
        setList(arrayList);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_list, parent, false);
        ChannelViewHolder channelViewHolder = new ChannelViewHolder(layoutView);
        return channelViewHolder;
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        holder.mChannelByCategoryTitle.setText(channelListModels.get(position).getDisplayvalue());
        // Numbers are one-based and come from the row's place in the list, not from any channel
        // field: position 0 shows "1" and position 4 shows "5".
        holder.mChannelNumber.setText(Integer.toString(position + 1));
    }

    @Override
    public int getItemCount() {
        return channelListModels.size();
    }

    public void replaceData(ArrayList<ChannelListModel> channelListModelArrayList) {
        setList(channelListModelArrayList);
        notifyDataSetChanged();
    }

    private void setList(ArrayList<ChannelListModel> channelListModelArrayList) {
        channelListModels = channelListModelArrayList;
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, BaseActivity.InterstitialListener{

        TextView mChannelByCategoryTitle, mChannelNumber;
        /**
         * Set on the first tap; interstitialClosed starts nothing until it is set, and uses its
         * context to open the detail screen.
         */
        View clickedView;

        public ChannelViewHolder(View itemView) {
            super(itemView);

            mChannelByCategoryTitle = itemView.findViewById(R.id.channel_list_title);
            mChannelNumber = itemView.findViewById(R.id.tvChannelNumber);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            clickedView = view;
            int position = getAdapterPosition();
            String node = channelListModels.get(position).getChannelgenre();

            // This intent is used only on the else path; with an activity present, navigation
            // waits for interstitialClosed, which builds its own.
            Intent intent = new Intent(view.getContext(), ChannelDetailActivity.class);
            intent.putExtra("genre", node);

            BaseActivity activity = (BaseActivity) view.getContext();
            if (activity != null) {
                // The listener is registered before the ad is shown so that the close callback
                // reaches this holder.
                activity.setInterstitialListener(this);
                activity.showInterstitial();
            } else {
                view.getContext().startActivity(intent);
            }
        }

        @Override
        public void interstitialClosed() {
            if (clickedView != null) {
                // The position is read when the ad closes, not at tap time, so it follows the row
                // if the adapter's rows moved in between.
                int position = getAdapterPosition();
                String node = channelListModels.get(position).getChannelgenre();

                Intent intent = new Intent(clickedView.getContext(), ChannelDetailActivity.class);
                intent.putExtra("genre", node);

                clickedView.getContext().startActivity(intent);
            }
        }
    }
}
