/*
 * Lists the videos in one category with a Glide thumbnail and a title, and starts playback only
 * after an ad. A tap casts the host context to VideoDetailActivity, asks it for a delayed
 * interstitial, makes this adapter its listener and saves the tapped index. interstitialClosed
 * then starts PlayerActivity with that row's video URL under the "video" extra. The context given
 * to the constructor serves both Glide and the final startActivity.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.activity.BaseActivity;
import all.voottv.channels.activity.PlayerActivity;
import all.voottv.channels.activity.VideoDetailActivity;
import all.voottv.channels.model.VideoDetailModel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.VideoDetailViewHolder> implements BaseActivity.InterstitialListener {

    /**
     * Replaced in the constructor by the caller's own list object.
     */
    private ArrayList<VideoDetailModel> videoDetailModels = new ArrayList<VideoDetailModel>();

    private Context context;

    public VideoDetailAdapter(ArrayList<VideoDetailModel> videoDetailModelArrayList, Context context) {
        this.context = context;
        setList(videoDetailModelArrayList);
    }

    @Override
    public VideoDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_detail_list, parent, false);
        VideoDetailViewHolder videoDetailViewHolder = new VideoDetailViewHolder(layoutView);
        return videoDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(VideoDetailViewHolder holder, int position) {
        Glide.with(context).asBitmap().load(videoDetailModels.get(position).getThumbnail()).into(holder.mVideoDetailImage);
        holder.mVideoDetailTitle.setText(videoDetailModels.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return videoDetailModels.size();
    }

    public void replaceData(ArrayList<VideoDetailModel> videoDetailModelArrayList) {
        setList(videoDetailModelArrayList);
        notifyDataSetChanged();
    }

    private void setList(ArrayList<VideoDetailModel> videoDetailModelArrayList) {
        videoDetailModels = videoDetailModelArrayList;
    }

    public class VideoDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mVideoDetailImage;
        TextView mVideoDetailTitle;

        public VideoDetailViewHolder(View itemView) {
            super(itemView);

            mVideoDetailImage = itemView.findViewById(R.id.video_detail_img);
            mVideoDetailTitle = itemView.findViewById(R.id.video_detail_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap while the rows are being replaced has no position yet and opens nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            videoDetailActivity = (VideoDetailActivity) view.getContext();
            videoDetailActivity.showInterstitialAfterDelay();
            // Makes this adapter the receiver of the activity's close callback, which is where
            // playback starts.
            videoDetailActivity.interstitialListener = VideoDetailAdapter.this;

            // Kept on the adapter so that interstitialClosed, which has no holder, can find the
            // row; a later tap before the ad closes overwrites it.
            position = getAdapterPosition();
        }
    }

    /**
     * Index of the last tapped row, looked up in the list as it stands when the ad closes.
     */
    int position;
    VideoDetailActivity videoDetailActivity;

    @Override
    public void interstitialClosed() {
        VideoDetailModel videoDetailModel = videoDetailModels.get(position);
        // Only the video URL is passed, so the player receives no title or id.
        context.startActivity(new Intent(context, PlayerActivity.class).putExtra("video", videoDetailModel.getVideourl()));

    }
}
