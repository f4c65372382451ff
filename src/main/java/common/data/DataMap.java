// Stands in for a string decoder that is not rebuilt: decode returns its argument. The map holds a profile's settings.
package common.data;

import java.util.HashMap;

public class DataMap extends HashMap<String, String> {

    public static String decode(String value) {
        return value;
    }
}
