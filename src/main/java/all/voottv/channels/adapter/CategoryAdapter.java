/*
 * Shows categories as rows with a logo and a name. A tap on a row opens CategoryDetailListActivity
 * with the category's id and name and a time window from the current minute to 23:59 today. Both
 * window bounds are formatted as yyyyMMddHHmm strings. replaceData swaps in the caller's list by
 * reference and redraws every row.
 */
package all.voottv.channels.adapter;

import all.voottv.channels.R;
import all.voottv.channels.activity.CategoryDetailListActivity;
import all.voottv.channels.model.CategoryModel;

import android.content.Context;
import android.content.Intent;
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

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * The constructor immediately replaces this default with whatever list is passed, null
     * included.
     */
    private ArrayList<CategoryModel> categoryModels = new ArrayList<>();
    private Context context;
    public CategoryAdapter(ArrayList<CategoryModel> categoryModel, Context context) {
        setList(categoryModel);
        this.context = context;
    }

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.category_list, parent, false);

        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(layoutView);
        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        // Glide loads the logo into the recycled holder, replacing whatever image it showed for an
        // earlier row.
        Glide.with(context)
                .asBitmap()
                .load(categoryModels.get(position).getLogourlpng())
                .into(holder.mCategoryImage);
        holder.mCategoryTitle.setText(categoryModels.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mCategoryImage;
        TextView mCategoryTitle;
        public CategoryViewHolder(View itemView) {

            super(itemView);
            mCategoryImage = itemView.findViewById(R.id.category_img);
            mCategoryTitle = itemView.findViewById(R.id.category_title);
            // The whole row is clickable, and the holder itself handles the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // yyyyMMddHHmm gives twelve digits with no separators; at 14:05, for example, the
            // string ends in "1405".
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmm");

            Date now = new Date();

            String strDate = sdfDate.format(now);

            // End of the listing window: today at 23:59
            Calendar calendar = Calendar.getInstance();

            // Only the hour and minute are changed, and the seconds the calendar keeps are dropped
            // by the format, so the end string always ends in "2359".
            calendar.set(Calendar.HOUR_OF_DAY, 23);

            calendar.set(Calendar.MINUTE, 59);
            String endDate = sdfDate.format(calendar.getTime());

            // getAdapterPosition gives the row's current index in categoryModels, read once for
            // the id and once for the name.
            context.startActivity(new Intent(context, CategoryDetailListActivity.class)

                    .putExtra("categoryId", categoryModels.get(getAdapterPosition()).getId())
                    .putExtra("startDate", strDate)
                    .putExtra("genre_name", categoryModels.get(getAdapterPosition()).getName())
                    .putExtra("endDate", endDate));
        }
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up at the next
     * redraw.
     */
    public void replaceData(ArrayList<CategoryModel> categoryModels){
        setList(categoryModels);
        notifyDataSetChanged();
    }
    private void setList(ArrayList<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
    }
}
