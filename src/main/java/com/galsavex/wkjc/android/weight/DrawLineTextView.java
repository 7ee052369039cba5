/*
 * A TextView that draws its text struck through. The constructor replaces the paint's flags with
 * strike-through plus anti-aliasing, so any other paint flags set earlier are cleared.
 */
package com.galsavex.wkjc.android.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class DrawLineTextView extends TextView {
    public DrawLineTextView(Context context) {
        // Delegates so both constructors apply the same paint flags.
        this(context, null);
    }

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
