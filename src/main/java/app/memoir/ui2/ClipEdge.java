package app.memoir.ui2;

/**
 * The reader's host: it shows or hides its header. A negative value toggles it.
 */
public interface ClipEdge {
    void setHeaderVisibility(int visibility);
}
