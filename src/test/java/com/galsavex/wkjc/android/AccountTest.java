/*
 * Checks that the first code login on a new number creates the server account, keeps that
 * account's token locally and moves on to the main screen.
 */
package com.galsavex.wkjc.android;

import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.view.activity.LoginActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** B: account jobs. */
public class AccountTest extends ShopTest {

    @Test
    public void firstLoginByCodeMakesTheAccount() {
        LoginActivity activity = login("13800000001");
        assertNotNull(server.account("13800000001"));
        // The stored token must equal the server's, since later requests, such as CartOrderTest's
        // post, send SpHelper's token.
        assertEquals(server.account("13800000001").get("token").getAsString(), SpHelper.getToken());
        next(activity, MainActivity.class);
    }
}
