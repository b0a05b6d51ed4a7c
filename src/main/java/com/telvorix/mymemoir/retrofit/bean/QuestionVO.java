/*
 * One question, with its text, order, replied flag, an agency voice recording and a list of user
 * voice recordings. getDuration adds up the durations of those recordings. Once the list exists,
 * setVoiceInfo replaces its contents while keeping the same list instance.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionVO {

    /**
     * question : string
     * replied : true
     * seq : 0
     * agencyVoiceInfo : {"duration":0,"voiceUrl":"string","userId":"string","nickName":"string","portraitImg":"string"}
     * questionId : 0
     */

    private String question;
    private boolean replied;
    private int seq;
    private VoiceInfo agencyVoiceInfo;
    private Integer questionId;
    private List<VoiceInfo> voiceInfo;

    public VoiceInfo getAgencyVoiceInfo() {
        return agencyVoiceInfo;
    }

    /**
     * Returns 0 when the list is null or empty. For recordings lasting 12 and 30 it returns 42, in
     * whatever unit VoiceInfo.getDuration uses.
     */
    public int getDuration() {
        int duration = 0;
        if (voiceInfo != null && !voiceInfo.isEmpty()) {
            for (VoiceInfo info : voiceInfo) {
                duration += info.getDuration();
            }
        }

        return duration;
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

    public List<VoiceInfo> getVoiceInfo() {
        return voiceInfo;
    }

    public boolean isReplied() {
        return replied;
    }

    public void setAgencyVoiceInfo(VoiceInfo agencyVoiceInfo) {
        this.agencyVoiceInfo = agencyVoiceInfo;
    }

    public void setReplied(boolean replied) {
        this.replied = replied;
    }

    /**
     * The first call creates a new ArrayList, and later calls clear it before copying in the
     * argument's items. The argument list itself is never stored, and lists obtained earlier from
     * getVoiceInfo show the new contents.
     */
    public void setVoiceInfo(List<VoiceInfo> voiceInfo) {
        if (this.voiceInfo == null) {
            this.voiceInfo = new ArrayList<>();
        } else if (!this.voiceInfo.isEmpty()) {
            this.voiceInfo.clear();
        }
        this.voiceInfo.addAll(voiceInfo);
    }
}
