/*
 * Gson type token that carries the generic type List<MemoirsPackageVo>, so parsing can keep the
 * element type.
 */
package com.telvorix.mymemoir.activity;

import com.google.gson.reflect.TypeToken;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import java.util.List;

class MemoirsPackageListType extends TypeToken<List<MemoirsPackageVo>> {
    MemoirsPackageListType() {
    }
}
