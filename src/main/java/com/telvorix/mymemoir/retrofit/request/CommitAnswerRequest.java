/*
 * Describes an answer submission for an order: the answered question groups, a duration and a
 * voice file path. Values go into the nested Builder, whose setters each store one value and
 * return the builder for chaining. build() then copies the four values into a fresh request.
 */
package com.telvorix.mymemoir.retrofit.request;

import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.AnswerQuestionGroupVO;

public class CommitAnswerRequest {
    private String orderId;
    private List<AnswerQuestionGroupVO> questionGroups;
    private int duration;
    private String voiceFilePath;

    public static final class Builder {
        private String orderId;
        private List<AnswerQuestionGroupVO> questionGroups;
        private int duration;
        private String voiceFilePath;

        public Builder() {
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder questionGroups(List<AnswerQuestionGroupVO> questionGroups) {
            this.questionGroups = questionGroups;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder voiceFilePath(String voiceFilePath) {
            this.voiceFilePath = voiceFilePath;
            return this;
        }

        /**
         * Fields never set stay null and duration stays 0. The question group list reference is
         * assigned rather than copied, so later changes to the caller's list show up in the
         * request and in every request built from this builder.
         */
        public CommitAnswerRequest build() {
            CommitAnswerRequest commitAnswerRequest = new CommitAnswerRequest();
            commitAnswerRequest.orderId = this.orderId;
            commitAnswerRequest.questionGroups = this.questionGroups;
            commitAnswerRequest.duration = this.duration;
            commitAnswerRequest.voiceFilePath = this.voiceFilePath;
            return commitAnswerRequest;
        }
    }
}
