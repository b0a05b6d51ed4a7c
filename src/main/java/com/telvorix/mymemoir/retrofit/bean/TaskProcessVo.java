/*
 * Reports a task's round, type and progress from two nullable Boolean flags, where null counts as
 * false. The three is-methods cover every combination, so exactly one returns true: taskProcess
 * true means finished; otherwise taskState true means ongoing; otherwise the task is not started.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.Objects;

public class TaskProcessVo {

    /**
     * round : 0
     * taskProcess : true
     * taskState : true
     * taskType : 0
     */

    private Integer round;
    private Boolean taskProcess;
    private Boolean taskState;
    private Integer taskType;

    /**
     * A missing round reads as 0.
     */
    public int getRound() {
        return round == null ? 0 : round;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public boolean isNotStarted() {

        return !Objects.equals(Boolean.TRUE, taskProcess) && !Objects.equals(Boolean.TRUE, taskState);
    }

    public boolean isTaskFinished() {
        return Objects.equals(Boolean.TRUE, taskProcess);
    }

    public boolean isTaskOnGoing() {
        return !Objects.equals(Boolean.TRUE, taskProcess) && Objects.equals(Boolean.TRUE, taskState);
    }
}
