package imageloader;

/**
 * Given with an image load; the loads do not call it back.
 */
public interface ImageCallback {
}
