package com.kotlin.sbapp.repository.result

data class GameDeposite_R(
    val data: Any?,
    val msg: String,
    val status: Int
)
