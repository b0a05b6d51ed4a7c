package handler;

import java.util.Comparator;
import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;

/**
 * An ordering; kind picks it. 6 puts family members of one generation in sibling order (seq), the
 * ones without an order last.
 */
public final class ApiCallbackHandler implements Comparator<MemoirsGenealogyMember> {
    public final int kind;

    public ApiCallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(MemoirsGenealogyMember first, MemoirsGenealogyMember second) {
        Integer a = first.getSeq();
        Integer b = second.getSeq();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return Integer.compare(a, b);
    }
}
