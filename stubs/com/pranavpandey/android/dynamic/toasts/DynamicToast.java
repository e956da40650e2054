// Replacement for the dynamic-toasts library (not served): toasts whose text view takes the
// colours, typeface and size set through DynamicToast.Config.
package com.pranavpandey.android.dynamic.toasts;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class DynamicToast {
    public static Toast make(Context context, CharSequence text) {
        Config config = Config.getInstance();
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(config.tintColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        if (config.typeface != null) {
            view.setTypeface(config.typeface);
        }
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(config.backgroundColor);
        background.setCornerRadius(padding);
        view.setBackground(background);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        return toast;
    }

    public static class Config {
        private static final Config instance = new Config();
        private int backgroundColor = 0xFF333333;
        private int tintColor = 0xFFFFFFFF;
        private Typeface typeface;
        private int textSize = 14;

        public static Config getInstance() {
            return instance;
        }

        public Config setDefaultBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Config setDefaultTintColor(int color) {
            tintColor = color;
            return this;
        }

        public Config setTextTypeface(Typeface textTypeface) {
            typeface = textTypeface;
            return this;
        }

        public Config setTextSize(int size) {
            textSize = size;
            return this;
        }

        /**
         * Empty in this stub, since make reads each setter's value directly, unlike the library,
         * where the configured settings take effect on apply.
         */
        public void apply() {
        }
    }
}
