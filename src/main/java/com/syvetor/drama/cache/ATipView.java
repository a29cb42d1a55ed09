/*
 * A floating tip view that inflates a text-and-icon layout, starts hidden, and shows HTML text
 * only when asked for the same key it was bound with. showWithKey defers its checks by 100 ms on
 * the main thread. It then attaches the view to the top activity's content view. A tag built from
 * the class name keeps at most one such view per content view. bind must precede showWithKey,
 * because the posted task reads the bound fields when it runs.
 */
package com.syvetor.drama.cache;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.basis.utils.ImageLoader;
import com.syvetor.drama.R;

import unnamed.MainThreadPoster;

public class ATipView extends FrameLayout {

    private final Context context;

    private TextView tipText;
    private ImageView iconView;
    private String tipKey;
    private String tipHtml;
    private String tipIconUrl;

    public ATipView(Context context) {
        this(context, null);
    }

    public ATipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.gz_a_tip, this);
        initViews();
        // Stays hidden until showWithKey finds matching bound content.
        setVisibility(GONE);
    }

    private void initViews() {
        tipText = findViewById(R.id.tv_tip);
        iconView = findViewById(R.id.iv_icon);
    }

    public void bind(String key, String tipHtml, String iconUrl) {
        this.tipKey = key;
        this.tipHtml = tipHtml;
        this.tipIconUrl = iconUrl;
    }

    public void showWithKey(String key) {

        // The checks run inside the posted task, so the fields bound when it runs are the ones
        // compared; empty HTML, an empty key or a key unequal to tipKey each leave the view GONE.
        MainThreadPoster.postDelayed(() -> {
            if (TextUtils.isEmpty(tipHtml)) {
                setVisibility(GONE);
                return;
            }

            if (TextUtils.isEmpty(key)) {
                setVisibility(GONE);
                return;
            }

            if (!key.equals(tipKey)) {
                setVisibility(GONE);
                return;
            }

            tipText.setText(Html.fromHtml(tipHtml));

            // With no icon URL the icon is hidden; otherwise it is loaded at 36x36 dp.
            if (TextUtils.isEmpty(tipIconUrl)) {
                iconView.setVisibility(GONE);
            } else {
                // set drawable
                ImageLoader.load(getContext().getApplicationContext(), iconView, tipIconUrl, SizeUtils.dp2px(36), SizeUtils.dp2px(36));
                iconView.setVisibility(VISIBLE);
            }

            // Attachment is itself posted to the content view, so the view becomes VISIBLE before
            // it has that parent.
            attachToTopActivity();
            setVisibility(VISIBLE);

        }, 100);
    }

    public void hide() {
        setVisibility(GONE);
        detachSelf();
    }

    public void detachSelf() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public void attachToTopActivity() {
        // 将自己加入顶层Activity的root view
        View contentView = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
        final String tagName = this.getClass().getName();

        if (contentView instanceof ViewGroup) {
            contentView.post(() -> {
                attachTo(contentView, tagName);
            });
        }
    }

    /**
     * Tag lookup makes this idempotent: if this view is already the tagged child it returns, and
     * any other ATipView carrying the tag is removed first.
     */
    private void attachTo(View contentView, String tagName) {
        // 先检查现有是否已经添加过ATipView，把已有的删除
        ATipView currenView = contentView.findViewWithTag(tagName);
        // 存在已经激活的ATipView
        if (currenView != null) {
            if (currenView == ATipView.this) {
                // 当前View已添加
                return;
            } else {
                // 先删除
                ((ViewGroup) contentView).removeView(currenView);
            }
        }

        setTag(tagName);
        // Leaves any previous parent first, since addView throws when the child already has a
        // parent.
        detachSelf();
        ((ViewGroup) contentView).addView(this, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Moves this view to the end of the child order so it draws above its siblings.
        bringToFront();
    }
}
