/*
 * Defines twelve built-in widget themes as parallel static lists, one list per color role plus one
 * for the light or dark mode, all indexed by theme number. The static block copies the local
 * arrays into those lists in index order, so every array must keep the same length and order.
 * ConfigBean reads its values at one index, getAllThemeConfig builds one bean per theme, and
 * getWidgetDefaultTheme picks the starting index for a widget type.
 */
package cool.welearn.xsz.widget.config.base;

import java.util.ArrayList;
import java.util.List;

public class ConfigTheme {

    public final static String ThemeMode_Dark = "Dark";
    public final static String ThemeMode_Light = "Light";

    /**
     * Base size given to every new ConfigBean. This field and the lists below are public and
     * mutable, so a change affects every bean built afterwards.
     */
    public static int font_size = 14;
    public static List<String> theme_Mode = new ArrayList<>();

    public static List<String> bgColor_Total = new ArrayList<>();
    public static List<String> bgColor_DataUnit = new ArrayList<>();
    public static List<String> bgColor_ActionUnit = new ArrayList<>();
    public static List<String> bgColor_Control = new ArrayList<>();

    public static List<String> fgColor_Primary = new ArrayList<>();
    public static List<String> fgColor_Secondary = new ArrayList<>();
    public static List<String> fgColor_Fill = new ArrayList<>(); //填充

    static {
        // These locals share their names with the static fields, so the loop must use the
        // ConfigTheme prefix to reach the lists.
        String[] theme_Mode = new String[] {
                ThemeMode_Light, ThemeMode_Dark, ThemeMode_Light, ThemeMode_Light, ThemeMode_Light, ThemeMode_Light,
                ThemeMode_Light, ThemeMode_Dark, ThemeMode_Dark, ThemeMode_Dark, ThemeMode_Dark, ThemeMode_Dark
        };
        String[] bgColor_Total = new String[] {
                "#FFFFFFFF", "#FF181818", "#FFFDEAE3", "#FFFFE2B6", "#FFFBEAF0", "#FFE0F0ED",
                "#FFF5E0E7", "#FF18587E", "#FF363B41", "#FF1A2430", "#FF254E6A", "#FF166D89"
        };
        String[] bgColor_DataUnit = new String[] {
                "#FFEDEDED", "#FF24242A", "#FFEEDDD5", "#FFEED5AC", "#FFEBDCE1", "#FFD2E1DE",
                "#FFE7D2D9", "#FF165277", "#FF33383E", "#FF17212B", "#FF234863", "#FF15657E"
        };
        String[] bgColor_ActionUnit = new String[] {
                "#7024242A", "#7024242A", "#FFEEDDD5", "#FFEED5AC", "#FFEBDCE1", "#FFD2E1DE",
                "#FFE7D2D9", "#FF165277", "#FF33383E", "#FF17212B", "#FF234863", "#FF15657E"
        };
        String[] bgColor_Control = new String[] {
                "#FFFFFFFF", "#FF533100", "#FF5667A2", "#FFF55C1F", "#FFEC5B8A", "#FF1C628D",
                "#FF546DD1", "#FFFEBFCE", "#FFFF809E", "#FFFEC804", "#FF00C18F", "#FFFDE57A"
        };
        String[] fgColor_Primary = new String[] {
                "#FF000000", "#FFFFFFFF", "#FF5C65A2", "#FFEC5D1D", "#FFE15C8B", "#FF215E88",
                "#FF556FC7", "#FFF8c0DB", "#FFF484A1", "#FFFAC609", "#FF0CBA97", "#FFF4E17A"
        };
        String[] fgColor_Secondary = new String[] {
                "#FF707078", "#FFC6C6C6", "#FF5C65A2", "#FFEC5D1D", "#FFE15C8B", "#FF215E88",
                "#FF556FC7", "#FFF8c0DB", "#FFF484A1", "#FFFAC609", "#FF0CBA97", "#FFF4E17A"
        };
        String[] fgColor_Fill = new String[] {
                "#FF000000", "#FFFFFFFF", "#FF000000", "#FF000000", "#FF000000", "#FF000000",
                "#FF000000", "#FF000000", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FF000000"
        };

        // The loop runs over the length of theme_Mode, so a shorter color array would throw
        // ArrayIndexOutOfBoundsException while the class loads.
        for (int i=0;i<theme_Mode.length;i++) {
            ConfigTheme.theme_Mode.add(theme_Mode[i]);

            ConfigTheme.bgColor_Total.add(bgColor_Total[i]);
            ConfigTheme.bgColor_DataUnit.add(bgColor_DataUnit[i]);
            ConfigTheme.bgColor_ActionUnit.add(bgColor_ActionUnit[i]);
            ConfigTheme.bgColor_Control.add(bgColor_Control[i]);

            ConfigTheme.fgColor_Primary.add(fgColor_Primary[i]);
            ConfigTheme.fgColor_Secondary.add(fgColor_Secondary[i]);
            ConfigTheme.fgColor_Fill.add(fgColor_Fill[i]);
        }
    }

    /**
     * Counts themes by the size of bgColor_Total, twelve here, and gives each bean its own index,
     * so res.get(i).getThemeIndex() equals i.
     */
    public static List<ConfigBean> getAllThemeConfig() {
        List<ConfigBean> res = new ArrayList<>();
        for (int i=0;i<bgColor_Total.size();i++) {
            res.add(new ConfigBean(i));
        }
        return res;
    }

    /**
     * Rule_Phone and both friend widgets start on theme 1, which is dark, and Ct and Punch start
     * on theme 2. Any other type falls back to theme 0.
     */
    public static int getWidgetDefaultTheme(String widgetType) {
        switch (widgetType) {
        case "Rule_Phone":
            return 1;
        case "Friend_SinglePost":
        case "Friend_GroupPost":
            return 1;
        case "Ct":
        case "Punch":
            return 2;
        }
        return 0;
    }
}
