/*
 * Read access to committed content: its URI, description, link URI, permission and underlying
 * object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {

  Uri getContentUri();

  ClipDescription getDescription();

  Uri getLinkUri();

  void requestPermission();

  Object getInfo();
}
