/*
 * String and view helpers for payment forms: joining or shortening names, checking email and phone
 * input, capitalizing, and attaching a listener that ignores repeat clicks.
 */
package app.payment

import android.util.Patterns
import android.view.View
import java.util.regex.Pattern

fun String.joinUpperWords(caseCount: Int): String {
    val buffer = StringBuffer()
    val strList = trim().split(" ").filter { it.isNotEmpty() }
    // Takes the first caseCount non-empty words, upper-cases them and joins them with no separator
    // or ellipsis. For example, "john ronald doe" with 2 gives "JOHNRONALD", and 0 gives an empty
    // string.
    strList.joinTo(
        buffer,
        limit = caseCount,
        separator = "",
        truncated = ""
    ) { it.trim().uppercase() }

    return buffer.toString()
}

/**
 * Abbreviate every word longer than 8 characters except the last one
 * and convert first letter of the other words into caps
 */
fun String.abbreviateName(): String {
    val list = trim().split(" ")
    val limit = list.size - 1

    var finalName = ""
    list.forEachIndexed { index, word ->
        finalName = when {
            // For example, "alexandria johnson" becomes "A. Johnson", because the last word is
            // never shortened.
            word.length <= 8 || index == limit -> {
                if (index == 0)
                    word.capitalize()
                else "$finalName ${word.capitalize()}"
            }
            else -> "$finalName${if (index == 0) "" else " "}${word[0].uppercaseChar()}."
        }
    }

    return finalName
}

fun isValidEmail(target: CharSequence?): Boolean {
    return if (target== null || target.isEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}

/**
 * The whole input must be exactly ten digits, with an optional +91 before them, so "+919876543210"
 * passes and "09876543210" fails.
 */
fun isValidPhone(phoneNumber: CharSequence?) =
    phoneNumber != null && Pattern.matches("(\\+91|)[0-9]{10}", phoneNumber)

/**
 * Common OnClick Listener
 * Helps prevent double click
 */
fun View.setSafeClickListener(onSafeClick: (view: View) -> Unit) {
    // Uses the default 1000 ms interval and replaces any click listener already set on the view.
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun String.capitalize(): String {
    return if (isEmpty()) this else (ifEmpty { "" }[0].uppercaseChar()).toString() + substring(1)
}
