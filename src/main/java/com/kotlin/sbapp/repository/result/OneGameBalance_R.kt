/*
 * Same type as BaseResult, so its data is nullable text.
 */
package com.kotlin.sbapp.repository.result

typealias OneGameBalance_R = BaseResult
