/*
 * Public-field holder for a banner's title, description and image path.
 */
package cool.welearn.xsz.engine.model;

public class BannerBen {
    public String desc;
    public String imagePath;
    public String title;
}
