/*
 * Serializable record of one paper: name, status, price, exam time, creator, a description id with
 * its text, and string timestamps. Along with plain accessors it derives three display values:
 * exam time in whole minutes, a shortened description and a price text.
 */
package cool.welearn.xsz.model.paper;

import app.timetable.ParseUtils;

import codec.ByteCodec;

import java.io.Serializable;

public class PaperInfoBean implements Serializable {

    private String createTime;
    private long creatorId;
    private long examTime;
    private String lastModifyTime;
    private long paperDescMdId;
    private String paperDescMdText;
    private long paperId;
    private String paperName;
    private String paperStatus;
    /**
     * Raw long price; only getPriceHint formats it.
     */
    private long price;

    public String getCreateTime() {
        return createTime;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public long getExamTime() {
        return examTime;
    }

    /**
     * Integer division by 60 drops the remainder, so 150 gives 2 and 59 gives 0.
     */
    public long getExamTimeMinute() {
        return examTime / 60;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    /**
     * Texts of up to 80 characters come back whole. Longer ones are cut to their first 80
     * characters plus six dots, so a 100-character text yields 86. A null text throws
     * NullPointerException.
     */
    public String getPaperDescBrief() {
        if (paperDescMdText.length() <= 80) {
            return paperDescMdText;
        } else {
            return paperDescMdText.substring(0, 80) + "......";
        }
    }

    public long getPaperDescMdId() {
        return paperDescMdId;
    }

    public String getPaperDescMdText() {
        return paperDescMdText;
    }

    public long getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getPaperStatus() {
        return paperStatus;
    }

    public long getPrice() {
        return price;
    }

    /**
     * Same form as PaperBuyOrderBean.getOrderAmountHint: "￥" followed by ByteCodec.formatMoney of
     * the raw price.
     */
    public String getPriceHint() {
        return ParseUtils.newBuilderFrom("￥").append(ByteCodec.formatMoney(price)).toString();
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setPaperDescMdId(long paperDescMdId) {
        this.paperDescMdId = paperDescMdId;
    }

    public void setPaperDescMdText(String paperDescMdText) {
        this.paperDescMdText = paperDescMdText;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaperStatus(String paperStatus) {
        this.paperStatus = paperStatus;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
