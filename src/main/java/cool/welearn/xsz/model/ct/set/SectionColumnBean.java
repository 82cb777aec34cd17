package cool.welearn.xsz.model.ct.set;

import java.io.Serializable;

/**
 * The section column left of the week grid: whether each period shows its begin and end time
 * under its number. Shown by default.
 */
public class SectionColumnBean implements Serializable {
    private boolean showTime = true;

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
