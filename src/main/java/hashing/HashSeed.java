package hashing;

/**
 * Holds a seed taken from the current time when this class is loaded.
 */
public final class HashSeed {
    /**
     * Low 32 bits of the millisecond clock at class load, so the value changes between runs.
     */
    public static final int SEED = (int) System.currentTimeMillis();

}
