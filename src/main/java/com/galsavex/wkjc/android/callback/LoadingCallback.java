package com.galsavex.wkjc.android.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.R;

/**
 * LoadSir state page shown while a request runs.
 */
public class LoadingCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.loading_view;
    }

    /**
     * Returning true consumes the tap: there is nothing to reload while loading.
     */
    @Override protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
