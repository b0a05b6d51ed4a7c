/*
 * A named, numbered group of questions for the Q&A page. getQuestions never returns null: when the
 * list is absent, it returns a new empty list so callers can iterate without checks.
 * getNeedReplyQuestions builds on it to return only the unreplied questions, in their original
 * order. The Builder sets all three fields directly.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答页面，分组的实体类
 */
public class QuestionGroupVO {

    /**
     * groupId : 0
     * questions : [{"question":"string","replied":true,"seq":0,"agencyVoiceInfo":{"duration":0,"voiceUrl":"string","userId":"string","nickName":"string","portraitImg":"string"},"questionId":0}]
     * groupName : string
     */

    private Integer groupId;
    private List<QuestionVO> questions;
    private String groupName;

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Each call builds a new list. For questions [A replied, B unreplied, C unreplied] it returns
     * [B, C], and with no questions it returns an empty list. Changing the result does not change
     * the group.
     */
    public List<QuestionVO> getNeedReplyQuestions() {
        List<QuestionVO> needReplayList = new ArrayList<>();

        for (int i = 0; i < getQuestions().size(); i++) {
            if (!getQuestions().get(i).isReplied()) {
                needReplayList.add(getQuestions().get(i));
            }
        }
        return needReplayList;
    }

    public List<QuestionVO> getQuestions() {
        if (questions == null) {
            // The empty list is not saved to the field, so anything added to it is lost, and each
            // call in the null case returns a different empty list.
            return new ArrayList<>();
        }
        return questions;
    }


    public static final class Builder {
        private Integer groupId;
        private List<QuestionVO> questions;
        private String groupName;

        public QuestionGroupVO build() {
            QuestionGroupVO questionGroupVO = new QuestionGroupVO();
            questionGroupVO.groupId = this.groupId;
            // Stores the given list as is, null included. getQuestions deals with null only when
            // the list is read.
            questionGroupVO.questions = this.questions;
            questionGroupVO.groupName = this.groupName;
            return questionGroupVO;
        }

        public Builder groupId(Integer groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder questions(List<QuestionVO> questions) {
            this.questions = questions;
            return this;
        }
    }
}
