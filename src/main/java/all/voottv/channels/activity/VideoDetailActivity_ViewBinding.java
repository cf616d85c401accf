/*
 * Fills the three @BindView fields of VideoDetailActivity from a view tree, and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view. unbind drops
 * its own target reference before nulling the fields, so a second call throws instead of repeating
 * the work.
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

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has the wrong type, and the quoted
    // field description appears in that error.
    target.mVideoDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_detail_recycler_view, "field 'mVideoDetailRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_video_detail_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.bannerAdView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoDetailRecyclerView = null;
    target.mProgressBar = null;
    target.mAdView = null;
  }
}
