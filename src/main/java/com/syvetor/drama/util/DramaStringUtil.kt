/*
 * Builds clickable SpannableStrings from decoded text for agreement prompts. Each linked range
 * stacks three spans on the same character offsets. The first is a ClickableSpan that navigates
 * through DramaConstants and reports the click to SensorsDataAutoTrackHelper. The second is a
 * NoUnderlineSpan that removes the underline, and the third is a ForegroundColorSpan with a
 * decoded color. buildAgreementText links offsets 2 to 10 and 11 to 19, while buildPrivacyText
 * links only 2 to 10.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object DramaStringUtil {

    /**
     * Opens the drama list on tap, the same target as ServiceTermsSpan.
     */
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaConstants.navigateToDramaList()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Opens the drama detail on tap, the only span here with that target.
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaConstants.navigateToDramaDetail()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class ServiceTermsSpan : ClickableSpan()  {
        override fun onClick(widget: View) {
            DramaConstants.navigateToDramaList()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    // Keeps the link color but hides the underline
    class NoUnderlineSpan : UnderlineSpan() {
        /**
         * Replaces the draw state without calling super, so the underline that UnderlineSpan would
         * add is never drawn.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    fun buildAgreementText(): SpannableString {
        val fullStr = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The offsets are fixed, so the decoded text must be at least 19 characters long, or
        // setSpan throws IndexOutOfBoundsException. The end is exclusive, so characters 2 through
        // 9 are linked.
        fullStr.setSpan(UserAgreementSpan(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fullStr.setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color such as "#RRGGBB".
        fullStr.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second link starts at 11, so the character at index 10 between the two links stays
        // plain.
        fullStr.setSpan(
            PrivacyPolicySpan(),
            11,
            19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fullStr.setSpan(
            NoUnderlineSpan(),
            11,
            19,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        fullStr.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ),
            11,
            19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return fullStr
    }

    fun buildPrivacyText(): SpannableString {
        val fullStr = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // This text has only one link, so it needs at least 10 characters.
        fullStr.setSpan(ServiceTermsSpan(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fullStr.setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        fullStr.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return fullStr
    }
}
