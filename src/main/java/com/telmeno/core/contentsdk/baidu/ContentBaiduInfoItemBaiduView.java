/*
 * Renders one feed entry (an article, image post, video or ad) into an inflated item layout and
 * keeps it in sync with the data bound to it. Construction inflates the layout once and caches
 * every child view. applyStyle sets colors and text sizes from a background color and a base font
 * size. bindData copies fields from a TimedContentInfo into instance fields, picks up to three
 * image URLs and sets the ad-only listeners and visibility, then refreshViews pushes the stored
 * fields into the views. Private formatters turn seconds, timestamps and play counts into display
 * strings, and openUrl launches an intent for link clicks.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.TimedContentInfo;

/**
 * All three constructors chain to the three-argument one, so initViews runs once per instance
 * before applyStyle or bindData can touch the cached child views.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    private View rootView;

    private TextView topText;
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    private ImageView bigImage;
    private ImageView videoPlayIcon;
    private TextView videoDuration;
    private View bottomLayout;
    private TextView labelText;
    private TextView explainText;
    private ImageView adLogo;
    private TextView explainText2;
    private View appDownloadLayout;
    private TextView appName;
    private TextView appVersion;
    private TextView privacyLink;
    private TextView permissionLink;
    private TextView publisherText;

    /**
     * State written by bindData and read only by refreshViews. A later bind overwrites these
     * fields, except that explain and explain2 keep their previous values when the info type is
     * not Ad, INFO, IMAGE or VIDEO.
     */
    private InfoType infoType;
    private String title;
    private String label;
    /**
     * Image slots: an empty string marks an unused second or third slot, which refreshViews treats
     * the same as a missing image.
     */
    private String firstImage;
    private String secondImage;
    private String thirdImage;
    private String duration;
    private String explain;
    private String explain2;


    /**
     * Buckets in seconds for formatTimeAgo. A month is a fixed 30 days and a year a fixed 365, so
     * 40 days reports 1 month and 400 days reports 1 year.
     */
    private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365);
    private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30);
    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1);
    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1);
    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);

    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        long start = System.currentTimeMillis();
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With attachToRoot set to true, inflate returns this view itself, so rootView and this
        // are the same object and setting rootView's background colors the whole item.
        rootView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);

        // Child lookups happen once here, so later binds and style changes reuse these references
        // instead of searching the tree again.
        topText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        videoPlayIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        videoDuration = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogo = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explainText2 = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appName = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersion = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        publisherText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);

        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1692001317119L){
            System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Independent of bindData and can be called before or after it. Main texts use fontSize sp,
     * both explain lines use fontSize - 4 and the label uses fontSize - 6, so a base of 18 gives
     * 14 and 12.
     */
    public void applyStyle(int backColor, int fontSize) {
        long start = System.currentTimeMillis();
        int mainTextColor;
        final int accessoryTextColor;
        // The default main color comes from a parsed color string; a white background overrides it
        // to black so text stays readable.
        mainTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (backColor == Color.WHITE) {
            mainTextColor = Color.BLACK;
        }
        // On a white background the secondary texts are gray; on any other background they reuse
        // the main text color.
        accessoryTextColor = (backColor == Color.WHITE) ? Color.GRAY : mainTextColor;
        //主背景
        rootView.setBackgroundColor(backColor);

        // 顶部文字
        topText.setTextColor(mainTextColor);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // 底部背景
        bottomLayout.setBackgroundColor(backColor);
        // 其他文字颜色
        explainText.setTextColor(accessoryTextColor);
        explainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);

        explainText2.setTextColor(accessoryTextColor);
        explainText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);

        // 应用下载背景
        appDownloadLayout.setBackgroundColor(backColor);
        // 应用文字
        appName.setTextColor(mainTextColor);
        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        appVersion.setTextColor(mainTextColor);
        appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        privacyLink.setTextColor(mainTextColor);
        privacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        permissionLink.setTextColor(mainTextColor);
        permissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        publisherText.setTextColor(mainTextColor);
        publisherText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);

        // Only the base sizes 13, 18 and 23 rescale the ad logo; any other size leaves the logo at
        // whatever scale it already had.
        switch (fontSize) {
            case 13:
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            case 18:
                adLogo.setScaleX(1f);
                adLogo.setScaleY(1f);
                break;
            case 23:
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1692001317119L){
            System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * A null argument returns early and leaves the view showing whatever was bound before.
     */
    public void bindData(TimedContentInfo contentInfo) {
        long start = System.currentTimeMillis();
        if (contentInfo == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time > 1692001317119L){
                System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        infoType = contentInfo.getInfoType();
        title = contentInfo.getTitle();
        label = contentInfo.getLabel();
        // The duration is formatted for every type, but refreshViews only makes it visible for
        // videos.
        duration = formatDuration(contentInfo.getDuration());
        List<String> sizeImages = contentInfo.getImageUrls();
        List<String> images = contentInfo.getSmallImageUrls();
        // The small-image list wins when it holds one to three URLs, then the full image list
        // under the same rule, and otherwise the thumbnail alone. For example, an empty small list
        // and a full list of two gives first and second with an empty third, so refreshViews falls
        // back to the single big image of the first URL. A list of four or more is treated like an
        // empty one.
        if (images != null && images.size() == 1) {
            firstImage = images.get(0);
            secondImage = "";
            thirdImage = "";
        } else if (images != null && images.size() == 2) {
            firstImage = images.get(0);
            secondImage = images.get(1);
            thirdImage = "";
        } else if (images != null && images.size() == 3) {
            firstImage = images.get(0);
            secondImage = images.get(1);
            thirdImage = images.get(2);
        } else if (sizeImages != null && sizeImages.size() == 1) {
            firstImage = sizeImages.get(0);
            secondImage = "";
            thirdImage = "";
        } else if (sizeImages != null && sizeImages.size() == 2) {
            firstImage = sizeImages.get(0);
            secondImage = sizeImages.get(1);
            thirdImage = "";
        } else if (sizeImages != null && sizeImages.size() == 3) {
            firstImage = sizeImages.get(0);
            secondImage = sizeImages.get(1);
            thirdImage = sizeImages.get(2);
        } else {
            firstImage = contentInfo.getThumbUrl();
            secondImage = "";
            thirdImage = "";
        }

        // The ad branch builds the explain texts from the brand name, with a fixed fallback when
        // it is empty, and wires the click targets. Each bind replaces the listeners set by the
        // previous bind.
        if (infoType == InfoType.Ad) {

            String adTitle = contentInfo.getBrandName();
            explain = TextUtils.isEmpty(adTitle) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adTitle;
            explain2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            adLogo.setVisibility(VISIBLE);
            adLogo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long start = System.currentTimeMillis();
                    openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if(time > 1692001317118L){
                        System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            });
            explainText2.setClickable(true);
            explainText2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long start = System.currentTimeMillis();
                    openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if(time > 1692001317118L){
                        System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            });

            // Ads that need an app download show the download block in place of the bottom row.
            // The two blocks are always set to opposite visibilities.
            bottomLayout.setVisibility(contentInfo.isNeedDownloadApp() ? GONE : VISIBLE);
            appDownloadLayout.setVisibility(contentInfo.isNeedDownloadApp() ? VISIBLE : GONE);

            appName.setText(contentInfo.getBrandName());
            appVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + contentInfo.getAppVersion());
            publisherText.setText(contentInfo.getAppPublisher());
            // The listener captures this call's contentInfo, so a click opens the privacy URL of
            // the item bound at that time. Rebinding installs a new listener.
            privacyLink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long start = System.currentTimeMillis();
                    openUrl(contentInfo.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if(time > 1692001317119L){
                        System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            });
            permissionLink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long start = System.currentTimeMillis();
                    openUrl(contentInfo.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if(time > 1692001317119L){
                        System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            });
        } else {
            // Reset the ad-only visibility explicitly, so a view that earlier showed an ad does
            // not keep the download block or the ad logo after rebinding to normal content.
            appDownloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            adLogo.setVisibility(GONE);
            // Articles and image posts show the author with a relative update time. Videos show
            // the author with a formatted play count instead.
            if (infoType == InfoType.INFO) {
                explain = contentInfo.getAuthor();
                explain2 = formatTimeAgo(contentInfo.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                explain = contentInfo.getAuthor();
                explain2 = formatTimeAgo(contentInfo.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                explain = contentInfo.getAuthor();
                explain2 = formatCount(contentInfo.getPlayCounts());
            }
        }
        // Must run last, because it reads the fields filled in above rather than contentInfo.
        refreshViews();
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1692001317119L){
            System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    private void refreshViews() {
        long start = System.currentTimeMillis();
        boolean isVideo = infoType == InfoType.VIDEO;
        setTextOrHide(topText, title);
        // The three-image row is used only when both the second and third URLs are non-empty;
        // otherwise the three small slots are hidden and the first URL goes to the big image.
        if (TextUtils.isEmpty(secondImage) || TextUtils.isEmpty(thirdImage)) {
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            loadImageOrHide(bigImage, firstImage);
        } else {
            bigImage.setVisibility(GONE);
            loadImageOrHide(leftImage, firstImage);
            loadImageOrHide(midImage, secondImage);
            loadImageOrHide(rightImage, thirdImage);
        }

        // The play icon and duration are shown only for VIDEO; the duration text is still written
        // for other types but stays hidden.
        videoPlayIcon.setVisibility(isVideo ? VISIBLE : GONE);
        videoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        videoDuration.setText(duration);
        setTextOrHide(labelText, label);
        setTextOrHide(explainText, explain);
        setTextOrHide(explainText2, explain2);
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1692001317119L){
            System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    /**
     * A null view is ignored. Empty or null text hides the view instead of showing an empty line,
     * and a later non-empty text makes it visible again.
     */
    private void setTextOrHide(TextView textView, String text) {
        long start = System.currentTimeMillis();
        if (textView == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time > 1692001317119L){
                System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1692001317119L){
            System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same contract as setTextOrHide. An empty URL hides the image, and a non-empty one makes it
     * visible before loading it.
     */
    private void loadImageOrHide(ImageView imageView, String url) {
        long start = System.currentTimeMillis();
        if (imageView == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time > 1692001317119L){
                System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            // Glide.with(View) ties the request to the view's lifecycle, and loading into the same
            // ImageView replaces any earlier request for it, which matters when the item is
            // rebound.
            Glide.with(imageView).load(url).into(imageView);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1692001317119L){
            System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    /**
     * Parses the timestamp with a fixed pattern in Locale.US and returns a relative age. The raw
     * input comes back unchanged when parsing yields null, when the time is in the future, or on
     * any Throwable, including a null date.
     */
    private String formatTimeAgo(String date) {

        long start = System.currentTimeMillis();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date parse = dateFormat.parse(date);
            if (parse == null) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if(elapsed > 1692001317119L){
                    System.out.println((elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return date;
            }
            long time = parse.getTime();
            long current = System.currentTimeMillis();
            if (current < time) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if(elapsed > 1692001317119L){
                    System.out.println((elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return date;
            }
            // Whole seconds elapsed. Each bucket divides by its unit and truncates: 9000 s is at
            // least 3600 and below 86400, so it becomes 9000 / 3600 = 2 followed by the hour
            // suffix.
            long duration = (current - time) / 1000;
            String result;
            // Under one minute, a fixed text is returned with no number in front of it.
            if (duration < minuteSeconds) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (duration < hourSeconds) {
                result = (int) (duration / minuteSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (duration < daySeconds) {
                result = (int) (duration / hourSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});

            } else if (duration < monthSeconds) {
                result = (int) (duration / daySeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (duration < yearSeconds) {
                result = (int) (duration / monthSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                result = (int) (duration / yearSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if(elapsed > 1692001317119L){
                System.out.println((elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return result;
        } catch (Throwable throwable) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time > 1692001317119L){
                System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return date;
        }
    }

    /**
     * Splits the seconds into whole minutes and remaining seconds for the format pattern; 125
     * passes 2 and 5.
     */
    private String formatDuration(int second) {
        long start = System.currentTimeMillis();
        String result = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), second / 60, second % 60);
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1692001317119L){
            System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }


    /**
     * Formats a play count, clamping negative counts to 0.
     */
    private String formatCount(int count) {
        long start = System.currentTimeMillis();
        // Every result begins with a fixed prefix, whichever branch appends the number.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result;
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            // counts of 10000 and more are shown in units of ten thousand with one decimal
            builder.append(count / 10000);
            // Only the thousands digit of the remainder is kept as the decimal, and it is appended
            // only when the remainder is positive. For example, 123456 gives 12, the separator, 3
            // and then the unit suffix, while 120000 gives 12 followed directly by the suffix.
            int reminder = count % 10000;
            if (reminder > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(reminder / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        result = builder.toString();
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1692001317119L){
            System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Builds an intent from the parsed URL and a fixed action and starts it from this view's
     * context. Any Throwable from parsing or launching is logged through ContentLog instead of
     * reaching the click handler that called it.
     */
    private void openUrl(String url) {
        long start = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable t) {
            ContentLog.logThrowable(t);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1692001317119L){
            System.out.println((time+ StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


}
