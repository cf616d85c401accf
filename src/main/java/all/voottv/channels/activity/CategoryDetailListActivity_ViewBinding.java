/*
 * Connects the activity's three @BindView fields to views in its layout and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root; each lookup fails
 * with an exception naming the field if its id is missing or holds a view of another type.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class CategoryDetailListActivity_ViewBinding implements Unbinder {
  private CategoryDetailListActivity target;

  @UiThread
  public CategoryDetailListActivity_ViewBinding(CategoryDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetailListActivity_ViewBinding(CategoryDetailListActivity target, View source) {
    this.target = target;

    target.mCategoryDetailListRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_detail_list_recycler_view, "field 'mCategoryDetailListRecyclerView'", RecyclerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.bannerAdView, "field 'mAdView'", AdView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_channel_detail_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailListActivity target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the views themselves stay in the layout.
    target.mCategoryDetailListRecyclerView = null;
    target.mAdView = null;
    target.mProgressBar = null;
  }
}
