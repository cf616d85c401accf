/*
 * Lists the programmes of one category. Each row shows an optional image, a channel logo, a
 * formatted start time, the genre and the title. A tap does not open anything directly. It asks
 * the hosting CategoryDetailListActivity to show its delayed interstitial, registers this adapter
 * as that activity's interstitial listener and stores the row position. When interstitialClosed is
 * later called, the stored row's channel and programme ids and the current time open
 * NowNextDetailActivity, so the position field is the only link between the tap and the
 * navigation.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.activity.BaseActivity;
import all.voottv.channels.activity.CategoryDetailListActivity;
import all.voottv.channels.activity.NowNextDetailActivity;
import all.voottv.channels.model.CategoryListModel;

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

public class CategoryDetailAdapter extends RecyclerView.Adapter<CategoryDetailAdapter.CategoryDetailViewHolder> implements BaseActivity.InterstitialListener {

    private List<CategoryListModel> categoryListModels;
    private Context context;
    CategoryDetailListActivity categoryDetailListActivity;
    /**
     * Written by the last row tap and read in interstitialClosed; the position parameter of
     * onBindViewHolder shadows it and does not touch it.
     */
    int position;

    public CategoryDetailAdapter(List<CategoryListModel> categoryListModels, Context context) {
        this.categoryListModels = categoryListModels;
        this.context = context;
    }

    @Override
    public CategoryDetailAdapter.CategoryDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.category_detail_list, parent, false);

        return new CategoryDetailViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(CategoryDetailAdapter.CategoryDetailViewHolder holder, int position) {
        String Film = "Film";
        CategoryListModel categoryListModel = categoryListModels.get(position);

        // Only a genre exactly equal to "Film" hides the large image, and a null genre throws
        // here.
        if (categoryListModel.getGenre().equals(Film)) {
            holder.categoryDetailImg.setVisibility(View.GONE);
        } else {
            // Visibility is set again in both branches because holders are reused; without this, a
            // holder that last showed a "Film" row would stay hidden.
            holder.categoryDetailImg.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asBitmap()
                    .load(categoryListModel.getImagefilepath())
                    .into(holder.categoryDetailImg);

        }

        Glide.with(context)
                .asBitmap()
                .load(categoryListModel.getLogofileurl())
                .into(holder.categoryDetailIcon);


        // The start time is parsed as ISO-like local time and shown as month-day plus a 12-hour
        // clock, so a time of 18:30:00 becomes "06:30 PM" after the month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat output = new SimpleDateFormat("MM-dd hh:mm a");
        Date d = null;
        try {
            d = sdf.parse(categoryListModel.getStarttime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A start time that fails to parse leaves d null and shows empty text instead of stopping
        // the bind.
        String formattedTime = d == null ? "" : output.format(d);


        holder.categoryDetailDate.setText(formattedTime);
        holder.categoryDetailGenre.setText(categoryListModel.getGenre());
        holder.categoryDetailTitle.setText(categoryListModel.getProgrammename());


    }

    @Override
    public int getItemCount() {
        return categoryListModels.size();
    }


    public class CategoryDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView categoryDetailImg, categoryDetailIcon;
        TextView categoryDetailTitle, categoryDetailGenre, categoryDetailDate;

        public CategoryDetailViewHolder(View itemView) {
            super(itemView);

            categoryDetailImg = itemView.findViewById(R.id.category_detail_img);
            categoryDetailIcon = itemView.findViewById(R.id.category_detail_icon);

            categoryDetailTitle = itemView.findViewById(R.id.category_detail_title);
            categoryDetailGenre = itemView.findViewById(R.id.category_detail_genre);
            categoryDetailDate = itemView.findViewById(R.id.category_detail_date);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // Navigation happens in interstitialClosed() once the ad is dismissed
            categoryDetailListActivity = (CategoryDetailListActivity) v.getContext();
            // The cast expects the row's context to be CategoryDetailListActivity. The listener
            // and position are assigned just after this request, and interstitialClosed reads both
            // of them.
            categoryDetailListActivity.showInterstitialAfterDelay();
            categoryDetailListActivity.interstitialListener = CategoryDetailAdapter.this;
            // Stored so the later callback opens the row that was tapped, not whichever row was
            // bound last.
            position = getAdapterPosition();

        }
    }

    @Override
    public void interstitialClosed() {
        // The start date uses the same twelve-digit yyyyMMddHHmm form as the category list; a tap
        // at 09:07, for example, ends in "0907".
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmm");
        Date now = new Date();
        String strDate = sdfDate.format(now);

        // The list is read at the stored index when the ad closes, so it must still hold that row
        // then.
        CategoryListModel categoryListModel = categoryListModels.get(position);
        context.startActivity(new Intent(context, NowNextDetailActivity.class).

                putExtra("channelId", categoryListModel.getChannelid())
                .putExtra("programId", categoryListModel.getProgramid())
                .putExtra("startDate", strDate)
        );
    }
}
