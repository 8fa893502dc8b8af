// Stand-in for the ad SDK's ad sizes: the code names the ad SDK's classes inside its own package.
package evrevel.mynameddd.livewp;

/** Ad sizes in dp. */
public enum AdSizes {
    BANNER(320, 50),
    MEDIUM_RECTANGLE(300, 250);

    public final int width;
    public final int height;

    AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
