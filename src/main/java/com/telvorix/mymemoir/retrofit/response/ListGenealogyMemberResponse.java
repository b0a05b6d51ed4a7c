/*
 * Holds genealogy members grouped under integer generation keys, plus a protagonist gender, and
 * answers lookups over that map. getMembersByGeneration sorts one generation's list in place and
 * moves one member to its front. The isHave checks scan generation -2 or -1 for a relationship
 * type, and getHostMember picks the relationship-0 member of generation 0. Each method checks the
 * shared map for null or emptiness before reading it.
 */
package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.GenerationMemberBean;
import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import handler.ApiCallbackHandler;

public class ListGenealogyMemberResponse {
    private Map<Integer, List<MemoirsGenealogyMember>> members;

    private Integer protagonistGender;

    /**
     * -2 祖代
     * -1 父代
     * 0 主角
     */
    public GenerationMemberBean getMembersByGeneration(int generationType) {
        List<MemoirsGenealogyMember> result = null;
        if (null != members && !members.isEmpty()) {
            // A missing key yields an empty list, which skips the sorting; result stays null if
            // the map is null or empty. Either way a bean is built, holding a null or empty list.
            result = members.getOrDefault(generationType, new ArrayList<>());
        }
        if (null != result && !result.isEmpty()) {
            // When the key exists, this sorts the map's own list in place, so the sort and the
            // move below also change what getMembers returns later.
            Collections.sort(result, new ApiCallbackHandler(6));
            MemoirsGenealogyMember position = null;
            // Only generations 0 and -1 get a member moved to the front; any other value keeps the
            // sorted order.
            switch (generationType) {
                case 0:
                    // 主角排在首位
                    for (int i = 0; i < result.size(); i++) {
                        if (result.get(i).getRelationshipType() == 0) {
                            // Removes only the first match and breaks at once, so the index never
                            // passes the shortened list. For example, sorted [A(2), B(0), C(1)]
                            // becomes [B, A, C].
                            position = result.remove(i);
                            break;
                        }
                    }
                    if (null != position) {
                        result.add(0, position);
                    }
                    break;
                case -1:
                    for (int i = 0; i < result.size(); i++) {
                        // In generation -1 the first member with relationship type 3 moves to the
                        // front the same way; if none exists, the sorted order stays.
                        if (result.get(i).getRelationshipType() == 3) {
                            position = result.remove(i);
                            break;
                        }
                    }
                    if (null != position) {
                        result.add(0, position);
                    }
                    break;
            }
        }
        return new GenerationMemberBean(generationType, result);
    }

    public Map<Integer, List<MemoirsGenealogyMember>> getMembers() {
        return members;
    }

    public Integer getProtagonistGender() {
        return protagonistGender;
    }

    public boolean isHaveGrandMGeneration() {
        return isHaveGrandMGeneration(this);
    }

    private boolean isHaveGrandMGeneration(ListGenealogyMemberResponse detail) {
        Map<Integer, List<MemoirsGenealogyMember>> tmp;
        // The map is fetched once into tmp inside the condition. getOrDefault with an empty list
        // keeps a missing -2 key from yielding null.
        if (null != detail && null != (tmp = detail.getMembers()) && !tmp.isEmpty() && !tmp.getOrDefault(-2, new ArrayList<>()).isEmpty()) {
            List<MemoirsGenealogyMember> grandF = tmp.getOrDefault(-2, new ArrayList<>());
            for (MemoirsGenealogyMember item : grandF) {
                if (Objects.equals(2, item.getRelationshipType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isHaveGrandFGeneration() {
        return isHaveGrandFGeneration(this);
    }

    private boolean isHaveGrandFGeneration(ListGenealogyMemberResponse detail) {
        Map<Integer, List<MemoirsGenealogyMember>> tmp;
        if (null != detail && null != (tmp = detail.getMembers()) && !tmp.isEmpty() && !tmp.getOrDefault(-2, new ArrayList<>()).isEmpty()) {
            List<MemoirsGenealogyMember> grandF = tmp.getOrDefault(-2, new ArrayList<>());
            for (MemoirsGenealogyMember item : grandF) {
                if (Objects.equals(1, item.getRelationshipType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isHaveFatherGeneration() {
        return isHaveFatherGeneration(this);
    }

    /**
     * Scans generation -1 for relationship type 3, the same type getMembersByGeneration moves to
     * the front of that generation.
     */
    private boolean isHaveFatherGeneration(ListGenealogyMemberResponse detail) {
        Map<Integer, List<MemoirsGenealogyMember>> tmp;
        if (null != detail && null != (tmp = detail.getMembers()) && !tmp.isEmpty() && !tmp.getOrDefault(-1, new ArrayList<>()).isEmpty()) {
            List<MemoirsGenealogyMember> parentBoth = tmp.getOrDefault(-1, new ArrayList<>());
            for (MemoirsGenealogyMember item : parentBoth) {
                if (Objects.equals(3, item.getRelationshipType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public MemoirsGenealogyMember getHostMember() {
        // Returns the first generation-0 member with relationship type 0, the one
        // getMembersByGeneration(0) puts first. It returns null when the map is null or empty or
        // holds no such member.
        if (null != members && !members.isEmpty()) {
            List<MemoirsGenealogyMember> protagonist = members.getOrDefault(0, new ArrayList<>());
            for (int i = 0; i < protagonist.size(); i++) {
                MemoirsGenealogyMember member = protagonist.get(i);
                if (Objects.equals(0, member.getRelationshipType())) {
                    return member;
                }
            }
            return null;
        }
        return null;
    }

}
