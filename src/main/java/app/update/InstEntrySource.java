package app.update;

/**
 * Remembers which page started the institution choice ("SetInst" for the first-login page,
 * "EditProfile" for the profile editor), so the institution search and creation pages know
 * where to return the chosen institution.
 */
public class InstEntrySource {
    public static volatile InstEntrySource instance;

    public static InstEntrySource getInstance() {
        if (instance == null) {
            synchronized (InstEntrySource.class) {
                if (instance == null) {
                    instance = new InstEntrySource();
                }
            }
        }
        return instance;
    }

    /** Empty until one of the two pages opens; never null, since callers compare it. */
    public String fromPage = "";
}
