/*
 * Pairs a group id with its title, both exposed only through getters.
 */
package com.telvorix.mymemoir.retrofit.bean;

public class ExperienceGroupVo {
    private Integer groupId;
    private String title;

    public Integer getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }
}
