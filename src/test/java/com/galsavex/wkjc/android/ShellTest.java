/*
 * Tests the main screen's bottom tabs, the double-back exit and the -110 answer given to a
 * replaced token. It also offers static helpers that other screen tests use, such as tab, shownTab
 * and toastAfter. loginElsewhere talks to the server over a plain HttpURLConnection, outside the
 * app's client. It logs the same number in again, so the token the app holds goes stale while the
 * app does not notice.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.view.activity.LoginActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.SplashActivity;
import com.galsavex.wkjc.android.view.fragment.CartFragment;
import com.galsavex.wkjc.android.view.fragment.ClassifyFragment;
import com.galsavex.wkjc.android.view.fragment.HomeFragment;
import com.galsavex.wkjc.android.view.fragment.MsgFragment;
import com.galsavex.wkjc.android.view.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2 (the main shell), the refused auto-login at the start and B10 (-110). */
public class ShellTest extends ShopTest {

    static Fragment shownTab(MainActivity main) {
        // Tab fragments share the main_fram container and the others are hidden, so the one that
        // is not hidden is the tab on screen; null means none is.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fram && !f.isHidden()) return f;
        }
        return null;
    }

    static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(index).performClick();
        settle();
    }

    static boolean tabSelected(MainActivity main, int index) {
        return ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(index).isSelected();
    }

    /** Clicks the view and returns the toast that follows. */
    static String toastAfter(View root, int id) {
        // The reset keeps an older toast from satisfying the wait at once; if no toast comes,
        // waitUntil fails after 10 s.
        ShadowToast.reset();
        click(root, id);
        waitUntil(() -> toast() != null);
        return toast();
    }

    /** Another device logs in to the same account: the server replaces the token. */
    static void loginElsewhere(String mobile) throws IOException {
        post("user/send_verify", "mobile=" + mobile + "&type=1");
        // This repeats the app's login, first the code and then verify-code login with type 1, so
        // the server issues a new token for the number.
        post("user/login", "mobile=" + mobile + "&type=1&verify=" + server.lastCode(mobile, 1));
    }

    private static void post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream completes the exchange and throws IOException on an error status, so a
        // refused post fails the test.
        c.getInputStream().close();
    }

    @Test
    public void tabsTwoToFourNeedLoginAndTheFlagReopensCartOrMessages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        // Each of tabs 2 to 4 must start LoginActivity while home stays shown and tab 0 selected;
        // next consumes that start, so each pass checks its own.
        for (int i = 2; i <= 4; i++) {
            tab(main, i);
            next(main, LoginActivity.class);
            assertTrue(shownTab(main) instanceof HomeFragment);
            assertTrue(tabSelected(main, 0));
        }
        tab(main, 1);
        assertTrue(shownTab(main) instanceof ClassifyFragment);
        // The categories tab opens with no login and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        login("13800000201");
        tab(main, 4);
        assertTrue(shownTab(main) instanceof MyFragment);
        waitUntil(() -> shows(main.getWindow().getDecorView(), "用户0201"));

        // newIntent delivers an extra to the running screen: flag 1 must switch to the cart on tab
        // 3, and flag 2 to messages on tab 2.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("flag", 1));
        settle();
        assertTrue(shownTab(main) instanceof CartFragment);
        assertTrue(tabSelected(main, 3));
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("flag", 2));
        settle();
        assertTrue(shownTab(main) instanceof MsgFragment);
        assertTrue(tabSelected(main, 2));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        SecurityManager before = System.getSecurityManager();
        int[] exits = {0};
        // The replacement allows every permission but turns System.exit into a counted
        // SecurityException, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exits[0]++;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals("在按一次退出示例商城", toast());
            // Waiting longer than the 2 s window makes the next press count as a first press
            // again, so the toast shows again and the screen stays open.
            Thread.sleep(2100);
            ShadowToast.reset();
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("在按一次退出示例商城", toast());
            assertFalse(main.isFinishing());
            try {
                // The third press falls within the window of the second and exits.
                main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            } catch (SecurityException expected) {
                // the app ends its process with System.exit(0)
            }
        } finally {
            // The previous manager comes back even if an assertion failed.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        // Exactly one exit attempt: the second press did not already try to exit.
        assertEquals(1, exits[0]);
    }

    /** The -110 answer: toast, token cleared, LoginActivity on a new task. */
    private static void assertSentToLogin() {
        waitUntil(() -> SpHelper.getToken().isEmpty());
        assertEquals("您的账号已在其它地方登陆!", toast());
        // The login start is looked up on the application, and it must carry
        // FLAG_ACTIVITY_CLEAR_TASK.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aTokenReplacedByANewerLoginAnswersMinus110AndLeadsToLogin() throws IOException {
        MainActivity main = next(login("13800000202"), MainActivity.class);
        String old = SpHelper.getToken();
        loginElsewhere("13800000202");
        // The server now holds a new token, so the one stored in the app is stale.
        assertNotEquals(old, server.account("13800000202").get("token").getAsString());
        // The tab's request carries the stale token and gets the -110 answer.
        tab(main, 4);
        assertSentToLogin();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the repeated answer of the tab's second request
        }
        // With the token cleared, the tab again needs a login.
        tab(main, 4);
        next(main, LoginActivity.class);
    }

    @Test
    public void autoLoginWithAStaleTokenIsRefusedAtTheStart() throws IOException {
        Activity login = login("13800000203");
        // This consumes the main screen's start, so assertSentToLogin sees only the start caused
        // by -110.
        assertTrue(shadowOf(login).getNextStartedActivity() != null); // the main screen it opened
        loginElsewhere("13800000203");
        String current = server.account("13800000203").get("token").getAsString();
        // The splash screen starts with the stale stored token and must be refused.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertSentToLogin();
        // The refused start must not replace the newer token on the server.
        assertEquals(current, server.account("13800000203").get("token").getAsString());
    }
}
