/*
 * Lists GalleryResponse items and returns a new empty ArrayList when none is stored, so anything
 * added to that list is not kept.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.ArrayList;
import java.util.List;
import com.telvorix.mymemoir.retrofit.bean.GalleryResponse;

public class ListGalleryResponse {
    private List<GalleryResponse> dataList;

    public List<GalleryResponse> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
