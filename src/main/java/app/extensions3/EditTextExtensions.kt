/*
 * Turns an EditText's text into an Observable. A TextWatcher pushes the full text into a
 * PublishSubject on every change, so subscribers receive only changes made after they subscribe,
 * with no initial value.
 */
package app.extensions3

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

fun EditText.textChanges(): Observable<String> {
    val subject = PublishSubject.create<String>()
    this.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Emits the whole current text, not just the changed range.
            subject.onNext(s.toString())
        }
    })
    return subject.subscribeOn(AndroidSchedulers.mainThread())
}
