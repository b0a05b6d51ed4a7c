/*
 * Holds chronicle entries and an audit flag.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.List;
import java.util.Objects;
import com.telvorix.mymemoir.retrofit.bean.ChronicleVo;

public class ListChronicleResponse {
    private Boolean auditStatus;

    private List<ChronicleVo> chronicleVos;

    /**
     * Returns chronicleVos under the name getDataList, as stored and possibly null.
     */
    public List<ChronicleVo> getDataList() {
        return chronicleVos;
    }

    public boolean isAuditFinished() {
        // A null auditStatus reads as not finished.
        return Objects.equals(Boolean.TRUE, auditStatus);
    }
}
