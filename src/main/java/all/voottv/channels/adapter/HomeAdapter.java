/*
 * Shows the home menu: each row gets a category name and a Glide-loaded icon. A tap on a row's
 * container opens one of six screens, chosen only by row index. The adapter keeps one context
 * field that every holder's constructor overwrites with its item view's context, and both binding
 * and clicks use it. It declares itself an interstitial listener, but its close callback does
 * nothing, and no ad is shown before navigation.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.activity.BaseActivity;
import all.voottv.channels.activity.CategoryActivity;
import all.voottv.channels.activity.ChannelListActivity;
import all.voottv.channels.activity.FavoriteActivity;
import all.voottv.channels.activity.HomeActivity;
import all.voottv.channels.activity.MoviesActivity;
import all.voottv.channels.activity.NowActivity;
import all.voottv.channels.activity.VideosActivity;
import all.voottv.channels.model.HomeModel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> implements BaseActivity.InterstitialListener {

    /**
     * Immediately replaced by the constructor with the caller's list object.
     */
    private ArrayList<HomeModel> homeModels = new ArrayList<HomeModel>();
    private Context context;
    HomeActivity homeActivity;

    public HomeAdapter(ArrayList<HomeModel> homeModelArrayList, Context context) {
        this.homeModels = homeModelArrayList;
        this.context = context;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list, parent, false);
        HomeViewHolder homeViewHolder = new HomeViewHolder(layoutView);
        return homeViewHolder;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        holder.mHomeNameTxt.setText(homeModels.get(position).getCategoryName());
        Glide.with(context).asBitmap().load(homeModels.get(position).getCategoryIcon()).into(holder.mHomeIcon);
    }

    int position = 0;

    @Override
    public int getItemCount() {
        return homeModels.size();
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mHomeIcon;
        TextView mHomeNameTxt;
        LinearLayout mHomeContainer;

        public HomeViewHolder(View itemView) {
            super(itemView);

            mHomeIcon = itemView.findViewById(R.id.home_icon);
            mHomeNameTxt = itemView.findViewById(R.id.home_name_txt);
            mHomeContainer = itemView.findViewById(R.id.category_container); //Click on ll not Textview
            mHomeContainer.setOnClickListener(this);
            // Replaces the context given to the constructor; Glide in onBindViewHolder and
            // startActivity in onClick then use this item view's context.
            context = itemView.getContext();
        }

        @Override
        public void onClick(View view) {
            position = getAdapterPosition();
            Intent intent = null;
            // The screen depends on the index, not on the HomeModel in the row, so the data must
            // keep this order: 0 Now, 1 Movies, 2 channel list, 3 favourites, 4 videos, 5
            // categories. Reordering the data would open the wrong screen for a row.
            switch (position) {
                case 0:
                        intent = new Intent(context, NowActivity.class);
                    break;
                case 1:
                    intent = new Intent(context, MoviesActivity.class);
                    break;
                case 2:
                    intent = new Intent(context, ChannelListActivity.class);
                    break;
                case 3:
                    intent = new Intent(context, FavoriteActivity.class);
                    break;
                case 4:
                    intent = new Intent(context, VideosActivity.class);
                    break;
                case 5:
                    intent = new Intent(context, CategoryActivity.class);
                    break;
            }
            context.startActivity(intent);
        }
    }

    /**
     * Empty because taps here navigate at once, without waiting for an ad.
     */
    @Override
    public void interstitialClosed() {

    }
}
