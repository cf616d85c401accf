/*
 * Connects NowActivity's recycler view, progress bar and banner ad fields to the views with the
 * matching ids, and nulls them on unbind. Without an explicit source, the lookups search the
 * activity's decor view.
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

public class NowActivity_ViewBinding implements Unbinder {
  private NowActivity target;

  @UiThread
  public NowActivity_ViewBinding(NowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowActivity_ViewBinding(NowActivity target, View source) {
    this.target = target;

    target.mNowRecyclerView = Utils.findRequiredViewAsType(source, R.id.now_recycler_view, "field 'mNowRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_now_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.bannerAdView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNowRecyclerView = null;
    target.mProgressBar = null;
    target.mAdView = null;
  }
}
