/*
 * A TextView that sets its font from FontUtils.loadHindiFont in each of its three constructors, so
 * it shows that font whether built in code or inflated from XML.
 */
package view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.FontUtils;

public class HindiTextView extends TextView {

    public HindiTextView(Context context) {
        super(context);
        applyHindiTypeface();
    }

    public HindiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super, so the loaded font replaces any typeface that the XML attributes or
        // style applied.
        applyHindiTypeface();
    }

    public HindiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyHindiTypeface();
    }


    public void applyHindiTypeface() {
        Typeface typeface = FontUtils.loadHindiFont(getContext());
        setTypeface(typeface, Typeface.NORMAL);
    }

}
