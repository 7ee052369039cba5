/*
 * Drives the login and password-recovery screens under Robolectric against the test shop server
 * from ShopTest, and checks toasts, the values SpHelper stores and the server's account records.
 * Each test uses its own mobile number, so an account one test creates never meets another test.
 * sendCode and password read back what the server recorded, so a test can type the real code, or
 * check a saved password, without knowing how the server makes them.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.view.View;

import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.view.activity.ForgetPsdActivity;
import com.galsavex.wkjc.android.view.activity.LoginActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.galsavex.wkjc.android.ShellTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B1-B3: logging in by code and by password, and recovering the password. */
public class LoginTest extends ShopTest {

    /** Sends a code of this type from the screen and returns it as the server logged it. */
    static String sendCode(Activity screen, String mobile, int type) {
        // The toast shows the send click reached the server; only after that does the server hold
        // a code to read back. Code login uses type 1 and the reset screen uses type 2 in the
        // tests below.
        assertEquals("验证码已发送", toastAfter(screen.getWindow().getDecorView(), R.id.verify_tv));
        return server.lastCode(mobile, type);
    }

    static String password(String mobile) {
        // Reads the password straight from the server's account record, so the reset test can see
        // the new value was stored.
        return server.account(mobile).get("password").getAsString();
    }

    @Test
    public void loginByCodeChecksMobileAndCodeAndShowsTheServersMessageForAWrongCode() {
        // Login is reached the way a user reaches it, from the shell's tab at index 4, and next
        // asserts that this tab started LoginActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ShellTest.tab(main, 4);
        LoginActivity login = next(main, LoginActivity.class);
        View root = login.getWindow().getDecorView();
        String mobile = "13800000301";
        // A ten-digit number is refused by both the send-code button and the login button before
        // any code exists.
        type(login, R.id.mobile_ed, "1380000030");
        assertEquals("请输入正确的手机号码!", toastAfter(root, R.id.verify_tv));
        assertEquals("请输入正确的手机号码!", toastAfter(root, R.id.btn));
        type(login, R.id.mobile_ed, mobile);
        assertEquals("请输入验证码!", toastAfter(root, R.id.btn));

        String code = sendCode(login, mobile, 1);
        // One simulated second of main-looper time moves the resend countdown to 59 left, and the
        // button stays disabled while it runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后重发", text(root, R.id.verify_tv));
        assertFalse(root.findViewById(R.id.verify_tv).isEnabled());

        // One extra digit makes the code wrong: the server's message is shown, no token is stored
        // and no account is created.
        type(login, R.id.verify_ed, code + "0");
        assertEquals("验证码错误", toastAfter(root, R.id.btn));
        assertEquals("", SpHelper.getToken());
        assertNull(server.account(mobile));

        type(login, R.id.verify_ed, code);
        click(root, R.id.btn);
        // The login answer arrives asynchronously, so the test polls until a token appears in
        // SpHelper.
        waitUntil(() -> !SpHelper.getToken().isEmpty());
        assertEquals(server.account(mobile).get("token").getAsString(), SpHelper.getToken());
        assertEquals(mobile, SpHelper.getMobile());
        // the token, the headers and the bodies stay out of the system log
        assertTrue(ShadowLog.getLogsForTag("netlog").isEmpty());
        // A successful login starts MainActivity and also finishes the login screen.
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginByPasswordNeedsAPassword() {
        String mobile = "13800000302";
        // login creates the account with a token; the password is then set through the reset
        // screen with a type-2 code before password login can be tried.
        login(mobile);
        String oldToken = SpHelper.getToken();
        ForgetPsdActivity forget = Robolectric.buildActivity(ForgetPsdActivity.class).setup().get();
        type(forget, R.id.mobile_ed, mobile);
        type(forget, R.id.verify_ed, sendCode(forget, mobile, 2));
        type(forget, R.id.pwd_ed, "secret302");
        click(forget.getWindow().getDecorView(), R.id.btn);
        waitUntil(forget::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        // The type label switches the screen to password mode: the label then offers code login,
        // the password field is shown and the code row is hidden.
        click(root, R.id.login_type_tv);
        assertEquals("验证码登录", text(root, R.id.login_type_tv));
        assertTrue(root.findViewById(R.id.pwd_ed).isShown());
        assertFalse(root.findViewById(R.id.verify_rl).isShown());
        type(login, R.id.mobile_ed, mobile);
        assertEquals("请输入密码!", toastAfter(root, R.id.btn));
        type(login, R.id.pwd_ed, "secret303");
        // A wrong password leaves the token from the earlier login unchanged.
        assertEquals("手机号或密码错误", toastAfter(root, R.id.btn));
        assertEquals(oldToken, SpHelper.getToken());

        type(login, R.id.pwd_ed, "secret302");
        click(root, R.id.btn);
        // Success is detected by the token changing, because the account already held oldToken.
        waitUntil(() -> !SpHelper.getToken().equals(oldToken));
        assertEquals(server.account(mobile).get("token").getAsString(), SpHelper.getToken());
        next(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithACodeOfTypeTwo() {
        String mobile = "13800000303";
        // Logging in first registers the number; the reset screen refuses to send a code to an
        // unregistered number such as 13800000309.
        login(mobile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.forget_tv);
        ForgetPsdActivity forget = next(login, ForgetPsdActivity.class);
        View root = forget.getWindow().getDecorView();
        assertTrue(shows(root, "找回密码"));

        // With the mobile field still empty, the send-code button is refused with the
        // invalid-number toast.
        assertEquals("请输入正确的手机号码!", toastAfter(root, R.id.verify_tv));
        type(forget, R.id.mobile_ed, "13800000309");
        assertEquals("该手机号未注册", toastAfter(root, R.id.verify_tv));
        // Submitting checks the code before the new password, so an empty code is reported first.
        assertEquals("请输入验证码!", toastAfter(root, R.id.btn));
        type(forget, R.id.mobile_ed, mobile);
        type(forget, R.id.verify_ed, sendCode(forget, mobile, 2));
        assertEquals("请输入新密码!", toastAfter(root, R.id.btn));
        type(forget, R.id.pwd_ed, "found303");
        // On success the screen finishes itself and the server holds the new password.
        assertEquals("密码修改成功", toastAfter(root, R.id.btn));
        assertTrue(forget.isFinishing());
        assertEquals("found303", password(mobile));
    }
}
