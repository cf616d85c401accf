/*
 * Gives MoviesActivity its banner from the root view's bannerAdView, which must exist and be an
 * AdView or the constructor throws; unbind nulls the field and the stored activity, so unbinding
 * again throws.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Binds MoviesActivity's banner ad by id; unbind sets it back to null.
 */
public class MoviesActivity_ViewBinding implements Unbinder {
  private MoviesActivity target;

  @UiThread
  public MoviesActivity_ViewBinding(MoviesActivity target) {
    // The window's decor view serves as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviesActivity_ViewBinding(MoviesActivity target, View source) {
    this.target = target;

    target.mAdView = Utils.findRequiredViewAsType(source, R.id.bannerAdView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
  }
}
