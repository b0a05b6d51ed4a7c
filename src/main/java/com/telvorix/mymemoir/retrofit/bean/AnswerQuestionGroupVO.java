/*
 * Carries a question group id and a question sequence number, set either through setters or
 * through the nested Builder.
 */
package com.telvorix.mymemoir.retrofit.bean;

public class AnswerQuestionGroupVO {
    private Integer groupId;
    private Integer questionSeq;

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getQuestionSeq() {
        return questionSeq;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setQuestionSeq(Integer questionSeq) {
        this.questionSeq = questionSeq;
    }

    /**
     * Collects values through chained calls; any value never set stays null in the result.
     */
    public static final class Builder {
        private Integer groupId;
        private Integer questionSeq;

        public Builder() {
        }


        /**
         * Each call makes a fresh object, so one Builder can build several independent copies with
         * the same values.
         */
        public AnswerQuestionGroupVO build() {
            AnswerQuestionGroupVO answerQuestionGroupVO = new AnswerQuestionGroupVO();
            answerQuestionGroupVO.groupId = this.groupId;
            answerQuestionGroupVO.questionSeq = this.questionSeq;
            return answerQuestionGroupVO;
        }

        public Builder groupId(Integer groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder questionSeq(Integer questionSeq) {
            this.questionSeq = questionSeq;
            return this;
        }
    }
}
