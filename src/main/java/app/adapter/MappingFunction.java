package app.adapter;

import com.telvorix.mymemoir.retrofit.bean.OutlineGroup;
import com.telvorix.mymemoir.utils.BaiduSpeechSynthesizer;

import java.util.function.Function;

/**
 * Mode 0 maps an OutlineGroup to a stream of its outlines. Any other mode passes a String to
 * createBag.
 */
public final class MappingFunction
        implements Function {
    public final int mode;

    public MappingFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            default:
                return BaiduSpeechSynthesizer.createBag((String) input);
            case 0:
                return ((OutlineGroup) input).getOutlines().stream();
        }
    }
}
