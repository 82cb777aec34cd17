/*
 * BaseResponse subclass that adds a single generic data payload of type T.
 */
package cool.welearn.xsz.model.comm;

import cool.welearn.xsz.model.net.BaseResponse;

public class TestResponse<T> extends BaseResponse {
    public T data;
}
