package cool.welearn.xsz.model.comm;

/**
 * EventBus event posted when WeChat reports a share as sent. Its subscribers (the main screen,
 * the reward plan) only react to its arrival.
 */
public class WxShareEvent {

    /**
     * The transaction the share request was sent with ("webpage", "miniProgram" ...), when known.
     */
    public final String transaction;

    public WxShareEvent(String transaction) {
        this.transaction = transaction;
    }
}
