/*
 * Carries the task id returned when a Tts task is created.
 */
package com.telvorix.mymemoir.retrofit.response;

public class CreateTtsTaskResponse {

    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
