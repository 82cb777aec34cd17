/*
 * Holds one guide point: an optional action, an image reference, a lead line and body text, with
 * getters that turn missing values into empty strings.
 */
package cool.welearn.xsz.model.cyvavex;

import picker.PickerDialogs;

public class GuidePointBean {

    private GuidePointActionBean action;
    private String img;
    private String lead;
    private String text;

    public GuidePointActionBean getAction() {
        return action;
    }

    public String getImg() {
        return img;
    }

    /**
     * Passes img to PickerDialogs.getFileUrl only when it is non-null and non-empty; otherwise it
     * returns an empty string without calling the resolver.
     */
    public String getImgUrl() {
        if(img!=null&&img.length()>0){
            return PickerDialogs.getFileUrl(img);
        }
        return "";
    }

    public String getLead() {
        if(lead==null){
            return "";
        }
        return lead;
    }

    public String getText() {
        if(text==null){
            return "";
        }
        return text;
    }

    /**
     * Returns false when no action is set or the action's name is empty, so callers can check it
     * before reading getAction.
     */
    public boolean hasAction(){
        return action!=null&&action.getName().length()>0;
    }

    public void setAction(GuidePointActionBean action) {
        this.action = action;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public void setText(String text) {
        this.text = text;
    }
}
