/*
 * Serializable holder for a single isCollect flag, which is false until setCollect is called.
 */
package cool.welearn.xsz.model.paper;

import java.io.Serializable;

public class UsrCollectionBean implements Serializable {

    private boolean isCollect;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
