/*
 * Lists video categories with a Glide-loaded logo and a category name, and opens
 * VideoDetailActivity on tap without any ad. The tapped row's video id and category name travel as
 * the "video_id" and "video_name" extras, so the detail screen gets both the key to load and a
 * title to show. Data is held by reference and swapped through replaceData, which triggers a full
 * redraw.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.activity.VideoDetailActivity;
import all.voottv.channels.model.VideoModel;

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

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * Overwritten by the constructor with the caller's own list object, which this adapter then
     * shares.
     */
    private ArrayList<VideoModel> videoModels = new ArrayList<VideoModel>();

    private Context context;

    public VideoAdapter(ArrayList<VideoModel> videoModels, Context context) {
        setList(videoModels);
        this.context = context;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list, parent, false);
        VideoViewHolder videoViewHolder = new VideoViewHolder(layoutView);
        return videoViewHolder;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Glide.with(context).asBitmap().load(videoModels.get(position).getLogofileurl()).into(holder.mVideoImage);
        holder.mVideoTitle.setText(videoModels.get(position).getCategoryname());
    }

    @Override
    public int getItemCount() {
        return videoModels.size();
    }

    public void replaceData(ArrayList<VideoModel> videoModelArrayList) {
        setList(videoModelArrayList);
        notifyDataSetChanged();
    }

    private void setList(ArrayList<VideoModel> videoModelArrayList) {
        videoModels = videoModelArrayList;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mVideoImage;
        TextView mVideoTitle;

        public VideoViewHolder(View itemView) {
            super(itemView);

            mVideoImage = itemView.findViewById(R.id.video_img);
            mVideoTitle = itemView.findViewById(R.id.video_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The index is read at tap time, so the intent describes the row currently bound to
            // this holder.
            VideoModel videoModel = videoModels.get(getAdapterPosition());
            String videoId = videoModel.getVideoid();
            // The view's context starts the activity; the constructor's context is used only for
            // Glide.
            view.getContext().startActivity(new Intent(view.getContext(), VideoDetailActivity.class).putExtra("video_id", videoId).putExtra("video_name", videoModel.getCategoryname()));
        }
    }
}
