/*
 * Fills indexed placeholders such as _S0_ and _S1_ with the matching argument, and the first
 * argument also fills a bare _S_, so "Hi _S_" with "Ann" gives "Hi Ann".
 */
package com.fpt.fptdigitaltools.core.extensions

const val CLOSE_PLACE_HOLDER = "_"
const val STRING_PLACE_HOLDER = "_S"

fun String.formatLocalizeString(vararg values: String):String{
    var result = this
    for (i in values.indices){
        if(i == 0){
            result = result.replace("${STRING_PLACE_HOLDER}${CLOSE_PLACE_HOLDER}", values[i])
        }
        result = result.replace("${STRING_PLACE_HOLDER}$i${CLOSE_PLACE_HOLDER}", values[i])
    }
    return result
}
