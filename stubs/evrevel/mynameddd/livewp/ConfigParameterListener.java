// Stand-in for Firebase Remote Config's parameter listener: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

/** Told the activated value of a key that was read. */
public interface ConfigParameterListener {
    void onConfigValue(String key, String value);
}
