/*
 * Another name for BaseAnyResult; data stays untyped as Any?.
 */
package com.kotlin.sbapp.repository.result

typealias VipDetailInfoResult = BaseAnyResult
