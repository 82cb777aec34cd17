/*
 * Groups the ct and grade page URLs with a list of CyvavexUrlBean entries, and treats the first
 * entry in that list as the default.
 */
package cool.welearn.xsz.model.cyvavex;

import java.util.ArrayList;

public class CyvavexUrlJsonBean {
    private String ctPageUrl;
    private String gradePageUrl;
    private ArrayList<CyvavexUrlBean> urlList;

    public String getCtPageUrl() {
        return ctPageUrl;
    }

    public CyvavexUrlBean getDefaultCyvavexUrl() {
        // Returns null for an empty list, otherwise element 0, so the list's order decides which
        // URL is the default.
        return urlList.size()>0?urlList.get(0):null;
    }

    public String getGradePageUrl() {
        return gradePageUrl;
    }

    public ArrayList<CyvavexUrlBean> getUrlList() {
        return urlList;
    }

    public void setCtPageUrl(String ctPageUrl) {
        this.ctPageUrl = ctPageUrl;
    }

    public void setGradePageUrl(String gradePageUrl) {
        this.gradePageUrl = gradePageUrl;
    }

    public void setUrlList(ArrayList<CyvavexUrlBean> urlList) {
        this.urlList = urlList;
    }
}
