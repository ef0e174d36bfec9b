// Stand-in for the app's server: accounts (SMS codes, login, passwords, user info), feedback and uploads.
package com.fs.qpl.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import static com.fs.qpl.stubserver.Store.*;

class AccountApi {
    static final long CODE_LIFE = 5 * 60000L;

    static void register(Store s, Map<String, StubServer.Api> m) {
        m.put("app/sendCodebByMobile", r -> {
            String mobile = r.str("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            s.codes.put(mobile, obj("code", code, "expires", System.currentTimeMillis() + CODE_LIFE));
            // Prints the code to the console rather than sending a text message, so a tester reads
            // it from the stub server's output to log in.
            System.out.println("[stub-server] SMS to " + mobile + ": 您的验证码是" + code + "，5分钟内有效");
            return ok("验证码发送成功");
        });
        m.put("app/user/login", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            checkCode(s, mobile, r.need("code", "请输入短信验证码"));
            JsonObject member = find(s.members, "mobile", mobile);
            if (member == null) {
                long uid = s.id();
                member = obj("uid", uid, "mobile", mobile, "account", "qpl" + uid, "nickName", "琴友" + mobile.substring(7),
                        "headImg", s.base + "img/avatar" + uid + ".png", "sex", 2, "regTime", fmt(new Date()));
                s.members.add(member);
            }
            return login(s, member, r);
        });
        m.put("app/user/loginByPwd", r -> {
            JsonObject member = find(s.members, "mobile", r.need("mobile", "请输入手机号"));
            String password = r.need("password", "请输入密码");
            if (member == null) return fail("用户不存在，请先用验证码登录");
            if (s(member, "password") == null) return fail("尚未设置密码，请用验证码登录");
            if (!hash(password).equals(s(member, "password"))) return fail("密码错误");
            return login(s, member, r);
        });
        m.put("app/user/setPwd", r -> {
            JsonObject member = s.me(r);
            checkCode(s, s(member, "mobile"), r.need("code", "请输入短信验证码"));
            put(member, "password", hash(password(r)));
            return ok("密码设置成功");
        });
        m.put("app/user/forgetPwd", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            JsonObject member = find(s.members, "mobile", mobile);
            if (member == null) return fail("该手机号未注册");
            String password = password(r);
            checkCode(s, mobile, r.need("code", "请输入短信验证码"));
            put(member, "password", hash(password));
            return ok("密码修改成功，请重新登录");
        });
        m.put("app/user/getUserInfo", r -> {
            JsonObject member = s.me(r);
            s.expireOrders();
            long number = 0, used = 0;
            for (JsonObject o : s.packageOrders)
                if (l(o, "uid") == l(member, "uid") && l(o, "status") == 1) {
                    number += l(o, "number");
                    used += l(o, "useNumber");
                }
            return ok("操作成功", "member", copy(member, "password"), "memberCourse", obj("number", number, "useNumber", used));
        });
        m.put("app/user/setUserInfo", r -> {
            JsonObject member = s.me(r);
            if (r.params.containsKey("nickName")) {
                String name = r.need("nickName", "请输入昵称");
                if (name.length() > 16) return fail("昵称不能超过16个字");
                put(member, "nickName", name);
            }
            if (r.str("headImg") != null) put(member, "headImg", r.str("headImg"));
            Long sex = r.lng("sex");
            if (sex != null) {
                if (sex < 0 || sex > 2) return fail("性别不正确");
                put(member, "sex", sex);
            }
            if (r.str("birthday") != null) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                    f.setLenient(false);
                    Date birthday = f.parse(r.str("birthday"));
                    if (birthday.after(new Date())) return fail("生日不能晚于今天");
                    put(member, "birthday", day(birthday));
                } catch (java.text.ParseException e) {
                    return fail("生日格式不正确");
                }
            }
            if (r.str("location") != null) put(member, "location", r.str("location"));
            Long instrumentId = r.lng("instrumentId");
            if (instrumentId != null) {
                JsonObject ins = s.instrument(instrumentId);
                if (ins == null) return fail("乐器不存在");
                put(member, "instrumentId", instrumentId);
                put(member, "instrumentNames", s(ins, "instrumentName"));
            }
            return ok("修改成功");
        });
        m.put("app/user/feedback", r -> {
            JsonObject member = s.me(r);
            String content = r.need("content", "内容不能为空");
            String mobile = r.need("mobile", "手机号不能为空");
            if (content.length() > 200) return fail("内容不能超过200字");
            s.feedbacks.add(obj("feedbackId", s.id(), "uid", l(member, "uid"), "mobile", mobile, "content", content, "createTime", fmt(new Date())));
            return ok("感谢您的反馈，我们会尽快处理");
        });
        m.put("app/uploadOSS", r -> {
            s.me(r);
            byte[] data = r.files.get("file");
            if (data == null || data.length == 0) return fail("请选择要上传的文件");
            String fileName = r.fileNames.get("file"), ext = fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
            String name = UUID.randomUUID().toString().replace("-", "") + ext;
            s.files.put(name, data);
            return ok("上传成功", "url", s.base + "upload/" + name);
        });
    }

    private static JsonObject login(Store s, JsonObject member, Req r) {
        if (r.str("regId") != null) put(member, "regId", r.str("regId"));
        put(member, "loginTime", fmt(new Date()));
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, l(member, "uid"));
        return ok("登录成功", "data", obj("token", token, "user", copy(member, "password")));
    }

    /** The code must be the last one sent to the mobile and still valid; it is used up. */
    private static void checkCode(Store s, String mobile, String code) {
        JsonObject c = s.codes.get(mobile);
        if (c == null || !code.equals(s(c, "code"))) throw new Fail(500, "验证码错误");
        if (l(c, "expires") < System.currentTimeMillis()) throw new Fail(500, "验证码已过期，请重新获取");
        s.codes.remove(mobile);
    }

    private static String password(Req r) {
        String p = r.need("password", "请输入密码");
        if (p.length() < 6 || p.length() > 20) throw new Fail(500, "密码长度为6-20位");
        return p;
    }

    private static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
