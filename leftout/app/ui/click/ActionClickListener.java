// Left out of the build: the parts of src/main/java/app/ui/click/ActionClickListener.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 622
                BaseActivity.launch(hostActivity, AgencyCreateOrderActivity.class, extras);
                return;
            }
            case 2: {
                PasswordToggleHolder toggleHolder = (PasswordToggleHolder) target;
                if (toggleHolder.passwordField == null) return;
                // getSelectionEnd returns -1 when there is no selection, and setSelection is
                // skipped in that case. Otherwise the cursor is put back after the transformation
                // changes.
                int selectionEnd = toggleHolder.passwordField.getSelectionEnd();
                boolean hidePassword;
                // Toggles the mask. A field already masked by PasswordTransformationMethod is
                // shown in clear text (null); any other transformation is replaced by the mask.
                if (toggleHolder.passwordField == null || !(toggleHolder.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod))
                    hidePassword = true;
                else
                    hidePassword = false;

                toggleHolder.passwordField.setTransformationMethod(hidePassword ? PasswordTransformationMethod.getInstance() : null);
                if (selectionEnd >= 0) toggleHolder.passwordField.setSelection(selectionEnd);
                // Called after the field changes, so the holder sees the new mask state.
                toggleHolder.refreshState();
                return;
            }
            case 1: {
                ((SelectionConfirmHandler) target).confirmSelection();
                return;
            }
            case 0: {
                ClearableEditField editField = (ClearableEditField) target;
                if (editField.editText == null) return;
                Editable text = editField.editText.getText();
                // The existing Editable is cleared in place rather than replaced with new text.
                // onCleared runs even when there was no text.
                if (text != null) text.clear();
                editField.onCleared();
