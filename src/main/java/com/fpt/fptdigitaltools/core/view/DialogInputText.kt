/*
 * Wraps a Dialog with a title, description, text field and two buttons, all looked up once at
 * construction. Callers set texts by resource id, replace button listeners or attach a confirm
 * callback that gets the field's text, then call show. By default both buttons and cancel go
 * through dismiss, which hides the keyboard before closing.
 */
package com.fpt.fptdigitaltools.core.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fpt.fptdigitaltools.R

/**
 * With cancellable false, the default, back presses and outside taps do not close the dialog.
 */
class DialogInputText (private val context: Context, private val cancellable: Boolean = false) {

    private val dialog = Dialog(context, R.style.DialogStyle)
    private val actionNegative: Button
    private val actionPositive: Button
    private val title: TextView
    private val description: TextView
    private val inputText: EditText

    interface OnInputTextConfirm {
        fun onConfirm(text: String)
    }

    interface OnDismiss {
        fun onDismiss()
    }

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancellable)
        dialog.setContentView(R.layout.dialog_input_text)
        // These lookups only work after setContentView above, and a missing id makes the cast
        // throw.
        actionNegative = dialog.findViewById(R.id.action_negative) as Button
        actionPositive = dialog.findViewById(R.id.action_positive) as Button
        title = dialog.findViewById(R.id.dialog_title) as TextView
        description = dialog.findViewById(R.id.dialog_description) as TextView
        inputText = dialog.findViewById(R.id.dialog_input_text) as EditText

        if (dialog.window != null) {
            // ADJUST_PAN shifts the window so the focused field stays above the keyboard, instead
            // of resizing the layout.
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        initDefaultItemsValue()
    }


    private fun initDefaultItemsValue() {
        actionNegative.setText(context.resources.getString(R.string.cancel))
        actionPositive.setText(context.resources.getString(R.string.ok))
        actionNegative.setOnClickListener { dismiss() }
        actionPositive.setOnClickListener { dismiss() }
        // Cancel is routed through dismiss too, so the keyboard is hidden; dismiss skips closing
        // the dialog when it is no longer showing.
        dialog.setOnCancelListener { dismiss() }
    }

    fun setActionNegativeText(actionNegativeText: Int) { actionNegative.setText(actionNegativeText) }

    fun setActionPositiveText(actionPositiveText: Int) { actionPositive.setText(actionPositiveText) }

    fun setTitle(titleText: Int) { title.setText(titleText) }

    fun setDescription(descriptionText: Int) { description.setText(descriptionText) }

    fun setInputHint(hintText: Int) { inputText.setHint(hintText) }

    /**
     * Replaces the default dismiss listener, so the dialog stays open unless the new listener
     * calls dismiss.
     */
    fun setOnActionNegativeClickListener(listener: View.OnClickListener) { actionNegative.setOnClickListener(listener) }

    fun setOnActionPositiveClickListener(listener: View.OnClickListener) { actionPositive.setOnClickListener(listener) }

    /**
     * Also replaces the default listener; the callback gets the text as typed, possibly empty, and
     * must call dismiss itself to close the dialog.
     */
    fun setActionPositiveAsOnInputTextConfirm(callback: OnInputTextConfirm) { actionPositive.setOnClickListener { callback.onConfirm(inputText.text.toString()) } }

    /**
     * The dialog keeps one dismiss listener, so a later call replaces this one; it fires on any
     * close, including cancel.
     */
    fun setActionOnDismiss(callback: OnDismiss) {
        dialog.setOnDismissListener { callback.onDismiss() }
    }

    fun show(openKeyboard: Boolean) {
        // The guard keeps repeat calls from showing the dialog again; focus is requested first so
        // the keyboard targets the field.
        if (!dialog.isShowing) {
            dialog.show()
            if (openKeyboard) {
                inputText.requestFocus()
                showSoftKeyboard(context, inputText)
            }
        }
    }

    fun dismiss() {
        // While the field is still attached, so its window token is there.
        hideSoftKeyboard(context, inputText)

        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }


    private fun hideSoftKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showSoftKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is only a request, which the system may decline.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

}
