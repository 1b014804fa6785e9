package com.candy.chatroom.app.bean

/** Strength as the server reports it; countdown is the seconds until the next point returns. */
data class BrainPowerBean(
    val cur_strength: Int = 0,
    val max_strength: Int = 0,
    val countdown: Int? = 0
)
