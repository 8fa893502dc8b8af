package evrevel.mynameddd.livewp;

public final class TableReader {
    /** e.g. assetPath("black_art/bg", 1, ".jpg") is "black_art/bg1.jpg". */
    public static String assetPath(String prefix, int n, String suffix) {
        return prefix + n + suffix;
    }
}
