/*
 * Shows and hides the soft keyboard through InputMethodManager, retrying when the first attempt
 * does not succeed.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

abstract class KeyboardUtils {
    
    companion object {
        
        fun hideKeyboard(view: View) {
            val keyboardApp = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val hideSoftInputFromWindow = keyboardApp.hideSoftInputFromWindow(
                view.windowToken, 
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            // When the immediate hide reports nothing hidden, it tries once more after the view's
            // pending messages run, with no further retries.
            if (!hideSoftInputFromWindow) {
                view.post { keyboardApp.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
            }
        }
        
        private fun showKeyboard(view: View, completion: Runnable?): Boolean {
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            
            val success = imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            if (!success) {
                // Retries every 100 ms, without limit, until showSoftInput succeeds. The
                // completion runs only on the successful attempt, and the returned value reflects
                // only the first attempt.
                view.postDelayed({ showKeyboard(view, completion) }, 100)
            } else {
                completion?.run()
            }
            
            return success
        }
        
        fun showKeyboardForEditText(editText: EditText) {
            // Once the keyboard is up, all text is selected so that typing replaces it.
            showKeyboard(editText, Runnable {
                selectAllText(editText)
            })
        }
        
        private fun selectAllText(editText: EditText) {
            editText.setSelection(0, editText.text.length)
        }
    }
}
