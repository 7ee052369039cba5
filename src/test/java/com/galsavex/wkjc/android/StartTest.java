/*
 * Robolectric start-up test: it sets up the splash activity, waits until SpHelper holds a hot
 * line, then advances the main looper in two steps to check when the main activity starts.
 * Finally, it checks which labels the main activity's window shows. waitUntil, next and shows are
 * inherited.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.view.View;

import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1 and the start: the splash saves the basic info and opens the main shell after 2 s. */
public class StartTest extends ShopTest {

    @Test
    public void splashSavesBasicInfoAndOpensMainAfterTwoSeconds() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> !SpHelper.getHotLine().isEmpty());
        assertEquals("400-800-6688", SpHelper.getHotLine());
        // Idling 1900 ms and then 100 ms more checks two things: nothing has started by 1900 ms,
        // and the main activity has started by 2000 ms.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Activity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        View root = main.getWindow().getDecorView();
        // Each bottom tab label is also the assertion message, so a failure names the missing tab.
        for (String tab : new String[]{"首页", "分类", "消息", "购物车", "我的"}) {
            assertTrue(tab, shows(root, tab));
        }
        assertTrue(shows(root, "推荐"));
        assertTrue(shows(root, "热销"));
    }
}
