/*
 * Holds a list of strings, ctImgList, which starts empty; the setter stores whatever list it is
 * given, null included.
 */
package cool.welearn.xsz.model.ct.base;

import java.util.ArrayList;
import java.util.List;

public class CtImgListBean {

    private List<String> ctImgList = new ArrayList<>();

    public List<String> getCtImgList() {
        return ctImgList;
    }

    public void setCtImgList(List<String> ctImgList) {
        this.ctImgList = ctImgList;
    }
}
