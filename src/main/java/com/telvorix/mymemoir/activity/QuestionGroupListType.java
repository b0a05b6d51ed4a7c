package com.telvorix.mymemoir.activity;

import app.json.TypeReference;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import java.util.List;

/**
 * The generic superclass keeps List<QuestionGroupVO> at runtime, which erasure would lose.
 */
class QuestionGroupListType extends TypeReference<List<QuestionGroupVO>> {
    QuestionGroupListType() {
    }
}
