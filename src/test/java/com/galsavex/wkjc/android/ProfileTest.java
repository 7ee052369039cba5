/*
 * Drives the account screens against the shared local server. Each test logs in through the real
 * login screen, reaches an edit screen from the fifth tab of the main screen or from a directly
 * built AccountSafetyActivity, types input and submits. It then checks the toast, the screen and
 * the server's account record. Navigation comes from the ShopTest helpers and from ShellTest's tab
 * and toastAfter. Every test uses its own mobile number, so the accounts on the one server never
 * collide.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.view.activity.AccountSafetyActivity;
import com.galsavex.wkjc.android.view.activity.EditMobileEmailActivity;
import com.galsavex.wkjc.android.view.activity.EditPwdActivity;
import com.galsavex.wkjc.android.view.activity.LoginActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.PersonalActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static com.galsavex.wkjc.android.LoginTest.password;
import static com.galsavex.wkjc.android.LoginTest.sendCode;
import static com.galsavex.wkjc.android.ShellTest.toastAfter;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B4-B9: account safety, password, mobile, email, profile, avatar and logout. */
public class ProfileTest extends ShopTest {

    /** Logs in and opens the my tab of the main screen the login opens. */
    static MainActivity myTab(String mobile) {
        // login returns the LoginActivity, and next takes the MainActivity it started, creates and
        // resumes it, and settles its requests.
        MainActivity main = next(login(mobile), MainActivity.class);
        // Index 4 is the fifth child of main_tab; ShellTest shows that this tab needs a login and
        // shows MyFragment.
        ShellTest.tab(main, 4);
        return main;
    }

    /**
     * Gson returns null for a missing member and server.account returns null for an unknown
     * number, so an absent account or field ends in a NullPointerException here.
     */
    static String profile(String mobile, String field) {
        return server.account(mobile).get(field).getAsString();
    }

    static MaterialDialog dialog() {
        // The cast throws ClassCastException if the latest dialog is not a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void accountSafetyShowsTheAccountAndThePasswordChangesAfterItsFiveChecks() {
        // A fresh number gives a fresh account whose stored password is empty, which the check
        // after the mismatch relies on.
        String mobile = "13800000401";
        MainActivity main = myTab(mobile);
        click(ShellTest.shownTab(main).getView(), R.id.account_rl);
        AccountSafetyActivity safety = next(main, AccountSafetyActivity.class);
        View root = safety.getWindow().getDecorView();
        assertEquals(mobile, text(root, R.id.mobile_tv));
        // A new account has no email, so the label is empty.
        assertEquals("", text(root, R.id.email_tv));

        click(root, R.id.pwd_rl);
        EditPwdActivity edit = next(safety, EditPwdActivity.class);
        View form = edit.getWindow().getDecorView();
        // Each toastAfter presses submit again with one more field filled, so the test pins the
        // order of the checks: mobile, code, new password, repeat, then match.
        assertEquals("请输入正确的手机号!", toastAfter(form, R.id.btn));
        type(edit, R.id.mobile_ed, mobile);
        assertEquals("请输入验证码!", toastAfter(form, R.id.btn));
        // The code is requested from this screen through LoginTest.sendCode with verify type 2.
        type(edit, R.id.verify_ed, sendCode(edit, mobile, 2));
        assertEquals("请输入新密码!", toastAfter(form, R.id.btn));
        type(edit, R.id.pwd_ed, "pass401");
        assertEquals("请再次输入新密码!", toastAfter(form, R.id.btn));
        type(edit, R.id.pwd_again_ed, "pass402");
        assertEquals("两次密码不一致!", toastAfter(form, R.id.btn));
        // A mismatched repeat must not reach the server: the password is still empty.
        assertEquals("", password(mobile));
        type(edit, R.id.pwd_again_ed, "pass401");
        assertEquals("密码修改成功", toastAfter(form, R.id.btn));
        // Success closes the edit screen as well as changing the stored password.
        assertTrue(edit.isFinishing());
        assertEquals("pass401", password(mobile));
    }

    @Test
    public void mobileChangesWithACodeSentToTheNewNumber() {
        String mobile = "13800000501", newMobile = "13800000502";
        login(mobile);
        // Built directly rather than through the tab, and kept as a controller so the screen can
        // be paused and resumed later.
        ActivityController<AccountSafetyActivity> controller =
                Robolectric.buildActivity(AccountSafetyActivity.class).setup();
        AccountSafetyActivity safety = controller.get();
        click(safety.getWindow().getDecorView(), R.id.mobile_rl);
        EditMobileEmailActivity edit = next(safety, EditMobileEmailActivity.class);
        View form = edit.getWindow().getDecorView();
        assertTrue(shows(form, "修改手机号"));
        // In mobile mode the email field is present but not shown.
        assertFalse(form.findViewById(R.id.email_ed).isShown());
        assertEquals("请输入正确的手机号码!", toastAfter(form, R.id.btn));
        type(edit, R.id.mobile_ed, newMobile);
        assertEquals("请输入验证码!", toastAfter(form, R.id.btn));
        // The code is sent to the new number, with verify type 3.
        type(edit, R.id.verify_ed, sendCode(edit, newMobile, 3));
        assertEquals("手机号修改成功", toastAfter(form, R.id.btn));
        assertTrue(edit.isFinishing());
        // The account now lives under the new number only; the old key resolves to nothing.
        assertNull(server.account(mobile));
        assertEquals(newMobile, profile(newMobile, "mobile"));

        // Pausing and resuming, then reading mobile_tv, checks that the label shows the new number
        // once the screen comes back.
        controller.pause().resume();
        assertEquals(newMobile, text(safety.getWindow().getDecorView(), R.id.mobile_tv));
    }

    @Test
    public void emailChangesWithACodeSentToTheCurrentMobile() {
        String mobile = "13800000601";
        login(mobile);
        ActivityController<AccountSafetyActivity> controller =
                Robolectric.buildActivity(AccountSafetyActivity.class).setup();
        AccountSafetyActivity safety = controller.get();
        click(safety.getWindow().getDecorView(), R.id.email_rl);
        EditMobileEmailActivity edit = next(safety, EditMobileEmailActivity.class);
        View form = edit.getWindow().getDecorView();
        assertTrue(shows(form, "修改邮箱"));
        assertEquals("请输入新的邮箱!", toastAfter(form, R.id.btn));
        // The email lacks an "@" while mobile and code are valid, so the only check left to fail
        // is the email format.
        type(edit, R.id.email_ed, "shop601.example");
        type(edit, R.id.mobile_ed, mobile);
        // Unlike the mobile change, the code goes to the current number, with verify type 4.
        type(edit, R.id.verify_ed, sendCode(edit, mobile, 4));
        assertEquals("请输入正确的邮箱", toastAfter(form, R.id.btn));
        type(edit, R.id.email_ed, "user601@shop.example");
        assertEquals("邮箱修改成功", toastAfter(form, R.id.btn));
        assertTrue(edit.isFinishing());
        assertEquals("user601@shop.example", profile(mobile, "email"));

        controller.pause().resume();
        assertEquals("user601@shop.example", text(safety.getWindow().getDecorView(), R.id.email_tv));
        // The email change must leave the mobile label untouched.
        assertEquals(mobile, text(safety.getWindow().getDecorView(), R.id.mobile_tv));
    }

    /** Opens the edit dialog of a row, types the text and confirms. */
    private static void edit(View root, int row, String input) {
        // The click opens an input dialog; typing into it and pressing the positive button submits
        // the value.
        click(root, row);
        MaterialDialog d = dialog();
        d.getInputEditText().setText(input);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        // settle waits until the save request has finished, so the next row's dialog is not opened
        // over a pending one.
        settle();
    }

    @Test
    public void profileEditsNameSexCompanyAndCompanyAddress() {
        String mobile = "13800000701";
        MainActivity main = myTab(mobile);
        click(ShellTest.shownTab(main).getView(), R.id.icon_iv);
        PersonalActivity personal = next(main, PersonalActivity.class);
        View root = personal.getWindow().getDecorView();
        assertEquals(mobile, text(root, R.id.login_account_tv));
        // The default nickname is the prefix followed by the last four digits of the number: 0701
        // for 13800000701.
        assertEquals("用户0701", text(root, R.id.nickname_tv));

        edit(root, R.id.name_rl, "");
        // An empty input is refused with a toast, and the name is not saved.
        assertEquals("请输入内容", toast());
        edit(root, R.id.name_rl, "张三");
        // The label changes only after the server answers, so the test polls instead of asserting
        // at once.
        waitUntil(() -> "张三".equals(text(root, R.id.name_tv)));
        edit(root, R.id.company_rl, "示例贸易");
        waitUntil(() -> "示例贸易".equals(text(root, R.id.company_tv)));
        edit(root, R.id.address_rl, "北京路1号");
        waitUntil(() -> "北京路1号".equals(text(root, R.id.address_tv)));
        assertEquals("张三", profile(mobile, "name"));
        assertEquals("示例贸易", profile(mobile, "company"));
        assertEquals("北京路1号", profile(mobile, "company_address"));

        click(root, R.id.sex_rl);
        MaterialDialog d = dialog();
        // The dialog's list is never laid out in the test, so it has no view holders until it is
        // measured and laid out by hand.
        android.support.v7.widget.RecyclerView list = d.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        // Position 1, the second choice, is expected to store sex 2 on the server and show "女".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> "女".equals(text(root, R.id.sex_tv)));
        assertEquals(2, server.account(mobile).get("sex").getAsInt());
        // Saving the sex must not overwrite the name saved before.
        assertEquals("张三", profile(mobile, "name"));
    }

    /** The colour at the centre of what the image view draws. */
    private static int centre(ImageView view) {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        // Masking with 0xffffff drops the alpha byte, so the result compares directly with an RGB
        // value such as 0xFF00FF.
        return b.getPixel(view.getWidth() / 2, view.getHeight() / 2) & 0xffffff;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedUploadedToQiniuSavedAndShown() throws Exception {
        String mobile = "13800000801";
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The pictures directory may not exist yet; the test fails if it cannot be created.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File png = new File(dir, "me801.png");
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        // The image is a single colour, so the centre pixel of the avatar equals 0xFF00FF however
        // it is scaled or cropped.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, 0xFF00FF);
        ImageIO.write(image, "png", png);

        ActivityController<MainActivity> mainController =
                Robolectric.buildActivity(MainActivity.class, shadowOf(login(mobile)).getNextStartedActivity()).setup();
        MainActivity main = mainController.get();
        ShellTest.tab(main, 4);
        View my = ShellTest.shownTab(main).getView();
        click(my, R.id.icon_iv);
        mainController.pause();
        PersonalActivity personal = next(main, PersonalActivity.class);
        // The profile screen fetches an upload token first; the avatar is picked only once that
        // token is stored.
        waitUntil(() -> !SpHelper.get_qn_token().isEmpty());
        click(personal.getWindow().getDecorView(), R.id.icon_rl);
        // The picker is captured as a started-for-result intent instead of running for real.
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Created with that intent, the picker finishes at once with a result, which is then
        // handed back to the profile screen as its activity result.
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).create().get();
        assertTrue(picker.isFinishing());
        shadowOf(personal).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload and the profile save are asynchronous; a stored avatar marks that both are
        // done.
        waitUntil(() -> !SpHelper.getAvatar().isEmpty());
        String avatar = profile(mobile, "avatar");
        // At this point SpHelper holds only the key, and the server records baseUrl plus "file/"
        // plus that key.
        assertEquals(server.baseUrl() + "file/" + SpHelper.getAvatar(), avatar);
        try (InputStream in = new URL(avatar).openStream()) {
            // The download must return exactly the bytes of the written PNG.
            assertArrayEquals(Files.readAllBytes(png.toPath()), readAll(in));
        }
        edit(personal.getWindow().getDecorView(), R.id.name_rl, "李四");
        waitUntil(() -> "李四".equals(text(personal.getWindow().getDecorView(), R.id.name_tv)));
        // A later name edit must keep the avatar URL.
        assertEquals(avatar, profile(mobile, "avatar"));

        personal.finish();
        // Resuming the paused main screen lets the my tab redraw its icon with the new avatar.
        mainController.resume();
        waitUntil(() -> centre(my.findViewById(R.id.icon_iv)) == 0xFF00FF);
        // By now the stored avatar is the full URL rather than the key compared earlier.
        assertEquals(avatar, SpHelper.getAvatar());
        click(my, R.id.icon_iv);
        PersonalActivity again = next(main, PersonalActivity.class);
        // A reopened profile screen must also show the new picture.
        waitUntil(() -> centre(again.findViewById(R.id.icon_iv)) == 0xFF00FF);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // The chunks are copied until read stops returning data; a blocking read of a non-empty
        // buffer gives at least one byte or -1.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    @Test
    public void logoutForgetsTheTokenAndOpensLogin() {
        String mobile = "13800000901";
        MainActivity main = myTab(mobile);
        click(ShellTest.shownTab(main).getView(), R.id.exit_rl);
        MaterialDialog d = dialog();
        // Cancelling logs nothing out: the server still holds the token.
        d.getActionButton(DialogAction.NEGATIVE).performClick();
        settle();
        assertTrue(server.account(mobile).has("token"));
        click(ShellTest.shownTab(main).getView(), R.id.exit_rl);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming clears the local token, removes it on the server and opens login in place of
        // the main screen.
        waitUntil(() -> SpHelper.getToken().isEmpty());
        assertFalse(server.account(mobile).has("token"));
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
