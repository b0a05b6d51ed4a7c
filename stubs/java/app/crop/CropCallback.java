// Stand-in for SimpleCropView (com.isseiaoki.simplecropview), which no package registry serves.
// Its callback: told when a crop or save fails.
package app.crop;

public interface CropCallback {
    void onError();
}
