/*
 * Response adding one collection flag holder to the inherited code and msg; getCollection returns
 * null until it is set.
 */
package cool.welearn.xsz.model.paper;

import cool.welearn.xsz.model.net.BaseResponse;

public class UsrCollectionResponse  extends BaseResponse{

    private UsrCollectionBean collection;


    public UsrCollectionBean getCollection() {
        return collection;
    }

    public void setCollection(UsrCollectionBean collection) {
        this.collection = collection;
    }
}
