/*
 * Robolectric tests of sign-in, registration, logout, the 我的 tab and the avatar flow, run through
 * RootAty, LoginAty, RegAty, UserSetAty and the album screen against a stub user server. Screens
 * started by another are built from the intent the starter's shadow recorded, and results are
 * handed back with receiveResult, so each test walks the same path a user would. The avatar tests
 * share the UserSetAty, dialog and picture file that cropOfAnAlbumPicture leaves in fields, and
 * must call it before using them.
 */
package com.melleno.iejdnvhr.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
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
import com.melleno.iejdnvhr.utils.ImageUtil;
import com.melleno.iejdnvhr.utils.UserUtil;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import io.reactivex.schedulers.TestScheduler;

import stubserver.Png;
import stubserver.Users;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, registration, the 我的 tab and the avatar flow, through the app's screens. */
public class SignInTest extends AppTestBase {

    /**
     * Built on the first tab call and reused, so several tabs in one test live on the same main
     * screen.
     */
    private ActivityController<RootAty> root;

    /** Opens a tab of the main screen (started on first use); returns that tab's view. */
    private View tab(int tabId) {
        // The returned view is found by a fragment tag equal to the tab's id; settle runs first so
        // the fragment exists.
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
        // The three sums add up to the 4300.50 the tab must show as the total.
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
        // Pausing and resuming the main screen makes the 我的 tab reload now that a token exists.
        root.pause().resume();
        waitFor(() -> texts(mine).contains("4300.50"));
        // The phone shows masked as 138****0001, and each figure is preceded by its label on a
        // line of its own.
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
        // The home tab's load sets the code-required flag to "1"; without it registration would
        // not ask for a code.
        waitFor(() -> "1".equals(UserUtil.getYzmOpen()));
        home.findViewById(R.id.ll_yonghuzhuce).performClick();
        final RegAty reg = Robolectric.buildActivity(RegAty.class,
                shadowOf(root.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) reg.findViewById(R.id.tv_agreement)).getText().toString().contains("用户注册协议"));
        type(reg, R.id.edit_phone, "13800000003");
        reg.findViewById(R.id.tv_get_code).performClick();
        // The stub records the code it sent per phone, so the test types the real code.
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
        // Sets the code flag directly, since no home tab is loaded in this test.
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
        // No user is created when the code is wrong.
        assertEquals(null, server.users.byPhone("13800000006"));
    }

    @Test
    public void quitReturnsToLoggedOut() throws Exception {
        loginAs("13800000004");
        final View mine = tab(R.id.tv_wode);
        waitFor(() -> texts(mine).contains("138****0004"));
        // The message count badge shows while logged in and must hide on logout, along with the
        // user info and the quit button.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_msg_num).getVisibility());
        mine.findViewById(R.id.btn_quit).performClick();
        assertFalse(UserUtil.isLogin());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.con_userinfo).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.btn_quit).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_msg_num).getVisibility());
    }

    private UserSetAty set;
    private SelectHeaderDialog dialog;
    /**
     * The file behind the media-store row, read through its DATA column; the album tests compare
     * it with the crop's input.
     */
    private File pic;

    /**
     * As member 13800000005, picks the picture from the album through 账户设置's avatar dialog;
     * returns the crop screen's intent.
     */
    private Intent cropOfAnAlbumPicture(byte[] png) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the permissions the avatar dialog and album need, so no permission prompt
        // interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device: a picture in the media store.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "pic.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picUri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The inserted row has a file path in its DATA column; the PNG is written there so the
        // album can load it.
        Cursor c = app.getContentResolver().query(picUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        pic = new File(c.getString(0));
        c.close();
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), png);
        set = Robolectric.buildActivity(UserSetAty.class, UserSetAty.getStartIntent(app)).setup().get();
        // Waits for the masked phone so the settings screen has finished loading the member before
        // the avatar row is tapped.
        waitFor(() -> texts(set.getWindow().getDecorView()).contains("138****0005"));
        set.findViewById(R.id.ll_header).performClick();
        settle();
        dialog = (SelectHeaderDialog) set.getFragmentManager().findFragmentByTag("select_header");
        dialog.getDialog().findViewById(R.id.tv_xiangce).performClick();
        Intent albumIntent = shadowOf(set).getNextStartedActivity();
        AlbumAty album = Robolectric.buildActivity(AlbumAty.class, albumIntent).setup().get();
        settle();
        ((RecyclerView) album.findViewById(R.id.rv)).getChildAt(0).performClick();
        assertTrue(album.isFinishing());
        shadowOf(set).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // The album result makes the settings screen start the crop screen, whose intent this
        // returns.
        return shadowOf(set).getNextStartedActivity();
    }

    @Test
    public void albumPictureBecomesAvatar() throws Exception {
        final Users.User u = loginAs("13800000005");
        byte[] png = Png.solid(40, 40, 0x3366cc);
        Intent crop = cropOfAnAlbumPicture(png);
        // The device: uCrop writes the cropped picture to the output it was given.
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop's input must be the very file inserted in the media store.
        assertEquals(Uri.fromFile(pic), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Files.write(new File(out.getPath()).toPath(), png);
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));

        waitFor(() -> !u.headImg.isEmpty());
        // The uploaded avatar is fetched back by its URL and must be byte for byte the PNG.
        try (InputStream in = new URL(u.headImg).openStream()) {
            assertArrayEquals(png, readAll(in));
        }
        final ImageView iv = set.findViewById(R.id.iv_header);
        waitFor(() -> iv.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void closingTheDialogDuringTheUploadCrashesNothing() throws Exception {
        Users.User u = loginAs("13800000005");
        byte[] png = Png.solid(40, 40, 0x3366cc);
        Intent crop = cropOfAnAlbumPicture(png);
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(out.getPath()).toPath(), png);
        // Requests are held on the test scheduler until triggerActions, so the dialog can be
        // cancelled while the upload is still pending.
        TestScheduler io = holdRequests();
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        dialog.getDialog().cancel();
        // The main looper is idled before and after releasing the requests, so the upload's result
        // is handled after the dialog is gone.
        shadowOf(Looper.getMainLooper()).idle();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(u.headImg.isEmpty());
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureHelpersTakeLargeAndUnknownPictures() throws Exception {
        // A busy picture: still near 400KB at the lowest JPEG quality.
        int[] pixels = new int[2000 * 2000];
        // A fixed seed gives the same picture each run; each pixel takes one of eight fully opaque
        // colours at random, which compresses poorly.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | (random.nextBoolean() ? 0xff0000 : 0) | (random.nextBoolean() ? 0xff00 : 0)
                    | (random.nextBoolean() ? 0xff : 0);
        }
        Bitmap busy = Bitmap.createBitmap(pixels, 2000, 2000, Bitmap.Config.ARGB_8888);
        assertNotNull(ImageUtil.bitmapToBase64(busy));
        // A picture shared through the app's own provider has no _data column; a media row may be gone.
        Application app = RuntimeEnvironment.getApplication();
        // A provider URI has no DATA column, and id 999 names no row, so both lookups must return
        // null instead of failing.
        Uri shared = FileProvider.getUriForFile(app, app.getPackageName() + ".provider",
                new File(Environment.getExternalStorageDirectory(), "hhhcukidm/1.png"));
        assertNull(ImageUtil.getRealPathFromURI(app, shared));
        assertNull(ImageUtil.getRealPathFromURI(app,
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999)));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }
}
