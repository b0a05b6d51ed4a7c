/*
 * Callback receiving two text values together through a single onInput call.
 */
package app.dialog;

public interface StringPairListener {
    void onInput(String text, String berifText);
}
