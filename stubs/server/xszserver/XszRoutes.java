/*
 * The routes of the server stand-in (see XszServer): one line or a few per path of net/XszApi.
 */
package xszserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.LongPredicate;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static xszserver.XszServer.num;
import static xszserver.XszServer.ofUsr;
import static xszserver.XszServer.str;

final class XszRoutes {

    private XszRoutes() {
    }

    static void register(XszServer s) {
        account(s);
        courseTable(s);
        grades(s);
        imports(s);
        reminds(s);
        rules(s);
        social(s);
        membership(s);
        papers(s);
        misc(s);
    }

    static JsonObject profile(XszServer s, long usrId) {
        return s.find("profile", usrId, o -> true);
    }

    static JsonObject login(XszServer s, long usrId, boolean isRegister) {
        return s.ok("usrId", usrId, "sessionKey", s.sessions.get(usrId),
                "isInitProfile", profile(s, usrId).get("instId").getAsLong() > 0, "isRegister", isRegister);
    }

    static void checkCode(XszServer s, JsonObject p) {
        String key = str(p, "countryCode") + str(p, "mobilePhone");
        String code = s.verifyCodes.get(key);
        if (code == null || !code.equals(str(p, "verifyCode"))) {
            throw new XszServer.Fail(10002, "验证码错误");
        }
        s.verifyCodes.remove(key);
    }

    static void account(XszServer s) {
        s.publicRoute("usr/sendVerifyCode", (u, p, ex) -> {
            // The six-digit code is only kept in memory, keyed by country code plus phone number,
            // and printed to the server's log, so nothing reaches the phone and a tester has to
            // read the code from the log to log in or bind a number.
            String code = String.format("%06d", s.random.nextInt(1_000_000));
            s.verifyCodes.put(str(p, "countryCode") + str(p, "mobilePhone"), code);
            s.log.println("verify code for +" + str(p, "countryCode") + " " + str(p, "mobilePhone") + ": " + code);
            return s.ok();
        });
        s.publicRoute("usr/loginByPhone", (u, p, ex) -> {
            checkCode(s, p);
            JsonObject user = s.list("profile", o -> o.get("mobilePhone").getAsString().equals(str(p, "mobilePhone")))
                    .stream().findFirst().orElse(null);
            boolean isRegister = user == null;
            if (isRegister) {
                user = s.bean("UsrProfileBean", null);
                user.addProperty("mobilePhone", str(p, "mobilePhone"));
                user.addProperty("nickName", "用户" + str(p, "mobilePhone").substring(Math.max(0, str(p, "mobilePhone").length() - 4)));
                s.insert("profile", "usrId", 0, user);
                user.addProperty("id", user.get("usrId").getAsLong());
            }
            long usrId = user.get("usrId").getAsLong();
            s.sessions.put(usrId, s.hex(16));
            return login(s, usrId, isRegister);
        });
        // WeChat login always fails here with 10003, so phone login through loginByPhone is the
        // only route in this server that creates an account.
        s.publicRoute("usr/loginByWechatOAuth", (u, p, ex) -> XszServer.fail(10003, "微信登录不可用，请用手机号登录"));
        s.publicRoute("monitor/reportClientException", (u, p, ex) -> {
            s.log.println("client exception: " + p);
            return s.ok();
        });
        // Binding WeChat always fails here with 10003, so no WeChat link is ever stored for a
        // user.
        s.route("usr/bindWechatOAuth", (u, p, ex) -> XszServer.fail(10003, "微信绑定不可用"));
        s.route("usr/checkSession", (u, p, ex) -> s.ok("isInitProfile", profile(s, u).get("instId").getAsLong() > 0));
        s.route("usr/getUsrProfile", (u, p, ex) -> s.ok("usrProfile", profile(s, num(p, "usrId") > 0 ? num(p, "usrId") : u)));
        s.route("usr/getUsrPublic", (u, p, ex) -> {
            JsonObject usr = profile(s, num(p, "usrId") > 0 ? num(p, "usrId") : u);
            JsonObject pub = s.bean("UsrPublicBean", usr);
            pub.addProperty("publicId", usr.get("usrId").getAsLong());
            pub.addProperty("publicName", usr.get("nickName").getAsString());
            return s.ok("usrPublic", pub);
        });
        s.route("usr/initUsrProfile", (u, p, ex) -> {
            JsonObject inst = s.find("inst", num(p, "instId"), o -> true);
            JsonObject usr = profile(s, u);
            usr.addProperty("instId", inst.get("instId").getAsLong());
            usr.addProperty("instName", inst.get("instName").getAsString());
            usr.addProperty("instType", inst.get("instType").getAsString());
            usr.addProperty("studentType", str(p, "studentType"));
            s.stamp(usr);
            return s.ok();
        });
        s.route("usr/updateUsrProfile", (u, p, ex) -> {
            JsonObject usr = profile(s, u);
            for (String k : new String[]{"headIcon", "nickName", "studentType", "studentNo", "cyvavexAccount"}) {
                if (p.has(k) && !p.get(k).isJsonNull()) {
                    usr.add(k, p.get(k));
                }
            }
            if (num(p, "instId") > 0 && num(p, "instId") != usr.get("instId").getAsLong()) {
                JsonObject inst = s.find("inst", num(p, "instId"), o -> true);
                usr.addProperty("instId", inst.get("instId").getAsLong());
                usr.addProperty("instName", inst.get("instName").getAsString());
                usr.addProperty("instType", inst.get("instType").getAsString());
            }
            s.stamp(usr);
            return s.ok();
        });
        s.route("usr/bindMobilePhone", (u, p, ex) -> {
            checkCode(s, p);
            if (!s.list("profile", o -> o.get("mobilePhone").getAsString().equals(str(p, "mobilePhone"))
                    && o.get("usrId").getAsLong() != u).isEmpty()) {
                throw new XszServer.Fail(10005, "该手机号已绑定其他账号");
            }
            s.stamp(profile(s, u)).addProperty("mobilePhone", str(p, "mobilePhone"));
            return login(s, u, false);
        });
        s.route("usr/getUsrWechatMap", (u, p, ex) -> {
            // The answer is always the default WeChatMapResponse bean, because no route here
            // records any WeChat mapping.
            return XszServer.ok(s.bean("WeChatMapResponse", null));
        });
        s.route("usr/reportUsrDevice", (u, p, ex) -> {
            s.table("device").put(u, p);
            return s.ok();
        });
        s.route("usr/removeUsr", (u, p, ex) -> {
            s.store.values().forEach(t -> t.values().removeIf(o -> o.has("usrId") && o.get("usrId").getAsLong() == u));
            s.table("device").remove(u);
            s.sessions.remove(u);
            return s.ok();
        });
    }

    // ---- course tables: one IN_USE per user; every write answers the whole table ----

    static JsonObject ct(XszServer s, long u, JsonObject p) {
        return s.find("ct", num(p, "ctId"), o -> o.get("usrId").getAsLong() == u && !o.get("status").getAsString().equals("DELETE"));
    }

    static JsonObject ctAnswer(XszServer s, JsonObject ct) {
        return s.ok("ctInfo", s.stamp(ct));
    }

    static void useCt(XszServer s, long u, JsonObject ct) {
        for (JsonObject o : s.list("ct", ofUsr(u))) {
            if (o.get("status").getAsString().equals("IN_USE")) {
                s.stamp(o).addProperty("status", "NO_USE");
            }
        }
        ct.addProperty("status", "IN_USE");
    }

    static JsonObject newCt(XszServer s, long u, JsonObject p) {
        JsonObject ct = s.bean("CtInfoBean", p);
        ct.addProperty("instId", profile(s, u).get("instId").getAsLong());
        ct.addProperty("beginTs", XszServer.seconds(ct.get("beginTs").getAsLong()));
        useCt(s, u, ct);
        return s.insert("ct", "ctId", u, ct);
    }

    static JsonArray courses(JsonObject ct) {
        return ct.getAsJsonObject("courseInstanceJson").getAsJsonArray("courseInstanceList");
    }

    static JsonObject course(XszServer s, JsonObject p) {
        JsonObject ci = s.bean("CourseInstanceBean", p);
        JsonArray schedules = new JsonArray();
        for (JsonElement e : ci.getAsJsonArray("scheduleList")) {
            schedules.add(s.bean("CourseScheduleBean", e.getAsJsonObject()));
        }
        ci.add("scheduleList", schedules);
        if (ci.get("courseId").getAsString().isEmpty()) {
            ci.addProperty("courseId", String.valueOf(s.newId()));
        }
        return ci;
    }

    static int courseIndex(JsonObject ct, String courseId) {
        JsonArray list = courses(ct);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("courseId").getAsString().equals(courseId)) {
                return i;
            }
        }
        throw new XszServer.Fail(10004, "课程不存在");
    }

    static void courseTable(XszServer s) {
        s.route("courseTable/getUsrCtList", (u, p, ex) -> s.ok("ctList",
                s.list("ct", o -> o.get("usrId").getAsLong() == u && !o.get("status").getAsString().equals("DELETE"))));
        s.route("courseTable/getCtInfo", (u, p, ex) -> s.ok("ctInfo",
                s.find("ct", num(p, "ctId"), o -> !o.get("status").getAsString().equals("DELETE"))));
        s.route("courseTable/getUsrInUseCt", (u, p, ex) -> s.ok("ctInfo", s.list("ct",
                o -> o.get("usrId").getAsLong() == u && o.get("status").getAsString().equals("IN_USE"))
                .stream().findFirst().orElse(s.bean("CtInfoBean", null))));
        s.route("courseTable/setUserUseCt", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            useCt(s, u, ct);
            return ctAnswer(s, ct);
        });
        s.route("courseTable/createCt", (u, p, ex) -> s.ok("ctInfo", newCt(s, u, p)));
        s.route("courseTable/createCtForJwImport", (u, p, ex) -> {
            // starts as the create screen starts a table: this week's Monday, the week count of the bean's
            // default (the screen's too) and the first section-time template of the user's institution
            JsonObject named = new JsonObject();
            named.addProperty("ctName", "导入的课表");
            Calendar monday = Calendar.getInstance();
            monday.set(Calendar.HOUR_OF_DAY, 0);
            monday.set(Calendar.MINUTE, 0);
            monday.set(Calendar.SECOND, 0);
            monday.set(Calendar.MILLISECOND, 0);
            // weeks begin on Monday, so a Sunday goes back six days
            monday.add(Calendar.DATE, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            named.addProperty("beginDate", new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime()));
            named.addProperty("beginTs", monday.getTimeInMillis() / 1000);
            JsonObject sections = sectionTimes(s, profile(s, u).get("instId").getAsLong()).get(0).getAsJsonObject().deepCopy();
            named.add("sectionCount", sections.get("sectionCount"));
            named.add("sectionJson", sections.get("sectionJson"));
            return s.ok("ctInfo", newCt(s, u, named));
        });
        s.route("courseTable/modifyCtInfo", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            String status = ct.get("status").getAsString();
            XszServer.merge(ct, p).addProperty("status", status);
            ct.addProperty("beginTs", XszServer.seconds(ct.get("beginTs").getAsLong()));
            return ctAnswer(s, ct);
        });
        s.route("courseTable/modifyCtSectionInfo", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            XszServer.merge(ct, p.has("sectionCount") ? p : only(p, "sectionJson"));
            ct.addProperty("sectionCount", ct.getAsJsonObject("sectionJson").getAsJsonArray("sectionTimeList").size());
            return ctAnswer(s, ct);
        });
        s.route("courseTable/modifyCtSet", (u, p, ex) -> ctAnswer(s, XszServer.merge(ct(s, u, p), only(p, "ctSet"))));
        s.route("courseTable/deleteCt", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            boolean inUse = ct.get("status").getAsString().equals("IN_USE");
            s.stamp(ct).addProperty("status", "DELETE");
            if (inUse) {
                s.list("ct", o -> o.get("usrId").getAsLong() == u && o.get("status").getAsString().equals("NO_USE"))
                        .stream().reduce((a, b) -> b).ifPresent(o -> s.stamp(o).addProperty("status", "IN_USE"));
            }
            return s.ok();
        });
        s.route("courseTable/addCtImg", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            ct.getAsJsonObject("ctImgJson").getAsJsonArray("ctImgList").add(str(p, "cosImagePath"));
            return ctAnswer(s, ct);
        });
        s.route("courseTable/deleteCtImg", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            ct.getAsJsonObject("ctImgJson").getAsJsonArray("ctImgList").remove(p.get("cosImagePath"));
            return ctAnswer(s, ct);
        });
        s.route("courseTable/addCiToCt", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            JsonObject ci = course(s, p);
            ci.addProperty("courseId", String.valueOf(s.newId()));
            courses(ct).add(ci);
            return ctAnswer(s, ct);
        });
        s.route("courseTable/modifyCiOnCt", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            courses(ct).set(courseIndex(ct, str(p, "courseId")), course(s, p));
            return ctAnswer(s, ct);
        });
        s.route("courseTable/deleteCiFromCt", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            courses(ct).remove(courseIndex(ct, str(p, "courseId")));
            return ctAnswer(s, ct);
        });
    }

    /** Only the named keys of p (so that a partial write leaves the other fields as they are). */
    static JsonObject only(JsonObject p, String... keep) {
        JsonObject o = new JsonObject();
        for (String k : keep) {
            if (p.has(k)) {
                o.add(k, p.get(k));
            }
        }
        return o;
    }

    static void grades(XszServer s) {
        s.route("grade/getUsrGradeList", (u, p, ex) -> s.ok("gradeList", s.list("grade", ofUsr(u))));
        s.route("grade/getGradeInfo", (u, p, ex) -> s.ok("gradeInfo", s.own("grade", num(p, "gradeId"), u)));
        s.route("grade/createGrade", (u, p, ex) -> s.ok("gradeInfo", newGrade(s, u, p)));
        s.route("grade/modifyGradeInfo", (u, p, ex) -> s.ok("gradeInfo",
                s.stamp(XszServer.merge(s.own("grade", num(p, "gradeId"), u), without(p, "gradeId", "usrId")))));
        s.route("grade/deleteGrade", (u, p, ex) -> s.delete("grade", num(p, "gradeId"), u));
    }

    static JsonObject newGrade(XszServer s, long u, JsonObject p) {
        JsonObject g = s.bean("GradeInfoBean", without(p, "gradeId"));
        g.addProperty("instId", profile(s, u).get("instId").getAsLong());
        g.addProperty("status", "NORMAL");
        return s.insert("grade", "gradeId", u, g);
    }

    static JsonObject without(JsonObject p, String... keys) {
        JsonObject o = p.deepCopy();
        for (String k : keys) {
            o.remove(k);
        }
        return o;
    }

    // ---- import from the school system: the app parses the page itself; the server keeps the result ----

    static void imports(XszServer s) {
        s.route("cyvavex/getQualeVikGuide", (u, p, ex) -> guide(s, u, p));
        s.route("cyvavex/getPrinoMexGuide", (u, p, ex) -> guide(s, u, p));
        s.route("cyvavex/getCyvavexForImportCt", (u, p, ex) -> jw(s, u, "CtJwResponse"));
        s.route("cyvavex/getCyvavexForImportGrade", (u, p, ex) -> jw(s, u, "GradeJwResponse"));
        s.route("cyvavex/importCtByClientParseHtml", (u, p, ex) -> {
            JsonObject ct = ct(s, u, p);
            JsonObject parsed = s.bean("ImportCtByServerResponse", p);
            for (String k : new String[]{"collegeYearBegin", "collegeYearEnd", "semester"}) {
                ct.add(k, parsed.get(k));
            }
            if (num(p, "sectionCount") > 0) {
                ct.addProperty("sectionCount", num(p, "sectionCount"));
                // the times follow, where the table's are for another number of sections and a template fits
                if (ct.getAsJsonObject("sectionJson").getAsJsonArray("sectionTimeList").size() != num(p, "sectionCount")) {
                    for (JsonElement e : sectionTimes(s, ct.get("instId").getAsLong())) {
                        if (e.getAsJsonObject().get("sectionCount").getAsLong() == num(p, "sectionCount")) {
                            ct.add("sectionJson", e.getAsJsonObject().get("sectionJson").deepCopy());
                            break;
                        }
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : courses(parsed)) {
                list.add(course(s, e.getAsJsonObject()));
            }
            courses(ct).addAll(list);
            s.stamp(ct);
            parsed.add("courseInstanceJson", ct.get("courseInstanceJson"));
            parsed.addProperty("ctId", ct.get("ctId").getAsLong());
            parsed.addProperty("parseResult", num(p, "parseCode") == 0 ? "Success" : "Fail");
            return XszServer.ok(parsed);
        });
        s.route("cyvavex/importGradeByClientParseHtml", (u, p, ex) -> {
            JsonObject sent = new JsonObject();
            sent.add("gradeJson", s.bean("GradeListResponse", null));
            JsonObject gradeJson = XszServer.merge(sent, only(p, "gradeJson")).getAsJsonObject("gradeJson");
            JsonArray imported = new JsonArray();
            for (JsonElement e : gradeJson.getAsJsonArray("gradeList")) {
                JsonObject g = e.getAsJsonObject();
                String courseId = str(g, "courseId");
                JsonObject old = courseId.isEmpty() ? null : s.list("grade", o -> o.get("usrId").getAsLong() == u
                        && o.get("courseId").getAsString().equals(courseId)).stream().findFirst().orElse(null);
                imported.add(old != null ? s.stamp(XszServer.merge(old, without(g, "gradeId", "usrId"))) : newGrade(s, u, g));
            }
            JsonObject answer = s.ok("parseResult", num(p, "parseCode") == 0 ? "Success" : "Fail",
                    "parseDesc", str(p, "parseDesc"), "cyvavexUrl", str(p, "cyvavexUrl"));
            JsonObject list = new JsonObject();
            list.add("gradeList", imported);
            answer.add("gradeJson", list);
            return answer;
        });
        for (String path : new String[]{"cyvavex/importCtByServerParseHtml", "cyvavex/importGradeByServerParseHtml",
                "cyvavex/parseCtImgByOcr", "cyvavex/modifyCtImgOcrResult"}) {
            // Server-side page parsing and image OCR always fail here with 10006, so only the two
            // import routes where the app sends what it parsed itself change any stored data.
            s.route(path, (u, p, ex) -> XszServer.fail(10006, "服务器不能解析网页或图片，请在本机导入"));
        }
    }

    static JsonObject guide(XszServer s, long u, JsonObject p) {
        JsonObject guides = s.seed.getAsJsonObject("guides");
        JsonObject g = guides.has(str(p, "guideType")) ? guides.getAsJsonObject(str(p, "guideType")).deepCopy()
                : s.bean("QualeVikGuideResponse", null);
        // the school system's kinds in the seed are all ones the app's own parsers read, on the phone as on the
        // PC site; a college whose system isn't known yet waits for it, other schools have no such system
        JsonObject usr = profile(s, u);
        String status = s.seed.getAsJsonObject("cyvavex").has(usr.get("instId").getAsString()) ? "WaitVerify"
                : usr.get("instType").getAsString().equals("COLLEGE") ? "WaitHtmlDownload" : "NoAdapt_OutScope";
        g.getAsJsonObject("guideSummary").addProperty("pcAdaptStatus", status);
        g.getAsJsonObject("guideSummary").addProperty("appAdaptStatus", status);
        return XszServer.ok(g);
    }

    static JsonObject jw(XszServer s, long u, String type) {
        JsonObject usr = profile(s, u);
        JsonObject jw = s.bean(type, s.seed.getAsJsonObject("cyvavex").getAsJsonObject(usr.get("instId").getAsString()));
        JsonObject inst = s.table("inst").get(usr.get("instId").getAsLong());
        if (inst != null) {
            jw.add("instName", inst.get("instName"));
            jw.add("instNamePinyin", inst.get("instNamePinyin"));
        }
        return XszServer.ok(jw);
    }

    // ---- reminds (seconds) and repeat reminds ----

    static void reminds(XszServer s) {
        s.route("remind/createRemind", (u, p, ex) -> {
            JsonObject r = s.bean("RemindInfoBean", without(p, "remindId", "status"));
            r.addProperty("status", "TODO");
            r.addProperty("occurTs", XszServer.seconds(r.get("occurTs").getAsLong()));
            return s.ok("remindInfo", s.insert("remind", "remindId", u, r));
        });
        s.route("remind/modifyRemindInfo", (u, p, ex) -> {
            JsonObject r = XszServer.merge(s.own("remind", num(p, "remindId"), u), without(p, "status", "usrId"));
            r.addProperty("occurTs", XszServer.seconds(r.get("occurTs").getAsLong()));
            return s.ok("remindInfo", s.stamp(r));
        });
        s.route("remind/updateRemindStatus", (u, p, ex) -> {
            JsonObject r = s.own("remind", num(p, "remindId"), u);
            r.addProperty("status", str(p, "status"));
            return s.ok("remindInfo", s.stamp(r));
        });
        s.route("remind/deleteRemind", (u, p, ex) -> s.delete("remind", num(p, "remindId"), u));
        s.route("remind/getRemindInfo", (u, p, ex) -> s.ok("remindInfo", s.own("remind", num(p, "remindId"), u)));
        s.route("remind/getUsrTodoRemind", (u, p, ex) -> reminds(s, u, "TODO", r -> true));
        s.route("remind/getUsrDoneRemind", (u, p, ex) -> reminds(s, u, "DONE", r -> true));
        s.route("remind/getUsrTodoRemindForExam", (u, p, ex) -> reminds(s, u, "TODO",
                r -> r.get("remindType").getAsString().equals("EXAM")));
        s.route("remind/getUsrTodoRemindPeriodForHomeShow", (u, p, ex) -> {
            long begin = XszServer.seconds(num(p, "beginTs"));
            long end = XszServer.seconds(num(p, "endTs"));
            // shown from rmHomePreShow days before it occurs until it is done
            return reminds(s, u, "TODO", r -> r.get("occurTs").getAsLong() >= begin
                    && r.get("occurTs").getAsLong() - r.get("rmHomePreShow").getAsLong() * 86400 <= end);
        });
        s.route("remindRepeat/createRemind", (u, p, ex) -> {
            JsonObject r = s.bean("RemindRepeatInfoBean", without(p, "remindId"));
            return s.ok("remindInfo", nextOccur(s.insert("remindRepeat", "remindId", u, r)));
        });
        s.route("remindRepeat/modifyRemindInfo", (u, p, ex) -> s.ok("remindInfo",
                nextOccur(s.stamp(XszServer.merge(s.own("remindRepeat", num(p, "remindId"), u), without(p, "usrId"))))));
        s.route("remindRepeat/deleteRemind", (u, p, ex) -> s.delete("remindRepeat", num(p, "remindId"), u));
        s.route("remindRepeat/getRemindInfo", (u, p, ex) -> s.ok("remindInfo", nextOccur(s.own("remindRepeat", num(p, "remindId"), u))));
        s.route("remindRepeat/getUsrRepeatRemind", (u, p, ex) -> s.ok("remindList", s.list("remindRepeat", ofUsr(u)).stream()
                .map(r -> {
                    JsonObject item = s.bean("RemindInfoBean", nextOccur(r));
                    item.addProperty("repeatRemindId", r.get("remindId").getAsLong());
                    item.addProperty("repeatMode", "REPEAT");
                    return item;
                }).collect(Collectors.toList())));
    }

    static JsonObject reminds(XszServer s, long u, String status, Predicate<JsonObject> which) {
        return s.ok("remindList", s.list("remind", r -> r.get("usrId").getAsLong() == u
                && r.get("status").getAsString().equals(status) && which.test(r)).stream()
                .sorted(Comparator.comparingLong(r -> r.get("occurTs").getAsLong())).collect(Collectors.toList()));
    }

    /** Sets occurTimeCurrent (and occurTimes) to the first occurrence from now on. */
    static JsonObject nextOccur(JsonObject r) {
        String first = r.get("occurTimeFirst").getAsString();
        for (String format : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(format);
            f.setLenient(false);
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(f.parse(first));
                int unit = Map.of("DAY", Calendar.DAY_OF_MONTH, "WEEK", Calendar.WEEK_OF_YEAR, "MONTH", Calendar.MONTH,
                        "YEAR", Calendar.YEAR).getOrDefault(r.get("repeatUnit").getAsString(), Calendar.DAY_OF_MONTH);
                int step = Math.max(1, r.get("repeatInterval").getAsInt());
                int times = 1;
                long now = System.currentTimeMillis();
                while (c.getTimeInMillis() < now && times < 100_000) {
                    c.add(unit, step);
                    times++;
                }
                r.addProperty("occurTimeCurrent", f.format(c.getTime()));
                r.addProperty("occurTimes", times);
                return r;
            } catch (ParseException e) {
                // try the next format
            }
        }
        r.addProperty("occurTimeCurrent", first);
        return r;
    }

    // ---- phone-usage rules and scores ----

    static void rules(XszServer s) {
        s.route("rule/getStandardRuleList", (u, p, ex) -> s.ok("ruleList", s.list("rule", r -> r.get("usrId").getAsLong() == 0
                && r.get("teamId").getAsLong() == 0)));
        s.route("rule/getRule", (u, p, ex) -> s.ok("rule", s.find("rule", num(p, "ruleId"), r -> true)));
        s.route("rule/getRuleForUsr", (u, p, ex) -> s.ok("rule", ruleOf(s, "usrId", u)));
        s.route("rule/getRuleForTeam", (u, p, ex) -> s.ok("rule", ruleOf(s, "teamId", num(p, "teamId"))));
        s.route("rule/updateRuleForUsr", (u, p, ex) -> s.ok("rule", saveRule(s, "usrId", u, p)));
        s.route("rule/updateRuleForTeam", (u, p, ex) -> s.ok("rule", saveRule(s, "teamId", num(p, "teamId"), p)));
        s.route("rule/addScore", (u, p, ex) -> {
            JsonObject score = s.list("score", o -> o.get("usrId").getAsLong() == u && o.get("teamId").getAsLong() == num(p, "teamId")
                    && o.get("scoreDate").getAsString().equals(str(p, "scoreDate"))).stream().findFirst().orElse(null);
            if (score == null) {
                score = s.insert("score", "scoreId", u, s.bean("RuleScoreBean", null));
            }
            XszServer.merge(score, without(p, "usrId")).addProperty("usrNickName", profile(s, u).get("nickName").getAsString());
            return s.ok("score", s.stamp(score));
        });
        s.route("rule/getScoreListForUsr", (u, p, ex) -> s.ok("scoreList", scores(s, p,
                o -> o.get("usrId").getAsLong() == (num(p, "usrId") > 0 ? num(p, "usrId") : u))));
        s.route("rule/getScoreListForTeam", (u, p, ex) -> {
            List<JsonObject> list = scores(s, p, o -> o.get("teamId").getAsLong() == num(p, "teamId"));
            list.sort(Comparator.comparingInt((JsonObject o) -> o.get("scoreFinal").getAsInt()).reversed());
            for (int i = 0; i < list.size(); i++) {
                list.get(i).addProperty("scoreFinalRank", i + 1);
            }
            return s.ok("scoreList", list);
        });
    }

    static JsonObject ruleOf(XszServer s, String ownerKey, long owner) {
        // an owner without a rule of its own starts from the first standard rule
        return s.list("rule", r -> r.get(ownerKey).getAsLong() == owner).stream().findFirst()
                .orElseGet(() -> saveRule(s, ownerKey, owner, s.seed.getAsJsonArray("ruleList").get(0).getAsJsonObject()));
    }

    static JsonObject saveRule(XszServer s, String ownerKey, long owner, JsonObject p) {
        JsonObject rule = s.list("rule", r -> r.get(ownerKey).getAsLong() == owner).stream().findFirst().orElse(null);
        if (rule == null) {
            // own rules are numbered apart from the standard ones (the app takes rule_id < 100001 as standard)
            long id = 100000 + s.newId();
            rule = s.bean("PhoneUsageRuleBean", null);
            rule.addProperty("ruleId", id);
            s.table("rule").put(id, rule);
        }
        XszServer.merge(rule, without(p, "ruleId", "usrId", "teamId")).addProperty(ownerKey, owner);
        return s.stamp(rule);
    }

    static List<JsonObject> scores(XszServer s, JsonObject p, Predicate<JsonObject> which) {
        String begin = str(p, "scoreDateBegin");
        String end = str(p, "scoreDateEnd");
        return s.list("score", o -> which.test(o) && (begin.isEmpty() || o.get("scoreDate").getAsString().compareTo(begin) >= 0)
                && (end.isEmpty() || o.get("scoreDate").getAsString().compareTo(end) <= 0));
    }

    // ---- teams, friends, posts: created in WeChat pages, so only what an operator stores is there ----

    static void social(XszServer s) {
        s.route("team/getUsrTeamList", (u, p, ex) -> s.ok("teamList", s.list("team", t -> !s.list("member",
                m -> m.get("teamId").getAsLong() == t.get("teamId").getAsLong() && m.get("memberId").getAsLong() == u).isEmpty())));
        s.route("team/getTeamInfo", (u, p, ex) -> s.ok("teamInfo", s.find("team", num(p, "teamId"), t -> true)));
        s.route("teamMember/getTeamMemberList", (u, p, ex) -> s.ok("memberList",
                s.list("member", m -> m.get("teamId").getAsLong() == num(p, "teamId"))));
        s.route("courseTable/getTeamCtInfo", (u, p, ex) -> {
            // a team's table is the one its creator uses
            long creator = s.find("team", num(p, "teamId"), t -> true).get("creatorId").getAsLong();
            return s.ok("ctInfo", s.list("ct", o -> o.get("usrId").getAsLong() == creator
                    && o.get("status").getAsString().equals("IN_USE")).stream().findFirst().orElse(s.bean("CtInfoBean", null)));
        });
        s.route("punch/getPunchPlanList", (u, p, ex) -> s.ok("punchPlanList", s.list("punchPlan", ofTeam(p))));
        s.route("punch/getPunchSegmentList", (u, p, ex) -> s.ok("punchSegmentList", s.list("punchSegment", ofTeam(p))));
        s.route("punch/getUsrPunchInfo", (u, p, ex) -> s.ok("punchPlanList", s.list("punchPlan", inTeamOf(s, u)),
                "punchSegmentList", s.list("punchSegment", inTeamOf(s, u))));
        s.route("punch/getUsrPunchLogList", (u, p, ex) -> s.ok("punchLogList", s.list("punchLog", o -> ofTeam(p).test(o)
                && o.get("usrId").getAsLong() == u && (str(p, "punchDate").isEmpty() || str(o, "punchDate").equals(str(p, "punchDate"))))));
        s.route("punch/addPunchLog", (u, p, ex) -> {
            JsonObject segment = s.find("punchSegment", num(p, "punchSegmentId"), inTeamOf(s, u));
            JsonObject log = s.bean("PunchLogBean", without(p, "logId", "usrId", "punchTimeReal", "punchTimeRealTs"));
            log.add("teamId", segment.get("teamId"));
            log.add("punchPlanId", segment.get("planId"));
            Calendar now = Calendar.getInstance();
            log.addProperty("punchTimeReal", s.now());
            log.addProperty("punchTimeRealTs", now.getTimeInMillis() / 1000);
            judgePunch(log, segment, now);
            return s.ok("punchLog", s.insert("punchLog", "logId", u, log));
        });
        s.route("friend/getUsrFriendList", (u, p, ex) -> s.ok("friendList", friends(s, u)));
        s.route("friend/getUsrFriendList_Top", (u, p, ex) -> s.ok("friendList", friends(s, u)));
        s.route("friend/getFriendInfo", (u, p, ex) -> s.ok("friendInfo", friends(s, u).stream()
                .filter(f -> f.get("friendId").getAsLong() == num(p, "friendId")).findFirst()
                .orElseThrow(() -> new XszServer.Fail(10004, "不是好友"))));
        s.route("friend/getUsrPostRecvRecent", (u, p, ex) -> s.ok("post", latestPost(s, a -> friends(s, u).stream()
                .anyMatch(f -> f.get("friendId").getAsLong() == a))));
        s.route("friend/getUsrPostRecvRecent_Author", (u, p, ex) -> s.ok("post", latestPost(s, a -> a == num(p, "authorId"))));
    }

    /**
     * The punch result as the app reads it (PunchBase), a flag a position: late, early, missing, invalid device, then
     * three it shows no hint for. Only the time can be judged here: inside the segment's times (its last minute
     * included) is on time, after them late, before them early. A punch that came isn't missing, and the request
     * carries nothing that tells one device from another, so those flags and the rest stay clear.
     */
    static void judgePunch(JsonObject log, JsonObject segment, Calendar now) {
        String begin = str(segment, "punchTimeBegin");
        String end = str(segment, "punchTimeEnd");
        long late = 0;
        long early = 0;
        if (!begin.isEmpty() && !end.isEmpty()) {
            long beginTs = secondOfDay(begin);
            long endTs = secondOfDay(end);
            long at = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
            late = Math.max(0, at - (endTs + 59));
            early = Math.max(0, beginTs - at);
            log.addProperty("punchTimeNormalBegin", begin);
            log.addProperty("punchTimeNormalBeginTs", beginTs);
            log.addProperty("punchTimeNormalEnd", end);
            log.addProperty("punchTimeNormalEndTs", endTs);
        }
        log.addProperty("punchLateSecond", late);
        log.addProperty("punchEarlySecond", early);
        log.addProperty("punchResult", (late > 0 ? "1" : "0") + (early > 0 ? "1" : "0") + "00000");
    }

    /** "08:30" as seconds from midnight. */
    static long secondOfDay(String hhmm) {
        String[] parts = hhmm.split(":");
        return Long.parseLong(parts[0].trim()) * 3600 + Long.parseLong(parts[1].trim()) * 60;
    }

    static Predicate<JsonObject> ofTeam(JsonObject p) {
        return o -> o.get("teamId").getAsLong() == num(p, "teamId");
    }

    /** What belongs to a team the user is a member of. */
    static Predicate<JsonObject> inTeamOf(XszServer s, long u) {
        return o -> !s.list("member", m -> m.get("memberId").getAsLong() == u
                && m.get("teamId").getAsLong() == o.get("teamId").getAsLong()).isEmpty();
    }

    static List<JsonObject> friends(XszServer s, long u) {
        List<JsonObject> list = s.list("friend", ofUsr(u));
        list.sort(Comparator.comparingInt(f -> f.get("friendOrder").getAsInt()));
        return list;
    }

    /** The author's latest post, or null (none yet: the app's widgets then show their placeholder). */
    static JsonObject latestPost(XszServer s, LongPredicate author) {
        return s.list("post", o -> author.test(o.get("usrId").getAsLong())).stream()
                .max(Comparator.comparing(o -> o.get("createTime").getAsString())).orElse(null);
    }

    // ---- membership and payment: nothing is sold here, so nothing is ever paid ----

    static void membership(XszServer s) {
        s.route("membership/getMembershipFee", (u, p, ex) -> s.ok("feeList", s.seed.get("feeList")));
        s.route("membership/getMembershipRights", (u, p, ex) -> s.ok("rightsList", s.seed.get("rightsList")));
        s.route("membership/getMembershipAwardPlan", (u, p, ex) -> {
            JsonObject plan = s.seed.getAsJsonObject("awardPlan").deepCopy();
            return XszServer.ok(plan);
        });
        s.route("membership/getMembership", (u, p, ex) -> {
            // The membership is always a fresh default bean with only usrId set, and no route here
            // changes it, so no user ever holds a paid membership.
            JsonObject m = s.bean("MembershipBean", null);
            m.addProperty("usrId", u);
            return s.ok("membership", m);
        });
        s.route("membership/getMembershipLog", (u, p, ex) -> s.ok("logList", s.list("memberLog", ofUsr(u))));
        s.route("membership/createMembershipBuyOrder", (u, p, ex) -> {
            JsonObject fee = null;
            for (JsonElement e : s.seed.getAsJsonArray("feeList")) {
                if (e.getAsJsonObject().get("feeId").getAsString().equals(str(p, "feeId"))) {
                    fee = e.getAsJsonObject();
                }
            }
            if (fee == null) {
                throw new XszServer.Fail(10004, "没有这个价格");
            }
            JsonObject order = s.bean("MemberBuyOrderBean", p);
            order.addProperty("buyerId", u);
            order.addProperty("orderState", "WaitUsrPay");
            order.addProperty("monthCount", fee.get("monthCount").getAsInt());
            // Only the order is stored, with state WaitUsrPay; since payBizOrder always fails
            // here, no route moves an order to a paid state.
            order.addProperty("orderAmount", Math.round(fee.get("priceDiscount").getAsFloat()));
            order.addProperty("orderAmountOriginal", Math.round(fee.get("priceOriginal").getAsFloat()));
            return s.ok("orderInfo", s.insert("order", "orderId", 0, order));
        });
        s.route("membership/getUsrMembershipBuyOrderList", (u, p, ex) -> s.ok("orderList", orders(s, u, o -> true)));
        s.route("membership/getUsrMembershipBuyOrderList_WaitPay", (u, p, ex) -> s.ok("orderList",
                orders(s, u, o -> o.get("orderState").getAsString().equals("WaitUsrPay"))));
        s.route("membership/getMembershipBuyOrder", (u, p, ex) -> s.ok("orderInfo",
                s.find("order", num(p, "orderId"), o -> o.get("buyerId").getAsLong() == u)));
        s.route("membership/cancelMembershipBuyOrder", (u, p, ex) -> orderState(s, u, p, "Cancel"));
        s.route("membership/deleteMembershipBuyOrder", (u, p, ex) -> orderState(s, u, p, "Delete"));
        // Payment is never performed here, so every pay request fails with 10007.
        s.route("cashier/payBizOrder", (u, p, ex) -> XszServer.fail(10007, "本服务器未开通支付"));
        // The buy result is always Fail whatever order is asked about, matching payBizOrder, which
        // never succeeds.
        s.route("cashier/queryBuyResult", (u, p, ex) -> s.ok("buyResultState", "Fail", "buyResultTitle", "未支付",
                "buyResultDesc", "本服务器没有支付渠道，订单未支付"));
        s.route("promotion/createInviteFriend", (u, p, ex) -> {
            JsonObject invite = s.table("invite").computeIfAbsent(u, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("inviteKey", s.hex(8));
                return o;
            });
            return s.ok("inviteKey", invite.get("inviteKey").getAsString());
        });
        // a user is invited to praise the app until they have praised it or put it off
        s.route("promotion/getPraiseAppInfo", (u, p, ex) -> s.ok("alreadyPraise", s.table("praise").containsKey(u),
                "inviteUsrToPraise", !s.table("praise").containsKey(u) && !s.table("praiseLater").containsKey(u)));
        s.route("promotion/reportPraiseAppInfo", (u, p, ex) -> {
            if (str(p, "operateType").equals("PraiseNow")) {
                s.table("praise").put(u, p);
            } else if (str(p, "operateType").equals("PraiseLater")) {
                s.table("praiseLater").put(u, p);
            }
            return s.ok();
        });
    }

    static List<JsonObject> orders(XszServer s, long u, Predicate<JsonObject> which) {
        return s.list("order", o -> o.get("buyerId").getAsLong() == u && !o.get("orderState").getAsString().equals("Delete")
                && which.test(o));
    }

    static JsonObject orderState(XszServer s, long u, JsonObject p, String state) {
        JsonObject order = s.find("order", num(p, "orderId"), o -> o.get("buyerId").getAsLong() == u);
        s.stamp(order).addProperty("orderState", state);
        return s.ok();
    }

    // ---- papers: content from the seed; a paid paper stays unbought ----

    static void papers(XszServer s) {
        s.route("paper/getSelectPaperList", (u, p, ex) -> s.ok("paperList", s.list("paper", o -> true)));
        s.route("paper/getSelectPaperListMore", (u, p, ex) -> s.ok("paperList", s.list("paper", o -> true)));
        s.route("paper/getPaper", (u, p, ex) -> s.ok("paper", s.find("paper", num(p, "paperId"), o -> true)));
        s.route("paper/getPaperElementList", (u, p, ex) -> s.ok("elementList",
                s.list("element", o -> o.get("paperId").getAsLong() == num(p, "paperId"))));
        s.route("paper/getQuestion", (u, p, ex) -> s.ok("question", s.find("question", num(p, "questionId"), o -> true)));
        s.route("paper/getChapterIntroduction", (u, p, ex) -> s.ok("chapterIntroduction",
                s.find("chapter", num(p, "chapterId"), o -> true)));
        s.route("paper/getUsrCollectionList", (u, p, ex) -> s.ok("paperList", s.list("collection", ofUsr(u)).stream()
                .map(c -> s.table("paper").get(c.get("paperId").getAsLong())).collect(Collectors.toList())));
        s.route("paper/getUsrCollection", (u, p, ex) -> {
            JsonObject c = new JsonObject();
            c.addProperty("isCollect", collection(s, u, p) != null);
            return s.ok("collection", c);
        });
        s.route("paper/collectPaper", (u, p, ex) -> {
            if (collection(s, u, p) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("usrId", u);
                c.addProperty("paperId", s.find("paper", num(p, "paperId"), o -> true).get("paperId").getAsLong());
                s.table("collection").put(s.newId(), c);
            }
            return s.ok();
        });
        s.route("paper/decollectPaper", (u, p, ex) -> {
            s.table("collection").values().remove(collection(s, u, p));
            return s.ok();
        });
        s.route("paper/createPaperBuyOrder", (u, p, ex) -> {
            JsonObject paper = s.find("paper", num(p, "paperId"), o -> true);
            JsonObject order = s.bean("PaperBuyOrderBean", null);
            order.addProperty("paperId", paper.get("paperId").getAsLong());
            order.addProperty("buyerId", u);
            order.addProperty("orderAmount", paper.get("price").getAsLong());
            order.addProperty("orderState", "WaitUsrPay");
            return s.ok("orderInfo", s.insert("paperOrder", "orderId", 0, order));
        });
        // the client takes any order here as bought: only a paid one may be answered, and nothing is paid here
        s.route("paper/getUsrPaperBuyOrder", (u, p, ex) -> s.ok("orderInfo", s.list("paperOrder",
                o -> o.get("buyerId").getAsLong() == u && o.get("paperId").getAsLong() == num(p, "paperId")
                        && o.get("orderState").getAsString().equals("Paid")).stream().findFirst().orElse(null)));
    }

    static JsonObject collection(XszServer s, long u, JsonObject p) {
        return s.list("collection", c -> c.get("usrId").getAsLong() == u && c.get("paperId").getAsLong() == num(p, "paperId"))
                .stream().findFirst().orElse(null);
    }

    // ---- institutions, help, notify settings, resources ----

    static void misc(XszServer s) {
        s.route("inst/getInstSemesterList", (u, p, ex) -> s.ok("semesterList", s.seed.get("semesterList")));
        s.route("inst/getInstSectionTimeList", (u, p, ex) -> s.ok("instSectionTimeList", sectionTimes(s, num(p, "instId"))));
        s.route("inst/getInstListBySearch", (u, p, ex) -> {
            String keyword = str(p, "keyword").toLowerCase();
            return s.ok("instList", page(p, s.list("inst", i -> ofType(i, p) && (i.get("instName").getAsString().contains(keyword)
                    || i.get("instNamePinyin").getAsString().toLowerCase().contains(keyword)))));
        });
        s.route("inst/getNearbyInstList", (u, p, ex) -> {
            double lng = p.has("lng") ? p.get("lng").getAsDouble() : 0;
            double lat = p.has("lat") ? p.get("lat").getAsDouble() : 0;
            List<JsonObject> list = s.list("inst", i -> ofType(i, p));
            // institutions without a place come last
            list.sort(Comparator.comparingDouble(i -> i.has("addressLongitude") ? Math.hypot(
                    i.get("addressLongitude").getAsDouble() - lng, i.get("addressLatitude").getAsDouble() - lat) : Double.MAX_VALUE));
            return s.ok("instList", page(p, list));
        });
        s.route("inst/createInst", (u, p, ex) -> {
            JsonObject inst = s.bean("InstItemBean", p);
            inst.addProperty("creatorId", u);
            for (String k : new String[]{"addressLongitude", "addressLatitude"}) {
                if (p.has(k)) {
                    inst.add(k, p.get(k));
                }
            }
            return s.ok("instInfo", s.insert("inst", "instId", 0, inst));
        });
        s.route("help/getInstHotFaqList", (u, p, ex) -> s.ok("faqList", s.seed.get("faqList")));
        s.route("help/getInstCatFaqList", (u, p, ex) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("faqList")) {
                if (e.getAsJsonObject().get("cat").getAsString().equals(str(p, "cat"))) {
                    out.add(e);
                }
            }
            return s.ok("faqList", out);
        });
        s.route("help/getKfInfo", (u, p, ex) -> {
            JsonObject kf = s.seed.getAsJsonObject("customerService").deepCopy();
            return XszServer.ok(kf);
        });
        s.route("notify/getNotifyConfig", (u, p, ex) -> s.ok("config", notifyConfig(s, u, str(p, "bizType"))));
        s.route("notify/updateNotifyConfig", (u, p, ex) -> {
            s.stamp(XszServer.merge(notifyConfig(s, u, str(p, "bizType")), without(p, "usrId", "bizType")));
            return s.ok();
        });
        s.route("biz/getBizSummary", (u, p, ex) -> {
            JsonObject update = s.bean("UpdateAppBean", null);
            // The latest version is set to the Biz-ClientVersion header the client sent (the text
            // null when that header is missing), and the same bean is used for both forceUpdate
            // and hintUpdate.
            update.addProperty("versionLatest", String.valueOf(ex.getRequestHeaders().getFirst("Biz-ClientVersion")));
            return s.ok("forceUpdate", update, "hintUpdate", update, "notify", s.bean("NotifyUsrBean", null));
        });
        s.route("res/getCosTmpCredential", (u, p, ex) -> {
            long now = System.currentTimeMillis() / 1000;
            // The bucket and region are fixed names here, and the secret id, key and token are
            // random hex made anew on each call, valid from now for 1800 seconds; they give no
            // access to any real storage bucket.
            return s.ok("bucket", "xsz-local", "region", "local", "tmpSecretId", s.hex(8), "tmpSecretKey", s.hex(16),
                    "sessionToken", s.hex(16), "startTime", now, "expiredTime", now + 1800);
        });
    }

    /** The section-time templates an institution may choose from: those for all and its own. */
    static JsonArray sectionTimes(XszServer s, long instId) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("instSectionTimeList")) {
            long inst = e.getAsJsonObject().get("instId").getAsLong();
            if (inst == 0 || inst == instId) {
                mine.add(e);
            }
        }
        return mine;
    }

    static boolean ofType(JsonObject inst, JsonObject p) {
        return str(p, "instType").isEmpty() || inst.get("instType").getAsString().equals(str(p, "instType"));
    }

    static List<JsonObject> page(JsonObject p, List<JsonObject> list) {
        int offset = (int) Math.min(num(p, "offset"), list.size());
        int limit = num(p, "limit") > 0 ? (int) num(p, "limit") : 30;
        return list.subList(offset, Math.min(list.size(), offset + limit));
    }

    static JsonObject notifyConfig(XszServer s, long u, String bizType) {
        return s.list("notify", o -> o.get("usrId").getAsLong() == u && o.get("bizType").getAsString().equals(bizType))
                .stream().findFirst().orElseGet(() -> {
                    JsonObject c = s.bean("NotifyConfigBean", null);
                    c.addProperty("bizType", bizType);
                    return s.insert("notify", "configId", u, c);
                });
    }
}
