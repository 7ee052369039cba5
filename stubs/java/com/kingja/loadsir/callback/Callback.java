/* Stand-in for the LoadSir library (com.kingja.loadsir), not served here. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * A state page (loading, error, empty...) that a LoadService shows instead of its content.
 */
public abstract class Callback {
    /** The layout of the page. */
    protected abstract int onCreateView();

    /** A tap on the page; true consumes it, false passes it to the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates the page; a tap on it reaches onReloadEvent, then the listener. */
    public View createView(Context context, OnReloadListener listener) {
        View view = View.inflate(context, onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
