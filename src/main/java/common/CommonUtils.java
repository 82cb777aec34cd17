package common;

import java.util.Locale;

/**
 * Where stored files live: each business type (ResBase.ResBizType_*) has its own folder in the
 * file store, named after the type in lower case, such as "headicon/".
 */
public class CommonUtils {

    public static String getResFolder(String resBizType) {
        return resBizType.toLowerCase(Locale.ROOT) + "/";
    }
}
