/*
 * Common base for response models, holding the shared code and msg fields.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;

/**
 * 服务端返回结果时，必须先解析REST协议中的code和msg字段，判断结果是否正确，再去使用业务相关的字段
 */
public class BaseResponse implements Serializable {
    public String code;
    public String msg;
}
