/*
 * Holds the detail of one order and turns missing values into plain defaults as they are read.
 * getInterviewRound and getOrderState map a null Integer to 0, and each Boolean flag getter
 * returns true only for Boolean.TRUE, so null reads as false. Only getTaskStatus hands back a
 * boxed Integer, so its callers must handle null. isCompleted compares taskStatus with 8 rather
 * than reading a flag.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import java.util.Objects;
import com.telvorix.mymemoir.retrofit.bean.TaskProcessVo;

public class AgencyOrderDetailResponse {
    private String orderId;

    private Integer orderState;

    private long createTime;

    private String mobile;

    private String name;

    private Integer interviewRound;

    private Boolean auditChronicle;

    private Boolean existOutline;

    private Boolean finishPDF;

    private Boolean existChronicle;

    private Boolean existGenealogy;

    private Boolean existGallery;

    private List<TaskProcessVo> taskProcesses;

    private Integer taskStatus;

    private int orderType;

    private Boolean appInterview;

    public long getCreateTime() {
        return createTime;
    }

    public int getInterviewRound() {
        // Unboxing a null Integer directly would throw NullPointerException, so the ternary
        // returns 0 instead.
        return interviewRound == null ? 0 : interviewRound;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderState() {
        return orderState == null ? 0 : orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public List<TaskProcessVo> getTaskProcesses() {
        return taskProcesses;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public boolean isAppInterview() {
        // Objects.equals(Boolean.TRUE, null) is false, so an absent flag counts as false.
        return Objects.equals(Boolean.TRUE, appInterview);
    }

    public boolean isAuditChronicle() {
        return Objects.equals(Boolean.TRUE, auditChronicle);
    }

    public boolean isCompleted() {
        // Comparing through Objects.equals means a null taskStatus gives false rather than
        // throwing.
        return Objects.equals(Integer.valueOf(8), taskStatus);
    }

    public boolean isExistChronicle() {
        return Objects.equals(Boolean.TRUE, existChronicle);
    }

    public boolean isExistGallery() {
        return Objects.equals(Boolean.TRUE, existGallery);
    }

    public boolean isExistGenealogy() {
        return Objects.equals(Boolean.TRUE, existGenealogy);
    }

    public boolean isExistOutline() {
        return Objects.equals(Boolean.TRUE, existOutline);
    }

    public boolean isFinishPDF() {
        return Objects.equals(Boolean.TRUE, finishPDF);
    }
}
