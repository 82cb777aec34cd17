/*
 * Holds one grid cell's display settings and turns them into concrete numbers for drawing. Height,
 * opacity and text size are each stored as a small, standard or big tag from SetBase. They change
 * only through the matching setX methods and are read back through the isX checks. The getXValue
 * methods then map each tag to a pixel height, an integer from 200 to 255, or a float text size.
 * Text alignment and the choice of content fields are held in nested TextAlignBean and
 * CellContentBean objects, and the whole object is Serializable along with them.
 */
package cool.welearn.xsz.model.ct.set;

import android.content.Context;

import java.io.Serializable;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CellBean implements Serializable {
    /**
     * Each of the three tag fields starts at the standard value and is compared with equals, so it
     * must stay non-null. All three SetBase groups use the same strings, so a height tag also
     * equals the matching opacity or text-size tag.
     */
    private String height = SetBase.Height_Standard;             //小 standard 大
    private String opaque = SetBase.Opaque_Standard;             //小 standard 大
    private String textSize = SetBase.TextSize_Standard;         //小 standard 大
    private TextAlignBean textAlign = new TextAlignBean();       //上下 左右
    private CellContentBean content = new CellContentBean();    //内容

    /**
     * Any height that is neither standard nor small falls through to 60dp, including big or an
     * unrecognised string. The dp value is converted to pixels for the given context, so a
     * standard cell asks AutoSizeUtils for 50dp.
     */
    public int getHeightValue(Context context){
        int valueDp;
        if (isHeightStandard()){
            valueDp = 50;
        } else if (isHeightSmall()){
            valueDp = 40;
        } else {
            valueDp = 60;
        }
        return AutoSizeUtils.dp2px(context, valueDp);
    }

    public CellContentBean getContent() {
        return content;
    }

    /**
     * Maps standard to 236, small to 200 and every other tag, big included, to 255, so the result
     * always lies between 200 and 255.
     */
    public int getOpaqueValue(){
         if (isOpaqueStandard()){
            return 236;
        } else if (isOpaqueSmall()){
            return 200;
        } else {
            return 255;
        }
    }

    public TextAlignBean getTextAlign() {
        return textAlign;
    }

    public String getTextSize() {
        return textSize;
    }

    /**
     * Text size also falls back to the big value, 14.5, for any tag other than standard or small.
     * The float carries no unit here, so the caller decides how it is applied.
     */
    public float getTextSizeValue(){
        if (isTextSizeStandard()){
            return 13f;
        } else if (isTextSizeSmall()){
            return 11.5f;
        } else {
            return 14.5f;
        }
    }


    //start---------------------------------------------------------------------------
    public boolean isHeightBig(){
        return this.height.equals(SetBase.Height_Big);
    }

    public boolean isHeightSmall(){
        return this.height.equals(SetBase.Height_Small);
    }

    public boolean isHeightStandard(){
        return this.height.equals(SetBase.Height_Standard);
    }

    public boolean isOpaqueBig(){
        return this.opaque.equals(SetBase.Opaque_Big);
    }

    public boolean isOpaqueSmall(){
        return this.opaque.equals(SetBase.Opaque_Small);
    }

    public boolean isOpaqueStandard(){
        return this.opaque.equals(SetBase.Opaque_Standard);
    }


    public boolean isTextSizeBig(){
        return this.textSize.equals(SetBase.TextSize_Big);
    }

    public boolean isTextSizeSmall(){
        return this.textSize.equals(SetBase.TextSize_Small);
    }

    public boolean isTextSizeStandard(){
        return this.textSize.equals(SetBase.TextSize_Standard);
    }

    public void setContent(CellContentBean content) {
        this.content = content;
    }

    /**
     * These setters store only SetBase constants, which keeps the fields within the tags that the
     * getXValue methods map explicitly.
     */
    public void setHeightBig(){
        this.height = SetBase.Height_Big;
    }

    public void setHeightSmall(){
        this.height = SetBase.Height_Small;
    }

    public void setHeightStandard(){
        this.height = SetBase.Height_Standard;
    }

    public void setOpaqueBig(){
        this.opaque = SetBase.Opaque_Big;
    }

    public void setOpaqueSmall(){
        this.opaque = SetBase.Opaque_Small;
    }

    public void setOpaqueStandard(){
        this.opaque = SetBase.Opaque_Standard;
    }

    public void setTextAlign(TextAlignBean textAlign) {
        this.textAlign = textAlign;
    }

    public void setTextSizeBig(){
        this.textSize = SetBase.TextSize_Big;
    }

    public void setTextSizeSmall(){
        this.textSize = SetBase.TextSize_Small;
    }

    public void setTextSizeStandard() {this.textSize = SetBase.TextSize_Standard;}
    //end---------------------------------------------------------------------------



}
