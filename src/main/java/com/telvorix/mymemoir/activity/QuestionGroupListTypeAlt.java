/*
 * A second Gson type token for List<QuestionGroupVO>, declared separately but with the same
 * element type.
 */
package com.telvorix.mymemoir.activity;

import com.google.gson.reflect.TypeToken;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import java.util.List;

class QuestionGroupListTypeAlt extends TypeToken<List<QuestionGroupVO>> {
    QuestionGroupListTypeAlt() {
    }
}
