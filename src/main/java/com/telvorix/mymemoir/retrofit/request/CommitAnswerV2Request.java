/*
 * Describes the submission of a single answer: order ID, one question ID, voice file path and
 * duration. It names one question by ID instead of carrying question groups. Values are gathered
 * through the nested Builder's chained setters and copied into a new instance by build().
 */
package com.telvorix.mymemoir.retrofit.request;

public class CommitAnswerV2Request {

    private String orderId;

    private Integer questionId;

    private String voiceFilePath;

    private int duration;

    public static final class Builder {
        private String orderId;
        private Integer questionId;
        private String voiceFilePath;
        private int duration;

        public Builder() {
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder questionId(Integer questionId) {
            this.questionId = questionId;
            return this;
        }

        public Builder voiceFilePath(String voiceFilePath) {
            this.voiceFilePath = voiceFilePath;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Copies fields in a different order from their declaration, which has no effect on the
         * result. Unset references stay null and duration defaults to 0.
         */
        public CommitAnswerV2Request build() {
            CommitAnswerV2Request commitAnswerV2Request = new CommitAnswerV2Request();
            commitAnswerV2Request.questionId = this.questionId;
            commitAnswerV2Request.duration = this.duration;
            commitAnswerV2Request.orderId = this.orderId;
            commitAnswerV2Request.voiceFilePath = this.voiceFilePath;
            return commitAnswerV2Request;
        }
    }
}
