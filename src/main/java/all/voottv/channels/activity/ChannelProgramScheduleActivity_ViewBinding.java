/*
 * Connects the schedule activity's recycler view, progress bar and banner ad fields to the views
 * with the matching ids, and clears them again on unbind. The one-argument constructor looks the
 * views up in the activity's decor view.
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

public class ChannelProgramScheduleActivity_ViewBinding implements Unbinder {
  private ChannelProgramScheduleActivity target;

  @UiThread
  public ChannelProgramScheduleActivity_ViewBinding(ChannelProgramScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelProgramScheduleActivity_ViewBinding(ChannelProgramScheduleActivity target,
      View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the expected type; the quoted field name is
    // used in the error message if it does not.
    target.mChannelProgramScheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_program_schedule_recycler_view, "field 'mChannelProgramScheduleRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_channel_program_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.bannerAdView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelProgramScheduleActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call is detected even though
    // the fields below are overwritten.
    this.target = null;

    target.mChannelProgramScheduleRecyclerView = null;
    target.mProgressBar = null;
    target.mAdView = null;
  }
}
