/*
 * Looks up the category screen's list, banner and spinner under a root view and stores them in the
 * activity's fields; unbind nulls them and forgets the activity. Every lookup is required, so a
 * missing id, or a view of another class under it, makes the constructor throw. A second unbind
 * throws because the first one leaves target null.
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

/**
 * Binds CategoryActivity's list, banner ad and progress bar by id; unbind sets them back to null.
 */
public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // The window's decor view serves as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception message when the lookup fails.
    target.mCategoryDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_detail_recycler_view, "field 'mCategoryDetailRecyclerView'", RecyclerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.bannerAdView, "field 'mAdView'", AdView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_category_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryDetailRecyclerView = null;
    target.mAdView = null;
    target.mProgressBar = null;
  }
}
