/*
 * Gson type token that keeps the List<InterviewRecordBean> element type available at runtime.
 */
package app.memoir.ui;

import com.google.gson.reflect.TypeToken;
import com.telvorix.mymemoir.retrofit.bean.InterviewRecordBean;
import java.util.List;

class InterviewRecordListType extends TypeToken<List<InterviewRecordBean>> {
}
