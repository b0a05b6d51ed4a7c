/*
 * Describes one member of a family tree: names, title, generation, relationship type, order, and
 * the spouse's name, title and custom name. The fields have plain getters and setters. isEqual is
 * the one piece of logic, deciding from relationship type, names and seq whether two entries stand
 * for the same person.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.io.Serializable;
import java.util.Objects;

public class MemoirsGenealogyMember implements Serializable {
    private String customName;
    private Integer generation;
    private Integer memberId;
    private String memberName;
    private String memberTitle;
    private String orderId;
    private Integer relationshipType;
    private Integer seq;
    private String spouseCustomName;
    private String spouseName;
    private String spouseTitle;

    /**
     * Any null argument gives false, even when both are null. Types must match first, and two null
     * types count as a match. Only memberName, spouseName and sometimes seq are compared;
     * memberId, orderId, generation, titles and custom names play no part.
     */
    public static boolean isEqual(MemoirsGenealogyMember left, MemoirsGenealogyMember right) {
        if (left == null || right == null) {
            return false;
        }
        if (!Objects.equals(left.getRelationshipType(), right.getRelationshipType())) {
            return false;
        }
        // The null type must be handled before the switch, because switching on a null Integer
        // unboxes it and throws NullPointerException. This case compares seq, like the default
        // branch.
        if (left.getRelationshipType() == null) {
            return Objects.equals(left.getMemberName(), right.getMemberName())
                    && Objects.equals(left.getSpouseName(), right.getSpouseName())
                    && Objects.equals(left.getSeq(), right.getSeq());
        }

        // These relationship types are matched by names only; all others also compare seq
        switch (left.getRelationshipType()) {
            // For example, two type-1 entries with the same member and spouse names but seq 1 and
            // 2 are equal; as type 3 they would not be.
            case 1:
            case 2:
            case 8:
            case 9:
            case 10:
            case 11:
            case 16:
            case 17:
            case 18:
            case 19:
                return Objects.equals(left.getMemberName(), right.getMemberName())
                        && Objects.equals(left.getSpouseName(), right.getSpouseName());
            // Type 0 runs the same check as the default branch.
            case 0:
                return Objects.equals(left.getMemberName(), right.getMemberName())
                        && Objects.equals(left.getSpouseName(), right.getSpouseName())
                        && Objects.equals(left.getSeq(), right.getSeq());
            default:
                return Objects.equals(left.getMemberName(), right.getMemberName())
                        && Objects.equals(left.getSpouseName(), right.getSpouseName())
                        && Objects.equals(left.getSeq(), right.getSeq());
        }
    }

    public String getCustomName() {
        return customName;
    }

    public Integer getGeneration() {
        return generation;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberTitle() {
        return memberTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getRelationshipType() {
        return relationshipType;
    }

    public Integer getSeq() {
        return seq;
    }

    public String getSpouseCustomName() {
        return spouseCustomName;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getSpouseTitle() {
        return spouseTitle;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setGeneration(Integer generation) {
        this.generation = generation;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberTitle(String memberTitle) {
        this.memberTitle = memberTitle;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRelationshipType(Integer relationshipType) {
        this.relationshipType = relationshipType;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public void setSpouseCustomName(String spouseCustomName) {
        this.spouseCustomName = spouseCustomName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setSpouseTitle(String spouseTitle) {
        this.spouseTitle = spouseTitle;
    }
}
