/*
 * Aliases BaseAnyResult; no fields of its own are declared here.
 */
package com.kotlin.sbapp.repository.result

typealias ReceiveVTwoResult = BaseAnyResult
