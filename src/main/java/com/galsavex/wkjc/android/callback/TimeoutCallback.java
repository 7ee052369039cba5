package com.galsavex.wkjc.android.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.R;

/**
 * LoadSir state page shown when the network fails or times out; a tap reloads.
 */
public class TimeoutCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.timeout_view;
    }

    /**
     * Returning false leaves the tap unconsumed, so the registered reload listener still runs.
     */
    @Override protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
