/*
 * Holds an interview round number and its question groups, and derives the groups that still have
 * questions needing a reply.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.ArrayList;
import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;

public class ListInterviewQuestionsResponse {
    private List<QuestionGroupVO> questionGroups;

    private int round;

    public List<QuestionGroupVO> getGroupsNeedReplay() {
        // Builds new QuestionGroupVO objects that keep each group's id and name but carry only its
        // need-reply questions. Groups with none are skipped, and a null or empty questionGroups
        // gives an empty list.
        List<QuestionGroupVO> result = new ArrayList<>();
        if (null != questionGroups && !questionGroups.isEmpty()) {
            for (QuestionGroupVO item : questionGroups) {
                if (!item.getNeedReplyQuestions().isEmpty()) {
                    result.add(new QuestionGroupVO.Builder()
                            .groupId(item.getGroupId())
                            .groupName(item.getGroupName())
                            .questions(item.getNeedReplyQuestions())
                            .build());
                }
            }
        }
        return result;
    }

    public List<QuestionGroupVO> getQuestionGroups() {
        // A null field gives a new empty list, so changes to that list are not stored.
        return questionGroups == null ? new ArrayList<>() : questionGroups;
    }

    public int getRound() {
        return round;
    }
}
