package app.dialog;

/**
 * The receiver of an InputDialog's text; ActionClickListener hands the text to the listener's
 * screen.
 */
public interface SelectionListener {
}
