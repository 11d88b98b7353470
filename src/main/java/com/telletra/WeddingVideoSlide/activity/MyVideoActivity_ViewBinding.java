/*
 * Binds five views of a MyVideoActivity by resource id, with type checks, into its fields, and
 * nulls them on unbind. The single-argument constructor uses the window's decor view as the root.
 * unbind() throws if called a second time.
 */
package com.telletra.WeddingVideoSlide.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.WeddingVideoSlide.R;

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    // The decor view lets lookups reach anything in the content view once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field in the message.
    target.textTitleBar = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title_common, "field 'textTitleBar'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_video_saved, "field 'mRecyclerView'", RecyclerView.class);
    target.rootBack = Utils.findRequiredViewAsType(source, R.id.linear_root_btn_back, "field 'rootBack'", LinearLayout.class);
    target.rootEmptyVideo = Utils.findRequiredViewAsType(source, R.id.linear_root_video_empty, "field 'rootEmptyVideo'", LinearLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.linear_ad_empty_video, "field 'layoutAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind is detected by the check above.
    this.target = null;

    // After this, touching any of these fields on the activity throws NullPointerException.
    target.textTitleBar = null;
    target.mRecyclerView = null;
    target.rootBack = null;
    target.rootEmptyVideo = null;
    target.layoutAd = null;
  }
}
