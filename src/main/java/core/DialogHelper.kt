/*
 * Shows a titled two-button AlertDialog on the given activity and calls the matching callback when
 * a button is pressed.
 */
package core

import android.app.Activity
import android.app.AlertDialog

class DialogHelper(val navigator: Activity) {
    fun showDialog(
        heading: String,
        message: String,
        positiveText: String,
        negativeText: String,
        positiveCallback: () -> Unit,
        negativeCallBack: () -> Unit
    ) {
        // The dialog is built and shown in one step and no reference is kept; AlertDialog
        // dismisses itself after either button.
        AlertDialog.Builder(navigator)
            .setTitle(heading)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveCallback() }
            .setNegativeButton(negativeText) { _, _ -> negativeCallBack() }
            .show()
    }
}
