package app.memoir.ui2;

import com.google.gson.reflect.TypeToken;
import com.telvorix.mymemoir.retrofit.bean.MemoirsChapterIndexVo;
import java.util.List;

/**
 * Type token for a list of MemoirsChapterIndexVo, used with Gson.
 */
class ChapterListToken extends TypeToken<List<MemoirsChapterIndexVo>> {
}
