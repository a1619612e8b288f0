package com.melleno.iejdnvhr.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melleno.iejdnvhr.AppTestBase;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.aty.AlbumAty;
import com.melleno.iejdnvhr.ui.aty.LoginAty;
import com.melleno.iejdnvhr.ui.aty.RegAty;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.UserSetAty;
import com.melleno.iejdnvhr.ui.dialog.SelectHeaderDialog;
import com.melleno.iejdnvhr.utils.UserUtil;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.Png;
import stubserver.Users;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, registration, the 我的 tab and the avatar flow, through the app's screens. */
public class SignInTest extends AppTestBase {

    private ActivityController<RootAty> root;

    /** Opens a tab of the main screen (started on first use); returns that tab's view. */
    private View tab(int tabId) {
        if (root == null) {
            root = Robolectric.buildActivity(RootAty.class).setup();
        }
        root.get().findViewById(R.id.ll_tab).findViewById(tabId).performClick();
        settle();
        return root.get().getFragmentManager().findFragmentByTag(String.valueOf(tabId)).getView();
    }

    private static void type(Activity aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
    }

    @Test
    public void loginShowsMineFigures() throws Exception {
        Users.User u = server.users.createUser("13800000001", "abc123");
        u.account = 1200.5;
        u.freeze = 100;
        u.bondAccount = 3000;
        final View mine = tab(R.id.tv_wode);
        mine.findViewById(R.id.btn_login).performClick();
        final LoginAty login = Robolectric.buildActivity(LoginAty.class,
                shadowOf(root.get()).getNextStartedActivity()).setup().get();
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_pwd, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertTrue(u.tokens.contains(UserUtil.getToken()));
        root.pause().resume();
        waitFor(() -> texts(mine).contains("4300.50"));
        assertTrue(texts(mine).containsAll(Arrays.asList("138****0001", "保证金\n3000.00", "冻结金额\n100.00", "账户余额\n1200.50")));
        assertEquals(View.GONE, mine.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        server.users.createUser("13800000002", "abc123");
        LoginAty login = Robolectric.buildActivity(LoginAty.class,
                LoginAty.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        type(login, R.id.edit_phone, "13800000002");
        type(login, R.id.edit_pwd, "abc124");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void registerWithCodeLogsIn() throws Exception {
        View home = tab(R.id.tv_tougu);
        waitFor(() -> "1".equals(UserUtil.getYzmOpen()));
        home.findViewById(R.id.ll_yonghuzhuce).performClick();
        final RegAty reg = Robolectric.buildActivity(RegAty.class,
                shadowOf(root.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) reg.findViewById(R.id.tv_agreement)).getText().toString().contains("用户注册协议"));
        type(reg, R.id.edit_phone, "13800000003");
        reg.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> server.user.codes.containsKey("13800000003"));
        type(reg, R.id.edit_code, server.user.codes.get("13800000003"));
        type(reg, R.id.edit_pwd, "abc123");
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        reg.findViewById(R.id.btn_reg).performClick();
        waitFor(reg::isFinishing);
        Users.User u = server.users.byPhone("13800000003");
        assertEquals("abc123", u.password);
        assertTrue(u.tokens.contains(UserUtil.getToken()));
        final View mine = tab(R.id.tv_wode);
        waitFor(() -> texts(mine).contains("138****0003"));
    }

    @Test
    public void registerRefusesWrongCode() throws Exception {
        UserUtil.setYzmOpen("1");
        RegAty reg = Robolectric.buildActivity(RegAty.class,
                RegAty.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        type(reg, R.id.edit_phone, "13800000006");
        type(reg, R.id.edit_code, "123456");
        type(reg, R.id.edit_pwd, "abc123");
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        reg.findViewById(R.id.btn_reg).performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(reg.isFinishing());
        assertEquals(null, server.users.byPhone("13800000006"));
    }

    @Test
    public void quitReturnsToLoggedOut() throws Exception {
        loginAs("13800000004");
        final View mine = tab(R.id.tv_wode);
        waitFor(() -> texts(mine).contains("138****0004"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_msg_num).getVisibility());
        mine.findViewById(R.id.btn_quit).performClick();
        assertFalse(UserUtil.isLogin());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.con_userinfo).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.btn_quit).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_msg_num).getVisibility());
    }

    @Test
    public void albumPictureBecomesAvatar() throws Exception {
        final Users.User u = loginAs("13800000005");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device: a picture in the media store.
        byte[] png = Png.solid(40, 40, 0x3366cc);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "pic.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picUri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Cursor c = app.getContentResolver().query(picUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        File pic = new File(c.getString(0));
        c.close();
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), png);
        final UserSetAty set = Robolectric.buildActivity(UserSetAty.class,
                UserSetAty.getStartIntent(app)).setup().get();
        waitFor(() -> texts(set.getWindow().getDecorView()).contains("138****0005"));
        set.findViewById(R.id.ll_header).performClick();
        settle();
        SelectHeaderDialog dialog = (SelectHeaderDialog) set.getFragmentManager().findFragmentByTag("select_header");
        dialog.getDialog().findViewById(R.id.tv_xiangce).performClick();
        Intent albumIntent = shadowOf(set).getNextStartedActivity();
        AlbumAty album = Robolectric.buildActivity(AlbumAty.class, albumIntent).setup().get();
        settle();
        ((RecyclerView) album.findViewById(R.id.rv)).getChildAt(0).performClick();
        assertTrue(album.isFinishing());
        shadowOf(set).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        // The device: uCrop writes the cropped picture to the output it was given.
        Intent crop = shadowOf(set).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertEquals(Uri.fromFile(pic), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Files.write(new File(out.getPath()).toPath(), png);
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));

        waitFor(() -> !u.headImg.isEmpty());
        try (InputStream in = new URL(u.headImg).openStream()) {
            assertArrayEquals(png, readAll(in));
        }
        final ImageView iv = (ImageView) set.findViewById(R.id.iv_header);
        waitFor(() -> iv.getDrawable() instanceof RoundedBitmapDrawable);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }
}
