package options;

/**
 * The choices offered when a phone-usage rule is edited.
 */
public class RuleOptions {
    /** Allowed phone unlocks per day, as the picker lists them. */
    public static final String[] unlockCounts = {"10", "20", "30", "40", "50", "60", "70", "80", "90", "100",
            "120", "140", "160", "180", "200"};

    /** Allowed minutes of phone use per day. */
    public static final int[] usageMinutes = {30, 60, 90, 120, 150, 180, 210, 240, 300, 360, 420, 480, 540, 600};
}
