package com.kotlin.sbapp.utils

/**
 * Description : 어댑터 안에서 Fragment에서 하고 싶은 일이 있을시
 * 해당 Fragment 또는 어댑터에서 클릭리스너 선언 -> onItemClick, onJSCall 선언 -> 실행하고 싶은 클래스에서 onItemClick() override 시켜서 Listener 실행
 */

interface OnItemClickListener {
    // 클릭된 아이템의 값 전달
    fun onItemClick(id: Int) {}

    // 클릭된 아이템의 값, 이름, position 전달
    fun onItemClick(item: String, name: String, position: Int) {}

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks it
     * actually uses.
     */
    fun onItemClick() {}

    // js접근시 사용할 method onJSCall 선언 후 사용
    fun onJSCall(methodName: String, msg: String) {}

    // 화면 높이, 너비 전달
    fun onJSCall(h: Int, w: Int) {}

}
