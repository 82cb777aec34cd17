package app.timetable7;

import app.parse.BaseParser;
import app.registry.ClassRegistry;

public class FormPageChecker extends BaseParser {
    static {
        ClassRegistry.register(FormPageChecker.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("Form1") != null) {
            /* 非课表页面 */
            context.getParseResult().code = 100103;
            context.getParseResult().message = "此页面课表数据不全！请点击右侧「学期理论课表」，看到课表后，再导入";
        } else {
            /* other error */
            context.getParseResult().code = 100100;
            context.getParseResult().message = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
            return false;
        }
        return true;
    }
}
