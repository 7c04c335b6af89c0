package com.kotlin.sbapp.repository.result

/**
 * An answer read only for its status and whether data came; the endpoints that answer so name it
 * by their own result names.
 */
data class BaseAnyResult(
    val data: Any?,
    val status: Int
)
