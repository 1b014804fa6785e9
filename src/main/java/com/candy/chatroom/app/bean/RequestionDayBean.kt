package com.candy.chatroom.app.bean

/** One multiple-choice question; answer is the text of the right option. */
data class RequestionDayBean(
    val title: String = "",
    val options: List<String> = emptyList(),
    val answer: String = ""
)
