/*
 * Declared as BaseAnyResult under another name, not as a new class.
 */
package com.kotlin.sbapp.repository.result

typealias LeaveResult = BaseAnyResult
