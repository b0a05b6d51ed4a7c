/*
 * Describes one interview recording: the order, question group and question it answers, its
 * position, timing, question text and the PCM audio files behind it. Records come from the nested
 * Builder, and afterwards only creation time, duration and the PCM fields can change. isSameBean
 * decides whether two records belong to the same question, ignoring timing and files.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InterviewRecordBean {
    private String orderId;
    private Integer questionId;
    private int groupId;
    private int seq;
    private long createTime;
    private long duration;
    private String question;
    private List<String> pcmFileList;

    /**
     * A single PCM path kept apart from pcmFileList; neither field is derived from the other here.
     */
    private String pcmFilePath;

    /**
     * Set only through the Builder and kept separate from seq; nothing here relates the two.
     */
    private int displaySeq;

    /**
     * Two nulls count as the same, and one null as different. Otherwise records match on orderId,
     * groupId and questionId only, so two takes of one question that differ in seq, times or files
     * still match. left.orderId must not be null, since equals is called on it, while questionId
     * may be null on both sides and still match.
     */
    public static boolean isSameBean(InterviewRecordBean left, InterviewRecordBean right) {
        if (left == null && right == null) {
            return true;
        }

        if (left == null) {
            return false;
        }

        if (right == null) {
            return false;
        }

        return left.orderId.equals(right.orderId)
                && left.groupId == right.groupId
                && Objects.equals(left.questionId, right.questionId);

    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDisplaySeq() {
        return displaySeq;
    }

    public long getDuration() {
        return duration;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getPcmFileList() {
        return pcmFileList;
    }

    public String getPcmFilePath() {
        return pcmFilePath;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public int getSeq() {
        return seq;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Copies the items into the record's own list, clearing it first if it exists, so the last
     * call wins; a null argument throws NullPointerException. When the list came from the Builder
     * it is the builder's list, so this changes that list too.
     */
    public void setPcmFileList(List<String> pcmFileList) {
        if (this.pcmFileList == null) {
            this.pcmFileList = new ArrayList<>();
        }else {
            this.pcmFileList.clear();
        }

        this.pcmFileList.addAll(pcmFileList);
    }

    public void setPcmFilePath(String pcmFilePath) {
        this.pcmFilePath = pcmFilePath;
    }

    public static final class Builder {
        private String orderId;
        private int groupId;
        private Integer questionId;
        private List<String> pcmFileList;
        private int seq;
        private long createTime;
        private long duration;
        private String question;
        private int displaySeq;
        private String pcmFilePath;

        public Builder() {

        }

        /**
         * Hands over the builder's pcmFileList itself, not a copy. Primitives left unset come out
         * as 0 and references as null.
         */
        public InterviewRecordBean build() {
            InterviewRecordBean recordInfo = new InterviewRecordBean();
            recordInfo.orderId = this.orderId;
            recordInfo.groupId = this.groupId;
            recordInfo.questionId = this.questionId;
            recordInfo.pcmFileList = this.pcmFileList;
            recordInfo.seq = this.seq;
            recordInfo.createTime = this.createTime;
            recordInfo.question = this.question;
            recordInfo.displaySeq = this.displaySeq;
            recordInfo.pcmFilePath = this.pcmFilePath;
            recordInfo.duration = this.duration;

            return recordInfo;
        }

        public Builder createTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder displaySeq(int displaySeq) {
            this.displaySeq = displaySeq;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder groupId(int groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * Follows the same copy rule as setPcmFileList: a call with [a, b] and then one with [c]
         * leaves [c], and null throws.
         */
        public Builder pcmFileList(List<String> pcmFileList) {
            if (this.pcmFileList == null) {
                this.pcmFileList = new ArrayList<>();
            }else {
                this.pcmFileList.clear();
            }

            this.pcmFileList.addAll(pcmFileList);
            return this;
        }

        public Builder pcmFilePath(String pcmFilePath) {
            this.pcmFilePath = pcmFilePath;
            return this;
        }

        public Builder question(String question) {
            this.question = question;
            return this;
        }

        public Builder questionId(Integer questionId) {
            this.questionId = questionId;
            return this;
        }

        public Builder seq(int seq) {
            this.seq = seq;
            return this;
        }
    }
}
