package com.telletra.WeddingVideoSlide.activity;

import android.support.v4.app.FragmentActivity;

/**
 * The base of the app's screens.
 */
public abstract class BaseActivity extends FragmentActivity {
}
