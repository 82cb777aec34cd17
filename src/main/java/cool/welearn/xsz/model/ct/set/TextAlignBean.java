/*
 * Stores four text placement flags for a cell and converts them into Android view constants.
 * getTextAlignment reads only the left flag, and getTextGravity reads only the two centering
 * flags. The top flag is kept and exposed, but neither conversion uses it.
 */
package cool.welearn.xsz.model.ct.set;

import android.view.Gravity;
import android.view.View;

import java.io.Serializable;

public class TextAlignBean implements Serializable {
    private boolean top = true;
    private boolean left = true;

    private boolean centerVertical = false;
    private boolean centerHorizontal = false;

    /**
     * When left is set, alignment is view-start. Otherwise it is inherited from the parent, so
     * turning left off does not by itself center the text.
     */
    public int getTextAlignment(){
        if (isLeft()){
            return View.TEXT_ALIGNMENT_VIEW_START;
        } else {
            return View.TEXT_ALIGNMENT_INHERIT;
        }
    }

    /**
     * Builds a bit mask starting from 0. With both centering flags on, the result is
     * CENTER_HORIZONTAL | CENTER_VERTICAL. With neither, it stays 0 and adds no gravity bits.
     */
    public int getTextGravity(){
        int gravity = 0;
        if (centerHorizontal){
            gravity = gravity | Gravity.CENTER_HORIZONTAL;
        }
        if (centerVertical){
            gravity = gravity | Gravity.CENTER_VERTICAL;
        }
        return gravity;
    }

    public boolean isCenterHorizontal() {
        return centerHorizontal;
    }

    public boolean isCenterVertical() {
        return centerVertical;
    }

    public boolean isLeft() {
        return left;
    }

    public boolean isTop() {
        return top;
    }

    public void setCenterHorizontal(boolean centerHorizontal) {
        this.centerHorizontal = centerHorizontal;
    }

    public void setCenterVertical(boolean centerVertical) {
        this.centerVertical = centerVertical;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
