/*
 * Gson type token that carries the generic type List<QuestionGroupVO>, so parsing can keep the
 * element type.
 */
package com.telvorix.mymemoir.activity;

import com.google.gson.reflect.TypeToken;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import java.util.List;

class QuestionGroupListType extends TypeToken<List<QuestionGroupVO>> {
    QuestionGroupListType() {
    }
}
