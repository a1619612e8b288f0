/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Sign-in area: SMS codes, registration, login, the registration agreement (from
 * user.json), user info and image upload.
 */
package stubserver;

import java.net.URLConnection;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.obj;

public class UserApi {

    /** The last SMS code sent to each phone; a test reads it as a person reads the SMS. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final StubServer server;
    private final Random random = new Random();
    private int uploads;

    UserApi(StubServer s) {
        server = s;
        String agreement = StubServer.json("/user.json").get("agreement").getAsString();
        s.on("apicom/index/getWapPage", r -> obj("regwap", agreement));
        s.on("apicom/user/sendsms", r -> {
            String phone = phone(r);
            if (s.users.byPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            codes.put(phone, String.valueOf(100000 + random.nextInt(900000)));
            return new Ok("验证码已发送");
        });
        s.on("apicom/user/register", this::register);
        s.on("apicom/user/login", r -> obj("token", s.users.login(r.param("mobile"), r.param("password"))));
        s.on("apicom/member/userInfo", r -> {
            Users.User u = s.users.userOf(r);
            return obj("mobile", u.phone, "head_img", u.headImg);
        });
        s.on("apicom/profile/uploadImg", this::upload);
    }

    private static String phone(Req r) {
        String phone = r.param("mobile", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return phone;
    }

    private Object register(Req r) {
        String phone = phone(r);
        String pwd = r.param("password", "");
        if (pwd.length() < 6 || pwd.length() > 16 || !pwd.matches(".*\\d.*") || !pwd.matches(".*[A-Za-z].*")) {
            throw new Fail("密码须为6-16位字母和数字组合");
        }
        if ("1".equals(server.home.conf("web_register_smscode"))) {
            if (!r.param("code", "").equals(codes.get(phone))) {
                throw new Fail("验证码错误");
            }
            codes.remove(phone);
        }
        server.users.createUser(phone, pwd);
        return new Ok("注册成功", obj("token", server.users.login(phone, pwd)));
    }

    private Object upload(Req r) {
        Users.User u = server.users.userOf(r);
        Req.Part img = r.files.get("image");
        String type = img == null ? null : URLConnection.guessContentTypeFromName(img.filename);
        if (type == null || !type.startsWith("image/")) {
            throw new Fail("请上传图片");
        }
        String path = "uploads/member/" + u.id + "-" + (++uploads) + "-" + img.filename;
        server.putFile(path, type, img.bytes);
        String url = r.base() + path;
        if (r.param("type") == null) {
            u.headImg = url;
        }
        return new Ok("上传成功", url);
    }
}
