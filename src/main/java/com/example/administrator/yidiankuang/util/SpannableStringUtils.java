package com.example.administrator.yidiankuang.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Builds a styled text from pieces: getBuilder starts with the first piece, append adds the next,
 * and a setter styles the piece added last. For example
 * getBuilder("12").setProportion(2.0f).append("%").setProportion(1.0f).create() gives "12%" with
 * "12" at twice the text size.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private float proportion = 1.0f;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * The size of the last piece, relative to the text size of the view it is shown in.
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        /**
         * Adds the pending piece with its style and starts the next one unstyled.
         */
        private void applyLast() {
            int start = builder.length();
            builder.append(text);
            if (proportion != 1.0f) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = "";
            proportion = 1.0f;
        }
    }
}
