package evrevel.mynameddd.livewp;

import java.io.File;
import java.util.HashMap;

/** The roots a FileProvider serves under its authority: root name -> canonical directory. */
public class ProviderPathStrategy {
    public final String authority;
    public final HashMap<String, File> roots = new HashMap<>();

    public ProviderPathStrategy(String authority) {
        this.authority = authority;
    }

    /** Whether path is rootPath or lies under it; a rootPath ending in "/" is its own prefix. */
    public static boolean contains(String path, String rootPath) {
        return path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/");
    }
}
