/*
 * Holds the page number and page size as primitive ints, plus a task status filter that can be
 * null because it is a boxed Integer.
 */
package com.telvorix.mymemoir.retrofit.request;

public class PageAgencyOrderRequest {

    private int page;
    private int size;
    private Integer taskStatus;

    public PageAgencyOrderRequest(int page, int size, Integer taskStatus) {
        this.page = page;
        this.size = size;
        this.taskStatus = taskStatus;
    }
}
