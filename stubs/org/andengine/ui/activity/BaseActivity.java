// Plain stand-in for AndEngine's base activity (the game engine is not rebuilt here): a support
// FragmentActivity, as the crop screen uses its fragment manager.
package org.andengine.ui.activity;

import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {
}
