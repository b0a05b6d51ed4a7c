/*
 * Chooses the random source. It returns PlatformRandom when sdkInt is known and at most 33, and
 * FallbackRandom otherwise, for example when sdkInt is 34 or null. The null check comes before the
 * comparison, so unboxing cannot throw.
 */
package app.random.impl;

import app.random.RandomBase;
import app.random.fallback.FallbackRandom;
import app.random.platform.PlatformRandom;

public class PlatformRandomProvider extends RandomBase {
    @Override
    public final kotlin.random.a_2 createRandom() {
        final Integer sdkInt = IllustrationClickListener.sdkInt;
        if (sdkInt != null && sdkInt <= 33) {
            return new PlatformRandom();
        } else {
            return new FallbackRandom();
        }
    }
}
