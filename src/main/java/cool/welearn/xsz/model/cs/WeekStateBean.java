/*
 * Pairs a week index with a checked flag; the flag starts false when only the index is given.
 */
package cool.welearn.xsz.model.cs;

/**
 * 周次状态
 */
public class WeekStateBean {
    /**
     * Boxed Integer, so setIndex accepts null even though both constructors take an int.
     */
    private Integer index;
    private boolean isChecked;

    public WeekStateBean(int index, boolean isChecked) {
        this.index = index;
        this.isChecked = isChecked;
    }

    public WeekStateBean(int index) {
        this.index = index;
        isChecked = false;
    }

    public Integer getIndex() {
        return index;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
