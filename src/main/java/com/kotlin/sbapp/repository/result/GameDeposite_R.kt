/*
 * Same type as BaseAnyResult; no conversion is needed between them.
 */
package com.kotlin.sbapp.repository.result

typealias GameDeposite_R = BaseAnyResult
