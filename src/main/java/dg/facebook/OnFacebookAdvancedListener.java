package dg.facebook;

/**
 * Told when a native ad requested through FacebookAdvanced has loaded or failed.
 */
public interface OnFacebookAdvancedListener {
    void OnAdLoaded();

    /**
     * message gives the reason the load failed.
     */
    void OnAdLoadFail(String message);
}
