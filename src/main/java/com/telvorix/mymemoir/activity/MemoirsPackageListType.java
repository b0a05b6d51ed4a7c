package com.telvorix.mymemoir.activity;

import app.json.TypeReference;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import java.util.List;

/**
 * The generic superclass keeps List<MemoirsPackageVo> at runtime, which erasure would lose.
 */
class MemoirsPackageListType extends TypeReference<List<MemoirsPackageVo>> {
    MemoirsPackageListType() {
    }
}
