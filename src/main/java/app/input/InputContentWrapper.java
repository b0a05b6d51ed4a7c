/*
 * Implements InputContentSource over a platform InputContentInfo. The info is either built from a
 * content URI, description and link URI, or taken from an existing object. Each accessor forwards
 * to that one instance, and getInfo returns it unwrapped.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentWrapper implements InputContentSource {

    public final InputContentInfo info;

    public InputContentWrapper(Uri uri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(uri, description, linkUri);
    }

    /**
     * An argument that is not an InputContentInfo throws ClassCastException here.
     */
    public InputContentWrapper(Object inputContentInfo) {
        this.info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public Object getInfo() {
        return info;
    }
}
