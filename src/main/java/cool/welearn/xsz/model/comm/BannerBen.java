/*
 * Plain data holder for a banner's image path, title and description.
 */
package cool.welearn.xsz.model.comm;

/**
 * Banner
 */
public class BannerBen {
    public String imagePath;
    public String title;
    public String desc;
}
