/*
 * Holds the result of a speech task: its id, a status string, the audio URL and the timed
 * paragraphs. Values are only read through getters, and taskStatus stays a raw string that is not
 * interpreted here.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.List;

public class MemoirsSpeechTaskResult {

    /**
     * speechParagraphs : [{"beginTime":0,"endTime":0,"paragraphIndex":0,"prefix":"string"}]
     * speechUrl : string
     * taskId : string
     * taskStatus : string
     */
    private List<SpeechParagraph> speechParagraphs;
    private String speechUrl;
    private String taskId;
    private String taskStatus;

    public List<SpeechParagraph> getSpeechParagraphs() {
        return speechParagraphs;
    }

    public String getSpeechUrl() {
        return speechUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    /**
     * One paragraph of the speech: begin and end times as longs, its index and a prefix string,
     * all read only. The class is static, so its instances need no outer result object.
     */
    public static class SpeechParagraph {
        /**
         * beginTime : 0
         * endTime : 0
         * paragraphIndex : 0
         * prefix : string
         */
        private long beginTime;
        private long endTime;
        private int paragraphIndex;
        private String prefix;

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getParagraphIndex() {
            return paragraphIndex;
        }

        public String getPrefix() {
            return prefix;
        }
    }
}
