/*
 * Parsed as BaseAnyResult, with nullable data and an Int status.
 */
package com.kotlin.sbapp.repository.result

typealias ResetPasswordResult = BaseAnyResult
