/*
 * Aliases BaseAnyResult, so both names denote one identical type.
 */
package com.kotlin.sbapp.repository.result

typealias AllBankResult = BaseAnyResult
