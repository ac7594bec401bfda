/*
 * Renders chat text with each known bracketed emoji name replaced by a drawable sized to the text,
 * laid as spans over the original string.
 */
package com.branovia.xigua.chatui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.branovia.xigua.chatui.util.EmojiResourceMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 显示聊天文字的 TextView，文字里的表情名（如 "[微笑]"）显示成表情图片。
 */
public class GifTextView extends TextView {
    /**
     * Matches "[", one or more characters that are not brackets, then "]"; in "a[[微笑]]" only
     * "[微笑]" matches.
     */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置文字，把 EmojiResourceMap 里有的表情名换成图片；不认识的 [..] 照原样显示。
     * 表情都是静态图片，handler 和 b 不用于显示。
     */
    public void setSpanText(Handler handler, String text, boolean b) {
        SpannableString spannable = new SpannableString(text);
        // Images are about 1.3 times the text size, truncated to whole pixels; 30 px text gives 39
        // px squares.
        int size = (int) (getTextSize() * 1.3f);
        Matcher matcher = EMOJI_PATTERN.matcher(text);
        while (matcher.find()) {
            Integer resId = EmojiResourceMap.resourceIds.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            // Bounds must be set before ImageSpan draws, otherwise the drawable has zero size.
            drawable.setBounds(0, 0, size, size);
            // ALIGN_BOTTOM lines the image's bottom up with the bottom of the text line.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
