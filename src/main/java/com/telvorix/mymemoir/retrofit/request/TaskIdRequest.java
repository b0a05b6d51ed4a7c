/*
 * Wraps one task ID string, set only in the constructor.
 */
package com.telvorix.mymemoir.retrofit.request;

public class TaskIdRequest {

    private String taskId;

    public TaskIdRequest(String taskId) {
        this.taskId = taskId;
    }
}
