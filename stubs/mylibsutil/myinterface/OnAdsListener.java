// Stand-in for the maker's utility library (mylibsutil), which no registry serves: an ad's
// callbacks.
package mylibsutil.myinterface;

public interface OnAdsListener {
    void OnLoaded();

    void OnCloseAds();

    void OnLoadFail();
}
