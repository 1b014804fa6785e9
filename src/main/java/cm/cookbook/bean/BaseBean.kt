package cm.cookbook.bean

/**
 * The server's reply: code 0 means success, data holds the payload.
 */
class BaseBean<T>(val code: Int = -1, val data: T? = null)
