package com.telvorix.mymemoir.activity;

import app.json.TypeReference;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import java.util.List;

/**
 * Captures the same List<QuestionGroupVO> type as QuestionGroupListType, as a separate class.
 */
class QuestionGroupListTypeAlt extends TypeReference<List<QuestionGroupVO>> {
    QuestionGroupListTypeAlt() {
    }
}
