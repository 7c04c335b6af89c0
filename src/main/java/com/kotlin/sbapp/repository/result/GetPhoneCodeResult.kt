/*
 * An alias of BaseAnyResult; the two names are interchangeable everywhere.
 */
package com.kotlin.sbapp.repository.result

typealias GetPhoneCodeResult = BaseAnyResult
