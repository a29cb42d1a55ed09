/*
 * Styles TextView text: one helper wraps each keyword match in HTML markup built around
 * highlightTag, the other paints the text with a vertical colour gradient.
 */
package com.syvetor.drama.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

public class TextStyleUtils {
    /**
     * Public and mutable, so reassigning it changes the markup of every later highlightText call.
     */
    public static String highlightTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 标记关键词
    public static void highlightText(String key,String text, TextView textView) {
       // replaceAll reads key as a regular expression, and each match becomes markup containing
       // key itself before Html.fromHtml parses it.
       text = text.replaceAll(key, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                highlightTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
               key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        textView.setText(Html.fromHtml(text));
    }

   //设置渐变色调
    public static void applyGradient(TextView textView, String startColor, String endColor) {
        // The gradient spans one text-size height from the top, and CLAMP repeats the end colour
        // beyond it.
        LinearGradient gradient = new LinearGradient(
                0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(gradient);
        // Forces a redraw so the new shader shows.
        textView.invalidate();
    }

}
