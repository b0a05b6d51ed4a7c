// Stand-in for the Xiaomi push SDK's command names (com.xiaomi.push.ee), which no package
// registry serves: a_5 is the command string that the push client takes.
package com.xiaomi.push;

public enum ee {
    COMMAND_SET_ALIAS("set-alias"),
    COMMAND_UNSET_ALIAS("unset-alias");

    public final String a_5;

    ee(String command) {
        this.a_5 = command;
    }
}
