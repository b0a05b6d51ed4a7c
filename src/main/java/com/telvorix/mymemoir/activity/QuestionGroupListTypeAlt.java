package com.telvorix.mymemoir.activity;

import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;

import java.util.List;

import app.json.TypeReference;

/**
 * Captures the same List<QuestionGroupVO> type as QuestionGroupListType, as a separate class.
 */
class QuestionGroupListTypeAlt extends TypeReference<List<QuestionGroupVO>> {
    QuestionGroupListTypeAlt() {
    }
}
