/*
 * Carousel list whose entries each hold an image, link and open_type.
 */
package com.kotlin.sbapp.repository.result

data class CarouselResult(
    val data: List<Data>
) {
    data class Data(
        val image: String,
        val link: String,
        val open_type: String
    )
}
