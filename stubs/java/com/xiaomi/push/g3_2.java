// Stand-in for the Xiaomi push SDK's packet (com.xiaomi.push.g3_2), which no package registry
// serves: a body with its compression type (a), original length (b) and bytes (c); d marks a
// packet's header.
package com.xiaomi.push;

public final class g3_2 {
    public static final byte[] d = {'X', 'M', 'P', 'K'};
    public final byte a;
    public final int b;
    public final byte[] c;

    public g3_2(byte compression, int originalLength, byte[] body) {
        this.a = compression;
        this.b = originalLength;
        this.c = body;
    }
}
