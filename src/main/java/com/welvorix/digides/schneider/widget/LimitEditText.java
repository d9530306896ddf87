/*
 * Limits what the keyboard can commit into the field. onCreateInputConnection wraps the default
 * connection in LimitInputConnection. Its commitText lets text through only when the whole text is
 * one ASCII letter or digit, or one symbol from the allowed set. Anything else, including a commit
 * of several characters, returns false and never reaches the wrapped connection.
 */
package com.welvorix.digides.schneider.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.util.regex.Pattern;

public class LimitEditText extends EditText {

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passing false fixes the wrapper's target, so it cannot be swapped later.
        boolean b = false;
        InputConnection connection =
                super.onCreateInputConnection(outAttrs);
        LimitInputConnection ic =
                new LimitInputConnection(connection, b);
        return ic;
    }

    public class LimitInputConnection extends InputConnectionWrapper {

        /**
         * Construct a new wrapping input connection
         *
         * @param target:  InputConnection to wrap
         * @param mutable: if true, the target can be changed later
         */
        public LimitInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * Matches exactly one ASCII letter or digit, because matches() must cover the whole
         * committed text.
         */
        public Pattern alnumPattern = Pattern.compile("^[0-9A-Za-z]$");
        public Pattern nonWordPattern = Pattern.compile("[^\\w\\s]+");
        //过滤emoji表情
        public Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        //需要支持特殊符号字符
        public Pattern allowedSymbolPattern = Pattern.compile("^[`~!@$%^&*()_\\-+=<>?:{},.\\/;'\\[\\]]$");
        public Pattern chinesePunctuationPattern = Pattern.compile("^[·！#￥（——）：；“”‘、，|《。》？、【】\\[\\]]$");

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // super.commitText runs only after a pattern matches. For example, "a" or "@" is
            // committed, while "ab" or "中" is dropped. Only commitText is filtered, and the
            // wrapper's other calls go straight to the target.
            return (alnumPattern.matcher(text).matches()
                    || allowedSymbolPattern.matcher(text).matches()
            )
                    && super.commitText(text, newCursorPosition);
        }
    }
}
