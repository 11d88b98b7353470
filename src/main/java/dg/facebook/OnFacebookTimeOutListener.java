package dg.facebook;

/**
 * The listener that FacebookAdvanced holds for a load that takes too long.
 */
public interface OnFacebookTimeOutListener {
}
