/*
 * Groups the members of one generation under an int generation type. The constructor keeps the
 * given list itself, not a copy, so later changes to that list show through getMembers.
 */
package com.telvorix.mymemoir.retrofit.bean;

import java.util.List;

public class GenerationMemberBean {
  private int generationType;
  private List<MemoirsGenealogyMember> members;

  public GenerationMemberBean(int generationType, List<MemoirsGenealogyMember> members) {
    this.generationType = generationType;
    this.members = members;
  }

  public int getGenerationType() {
    return generationType;
  }

  public List<MemoirsGenealogyMember> getMembers() {
    return members;
  }
}
