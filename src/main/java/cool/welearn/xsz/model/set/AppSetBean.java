package cool.welearn.xsz.model.set;

import d.h_2;

public class AppSetBean {
    private  boolean isInDarkMode = false;

    public AppSetBean(){
        // Starts in dark mode only when h_2.a equals 2; setInDarkMode can change it afterwards.
        isInDarkMode = h_2.a == 2;
    }


    public boolean isInDarkMode() {
        return isInDarkMode;
    }

    public void setInDarkMode(boolean inDarkMode) {
        isInDarkMode = inDarkMode;
    }
}
