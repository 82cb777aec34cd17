/*
 * Response envelope holding a numeric status code and a message text.
 */
package cool.welearn.xsz.model.net;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public int code;
    public String msg;
}
