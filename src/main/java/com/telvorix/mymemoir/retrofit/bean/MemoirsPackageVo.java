/*
 * Describes one package on offer: title, photo, price and a top flag, plus introductions and
 * summary lists for the interview, writing, polishing, revision and goods parts. The summary
 * getters never return null or an empty list; they substitute a placeholder for missing data. The
 * matching have methods tell whether real data exists.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import com.telvorix.mymemoir.utils.AppTextUtil;

public class MemoirsPackageVo implements Serializable {
    private String goodsIntroduction;
    private List<String> goodsSummary;
    private Integer id;
    private String interviewIntroduction;
    private List<String> interviewSummary;
    private Integer interviewType;
    private String photoUrl;
    private boolean physicalGoods;
    private List<String> polishingSummary;
    private Integer priceCent;
    private String revisionIntroduction;
    private List<String> revisionSummary;
    private String title;
    private Boolean top;
    private String writingIntroduction;

    public String getGoodsIntroduction() {
        return goodsIntroduction;
    }

    /**
     * When the field is null or empty, returns a one-element list holding a fixed placeholder
     * string. Arrays.asList makes that list fixed size, so adding to it throws
     * UnsupportedOperationException. The other summary getters follow the same rule.
     */
    public List<String> getGoodsSummary() {
        if (goodsSummary == null || goodsSummary.isEmpty()) {
            return Arrays.asList("无");
        }
        return goodsSummary;
    }

    public Integer getId() {
        return id;
    }

    public String getInterviewIntroduction() {
        return interviewIntroduction;
    }

    public List<String> getInterviewSummary() {
        if (interviewSummary == null || interviewSummary.isEmpty()) {
            return Arrays.asList("无");
        }
        return interviewSummary;
    }

    public Integer getInterviewType() {
        return interviewType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<String> getPolishingSummary() {
        if (polishingSummary == null || polishingSummary.isEmpty()) {
            return Arrays.asList("无");
        }
        return polishingSummary;
    }

    /**
     * A missing price counts as 0 here, unlike in getPriceString.
     */
    public int getPriceCent() {
        return priceCent == null ? 0 : priceCent;
    }

    /**
     * A missing price yields an empty string rather than 0. Cents are divided by 100 as a float
     * before formatting, so 1990 becomes 19.9f.
     */
    public String getPriceString() {
        if (priceCent == null) {
            return "";
        }
        return AppTextUtil.formatPrice(priceCent / 100.0f);
    }

    public String getRevisionIntroduction() {
        return revisionIntroduction;
    }

    public List<String> getRevisionSummary() {
        if (revisionSummary == null || revisionSummary.isEmpty()) {
            return Arrays.asList("无");
        }
        return revisionSummary;
    }

    public String getTitle() {
        return title;
    }

    public String getWritingIntroduction() {
        return writingIntroduction;
    }

    /**
     * Checks the raw field, so it can be false while getGoodsSummary still returns one item. The
     * other have methods work the same way.
     */
    public boolean haveGoods() {
        return goodsSummary != null && !goodsSummary.isEmpty();
    }

    public boolean haveInterviews() {
        return interviewSummary != null && !interviewSummary.isEmpty();
    }

    public boolean havePolishing() {
        return polishingSummary != null && !polishingSummary.isEmpty();
    }

    public boolean haveRevision() {
        return revisionSummary != null && !revisionSummary.isEmpty();
    }

    public boolean isPhysicalGoods() {
        return physicalGoods;
    }

    /**
     * A null top counts as false.
     */
    public boolean isTop() {
        return Objects.equals(Boolean.TRUE, top);
    }
}
