package app.clip;

/**
 * Hands a list row's play action to its screen: target is the screen that owns the player.
 */
public final class ClipHolder {
    public final int kind;
    public final Object target;

    public ClipHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
