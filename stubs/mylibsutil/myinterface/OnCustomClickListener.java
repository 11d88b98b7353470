// Stand-in for the maker's utility library (mylibsutil), which no registry serves: a click reported
// by a custom touch listener.
package mylibsutil.myinterface;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
    void OnCustomClick(View view, MotionEvent event);
}
