// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): soft keyboard helpers.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hides the soft keyboard and reports changes of its height (0 when closed).
 */
public final class KeyboardUtils {
    /** The layout listener registered on each activity's content view. */
    private static final Map<View, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    private KeyboardUtils() {
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Calls the listener whenever the height the keyboard covers changes. A new registration for
     * the activity replaces the previous one.
     */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        final int[] last = {keyboardHeight(content)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = keyboardHeight(content);
                if (height != last[0]) {
                    last[0] = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        ViewTreeObserver.OnGlobalLayoutListener old = LISTENERS.put(content, layoutListener);
        if (old != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(old);
        }
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /** Window height not visible, counted as keyboard when above a fifth of the window. */
    private static int keyboardHeight(View content) {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int windowHeight = content.getRootView().getHeight();
        int hidden = Math.abs(windowHeight - visible.bottom);
        return hidden > windowHeight / 5 ? hidden : 0;
    }

    /** Told the keyboard height in pixels, 0 when it closed. */
    public interface OnSoftInputChangedListener {

        void onSoftInputChanged(int height);
    }
}
