/*
 * Shows search tags as clickable text chips inside a FlowLayout. It keeps a list of tag strings
 * and a parallel list of chip views. setTags replaces the whole list and rebuilds every chip.
 * addTag puts one tag at the front, rejecting blanks and duplicates and keeping at most ten. The
 * string list changes at once, while view changes are posted to the UI thread and run later.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.syvetor.drama.util.DimenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SearchFlowLayout extends FlowLayout {

    /**
     * The newest tag sits at index 0. Copy-on-write lists let the for-each loop in addTag run
     * while other calls modify the list.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();
    private OnTagClickListener tagClickListener;

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public void setTags(List<String> tags) {
        if (tags == null) {
            return;
        }

        this.tags.clear();
        this.tags.addAll(tags);
        // The rebuild is deferred with post, so views are touched on the UI thread after the
        // current work finishes.
        post(this::rebuildViews);
    }

    private void rebuildViews() {
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            // The listener is read when each chip is built, so a listener set later only reaches
            // chips built after that.
            TagTextView textView = new TagTextView(getContext(), tag, getTagClickListener());
            tagViews.add(textView);
            addView(textView);
        }
    }

    public boolean addTag(String tag) {
        if (TextUtils.isEmpty(tag) || tag.trim().length() == 0) {
            return false;
        }
        
        // The duplicate check is exact and case-sensitive, so " a" and "a" count as different
        // tags.
        for (String item : tags) {
            if (tag.equals(item)) {
                return false;
            }
        }

        // Keep at most 10 tags: drop the oldest one at the end
        int size = tags.size();
        // For example, with ten tags, index 9 is dropped and the new tag goes to index 0, which
        // leaves ten.
        if (size >= 10) {
            tags.remove(size - 1);
            TagTextView textView = tagViews.remove(size - 1);
            if (textView != null) {
                post(() -> removeTagView(textView));
            }
        }

        tags.add(0, tag);
        // Only the string list is updated synchronously; the view list gets its new entry when
        // this posted task runs.
        post(() -> insertTagView(tag));
        return true;
    }

    private void removeTagView(TagTextView lastView) {
        removeView(lastView);
    }

    private void insertTagView(String tag) {
        TagTextView textView = new TagTextView(getContext(), tag, getTagClickListener());
        tagViews.add(0, textView);
        addView(textView, 0);
    }

    /**
     * Returns the live internal list, not a copy, so changes made by the caller affect later
     * duplicate and size checks.
     */
    public List<String> getTags() {
        return tags;
    }

    public OnTagClickListener getTagClickListener() {
        return tagClickListener;
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public interface OnTagClickListener {

        void onTagClick(String tag);

    }

    /**
     * Chip view for one tag. Constructors without a text argument get the style but no text and no
     * click handler.
     */
    static class TagTextView extends AppCompatTextView {

        public TagTextView(Context context, String text, OnTagClickListener listener) {
            super(context);
            setup(text, listener);
        }

        public TagTextView(Context context) {
            super(context);
            setup(null, null);
        }

        public TagTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setup(null, null);
        }

        public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setup(null, null);
        }

        private void setup(String text, OnTagClickListener listener) {
            applyStyle();
            if (listener != null) {
                // Reports the tag text to the listener, then passes the view to the analytics
                // SDK's click tracking.
                setOnClickListener(v -> {
                    listener.onTagClick(text);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (text != null) {
                setText(text);
            }
        }


        private void applyStyle() {
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // color it recognizes.
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            setGravity(Gravity.CENTER);
            // Horizontal and vertical padding come from two dimension resources converted to
            // pixels.
            int paddingH = DimenUtils.toPx(com.syvetor.drama.R.dimen.gz_dp_8);
            int paddingV = DimenUtils.toPx(R.dimen.gz_dp_4);
            setPadding(paddingH, paddingV, paddingH, paddingV);

            Drawable drawable = AppCompatResources.getDrawable(getContext(), com.syvetor.drama.R.drawable.drama_corner_14_solid_ffffff);
            setBackground(drawable);
        }
    }
}
