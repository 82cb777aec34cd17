/*
 * Holds one widget's look: a theme index, its light or dark mode, seven color strings and a base
 * font size. The constructor and setThemeIndex fill every color from ConfigTheme's lists at that
 * index, and the color setters can override single entries afterwards. The getters parse the
 * strings into Android color ints and alpha values on each call. ConfigMgr saves the object as
 * JSON, and bakConfigBean makes an independent copy through the same JSON form.
 */
package cool.welearn.xsz.widget.config.base;

import android.graphics.Color;

import java.io.Serializable;

import app.util.JsonUtils;

import color.ColorUtils;

public class ConfigBean implements Serializable {

    public static final String TAG = ConfigBean.class.getSimpleName();

    private int themeIndex;
    private String theme_Mode;

    private String bgColor_Total;
    private String bgColor_DataUnit;
    private String bgColor_ActionUnit;
    private String bgColor_Control;

    private String fgColor_Primary;
    private String fgColor_Secondary;
    private String fgColor_Fill; //填充

    private int font_size;

    /**
     * Declared transient, so it is not part of the serialized state; bakConfigBean copies it
     * separately.
     */
    private transient boolean isChosen;

    /**
     * themeIndex must lie in 0..11, the range of ConfigTheme's lists, or buildThemeColor throws
     * IndexOutOfBoundsException.
     */
    public ConfigBean(int themeIndex) {
        this.themeIndex = themeIndex;
        this.font_size = ConfigTheme.font_size;
        buildThemeColor();

        this.isChosen = false;
    }

    /**
     * Round-trips the object through JSON so the copy shares no fields with source, and later
     * edits to one leave the other alone. The chosen flag is set by hand because it is transient.
     */
    public static ConfigBean bakConfigBean(ConfigBean source) {
        String json = JsonUtils.toJson(source);
        ConfigBean copy = JsonUtils.fromJson(json, ConfigBean.class);
        copy.setChosen(source.isChosen());
        return copy;
    }

    /**
     * Overwrites every color with the theme's defaults, including colors changed earlier by the
     * setters below; font_size is left untouched.
     */
    public void buildThemeColor() {
        this.theme_Mode = ConfigTheme.theme_Mode.get(themeIndex);

        this.bgColor_Total = ConfigTheme.bgColor_Total.get(themeIndex);
        this.bgColor_DataUnit = ConfigTheme.bgColor_DataUnit.get(themeIndex);
        this.bgColor_ActionUnit = ConfigTheme.bgColor_ActionUnit.get(themeIndex);
        this.bgColor_Control = ConfigTheme.bgColor_Control.get(themeIndex);

        this.fgColor_Primary = ConfigTheme.fgColor_Primary.get(themeIndex);
        this.fgColor_Secondary = ConfigTheme.fgColor_Secondary.get(themeIndex);
        this.fgColor_Fill = ConfigTheme.fgColor_Fill.get(themeIndex);
    }

    /**
     * Compares the mode string that buildThemeColor copied from ConfigTheme.theme_Mode; theme
     * index 1, for example, gives Dark.
     */
    public boolean isThemeDark() {
        return this.theme_Mode.equals(ConfigTheme.ThemeMode_Dark);
    }

    public boolean isThemeLight() {
        return this.theme_Mode.equals(ConfigTheme.ThemeMode_Light);
    }

    /**
     * These getters apply fixed offsets to font_size. With the default of 14, small_4 gives 10 and
     * big_4 gives 18. No floor is applied, so a base below 5 makes small_4 zero or negative.
     */
    public int getFont_size_small_4() {
        return font_size - 4;
    }

    public int getFont_size_small_3() {
        return font_size - 3;
    }

    public int getFont_size_small_2() {
        return font_size - 2;
    }

    public int getFont_size_small_1() {
        return font_size - 1;
    }

    public int getFont_size() {
        return font_size;
    }

    public int getFont_size_big_1() {
        return font_size + 1;
    }

    public int getFont_size_big_2() {
        return font_size + 2;
    }

    public int getFont_size_big_3() {
        return font_size + 3;
    }

    public int getFont_size_big_4() {
        return font_size + 4;
    }

    /**
     * Color.parseColor parses the stored string on each call and throws IllegalArgumentException
     * if the string is not a valid color, such as a bad value passed to a setter.
     */
    public int getBgColor_Total() {
        return Color.parseColor(bgColor_Total);
    }

    /**
     * ColorUtils reads the alpha from the same stored string that getBgColor_Total parses.
     */
    public int getBgColor_Total_Alpha() {
        return ColorUtils.getAlpha(bgColor_Total);
    }

    public int getBgColor_DataUnit() {
        return Color.parseColor(bgColor_DataUnit);
    }

    public int getBgColor_DataUnit_Alpha() {
        return ColorUtils.getAlpha(bgColor_DataUnit);
    }

    public int getBgColor_ActionUnit() { return Color.parseColor(bgColor_ActionUnit); }

    public int getBgColor_ActionUnit_Alpha() {
        return ColorUtils.getAlpha(bgColor_ActionUnit);
    }

    public int getBgColor_Control() {
        return Color.parseColor(bgColor_Control);
    }

    public int getBgColor_Control_Alpha() {
        return ColorUtils.getAlpha(bgColor_Control);
    }

    public int getFgColor_Primary() {
        return Color.parseColor(fgColor_Primary);
    }

    public int getFgColor_Primary_Alpha() {
        return ColorUtils.getAlpha(fgColor_Primary);
    }

    public int getFgColor_Secondary() {
        return Color.parseColor(fgColor_Secondary);
    }

    public int getFgColor_Secondary_Alpha() {
        return ColorUtils.getAlpha(fgColor_Secondary);
    }

    public int getFgColor_Fill() {
        return Color.parseColor(fgColor_Fill);
    }

    public int getFgColor_Fill_Alpha() {
        return ColorUtils.getAlpha(fgColor_Fill);
    }

    public boolean isChosen() {
        return isChosen;
    }

    public int getThemeIndex() {
        return themeIndex;
    }

    /**
     * Changing the index rebuilds all colors and discards any custom color set earlier.
     */
    public void setThemeIndex(int themeIndex) {
        this.themeIndex = themeIndex;
        buildThemeColor();
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public void setBgColor_Total(String bgColor_Total) {
        this.bgColor_Total = bgColor_Total;
    }

    public void setBgColor_DataUnit(String bgColor_DataUnit) {
        this.bgColor_DataUnit = bgColor_DataUnit;
    }

    public void setBgColor_ActionUnit(String bgColor_ActionUnit) {
        this.bgColor_ActionUnit = bgColor_ActionUnit;
    }

    public void setBgColor_Control(String bgColor_Control) {
        this.bgColor_Control = bgColor_Control;
    }

    public void setFgColor_Primary(String fgColor_Primary) {
        this.fgColor_Primary = fgColor_Primary;
    }

    public void setFgColor_Secondary(String fgColor_Secondary) {
        this.fgColor_Secondary = fgColor_Secondary;
    }

    public void setFgColor_Fill(String fgColor_Fill) {
        this.fgColor_Fill = fgColor_Fill;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }
}
