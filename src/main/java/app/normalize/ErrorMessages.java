/*
 * Maps numeric result codes to fixed Chinese messages for the user. The map is built once in the
 * shared `INSTANCE` and read by `ParseResult.setCode`. Codes group by their hundreds: 1000xx are
 * general errors, 1001xx course-table errors and 1002xx grade errors, while 0 means success.
 */
package app.normalize;

import java.util.HashMap;
import java.util.Map;

/**
 * 将代码和错误信息，硬核地进行关联。
 */
public class ErrorMessages {
    public static ErrorMessages INSTANCE = new ErrorMessages();
    /**
     * 存储错误代码和错误信息
     */
    public Map<Integer, String> messages = null;

    /**
     * TODO 谨慎定义错误Code
     */
    public ErrorMessages() {
        // A code not put here gives null from `get`, which then becomes the `ParseResult` message.
        this.messages = new HashMap<Integer, String>();
        messages.put(0, "成功");
        messages.put(100000, "系统异常");
        messages.put(100001, "缺少参数");
        messages.put(100002, "解析异常");
        messages.put(100003, "正在适配贵校教务系统，请稍后");
        messages.put(100004, "暂不支持此种格式");
        messages.put(100100, "无课表数据！登录教务系统看到课表后，再导入。");
        messages.put(100101, "课表数据解析异常，请联系客服");
        messages.put(100102, "贵校教务课表为图片格式，暂不支持；请手工录入课表，也很简单哟!");
        messages.put(100103, "此页面课表数据不全，请找到完整的课表后再导入");
        messages.put(100104, "课表数据格式混乱，无法解析");
        messages.put(100200, "无成绩数据！登录教务系统看到成绩后，再导入。");
        messages.put(100201, "成绩数据解析异常，请联系客服");
        messages.put(100202, "贵校教务成绩为图片格式，暂不支持；请手工录入成绩，也很简单哟!");
    }
}
