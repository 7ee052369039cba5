/* Stand-in for the LoadSir library (com.kingja.loadsir), not served here. */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The load layout of one registered content: shows the content, or one state page over it (the
 * content stays in place, invisible).
 */
public class LoadService {
    private final FrameLayout loadLayout;
    private final View content;
    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private View shownPage;

    LoadService(View content, Map<Class<? extends Callback>, Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.content = content;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(content.getContext());
        if (content.getLayoutParams() != null) {
            loadLayout.setLayoutParams(content.getLayoutParams());
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(loadLayout, index);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(-1, -1));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /** Shows the page of this callback class, or the content for SuccessCallback. */
    public void showCallback(Class<? extends Callback> callback) {
        // This stub changes the views on whichever thread calls it; LoadSir itself posts the
        // switch to the main thread when it is called from another thread.
        if (shownPage != null) {
            loadLayout.removeView(shownPage);
            shownPage = null;
        }
        if (callback == SuccessCallback.class) {
            content.setVisibility(View.VISIBLE);
            return;
        }
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException(callback.getName() + " was not added to LoadSir");
        }
        if (!pages.containsKey(callback)) {
            pages.put(callback, callbacks.get(callback).createView(content.getContext(), onReloadListener));
        }
        content.setVisibility(View.INVISIBLE);
        shownPage = pages.get(callback);
        loadLayout.addView(shownPage, new FrameLayout.LayoutParams(-1, -1));
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }
}
