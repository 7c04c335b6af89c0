/*
 * Models an error response as a status code, a message and optional details that hold lists of
 * messages keyed by form field.
 */
package com.kotlin.sbapp.repository.result

data class ErrorResult(
    val `data`: Data?,
    val msg: String = "",
    val status: Int = 0
) {
    /**
     * Each field list is nullable yet defaults to empty, so readers have to handle both null and
     * empty.
     */
    data class Data(
        val type: String?,
        val message: String?,
        val confirmPassword: List<String>? = emptyList(),
        val newPassword: List<String>? = emptyList(),
        val username:List<String>? = emptyList(),
        val password:List<String>? = emptyList(),
        val validateCode:List<String>? = emptyList(),
        val phone:List<String>? = emptyList(),
        val gcashAccount:List<String>? = emptyList(),
        ){
    }
}
