package com.telvorix.mymemoir.activity;

import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;

import java.util.List;

import app.json.TypeReference;

/**
 * The generic superclass keeps List<QuestionGroupVO> at runtime, which erasure would lose.
 */
class QuestionGroupListType extends TypeReference<List<QuestionGroupVO>> {
    QuestionGroupListType() {
    }
}
