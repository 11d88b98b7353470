// Stand-in for the maker's utility library (mylibsutil), which no registry serves: the banner ad
// heights, in dp.
package mylibsutil;

public enum AdSizeBanner {
    HEIGHT_250DP(250);

    private final int value;

    AdSizeBanner(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
