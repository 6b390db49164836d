// Stand-in for the SmileRating library, which no registry here serves: five plain choices in a
// row; a tap selects one, shows it as selected and tells the listener its level, 1 to 5.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's SmileRating, a single drawn view, this stub is a LinearLayout of five
 * clickable TextViews, which callers can reach with getChildAt.
 */
public class SmileRating extends LinearLayout {
    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};
    private static final int SELECTED = 0xFFFFC107;
    private static final int UNSELECTED = 0xFFE0E0E0;

    private OnRatingSelectedListener listener;
    private int selectedLevel;

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < NAMES.length; i++) {
            final int level = i + 1;
            TextView choice = new TextView(context);
            choice.setText(NAMES[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setTextSize(12);
            choice.setPadding(0, 24, 0, 24);
            choice.setTextColor(0xFF212121);
            choice.setBackgroundColor(UNSELECTED);
            choice.setOnClickListener(v -> select(level));
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(4, 4, 4, 4);
            addView(choice, params);
        }
    }

    private void select(int level) {
        boolean reselected = level == selectedLevel;
        selectedLevel = level;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i + 1 == level ? SELECTED : UNSELECTED);
        }
        if (listener != null) {
            listener.onRatingSelected(level, reselected);
        }
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.listener = listener;
    }
}
