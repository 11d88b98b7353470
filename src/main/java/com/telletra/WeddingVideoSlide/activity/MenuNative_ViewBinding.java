/*
 * Fills and clears the bound view fields of a MenuNative. The constructor takes an explicit root
 * view, which MenuNative supplies from the activity's decor view. It looks up twenty-two views by
 * id, checks their types, and assigns them to the matching fields. unbind() nulls the fields and
 * throws on a second call.
 */
package com.telletra.WeddingVideoSlide.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.WeddingVideoSlide.R;

/**
 * There is no single-argument constructor. MenuNative is not an activity, so the root view is
 * always passed in by the caller.
 */
public class MenuNative_ViewBinding implements Unbinder {
  /**
   * Holds the menu object only until unbind(), where it also marks whether the binding was already
   * cleared.
   */
  private MenuNative target;

  /**
   * Every view is required. A missing id or a view of the wrong class throws here, so the layout
   * must contain all of them when MenuNative is constructed.
   */
  @UiThread
  public MenuNative_ViewBinding(MenuNative target, View source) {
    this.target = target;

    // The cast target FrameLayout must match the view in the layout, or the lookup throws.
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layoutPhoto, "field 'layoutPhoto'", FrameLayout.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_menu_ads, "field 'layoutAds'", LinearLayout.class);
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.btnPickPhoto = Utils.findRequiredViewAsType(source, R.id.btn_pick_photo, "field 'btnPickPhoto'", ImageView.class);
    target.btnMyVideo = Utils.findRequiredViewAsType(source, R.id.btn_my_video, "field 'btnMyVideo'", ImageView.class);
    target.btnRate = Utils.findRequiredViewAsType(source, R.id.btn_rate, "field 'btnRate'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more_app, "field 'btnMore'", ImageView.class);
    target.btnCatFace = Utils.findRequiredViewAsType(source, R.id.btn_cat_face, "field 'btnCatFace'", ImageView.class);
    target.linearPickPhoto = Utils.findRequiredViewAsType(source, R.id.linear_pick_photo, "field 'linearPickPhoto'", LinearLayout.class);
    target.linearMyVideo = Utils.findRequiredViewAsType(source, R.id.linear_my_video, "field 'linearMyVideo'", LinearLayout.class);
    target.linearRate = Utils.findRequiredViewAsType(source, R.id.linear_rate_app, "field 'linearRate'", LinearLayout.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more_app, "field 'linearMore'", LinearLayout.class);
    target.linearCatFace = Utils.findRequiredViewAsType(source, R.id.linear_cat_face, "field 'linearCatFace'", LinearLayout.class);
    target.rootButton = Utils.findRequiredViewAsType(source, R.id.root_button, "field 'rootButton'", LinearLayout.class);
    target.bottomShare = Utils.findRequiredViewAsType(source, R.id.linear_bottom_share, "field 'bottomShare'", LinearLayout.class);
    // The bottomRate field is bound to the support-us row. This matches the case that MenuNative's
    // onClick merges into rate.
    target.bottomRate = Utils.findRequiredViewAsType(source, R.id.linear_support_us, "field 'bottomRate'", LinearLayout.class);
    target.bottomAppHot = Utils.findRequiredViewAsType(source, R.id.linear_app_hot, "field 'bottomAppHot'", LinearLayout.class);
    target.bottomExit = Utils.findRequiredViewAsType(source, R.id.linear_exit_app, "field 'bottomExit'", LinearLayout.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.image_icon_share, "field 'iconShare'", ImageView.class);
    target.iconAppHot = Utils.findRequiredViewAsType(source, R.id.image_icon_app_hot, "field 'iconAppHot'", ImageView.class);
    target.iconExit = Utils.findRequiredViewAsType(source, R.id.image_icon_exit, "field 'iconExit'", ImageView.class);
    target.iconSupport = Utils.findRequiredViewAsType(source, R.id.image_icon_support, "field 'iconSupport'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuNative target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the null check instead of running
    // twice.
    this.target = null;

    // Nulling the fields releases the view references held by the menu object. Any later use of
    // these fields throws NullPointerException.
    target.layoutPhoto = null;
    target.layoutAds = null;
    target.imageTop = null;
    target.btnPickPhoto = null;
    target.btnMyVideo = null;
    target.btnRate = null;
    target.btnMore = null;
    target.btnCatFace = null;
    target.linearPickPhoto = null;
    target.linearMyVideo = null;
    target.linearRate = null;
    target.linearMore = null;
    target.linearCatFace = null;
    target.rootButton = null;
    target.bottomShare = null;
    target.bottomRate = null;
    target.bottomAppHot = null;
    target.bottomExit = null;
    target.iconShare = null;
    target.iconAppHot = null;
    target.iconExit = null;
    target.iconSupport = null;
  }
}
