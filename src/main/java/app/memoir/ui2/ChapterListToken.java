package app.memoir.ui2;

import reflect.TypeReference;
import com.telvorix.mymemoir.retrofit.bean.MemoirsChapterIndexVo;
import java.util.List;

/**
 * Type token for a list of MemoirsChapterIndexVo, used with Gson.
 */
class ChapterListToken extends TypeReference<List<MemoirsChapterIndexVo>> {
}
