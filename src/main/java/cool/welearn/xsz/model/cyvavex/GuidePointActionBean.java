package cool.welearn.xsz.model.cyvavex;

/**
 * The action a guide point offers: name says what it does ("copy" puts arg on the clipboard),
 * arg is its value, hint the text shown on the action view.
 */
public class GuidePointActionBean {

    private String name;
    private String arg;
    private String hint;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getArg() {
        return arg == null ? "" : arg;
    }

    public String getHint() {
        return hint == null ? "" : hint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
