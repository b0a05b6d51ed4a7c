package player;

/**
 * Told the playback position, in milliseconds, while audio plays.
 */
public interface AudioCallback {
    void onTimeUpdate(int time);
}
