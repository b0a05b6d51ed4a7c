/*
 * Callback that receives one chosen string; YearPickerDialog uses it for the picked year.
 */
package app.dialog;

public interface StringSelectListener {
    void onSelected(String value);
}
