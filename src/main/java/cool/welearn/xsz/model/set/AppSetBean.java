package cool.welearn.xsz.model.set;

import androidx.appcompat.app.AppCompatDelegate;

public class AppSetBean {
    private  boolean isInDarkMode = false;

    public AppSetBean(){
        // Starts in dark mode only when the default night mode is MODE_NIGHT_YES; setInDarkMode can change it afterwards.
        isInDarkMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }


    public boolean isInDarkMode() {
        return isInDarkMode;
    }

    public void setInDarkMode(boolean inDarkMode) {
        isInDarkMode = inDarkMode;
    }
}
