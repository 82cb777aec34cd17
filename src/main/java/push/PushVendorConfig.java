package push;

import android.os.Build;

/**
 * Which vendor push channel the phone can use, told by its maker. Each vendor's list holds the
 * maker names its phones report; the first is the vendor's own name.
 */
public class PushVendorConfig {

    public static final String[] xiaomiVendors = {"Xiaomi", "Redmi", "Blackshark"};
    public static final String[] heytapVendors = {"OPPO", "OnePlus", "realme"};
    public static final String[] vivoVendors = {"vivo", "iQOO"};
    public static final String[] huaweiVendors = {"HUAWEI"};

    public static volatile PushVendorConfig instance;

    /** The vendor channel of this phone, or the maker's name when no channel fits. */
    public final String name;

    public PushVendorConfig(String name) {
        this.name = name;
    }

    public static PushVendorConfig current() {
        if (instance == null) {
            instance = new PushVendorConfig(vendorOf(Build.MANUFACTURER));
        }
        return instance;
    }

    public static String vendorOf(String manufacturer) {
        String[][] all = {xiaomiVendors, heytapVendors, vivoVendors, huaweiVendors};
        for (String[] vendors : all) {
            for (String vendor : vendors) {
                if (vendor.equalsIgnoreCase(manufacturer)) {
                    return vendors[0];
                }
            }
        }
        return manufacturer == null ? "" : manufacturer;
    }
}
