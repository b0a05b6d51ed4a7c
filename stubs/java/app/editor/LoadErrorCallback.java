// Stand-in for SimpleCropView (com.isseiaoki.simplecropview), which no package registry serves.
// Its callback for a failure before the cropped image exists.
package app.editor;

import app.crop.CropCallback;

public interface LoadErrorCallback extends CropCallback {
}
