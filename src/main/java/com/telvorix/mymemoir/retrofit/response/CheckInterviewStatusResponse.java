/*
 * Tells whether interview questions can be fetched now, with a message to go with it.
 */
package com.telvorix.mymemoir.retrofit.response;

public class CheckInterviewStatusResponse {

    private boolean canGetInterviewQuestion;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isCanGetInterviewQuestion() {
        return canGetInterviewQuestion;
    }
}
